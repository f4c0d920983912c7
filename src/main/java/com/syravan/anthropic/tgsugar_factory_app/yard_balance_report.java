/*
 * Builds a yard-balance pie chart page and opens it in a web view activity. A button click marks
 * the shared sfreg log as busy and starts Async_get_generic. On a background thread that task runs
 * getPIECHART, which passes a query to sfreg.get_generic_ex, splits the returned rows into BC and
 * other categories, and writes an HTML page to external storage. The task then turns
 * sfreg.log.error_code into a toast message or, on success, starts webview_yard_balance. All state
 * travels through the static SugarFactoryLib taken from SplashScreen, so the flags set before
 * execute() decide how each run is judged.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import jalranix.SugarFactoryLib;

public class yard_balance_report extends AppCompatActivity {
    /**
     * Shared with SplashScreen; its glbObj carries the query input, the result lists and the
     * output path between getPIECHART and the async task.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button genratepie;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yard_balance_report);
        genratepie =  findViewById(R.id.genratepie);
        genratepie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set before execute(). doInBackground judges the outcome solely by
                // error_code, so it starts from 0 here, and onPostExecute clears async_on again.
                sfreg.log.async_on=true;
                sfreg.log.error_code=0;
                new Async_get_generic(yard_balance_report.this).execute();
            }
        });
    }

    /**
     * Relies on get_generic_ex to fill the parallel lists hourly_cat, hourly_trips and
     * hourly_tonnage, one entry per row at the same index. Returns false only when the report
     * folder cannot be created; a write failure is logged and still returns true.
     */
    private boolean getPIECHART(String title,String tlvStr,String current_season_text)
    {
        String data_string="";
        this.sfreg.glbObj.tlvStr=tlvStr;
        sfreg.get_generic_ex(title);
        System.out.println("this.glbObj.hourly_cat="+this.sfreg.glbObj.hourly_cat);
        System.out.println("this.glbObj.hourly_cat="+this.sfreg.glbObj.hourly_tonnage);
        int sz=this.sfreg.glbObj.hourly_cat.size();
        System.out.println("sz="+sz);
        float tbc=0,other_ton=0;
        int tbctrips=0,othertrips=0;
        for(int i=0;i<sz;i++)
        {
            // Case-sensitive substring test, so any category name containing BC anywhere lands in
            // the first slice. Trips go through Integer.parseInt and tonnage through
            // Float.parseFloat, so a non-numeric entry throws NumberFormatException out of the
            // background task.
            if(this.sfreg.glbObj.hourly_cat.get(i).toString().contains("BC"))
            {
                tbctrips=tbctrips+Integer.parseInt(this.sfreg.glbObj.hourly_trips.get(i).toString());
                tbc=tbc+Float.parseFloat(this.sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }
            else
            {
                othertrips=othertrips+Integer.parseInt(this.sfreg.glbObj.hourly_trips.get(i).toString());
                other_ton=other_ton+Float.parseFloat(this.sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }
        }
        // With rows TBC (3 trips, 30.5) and TRACTOR (2 trips, 12) the data becomes
        // ['BC-3',30.5],['OTHER-2',12.0] after the header row; labels carry trip counts while
        // slice sizes are tonnage.
        String l1="  ['Category', 'Tonnage'],";
        String l2="['BC-"+tbctrips+"',"+tbc+"],";
        data_string+=l1+l2;
        String l3="['OTHER-"+othertrips+"',"+other_ton+"]";
        data_string+=l3;

        // The string passed to get_pie_html already ends with the closing of the row list.
        data_string+="]);";
        String path_prefix=Environment.getExternalStorageDirectory()+"/reports/yardbalance/";
        String pie_path=path_prefix+"pie_crushing.htm";
        File folder = new File(path_prefix, "");
        boolean succ = true;
        // mkdirs is attempted only when the folder is missing; an existing folder counts as
        // success.
        if (!folder.exists()) {
            succ = folder.mkdirs();
        }
        if (!succ)
        {
            System.out.println("unable to create path="+folder.getAbsolutePath());
            return false;
        }
        // The absolute path is stored in the shared glbObj.yard_path before writing, so it is set
        // even if the write then fails.
        this.sfreg.glbObj.yard_path=folder.getAbsolutePath()+"/pie.html";
        System.out.println("Abs="+folder.getAbsolutePath());
        File file=new File(pie_path);
        {
            String pie_html = this.sfreg.get_pie_html(data_string, current_season_text);
            FileWriter fileWriter = null;
            try
            {
                // Overwrites any page left from an earlier run; if write throws, close is skipped.
                fileWriter = new FileWriter(this.sfreg.glbObj.yard_path);
                fileWriter.write(pie_html);
                fileWriter.close();
            } catch (IOException ex)
            {
                Logger.getLogger(hourly_crushing_report.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return true;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // NEW_TASK together with CLEAR_TASK discards the current task and makes Reports its new
        // root, so back from here lands on Reports rather than on earlier screens.
        Intent intent = new Intent(this, Reports.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        return;
    }

    /**
     * The dialog is non-cancelable and ignores outside touches, so it stays up for the whole fetch
     * while the shared sfreg state is in use.
     */
    class Async_get_generic extends AsyncTask<String, String, String>
    {
        private ProgressDialog progressDialog;
        public Async_get_generic(yard_balance_report activity)
        {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }
        @Override
        protected String doInBackground(String... params)
        {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // one step above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            Date now=new Date();
            String curDate= sfreg.get_current_date(now);
            String s1=sfreg.glbObj.factoryname_cur;
            String s2=sfreg.glbObj.sf_season_name_cur;
            // The query counts trips per category that have a gate pass but zero gross and net
            // weight, with tonnage as the category's ton value times that count. The third
            // argument becomes the page heading with factory, date and season.
            getPIECHART("YARD BALANCE","select 'LLLLL' as SLNo,categoryname,count(*) as Vehicles,tcategorytypetbl.ton*count(*) as Tonnage from trueguide.ttriptbl,trueguide.tcategorytypetbl where catid=vcatid and gatepassid != 'NA' and netweight = 0 and grossweight=0 group by categoryname,tcategorytypetbl.ton order by categoryname ",sfreg.glbObj.factoryname_cur+"<br>YARD BALANCE AS ON : "+curDate+"<br>FOR SEASON : "+sfreg.glbObj.sf_season_name_cur);
            System.out.println(" After Done sz1="+sfreg.glbObj.hourly_cat.size()+" sz2="+sfreg.glbObj.hourly_trips+"  this.glbObj.hourly_tonnage="+sfreg.glbObj.hourly_tonnage.size());
            // Checked in order: 101 and 2 get their own messages and any other nonzero code a
            // generic one. The toast fields are set here on the worker thread, and onPostExecute
            // hands control to sfreg.error.handleError on the UI thread.
            if (sfreg.log.error_code == 101)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            if (sfreg.log.error_code == 2)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            }
            if (sfreg.log.error_code != 0)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            //The return value is passed to onPostExecute
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            // async_on is cleared whatever the result, after the dialog is dismissed.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            sfreg.log.async_on=false;
            if (result.equalsIgnoreCase("Error"))
            {
                sfreg.error.handleError(yard_balance_report.this);
            }
            if (result.equalsIgnoreCase("Success"))
            {
                Intent intent = new Intent(getApplicationContext(), webview_yard_balance.class);
                startActivity(intent);
            }
        }
        @Override
        protected void onPreExecute()
        {
            // A non-empty busyMsg from sfreg.log overrides the default text.
            String busy_msg=(sfreg.log.busyMsg.isEmpty())?"Please wait , Fetching Data...":sfreg.log.busyMsg;
            if (progressDialog != null)
            {
                progressDialog.setMessage(busy_msg);
                progressDialog.show();
            }
        }
    }
}
