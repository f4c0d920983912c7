/*
 * Runs a check-post screen where the operator enters a permit id and a trip chart id, loads that
 * trip's harvester, transporter, vehicle, farmer, issue and token details, and can generate a gate
 * pass for it. All data passes through the shared SugarFactoryLib object sfreg: the click handlers
 * write the inputs into sfreg.glbObj, a background AsyncTask calls the library, and onPostExecute
 * copies the glbObj results into the read-only fields. Each task resets log.error_code to 0 and
 * sets log.async_on beforehand, then maps the error code to a toast message afterwards. Generating
 * runs the insert task, and a successful insert triggers Load again to refresh the display.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.ProgressDialog;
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

public class Check_Post extends AppCompatActivity {
    Button loadbtn, genbtn;
    EditText editText1, editText2;
    /**
     * These are declared as TextView but are bound to EditText views in onCreate, and are used
     * only through setText and setFilters.
     */
    TextView permittid,tripid,harvestorid,harvestorname,transporterid,transportername,vehicleno,issuedate,issuetime,raithid,raithname,tokenid,token2 ;




    /**
     * Holds the same library instance as SplashScreen, so glbObj and log state written here are
     * seen by every screen that uses that object.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on entry and set back to true only in onBackPressed, just before leaving for
        // Wel_Come.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_check__post);

        //define button...
        loadbtn =  (Button)findViewById(R.id.btn2);
        genbtn =  (Button)findViewById(R.id.btn1);

        //tripchart
        permittid =  (EditText)findViewById(R.id.ett1);
        tripid =  (EditText)findViewById(R.id.ett2);
        //harvestor
        harvestorid =  (EditText)findViewById(R.id.ett3);
        harvestorname =  (EditText)findViewById(R.id.ett4);
        //chart detail
        issuedate =  (EditText)findViewById(R.id.ett5);
        issuetime =  (EditText)findViewById(R.id.ett6);
        //transporter
        transporterid =  (EditText)findViewById(R.id.ett7);
        transportername =  (EditText)findViewById(R.id.ett8);
        vehicleno =  (EditText)findViewById(R.id.ett9);
        // raith
        raithid =  (EditText)findViewById(R.id.ett10);
        raithname =  (EditText)findViewById(R.id.ett11);

        // input value...
        editText1 = (EditText)findViewById(R.id.et1);
        editText2 = (EditText)findViewById(R.id.et2);

        //token..
        tokenid = (EditText)findViewById(R.id.ett12);
        token2 = (EditText)findViewById(R.id.ett13);


        // force upper-case input...


        editText1.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        editText2.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        // The display fields get the same upper-case filter as the two inputs.
        permittid.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        tripid.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        harvestorid.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        issuedate.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        issuetime.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        transporterid.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        transportername.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        vehicleno.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        raithid.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        raithname.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        tokenid.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        token2.setFilters(new InputFilter[] { new InputFilter.AllCaps() });





        // Generate stays disabled until a load succeeds with a trip whose status_cur is not "1".
        genbtn.setEnabled(false);


        loadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The input is stored into glbObj before it is checked, so an empty entry still
                // overwrites permitid_cur with "" before the toast.
                sfreg.glbObj.permitid_cur =  editText1.getText().toString();
                if (sfreg.glbObj.permitid_cur .length() == 0) {
                    Toast.makeText(Check_Post.this, "Please Enter Permid Id First...", Toast.LENGTH_SHORT).show();
                    return;
                }

                sfreg.glbObj.tripid_cur =  editText2.getText().toString();
                if (sfreg.glbObj.tripid_cur .length() == 0) {
                    Toast.makeText(Check_Post.this, "Please Enter Trip chart Id First...", Toast.LENGTH_SHORT).show();
                    return;
                }

                // error_code is reset so that a code left over from an earlier call cannot make
                // this task report an error; async_on is cleared again in onPostExecute.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;

                new Async_get_trip_details(Check_Post.this).execute();
                // The entered ids are echoed at once, before the fetch finishes; the other detail
                // fields are filled or cleared only in onPostExecute.
                permittid.setText(sfreg.glbObj.permitid_cur);
                tripid.setText(sfreg.glbObj.tripid_cur);
            }
        });

        genbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same emptiness rule as Load, but writes to glbObj only after each check
                // passes.
                if(true == editText1.getText().toString().isEmpty())
                {
                    Toast.makeText(Check_Post.this, "Please Enter Permid Id First...", Toast.LENGTH_SHORT).show();
                    return;
                }
                sfreg.glbObj.permitid_cur = editText1.getText().toString();

                if (true == editText2.getText().toString().isEmpty()) {
                    Toast.makeText(Check_Post.this, "Please Enter Trip chart Id First...", Toast.LENGTH_SHORT).show();
                    return;
                }

                sfreg.glbObj.tripid_cur = editText2.getText().toString();

                // The two gate pass ids use opposite orders: for trip "T12" and permit "P7",
                // gatepassid is "T12-P7" and gatepassid2 is "P7-T12".
                sfreg.glbObj.gatepassid =  sfreg.glbObj.tripid_cur +"-"+sfreg.glbObj.permitid_cur;

                System.out.println("sfadmin.glbObj.gatepassid====="+sfreg.glbObj.gatepassid);

                sfreg.glbObj.gatepassid2 = sfreg.glbObj.permitid_cur+"-" + sfreg.glbObj.tripid_cur;





                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new Async_insert_trip_details_ttriptbl(Check_Post.this).execute();
                loadbtn.performClick();




            }
        });

    }

    /**
     * Sets dont_disconnect to true, then starts Wel_Come with NEW_TASK and CLEAR_TASK, so it
     * becomes the root of a fresh task and this screen is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        sfreg.log.dont_disconnect = true;
        Intent i = new Intent(Check_Post.this,Wel_Come.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }

    /**
     * Fetches the trip for glbObj.permitid_cur and glbObj.tripid_cur behind a modal progress
     * dialog and turns log.error_code into "Success" or "Error" for the UI thread.
     */
    class Async_get_trip_details extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        public Async_get_trip_details(Check_Post activity) {
            // The dialog cannot be dismissed by touch or back, so it stays up until onPostExecute
            // closes it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(final String... args) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, one step more favourable
            // than plain background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            try {
                // An IOException is only printed; the result then depends solely on the error code
                // the library has set.
                sfreg.get_trip_details();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Code 101 maps to a connection message and 2 to "no details". Any other non-zero code
            // is shown with its number, so 7 gives "Something went wrong:7".
            if(sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            if(sfreg.log.error_code == 2)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No details Found:";
                return "Error";
            }
            if(sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(final String success) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            sfreg.log.async_on =false;
            // doInBackground returns only "Error" or "Success", so exactly one of these branches
            // runs.
            if(success.equalsIgnoreCase("Error"))
            {
                // Clearing every detail field keeps an earlier trip's data from staying on screen
                // next to the ids just entered.
                sfreg.error.handleError(Check_Post.this);
                harvestorid.setText("");
                harvestorname.setText("");
                transporterid.setText("");
                transportername.setText("");
                vehicleno.setText("");
                issuedate.setText("");
                raithid.setText("");
                raithname.setText("");
                issuetime.setText("");
                tokenid.setText("");
                token2.setText("");
            }
            if(success.equalsIgnoreCase("Success"))
            {
                harvestorid.setText(sfreg.glbObj.harvest_idd_cur);
                harvestorname.setText(sfreg.glbObj.harvest_hname_cur);
                transporterid.setText(sfreg.glbObj.trans_idd_cur);
                transportername.setText(sfreg.glbObj.trans_namee_curr);
                vehicleno.setText(sfreg.glbObj.vehicle_typ_cur);
                issuedate.setText(sfreg.glbObj.trip_issue_date);
                raithid.setText(sfreg.glbObj.raithid_code);
                raithname.setText(sfreg.glbObj.farmer_name_cur);
                issuetime.setText(sfreg.glbObj.trip_issue_time);
                // tokenid shows gatepassid, which the Generate handler builds. token2 shows
                // gatepassnew, not gatepassid2.
                tokenid.setText(sfreg.glbObj.gatepassid);
                token2.setText(sfreg.glbObj.gatepassnew);
                // A status of "1" disables Generate; any other value enables it.
                if(sfreg.glbObj.status_cur.equalsIgnoreCase("1")) genbtn.setEnabled(false);
                else genbtn.setEnabled(true);
            }
        }

        @Override
        protected void onPreExecute() {
            String progressText = "Please wait , fetching data...";
            // A non-empty log.busyMsg replaces the default progress text.
            if(!sfreg.log.busyMsg.isEmpty()) progressText = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(progressText);
                progressDialog.show();
            }
        }
    }
    /**
     * Records the current trip and gate pass through the library, using the same modal dialog and
     * the same error mapping as the fetch task.
     */
    class Async_insert_trip_details_ttriptbl extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;


        public Async_insert_trip_details_ttriptbl(Check_Post activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Sets the system date and time on the library before the insert is made.
            sfreg.set_system_date_and_time();
            // gatepass_update is true only while the insert runs. Because the IOException is
            // caught, the reset that follows always happens.
            sfreg.glbObj.gatepass_update=true;
            try {
                sfreg.insert_trip_details_ttriptbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            sfreg.glbObj.gatepass_update=false;
            // Mapping is identical to the fetch task: 101 gives the connection message, 2 gives
            // "no details", and any other non-zero code gives a generic message with the number.
            if(sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            if(sfreg.log.error_code == 2)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No details Found:";
                return "Error";
            }
            if(sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(final String success) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            sfreg.log.async_on =false;
            if(success.equalsIgnoreCase("Error")) sfreg.error.handleError(Check_Post.this);
            // On success Load is clicked again, which re-reads both inputs and fetches the trip,
            // so the fields and the Generate button reflect the updated status.
            if(success.equalsIgnoreCase("Success")) loadbtn.performClick();
        }

        @Override
        protected void onPreExecute() {
            String progressText = "Please wait , fetching data...";
            // Uses the same rule as the fetch task, so both tasks show the same busy text.
            if(!sfreg.log.busyMsg.isEmpty()) progressText = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(progressText);
                progressDialog.show();
            }
        }
    }
}
