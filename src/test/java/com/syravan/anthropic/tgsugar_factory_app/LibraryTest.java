/*
 * Calls SugarFactoryLib methods directly, the way the app's screens do, against the server on
 * tg.server.port and the PostgreSQL data read through AppRun.sql. lib() marks the install paid and
 * starts the app so that SplashScreen.sfreg holds a ready library. unreachable() closes the
 * connection and points the port at 1, so later calls are either answered from the local cache or
 * fail with error code 101. The tests check return values, error_code, list sizes lining up and
 * that the delimiter is put back to "\\."; any test that breaks the port restores PORT in finally
 * so later tests reach the server again.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jalranix.SugarFactoryLib;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SugarFactoryLib as the app uses it, against the stand-in server and PostgreSQL. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Read once, defaulting to 7007, so a test can put the port back after pointing it elsewhere.
     */
    static final String PORT = System.getProperty("tg.server.port", "7007");

    static SugarFactoryLib lib() {
        // Payment is set before the start so the library comes up unrestricted; the gate tests
        // below start it unpaid instead.
        AppRun.setPaid(true);
        AppRun.start();
        return SplashScreen.sfreg;
    }

    @Test
    public void insertHandsBackTheNewKeyAndTheSelectFindsIt() throws Exception {
        SugarFactoryLib sf = lib();
        // The nanoTime suffix makes the country name new on every run, so the insert never meets a
        // duplicate.
        String name = "Land" + System.nanoTime();
        sf.glbObj.country = true;
        sf.glbObj.country_name = name;
        assertTrue(sf.insert_place_details());
        // After an insert, autoIncr holds the key the database gave the new row.
        assertEquals(AppRun.sql("select countryid from trueguide.pcountrytbl where countryname=?", name), sf.dblib.autoIncr);

        // The ids-only pass runs before the full pass, here and in the other loads below.
        sf.glbObj.ids_only = true;
        assertTrue(sf.get_all_countries());
        sf.glbObj.ids_only = false;
        assertTrue(sf.get_all_countries());
        assertTrue(sf.glbObj.all_countries.contains(name));

        // the same selects again are answered by the local cache, with the server out of reach
        unreachable(sf);
        try {
            assertTrue(sf.get_all_countries());
            // A false network flag shows the answer came from the local cache rather than the
            // server.
            assertFalse(sf.log.iSNetWorkFetch);
            assertEquals(sf.glbObj.all_country_ids.size(), sf.glbObj.all_countries.size());
            assertTrue(sf.glbObj.all_countries.contains(name));
        } finally {
            System.setProperty("tg.server.port", PORT);
        }
    }

    static void unreachable(SugarFactoryLib sf) {
        // Both flags are cleared in one chained assignment before the connection is closed; the
        // changed port applies only to the next connection.
        sf.log.dont_disconnect = sf.log.async_on = false;
        sf.log.disconnect_connection();
        System.setProperty("tg.server.port", "1");
    }

    @Test
    public void rawQueryIsFetchedPageByPage() {
        SugarFactoryLib sf = lib();
        // The 650 rows span more than one page, and the last one, at index 649, holding 650 shows
        // the pages were joined in order.
        sf.glbObj.tlvStr2 = "select generate_series(1,650)";
        sf.get_generic_ex("");
        assertEquals(0, sf.log.error_code);
        assertEquals(650, sf.glbObj.genMap.get("1").size());
        assertEquals("650", sf.glbObj.genMap.get("1").get(649));
    }

    @Test
    public void errorCodes() throws Exception {
        SugarFactoryLib sf = lib();
        sf.glbObj.tlvStr2 = "select usrid from trueguide.tusertbl where mobno='nobody'";
        sf.get_generic_ex("");
        // A select that matches nothing reports error code 2 and still leaves the delimiter at
        // "\\.".
        assertEquals(2, sf.log.error_code);
        assertEquals("\\.", sf.log.delim);

        // The mobile number of AppRun.MOBILE is expected to exist already, so this insert fails
        // with error code 9.
        sf.non_select("insert into trueguide.tusertbl (mobno, password) values ('" + AppRun.MOBILE + "', 'x')");
        assertEquals(9, sf.log.error_code);

        unreachable(sf);
        try {
            sf.get_generic_ex("");
            // With the port at 1 a fresh select fails with 101, and the calls after it return
            // false while both delimiters end at "\\.".
            assertEquals(101, sf.log.error_code);
            assertFalse(sf.send_msg("9876543210#TOKEN NO : 1#MGLSPL"));
            assertFalse(sf.get_dsp_for_catid_tcategorytypetbl());
            sf.getcontact_from_div_and_subdiv();
            assertEquals("\\.", sf.log.delim);
            assertEquals("\\.", sf.dblib.pme.delim);
        } finally {
            System.setProperty("tg.server.port", PORT);
        }
    }

    @Test
    public void successfulLoadsReportTrueAndListsLineUp() throws Exception {
        SugarFactoryLib sf = lib();
        // The chained assignment sets both the sid and the season id to 1.
        sf.glbObj.sid_curr = sf.glbObj.seasonid_curr = "1";
        sf.glbObj.city_code = "V501";
        sf.glbObj.ids_only = true;
        assertTrue(sf.get_city_details());
        sf.glbObj.ids_only = false;
        assertTrue(sf.get_city_details());
        sf.glbObj.permitid_cur = "801";
        assertTrue(sf.get_permit_details());
        assertTrue(sf.get_vehicledetails_tcategorytypetbl());
        int categories = sf.glbObj.category_name_lst.size();
        sf.glbObj.transporter_id_tgt_vehivcle = "1";
        // Loading a transporter's vehicles leaves the category list at the size the category load
        // gave it.
        assertTrue(sf.get_vehicledetails_transvehicletbl());
        assertEquals(categories, sf.glbObj.category_name_lst.size());
        sf.glbObj.upwdj = "1.000";
        assertTrue(sf.update_wadj());
        sf.glbObj.catid_cur = "1";
        assertTrue(sf.get_dsp_for_catid_tcategorytypetbl());
        assertEquals("\\.", sf.log.delim);

        sf.glbObj.state_id = sf.glbObj.dist_id_cur = sf.glbObj.taluk_id_cur = "1";
        sf.get_generic_ex("CITIES");
        assertEquals(0, sf.log.error_code);
        sf.get_generic_ex("HSGA");
        assertEquals(0, sf.log.error_code);
        // The query's second column, the tonnage, is what lands in the date-wise list.
        sf.glbObj.tlvStr = "select '2024-11-01', 12.5";
        sf.get_generic_ex("DATE WISE CRUSHING");
        assertEquals(Arrays.asList("12.5"), sf.glbObj.dtwise_dt_tonnage_lst);

        sf.glbObj.All_Farmers = true;
        // The season list is replaced with an empty one before the farmer loads.
        sf.glbObj.seasonid_lst = new ArrayList<>();
        sf.glbObj.ids_only = true;
        sf.load_all_farmers();
        sf.glbObj.ids_only = false;
        sf.load_all_farmers();
        // A repeated load still leaves the name and id lists the same length.
        sf.load_all_farmers();
        assertEquals(sf.glbObj.fulname_lst.size(), sf.glbObj.countryid_lst.size());

        // A second farmer with the seeded code makes the code lookup return two names.
        AppRun.sql("insert into trueguide.sffarmerstbl (fullname, sid, raithcode) values ('Twin Code', 1, 'R05003')");
        sf.glbObj.code_types = "farmer";
        sf.glbObj.code = "R05003";
        sf.glbObj.ids_only = true;
        sf.get_details_through_codes();
        sf.glbObj.ids_only = false;
        sf.get_details_through_codes();
        assertEquals(2, sf.glbObj.ffulname_lst.size());

        // crop ids are cached per farmer and land: farmer 60's land 1601 is not farmer 601's land 601
        sf.glbObj.ids_only = true;
        // Farmer 601 on land 601 has crops, but farmer 60 on land 1601 has none; both pairs join
        // to the same digits 601601, so the cache must keep them apart.
        sf.glbObj.farmer_id_curr = sf.glbObj.assign_landid_curr = "601";
        assertTrue(sf.load_crops());
        sf.glbObj.farmer_id_curr = "60";
        sf.glbObj.assign_landid_curr = "1601";
        assertFalse(sf.load_crops());
    }

    @Test
    public void userKeepsNoPasswordHintAndAScheduleGapFails() throws Exception {
        SugarFactoryLib sf = lib();
        sf.glbObj.mobno = sf.glbObj.contact_no = "9876599001";
        sf.glbObj.cnfrmpass = "secret99";
        sf.glbObj.UPDATE_USER = false;
        assertTrue(sf.insert_user_detail());
        // The stored hint column does not hold the password that was given.
        assertFalse("secret99".equals(AppRun.sql("select phint from trueguide.tusertbl where mobno='9876599001'")));

        String sr = AppRun.sql("insert into trueguide.tcropscheduletbl (cropid, sid, seasonid) values (1, 1, 1) returning srno");
        sf.glbObj.ids_only = false;
        // The srno list starts with a missing number before an existing one, and the load is
        // expected to fail on that gap.
        sf.glbObj.srno_list = new ArrayList<>(Arrays.asList("999999", sr));
        assertFalse(sf.get_schedule_details_from_tcropscheduletbl());
    }

    @Test
    public void refusedRequestsPutTheDotDelimiterBack() throws Exception {
        // Unpaid, every call in the list is refused and must still leave both delimiters at "\\.".
        AppRun.setPaid(false);
        AppRun.start();
        SugarFactoryLib sf = SplashScreen.sfreg;
        sf.glbObj.ids_only = false;
        sf.glbObj.cropid_list = new ArrayList<>(Arrays.asList("1"));
        List<Callable<Boolean>> calls = Arrays.asList(sf::handleLogin_get_institute_name_and_ip, sf::insert_harvester_details,
                sf::insert_transporter_details, sf::edit_farmer_land_details_new, sf::insert_crop_details_new, sf::Get_Crops,
                sf::insert_trip_details_ttriptbl, sf::issue_permit, sf::update_permit_status, sf::get_vehicledetails_transvehicletbl,
                sf::get_vehicledetails_tcategorytypetbl, sf::get_dist_through_citycode_pcitytbl);
        for (Callable<Boolean> c : calls) {
            assertFalse(c.call());
            assertEquals("\\.", sf.log.delim);
            assertEquals("\\.", sf.dblib.pme.delim);
        }
    }

    @Test
    public void paymentGateRefusesUntilMarkedPaid() throws Exception {
        AppRun.setPaid(false);
        AppRun.start();
        SugarFactoryLib sf = SplashScreen.sfreg;
        // Unpaid, the startup check fails and raises the payment box; an ids-only load still
        // succeeds, but the full load is refused and leaves the list empty.
        assertFalse(sf.log.check_startup_credentials(608));
        assertTrue(sf.log.paymentBox);
        sf.glbObj.ids_only = true;
        assertTrue(sf.get_all_countries());
        sf.glbObj.ids_only = false;
        assertFalse(sf.get_all_countries());
        assertTrue(sf.glbObj.all_countries.isEmpty());

        AppRun.setPaid(true);
        // After payment is set, this call takes it up, and the full load then succeeds and clears
        // the payment box.
        sf.Set_ModuleIDAndRoleID();
        assertTrue(sf.get_all_countries());
        assertFalse(sf.log.paymentBox);
        assertFalse(sf.glbObj.all_countries.isEmpty());
    }

    @Test
    public void countQueryIsArmedForTheNextLocalCallOnly() {
        SugarFactoryLib sf = lib();
        // The row is written straight into the local database, so only get_from_db can find it.
        sf.dblib.dbhand.SendQuery("insert into pcountrytbl (countryid, countryname) values (77, 'Cached')");
        sf.dblib.SetcountQuery();
        assertTrue(sf.dblib.get_from_db("pcountrytbl.1_countryname#?&pcountrytbl.2_countryid_?#='77'"));
        // The count query is armed again together with skip_db_exec; the next call consumes the
        // arming and fails, and the count(*) call after it still returns true.
        sf.dblib.SetcountQuery();
        sf.dblib.skip_db_exec = true;
        assertFalse(sf.dblib.get_from_db("pcountrytbl.1_countryname#?&pcountrytbl.2_countryid_?#='77'"));
        assertTrue(sf.dblib.get_from_db("pcountrytbl.1_count(*)#?&pcountrytbl.2_countryid_?#='78'"));
    }
}
