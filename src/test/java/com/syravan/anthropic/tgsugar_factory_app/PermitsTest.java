/*
 * Walks the permit screens: the Partial_Permit_List hub, the full permit list, harvester and
 * transporter assignment from a picked permit, and the land-driven Hrvest_Permit, Transport_permit
 * and Issue_Permit screens. permit() and fromLand() reach a screen through a home-menu button, a
 * list pick and a dialog choice. started() reads the next queued activity without starting it, so
 * back-navigation targets can be checked. The assignment tests first delete the task rows and set
 * the permit's partpermit back to 1, because issuing a permit changes partpermit and a second
 * assignment of the same id is refused.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static com.syravan.anthropic.tgsugar_factory_app.AppRun.choose;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.click;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.next;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.open;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.pick;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.rows;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.sql;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.toast;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.type;
import static com.syravan.anthropic.tgsugar_factory_app.FarmersPlacesTest.village;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Permits: the permits, harvesters and transporters of stubs/seed/07_permits.sql. */
@RunWith(RobolectricTestRunner.class)
public class PermitsTest {

    /** From the home menu to the permit hub, the permit picked, and the hub's choice for it. */
    static <T extends Activity> T permit(String id, String item, Class<T> screen) {
        Partial_Permit_List l = open(R.id.btn_permits, Partial_Permit_List.class);
        // The row is found by its text, so the permit id must appear as permit Id:N in the hub's
        // rows.
        pick(l, R.id.listview, "permit Id:" + id);
        choose(item);
        return next(screen);
    }

    /** The class of the next activity the app asked for, not started. */
    static String started() {
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The short class name starts with a dot, which is removed; this throws if no start was
        // queued.
        return in.getComponent().getShortClassName().replace(".", "");
    }

    @Test
    public void permitsListedAndOneChosen() {
        // the places screen first, which loads the villages of Gokak
        village(open(R.id.btn_farmers, New_Select_places.class), "Arabhavi");
        // Backing out of the places screen queues Wel_Come, which is started through next before
        // the permits button is pressed.
        next(View_Farmers.class).onBackPressed();
        next(New_Select_places.class).onBackPressed();
        click(next(Wel_Come.class), R.id.btn_permits);
        Partial_Permit_List l = next(Partial_Permit_List.class);
        String hub = rows(l, R.id.listview);
        assertTrue(hub, hub.contains("permit Id:701") && hub.contains("permit Id:702") && hub.contains("FarmerID:702"));
        // Any hub row can open the full list, which shows every permit, not only the one picked.
        pick(l, R.id.listview, "permit Id:702");
        choose("Full Permits");
        Full_Permit f = next(Full_Permit.class);
        String full = rows(f, R.id.listview);
        assertTrue(full, full.contains("permit Id:701") && full.contains("permit Id:702") && full.contains("City Name:Ghataprabha"));
        pick(f, R.id.listview, "permit Id:701");
        jalranix.SugarFactoryGlb g = Full_Permit.sfreg.glbObj;
        // Picking permit 701 sets the current permit, crop, land and country ids that the later
        // screens read.
        assertEquals("701 701 701 1", g.permit_id_curr + " " + g.permit_cropid_curr + " " + g.permit_landid_curr + " " + g.permit_countryid_curr);
        f.onBackPressed();
        next(Partial_Permit_List.class).onBackPressed();
        // Back from the hub leads to the home menu.
        assertEquals("Wel_Come", started());
    }

    @Test
    public void harvesterFoundByCodeAndPermitIssued() {
        // Deleting the task rows and setting partpermit back to 1 let the assignment run again on
        // every run.
        sql("delete from trueguide.harvesttasktbl where hid=701");
        sql("update trueguide.permittbl set partpermit=1 where permtid=701");
        Search_Harvester s = permit("701", "Assign Harvester", Search_Harvester.class);
        click(s, R.id.searchbtn);
        assertEquals("Please Enter The Harvester ID...", toast());
        type(s, R.id.edt_search_hrvid, "701");
        // The search runs with no connection, and the 101 error code is shown in the toast.
        AppRun.offline(Search_Harvester.sfreg, () -> click(s, R.id.searchbtn));
        assertEquals("Something went wrong:101", toast());
        type(s, R.id.edt_search_hrvid, "799");
        click(s, R.id.searchbtn);
        // An unknown harvester gives error code 0 with No Data Found.
        assertEquals("No Data Found:0", toast());

        type(s, R.id.edt_search_hrvid, "701");
        click(s, R.id.searchbtn);
        assertTrue(rows(s, R.id.listview).contains("Harvest Name=Harvest Name:Kiran Harvesters"));
        pick(s, R.id.listview, "HarvestID:701");
        choose("Issue Permit");
        // Issuing records the permit and crop ids, a price of 450.00 and a status of 1.
        assertEquals("701 701 450.00 1", sql("select permitid||' '||cropid||' '||pricepertonnage||' '||status"
                + " from trueguide.harvesttasktbl where hid=701"));
        assertEquals("4", sql("select partpermit from trueguide.permittbl where permtid=701"));

        click(s, R.id.searchbtn);
        // Searching again for the same harvester is refused because it now has a task.
        assertEquals("This Harvester ID Is Already Assigned ", toast());
    }

