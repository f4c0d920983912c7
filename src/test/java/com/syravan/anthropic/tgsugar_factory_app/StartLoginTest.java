/*
 * Starts the app from SplashScreen and walks the login flow under Robolectric. The tests cover the
 * login page's field checks, a login that reaches the home screen and writes the user to
 * config.txt, login after the location permission changes, and an unknown user sent to the
 * factory-id screen. config() reads config.txt from external storage on every call, so it sees the
 * latest write. The last test turns System.exit into a SecurityException and captures System.out
 * so that it can check the restart and the log. Both are restored in a finally block for the tests
 * that follow.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.os.Environment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Start, login, the factory id: from SplashScreen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    static String config() throws Exception {
        // The file is read with the platform default charset; a missing file makes the test fail
        // with an IOException.
        return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory()
                + "/TrueGuide/Databases/config.txt").toPath()));
    }

    @Test
    public void startShowsLoginAndLoginReachesHomeSavingTheUser() throws Exception {
        AppRun.start();
        New_Login_Page page = AppRun.next(New_Login_Page.class);
        assertNotNull(page.findViewById(R.id.loginbutton));

        AppRun.click(page, R.id.loginbutton);
        // The checks run in order: both fields empty first, then a user without a password.
        assertEquals("Please Enter The Feilds", AppRun.toast());
        AppRun.type(page, R.id.useredt, AppRun.MOBILE);
        AppRun.click(page, R.id.loginbutton);
        assertEquals("Please Enter Password...", AppRun.toast());

        AppRun.type(page, R.id.passwordedt, AppRun.PASSWORD);
        AppRun.click(page, R.id.loginbutton);
        Wel_Come home = AppRun.next(Wel_Come.class);
        assertNotNull(home.findViewById(R.id.btn_reports));
        // A successful login sets the current factory id to 1 in the shared global object.
        assertEquals("1", SplashScreen.sfreg.glbObj.sid_curr);
        String cfg = config();
        // The user is saved as typed, the password upper-cased.
        assertTrue(cfg, cfg.contains("U=" + AppRun.MOBILE) && cfg.contains("P=" + AppRun.PASSWORD.toUpperCase()));

        // the older login screen, which nothing starts, still opens
        assertNotNull(Robolectric.buildActivity(New_login.class).setup().get().findViewById(R.id.loginbtn));
    }

    @Test
    public void loginPageTakesTheAnswerToItsPermissionRequest() throws Exception {
        AppRun.start();
        // Location is denied before the login page is taken and granted right after, so the page's
        // permission request gets its answer while it is open.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        New_Login_Page page = AppRun.next(New_Login_Page.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This waits 2.5 s of wall-clock time before typing; the login must still reach the home
        // screen afterwards.
        Thread.sleep(2500);
        AppRun.type(page, R.id.useredt, AppRun.MOBILE);
        AppRun.type(page, R.id.passwordedt, AppRun.PASSWORD);
        AppRun.click(page, R.id.loginbutton);
        AppRun.next(Wel_Come.class);
    }

    @Test
    public void unknownUserGoesToFactoryIdWhichSavesTheServerAddress() throws Exception {
        AppRun.start();
        New_Login_Page page = AppRun.next(New_Login_Page.class);
        AppRun.type(page, R.id.useredt, "1111122222");
        AppRun.type(page, R.id.passwordedt, "nobody");
        AppRun.click(page, R.id.loginbutton);
        // Credentials the server does not know lead to the factory-id screen instead of home.
        Inst_Id inst = AppRun.next(Inst_Id.class);

        AppRun.click(inst, R.id.submit);
        assertEquals("Please enter SugarFactory Id", AppRun.toast());
        AppRun.type(inst, R.id.instedt, "4242");
        AppRun.click(inst, R.id.submit);
        // An id that is not the factory's gives a second message, distinct from the empty-field
        // one.
        assertEquals("Please enter Sugarfactory mentioned in sms", AppRun.toast());
        AppRun.offline(SplashScreen.sfreg, () -> AppRun.click(inst, R.id.submit));
        // offline runs the click with the connection taken away for sfreg, and the screen reports
        // the failure with code 101.
        assertEquals("No Internet Connection...101", AppRun.toast());

        // a phone that has no server address yet: the factory's is saved, then the app restarts
        SplashScreen.sfreg.log.configMap.remove("IP");
        // Id 1 is the factory whose ip1 is checked at the end.
        AppRun.type(inst, R.id.instedt, "1");
        SecurityManager before = System.getSecurityManager();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exit is blocked and the test keeps
            // running.
            @Override public void checkPermission(Permission p) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            AppRun.click(inst, R.id.submit);
            fail("the app should restart");
        } catch (RuntimeException e) {
            Throwable t = e;
            while (!(t instanceof SecurityException)) t = t.getCause();
            // The restart calls System.exit with status 2.
            assertEquals("exit 2", t.getMessage());
        } finally {
            System.setSecurityManager(before);
            System.setOut(out);
        }
        // "NOBODY" is the password typed earlier, upper-cased as the app saves it; the captured
        // output must not contain it.
        assertFalse(log.toString().contains("NOBODY"));
        // After the restart, config.txt holds the factory's ip1 taken from the database.
        assertTrue(config().contains("IP=" + AppRun.sql("select ip1 from trueguide.tsugarfactorytbl where sid='1'")));
    }
}
