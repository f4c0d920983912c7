/*
 * Shows the crops of the current land and lets the user pick one or move on to create a new crop.
 * onCreate fills the header from shared glbObj fields and starts Async_get_crops. That task calls
 * Get_Crops on the shared SugarFactoryLib twice, first with ids_only true and then false, and then
 * turns the parallel glbObj crop lists into one row map per crop for a SimpleAdapter. A tap on row
 * i copies entry i of each list into the matching *_cur field. Moves to another screen set
 * dont_disconnect true first, while onPause calls disconnect_connection.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class List_Of_Crops extends AppCompatActivity {

    /**
     * Static, so it is seeded from SplashScreen.sfreg when the class loads; onCreate then replaces
     * it with the login page's instance, and every other method reads that shared object.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    // All XML elements are initialized here

    TextView setsurvey, setltype, setarea, txt1, txt2;
    ListView listView;
    Button createcropbtn;
    SimpleAdapter adapter;

    // All Global Elements are initialized here
    // Android Elements
    ArrayList<String> listitem = new ArrayList<String>();
    /**
     * One row per crop, keyed by the strings in from; the adapter reads this list, so it must be
     * filled before setAdapter is called.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    /**
     * from[k] names the row key shown in the view whose id is to[k], so the two arrays must stay
     * the same length and order.
     */
    String[] from;
    int[] to;
    List data = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before any use of sfreg so the null check below sees the instance used after login.
        sfreg = New_Login_Page.sfreg;
        // If application runs here after kill the application by system. It's hard to run every line on this page according to android designer.
        // So, need to check this condition for restart the application
        if (sfreg == null || New_Login_Page.sfreg == null) {
            // Restart application
            restart1(0);

        }
        // Cleared on entry; each path that leaves for another screen of the app sets it back to
        // true just before startActivity.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_list__of__crops);

        setsurvey = (TextView) findViewById(R.id.setsurvey);
        setarea = (TextView) findViewById(R.id.setarea);
        setltype = (TextView) findViewById(R.id.setltype);
        createcropbtn = (Button) findViewById(R.id.createcropbtn);
        listView = (ListView) findViewById(R.id.listview);

        // OnClick Listener for Move to New Create Crop page
        createcropbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so the next screen sees update_crop false when it is opened from this
                // button.
                sfreg.glbObj.update_crop = false;
                sfreg.log.dont_disconnect = true;
                Intent i = new Intent(List_Of_Crops.this, New_Create_Crop.class);
                // Clearing the task drops this activity, so the new screen becomes the only one on
                // the back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        // Stores the details of the selected crop
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes every parallel list. This works because the rows were built
                // in cropid_list order, so each list needs at least as many entries as there are
                // rows.
                sfreg.glbObj.cropid_cur_new = sfreg.glbObj.cropid_list.get(i).toString();
                sfreg.glbObj.croparea_cur = sfreg.glbObj.croparea_list.get(i).toString();
                sfreg.glbObj.croptype_cur = sfreg.glbObj.croptype_list.get(i).toString();
                sfreg.glbObj.cropvar_cur = sfreg.glbObj.cropvar_list.get(i).toString();
                sfreg.glbObj.plntation_dt = sfreg.glbObj.date_of_plant_list.get(i).toString();
                sfreg.glbObj.watersrc_cur = sfreg.glbObj.watersrc_list.get(i).toString();
                sfreg.glbObj.expyield_cur = sfreg.glbObj.expyield_list.get(i).toString();
                sfreg.glbObj.soiltype_cur = sfreg.glbObj.soiltype_list.get(i).toString();
                sfreg.glbObj.location_cur = sfreg.glbObj.location_list.get(i).toString();
                sfreg.glbObj.seedrcode_cur = sfreg.glbObj.seedrcode_list.get(i).toString();

            }
        });

        setsurvey.setText(sfreg.glbObj.surveyno_curr);
        setarea.setText(sfreg.glbObj.total_area_cur);
        setltype.setText(sfreg.glbObj.land_type_curr);

        //Calling Async class for get list details like Crop Codes,Crop Types,Crop Varieties etc
        sfreg.log.async_on = true;
        sfreg.log.error_code = 0;
        new Async_get_crops(this).execute();
    }

    /**
     * Sets dont_disconnect when the shared object exists, then kills the process with
     * System.exit(2) so the alarm can relaunch the splash screen. With delay 0 the alarm is due at
     * once.
     */
    public void restart1(int delay) {
        if (sfreg != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent i = new Intent(this, SplashScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Schedule the splash screen to start after the process exits
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, 0);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
        System.exit(2);

    }


    /**
     * Shows a blocking dialog on the UI thread, runs the two fetch passes on a worker thread, then
     * dismisses the dialog and either hands off to handleError or builds the list.
     */
    class Async_get_crops extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        public Async_get_crops(List_Of_Crops activity) {
            // The dialog cannot be cancelled by touch or by the back key, so the user cannot act
            // while the fetch runs.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            String Messgae = "Please wait , Fetching Data...";
            // A non-empty busyMsg replaces the default text; busyMsg must not be null.
            if (!sfreg.log.busyMsg.isEmpty()) {
                Messgae = sfreg.log.busyMsg;
            }
            if (progressDialog != null) {
                progressDialog.setMessage(Messgae);
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // 10 + (-1) gives priority 9, one step more favourable than plain background work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.glbObj.ids_only = true;
            try {
                // The IOException is only printed; whether the pass succeeded is decided only by
                // error_code below.
                sfreg.Get_Crops();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 101 maps to "No Internet Connection", 2 to "No Data Found:2", and any other non-zero
            // code to a generic message with the code. Each case fills toastBox and toastMsg for
            // handleError and returns early, so the second pass runs only when this one leaves
            // error_code at 0.
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            } else if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            // The full pass fills the crop lists that onPostExecute and the item click read.
            sfreg.glbObj.ids_only = false;
            try {
                sfreg.Get_Crops();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            } else if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String str) {

            // The dialog is dismissed only if still showing, so a dismiss on a dialog that is
            // already gone is avoided.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            sfreg.log.async_on = false;

            // handleError receives this activity and reads the toast fields set in doInBackground.
            if (str.equalsIgnoreCase("Error")) {
                // General Error Handling Here
                sfreg.error.handleError(List_Of_Crops.this);
            }
            if (str.equalsIgnoreCase("Success")) {
                float total_area = 0;
                for (int i = 0; i < sfreg.glbObj.cropid_list.size(); i++) {
                    HashMap<String, String> row = new HashMap<String, String>();
                    row.put("Crop Area", "Crop Area: " + sfreg.glbObj.croparea_list.get(i).toString());
                    String area = sfreg.glbObj.croparea_list.get(i).toString();
                    // An area of "NA" counts as 0. Any other value must parse as a float, or
                    // Float.parseFloat throws.
                    total_area += area.equals("NA") ? 0 : Float.parseFloat(area);
                    // Holds the running sum, so after the loop it is the total area. Example:
                    // areas "1.5" and "2" give 3.5; an area of NA adds nothing.
                    sfreg.glbObj.sum_plant_acres = total_area;
                    System.out.println("total_area====" + total_area);
                    row.put("Crop Type", "Crop Type: " + sfreg.glbObj.croptype_list.get(i).toString());
                    System.out.println("croptype_list===" + sfreg.glbObj.croptype_list.get(i).toString());
                    row.put("Crop Variety", "Crop Variety: " + sfreg.glbObj.cropvar_list.get(i).toString());
                    row.put("Date of Plant", "Date of Plant: " + sfreg.glbObj.date_of_plant_list.get(i).toString());
                    // Maps W, B, RS and R to Well, Bore, River Side and Rain; any other code
                    // leaves the label empty.
                    String watersrc = "";
                    if (sfreg.glbObj.watersrc_list.get(i).toString().equals("W")) {
                        watersrc = "Well";
                    }
                    if (sfreg.glbObj.watersrc_list.get(i).toString().equals("B")) {
                        watersrc = "Bore";
                    }
                    if (sfreg.glbObj.watersrc_list.get(i).toString().equals("RS")) {
                        watersrc = "River Side";
                    }
                    if (sfreg.glbObj.watersrc_list.get(i).toString().equals("R")) {
                        watersrc = "Rain";
                    }
                    row.put("Water Source", "Water Source: " + watersrc);
                    // Expected yield per unit area, with NA treated as area 1. For example, yield
                    // "30" on area "1.5" shows 20.0, and yield "30" on area "NA" shows 30.0.
                    row.put("Expected Yield", "Expected Yield: " + (Float.parseFloat(sfreg.glbObj.expyield_list.get(i).toString())) / (area.equals("NA") ? 1 : Float.parseFloat(area)));
                    row.put("Soil Type", "Soil Type: " + sfreg.glbObj.soiltype_list.get(i).toString());
                    row.put("Plot Location", "Plot Location: " + sfreg.glbObj.location_list.get(i).toString());
                    row.put("Source Seed RCODE", "Source Seed RCODE: " + sfreg.glbObj.seedrcode_list.get(i).toString());
                    aList.add(row);
                }
                System.out.println("alist=============" + aList);
                from = new String[]{"Crop Area", "Crop Type", "Crop Variety", "Date of Plant", "Water Source", "Expected Yield", "Soil Type", "Plot Location", "Source Seed RCODE"};
                to = new int[]{R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.txt7, R.id.txt8, R.id.txt9};
                // Each row uses the crops_list layout, with from[k] shown in to[k].
                adapter = new SimpleAdapter(List_Of_Crops.this, aList, R.layout.crops_list, from, to);
                listView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including the pause caused by this screen starting another
        // activity.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity. List_Lands is then started in a cleared
        // task, so back always leads there.
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent i_list_crops = new Intent(List_Of_Crops.this, List_Lands.class);
        i_list_crops.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i_list_crops);
    }
}
