/*
 * A login screen that checks the typed credentials against the server through the shared
 * SugarFactoryLib in sfreg and, on success, starts SplashScreen again on a cleared task. onCreate
 * wires the button and, when auto-login is on, fills in the saved mobile number and password and
 * clicks the button itself. The click starts AsyncTaskRunner, which runs LoginCall off the main
 * thread and passes its result string to AfterDoInBackground on the UI thread. Every failure
 * leaves its message in sfreg.log.toastMsg for sfreg.error.handleError to show.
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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class New_login extends AppCompatActivity {

    /**
     * Copied from SplashScreen when this class is initialized, so it is null if SplashScreen has
     * not set its field by then.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    EditText usredt1;
    EditText pwdedt2;
    Button lognbtn;
    ProgressDialog progressDialog;

    boolean isLogin;


    int backpress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);


        // restart1 ends the process, so the code below runs only when sfreg is set.
        if ((sfreg == null)) {
            restart1(0);
        }

        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_new_login);


        lognbtn = findViewById(R.id.loginbtn);
        usredt1=findViewById(R.id.useredt);
        pwdedt2=findViewById(R.id.passwordedt);

        lognbtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                System.out.println("hhhhhhhhhhhhhhh");
                // async_on stays true until onPostExecute clears it; error_code is reset so a
                // stale code cannot steer LoginCall.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new New_login.AsyncTaskRunner().execute();
            }
        });

        System.out.println("mylogin =alex");
        isLogin = sfreg.isAutoLogin();

        if (isLogin == true)
        {
            // Auto-login reads the credentials from sfreg.log, then clicks the button exactly as a
            // user tap would.
            usredt1.setText(sfreg.log.MobileNumber);
            pwdedt2.setText(sfreg.log.Password);
            lognbtn.performClick();


        }

    }

    /**
     * Runs on the AsyncTask background thread. It returns "Error" with a message in
     * sfreg.log.toastMsg, "Otp" when the account still needs registering, or "ProfileList" on
     * success.
     */
    public String LoginCall() throws IOException
    {
        // The checks run in order: both fields empty, then the user name, then the password, then
        // a user name shorter than 4 characters.
        if (usredt1.getText().toString().isEmpty() && pwdedt2.getText().toString().isEmpty())
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Please Enter The Feilds";

            return "Error";
        }

        if (usredt1.getText().toString().isEmpty())
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Please Enter User Name...";

            return "Error";
        }

        if (pwdedt2.getText().toString().isEmpty())
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Please Enter Password...";

            return "Error";
        }



        //For User name count
        if (usredt1.getText().toString().length() < 4)
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Minimum 4 Character allowed for password";

            return "Error";
        }



        // The trimmed credentials are stored in loginobj and the mobile number is also copied into
        // tutil, both through its setter and directly, before the server lookup runs.
        sfreg.loginobj.mobno = usredt1.getText().toString().trim();
        sfreg.loginobj.cnfrmpass = pwdedt2.getText().toString().trim();
        sfreg.loginobj.tutil.SetMobileNumber(sfreg.loginobj.mobno);
        Log.d("mobile", sfreg.loginobj.mobno);
        sfreg.loginobj.tutil.MobileNumber = sfreg.loginobj.mobno;
        System.out.println("mobno"+sfreg.loginobj.mobno);
        System.out.println("My existing version===============" + sfreg.log.version);

        sfreg.handleLogin_select_user_id_sugar_factory();

        // Server codes map to messages: 101 is a network failure, 2 means not registered, and any
        // other nonzero code is a generic error.
        if(sfreg.log.error_code == 101)
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Unable To Reach Server Please Check Internet Connection!!!!!!";
            return "Error";
        }
        else if (sfreg.log.error_code == 2)
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Please register before login";
            return "Error";
        }
        else if(sfreg.log.error_code != 0)
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Something Went Wrong";
            return "Error";
        }

        System.out.println("My Version Action========"+ sfreg.log.action);
        System.out.println("My version Link========"+ sfreg.log.link);
        System.out.println("My Async Ids========="+ sfreg.log.asyncids);
        System.out.println("Payement========="+ sfreg.log.paystat);
        System.out.println("Payment date========="+ sfreg.log.paydate);
        System.out.println("My dissallowed tlv types=========="+ sfreg.log.diss_allowd_tlv_types);

        try {
            // An IOException here is swallowed, so only error_code decides whether this step
            // failed.
            sfreg.get_password_sugarfactory();
        } catch (IOException e) {

        }
        if(sfreg.log.error_code != 0)
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Something Went Wrong";
            return "Error";
        }

        // An exact, case-sensitive match between loginobj.rcv_passwd and the trimmed typed
        // password.
        if(sfreg.loginobj.rcv_passwd.equals(sfreg.loginobj.cnfrmpass)==false)
        {
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Incorrect Password";
            return "Error";

        }
        else{
                // Example: sugar_fac_userid "12" with otp_status "0" gives "Otp", while otp_status
                // "1" gives "ProfileList". A non-numeric value makes parseInt throw
                // NumberFormatException.
                boolean ifsidpres = Integer.parseInt(sfreg.glbObj.sugar_fac_userid) > 0 ;
                boolean ifotpres = Integer.parseInt(sfreg.glbObj.otp_status) ==0 ;
                if(ifsidpres & ifotpres)
                    return "Otp";
                else
                    return "ProfileList";
        }
    }




    /**
     * Called on the UI thread by onPostExecute; an empty result matches no branch and does
     * nothing.
     */
    public void AfterDoInBackground(String result)
    {
        System.out.println(" Result in post exeute-->" + result);
        if (result.equalsIgnoreCase("Error")) {
            sfreg.error.handleError(this);
        }
        else if (result.equalsIgnoreCase("Otp")) {
            ErrorAlertBoxOpen();
        }
        else if (result.equalsIgnoreCase("ProfileList")) {
            // A successful login starts SplashScreen again on a cleared task.
            Intent intent = new Intent(this, SplashScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


    }

    /**
     * Shows a dialog that cannot be cancelled; its only button closes every activity in the task
     * (API 16 and up) and then ends the process with status 0.
     */
    public void ErrorAlertBoxOpen()//For Alert Sow Intilaziation
    {
        backpress = 2;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Message");
        builder.setMessage("You Are Not Yet Regisered")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finishAffinity();
                        }
                        System.exit(0);
                    }

                });
        //Creating dialog box
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Sets dont_disconnect when sfreg exists, then schedules SplashScreen delay milliseconds ahead
     * through AlarmManager and exits with status 2.
     */
    public void restart1(int delay) {

        if (sfreg != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pIntent);
        System.exit(2);
    }




    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including after a successful login starts SplashScreen.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume()
    {

        super.onResume();


    }

    /**
     * Shows a progress dialog, runs LoginCall on a worker thread, then dismisses the dialog and
     * routes the result on the UI thread.
     */
    class AsyncTaskRunner extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("In async");
            String resp="";
            try {
                // On an IOException, resp stays "", which AfterDoInBackground ignores.
                resp = LoginCall();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return resp;

        }


        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            sfreg.log.async_on = false;

            AfterDoInBackground(result);

        }

        @Override
        protected void onPreExecute() {
            String bg_msg = "";
            // A non-empty busyMsg in sfreg.log replaces the default title.
            if (!sfreg.log.busyMsg.isEmpty()){
                bg_msg =  sfreg.log.busyMsg;
            }
            else{
                bg_msg =   "Please wait , getting login details...";
            }

            progressDialog = ProgressDialog.show(New_login.this, bg_msg, "loading.. ");

        }


    }



}
