/*
 * Collects a new crop plantation record from a form, checks each field in turn, writes the values
 * into the shared sfreg.glbObj and then runs a background task that calls
 * sfreg.insert_crop_details_new. Spinner picks write their codes into glbObj through
 * onItemSelected, and the date picker writes plntation_dt. The submit handler reads and checks the
 * rest only when the button is pressed. On success the task opens List_Of_Crops, and on error it
 * hands off to sfreg.error.handleError. A second task calls get_crops_to_edit and fills the form
 * back in, turning stored codes into spinner positions. Before each move to another screen,
 * dont_disconnect is set to true.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * Both spinners register this activity as their listener, so a single onItemSelected serves both
 * and tells them apart by view id.
 */
public class New_Create_Crop extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * The submit handler reads these fields, trims the text and upper-cases it before storing it
     * in glbObj.
     */
    EditText areaedt, typeedt, yieldedt, soiledt, locationedt, seededt;
    Spinner varietyspn, waterspn;
    TextView chooser;
    Button submitbtn;
    ArrayAdapter<String> variety_adapter, water_adapter;
    /**
     * Position 0 of each list is the "-Select-" placeholder, and submit rejects it.
     */
    List variety_lst = new ArrayList(), water_lst = new ArrayList();
    /**
     * Holds the last picked date in yyyy-MM-dd form.
     */
    String date_str = "";

    /**
     * Starts as the SplashScreen instance when the class loads, and onCreate replaces it with the
     * New_Login_Page instance.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no login instance exists, restart1(0) schedules the splash screen and ends the
        // process, so the lines that follow never run with a null sfreg.
        sfreg = New_Login_Page.sfreg;
        if (sfreg == null || New_Login_Page.sfreg == null) {
            restart1(0);
        }
        // Cleared while this screen is active; it is set back to true just before any move to
        // another screen (back press, successful insert, restart).
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_new__create__crop);

        areaedt = (EditText) findViewById(R.id.areaedt);
        typeedt = (EditText) findViewById(R.id.typeedt);
        yieldedt = (EditText) findViewById(R.id.yieldedt);
        soiledt = (EditText) findViewById(R.id.soiledt);
        locationedt = (EditText) findViewById(R.id.locationedt);
        seededt = (EditText) findViewById(R.id.seededt);

        varietyspn = (Spinner) findViewById(R.id.varietyspn);
        waterspn = (Spinner) findViewById(R.id.waterspn);

        chooser = (TextView) findViewById(R.id.chooser);
        submitbtn = (Button) findViewById(R.id.submitbtn);

        // The order is fixed: onItemSelected and the load task both work by position, so position
        // 1 to 9 must match the letters used there.
        variety_lst.add("-Select-");
        variety_lst.add("A-COC671");
        variety_lst.add("B-CO94012");
        variety_lst.add("C-CO86032");
        variety_lst.add("D-CO8011");
        variety_lst.add("E-CO8014");
        variety_lst.add("F-CO7527");
        variety_lst.add("G-CO740");
        variety_lst.add("H-CO92005");
        variety_lst.add("Z-OTHERS");


        varietyspn.setOnItemSelectedListener(this);
        variety_adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, variety_lst);
        variety_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        varietyspn.setAdapter(variety_adapter);

        // Positions 1 to 4 map to the codes W, B, RS and R in onItemSelected and in the load task.
        water_lst.add("-Select-");
        water_lst.add("Well");
        water_lst.add("Bore");
        water_lst.add("River Side");
        water_lst.add("Rain");

        waterspn.setOnItemSelectedListener(this);
        water_adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, water_lst);
        water_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        waterspn.setAdapter(water_adapter);
        // Cleared so that submit only accepts a date picked on this screen, since the check before
        // the insert rejects an empty string.
        sfreg.glbObj.plntation_dt="";

        System.out.println("sfreg.glbObj.plntation_dt="+sfreg.glbObj.plntation_dt);

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in a fixed order. Each failure shows a toast and returns without
                // starting the task, but any glbObj fields already written stay changed.
                sfreg.glbObj.plant_acrs = areaedt.getText().toString().trim().toUpperCase();
                if (sfreg.glbObj.plant_acrs.length() == 0) {
                    Toast.makeText(New_Create_Crop.this, "Please provide plantation in acres", Toast.LENGTH_SHORT).show();
                    return;
                }

                // "NA" skips the area check. Any other entry must parse as a float, otherwise
                // Float.parseFloat throws NumberFormatException.
                if (!sfreg.glbObj.plant_acrs.equals("NA")) {
                    float chk_area = Float.parseFloat(sfreg.glbObj.plant_acrs);
                    // Example: with sum_plant_acres 3.5 and total_area_cur "5", an entry of 2
                    // gives 5.5 > 5 and is rejected, while 1.5 gives exactly 5.0 and is accepted.
                    if (chk_area + sfreg.glbObj.sum_plant_acres > Float.parseFloat(sfreg.glbObj.total_area_cur)) {
                        Toast.makeText(New_Create_Crop.this, "Sorry Plantation area is found to be more than the total land area", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                sfreg.glbObj.crop_type_plant_cur = typeedt.getText().toString().trim().toUpperCase();

                // Only R or P gets past this point, in either case; any other value, including an
                // empty one, reaches the toast and returns.
                if (sfreg.glbObj.crop_type_plant_cur.equalsIgnoreCase("R"))
                    sfreg.glbObj.crop_type_plant_cur = "R";
                else if (sfreg.glbObj.crop_type_plant_cur.equalsIgnoreCase("P"))
                    sfreg.glbObj.crop_type_plant_cur = "P";
                else {
                    if (sfreg.glbObj.crop_type_plant_cur.length() == 0 || sfreg.glbObj.crop_type_plant_cur != "R" || sfreg.glbObj.crop_type_plant_cur != "P") {
                        Toast.makeText(New_Create_Crop.this, "Invalid entry ....insert only R or P", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                sfreg.glbObj.soil_type = soiledt.getText().toString().trim().toUpperCase();

                // Soil type accepts only R or B, handled the same way as crop type.
                if (sfreg.glbObj.soil_type.equalsIgnoreCase("R"))
                    sfreg.glbObj.soil_type = "R";
                else if (sfreg.glbObj.soil_type.equalsIgnoreCase("B"))
                    sfreg.glbObj.soil_type = "B";
                else {
                    if (sfreg.glbObj.soil_type.length() == 0 || sfreg.glbObj.soil_type != "R" || sfreg.glbObj.soil_type != "B") {
                        Toast.makeText(New_Create_Crop.this, "Invalid entry ....insert only R or B", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                sfreg.glbObj.plot_loc = locationedt.getText().toString().trim().toUpperCase();

                if (sfreg.glbObj.plot_loc.equalsIgnoreCase("I"))
                    sfreg.glbObj.plot_loc = "I";
                else if (sfreg.glbObj.plot_loc.equalsIgnoreCase("R"))
                    sfreg.glbObj.plot_loc = "R";
                else {
                    if (sfreg.glbObj.plot_loc.length() == 0 || sfreg.glbObj.plot_loc != "R" || sfreg.glbObj.plot_loc != "I") {
                        Toast.makeText(New_Create_Crop.this, "Invalid entry ....insert only R or I", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                sfreg.glbObj.src_seed_rcode = seededt.getText().toString().trim().toUpperCase();
                // Seed code is optional; an empty entry is stored as "NA".
                if(sfreg.glbObj.src_seed_rcode.length()==0)
                    sfreg.glbObj.src_seed_rcode = "NA";

                int item = varietyspn.getSelectedItemPosition();
                // Position 0 is the placeholder, and INVALID_POSITION means nothing is selected;
                // both stop the submit.
                if (item == 0 || item == AdapterView.INVALID_POSITION) {
                    Toast.makeText(New_Create_Crop.this, "Please Select Crop Variety....", Toast.LENGTH_SHORT).show();
                    return;
                }

                item = waterspn.getSelectedItemPosition();
                if (item == 0 || item == AdapterView.INVALID_POSITION) {
                    Toast.makeText(New_Create_Crop.this, "Please Select Water Source....", Toast.LENGTH_SHORT).show();
                    return;
                }

                sfreg.glbObj.plnt_yield = yieldedt.getText().toString().trim().toUpperCase();
                if (sfreg.glbObj.plnt_yield.length() == 0) {
                    Toast.makeText(New_Create_Crop.this, "Please provide plantation yield", Toast.LENGTH_SHORT).show();
                    return;
                }
                // yield is entered per acre; store the total for the plantation (an area of NA counts as 1 acre)
                float yld = Float.parseFloat(sfreg.glbObj.plnt_yield) * (sfreg.glbObj.plant_acrs.equals("NA") ? 1 : Float.parseFloat(sfreg.glbObj.plant_acrs));
                // Example: yield 40 with area "2.5" stores "100.0", and yield 40 with area "NA"
                // stores "40.0". Each click reads the EditText again, so a failed later check does
                // not multiply the value twice.
                sfreg.glbObj.plnt_yield = "" + yld;

                // plntation_dt is set only by the date picker callback, so the user must have
                // picked a date.
                if(sfreg.glbObj.plntation_dt.length()==0) {
                    Toast.makeText(New_Create_Crop.this, "Please insert plantation date...", Toast.LENGTH_SHORT).show();
                    return;
                }

                // error_code is reset here before execute and again inside doInBackground.
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new Async_insert_crop_details(New_Create_Crop.this).execute();
            }
        });

        // Read only when onCreate runs, so the dialog always opens on that day, not on the last
        // chosen date.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePick, int year, int month, int day) {
                Date date = null;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calender = Calendar.getInstance();
                // DatePicker gives a 0-based month, the same as Calendar, so month 2 formats as
                // "-03-".
                calender.set(year, month, day);
                System.out.println("calender date==" + calender);
                date_str = format.format(calender.getTime());
                System.out.println("date_str====" + date_str);
                sfreg.glbObj.plntation_dt = date_str;
                try {
                    System.out.println("parsing==" + sfreg.glbObj.plntation_dt);
                    // The parsed Date is only printed; glbObj keeps the string form.
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(sfreg.glbObj.plntation_dt);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                System.out.println("date======" + date);
                chooser.setText(date_str);
                System.out.println("dateeee" + date_str);
                System.out.println("sfreg.glbObj.plntation_dt====" + sfreg.glbObj.plntation_dt);
            }
        };

        chooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(New_Create_Crop.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Schedules SplashScreen through AlarmManager at now plus miliseconds, then ends the process
     * with System.exit(2), so no code after a call runs.
     */
    public void restart1(int miliseconds) {
        if (sfreg != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent myActivity = new Intent(New_Create_Crop.this, SplashScreen.class);
        myActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Uses request code 0 and no PendingIntent flags.
        PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), 0, myActivity, 0);
        AlarmManager alm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so the relaunch fires at or after the given wall-clock
        // time.
        alm.set(AlarmManager.RTC, System.currentTimeMillis() + miliseconds, pending);
        System.exit(2);
    }

    /**
     * disconnect_connection is called on every pause, including the one caused by leaving for
     * List_Of_Crops; dont_disconnect is set before those moves.
     */
    @Override
    protected void onPause()
    {
        System.out.println("Activity paused");
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();
    }

    /**
     * After super finishes this screen, List_Of_Crops starts in a cleared task instead of
     * returning through the back stack.
     */
    public void onBackPressed() {
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent myActivity = new Intent(New_Create_Crop.this, List_Of_Crops.class);
        myActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myActivity);
    }

    /**
     * Position 0 matches no branch in either spinner, so picking the placeholder leaves the glbObj
     * values unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        int viewid = ((Spinner) adapterView).getId();

        if (viewid == varietyspn.getId()) {
            String slcterm = "";
            int item = varietyspn.getSelectedItemPosition();

            // Positions 1 to 9 must stay in the same order as the entries added to variety_lst, because the
            // load task maps the stored letter back to these same positions. Each position copies
            // the list head into crop_term.
            if (item == 1) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("E");
                sfreg.glbObj.crop_term = sfreg.glbObj.crop_term_lst.get(0).toString();
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                // Example: "A-COC671" splits into parts[0] = "A", stored as plant_varity, and
                // parts[1] = "COC671", stored as varity_code_cur.
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 2) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("E");
                sfreg.glbObj.crop_term = sfreg.glbObj.crop_term_lst.get(0).toString();
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 3) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("E");
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 4) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("M");
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 5) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("E");
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 6) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("M");
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 7) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("L");
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 8) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("E");
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            if (item == 9) {
                sfreg.glbObj.crop_term_lst.clear();
                sfreg.glbObj.crop_term_lst.add("M");
                System.out.println("sfreg.glbObj.crop_term===" + sfreg.glbObj.crop_term);
                slcterm = varietyspn.getSelectedItem().toString();
                String parts[] = slcterm.split("-");
                sfreg.glbObj.plant_varity = parts[0];
                sfreg.glbObj.varity_code_cur = parts[1];
            }
            // Positions 1 and 2 already set crop_term inside their branches. For 3 to 9 it is
            // copied here from the list head, for example position 7 gives "L". The println inside
            // those branches therefore shows the previous value.
            if (item > 2) sfreg.glbObj.crop_term = sfreg.glbObj.crop_term_lst.get(0).toString();
        }

        // Maps position to code: 1 to W, 2 to B, 3 to RS, 4 to R; position 0 leaves wtr_plnt as it
        // was.
        if (viewid == waterspn.getId()) {
            int item = waterspn.getSelectedItemPosition();
            if (item == 1) {
                sfreg.glbObj.wtr_plnt = "W";
            }
            if (item == 2) {
                sfreg.glbObj.wtr_plnt = "B";
            }
            if (item == 3) {
                sfreg.glbObj.wtr_plnt = "RS";
            }
            if (item == 4) {
                sfreg.glbObj.wtr_plnt = "R";
            }
        }
    }

    /**
     * Does nothing, so glbObj keeps the codes from the last real selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Runs the insert off the UI thread and reports the outcome as the string "Success" or "Error"
     * to onPostExecute.
     */
    class Async_insert_crop_details extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        /**
         * The dialog cannot be cancelled by a touch or back press, so the user waits until
         * onPostExecute dismisses it.
         */
        public Async_insert_crop_details(New_Create_Crop activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... voids) {
            String msg = "";
            // Adding MORE_FAVORABLE raises the thread slightly above plain background priority.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            sfreg.log.error_code = 0;

            // An IOException is only printed; the result is decided only by error_code afterwards.
            try {
                sfreg.insert_crop_details_new();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 9 returns "Error" without setting a toast message, and clears error_code before
            // handleError runs.
            if (sfreg.log.error_code == 9) {
                msg = "Error";
                sfreg.log.error_code = 0;
                return msg;
            } else if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            } else {
                msg = "Success";
            }

            // Sets the success toast flags here; the code that shows toastBox messages runs
            // outside this task.
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Crop Created Sucessfully....";

            return msg;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Create_Crop.this);
            }
         else if (result.equalsIgnoreCase("Success")) {
                // Set before leaving so the move to List_Of_Crops is marked in the same way as the
                // back press.
                sfreg.log.dont_disconnect = true;
                Intent myActivity = new Intent(New_Create_Crop.this, List_Of_Crops.class);
                myActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(myActivity);
            }
        }

        @Override
        protected void onPreExecute() {
            // busyMsg overrides the default text when it is non-empty; it must not be null, or
            // isEmpty would throw.
            String message = "Please wait , Fetching Details...";

            if (!sfreg.log.busyMsg.isEmpty())
                message = sfreg.log.busyMsg;

            if (progressDialog != null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }
    public void load_crop_details() {
    }

    /**
     * Loads existing crop rows through get_crops_to_edit and copies them into the form fields and
     * spinners.
     */
    class Async_load_crop_details extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;

        public Async_load_crop_details(New_Create_Crop activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... voids) {
            String msg = "";
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

            sfreg.log.error_code = 0;

            try {
                sfreg.get_crops_to_edit();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 2 is reported as no data found; the other error codes are handled the same way
            // as in the insert task.
            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            } else {
                msg = "Success";
            }

            // This update message is set on every successful load.
            sfreg.log.toastBox = true;
            sfreg.log.toastMsg = "Crop Details Updated Sucessfully....";

            return msg;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Create_Crop.this);
            }
            else if (result.equalsIgnoreCase("Success")) {

                // Each row overwrites the same fields, so with three rows the form ends up showing
                // the third one.
                for (int i = 0; i < sfreg.glbObj.croparea_lst.size(); i++) {
                    areaedt.setText(sfreg.glbObj.croparea_lst.get(i).toString());
                    typeedt.setText(sfreg.glbObj.croptype_lst.get(i).toString());
                    // These letters follow the same order as variety_lst, so letter "A" selects position 1,
                    // and so on up to "Z" at position 9.
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("A")) {
                        varietyspn.setSelection(1);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("B")) {
                        varietyspn.setSelection(2);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("C")) {
                        varietyspn.setSelection(3);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("D")) {
                        varietyspn.setSelection(4);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("E")) {
                        varietyspn.setSelection(5);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("F")) {
                        varietyspn.setSelection(6);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("G")) {
                        varietyspn.setSelection(7);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("H")) {
                        varietyspn.setSelection(8);
                    }
                    if (sfreg.glbObj.cropvariety_lst.get(i).toString().equals("Z")) {
                        varietyspn.setSelection(9);
                    }

                    // Only the label changes; plntation_dt stays as it was, so submit still needs
                    // a date picked through the dialog.
                    chooser.setText(sfreg.glbObj.date_of_plant_lst.get(i).toString());


                    // Reverses the water mapping from onItemSelected: W to 1, B to 2, RS to 3, R
                    // to 4; an unknown code leaves the selection as it was.
                    if (sfreg.glbObj.watersrc_lst.get(i).toString().equals("W")) {
                        waterspn.setSelection(1);
                    }
                    if (sfreg.glbObj.watersrc_lst.get(i).toString().equals("B")) {
                        waterspn.setSelection(2);
                    }
                    if (sfreg.glbObj.watersrc_lst.get(i).toString().equals("RS")) {
                        waterspn.setSelection(3);
                    }
                    if (sfreg.glbObj.watersrc_lst.get(i).toString().equals("R")) {
                        waterspn.setSelection(4);
                    }

                    // stored yield is the total; show it per acre
                    String yld = String.valueOf( Float.parseFloat(sfreg.glbObj.expyield_lst.get(i).toString())/(sfreg.glbObj.croparea_lst.get(i).toString().equals("NA") ? 1 : Float.parseFloat(sfreg.glbObj.croparea_lst.get(i).toString())));

                    // Example: stored total "100.0" with area "2.5" shows "40.0"; with area "NA"
                    // the total is shown unchanged.
                    yieldedt.setText(yld);

                    // Soil, location and seed code are shown exactly as stored, so a missing seed
                    // code appears as "NA".
                    soiledt.setText(sfreg.glbObj.soiltype_lst.get(i).toString());

                    locationedt.setText(sfreg.glbObj.plot_loc_lst.get(i).toString());

                    seededt.setText(sfreg.glbObj.srcseedrcode_lst.get(i).toString());

                }
            }
        }

        @Override
        protected void onPreExecute() {
            String message = "Please wait , Fetching Details...";

            if (!sfreg.log.busyMsg.isEmpty())
                message = sfreg.log.busyMsg;

            if (progressDialog != null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }
}
