/*
 * Shows the factory's permits and lets a tap carry one permit into a follow-up screen. onCreate
 * installs the row handler and starts Async_load_partial_permit, which fetches ids, then details,
 * then the season maps on a background thread; onPostExecute turns the parallel glbObj permit
 * lists into rows. A tap copies entry pos of every permit list into the matching _curr field and
 * shows a three-item menu whose index picks a class from screens. log.dont_disconnect is cleared
 * on entry and set before every navigation, and onPause drops the connection.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * The permit hub: lists the factory's permits (load_partial_permit, ids then details) and loads
 * the season prices Search_Transporter reads. A row sets the permit_*_curr fields and opens
 * Full_Permit, Search_Harvester or Search_Transporter.
 */
public class Partial_Permit_List extends AppCompatActivity {

    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    ListView listView;
    SimpleAdapter adapter;
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    /**
     * builder_Strings and screens are aligned by index: menu item which opens screens[which], so
     * adding a choice means extending both arrays in the same order.
     */
    public CharSequence[] builder_Strings = new CharSequence[]{"Full Permits", "Assign Harvester", "Assign Transporter"};
    Class[] screens = new Class[]{Full_Permit.class, Search_Harvester.class, Search_Transporter.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no shared object, the process is restarted through SplashScreen; System.exit does
        // not return, so the rest of onCreate never runs in that case.
        if (sfreg == null) restart1(0);
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_partial__permit__list);
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The permit lists are parallel: the detail pass fills them in permit_id_lst order.
                sfreg.glbObj.permit_id_curr = sfreg.glbObj.permit_id_lst.get(pos).toString();
                sfreg.glbObj.permit_status_curr = sfreg.glbObj.permit_status_lst.get(pos).toString();
                sfreg.glbObj.permit_farmerid_curr = sfreg.glbObj.permit_farmerid_lst.get(pos).toString();
                sfreg.glbObj.permit_cropid_curr = sfreg.glbObj.permit_cropid_lst.get(pos).toString();
                sfreg.glbObj.permit_landid_curr = sfreg.glbObj.permit_landid_lst.get(pos).toString();
                sfreg.glbObj.permit_tonnagelimit_curr = sfreg.glbObj.permit_tonnagelimit_lst.get(pos).toString();
                sfreg.glbObj.permit_partpermit_curr = sfreg.glbObj.permit_partpermit_lst.get(pos).toString();
                sfreg.glbObj.permit_countryid_curr = sfreg.glbObj.permit_countryid_lst.get(pos).toString();
                sfreg.glbObj.permit_stateid_curr = sfreg.glbObj.permit_stateid_lst.get(pos).toString();
                sfreg.glbObj.permit_districtid_curr = sfreg.glbObj.permit_districtid_lst.get(pos).toString();
                sfreg.glbObj.permit_talukaid_curr = sfreg.glbObj.permit_talukaid_lst.get(pos).toString();
                sfreg.glbObj.permit_cityid_curr = sfreg.glbObj.permit_cityid_lst.get(pos).toString();

