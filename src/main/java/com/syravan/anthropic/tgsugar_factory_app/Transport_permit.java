/*
 * Lists the transporters fetched by the library for the current harvester, using a background task
 * started from onCreate. Async_load_tranporter resets log.error_code, calls load_tranporter and
 * turns the code into a message and a result string. On success it maps six parallel
 * glbObj.trans_* lists into rows. The title shows harvest_hname_curr, which must already be set
 * when this screen opens. Navigation goes through cleared tasks, and onPause drops the library
 * connection.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * The transporters shown for the harvester picked in Hrvest_Permit (load_tranporter, by the
 * factory's sid). Back returns to Hrvest_Permit, which cleared the task when it started this one.
 */
public class Transport_permit extends AppCompatActivity {

    /**
     * Static copy taken when this class is first loaded, so it holds whatever SplashScreen.sfreg
     * was at that moment.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    ListView listView;
    SimpleAdapter adapter;
    /**
     * Filled only in onPostExecute; each new instance of the screen starts with an empty list.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no shared object, the process is restarted through SplashScreen; System.exit does
        // not return, so onCreate stops there.
        if (sfreg == null) restart1(0);
        // Cleared on entry and set again just before leaving, in onBackPressed.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_transport_permit);
        setTitle("Harvester:" + sfreg.glbObj.harvest_hname_curr);
        listView = (ListView) findViewById(R.id.listview);
        new Async_load_tranporter(this).execute();
    }

    /**
     * Schedules SplashScreen delay milliseconds ahead on wall-clock time, then ends the process so
     * sfreg is rebuilt from scratch.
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
        sfreg.log.dont_disconnect = true;
        Intent intent = new Intent(this, Hrvest_Permit.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Drops the connection every time the screen leaves the foreground.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    /**
     * Loads the transporters behind a progress dialog that cannot be dismissed by touch or Back.
     */
    class Async_load_tranporter extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_load_tranporter(Transport_permit activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Background priority nudged one step toward more favourable.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Zeroed so a code left by an earlier screen cannot decide this result.
            sfreg.log.error_code = 0;
            try {
                sfreg.load_tranporter();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 means nothing was found and is cleared here; 101 and other nonzero codes stay
            // set for handleError.
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Transporters Found";
                return "Error";
            } else if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // On error, the activity goes to the shared handler and no rows are built.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Transport_permit.this);
                return;
            }
            // Bound by the id list; the name, agent and sub-agent lists are read at the same
            // index, so they must be at least as long.
            for (int i = 0; i < sfreg.glbObj.trans_id_lst.size(); i++) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("Transporter ID", "Transporter ID:" + sfreg.glbObj.trans_id_lst.get(i).toString());
                hm.put("Transporter Name", "Transporter Name:" + sfreg.glbObj.trans_name_lst.get(i).toString());
                hm.put("Agent ID", "Agent ID:" + sfreg.glbObj.trans_agntid_lst.get(i).toString());
                hm.put("Agent", "Agent:" + sfreg.glbObj.trans_agntnme_lst.get(i).toString());
                hm.put("Sub Agent ID", "Sub Agent ID:" + sfreg.glbObj.trans_subagntid_lst.get(i).toString());
                hm.put("Sub Agent", "Sub Agent:" + sfreg.glbObj.trans_subagntname_lst.get(i).toString());
                aList.add(hm);
            }
            // The keys and view ids pair by position.
            String[] from = new String[]{"Transporter ID", "Transporter Name", "Agent ID", "Agent", "Sub Agent ID", "Sub Agent"};
            int[] to = new int[]{R.id.txt, R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5};
            // search_hrvster is a row of six texts, txt to txt5.
            adapter = new SimpleAdapter(Transport_permit.this, aList, R.layout.search_hrvster, from, to);
            listView.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {
            // A busy message already set in the shared log replaces this default.
            String message = "Please wait , Fetching Details...";
            if (!sfreg.log.busyMsg.isEmpty())
                message = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }
}
