/*
 * Four Robolectric tests, each logging in through AppRun.open and walking one path from the home
 * menu: places chosen and added level by level, farmers edited and created from the pre-screen,
 * users found by Aadhaar or PAN and made farmers, and a village's farmers and lands listed,
 * assigned and extended. Each step checks the exact toast, the rows of a spinner or list, the
 * screen started next, or the rows written, read back with sql. The database writes are asserted
 * by id and by the names the tests type.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static com.syravan.anthropic.tgsugar_factory_app.AppRun.choose;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.click;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.next;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.open;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.pick;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.rows;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.sql;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.text;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.toast;
import static com.syravan.anthropic.tgsugar_factory_app.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Farmers and places: village Arabhavi with the farmers, users and lands of stubs/seed/05_farmers.sql. */
@RunWith(RobolectricTestRunner.class)
public class FarmersPlacesTest {

    /** Country to village through the spinners, then Continue. */
    static void village(New_Select_places p, String name) {
        // A level's spinner is filled only by the button after the previous level's pick, so each
        // pick must be followed by its button's click in this order.
        pick(p, R.id.countryspn, "India");
        click(p, R.id.getstatebtn);
        pick(p, R.id.statespn, "Karnataka");
        click(p, R.id.distbtn);
        pick(p, R.id.disttspn, "Belagavi");
        click(p, R.id.gettalukbtn);
        pick(p, R.id.talukspn, "Gokak");
        click(p, R.id.getvillagebtn);
        pick(p, R.id.village_spn, name);
        click(p, R.id.subbtn);
    }

    /** Picks "Add ..." of the spinner, types the name, adds it, and sees it listed. */
    static void add(New_Select_places p, int spinner, String addItem, int edit, int button, String name) {
        pick(p, spinner, addItem);
        type(p, edit, name);
        click(p, button);
        // The spinner's rows are the failure message, so a missing name shows what was listed.
        assertTrue(rows(p, spinner), rows(p, spinner).contains(name));
    }

    @Test
    public void placesLoadLevelByLevelAndNewOnesAreAdded() {
        New_Select_places p = open(R.id.btn_farmers, New_Select_places.class);
        assertTrue(rows(p, R.id.countryspn).contains("India"));
        AdapterView<?> countries = p.findViewById(R.id.countryspn);
        // The spinner shows exactly the adapter's rows, with none added or hidden.
        assertEquals(countries.getAdapter().getCount(), countries.getCount());
        click(p, R.id.getstatebtn);
        // With no country chosen yet, the state button answers with this toast, asserted word for
        // word as the app shows it.
        assertEquals("Please Select Religion...", toast());
        pick(p, R.id.countryspn, "Add New Country");
        // Add with nothing typed is refused with a toast.
        click(p, R.id.addcountrybtn);
        assertEquals("Please Enter The Country....", toast());

        pick(p, R.id.countryspn, "India");
        click(p, R.id.getstatebtn);
        // The new state is added under India, which is still selected.
        add(p, R.id.statespn, "Add State", R.id.state_edt, R.id.addstatebtn, "Goa Five");
        pick(p, R.id.statespn, "Goa Five");
        click(p, R.id.distbtn);
        // A state added just now has no districts, so the district button reports none.
        assertEquals("District not prepopulated Raise a bug!", toast());
        add(p, R.id.disttspn, "Add New District", R.id.distedt, R.id.adddisttbtn, "Panaji Five");
        // The new district's stateid must point to the state that was selected when it was added.
        assertEquals("Goa Five", sql("select s.statename from trueguide.pdisttbl d join trueguide.pstatetbl s on s.stateid=d.stateid"
                + " where d.distname='Panaji Five'"));
        pick(p, R.id.statespn, "Karnataka");
        click(p, R.id.distbtn);
        pick(p, R.id.disttspn, "Belagavi");
        click(p, R.id.gettalukbtn);
        // The taluk is added under Belagavi; Gokak is then picked so that its villages load.
        add(p, R.id.talukspn, "Add Taluk", R.id.talukedt, R.id.addtalukbtn, "Mudalgi Five");
        pick(p, R.id.talukspn, "Gokak");
        click(p, R.id.getvillagebtn);
        pick(p, R.id.village_spn, "Add Village");
        click(p, R.id.addvillagebtn);
        assertEquals("Please Enter The Village Name........", toast());
        // Continue with "Add Village" still selected is refused.
        click(p, R.id.subbtn);
        assertEquals("Please Select Village...", toast());
        add(p, R.id.village_spn, "Add Village", R.id.villaegedt, R.id.addvillagebtn, "Kallolli Five");
        // Exactly one row with this name and talukid 1, so the add inserted it once.
        assertEquals("1", sql("select count(*) from trueguide.pcitytbl where cityname='Kallolli Five' and talukid=1"));
        // After the add, the spinner still lists the existing villages as well as the new one.
        assertTrue(rows(p, R.id.village_spn).contains("Arabhavi"));
        add(p, R.id.countryspn, "Add New Country", R.id.countryedt, R.id.addcountrybtn, "Nepal Five");
        assertTrue(rows(p, R.id.countryspn).contains("India"));
        pick(p, R.id.countryspn, "Nepal Five");
        click(p, R.id.getstatebtn);
        // A country added just now has no states.
        assertEquals("states not prepopulated Raise a bug!", toast());

        pick(p, R.id.village_spn, "Arabhavi");
        click(p, R.id.subbtn);
        // Continue opens the farmers screen with the chosen village shown.
        assertEquals("Arabhavi", text(next(View_Farmers.class), R.id.villagetxt));
    }

