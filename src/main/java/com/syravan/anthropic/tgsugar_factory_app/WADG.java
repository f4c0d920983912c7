/*
 * Loads a value from sfreg into an editable text box and sends the edited text back. When the
 * screen opens, Async_get_WADJ calls get_fuelprice and, on success, puts glbObj.wadj into
 * edittext1. The button copies the box's text into glbObj.upwdj and runs Async_get_update_wadj,
 * which calls update_wadj. Both tasks raise async_on, start from error_code 0, and end by clearing
 * async_on and calling sfreg.error.handleError.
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
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class WADG extends AppCompatActivity  {
    /**
     * Static and shared; set from SplashScreen.sfreg when the class loads, then replaced in
     * onCreate by New_Login_Page.sfreg.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button update;
    EditText edittext1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wadg);

        sfreg = New_Login_Page.sfreg;
        // restart1 exits the process, so nothing after it runs with a null sfreg.
        if (sfreg == null) restart1(0);//if sfreg is null, restart


        update = (Button) findViewById(R.id.Button1);
        edittext1 = (EditText) findViewById(R.id.edittext1);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The text is read on the UI thread before the task starts; the worker only sees
                // the copy left in glbObj.upwdj.
                sfreg.glbObj.upwdj = edittext1.getText().toString();
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                // A new task runs on each click. Its modal dialog appears in onPreExecute, before
                // execute returns, and keeps the button from being pressed again until the task
                // ends.
                new Async_get_update_wadj(WADG.this).execute();
            }
        });

        sfreg.log.async_on = true;
        sfreg.log.error_code = 0;
        // The first load runs as soon as the screen is created, before any click.
        new Async_get_WADJ(WADG.this).execute();

    }
    /**
     * Schedules SplashScreen to start after delay milliseconds through AlarmManager, then ends the
     * process with exit code 2.
     */
    public void restart1(int delay)
    {
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(getApplicationContext(), SplashScreen.class);
        mStartActivity.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (android.app.AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time; with delay 0 the alarm fires as soon as it can, after
        // System.exit below has ended the process.
        mgr.set(android.app.AlarmManager.RTC, System.currentTimeMillis()+delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Raised before Wel_Come starts in a fresh task that clears this one.
        sfreg.log.dont_disconnect = true;
        Intent in=new Intent(WADG.this,Wel_Come.class);
        in.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);

    }


    /**
     * Loads the current value for the text box. On error, handleError gets the toast fields set
     * here; on success the box shows glbObj.wadj.
     */
    class Async_get_WADJ extends AsyncTask<String,String,String> {
        private ProgressDialog progressDialog;

        public Async_get_WADJ(WADG c) {
            progressDialog = new ProgressDialog(c);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... params) {
            // 10 + (-1) gives thread priority 9.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // The IOException is only printed; the outcome depends only on error_code.
                sfreg.get_fuelprice();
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
                // No error code is appended to this message.
                sfreg.log.toastMsg = "No data Found:";
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                // Any other nonzero code is appended, for example "Something went wrong:7".
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            //Close the ProgressDialog
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error"))
            {
                sfreg.error.handleError(WADG.this);
            }
            if(result.equalsIgnoreCase("Success"))
            {
                // Replaces whatever the user had typed with the loaded value.
                edittext1.setText(sfreg.glbObj.wadj);
            }
        }
        @Override
        protected void onPreExecute() {
            //show progress dialog while doing background work
            String mMessage = "Please wait , fetching data...";
            if (!sfreg.log.busyMsg.isEmpty()) mMessage = sfreg.log.busyMsg;
            if(progressDialog!=null){
                progressDialog.setMessage(mMessage);
                progressDialog.show();
            }
        }
    }

    /**
     * Sends glbObj.upwdj through update_wadj. handleError is called on both outcomes, with
     * toastMsg set either to an error text or to the success text.
     */
    class Async_get_update_wadj extends AsyncTask<String,String,String> {
        private ProgressDialog progressDialog;

        public Async_get_update_wadj(WADG c) {
            progressDialog = new ProgressDialog(c);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // Uses the upwdj value that the click handler copied in before execute.
                sfreg.update_wadj();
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
                sfreg.log.toastMsg = "No data Found:";
                return "Error";
            }
            else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // The toast fields are set on success too, so handleError below has a message to work
            // with after an update.
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Updated Sucessfully";
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            //Close the ProgressDialog
            if(progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error"))
            {
                sfreg.error.handleError(WADG.this);
            }
            if(result.equalsIgnoreCase("Success"))
            {
                // The success path also goes through handleError, which gets the "Updated
                // Sucessfully" toast set in doInBackground.
                sfreg.error.handleError(WADG.this);
            }
        }
        @Override
        protected void onPreExecute() {
            //show progress dialog while doing background work
            String mMessage = "Please wait , fetching data...";
            // A nonempty busyMsg replaces the default text of the dialog.
            if (!sfreg.log.busyMsg.isEmpty()) mMessage = sfreg.log.busyMsg;
            if(progressDialog!=null){
                progressDialog.setMessage(mMessage);
                progressDialog.show();
            }
        }
    }
}
