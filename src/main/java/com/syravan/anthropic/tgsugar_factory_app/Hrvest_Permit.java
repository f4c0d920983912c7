/*
 * Lists harvester entries loaded through sfreg.load_inactive_harvester and lets the user open the
 * transport screen for one of them. onCreate takes sfreg from New_login and starts
 * Async_load_harvest_farmers. Its onPostExecute builds one map per index of glbObj.harvest_id_lst
 * from the parallel harvest lists and binds them with a SimpleAdapter. Tapping a row copies that
 * index into the harvest *_curr fields of glbObj and opens a one-item dialog, and choosing the
 * item starts Transport_permit in a cleared task. dont_disconnect is cleared on create and set
 * before each move away, while onPause always calls disconnect_connection.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class Hrvest_Permit extends AppCompatActivity {
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button createbtn;
    TextView txt1, villagetxt;
    SimpleAdapter adapter;
    int[] to;
    String[] from;
    ListView listView;
    public CharSequence[] builder_Strings;
    List<HashMap<String, String>> aList
            = new ArrayList<HashMap<String, String>>();
    ArrayList<String> listitem =
            new ArrayList<String>();
    int position;
    public int pos = -1;
    List data = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null New_login instance makes restart1 relaunch the app and end the process, so later
        // lines do not run with a null sfreg.
        sfreg = New_login.sfreg;
        if (New_login.sfreg == null) {
            restart1(0);
        }
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_hrvest__permit);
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
        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Copies the tapped row's values into glbObj's harvest *_curr fields, so they are
                // in place before Transport_permit can be started. Every harvest list read here
                // needs an entry at pos.
                Hrvest_Permit.this.pos = pos;
                sfreg.glbObj.harvest_id_curr = sfreg.glbObj.harvest_id_lst.get(pos).toString();
                sfreg.glbObj.harvest_hname_curr = sfreg.glbObj.harvest_hname_lst.get(pos).toString();
                sfreg.glbObj.harvest_status_curr = sfreg.glbObj.harvest_status_lst.get(pos).toString();
                sfreg.glbObj.harvest_agentid_curr = sfreg.glbObj.harvest_agentid_lst.get(pos).toString();
                sfreg.glbObj.harvest_subagent_id_curr = sfreg.glbObj.harvest_subagent_id_lst.get(pos).toString();
                sfreg.glbObj.harvest_total_payable_curr = sfreg.glbObj.harvest_total_payable_lst.get(pos).toString();


                // builder_Strings is rebuilt on each tap; its one entry has index 0, the only
                // choice the click handler acts on.
                set_builder_strings();
                AlertDialog.Builder builder = new AlertDialog.Builder(Hrvest_Permit.this);

                builder.setTitle("Click here for");
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if(which==0){
                            // Set before startActivity, so it is already true when onPause calls
                            // disconnect_connection as this activity leaves.
                            sfreg.log.dont_disconnect=true;
                            Intent intent = new Intent(Hrvest_Permit.this, Transport_permit.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();




            }
        });
        new Async_load_harvest_farmers(this).execute();
    }
    /**
     * One-item menu for the row dialog; a new item needs its own which index handled in the click
     * handler.
     */
    public void set_builder_strings() {
        builder_Strings = new CharSequence[]{"View Transpoter"};
    }
    /**
     * Schedules SplashScreen through AlarmManager after delay milliseconds, then ends the process
     * with System.exit(2). With delay 0 the relaunch is due at once.
     */
    public void restart1(int delay) {
        if (sfreg != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; View_Lands then starts in a new task that
        // clears the back stack.
        super.onBackPressed();
        sfreg.log.dont_disconnect=true;
        Intent intent = new Intent(this, View_Lands.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
    /**
     * Loads harvester data through sfreg.load_inactive_harvester on a worker thread, then turns
     * the filled harvest lists into rows. An IOException is only printed, so the result depends on
     * error_code alone.
     */
    class Async_load_harvest_farmers extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        public Async_load_harvest_farmers(Hrvest_Permit activity) {

            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            // Neither the back key nor an outside touch closes the dialog, so it stays until
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... params) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;

            try {
                sfreg.load_inactive_harvester();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 gives a no-data message and any other nonzero code a generic one. The toast
            // fields stay in sfreg.log for sfreg.error.handleError, called from onPostExecute.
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
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Hrvest_Permit.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                // One row per harvest_id_lst entry, so the name, price, status, agent and
                // sub-agent lists must be at least that long. Rows keep list order, so the adapter
                // position equals the list index used in the click handler.
                for (int i = 0; i < sfreg.glbObj.harvest_id_lst.size(); i++) {

                    HashMap<String, String> hm = new HashMap<String, String>();

                    // Keys must match the from array below exactly, because from and to pair keys
                    // with view ids by position.
                    hm.put("Harvest Name","Harvest Name:" + sfreg.glbObj.harvest_hname_lst.get(i).toString());
                    hm.put("Price","Price:" + sfreg.glbObj.harvest_total_payable_lst.get(i).toString());
                    hm.put("status","status:" + sfreg.glbObj.harvest_status_lst.get(i).toString());
                    hm.put("Agent","Agent:" + sfreg.glbObj.harvest_agentid_lst.get(i).toString());
                    hm.put("Sub Agent","Sub Agent:" + sfreg.glbObj.harvest_subagent_id_lst.get(i).toString());

                    aList.add(hm);
                }
                // Keys used in Hashmap
                from = new String[]{"Harvest Name", "Price", "status", "Agent", "Sub Agent"};

                // Ids of views in the item layout
                to = new int[]{R.id.hartxt, R.id.pricetxt, R.id.txtstatus, R.id.agntxt, R.id.subagntxt};

                // Instantiating an adapter to store each items
                // R.layout.harvest_lst defines the layout of each item
                adapter
                        = new SimpleAdapter(Hrvest_Permit.this, aList, R.layout.harvest_lst, from, to);

                // Setting the adapter to the listView
                listView.setAdapter(adapter);

            }
        }

        @Override
        protected void onPreExecute() {
            final String message;
            // Falls back to a default text when busyMsg is empty; busyMsg must not be null.
            if (!sfreg.log.busyMsg.isEmpty())
                message = sfreg.log.busyMsg;
            else
                message = "Please wait , Fetching Details...";

            if (progressDialog != null) {

                progressDialog.setMessage(message);
                progressDialog.show();

            }

        }
    }

}
