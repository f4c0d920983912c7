/*
 * Loads the generated bills through the shared SugarFactoryLib instance on a background task and
 * lists them, one row per bill. Once the user confirms a row, it opens the bank web view. The task
 * reports its outcome only through shared fields: onCreate clears sfreg.log.error_code and sets
 * async_on, the library call fills the glbObj bill lists and sets error_code, and onPostExecute
 * reads both. The row position is then used to index glbObj.bill_no_lst, so rows must stay in the
 * same order as those lists.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class View_Generated_Bill_List extends AppCompatActivity {
    /**
     * Shared static instance read from SplashScreen when the class loads; its glbObj lists and log
     * flags carry data between screens.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    ListView listview;
    ProgressDialog progressDialog;
    SimpleAdapter adapter;
    /**
     * Holds one map per displayed bill; it backs the SimpleAdapter, and each successful load
     * appends to it.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    String[] from;
    int[] to;
    List data = new ArrayList();
    ArrayList<String> listitem = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__generated__bill__list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        listview = (ListView) findViewById(R.id.listview);
        registerForContextMenu(listview);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, final int position, long id) {
                // Confirmation dialog; only the positive button acts, and dismissing it leaves
                // billTag unchanged.
                AlertDialog.Builder d = new AlertDialog.Builder(View_Generated_Bill_List.this);
                d.setTitle("Selected Bill");
                d.setMessage(" selected Item is="+parent.getItemAtPosition(position));
                d.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The clicked position indexes bill_no_lst directly, so position 0 takes
                        // the first bill number that the library returned.
                        sfreg.glbObj.billTag = sfreg.glbObj.bill_no_lst.get(position).toString();
                        System.out.println("sfreg.glbObj.billTag ====="+sfreg.glbObj.billTag);
                        Intent newActivity = new Intent(View_Generated_Bill_List.this, Webview_Get_Bank.class);
                        startActivity(newActivity);
                    }

                });
                d.show();
            }
        });
        // Resetting error_code before starting the task stops a code left by an earlier request
        // from being read as this load's result.
        sfreg.log.async_on = true;
        sfreg.log.error_code = 0;
        new Async_view_bills(View_Generated_Bill_List.this).execute();
    }  //end creation
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent newActivity = new Intent(View_Generated_Bill_List.this, Wel_Come.class);
        // NEW_TASK together with CLEAR_TASK makes Wel_Come the only activity in a fresh task, so
        // back from there does not return here.
        newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(newActivity);
    }

    class Async_view_bills extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        /**
         * The dialog cannot be cancelled by touch or back, so it stays up until onPostExecute
         * dismisses it.
         */
        public Async_view_bills(View_Generated_Bill_List activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        protected void onPreExecute() {
            //start the progress dialog
            String busyMsg = "Please wait , fetching data...";
            // A non-empty shared busyMsg replaces the default text.
            busyMsg = (sfreg.log.busyMsg.isEmpty() == false) ? sfreg.log.busyMsg : busyMsg;
            if (progressDialog != null) {
                progressDialog.setMessage(busyMsg);
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... args) {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, slightly ahead of plain
            // background threads.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            try {
                // An IOException is only printed, and the result is judged from error_code alone.
                sfreg.view_bills_for_generated_tag_tbiilstbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Specific codes are tested before the generic non-zero check; for example, code 5
            // falls through to "Something went wrong:5".
            if(sfreg.log.error_code==101){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Internet Connection";
                return "Error";
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No bills tagged yet for:";
                return "Error";
            }

            if(sfreg.log.error_code != 0){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:"+sfreg.log.error_code;
                return "Error";
            }
            return "Success";

        } //end doinbackground

        /** The system calls this to perform work in the UI thread and
         * delivers the result from doInBackground() */
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared before error handling, so the shared handler sees no request in progress.
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                // Passes control to the shared error handler with toastBox and toastMsg already
                // set by doInBackground.
                sfreg.error.handleError(View_Generated_Bill_List.this);
            }
            if (result.equalsIgnoreCase("Success")) {


                // The loop count comes from bill_no_lst, and the tag and date lists are read at
                // the same index i, so each must be at least as long.
                for(int i=0;i<sfreg.glbObj.bill_no_lst.size();i++){
                    HashMap<String, String> map = new HashMap<String, String>();
                    /** construct the HashMap */
                    map.put("Bill No", "Bill No:  "+ sfreg.glbObj.bill_no_lst.get(i).toString());
                    map.put("Tag", "Tag::  "+ sfreg.glbObj.bill_tag_lst.get(i).toString());
                    map.put("From Date", "From Date: "+ sfreg.glbObj.bill_from_date_lst.get(i).toString());
                    map.put("To Date", "To Date: "+sfreg.glbObj.bill_to_date_lst.get(i).toString());
                    // Takes the text after the first hyphen of the tag; for example, "A-B-C" gives
                    // "B".
                    map.put("Bill For", "Bill For:  "+ sfreg.glbObj.bill_tag_lst.get(i).toString().split("-")[1]);

                    // The adapter is rebuilt and reassigned on each pass, so after the last pass
                    // the list shows every map in aList.
                    aList.add(map);

                    /** keys in HashMap */
                    from = new String[] {"Bill No","Tag","From Date","To Date","Bill For"};

                    /** Ids of views in finanace_listview */
                    to = new int[] { R.id.txt1,R.id.txt2,R.id.txt3,R.id.txt4,R.id.txt5};


                    /** Instantiating an adapter to
                     * store each items
                     * R.layout.finanace_listview defines the layout of each item
                     */
                    adapter = new SimpleAdapter(View_Generated_Bill_List.this, aList, R.layout.finanace_listview, from, to);

                    /** Setting the adapter to the listView */
                    listview.setAdapter(adapter);

                }
            }
        } //end postexecute
    } //end making async class..

}
