package jalranix;

import android.content.ContextWrapper;

import java.io.IOException;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Front end for sugar factory lookups. Requests are built into glbObj through tlvObj, which shares
 * that same glbObj, sent through log, and their results are written back into glbObj's lists.
 */
public class SugarFactoryLib extends ContextWrapper {

    /**
     * Holds both the request inputs (req_type, code_types, ids_only, the *_cur ids) and every
     * result list, so callers read results from here after a call returns.
     */
    public SugarFactoryGlb glbObj = new SugarFactoryGlb();
    public SugarFactoryTlv tlvObj = new SugarFactoryTlv(glbObj);
    public TrueGuideLibrary log = new TrueGuideLibrary(configFileName);

    /**
     * Starts null and must be assigned before get_details_through_codes runs with ids_only false,
     * because every detail loop calls get_from_db and PostDBExec on it. The ids_only path does not
     * use it.
     */
    public RentaNor dblib = null;

    /*
     * Fetches farmer, employee, harvester or transporter details by their codes and
     * stores the results in the shared data object. With ids_only set, only the ids
     * of the selected code type are fetched.
     */
    public boolean get_details_through_codes() throws IOException {
        // Only the detail loops set this, and each id overwrites it, so the return value reflects
        // the last id processed. An empty id list or an unmatched code_types returns false.
        boolean test_pass = false;

        // Step one of a two-step lookup. It fills the id list that the detail loops below iterate
        // over, so that list must already hold ids before a call with ids_only false.
        if(glbObj.ids_only){

            // Request 67 serves both the id lookup and every per-id detail lookup. Which rows come
            // back depends on ids_only, code_types and the current id held in glbObj.
            tlvObj.setTlv(67);
            // A failed credential check returns false at once, and no id list is touched.
            if(!log.check_startup_credentials((glbObj.req_type)))
                return false;
            do_all_network();
            // On a nonzero error_code, every id list keeps its previous contents.
            if (log.error_code == 0) {
                // code_types is matched by exact, case-sensitive string equality. A null value
                // throws, and any other value leaves every list untouched.
                if(glbObj.code_types.equals("farmer")){
                    glbObj.farm_id_lst = log.GetValuesFromTbl("sffarmerstbl.1_farmerid");
                }
                if(glbObj.code_types.equals("employee")){
                    glbObj.emp_id_lst = log.GetValuesFromTbl("temployeetbl.1_empid");
                }
                if(glbObj.code_types.equals("harvester")){
                    glbObj.harvest_id_lst = log.GetValuesFromTbl("harvestptbl.1_hid");
                }
                if(glbObj.code_types.equals("transporter")){
                    glbObj.trans_id_lst = log.GetValuesFromTbl("ttransportertbl.1_transid");
                }
            }
        }

        // Step two runs one request per id from step one. It uses the local db first and the
        // network only when get_from_db returns false.
        if(!glbObj.ids_only){
            // Every result list is cleared first, so lists from an earlier call or another code
            // type do not carry over. If the id list is empty, they stay empty.
            if(glbObj.code_types.equals("farmer")) {
                glbObj.ffulname_lst.clear();
                glbObj.fadress_lst.clear();
                glbObj.fadhar_lst.clear();
                glbObj.fpanno_lst.clear();
                glbObj.fvoter_lst.clear();
                glbObj.fcountry_lst.clear();
                glbObj.fstate_lst.clear();
                glbObj.fdistrit_lst.clear();
                glbObj.ftaluk_lst.clear();
                glbObj.fvillage_lst.clear();
                glbObj.fcontact_lst.clear();
                glbObj.fraith_code_lst.clear();
                glbObj.fcitycode_lst.clear();
                glbObj.fdivcode_lst.clear();
                glbObj.fsubdivcode_lst.clear();
                glbObj.fdistcode_lst.clear();
                glbObj.fdivi_lst.clear();
                glbObj.fsubdiv_lst.clear();
                glbObj.fcityname_lst.clear();
                glbObj.ftalukname_lst.clear();
                glbObj.fdistname_lst.clear();
                glbObj.ftalukcode_lst.clear();
                glbObj.fsdist_lst.clear();
                glbObj.ftdist_lst.clear();
                glbObj.fsubdivcode_lst.clear();
                glbObj.fsubdivcode_lst.clear();
                glbObj.fuserid_lst.clear();
                glbObj.fnominee_lst.clear();
                glbObj.fnomirelat_lst.clear();
                glbObj.fadultmale_lst.clear();
                glbObj.fadultfemale_lst.clear();
                System.out.println("farm_id_lst=="+glbObj.farm_id_lst);
                // Each pass reassigns the whole farmer lists instead of appending. After the loop
                // they hold the rows of the last id that succeeded, not one row per id.
                for( int i =0 ;i< glbObj.farm_id_lst.size();i++) {
                    // The current id is set before setTlv(67) and the credential check, since the
                    // request for this pass is built after it.
                    glbObj.farmid_curr = glbObj.farm_id_lst.get(i).toString();

                    tlvObj.setTlv(67);
                    // Returning here drops the rows gathered for earlier ids in this call, and the
                    // caller gets false even if those succeeded.
                    if (!log.check_startup_credentials((glbObj.req_type)))
                        return false;
                    if (false == dblib.get_from_db(glbObj.tlvStr))//not in the local db: fetch over the network
                        do_all_network();

                    // A failed id is skipped without stopping the loop. The next id may still
                    // succeed and turn test_pass back to true.
                    if (log.error_code != 0) {
                        test_pass = false;
                    } else {
                        test_pass = true;
                        glbObj.ffulname_lst = log.GetValuesFromTbl("sffarmerstbl.1_fullname");
                        glbObj.fadress_lst = log.GetValuesFromTbl("sffarmerstbl.2_address");
                        glbObj.fadhar_lst = log.GetValuesFromTbl("sffarmerstbl.3_adharno");
                        glbObj.fpanno_lst = log.GetValuesFromTbl("sffarmerstbl.4_pannum");
                        glbObj.fvoter_lst = log.GetValuesFromTbl("sffarmerstbl.5_voterid");
                        glbObj.fcountry_lst = log.GetValuesFromTbl("sffarmerstbl.7_countryid");
                        glbObj.fstate_lst = log.GetValuesFromTbl("sffarmerstbl.8_stateid");
                        glbObj.fdistrit_lst = log.GetValuesFromTbl("sffarmerstbl.9_distid");
                        glbObj.ftaluk_lst = log.GetValuesFromTbl("sffarmerstbl.9a_talukid");
                        glbObj.fvillage_lst = log.GetValuesFromTbl("sffarmerstbl.9b_cityid");
                        glbObj.fcontact_lst = log.GetValuesFromTbl("sffarmerstbl.9c_contactno");
                        glbObj.fuserid_lst = log.GetValuesFromTbl("sffarmerstbl.9e_userid");
                        glbObj.fraith_code_lst = log.GetValuesFromTbl("sffarmerstbl.9f_raithcode");
                        glbObj.fcitycode_lst = log.GetValuesFromTbl("sffarmerstbl.9g_citycode");
                        glbObj.fdivcode_lst = log.GetValuesFromTbl("sffarmerstbl.9h_divcode");
                        glbObj.fsubdivcode_lst = log.GetValuesFromTbl("sffarmerstbl.9i_subdivcode");
                        glbObj.fdistcode_lst = log.GetValuesFromTbl("sffarmerstbl.9j_distcode");
                        glbObj.fdivi_lst = log.GetValuesFromTbl("sffarmerstbl.9k_division");
                        glbObj.fsubdiv_lst = log.GetValuesFromTbl("sffarmerstbl.9l_subdivision");
                        glbObj.fcityname_lst = log.GetValuesFromTbl("sffarmerstbl.9m_city");
                        glbObj.ftalukname_lst = log.GetValuesFromTbl("sffarmerstbl.9n_taluk");
                        glbObj.fdistname_lst = log.GetValuesFromTbl("sffarmerstbl.9o_distname");
                        glbObj.ftalukcode_lst = log.GetValuesFromTbl("sffarmerstbl.9p_talukacode");
                        glbObj.fsdist_lst = log.GetValuesFromTbl("sffarmerstbl.9r_sdist");
                        glbObj.ftdist_lst = log.GetValuesFromTbl("sffarmerstbl.9s_tdist");
                        // This list is read twice from the same column, at 112 and here, so the
                        // second read decides its final value.
                        glbObj.fsubdivcode_lst = log.GetValuesFromTbl("sffarmerstbl.9i_subdivcode");
                        glbObj.fnominee_lst = log.GetValuesFromTbl("sffarmerstbl.9t_frmrnominee");
                        glbObj.fnomirelat_lst = log.GetValuesFromTbl("sffarmerstbl.9u_frmrsrelationship");
                        glbObj.fadultmale_lst = log.GetValuesFromTbl("sffarmerstbl.9v_adultmale");
                        glbObj.fadultfemale_lst = log.GetValuesFromTbl("sffarmerstbl.9w_adultfemale");

                        // Only responses that passed the error_code check reach dblib, whether
                        // they came from the local db or the network.
                        dblib.PostDBExec(log.rcv_buff);
                    }
                }
            }

            // Unlike the farmer branch, this branch appends one value per id, taken from the first
            // row of each response. Position k in these lists lines up with position k in
            // emp_id_lst only while every fetch succeeds, because a failed id adds nothing and
            // later ids shift down. Each list is written once per successful id, so all of them
            // keep the same length.
            if(glbObj.code_types.equals("employee")) {
                glbObj.emp_usrid_lst.clear();
                glbObj.emp_name_lst.clear();
                glbObj.emp_dept_lst.clear();
                glbObj.emp_joindate_lst.clear();
                glbObj.emp_dob_lst.clear();
                glbObj.emp_contctno_lst.clear();
                glbObj.emp_add_lst.clear();
                glbObj.emp_panno_lst.clear();
                glbObj.emp_adharno_lst.clear();
                glbObj.emp_voterid_lst.clear();
                glbObj.country_lst.clear();
                glbObj.state_lst.clear();
                glbObj.taluk_lst.clear();
                glbObj.distrit_lst.clear();
                glbObj.village_lst.clear();
                glbObj.emp_distname_lst.clear();
                glbObj.emp_distcode_lst.clear();
                glbObj.emp_taulkname_lst.clear();
                glbObj.emp_talukcode_lst.clear();
                glbObj.emp_cityname_lst.clear();
                glbObj.emp_citycode_lst.clear();
                glbObj.emp_divcode_lst.clear();
                glbObj.emp_div_lst.clear();
                glbObj.emp_subdivcode_lst.clear();
                glbObj.emp_subdiv_lst.clear();
                glbObj.emp_sdist_lst.clear();
                glbObj.emp_tdist_lst.clear();
                glbObj.emp_code_lst.clear();

                // For example, with three ids where the second fails, these lists end with two
                // entries (ids one and three), and test_pass is true because the last id
                // succeeded.
                for (int i = 0; i < glbObj.emp_id_lst.size(); i++) {
                    glbObj.empid_cur = glbObj.emp_id_lst.get(i).toString();
                    tlvObj.setTlv(67);
                    if(!log.check_startup_credentials((glbObj.req_type)))
                        return false;
                    if(false == dblib.get_from_db(glbObj.tlvStr))//not in the local db: fetch over the network
                        do_all_network();

                    if (log.error_code != 0) {
                        test_pass = false;
                    } else {
                        test_pass = true;
                        // Only row 0 of each column is kept. A response with no rows for a column
                        // would make get(0) fail, and the exception leaves the lists partly
                        // filled.
                        glbObj.emp_usrid_lst.add(log.GetValuesFromTbl("temployeetbl.2_userid").get(0).toString());
                        glbObj.emp_name_lst.add(log.GetValuesFromTbl("temployeetbl.3_empname").get(0).toString());
                        glbObj.emp_dept_lst.add(log.GetValuesFromTbl("temployeetbl.4_dept").get(0).toString());
                        glbObj.emp_joindate_lst.add(log.GetValuesFromTbl("temployeetbl.5_joiningdate").get(0).toString());
                        glbObj.emp_dob_lst.add(log.GetValuesFromTbl("temployeetbl.6_dob").get(0).toString());
                        glbObj.emp_contctno_lst.add(log.GetValuesFromTbl("temployeetbl.7_contactno").get(0).toString());
                        glbObj.emp_add_lst.add(log.GetValuesFromTbl("temployeetbl.8_address").get(0).toString());
                        glbObj.emp_panno_lst.add(log.GetValuesFromTbl("temployeetbl.9_pannum").get(0).toString());
                        glbObj.emp_adharno_lst.add(log.GetValuesFromTbl("temployeetbl.9a_adharno").get(0).toString());
                        glbObj.emp_voterid_lst.add(log.GetValuesFromTbl("temployeetbl.9b_voterid").get(0).toString());
                        glbObj.country_lst.add(log.GetValuesFromTbl("temployeetbl.9c_countryid").get(0).toString());
                        glbObj.state_lst.add(log.GetValuesFromTbl("temployeetbl.9d_stateid").get(0).toString());
                        glbObj.taluk_lst.add(log.GetValuesFromTbl("temployeetbl.9e_talukid").get(0).toString());
                        glbObj.distrit_lst.add(log.GetValuesFromTbl("temployeetbl.9f_distid").get(0).toString());
                        glbObj.village_lst.add(log.GetValuesFromTbl("temployeetbl.9g_cityid").get(0).toString());
                        glbObj.emp_distname_lst.add(log.GetValuesFromTbl("temployeetbl.9h_distname").get(0).toString());
                        glbObj.emp_distcode_lst.add(log.GetValuesFromTbl("temployeetbl.9i_distcode").get(0).toString());
                        glbObj.emp_taulkname_lst.add(log.GetValuesFromTbl("temployeetbl.9j_taulkname").get(0).toString());
                        glbObj.emp_talukcode_lst.add(log.GetValuesFromTbl("temployeetbl.9k_talukcode").get(0).toString());
                        glbObj.emp_cityname_lst.add(log.GetValuesFromTbl("temployeetbl.9l_cityname").get(0).toString());
                        glbObj.emp_citycode_lst.add(log.GetValuesFromTbl("temployeetbl.9m_citycode").get(0).toString());
                        glbObj.emp_divcode_lst.add(log.GetValuesFromTbl("temployeetbl.9n_divcode").get(0).toString());
                        glbObj.emp_div_lst.add(log.GetValuesFromTbl("temployeetbl.9o_division").get(0).toString());
                        glbObj.emp_subdivcode_lst.add(log.GetValuesFromTbl("temployeetbl.9p_subdivcode").get(0).toString());
                        glbObj.emp_subdiv_lst.add(log.GetValuesFromTbl("temployeetbl.9q_subdivision").get(0).toString());
                        glbObj.emp_sdist_lst.add(log.GetValuesFromTbl("temployeetbl.9r_sdist").get(0).toString());
                        glbObj.emp_tdist_lst.add(log.GetValuesFromTbl("temployeetbl.9s_tdist").get(0).toString());
                        glbObj.emp_code_lst.add(log.GetValuesFromTbl("temployeetbl.9t_code").get(0).toString());

                        // This runs after all the adds for the id, so the data is handed to dblib
                        // only once every column has been read.
                        dblib.PostDBExec(log.rcv_buff);
                    }
                }
            }

            // Same pattern as the employee branch: one appended value per successful id, so list
            // positions track harvest_id_lst only while no fetch fails.
            if(glbObj.code_types.equals("harvester")) {
                glbObj.har_usrid_lst.clear();
                glbObj.har_nam_lst.clear();
                glbObj.har_date_lst.clear();
                glbObj.har_agntid_lst.clear();
                glbObj.har_agntnme_lst.clear();
                glbObj.har_subagntid_lst.clear();
                glbObj.har_subagntname_lst.clear();
                glbObj.har_pan_lst.clear();
                glbObj.har_adhar_lst.clear();
                glbObj.har_add_lst.clear();
                glbObj.har_phneno_lst.clear();
                glbObj.har_stateid_lst.clear();
                glbObj.har_cntryid_lst.clear();
                glbObj.har_distid_lst.clear();
                glbObj.har_taulkid_lst.clear();
                glbObj.har_cityid_lst.clear();
                glbObj.har_voterid_lst.clear();
                glbObj.har_price_lst.clear();
                glbObj.har_status_lst.clear();
                glbObj.har_citycode_lst.clear();
                glbObj.har_divcode_lst.clear();
                glbObj.har_subdivcode_lst.clear();
                glbObj.har_distcode_lst.clear();
                glbObj.har_div_lst.clear();
                glbObj.har_sdiv_lst.clear();
                glbObj.har_city_lst.clear();
                glbObj.har_taluk_lst.clear();
                glbObj.har_dist_lst.clear();
                glbObj.har_talukcode_lst.clear();
                glbObj.har_sdist_lst.clear();
                glbObj.har_tdist_lst.clear();
                glbObj.har_code_lst.clear();

                // The credential check repeats for every id, so a failure partway through returns
                // false with the lists holding only the ids handled so far.
                for (int i = 0; i < glbObj.harvest_id_lst.size(); i++) {
                    glbObj.harvestid_cur = glbObj.harvest_id_lst.get(i).toString();
                    tlvObj.setTlv(67);
                    if(!log.check_startup_credentials((glbObj.req_type)))
                        return false;
                    if(false == dblib.get_from_db(glbObj.tlvStr))//not in the local db: fetch over the network
                        do_all_network();

                    if (log.error_code != 0) {
                        test_pass = false;
                    } else {
                        test_pass = true;
                        // Column 3 of harvestptbl is not read. The harvester code comes from
                        // 9y_harvestcode.
                        glbObj.har_usrid_lst.add(log.GetValuesFromTbl("harvestptbl.2_usrid").get(0).toString());
                        glbObj.har_nam_lst.add(log.GetValuesFromTbl("harvestptbl.4_hname").get(0).toString());
                        glbObj.har_date_lst.add(log.GetValuesFromTbl("harvestptbl.5_hdate").get(0).toString());
                        glbObj.har_agntid_lst.add(log.GetValuesFromTbl("harvestptbl.6_agentid").get(0).toString());
                        glbObj.har_agntnme_lst.add(log.GetValuesFromTbl("harvestptbl.7_agentnme").get(0).toString());
                        glbObj.har_subagntid_lst.add(log.GetValuesFromTbl("harvestptbl.8_subagentid").get(0).toString());
                        glbObj.har_subagntname_lst.add(log.GetValuesFromTbl("harvestptbl.9_subagentname").get(0).toString());
                        glbObj.har_pan_lst.add(log.GetValuesFromTbl("harvestptbl.9a_pan").get(0).toString());
                        glbObj.har_adhar_lst.add(log.GetValuesFromTbl("harvestptbl.9b_adhar").get(0).toString());
                        glbObj.har_add_lst.add(log.GetValuesFromTbl("harvestptbl.9c_address").get(0).toString());
                        glbObj.har_phneno_lst.add(log.GetValuesFromTbl("harvestptbl.9d_phoneno").get(0).toString());
                        glbObj.har_stateid_lst.add(log.GetValuesFromTbl("harvestptbl.9e_stateid").get(0).toString());
                        glbObj.har_cntryid_lst.add(log.GetValuesFromTbl("harvestptbl.9f_countryid").get(0).toString());
                        glbObj.har_distid_lst.add(log.GetValuesFromTbl("harvestptbl.9g_districtid").get(0).toString());
                        glbObj.har_taulkid_lst.add(log.GetValuesFromTbl("harvestptbl.9h_talukid").get(0).toString());
                        glbObj.har_cityid_lst.add(log.GetValuesFromTbl("harvestptbl.9i_cityid").get(0).toString());
                        glbObj.har_voterid_lst.add(log.GetValuesFromTbl("harvestptbl.9j_voterid").get(0).toString());
                        glbObj.har_price_lst.add(log.GetValuesFromTbl("harvestptbl.9k_pricepertonnage").get(0).toString());
                        glbObj.har_status_lst.add(log.GetValuesFromTbl("harvestptbl.9l_status").get(0).toString());
                        glbObj.har_citycode_lst.add(log.GetValuesFromTbl("harvestptbl.9m_citycode").get(0).toString());
                        glbObj.har_divcode_lst.add(log.GetValuesFromTbl("harvestptbl.9n_divcode").get(0).toString());
                        glbObj.har_subdivcode_lst.add(log.GetValuesFromTbl("harvestptbl.9o_subdivcode").get(0).toString());
                        glbObj.har_distcode_lst.add(log.GetValuesFromTbl("harvestptbl.9p_distcode").get(0).toString());
                        glbObj.har_div_lst.add(log.GetValuesFromTbl("harvestptbl.9q_division").get(0).toString());
                        glbObj.har_sdiv_lst.add(log.GetValuesFromTbl("harvestptbl.9r_subdivision").get(0).toString());
                        glbObj.har_city_lst.add(log.GetValuesFromTbl("harvestptbl.9s_city").get(0).toString());
                        glbObj.har_taluk_lst.add(log.GetValuesFromTbl("harvestptbl.9t_taluk").get(0).toString());
                        glbObj.har_dist_lst.add(log.GetValuesFromTbl("harvestptbl.9u_distname").get(0).toString());
                        glbObj.har_talukcode_lst.add(log.GetValuesFromTbl("harvestptbl.9v_talukacode").get(0).toString());
                        glbObj.har_sdist_lst.add(log.GetValuesFromTbl("harvestptbl.9w_sdist").get(0).toString());
                        glbObj.har_tdist_lst.add(log.GetValuesFromTbl("harvestptbl.9x_tdist").get(0).toString());
                        glbObj.har_code_lst.add(log.GetValuesFromTbl("harvestptbl.9y_harvestcode").get(0).toString());

                        dblib.PostDBExec(log.rcv_buff);

                    }
                }
            }

            // Same per-id append pattern, keyed by trans_id_lst and the transporter_id_cur field.
            if(glbObj.code_types.equals("transporter")) {
                glbObj.tname_lst.clear();
                glbObj.tphoneno_lst.clear();
                glbObj.tadd_lst.clear();
                glbObj.tpanno_lst.clear();
                glbObj.tvoterid_lst.clear();
                glbObj.tadharno_lst.clear();
                glbObj.tagntid_lst.clear();
                glbObj.tsubagntid_lst.clear();
                glbObj.tagntname_lst.clear();
                glbObj.tsubagntname_lst.clear();
                glbObj.tusrid_lst.clear();
                glbObj.tcitycode_lst.clear();
                glbObj.tdivcode_lst.clear();
                glbObj.tsubdivcode_lst.clear();
                glbObj.tdistcode_lst.clear();
                glbObj.tdiv_lst.clear();
                glbObj.tsubdiv_lst.clear();
                glbObj.tcity_lst.clear();
                glbObj.ttaluk_lst.clear();
                glbObj.tdist_name_lst.clear();
                glbObj.ttalukcode_lst.clear();
                glbObj.tsdist_lst.clear();
                glbObj.ttdist_lst.clear();
                glbObj.ttrans_code_lst.clear();
                for (int i = 0; i < glbObj.trans_id_lst.size(); i++) {
                    glbObj.transporter_id_cur = glbObj.trans_id_lst.get(i).toString();
                    tlvObj.setTlv(67);
                    if(!log.check_startup_credentials((glbObj.req_type)))
                        return false;
                    if(false == dblib.get_from_db(glbObj.tlvStr))//not in the local db: fetch over the network
                        do_all_network();

                    if (log.error_code != 0) {
                        test_pass = false;
                    } else {
                        test_pass = true;
                        // Column 3 of ttransportertbl is not read. The next read is 4_phoneno.
                        glbObj.tname_lst.add(log.GetValuesFromTbl("ttransportertbl.2_transname").get(0).toString());
                        glbObj.tphoneno_lst.add(log.GetValuesFromTbl("ttransportertbl.4_phoneno").get(0).toString());
                        glbObj.tadd_lst.add(log.GetValuesFromTbl("ttransportertbl.5_address").get(0).toString());
                        glbObj.tpanno_lst.add(log.GetValuesFromTbl("ttransportertbl.6_panno").get(0).toString());
                        glbObj.tvoterid_lst.add(log.GetValuesFromTbl("ttransportertbl.7_voterid").get(0).toString());
                        glbObj.tadharno_lst.add(log.GetValuesFromTbl("ttransportertbl.8_adharno").get(0).toString());
                        glbObj.tagntid_lst.add(log.GetValuesFromTbl("ttransportertbl.9a_agentid").get(0).toString());
                        glbObj.tsubagntid_lst.add(log.GetValuesFromTbl("ttransportertbl.9b_subagentid").get(0).toString());
                        glbObj.tagntname_lst.add(log.GetValuesFromTbl("ttransportertbl.9c_agentname").get(0).toString());
                        glbObj.tsubagntname_lst.add(log.GetValuesFromTbl("ttransportertbl.9d_subagentname").get(0).toString());
                        // The column letters skip 9e to 9i here; the read jumps from
                        // 9d_subagentname to 9j_usrid.
                        glbObj.tusrid_lst.add(log.GetValuesFromTbl("ttransportertbl.9j_usrid").get(0).toString());
                        glbObj.tcitycode_lst.add(log.GetValuesFromTbl("ttransportertbl.9k_citycode").get(0).toString());
                        glbObj.tdivcode_lst.add(log.GetValuesFromTbl("ttransportertbl.9l_divcode").get(0).toString());
                        glbObj.tsubdivcode_lst.add(log.GetValuesFromTbl("ttransportertbl.9m_subdivcode").get(0).toString());
                        glbObj.tdistcode_lst.add(log.GetValuesFromTbl("ttransportertbl.9n_distcode").get(0).toString());
                        glbObj.tdiv_lst.add(log.GetValuesFromTbl("ttransportertbl.9o_division").get(0).toString());
                        glbObj.tsubdiv_lst.add(log.GetValuesFromTbl("ttransportertbl.9p_subdivision").get(0).toString());
                        glbObj.tcity_lst.add(log.GetValuesFromTbl("ttransportertbl.9q_city").get(0).toString());
                        glbObj.ttaluk_lst.add(log.GetValuesFromTbl("ttransportertbl.9r_taluk").get(0).toString());
                        glbObj.tdist_name_lst.add(log.GetValuesFromTbl("ttransportertbl.9s_distname").get(0).toString());
                        glbObj.ttalukcode_lst.add(log.GetValuesFromTbl("ttransportertbl.9t_talukacode").get(0).toString());
                        glbObj.tsdist_lst.add(log.GetValuesFromTbl("ttransportertbl.9u_sdist").get(0).toString());
                        glbObj.ttdist_lst.add(log.GetValuesFromTbl("ttransportertbl.9v_tdist").get(0).toString());
                        glbObj.ttrans_code_lst.add(log.GetValuesFromTbl("ttransportertbl.9w_transcode").get(0).toString());

                        dblib.PostDBExec(log.rcv_buff);
                    }
                }
            }

        }
        // In the ids_only path nothing sets test_pass, so that path returns false even when the id
        // fetch succeeds. Callers must check log.error_code and the id lists instead.
        return test_pass;
    }
}
