/*
 * Collects village, bank and branch codes, lets the user look each one up on the server, and
 * checks that all three exist before opening Create_Farmers. All data passes through the shared
 * sfreg object. A click handler writes its inputs into sfreg.glbObj, sets a mode string (details
 * or check) and starts one of two AsyncTasks, whose doInBackground calls an sfreg fetch and then
 * reads sfreg.log.error_code. onPostExecute either passes the failure to sfreg.error, copies
 * result lists from glbObj into the views, or moves on to the next screen. An optional
 * existing-user path also stores a role and a code in glbObj before that check runs.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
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
import java.util.ArrayList;
import java.util.List;

import jalranix.SugarFactoryLib;

/**
 * The activity listens to rolespn itself through onItemSelected, and the two inner AsyncTasks read
 * and write the same static sfreg as the click handlers.
 */
public class Create_Farmer_PreScreen extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    EditText vcodeedt,bcodeedt,branchcodeedt,raithcodeedt,codeedt;
    TextView setcity,setbank,setbranch;
    CheckBox existuserchk;
    Spinner rolespn;
    Button submitbtn,rcodebtn,loadcitybtn,loadbankbtn,loadbranchbtn;
    /**
     * Raw list of spinner labels; its order fixes the index-to-role mapping used in submit.
     */
    List ls = new ArrayList();
    /**
     * Static, so the listeners and the nested tasks all share one instance. It starts as
     * SplashScreen.sfreg when the class loads and is replaced by New_Login_Page.sfreg in onCreate.
     */
    public static SugarFactoryLib sfreg=SplashScreen.sfreg;
    ArrayAdapter<String> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sfreg = New_Login_Page.sfreg;
        // When sfreg is null, restart1 schedules a relaunch and exits the process, so the setup
        // below only runs with a non-null sfreg.
        if (sfreg!=null){
            if (sfreg==null){
                restart1(0);
            }
        }else {
            restart1(0);
        }
        // Cleared on entry; each path that leaves this screen (edit, successful submit, back,
        // restart) sets it true again just before starting the next activity.
        sfreg.log.dont_disconnect=false;
        setContentView(R.layout.activity_create__farmer__pre_screen);
        vcodeedt=(EditText)findViewById(R.id.vcodeedt);
        bcodeedt=(EditText)findViewById(R.id.bcodeedt);
        branchcodeedt=(EditText)findViewById(R.id.branchcodeedt);
        codeedt=(EditText)findViewById(R.id.codeedt);
        raithcodeedt=(EditText)findViewById(R.id.raithcodeedt);
        setcity=(TextView)findViewById(R.id.setcity);
        setbank=(TextView)findViewById(R.id.setbank);
        setbranch=(TextView)findViewById(R.id.setbranch);
        existuserchk=(CheckBox)findViewById(R.id.existuserchk);
        rolespn=(Spinner) findViewById(R.id.rolespn);
        submitbtn=(Button)findViewById(R.id.submitbtn);
        rcodebtn=(Button)findViewById(R.id.rcodebtn);
        loadcitybtn=(Button)findViewById(R.id.loadcitybtn);
        loadbankbtn=(Button)findViewById(R.id.loadbankbtn);
        loadbranchbtn=(Button)findViewById(R.id.loadbranchbtn);
        // AllCaps upper-cases text as it is typed, so submit gets upper-case codes even though it
        // does not call toUpperCase itself.
        vcodeedt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        bcodeedt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        branchcodeedt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        raithcodeedt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        codeedt.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        // The role spinner stays disabled until the existing-user box is checked.
        rolespn.setEnabled(false);
        existuserchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the checked state is handled: unchecking leaves code_type true and the
                // spinner enabled.
                if(b){
                    sfreg.glbObj.code_type = true;
                    System.out.println("sfreg.glbObj.code_type======="+sfreg.glbObj.code_type);
                    rolespn.setEnabled(true);
                }
            }
        });
        // Position 0 is a placeholder that submit and onItemSelected treat as no choice. Submit
        // maps positions 1 to 7 to code_types by index, so reordering or inserting entries changes
        // the role that is sent.
        ls.add("-Select-");
        ls.add("Farmer");
        ls.add("Employee");
        ls.add("Transporter");
        ls.add("Harvester");
        ls.add("Contractor");
        ls.add("Purchase");
        ls.add("Vendor");
        rolespn.setOnItemSelectedListener(this);
        // The same one-line layout is used for the closed spinner and its drop-down rows.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        rolespn.setAdapter(adapter);
        // Read once in onCreate, before the user can type, so this holds the field's initial text.
        // Empty text, or "na" in any case, is stored as "NA".
        sfreg.glbObj.raith_code = raithcodeedt.getText().toString().trim().toUpperCase();
        if (sfreg.glbObj.raith_code.length() == 0 || sfreg.glbObj.raith_code.isEmpty() || sfreg.glbObj.raith_code.equalsIgnoreCase("na")){
            sfreg.glbObj.raith_code = "NA";
        }
        rcodebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit path: marks an update of a farmer and passes the raith field as code,
                // untrimmed; only a zero-length value is rejected.
                sfreg.glbObj.update_farmer=true;
                sfreg.glbObj.code_types="farmer";
                sfreg.glbObj.code = raithcodeedt.getText().toString();
                if (sfreg.glbObj.code.length()==0){
                    Toast.makeText(Create_Farmer_PreScreen.this, "Please Enter Raith Code to Edit Detals...", Toast.LENGTH_SHORT).show();
                }else {
                    sfreg.log.dont_disconnect = true;
                    Intent ins = new Intent(Create_Farmer_PreScreen.this, Create_Farmers.class);
                    // CLEAR_TASK with NEW_TASK replaces the whole task, so this screen is not left
                    // on the back stack.
                    ins.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ins);
                }
            }
        });
        loadcitybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // details chooses which lookup the task runs. It must be set before execute,
                // because doInBackground and onPostExecute both read it from glbObj when they run.
                sfreg.glbObj.details = "village";
                sfreg.glbObj.city_code = vcodeedt.getText().toString().trim().toUpperCase();
                if (sfreg.glbObj.city_code.length()==0){
                    Toast.makeText(Create_Farmer_PreScreen.this, "Please Enter Village Code...", Toast.LENGTH_SHORT).show();
                }else {
                    // async_on marks a request in flight. error_code is reset to 0 because the
                    // task treats any nonzero value as failure, so a code left over from an
                    // earlier call would fail this one.
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;
                    new Async_get_city_bank_branch_details(Create_Farmer_PreScreen.this).execute();
                }
            }
        });
        // Same flow as the village lookup, with details set to "bank" and the trimmed, upper-cased
        // bank field.
        loadbankbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sfreg.glbObj.details = "bank";
                sfreg.glbObj.bank_code = bcodeedt.getText().toString().trim().toUpperCase();
                if (sfreg.glbObj.bank_code.length()==0){
                    Toast.makeText(Create_Farmer_PreScreen.this, "Please Enter Bank Code...", Toast.LENGTH_SHORT).show();
                }else {
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;
                    new Async_get_city_bank_branch_details(Create_Farmer_PreScreen.this).execute();
                }
            }
        });
        // Same flow again for the branch lookup, keyed by the branch code field.
        loadbranchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sfreg.glbObj.details = "branch";
                sfreg.glbObj.branch_code = branchcodeedt.getText().toString().trim().toUpperCase();
                if (sfreg.glbObj.branch_code.length()==0){
                    Toast.makeText(Create_Farmer_PreScreen.this, "Please Enter Branch Code...", Toast.LENGTH_SHORT).show();
                }else {
                    sfreg.log.async_on = true;
                    sfreg.log.error_code = 0;
                    new Async_get_city_bank_branch_details(Create_Farmer_PreScreen.this).execute();
                }
            }
        });
        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit reads the raw text without trimming, so a value of only spaces passes the
                // length check, unlike in the lookup buttons.
                sfreg.glbObj.city_code=vcodeedt.getText().toString();
                if (sfreg.glbObj.city_code.length()==0){
                    Toast.makeText(Create_Farmer_PreScreen.this, "Please Enter Village Code...", Toast.LENGTH_SHORT).show();
                }else {
                    sfreg.glbObj.bank_code = bcodeedt.getText().toString();
                    if (sfreg.glbObj.bank_code.length() == 0) {
                        Toast.makeText(Create_Farmer_PreScreen.this, "Please Enter Bank Code...", Toast.LENGTH_SHORT).show();
                    } else {
                        sfreg.glbObj.branch_code = branchcodeedt.getText().toString();
                        if (sfreg.glbObj.branch_code.length()==0){
                            Toast.makeText(Create_Farmer_PreScreen.this, "Please Enter Branch Code...", Toast.LENGTH_SHORT).show();
                        }else {
                            // An existing user must also supply a role and a code. Otherwise
                            // validation starts at once, with code_types and code left as earlier
                            // actions set them.
                            if (existuserchk.isChecked()) {
                                // existuser is set true on this path; this screen never sets it
                                // false.
                                sfreg.glbObj.existuser = true;
                                int chk = rolespn.getSelectedItemPosition();
                                // INVALID_POSITION (-1) means the spinner has no selection at all;
                                // 0 is the "-Select-" placeholder.
                                if (chk == 0 || chk == AdapterView.INVALID_POSITION) {
                                    Toast.makeText(Create_Farmer_PreScreen.this, "Please Select Role from Combo...", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Each position maps to a lower-case role key: for example,
                                    // position 3 shows "Transporter" and sets code_types to
                                    // "transporter". The list has eight entries, so after the
                                    // check above chk is 1 to 7.
                                    if (chk == 1) {
                                        sfreg.glbObj.code_types = "farmer";
                                    }
                                    if (chk == 2) {
                                        sfreg.glbObj.code_types = "employee";
                                    }
                                    if (chk == 3) {
                                        sfreg.glbObj.code_types = "transporter";
                                    }
                                    if (chk == 4) {
                                        sfreg.glbObj.code_types = "harvester";
                                    }
                                    if (chk == 5) {
                                        sfreg.glbObj.code_types = "contractor";
                                    }
                                    if (chk == 6){
                                        sfreg.glbObj.code_types = "purchase";
                                    }
                                    if (chk == 7){
                                        sfreg.glbObj.code_types = "vendor";
                                    }
                                    // The code comes from codeedt, and only an empty value is
                                    // rejected before the count check starts.
                                    sfreg.glbObj.code = codeedt.getText().toString();
                                    if (sfreg.glbObj.code.length() == 0) {
                                        Toast.makeText(Create_Farmer_PreScreen.this, "Please Select role from Combo...", Toast.LENGTH_SHORT).show();
                                    } else {
                                        sfreg.log.async_on = true;
                                        sfreg.log.error_code = 0;
                                        new Async_get_count(Create_Farmer_PreScreen.this).execute();
                                    }
                                }
                            } else {
                                sfreg.log.async_on = true;
                                sfreg.log.error_code = 0;
                                new Async_get_count(Create_Farmer_PreScreen.this).execute();
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Looks up one village, bank or branch code on the server in two passes and copies the result
     * rows into glbObj and the matching label.
     */
    class Async_get_city_bank_branch_details extends AsyncTask<String, String, String> {
        /**
         * Not cancelable by back or an outside touch, so the dialog stays up until onPostExecute
         * dismisses it.
         */
        private ProgressDialog progressDialog;
        public Async_get_city_bank_branch_details(Create_Farmer_PreScreen activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9,
            // slightly above plain background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("in async===");
            // At most one of the three blocks runs, chosen by details. Any other value skips all
            // of them and returns "Success" without fetching anything.
            if (sfreg.glbObj.details.equals("village")){
                // The first call runs with ids_only true and the second with it false. Each result
                // is checked before the next call, so a failure in the first pass skips the
                // second. An IOException is only printed, so the outcome depends on error_code
                // alone.
                sfreg.glbObj.ids_only=true;
                try {
                    sfreg.get_city_details();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 101 means no internet and 2 means no data. Any other nonzero code gives a
                // generic message that includes the number. Each case leaves toastBox and toastMsg
                // set on sfreg.log and returns "Error".
                if (sfreg.log.error_code ==101){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Internet Connection";
                    return "Error";
                }else if (sfreg.log.error_code ==2){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                    return "Error";
                }else if (sfreg.log.error_code !=0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
                sfreg.glbObj.ids_only=false;
                try {
                    sfreg.get_city_details();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sfreg.log.error_code ==101){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Internet Connection";
                    return "Error";
                }else if (sfreg.log.error_code ==2){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                    return "Error";
                }else if (sfreg.log.error_code !=0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
            }
            // Same two-pass pattern for the bank, through get_bank_name.
            if (sfreg.glbObj.details.equals("bank")){
                sfreg.glbObj.ids_only=true;
                try {
                    sfreg.get_bank_name();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sfreg.log.error_code ==101){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Internet Connection";
                    return "Error";
                }else if (sfreg.log.error_code ==2){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                    return "Error";
                }else if (sfreg.log.error_code !=0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
                sfreg.glbObj.ids_only=false;
                try {
                    sfreg.get_bank_name();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sfreg.log.error_code ==101){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Internet Connection";
                    return "Error";
                }else if (sfreg.log.error_code ==2){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                    return "Error";
                }else if (sfreg.log.error_code !=0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
            }
            // Same two-pass pattern for the branch, through get_branch_name.
            if (sfreg.glbObj.details.equals("branch")){
                sfreg.glbObj.ids_only=true;
                try {
                    sfreg.get_branch_name();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sfreg.log.error_code ==101){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Internet Connection";
                    return "Error";
                }else if (sfreg.log.error_code ==2){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                    return "Error";
                }else if (sfreg.log.error_code !=0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
                sfreg.glbObj.ids_only=false;
                try {
                    sfreg.get_branch_name();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (sfreg.log.error_code ==101){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Internet Connection";
                    return "Error";
                }else if (sfreg.log.error_code ==2){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                    return "Error";
                }else if (sfreg.log.error_code !=0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                    return "Error";
                }
            }
            // Reached when every call in the chosen block left error_code at 0, or when details
            // matched none of the blocks.
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // async_on is cleared before any error handling, whatever the result.
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")){
                // handleError gets this activity while the message fields set in doInBackground
                // are still on sfreg.log.
                sfreg.error.handleError(Create_Farmer_PreScreen.this);
            }
            if (result.equalsIgnoreCase("Success")){
                if (sfreg.glbObj.details.equals("village")){
                    // Each row is copied into the *_cur fields in turn, so after the loop they
                    // hold the last row. For example, with two villages returned, setcity shows
                    // the second name. An empty list leaves the label and the cur fields
                    // unchanged. Every parallel list must have at least as many entries as
                    // City_name_lst, or get throws.
                    for (int r=0;r<sfreg.glbObj.City_name_lst.size();r++){
                        sfreg.glbObj.City_name_cur = sfreg.glbObj.City_name_lst.get(r).toString();
                        sfreg.glbObj.City_taluk_id_cur = sfreg.glbObj.City_taluk_id_lst.get(r).toString();
                        sfreg.glbObj.City_country_id_cur = sfreg.glbObj.City_country_id_lst.get(r).toString();
                        sfreg.glbObj.City_state_id_cur = sfreg.glbObj.City_state_id_lst.get(r).toString();
                        sfreg.glbObj.City_dist_id_cur = sfreg.glbObj.City_dist_id_lst.get(r).toString();
                        sfreg.glbObj.Citycode_cur = sfreg.glbObj.Citycode_lst.get(r).toString();
                        sfreg.glbObj.City_taluk_name_cur = sfreg.glbObj.City_taluk_name_lst.get(r).toString();
                        sfreg.glbObj.City_taluk_code_cur = sfreg.glbObj.City_taluk_code_lst.get(r).toString();
                        sfreg.glbObj.City_div_code_cur = sfreg.glbObj.City_div_code_lst.get(r).toString();
                        sfreg.glbObj.City_subdiv_code_cur = sfreg.glbObj.City_subdiv_code_lst.get(r).toString();
                        sfreg.glbObj.City_dist_name_cur = sfreg.glbObj.City_dist_name_lst.get(r).toString();
                        sfreg.glbObj.City_pincode_cur = sfreg.glbObj.City_pincode_lst.get(r).toString();
                        sfreg.glbObj.City_division_cur = sfreg.glbObj.City_division_lst.get(r).toString();
                        sfreg.glbObj.City_subdivision_cur = sfreg.glbObj.City_subdivision_lst.get(r).toString();
                        sfreg.glbObj.City_dist_code_cur = sfreg.glbObj.City_dist_code_lst.get(r).toString();
                        sfreg.glbObj.City_Sdistance_cur = sfreg.glbObj.City_Sdistance_lst.get(r).toString();
                        sfreg.glbObj.City_Tdistance_cur = sfreg.glbObj.City_Tdistance_lst.get(r).toString();
                        setcity.setText("");
                        setcity.setText(sfreg.glbObj.City_name_cur);
                    }
                }
                if (sfreg.glbObj.details.equals("bank")){
                    // Same last-row-wins copy for the bank name and code.
                    for (int r=0;r<sfreg.glbObj.bank_name_lst.size();r++){
                        sfreg.glbObj.bank_name_cur = sfreg.glbObj.bank_name_lst.get(r).toString();
                        sfreg.glbObj.bank_code_cur = sfreg.glbObj.bank_code_lst.get(r).toString();
                        setbank.setText(sfreg.glbObj.bank_name_cur);
                    }
                }
                if (sfreg.glbObj.details.equals("branch")) {
                    // Same pattern for the branch, also storing its branch code and IFSC code.
                    for (int r = 0; r < sfreg.glbObj.all_brnch_name_lst.size(); r++) {
                        sfreg.glbObj.all_brnch_name_cur = sfreg.glbObj.all_brnch_name_lst.get(r).toString();
                        sfreg.glbObj.all_brnch_branchcode_cur = sfreg.glbObj.all_brnch_branchcode_lst.get(r).toString();
                        sfreg.glbObj.all_ifsc_code_cur = sfreg.glbObj.all_ifsc_code_lst.get(r).toString();
                        setbranch.setText(sfreg.glbObj.all_brnch_name_cur);
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // A non-empty sfreg.log.busyMsg replaces the default wait text in the dialog.
            String str = "";
            if (!sfreg.log.busyMsg.isEmpty()){
                str = sfreg.log.busyMsg;
            }else {
                str = "Please wait , Processing...";
            }
            if (progressDialog != null) {
                progressDialog.setMessage(str);
                progressDialog.show();
            }
        }
    }
    /**
     * Checks in turn that the village, bank and branch codes each exist on the server, stopping at
     * the first failure, and opens Create_Farmers if all three pass.
     */
    class Async_get_count extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        public Async_get_count(Create_Farmer_PreScreen activity) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            System.out.println("in async===");
            // check tells the shared count method which code to count; it is set before each of
            // the three calls.
            sfreg.glbObj.check="village";
            try {
                sfreg.get_counts_villagecode_bank_and_branch_code();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code ==101){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="No Internet Connection";
                return "Error";
            }else if (sfreg.log.error_code ==2){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                return "Error";
            }else if (sfreg.log.error_code !=0){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else {
                // The count must be a decimal integer string. For example, a village_count of "0"
                // fails with the village message and skips the bank and branch checks.
                if (Integer.parseInt(sfreg.glbObj.village_count)==0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Please Insert Valid Village Code....";
                    return "Error";
                }
            }
            // Bank check, run only after the village count was nonzero.
            sfreg.glbObj.check="bank";
            try {
                sfreg.get_counts_villagecode_bank_and_branch_code();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code ==101){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="No Internet Connection";
                return "Error";
            }else if (sfreg.log.error_code ==2){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                return "Error";
            }else if (sfreg.log.error_code !=0){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else {
                if (Integer.parseInt(sfreg.glbObj.bank_count)==0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Please Insert Valid Bank Code....";
                    return "Error";
                }
            }
            // Branch check, run only after the bank count was nonzero.
            sfreg.glbObj.check="branch";
            try {
                sfreg.get_counts_villagecode_bank_and_branch_code();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (sfreg.log.error_code ==101){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="No Internet Connection";
                return "Error";
            }else if (sfreg.log.error_code ==2){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="No Data Found:" + sfreg.log.error_code;
                return "Error";
            }else if (sfreg.log.error_code !=0){
                sfreg.log.toastBox = true;
                sfreg.log.toastMsg ="Something went wrong:" + sfreg.log.error_code;
                return "Error";
            }
            else {
                if (Integer.parseInt(sfreg.glbObj.branch_count)==0){
                    sfreg.log.toastBox = true;
                    sfreg.log.toastMsg ="Please Insert Valid Branch Code....";
                    return "Error";
                }
            }
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")){
                sfreg.error.handleError(Create_Farmer_PreScreen.this);
            }
            if (result.equalsIgnoreCase("Success")){
                // On success the flag is raised and Create_Farmers replaces this task, as in the
                // edit path.
                sfreg.log.dont_disconnect=true;
                Intent ins = new Intent(Create_Farmer_PreScreen.this, Create_Farmers.class);
                ins.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(ins);
            }
        }

        @Override
        protected void onPreExecute() {
            String str = "";
            // The dialog text follows the same busyMsg rule as the lookup task.
            if (!sfreg.log.busyMsg.isEmpty()){
                str = sfreg.log.busyMsg;
            }else {
                str = "Please wait , Processing...";
            }
            if (progressDialog != null) {
                progressDialog.setMessage(str);
                progressDialog.show();
            }
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Checks the event source and skips the placeholder at position 0, including the spinner's
        // initial selection, so role keeps its previous value until a real entry is picked.
        if(adapterView.getId() == rolespn.getId() && rolespn.getSelectedItemPosition() > 0){
            sfreg.glbObj.role= (String) rolespn.getSelectedItem();
            System.out.println("sfreg.glbObj.role===="+sfreg.glbObj.role);
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Schedules SplashScreen to start after delay milliseconds, then ends the process so the app
     * starts from the splash screen.
     */
    public void restart1(int delay){
        // sfreg may be missing here, which is why the app is being restarted
        if (sfreg != null && sfreg.log != null) {
            sfreg.log.dont_disconnect = true;
        }
        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        int mPendingIntentId = 0;
        // Request code 0 and flags 0; the intent clears the task when the alarm fires it.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);

        AlarmManager mgr = (AlarmManager)getSystemService(getApplicationContext().ALARM_SERVICE);
        // RTC uses wall-clock time, so a delay of 0, as in onCreate, makes the alarm fire right
        // away.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis()+delay, mPendingIntent);
        // Ends the process, so nothing after this call runs, including the rest of onCreate.
        System.exit(2);
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Called on every pause, including when this screen starts another activity; what
        // dont_disconnect changes is up to the log object.
        sfreg.log.disconnect_connection();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity, and Wel_Come then starts in a fresh task with
        // dont_disconnect set.
        super.onBackPressed();
        sfreg.log.dont_disconnect = true;
        Intent i=new Intent(this,Wel_Come.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
