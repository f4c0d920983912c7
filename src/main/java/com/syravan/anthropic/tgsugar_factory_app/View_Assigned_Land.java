/*
 * Lists the lands assigned to the current farmer and lets a tap open that land's crops. onCreate
 * installs the row handler and starts Async_load_Assigned_Lands, which calls load_Assigned_Lands
 * twice, first for ids and then for details, on a background thread. onPostExecute builds rows
 * from the parallel glbObj.Assign_* lists. A tap copies the chosen land id and survey number into
 * the current-land fields before opening View_Crops. All state lives in the static sfreg.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * The lands assigned to the farmer picked in View_Farmers (farmer_id_curr). A row becomes the
 * assigned land whose crops View_Crops lists.
 */
public class View_Assigned_Land extends AppCompatActivity {
    /**
     * Static copy taken when this class is first loaded, so it holds whatever SplashScreen.sfreg
     * was at that moment.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    ListView listView;
    SimpleAdapter adapter;
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sfreg == null) restart1(0);
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_view__assigned__land);
        listView = (ListView) findViewById(R.id.listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the Assign_ lists directly, because rows are built in list
                // order; the id is written to both assign_landid_curr and landid_curr.
                sfreg.glbObj.assign_landid_curr = sfreg.glbObj.Assign_landid_lst.get(position).toString();
                sfreg.glbObj.landid_curr = sfreg.glbObj.assign_landid_curr;
                sfreg.glbObj.assign_Surveynum_curr = sfreg.glbObj.Assign_Survey_num_lst.get(position).toString();
                open(View_Crops.class);
            }
        });

        new Async_load_Assigned_Lands(this).execute();
    }

    /**
     * Marks the switch in the shared log and clears the task, so the target's Back is handled by
     * its own onBackPressed.
     */
    void open(Class<?> screen) {
        sfreg.log.dont_disconnect = true;
        Intent intent = new Intent(View_Assigned_Land.this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Schedules SplashScreen delay milliseconds ahead on wall-clock time, then ends the process so
     * sfreg is rebuilt.
     */
    public void restart1(int delay) {
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        open(View_Farmers.class);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Drops the connection every time the screen leaves the foreground.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    /**
     * Loads the assigned lands behind a progress dialog that cannot be dismissed by touch or Back.
     */
    class Async_load_Assigned_Lands extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_load_Assigned_Lands(View_Assigned_Land activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Background priority nudged one step toward more favourable.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            // Pass 0 runs with ids_only set and pass 1 with it cleared; an error in pass 0 returns
            // before pass 1 runs, so e.g. code 2 there ends the task as "No Lands Assigned".
            for (int pass = 0; pass < 2; pass++) {
                sfreg.glbObj.ids_only = pass == 0;
                try {
                    sfreg.load_Assigned_Lands();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Checked in order: 101 (no connection), then 2 (nothing found, cleared), then any
                // other nonzero code.
                if (sfreg.log.error_code == 101) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                    return "Error";
                }
                if (sfreg.log.error_code == 2) {
                    sfreg.log.error_code = 0;
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "No Lands Assigned:" + sfreg.log.error_code;
                    return "Error";
                }
                if (sfreg.log.error_code != 0) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            // The two checks are exclusive: an error goes to the shared handler and builds no
            // rows.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(View_Assigned_Land.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                // Bound by the survey-number list; the soil, area and carpet-area lists are read
                // at the same index.
                for (int i = 0; i < sfreg.glbObj.Assign_Survey_num_lst.size(); i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("Survey Number", "Survey Number:" + sfreg.glbObj.Assign_Survey_num_lst.get(i).toString());
                    hm.put("Soil", "Soil:" + sfreg.glbObj.Assign_typeofsoil_lst.get(i).toString());
                    hm.put("Total Area", "Total Area:" + sfreg.glbObj.Assign_totalArea_lst.get(i).toString());
                    hm.put("Carpet Area", "Carpet Area:" + sfreg.glbObj.Assign_tcarparea_lst.get(i).toString());
                    aList.add(hm);
                }
                String[] from = new String[]{"Survey Number", "Soil", "Total Area", "Carpet Area"};
                int[] to = new int[]{R.id.txt, R.id.txt1, R.id.txt2, R.id.txt3};
                // The keys and view ids pair by position into the land_lst row's four texts.
                adapter = new SimpleAdapter(View_Assigned_Land.this, aList, R.layout.land_lst, from, to);
                listView.setAdapter(adapter);
            }
        }

        @Override
        protected void onPreExecute() {
            String msg = "Please wait , Fetching Details...";
            // A busy message already set in the shared log replaces this default.
            if (!sfreg.log.busyMsg.isEmpty()) msg = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }
    }
}
