/*
 * Collects a search criterion and value for finding a user and hands them to User_search_Lst
 * through the shared SugarFactoryLib object rather than intent extras. The spinner offers five
 * criteria after a placeholder. Pressing search sets exactly one of the glbObj flags Adhar, pan,
 * contact, username or Login to match the selection and stores the typed text in the matching ser_
 * field. If that text is not empty, it then starts User_search_Lst in a cleared task. The shared
 * instance is taken from New_login on create, and the app restarts if it is missing.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import jalranix.SugarFactoryLib;

public class Search_user extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * onCreate replaces this with New_login.sfreg; the flags and search values written here are
     * left on this shared object for the next screen.
     */
    public static SugarFactoryLib sfreg=SplashScreen.sfreg;

    Button searchbtn;
    Spinner searchspn;
    EditText edt_search_numbr;
    /**
     * These are the spinner labels, and their positions 0-5 are the values the search handler
     * compares against, so reordering them changes which field gets filled.
     */
    List ls=new ArrayList();
    ArrayAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If either reference is null, restart1 ends the process, so a null sfreg never reaches
        // the next line.
        sfreg=New_login.sfreg;
        if(sfreg==null || New_login.sfreg==null){
            restart1(0);
        }
        // The flag is cleared on entry and set to true again just before this screen starts
        // another activity.
        sfreg.log.dont_disconnect=false;
        setContentView(R.layout.activity_search_user);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        searchbtn=(Button)findViewById(R.id.searchbtn);
        edt_search_numbr=(EditText)findViewById(R.id.edt_search_numbr);
        searchspn=(Spinner)findViewById(R.id.serchspn);
        ls.add("--Select--");
        ls.add("Adhar Number");
        ls.add("Pan Card Number");
        ls.add("Contact Number");
        ls.add("Name");
        ls.add("Login Number");
        // onItemSelected does nothing, so choosing an item only changes the position read later,
        // when search is pressed.
        searchspn.setOnItemSelectedListener(this);
        adapter =new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line,ls);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        searchspn.setAdapter(adapter);


        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                int selected =searchspn.getSelectedItemPosition();

                // Position 0 is the --Select-- placeholder and INVALID_POSITION means nothing is
                // chosen; both stop with a toast.
                if(selected==0 || selected==AdapterView.INVALID_POSITION){
                    Toast.makeText(Search_user.this, "Please select The option....", Toast.LENGTH_SHORT).show();
                }else {
                    // Each branch sets its own flag true and the other four false, then copies the
                    // text into its own field. The ifs are not chained with else, but selected
                    // matches only one of them. For example, position 3 (Contact Number) sets
                    // contact true and fills ser_contact_no.
                    if(selected==1){
                        sfreg.glbObj.Adhar=true;
                        sfreg.glbObj.contact=false;
                        sfreg.glbObj.Login=false;
                        sfreg.glbObj.pan=false;
                        sfreg.glbObj.username=false;
                        sfreg.glbObj.ser_adhar_no =edt_search_numbr.getText().toString();
                        // An empty value returns before navigation, but the flags and the empty
                        // field have already been written to glbObj.
                        if (sfreg.glbObj.ser_adhar_no.length() == 0) {

                            Toast.makeText(Search_user.this, "Please Enter The Adhar Numbr...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }if(selected==2){
                        sfreg.glbObj.Adhar=false;
                        sfreg.glbObj.contact=false;
                        sfreg.glbObj.Login=false;
                        sfreg.glbObj.pan=true;
                        sfreg.glbObj.username=false;
                        sfreg.glbObj.ser_pan_no =edt_search_numbr.getText().toString();
                        if (sfreg.glbObj.ser_pan_no.length() == 0) {

                            Toast.makeText(Search_user.this, "Please Enter The Pan Numbr...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }if(selected==3){
                        sfreg.glbObj.contact=true;
                        sfreg.glbObj.Adhar=false;
                        sfreg.glbObj.Login=false;
                        sfreg.glbObj.pan=false;
                        sfreg.glbObj.username=false;
                        sfreg.glbObj.ser_contact_no =edt_search_numbr.getText().toString();
                        if (sfreg.glbObj.ser_contact_no.length() == 0) {

                            Toast.makeText(Search_user.this, "Please Enter The Contact Number...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }if(selected==4){
                        sfreg.glbObj.Adhar=false;
                        sfreg.glbObj.contact=false;
                        sfreg.glbObj.Login=false;
                        sfreg.glbObj.pan=false;
                        sfreg.glbObj.username=true;
                        sfreg.glbObj.ser_username =edt_search_numbr.getText().toString();
                        if (sfreg.glbObj.ser_username.length() == 0) {

                            Toast.makeText(Search_user.this, "Please Enter The UserName...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }if(selected==5){
                        sfreg.glbObj.Adhar=false;
                        sfreg.glbObj.contact=false;
                        sfreg.glbObj.Login=true;
                        sfreg.glbObj.pan=false;
                        sfreg.glbObj.username=false;
                        sfreg.glbObj.ser_login_no =edt_search_numbr.getText().toString();
                        if (sfreg.glbObj.ser_login_no.length() == 0) {

                            Toast.makeText(Search_user.this, "Please Enter The Login Number...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // This runs only when the selected branch found non-empty text.
                    // dont_disconnect is set before leaving, and CLEAR_TASK removes this screen
                    // from the back stack.
                    sfreg.log.dont_disconnect=true;
                    Intent intent = new Intent(Search_user.this, User_search_Lst.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            }
        });


    }
    /**
     * Schedules SplashScreen through AlarmManager after delay milliseconds, then ends the process
     * with System.exit(2), so no caller code runs after this.
     */
    public void restart1(int delay)
    {
        if (sfreg != null) sfreg.log.dont_disconnect=true;
        Context context = getApplicationContext();
        Intent mStartActivity = new Intent(this,SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity,0);
        AlarmManager  mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    public void onBackPressed() {
        // Back always leads to Create_Farmers in a fresh task, with dont_disconnect set first.
        super.onBackPressed();
        sfreg.log.dont_disconnect=true;
        Intent intent = new Intent(this, Create_Farmers.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected void onPause() {
        System.out.println("Activity paused");
        // disconnect_connection runs on every pause, before the superclass call.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This is required by OnItemSelectedListener; nothing happens on selection because the search
     * button reads the position itself.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
