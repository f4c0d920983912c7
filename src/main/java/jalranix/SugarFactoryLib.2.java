package jalranix;
import android.content.ContextWrapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Each request method follows one pattern: choose a numbered TLV with setTlv, send it with
 * do_all_network, and treat log.error_code == 0 as success. Results are read back from log into
 * glbObj, so callers read glbObj fields after a true return.
 */
public class SugarFactoryLib extends ContextWrapper {

    public SugarFactoryGlb glbObj = new SugarFactoryGlb();
    /**
     * Field initializers run in textual order, so glbObj must stay declared above this line;
     * otherwise tlvObj would be handed a null glbObj.
     */
    public SugarFactoryTlv tlvObj = new SugarFactoryTlv(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(configFileName);
    /**
     * Must be assigned before any method that touches dblib is called. That covers the update,
     * insert, delete and load_crops paths; calling them first throws a NullPointerException.
     */
    public RentaNor dblib = null;

    //15
    public boolean load_all_dependent_land() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(15);
        // When the credential check fails, the method returns before any network request, and
        // glbObj keeps its previous values.
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        do_all_network();
        if (log.error_code == 0) {
            // These three lists are replaced rather than cleared, so after a failure they still
            // hold the previous result.
            glbObj.deplnd_id_lst = log.GetValuesFromTbl("tlanddeptbl.1_dependentlandid");
            glbObj.deplnd_survey_lst = log.GetValuesFromTbl("tlanddeptbl.2_dsurveyno");
            glbObj.dlandid_lst = log.GetValuesFromTbl("tlanddeptbl.3_dlandid");
            rcode = true;
        }
        return rcode;
    }
    //16
    public boolean insert_dependent_survey_details() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(16);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        do_all_network();
        if (log.error_code == 0) {
            rcode = true;
        }
        return rcode;
    }
    //17
    public boolean get_count_farmers_tlandproftbl() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(17);

        // Unlike most requests, the count requests skip check_startup_credentials.
        System.out.println("set tlv====" + glbObj.tlvStr);

        do_all_network();
        if (log.error_code == 0) {
            // The count is kept as text, exactly as the reply returns it.
            glbObj.count = log.GetValuesFromTbl("tlandproftbl.1_count(*)").get(0).toString();
            rcode = true;
        }
        return rcode;
    }
    //18
    public boolean update_farmerid() throws IOException {
        tlvObj.setTlv(18);
        // Write requests stage the TLV with the local db first, with skip_db_exec set. PostDBExec
        // runs only after the network call succeeds, so a failed send never reaches it.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            dblib.PostDBExec("");
            rcode = true;
        } else {
            rcode = false;
        }
        return rcode;
    }
    //19
    public boolean load_Assigned_Lands() throws IOException {
        boolean rcode = false;

        // The ids_only flag splits loading in two: the first call collects land ids, and a later
        // call with the flag off fetches the details for each id.
        if (glbObj.ids_only) {
            tlvObj.setTlv(19);
            System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0) {

                glbObj.Assign_landid_lst = log.GetValuesFromTbl("tlandproftbl.1_landid");
                rcode = true;
            } else {
                return rcode;
            }
        }

        if (!glbObj.ids_only) {
            glbObj.Assign_Survey_num_lst.clear();
            glbObj.Assign_typeofsoil_lst.clear();
            glbObj.Assign_totalArea_lst.clear();
            glbObj.status_lst.clear();
            glbObj.Assign_faramerid_lst.clear();
            glbObj.Assign_sid_lst.clear();
            glbObj.Assign_tcarparea_lst.clear();
            glbObj.Assign_country_lst.clear();
            glbObj.Assign_state_lst.clear();
            glbObj.Assign_district_lst.clear();
            glbObj.Assign_village_lst.clear();
            glbObj.Assign_tlattitude_lst.clear();
            glbObj.Assign_tlongitude_lst.clear();
            glbObj.Assign_taluk_lst.clear();
            glbObj.Assign_seasonid_lst.clear();
            glbObj.Assign_tdistance_lst.clear();
            // An empty Assign_landid_lst leaves all lists cleared and returns false.
            for (int i = 0; i < glbObj.Assign_landid_lst.size(); i++) {
                // The current land id is set before setTlv(19) so the request is rebuilt for this
                // land on every pass.
                glbObj.assign_landid_curr = glbObj.Assign_landid_lst.get(i).toString();
                tlvObj.setTlv(19);
                System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
                do_all_network();


                // A failed land adds nothing to any list, and rcode only reflects the last land in
                // the loop.
                if (log.error_code == 0) {
                    // Every get(0) here expects at least one row in the reply; an empty column
                    // throws IndexOutOfBoundsException.
                    glbObj.Assign_Survey_num_lst.add(log.GetValuesFromTbl("tlandproftbl.1_tsurveynum").get(0).toString());
                    glbObj.Assign_typeofsoil_lst.add(log.GetValuesFromTbl("tlandproftbl.2_ttypeofsoil").get(0).toString());
                    glbObj.Assign_totalArea_lst.add(log.GetValuesFromTbl("tlandproftbl.3_ttotalArea").get(0).toString());
                    glbObj.status_lst.add(log.GetValuesFromTbl("tlandproftbl.5_status").get(0).toString());
                    glbObj.Assign_faramerid_lst.add(log.GetValuesFromTbl("tlandproftbl.6_faramerid").get(0).toString());
                    glbObj.Assign_sid_lst.add(log.GetValuesFromTbl("tlandproftbl.7_sid").get(0).toString());
                    glbObj.Assign_tcarparea_lst.add(log.GetValuesFromTbl("tlandproftbl.8_tcarparea").get(0).toString());
                    glbObj.Assign_country_lst.add(log.GetValuesFromTbl("tlandproftbl.9_country").get(0).toString());
                    glbObj.Assign_state_lst.add(log.GetValuesFromTbl("tlandproftbl.9a_state").get(0).toString());
                    glbObj.Assign_district_lst.add(log.GetValuesFromTbl("tlandproftbl.9b_district").get(0).toString());
                    glbObj.Assign_village_lst.add(log.GetValuesFromTbl("tlandproftbl.9c_village").get(0).toString());
                    glbObj.Assign_tlattitude_lst.add(log.GetValuesFromTbl("tlandproftbl.9d_tlattitude").get(0).toString());
                    glbObj.Assign_tlongitude_lst.add(log.GetValuesFromTbl("tlandproftbl.9e_tlongitude").get(0).toString());
                    glbObj.Assign_taluk_lst.add(log.GetValuesFromTbl("tlandproftbl.9f_taluk").get(0).toString());
                    glbObj.Assign_seasonid_lst.add(log.GetValuesFromTbl("tlandproftbl.9g_seasonid").get(0).toString());
                    glbObj.Assign_tdistance_lst.add(log.GetValuesFromTbl("tlandproftbl.9h_tdistance").get(0).toString());

                    rcode = true;

                } else {

                    rcode = false;
                }
            }
        }
        return rcode;
    }
    //23
    public boolean insert_crop_details() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(23);

        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        do_all_network();
        if (log.error_code == 0) {
            // The argument names the new crop's id column for PostDBExec.
            dblib.PostDBExec("tcroptbl.1_cropid");
            rcode = true;

        }else{
            return false;
        }
        return rcode;
    }
    //24
    public boolean load_plants() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(24);
        System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        do_all_network();
        if (log.error_code == 0) {
            // plant_lst and pid_lst are parallel lists taken from the same reply.
            glbObj.plant_lst = log.GetValuesFromTbl("plantationtbl.1_palnttype");
            glbObj.pid_lst = log.GetValuesFromTbl("plantationtbl.2_plid");
            rcode = true;

        } else {

            return rcode;
        }
        return rcode;
    }
    //25
    public boolean insert_plants() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(25);

        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        do_all_network();
        if (log.error_code == 0) {
            // Same pattern as insert_crop_details, with the plantation id column named for
            // PostDBExec.
            dblib.PostDBExec("plantationtbl.1_plid");
            rcode = true;
        } else {

            return rcode;
        }
        return rcode;
    }
    //26
    public boolean load_crops() throws IOException {
        boolean rcode = false;

        if (glbObj.ids_only) {
            // crop ids are cached per farmer and land
            glbObj.cropid_lst = glbObj.farmerid_to_cropid_map.get(glbObj.farmer_id_curr + glbObj.assign_landid_curr);
            if (glbObj.cropid_lst != null) {

                rcode = true;
                return rcode;
            }

            tlvObj.setTlv(26);
            System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0) {

                glbObj.cropid_lst = log.GetValuesFromTbl("tcroptbl.1_cropid");
                // Only a successful fetch is cached, so a failed lookup is retried on the next
                // call.
                glbObj.farmerid_to_cropid_map.put(glbObj.farmer_id_curr + glbObj.assign_landid_curr, glbObj.cropid_lst);
                rcode = true;
            } else {
                return rcode;
            }

        }

        // This pass needs cropid_lst filled by an earlier ids_only call, either from the cache or
        // the network. If it is still null, size() throws.
        if (!glbObj.ids_only) {
            glbObj.framerid_lst.clear();
            glbObj.landid_lst.clear();
            glbObj.maturitydate_lst.clear();
            glbObj.paymentstatus_lst.clear();
            glbObj.crop_carparea_lst.clear();
            glbObj.plantationdate_lst.clear();
            glbObj.permitstatus_lst.clear();
            glbObj.paymentstatus_lst.clear();
            glbObj.cropstatus_lst.clear();
            glbObj.sid_lst.clear();
            // seasonid_lst is shared with get_seasonid, so this pass and that method overwrite
            // each other's contents.
            glbObj.seasonid_lst.clear();
            glbObj.agrmntdate_lst.clear();
            glbObj.yieldaccpted_lst.clear();
            glbObj.yieldagreed_lst.clear();
            glbObj.landtype_lst.clear();
            glbObj.price_lst.clear();
            glbObj.description_lst.clear();
            glbObj.cropcode_lst.clear();
            System.out.println("cropi list============" + glbObj.cropid_lst);
            // Each crop appends one entry per list. Its position matches the crop's index only
            // while every fetch succeeds, and rcode ends up reporting just the last crop.
            for (int i = 0; i < glbObj.cropid_lst.size(); i++) {
                glbObj.cropid_curr = glbObj.cropid_lst.get(i).toString();

                tlvObj.setTlv(26);
                System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);

                if (!log.check_startup_credentials(glbObj.req_type)) {
                    return false;
                }
                // use the local db copy when available, otherwise go to the network
                boolean ca = dblib.get_from_db(glbObj.tlvStr);
                System.out.println("ca==========" + ca);
                if (!ca) {
                    do_all_network();
                }
                if (log.error_code == 0) {
                    System.out.println("farmer id==========" + glbObj.framerid_lst);
                    glbObj.framerid_lst.add(log.GetValuesFromTbl("tcroptbl.2_framerid").get(0).toString());
                    System.out.println("farmer id 1==========" + glbObj.framerid_lst);
                    glbObj.landid_lst.add(log.GetValuesFromTbl("tcroptbl.3_landid").get(0).toString());
                    glbObj.palnttype_lst.add(log.GetValuesFromTbl("tcroptbl.5_palnttype").get(0).toString());
                    glbObj.maturitydate_lst.add(log.GetValuesFromTbl("tcroptbl.6_maturitydate").get(0).toString());
                    glbObj.paymentstatus_lst.add(log.GetValuesFromTbl("tcroptbl.8_paymentstatus").get(0).toString());
                    glbObj.crop_carparea_lst.add(log.GetValuesFromTbl("tcroptbl.9b_cropcarparea").get(0).toString());
                    glbObj.plantationdate_lst.add(log.GetValuesFromTbl("tcroptbl.4_plantationdate").get(0).toString());
                    glbObj.permitstatus_lst.add(log.GetValuesFromTbl("tcroptbl.7_permitstatus").get(0).toString());
                    glbObj.paymentstatus_lst.add(log.GetValuesFromTbl("tcroptbl.8_paymentstatus").get(0).toString());
                    glbObj.cropstatus_lst.add(log.GetValuesFromTbl("tcroptbl.9_cropstatus").get(0).toString());
                    glbObj.sid_lst.add(log.GetValuesFromTbl("tcroptbl.9a_sid").get(0).toString());
                    glbObj.seasonid_lst.add(log.GetValuesFromTbl("tcroptbl.9c_seasonid").get(0).toString());
                    glbObj.agrmntdate_lst.add(log.GetValuesFromTbl("tcroptbl.9d_agrmntdate").get(0).toString());
                    glbObj.yieldaccpted_lst.add(log.GetValuesFromTbl("tcroptbl.9e_yieldexpctd").get(0).toString());
                    glbObj.yieldagreed_lst.add(log.GetValuesFromTbl("tcroptbl.9f_yieldagreed").get(0).toString());
                    glbObj.landtype_lst.add(log.GetValuesFromTbl("tcroptbl.9g_landtype").get(0).toString());
                    glbObj.price_lst.add(log.GetValuesFromTbl("tcroptbl.9h_price").get(0).toString());
                    glbObj.description_lst.add(log.GetValuesFromTbl("tcroptbl.9i_description").get(0).toString());
                    glbObj.cropcode_lst.add(log.GetValuesFromTbl("tcroptbl.9j_cropcode").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    rcode = true;

                } else {

                    rcode = false;
                }

            }
        }
        return rcode;
    }
    //27
    public boolean update_Land_status() throws IOException {
        tlvObj.setTlv(27);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            dblib.PostDBExec("");
            rcode = true;
        } else {

            rcode = false;
        }
        return rcode;
    }

    public boolean update_notassign_Land_status() throws IOException {
        // This uses TLV 28, the same staging pattern as update_Land_status under its own request
        // code.
        tlvObj.setTlv(28);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            dblib.PostDBExec("");
            rcode = true;
        } else {

            rcode = false;
        }
        return rcode;
    }

    public boolean get_userid() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(29);
        System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        do_all_network();
        if (log.error_code == 0) {
            glbObj.userid_lst = log.GetValuesFromTbl("tusertbl.1_usrid");
            // Only the first returned row is kept as user_id, and an empty reply throws.
            glbObj.user_id = glbObj.userid_lst.get(0).toString();

            rcode = true;

        } else {

            return rcode;
        }
        return rcode;
    }

    public boolean insert_user_detail() throws IOException {
        tlvObj.setTlv(30);

        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            // Inserts pass the id column name to PostDBExec, while updates pass an empty string.
            // The same split shows up elsewhere: inserts name their id column, and updates and
            // deletes pass "".
            if (!glbObj.UPDATE_USER) {
                dblib.PostDBExec("tusertbl.1_usrid");
            } else if (glbObj.UPDATE_USER) {
                dblib.PostDBExec("");
            }
            rcode = true;
        } else {
            rcode = false;
        }
        return rcode;
    }

    public void set_system_date_and_time() {
        // A '#' never appears in this pattern's output, so splitting on it always yields exactly
        // two parts. Those parts are a yyyy-MM-dd date and a 24-hour HH:mm time without seconds,
        // in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd#HH:mm");
        Date dtObj = new Date();
        String[] str;
        String dtStr = sdf.format(dtObj);

        str = dtStr.split("#");
        glbObj.sysDate = str[0];
        glbObj.sysTime = str[1];
    }
    //31
    public boolean search_userid() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(31);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        do_all_network();
        if (log.error_code == 0) {
            // Six parallel lists from one reply; an index in one refers to the same user in the
            // others.
            glbObj.ser_username_lst = log.GetValuesFromTbl("tusertbl.1_usrname");
            glbObj.ser_pan_lst = log.GetValuesFromTbl("tusertbl.2_pan");
            glbObj.ser_contact_lst = log.GetValuesFromTbl("tusertbl.3_contactno");
            glbObj.ser_adahr_lst = log.GetValuesFromTbl("tusertbl.4_adhar");
            glbObj.ser_mobno_lst = log.GetValuesFromTbl("tusertbl.5_mobno");
            glbObj.ser_usrid_lst = log.GetValuesFromTbl("tusertbl.6_usrid");

            rcode = true;

        } else {

            return rcode;
        }
        return rcode;
    }
    //32
    public boolean insert_searched_farmers_details() throws IOException {
        tlvObj.setTlv(32);

        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            rcode = true;
        } else {
            rcode = false;
        }
        return rcode;
    }
    //33
    public boolean Delete_Assign_land() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(33);

        // Delete_Assign_land and Delete_Land go straight to the network, with no local db staging
        // or PostDBExec. Delete_Assign_crop and Delete_farmers do use that staging.
        do_all_network();
        if (log.error_code == 0) {
            rcode = true;
        } else {

            return rcode;
        }
        return rcode;
    }
    //34
    public boolean Delete_Assign_crop() throws IOException {
        tlvObj.setTlv(34);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            dblib.PostDBExec("");
            rcode = true;
        } else {

            rcode = false;
        }
        return rcode;
    }
    //35
    public boolean Delete_farmers() throws IOException {
        tlvObj.setTlv(35);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            dblib.PostDBExec("");
            rcode = true;
        } else {

            rcode = false;
        }
        return rcode;
    }
    //36
    public boolean Delete_Land() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(36);

        do_all_network();
        if (log.error_code == 0) {
            rcode = true;
        } else {

            return rcode;
        }
        return rcode;
    }
    //37
    public boolean get_seasonid() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(37);
        System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        do_all_network();
        if (log.error_code == 0) {
            glbObj.seasonid_lst = log.GetValuesFromTbl("tseasontbl.1_seasonid");
            // The first season in the reply becomes seasonid_curr; an empty reply throws.
            glbObj.seasonid_curr = glbObj.seasonid_lst.get(0).toString();

            rcode = true;

        } else {

            return rcode;
        }
        return rcode;
    }
    //38
    public boolean get_count_user_sffarmertbl() throws IOException {
        boolean rcode = false;
        tlvObj.setTlv(38);

        System.out.println("set tlv====" + glbObj.tlvStr);

        do_all_network();
        if (log.error_code == 0) {

            // Reads the single count(*) row of the farmers table.
            glbObj.count = log.GetValuesFromTbl("sffarmerstbl.1_count(*)").get(0).toString();

            rcode = true;
        } else {

            return rcode;
        }
        return rcode;
    }
}