                AlertDialog.Builder builder = new AlertDialog.Builder(Partial_Permit_List.this);
                builder.setTitle("Click here for");
                builder.setItems(builder_Strings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before every screen change here, as onBackPressed also does.
                        sfreg.log.dont_disconnect = true;
                        Intent intent = new Intent(Partial_Permit_List.this, screens[which]);
                        // NEW_TASK with CLEAR_TASK makes the target the only screen on the stack,
                        // so Back there depends on that screen's own onBackPressed instead of the
                        // stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            }
        });
        // Clean error code before the load; the task reads it after each library call.
        sfreg.log.async_on = true;
        sfreg.log.error_code = 0;
        new Async_load_partial_permit(this).execute();
    }

    /**
     * Schedules SplashScreen to launch delay milliseconds ahead on wall-clock time, then ends the
     * process, so the new process starts with sfreg null and rebuilds it; with delay 0 it fires at
     * once.
     */
    public void restart1(int delay) {
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent intent = new Intent(this, Wel_Come.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // The connection is dropped every time the screen leaves the foreground, including on the
        // way to another screen.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    /**
     * Loads the permit ids, then each permit's details, then the season's price maps.
     */
    class Async_load_partial_permit extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_load_partial_permit(Partial_Permit_List activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Background priority nudged one step toward more favourable.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            sfreg.log.error_code = 0;
            try {
                // The first call, with ids_only set, fills permit_id_lst; the second call, with it
                // cleared, fills the detail lists.
                sfreg.glbObj.ids_only = true;
                sfreg.load_partial_permit();
                // The detail pass runs only when the id pass left code 0; e.g. code 2 from the id
                // pass goes straight to "No Permits Found".
                if (sfreg.log.error_code == 0) {
                    // The detail pass appends to these lists, so they are emptied first.
                    List[] details = {sfreg.glbObj.permit_farmerid_lst, sfreg.glbObj.permit_cropid_lst, sfreg.glbObj.permit_landid_lst,
                            sfreg.glbObj.permit_status_lst, sfreg.glbObj.permit_tonnagelimit_lst, sfreg.glbObj.permit_sid_lst,
                            sfreg.glbObj.permit_partpermit_lst, sfreg.glbObj.permit_countryid_lst, sfreg.glbObj.permit_stateid_lst,
                            sfreg.glbObj.permit_districtid_lst, sfreg.glbObj.permit_talukaid_lst, sfreg.glbObj.permit_cityid_lst};
                    for (List l : details) l.clear();
                    // Cleared again so the second call loads details rather than ids.
                    sfreg.glbObj.ids_only = false;
                    sfreg.load_partial_permit();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code == 2) {
                // Code 2 is cleared here, while 101 and other codes stay set when handleError
                // runs.
                sfreg.log.error_code = 0;
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Permits Found";
                return "Error";
            } else if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            } else if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            // Search_Transporter prices a transporter permit from seasonPriceMap("TPA").
            sfreg.LoadSeasonMaps();
            // Reached only when both passes left code 0.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(Partial_Permit_List.this);
                return;
            }
            // Indexed by the permit-type string: only "1" to "4" map to names, so "3" shows
            // Transporter Permit, and anything else, such as "0", "7" or "", is shown raw.
            String[] types = {"", "Partial Permit", "Full Permit", "Transporter Permit", "Harvester Permit"};
            // Cleared first so that running the load again rebuilds the rows instead of appending
            // to them.
            aList.clear();
            // Bound by the id list; each detail list must hold at least as many entries or get(i)
            // throws.
            for (int i = 0; i < sfreg.glbObj.permit_id_lst.size(); i++) {
                HashMap<String, String> hm = new HashMap<String, String>();
                String type = sfreg.glbObj.permit_partpermit_lst.get(i).toString();
                hm.put("permit Id", "permit Id:" + sfreg.glbObj.permit_id_lst.get(i).toString());
                hm.put("status", "status:" + sfreg.glbObj.permit_status_lst.get(i).toString());
                hm.put("FarmerID", "FarmerID:" + sfreg.glbObj.permit_farmerid_lst.get(i).toString());
                hm.put("CropID", "CropID:" + sfreg.glbObj.permit_cropid_lst.get(i).toString());
                hm.put("LandID", "LandID:" + sfreg.glbObj.permit_landid_lst.get(i).toString());
                hm.put("Permit Type", "Permit Type:" + (type.matches("[1-4]") ? types[Integer.parseInt(type)] : type));
                hm.put("City", "CityID:" + sfreg.glbObj.permit_cityid_lst.get(i).toString());
                aList.add(hm);
            }
            // The keys and view ids pair by position: the i-th key fills the i-th view of the row.
            String[] from = new String[]{"permit Id", "status", "FarmerID", "CropID", "LandID", "Permit Type", "City"};
            int[] to = new int[]{R.id.permitid, R.id.txtstatus, R.id.frmerid, R.id.crpid, R.id.Lndid, R.id.prtmit, R.id.cityname};
            // Same row layout as Full_Permit, which lists the same permits.
            adapter = new SimpleAdapter(Partial_Permit_List.this, aList, R.layout.full_permit, from, to);
            listView.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {
            // A busy message already set in the shared log replaces this default.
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
