package com.syravan.anthropic.tgsugar_factory_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jalranix.SugarFactoryLib;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SugarFactoryLib as the app uses it, against the stand-in server and PostgreSQL. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    static SugarFactoryLib lib() {
        AppRun.setPaid(true);
        AppRun.start();
        return SplashScreen.sfreg;
    }

    @Test
    public void insertHandsBackTheNewKeyAndTheSelectFindsIt() throws Exception {
        SugarFactoryLib sf = lib();
        String name = "Land" + System.nanoTime();
        sf.glbObj.country = true;
        sf.glbObj.country_name = name;
        assertTrue(sf.insert_place_details());
        assertEquals(AppRun.sql("select countryid from trueguide.pcountrytbl where countryname=?", name), sf.dblib.autoIncr);

        sf.glbObj.ids_only = true;
        assertTrue(sf.get_all_countries());
        sf.glbObj.ids_only = false;
        assertTrue(sf.get_all_countries());
        assertTrue(sf.glbObj.all_countries.contains(name));

        // the same selects again are answered by the local cache, with the server out of reach
        unreachable(sf);
        try {
            assertTrue(sf.get_all_countries());
            assertFalse(sf.log.iSNetWorkFetch);
            assertEquals(sf.glbObj.all_country_ids.size(), sf.glbObj.all_countries.size());
            assertTrue(sf.glbObj.all_countries.contains(name));
        } finally {
            System.clearProperty("tg.server.port");
        }
    }

    static void unreachable(SugarFactoryLib sf) {
        sf.log.dont_disconnect = sf.log.async_on = false;
        sf.log.disconnect_connection();
        System.setProperty("tg.server.port", "1");
    }

    @Test
    public void rawQueryIsFetchedPageByPage() {
        SugarFactoryLib sf = lib();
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
        assertEquals(2, sf.log.error_code);

        sf.non_select("insert into trueguide.tusertbl (mobno, password) values ('" + AppRun.MOBILE + "', 'x')");
        assertEquals(9, sf.log.error_code);

        unreachable(sf);
        try {
            sf.get_generic_ex("");
            assertEquals(101, sf.log.error_code);
        } finally {
            System.clearProperty("tg.server.port");
        }
    }

    @Test
    public void paymentGateRefusesUntilMarkedPaid() throws Exception {
        AppRun.setPaid(false);
        AppRun.start();
        SugarFactoryLib sf = SplashScreen.sfreg;
        assertFalse(sf.log.check_startup_credentials(608));
        assertTrue(sf.log.paymentBox);
        sf.glbObj.ids_only = true;
        assertTrue(sf.get_all_countries());
        sf.glbObj.ids_only = false;
        assertFalse(sf.get_all_countries());
        assertTrue(sf.glbObj.all_countries.isEmpty());

        AppRun.setPaid(true);
        sf.Set_ModuleIDAndRoleID();
        assertTrue(sf.get_all_countries());
        assertFalse(sf.log.paymentBox);
        assertFalse(sf.glbObj.all_countries.isEmpty());
    }

    @Test
    public void countQueryIsArmedForTheNextLocalCallOnly() {
        SugarFactoryLib sf = lib();
        sf.dblib.dbhand.SendQuery("insert into pcountrytbl (countryid, countryname) values (77, 'Cached')");
        sf.dblib.SetcountQuery();
        assertTrue(sf.dblib.get_from_db("pcountrytbl.1_countryname#?&pcountrytbl.2_countryid_?#='77'"));
        sf.dblib.SetcountQuery();
        sf.dblib.skip_db_exec = true;
        assertFalse(sf.dblib.get_from_db("pcountrytbl.1_countryname#?&pcountrytbl.2_countryid_?#='77'"));
        assertTrue(sf.dblib.get_from_db("pcountrytbl.1_count(*)#?&pcountrytbl.2_countryid_?#='78'"));
    }
}
