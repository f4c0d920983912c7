/*
 * Menu screen whose three buttons all open Create_Farmers in a fresh task. onCreate swaps the
 * shared library reference to New_login's copy and, if none exists, relaunches the app through
 * restart1. Each way out raises log.dont_disconnect before starting the next screen, onCreate
 * lowers it, and onPause calls disconnect_connection on every pause, so the flag's value at pause
 * time depends on which path was taken.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import jalranix.SugarFactoryLib;

public class Issue_Permit extends AppCompatActivity {
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    Button harvstbtn, trnsbtn, vechbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the SplashScreen reference captured at class load with New_login's, so both
        // values are the same after this line.
        sfreg = New_login.sfreg;
        // restart1 exits the process, so the lines below only run with a non-null sfreg.
        if (sfreg == null || New_login.sfreg == null) restart1(0);
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_issue__permit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Three buttons, one target: each listener below clears the task and opens Create_Farmers.
        harvstbtn = (Button) findViewById(R.id.btn1);
        trnsbtn = (Button) findViewById(R.id.btn2);
        vechbtn = (Button) findViewById(R.id.btn3);
        harvstbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Issue_Permit.this, Create_Farmers.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        trnsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Issue_Permit.this, Create_Farmers.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        vechbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Issue_Permit.this, Create_Farmers.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

    }
    // Schedules the splash screen to relaunch after the given delay, then ends the process
    public void restart1(int delay) {
        // Null-checked because this can run from onCreate when no library object exists.
        if (sfreg != null) sfreg.log.dont_disconnect = true;

        Intent mStartActivity = new Intent(this, SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;

        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);

        // Exit status 2; the alarm set above brings the app back after delay milliseconds.
        System.exit(2);
    }
    @Override

    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, then View_Lands is started in a
        // cleared task.
        super.onBackPressed();
        // Clears the shared All_Farmers flag before leaving for View_Lands.
        sfreg.glbObj.All_Farmers = false;
        sfreg.log.dont_disconnect = true;
        Intent i = new Intent(Issue_Permit.this, View_Lands.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        System.out.println("Activity paused");
        // Runs on every pause, including when a button or Back is leaving the screen, before the
        // base class handles the pause.
        sfreg.log.disconnect_connection();


        super.onPause();
    }
}
