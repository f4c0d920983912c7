/*
 * Lets the user pick a day, then, on a background task, asks the library for that day's trip and
 * tonnage totals per category, folds them into two pie slices and writes the chart page before
 * opening the viewer. onCreate wires up the date picker, whose listener writes yyyy-MM-dd into
 * chooser. The generate button copies that text into cur_date, resets the shared log flags and
 * starts Async_get_generic. doInBackground builds the query from cur_date, calls getPIECHART, then
 * maps log.error_code to a message and a result string. All state passes through the static sfreg:
 * glbObj carries the query, results and page path, and log carries error and busy state.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import jalranix.SugarFactoryLib;

/**
 * Screen that picks a date, builds a BC-versus-other tonnage pie page of that date's crushing on
 * external storage, then opens webview_datewise_crushing to show it.
 */
public class Datewise_crushing_Report extends AppCompatActivity {

    /**
     * Static copy taken when this class is first loaded, so it holds whatever SplashScreen.sfreg
     * was at that moment.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button genratepie;
    TextView chooser;
    /**
     * date_str keeps the last picked date; cur_date is read from the label at click time and is
     * what the background task puts into the query and title.
     */
    String date_str="";
    String cur_date="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datewise_crushing__report);

        genratepie=(Button) findViewById(R.id.genratepie);
        chooser=(TextView) findViewById(R.id.chooser);

        // Created once in onCreate and never moved, so the picker always opens on the day this
        // screen was created, not on the last pick.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, as Calendar.set expects, so it is passed through
                // unchanged; month index 0 prints as 01 under the MM pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);
                date_str=sdf.format(cal.getTime());
                chooser.setText(date_str);
            }
        };

        chooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Datewise_crushing_Report.this, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        genratepie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the label rather than date_str; an empty label means no date has been
                // picked yet.
                cur_date=chooser.getText().toString();
                if(cur_date.isEmpty()){
                    Toast.makeText(Datewise_crushing_Report.this,"please select the date",Toast.LENGTH_SHORT).show();
                    return;
                }
                // error_code is zeroed before the task starts so only this run's result decides
                // the outcome; onPostExecute clears async_on again.
                sfreg.log.async_on=true;
                sfreg.log.error_code=0;
                new Async_get_generic(Datewise_crushing_Report.this).execute();
            }
        });
    }

    /**
     * Runs the query through get_generic_ex and sums trips and tonnage into a BC and an other
     * slice, as shiftwise_crushing does. It writes reports/datewise/pie.html, the page
     * webview_datewise_crushing loads, and stores that path in glbObj.datewisepath.
     */
    private boolean getPIECHART(String report_cat, String Sql_String, String title) {
        float crushedbc = 0, crushedother = 0;
        int bc_trip=0, other_trip=0;

        // The query is passed in through glbObj.tlvStr, and the results come back in hourly_cat,
        // hourly_trips and hourly_tonnage, which are aligned by index.
        sfreg.glbObj.tlvStr = Sql_String;
        sfreg.get_generic_ex(report_cat);

        int cat_len = sfreg.glbObj.hourly_cat.size();
        // Any category whose name contains "BC" anywhere goes into the BC slice and every other
        // row goes into OTHER; e.g. rows (BC, 3 trips, 10.5) and (X, 2, 4.0) give BC-3 at 10.5 and
        // OTHER-2 at 4.0.
        for (int i = 0; i < cat_len; i++) {
            if (sfreg.glbObj.hourly_cat.get(i).toString().contains("BC")) {
                bc_trip += Integer.parseInt(sfreg.glbObj.hourly_trips.get(i).toString());
                // TONNAGE comes from to_char with a fixed-width format, which can carry leading
                // blanks, so it is trimmed before parsing; TRIPS is a count and is parsed as it
                // is.
                crushedbc += Float.parseFloat(sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }
            else {
                other_trip += Integer.parseInt(sfreg.glbObj.hourly_trips.get(i).toString());
                crushedother += Float.parseFloat(sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }
        }
        // Starts at the header row and ends with "]);", with no opening bracket, so it is only the
        // tail of a data array that get_pie_html wraps; the example above yields
        // ['BC-3',10.5],['OTHER-2',4.0]]);.
        String pie_template="  ['Category', 'Tonnage'],";
        pie_template+="['BC-"+bc_trip+"',"+crushedbc+"],";
        pie_template+="['OTHER-"+other_trip+"',"+crushedother+"]";
        pie_template+="]);";

        String path = Environment.getExternalStorageDirectory() + "/reports/datewise";
        File file = new File(path, "");
        // Gives up only when the folder is absent and cannot be made; in that case no path is
        // stored and no page is written.
        if (!file.exists() && !file.mkdirs()) {
            System.out.println("unable to create path=" + file.getAbsolutePath());
            return false;
        }
        // The path is stored before writing, so the viewer reads the same file; an IOException
        // while writing is only logged, and the method still returns true.
        sfreg.glbObj.datewisepath=file.getAbsolutePath() + "/pie.html";

        try {
            FileWriter fis = new FileWriter(sfreg.glbObj.datewisepath);
            fis.write(sfreg.get_pie_html(pie_template,title));
            fis.close();
        } catch (IOException ex) {
            Logger.getLogger(Datewise_crushing_Report.class.getName()).log(Level.SEVERE, null, ex);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Flags the screen change in the shared log, as every screen here does before navigating;
        // Reports sets it back to false in its own onCreate.
        super.onBackPressed();
        sfreg.log.dont_disconnect=true;
        Intent intent=new Intent(this,Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Runs the report off the main thread behind a progress dialog that cannot be dismissed by
     * touch or Back.
     */
    class Async_get_generic extends AsyncTask<String,String,String> {
        private ProgressDialog progressDialog;

        public Async_get_generic(Datewise_crushing_Report activity){
            progressDialog=new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String...args) {
            // Background priority nudged one step toward more favourable.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String title="DATE WISE FOR THE DATE :"+cur_date;
            String Sql_String = "select 'LLLLL' as SLNo,categoryname as CATEGORY,count(*) as TRIPS," +
                    "to_char(cast(sum(netweight) as double precision),'999999.999') as TONNAGE " +
                    "from trueguide.ttriptbl,trueguide.tcategorytypetbl where vcatid=catid and netweight!= 0 " +
                    "and gatepassid!= 'NA' and shiftdate='" + cur_date + "' group by vcatid,categoryname";
            // The library builds the request for the HOURLY CRUSHING, SHIFT WISE and YARD BALANCE
            // types from glbObj.tlvStr and fills the hourly lists; this report reads the same lists.
            getPIECHART("SHIFT WISE", Sql_String, sfreg.glbObj.factoryname_cur + " " + title);
            // Checked after getPIECHART, so the page has already been written even when a code is
            // set: 101 means no connection, 2 means no rows, and any other nonzero value is a
            // general failure.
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
                sfreg.log.toastMsg="Something went wrong:"+ sfreg.log.error_code;
                return "Error";
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if(progressDialog!=null&&progressDialog.isShowing())
                progressDialog.dismiss();
            sfreg.log.async_on = false;
            // The two checks are exclusive: an error goes to the shared handler, and success opens
            // the page viewer.
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Datewise_crushing_Report.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                Intent intent = new Intent(Datewise_crushing_Report.this, webview_datewise_crushing.class);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            String text = "Please wait , Fetching Data...";
            // A busy message already set in the shared log replaces the default text.
            if (!sfreg.log.busyMsg.isEmpty())
                text = sfreg.log.busyMsg;
            if(progressDialog!=null){
                progressDialog.setMessage(text);
                progressDialog.show();
            }
        }
    }
}