    @Test
    public void transporterAndVehiclesFoundAndPermitIssuedAtSeasonPrice() {
        sql("delete from trueguide.ttranstasktbl where transid=701");
        sql("update trueguide.permittbl set partpermit=1 where permtid=702");
        Search_Transporter s = permit("702", "Assign Transporter", Search_Transporter.class);
        click(s, R.id.searchbtn);
        assertEquals("Please Enter The Transporter ID...", toast());
        type(s, R.id.edt_search_trnsid, "701");
        AppRun.offline(Search_Transporter.sfreg, () -> click(s, R.id.searchbtn));
        assertEquals("Something went wrong:101", toast());
        type(s, R.id.edt_search_trnsid, "702");
        click(s, R.id.searchbtn);
        // Transporter 702 has no vehicles, which is reported with code 2.
        assertEquals("NO Vehicals Assigned:2", toast());

        type(s, R.id.edt_search_trnsid, "701");
        click(s, R.id.searchbtn);
        String found = rows(s, R.id.listview);
        assertTrue(found, found.contains("VehicleID:701") && found.contains("VehicleID:702") && found.contains("Ganesh Transport"));
        pick(s, R.id.listview, "VehicleID:702");
        choose("Issue Permit");
        // The season's TPA price (00_base.sql) is the permit's price per tonne.
        assertEquals("702 702 30.00", sql("select permitid||' '||vehicleid||' '||tonageprice"
                + " from trueguide.ttranstasktbl where transid=701"));
        assertEquals("3", sql("select partpermit from trueguide.permittbl where permtid=702"));

        click(s, R.id.searchbtn);
        // As with harvesters, a transporter that already has a task is refused.
        assertEquals("This Transporter ID Is Already Assigned ", toast());
    }

    /** View_Lands of village Arabhavi (05_farmers.sql), a land picked and its menu item chosen. */
    static <T extends Activity> T fromLand(String item, Class<T> screen) {
        // The lands button opens the places screen too; choosing the village then lists its lands.
        New_Select_places p = open(R.id.btn_lands, New_Select_places.class);
        village(p, "Arabhavi");
        View_Lands l = next(View_Lands.class);
        pick(l, R.id.listview, "S05-11");
        choose(item);
        return next(screen);
    }

    @Test
    public void activeHarvestersListedAndTheirTransportersShown() {
        Hrvest_Permit h = fromLand("Harvester Permit", Hrvest_Permit.class);
        String harvesters = rows(h, R.id.listview);
        // Only active harvesters are listed; the idle one is not.
        assertTrue(harvesters, harvesters.contains("Kiran Harvesters") && !harvesters.contains("Idle Harvesters"));
        pick(h, R.id.listview, "Kiran Harvesters");
        choose("View Transpoter");
        Transport_permit t = next(Transport_permit.class);
        // The transporter screen's title names the harvester that was picked.
        assertEquals("Harvester:Kiran Harvesters", t.getTitle().toString());
        String transporters = rows(t, R.id.listview);
        assertTrue(transporters, transporters.contains("Transporter Name:Ganesh Transport") && transporters.contains("Empty Transport"));
        t.onBackPressed();
        next(Hrvest_Permit.class).onBackPressed();
        // Back from the harvester list returns to View_Lands.
        assertEquals("View_Lands", started());
    }

    @Test
    public void issuePermitButtonsAndPermitFormOpen() {
        Issue_Permit i = fromLand("Issue Permit", Issue_Permit.class);
        for (int b : new int[] {R.id.btn1, R.id.btn2, R.id.btn3}) {
            // Each of the three buttons queues Create_Farmers.
            click(i, b);
            assertEquals("Create_Farmers", started());
        }
        i.onBackPressed();
        assertEquals("View_Lands", started());

        Permit p = open(R.id.btn_permit, Permit.class);
        // All five fields get the same id before every button is pressed.
        for (int id : new int[] {R.id.edt_permitid, R.id.edt_alloc_harves, R.id.edt_gang, R.id.edt_id, R.id.edt_trans}) type(p, id, "701");
        for (int id : new int[] {R.id.searchbtn, R.id.search1, R.id.subbtn}) click(p, id);
        // None of the three buttons starts a screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        p.onBackPressed();
        assertEquals("Wel_Come", started());
    }
}
