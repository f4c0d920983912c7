/*
 * Asks ActivityManager for the running services (up to Integer.MAX_VALUE entries), logs each one
 * and calls killProcess on its pid. It returns true only when the list was empty, so the result
 * reflects the state before any kill.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceTools {
    

    public static boolean isServiceRunning(Context context) {

        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> servicelist = manager.getRunningServices(Integer.MAX_VALUE);
        int sz=servicelist.size();
        for (int i = 0; i < sz; i++) {
            System.out.println("DBG services="+servicelist+" Killing PID="+servicelist.get(i).pid+" "+servicelist.get(i).process+" "+servicelist.get(i).clientPackage);
            android.os.Process.killProcess(servicelist.get(i).pid); // kill it
        }
        System.out.println("SZ="+sz);

        return sz <= 0;
    }

}
