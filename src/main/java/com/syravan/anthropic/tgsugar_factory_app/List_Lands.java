/*
 * Lists the current user's lands and lets the user open the crops of one. onCreate wires the list
 * and the create button, then runs Async_get_lands, which calls Get_Lands twice (ids first, then
 * details) and stops at the first nonzero error code. On success the parallel lists in glbObj
 * become SimpleAdapter rows; tapping a row copies that row's values from the same lists into
 * glbObj's current-land fields and offers a menu whose only item opens List_Of_Crops. Shared flags
 * async_on and dont_disconnect bracket the task and the screen changes.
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
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class List_Lands extends AppCompatActivity {
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button createnewbtn;
    ListView listView;
    TextView txt1, txt2;
    ArrayList<String> listitem = new ArrayList<>();
    /**
     * One map per land row, keyed by the strings in from; rows are appended in onPostExecute.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    List data = new ArrayList();
    SimpleAdapter adapter;
    /**
     * Adapter column keys; to gives the matching view ids, position for position.
     */
    String from[];
    int to[];

    /**
     * Menu entries for the row dialog, rebuilt by set_builder_strings on each tap.
     */
    public CharSequence[] builder_Strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sfreg = New_Login_Page.sfreg;
        // restart1 exits the process, so execution continues only with a non-null sfreg.
        if (sfreg == null || New_Login_Page.sfreg == null) restart1(0);
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_list__lands);
        createnewbtn = (Button) findViewById(R.id.createlandbtn);
        listView = (ListView) findViewById(R.id.listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Row position indexes all five parallel lists, so they must share the order and
                // length of landid_list; tapping row 2 copies element 2 of each into the
                // current-land fields.
                sfreg.glbObj.edt_land_id = sfreg.glbObj.landid_list
                        .get(position).toString();

                sfreg.glbObj.surveyno_curr = sfreg.glbObj.surveyno_list.get(position)
                        .toString();
                sfreg.glbObj.total_area_cur = sfreg.glbObj.total_area_list.get(position)
                        .toString();
                sfreg.glbObj.land_type_curr = sfreg.glbObj.land_type_list.get(position)
                        .toString();
                sfreg.glbObj.citycode_curr = sfreg.glbObj.citycode_list.get(position)
                        .toString();


                set_builder_strings();


                AlertDialog.Builder builder = new AlertDialog.Builder(List_Lands.this);
                builder.setTitle("Click here for");

                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only index 0, View Crops, is handled, matching the single entry in
                        // builder_Strings.
                        switch (which) {

                            case 0:
                                System.out.println("in case 0====");
                                sfreg.log.dont_disconnect = true;
                                Intent i = new Intent(List_Lands.this, List_Of_Crops.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);

                                break;
                        }
                    }
                });
                AlertDialog initiate_new_alert = builder.create();
                initiate_new_alert.show();
            }
        });

        createnewbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so New_Create_Land opens for a new land rather than an update.
                sfreg.glbObj.update_land = false;
                sfreg.log.dont_disconnect = true;
                Intent i = new Intent(List_Lands.this, New_Create_Land.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        // Raised while the fetch runs and lowered in onPostExecute whatever the result.
        sfreg.log.async_on = true;
        sfreg.log.error_code = 0;
        // The activity is passed so the task can build its dialog before onPreExecute shows it.
        new Async_get_lands(this).execute();
    }


    public void set_builder_strings() {


        // Array order sets the which value in the dialog listener: index 0 is View Crops.
        builder_Strings = new CharSequence[]{"View Crops"};
    }

    // Schedules the splash screen to relaunch after the given delay, then ends the process
    public void restart1(int delay) {
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;

        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);

        System.exit(2);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        sfreg.log.disconnect_connection();


        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent i = new Intent(List_Lands.this, List_Of_Lands.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }


    /**
     * Dialog is built in the constructor as non-cancelable, shown in onPreExecute and dismissed in
     * onPostExecute; doInBackground returns Success or Error.
     */
    class Async_get_lands extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        public Async_get_lands(List_Lands activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // First pass fetches only the ids, second pass the full land details
            sfreg.glbObj.ids_only = true;

            // An IOException is only printed; the result is then decided by error_code alone.
            try {
                sfreg.Get_Lands();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Codes 101, 2 and any other nonzero value each set a toast message and return Error,
            // so the second pass never runs after a failed first one; a first-pass code 2 gives
            // the message No Data Found:2.
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg =  "No Internet Connection";
                return "Error";
            }

            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg =  "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg =  "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }


            // error_code is 0 here, because every other value returned above.
            sfreg.glbObj.ids_only = false;

            try {
                sfreg.Get_Lands();

            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg =  "No Internet Connection";
                return "Error";
            }

            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg =  "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg =  "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }


            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {


            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Lowered before result handling so it is off on both success and error.
            sfreg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(List_Lands.this);

            }

            if (result.equalsIgnoreCase("Success")) {
                // Rows are counted from landid_list, so the survey, area and type lists need at
                // least that many entries; a row reads e.g. Survey No: 12, Total Area: 3, Land
                // Type: dry.
                for (int i = 0; i < sfreg.glbObj.landid_list.size(); i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("Survey No", "Survey No: " + sfreg.glbObj.surveyno_list.get(i).toString());

                    hm.put("Total Area", "Total Area: " + sfreg.glbObj.total_area_list.get(i).toString());
                    hm.put("Land Type", "Land Type: " + sfreg.glbObj.land_type_list.get(i).toString());


                    aList.add(hm);
                }
                System.out.println("alist=============" + aList + "");

                // Each key in from fills the view at the same index in to within the lands_list
                // row layout.
                from = new String[]{"Survey No", "Total Area", "Land Type"};
                to = new int[]{R.id.txt1, R.id.txt2, R.id.txt3};

                adapter = new SimpleAdapter(List_Lands.this, aList, R.layout.lands_list, from, to);
                listView.setAdapter(adapter);
            }

        }

        @Override
        protected void onPreExecute() {
            String busy_msg = "";

            // A busy message already set in the shared log takes priority over the default text.
            if (!sfreg.log.busyMsg.isEmpty())
                busy_msg = sfreg.log.busyMsg;
            else
                busy_msg = "Please wait , Fetching Data...";

            if (progressDialog != null) {
                progressDialog.setMessage(busy_msg);
                progressDialog.show();
            }
        }
    }
}
