/*
 * Lets a user enter a land record (survey number, land type, total area and city code), checks it
 * on the UI thread, and hands it to a background task that asks SugarFactoryLib to store it, then
 * opens the land list on success. All input and results pass through the shared sfreg object:
 * fields of sfreg.glbObj carry the values, and sfreg.log carries error codes, toast text and the
 * flags async_on and dont_disconnect that other screens also read. Each background task follows
 * the same order: show a progress dialog the user cannot dismiss, run one library call on a worker
 * thread, turn sfreg.log.error_code into "Success" or "Error", then dismiss the dialog and either
 * pass errors to sfreg.error.handleError or act on the result. Two more tasks look up a person's
 * details by code and load a saved land's values into the form.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class New_Create_Land extends AppCompatActivity {

    /**
     * Set from SplashScreen when the class loads, but onCreate replaces it with the instance held
     * by New_Login_Page, so the login page's value is the one every handler below uses.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    Button createbtn, loadbtn;
    TextView setname, setcontact;
    EditText surveyedt, villageedt, areaedt, landtypeedt, raithedt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the login page holds no library instance, the app restarts through the splash screen;
        // restart1 ends in System.exit, so the dereference below is never reached with a null
        // sfreg.
        sfreg = New_Login_Page.sfreg;
        if (sfreg == null) {
            restart1(0);
        }
        // Reset to false on entry; restart1, onBackPressed and a successful insert each set it
        // back to true just before leaving this screen.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_new__create__land);

        raithedt = (EditText)findViewById(R.id.raithedt);
        setname = (TextView)findViewById(R.id.setname);
        setcontact = (TextView)findViewById(R.id.setcontact);
        surveyedt = (EditText)findViewById(R.id.surveyedt);
        villageedt = (EditText)findViewById(R.id.villageedt);
        areaedt = (EditText)findViewById(R.id.areaedt);
        landtypeedt = (EditText)findViewById(R.id.landtypeedt);
        createbtn = (Button)findViewById(R.id.createbtn);

        createbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Survey number is optional: an empty entry is stored as "NA" instead of being
                // rejected.
                sfreg.glbObj.Surveynum = surveyedt.getText().toString().trim().toUpperCase();
                if(sfreg.glbObj.Surveynum.length() == 0) {
                    sfreg.glbObj.Surveynum = "NA";
                }
                // Input is upper-cased first, so "l" or "o" are accepted and stored as "L" or "O";
                // any other entry, including an empty one, shows a toast and ends the click before
                // area or city code are read.
                sfreg.glbObj.land_type = landtypeedt.getText().toString().trim().toUpperCase();
                if (sfreg.glbObj.land_type.equalsIgnoreCase("L")) {
                    sfreg.glbObj.land_type = "L";
                }
                else if (sfreg.glbObj.land_type.equalsIgnoreCase("O")) {
                    sfreg.glbObj.land_type = "O";
                }else{
                    if(sfreg.glbObj.land_type.length() == 0 || sfreg.glbObj.land_type != "L" || sfreg.glbObj.land_type != "O"){
                        Toast.makeText(New_Create_Land.this, "Invalid Entry... Insert only L or O....", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Total area is required but only checked for emptiness; any text, numeric or not,
                // is stored as typed in upper case.
                sfreg.glbObj.totalArea = areaedt.getText().toString().trim().toUpperCase();
                if(sfreg.glbObj.totalArea.length() == 0){
                    Toast.makeText(New_Create_Land.this, "Please insert Total Area...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same city_code_cur field is also written by the code lookup task from the
                // farmer record, so whichever runs last decides the value sent.
                sfreg.glbObj.city_code_cur = villageedt.getText().toString().trim().toUpperCase();
                if(sfreg.glbObj.city_code_cur.length() == 0){
                    Toast.makeText(New_Create_Land.this, "Please enter the city code", Toast.LENGTH_SHORT).show();
                    return;
                }
                // error_code is cleared before the task starts so a code left by an earlier
                // library call is not read as a failure of this insert.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                    new New_Create_Land.Async_insert_land_details(New_Create_Land.this).execute();
            }
        });
    }


    /**
     * Schedules SplashScreen to open in a new, cleared task after delay milliseconds, then ends
     * the process with exit status 2, so nothing after a call to this method runs.
     */
    public void restart1(int delay) {
        if (sfreg != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(New_Create_Land.this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // With AlarmManager.RTC, delay is in milliseconds from now. A delay of 0 makes the
        // alarm due at once, before the process exits.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    /**
     * Runs on every pause, including those caused by this screen's own navigation to another
     * activity.
     */
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Default back handling finishes this activity first; then List_Lands opens in a fresh,
     * cleared task, which differs from List_Of_Lands opened after a successful insert.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, List_Lands.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
    }

    /**
     * Looks up a person by code in two passes of get_details_through_codes, first with ids_only
     * true and then with it false, stopping at the first pass that leaves a non-zero error code.
     */
    class Async_get_details_through_code extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        public Async_get_details_through_code(New_Create_Land activity) {
            // The dialog ignores outside touches and back presses, so it stays up until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            // An empty busyMsg falls back to the default text; a non-empty one left in the library
            // replaces it.
            String msg = sfreg.log.busyMsg.isEmpty() ? "Please wait , fetching data..." : sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                this.progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // BACKGROUND is 10 and MORE_FAVORABLE is -1, so the worker runs at priority 9, one
            // step above plain background.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.glbObj.ids_only = true;
            try {
                // An IOException is only printed; the outcome is judged solely by error_code
                // afterwards.
                sfreg.get_details_through_codes();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Codes 101 and 2 get their own messages; any other non-zero code shows its number, so
            // code 7 gives "Something went wrong:7".
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Voters Found:";
                return "Error";
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // The second pass runs only when the first left error_code at 0, and fetches the full
            // record rather than just ids.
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
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Voters Found:";
                return "Error";
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // existuser is cleared only when both passes succeed.
            sfreg.glbObj.existuser = false;
            return "Success";
        }

        @Override
        protected void onPostExecute(String msg) {
            if (this.progressDialog != null) {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }
            // async_on is cleared on both outcomes, once the dialog is closed.
            sfreg.log.async_on = false;
            if (msg.equalsIgnoreCase("Error")) {
                // The handler gets this activity as context; the message was already placed in
                // toastMsg during doInBackground.
                sfreg.error.handleError(New_Create_Land.this);
            }
            if (msg.equalsIgnoreCase("Success")){
                // Each branch reads index 0 of the list matching code_types, so that list must
                // hold at least one entry after a successful lookup; the match uses equals, so
                // code_types must be lower case exactly as written.
                if (sfreg.glbObj.code_types.equals("farmer")) {
                    sfreg.glbObj.frmer_userid_cur = sfreg.glbObj.fuserid_lst.get(0).toString();
                }
                if (sfreg.glbObj.code_types.equals("employee")) {
                    sfreg.glbObj.frmer_userid_cur = sfreg.glbObj.emp_usrid_lst.get(0).toString();
                }
                if (sfreg.glbObj.code_types.equals("harvester")) {
                    sfreg.glbObj.frmer_userid_cur = sfreg.glbObj.har_usrid_lst.get(0).toString();
                }
                if (sfreg.glbObj.code_types.equals("transporter")) {
                    sfreg.glbObj.frmer_userid_cur = sfreg.glbObj.tusrid_lst.get(0).toString();
                }
                // For a farmer, index 0 of each farmer list fills the location, division, nominee
                // and household fields, and the name and contact labels show the match.
                if (sfreg.glbObj.code_types.equals("farmer")) {
                    sfreg.glbObj.link_usrid = sfreg.glbObj.fuserid_lst.get(0).toString();
                    String fullname = sfreg.glbObj.ffulname_lst.get(0).toString();
                    String mobile = sfreg.glbObj.fcontact_lst.get(0).toString();
                    sfreg.glbObj.bnk_taluk_id = sfreg.glbObj.ftaluk_lst.get(0).toString();
                    System.out.println("sfreg.glbObj.bnk_taluk_id=="+sfreg.glbObj.bnk_taluk_id);
                    sfreg.glbObj.bnk_city_id = sfreg.glbObj.fvillage_lst.get(0).toString();
                    sfreg.glbObj.taluka_code_cur = sfreg.glbObj.ftalukcode_lst.get(0).toString();
                    sfreg.glbObj.city_code_cur = sfreg.glbObj.fcitycode_lst.get(0).toString();
                    sfreg.glbObj.bnkcntry_id = sfreg.glbObj.fcountry_lst.get(0).toString();
                    sfreg.glbObj.bnk_state_id = sfreg.glbObj.fstate_lst.get(0).toString();
                    sfreg.glbObj.bnk_dist_id = sfreg.glbObj.fdistrit_lst.get(0).toString();
                    sfreg.glbObj.division_code_cur = sfreg.glbObj.fdivcode_lst.get(0).toString();
                    sfreg.glbObj.subdivision_code_cur = sfreg.glbObj.fsubdivcode_lst.get(0).toString();
                    sfreg.glbObj.dist_code_cur = sfreg.glbObj.fdistcode_lst.get(0).toString();
                    sfreg.glbObj.division_cur = sfreg.glbObj.fdivi_lst.get(0).toString();
                    sfreg.glbObj.subdivision_cur = sfreg.glbObj.fsubdiv_lst.get(0).toString();
                    sfreg.glbObj.bnk_city_name = sfreg.glbObj.fcityname_lst.get(0).toString();
                    sfreg.glbObj.taluk_name_cur = sfreg.glbObj.ftalukname_lst.get(0).toString();
                    sfreg.glbObj.dist_name_cur = sfreg.glbObj.fdistname_lst.get(0).toString();
                    sfreg.glbObj.city_sdist_cur = sfreg.glbObj.fsdist_lst.get(0).toString();
                    sfreg.glbObj.city_tdist_cur = sfreg.glbObj.ftdist_lst.get(0).toString();
                    sfreg.glbObj.frmrs_nominee = sfreg.glbObj.fnominee_lst.get(0).toString();
                    sfreg.glbObj.nominee_relatnship = sfreg.glbObj.fnomirelat_lst.get(0).toString();
                    sfreg.glbObj.adults_male = sfreg.glbObj.fadultmale_lst.get(0).toString();
                    sfreg.glbObj.adults_female = sfreg.glbObj.fadultfemale_lst.get(0).toString();
                    setname.setText(fullname);
                    setcontact.setText(mobile);
                }
            }
        }
    }

    /**
     * Stores the land through edit_farmer_land_details_new after the click handler has placed
     * survey number, land type, area and city code in sfreg.glbObj.
     */
    class Async_insert_land_details extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_insert_land_details(New_Create_Land activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            String msg = sfreg.log.busyMsg.isEmpty() ? "Please wait , Fetching Details..." : sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Cleared again on the worker thread, so only codes set by this call are checked
            // below.
            sfreg.log.error_code = 0;
            try {
                sfreg.edit_farmer_land_details_new();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 9 returns Error without setting a toast and resets error_code to 0 first, so
            // handleError sees a cleared code in this case.
            if (sfreg.log.error_code == 9) {
                sfreg.log.error_code = 0;
                return "Error";
            }
            // Code 101 keeps its number in the message, e.g. "No Internet Connection:101".
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // The success text is left in toastMsg with toastBox set, since this screen closes
            // right after.
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Land Created Sucessfully....";
            return "Success";
        }

        @Override
        protected void onPostExecute(String msg) {
            // The dialog is dismissed before handling either outcome so it does not outlive the
            // activity change below.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (msg.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Create_Land.this);
            }
            // On success List_Of_Lands opens in a cleared task, so back cannot return to this
            // form; dont_disconnect is set just before.
            if (msg.equalsIgnoreCase("Success")) {
                sfreg.log.dont_disconnect = true;
                Intent mStartActivity = new Intent(New_Create_Land.this, List_Of_Lands.class);
                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
            }
        }
    }

    /**
     * Fetches one saved land with get_lands_to_edit and, on success, copies survey number, area,
     * land type and city code from the *_cur fields into the edit boxes.
     */
    class Async_load_land_details extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_load_land_details(New_Create_Land activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            String msg = sfreg.log.busyMsg.isEmpty() ? "Please wait , Fetching Details..." : sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Cleared before the call so only this fetch decides the outcome.
            sfreg.log.error_code = 0;
            try {
                sfreg.get_lands_to_edit();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 2 gives "No Data Found:2"; 101 and other non-zero codes follow the same pattern
            // as the insert task.
            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // On success a toast message is left in the log as well as the fields being filled
            // below.
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Land Details Updated Sucessfully....";
            return "Success";
        }

        @Override
        protected void onPostExecute(String msg) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (msg.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Create_Land.this);
            }
            if (msg.equalsIgnoreCase("Success")) {
                // Fields are filled only on success; on error the form keeps whatever the user had
                // typed.
                surveyedt.setText(sfreg.glbObj.surveyno_cur);
                areaedt.setText(sfreg.glbObj.totalarea_cur);
                landtypeedt.setText(sfreg.glbObj.ltype_cur);
                villageedt.setText(sfreg.glbObj.citycode_cur);
            }
        }
    }
}
