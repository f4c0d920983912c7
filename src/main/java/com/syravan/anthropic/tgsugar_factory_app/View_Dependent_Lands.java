/*
 * Lists the dependent lands held in the shared SugarFactoryLib instance. onCreate takes the
 * instance from the login screen and starts Async_load_all_dependent_land. That task calls
 * load_all_dependent_land and builds one row per entry in deplnd_id_lst, showing the survey number
 * and dependent land id. Tapping a row copies that index from three parallel lists into glbObj
 * "_curr" fields and opens a four-item dialog. The button sets dependent_land and opens View_Lands
 * as a new task.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class View_Dependent_Lands extends AppCompatActivity {
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    ListView listView;
    Button btn1;
    SimpleAdapter adapter;
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    String[] from;
    int[] to;
    public CharSequence[] builder_Strings;
    int position;
    ArrayList<String> listitem = new ArrayList<>();
    /**
     * Holds the index of the last tapped row, or -1 before any tap.
     */
    public int pos = -1;
    List data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies the login instance into the static field. When it is null, restart1 ends the
        // process before the next line runs.
        if ((sfreg = New_login.sfreg) == null || New_login.sfreg == null) {
            restart1(0);
        }
        // Cleared on entry; back navigation sets it to true before starting View_Lands.
        sfreg.log.dont_disconnect=false;
        setContentView(R.layout.activity_view__dependent__lands);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        listView = (ListView) findViewById(R.id.listview);
        btn1= findViewById(R.id.btn1);

        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos=position;
                // The three parallel lists are read at the tapped position, which assumes they are
                // as long as aList.
                sfreg.glbObj.did_curr=sfreg.glbObj.deplnd_id_lst.get(position).toString();
                sfreg.glbObj.deplnd_surveynum_curr=sfreg.glbObj.deplnd_survey_lst.get(position).toString();
                sfreg.glbObj.dep_landid_cur=sfreg.glbObj.dlandid_lst.get(position).toString();
                set_builder_strings();
                AlertDialog.Builder builder = new AlertDialog.Builder(View_Dependent_Lands.this);
                builder.setTitle("Click here for");
                // The four labels from set_builder_strings are shown; which is the index of the
                // tapped label, from 0 to 3.
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.create().show();

            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set before View_Lands starts, so that screen can read it from the
                // shared glbObj.
                sfreg.glbObj.dependent_land=true;
                Intent intent = new Intent(View_Dependent_Lands.this, View_Lands.class);
                // CLEAR_TASK with NEW_TASK makes View_Lands the only activity in the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

        new Async_load_all_dependent_land(this).execute();
    }
    public void set_builder_strings(){

        builder_Strings =new CharSequence[]{"View Lands","Add Lands","Add Crops","View Crops"};
    }

    /**
     * Schedules SplashScreen at the current time plus delay milliseconds, then ends the process
     * with status 2, so the app restarts from the splash screen.
     */
    public void restart1(int delay){
        if (sfreg != null) sfreg.log.dont_disconnect=true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }
    @Override
    public void onBackPressed() {

        // The default handling finishes this activity. View_Lands is then started as the root of a
        // new task.
        super.onBackPressed();
        sfreg.log.dont_disconnect=true;
        Intent intent = new Intent(View_Dependent_Lands.this, View_Lands.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);



    }
    @Override
    protected void onPause(){
        System.out.println("Activity paused");
        sfreg.log.disconnect_connection();

        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();


    }
    class Async_load_all_dependent_land extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        public Async_load_all_dependent_land(View_Dependent_Lands context) {

            // The dialog cannot be dismissed by touch or back while the load runs.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }


        @Override
        protected String doInBackground(String... strings) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives thread priority 9.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Cleared so that only a code set by this load decides the result.
            sfreg.log.error_code = 0;



            try {
                // An IOException is only printed; success is judged by error_code alone.
                sfreg.load_all_dependent_land();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Code 2 means no data. Any other non-zero code, such as 7, returns Error with
            // "Something went wrong:7".
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;

                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }



            return "Success";
        }


        @Override
        protected void onPreExecute() {
            String msg = "Please wait , Fetching Details...";
            // A non-empty busyMsg from the library replaces the default text.
            if (!sfreg.log.busyMsg.isEmpty()) msg = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }


        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // handleError receives this activity and the toast fields set in doInBackground.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(View_Dependent_Lands.this);
            }

            if (result.equalsIgnoreCase("Success")) {

                // deplnd_id_lst sets the row count; the survey and land id lists are read at the
                // same index.
                for (int i = 0; i < sfreg.glbObj.deplnd_id_lst.size(); i++) {

                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("Survey Number","Survey Number:" + sfreg.glbObj.deplnd_survey_lst.get(i).toString());
                    hm.put("Dependent LandID","Dependent LandID:" + sfreg.glbObj.dlandid_lst.get(i).toString());


                    // Row i in aList matches index i in the glbObj lists that the tap handler
                    // reads.
                    aList.add(hm);



                }

                // Survey Number is bound to txt and Dependent LandID to txt1 in the dep_land_lst
                // row layout.
                from=new String[]{"Survey Number","Dependent LandID"};
                to =new int[]{R.id.txt,R.id.txt1};


                adapter = new SimpleAdapter(View_Dependent_Lands.this, aList, R.layout.dep_land_lst, from, to);
                listView.setAdapter(adapter);
            }
        }
    }
}
