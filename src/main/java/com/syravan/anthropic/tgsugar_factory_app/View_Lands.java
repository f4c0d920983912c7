/*
 * Lists a village's lands in two load passes and lets a tap either make a land current and jump to
 * a land screen, or, in dependent mode, store it under the current land. Everything passes through
 * the static sfreg: the load fills the parallel glbObj lists, the list rows are built in that same
 * order, and a tap copies that row's entries from those lists into glbObj for the next screen to
 * read. Each screen change goes through open, which sets dont_disconnect first so that the onPause
 * that follows keeps the server connection; onCreate clears the flag again.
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
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * The lands of the picked village that no farmer holds yet. A row becomes the current land and
 * offers the screens that come back here. Opened from View_Dependent_Lands (dependent_land set),
 * a row is added as a dependent land of the current land instead.
 */
public class View_Lands extends AppCompatActivity {
    /**
     * Copied from SplashScreen.sfreg when the class is first loaded; if it is still null then,
     * onCreate relaunches the app.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    ListView listView;
    SimpleAdapter adapter;
    /**
     * One map per land, keyed by the same names as the adapter's from array in onPostExecute.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    public CharSequence[] builder_Strings;
    /**
     * Index of the tapped row, which is also the index into landid_lst, Survey_num_lst and the
     * other glbObj lists; -1 until a row is tapped.
     */
    public int pos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restart1 ends the process with System.exit, so the lines below run only when sfreg is
        // set.
        if (sfreg == null) restart1(0);
        // Cleared here so that a pause not caused by open, such as leaving the app, closes the
        // connection in onPause.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_view__lands);
        listView = (ListView) findViewById(R.id.listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions match the glbObj list indexes because onPostExecute adds one row
                // per index in order, e.g. position 2 reads index 2 of every list.
                pos = position;
                AlertDialog.Builder builder = new AlertDialog.Builder(View_Lands.this);
                builder.setTitle("Click here for");
                // In dependent mode only the dep_ fields change, and the menu has the single
                // insert entry.
                if (sfreg.glbObj.dependent_land) {
                    // landid_curr and Surveynum_curr stay those of the land the dependent list was opened for.
                    sfreg.glbObj.dep_landid_cur = sfreg.glbObj.landid_lst.get(pos).toString();
                    sfreg.glbObj.dep_survey_no = sfreg.glbObj.Survey_num_lst.get(pos).toString();
                    builder_Strings = new CharSequence[]{"Add As Dependent Land"};
                } else {
                    sfreg.glbObj.landid_curr = sfreg.glbObj.landid_lst.get(pos).toString();
                    sfreg.glbObj.Surveynum_curr = sfreg.glbObj.Survey_num_lst.get(pos).toString();
                    sfreg.glbObj.typeofsoil_curr = sfreg.glbObj.typeofsoil_lst.get(pos).toString();
                    sfreg.glbObj.totalArea_curr = sfreg.glbObj.totalArea_lst.get(pos).toString();
                    builder_Strings = new CharSequence[]{"Assign Farmer", "Issue Permit", "Harvester Permit", "Dependent Lands"};
                }
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dependent mode has one menu item, so which is not checked.
                        if (sfreg.glbObj.dependent_land) {
                            // Cleared before the task starts; the task judges the insert by
                            // error_code alone.
                            sfreg.log.error_code = 0;
                            new Async_insert_dependent_land(View_Lands.this).execute();
                        } else if (which == 0) {
                            // The farmer to assign may live in any village of the factory.
                            sfreg.glbObj.All_Farmers = true;
                            open(View_Farmers.class);
                        } else if (which == 1) {
                            open(Issue_Permit.class);
                        } else if (which == 2) {
                            open(Hrvest_Permit.class);
                        } else if (which == 3) {
                            open(View_Dependent_Lands.class);
                        }
                    }
                });
                builder.create().show();
            }
        });

        // Started after the listener is set; the list stays empty until onPostExecute fills the
        // adapter.
        new Async_load_all_Lands(this).execute();
    }

    /**
     * The two flags clear the task, so this screen is finished and Back on the new screen does not
     * return here.
     */
    void open(Class<?> screen) {
        sfreg.log.dont_disconnect = true;
        Intent intent = new Intent(View_Lands.this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Schedules SplashScreen after delay milliseconds and then ends the process, so the app starts
     * again from the splash screen; this method never returns.
     */
    public void restart1(int delay) {
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time, so a delay of 0 fires as soon as the alarm is handled.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dependent flag is cleared before going back, so View_Dependent_Lands and any later
        // visit here start in normal mode.
        if (sfreg.glbObj.dependent_land) {
            sfreg.glbObj.dependent_land = false;
            open(View_Dependent_Lands.class);
        } else {
            open(New_Select_places.class);
        }
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Closes the shared connection unless open set dont_disconnect or a request is running.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    /**
     * Loads the land ids, then each land's details. The loader steps landid_curr through the
     * lands, so the current land is put back afterwards.
     */
    class Async_load_all_Lands extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_load_all_Lands(View_Lands activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Saved because the loader moves landid_curr from land to land.
            String landid = sfreg.glbObj.landid_curr;
            sfreg.log.error_code = 0;
            // Pass 0 runs with ids_only true and pass 1 with it false; any error stops the loop,
            // so the detail pass never runs after a failed id pass.
            for (int pass = 0; pass < 2; pass++) {
                sfreg.glbObj.ids_only = pass == 0;
                try {
                    sfreg.load_all_Lands();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 101 means the server could not be reached, so the message names the connection
                // instead of a generic failure.
                if (sfreg.log.error_code == 101) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                    return "Error";
                }
                // 2 means the query found no rows.
                if (sfreg.log.error_code == 2) {
                    sfreg.log.error_code = 0;
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "No Lands Found:" + sfreg.log.error_code;
                    return "Error";
                }
                // Any other non-zero code, e.g. 9 or 7, lands here.
                if (sfreg.log.error_code != 0) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
            }
            // Reached only when both passes ended with error_code 0.
            sfreg.glbObj.landid_curr = landid;
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            // Guarded like onPreExecute, which shows the dialog only when it exists.
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            if (result.equalsIgnoreCase("Error")) {
                // The toast fields set in doInBackground are left for sfreg.error.handleError to
                // use.
                sfreg.error.handleError(View_Lands.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                // Survey_num_lst sets the row count, and the other three lists are read at the
                // same index, so each must hold at least as many entries; with 3 survey numbers,
                // row i takes entry i of every list.
                for (int i = 0; i < sfreg.glbObj.Survey_num_lst.size(); i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    // The label is put into the value itself because SimpleAdapter writes each
                    // value straight into its TextView.
                    hm.put("Survey Number", "Survey Number:" + sfreg.glbObj.Survey_num_lst.get(i).toString());
                    hm.put("Soil", "Soil:" + sfreg.glbObj.typeofsoil_lst.get(i).toString());
                    hm.put("Total Area", "Total Area:" + sfreg.glbObj.totalArea_lst.get(i).toString());
                    hm.put("Carpet Area", "Carpet Area:" + sfreg.glbObj.carparea_lst.get(i).toString());
                    aList.add(hm);
                }
                // from and to pair by position: "Soil" goes to txt1 and "Carpet Area" to txt3.
                String[] from = new String[]{"Survey Number", "Soil", "Total Area", "Carpet Area"};
                int[] to = new int[]{R.id.txt, R.id.txt1, R.id.txt2, R.id.txt3};
                adapter = new SimpleAdapter(View_Lands.this, aList, R.layout.land_lst, from, to);
                listView.setAdapter(adapter);
            }
        }

        @Override
        protected void onPreExecute() {
            String msg = "Please wait , Fetching Details...";
            // A non-empty busyMsg replaces the default text.
            if (!sfreg.log.busyMsg.isEmpty()) msg = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }
    }

    /**
     * Adds the picked land as a dependent land of the current land, then shows the dependent lands.
     */
    class Async_insert_dependent_land extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_insert_dependent_land(View_Lands activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // slightly above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // Uses landid_curr and Surveynum_curr as the parent land and dep_landid_cur and
                // dep_survey_no as the land being added, all set by the row tap.
                sfreg.insert_dependent_survey_details();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            // Any non-zero code other than 101, including 9 for a duplicate, counts as a failure.
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(View_Lands.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                // Leaving dependent mode before going back, so a later View_Lands shows the normal
                // menu.
                sfreg.glbObj.dependent_land = false;
                open(View_Dependent_Lands.class);
            }
        }

        @Override
        protected void onPreExecute() {
            String msg = "Please wait , Processing...";
            if (!sfreg.log.busyMsg.isEmpty()) msg = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }
    }
}
