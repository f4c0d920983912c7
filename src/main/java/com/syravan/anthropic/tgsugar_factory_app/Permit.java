/*
 * Screen that inflates the permit layout and binds its list, text fields and buttons, tying its
 * lifetime to the shared SugarFactoryLib held by SplashScreen. If that shared object is missing,
 * the screen schedules a relaunch of SplashScreen and ends the process. Otherwise it sets the
 * log's dont_disconnect flag to false while active and sets it back to true before leaving through
 * back navigation or a restart. Every pause drops the connection.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jalranix.SugarFactoryLib;

public class Permit extends AppCompatActivity{
    /**
     * Copied from SplashScreen.sfreg once, when this class is initialized, so later reassignments
     * of SplashScreen.sfreg are not seen here.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    // Data Structures
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    ArrayList<String> listitem = new ArrayList<String>();


    ListView listView;
    EditText edt_permitid,edt_alloc_harves,edt_gang,edt_id,edt_trans;
    Button searchbtn,search1,subbtn;
    SimpleAdapter adapter;
    public int pos = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both this copy and New_login's must be set. restart1 calls System.exit and never
        // returns, so the statements below only run with a non-null sfreg.
        if( (sfreg==null) || (New_login.sfreg==null))
            restart1(0);

        sfreg.log.dont_disconnect = false;

        setContentView(R.layout.activity_permit);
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


        listView = findViewById(R.id.listview);
        edt_permitid = findViewById(R.id.edt_permitid);
        edt_alloc_harves = findViewById(R.id.edt_alloc_harves);
        edt_gang = findViewById(R.id.edt_gang);
        edt_id = findViewById(R.id.edt_id);
        edt_trans = findViewById(R.id.edt_trans);

        searchbtn = findViewById(R.id.searchbtn);
        search1 = findViewById(R.id.search1);
        subbtn = findViewById(R.id.subbtn);


    }
    /**
     * Schedules SplashScreen to start msDelay milliseconds from now and then kills the process
     * with status 2; with msDelay 0 the alarm is already due. The clear-task flags make
     * SplashScreen the only activity in a fresh task.
     */
    public void restart1(int msDelay) {
        if (sfreg != null)
            sfreg.log.dont_disconnect = true;
        Intent mStartActivity = new Intent(Permit.this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC fires on wall-clock time and does not wake a sleeping device, so the relaunch can
        // wait until the screen is next on.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + msDelay, mPendingIntent);
        System.exit(2);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // sfreg is used here without the null check done in onCreate.
        sfreg.log.dont_disconnect = true;
        Intent i = new Intent( this, Wel_Come.class);
        // Flags used to launch this acivity
        // Clear all Activity stored and create new acitivity
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Also runs when leaving through the back button, because pausing precedes the switch to
        // Wel_Come.
        sfreg.log.disconnect_connection();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
