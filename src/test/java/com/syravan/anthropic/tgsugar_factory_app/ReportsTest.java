/*
 * Drives the crushing-report screens under Robolectric and checks both the toasts of their input
 * checks and the chart page each report writes. Every test reaches its screen through report(),
 * which goes from the home menu to the report menu. It then provokes the screen's validation by
 * clicking generate with missing or bad input and reading the toast. Finally it generates the
 * chart and uses page() to check the URL of the web view that opens and read back the HTML file it
 * loads from external storage. none() tells whether a click started any activity. The yard balance
 * figures are computed from the database because other tests change trips; the other figures are
 * fixed by the seeded trips.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static com.syravan.anthropic.tgsugar_factory_app.AppRun.click;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.next;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.open;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.select;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.settle;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.sql;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Crushing reports: the weighed and waiting trips of stubs/seed/09_trips.sql. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** From the home menu to the report menu, then one report. */
    static <T extends Activity> T report(int button, Class<T> screen) {
        // The report button is clicked on the report menu that open returns, and next is then
        // expected to hand back the screen that click started, typed as the requested class.
        click(open(R.id.btn_reports, Reports.class), button);
        return next(screen);
    }

    /** Picks a date with the screen's date picker, as a user would (month 1-12). */
    static void date(Activity a, int y, int m, int d) {
        click(a, R.id.chooser);
        // The latest dialog is taken to be the picker, so nothing else may open a dialog between
        // the click and this line.
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0-11, so a March date passed as m = 3 is set as 2.
        p.updateDate(y, m - 1, d);
        // Only the positive button fires the screen's date-set listener; updateDate alone changes
        // the picker but not the screen's chosen date.
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The web view opened and the page it loads, read from external storage. */
    static String page(Class<? extends Activity> view, String dir) throws Exception {
        WebView w = next(view).findViewById(R.id.web1);
        // The URL is pinned as a literal path under /storage/emulated/0, while the file read next
        // is located through Environment; both must name the same reports/<dir>/pie.html.
        assertEquals("file:///storage/emulated/0/reports/" + dir + "/pie.html", shadowOf(w).getLastLoadedUrl());
        File f = new File(Environment.getExternalStorageDirectory(), "reports/" + dir + "/pie.html");
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    static String none() {
        // getNextStartedActivity takes the intent off the queue, so after one start the first call
        // gives "started" and a second gives "none".
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null ? "none" : "started";
    }

    @Test
    public void hourlyCrushingOfAnHourRange() throws Exception {
        hourly_crushing_report h = report(R.id.btn_hourly, hourly_crushing_report.class);
        // The hourly screen shows this toast as soon as it opens, before any click.
        assertEquals("Please select from hour...", toast());
        click(h, R.id.genratepie);
        assertEquals("please select the from date", toast());

        date(h, 2021, 3, 15);
        click(h, R.id.genratepie);
        // A date alone is not enough: with the hour spinners at their first positions, generating
        // is refused.
        assertEquals("invalid hours...", toast());
        select(h, R.id.spinnerfromdate, 11);
        select(h, R.id.todatespinner, 8);
        // The toast for a backward range, from position 11 to 8, comes from the selection itself,
        // not from a click.
        assertEquals("invalid hours...", toast());
        click(h, R.id.genratepie);
        // Clicking with that backward range starts no activity.
        assertEquals("none", none());
        select(h, R.id.spinnerfromdate, 8);
        select(h, R.id.todatespinner, 11);
        File pie = new File(Environment.getExternalStorageDirectory(), "reports/hourly/pie.html");
        // mkdirs makes pie.html a directory, so writing the chart file fails; the toast and the
        // absence of a started screen show that nothing opens, and deleting the directory lets the
        // next click succeed.
        pie.mkdirs();
        click(h, R.id.genratepie);
        assertEquals("Unable to save the chart", toast());
        assertEquals("none", none());
        pie.delete();
        click(h, R.id.genratepie);
        String p = page(web_view_hourly_crushing.class, "hourly");
        // Each pair is a category label with a trip count and a tonnage, the same form the yard
        // balance test rebuilds from SQL as count and sum of ton.
        assertTrue(p, p.contains("['BC-2',4.75],['OTHER-1',8.25]]);") && p.contains("TG Sugar Factory Hourly Crushing"));

        date(h, 2021, 3, 20);
        click(h, R.id.genratepie);
        // The 2 matches the code StandInServer.rows answers for a select that finds no rows.
        assertEquals("No Data Found:2", toast());
        assertEquals("none", none());
    }

    @Test
    public void datewiseCrushingOfADate() throws Exception {
        Datewise_crushing_Report d = report(R.id.btn_datewise, Datewise_crushing_Report.class);
        click(d, R.id.genratepie);
        assertEquals("please select the date", toast());

        date(d, 2021, 3, 15);
        click(d, R.id.genratepie);
        String p = page(webview_datewise_crushing.class, "datewise");
        // The whole day holds one more BC trip (6.75 - 4.75 = 2.0 tons) and one more other trip
        // (17.75 - 8.25 = 9.5 tons) than the hourly range of the same date.
        assertTrue(p, p.contains("['BC-3',6.75],['OTHER-2',17.75]]);") && p.contains("DATE WISE FOR THE DATE :2021-03-15"));
        // Generation also records the file path in the shared global object reached through
        // sfreg.glbObj.
        assertTrue(Datewise_crushing_Report.sfreg.glbObj.datewisepath.endsWith("/reports/datewise/pie.html"));

        date(d, 2021, 3, 20);
        click(d, R.id.genratepie);
        assertEquals("No Data Found:2", toast());
        // Back from the report returns to the report menu, and back from there to the home screen;
        // each next checks which screen was started.
        d.onBackPressed();
        next(Reports.class).onBackPressed();
        next(Wel_Come.class);
    }

    @Test
    public void shiftwiseCrushingOfAShift() throws Exception {
        shiftwise_crushing s = report(R.id.btn_shiftwise, shiftwise_crushing.class);
        click(s, R.id.genratepie);
        assertEquals("please select the from date", toast());

        date(s, 2021, 3, 15);
        select(s, R.id.spinnershift, 2);
        File pie = new File(Environment.getExternalStorageDirectory(), "reports/shiftwise/pie.html");
        pie.mkdirs();
        click(s, R.id.genratepie);
        assertEquals("Unable to save the chart", toast());
        assertEquals("none", none());
        pie.delete();
        click(s, R.id.genratepie);
        // A category with no trips still appears, as BC-0 with 0.0 tons.
        String p = page(webview_shiftwise_crushing.class, "shiftwise");
        // Trip 906 of 2021-03-16, shift 2 too, is left out.
        assertTrue(p, p.contains("['BC-0',0.0],['OTHER-1',9.5]]);") && p.contains("SHIFT WISE  FOR THE DATE :2021-03-15 SHIFT:2"));
        s.onBackPressed();
        next(Reports.class);
    }

    @Test
    public void yardBalanceOfWaitingVehicles() throws Exception {
        yard_balance_report y = report(R.id.btn_yard, yard_balance_report.class);
        click(y, R.id.genratepie);
        String p = page(webview_yard_balance.class, "yardbalance");
        // Other tests may give gate passes to unweighed trips: the expected figures come from the database.
        String w = " from trueguide.ttriptbl, trueguide.tcategorytypetbl where catid=vcatid and gatepassid != 'NA'"
                + " and netweight=0 and grossweight=0 and categoryname ";
        // Count and sum are joined into one text value so a single query gives both; coalesce
        // turns the sum of no rows into 0, so the split always yields two parts.
        String[] bc = sql("select count(*)||','||coalesce(sum(ton),0)" + w + "like '%BC%'").split(",");
        String[] ot = sql("select count(*)||','||coalesce(sum(ton),0)" + w + "not like '%BC%'").split(",");
        // At least two waiting BC trips must exist, so the comparison below is not made on empty
        // data.
        assertTrue(bc[0], Integer.parseInt(bc[0]) >= 2);
        // Float.parseFloat, followed by string concatenation, prints the database sums the way
        // Java prints floats, e.g. "0" becomes 0.0 and "9.50" becomes 9.5.
        assertTrue(p, p.contains("['BC-" + bc[0] + "'," + Float.parseFloat(bc[1]) + "],['OTHER-" + ot[0] + "',"
                + Float.parseFloat(ot[1]) + "]]);") && p.contains("YARD BALANCE AS ON : "));
        y.onBackPressed();
        next(Reports.class);
    }

    @Test
    public void accumulatedChecksTheErrorStateAndOverallOpens() {
        Accumulated_crushing_reports a = report(R.id.btn_accumulated, Accumulated_crushing_reports.class);
        date(a, 2021, 3, 15);
        select(a, R.id.spinner1, 1);
        // The toast count is taken before the click, so the check after it shows the click itself
        // shows no toast.
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.genratepie);
        // The chooser shows the picked date as yyyy-MM-dd, and spinner position 1 is the
        // Division-Wise choice.
        assertEquals("2021-03-15 Division-Wise", ((TextView) a.findViewById(R.id.chooser)).getText() + " "
                + ((Spinner) a.findViewById(R.id.spinner1)).getSelectedItem());
        Dialog d = ShadowDialog.getLatestDialog();
        // The click leaves a progress dialog that is already dismissed; together with no new
        // toast, no started screen and async_on cleared, this is the end state the test expects.
        assertTrue(d instanceof ProgressDialog && !d.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("none", none());
        assertFalse(Accumulated_crushing_reports.sfreg.log.async_on);

        WebView w = report(R.id.btn_overall, webview_overall_crushing.class).findViewById(R.id.web1);
        // The overall report screen opens but loads no URL into its web view.
        assertNull(shadowOf(w).getLastLoadedUrl());
    }
}
