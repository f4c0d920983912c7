/*
 * Looks up a farmer by the code typed in, shows the name and contact, and copies the first match's
 * location, nominee and household fields into shared glbObj state for later screens. The load
 * button stores code_types "farmer" and the trimmed, uppercased code, then starts
 * Async_get_details_through_code. That task calls get_details_through_codes twice, with ids_only
 * true and then false, and checks error_code after each call. On success, entry 0 of each f*_lst
 * list is copied into the *_cur and related fields. The other button opens List_Lands, and back
 * returns to Wel_Come.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class List_Of_Lands extends AppCompatActivity {
    /**
     * Static, so it is seeded from SplashScreen.sfreg at class load; onCreate replaces it with the
     * login page's instance.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    // All XML elements are initialized here
    EditText raithedt;
    TextView setname,setcontact;
    Button loadbtn,loadlandbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sfreg = New_Login_Page.sfreg;
        // If application runs here after kill the application by system. It's hard to run every line on this page according to android designer.
        // So, need to check this condition for restart the application
        if (sfreg == null || New_Login_Page.sfreg == null) {
            // Restart application
            restart1(0);

        }
        // Cleared on entry; it is set back to true only just before this screen starts another
        // activity.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_list__of__lands);
        raithedt = (EditText) findViewById(R.id.raithedt);
        setname = (TextView) findViewById(R.id.setname);
        setcontact = (TextView) findViewById(R.id.setcontact);
        loadbtn = (Button) findViewById(R.id.loadbtn);
        loadlandbtn = (Button) findViewById(R.id.loadlandbtn);
        // Letters are uppercased as they are typed or pasted into the field.
        raithedt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        loadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sfreg.glbObj.code_types = "farmer";
                // Trimming here means a code of only spaces has length 0 and is rejected below
                // without any request.
                sfreg.glbObj.code = raithedt.getText().toString().trim().toUpperCase();
                if (sfreg.glbObj.code.length() == 0) {
                    Toast.makeText(List_Of_Lands.this, "Please Enter Raith Code First...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // async_on is set and error_code is reset before launch, so the task's checks do
                // not read a code from an earlier request.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new Async_get_details_through_code(List_Of_Lands.this).execute();
            }
        });
        loadlandbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity, as on every path that leaves this screen for another
                // one in the app.
                sfreg.log.dont_disconnect = true;
                Intent i = new Intent(List_Of_Lands.this, List_Lands.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
    }
    /**
     * Shows a blocking dialog, runs both lookup passes on a worker thread, then either calls
     * handleError or fills the farmer fields and the two text views.
     */
    class Async_get_details_through_code extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        public Async_get_details_through_code( List_Of_Lands activity) {
            // The dialog cannot be cancelled by touch or by the back key while the lookup runs.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected void onPreExecute() {
            String Messgae = "Please wait , fetching data...";
            if (!sfreg.log.busyMsg.isEmpty()) {
                Messgae = sfreg.log.busyMsg;
            }
            if (progressDialog != null) {
                progressDialog.setMessage(Messgae);
                progressDialog.show();
            }
        }
        @Override
        protected String doInBackground(String... strings) {
            // 10 + (-1) gives priority 9, one step more favourable than plain background work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // First check whether the given code exists on the server (ids_only = true)
            sfreg.glbObj.ids_only = true;
            try {
                sfreg.get_details_through_codes();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 101 maps to "No Internet Connection", 2 to "No Voters Found:", and any other
            // non-zero code to a generic message with the code. Any of these stops the task before
            // the second pass.
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            } else if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Voters Found:";
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // The second pass runs only when the first left error_code at 0; it fills the f*_lst
            // lists read in onPostExecute.
            sfreg.glbObj.ids_only = false;
            try {
                sfreg.get_details_through_codes();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            } else if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Voters Found:";
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // existuser is cleared only when both passes succeed.
            sfreg.glbObj.existuser=false;
            return "Success";
        }
        @Override
        protected void onPostExecute(String str) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            sfreg.log.async_on = false;

            if (str.equalsIgnoreCase("Error")) {
                // General Error Handling Here
                sfreg.error.handleError(List_Of_Lands.this);
            }
            if (str.equalsIgnoreCase("Success")) {
                // The load button always sets code_types to "farmer", so on success from this
                // screen both blocks run.
                if (sfreg.glbObj.code_types.equals("farmer")) {
                    // Entry 0 is used, so a successful lookup must leave fuserid_lst non-empty or
                    // get throws.
                    sfreg.glbObj.frmer_userid_cur=sfreg.glbObj.fuserid_lst.get(0).toString();
                }

                if (sfreg.glbObj.code_types.equals("farmer")) {
                    // link_usrid gets the same user id as frmer_userid_cur.
                    sfreg.glbObj.link_usrid=sfreg.glbObj.fuserid_lst.get(0).toString();
                    String txtName=sfreg.glbObj.ffulname_lst.get(0).toString();
                    String txtContact=sfreg.glbObj.fcontact_lst.get(0).toString();
                    // Fills the location ids, codes and names from entry 0 of each list; every
                    // list read here needs at least one entry.
                    sfreg.glbObj.bnk_taluk_id=sfreg.glbObj.ftaluk_lst.get(0).toString();
                    System.out.println("sfreg.glbObj.bnk_taluk_id=="+sfreg.glbObj.bnk_taluk_id);
                    sfreg.glbObj.bnk_city_id=sfreg.glbObj.fvillage_lst.get(0).toString();
                    sfreg.glbObj.taluka_code_cur=sfreg.glbObj.ftalukcode_lst.get(0).toString();
                    sfreg.glbObj.city_code_cur=sfreg.glbObj.fcitycode_lst.get(0).toString();

                    sfreg.glbObj.bnkcntry_id=sfreg.glbObj.fcountry_lst.get(0).toString();
                    sfreg.glbObj.bnk_state_id=sfreg.glbObj.fstate_lst.get(0).toString();
                    sfreg.glbObj.bnk_dist_id=sfreg.glbObj.fdistrit_lst.get(0).toString();
                    sfreg.glbObj.division_code_cur=sfreg.glbObj.fdivcode_lst.get(0).toString();
                    sfreg.glbObj.subdivision_code_cur=sfreg.glbObj.fsubdivcode_lst.get(0).toString();
                    sfreg.glbObj.dist_code_cur=sfreg.glbObj.fdistcode_lst.get(0).toString();
                    sfreg.glbObj.division_cur=sfreg.glbObj.fdivi_lst.get(0).toString();
                    sfreg.glbObj.subdivision_cur=sfreg.glbObj.fsubdiv_lst.get(0).toString();

                    sfreg.glbObj.bnk_city_name=sfreg.glbObj.fcityname_lst.get(0).toString();
                    sfreg.glbObj.taluk_name_cur=sfreg.glbObj.ftalukname_lst.get(0).toString();
                    sfreg.glbObj.dist_name_cur=sfreg.glbObj.fdistname_lst.get(0).toString();
                    sfreg.glbObj.city_sdist_cur=sfreg.glbObj.fsdist_lst.get(0).toString();
                    sfreg.glbObj.city_tdist_cur=sfreg.glbObj.ftdist_lst.get(0).toString();

                    // The nominee and household counts are copied as strings, exactly as the lists
                    // hold them.
                    sfreg.glbObj.frmrs_nominee=sfreg.glbObj.fnominee_lst.get(0).toString();
                    sfreg.glbObj.nominee_relatnship=sfreg.glbObj.fnomirelat_lst.get(0).toString();
                    sfreg.glbObj.adults_male=sfreg.glbObj.fadultmale_lst.get(0).toString();
                    sfreg.glbObj.adults_female=sfreg.glbObj.fadultfemale_lst.get(0).toString();


                    // Only the name and contact are shown; the other values stay in glbObj for
                    // later screens.
                    setname.setText(txtName);
                    setcontact.setText(txtContact);
                }
            }
        }



    }

    /**
     * Sets dont_disconnect when the shared object exists, then ends the process with
     * System.exit(2) so the scheduled alarm can reopen the splash screen.
     */
    public void restart1(int delay) {
        if (sfreg != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent i = new Intent(this, SplashScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Schedule the splash screen to start after the process exits
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
        System.exit(2);

    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the pause caused by opening List_Lands from this screen.
        sfreg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; Wel_Come is then started in a cleared task,
        // so back always leads there.
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent i_mainmenu = new Intent(List_Of_Lands.this, Wel_Come.class);
        i_mainmenu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i_mainmenu);
    }

}
