/*
 * Shows the home menu and routes each button to its screen, after first putting into glbObj
 * whatever that screen reads. The farmer, land and existing-user buttons all pass through
 * New_Select_places, told apart only by feature and Exsisting. On entry the current season is
 * fetched in the background when none is set, and the screen does not wait for it. As on the other
 * screens, open sets dont_disconnect before leaving so that onPause keeps the connection open.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

/**
 * The home menu after login: one button per screen that comes back here. Each button first sets
 * the glbObj fields its screen reads.
 */
public class Wel_Come extends AppCompatActivity {

    /**
     * Taken from SplashScreen.sfreg when the class loads; a null value makes onCreate relaunch the
     * app.
     */
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restart1 ends the process, so nothing below runs while sfreg is null.
        if (sfreg == null) restart1(0);
        // Cleared so that a pause not caused by open closes the connection.
        sfreg.log.dont_disconnect = false;
        setContentView(R.layout.activity_wel__come);
        // The crop screens read the current season (seasonid_curr, seasonid_lst), which only
        // get_seasonid sets.
        if (sfreg.glbObj.seasonid_curr.isEmpty()) new Async_get_season().execute();

        findViewById(R.id.btn_create_farmer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create screen always starts with these three flags false, whatever an
                // earlier flow left in glbObj.
                sfreg.glbObj.update_farmer = false;
                sfreg.glbObj.existuser = false;
                sfreg.glbObj.code_type = false;
                open(Create_Farmer_PreScreen.class);
            }
        });
        findViewById(R.id.btn_farmers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // feature tells New_Select_places which flow the picked place is for.
                places("Add Farmer", false);
            }
        });
        findViewById(R.id.btn_lands).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                places("Add Land", false);
            }
        });
        findViewById(R.id.btn_existing_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty feature together with Exsisting true marks the existing-user flow.
                places("", true);
            }
        });
        findViewById(R.id.btn_divisional).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Divisional loads the permit in permit_id_curr, which starts null.
                sfreg.glbObj.permit_id_curr = "";
                open(Divisional.class);
            }
        });
        button(R.id.btn_raith_lands, List_Of_Lands.class);
        button(R.id.btn_qr_scan, QRCode_Main_Screen.class);
        button(R.id.btn_check_post, Check_Post.class);
        button(R.id.btn_pump, PumpClear.class);
        button(R.id.btn_token, token.class);
        button(R.id.btn_stats, View_Stats.class);
        button(R.id.btn_wadj, WADG.class);
        button(R.id.btn_bills, View_Generated_Bill_List.class);
        button(R.id.btn_permit, Permit.class);
        button(R.id.btn_permits, Partial_Permit_List.class);
        button(R.id.btn_reports, Reports.class);
    }

    /**
     * Sets both fields on every call, so a value from the previous button never carries over.
     */
    void places(String feature, boolean existing) {
        sfreg.glbObj.feature = feature;
        sfreg.glbObj.Exsisting = existing;
        open(New_Select_places.class);
    }

    /**
     * screen is final so the anonymous listener can capture it; each click opens a new instance of
     * that screen.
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
     * The flags clear the task, so the menu is finished and Back from the new screen does not
     * return to it.
     */
    void open(Class<?> screen) {
        sfreg.log.dont_disconnect = true;
        Intent in = new Intent(Wel_Come.this, screen);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
    }

    /**
     * Schedules SplashScreen after delay milliseconds through AlarmManager and then ends the
     * process; it never returns.
     */
    public void restart1(int delay) {
        Intent mStartActivity = new Intent(getApplicationContext(), SplashScreen.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay, mPendingIntent);
        System.exit(2);
    }

    /**
     * The result and any IOException are ignored; while seasonid_curr stays empty, every onCreate
     * starts this task again.
     */
    class Async_get_season extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                sfreg.get_seasonid();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    @Override
    protected void onPause() {
        // Keeps the connection only when open set dont_disconnect or a request is running.
        sfreg.log.disconnect_connection();
        super.onPause();
    }
}
