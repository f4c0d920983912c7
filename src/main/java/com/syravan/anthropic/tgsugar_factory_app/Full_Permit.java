/*
 * Shows the permits held in the shared SugarFactoryLib object as a list and records which permit
 * the user taps. onCreate takes sfreg from New_login, wires the row click handler, then starts
 * Async_load_partial_permit. That task's onPostExecute turns the parallel permit lists in
 * sfreg.glbObj into one map per row, resolves each row's city name through all_city_ids and
 * all_cities, and binds the rows with a SimpleAdapter. Tapping a row copies that index from each
 * permit list into the matching *_curr field of glbObj. dont_disconnect is cleared on create and
 * set before each move to another screen, while onPause always calls disconnect_connection.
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

public class Full_Permit extends AppCompatActivity {

    /**
     * Holds SplashScreen's instance when the class loads; onCreate replaces it with New_login's,
     * and every handler and task here reads this static reference.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button createbtn;
    TextView txt1, villagetxt;
    SimpleAdapter adapter;
    int[] to;
    String[] from;
    ListView listView;
    public CharSequence[] builder_Strings;
    /**
     * One map per list row, keyed by the names in from; Async_load_partial_permit.onPostExecute
     * appends to it and nothing here clears it.
     */
    List<HashMap<String, String>> aList
            = new ArrayList<HashMap<String, String>>();
    ArrayList<String> listitem =
            new ArrayList<String>();
    int position;

    /**
     * Index of the last tapped row; -1 until the user taps one.
     */
    public int pos = -1;
    List data = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If New_login has no instance, restart1 schedules a relaunch and ends the process with
        // System.exit, so the lines below do not run with a null sfreg.
        sfreg = New_login.sfreg;
        if (New_login.sfreg == null) {
            restart1(0);
        }
        // Cleared on entry; the navigation paths set it back to true just before leaving this
        // screen.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_full__permit);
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
                // pos is the adapter position, which equals the index into each glbObj permit list
                // because rows are added from index 0 in list order. Every list read here needs an
                // entry at pos, including the ones not shown in the row, such as the part permit,
                // country, taluka, district and state ids.
                Full_Permit.this.pos = pos;
                sfreg.glbObj.permit_id_curr = sfreg.glbObj.permit_id_lst.get(pos).toString();
                sfreg.glbObj.permit_status_curr = sfreg.glbObj.permit_status_lst.get(pos).toString();
                sfreg.glbObj.permit_farmerid_curr = sfreg.glbObj.permit_farmerid_lst.get(pos).toString();
                sfreg.glbObj.permit_cropid_curr = sfreg.glbObj.permit_cropid_lst.get(pos).toString();
                sfreg.glbObj.permit_landid_curr = sfreg.glbObj.permit_landid_lst.get(pos).toString();
                sfreg.glbObj.permit_partpermit_curr = sfreg.glbObj.permit_partpermit_lst.get(pos).toString();
                sfreg.glbObj.permit_countryid_curr = sfreg.glbObj.permit_countryid_lst.get(pos).toString();
                sfreg.glbObj.permit_talukaid_curr = sfreg.glbObj.permit_talukaid_lst.get(pos).toString();
                sfreg.glbObj.permit_districtid_curr = sfreg.glbObj.permit_districtid_lst.get(pos).toString();
                sfreg.glbObj.permit_stateid_curr = sfreg.glbObj.permit_stateid_lst.get(pos).toString();
            }
        });
        // Both flags are set before the task starts; doInBackground resets error_code to 0 again
        // on its worker thread.
        sfreg.log.async_on = true;
        sfreg.log.error_code = 0;
        new Async_load_partial_permit(this).execute();
    }

    /**
     * Schedules SplashScreen through AlarmManager to start delay milliseconds from now, with a
     * task-clearing intent, then ends the process with System.exit(2). With delay 0 the alarm is
     * due at once, so the app comes back at the splash screen. dont_disconnect is set first, but
     * only when sfreg exists.
     */
    public void restart1(int delay){
        if (sfreg != null) {
            sfreg.log.dont_disconnect=true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId,    mStartActivity, 0);
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; Partial_Permit_List is then started in a new
        // task that replaces the old back stack.
        super.onBackPressed();
        // Set before startActivity, so it is already true when onPause runs disconnect_connection
        // as this screen leaves.
        sfreg.log.dont_disconnect=true;
        Intent intent = new Intent(this, Partial_Permit_List.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the one that follows the navigation in onBackPressed.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches cities in two passes, first with glbObj.ids_only set to true and then to false. The
     * second pass runs only if the first left error_code at 0. An IOException is printed and not
     * rethrown, so a failure shows up only if sfreg sets error_code.
     */
    class Async_get_all_cities extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        public Async_get_all_cities(Full_Permit activity) {

            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            // Neither the back key nor an outside touch closes the dialog, so it stays until
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, one step above plain
            // background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            sfreg.glbObj.ids_only = true;
            try {
                sfreg.get_all_cities();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 gives a no-data message and any other nonzero code a generic one. The toast
            // fields stay in sfreg.log for sfreg.error.handleError, which onPostExecute calls on
            // the UI thread.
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
            sfreg.glbObj.ids_only = false;
            try {
                sfreg.get_all_cities();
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
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // A Success result needs no UI work in this task.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Full_Permit.this);
            }
            if (result.equalsIgnoreCase("Success")) {

            }
        }

        @Override
        protected void onPreExecute() {
            final String message;
            // Uses sfreg.log.busyMsg when it is set and a default text otherwise; busyMsg must not
            // be null, because isEmpty is called on it.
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

    /**
     * doInBackground resets error_code to 0 and makes no library call before its checks. Both
     * check blocks therefore fall through and it returns Success, so the rows come from whatever
     * permit lists glbObj already holds.
     */
    class Async_load_partial_permit extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        public Async_load_partial_permit(Full_Permit activity) {

            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            sfreg.glbObj.ids_only = true;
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
            sfreg.glbObj.ids_only = false;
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
            System.out.println("sfreg.glbObj.harvester_update=========" + sfreg.glbObj.harvester_update);
            System.out.println("sfreg.glbObj.transporter_update=========" + sfreg.glbObj.transporter_update);
            return "Success";

        }
        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed before either outcome is handled, so handleError runs with
            // no progress dialog on screen.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Full_Permit.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                String permit_type = "";

                // Rows follow permit_id_lst. Every permit list read below needs at
                // least that many entries, or get throws IndexOutOfBoundsException.
                for (int i = 0; i < sfreg.glbObj.permit_id_lst.size(); i++) {

                    // The city id is parsed to an int and turned back into a String before the
                    // lookup, so "07" matches "7". A non-numeric id throws NumberFormatException
                    // and stops the build. When all_city_ids is null or lacks the id, city_name
                    // stays null and the row shows "City Name:null". permit_cityid_lst also needs
                    // an entry at i.
                    int id = Integer.parseInt(sfreg.glbObj.permit_cityid_lst.get(i).toString());
                    System.out.println("all_city_ids=========" + sfreg.glbObj.all_city_ids);
                    System.out.println("id===" + id);
                    String city_name = null;
                    int k = sfreg.glbObj.all_city_ids == null ? -1 : sfreg.glbObj.all_city_ids.indexOf(String.valueOf(id));
                    // all_cities is read at the same index k, so it must run parallel to
                    // all_city_ids.
                    if (k >= 0) city_name = sfreg.glbObj.all_cities.get(k).toString();
                    HashMap<String, String> hm = new HashMap<String, String>();

                    // from and to, set after the loop, pair each key with a view id by position.
                    // The keys put here must match the entries of from exactly, spelling and case
                    // included, or that view stays blank.
                    hm.put("permit Id","permit Id:" + sfreg.glbObj.permit_id_lst.get(i).toString());
                    // Part-permit codes "1" to "4" map to the Partial, Full, Transporter and
                    // Harvester labels.
                    if (sfreg.glbObj.permit_partpermit_lst.get(i).toString().equals("1")) {
                        permit_type = "Partial Permit";
                    }
                    if (sfreg.glbObj.permit_partpermit_lst.get(i).toString().equals("2")) {
                        permit_type = "Full Permit";
                    }
                    if (sfreg.glbObj.permit_partpermit_lst.get(i).toString().equals("3")) {
                        permit_type = "Transporter Permit";
                    }
                    if (sfreg.glbObj.permit_partpermit_lst.get(i).toString().equals("4")) {
                        permit_type = "Harvester Permit";
                    }
                    hm.put("Permit Type","Permit Type:" + permit_type);
                    hm.put("status","status:" + sfreg.glbObj.permit_status_lst.get(i).toString());
                    hm.put("FarmerID","FarmerID:" + sfreg.glbObj.permit_farmerid_lst.get(i).toString());
                    hm.put("CropID","CropID:" + sfreg.glbObj.permit_cropid_lst.get(i).toString());
                    hm.put("LandID","LandID:" + sfreg.glbObj.permit_landid_lst.get(i).toString());
                    hm.put("City Name","City Name:" + city_name);
                    aList.add(hm);
                }
                // Keys used in Hashmap
                from = new String[]{"permit Id", "status", "FarmerID", "CropID", "LandID","Permit Type","City Name"};

                // Ids of views in the item layout
                to = new int[]{R.id.permitid, R.id.txtstatus, R.id.frmerid, R.id.crpid, R.id.Lndid,R.id.prtmit,R.id.cityname};

                // Instantiating an adapter to store each items
                // R.layout.full_permit defines the layout of each item
                adapter
                        = new SimpleAdapter(Full_Permit.this, aList, R.layout.full_permit, from, to);

                // Setting the adapter to the listView
                listView.setAdapter(adapter);

            }
        }
        @Override
        protected void onPreExecute() {
            final String message;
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
