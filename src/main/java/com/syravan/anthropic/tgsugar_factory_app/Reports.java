/*
 * Menu screen that maps each button id to a report activity. Every click, and Back, goes through
 * open, which marks the switch in the shared log and starts the target in a fresh task. onCreate
 * restarts the process when SplashScreen's object is missing, and onPause drops the library
 * connection whenever the screen leaves the foreground.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jalranix.SugarFactoryLib;

/**
 * The report menu: one button per report screen. The hourly, shift-wise and yard balance reports
 * come back here; Back returns to Wel_Come.
 */
public class Reports extends AppCompatActivity {

    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report screens use sfreg with no null check, so the check is made here.
        if (sfreg == null) restart1(0);
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_reports);

        button(R.id.btn_hourly, hourly_crushing_report.class);
        button(R.id.btn_shiftwise, shiftwise_crushing.class);
        button(R.id.btn_yard, yard_balance_report.class);
        button(R.id.btn_datewise, Datewise_crushing_Report.class);
        button(R.id.btn_accumulated, Accumulated_crushing_reports.class);
        button(R.id.btn_overall, webview_overall_crushing.class);
    }

    /**
     * screen is final so each listener captures its own class; one call per button wires it up.
     */
    void button(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(screen);
            }
        });
    }

    /**
     * The cleared task leaves the target alone on the stack, so its Back is handled by its own
     * onBackPressed.
     */
    void open(Class<?> screen) {
        sfreg.log.dont_disconnect = true;
        Intent in = new Intent(Reports.this, screen);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        open(Wel_Come.class);
    }

    /**
     * Schedules SplashScreen delay milliseconds ahead on wall-clock time and ends the process; the
     * new process starts with sfreg null, so SplashScreen builds it again.
     */
    public void restart1(int delay) {
        Intent mStartActivity = new Intent(getApplicationContext(), SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    @Override
    protected void onPause() {
        // Drops the connection each time the screen leaves the foreground.
        sfreg.log.disconnect_connection();
        super.onPause();
    }
}