    @Test
    public void farmerEditedByRaithCodeThenNextOneCreatedAfterCodeChecks() {
        Create_Farmer_PreScreen pre = open(R.id.btn_create_farmer, Create_Farmer_PreScreen.class);
        click(pre, R.id.rcodebtn);
        // Submitting with no raith code is refused.
        assertEquals("Please Enter Raith Code to Edit Detals...", toast());
        type(pre, R.id.raithcodeedt, "R05001");
        click(pre, R.id.rcodebtn);
        Create_Farmers f = next(Create_Farmers.class);
        // The seeded farmer's name and account number are loaded into the form for editing.
        assertEquals("Basappa Kadi 50100000501", text(f, R.id.edt_fname) + " " + text(f, R.id.edt_accno));
        type(f, R.id.edt_address, "Temple Road");
        type(f, R.id.edt_accno, "50100000599");
        type(f, R.id.edt_nominame, "Shanta Kadi");
        type(f, R.id.edt_nomirel, "Daughter");
        type(f, R.id.edt_adultmale, "2");
        click(f, R.id.submitbtn);
        // Submit returns to the pre-screen, which is reused below for a new farmer.
        pre = next(Create_Farmer_PreScreen.class);
        // Joins the farmer to its bank row by userid; concat_ws puts one space between the edited
        // fields.
        String edited = "select concat_ws(' ', f.fullname, f.address, b.accountno, f.frmrnominee, f.frmrsrelationship, f.adultmale)"
                + " from trueguide.sffarmerstbl f join trueguide.tbankdtlstbl b on b.userid=f.userid where f.farmerid=501";
        // The name is stored in upper case while the other edited fields keep the case they were
        // typed in.
        assertEquals("BASAPPA KADI Temple Road 50100000599 Shanta Kadi Daughter 2", sql(edited));

        // the next farmer typed on the pre-screen is a new one
        type(pre, R.id.vcodeedt, "V599");
        type(pre, R.id.bcodeedt, "SB01");
        type(pre, R.id.branchcodeedt, "BR01");
        click(pre, R.id.submitbtn);
        // Each code is checked in turn: village, then bank, then branch, each with its own toast.
        assertEquals("Please Insert Valid Village Code....", toast());
        type(pre, R.id.vcodeedt, "V501");
        type(pre, R.id.bcodeedt, "SB99");
        click(pre, R.id.submitbtn);
        assertEquals("Please Insert Valid Bank Code....", toast());
        type(pre, R.id.bcodeedt, "SB01");
        type(pre, R.id.branchcodeedt, "BR99");
        click(pre, R.id.submitbtn);
        assertEquals("Please Insert Valid Branch Code....", toast());
        type(pre, R.id.branchcodeedt, "BR01");
        click(pre, R.id.loadcitybtn);
        click(pre, R.id.loadbankbtn);
        click(pre, R.id.loadbranchbtn);
        // The three load buttons fill the city, bank and branch labels from the typed codes.
        assertEquals("Arabhavi State Bank Gokak Main",
                text(pre, R.id.setcity) + " " + text(pre, R.id.setbank) + " " + text(pre, R.id.setbranch));
        click(pre, R.id.submitbtn);

        f = next(Create_Farmers.class);
        click(f, R.id.submitbtn);
        // An empty form is refused first on the name.
        assertEquals("Please Enter The Name...", toast());
        type(f, R.id.edt_fname, "Ramesh Five");
        type(f, R.id.edt_address, "Arabhavi");
        type(f, R.id.edt_contct, "9876505050");
        type(f, R.id.edt_adhr, "505050505050");
        type(f, R.id.edt_pan, "rfive5050r");
        type(f, R.id.edt_voter, "KA0005050");
        type(f, R.id.edt_accno, "50100000505");
        click(f, R.id.submitbtn);
        pre = next(Create_Farmer_PreScreen.class);
        // The new farmer gets city 501, the PAN in upper case, the typed account, and admin user 1
        // on both the farmer and the bank row; the join through tusertbl shows a user was created
        // for the contact number.
        assertEquals("501 RFIVE5050R 50100000505 1 1", sql("select concat_ws(' ', f.cityid, f.pannum, b.accountno, f.adminusrid, b.adminusrid)"
                + " from trueguide.sffarmerstbl f join trueguide.tusertbl u on u.usrid=f.userid join trueguide.tbankdtlstbl b on b.userid=f.userid"
                + " where f.fullname='RAMESH FIVE' and u.mobno='9876505050'"));
        // The new user's stored password is not the plain mobile number.
        assertFalse("9876505050".equals(sql("select password from trueguide.tusertbl where mobno='9876505050'")));
        // Creating the second farmer leaves the first one's edits unchanged.
        assertEquals("BASAPPA KADI Temple Road 50100000599 Shanta Kadi Daughter 2", sql(edited));

        // an existing user's code under the last role, Vendor, is looked up as a vendor's
        click(pre, R.id.existuserchk);
        AppRun.select(pre, R.id.rolespn, 7);
        type(pre, R.id.vcodeedt, "V501");
        type(pre, R.id.bcodeedt, "SB01");
        type(pre, R.id.branchcodeedt, "BR01");
        type(pre, R.id.codeedt, "VEN1");
        click(pre, R.id.submitbtn);
        // A code typed under the last role is looked up with code_types set to "vendor".
        assertEquals("vendor", SplashScreen.sfreg.glbObj.code_types);
    }

