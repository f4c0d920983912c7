/*
 * Lets the user choose a location through five linked drop-down lists (country, state, district,
 * taluk and village), add new entries at any level, and open the next screen for the chosen
 * village. All place data lives in the SugarFactoryLib object sfreg: each list shows two fixed
 * entries, then names from sfreg.glbObj, so list position p pairs with index p-2 of the matching
 * id list. Get buttons store the selected parent id and start a task that fetches the next level.
 * Add buttons raise one level flag, run an insert task, then reload that level. Countries load
 * when the screen is created.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jalranix.SugarFactoryLib;

public class New_Select_places extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Spinner countryspn,statespn,disttspn,talukspn,villagespn;
    /**
     * Each entry box and its Add button are enabled only while the matching spinner shows position
     * 1, the Add entry; onItemSelected keeps them in step with the selection.
     */
    EditText countryedt,state_edt,distedt,talukedt,villaegedt;

    Button getstatebtn,addstatebtn,addcountrybtn, distbtn, gettalukbtn, adddisttbtn, addtalukbtn,
            getvillagebtn, addvillagebtn, subbtn;

    ArrayAdapter<String> country_adapter;//for countryspinner
    ArrayAdapter<String> district_adapter;//for districttspinner
    ArrayAdapter<String> village_adapter;//for villagespinner
    ArrayAdapter<String> state_adapter;//for statespinner
    ArrayAdapter<String> taluk_adapter;//talukspinner

    /**
     * The click listeners below each declare their own local pos, so they neither read nor change
     * this field.
     */
    public int pos=-2;
    /**
     * Raw lists that back the adapters. Every list holds a placeholder at index 0 and an Add entry
     * at index 1, so a place name at index p pairs with the id at p-2 in the matching sfreg.glbObj
     * id list.
     */
    List country_lst =new ArrayList();//country names
    List district_lst = new ArrayList();
    List village_lst = new ArrayList();
    List state_lst = new ArrayList();
    List taluk_lst = new ArrayList();

    /**
     * Set from SplashScreen.sfreg when the class loads, then replaced in onCreate by
     * New_login.sfreg. Being static, it is the one object that every instance and every inner task
     * of this class works on.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Take the library object from the login screen. When it is null, restart1 schedules a
        // relaunch and exits the process, so the dereference below runs only with a non-null
        // sfreg.
        sfreg = New_login.sfreg;
        if (sfreg == null)
        {
            restart1(0);
        } else if (New_login.sfreg == null)
        {
            restart1(0);
        }
        // Cleared here; in this class only restart1 sets it to true. It is a field of the log
        // object inside sfreg, so other screens using the same object see the change.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_new__select_places);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        countryspn = (Spinner)findViewById(R.id.countryspn);
        disttspn = (Spinner) findViewById(R.id.disttspn);
        villagespn = (Spinner) findViewById(R.id.village_spn);
        statespn = (Spinner) findViewById(R.id.statespn);
        talukspn = (Spinner) findViewById(R.id.talukspn);

        countryedt = (EditText) findViewById(R.id.countryedt);
        state_edt = (EditText) findViewById(R.id.state_edt);
        distedt = (EditText) findViewById(R.id.distedt);
        talukedt = (EditText) findViewById(R.id.talukedt);
        villaegedt = (EditText) findViewById(R.id.villaegedt);

        addcountrybtn = (Button) findViewById(R.id.addcountrybtn);
        getstatebtn = (Button) findViewById(R.id.getstatebtn);
        addstatebtn = findViewById(R.id.addstatebtn);
        distbtn = findViewById(R.id.distbtn);
        gettalukbtn = (Button) findViewById(R.id.gettalukbtn);
        adddisttbtn = findViewById(R.id.adddisttbtn);
        addtalukbtn = findViewById(R.id.addtalukbtn);
        getvillagebtn = (Button) findViewById(R.id.getvillagebtn);
        addvillagebtn = findViewById(R.id.addvillagebtn);
        subbtn = findViewById(R.id.subbtn);

        //=================================================COUNTRY================================
        countryspn.setOnItemSelectedListener(this);
   // The adapter is built over country_lst itself. Entries added to it below, and clear() calls on the
   // adapter, change the same list.
   country_adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, country_lst);
        country_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        //===================================================DISTRICT_SPINNER===========================
        disttspn.setOnItemSelectedListener(this);
district_adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, district_lst);
        district_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
      //===================================================VILLAGE SPINNER========================

        villagespn.setOnItemSelectedListener(this);

        village_adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, village_lst);
        village_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
//========================================================STATE SPINNER ========================
        statespn.setOnItemSelectedListener(this);
state_adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, state_lst);
        state_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
//=========================================SETTING TALUKA IN SPINNER =====================================
        talukspn.setOnItemSelectedListener(this);

        taluk_adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, taluk_lst);
        taluk_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
//========================================AFTER FILLING ONTO LIST ADD THEM TO THE SPINNERS====================
        country_lst.add("-Select-");
        country_lst.add("Add New Country");

        district_lst.add("-Select-");
        district_lst.add("Add New District");

        village_lst.add("Select");
        village_lst.add("Add Village");

        state_lst.add("-Select-");
        state_lst.add("Add State");

        taluk_lst.add("-Select-");
        taluk_lst.add("Add Taluk");


        countryspn.setAdapter(country_adapter);

        disttspn.setAdapter(district_adapter);

        villagespn.setAdapter(village_adapter);

        statespn.setAdapter(state_adapter);

        talukspn.setAdapter(taluk_adapter);
//===============================GET ALL STATES==================================//
        getstatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int pos= countryspn.getSelectedItemPosition();
                // Position 0 is the placeholder and 1 is Add New Country, so only positions from 2
                // on name a real country; INVALID_POSITION covers a spinner with nothing selected.
                // Example: position 3 reads all_country_ids index 1, the id paired with the name
                // the country task put at list index 3.
                if(pos ==0  || pos == AdapterView.INVALID_POSITION || pos ==1)
                {
                    Toast.makeText(New_Select_places.this,"Please Select Religion...",Toast.LENGTH_SHORT).show();

                }
                else if(pos>1)
                {
                    // The chosen id is stored in the shared object before the task starts, and a
                    // later state insert files its id under this value. AsyncTaskIState tests
                    // error_code after each fetch but never zeroes it, so it is zeroed here first.
                    sfreg.glbObj.cur_country_id = sfreg.glbObj.all_country_ids.get(pos-2).toString();
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;
                    new AsyncTaskIState(New_Select_places.this).execute();
                }
            }
        });
//================================here assigned getdistricts!=================================//
        distbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = statespn.getSelectedItemPosition();
                if(pos ==0  || pos == AdapterView.INVALID_POSITION || pos ==1)
                {
                    Toast.makeText(New_Select_places.this,"Please Select state...",Toast.LENGTH_SHORT).show();

                }
                else if(pos>1) {
                    // Same mapping as for countries: the state at list position p has its id at
                    // all_state_ids index p-2.
                    sfreg.glbObj.cur_state_id = sfreg.glbObj.all_state_ids.get(pos - 2).toString();
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;
                    new AsyncTaskDistrict(New_Select_places.this).execute();
                }
            }
        });

        //=================================here assigned getTaluks===================================//
        gettalukbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int pos = disttspn.getSelectedItemPosition();
                if(pos ==0  || pos == AdapterView.INVALID_POSITION || pos ==1)
                {
                    Toast.makeText(New_Select_places.this,"Please Select District...",Toast.LENGTH_SHORT).show();

                }
                else if(pos>1){

                    // The district at position p maps to all_districst_ids index p-2; the stored
                    // id is the parent later used to file new taluks.
                    sfreg.glbObj.cur_district_id = sfreg.glbObj.all_districst_ids.get(pos-2).toString();
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;
                    new AsyncTaskRunnertaluk(New_Select_places.this).execute();
                }
            }
        });
        //=============================here assigned getVillages======================================//
        getvillagebtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                int pos = talukspn.getSelectedItemPosition();
                if(pos ==0  || pos == AdapterView.INVALID_POSITION || pos == 1)
                {
                    Toast.makeText(New_Select_places.this,"Please Select District...",Toast.LENGTH_SHORT).show();

                }
                else if(pos>1){

                    // The taluk at position p maps to all_taluk_ids index p-2; the stored id is
                    // the parent later used to file new villages.
                    sfreg.glbObj.cur_taluk_id = sfreg.glbObj.all_taluk_ids.get(pos-2).toString();
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;
                    new AsyncTaskcities(New_Select_places.this).execute();
                }
            }
        });
        //==========================here adding country ===================//
        addcountrybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed name goes straight into the shared object and the country flag is
                // raised. After the insert, Async_insert_place_details reads the flags to decide
                // which list to update, and it clears all of them when it finishes. An empty name
                // stops here with a toast and raises no flag.
                sfreg.glbObj.country_name = countryedt.getText().toString();
                if (sfreg.glbObj.country_name.length() == 0) {
                    Toast.makeText(New_Select_places.this, "Please Enter The Country....", Toast.LENGTH_SHORT).show();
                } else {
                    sfreg.glbObj.country = true;
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;

                    new Async_insert_place_details(New_Select_places.this).execute();
                }
            }
        });

        //====================here adding all states=====================//
        addstatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After a successful insert, the new state id is filed under cur_country_id, which
                // on this screen only Get States sets. So the state belongs to the country last
                // fetched, not necessarily the one now shown.
                sfreg.glbObj.state_name = state_edt.getText().toString();
                if (sfreg.glbObj.state_name.length() == 0) {
                    Toast.makeText(New_Select_places.this, "Please Enter The State....", Toast.LENGTH_SHORT).show();
                } else {
                    sfreg.glbObj.state = true;
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;

                    new Async_insert_place_details(New_Select_places.this).execute();

                }
            }
        });
        //===================here adding disticts===========================//

        adddisttbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new district id is filed under cur_state_id, the state last passed to Get
                // Districts.
                sfreg.glbObj.dist_name = distedt.getText().toString();
                if (sfreg.glbObj.dist_name.length() == 0) {
                    Toast.makeText(New_Select_places.this, "Please Enter The District....", Toast.LENGTH_SHORT).show();
                } else {
                    sfreg.glbObj.district = true;
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;

                    new Async_insert_place_details(New_Select_places.this).execute();
                }
            }
        });
        //======================here adding taluks==========================//
        addtalukbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new taluk id is filed under cur_district_id, the district last passed to Get
                // Taluks.
                sfreg.glbObj.taluk_name = talukedt.getText().toString();
                if (sfreg.glbObj.taluk_name.length() == 0) {
                    Toast.makeText(New_Select_places.this, "Please Enter The Taluk.....", Toast.LENGTH_SHORT).show();
                } else {
                    sfreg.glbObj.taluk = true;
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;

                    new Async_insert_place_details(New_Select_places.this).execute();
                }
            }
        });
        //=====================NOW ADDING VILLAGE ============================//
        addvillagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new village id is filed under cur_taluk_id, the taluk last passed to Get
                // Villages.
                sfreg.glbObj.village_name = villaegedt.getText().toString();
                if (sfreg.glbObj.village_name.length() == 0) {
                    Toast.makeText(New_Select_places.this, "Please Enter The Village Name........", Toast.LENGTH_SHORT).show();
                } else {
                    sfreg.glbObj.village = true;
                    sfreg.log.error_code = 0;

                    new Async_insert_place_details(New_Select_places.this).execute();
                }
            }
        });
//==========================CONTINUE WITH PLACES=======================================//
        subbtn.setOnClickListener(new View.OnClickListener() {
        @Override
            public void onClick(View view) {
            int pos = villagespn.getSelectedItemPosition();
            // Same position rule as the Get buttons. The return keeps the lookups below away from
            // the fixed entries, where pos-2 would be -2 or -1.
            if (pos == 0 || pos == AdapterView.INVALID_POSITION || pos == 1) {
                Toast.makeText(New_Select_places.this, "Please Select Village...", Toast.LENGTH_SHORT).show();
                return;
            }
            // all_city_ids and all_cities are read at the same index, so they must hold the same
            // places in the same order. The village list was built from all_cities in that order.
            sfreg.glbObj.cur_city_id = sfreg.glbObj.all_city_ids.get(pos-2).toString();
            sfreg.glbObj.cur_city_name =sfreg.glbObj.all_cities.get(pos-2).toString();
            System.out.println("sfreg.loginobj.all_cities==============" + sfreg.loginobj.all_cities);
            System.out.println("sfreg.glbObj.cur_city_name=============" + sfreg.glbObj.cur_city_name);
            //============================FROM ADD FARMERS ===============================//
            if(sfreg.glbObj.feature.equals("Add Farmer"))
            {
               sfreg.glbObj.All_Farmers=false;
                Intent i=new Intent(New_Select_places.this,View_Farmers.class);
               i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);

            }
            if(sfreg.glbObj.feature.equals("Add Land")) {
                Intent i = new Intent(New_Select_places.this, View_Lands.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
//=====================FROM EXISTING FARMERS=========================//
            if(sfreg.glbObj.Exsisting){
                Intent i1=new Intent(New_Select_places.this,Search_user.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i1);

            }

            }
        });

        // Countries are the only level loaded without a button press. The task rebuilds
        // country_lst when it succeeds.
        new Async_get_all_countries(New_Select_places.this).execute();

    }
    //==================================================METHODS========================================//
//Restarts the app from the splash screen after the given delay
    public void restart1(int delay) {
        // The flag is set on the log object before the exit. An alarm then opens SplashScreen at
        // the current time plus delay milliseconds, and System.exit ends the process, so the
        // caller never continues past this call.
        if (sfreg != null) sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(New_Select_places.this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity,
                0);
        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device. With the delay of 0 that
        // onCreate passes, the trigger time is the current moment.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. The welcome screen then opens in a
        // cleared task, so it is the only screen left on the back stack.
        super.onBackPressed();
        Intent i = new Intent(New_Select_places.this,Wel_Come.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // The connection is dropped on every pause, including when Continue or Back moves to
        // another activity.
        sfreg.log.disconnect_connection();;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        // spinnerId is the view id of the spinner that fired, not a list position. The selected
        // position is read from each spinner separately below.
        int spinnerId = parent.getId();


        // Each block enables the entry box and Add button only while position 1, the Add entry, is
        // chosen. Any other choice, whether the placeholder or a real place, disables both.
        if(spinnerId==countryspn.getId())
        {
            if(countryspn.getSelectedItemPosition()==1)
            {
                countryedt.setEnabled(true);
                addcountrybtn.setEnabled(true);
            }
            else
            {
                countryedt.setEnabled(false);
                addcountrybtn.setEnabled(false);
            }
        }

        if(spinnerId==statespn.getId())
        {
            if(statespn.getSelectedItemPosition()==1)
            {
                state_edt.setEnabled(true);
                addstatebtn.setEnabled(true);
            }
            else
            {
                state_edt.setEnabled(false);
                addstatebtn.setEnabled(false);
            }
        }

        if(spinnerId==talukspn.getId())
        {
            if(talukspn.getSelectedItemPosition()==1)
            {
                talukedt.setEnabled(true);
                addtalukbtn.setEnabled(true);
            }
            else
            {
                talukedt.setEnabled(false);
                addtalukbtn.setEnabled(false);
            }
        }

        if(spinnerId== disttspn.getId())
        {
            if(disttspn.getSelectedItemPosition()==1)
            {
                distedt.setEnabled(true);
                adddisttbtn.setEnabled(true);
            }
            else
            {
                distedt.setEnabled(false);
                adddisttbtn.setEnabled(false);
            }
        }
        if(spinnerId == villagespn.getId())
        {
            if(villagespn.getSelectedItemPosition()==1)
            {
                villaegedt.setEnabled(true);
                addvillagebtn.setEnabled(true);
            }
            else {
                villaegedt.setEnabled(false);
                addvillagebtn.setEnabled(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Background fetch behind Get Villages. It calls get_all_cities twice, first with ids_only
     * true and then with false, and stops at the first nonzero error_code after leaving a toast
     * text in sfreg.log. On success it rebuilds the village list from all_city_ids and all_cities.
     */
    class AsyncTaskcities extends AsyncTask<String, String, String> {//for cities(places)
        ProgressDialog progressDialog;


        public AsyncTaskcities(New_Select_places new_select_places) {
            super();

            // This dialog is configured here, but onPreExecute replaces the field with the dialog
            // that ProgressDialog.show returns. That shown dialog is the one onPostExecute
            // dismisses.
            progressDialog = new ProgressDialog(new_select_places);

            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

        }


        @Override
        protected String doInBackground(String... params) {// we do not need parameters
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9.
            // Lower values get more CPU time, so this runs one step ahead of plain background
            // priority; every task in this class uses the same setting.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // A failed pass returns with ids_only left at its current value. Every fetch task in
            // this class sets ids_only itself before each call, so a leftover value does not reach
            // another task's first call.
            sfreg.glbObj.ids_only = true;

            try {
                sfreg.get_all_cities();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A failure in the ids-only pass ends the task at once, so the second pass runs only
            // after the first left error_code at 0. An IOException is only printed; whether it
            // counts as a failure depends on what error_code holds afterwards.
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "cities not prepopulated Raise a bug!";
                return "Error";
            }

            sfreg.glbObj.ids_only = false;

            try {
                sfreg.get_all_cities();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "cities not prepopulated Raise a bug!";
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(final String message) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // On error the village list is left as it was.
            if (message.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Select_places.this);
            } else if (message.equalsIgnoreCase("Success")) {
                // clear() empties village_lst because it backs village_adapter. The two fixed entries must
                // therefore be added again before the places, and the selection goes back to the
                // placeholder.
                village_adapter.clear();
                village_lst.add("Select");
                village_lst.add("Add Village");
                // The loop runs to all_city_ids.size() but reads names from all_cities. all_cities
                // must therefore be at least as long, or get(i) throws IndexOutOfBoundsException.
                for(int i=0; i < sfreg.glbObj.all_city_ids.size(); i++)
                {
                    village_lst.add(sfreg.glbObj.all_cities.get(i).toString());
                }
                // The selection goes back to the placeholder, so an old position cannot now point
                // at a different village.
                villagespn.setSelection(0);
                village_adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Select_places.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Same two-pass pattern as AsyncTaskcities, using get_all_talukas. On success it rebuilds the
     * taluk list from all_taluk_ids and all_taluks.
     */
    class AsyncTaskRunnertaluk extends AsyncTask<String, String, String> {ProgressDialog progressDialog;

        public AsyncTaskRunnertaluk(New_Select_places new_select_places) {
            super();

            progressDialog = new ProgressDialog(new_select_places);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            sfreg.glbObj.ids_only = true;

            try {
                sfreg.get_all_talukas();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Taluk not prepopulated Raise a bug!";
                return "Error";
            }

            sfreg.glbObj.ids_only = false;

            try {
                sfreg.get_all_talukas();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Taluk not prepopulated Raise a bug!";
                return "Error";
            }

            return "Success";

        }

        @Override
        // The system calls this to perform work in the UI thread and delivers
        // the result from doInBackground()
        protected void onPostExecute(final String message) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (message.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Select_places.this);
            } else if (message.equalsIgnoreCase("Success")) {
                // clear() on the adapter also empties taluk_lst, because the adapter wraps it. The
                // two fixed entries go back first so that positions 0 and 1 keep their meaning and
                // taluk names start at 2.
                taluk_adapter.clear();
                taluk_lst.add("select");
                taluk_lst.add("Add Taluk");
                for(int i=0; i < sfreg.glbObj.all_taluk_ids.size();i++)
                {
                    taluk_lst.add(sfreg.glbObj.all_taluks.get(i).toString());
                }
                talukspn.setSelection(0);
                taluk_adapter.notifyDataSetChanged();
            }
        }

        @Override

        // Runs on the UI thread before doInBackground

        protected void onPreExecute() {

            String progressmsg = "Please wait while we load from network";

            // A non-empty busyMsg in the log object replaces the default text, which this task
            // shows as the dialog title.
            if (!sfreg.log.busyMsg.isEmpty()) {

                progressmsg = sfreg.log.busyMsg;

            }

            progressDialog = ProgressDialog.show(New_Select_places.this, progressmsg, "loading.. ");

        }

    }

    /**
     * Reports with a Boolean: false on a failure in either pass, true otherwise. A first-pass
     * failure returns at once; a second-pass failure is recorded in fail_status and returned at
     * the end.
     */
    class AsyncTaskDistrict extends AsyncTask<String, String, Boolean> {//for districts
        ProgressDialog progressDialog;


        public AsyncTaskDistrict(New_Select_places new_select_places) {
            super();

            progressDialog = new ProgressDialog(new_select_places);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected Boolean doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            sfreg.glbObj.ids_only = true;                   //we want to just get back the all_districts for this stateid

            boolean fail_status = false;

            try {
                sfreg.get_all_districsts();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "District not prepopulated Raise a bug!";
                return false;
            }

            sfreg.glbObj.ids_only = false;
            try {
                sfreg.get_all_districsts();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "District not prepopulated Raise a bug!";
                fail_status = true;
            }

            return !fail_status;
        }

        @Override
        // The system calls this to perform work in the UI thread and delivers
        // the result from doInBackground()
        protected void onPostExecute(final Boolean message) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // doInBackground returns false or !fail_status and never null, so unboxing message
            // here cannot throw.
            if (message == false) {
                sfreg.error.handleError(New_Select_places.this);
            } else {
                // Rebuilt the same way as the village list: the fixed entries at 0 and 1, one name
                // per id in all_districst_ids order from all_districsts, then the selection reset
                // to 0.
                district_adapter.clear();
                district_lst.add("select");
                district_lst.add("Add New District");
                for(int i=0; i < sfreg.glbObj.all_districst_ids.size();i++)
                {
                    System.out.println("adding into dist combo"+i);
                    district_lst.add(sfreg.glbObj.all_districsts.get(i).toString());
                }
                disttspn.setSelection(0);
                district_adapter.notifyDataSetChanged();
            }

        }

        @Override
        // Runs on the UI thread before doInBackground
        protected void onPreExecute() {

            progressDialog = ProgressDialog.show(New_Select_places.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Fetches states for Get States and after a state insert, using the same two passes and
     * Boolean result as AsyncTaskDistrict.
     */
    class AsyncTaskIState extends AsyncTask<String, String, Boolean> {
        private ProgressDialog progressDialog;

        public AsyncTaskIState(New_Select_places new_select_places) {
            super();

            progressDialog = new ProgressDialog(new_select_places);
            progressDialog.setCanceledOnTouchOutside(false);
        }


        @Override
        protected Boolean doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            sfreg.glbObj.ids_only = true;

            boolean fail_status = false;

            try {
                sfreg.get_all_states();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "states not prepopulated Raise a bug!";
                return false;
            }

            sfreg.glbObj.ids_only = false;

            try {
                sfreg.get_all_states();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "states not prepopulated Raise a bug!";
                fail_status = true;
            }

            // As with districts, a failed first pass has already ended the task.
            return !fail_status;
        }

        @Override
        protected void onPostExecute(final Boolean message) {


            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (message == false) {
                sfreg.error.handleError(New_Select_places.this);
            } else {
                // The state list is rebuilt with the fixed entries first, so a state name at
                // position p still pairs with all_state_ids index p-2.
                state_adapter.clear();
                state_lst.add("-select-");
                state_lst.add("Add State");
                for(int i=0; i < sfreg.glbObj.all_state_ids.size();i++)
                {
                    state_lst.add(sfreg.glbObj.all_states.get(i).toString());
                }
                statespn.setSelection(0);

                state_adapter.notifyDataSetChanged();



            }

        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(New_Select_places.this, "ProgressDialog", "loading.. ");
        }
    }

    /**
     * Loads countries with the same two passes. It runs once from onCreate and again after each
     * successful country insert.
     */
    class Async_get_all_countries extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public Async_get_all_countries(New_Select_places new_select_places) {
            super();

            progressDialog = new ProgressDialog(new_select_places);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            // Unlike the other fetch tasks, this one zeroes error_code itself, because its call
            // from onCreate has no button that clears the code first.
            sfreg.log.error_code = 0;
            sfreg.glbObj.ids_only = true;

            try {
                sfreg.get_all_countries();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }

            sfreg.glbObj.ids_only = false;

            try {
                sfreg.get_all_countries();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
                return "Error";
            }

            // toastBox is set on success too, and onPostExecute calls handleError for a success as
            // well as for an error.
            sfreg.log.toastBox = true;

            return "Success";
        }

        @Override
        // The system calls this to perform work in the UI thread and delivers
        // the result from doInBackground()

        protected void onPostExecute(final String message) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (message.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Select_places.this);
            }

            if (message.equalsIgnoreCase("Success" )) {
                sfreg.error.handleError(New_Select_places.this);
                // The list is cleared directly rather than through the adapter. Both refer to the
                // same list, so notifyDataSetChanged below tells the spinner to redraw. The
                // selection is not reset here, unlike at the other levels.
                country_lst.clear();
                country_lst.add("-Select-");
                country_lst.add("Add New Country");
                for (int i = 0; i < sfreg.glbObj.all_country_ids.size(); i++) {
                    country_lst.add(sfreg.glbObj.all_countries.get(i).toString());
                }
                country_adapter.notifyDataSetChanged();
            }
        }

        @Override

        // Runs on the UI thread before doInBackground

        protected void onPreExecute() {

            String progressmsg = "Please wait , Fetching Details...";

            if (!sfreg.log.busyMsg.isEmpty()) {
                progressmsg = sfreg.log.busyMsg;
            }

            // The dialog built in the constructor is shown as is rather than replaced, so its
            // settings from the constructor apply. The text goes into the message, and a non-empty
            // busyMsg takes priority.
            if (progressDialog != null) {
                progressDialog.setMessage(progressmsg);
                progressDialog.show();
            }
        }
    }

    /**
     * Runs insert_place_details for the one level whose flag an Add button raised. After a success
     * it appends dblib.autoIncr to that level's id record and starts the fetch task that reloads
     * the level's list.
     */
    class Async_insert_place_details extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        public Async_insert_place_details(New_Select_places new_select_places) {
            super();

            progressDialog = new ProgressDialog(new_select_places);

            progressDialog.setCanceledOnTouchOutside(false);

        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            try {
                sfreg.insert_place_details();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The specific codes are tested before the general nonzero check, so their own texts
            // are the ones left in toastMsg. Example: code 2 returns with "No Data Found", while
            // code 7 returns with "Something went wrong:7".
            if (sfreg.log.error_code == 101) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Internet Connection";
                return "Error";
            }
            if (sfreg.log.error_code == 2) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "No Data Found";
                return "Error";
            }
            if (sfreg.log.error_code != 0) {
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }

            return "Success";
        }

        @Override
        // The system calls this to perform work in the UI thread and delivers
        // the result from doInBackground()

        protected void onPostExecute(final String message) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // async_on is cleared whatever the outcome, before the result is handled.
            sfreg.log.async_on = false;

            if (message.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(New_Select_places.this);
            }

            if (message.equalsIgnoreCase("Success")) {

                // Each level block is an independent if. Every Add button raises exactly one flag,
                // and all five flags are cleared at the end of every run.
                if (sfreg.glbObj.country == true) {
                    // The new id is added to the country id list before the countries are reloaded.
                    if (sfreg.glbObj.all_country_ids == null) sfreg.glbObj.all_country_ids = new ArrayList();
                    sfreg.glbObj.all_country_ids.add(sfreg.dblib.autoIncr);

                    // The reload starts after the id is appended. The entry box is emptied as soon
                    // as the task is started, not when the task finishes.
                    new Async_get_all_countries(New_Select_places.this).execute();
                    countryedt.setText("");
                }

                if (sfreg.glbObj.state == true) {
                    // Record the new state id under the current country
                    if (sfreg.glbObj.country_to_state_map.get(sfreg.glbObj.cur_country_id) == null) {
                        // The first id for a parent gets a new list; later ids are appended to
                        // that list, so ids build up per parent in insertion order.
                        List l = new ArrayList();
                        l.add(sfreg.dblib.autoIncr);
                        sfreg.glbObj.country_to_state_map.put(sfreg.glbObj.cur_country_id, l);
                    } else
                        sfreg.glbObj.country_to_state_map.get(sfreg.glbObj.cur_country_id).add(sfreg.dblib.autoIncr);


                    // Refetches the states so the new name appears in the state list, which is
                    // rebuilt from the fixed entries.
                    new AsyncTaskIState(New_Select_places.this).execute();
                    state_edt.setText("");
                }

                if (sfreg.glbObj.district == true) {
                    // Record the new district id under the current state
                    if (sfreg.glbObj.state_to_district_map.get(sfreg.glbObj.cur_state_id) == null) {
                        List li = new ArrayList();
                        li.add(sfreg.dblib.autoIncr);
                        sfreg.glbObj.state_to_district_map.put(sfreg.glbObj.cur_state_id, li);
                    } else
                        sfreg.glbObj.state_to_district_map.get(sfreg.glbObj.cur_state_id).add(sfreg.dblib.autoIncr);

                    // Refetches the districts so the new name appears in the district list.
                    new AsyncTaskDistrict(New_Select_places.this).execute();
                    distedt.setText("");
                }

                if (sfreg.glbObj.taluk == true) {
                    // Record the new taluk id under the current district
                    if (sfreg.glbObj.district_to_taluk_map.get(sfreg.glbObj.cur_district_id) == null) {
                        List lis = new ArrayList();
                        lis.add(sfreg.dblib.autoIncr);
                        sfreg.glbObj.district_to_taluk_map.put(sfreg.glbObj.cur_district_id, lis);
                    } else
                        sfreg.glbObj.district_to_taluk_map.get(sfreg.glbObj.cur_district_id).add(sfreg.dblib.autoIncr);

                            new AsyncTaskRunnertaluk(New_Select_places.this).execute();
                    talukedt.setText("");
                }

                if (sfreg.glbObj.village == true) {
                    // Record the new village id under the current taluk
                    if (sfreg.glbObj.taluk_to_City_Map.get(sfreg.glbObj.cur_taluk_id) == null) {
                        List list = new ArrayList();
                        list.add(sfreg.dblib.autoIncr);
                        sfreg.glbObj.taluk_to_City_Map.put(sfreg.glbObj.cur_taluk_id, list);
                    } else
                        sfreg.glbObj.taluk_to_City_Map.get(sfreg.glbObj.cur_taluk_id).add(sfreg.dblib.autoIncr);

                    new AsyncTaskcities(New_Select_places.this).execute();
                    villaegedt.setText("");
                }

            }
            // All five flags are cleared on every outcome, so no branch can run again on a later
            // insert. Example: if a country insert failed and left country true, a later
            // successful state insert would also append its id to all_country_ids and reload the
            // countries.
            sfreg.glbObj.country = sfreg.glbObj.state = sfreg.glbObj.district = sfreg.glbObj.taluk = sfreg.glbObj.village = false;

        }

        @Override

        // Runs on the UI thread before doInBackground

        protected void onPreExecute() {

            String progressmsg = "Please wait , Processing...";

            // A non-empty busyMsg in the log object replaces the default text, which is set as the
            // dialog message on the dialog built in the constructor.
            if (!sfreg.log.busyMsg.isEmpty()) {
                progressmsg = sfreg.log.busyMsg;
            }

            if (progressDialog != null) {
                progressDialog.setMessage(progressmsg);
                progressDialog.show();
            }

        }

    }

}
