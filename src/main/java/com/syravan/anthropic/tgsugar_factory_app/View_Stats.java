/*
 * Shows a screen of seven counts fetched through the shared SugarFactoryLib object sfreg. onCreate
 * binds the text views, clears sfreg.log.error_code and starts Async_get_counts. That task makes
 * seven calls to get_counts_to_view_stats in a fixed order, one for each value of
 * glbObj.count_type, and stops at the first nonzero error code. onPostExecute then either hands
 * the failure to sfreg.error.handleError or copies the count fields from sfreg.glbObj into the
 * views. Leaving with the back button sets dont_disconnect and goes to Wel_Come; onPause calls
 * disconnect_connection whenever the screen pauses.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class View_Stats extends AppCompatActivity {

    /**
     * Static and shared by every instance; set from SplashScreen.sfreg when the class loads, then
     * replaced in onCreate by New_Login_Page.sfreg.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    /**
     * Bound in onCreate; on success onPostExecute fills them from the sfreg.glbObj count fields.
     */
    TextView setraith, setcrop,setland,setpermit,setschedule,setexpyield,setcrushcane,tdycrushcane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sfreg = New_Login_Page.sfreg;
        // restart1 ends the process with System.exit, so the rest of onCreate never runs with a
        // null sfreg.
        if (sfreg == null) restart1(0);//if sfreg is null, restart


        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_view__stats);

        setraith = findViewById(R.id.setraith);
        setcrop = findViewById(R.id.setcrop);
        setland = findViewById(R.id.setland);
        setpermit = findViewById(R.id.setpermit);
        setschedule = findViewById(R.id.setsch);
        setexpyield = findViewById(R.id.setyield);
        setcrushcane = findViewById(R.id.setcshcane);
        tdycrushcane = findViewById(R.id.setcshcanetdy);

        // async_on stays true until onPostExecute clears it, on either outcome.
        sfreg.log.async_on = true;
        // Cleared before the task runs, because each step in doInBackground judges success only by
        // error_code.
        sfreg.log.error_code = 0;
        // This activity is passed in as the context for the task's ProgressDialog.
        new Async_get_counts(View_Stats.this).execute();


    }

    /**
     * Schedules SplashScreen to start delay milliseconds from now, then ends the process with exit
     * code 2. The alarm is held by AlarmManager, so it still fires after the process is gone.
     */
    public void restart1(int delay)
    {
        // Set before the process exits; sfreg may be null here, which is why it is checked.
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(getApplicationContext(), SplashScreen.class);
        // The two flags start SplashScreen in a fresh task with earlier activities cleared from
        // it.
        mStartActivity.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (android.app.AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; with delay = 0 it fires as soon as
        // possible.
        mgr.set(android.app.AlarmManager.RTC, System.currentTimeMillis()+delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including after the back button; onBackPressed raises
        // dont_disconnect first, because the pause comes after it returns.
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
        // Raised before Wel_Come starts, so it is already set when this activity's onPause calls
        // disconnect_connection.
        sfreg.log.dont_disconnect = true;
        Intent in=new Intent(View_Stats.this,Wel_Come.class);
        in.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);

    }

    /**
     * Fetches all seven counts in a fixed order on a worker thread, while a modal progress dialog
     * is shown. Each step sets glbObj.count_type, calls get_counts_to_view_stats and checks
     * error_code. The first nonzero code writes a toast message and returns "Error", so later
     * steps never run.
     */
    class Async_get_counts extends AsyncTask<String,String,String> {
        private ProgressDialog progressDialog;

        public Async_get_counts(View_Stats c) {
            // The dialog can't be closed by a touch outside or by back, so it stays up until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(c);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... params) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, a little above plain
            // background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // count_type picks which count the shared call fetches. onPostExecute later reads the
            // results from glbObj fields such as raith_count.
            sfreg.glbObj.count_type = "raith"; // for flexibility we set different counts types in a class object.
            try {
                // An IOException is only printed; the step then succeeds or fails by the
                // error_code it left.
                sfreg.get_counts_to_view_stats();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Handle errors here
            if( sfreg.log.error_code == 101)
            {
                // toastBox and toastMsg are left in sfreg.log for handleError, which onPostExecute
                // calls with this activity.
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code == 2) { // 2 -> No data found
                sfreg.log.toastBox = true;
                // For example, error_code 2 gives the message "No Data Found:2".
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            //**************************
            // Get CROP count
            sfreg.glbObj.count_type = "crop"; // for flexibility we set different counts types in a class object.
            // Any nonzero code has already returned, so error_code is still 0 when this call
            // starts.
            try {
                sfreg.get_counts_to_view_stats();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Handle errors here
            if( sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code == 2) { // 2 -> No data found
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }


            //**************************
            // Get LAND count
            sfreg.glbObj.count_type = "land"; // for flexibility we set different counts types in a class object.
            // Same pattern as the calls before it; the count_type string is the only thing that
            // changes.
            try {
                sfreg.get_counts_to_view_stats();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Handle errors here
            if( sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code == 2) { // 2 -> No data found
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            //**************************
            // Get PERMIT count
            sfreg.glbObj.count_type = "permit"; // for flexibility we set different counts types in a class object.
            // If this step fails, the expected yield and both crushing counts are never fetched.
            try {
                sfreg.get_counts_to_view_stats();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Handle errors here
            if( sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code == 2) { // 2 -> No data found
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            //**************************
            // Get EXPECTED YIELD count
            sfreg.glbObj.count_type = "expected yield"; // for flexibility we set different counts types in a class object.
            // The count_type string contains a space and is passed as it stands; the result shows
            // in setexpyield from yield_count.
            try {
                sfreg.get_counts_to_view_stats();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Handle errors here
            if( sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code == 2) { // 2 -> No data found
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            //**************************
            // Get TOTAL CRUSHING count //
            sfreg.glbObj.count_type = "totalcrushing"; // for flexibility we set different counts types in a class object.
            // Its result is written to setcrushcane from crush_count.
            try {
                sfreg.get_counts_to_view_stats();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Handle errors here
            if( sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code == 2) { // 2 -> No data found
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            //**************************
            // Get TDY CRUSHING count //
            sfreg.glbObj.count_type = "tdaycrushing"; // for flexibility we set different counts types in a class object.
            // Only this last step calls set_shift_id, and it comes after count_type is set and
            // before the fetch.
            sfreg.set_shift_id();
            try {
                sfreg.get_counts_to_view_stats();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Handle errors here
            if( sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code == 2) { // 2 -> No data found
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            // Reached only when all seven calls leave error_code at 0.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            //Close the ProgressDialog
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            sfreg.log.async_on = false;
            // doInBackground returns only "Error" or "Success", so exactly one of the two branches
            // runs.
            if (result.equalsIgnoreCase("Error"))
            {
                // Gets the toast fields that doInBackground set on the worker thread.
                sfreg.error.handleError(View_Stats.this);
            }
            if(result.equalsIgnoreCase("Success"))
            {
                // These run on the UI thread, after every fetch has finished.
                setraith.setText(sfreg.glbObj.raith_count);
                setcrop.setText(sfreg.glbObj.crop_count);
                setland.setText(sfreg.glbObj.land_count);
                setpermit.setText(sfreg.glbObj.permit_count);
                setexpyield.setText(sfreg.glbObj.yield_count);
                setcrushcane.setText(sfreg.glbObj.crush_count);
                tdycrushcane.setText(sfreg.glbObj.tdycrush_count);
            }
        }
        @Override
        protected void onPreExecute() {
            //show progress dialog while doing background work
            String mMessage = "Please wait , Fetching Data...";
            // A nonempty busyMsg from sfreg.log replaces the default message.
            if (!sfreg.log.busyMsg.isEmpty()) mMessage = sfreg.log.busyMsg;
            if(progressDialog!=null){
                progressDialog.setMessage(mMessage);
                progressDialog.show();
            }
        }
    }
}