    @Test
    public void userFoundByAadharAndPanAndAddedAsFarmerOnce() {
        New_Select_places p = open(R.id.btn_existing_user, New_Select_places.class);
        village(p, "Arabhavi");
        Search_user s = next(Search_user.class);
        click(s, R.id.searchbtn);
        // Search is refused until a search option is chosen, then until a number is typed.
        assertEquals("Please select The option....", toast());
        pick(s, R.id.serchspn, "Adhar Number");
        click(s, R.id.searchbtn);
        assertEquals("Please Enter The Adhar Numbr...", toast());
        type(s, R.id.edt_search_numbr, "504050405040");
        click(s, R.id.searchbtn);
        User_search_Lst l = next(User_search_Lst.class);
        pick(l, R.id.listview, "Kavya Search");
        // Only the dialog choice runs offline, so its request fails with error 101; the row is
        // then picked again to open a new dialog for the retry.
        AppRun.offline(User_search_Lst.sfreg, () -> choose("ADD TO FARMER"));
        assertEquals("Something went wrong:101", toast());
        pick(l, R.id.listview, "Kavya Search");
        choose("ADD TO FARMER");
        // The user becomes a farmer in the chosen village's city with their PAN.
        assertEquals("501 KSRCH5040K", sql("select cityid||' '||pannum from trueguide.sffarmerstbl where userid=504"));

        // Back on the list starts the search screen again, which next builds.
        l.onBackPressed();
        s = next(Search_user.class);
        pick(s, R.id.serchspn, "Pan Card Number");
        type(s, R.id.edt_search_numbr, "KSRCH5040K");
        click(s, R.id.searchbtn);
        l = next(User_search_Lst.class);
        pick(l, R.id.listview, "Kavya Search");
        choose("ADD TO FARMER");
        // Found again by PAN, the same user is refused as a farmer a second time, and there is
        // still only one row.
        assertEquals("Already Inserted ", toast());
        assertEquals("1", sql("select count(*) from trueguide.sffarmerstbl where userid=504"));
    }

