/*
 * Receives the Play Store install-referrer broadcast, keeps the referrer string in the static ref
 * field and, only the first time, in default shared preferences, then sends a local
 * ACTION_UPDATE_DATA broadcast so listeners in the app can reread it. The numbered toasts show how
 * far onReceive got before returning.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class InstallReferrerReciever extends BroadcastReceiver {

    private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    private static final String KEY_REFERRER = "referrer";
    public static final String ACTION_UPDATE_DATA = "ACTION_UPDATE_DATA";
    public static final String REFERRER_DATA = "REFERRER_DATA";
    public static String ref="";

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(context,"1",Toast.LENGTH_LONG).show();
        if (intent == null) { return; }

        Toast.makeText(context,"2",Toast.LENGTH_LONG).show();

        // Any other broadcast action is ignored.
        if (!ACTION_INSTALL_REFERRER.equals(intent.getAction())) { return; }

        Toast.makeText(context,"3",Toast.LENGTH_LONG).show();

        Bundle extras = intent.getExtras();
        if (intent.getExtras() == null) { return; }

        String referrer = (String) extras.get(KEY_REFERRER);
        // ref always holds the latest referrer, even when the stored preference keeps an earlier
        // one.
        ref=referrer;

        Toast.makeText(context,"Decoded data-->"+referrer,Toast.LENGTH_LONG).show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Only the first received referrer is stored
        if (!prefs.contains(REFERRER_DATA)) {
            prefs.edit().putString(REFERRER_DATA,referrer).apply();
        }

        // Sent on every accepted referrer, whether or not the preference was written.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_UPDATE_DATA));
    }
}
