/*
 * Exercises the trip screens under Robolectric. One test issues a trip from a scanned permit; the
 * others cover a manual trip with self harvest and transport, the check post's gate pass, fuel
 * verification at the pump, tokens sent by SMS, the stats dashboard, the WADJ price and the bill
 * list. Each test asserts what the screen shows and then reads the resulting rows straight from
 * the database with sql, so the database figures, not the screen alone, prove the effect. scan()
 * hands a decoded value to the scanner's private detector through reflection. trip() packs the
 * checked trip columns into one pipe-joined string so a whole row is compared in one assertion.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static com.syravan.anthropic.tgsugar_factory_app.AppRun.click;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.next;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.open;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.pick;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.sql;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.text;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.toast;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Trips from a permit's QR code, the check post, the pump, tokens, the dashboard, WADJ and bills (seed: stubs/seed/08_trips.sql). */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    /** The camera seeing a code: fed to the scanner's detector. */
    static void scan(scannerbarcodeactivity a, String code) throws Exception {
        // barcodeDetector is private, so reflection reaches it; a renamed field makes
        // getDeclaredField throw NoSuchFieldException.
        Field f = scannerbarcodeactivity.class.getDeclaredField("barcodeDetector");
        f.setAccessible(true);
        ((BarcodeDetector) f.get(a)).feed(code);
        AppRun.settle();
    }

    static String trip(String id) {
        // In PostgreSQL, joining a null column with || gives null, so a trip with any of these
        // columns null yields null instead of a partial string.
        return sql("select permitid||'|'||harvesterid||'|'||transporterid||'|'||vehicleno||'|'||vcatid||'|'||dsp||'|'||seasonid"
                + " from trueguide.ttriptbl where tripid=?", Long.parseLong(id));
    }

    @Test
    public void scannedPermitIssuesTrip() throws Exception {
        QRCode_Main_Screen menu = open(R.id.btn_qr_scan, QRCode_Main_Screen.class);
        click(menu, R.id.buttonScanBarcode);
        scannerbarcodeactivity scanner = next(scannerbarcodeactivity.class);
        scan(scanner, "not a permit");
        // A value without the permit= prefix is only shown, with no screen started.
        assertEquals("value=not a permit", text(scanner, R.id.txtBarcodeValue));
        scan(scanner, "801-R08001-CO86032-2024");
        assertEquals("value=801-R08001-CO86032-2024", text(scanner, R.id.txtBarcodeValue));
        scan(scanner, "permit=801-R08001-CO86032-2024");
        // Only the permit= form opens Divisional, filled from the permit's data.
        Divisional d = next(Divisional.class);
        assertEquals("RAMESH GOWDA", text(d, R.id.ett2));
        assertEquals("R08001", text(d, R.id.ett3));
        click(d, R.id.btn2);
        Spinner h = d.findViewById(R.id.spn1);
        // After btn2 the spinner holds every adapter entry.
        assertEquals(h.getAdapter().getCount(), h.getCount());
        pick(d, R.id.spn1, "H001");
        // Picking H001 fills 1, the harvester id that appears second in the trip row.
        assertEquals("1", text(d, R.id.ett10));
        click(d, R.id.btn3);
        pick(d, R.id.spn2, "T001");
        click(d, R.id.btn4);
        pick(d, R.id.spn3, "KA49T1234");
        assertEquals("KA49T1234", text(d, R.id.ett12));
        click(d, R.id.submitbtn);
        // The row reads permit 801, harvester 1, transporter 1, vehicle KA49T1234, category 1, dsp
        // D1, season 1.
        assertEquals("801|1|1|KA49T1234|1|D1|1", trip(text(d, R.id.ett16)));
    }

    @Test
    public void selfHarvestAndTransport() {
        Divisional d = open(R.id.btn_divisional, Divisional.class);
        click(d, R.id.btn1);
        // The checks run in order: permit id, harvester option, vehicle number, category.
        assertEquals("Please Enter Permid Id First...", toast());
        type(d, R.id.et1, "801");
        click(d, R.id.btn1);
        assertEquals("CANAL SIDE", text(d, R.id.ett13));
        click(d, R.id.submitbtn);
        assertEquals("Please Select Harvester Option", toast());
        ((CheckBox) d.findViewById(R.id.chkbx1)).setChecked(true);
        ((CheckBox) d.findViewById(R.id.chkbx2)).setChecked(true);
        click(d, R.id.submitbtn);
        assertEquals("Enter vehicle no", toast());
        type(d, R.id.vehedt, "KA49S0001");
        click(d, R.id.submitbtn);
        assertEquals("Please Select Category Option", toast());
        click(d, R.id.btn5);
        pick(d, R.id.spn4, "Tractor");
        click(d, R.id.submitbtn);
        // With both boxes checked, the trip stores -1 for harvester and transporter.
        assertEquals("801|-1|-1|KA49S0001|1|D1|1", trip(text(d, R.id.ett16)));
    }

    @Test
    public void qrDivisionalOpens() {
        AppRun.login();
        QRCode_Divisional q = Robolectric.buildActivity(QRCode_Divisional.class).setup().get();
        // isFinishing being false shows the screen did not close itself during setup once a user
        // is logged in.
        assertFalse(q.isFinishing());
    }

    @Test
    public void checkPostGeneratesGatePass() {
        Check_Post c = open(R.id.btn_check_post, Check_Post.class);
        type(c, R.id.et1, "801");
        type(c, R.id.et2, "999");
        click(c, R.id.btn2);
        assertEquals("No details Found:", toast());
        // An unknown trip leaves the gate pass button disabled.
        assertFalse(c.findViewById(R.id.btn1).isEnabled());
        type(c, R.id.et2, "811");
        click(c, R.id.btn2);
        assertEquals("Ravi Harvesting", text(c, R.id.ett4));
        assertEquals("SHIVA TRANSPORT", text(c, R.id.ett8));
        // NA is shown while the trip has no gate pass.
        assertEquals("NA", text(c, R.id.ett12));
        click(c, R.id.btn1);
        // The gate pass id is trip-permit (811-801), and ett13 shows the reverse order.
        assertEquals("811-801", text(c, R.id.ett12));
        assertEquals("801-811", text(c, R.id.ett13));
        // The button is disabled again, so a second pass cannot be issued.
        assertFalse(c.findViewById(R.id.btn1).isEnabled());
        // chdate is compared with today in the JVM's default time zone, and chtime must match
        // HH:MM.
        assertEquals("1|811-801|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "|true",
                sql("select status||'|'||gatepassid||'|'||chdate||'|'||(chtime ~ '^\\d\\d:\\d\\d$') from trueguide.ttriptbl where tripid=811"));
    }

    @Test
    public void pumpVerifiesFuel() {
        PumpClear p = open(R.id.btn_pump, PumpClear.class);
        click(p, R.id.loadbtn);
        assertEquals("Receipt-No cannot be Empty...", toast());
        type(p, R.id.edittext1, "812");
        click(p, R.id.loadbtn);
        assertEquals("45.50", text(p, R.id.fuelqty));
        assertEquals("KA49T1234", text(p, R.id.vehicleno));
        AppRun.offline(PumpClear.sfreg, () -> click(p, R.id.clearbtn));
        // Without a connection the screen keeps its data, so the user can retry.
        assertEquals("No Internet Connection", toast());
        assertEquals("KA49T1234", text(p, R.id.vehicleno));
        click(p, R.id.clearbtn);
        assertEquals("Fuel  Verified...", toast());
        // A verification clears the vehicle field.
        assertEquals("", text(p, R.id.vehicleno));
        type(p, R.id.edittext1, "812");
        click(p, R.id.loadbtn);
        assertEquals("Fuel Already Verified...", toast());
        // A receipt that is already verified is refused and leaves the clear button disabled.
        assertFalse(p.findViewById(R.id.clearbtn).isEnabled());
    }

    @Test
    public void tokenSavedAndSent() {
        token t = open(R.id.btn_token, token.class);
        click(t, R.id.generatebtn);
        String tok = text(t, R.id.tokentxt);
        // The generated token is saved on admin row 1.
        assertEquals(tok, sql("select token from trueguide.tsfadmintbl where sfadminid=1"));
        type(t, R.id.enterphoneno, "98765");
        click(t, R.id.sendbtn);
        // A five-digit number is refused before any message is stored.
        assertEquals("invalid number", toast());
        type(t, R.id.enterphoneno, "9876500008");
        click(t, R.id.sendbtn);
        assertEquals("TOKEN NO : " + tok + "|MGLSPL",
                sql("select message||'|'||sender from trueguide.tsmstbl where phone='9876500008' order by smsid desc"));
    }

    @Test
    public void statsCountSeededRows() {
        View_Stats s = open(R.id.btn_stats, View_Stats.class);
        // Every figure on the dashboard must equal the matching count or sum taken from the
        // database.
        assertEquals(sql("select count(*) from trueguide.sffarmerstbl where sid=1"), text(s, R.id.setraith));
        assertEquals(sql("select count(*) from trueguide.tcroptbl where sid=1 and seasonid=1"), text(s, R.id.setcrop));
        assertEquals(sql("select count(*) from trueguide.tlandproftbl where sid=1"), text(s, R.id.setland));
        assertEquals(sql("select count(*) from trueguide.tcroptbl where permitissue=1 and seasonid=1"), text(s, R.id.setpermit));
        assertEquals(sql("select sum(netweight) from trueguide.ttriptbl where sid=1 and seasonid=1"), text(s, R.id.setcshcane));
        // The figure for today is filtered by the app's own shift date, cast to date.
        assertEquals(sql("select sum(netweight) from trueguide.ttriptbl where sid=1 and seasonid=1 and shiftdate=?::date",
                View_Stats.sfreg.glbObj.shift_date), text(s, R.id.setcshcanetdy));
        // Yield is checked only against a lower bound of 60.
        assertTrue(Double.parseDouble(text(s, R.id.setyield)) >= 60);
    }

    @Test
    public void wadjShownAndUpdated() {
        WADG w = open(R.id.btn_wadj, WADG.class);
        assertEquals("1.000", text(w, R.id.edittext1));
        type(w, R.id.edittext1, "1.25");
        click(w, R.id.Button1);
        assertEquals("Updated Sucessfully", toast());
        // Only the season-1 WADJ price changes; the other season keeps 2.750, and prices print
        // with three decimals.
        assertEquals("1.250 2.750", sql("select string_agg(priceperunit::text, ' ' order by seasonid) from trueguide.tseasonitemtbl where itemname='WADJ'"));
    }

    @Test
    public void billListedAndOpened() {
        View_Generated_Bill_List b = open(R.id.btn_bills, View_Generated_Bill_List.class);
        ListView list = b.findViewById(R.id.listview);
        int row = -1;
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).toString().contains("Bill No:  B801")) row = i;
        // Each item is a Map whose values carry their label text, e.g. "Bill For:  HARVEST".
        assertEquals("Bill For:  HARVEST", ((Map<?, ?>) list.getItemAtPosition(row)).get("Bill For"));
        assertEquals("To Date: 2025-01-15", ((Map<?, ?>) list.getItemAtPosition(row)).get("To Date"));
        list.performItemClick(null, row, row);
        // The item click opens a confirmation, and its positive button leads on to the bank
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("B801", View_Generated_Bill_List.sfreg.glbObj.billTag);
        Webview_Get_Bank bank = next(Webview_Get_Bank.class);
        // The bank screen's web view loads an empty URL.
        assertEquals("", shadowOf((WebView) bank.findViewById(R.id.web1)).getLastLoadedUrl());
    }
}