    @Test
    public void villageFarmersListedDeletedAndTheirLandsShown() {
        New_Select_places p = open(R.id.btn_farmers, New_Select_places.class);
        village(p, "Arabhavi");
        View_Farmers v = next(View_Farmers.class);
        // The village's farmers are listed, including the seeded Land Owner.
        assertTrue(rows(v, R.id.listview).contains("Land Owner"));
        pick(v, R.id.listview, "Delete Me");
        choose("Delete Farmer");
        // Deleting removes farmer 502's row and its entry from the list.
        assertEquals("0", sql("select count(*) from trueguide.sffarmerstbl where farmerid=502"));
        assertFalse(rows(v, R.id.listview).contains("Delete Me"));

        pick(v, R.id.listview, "Land Owner");
        // Tapping a row records the farmer's name before the dialog's choice is made.
        assertEquals("Land Owner", View_Farmers.sfreg.glbObj.farm_name_curr);
        choose("View Assigned Land");
        View_Assigned_Land a = next(View_Assigned_Land.class);
        // Land Owner's land S05-14 is listed with its survey number.
        assertTrue(rows(a, R.id.listview).contains("Survey Number:S05-14"));
        pick(a, R.id.listview, "S05-14");
        // Back on these screens starts the previous screen anew, which next then builds.
        next(View_Crops.class).onBackPressed();
        next(View_Assigned_Land.class).onBackPressed();

        v = next(View_Farmers.class);
        pick(v, R.id.listview, "Land Owner");
        choose("Update Farmer");
        // Update Farmer opens the farmer form; only the screen started is checked.
        next(Create_Farmers.class);
    }

    @Test
    public void villageLandsListedAssignedAndDependentLandAdded() {
        New_Select_places p = open(R.id.btn_lands, New_Select_places.class);
        village(p, "Arabhavi");
        View_Lands l = next(View_Lands.class);
        String lands = rows(l, R.id.listview);
        // Only some lands are listed: S05-14, which the farmers test shows under Land Owner, is
        // absent.
        assertTrue(lands, lands.contains("S05-11") && lands.contains("S05-13") && !lands.contains("S05-14"));

        pick(l, R.id.listview, "S05-13");
        choose("Assign Farmer");
        View_Farmers f = next(View_Farmers.class);
        // Reached from a land rather than from the places screen, the farmers screen shows no
        // village.
        assertEquals("", text(f, R.id.villagetxt));
        pick(f, R.id.listview, "Basappa Kadi");
        AppRun.offline(View_Farmers.sfreg, () -> choose("Assigned Farmer to Land"));
        assertEquals("Something went wrong:101", toast());
        pick(f, R.id.listview, "Basappa Kadi");
        choose("Assigned Farmer to Land");
        assertEquals(" Assigned Successfully", toast());
        // The assignment writes farmer 501 into land 513's row, in the column spelled faramerid.
        assertEquals("501", sql("select faramerid from trueguide.tlandproftbl where landid=513"));
        pick(f, R.id.listview, "Basappa Kadi");
        choose("Assigned Farmer to Land");
        // Assigning the same farmer to the same land again is refused.
        assertEquals("Already Assigned ", toast());
        pick(f, R.id.listview, "Basappa Kadi");
        choose("Issue Permit");
        assertEquals("Issue_Permit", PermitsTest.started());

        f.onBackPressed();
        l = next(View_Lands.class);
        // S05-13, once assigned, is no longer listed.
        assertFalse(rows(l, R.id.listview).contains("S05-13"));
        pick(l, R.id.listview, "S05-11");
        choose("Issue Permit");
        next(Issue_Permit.class).onBackPressed();
        l = next(View_Lands.class);
        pick(l, R.id.listview, "S05-11");
        choose("Harvester Permit");
        next(Hrvest_Permit.class).onBackPressed();
        l = next(View_Lands.class);
        pick(l, R.id.listview, "S05-11");
        choose("Dependent Lands");
        View_Dependent_Lands d = next(View_Dependent_Lands.class);
        // The seed gives S05-11 the dependent land 512.
        assertTrue(rows(d, R.id.listview).contains("Dependent LandID:512"));
        // This button returns to the land list so that a land can be picked as a dependent.
        click(d, R.id.btn1);
        l = next(View_Lands.class);
        pick(l, R.id.listview, "S05-15");
        choose("Add As Dependent Land");
        d = next(View_Dependent_Lands.class);
        assertTrue(rows(d, R.id.listview).contains("Dependent LandID:515"));
        // The new dependent row stores the parent land's survey number, S05-11, against landid 511
        // and dlandid 515.
        assertEquals("S05-11", sql("select surveynum from trueguide.tlanddeptbl where landid=511 and dlandid=515"));

        d.onBackPressed();
        next(View_Lands.class).onBackPressed();
        village(next(New_Select_places.class), "Hunshyal");
        next(View_Lands.class);
        // A village with no lands reports a count of 0.
        assertEquals("No Lands Found:0", toast());
    }
}
