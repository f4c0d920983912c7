/*
 * Shows a screen where the user picks a date and a report type, then runs a background check of
 * the shared library's error state when the generate button is pressed. The date picker writes the
 * chosen date as text into the chooser view and into date_str. The button clears the shared error
 * code, marks an async job as running, and starts Async_get_generic. That task turns the error
 * code into a toast message and a result string. On "Error" it hands the activity to sfreg.error
 * for display.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * Accumulated Crushing Reports Screen.
 * Provides:
 *   - Date picker to select a date
 *   - Spinner for report type (Division-Wise / Subdivision-Wise)
 *   - Generate Pie button → Async_get_generic checks the error state and reports errors
 */
public class Accumulated_crushing_reports extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Button genratepie;
    TextView chooser;
    Spinner typespn;
    String date_str = "", cur_date = "";
    /**
     * Static and read from SplashScreen.sfreg when this class is loaded, so this activity shares
     * its log and error objects with the rest of the app rather than creating its own.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    List ls1 = new ArrayList();
    ArrayAdapter<String> adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulated_crushing_reports);

        chooser   = findViewById(R.id.chooser);
        genratepie = findViewById(R.id.genratepie);
        typespn   = findViewById(R.id.spinner1);

        // ── Date picker setup ─────────────────────────────────────────────────

        final Calendar myCalendar = Calendar.getInstance();
        // Builds the date text from the values the picker returns, not from myCalendar, so each
        // pick replaces date_str and the label.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                Calendar c = Calendar.getInstance();
                // DatePicker months are zero-based, as Calendar.set expects, so they pass through
                // unchanged; month 0 formats as "01" under the MM pattern.
                c.set(year, monthOfYear, dayOfMonth);
                date_str = sdf.format(c.getTime());
                chooser.setText(date_str);
            }
        };

        chooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // myCalendar is read only here and never updated, so the dialog always opens on
                // the day the activity was created, not on the last chosen date.
                new DatePickerDialog(Accumulated_crushing_reports.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // ── Generate Pie button ───────────────────────────────────────────────

        genratepie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // async_on stays true until onPostExecute clears it; error_code is reset so the
                // task only sees codes written after this click.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new Async_get_generic(Accumulated_crushing_reports.this).execute();
            }
        });

        // ── Report type spinner ───────────────────────────────────────────────

        ls1.add("select");
        // Index 0 is the "select" entry, so the spinner starts on it; the two report types sit at
        // positions 1 and 2.
        ls1.add("Division-Wise");
        ls1.add("Subdivision-Wise");
        typespn.setOnItemSelectedListener(this);
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        typespn.setAdapter(adapter1);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Spinner spinner = (Spinner) parent;
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // nothing needed
    }

    // ── Inner class: check report state ──────────────────────────────────────

    /**
     * Async task that checks sfreg.log.error_code and, on failure, shows the
     * error through sfreg.error.
     */
    class Async_get_generic extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        public Async_get_generic(Accumulated_crushing_reports o) {
            // Both cancel flags are off, so the user cannot dismiss the dialog; only onPostExecute
            // closes it.
            progressDialog = new ProgressDialog(o);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            String msg = "Please wait , Fetching Data...";
            // A non-empty busyMsg in the shared log replaces the default wait text.
            if (!sfreg.log.busyMsg.isEmpty()) msg = sfreg.log.busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        }

        /**
         * Maps the current error code to a toast message; returns "Error" or "Success".
         */
        @Override
        protected String doInBackground(String... params) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, slightly above plain
            // background.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            String result = "Success";

            // Code 101 gives "No Internet Connection", code 2 gives "No Data Found:2", and any
            // other non-zero code such as 7 gives "Something went wrong:7"; only 0 leaves
            // "Success". Each error sets toastBox so the error handler shows the message.
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                result = "Error";
            } else if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                result = "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                result = "Error";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clears the flag set by the button click, before any error display.
            sfreg.log.async_on = false;

            // The activity itself is passed as the context the error handler uses to build its
            // toast or dialog.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Accumulated_crushing_reports.this);
            } else if (result.equalsIgnoreCase("Success")) {
                // nothing to do on success
            }
        }
    }
}
