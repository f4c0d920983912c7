/*
 * Collects the fields of a new crop record and sends them to the shared SugarFactoryLib object
 * through three background tasks. A plant is chosen from a list that the plant button loads from
 * the library, and the payment, crop status and permit choices are turned into "0"/"1" codes.
 * Choosing "Add New plant" enables a text field whose value is inserted and then reloaded into the
 * list. Each task shows a modal progress dialog and resets sfreg.log.error_code before calling the
 * library. It then maps the code to "Error" or "Success" and calls sfreg.error.handleError on the
 * UI thread. A successful crop insert records the new id under the current farmer and land key,
 * then opens View_Crops.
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
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * Registers itself as the item listener for all four spinners and as the click listener for the
 * two date views. The task classes below are inner (non-static) classes, so they reach the
 * adapters, spinners and Create_Crop.this directly.
 */
public class Create_Crop  extends AppCompatActivity implements Spinner.OnItemSelectedListener, View.OnClickListener  {

    /**
     * Starts as SplashScreen's instance and is replaced in onCreate by New_login's. The handlers
     * and tasks pass form values to the library by writing them into its glbObj fields before each
     * call.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Spinner spn_plnt,spn_pymnt,spn_crp_status,spn_prmt;
    EditText carpt,placeedt;
    Button cret_crop_btn,plant_btn,addplacebtn;
    TextView plant_date,maturty_date;
    public int mYear,mMonth,mDay,mHour,mMinute;
    Date SysDate;
    public Calendar calendar;
    /**
     * Backs plnt_adapter and stays empty until Async_load_plants succeeds, so until then the plant
     * spinner has no rows and reports INVALID_POSITION.
     */
    List plnt_lst = new ArrayList();
    List pymnt_lst = new ArrayList();
    List crp_status_lst = new ArrayList();
    List prmt_lst = new ArrayList();
    ArrayAdapter plnt_adapter,pymnt_adapter,crp_status_adapter,prmt_adapter;
    public  DatePicker datePicker;
    DatePickerDialog date;
    TextView startdate,end_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        sfreg=New_login.sfreg;
        // restart1 ends the process with System.exit, so the dereference below is not reached
        // while sfreg is null.
        if(sfreg==null||New_login.sfreg==null)
            restart1(0);
        // Cleared on each creation; restart1 sets it back to true before exiting.
        sfreg.log.dont_disconnect=false;
        setContentView(R.layout.activity_create__crop);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        spn_plnt=(Spinner)findViewById(R.id.spn_plnt);
        spn_pymnt=(Spinner)findViewById(R.id.spn_pymnt);
        spn_crp_status=(Spinner)findViewById(R.id.spn_crp_status);
        spn_prmt=(Spinner)findViewById(R.id.spn_prmt);
        carpt=(EditText)findViewById(R.id.edt_carpt);
        placeedt=(EditText)findViewById(R.id.placeedt);
        cret_crop_btn=(Button)findViewById(R.id.cret_crop);
        plant_btn=(Button)findViewById(R.id.plant);
        addplacebtn=(Button)findViewById(R.id.addplacebtn);
        plant_date=(TextView)findViewById(R.id.edt_plant_date);
        maturty_date=(TextView)findViewById(R.id.edt_mat_date);



