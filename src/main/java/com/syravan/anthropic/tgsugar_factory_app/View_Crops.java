/*
 * Lists the crops held in the shared SugarFactoryLib instance and lets the user delete one.
 * onCreate takes the instance from the login screen and starts Async_load_crops. That task calls
 * load_crops twice and turns the parallel glbObj lists into rows for a SimpleAdapter. Tapping a
 * row copies that row's values into the glbObj "_curr" fields and records its index in pos.
 * Choosing Delete Crop runs Async_Delete_Assign_crop, which on success removes index pos from
 * aList and from every parallel list so all of them stay aligned.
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

public class View_Crops extends AppCompatActivity {
    /**
     * Starts as the splash screen's instance; onCreate replaces it with the login screen's
     * instance before any use.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    ListView listView;
    SimpleAdapter adapter;
    /**
     * Holds one map per displayed row, in the same order as the glbObj crop lists, so row i here
     * matches index i in cropid_lst and its sibling lists.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    String[] from;
    int[] to;
    public CharSequence[] builder_Strings ;
    Button createbtn;
    int position;
    ArrayList<String> listitem = new ArrayList<>();
    /**
     * Holds the index of the last tapped row, or -1 before any tap; the delete task removes this
     * index from every list.
     */
    public int pos = -1;
    List data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The assignment inside the condition copies the login instance into the static field. If
        // it is null, restart1 schedules the splash screen and ends the process, so the lines
        // below do not run.
        if ((sfreg = New_login.sfreg) == null || New_login.sfreg == null) {
            restart1(0);
        }
        // Cleared on entry; each navigation away from this screen sets it to true before starting
        // the next activity.
        sfreg.log.dont_disconnect=false;
        setContentView(R.layout.activity_view__crops);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null)


                        .show();
            }
        });


        listView = (ListView) findViewById(R.id.listview);
        createbtn = (Button) findViewById(R.id.btn1);
        createbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sfreg.log.dont_disconnect=true;
                Intent intent = new Intent(View_Crops.this, Create_Crop.class);
                // CLEAR_TASK with NEW_TASK empties the back stack, so Create_Crop becomes the only
                // activity and this screen is gone.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }
        });


        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos=position;
                // All seven parallel lists are read at the tapped position, which assumes each
                // list is as long as aList.
                sfreg.glbObj.palnttype_curr=sfreg.glbObj.palnttype_lst.get(position).toString();
                sfreg.glbObj.maturitydate_curr=sfreg.glbObj.maturitydate_lst.get(position).toString();
                sfreg.glbObj.payment_status_curr=sfreg.glbObj.paymentstatus_lst.get(position).toString();
                sfreg.glbObj.crop_carparea_curr=sfreg.glbObj.crop_carparea_lst.get(position).toString();
                sfreg.glbObj.cropid_curr=sfreg.glbObj.cropid_lst.get(position).toString();
                sfreg.glbObj.farmer_id_curr=sfreg.glbObj.framerid_lst.get(position).toString();
                sfreg.glbObj.landid_curr=sfreg.glbObj.landid_lst.get(position).toString();
                set_builder_strings();
                AlertDialog.Builder builder = new AlertDialog.Builder(View_Crops.this);

                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Index 0 is the only item, "Delete Crop", built in
                        // set_builder_strings.
                        if(which==0){

                              // The task reads pos in onPostExecute, so pos must still hold the
                              // row chosen here when the request finishes.
                              new Async_Delete_Assign_crop(View_Crops.this).execute();

                        }
                    }
                });

                builder.create().show();

            }
        });

        // error_code is cleared before the first load so a code left over from another screen is
        // not read as this load's result.
        sfreg.log.async_on = true;
        sfreg.log.error_code = 0;
        new Async_load_crops(this).execute();
    }
    public void set_builder_strings(){

            // Has a single entry, so the dialog's which argument is 0 only for "Delete Crop".
            builder_Strings =new CharSequence[]{"Delete Crop"};


    }

    /**
     * Schedules SplashScreen through AlarmManager at the current wall-clock time plus delay
     * milliseconds, then ends the process with status 2. With delay 0 the alarm is already due and
     * the app restarts from the splash screen with a fresh stack.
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

            // The default handling finishes this activity. View_Assigned_Land is then started as
            // the root of a new task.
            super.onBackPressed();
            sfreg.log.dont_disconnect=true;
            Intent intent = new Intent(View_Crops.this, View_Assigned_Land.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);



    }
    @Override
    protected void onPause(){
        System.out.println("Activity paused");
        // Runs on every pause, including when this screen moves to another activity.
        sfreg.log.disconnect_connection();

        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();


    }
    class Async_Delete_Assign_crop extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_Delete_Assign_crop(View_Crops context) {

            // The dialog cannot be dismissed by touch or back, so the user cannot tap another row
            // while the delete request is running.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }


        @Override
        protected String doInBackground(String... strings) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, slightly above normal
            // background work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            try {
                // An IOException is only printed; whether the task succeeds depends on error_code
                // alone.
                sfreg.Delete_Assign_crop();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 means no data. Any other non-zero code goes to the next branch: code 5, for
            // example, gives "Something went wrong:5".
            if(sfreg.log.error_code==2){

                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:"+sfreg.log.error_code;
                return "Error";
            }
            else if(sfreg.log.error_code!= 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:"+sfreg.log.error_code;

                return "Error";
            }
            else if(sfreg.log.error_code==101){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:"+sfreg.log.error_code;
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

            // handleError gets this activity and the toastBox and toastMsg values set in
            // doInBackground.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(View_Crops.this);
            }

            if (result.equalsIgnoreCase("Success")) {
                // The same index is removed from aList and from each of the seven glbObj lists, so
                // index i still refers to the same crop in every list afterwards.
                aList.remove(pos);


                sfreg.glbObj.cropid_lst.remove(View_Crops.this.pos);

                sfreg.glbObj.palnttype_lst.remove(View_Crops.this.pos);
                sfreg.glbObj.maturitydate_lst.remove(View_Crops.this.pos);
                sfreg.glbObj.paymentstatus_lst.remove(View_Crops.this.pos);
                sfreg.glbObj.crop_carparea_lst.remove(View_Crops.this.pos);
                sfreg.glbObj.framerid_lst.remove(View_Crops.this.pos);
                sfreg.glbObj.landid_lst.remove(View_Crops.this.pos);


                // Setting the same adapter again rebinds the list view, so the removed row
                // disappears.
                listView.setAdapter(adapter);


            }
        }
    }
    class Async_load_crops extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        public Async_load_crops(View_Crops context) {

            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }


        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;

            // First pass loads only the ids, second pass the full crop details
            sfreg.glbObj.ids_only=true;
            try {
                sfreg.load_crops();
            } catch (IOException e) {
                e.printStackTrace();
            }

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
            // Reached only when the first pass ended with error_code 0, so the second pass also
            // starts from 0.
            sfreg.glbObj.ids_only=false;

            try {
                sfreg.load_crops();
            } catch (IOException e) {
                e.printStackTrace();
            }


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

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(View_Crops.this);
            }

            if (result.equalsIgnoreCase("Success")) {

                // cropid_lst sets the row count; the other lists are read at the same index i.
                for (int i = 0; i < sfreg.glbObj.cropid_lst.size(); i++) {

                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("Plant Type","Plant Type:" + sfreg.glbObj.palnttype_lst.get(i).toString());


                    hm.put("Maturity Date","Maturity Date:" + sfreg.glbObj.maturitydate_lst.get(i).toString());

                    // A status of "0" shows "Not Paid" and "1" shows "Paid". Any other value puts
                    // no Payment Status entry in the row map.
                    if(sfreg.glbObj.paymentstatus_lst.get(i).toString().equals("0")){


                        hm.put("Payment Status","Payment Status:" + "Not Paid");
                    }



                    if(sfreg.glbObj.paymentstatus_lst.get(i).toString().equals("1")){
                        hm.put("Payment Status","Payment Status:" + "Paid");



                    }


                    hm.put("Crop Area","Crop Area:" + sfreg.glbObj.crop_carparea_lst.get(i).toString());


                    // Rows are appended to aList, which is empty when the activity is created.
                    aList.add(hm);



                }

                // Each key in from is bound to the view at the same index in to: Plant Type goes
                // to txt, Maturity Date to txt1, Payment Status to txt2 and Crop Area to txt3, all
                // in the crop_lst row layout.
                from=new String[]{"Plant Type","Maturity Date","Payment Status","Crop Area"};
                to =new int[]{R.id.txt,R.id.txt1,R.id.txt2,R.id.txt3};


                adapter = new SimpleAdapter(View_Crops.this, aList, R.layout.crop_lst, from, to);
                listView.setAdapter(adapter);
            }
        }
    }
}
