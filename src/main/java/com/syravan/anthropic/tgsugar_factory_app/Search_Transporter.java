/*
 * Lets a user look up a transporter by ID, list that transporter's vehicles and issue a permit for
 * one of them, keeping all state in the shared SugarFactoryLib object taken from New_login. The
 * search button stores the typed ID in glbObj.trans_id_cur and runs Async_search_transporter. That
 * task first counts existing assignments and fetches the transporter and vehicle lists only when
 * the count is zero. onPostExecute turns those parallel lists into one ListView row per vehicle.
 * Tapping a row copies the chosen values into the glbObj "current" fields and offers an Issue
 * Permit action that runs Async_insert_transporter_details.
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

public class Search_Transporter extends AppCompatActivity {

    /**
     * This starts as SplashScreen's instance, but onCreate replaces it with New_login.sfreg; every
     * task and listener here reads and writes through this one static reference.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    EditText edt_search_trnsid;
    Button searchbtn;
    SimpleAdapter adapter;
    ListView listView;
    List data = new ArrayList();
    /**
     * These are the backing rows for the SimpleAdapter, one map per vehicle, keyed by the strings
     * in from; the list is cleared and rebuilt on each successful search.
     */
    List<HashMap<String, String>> aList = new ArrayList<>();
    ArrayList<String> listitem = new ArrayList<>();
    /**
     * These are the items for the row-click dialog, rebuilt by set_builder_strings just before
     * each dialog; index 0 is the Issue Permit action the dialog handler checks for.
     */
    public CharSequence[] builder_Strings;
    /**
     * This holds the index of the last clicked row and stays -1 until a row is clicked.
     */
    public int pos = -1;
    int position;
    TextView trns_id;
    /**
     * from and to are parallel: from[k] is the map key whose value is shown in the view with id
     * to[k].
     */
    String[] from;
    int[] to;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If either reference is null, restart1 ends the process with System.exit, so a null sfreg
        // never reaches the lines below.
        sfreg = New_login.sfreg;
        if (sfreg == null || New_login.sfreg == null) {
            restart1(0);
        }
        // The flag is cleared on entry and set back to true just before this screen deliberately
        // starts another activity, in onBackPressed and restart1.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_search__transporter);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        listView = (ListView) findViewById(R.id.listview);
        searchbtn = (Button) findViewById(R.id.searchbtn);
        trns_id = (TextView) findViewById(R.id.trns_id);
        edt_search_trnsid = (EditText) findViewById(R.id.edt_search_trnsid);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed ID reaches the task only through this shared glbObj field, since
                // Async_search_transporter takes no arguments. An empty ID shows a toast and
                // starts no task.
                sfreg.glbObj.trans_id_cur = edt_search_trnsid.getText().toString();
                if (sfreg.glbObj.trans_id_cur.length() == 0) {

                    Toast.makeText(Search_Transporter.this, "Please Enter The Transporter ID...", Toast.LENGTH_SHORT).show();
                } else {
                    new Async_search_transporter(Search_Transporter.this).execute();
                }
            }
        });

        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row i lines up with index i of the vehicle lists because onPostExecute builds
                // exactly one row per vehicleid_lst entry, in order. The other vehicle lists must
                // be at least that long, or get(i) throws.
                pos = i;

                // transporter details are shared by all rows; vehicle details follow the clicked row
                sfreg.glbObj.trans_id_cur = sfreg.glbObj.trans_id_lst.get(0).toString();
                sfreg.glbObj.trans_name_curr = sfreg.glbObj.trans_name_lst.get(0).toString();
                sfreg.glbObj.trans_agentid_curr = sfreg.glbObj.trans_agentid_lst.get(0).toString();
                sfreg.glbObj.trans_agentname_curr = sfreg.glbObj.trans_agent_name.get(0).toString();
                sfreg.glbObj.trans_subagntid_curr = sfreg.glbObj.trans_subagentid_lst.get(0).toString();
                sfreg.glbObj.trans_subagntame_curr = sfreg.glbObj.trns_subagentname_lst.get(0).toString();
                sfreg.glbObj.trns_address_curr = sfreg.glbObj.trns_address_lst.get(0).toString();
                sfreg.glbObj.trns_phoneno_curr = sfreg.glbObj.trns_phoneno_lst.get(0).toString();
                //vehicle
                sfreg.glbObj.vehicletype_lst_curr = sfreg.glbObj.vehicletype_lst.get(i).toString();
                sfreg.glbObj.rcbookno_lst_curr = sfreg.glbObj.rcbookno_lst.get(i).toString();
                sfreg.glbObj.vehicleno_lst_curr = sfreg.glbObj.vehicleno_lst.get(i).toString();
                sfreg.glbObj.mileage_lst_curr = sfreg.glbObj.mileage_lst.get(i).toString();
                sfreg.glbObj.vehicleid_lst_curr = sfreg.glbObj.vehicleid_lst.get(i).toString();

                // Choosing item 0 (Issue Permit) clears error_code, sets async_on and starts the
                // insert task, which works from the current fields just copied.
                set_builder_strings();
                final AlertDialog.Builder builder = new AlertDialog.Builder(Search_Transporter.this);
                builder.setTitle("Click here for");
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            sfreg.log.async_on = true;
                            sfreg.log.error_code = 0;
                            Async_insert_transporter_details async_insert_transporter_details = new Async_insert_transporter_details(Search_Transporter.this);
                            async_insert_transporter_details.execute();
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();


            }
        });

    }

    /**
     * Only one action is offered, so item index 0 in the dialog is always Issue Permit.
     */
    public void set_builder_strings() {
        builder_Strings = new CharSequence[]{"Issue Permit"};
    }

    /**
     * Schedules SplashScreen to launch delay milliseconds from now through AlarmManager, then ends
     * the process with System.exit(2), so nothing after a call to this method runs. For example,
     * restart1(0) sets the alarm to the current wall-clock time, and the splash screen starts as
     * soon as the system delivers it.
     */
    public void restart1(int delay) {
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Context context = getApplicationContext();
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        // The request code is 0 and the flags are 0; the NEW_TASK|CLEAR_TASK flags on the intent
        // make the relaunch start in a fresh task.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent intent = new Intent(this, Partial_Permit_List.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected void onPause() {
        System.out.println("Activity paused");
        // disconnect_connection runs on every pause, before the superclass call.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs the lookup off the UI thread: a count check, then the transporter and vehicle fetch. It
     * reports the result as the string "Error" or "Success" and leaves the user message in
     * sfreg.log.toastMsg.
     */
    class Async_search_transporter extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_search_transporter(Search_Transporter context) {
            // The user cannot dismiss the dialog; only onPostExecute closes it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        protected String doInBackground(String... Strings) {
            // Adding THREAD_PRIORITY_MORE_FAVORABLE (-1) to THREAD_PRIORITY_BACKGROUND (10) gives
            // 9, slightly above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // error_code is reset so that only this run's failures count. An IOException is only
            // printed, and the outcome is decided by error_code afterwards.
            sfreg.log.error_code = 0;
            try {

                sfreg.get_count_transporter_ttransportertbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed count query stops here, before parseInt, so glbObj.count is parsed only
            // after a query that left error_code at 0.
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // sfreg.glbObj.count now holds the decimal integer string the count query returned,
            // for example "0" or "3".
            int count = Integer.parseInt(sfreg.glbObj.count);

            // A count of 0 means the ID is free, so the transporter and its vehicles are fetched;
            // a count above 0 is reported as already assigned. For example, a count of "3" returns
            // "Error" without any fetch.
            if (count == 0) {
                try {

                    sfreg.search_transporter();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // get_Vehicleid runs only if search_transporter left error_code at 0, so a
                    // search failure keeps its own code.
                    if (sfreg.log.error_code == 0) sfreg.get_Vehicleid();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // After the fetch, error_code 2 is reported as no vehicles assigned, 0 continues
                // to the success message, and any other value gives the generic message.
                if (sfreg.log.error_code == 2) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "NO Vehicals Assigned:" + sfreg.log.error_code;
                    return "Error";
                } else if (sfreg.log.error_code == 0) {
                } else if (sfreg.log.error_code != 0) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                } else if (sfreg.log.error_code == 101) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                    return "Error";
                }
            } else if (count > 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "This Transporter ID Is Already Assigned ";
                return "Error";
            }

            // The count-0 branch falls through to here when error_code stayed 0; toastBox is set
            // on success as well.
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Assigned Sucessfully";


            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // An Error result passes control to sfreg.error.handleError and leaves the list as it
            // was.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Search_Transporter.this);
            }
            if (result.equalsIgnoreCase("Success")) {

                aList.clear();
                System.out.println("sfreg.glbObj.vehicleid_lst==========="+sfreg.glbObj.vehicleid_lst);
                // Each vehicle gets one row. The first five fields repeat transporter index 0 in
                // every row, and the last three come from vehicle index i. Each value carries its
                // label as a prefix, for example "VehicleID:" plus the i-th vehicle id, so two
                // vehicles give two rows with identical transporter text.
                for (int i = 0; i < sfreg.glbObj.vehicleid_lst.size();i++) {
                    HashMap map = new HashMap();
                    map.put("Transpoter ID", "Transpoter ID:" + sfreg.glbObj.trans_id_lst.get(0).toString());
                    map.put("Transporter Name", "Transporter Name:" + sfreg.glbObj.trans_name_lst.get(0).toString());
                    map.put("AgentName", "AgentName:" + sfreg.glbObj.trans_agent_name.get(0).toString());
                    map.put("Address", "Address:" + sfreg.glbObj.trns_address_lst.get(0).toString());
                    map.put("PhoneNO", "PhoneNO:" + sfreg.glbObj.trns_phoneno_lst.get(0).toString());
                    map.put("VehicleID", "VehicleID:" + sfreg.glbObj.vehicleid_lst.get(i).toString());
                    map.put("Milage", "Milage:" + sfreg.glbObj.mileage_lst.get(i).toString());
                    map.put("RC NO", "RC NO:" + sfreg.glbObj.rcbookno_lst.get(i).toString());
                    System.out.println("ui adress=======" + sfreg.glbObj.trns_address_lst);
                    aList.add(map);


                }
                 System.out.println("aList============="+aList);
                 from = new String[]{"Transpoter ID", "Transporter Name", "AgentName", "Address", "PhoneNO", "VehicleID", "Milage", "RC NO"};

                 to = new int[]{R.id.txt, R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.txt7};

                // For each row, the adapter copies the value at map key from[k] into view to[k] of
                // the search_transporter row layout.
                adapter = new SimpleAdapter(Search_Transporter.this, aList, R.layout.search_transporter, from, to);

                listView.setAdapter(adapter);

            }


        }

        @Override
        protected void onPreExecute() {

            String disp_msg = "Please wait , Fetching Details...";

            // A non-empty sfreg.log.busyMsg replaces the default wait text.
            if (!sfreg.log.busyMsg.isEmpty()) {
                disp_msg = sfreg.log.busyMsg;
            }
            if (progressDialog != null) {
                progressDialog.setMessage(disp_msg);
                progressDialog.show();

            }

        }


    }


    /**
     * Issues the permit for the row chosen in the dialog. It sets the tonnage price, inserts the
     * transporter details, then updates the part permit, reporting through error_code in the same
     * way as the search task.
     */
    class Async_insert_transporter_details extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_insert_transporter_details(Search_Transporter context) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        protected String doInBackground(String... Strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            // Looks up the season price stored under key "TPA"; if that key is absent, get returns
            // null and reading .price throws on the background thread. The double is then stored
            // as text, for example 350.0 becomes "350.0".
            double pricePerTon = sfreg.glbObj.seasonPriceMap.get("TPA").price;

            sfreg.glbObj.price_tonage = Double.toString(pricePerTon);
            try {
                sfreg.insert_transporter_details();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This is set to true before update_partpermit runs, whether or not the insert left
            // error_code at 0.
            sfreg.glbObj.transporter_update = true;
            try {
                // Only an inserted transporter task updates the part permit.
                if (sfreg.log.error_code == 0) sfreg.update_partpermit();
            } catch (IOException e) {
                e.printStackTrace();
            }

            System.out.println("sfreg.glbObj.transporter_update========="+sfreg.glbObj.transporter_update);

            // For error_code 2, the code is cleared to 0 before the message is built, so the text
            // reads "No Data Found:0". A code of 0 means success, and any other value gives the
            // generic message.
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code == 0) {
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            // On success, toastMsg is set but toastBox is not, unlike in the search task.
            sfreg.log.toastMsg = "Permit Issued Sucessfully....";
            return "Success";

        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Search_Transporter.this);
            }
            // Nothing further happens on Success; the list and the current selection stay as they
            // were.
            if (result.equalsIgnoreCase("Success")) {
            }


        }

        @Override
        protected void onPreExecute() {

            String disp_msg = "Please wait , Fetching Details...";

            // A non-empty sfreg.log.busyMsg replaces the default wait text, as in the search task.
            if (!sfreg.log.busyMsg.isEmpty()) {
                disp_msg = sfreg.log.busyMsg;
            }
            if (progressDialog != null) {
                progressDialog.setMessage(disp_msg);
                progressDialog.show();

            }
        }


    }
}