        spn_plnt.setOnItemSelectedListener(this);
        plnt_adapter=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,plnt_lst);
        plnt_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spn_pymnt.setOnItemSelectedListener(this);
        pymnt_adapter=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,pymnt_lst);
        pymnt_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spn_crp_status.setOnItemSelectedListener(this);
        crp_status_adapter=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,crp_status_lst);
        crp_status_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spn_prmt.setOnItemSelectedListener(this);
        prmt_adapter=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,prmt_lst);
        prmt_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        // The submit handler decodes these fixed lists by position: index 0 is rejected, and
        // indexes 1 and 2 become "0" and "1". Reordering entries therefore changes the stored
        // codes.
        pymnt_lst.add("-Select-");
        pymnt_lst.add("not paid");
        pymnt_lst.add("paid");

        crp_status_lst.add("-Select-");
        crp_status_lst.add("yes");
        crp_status_lst.add("no");

        prmt_lst.add("-Select-");
        prmt_lst.add("yes");
        prmt_lst.add("no");

        // ArrayAdapter keeps the list it was built on, so items added to these lists after
        // construction still appear once the adapters are attached.
        spn_plnt.setAdapter(plnt_adapter);
        spn_pymnt.setAdapter(pymnt_adapter);
        spn_crp_status.setAdapter(crp_status_adapter);
        spn_prmt.setAdapter(prmt_adapter);

         // Clears dates left in the shared glbObj by earlier use; the submit handler re-reads both
         // from the text views in any case.
         sfreg.glbObj.MaturityDate= "";
         sfreg.glbObj.plantationdate= "";


                plant_date.setOnClickListener(this);
                maturty_date.setOnClickListener(this);


             cret_crop_btn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {


                 // Checks run in a fixed order and stop at the first failure with a toast. Fields
                 // that passed earlier checks are already written to glbObj, so a failed later
                 // check leaves them set.
                 sfreg.glbObj.plantationdate = plant_date.getText().toString();
                 if (sfreg.glbObj.plantationdate.length() == 0) {
                     Toast.makeText(Create_Crop.this, "Please Enter The Name...", Toast.LENGTH_SHORT).show();
                     return;
                 }

                 sfreg.glbObj.MaturityDate = maturty_date.getText().toString();
                 if (sfreg.glbObj.MaturityDate.length() == 0) {
                     Toast.makeText(Create_Crop.this, "Please Enter The Date .............", Toast.LENGTH_SHORT).show();
                     return;
                 }




                 // Rows 0 and 1 are fixed, so list data starts at row 2. For example, row 2 reads
                 // index 0 of pid_lst and plant_lst, and row 5 reads index 3.
                 int plantpos = spn_plnt.getSelectedItemPosition();
                 // positions 0 and 1 are "-select-" and "Add New plant"
                 if (plantpos == 0 || plantpos == AdapterView.INVALID_POSITION|| plantpos == 1) {
                     Toast.makeText(Create_Crop.this, "Please Select The Plant ", Toast.LENGTH_SHORT).show();
                     return;
                 }
                 else {
                     System.out.println("sfreg.glbObj.plant_lst===========" + sfreg.glbObj.plant_lst);
                     sfreg.glbObj.pid_curr = sfreg.glbObj.pid_lst.get(plantpos - 2).toString();
                     sfreg.glbObj.typeOfPlant = sfreg.glbObj.plant_lst.get(plantpos - 2).toString();
                     int pymt = spn_pymnt.getSelectedItemPosition();
                     if (pymt == 0 || pymt == AdapterView.INVALID_POSITION) {
                         Toast.makeText(Create_Crop.this, "Please Select The payment ", Toast.LENGTH_SHORT).show();
                         return;
                     } else {
                         // For example, "not paid" at position 1 stores "0" and "paid" at position
                         // 2 stores "1".
                         if (pymt == 1)
                             sfreg.glbObj.PayStatus = "0";
                         if (pymt == 2)
                             sfreg.glbObj.PayStatus = "1";

                         int crpsts = spn_crp_status.getSelectedItemPosition();
                         if (crpsts == 0 || crpsts == AdapterView.INVALID_POSITION) {
                             Toast.makeText(Create_Crop.this, "Please Select The payment ", Toast.LENGTH_SHORT).show();
                             return;
                         } else {
                             // "yes" at position 1 stores "0" and "no" at position 2 stores "1".
                             if (crpsts == 1)
                                 sfreg.glbObj.cropStatus = "0";
                             if (crpsts == 2)
                                 sfreg.glbObj.cropStatus = "1";

                             int prmtsts = spn_prmt.getSelectedItemPosition();
                             if (prmtsts == 0 || prmtsts == AdapterView.INVALID_POSITION) {
                                 Toast.makeText(Create_Crop.this, "Please Select The permit ", Toast.LENGTH_SHORT).show();
                                 return;
                             } else {
                                 // Same coding as crop status: "yes" gives "0" and "no" gives "1".
                                 if (prmtsts == 1)
                                     sfreg.glbObj.PermitStatus = "0";
                                 if (prmtsts == 2)
                                     sfreg.glbObj.PermitStatus = "1";
                             }
                         }
                     }
                 }
                     // The area is checked last, after every spinner value has already been copied
                     // into glbObj.
                     sfreg.glbObj.cropcarparea = carpt.getText().toString();
                     if (sfreg.glbObj.cropcarparea.length() == 0) {
                         Toast.makeText(Create_Crop.this, "Please Enter The Name...", Toast.LENGTH_SHORT).show();
                         return;
                     }
                     // Resets the error code and refreshes the library's system date and time
                     // before the insert task reads glbObj on its worker thread.
                     sfreg.log.async_on=true;


                     sfreg.log.error_code = 0;
                     sfreg.set_system_date_and_time();

                     // Returns at once; the outcome is handled in the task's onPostExecute.
                     new Create_Crop.Async_insert_crop_details(Create_Crop.this).execute();

                 }
         });



        plant_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Loading is explicit: until this button runs Async_load_plants, no plant can be
                // selected and submit always stops at the plant check.
                sfreg.log.async_on=true;
                sfreg.log.error_code = 0;
                new Create_Crop.Async_load_plants(Create_Crop.this).execute();



            }
        });


        addplacebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The name travels to insert_plants through plantation_type. This button is
                // enabled only while "Add New plant" is the selected plant row.
                sfreg.glbObj.plantation_type = placeedt.getText().toString();
                if (sfreg.glbObj.plantation_type.length() == 0) {
                    Toast.makeText(Create_Crop.this, "Please Enter The Name...", Toast.LENGTH_SHORT).show();
                    return;
                }


                sfreg.log.async_on=true;


                sfreg.log.error_code = 0;

                new Create_Crop.Async_insert_plants(Create_Crop.this).execute();

            }
        });




                }

    @Override
    public void onClick(View view) {
        System.out.println("In onclick");
        // Both date views follow the same flow. The dialog opens on today's date, and the chosen
        // date is written to glbObj and echoed into the view, which submit later re-reads.
        if(view==plant_date){
            System.out.println("id mathid");
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based and nothing is zero-padded, so year Y,
                            // monthOfYear 2 and day 5 give "Y-3-5".
                            sfreg.glbObj.plantationdate=year+"-"+(monthOfYear+ 1)+"-"+dayOfMonth;
                            plant_date.setText(sfreg.glbObj.plantationdate);

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
        if(view==maturty_date){
            System.out.println("id mathid");
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Same unpadded year-month-day format as the plantation date.
                            sfreg.glbObj.MaturityDate=year+"-"+(monthOfYear+ 1)+"-"+dayOfMonth;
                            maturty_date.setText(sfreg.glbObj.MaturityDate);

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }

    }




    public void restart1(int delay)
    {
        // The null check matters because onCreate calls this exactly when sfreg is null.
        if (sfreg != null) sfreg.log.dont_disconnect=true;
        Intent intent = new Intent(this,SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // AlarmManager fires this PendingIntent at now plus delay milliseconds, after the process
        // has exited. SplashScreen then starts in a fresh task; a delay of 0 schedules it at once.
        PendingIntent pendingIntent= PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        AlarmManager alarmManager=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis()+delay, pendingIntent);
        // Exit status 2; no statement after this call runs.
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always lands on View_Crops in a cleared task, while super.onBackPressed finishes
        // this activity.
        Intent intent = new Intent(this, View_Crops.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }
    protected void onPause() {
        System.out.println("Activity paused");
        // Every pause closes the library connection, and onResume here does not reopen it.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Only the plant spinner is acted on; selections on the other three are ignored here.
    Spinner spinner = (Spinner) adapterView;
        if (spinner.getId() == spn_plnt.getId()) {
        // "Add New plant" enables the new plant entry
        if(spn_plnt.getSelectedItemPosition()==1) {
            placeedt.setEnabled(true);
            addplacebtn.setEnabled(true);

        }

        else {
            placeedt.setEnabled(false);
            addplacebtn.setEnabled(false);

        }
    }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



/**
 * Fetches plants through sfreg.load_plants and rebuilds the plant spinner from glbObj.pid_lst and
 * plant_lst once the call succeeds.
 */
class Async_load_plants extends AsyncTask<String, String, String> {
    ProgressDialog progressDialog;
    public Async_load_plants(Create_Crop callerActivity) {
        progressDialog = new ProgressDialog(callerActivity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onPreExecute() // is invoked on the UI thread before the task is executed.
    {
        // Uses sfreg.log.busyMsg in place of the default text whenever it is non-empty.
        String message="Please wait , Fetching Details...";
        if(!sfreg.log.busyMsg.isEmpty()){
            message=sfreg.log.busyMsg;
        }
        if (progressDialog != null) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    protected String doInBackground(String... params) {
        // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
        // slightly above plain background priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
        // Reset so that a code left by an earlier call is not read as this call's failure.
        sfreg.log.error_code = 0;

        System.out.println("in asyc--------------");
        try {
            sfreg.load_plants();


        } catch (IOException e) {
            e.printStackTrace();
        }
        // The code is reset to 0 before the message is built, so this toast text ends in ":0".
        if (sfreg.log.error_code == 2) {
            sfreg.log.error_code = 0;
            sfreg.log.toastBox=true;
            sfreg.log.toastMsg="No Data Found:"+sfreg.log.error_code;
            return "Error";
        }

        // Any other non-zero code gives the generic message and "Error".
        if (sfreg.log.error_code != 0) {
            sfreg.log.toastBox=true;
            sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
            return "Error";
        }
        if (sfreg.log.error_code == 101) {
            sfreg.log.toastBox=true;
            sfreg.log.toastMsg="No Internet Connection:"+sfreg.log.error_code;
            return "Error";
        }
            // Unlike the two insert tasks, a successful load sets no toast.
            return "Success";
    }

    protected void onPostExecute(String result)
    {

        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The toastBox and toastMsg prepared in doInBackground are left on sfreg.log for
        // handleError, which receives this activity.
        if (result.equalsIgnoreCase("Error")) {
            sfreg.error.handleError(Create_Crop.this);
        }

        if(result.equalsIgnoreCase("Success")) {


            // plnt_adapter was built on plnt_lst, so clear() empties plnt_lst itself. Later rows
            // are added to plnt_lst directly, which does not notify the spinner;
            // notifyDataSetChanged() below is what makes them show.
            plnt_adapter.clear();
            plnt_lst.add("-select-");
            plnt_lst.add("Add New plant");
            // The spinner rows are the two fixed entries followed by one row per pid_lst entry,
            // taken from plant_lst at the same index. So plant_lst must be at least as long as
            // pid_lst, and the "plantpos - 2" lookup on submit depends on this order.
            for (int i = 0; i < sfreg.glbObj.pid_lst.size();i++){
              plnt_lst.add(sfreg.glbObj.plant_lst.get(i).toString());
              }
            // Returns the spinner to "-select-", so submit rejects until a real plant is chosen.
            spn_plnt.setSelection(0);
             plnt_adapter.notifyDataSetChanged();

        }
    }

}

    /**
     * Inserts the typed plant name through sfreg.insert_plants, then reloads the plant list so the
     * new row appears.
     */
    class Async_insert_plants extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        public Async_insert_plants(Create_Crop callerActivity) {
            progressDialog = new ProgressDialog(callerActivity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() // is invoked on the UI thread before the task is executed.
        {
            String message="Please wait , Fetching Details...";
            if(!sfreg.log.busyMsg.isEmpty()){
                message=sfreg.log.busyMsg;
            }
            if (progressDialog != null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }

        /**
         * Same error-code handling as Async_load_plants.
         */
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;

            try {
                sfreg.insert_plants();


            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Data Found:"+sfreg.log.error_code;
                return "Error";
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Internet Connection:"+sfreg.log.error_code;
                return "Error";
            }
            // A success toast is queued here, but this task's onPostExecute calls handleError only
            // on "Error".
            sfreg.log.toastBox=true;
            sfreg.log.toastMsg="Land Created Sucessfully....";
            return "Success";
        }

        protected void onPostExecute(String result)
        {

            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Create_Crop.this);
            }

            if(result.equalsIgnoreCase("Success")){
                // Clears the entry and triggers plant_btn's handler, which resets the error code
                // and starts Async_load_plants to rebuild the spinner.
                placeedt.setText("");
                plant_btn.performClick();

            }
        }
    }


    /**
     * Sends the validated crop fields through sfreg.insert_crop_details. On success it records the
     * new id and moves to View_Crops.
     */
    class Async_insert_crop_details  extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        public Async_insert_crop_details(Create_Crop callerActivity) {
            progressDialog = new ProgressDialog(callerActivity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() // is invoked on the UI thread before the task is executed.
        {
            String message="Please wait , Fetching Details...";
            if(!sfreg.log.busyMsg.isEmpty()){
                message=sfreg.log.busyMsg;
            }
            if (progressDialog != null) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }

        /**
         * Same error-code handling as the other two tasks, with a crop success toast queued on
         * success.
         */
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            try {
                sfreg.insert_crop_details();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.error_code = 0;
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Data Found:"+sfreg.log.error_code;
                return "Error";
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Internet Connection:"+sfreg.log.error_code;
                return "Error";
            }
            sfreg.log.toastBox=true;
            sfreg.log.toastMsg="Crop Created Sucessfully....";
            return "Success";
        }



        protected void onPostExecute(String result)
        {

            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Create_Crop.this);
            }

            if(result.equalsIgnoreCase("Success")) {
                // The key joins farmer and land ids with "_", so farmer "12" and land "3" give
                // "12_3". A list is created for the first crop under a key, and each later success
                // appends to it.
                if (sfreg.glbObj.farmerid_to_cropid_map.get(sfreg.glbObj.farmer_id_curr+"_"+
                        sfreg.glbObj.assign_landid_curr) == null) {
                    ArrayList list = new ArrayList();
                    sfreg.glbObj.farmerid_to_cropid_map.put(sfreg.glbObj.farmer_id_curr+"_"+
                            sfreg.glbObj.assign_landid_curr,list);
                }
                sfreg.glbObj.farmerid_to_cropid_map.get(sfreg.glbObj.farmer_id_curr+"_"+
                        sfreg.glbObj.assign_landid_curr).add(sfreg.dblib.autoIncr);
                // Called on success as well, with toastBox and the "Crop Created" message set by
                // doInBackground.
                sfreg.error.handleError(Create_Crop.this);
                // Leaves for View_Crops in a cleared task, as the back button does.
                Intent intent= new Intent(Create_Crop.this, View_Crops.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Create_Crop.this.startActivity(intent);
            }
        }
    }


}
