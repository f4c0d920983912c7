/*
 * Lets the user pick a date and a shift ("All" or 1 to 3), then builds a grouped trip query for
 * that date on a background thread. getPIECHART totals the query's rows into two pie slices and
 * writes an HTML chart to external storage. The chosen date goes from the picker into the chooser
 * TextView, is copied into cur_date when the button is pressed, and is read by Async_get_generic.
 * State shared with other screens lives in sfreg: the log flags and error_code are reset before
 * each run, and glbObj.shiftpie_path is set to the chart file's location before
 * webview_shiftwise_crushing opens on success.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import jalranix.SugarFactoryLib;

public class shiftwise_crushing extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Copies SplashScreen's sfreg reference when this class is first loaded, so glbObj and log
     * values set here are shared with the other screens that hold the same reference.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Spinner shift;
    ArrayAdapter<String> adapter1;
    Button genratepie;
    TextView chooser;
    /**
     * Holds the last date picked, as yyyy-MM-dd.
     */
    String date_str="";
    /**
     * Copy of the chooser text taken when the button is pressed; the background task builds both
     * the query and the title from it.
     */
    String cur_date="";
    /**
     * Spinner entries; position 0, "All", adds no shift filter to the query.
     */
    List ls1= new ArrayList();
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiftwise_crushing);

        shift=(Spinner) findViewById(R.id.spinnershift);
        genratepie=(Button) findViewById(R.id.genratepie);
        chooser=(TextView) findViewById(R.id.chooser);

        // Read once in onCreate, so the picker always opens on the date this screen was created
        // rather than on the last date picked.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                Calendar cal = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so monthOfYear goes in
                // unchanged; for example, 0 is January and formats as "-01-".
                cal.set(year, monthOfYear, dayOfMonth);
                date_str=sdf.format(cal.getTime());

                // The generate button reads the date back from this text.
                chooser.setText(date_str);
            }

        };

        chooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(shiftwise_crushing.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        genratepie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur_date=chooser.getText().toString();

                // An empty text means no date is set, and the query is not started.
                if(cur_date.isEmpty()){
                    Toast.makeText(shiftwise_crushing.this,"please select the from date",Toast.LENGTH_SHORT).show();
                    return;
                }

                // error_code is reset before starting, so the codes checked after the query come
                // from this run and not from an earlier one.
                sfreg.log.async_on=true;
                sfreg.log.error_code=0;
                new Async_get_generic(shiftwise_crushing.this).execute();

            }
        });
        ls1.add("All");
        ls1.add("1");
        ls1.add("2");
        ls1.add("3");
        // onItemSelected does nothing; the current selection is read straight from the spinner
        // when the query is built.
        shift.setOnItemSelectedListener(this);

        adapter1 = new ArrayAdapter<String>(shiftwise_crushing.this,android.R.layout.simple_dropdown_item_1line,ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        shift.setAdapter(adapter1);

    }

    /**
     * Runs the query through get_generic_ex, then sums trips and tonnage into two slices,
     * categories containing "BC" and all the rest. It writes the page to
     * reports/shiftwise/pie.html and stores that path in glbObj.shiftpie_path. It returns false
     * when the folder can't be created or the page can't be written.
     */
    private boolean getPIECHART(String report_cat, String Sql_String, String title) {
        int cat_len = 0;
        float crushedbc = 0;
        float crushedother = 0;
        int bc_trip=0;
        int other_trip=0;

        this.sfreg.glbObj.tlvStr = Sql_String;
        this.sfreg.get_generic_ex(report_cat);
        System.out.println("this.glbObj.hourly_cat=" + sfreg.glbObj.hourly_cat);

        System.out.println("this.glbObj.hourly_cat=" + sfreg.glbObj.hourly_tonnage);

        // The loop indexes hourly_trips and hourly_tonnage with the same i, so both must have at
        // least as many entries as hourly_cat, in matching row order. With no rows, cat_len is 0
        // and both slices are 0 tonnes with 0 trips.
        cat_len = sfreg.glbObj.hourly_cat.size();
        // split trips and tonnage between BC categories and all others
        for (int i = 0; i < cat_len; i++) {
            String category = sfreg.glbObj.hourly_cat.get(i).toString();

            // The match is a case-sensitive substring test: "XBCY" counts as BC, while "bc" goes
            // to the other slice.
            if (category.contains("BC")) {
                // A trip or tonnage value that doesn't parse throws NumberFormatException, which
                // this method doesn't catch.
                bc_trip += Integer.parseInt(sfreg.glbObj.hourly_trips.get(i).toString());
                // The to_char mask '999999.999' pads the number with leading spaces, and trim
                // strips them before parsing.
                crushedbc += Float.parseFloat(sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }
            else {
                other_trip+= Integer.parseInt(sfreg.glbObj.hourly_trips.get(i).toString());
                crushedother += Float.parseFloat(sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }


        }
        // For rows (BC1, 3 trips, 12.500) and (X, 2 trips, 4.000), the template is ['Category',
        // 'Tonnage'],['BC-3',12.5],['OTHER-2',4.0]]); with the trip count inside each label;
        // get_pie_html then combines it with the title.
        String pie_template="";
        pie_template+="  ['Category', 'Tonnage'],";
        pie_template+="['BC-"+bc_trip+"',"+crushedbc+"],";
        pie_template+="['OTHER-"+other_trip+"',"+crushedother+"]";
        pie_template+="]);";

        String path = Environment.getExternalStorageDirectory() + "/reports/shiftwise";
        String piepath=path+"pie_crushing.htm";
        File file = new File(path, "");
        // If mkdirs fails, the method returns before shiftpie_path is set, so that field keeps its
        // earlier value.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                System.out.println("unable to create path=" + file.getAbsolutePath());
                return false;
            }
        }
        this.sfreg.glbObj.shiftpie_path=file.getAbsolutePath() + "/pie.html";
        System.out.println("Abs=" + file.getAbsolutePath());

        new File(piepath);

        String piechartData=sfreg.get_pie_html(pie_template,title);
        try {
            // FileWriter replaces any earlier pie.html, so each run overwrites the previous chart.
            java.io.FileWriter fis = new java.io.FileWriter(sfreg.glbObj.shiftpie_path);
            fis.write(piechartData);
            fis.close();


            return true;
        } catch (IOException ex) {

            Logger.getLogger(hourly_crushing_report.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // dont_disconnect is set before leaving; NEW_TASK with CLEAR_TASK empties the task, so
        // Reports starts as its only screen.
        sfreg.log.dont_disconnect=true;
        Intent intent=new Intent(this,Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Runs the query and the file write off the UI thread, then either hands the error to
     * sfreg.error or opens the chart viewer.
     */
    class Async_get_generic extends AsyncTask<String,String,String>{
        private ProgressDialog progressDialog;

        public Async_get_generic(shiftwise_crushing activity){
            progressDialog=new ProgressDialog(activity);
            // The dialog can't be dismissed by the user, so it stays up until onPostExecute closes
            // it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String...args) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String selsect_shift="";
            // With shift 2 selected the title reads "SHIFT WISE  FOR THE DATE :<cur_date>
            // SHIFT:2"; with "All" it ends "SHIFT:All" and no shiftid condition is added.
            String title="SHIFT WISE "+" FOR THE DATE :"+cur_date+" SHIFT:"+shift.getSelectedItem().toString();
            if(!(shift.getSelectedItemPosition()==0))
                selsect_shift=" and shiftid='"+shift.getSelectedItem().toString() + "' ";

            // Counts trips and sums netweight per category and shift, using only trips with
            // non-zero netweight, a gatepassid other than 'NA', and shiftdate equal to cur_date;
            // getPIECHART then merges all shifts into the two totals.
            String Sql_String = "select 'LLLLL' " +
                    "as SLNo,tcategorytypetbl.categoryname as CATEGORY," +
                    "count(*) as TRIPS,to_char(cast(sum(netweight) as double precision),'999999.999') " +
                    "as TONNAGE,shiftid " +
                    "as SHIFT from trueguide.ttriptbl,trueguide.tcategorytypetbl  " +
                    "where  vcatid=catid and netweight!= 0 " +
                    "and gatepassid!= 'NA' and shiftdate='" + cur_date + "' "+selsect_shift+" group by tcategorytypetbl.categoryname,shiftid order by shiftid";
             // A failed save is checked first, so its message wins even when error_code is also
             // set.
             if (!getPIECHART("SHIFT WISE", Sql_String, sfreg.glbObj.factoryname_cur + " " + title)) {
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="Unable to save the chart";
                return "Error";
            }
            // Code 101 is shown as no connection and 2 as no data; any other non-zero code gives a
            // generic message with the code appended, and every such case returns "Error".
            if(sfreg.log.error_code==101){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code==2){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Data Found:"+sfreg.log.error_code;
                return "Error";
            }
            else if(sfreg.log.error_code !=0){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="Something went wrong:"+ sfreg.log.error_code;;
                return "Error";
            }
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {

            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            // Clears the async_on set by the click handler before error handling or navigation.
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(shiftwise_crushing.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                Intent intent = new Intent(getApplicationContext(), webview_shiftwise_crushing.class);
                startActivity(intent);
            }
        }
        @Override
        protected void onPreExecute() {
            String text = "Please wait , Fetching Data...";
            // A non-empty busyMsg in sfreg.log replaces the default text.
            if (!sfreg.log.busyMsg.isEmpty()) {
                text = sfreg.log.busyMsg;
            }

            if(progressDialog!=null){
                progressDialog.setMessage(text);
                progressDialog.show();}
        }

    }
}
