/*
 * An Android login screen that checks the typed user name and password, looks them up on the
 * server through the shared SugarFactoryLib in sfreg, and then opens the welcome screen, opens the
 * registration screen or restarts the app. onCreate wires the widgets and starts a background
 * thread that keeps asking for a fixed set of runtime permissions. When auto-login is on, it also
 * fills in the fields and clicks the login button itself. A click starts AsyncTaskRunner, which
 * runs LoginCall off the main thread and passes its result string to AfterDoInBackground on the UI
 * thread. The steps share state through sfreg's log and glbObj fields, such as error_code,
 * toastMsg, genMap and the stored credentials.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalranix.SugarFactoryLib;

public class New_Login_Page extends AppCompatActivity {


    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    boolean isLogin;
    ProgressDialog progressDialog;
    int backpress;
    EditText usredt1;
    EditText pwdedt2;
    Button lloginbutton;
    CheckBox chk;
    int interval = 0;
    int login = 0;

    /**
     * Only the keys are read; each one is a permission name that the polling thread checks every
     * round.
     */
    Map<String, Boolean>  perm = new HashMap<String,Boolean>();
    /**
     * Shared by every polling round and cleared at the start of each one, so it holds only the
     * permissions still missing in the current round.
     */
    List<String> listPermissionsNeeded = new ArrayList<>();

    /**
     * Copied from SplashScreen when this class is initialized, so it is null if SplashScreen has
     * not set its field by then.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // restart1 ends the process with System.exit, so the lines below run only when sfreg is
        // set.
        if ((sfreg == null))
        {
            restart1(0);
        }

        // Cleared on entry and set to true again in AfterDoInBackground just before the welcome
        // screen starts.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_new__login__page);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        lloginbutton = findViewById(R.id.loginbutton);
        usredt1=findViewById(R.id.useredt);
        pwdedt2=findViewById(R.id.passwordedt);
        // Both fields turn typed letters into upper case; LoginCall lowercases the password before
        // it builds the query.
        usredt1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        pwdedt2.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        chk = findViewById(R.id.logincheckBox);

        // Starts unchecked so the password is masked; the listener set below handles later
        // toggles.
        chk.setChecked(false);

        perm.put("android.permission.ACCESS_NETWORK_STATE", true);
        perm.put("android.permission.INTERNET", true);
        perm.put("android.permission.VIBRATE", true);
        perm.put("android.permission.WRITE_EXTERNAL_STORAGE", true);
        perm.put("android.permission.ACCESS_FINE_LOCATION", true);
        // A repeated put replaces the existing entry, so the map ends with five distinct keys and
        // perm.size() is 5.
        perm.put("android.permission.VIBRATE",true);

        // The rounds wait on a thread of their own, so the main thread stays free to show the
        // permission dialog and take its answer.
        new Thread(new Runnable() { @Override public void run() {
        // obt counts the permissions granted in the current round; the loop stops once all are
        // granted or after 10 rounds.
        int obt=0;
        // Up to 10 rounds of requesting any permissions not yet granted
        int permit=10;
        while((obt < perm.size()) && (permit > 0))
        {
            System.out.println("obt=" + obt + " SZ=" + perm.size());
            listPermissionsNeeded.clear();

            // Reset every round so that obt reflects only this pass over the map.
            obt=0;
            permit--;

            for (Map.Entry<String ,Boolean> entry : perm.entrySet())
            {

                String asked=entry.getKey();
                int msg1 = ContextCompat.checkSelfPermission(New_Login_Page.this, asked);

                if (msg1 != PackageManager.PERMISSION_GRANTED)
                {
                    listPermissionsNeeded.add(asked );
                    System.out.println("Asked=" + asked + " Not Granted ");
                }
                else
                {
                    System.out.println("Asked=" + asked + " Granted ");
                }

                // This sits inside the per-entry loop, so one round can send several requests,
                // each with the missing names gathered so far.
                if (!listPermissionsNeeded.isEmpty())
                {
                    ActivityCompat.requestPermissions(New_Login_Page.this,
                            listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                            REQUEST_ID_MULTIPLE_PERMISSIONS);
                }


                // requestPermissions returns without waiting for the user, so a new grant usually
                // shows up only in a later round.
                int msg = ContextCompat.checkSelfPermission(New_Login_Page.this, asked);

                if (msg == PackageManager.PERMISSION_GRANTED)
                {
                    obt++;
                }

                System.out.println("obt=" + obt + " Asked=" + asked + " Msg=" + msg + " G=" + PackageManager.PERMISSION_GRANTED);
            }

            try
            {
                // The one-second pause gives the user time to answer the dialog, so ten rounds
                // give about ten seconds in all.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

        }


        // Toast and restart1 must run on the UI thread; restart1(1000) schedules SplashScreen one
        // second ahead and exits.
        if (obt < perm.size()) runOnUiThread(new Runnable() { @Override public void run() {
            Toast.makeText(New_Login_Page.this, "All Permissions NOt Recieved Start App Again", Toast.LENGTH_SHORT).show();
            restart1(1000);
        } });
        } }).start();



        // Checked shows the password as plain text and unchecked masks it; while the password is
        // empty, the box is forced back to unchecked.
        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton compoundButton, boolean ischecked) {
                String passwordView=  pwdedt2.getText().toString();
                if(passwordView.isEmpty() || passwordView.length()==0)
                {
                    Toast.makeText(New_Login_Page.this,"Please Enter the Password First...",Toast.LENGTH_SHORT).show();
                    chk.setChecked(false);
                }
                else
                {
                    if (ischecked) {

                        pwdedt2.setTransformationMethod(null);
                    } else {

                        pwdedt2.setTransformationMethod(new PasswordTransformationMethod());
                    }

                }

            }
        });

        lloginbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("Login Clicked");
                // async_on stays true until onPostExecute clears it; error_code is reset so a code
                // left over from an earlier attempt cannot steer LoginCall.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new AsyncTaskRunner().execute();
            }
        });


        isLogin = sfreg.isAutoLogin();
        System.out.println("Auto login check->" + isLogin);

        if (isLogin == true)
        {
            // Refills the fields from the credentials that an earlier LoginCall stored in glbObj,
            // clicks the checkbox so it becomes checked, then clicks the button to start the login
            // task as a tap would.
            usredt1.setText(sfreg.glbObj.mobno);
            pwdedt2.setText(sfreg.glbObj.cnfrmpass);
            chk.performClick();
            lloginbutton.performClick();
        }


    }//oncreate



    /**
     * Runs on the AsyncTask background thread and reports through its return value. It returns
     * "Error" with the reason left in sfreg.log fields, "" after it has already opened the
     * registration screen or restarted, and "ProfileList" when the lookup succeeds.
     */
    public String LoginCall() throws IOException
    {

        // The checks run in order, so the first failing one sets the message: both fields empty,
        // then the user name, then the password, then a user name under 4 characters ("AB12"
        // passes, "AB1" fails).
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



        // The trimmed values stored here are the ones auto-login refills later and the ones placed
        // in the query below.
        sfreg.glbObj.mobno = usredt1.getText().toString().trim();
        sfreg.glbObj.cnfrmpass = pwdedt2.getText().toString().trim();

        System.out.println("My existing version===============" + sfreg.log.version);
        String r_ip="";
        String ip="";

        // Single quotes are doubled in both values and the password is lowercased; after
        // get_generic_ex, the eight selected columns are read from genMap under keys "1" to "8" in
        // select order.
        sfreg.glbObj.tlvStr2="select tsfadmintbl.sid,sfadminid,tsfadmintbl.status,tsfadmintbl.usrid,tsfadmintbl.level,tsfadmintbl.advid,factoryname,ip1 From trueguide.tsfadmintbl,trueguide.tusertbl," +
                "trueguide.tsugarfactorytbl where tsugarfactorytbl.sid=tsfadmintbl.sid and  tusertbl.usrid=tsfadmintbl.usrid and mobno='"+sfreg.glbObj.mobno.replace("'", "''")+"' and "+
                "password='"+sfreg.glbObj.cnfrmpass.toLowerCase().replace("'", "''")+"'";


        sfreg.get_generic_ex("");



        // Code 101 deletes the saved config and fails. Code 2 opens Inst_Id on a cleared task and
        // returns "", so AfterDoInBackground does nothing. Any other nonzero code fails.
        if(sfreg.log.error_code == 101)
        {
            sfreg.log.deleteConfig();
            return "Error";
        }

        else if (sfreg.log.error_code == 2)
        {
            Intent intent = new Intent(this, Inst_Id.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return "";
        }
        else if(sfreg.log.error_code != 0)
        {
            return "Error";
        }

        List<String> sid_lst = sfreg.glbObj.genMap.get("1");
        List<String> sfadminid_lst = sfreg.glbObj.genMap.get("2");
        List<String> status_lst = sfreg.glbObj.genMap.get("3");
        List<String> usrid_lst = sfreg.glbObj.genMap.get("4");
        List<String> level_lst = sfreg.glbObj.genMap.get("5");
        List<String> advid_lst = sfreg.glbObj.genMap.get("6");
        List<String> factoryname_lst = sfreg.glbObj.genMap.get("7");
        List<String> ip1_lst = sfreg.glbObj.genMap.get("8");



        // Only the first row of each column list is used.
        sfreg.glbObj.sid_curr = sid_lst.get(0).toString();
        sfreg.glbObj.sfadminid = sfadminid_lst.get(0).toString();
        sfreg.glbObj.status = status_lst.get(0).toString();
        sfreg.glbObj.usr_id = usrid_lst.get(0).toString();
        sfreg.glbObj.sugar_fac_userid = sfreg.glbObj.usr_id;
        sfreg.glbObj.privilage_level_type=level_lst.get(0).toString();
        sfreg.glbObj.factoryname_cur = factoryname_lst.get(0).toString();
        ip = ip1_lst.get(0).toString();



        // A missing or empty saved IP becomes "NA", so the comparison below always has a value.
        String localip = sfreg.log.configMap.get("IP");
        if(localip==null || localip.isEmpty())
            localip="NA";


        // The credentials go into the config under U and P; save_config writes them in both
        // branches below.
        sfreg.log.configMap.put("U",sfreg.glbObj.mobno);
        sfreg.log.configMap.put("P",sfreg.glbObj.cnfrmpass);


        r_ip = ip;
        System.out.println("r_ip New IP=" + r_ip);

        // Server IP changed: store it and restart the app
        if((localip!=null) && (r_ip!=null) && !localip.isEmpty() && !r_ip.isEmpty() && !localip.trim().equalsIgnoreCase(r_ip.trim()) && !r_ip.equalsIgnoreCase("NA"))
        {
            sfreg.log.configMap.put("IP",r_ip);
            sfreg.log.save_config();
            restart1(0);
            return "";
        }
        else
            sfreg.log.save_config();


        // Second query, keyed on the factory's sid, that fetches its polling interval.
        sfreg.glbObj.tlvStr2="select interval from trueguide.interval where sid='"+sfreg.glbObj.sid_curr+"'";


        sfreg.get_generic_ex("");


        // A failure here does not fail the login: "ProfileList" is still returned and
        // glbObj.interval keeps its earlier value.
        if(sfreg.log.error_code == 0)
        {
            List<String> in = sfreg.glbObj.genMap.get("1");
            sfreg.glbObj.interval = in.get(0).toString();
        }

        return "ProfileList";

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
        } else if (result.equalsIgnoreCase("REG_FAIL")) {

            Intent intent = new Intent(this, Inst_Id.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if (result.equalsIgnoreCase("Otp")) {
            ErrorAlertBoxOpen();
        }
        else if (result.equalsIgnoreCase("ProfileList"))
        {

            System.out.println("Starting Services==");

            // MyService starts only when LoginCall found an interval value.
            if (!sfreg.glbObj.interval.isEmpty()) {
                Intent intent1 = new Intent(this, MyService.class);
                startService(intent1);
            }

            sfreg.log.dont_disconnect = true;
            Intent intent = new Intent(this, Wel_Come.class);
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
     * Schedules SplashScreen on a cleared task delay milliseconds from now through AlarmManager,
     * then kills the process, so the app comes back as a fresh process. For example, delay 1000
     * relaunches about one second later.
     */
    public void restart1(int delay) {
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pIntent);


        System.exit(2);
    }

    /**
     * Shows a progress dialog, runs LoginCall on a worker thread, then dismisses the dialog and
     * routes the result on the UI thread.
     */
    class AsyncTaskRunner extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            // Background priority plus MORE_FAVORABLE puts the worker slightly above plain
            // background priority.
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
            if (!sfreg.log.busyMsg.isEmpty()){
                bg_msg =  sfreg.log.busyMsg;
            }
            else{
                bg_msg =   "Please wait , getting login details...";
            }

            // Shown before doInBackground starts and dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(New_Login_Page.this, bg_msg, "loading.. ");

        }


    }


    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including when a successful login moves on to another screen.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume()
    {

        super.onResume();


    }

    /**
     * Polls one permission every 100 ms and asks again each time it is missing, giving up after
     * 200 tries (about 20 seconds). If the permission is still not granted, it ends the process
     * with status 1. It blocks the thread that calls it.
     */
    private boolean checkAndRequestPermissions(String asked)
    {

        ContextCompat.checkSelfPermission(New_Login_Page.this, asked);
        int permit=0;
        int msg;

        do
        {

            msg= ContextCompat.checkSelfPermission(New_Login_Page.this, asked);

            List<String> listPermissionsNeeded1 = new ArrayList<>();

            if (msg != PackageManager.PERMISSION_GRANTED)
            {
                listPermissionsNeeded1.add(asked);
            }


            if (!listPermissionsNeeded1.isEmpty())
            {
                ActivityCompat.requestPermissions(New_Login_Page.this,
                        listPermissionsNeeded1.toArray(new String[listPermissionsNeeded1.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }

        try
        {
            Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

            permit++;
            if(permit==200)
            {
                break;
            }
        }while (msg!=PackageManager.PERMISSION_GRANTED);


            if(ContextCompat.checkSelfPermission(New_Login_Page.this, asked)==PackageManager.PERMISSION_GRANTED)
            {
                return true;
            }
            else
            {
                System.out.println("We are bailing out as permission not granted ");
                System.exit(1);
                return false;
            }

    }



    /**
     * Granted entries are skipped. For each denied one, it shows an explanation dialog when the
     * system says a rationale should be shown, and a settings toast otherwise. The polling thread
     * notices grants on its own next check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {

            case REQUEST_ID_MULTIPLE_PERMISSIONS: {

                if (grantResults.length > 0) {

                    for (int f = 0; f < permissions.length; f++) {
                        String perm = permissions[f];
                        System.out.println("Permissions=" + permissions[f]);
                        if (grantResults[f] != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[f]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[f])) {
                                //Show an explanation to the user; Cancel exits the app
                                showDialogOK("SMS and Location Services Permission required for this app",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                switch (which) {
                                                    // OK only closes the dialog; Cancel ends the
                                                    // process.
                                                    case DialogInterface.BUTTON_POSITIVE:
                                                        break;
                                                    case DialogInterface.BUTTON_NEGATIVE:
                                                        System.exit(1);
                                                        break;
                                                }
                                            }
                                        });
                            } else {
                                Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        }
    } //End of Permission Check


    /**
     * One listener handles both buttons and tells them apart by the which argument.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }



}
