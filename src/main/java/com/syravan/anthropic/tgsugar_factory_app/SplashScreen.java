/*
 * Entry screen that collects runtime permissions, builds the shared library object once and runs
 * module and role set-up off the main thread before handing over to the login page. onCreate asks
 * only for the permissions not yet granted. start runs at once when none are missing, otherwise
 * after the permission reply, whatever the user chose. Async_module then calls
 * Set_ModuleIDAndRoleID and, whether it fails or not, opens New_Login_Page and finishes.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jalranix.SugarFactoryLib;
import rentanor.RentaNor;

/**
 * The launcher. Creates the one SugarFactoryLib of the process, which every other screen copies
 * from here, finishes its set-up and opens the login page.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Every other screen copies this into its own static field when its class loads, so it must be
     * set before any of those screens is first used.
     */
    public static SugarFactoryLib sfreg;
    String[] needed = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> ask = new ArrayList<>();
        for (String p : needed) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) ask.add(p);
        }
        // Request code 1 is not checked in the callback, so any permission reply leads to start.
        if (ask.isEmpty()) start();
        else ActivityCompat.requestPermissions(this, ask.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs even when some permissions were denied.
        start();
    }

    void start() {
        // Made once per process: the other screens keep static copies of this object.
        if (sfreg == null) {
            sfreg = new SugarFactoryLib(getApplicationContext());
            sfreg.init_login(sfreg.log, getApplicationContext());
            // dblib is given sfreg.log, so the database layer and the screens share one log state.
            sfreg.dblib = new RentaNor(getApplicationContext(), sfreg.log);
            sfreg.dblib.CreateSugarfactorySchema();
            sfreg.dblib.initParser(sfreg.log);
        }
        new Async_module().execute();
    }

    class Async_module extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // An IOException is only printed; the login page opens either way.
                sfreg.Set_ModuleIDAndRoleID();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // Marks the switch before leaving; finish removes the splash screen so it is not
            // returned to.
            sfreg.log.dont_disconnect = true;
            Intent in = new Intent(SplashScreen.this, New_Login_Page.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
            finish();
        }
    }
}
