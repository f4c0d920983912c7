/*
 * Lets the user look up a harvester by ID, lists what was found, and issues a permit for the row
 * the user taps. State moves between the parts through the shared SugarFactoryLib instance in
 * sfreg: its glbObj fields carry inputs and results, and its log fields carry the error code and
 * message. The search button stores the typed ID and starts Async_search_harvester, which first
 * checks a count and then fills the ListView from glbObj's parallel lists. Tapping a row copies
 * that row's values into glbObj's *_curr fields, and choosing Issue Permit runs
 * Async_insert_harvester_details on those values.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class Search_Harvester extends AppCompatActivity {
    ListView listView;
    Button searchbtn;
    TextView hvr_id;
    EditText edt_search_hrvid;
    SimpleAdapter adapter;
    /**
     * Set from SplashScreen.sfreg when the class loads, but onCreate replaces it with
     * New_login.sfreg, and both tasks and all listeners read whichever instance is stored here.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    /**
     * Rebuilt by each successful search, one map per row, keyed by the names in from.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    String[] from;
    int[] to;
    ArrayList<String> listitem = new ArrayList<String>();
    /**
     * Index of the last tapped row, -1 until a row is tapped.
     */
    public int pos = -1;
    int position;
    /**
     * Options for the row dialog; the index of each entry is the which value tested in the dialog
     * listener.
     */
    public CharSequence[] builder_Strings;
     List data =new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sfreg =New_login.sfreg;
        // restart1 ends with System.exit, so when either reference is null the dereference on the
        // next line is not reached.
        if(sfreg ==null || New_login.sfreg ==null){
            restart1(0);
        }
        // Cleared on entry; restart1 and onBackPressed set it to true.
        sfreg.log.dont_disconnect=false;

        setContentView(R.layout.activity_search__harvester);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        listView = (ListView) findViewById(R.id.listview);
        searchbtn =(Button) findViewById(R.id.searchbtn);
        hvr_id =(TextView)findViewById(R.id.hvr_id);
        edt_search_hrvid =(EditText)findViewById(R.id.edt_search_hrvid);

        searchbtn.setOnClickListener(new View.OnClickListener() {  // Search Harvester Button
            @Override
            public void onClick(View view) {

                // The task is started with no parameters, so the ID has to be in the shared global
                // object before execute() is called.
                sfreg.glbObj.hvr_id_curr =edt_search_hrvid.getText().toString();


                // Only a zero-length ID is stopped here; the text is not trimmed, so an ID of
                // spaces passes.
                if(sfreg.glbObj.hvr_id_curr.length()==0){
                    Toast.makeText(Search_Harvester.this,"Please Enter The Harvester ID...",Toast.LENGTH_SHORT).show();
                    return;
                }

                new Async_search_harvester(Search_Harvester.this).execute();
            }
        });

        registerForContextMenu(listView);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                pos = position;

                // Row index and list index agree because onPostExecute built aList in the order of
                // these lists; tapping the third row gives position 2 and reads index 2 of every
                // list, so each list needs at least position+1 entries.
                sfreg.glbObj.hvr_id_curr = sfreg.glbObj.hrvster_hid_lst.get(position).toString();
                sfreg.glbObj.hrvstr_name_curr = sfreg.glbObj.hrvstr_hname_lst.get(position).toString();
                sfreg.glbObj.hrvstr_agentnam_curr = sfreg.glbObj.hrvstr_agentnam_lst.get(position).toString();
                sfreg.glbObj.hrvstr_address_curr = sfreg.glbObj.hrvstr_address_lst.get(position).toString();
                sfreg.glbObj.hrvstr_phno_curr = sfreg.glbObj.hrvstr_phno_lst.get(position).toString();
                sfreg.glbObj.hrvstr_prcetnage_curr = sfreg.glbObj.hrvstr_prcetnage_lst.get(position).toString();

                // Agent and sub-agent fields are copied for the permit even though the row does
                // not display them.
                sfreg.glbObj.hrvstr_subagentname_curr = sfreg.glbObj.hrvstr_subagentname_lst.get(position).toString();
                sfreg.glbObj.hrvstr_agentid_curr = sfreg.glbObj.hrvstr_agentid_lst.get(position).toString();
                sfreg.glbObj.hrvstr_subagentid_curr = sfreg.glbObj.hrvstr_subagentid_lst.get(position).toString();

                set_builder_strings();
                AlertDialog.Builder builder = new AlertDialog.Builder(Search_Harvester.this);
                builder.setTitle("Click here for");
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Entry 0 is Issue Permit, the only option; the flags are reset first so
                        // the insert task starts from error code 0.
                        if (which == 0) {


                            sfreg.log.async_on = true;
                            sfreg.log.error_code=0;

                            new Async_insert_harvester_details(Search_Harvester.this).execute();

                        }


                    }
                });
                builder.create().show();
            }
        });

    }

    /**
     * Rebuilt on every tap as a one-entry array.
     */
    public void set_builder_strings() {

            builder_Strings = new CharSequence[1];
            builder_Strings[0] = "Issue Permit";


    }


    /**
     * Schedules SplashScreen to start delay ms from now, then ends the process with exit status 2.
     * CLEAR_TASK with NEW_TASK makes the relaunch start on a fresh task.
     */
    public void restart1(int delay) {
        // Guarded because onCreate calls this exactly when sfreg may be null.
        if (sfreg != null) sfreg.log.dont_disconnect=true;  // set dont disconnect

        Intent mStartActivity = new Intent(Search_Harvester.this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with no flags; the PendingIntent is handed to AlarmManager, so it
        // outlives this process.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time; with the delay of 0 that onCreate passes, the alarm is due at
        // once, and it fires after the process has exited.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        // Ends the whole process, not just this activity, so nothing after this call runs.
        System.exit(2);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set before switching screens; the next screen is then opened on a fresh task that
        // replaces this one.
        sfreg.log.dont_disconnect=true;  // set dont disconnect

        Intent mStartActivity = new Intent(Search_Harvester.this, Partial_Permit_List.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);


    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the one that follows onBackPressed and restart flows.
        sfreg.log.disconnect_connection();        //  close connection at on pause
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();


    }

    class Async_search_harvester extends AsyncTask<String, String, String> {

        /**
         * Created on the UI thread in the constructor, shown in onPreExecute and dismissed in
         * onPostExecute; the user cannot cancel it.
         */
        ProgressDialog progressDialog;

        public Async_search_harvester(Search_Harvester search_harvester) {
            progressDialog = new ProgressDialog(search_harvester);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... arg0) {

            // slightly above plain background priority
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Reset so that only failures from this run are seen by the check below.
            sfreg.log.error_code=0;  // intialise error code

            try {
                // The IOException is only printed; the failure is detected afterwards through
                // error_code.
                sfreg.get_count_harvestr_harvesttasktbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

         // count holds the decimal integer the count query returned. A count of 0 means the ID
         // is not yet in the harvest task table.
         int harvest_count =Integer.parseInt(sfreg.glbObj.count);

        // A count of 0 triggers the search, and a positive count ends with the already-assigned
        // error; a negative count matches neither branch and reaches the success return without a
        // search.
        if(harvest_count==0) {
            try {
                sfreg.search_harvester();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 2 is reported as no data; because the code is cleared first, the message reads
            // No Data Found:0.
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

        }
        else if(harvest_count > 0){

            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "This Harvester ID Is Already Assigned ";
            return "Error";

        }
        // Success also sets toastBox and "Assigned Sucessfully", though onPostExecute does not
        // call handleError on success.
        sfreg.log.toastBox = true;
        sfreg.log.toastMsg = "Assigned Sucessfully";
        return "Success";

        }

                @Override
                protected void onPostExecute(String result) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Hands the activity to handleError; the message and toastBox flag were left
                    // in sfreg.log by doInBackground.
                    if (result.equalsIgnoreCase("Error")) {
                        sfreg.error.handleError(Search_Harvester.this);
                    }


                    if (result.equalsIgnoreCase("Success")) {
                        // Cleared so that a repeated search replaces the rows instead of appending
                        // to them.
                        aList.clear();

                        // The loop runs over the length of the ID list, and the other lists are
                        // read at the same j, so they must be at least as long.
                        for (int j= 0; j<sfreg.glbObj.hrvster_hid_lst.size();j++)
                        {
                            HashMap<String, String> hm = new HashMap<String, String>();


                            hm.put("HarvestID", "HarvestID:" + sfreg.glbObj.hrvster_hid_lst.get(j).toString());
                            hm.put("Harvest Name", "Harvest Name:" + sfreg.glbObj.hrvstr_hname_lst.get(j).toString());
                            hm.put("AgentName", "AgentName:" + sfreg.glbObj.hrvstr_agentnam_lst.get(j).toString());
                            hm.put("Address", "Address:" + sfreg.glbObj.hrvstr_address_lst.get(j).toString());
                            hm.put("PhoneNO", "PhoneNO:" + sfreg.glbObj.hrvstr_phno_lst.get(j).toString());
                            hm.put("Price Tonage", "Price Tonage:" + sfreg.glbObj.hrvstr_prcetnage_lst.get(j).toString());

                            aList.add(hm);
                        }

                        // Keys and view IDs pair up by position, so "HarvestID" goes to R.id.txt
                        // and "Price Tonage" goes to R.id.txt5; each value already carries its
                        // label prefix.
                        from = new String[] {"HarvestID","Harvest Name","AgentName","Address","PhoneNO","Price Tonage"};
                        to = new int[] {R.id.txt,R.id.txt1,R.id.txt2,R.id.txt3,R.id.txt4,R.id.txt5};
                        // A new adapter is built on each success rather than notifying the old
                        // one.
                        adapter = new SimpleAdapter(Search_Harvester.this, aList, R.layout.search_hrvster, from, to);

                        listView.setAdapter(adapter);


                    }


                }

                @Override
                protected void onPreExecute() {

                    String progress_msg = "Please wait , Fetching Details...";
                    // A non-empty busyMsg replaces the default text; busyMsg must not be null.
                    if (!sfreg.log.busyMsg.isEmpty()) {
                        progress_msg = sfreg.log.busyMsg;

                    }
                    if (progressDialog != null) {
                        {
                            progressDialog.setMessage(progress_msg);
                            progressDialog.show();
                        }
                    }
                }
            }
/**
 * Issues the permit for the harvester whose values the row tap copied into glbObj's *_curr fields.
 */
class Async_insert_harvester_details extends AsyncTask<String, String, String> {
    ProgressDialog progressDialog;
    public Async_insert_harvester_details(Search_Harvester search_harvester) {

        this.progressDialog = new ProgressDialog(search_harvester);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

    }

    @Override
    protected String doInBackground(String... arg0) {
        // slightly above plain background priority
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        // Cleared once for both calls below. An error code left by the insert skips the
        // partial-permit update and is reported.
        sfreg.log.error_code = 0;

        try {
            sfreg.insert_harvester_details();
        } catch (IOException e) {
            e.printStackTrace();
        }
         // Set to true whatever the insert's outcome, before the update call, and printed below.
         sfreg.glbObj.harvester_update = true;


        try {
            // Runs only when the insert succeeded; the final error_code decides the result.
            if (sfreg.log.error_code == 0) sfreg.update_harvester_partpermit();
        } catch (IOException e) {
            e.printStackTrace();
        }

        System.out.println("sfreg.glbObj.harvester_update========="+sfreg.glbObj.harvester_update);


        // Error codes map to messages the same way as in the search task.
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
        // toastBox is not set on success and the success branch below is empty, so this message is
        // not displayed by this task.
        sfreg.log.toastMsg = "Permit Issued Sucessfully....";
        return "Success";
    }

    @Override
    protected void onPostExecute(String result) {


        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (result.equalsIgnoreCase("Error")) {

            sfreg.error.handleError(Search_Harvester.this);
        }
        // On success the list and the current selection are left as they are.
        if (result.equalsIgnoreCase("Success")) {

        }


    }

        @Override
        protected void onPreExecute() {


            // The same busy-message override as in the search task.
            String progress_msg = "Please wait , Fetching Details...";
            if (!sfreg.log.busyMsg.isEmpty()) {
                progress_msg = sfreg.log.busyMsg;

            }
            if (progressDialog != null) {
                {
                    progressDialog.setMessage(progress_msg);
                    progressDialog.show();
                }
            }
        }
    }
}
