/*
 * A started service that stops itself on every start command and refuses binding, so it does no
 * work and keeps no state.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by New_Login_Page after login when the factory has an interval; nothing reads anything
 * back from it.
 */
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        return START_NOT_STICKY;
    }
}
