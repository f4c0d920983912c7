/*
 * Sets fields on SugarFactoryGlb, builds a request string with SugarFactoryTlv.setTlv, feeds that
 * string to parseMakeExecute.pme, and checks the detected operation and the SQL it produces.
 * setTlv reads the fields that are set before it is called, so each block sets its fields first.
 * The second test feeds hand-written request strings, covering an order-by part, a decimal value
 * and a part without a table prefix.
 */
package sqliteDB;

import static org.junit.Assert.assertEquals;

import jalranix.SugarFactoryGlb;
import jalranix.SugarFactoryTlv;
import org.junit.Test;

/** The request mini-language, built by SugarFactoryTlv from glbObj as the library does, turned into SQL. */
public class ParseMakeExecuteTest {
    @Test
    public void selectInsertUpdateDeleteRequestsBecomeSql() {
        SugarFactoryGlb glb = new SugarFactoryGlb();
        SugarFactoryTlv tlv = new SugarFactoryTlv(glb);
        parseMakeExecute pme = new parseMakeExecute();
        glb.farmer_id_curr = "7";
        glb.landid_curr = "9";

        // Request 17 builds a count select from the current farmer id 7 and land id 9.
        tlv.setTlv(17);
        pme.pme(glb.tlvStr);
        assertEquals(parseMakeExecute.DB_OP.SELECT, pme.operation);
        assertEquals("select count(*) from tlandproftbl where faramerid='7' and landid='9';", pme.sql_query.trim());

        glb.state = true;
        glb.state_name = "Goa";
        glb.cur_country_id = "1";
        tlv.setTlv(21);
        pme.pme(glb.tlvStr);
        assertEquals(parseMakeExecute.DB_OP.INSERT, pme.operation);
        String insert = pme.sql_query.trim();
        // The insert's column order can vary, so either order is accepted.
        assertEquals(true, insert.equals("insert into pstatetbl (statename,countryid) values('Goa','1');")
                || insert.equals("insert into pstatetbl (countryid,statename) values('1','Goa');"));

        glb.enable = false;
        tlv.setTlv(28);
        pme.pme(glb.tlvStr);
        assertEquals(parseMakeExecute.DB_OP.UPDATE, pme.operation);
        // With enable false, request 28 sets status '1' on land 9.
        assertEquals("update tlandproftbl set status='1' where landid='9';", pme.sql_query.trim());

        glb.feature = "Add Farmer";
        glb.All_Crops = true;
        tlv.setTlv(35);
        pme.pme(glb.tlvStr);
        assertEquals(parseMakeExecute.DB_OP.DELETE, pme.operation);
        // Request 35 with All_Crops deletes every crop row of farmer 7.
        assertEquals("delete from tcroptbl where framerid='7';", pme.sql_query.trim());
    }

    @Test
    public void orderByBeforeAFieldDecimalValueAndUnprefixedField() {
        parseMakeExecute pme = new parseMakeExecute();
        pme.pme("pstatetbl.1_statename#?&__o__statename&pstatetbl.2_countryid_?#='1'");
        // The __o__ part becomes a trailing order by even though it sits between the other parts;
        // a key ending in _? becomes a where condition.
        assertEquals("select statename from pstatetbl where countryid='1' order by statename;", pme.sql_query.trim());
        pme.pme("tlandproftbl.totalarea#'2.5'");
        // The decimal stays a quoted literal.
        assertEquals("insert into tlandproftbl (totalarea) values('2.5');", pme.sql_query.trim());
        pme.pme("pstatetbl.1_statename#?&2_countryid_?#='1'");
        // The second part has no table prefix and still targets pstatetbl.
        assertEquals("select statename from pstatetbl where countryid='1';", pme.sql_query.trim());
    }
}
