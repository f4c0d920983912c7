/*
 * Fuel-pump screen where the user enters a receipt number, loads that trip's fuel quantity and
 * vehicle number, and then marks the fuel as verified. Each of the two buttons writes which step
 * it wants into sfreg.glbObj.click ("verify" or "verified") and starts the same AsyncTask. That
 * task reads the string in doInBackground to pick the library call, and again in onPostExecute to
 * decide how to fill the fields. Data and errors pass through shared sfreg fields (glbObj.fuel,
 * vehicle_no_cur, fuelverified, log.error_code, log.toastMsg); the task's own result is only
 * "Success" or "Error".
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class PumpClear extends AppCompatActivity {

    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    // objects
    EditText idedt, vehnotv, fuelqtytv, permitidtv;
    Button loadbutton, clearbutton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pump_clear);

        loadbutton = (Button) findViewById(R.id.loadbtn);
        clearbutton = (Button) findViewById(R.id.clearbtn);
        idedt = (EditText) findViewById(R.id.edittext1);
        vehnotv = (EditText) findViewById(R.id.vehicleno);
        fuelqtytv = (EditText) findViewById(R.id.fuelqty);


        /*converts the text to upper case in All EditText widget*/
        idedt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        vehnotv.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        fuelqtytv.setFilters(new InputFilter[] {new InputFilter.AllCaps()});


        loadbutton.setOnClickListener(new View.OnClickListener() {
            // call AsynchTask to perform network operation on separate thread
            @Override
            public void onClick(View v)
            {
                sfreg.glbObj.click = "verify";
                vehnotv.setText("");
                fuelqtytv.setText("");
                // Only truly empty text is rejected; a receipt of spaces passes on to the lookup.
                if( idedt.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(PumpClear.this, "Receipt-No cannot be Empty...", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The receipt reaches the task through this shared field, because execute() is
                // called with no arguments.
                sfreg.glbObj.tripid_cur = idedt.getText().toString();
                sfreg.log.async_on = true;
                // Reset before each run so the error_code checks in doInBackground do not see a
                // value left over from an earlier call.
                sfreg.log.error_code = 0;
                new Async_get_get_fuel_quantity_from_ttriptbl(PumpClear.this).execute();
            }
        });

        clearbutton.setOnClickListener(new View.OnClickListener() {
            // call AsynchTask to perform network operation on separate thread
            @Override
            public void onClick(View v)
            {
                sfreg.glbObj.click = "verified";
                // The vehicle field holds text only after a load has filled it or the user typed
                // in it.
                if( vehnotv.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(PumpClear.this, "please enter reciept no...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The receipt box is not reread here, so verification acts on whatever tripid_cur
                // the last load stored.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new Async_get_get_fuel_quantity_from_ttriptbl(PumpClear.this).execute();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent( this, Wel_Come.class);
        // Flags used to launch this activity
        // Clear all Activity stored and create new activity
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(i);
    }


    /**
     * Inner, non-static class, so it can touch the activity's views and buttons.
     */
    class Async_get_get_fuel_quantity_from_ttriptbl extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        public Async_get_get_fuel_quantity_from_ttriptbl(PumpClear activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable by touch or back, so the dialog stays up until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(final String... args) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // just above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            if (sfreg.glbObj.click.equals("verify")) {
                try {
                    // An IOException is only printed. Whether the run fails depends on error_code
                    // alone.
                    sfreg.get_fuel_quantity_from_ttriptbl();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 101 maps to a no-internet message, 2 to no data, and any other non-zero code to
                // a generic text with the code appended, e.g. 7 gives "Something went wrong:7".
                if (sfreg.log.error_code == 101) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg  = "No Internet Connection";
                    return "Error";
                }
                else if (sfreg.log.error_code == 2) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg  = "No data Found:";
                    return "Error";
                }
                else if (sfreg.log.error_code != 0) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg  = "Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
            }
            // click holds a single value, so at most one of the two branches runs.
            if (sfreg.glbObj.click.equals("verified")) {
                try {
                    sfreg.fuel_verified_status();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sfreg.log.error_code == 101) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg  = "No Internet Connection";
                    return "Error";
                }
                else if (sfreg.log.error_code == 2) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg  = "No data Found:";
                    return "Error";
                }
                else if (sfreg.log.error_code != 0) {
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg  = "Something went wrong:" + sfreg.log.error_code;

                    // views may only be touched on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            idedt.setText("");
                            vehnotv.setText("");
                            fuelqtytv.setText("");
                        }
                    });
                    return "Error";
                }
            }
            return "Success";
        }
        @Override
        protected void onPreExecute() {
            String title;
            // A busy message set on the library takes priority over the default title.
            if( !sfreg.log.busyMsg.isEmpty())
                title = sfreg.log.busyMsg;
            else
                title = "Please wait , fetching data...";
            if (progressDialog != null) {
                progressDialog.setMessage(title);
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Cleared before handling the result, whether it succeeded or failed.
            sfreg.log.async_on = false;
            if(result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(PumpClear.this);
            }

            if(result.equalsIgnoreCase("Success")) {


                if (sfreg.glbObj.click.equals("verify")) {
                    // "1" means the trip was verified before. The values are shown, the receipt
                    // box is cleared and the clear button is disabled. Any other value re-enables
                    // the button.
                    if (sfreg.glbObj.fuelverified.equalsIgnoreCase("1")) {
                        Toast.makeText(PumpClear.this, "Fuel Already Verified...", Toast.LENGTH_SHORT).show();
                        idedt.setText("");
                        fuelqtytv.setText(sfreg.glbObj.fuel);
                        vehnotv.setText(sfreg.glbObj.vehicle_no_cur);
                        clearbutton.setEnabled(false);
                        return;
                    }
                    else
                        clearbutton.setEnabled(true);
                }
                // Reached on a new load and on a successful verify; after a verify the block below
                // blanks these fields again straight away.
                fuelqtytv.setText(sfreg.glbObj.fuel);
                vehnotv.setText(sfreg.glbObj.vehicle_no_cur);
            }

            if (result.equalsIgnoreCase("Success") && sfreg.glbObj.click.equals("verified")) {
                Toast.makeText(PumpClear.this, "Fuel  Verified...", Toast.LENGTH_SHORT).show();
                idedt.setText("");
                vehnotv.setText("");
                fuelqtytv.setText("");
            }
        }
    }
}
