/*
 * Looks up a sugar factory by the id the user types and points the app at that factory's server
 * address. The click handler stores the trimmed id in the shared glbObj and starts
 * AsyncGetIPbyInstid. That task queries the factory table and compares the returned address with
 * the one saved under the IP config key. Either way it saves the config and restarts the process
 * through restart1, which relaunches SplashScreen, so the new address is read on the next start.
 * Failures and unknown users come back as result strings that onPostExecute turns into toasts or
 * the shared error handler.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import jalranix.SugarFactoryLib;

public class Inst_Id extends AppCompatActivity {
    public String instid;

    Button btn;
    EditText ed;


    /**
     * Library object shared with SplashScreen, captured when the class loads; its glbObj and log
     * fields carry the id, query text, error code and config between this screen and the
     * background task.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inst__id);

        btn=(Button)findViewById(R.id.submit);
        ed=(EditText)findViewById(R.id.instedt);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The id goes into shared glbObj rather than a local because doInBackground reads
                // it back from there.
                sfreg.glbObj.instid_for_det=ed.getText().toString().trim();
                if (sfreg.glbObj.instid_for_det.length()==0) {
                    Toast.makeText(Inst_Id.this,"Please enter SugarFactory Id",Toast.LENGTH_LONG).show();
                    return;
                }
                instid=sfreg.glbObj.instid_for_det;

                // Cleared before the task starts so an error code left by an earlier request is
                // not mistaken for this one's result.
                sfreg.log.error_code = 0;
                new AsyncGetIPbyInstid().execute("");

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Raised before leaving so the shared connection-handling flag is set when New_Login_Page
        // takes over; the other screens here lower it again in onCreate.
        sfreg.log.dont_disconnect = true;
        Intent i = new Intent(Inst_Id.this, New_Login_Page.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(i);


    }

    // Schedules the splash screen to relaunch after the given delay, then ends the process
    public void restart1(int delay)
    {
        // NEW_TASK plus CLEAR_TASK makes the relaunched SplashScreen start a fresh task with no
        // old screens under it.
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;

        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; the alarm must be registered
        // before the exit below, since nothing after System.exit runs.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);

        System.exit(2);
    }

    /**
     * onPreExecute shows a busy dialog, doInBackground returns one of the tokens Error, LEAVE, No
     * Data Found: or RESTART, and onPostExecute maps each token to its reaction; the empty return
     * after restart1 is never seen because the process has already exited.
     */
    class AsyncGetIPbyInstid extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            instid=sfreg.glbObj.instid_for_det;

            sfreg.log.error_code = 0;

            // Set true here and read in onPostExecute, which restarts only while it is still true.
            sfreg.glbObj.restart=true;

            // Single quotes in the id are doubled so the value stays inside the quoted literal,
            // e.g. O'K becomes O''K.
            sfreg.glbObj.tlvStr = "select factoryname,ip1 from trueguide.tsugarfactorytbl where sid='" + instid.replace("'", "''") + "'";
            sfreg.glbObj.tlvStr2 = sfreg.glbObj.tlvStr;
            sfreg.get_generic_ex("");

            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection..." + sfreg.log.error_code;
                return "Error";
            }

            // This check runs before the error_code 2 test, so an ip1 of None or NA yields LEAVE
            // even when the lookup also reported no data.
            if (sfreg.glbObj.ip1.equalsIgnoreCase("None")||sfreg.glbObj.ip1.equalsIgnoreCase("NA")) {
                return "LEAVE";
            }

            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:";
                return "No Data Found:";
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            sfreg.glbObj.factoryname_lst = sfreg.get_list("1");
            sfreg.glbObj.ip1_lst = sfreg.get_list("2");

            // Only the first row's address is used; index 2 of get_list pairs with ip1 in the
            // select order.
            String r_ip = sfreg.glbObj.ip1_lst.get(0).toString();

            // A missing or empty stored address becomes NA, so the comparison below always has a
            // non-empty value on the stored side.
            String crr_ip = sfreg.log.configMap.get("IP");
            if (crr_ip == null || crr_ip.isEmpty())
                crr_ip = "NA";


            // Login number and confirmed password are written into the config map here and
            // persisted by save_config on both paths below.
            sfreg.log.configMap.put("U", sfreg.glbObj.mobno);
            sfreg.log.configMap.put("P", sfreg.glbObj.cnfrmpass);


            System.out.println("r_ip New IP=" + r_ip);

            // Same address (compared trimmed, ignoring case) or a returned NA means no switch:
            // config is saved and RESTART is returned. If stored is A and returned is B, the code
            // falls through, stores B under IP and restarts at once.
            if (crr_ip == null || r_ip == null || crr_ip.isEmpty() || r_ip.isEmpty() || ((crr_ip.trim().equalsIgnoreCase(r_ip.trim())) || r_ip.equalsIgnoreCase("NA"))) {
                sfreg.log.save_config();
                return "RESTART";
            }


            sfreg.log.configMap.put("IP", r_ip);
            sfreg.log.save_config();
            // Restarts from the background thread; System.exit ends the process, so the return
            // below is never delivered.
            restart1(0);
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("No Data Found:")) {
                Toast.makeText(Inst_Id.this,"Please enter Sugarfactory mentioned in sms", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Inst_Id.this);
            } else if (result.equalsIgnoreCase("LEAVE")) {
                Toast.makeText(Inst_Id.this,"Sorry U r not the user of this Sugar Factory", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("RESTART")) {
                if (sfreg.glbObj.restart) {
                    Toast.makeText(Inst_Id.this,"Switching to Sugar Factory IP, Please wait while app restarts!!!!", Toast.LENGTH_LONG).show();
                    try {
                        // Blocks the main thread for one second between showing the toast and
                        // exiting.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    restart1(0);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            String busyMsg="";

            // A busy message already set in the shared log takes priority over the default text.
            if (!sfreg.log.busyMsg.isEmpty())
                busyMsg = sfreg.log.busyMsg;
            else
                busyMsg = "Please wait , fetching ip...";
            progressDialog = ProgressDialog.show(Inst_Id.this, busyMsg, "loading.. ");
        }
    }
}
