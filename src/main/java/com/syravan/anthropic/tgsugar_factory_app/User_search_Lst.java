/*
 * Shows the users found by an earlier search and lets the operator add a chosen user as a farmer.
 * onCreate starts Async_search_userid, which calls sfreg.search_userid and then builds one list
 * row per index of the parallel lists in sfreg.glbObj. Tapping a row copies that index's values
 * into the single-value glbObj fields and offers a one-item dialog. Choosing the item runs
 * Async_insert_searched_farmers_details, which counts matching farmer rows and inserts only when
 * the count is zero. Both tasks report through sfreg.log.error_code, toastBox and toastMsg, and
 * onPostExecute passes failures to sfreg.error.handleError.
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
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class User_search_Lst extends AppCompatActivity {

    String[] from;
    Button createbtn;
    TextView txt1, villagetxt;
    /**
     * One map per list row, keyed by the names in from; cleared and refilled on each successful
     * search.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    ListView listView;
    int[] to;
    SimpleAdapter adapter;
    ArrayList<String> listitem = new ArrayList<String>();
    int position;
    /**
     * Index of the last tapped row, -1 until a row is tapped.
     */
    public int pos = -1;
    /**
     * Set from SplashScreen.sfreg when the class loads; onCreate replaces it with New_login.sfreg.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    List data = new ArrayList();
    /**
     * Labels for the row dialog; only index 0 is handled by its click listener.
     */
    public CharSequence[] builder_Strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If either reference is null, restart1(0) schedules SplashScreen and exits the process,
        // so the sfreg uses below are not reached in that case.
        sfreg = New_login.sfreg;
        //check if object is null
        if (sfreg == null || New_login.sfreg == null) {
            //if null restart application
            restart1(0);
        }
        // Cleared on entry; restart1 and onBackPressed set it to true before leaving.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_user_search__lst);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                                               .setAction("Action", null).show();
                                   }
                               }
        );
        listView = (ListView) findViewById(R.id.listview);
        registerForContextMenu(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                    // The same index is used in all five parallel lists, so they must match in
                    // size and order with the rows built in onPostExecute. For example, tapping
                    // the third row (position 2) copies entry 2 of each list.
                    pos = position;
                    sfreg.glbObj.ser_username = sfreg.glbObj.ser_username_lst.get(position).toString();
                    sfreg.glbObj.ser_pan_no = sfreg.glbObj.ser_pan_lst.get(position).toString();
                    sfreg.glbObj.ser_contact_no = sfreg.glbObj.ser_contact_lst.get(position).toString();
                    sfreg.glbObj.ser_adhar_no = sfreg.glbObj.ser_adahr_lst.get(position).toString();
                    sfreg.glbObj.user_id = sfreg.glbObj.ser_usrid_lst.get(position).toString();
                    // Rebuilt on every tap, before the dialog reads the array.
                    set_builder_strings();
                    AlertDialog.Builder builder = new AlertDialog.Builder(User_search_Lst.this);
                    builder.setTitle("Click here for");
                    builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index into builder_Strings; choice 0 starts the insert
                            // task, which works from the glbObj fields set above.
                            if (which == 0) {
                                 new Async_insert_searched_farmers_details(User_search_Lst.this).execute();
                            }
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
            }
        });

        // Started only after the item listener is attached, so rows are tappable as soon as the
        // adapter is set.
        new Async_search_userid(this).execute();
    }

    public void set_builder_strings() {
        builder_Strings =  new CharSequence[]{
                "ADD TO FARMER"};
    }


    /**
     * Relaunches the app. Sets dont_disconnect when sfreg exists, then schedules SplashScreen in a
     * new, cleared task at now plus delay milliseconds via AlarmManager RTC. Finally it ends the
     * process with System.exit(2), so the alarm performs the restart.
     */
    public void restart1(int delay) {
        if (sfreg != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent intent = new Intent(User_search_Lst.this, SplashScreen.class);
        // sets the new task and clears the task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // restart after "delay" milliseconds.
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; Search_user is then started in a fresh task,
        // clearing the back stack.
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent i = new Intent(User_search_Lst.this, Search_user.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including when leaving through onBackPressed or the restart.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Runs the user search off the UI thread under a non-cancelable progress dialog and fills the
     * list on success.
     */
    class Async_search_userid extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_search_userid(User_search_Lst Activity) {
            progressDialog = new ProgressDialog(Activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... values) {
            // Background priority (10) plus MORE_FAVORABLE (-1) gives 9, one step above plain
            // background.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String result = ""; // declare a string variable to hold the result

            // Reset so that only this call's outcome is judged; an IOException is only printed,
            // and the result then depends on the code search_userid left.
            sfreg.log.error_code = 0;
            try {
                sfreg.search_userid();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 is reported as no data and cleared before the message is built.
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                result = "Error";
                return result;
            }
            // Any other nonzero code is reported as a general failure.
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                result = "Error";
                return result;
            }
            if(sfreg.log.error_code==101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg="No Internet Connection:"+sfreg.log.error_code;
                result="Error";
                return result;
            }
            result = "Success";
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // On failure the activity is handed to sfreg.error.handleError; on success the rows
            // are rebuilt.
            if (result.equalsIgnoreCase("Error"))
                sfreg.error.handleError(User_search_Lst.this);
            if (result.equalsIgnoreCase("Success")) {
                // Clearing first keeps repeated searches from stacking duplicate rows. The loop is
                // bounded by ser_usrid_lst, so each other list must hold at least that many
                // entries; two users give two rows.
                aList.clear();
                for(int i=0;i<sfreg.glbObj.ser_usrid_lst.size();i++) {
                    HashMap<String, String> hm = new HashMap<String, String>();
                    hm.put("User Name", "User Name:" + sfreg.glbObj.ser_username_lst.get(i).toString());
                    hm.put("Adhar Number","Adhar Number:"+sfreg.glbObj.ser_adahr_lst.get(i).toString());
                    hm.put("Pan Number", "Pan Number:" + sfreg.glbObj.ser_pan_lst.get(i).toString());
                    hm.put("Contact No", "Contact No:" + sfreg.glbObj.ser_contact_lst.get(i).toString());
                    aList.add(hm);
                }
                // from and to pair up by position: "User Name" goes to R.id.txt, "Adhar Number" to
                // R.id.txt1, and so on, inside R.layout.land_lst.
                from = new String[]{"User Name","Adhar Number","Pan Number","Contact No"};
                to = new int[]{R.id.txt,R.id.txt1,R.id.txt2,R.id.txt3};

                adapter = new SimpleAdapter(User_search_Lst.this, aList, R.layout.land_lst, from, to);
                listView.setAdapter(adapter);
            }
        }

        @Override
        protected void onPreExecute() {
            String progressMessage = "";
            // A nonempty busyMsg set elsewhere takes precedence over the default text.
            if (!sfreg.log.busyMsg.isEmpty())
                progressMessage = sfreg.log.busyMsg;
            else
                progressMessage = "Please wait , Fetching Details...";
            if (progressDialog != null) {
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }
        }


    }

    /**
     * Adds the selected user as a farmer unless a matching row already exists, under a
     * non-cancelable progress dialog.
     */
    class Async_insert_searched_farmers_details extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_insert_searched_farmers_details(User_search_Lst Activity) {
            progressDialog = new ProgressDialog(Activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... values) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String result = ""; // declare a string variable to hold the result

            sfreg.log.error_code = 0;
             try {
                 // Expected to leave the matching row count in glbObj.count; a nonzero error code
                 // stops the task before that value is parsed.
                 sfreg.get_count_user_sffarmertbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                result = "Error";
                return result;
            }
            // glbObj.count holds the decimal integer the count query returned.
            int count_if_already_exists = Integer.parseInt(sfreg.glbObj.count);
            // A count of 0 leads to the insert and "Success"; a count of 3, for example, skips the
            // insert and is reported as already inserted.
            if(count_if_already_exists==0) {
                try {
                    sfreg.insert_searched_farmers_details();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Checked in order: 101 (no connection), then 9 (contact number exists), then any
                // other nonzero code.
                if (sfreg.log.error_code == 101) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                    result = "Error";
                    return result;
                }
                if (sfreg.log.error_code == 9) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "Contact Number Already Exsist:" + sfreg.log.error_code;
                    result = "Error";
                    return result;
                }
                if (sfreg.log.error_code != 0) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                    result = "Error";
                    return result;
                }
            }
            // Reached with a positive count only when no insert ran, since an insert leaves the
            // local count at 0.
            if(count_if_already_exists>0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Already Inserted ";
                result = "Error";
                return result;

            }
            // Only the message is set here; toastBox is not touched on success.
            sfreg.log.toastMsg = "Farmer Created Sucessfully....";
            result = "Success";
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Only the error path acts here; a "Success" result leaves the list and screen
            // unchanged.
            if (result.equalsIgnoreCase("Error"))
                sfreg.error.handleError(User_search_Lst.this);
            if (result.equalsIgnoreCase("Success")) {

            }
        }

        @Override
        protected void onPreExecute() {
            String progressMessage = "";
            // Same message choice as the search task: busyMsg if nonempty, otherwise the default
            // text.
            if (!sfreg.log.busyMsg.isEmpty())
                progressMessage = sfreg.log.busyMsg;
            else
                progressMessage = "Please wait , Fetching Details...";
            if (progressDialog != null) {
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }
        }


    }



    }
