/*
 * Lets the user pick a shift date and an hour range, queries per-category trip counts and tonnage
 * for trips in that range, folds them into a two-slice pie of BC against all other categories,
 * writes the chart page to external storage and then opens web_view_hourly_crushing. The date
 * reaches the chooser TextView through a DatePickerDialog, and the hours come from two spinners
 * whose listener keeps fhr and thr current. The Generate button checks these before launching
 * Async_get_generic, which runs getPIECHART off the UI thread. Failures are reported through the
 * shared sfreg.log fields, which onPostExecute hands to sfreg.error.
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

public class hourly_crushing_report extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
    /**
     * Shared library instance read from SplashScreen when the class is initialised; the query
     * call, the result lists in glbObj and the log and error fields used below all live on it.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Spinner fromdatespn,todatespn;
    Button genratepie;
    ArrayAdapter<String> adapter1, adapter2;
    String date_str="";
    String cur_date="";
    /**
     * Hours parsed by onItemSelected from the two spinners; both stay 0 until both spinners are
     * off -Select-, and they keep their previous values if a spinner is later moved back to it.
     */
    int fhr=0, thr=0;
    /**
     * Position 0 of each list is the -Select- placeholder and positions 1 to 24 hold hours 0 to
     * 23, so a selected position p means hour p-1; the entries are strings so the selected item
     * parses straight back to an int.
     */
    List ls1= new ArrayList();
    List ls2= new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hourly_crushing_report);

        this.fromdatespn=(Spinner) findViewById(R.id.spinnerfromdate);
        this.todatespn=(Spinner) findViewById(R.id.todatespinner);
        this.genratepie=(Button)findViewById(R.id.genratepie);
        this.chooser=(TextView)findViewById(R.id.chooser);

        // Created once, so the date dialog always opens on the day the activity was created rather
        // than on the last picked date.
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
        {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                Calendar c=Calendar.getInstance();
                // monthOfYear is zero-based just as Calendar.set expects, so it is passed
                // unchanged; the time-of-day fields keep the current time and are dropped by the
                // pattern.
                c.set(year,monthOfYear,dayOfMonth);
                date_str=sdf.format(c.getTime());
                // The chooser text is the only place the picked date is kept; the Generate handler
                // reads it back into cur_date.
                chooser.setText(date_str);
            }

        };

        this.chooser.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                new DatePickerDialog(hourly_crushing_report.this, date,myCalendar.get(Calendar.YEAR),myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        this.genratepie.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                cur_date=chooser.getText().toString();
                // Empty text means no date was ever picked, since only onDateSet writes to
                // chooser.
                if(cur_date.isEmpty())
                {
                    Toast.makeText(hourly_crushing_report.this,"please select the from date",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Positions are checked as well as the hours because fhr and thr keep stale values
                // after a spinner returns to -Select-; equal hours pass, and only a to-hour
                // earlier than the from-hour is rejected.
                if(fromdatespn.getSelectedItemPosition()<=0 || todatespn.getSelectedItemPosition()<=0 || thr<fhr)
                {
                    Toast.makeText(hourly_crushing_report.this,"invalid hours...",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reset before starting so a code left by an earlier run cannot make
                // doInBackground report a failure; async_on is cleared again in onPostExecute.
                sfreg.log.async_on=true;
                sfreg.log.error_code=00;
                new Async_get_generic(hourly_crushing_report.this).execute();

            }
        });

        ls1.add("-Select-");
        ls1.add("0");
        ls1.add("1");
        ls1.add("2");
        ls1.add("3");
        ls1.add("4");
        ls1.add("5");
        ls1.add("6");
        ls1.add("7");
        ls1.add("8");
        ls1.add("9");
        ls1.add("10");
        ls1.add("11");
        ls1.add("12");
        ls1.add("13");
        ls1.add("14");
        ls1.add("15");
        ls1.add("16");
        ls1.add("17");
        ls1.add("18");
        ls1.add("19");
        ls1.add("20");
        ls1.add("21");
        ls1.add("22");
        ls1.add("23");


        this.fromdatespn.setOnItemSelectedListener(this);
        this.adapter1=new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,ls1);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        this.fromdatespn.setAdapter(adapter1);

        ls2.add("-Select-");
        ls2.add("0");
        ls2.add("1");
        ls2.add("2");
        ls2.add("3");
        ls2.add("4");
        ls2.add("5");
        ls2.add("6");
        ls2.add("7");
        ls2.add("8");
        ls2.add("9");
        ls2.add("10");
        ls2.add("11");
        ls2.add("12");
        ls2.add("13");
        ls2.add("14");
        ls2.add("15");
        ls2.add("16");
        ls2.add("17");
        ls2.add("18");
        ls2.add("19");
        ls2.add("20");
        ls2.add("21");
        ls2.add("22");
        ls2.add("23");


        this.todatespn.setOnItemSelectedListener(this);
        this.adapter2=new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,ls2);
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        this.todatespn.setAdapter(adapter2);



    }

    /**
     * Called for both spinners; it ignores which one changed and recomputes fhr and thr from the
     * two current selections, so from position 9 and to position 12 give fhr=8 and thr=11. While
     * either spinner is still on -Select- it only shows the prompt.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        Spinner spin = (Spinner) parent;
        int status_pos=this.fromdatespn.getSelectedItemPosition();
        if(this.todatespn.getSelectedItemPosition()>0 && status_pos>0)
        {
            fhr=Integer.parseInt(this.fromdatespn.getSelectedItem().toString());
            thr=Integer.parseInt(this.todatespn.getSelectedItem().toString());
            if(thr<fhr)
            {
                Toast.makeText(this, "invalid hours...", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this, "Please select from hour...", Toast.LENGTH_SHORT).show();
        }
    }

    public void onNothingSelected(AdapterView<?> arg0){}

    /**
     * Turns the outcome of the query and chart build into "Success" or "Error", filling
     * sfreg.log.toastMsg in the error case for sfreg.error.handleError to show.
     */
    class Async_get_generic extends AsyncTask<String, String, String>
    {
        private ProgressDialog progressDialog;

        public Async_get_generic(hourly_crushing_report cont) {
            this.progressDialog = new ProgressDialog(cont);
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... arg0)
        {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, a little above ordinary
            // background work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            String sql="";
            String date_crit="";
            String d_crit2="";

            sql="";
            date_crit=" shiftdate='" + cur_date + "' ";

            // Hours are spliced in without zero padding, so fhr=8 and thr=11 give
            // wbtarissuetime>='8:00:00' and wbtarissuetime<='11:00:00'.
            d_crit2=" wbtarissuetime>='" + fhr + ":00:00' and wbtarissuetime<='" + thr + ":00:00' ";

            // Joins trips to categories, drops zero-weight trips and those whose gatepassid is
            // 'NA', and returns one row per category with its trip count and summed net weight
            // formatted to three decimals.
            sql="select 'LLLLL' as SLNo,categoryname as CATEGORY,count(*) as TRIPS,to_char(cast(sum(netweight) as double precision),'999999.999') as TONNAGE from trueguide.ttriptbl,trueguide.tcategorytypetbl  where " +
                    " vcatid=catid and netweight!= 0 and gatepassid!= 'NA' " +

                    "   and " +  d_crit2  +  " and " + date_crit + " group by vcatid,categoryname";


            // getPIECHART returns false only when the folder cannot be created or the file cannot
            // be written; query failures show up in sfreg.log.error_code, which is tested next in
            // the order 101, 2, then any other nonzero value.
            if (!getPIECHART("HOURLY CRUSHING",sql,sfreg.glbObj.factoryname_cur + " Hourly Crushing"))
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Unable to save the chart";
                return "Error";
            }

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

            if (sfreg.log.error_code != 00)
            {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            sfreg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(hourly_crushing_report.this);
            }

            // The web view is started from the application context, not from this activity.
            if (result.equalsIgnoreCase("Success")) {

                Intent intent = new Intent(getApplicationContext(), web_view_hourly_crushing.class);
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute()
        {
            String pleasewaitMsg="";
            // A busy message set on the shared log takes precedence over the default text.
            if(sfreg.log.busyMsg.isEmpty()==false)
            {
                pleasewaitMsg=sfreg.log.busyMsg;
            }
            else
            {
                pleasewaitMsg="Please wait , Fetching Data...";
            }
            if (progressDialog != null) {
                progressDialog.setMessage(pleasewaitMsg);
                progressDialog.show();
            }
        }
    }


    TextView chooser;

    /**
     * Hands the query to get_generic_ex under the given type tag, reduces the per-category rows to
     * BC and OTHER totals, renders them with get_pie_html and writes the page as pie.html inside
     * reports/hourly under external storage.
     */
    private boolean getPIECHART(String tlvstr_type, String sql,String title)
    {
        String pie_data="";
        sfreg.glbObj.tlvStr =sql;
        sfreg.get_generic_ex(tlvstr_type);

        System.out.println("this.glbObj.hourly_cat=" + sfreg.glbObj.hourly_cat);
        System.out.println("this.glbObj.hourly_cat=" + sfreg.glbObj.hourly_tonnage);

        // hourly_cat, hourly_trips and hourly_tonnage are read as parallel columns, index i being
        // one category row; sz comes from hourly_cat alone, so the other two need at least as many
        // entries.
        int sz = sfreg.glbObj.hourly_cat.size();
        float sum_bc = 0, sum_ot = 0;
        int other_trip = 0, bc_trip = 0;
        for(int i=0; i<sz; i++)
        {
            // Case-sensitive substring test: any category name containing BC goes to the BC slice
            // and everything else to OTHER.
            if(sfreg.glbObj.hourly_cat.get(i).toString().contains("BC"))
            {
                bc_trip += Integer.parseInt(sfreg.glbObj.hourly_trips.get(i).toString());
                // trim() removes the padding that to_char puts before the number so parseFloat
                // accepts it.
                sum_bc = sum_bc + Float.parseFloat(sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }
            else
            {
                other_trip += Integer.parseInt(sfreg.glbObj.hourly_trips.get(i).toString());
                sum_ot = sum_ot +  Float.parseFloat(sfreg.glbObj.hourly_tonnage.get(i).toString().trim());
            }
        }

        // With BC rows of 3 and 2 trips weighing 12.5 and 7.5 and one other row of 4 trips
        // weighing 9.0, this yields ['Category', 'Tonnage'],['BC-5',20.0],['OTHER-4',9.0]]); where
        // the labels carry trip counts and the values tonnage. Both slices are always emitted, as
        // 0 trips and 0.0 when nothing matches.
        pie_data="  ['Category', 'Tonnage'],['BC-"+bc_trip+"'," + sum_bc +"],";
        pie_data= pie_data + "['OTHER-"+other_trip+"'," + sum_ot + "]";
        pie_data = pie_data + "]);";

        String file_path = Environment.getExternalStorageDirectory() + "/reports/hourly";
        String file_name = file_path + "pie_crushing.htm";

        File trf = new File(file_path, "");
        if (!trf.exists())
        {
            boolean retVal = trf.mkdirs();
            if (retVal == false)
            {
                System.out.println("unable to create path=" + trf.getAbsolutePath());
                return false;
            }
        }

        // Stored on the shared glbObj before the write, so the path remains available after this
        // activity has moved on.
        sfreg.glbObj.chart_path=trf.getAbsolutePath() + "/pie.html";

        System.out.println("Abs=" + trf.getAbsolutePath());
        File file = new File(file_name);
        String htmlText="";
        htmlText=sfreg.get_pie_html(pie_data,title);

        try {
            // FileWriter replaces any chart left by an earlier run.
            FileWriter fileWriter = new FileWriter(sfreg.glbObj.chart_path);
            fileWriter.write(htmlText);
            fileWriter.close();
        } catch (IOException ex) {
            Logger.getLogger(hourly_crushing_report.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }

    private boolean showHourlyHTML(String  htmlPath)
    {

        return  true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, Reports.class);
        // Back returns to Reports as the root of a new task, clearing this activity and anything
        // beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }




}
