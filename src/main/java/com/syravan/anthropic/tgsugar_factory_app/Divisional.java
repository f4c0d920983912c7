/*
 * Runs a trip-issue form: the user enters a permit id, fetches its details, loads harvester,
 * transporter, vehicle and category choices, then submits a trip record. Every fetch goes through
 * one AsyncTask, Async_get_permit_details, whose branch is picked by the mode string in
 * sfreg.glbObj.fetch_through; each button sets that string just before starting the task. Results
 * land in parallel lists on sfreg.glbObj and are copied into the spinner lists in onPostExecute.
 * Spinner position 0 is always a placeholder, so a position p reads list index p-1, both in
 * onItemSelected and on submit. On submit the chosen values are copied into sfreg.glbObj and
 * Async_insert_trip_details_ttriptbl runs, showing the new trip id when it finishes.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * Serves as the selection listener for all four spinners; onItemSelected tells them apart by
 * comparing view ids.
 */
public class Divisional extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
    /**
     * Set once, when the class initializes, from SplashScreen.sfreg. Every request, global value
     * and error flag in this screen goes through this shared object, so its glbObj fields carry
     * state between this form, the background tasks and other screens.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button button1,harvestbtn,transbtn,vehiclebtn,catbtn,submitbtn;
    EditText edittextt1,vehicleedt;
    CheckBox chk1,chk2;
    Spinner harvestspn,transspn,vehiclespn,categoryspn;
    TextView setcatid,setcattype,setvehttxt;
    /**
     * These fields show fetched or derived values. The permit branch of onPostExecute fills most
     * of them, onItemSelected and the checkbox handlers fill the harvester, transporter and
     * vehicle ones, and tripid receives the id returned by the insert.
     */
    EditText permitid,name,raithcode,cropcode,division,subdivision,croptype,dop,expectedyield,harvesrid,transportrrid,vehno,plotlocc,plotnoo,cropvariety,tripid;

    /**
     * Raw lists that back the ArrayAdapters below. An ArrayAdapter built from a List keeps that
     * list, so onPostExecute clears and refills these same objects and then calls
     * notifyDataSetChanged instead of building new adapters.
     */
    List harvest_lst = new ArrayList<>();
    ArrayAdapter<String> harvest_adapter;
    List trans_lst = new ArrayList<>();
    ArrayAdapter<String> trans_adapter;
    List vehicle_lst = new ArrayList<>();
    ArrayAdapter<String> vehicle_adapter;
    List category_lst = new ArrayList<>();
    ArrayAdapter<String> category_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divisional);

        button1 = (Button)findViewById(R.id.btn1);
        edittextt1=(EditText)findViewById(R.id.et1);
        vehicleedt=(EditText)findViewById(R.id.vehedt);
        harvestbtn=(Button)findViewById(R.id.btn2);
        transbtn=(Button)findViewById(R.id.btn3);
        vehiclebtn=(Button)findViewById(R.id.btn4);
        catbtn=(Button)findViewById(R.id.btn5);
        submitbtn=(Button)findViewById(R.id.submitbtn);
        setcatid =(TextView)findViewById(R.id.setcatid);
        setcattype=(TextView)findViewById(R.id.cattypetext);
        setvehttxt=(TextView)findViewById(R.id.setvehttxt);
        harvestspn = (Spinner) findViewById(R.id.spn1);
        transspn = (Spinner) findViewById(R.id.spn2);
        vehiclespn = (Spinner) findViewById(R.id.spn3);
        categoryspn = (Spinner) findViewById(R.id.spn4);
        chk1=(CheckBox)findViewById(R.id.chkbx1);
        chk2=(CheckBox)findViewById(R.id.chkbx2);

        permitid = (EditText) findViewById(R.id.ett1);
        name = (EditText) findViewById(R.id.ett2);
        raithcode = (EditText) findViewById(R.id.ett3);
        cropcode = (EditText) findViewById(R.id.ett4);
        division = (EditText) findViewById(R.id.ett5);
        subdivision = (EditText) findViewById(R.id.ett6);
        croptype = (EditText) findViewById(R.id.ett7);
        dop = (EditText) findViewById(R.id.ett8);
        expectedyield = (EditText) findViewById(R.id.ett9);
        harvesrid = (EditText) findViewById(R.id.ett10);
        transportrrid = (EditText) findViewById(R.id.ett11);
        vehno = (EditText) findViewById(R.id.ett12);
        plotlocc = (EditText) findViewById(R.id.ett13);
        plotnoo = (EditText) findViewById(R.id.ett14);
        cropvariety = (EditText) findViewById(R.id.ett15);
        tripid= (EditText) findViewById(R.id.ett16);

        // AllCaps turns typed letters into upper case. setFilters replaces any filters already on
        // a field, so this also drops filters declared for these fields in the layout.
        edittextt1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        vehicleedt.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        permitid.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        name.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        raithcode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        cropcode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        division.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        subdivision.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        croptype.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        dop.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        expectedyield.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        harvesrid.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        transportrrid.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        vehno.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        plotlocc.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        plotnoo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        cropvariety.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        tripid.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        // The typed vehicle number and the category picker start disabled. Only the checkbox
        // handlers enable them, and submit uses vehicleedt.isEnabled() to decide whether to read
        // the typed vehicle path.
        vehicleedt.setEnabled(false);
        categoryspn.setEnabled(false);
        catbtn.setEnabled(false);

        // Each list starts with a single placeholder entry at position 0. This is what lets every
        // position check treat a value of 0 or less as "nothing chosen".
        harvest_lst.add("-Select-");
        harvestspn.setOnItemSelectedListener(this);
        harvest_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, harvest_lst);
        harvest_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        harvestspn.setAdapter(harvest_adapter);

        trans_lst.add("-Select-");
        transspn.setOnItemSelectedListener(this);
        trans_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, trans_lst);
        trans_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        transspn.setAdapter(trans_adapter);

        vehicle_lst.add("-Select-");
        vehiclespn.setOnItemSelectedListener(this);
        vehicle_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, vehicle_lst);
        vehicle_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        vehiclespn.setAdapter(vehicle_adapter);

        category_lst.add("-Select-");
        categoryspn.setOnItemSelectedListener(this);
        category_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, category_lst);
        category_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        categoryspn.setAdapter(category_adapter);





        // Harvester "Self" mode. Checking the box locks the harvester spinner and its load button,
        // shows Self as the harvester id, and enables the typed vehicle and category controls.
        chk1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (chk1.isChecked())
                {
                    harvestspn.setEnabled(false);
                    harvestbtn.setEnabled(false);
                    harvesrid.setText("Self");

                    vehicleedt.setEnabled(true);
                    categoryspn.setEnabled(true);
                    catbtn.setEnabled(true);

                    // Returns the spinner to the placeholder. The harvest branch of onItemSelected
                    // returns early at position 0 without touching harvesrid, so the "Self" text
                    // set above stays.
                    harvestspn.setSelection(0);
                }

                // Unchecking only re-enables the harvester controls and clears the id text. The
                // vehicle and category controls are left as they are; only the transport checkbox
                // handler disables them again.
                if(!chk1.isChecked())
                {
                    harvestspn.setEnabled(true);
                    harvestbtn.setEnabled(true);
                    harvesrid.setText("");
                }

            }
        });

        // Transport "Self" mode. When checked, it locks the transporter and vehicle spinners and
        // their buttons, marks the transporter as Self, and enables the typed vehicle and category
        // controls.
        chk2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (chk2.isChecked())
                {

                    transspn.setEnabled(false);
                    transbtn.setEnabled(false);

                    vehiclespn.setEnabled(false);
                    transportrrid.setText("Self");
                    vehiclebtn.setEnabled(false);

                    vehicleedt.setEnabled(true);
                    categoryspn.setEnabled(true);
                    catbtn.setEnabled(true);

                    transspn.setSelection(0);
                    vehiclespn.setSelection(0);
                }

                // Unchecking restores the transporter and vehicle controls and disables the typed
                // vehicle and category controls, whatever the state of the harvester checkbox.
                if(!chk2.isChecked()) {
                    transspn.setEnabled(true);
                    transbtn.setEnabled(true);
                    vehiclebtn.setEnabled(true);
                    vehiclespn.setEnabled(true);
                    transportrrid.setText("");
                    vehicleedt.setEnabled(false);
                    categoryspn.setEnabled(false);
                    catbtn.setEnabled(false);
                }

            }
        });


        // Submit validates in a fixed order: permit id, then harvester, then transporter with
        // vehicle, then the typed vehicle with category. The first failed check shows a toast and
        // returns before any trip task starts, though fields already written into sfreg.glbObj
        // keep their new values.
        submitbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                //DATE and TIME
                Date date = new Date();
                // The yyyy-MM-dd pattern gives a zero-padded month and day.
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                Divisional.sfreg.glbObj.trip_issue_date=dt.format(date);
                // The hours, minutes and seconds are joined as plain ints with no padding. For
                // example, 09:05:03 is stored as "9:5:3".
                Divisional.sfreg.glbObj.trip_issue_time=""+date.getHours()+":"+date.getMinutes()+":"+date.getSeconds();

                // Submit reads the permit id again from the input field, so it uses the current
                // text rather than the value from the last fetch.
                Divisional.sfreg.glbObj.permitid_cur=edittextt1.getText().toString();
                if(Divisional.sfreg.glbObj.permitid_cur.length()==0)
                {
                    Toast.makeText(Divisional.this, "Please Enter Permid Id First...", Toast.LENGTH_SHORT).show();
                    return;
                }

                //Harvester Section
                if(chk1.isChecked())
                {
                    // In Self mode the harvester id and agent id are set to "-1", and the name and
                    // code are set to "Self".
                    Divisional.sfreg.glbObj.harvest_id_cur="-1";
                    Divisional.sfreg.glbObj.harvest_hname_cur="Self";
                    Divisional.sfreg.glbObj.harvest_agentid_cur="-1";
                    Divisional.sfreg.glbObj.harvester_code="Self";
                }

                if(!chk1.isChecked())
                {
                    int cs = harvestspn.getSelectedItemPosition();

                    if(cs<=0)
                    {
                        Toast.makeText(Divisional.this, "Please Select Harvester Option", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Spinner position 0 is always the placeholder, so position cs maps to list
                    // index cs-1. For example, position 3 reads index 2. harvest_id_lst,
                    // har_nam_lst, har_agntid_lst and har_code_lst must stay parallel and in the
                    // order onPostExecute used to build harvest_lst.
                    Divisional.sfreg.glbObj.harvest_id_cur=Divisional.sfreg.glbObj.harvest_id_lst.get(cs-1).toString();
                    Divisional.sfreg.glbObj.harvest_hname_cur=Divisional.sfreg.glbObj.har_nam_lst.get(cs-1).toString();
                    Divisional.sfreg.glbObj.harvest_agentid_cur=Divisional.sfreg.glbObj.har_agntid_lst.get(cs-1).toString();
                    Divisional.sfreg.glbObj.harvester_code=Divisional.sfreg.glbObj.har_code_lst.get(cs-1).toString();

                }

                //Transport Section
                if(chk2.isChecked())
                {
                    // This mirrors the harvester Self values: "-1" for the ids and "Self" for the
                    // name and code.
                    Divisional.sfreg.glbObj.transporter_id_cur="-1";
                    Divisional.sfreg.glbObj.trans_name_cur="Self";
                    Divisional.sfreg.glbObj.trans_agntid_cur="-1";
                    Divisional.sfreg.glbObj.trans_agnt_code="Self";
                }

                if(!chk2.isChecked())
                {
                    int cs = transspn.getSelectedItemPosition();

                    if(cs<=0)
                    {
                        Toast.makeText(Divisional.this, "Please Select Harvester Option", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // This uses the same cs-1 mapping as the harvester section. trans_id_lst,
                    // tname_lst, trans_agent_id_lst and trans_code_lst must line up index for
                    // index with the entries of trans_lst.
                    Divisional.sfreg.glbObj.transporter_id_cur=Divisional.sfreg.glbObj.trans_id_lst.get(cs-1).toString();
                    Divisional.sfreg.glbObj.trans_name_cur=Divisional.sfreg.glbObj.tname_lst.get(cs-1).toString();
                    Divisional.sfreg.glbObj.trans_agntid_cur=Divisional.sfreg.glbObj.trans_agent_id_lst.get(cs-1).toString();
                    Divisional.sfreg.glbObj.trans_agnt_code=Divisional.sfreg.glbObj.trans_code_lst.get(cs-1).toString();

                    //Vehicle
                    int t = vehiclespn.getSelectedItemPosition();
                    if(t>0)
                    {
                        // A position t reads index t-1 in four lists. These lists must line up
                        // with vehicle_lst, which onPostExecute builds from vehicle_no_lst in the
                        // same order.
                        Divisional.sfreg.glbObj.vehicle_typ_cur=Divisional.sfreg.glbObj.vehicle_typ_lst.get(t-1).toString();// vehicle type description
                        Divisional.sfreg.glbObj.vehicle_id_cur=Divisional.sfreg.glbObj.vehicle_id_lst.get(t-1).toString();
                        Divisional.sfreg.glbObj.vehicle_no_cur=Divisional.sfreg.glbObj.vehicle_no_lst.get(t-1).toString();
                        Divisional.sfreg.glbObj.catid_cur=Divisional.sfreg.glbObj.catid_lst.get(t-1).toString();//category type_id
                    }
                    else
                    {
                        Divisional.sfreg.glbObj.vehicle_typ_cur="-1";
                    }

                }


                // The typed vehicle path runs whenever vehicleedt is enabled, and either checkbox
                // can enable it. With only the harvester box checked, the transport branch above
                // runs first, and this block then overwrites its vehicle_no_cur, catid_cur and
                // vehicle_id_cur.
                if(vehicleedt.isEnabled()) {
                    // Vehicle number is entered by hand
                    if (vehicleedt.getText().toString().length() == 0)
                    {
                        Toast.makeText(Divisional.this, "Enter vehicle no", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The typed number replaces any vehicle number chosen from the vehicle spinner
                    // or stored by onItemSelected.
                    Divisional.sfreg.glbObj.vehicle_no_cur = vehicleedt.getText().toString();

                    int cs = categoryspn.getSelectedItemPosition();
                    if(cs<=0)
                    {
                        Toast.makeText(Divisional.this, "Please Select Category Option", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Position cs maps to catid_lst_f index cs-1. The position read here is the
                    // current one, whatever onItemSelected last stored.
                    Divisional.sfreg.glbObj.catid_cur = Divisional.sfreg.glbObj.catid_lst_f.get(cs - 1).toString();

                    // A typed vehicle has no id from the vehicle list, so its id is set to "-1",
                    // the same marker used for Self harvesters and transporters.
                    Divisional.sfreg.glbObj.vehicle_id_cur="-1";

                    // Copies the typed number into both vehicle displays so they agree with what
                    // is submitted.
                    setvehttxt.setText(Divisional.sfreg.glbObj.vehicle_no_cur);
                    vehno.setText(Divisional.sfreg.glbObj.vehicle_no_cur);


                }


                // Sets the shared busy flag and clears the error code before the task starts. The
                // task's doInBackground decides its result only from error_code as the library
                // leaves it.
                Divisional.sfreg.log.async_on = true;
                Divisional.sfreg.log.error_code = 0;
                // Clearing permit_id_curr means a later onCreate will not refill the permit field
                // or auto-fetch, unless another screen sets permit_id_curr again.
                Divisional.sfreg.glbObj.permit_id_curr="";
                new Async_insert_trip_details_ttriptbl(Divisional.this).execute();


            }
        });


        // Fetches permit details for the typed id. It also runs automatically at the end of
        // onCreate when a permit id was handed over.
        button1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Divisional.sfreg.glbObj.permitid_cur=edittextt1.getText().toString();

                if(Divisional.sfreg.glbObj.permitid_cur.length()==0)
                {
                    Toast.makeText(Divisional.this, "Please Enter Permid Id First...", Toast.LENGTH_SHORT).show();
                    return;
                }

                // fetch_through picks the branch in both doInBackground and onPostExecute. It must
                // be set before execute(), because both methods read it again later, on different
                // threads.
                Divisional.sfreg.glbObj.fetch_through="permit";
                Divisional.sfreg.log.async_on = true;
                Divisional.sfreg.log.error_code = 0;
                new Async_get_permit_details(Divisional.this).execute();

            }
        });


        // Loads the harvester spinner. No permit check is done here; the library call reads
        // whatever sfreg.glbObj already holds.
        harvestbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Divisional.sfreg.glbObj.fetch_through="harvest";
                //Async_get_permit_details
                Divisional.sfreg.log.async_on = true;
                Divisional.sfreg.log.error_code = 0;
                new Async_get_permit_details(Divisional.this).execute();

            }
        });


        // Loads the transporter spinner, using the same mode-string pattern as the harvester
        // button.
        transbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Divisional.sfreg.glbObj.fetch_through="transport";
                //Async_get_permit_details
                Divisional.sfreg.log.async_on = true;
                Divisional.sfreg.log.error_code = 0;
                new Async_get_permit_details(Divisional.this).execute();

            }
        });

        // Loads the vehicle spinner for either the Self transporter or the transporter chosen in
        // the spinner.
        vehiclebtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Divisional.sfreg.glbObj.fetch_through="vehicle";

                // With Self transport, sid is set to "1" and the self flag is raised before the
                // fetch.
                if(chk2.isChecked())
                {
                    Divisional.sfreg.glbObj.sid="1";
                    Divisional.sfreg.glbObj.self=true;
                }

                // isSelected reports the view's selected state, which is separate from its checked
                // state. Whenever this block runs it sets self to false, including after the block
                // above has set it to true.
                if(!chk2.isSelected())
                {
                    int cs = transspn.getSelectedItemPosition();
                    Divisional.sfreg.glbObj.self=false;

                    // If the transporter spinner is on the placeholder, the click ends here
                    // without starting a fetch.
                    if(cs<=0)
                        return;
                    // Stores the chosen transporter id, at index cs-1, as the target for the
                    // vehicle lookup.
                    Divisional.sfreg.glbObj.transporter_id_tgt_vehivcle=Divisional.sfreg.glbObj.trans_id_lst.get(cs-1).toString();
                }

                //Async_get_permit_details
                Divisional.sfreg.log.async_on = true;
                Divisional.sfreg.log.error_code = 0;
                new Async_get_permit_details(Divisional.this).execute();
            }
        });


        // Loads the category spinner. The button is only enabled in one of the Self modes.
        catbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Divisional.sfreg.glbObj.fetch_through="category";
                //Async_get_permit_details
                Divisional.sfreg.log.async_on = true;
                Divisional.sfreg.log.error_code = 0;
                new Async_get_permit_details(Divisional.this).execute();

            }
        });


        // Load the permit passed in from the previous screen
        if(!Divisional.sfreg.glbObj.permit_id_curr.isEmpty())
        {
            // This is skipped when permit_id_curr is empty, as it is after any submit from this
            // screen.
            edittextt1.setText(Divisional.sfreg.glbObj.permit_id_curr);
            // When the previous screen leaves a permit in permit_id_curr, this fills the field and
            // fires the same fetch as a manual tap. It runs last in onCreate, once the adapters are
            // attached and every click listener is set.
            button1.performClick();
        }
    }

    /**
     * All four spinners share this method. Each branch ignores position 0 and reads index
     * position-1 from the lists loaded by the matching fetch.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        final Spinner sp = (Spinner) adapterView;
        int id = sp.getId();
        if (id == harvestspn.getId())
        {
            // At position 0 this branch returns without clearing harvesrid, unlike the transporter
            // and vehicle branches below. This keeps the "Self" text written by the harvester
            // checkbox handler.
            int ch= harvestspn.getSelectedItemPosition();
            if(ch<=0)
                return;
            // Stores into harvest_id_currr, a different field from harvest_id_cur, which submit
            // sets.
            Divisional.sfreg.glbObj.harvest_id_currr=Divisional.sfreg.glbObj.harvest_id_lst.get(ch-1).toString();
            harvesrid.setText(Divisional.sfreg.glbObj.harvest_id_currr);
        }
        if (id == transspn.getId())
        {
            int ch= transspn.getSelectedItemPosition();
            // Going back to the placeholder clears the shown transporter id.
            if(ch<=0)
            {
                transportrrid.setText("");
                return;
            }
            // Stores into transporter_id_curr. Submit reads trans_id_lst directly into
            // transporter_id_cur.
            Divisional.sfreg.glbObj.transporter_id_curr=Divisional.sfreg.glbObj.trans_id_lst.get(ch-1).toString();
            transportrrid.setText(Divisional.sfreg.glbObj.transporter_id_curr);
        }
        if (id == vehiclespn.getId())
        {
            int ch= vehiclespn.getSelectedItemPosition();
            if(ch<=0)
            {
                vehno.setText("");
                return;
            }
            // Sets the same vehicle_no_cur field that submit later sets, or replaces with the
            // typed number.
            Divisional.sfreg.glbObj.vehicle_no_cur=Divisional.sfreg.glbObj.vehicle_no_lst.get(ch-1).toString();
            vehno.setText(Divisional.sfreg.glbObj.vehicle_no_cur);


        }
        if(id== categoryspn.getId())
        {
            int ch= categoryspn.getSelectedItemPosition();
            if(ch<=0)
                return;


            // vehicle_typ_cur and cat_id_cur come from two parallel category lists, and both are
            // shown in labels. Submit sets its own catid_cur from catid_lst_f, which is a
            // different field from cat_id_cur.
            Divisional.sfreg.glbObj.vehicle_typ_cur=Divisional.sfreg.glbObj.category_name_lst.get(ch-1).toString(); //vehicle type description
            Divisional.sfreg.glbObj.cat_id_cur=Divisional.sfreg.glbObj.catid_lst_f.get(ch-1).toString();//category type
            setcattype.setText(Divisional.sfreg.glbObj.vehicle_typ_cur);
            setcatid.setText(Divisional.sfreg.glbObj.cat_id_cur);
        }
    }

    /**
     * Clearing a spinner changes nothing; the last stored values stay in sfreg.glbObj.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }



    /**
     * super.onBackPressed() finishes this screen. The new intent then starts Wel_Come with
     * NEW_TASK and CLEAR_TASK, so the task is cleared and Wel_Come becomes its root.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent i = new Intent(this, Wel_Come.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }

    /**
     * One task handles the permit, harvester, transporter, vehicle and category fetches.
     * doInBackground calls the matching library method and turns error_code into "Error" or
     * "Success", and onPostExecute copies the results into the form.
     */
    class Async_get_permit_details extends AsyncTask<String, String, String>
    {
        private ProgressDialog progressDialog;

        /**
         * The dialog cannot be dismissed by touch or by the back key, so the form stays blocked
         * until onPostExecute dismisses it.
         */
        public Async_get_permit_details(Divisional activity)
        {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        /**
         * Only the branch that matches fetch_through runs. If no branch matches, nothing is
         * fetched and the result is still "Success".
         */
        protected String doInBackground(String... paramss)
        {
            // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives priority 9, one step more favorable
            // than a plain background thread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            if(Divisional.sfreg.glbObj.fetch_through.equals("permit")) {
                try {
                    // An IOException is only printed, so the outcome depends only on the
                    // error_code the library leaves in sfreg.log.
                    Divisional.sfreg.get_permit_details();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The same mapping is used after every library call: 101 means no internet
                // connection, 2 means no data, and any other nonzero code produces a message with
                // the code appended. Each case raises toastBox and returns "Error" before
                // onPostExecute fills any field.
                if (Divisional.sfreg.log.error_code == 101) {
                    //no internet connection
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Internet Connection";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code == 2) {
                    //no data found
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No details Found:";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code != 0) {
                    //something wrong
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                    return "Error";
                }
            }

            // The harvester list is loaded with two calls, the first with ids_only true and the
            // second with it false. A failure in either call stops the load, and ids_only is only
            // reset to false when the first call succeeds.
            if(Divisional.sfreg.glbObj.fetch_through.equals("harvest")) {
                Divisional.sfreg.glbObj.ids_only=true;
                try {
                    Divisional.sfreg.get_all_harvest_agnts();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (Divisional.sfreg.log.error_code == 101) {
                    //no internet connection
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Internet Connection";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code == 2) {
                    //no data found
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No harvester details Found:";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code != 0) {
                    //something wrong
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                    return "Error";
                }


                Divisional.sfreg.glbObj.ids_only=false;
                try {
                    Divisional.sfreg.get_all_harvest_agnts();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (Divisional.sfreg.log.error_code == 101) {
                    //no internet connection
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Internet Connection";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code == 2) {
                    //no data found
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No harvester details Found:";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code != 0) {
                    //something wrong
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                    return "Error";
                }
            }

            // Transporters follow the same two-call pattern with ids_only. Here too, an error in
            // the first call returns before ids_only is reset.
            if(Divisional.sfreg.glbObj.fetch_through.equals("transport")) {
                Divisional.sfreg.glbObj.ids_only=true;
                try {
                    Divisional.sfreg.load_all_tranporter();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (Divisional.sfreg.log.error_code == 101) {
                    //no internet connection
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Internet Connection";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code == 2) {
                    //no data found
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No transport details Found:";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code != 0) {
                    //something wrong
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                    return "Error";
                }


                Divisional.sfreg.glbObj.ids_only=false;
                try {
                    Divisional.sfreg.load_all_tranporter();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (Divisional.sfreg.log.error_code == 101) {
                    //no internet connection
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Internet Connection";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code == 2) {
                    //no data found
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Transport details Found:";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code != 0) {
                    //something wrong
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                    return "Error";
                }
            }

            // The vehicle lookup uses whichever of sid, self and transporter_id_tgt_vehivcle the
            // vehicle button set before starting this task.
            if(Divisional.sfreg.glbObj.fetch_through.equals("vehicle")) {
                try {
                    Divisional.sfreg.get_vehicledetails_transvehicletbl();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (Divisional.sfreg.log.error_code == 101) {
                    //no internet connection
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Internet Connection";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code == 2) {
                    //no data found
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Vehicle details Found:";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code != 0) {
                    //something wrong
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                    return "Error";
                }
            }

            // The category lookup is a single call. Its no-data message is the same one used for
            // vehicles.
            if(Divisional.sfreg.glbObj.fetch_through.equals("category")) {
                try {
                    Divisional.sfreg.get_vehicledetails_tcategorytypetbl();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (Divisional.sfreg.log.error_code == 101) {
                    //no internet connection
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Internet Connection";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code == 2) {
                    //no data found
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "No Vehicle details Found:";

                    return "Error";
                } else if (Divisional.sfreg.log.error_code != 0) {
                    //something wrong
                    Divisional.sfreg.log.toastBox = true;
                    Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                    return "Error";
                }
            }

            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            Divisional.sfreg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                // The shared error handler receives this activity after doInBackground has set
                // toastBox and toastMsg.
                Divisional.sfreg.error.handleError(Divisional.this);
            }

            if (result.equalsIgnoreCase("Success"))
            {
                if(Divisional.sfreg.glbObj.fetch_through.equals("permit")) {
                    name.setText(Divisional.sfreg.glbObj.farmer_name_cur);
                    raithcode.setText(Divisional.sfreg.glbObj.raith_code);
                    cropcode.setText(Divisional.sfreg.glbObj.crop_id_cur);
                    division.setText(Divisional.sfreg.glbObj.division_cur);
                    subdivision.setText(Divisional.sfreg.glbObj.subdivision_cur);
                    croptype.setText(Divisional.sfreg.glbObj.crop_type_plant_cur);
                    cropvariety.setText(Divisional.sfreg.glbObj.vcode_cur);
                    // Echoes back the permit id that was sent, taken from permitid_cur.
                    permitid.setText(Divisional.sfreg.glbObj.permitid_cur);
                    dop.setText(Divisional.sfreg.glbObj.dop_cur);
                    expectedyield.setText(Divisional.sfreg.glbObj.yield_accepted);
                    plotlocc.setText(Divisional.sfreg.glbObj.plot_loc);
                    plotnoo.setText(Divisional.sfreg.glbObj.plot_no);
                }

                //HARVESTER
                if(Divisional.sfreg.glbObj.fetch_through.equals("harvest"))
                {
                    // Rebuilding with a new placeholder keeps position 0 empty, so position p
                    // still maps to index p-1 in the harvester lists.
                    harvest_lst.clear();
                    harvest_lst.add("--Select--");

                    // On a Success result error_code is already 0 here, because doInBackground
                    // returns "Error" for any other value.
                    if (Divisional.sfreg.log.error_code == 0)
                    {
                        for(int i=0;i<Divisional.sfreg.glbObj.harvest_id_lst.size();++i)
                        {
                            // The label joins code, name and id. For example, code H7, name ABC
                            // and id 12 give "H7-ABC--ID--12". Submit and onItemSelected read the
                            // parallel lists, not this text.
                            harvest_lst.add(Divisional.sfreg.glbObj.har_code_lst.get(i).toString()+"-"+Divisional.sfreg.glbObj.har_nam_lst.get(i).toString()+"--ID--"+Divisional.sfreg.glbObj.harvest_id_lst.get(i).toString());
                            System.out.println("sfreg.glbObj.harvest_id_lst======"+Divisional.sfreg.glbObj.harvest_id_lst);
                        }
                    }
                    harvest_adapter.notifyDataSetChanged();
                }

                //TRANSPORTER
                if(Divisional.sfreg.glbObj.fetch_through.equals("transport"))
                {
                    trans_lst.clear();
                    trans_lst.add("--Select--");

                    if (Divisional.sfreg.log.error_code == 0)
                    {
                        for(int i=0;i<Divisional.sfreg.glbObj.trans_id_lst.size();++i)
                        {
                            // The transporter label uses a different separator. Code T3, name XYZ
                            // and id 45 give "T3-XYZ-ID45".
                            trans_lst.add(Divisional.sfreg.glbObj.trans_code_lst.get(i).toString()+"-"+Divisional.sfreg.glbObj.tname_lst.get(i).toString()+"-ID"+Divisional.sfreg.glbObj.trans_id_lst.get(i).toString());
                        }
                    }
                    trans_adapter.notifyDataSetChanged();
                }

                //VEHICLE
                if(Divisional.sfreg.glbObj.fetch_through.equals("vehicle"))
                {
                    vehicle_lst.clear();
                    vehicle_lst.add("--select--");

                    if (Divisional.sfreg.log.error_code == 0)
                    {
                        // The loop length comes from catid_lst but the entries come from
                        // vehicle_no_lst, so the two lists must be the same size.
                        for(int i=0;i<Divisional.sfreg.glbObj.catid_lst.size();++i)
                        {
                            vehicle_lst.add(Divisional.sfreg.glbObj.vehicle_no_lst.get(i).toString());
                        }
                    }
                    vehicle_adapter.notifyDataSetChanged();
                }

                //CATEGORY
                if(Divisional.sfreg.glbObj.fetch_through.equals("category"))
                {
                    category_lst.clear();
                    category_lst.add("--select--");

                    if (Divisional.sfreg.log.error_code == 0)
                    {
                        // The loop length comes from catid_lst_f and the labels from
                        // category_name_lst. onItemSelected and submit index both lists at the
                        // same position.
                        for(int i=0;i<Divisional.sfreg.glbObj.catid_lst_f.size();++i)
                        {
                            category_lst.add(Divisional.sfreg.glbObj.category_name_lst.get(i).toString());
                        }
                    }
                    category_adapter.notifyDataSetChanged();
                }


            }
        }

        @Override
        protected void onPreExecute() {
            String progMsg = "";
            if (!Divisional.sfreg.log.busyMsg.isEmpty())
                progMsg = Divisional.sfreg.log.busyMsg;
            else
                progMsg = "Please wait , fetching data...";

            if (progressDialog != null) {
                progressDialog.setMessage(progMsg);
                progressDialog.show();
            }
        }
    }


    /**
     * Inserts the trip built by submit and shows the returned trip id. It uses the same dialog and
     * error-code handling as the fetch task.
     */
    class Async_insert_trip_details_ttriptbl extends AsyncTask<String, String, String>
    {
        private ProgressDialog progressDialog;

        public Async_insert_trip_details_ttriptbl(Divisional activity)
        {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        protected String doInBackground(String... paramss)
        {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            // This lookup runs before the insert without an IOException catch or an error-code
            // check of its own. Any error_code it leaves is checked together with the insert's
            // result below.
            Divisional.sfreg.get_dsp_for_catid_tcategorytypetbl();

            // gatepass_update is reset to false just before every insert.
            Divisional.sfreg.glbObj.gatepass_update=false;

            try {
                // The insert reads the harvester, transporter, vehicle, category, permit and
                // date/time fields that submit has just stored in sfreg.glbObj.
                Divisional.sfreg.insert_trip_details_ttriptbl();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Uses the same 101, 2 and other-nonzero mapping as the fetch task.
            if (Divisional.sfreg.log.error_code == 101) {
                //no internet connection
                Divisional.sfreg.log.toastBox = true;
                Divisional.sfreg.log.toastMsg = "No Internet Connection";

                return "Error";
            } else if (Divisional.sfreg.log.error_code == 2) {
                //no data found
                Divisional.sfreg.log.toastBox = true;
                Divisional.sfreg.log.toastMsg = "No details Found:";

                return "Error";
            } else if (Divisional.sfreg.log.error_code != 0) {
                //something wrong
                Divisional.sfreg.log.toastBox = true;
                Divisional.sfreg.log.toastMsg = "Something went wrong:" + Divisional.sfreg.log.error_code;

                return "Error";
            }


            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            Divisional.sfreg.log.async_on = false;

            if (result.equalsIgnoreCase("Error")) {
                Divisional.sfreg.error.handleError(Divisional.this);
            }

            if (result.equalsIgnoreCase("Success"))
            {
                // After a successful insert, shows the tripid_autoinc value that the library
                // leaves in sfreg.glbObj.
                tripid.setText(Divisional.sfreg.glbObj.tripid_autoinc);
            }
        }

        @Override
        protected void onPreExecute() {
            String progMsg = "";
            if (!Divisional.sfreg.log.busyMsg.isEmpty())
                progMsg = Divisional.sfreg.log.busyMsg;
            else
                progMsg = "Please wait , fetching data...";

            if (progressDialog != null) {
                progressDialog.setMessage(progMsg);
                progressDialog.show();
            }
        }
    }

}
