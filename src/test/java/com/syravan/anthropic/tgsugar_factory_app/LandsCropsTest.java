/*
 * Drives the farmer-land and crop screens under Robolectric and checks both what each screen lists
 * and the rows it leaves in the trueguide tables. The helpers pick, date, lands and noNextActivity
 * wrap the gestures that repeat: a list tap followed by a dialog choice, a date picked in a
 * picker, the walk from the home menu to a farmer's lands, and a check that no screen was started.
 * Each test first deletes the rows an earlier run could have added, so only the seeded rows form
 * its baseline. Every gesture that opens a dialog or a screen is followed by AppRun.settle, so
 * toasts and queued activities are in place before the assertions read them.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static com.syravan.anthropic.tgsugar_factory_app.AppRun.rows;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.select;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Lands and crops: seeded farmer R06001 with lands S06-1 and S06-2 (stubs/seed/06_lands.sql). */
@RunWith(RobolectricTestRunner.class)
public class LandsCropsTest {

    /** Taps row pos of the list, then item 0 of the dialog it opens. */
    static void pick(Activity a, int pos) {
        ListView lv = a.findViewById(R.id.listview);
        // A null view is passed, with pos as both the position and the id, which is all the list's
        // item listener receives.
        lv.performItemClick(null, pos, pos);
        // The row tap opened this alert dialog, so it is the latest one, and item 0 is its first
        // menu entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Settling lets any screen start or list reload caused by the choice finish before the
        // caller inspects it.
        AppRun.settle();
    }

