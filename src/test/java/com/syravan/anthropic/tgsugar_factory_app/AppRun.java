/*
 * Helpers that drive the app in Robolectric as a user would, and read or change the database
 * directly through JDBC for setup and assertions. start writes the config file, builds
 * SplashScreen and copies its library object into the login screens' static sfreg fields. After
 * that, every screen is reached through next, which takes the intent the app just started, checks
 * its target class, passes on sfreg and builds it. Background tasks run on the calling thread and
 * settle drains the main looper, so after each click, select or pick the app's requests and toasts
 * have already finished. start must run before next, because next copies SplashScreen.sfreg as it
 * stands.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Runs the app as a user would: SplashScreen first, then the screens it opens, against the stand-in server. */
public final class AppRun {
    public static final String MOBILE = "9876543210", PASSWORD = "admin123";

    /** A test's own call: marks the seeded payment entry paid (or due again). */
    public static void setPaid(boolean paid) {
        // The string "1" or "0" is bound as the only parameter; the statement returns no result
        // set, so sql gives null here.
        sql("update trueguide.tmoduletbl set paystat=? where module='sugarfactory'", paid ? "1" : "0");
    }

    public static Connection db() throws Exception {
        // Each system property falls back to a local default when it is unset; every call opens a
        // new connection, which sql closes after a single statement.
        return DriverManager.getConnection(
                System.getProperty("tg.jdbc.url", "jdbc:postgresql://localhost:5432/tgsugar"),
                System.getProperty("tg.jdbc.user", "tg"), System.getProperty("tg.jdbc.password", "tg"));
    }

    /** Runs a statement; for a query, returns the first column of the first row (null if none). */
    public static String sql(String sql, Object... args) {
        try (Connection c = db(); PreparedStatement ps = c.prepareStatement(sql)) {
            // JDBC parameters count from 1, hence i + 1.
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            // execute is false for updates, which return null; for a query such as select count(*)
            // the first column of the first row comes back as text, for example "1".
            if (!ps.execute()) return null;
            try (ResultSet rs = ps.getResultSet()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (Exception e) {
            // Checked JDBC errors are wrapped so that helpers need no throws clause, and a failing
            // statement fails the test with its cause.
            throw new RuntimeException(e);
        }
    }

    /** The phone as the user left it: permissions granted, and the factory's address saved by Inst_Id. */
    public static SplashScreen start() {
        // AsyncTask work then runs synchronously on the calling thread, so a click's network
        // request is finished before settle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.VIBRATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        try {
            // The directories are created first because the test's external storage starts empty;
            // FileWriter replaces any earlier config with the single IP line.
            File cfg = new File(Environment.getExternalStorageDirectory() + "/TrueGuide/Databases/config.txt");
            cfg.getParentFile().mkdirs();
            try (FileWriter w = new FileWriter(cfg)) {
                w.write("IP=localhost\n");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A new process: no library object yet, and each screen's static copy taken from the new one.
        SplashScreen.sfreg = null;
        // setup runs create, start and resume; settle then runs whatever the splash screen posted,
        // which may queue the next activity's intent.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        settle();
        // Only the two login screens are given the copy here; every later screen gets it in next,
        // just before it is built.
        for (Class<?> c : new Class<?>[] {New_Login_Page.class, New_login.class}) setSfreg(c);
        return splash;
    }

    static void setSfreg(Class<?> c) {
        try {
            // getField only finds public fields, and set with a null target requires the field to
            // be static; a class without such a field fails the test.
            Field f = c.getField("sfreg");
            f.set(null, SplashScreen.sfreg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the next activity the app asked for, as the phone would, with its static sfreg as in a fresh process. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once; when nothing was started it is null, and the assertion fails on the
        // class name.
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), in == null ? null : in.getComponent().getClassName());
        // The static field must be set before build, so that the activity's onCreate already sees
        // the library object.
        setSfreg(expected);
        // Building from the app's own intent passes on its extras just as a real start would.
        T a = Robolectric.buildActivity(expected, in).setup().get();
        settle();
        return a;
    }

    /** Splash, then login with the seeded admin; returns the home menu. */
    public static Wel_Come login() {
        // The payment entry is marked paid before the splash screen starts, so the app reads it as
        // paid.
        setPaid(true);
        start();
        New_Login_Page page = next(New_Login_Page.class);
        type(page, R.id.useredt, MOBILE);
        type(page, R.id.passwordedt, PASSWORD);
        click(page, R.id.loginbutton);
        return next(Wel_Come.class);
    }

    /** Logs in, then opens a screen from the home menu's button. */
    public static <T extends Activity> T open(int button, Class<T> screen) {
        click(login(), button);
        return next(screen);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        // After the click, settle lets any request started by the click and the work it posts
        // finish before the caller asserts.
        a.findViewById(id).performClick();
        settle();
    }

    /** Runs what the main thread has queued; background tasks run on the calling thread (see start). */
    public static void settle() {
        // idle runs only the tasks that are due now; delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a list or spinner, one a line. */
    public static String rows(Activity a, int id) {
        // Works for any AdapterView; a view without an adapter gives an empty string because of
        // the null check in the loop condition.
        Adapter ad = ((AdapterView<?>) a.findViewById(id)).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; ad != null && i < ad.getCount(); i++) sb.append(ad.getItem(i)).append('\n');
        return sb.toString();
    }

    public static void select(Activity a, int id, int pos) {
        ((Spinner) a.findViewById(id)).setSelection(pos);
        settle();
    }

    /** Selects the spinner item shown as name, or taps the list row that mentions it (any case). */
    public static void pick(Activity a, int id, String name) {
        AdapterView<?> v = a.findViewById(id);
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            // The match is a case-insensitive substring and the first matching row wins, so
            // "gokak" selects "Gokak".
            if (!v.getAdapter().getItem(i).toString().toLowerCase().contains(name.toLowerCase())) continue;
            if (v instanceof Spinner) v.setSelection(i);
            else ((ListView) v).performItemClick(null, i, i);
            settle();
            return;
        }
        // The failure message lists every row, so a missing item shows what was there instead.
        fail(name + " not in " + rows(a, id));
    }

    /** Clicks the item of the open dialog shown as item. */
    public static void choose(String item) {
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The item is found by exact text equality among the latest dialog's items.
        d.clickOnItem(Arrays.asList(d.getItems()).indexOf(item));
        settle();
    }

    /** Runs r with the server out of reach (error 101), as on a dropped network; then the server's port again. */
    public static void offline(jalranix.SugarFactoryLib sf, Runnable r) {
        // The finally block puts tg.server.port back to LibraryTest.PORT even when r throws, so
        // later steps reach the server again.
        LibraryTest.unreachable(sf);
        try {
            r.run();
        } finally {
            System.setProperty("tg.server.port", LibraryTest.PORT);
        }
    }

    public static String toast() {
        // Only the most recent toast is returned, so each assertion must come right after the step
        // that shows it.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Static helpers only; never instantiated.
     */
    private AppRun() {}
}
