/*
 * Runs the app by hand inside Robolectric. It resolves the manifest's launcher activity, grants
 * every permission the app requests, then repeatedly starts each activity the app asks for and
 * prints its visible text views, any showing dialog and the latest toast. When the chain of starts
 * stops, it types the login properties into New_Login_Page once, or presses the next id from
 * tg.press, and ends when neither applies. System.exit is turned into a SecurityException, so an
 * app-requested exit can be caught; if an alarm was scheduled, its saved intent is replayed with
 * the shared sfreg cleared, at most three times.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the host's part, so that the app can be tried by hand (README). It starts the manifest's
 * launcher on a new phone, grants what the app asks for, follows every screen the app opens and prints
 * what each shows. -Dtg.mobile / -Dtg.password are typed into the login page; -Dtg.press lists view ids
 * to press, in order, on the screens reached after it. A restart (System.exit with an alarm) starts the
 * process's screens again, as the phone would.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity built last, which press and show act on.
     */
    Activity current;

    @Test
    public void run() throws Exception {
        // AsyncTasks run inline on the calling thread, so their results are in place by the time
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PackageManager pm = app.getPackageManager();
        // Every requested permission is granted up front, so no permission prompt stands between
        // screens.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher match; get(0) throws if the manifest declares no launcher
        // activity.
        ResolveInfo launcher = pm.queryIntentActivities(main, 0).get(0);
        main.setClassName(app, launcher.activityInfo.name);
        // The previous security manager is kept so the finally block can put it back.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) {}
            // The exit status becomes the message exit N, which the catch block recognises by its
            // prefix.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            // With tg.press unset the split gives one empty string, which the isEmpty check treats
            // as nothing to press.
            String[] press = System.getProperty("tg.press", "").split(",");
            int next = 0;
            Intent in = main;
            // The count rises only in the catch block, so it limits restarts, not presses.
            for (int restarts = 0; restarts < 3; ) {
                try {
                    while (in != null) {
                        start(in);
                        in = shadowOf(app).getNextStartedActivity();
                    }
                    // Login happens once: the mobile property is cleared below, so later rounds
                    // fall through to the press list.
                    if (current instanceof New_Login_Page && System.getProperty("tg.mobile") != null) {
                        ((EditText) current.findViewById(R.id.useredt)).setText(System.getProperty("tg.mobile"));
                        ((EditText) current.findViewById(R.id.passwordedt)).setText(System.getProperty("tg.password", ""));
                        System.clearProperty("tg.mobile");
                        in = press(R.id.loginbutton);
                    } else if (next < press.length && !press[next].isEmpty()) {
                        in = press(current.getResources().getIdentifier(press[next++], "id", app.getPackageName()));
                    } else {
                        // Returning still passes through finally, which restores the security
                        // manager.
                        return;
                    }
                } catch (RuntimeException e) {
                    // The exit exception may arrive wrapped, so its innermost cause is tested; any
                    // other failure is rethrown.
                    if (!String.valueOf(rootCause(e).getMessage()).startsWith("exit")) throw e;
                    // An alarm the app scheduled before exiting is what restarts it, as on a
                    // phone.
                    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
                    System.out.println("== the app ended (" + rootCause(e).getMessage() + ")" + (alarm == null ? "" : ", restarted by its alarm"));
                    if (alarm == null) return;
                    in = shadowOf(alarm.operation).getSavedIntent();
                    // Clearing sfreg makes start skip copying the old library into the new
                    // screens, as a fresh process would.
                    SplashScreen.sfreg = null;
                    restarts++;
                }
            }
        } finally {
            System.setSecurityManager(before);
        }
    }

    static Throwable rootCause(Throwable t) {
        while (t.getCause() != null) t = t.getCause();
        return t;
    }

    void start(Intent in) throws Exception {
        Class<?> c = Class.forName(in.getComponent().getClassName());
        // Once a library exists, it is copied into the new screen's public static sfreg and into
        // the two login classes'; getField throws if the screen has no such public field.
        if (SplashScreen.sfreg != null) {
            Field f = c.getField("sfreg");
            f.set(null, SplashScreen.sfreg);
            for (Class<?> k : new Class<?>[] {New_Login_Page.class, New_login.class}) k.getField("sfreg").set(null, SplashScreen.sfreg);
        }
        // setup runs the create, start and resume steps with the intent that asked for this
        // screen.
        current = (Activity) Robolectric.buildActivity(c.asSubclass(Activity.class), in).setup().get();
        // Idling runs the work the screen posted while starting, so the printout shows the loaded
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        show();
    }

    Intent press(int id) {
        System.out.println("-- press " + current.getResources().getResourceEntryName(id));
        // The click's effects are read after the looper idles; a queued start is returned to the
        // caller, otherwise the same screen is printed again.
        current.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent in = shadowOf(app).getNextStartedActivity();
        if (in == null) show();
        return in;
    }

    void show() {
        System.out.println("== " + current.getClass().getSimpleName());
        print(current.getWindow().getDecorView(), "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) print(d.getWindow().getDecorView(), "  dialog: ");
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        // The reset makes each printout show only the toast raised since the previous one.
        ShadowToast.reset();
    }

    static void print(View v, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            // An empty field shows its hint in parentheses; views with neither text nor an id are
            // not printed.
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "(" + t.getHint() + ")";
            if (!text.isEmpty() || !id.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + " " + id + ": " + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