    /** Clicks a date field and sets the date in the picker it opens. */
    static void date(Activity a, int id, int y, int m, int d) {
        AppRun.click(a, id);
        // The cast holds only if the clicked field opens a DatePickerDialog, since the latest
        // dialog is whatever that click showed.
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        p.updateDate(y, m, d);
        // Pressing the positive button fires the date-set listener, which writes the chosen date
        // into the field.
        p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    /** Wel_Come, List_Of_Lands with R06001 loaded, then List_Lands. */
    static List_Lands lands() {
        List_Of_Lands s = AppRun.open(R.id.btn_raith_lands, List_Of_Lands.class);
        // The code is typed in lower case on purpose; the first test shows the lookup still finds
        // the farmer this way.
        AppRun.type(s, R.id.raithedt, "r06001");
        AppRun.click(s, R.id.loadbtn);
        // The lands button is pressed only after loadbtn has loaded the farmer, because the lands
        // shown are that farmer's.
        AppRun.click(s, R.id.loadlandbtn);
        return AppRun.next(List_Lands.class);
    }

    static void noNextActivity() {
        // Fails if any activity start is still queued, meaning the click left the user on the same
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void farmerFoundByRaithCodeThenHisLands() {
        List_Of_Lands s = AppRun.open(R.id.btn_raith_lands, List_Of_Lands.class);
        // With an empty code the screen answers with a prompt toast and does no lookup.
        AppRun.click(s, R.id.loadbtn);
        assertEquals("Please Enter Raith Code First...", AppRun.toast());
        AppRun.type(s, R.id.raithedt, "R06999");
        AppRun.click(s, R.id.loadbtn);
        // An unknown code gives this toast and leaves the name field empty, as the next line
        // checks.
        assertEquals("No Voters Found:", AppRun.toast());
        assertEquals("", text(s, R.id.setname));

        AppRun.type(s, R.id.raithedt, "r06001");
        AppRun.click(s, R.id.loadbtn);
        assertEquals("Mahadev Patil", text(s, R.id.setname));
        assertEquals("9876500601", text(s, R.id.setcontact));
        AppRun.click(s, R.id.loadlandbtn);
        String lands = rows(AppRun.next(List_Lands.class), R.id.listview);
        // The joined row text is also the failure message, so a failing run prints everything that
        // was listed.
        assertTrue(lands, lands.contains("Survey No: S06-1") && lands.contains("Total Area: 5") && lands.contains("Land Type: L"));
        assertTrue(lands, lands.contains("Survey No: S06-2"));
    }

    @Test
    public void landCreatedAndListedDuplicateRefused() {
        // The deletion lets the creation succeed on every run, not only the first.
        AppRun.sql("delete from trueguide.tlandproftbl where surveyno='S06-9'");
        AppRun.click(lands(), R.id.createlandbtn);
        New_Create_Land c = AppRun.next(New_Create_Land.class);
        // The survey number is typed in lower case but queried in upper case below, so the form
        // upper-cases it before storing.
        AppRun.type(c, R.id.surveyedt, "s06-9");
        // The checks run in a fixed order (land type, then area, then city code), and each click
        // here fills in one more field to reach the next message.
        AppRun.click(c, R.id.createbtn);
        assertEquals("Invalid Entry... Insert only L or O....", AppRun.toast());
        AppRun.type(c, R.id.landtypeedt, "o");
        AppRun.click(c, R.id.createbtn);
        assertEquals("Please insert Total Area...", AppRun.toast());
        AppRun.type(c, R.id.areaedt, "2.5");
        AppRun.click(c, R.id.createbtn);
        assertEquals("Please enter the city code", AppRun.toast());
        AppRun.type(c, R.id.villageedt, "v001");
        AppRun.click(c, R.id.createbtn);
        // Farmer 601 is the one loaded on List_Of_Lands; the O type and the V001 code come from
        // lower-case input, and the city name is looked up from that code.
        assertEquals("601 1 O 2.5 V001 Ghataprabha",
                AppRun.sql("select concat_ws(' ', faramerid, cityid, ltype, totalarea, citycode, cityname) from trueguide.tlandproftbl where surveyno='S06-9'"));

        // back on List_Of_Lands with the farmer still chosen: his lands now list the new one
        AppRun.click(AppRun.next(List_Of_Lands.class), R.id.loadlandbtn);
        List_Lands l = AppRun.next(List_Lands.class);
        assertTrue(rows(l, R.id.listview).contains("Survey No: S06-9"));

        // A second land with the already-seeded survey number S06-1 is tried next.
        AppRun.click(l, R.id.createlandbtn);
        c = AppRun.next(New_Create_Land.class);
        AppRun.type(c, R.id.surveyedt, "S06-1");
        AppRun.type(c, R.id.landtypeedt, "L");
        AppRun.type(c, R.id.areaedt, "1");
        AppRun.type(c, R.id.villageedt, "V001");
        AppRun.click(c, R.id.createbtn);
        // The duplicate is refused: no screen is started, and the count below stays at the seeded
        // single row.
        noNextActivity();
        assertEquals("1", AppRun.sql("select count(*) from trueguide.tlandproftbl where surveyno='S06-1'"));
    }

    @Test
    public void cropsOfLandListedAndCropAdded() {
        // Removes every crop of land 601 except the seeded crop 601, so that crop's one planted
        // acre is the only one the area check counts.
        AppRun.sql("delete from trueguide.tcroptbl where landid=601 and cropid<>601");
        List_Lands l = lands();
        // The position comes from the library's surveyno_list, so the tap reaches S06-1 whatever
        // order the list is in.
        pick(l, List_Lands.sfreg.glbObj.surveyno_list.indexOf("S06-1"));
        List_Of_Crops c = AppRun.next(List_Of_Crops.class);
        // The crop screen's header repeats the picked land's survey number, area and type.
        assertEquals("S06-1 5 L", text(c, R.id.setsurvey) + " " + text(c, R.id.setarea) + " " + text(c, R.id.setltype));
        String crops = rows(c, R.id.listview);
        assertTrue(crops, crops.contains("Crop Area: 1") && crops.contains("Crop Variety: A") && crops.contains("Expected Yield: 40.0"));

        AppRun.click(c, R.id.createcropbtn);
        New_Create_Crop n = AppRun.next(New_Create_Crop.class);
        // Submitting the empty form stops at the first check, which is the plantation area.
        AppRun.click(n, R.id.submitbtn);
        assertEquals("Please provide plantation in acres", AppRun.toast());
        AppRun.type(n, R.id.areaedt, "4.5");   // 1 acre is planted already, of 5
        AppRun.click(n, R.id.submitbtn);
        // The 4.5 acres plus the 1 acre already planted make 5.5, more than the land's 5; the 2
        // typed next make 3 and pass.
        assertEquals("Sorry Plantation area is found to be more than the total land area", AppRun.toast());
        AppRun.type(n, R.id.areaedt, "2");
        AppRun.type(n, R.id.typeedt, "p");
        AppRun.type(n, R.id.soiledt, "b");
        AppRun.type(n, R.id.locationedt, "x");
        AppRun.click(n, R.id.submitbtn);
        // The location is limited to R or I, so x is refused; the r typed next is accepted and
        // upper-cased.
        assertEquals("Invalid entry ....insert only R or I", AppRun.toast());
        AppRun.type(n, R.id.locationedt, "r");
        AppRun.click(n, R.id.submitbtn);
        assertEquals("Please Select Crop Variety....", AppRun.toast());
        select(n, R.id.varietyspn, 3);
        select(n, R.id.waterspn, 2);
        AppRun.type(n, R.id.yieldedt, "40");
        AppRun.click(n, R.id.submitbtn);
        assertEquals("Please insert plantation date...", AppRun.toast());
        date(n, R.id.chooser, 2024, 10, 20);
        // Month 10 from the picker is stored as 11 here, since the picker counts months from zero.
        assertEquals("2024-11-20", text(n, R.id.chooser));
        AppRun.click(n, R.id.submitbtn);

        // The expected yield is stored as 80.0, which is 2 acres times the 40 typed; p, b and r
        // from lower-case input are stored in upper case.
        assertEquals("2 P C CO86032 B 80.0 B R NA E",
                AppRun.sql("select concat_ws(' ', croparea, croptype, cropvariety, vcode, wsource, expyield, soiltype, ploc, srcseedrcode, cropterm)"
                        + " from trueguide.tcroptbl where landid=601 and framerid=601 and dtop='2024-11-20'"));
        // A successful submit returns to List_Of_Crops, which lists both the new crop and the
        // seeded one.
        c = AppRun.next(List_Of_Crops.class);
        crops = rows(c, R.id.listview);
        assertTrue(crops, crops.contains("Crop Variety: C") && crops.contains("Water Source: Bore") && crops.contains("Date of Plant: 2024-11-20"));
        assertTrue(crops, crops.contains("Crop Variety: A"));

        // an area of NA, which the form takes, with the other fields filled
        AppRun.click(c, R.id.createcropbtn);
        n = AppRun.next(New_Create_Crop.class);
        // NA is accepted in place of a number for the area, so no area check applies.
        AppRun.type(n, R.id.areaedt, "na");
        AppRun.type(n, R.id.typeedt, "r");
        AppRun.type(n, R.id.soiledt, "r");
        AppRun.type(n, R.id.locationedt, "i");
        select(n, R.id.varietyspn, 1);
        select(n, R.id.waterspn, 1);
        AppRun.type(n, R.id.yieldedt, "30");
        // Month 11 from the picker is stored as 12, which is why the query below selects the first
        // day of month 12.
        date(n, R.id.chooser, 2024, 11, 1);
        AppRun.click(n, R.id.submitbtn);
        // With an area of NA the yield is stored as the 30 typed rather than as a product, unlike
        // the 2-acre crop above.
        assertEquals("NA 30.0", AppRun.sql("select croparea||' '||expyield from trueguide.tcroptbl where landid=601 and dtop='2024-12-01'"));
        crops = rows(AppRun.next(List_Of_Crops.class), R.id.listview);
        assertTrue(crops, crops.contains("Crop Area: NA") && crops.contains("Expected Yield: 30.0"));
    }

    @Test
    public void assignedLandCropsPlantAddedCropCreatedAndDeleted() {
        // Removing the added plant type and any extra crops of land 602 lets the spinner contents
        // and the created crop row be checked exactly.
        AppRun.sql("delete from trueguide.plantationtbl where palnttype='Co 0238'");
        AppRun.sql("delete from trueguide.tcroptbl where landid=602 and cropid<>602");
        // View_Assigned_Land for the farmer a View_Farmers row chose, then his land S06-2
        AppRun.login();
        // Sets the current farmer directly, the value a View_Farmers row would otherwise set,
        // before View_Assigned_Land is built.
        SplashScreen.sfreg.glbObj.farmer_id_curr = "601";
        // The activity's sfreg is set before it is built, as Launcher.start does for each screen
        // it opens.
        AppRun.setSfreg(View_Assigned_Land.class);
        View_Assigned_Land a = Robolectric.buildActivity(View_Assigned_Land.class).setup().get();
        AppRun.settle();
        ((ListView) a.findViewById(R.id.listview)).performItemClick(null, View_Assigned_Land.sfreg.glbObj.Assign_landid_lst.indexOf("602"), 0);
        // The land tap goes straight to View_Crops, which lists the crops of land 602 with plant,
        // maturity, payment and area.
        View_Crops v = AppRun.next(View_Crops.class);
        String crops = rows(v, R.id.listview);
        assertTrue(crops, crops.contains("Plant Type:Co 86032") && crops.contains("Maturity Date:2025-11-5")
                && crops.contains("Payment Status:Not Paid") && crops.contains("Crop Area:2"));

        // btn1 opens the crop creation form for the same land.
        AppRun.click(v, R.id.btn1);
        Create_Crop c = AppRun.next(Create_Crop.class);
        AppRun.click(c, R.id.cret_crop);
        assertEquals("Please Enter The Name...", AppRun.toast());
        // The plant button fills the spinner with a -select- entry, an Add New plant entry, and
        // then the existing plant types.
        AppRun.click(c, R.id.plant);
        assertEquals("-select-\nAdd New plant\nCo 86032\n", rows(c, R.id.spn_plnt));
        // Adding a plant stays disabled until Add New plant (position 1) is selected, which is
        // done on the next line.
        assertFalse(c.findViewById(R.id.addplacebtn).isEnabled());
        select(c, R.id.spn_plnt, 1);
        AppRun.click(c, R.id.addplacebtn);
        assertEquals("Please Enter The Name...", AppRun.toast());
        AppRun.type(c, R.id.placeedt, "Co 0238");
        AppRun.click(c, R.id.addplacebtn);
        // The new plant row gets sid 1, and it is appended to the spinner as position 3.
        assertEquals("1", AppRun.sql("select sid from trueguide.plantationtbl where palnttype='Co 0238'"));
        assertEquals("-select-\nAdd New plant\nCo 86032\nCo 0238\n", rows(c, R.id.spn_plnt));

        date(c, R.id.edt_plant_date, 2024, 11, 1);
        AppRun.click(c, R.id.cret_crop);
        // A plantation date alone is not enough; the form also asks for the maturity date.
        assertEquals("Please Enter The Date .............", AppRun.toast());
        date(c, R.id.edt_mat_date, 2025, 11, 1);
        AppRun.click(c, R.id.cret_crop);
        assertEquals("Please Select The Plant ", AppRun.toast());
        // Position 3 is the plant just added.
        select(c, R.id.spn_plnt, 3);
        select(c, R.id.spn_pymnt, 2);
        // Payment position 2, crop status position 1 and, below, permit position 2 are stored as
        // 1, 0 and 1, so each is stored as its spinner position minus one.
        select(c, R.id.spn_crp_status, 1);
        AppRun.click(c, R.id.cret_crop);
        assertEquals("Please Select The permit ", AppRun.toast());
        select(c, R.id.spn_prmt, 2);
        AppRun.click(c, R.id.cret_crop);
        // The missing carpet area is reported with the same message as the missing plant name.
        assertEquals("Please Enter The Name...", AppRun.toast());
        AppRun.type(c, R.id.edt_carpt, "1.5");
        AppRun.click(c, R.id.cret_crop);
        assertEquals("Crop Created Sucessfully....", AppRun.toast());
        // The stored dates carry no zero padding, and each picked month is stored one higher (11
        // becomes 12).
        assertEquals("601 1 1 2024-12-1 Co 0238 2025-12-1 1 0 1",
                AppRun.sql("select concat_ws(' ', framerid, sid, seasonid, plantationdate, palnttype, maturitydate, paymentstatus,"
                        + " cropstatus, permitstatus) from trueguide.tcroptbl where landid=602 and cropcarparea='1.5'"));

        // After the crop is created the app returns to View_Crops, where the new crop appears as
        // Paid next to the seeded Not Paid one.
        v = AppRun.next(View_Crops.class);
        crops = rows(v, R.id.listview);
        assertTrue(crops, crops.contains("Plant Type:Co 86032") && crops.contains("Payment Status:Not Paid")
                && crops.contains("Plant Type:Co 0238") && crops.contains("Payment Status:Paid"));
        // The dialog's first item deletes the crop at that row, removing it from both the list and
        // tcroptbl.
        pick(v, View_Crops.sfreg.glbObj.cropid_lst.indexOf("602"));
        assertFalse(rows(v, R.id.listview).contains("Co 86032"));
        assertNull(AppRun.sql("select cropid from trueguide.tcroptbl where cropid=602"));
    }
}
