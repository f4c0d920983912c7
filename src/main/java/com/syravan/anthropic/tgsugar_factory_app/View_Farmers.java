/*
 * Lists farmers held by the shared SugarFactoryLib object and lets the user act on the one they
 * tap. onCreate wires the list and the create button, then starts Async_load_all_farmers, whose
 * onPostExecute turns glbObj's parallel lists into aList rows and sets the adapter. Tapping a row
 * copies that farmer's values into glbObj's current-farmer fields and opens a menu whose labels
 * and actions depend on glbObj.feature being "Add Land" or "Add Farmer". Each action opens another
 * screen or runs a background task that reports through log.error_code, log.toastBox and
 * log.toastMsg and then error.handleError. The tapped index kept in pos is what the delete task
 * later removes from aList and the glbObj lists.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class View_Farmers extends AppCompatActivity {

    /**
     * One map per visible row, keyed "Farmer Name" and "Address"; the SimpleAdapter reads this
     * list, so removing an entry and setting the adapter again drops that row from the screen.
     */
    List<HashMap<String, String>> aList =  new ArrayList<HashMap<String, String>>();
    List data = new ArrayList();
    ListView listView;
    String[] from;
    int[] to;
    int position;
    TextView txt1;
    Button createbtn;
    TextView villagetxt;
    public CharSequence[] builder_Strings;
    ArrayList<String> listitem = new ArrayList<String>();
    SimpleAdapter adapter;
    /**
     * Index of the last tapped row, -1 until a tap; the delete task's onPostExecute removes this
     * index, so it must still name the row the menu was opened for.
     */
    public  int pos = -1;
    /**
     * Starts as SplashScreen's instance and is replaced in onCreate by New_login's; every method
     * and inner task here shares this one object, including glbObj state and the log error fields.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sfreg = New_login.sfreg;
        // restart1 ends in System.exit, so when no login object is present the setup below is
        // never reached.
        if (sfreg == null  || sfreg == null) restart1(0);

        // Cleared on entry; restart1 and the "Add Land" back path set it to true again.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_view__farmers);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        listView = (ListView) findViewById(R.id.listview);
        createbtn = (Button) findViewById(R.id.crtldr);
        villagetxt = (TextView) findViewById(R.id.villagetxt);
        // With All_Farmers set the village label stays empty, otherwise it shows the current city
        // name.
        if(sfreg.glbObj.All_Farmers){
            villagetxt.setText("");
        }else  {
            villagetxt.setText(sfreg.glbObj.cur_city_name);
        }
        createbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent in = new Intent(View_Farmers.this, Create_Farmers.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so this screen is
                // not left beneath Create_Farmers; the other screen starts in this class use the
                // same flags.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
            }
        });
        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The tapped row's values are copied into glbObj before the menu is shown, so
                // whichever menu action runs later sees this farmer in the current-farmer fields.
                pos = position;
                sfreg.glbObj.farm_name_curr = sfreg.glbObj.fulname_lst.get(pos).toString();
                sfreg.glbObj.farm_adress_curr = sfreg.glbObj.adress_lst.get(pos).toString();
                sfreg.glbObj.farmer_id_curr = sfreg.glbObj.farmer_id_lst.get(pos).toString();
                sfreg.glbObj.sid_curr =sfreg.glbObj.sid_lst.get(pos).toString();
                sfreg.glbObj.adhrno_curr =  sfreg.glbObj.adharno_lst.get(pos).toString();
                sfreg.glbObj.pannum_curr = sfreg.glbObj.pannum_lst.get(pos).toString();
                sfreg.glbObj.voterid_curr =sfreg.glbObj.voterid_lst.get(pos).toString();
                sfreg.glbObj.contactno_curr =  sfreg.glbObj.contactno_lst.get(pos).toString();
                sfreg.glbObj.user_curr =  sfreg.glbObj.user_id_lst.get(pos).toString();
                // builder_Strings must be filled for the current feature before setItems reads it.
                set_builder_strings();
                AlertDialog.Builder builder = new AlertDialog.Builder(View_Farmers.this);
                builder.setTitle("Click here for");
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped label: 0 runs the land assignment task,
                        // 1 opens Issue_Permit.
                        if (sfreg.glbObj.feature.equals("Add Land")) {
                            if(which == 0) {
                                new Async_update_Farmers(View_Farmers.this).execute();
                            }else if(which == 1){
                                Intent intent = new Intent(View_Farmers.this, Issue_Permit.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }
                        // The cases follow the label order in
                        // set_builder_strings: 0 View Assigned Land, 1
                        // Delete Farmer, 2 Update Farmer.
                        if (sfreg.glbObj.feature.equals("Add Farmer")) {
                            switch (which) {
                                case 0:
                                    String feature = sfreg.glbObj.feature;
                                    Intent intent = new Intent(View_Farmers.this, View_Assigned_Land.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    View_Farmers.this.startActivity(intent);
                                    break;
                                case 1:
                                    new Async_Delete_farmers(View_Farmers.this).execute();
                                    break;
                                case 2:
                                    // Both update flags are set in glbObj before Create_Farmers
                                    // opens, with the selected farmer already copied into the
                                    // current fields above.
                                    sfreg.glbObj.UPDATE_FARM = true;
                                    sfreg.glbObj.UPDATE_USER = true;
                                    Intent in = new Intent(View_Farmers.this, Create_Farmers.class);
                                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(in);
                                    break;
                            }
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        sfreg.set_system_date_and_time();
        // The load runs after the listeners are in place; the list stays empty until its
        // onPostExecute sets the adapter.
        new Async_load_all_farmers(this).execute();

    }
    /**
     * Label positions are the which values the dialog handler tests; if feature matches neither
     * value, builder_Strings keeps what it held before, which is null on the first call.
     */
    public void set_builder_strings()
    {

        if(sfreg.glbObj.feature.equals("Add Land")){
            builder_Strings = new CharSequence[]    {"Assigned Farmer to Land", "Issue Permit"};
        }

        if(sfreg.glbObj.feature.equals("Add Farmer")){
            builder_Strings = new CharSequence[]    {"View Assigned Land", "Delete Farmer", "Update Farmer"};
        }

    }
    // Schedules a relaunch of the splash screen and terminates the process.
    public void restart1(int delay) {


        // sfreg may be null here, because onCreate calls this exactly when the login object is
        // missing.
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent intent = new Intent(View_Farmers.this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 and no flags.
        PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 0,
                intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Fires delay ms from now; with 0 it is due immediately. RTC does not wake a sleeping
        // device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, activity);


        // The alarm is held by the system, so the splash screen still starts after this process
        // ends.
        System.exit(2);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; which screen starts next depends on
        // feature, and for any other feature only the finish happens.
        super.onBackPressed();
        if(sfreg.glbObj.feature.equals("Add Land")) {
            // Clearing All_Farmers means the next time this screen opens, it shows the city name
            // again.
            sfreg.glbObj.All_Farmers = false;
            sfreg.log.dont_disconnect = true;
            Intent intent = new Intent(View_Farmers.this, View_Lands.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else if(sfreg.glbObj.feature.equals("Add Farmer")) {
            Intent intent = new Intent(View_Farmers.this, New_Select_places.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including when this screen starts another one.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Deletes the selected farmer in three calls to Delete_farmers, each made with a different
     * glbObj flag set only around that call: Farmers, then All_Crops, then All_Lands. A call that
     * leaves a nonzero error_code ends the task with Error and skips the later calls.
     */
    class Async_Delete_farmers extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        public Async_Delete_farmers(View_Farmers activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... params) {
            // THREAD_PRIORITY_BACKGROUND is 10 and THREAD_PRIORITY_MORE_FAVORABLE is -1, so the
            // worker runs at 9, one step above plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            // The flag is set true just before the call and false just after; the catch only
            // prints, so it is reset even when an IOException occurs.
            sfreg.glbObj.Farmers = true;
            try {
                sfreg.Delete_farmers();
            } catch (IOException e) { e.printStackTrace(); }
            sfreg.glbObj.Farmers = false;
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else if(sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            sfreg.glbObj.All_Crops = true;
            try {
                sfreg.Delete_farmers();
            } catch (IOException e) { e.printStackTrace(); }
            sfreg.glbObj.All_Crops = false;
            // Code 7 from the crop pass is cleared and counts as success; the first pass does not
            // clear it, so there code 7 ends the task.
            if(sfreg.log.error_code == 7){
                sfreg.log.error_code = 0;
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else if(sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            sfreg.glbObj.All_Lands = true;
            try {
                sfreg.Delete_farmers();
            } catch (IOException e) { e.printStackTrace(); }
            sfreg.glbObj.All_Lands = false;
            // Same rule for the land pass: code 7 is cleared before the checks below.
            if(sfreg.log.error_code == 7){
                sfreg.log.error_code = 0;
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else if(sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            // Reached only when all three passes ended with error_code 0 after the code 7
            // clearing.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is closed before any result handling, so handleError runs with no
            // progress dialog on screen.
            if (progressDialog != null && progressDialog.isShowing()) { progressDialog.dismiss(); }
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(View_Farmers.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                // Drops the row from aList, from the farmer list held for cur_city_id and from the
                // detail lists, then sets the adapter again to redraw. pos must still be the row
                // that was tapped.
                aList.remove(pos);
                // The farmer list held for cur_city_id loses the same index as aList, so its order
                // must match the displayed rows.
                sfreg.glbObj.cityid_to_farmerid_map.get(sfreg.glbObj.cur_city_id).remove(pos);
                for (List l : new List[] {sfreg.glbObj.fulname_lst, sfreg.glbObj.adress_lst, sfreg.glbObj.sid_lst, sfreg.glbObj.adharno_lst,
                        sfreg.glbObj.pannum_lst, sfreg.glbObj.voterid_lst, sfreg.glbObj.contactno_lst, sfreg.glbObj.user_id_lst}) l.remove(pos);
                // Setting the same adapter again makes the ListView rebuild its rows from the
                // shortened aList.
                listView.setAdapter(adapter);

            }
        }
        @Override
        protected void onPreExecute()
        {
            String message = "Please wait , Fetching Details...";
            // A non-empty busyMsg replaces the default text; the dialog cannot be dismissed by
            // touch or back, so it stays until onPostExecute closes it.
            if(!sfreg.log.busyMsg.isEmpty()) { message = sfreg.log.busyMsg; }
            if (progressDialog!= null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }
    /**
     * Loads farmers with two calls to load_all_farmers, first with ids_only true, then false; the
     * second call runs only when the first leaves error_code 0, and only a clean second call
     * yields Success.
     */
    class Async_load_all_farmers extends AsyncTask<String, String, String>
    {
        ProgressDialog progressDialog;
        public Async_load_all_farmers(View_Farmers activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            sfreg.glbObj.ids_only = true;
            try {
                sfreg.load_all_farmers();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else if(sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            // The second call runs with ids_only false.
            sfreg.glbObj.ids_only = false;
            try {
                sfreg.load_all_farmers();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else if(sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) { progressDialog.dismiss(); }
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(View_Farmers.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                // The row count comes from farmer_id_lst while names and addresses are read at the
                // same index, so fulname_lst and adress_lst must be at least as long; with three
                // ids, row i shows fulname_lst[i] and adress_lst[i].
                for(int i=0; i<sfreg.glbObj.farmer_id_lst.size(); i++)
                {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Farmer Name", ""+sfreg.glbObj.fulname_lst.get(i).toString());
                    map.put("Address", ""+sfreg.glbObj.adress_lst.get(i).toString());
                    // aList is not cleared first; each successful load appends its rows after any
                    // already held.
                    aList.add(map);
                }
                // from[k] is shown in to[k]: "Farmer Name" goes to R.id.txt and "Address" to
                // R.id.txt1 in the farmer_lst row layout.
                from = new String[] {"Farmer Name", "Address"};
                to = new int[] { R.id.txt, R.id.txt1};
                adapter = new SimpleAdapter(View_Farmers.this, aList, R.layout.farmer_lst, from, to);
                listView.setAdapter(adapter);
            }
        }
        @Override
        protected void onPreExecute()
        {
            String message = "Please wait , Fetching Details...";
            if(!sfreg.log.busyMsg.isEmpty()) message = sfreg.log.busyMsg;
            if (progressDialog!= null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }
    /**
     * Assigns the selected farmer to land: a count query decides whether update_farmerid runs, and
     * the outcome is always left in the log toast fields for handleError.
     */
    class Async_update_Farmers extends AsyncTask<String, String, String>
    {
        private ProgressDialog progressDialog;
        public Async_update_Farmers(View_Farmers activity) {
            progressDialog  = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... args)
        {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            try {
                // The count query must leave error_code 0 before glbObj.count is read; any other
                // code returns Error at once.
                sfreg.get_count_farmers_tlandproftbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // glbObj.count now holds the decimal integer the count query returned.
            int count = Integer.parseInt(sfreg.glbObj.count);
            // With count "0" the update runs; with "2", for example, the next check reports
            // "Already Assigned" as an Error and no update is made.
            if(count == 0){
                try {
                    sfreg.update_farmerid();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(sfreg.log.error_code!=0)
                {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
                else if(sfreg.log.error_code == 101)
                {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                    return "Error";
                }
            }
            if(count>0){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg="Already Assigned ";
                return "Error";
            }
            // Reached when count is below 1 and any update_farmerid call left error_code 0; the
            // success text is set here for handleError to use.
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = " Assigned Successfully";
            return "Success";
        }

        @Override
        protected void onPostExecute(String result)
        {
            if(progressDialog!=null && progressDialog.isShowing()){ progressDialog.dismiss(); }
            // Both results go to handleError, which is passed the activity and receives the
            // toastBox and toastMsg set in doInBackground, whether that is an error or " Assigned
            // Successfully".
            if(result.equalsIgnoreCase("Error"))
            {
                sfreg.error.handleError(View_Farmers.this);

            } else if(result.equalsIgnoreCase("Success"))
            {
                sfreg.error.handleError(View_Farmers.this);
            }
        }
        @Override
        protected void onPreExecute()
        {
            String message = "Please wait , Fetching Details...";
            if(!sfreg.log.busyMsg.isEmpty()) message = sfreg.log.busyMsg;
            // The same busyMsg override and non-cancelable dialog as in the other two tasks.
            if (progressDialog!= null)
            {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }




}
