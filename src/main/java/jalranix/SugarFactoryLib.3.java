package jalranix;
import android.content.ContextWrapper;

import java.io.IOException;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

// Loads the country, state, district, taluk and city lists, the harvester, transporter
// and permit lists, and runs the harvester and transporter insert and search steps.
public class SugarFactoryLib  extends ContextWrapper
{
    //---------------LIB VARIABLE-----------------------------------
   
    public  SugarFactoryGlb  glbObj         = new SugarFactoryGlb();
    /**
     * Field initializers run in textual order. glbObj must be declared above tlvObj, which is
     * built from it.
     */
    public  SugarFactoryTlv  tlvObj         = new SugarFactoryTlv (glbObj);
    public  TrueGuideLibrary log            = new TrueGuideLibrary(configFileName);
    /**
     * dblib starts as null and must be assigned before any method that calls it. Every load and
     * search reaches dblib.get_from_db or dblib.PostDBExec, and the inserts set dblib.pme.delim.
     */
    public  RentaNor dblib          = null;
    /**
     * Two passes, chosen by glbObj.ids_only. With ids_only true it fetches only the country ids,
     * always over the network, and keeps them in all_country_ids. With ids_only false it fetches
     * one row per stored id. The id pass must run first, since the detail loop calls size() on
     * all_country_ids. A non-null all_country_ids is never refetched.
     */
    public boolean get_all_countries() throws IOException
	{
    	  boolean status = false;
    	
        if (glbObj.ids_only == true)
        {
            if (glbObj.all_country_ids != null)
            {
                return true;
            }
            // With ids_only true no startup credentials are checked before this request, unlike
            // the per-id requests below.
            tlvObj.setTlv(39);////countries////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
          status=  true;

            if (log.error_code == 0)
            {
                glbObj.all_country_ids = log.GetValuesFromTbl("pcountrytbl.1_countryid");
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            glbObj.all_countries.clear();
            glbObj.coun_isapproved_lst.clear();
            // The returned status is only that of the last id. For example, with three ids where
            // the first fails and the third succeeds, the result is true. With an empty id list
            // the loop does not run and false is returned.
            for (int i = 0; i < glbObj.all_country_ids.size(); i++)
            {
                glbObj.cur_country_id = glbObj.all_country_ids.get(i).toString();
                // The request is set up again on every pass, after cur_country_id changes, because
                // tlvObj reads from the same glbObj.
                tlvObj.setTlv(39);
                System.out.println("this.glbObj.all_country_ids=========" + glbObj.all_country_ids);
                System.out.println("this.glbObj.cur_country_id========" + glbObj.cur_country_id);
                if (log.check_startup_credentials(glbObj.req_type) == false)
                {
                    return  false;
                }
                // A local database hit skips the network. Either way log.error_code decides
                // whether the row is read.
                if (dblib.get_from_db(glbObj.tlvStr) == false)
                {
                    do_all_network();
                }
                if (log.error_code != 0)
                {
                    // A failed id adds nothing, so the name and approval lists stay aligned with
                    // each other. They line up index for index with all_country_ids only when
                    // every id succeeds.
                    status = false;
                }
                else
                {
                    // Only the first row of each per-id reply is used.
                    glbObj.all_countries.add(log.GetValuesFromTbl("pcountrytbl.2_countryname").get(0).toString());
                    glbObj.coun_isapproved_lst.add(log.GetValuesFromTbl("pcountrytbl.3_isapproved").get(0).toString());

                    dblib.PostDBExec(log.rcv_buff);
                    status = true;
                }

            }
        }

        return status;
    }

    public boolean get_all_states() throws IOException
    {
        boolean status = false;

        if (glbObj.ids_only == true)
        {
            // State ids are cached per country in country_to_state_map, keyed by cur_country_id.
            // Set cur_country_id to the wanted country before calling, because the country detail
            // loop leaves it at the last id. A cached empty list is non-null and is returned as it
            // is.
            glbObj.all_state_ids = glbObj.country_to_state_map.get(glbObj.cur_country_id);
            if (glbObj.all_state_ids != null)
            {
                return true;
            }

            tlvObj.setTlv(40);////state////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;
            if (log.error_code == 0)
            {
                glbObj.all_state_ids = log.GetValuesFromTbl("pstatetbl.1_stateid");
                glbObj.country_to_state_map.put(glbObj.cur_country_id, glbObj.all_state_ids);
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            glbObj.all_states.clear();
            glbObj.country_id_lst.clear();
            glbObj.isapproved_lst.clear();

            // This loop overwrites cur_state_id with each id, ending at the last one. Reset
            // cur_state_id before asking for districts.
            for (int i = 0; i < glbObj.all_state_ids.size(); i++)
            {
                glbObj.cur_state_id = glbObj.all_state_ids.get(i).toString();
                tlvObj.setTlv(40);////state////
                if (log.check_startup_credentials(glbObj.req_type) == false)
                {
                    return false;
                }
                if (dblib.get_from_db(glbObj.tlvStr) == false)
                {
                    do_all_network();
                }
                if (log.error_code != 0)
                {
                    status = false;
                }
                else
                {
                    glbObj.all_states.add(log.GetValuesFromTbl("pstatetbl.2_statename").get(0).toString());
                    glbObj.country_id_lst.add(log.GetValuesFromTbl("pstatetbl.3_countryid").get(0).toString());

                    glbObj.isapproved_lst.add(log.GetValuesFromTbl("pstatetbl.4_isapproved").get(0).toString());

                    dblib.PostDBExec(log.rcv_buff);
                    status = true;
                }

            }
        }

        return status;

    }

    public boolean get_all_districsts() throws IOException
    {
        boolean status = false;

        if (glbObj.ids_only == true)
        {
            // District ids are cached per state, keyed by cur_state_id, in the same way as states
            // per country.
            glbObj.all_districst_ids = glbObj.state_to_district_map.get(glbObj.cur_state_id);
            if (glbObj.all_districst_ids != null)
            {
                return true;
            }

            tlvObj.setTlv(41);////District////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;

            if (log.error_code == 0)
            {
                glbObj.all_districst_ids = log.GetValuesFromTbl("pdisttbl.1_distid");
                glbObj.state_to_district_map.put(glbObj.cur_state_id, glbObj.all_districst_ids);
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            glbObj.all_districsts.clear();
            glbObj.dist_stateid_lst.clear();
            glbObj.dist_countryid_lst.clear();
            glbObj.dist_isapproved_lst.clear();

            // This loop leaves cur_district_id at the last district id, which is the key the taluk
            // lookup uses.
            for (int i = 0; i < glbObj.all_districst_ids.size(); i++)
            {
                glbObj.cur_district_id = glbObj.all_districst_ids.get(i).toString();
                tlvObj.setTlv(41);////District////
                if (log.check_startup_credentials(glbObj.req_type) == false)
                {
                    return false;
                }
                if (dblib.get_from_db(glbObj.tlvStr) == false)
                {
                    do_all_network();
                }
                if (log.error_code != 0)
                {
                    status = false;
                }
                else
                {
                    glbObj.all_districsts.add(log.GetValuesFromTbl("pdisttbl.2_distname").get(0).toString());
                    glbObj.dist_stateid_lst.add(log.GetValuesFromTbl("pdisttbl.3_stateid").get(0).toString());
                    glbObj.dist_countryid_lst.add(log.GetValuesFromTbl("pdisttbl.4_countryid").get(0).toString());
                    glbObj.dist_isapproved_lst.add(log.GetValuesFromTbl("pdisttbl.5_isapproved").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    status = true;
                }

            }
        }

        return status;
    }

    public boolean get_all_talukas() throws IOException
    {
        boolean status = false;

        if (glbObj.ids_only == true)
        {
            // Taluk ids are cached per district, keyed by cur_district_id.
            glbObj.all_taluk_ids = glbObj.district_to_taluk_map.get(glbObj.cur_district_id);
            if (glbObj.all_taluk_ids != null)
            {
                return true;
            }

            tlvObj.setTlv(42);////Taluk////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;

            if (log.error_code == 0)
            {
                glbObj.all_taluk_ids = log.GetValuesFromTbl("ptaluktbl.1_talukid");
                glbObj.district_to_taluk_map.put(glbObj.cur_district_id, glbObj.all_taluk_ids);
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            glbObj.all_taluks.clear();
            glbObj.taluk_distid_lst.clear();
            glbObj.taluk_stateid_lst.clear();
            glbObj.taluk_countryid_lst.clear();
            glbObj.taluk_isapproved_lst.clear();

            // This loop leaves cur_taluk_id at the last taluk id, which is the key the city lookup
            // uses.
            for (int i = 0; i < glbObj.all_taluk_ids.size(); i++)
            {
                glbObj.cur_taluk_id = glbObj.all_taluk_ids.get(i).toString();
                tlvObj.setTlv(42);////Taluk////
                if (log.check_startup_credentials(glbObj.req_type) == false)
                {
                    return false;
                }
                if (dblib.get_from_db(glbObj.tlvStr) == false)
                {
                    do_all_network();
                }
                if (log.error_code != 0)
                {
                    status = false;
                }
                else
                {
                    glbObj.all_taluks.add(log.GetValuesFromTbl("ptaluktbl.2_talukname").get(0).toString());
                    glbObj.taluk_distid_lst.add(log.GetValuesFromTbl("ptaluktbl.3_distid").get(0).toString());
                    glbObj.taluk_stateid_lst.add(log.GetValuesFromTbl("ptaluktbl.4_stateid").get(0).toString());
                    glbObj.taluk_countryid_lst.add(log.GetValuesFromTbl("ptaluktbl.5_countryid").get(0).toString());
                    glbObj.taluk_isapproved_lst.add(log.GetValuesFromTbl("ptaluktbl.6_isapproved").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    status = true;
                }

            }
        }

        return status;
    }


    public boolean get_all_cities() throws IOException
    {
        boolean status = false;

        if (glbObj.ids_only == true)
        {
            // City ids are cached per taluk, keyed by cur_taluk_id.
            glbObj.all_city_ids = glbObj.taluk_to_City_Map.get(glbObj.cur_taluk_id);
            if (glbObj.all_city_ids != null)
            {
                return true;
            }

            tlvObj.setTlv(43);////City////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;

            if (log.error_code == 0)
            {
                glbObj.all_city_ids = log.GetValuesFromTbl("pcitytbl.1_cityid");
                glbObj.taluk_to_City_Map.put(glbObj.cur_taluk_id, glbObj.all_city_ids);
                System.out.println(" this.glbObj.all_city_ids=============" + glbObj.all_city_ids );
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            glbObj.all_cities.clear();
            glbObj.city_talukid_lst.clear();
            glbObj.city_distid_lst.clear();
            glbObj.city_stateid_lst.clear();
            glbObj.city_countryid_lst.clear();
            glbObj.city_pincode_lst.clear();
            glbObj.city_isapproved_lst.clear();
            System.out.println("all_city_ids====" + glbObj.all_city_ids);
            // The seven city lists are cleared above and filled together, so index i refers to the
            // same city in each of them.
            for (int i = 0; i < glbObj.all_city_ids.size(); i++)
            {
                glbObj.cur_city_id = glbObj.all_city_ids.get(i).toString();
                System.out.println(" this.glbObj.cur_city_id====" + glbObj.cur_city_id);
                tlvObj.setTlv(43);////City////
                if (log.check_startup_credentials(glbObj.req_type) == false)
                {
                    return false;
                }
                if (dblib.get_from_db(glbObj.tlvStr) == false)
                {
                    do_all_network();
                }
                if (log.error_code != 0)
                {
                    status = false;
                }
                else
                {
                    glbObj.all_cities.add(log.GetValuesFromTbl("pcitytbl.2_cityname").get(0).toString());
                    glbObj.city_talukid_lst.add(log.GetValuesFromTbl("pcitytbl.3_talukid").get(0).toString());
                    glbObj.city_distid_lst.add(log.GetValuesFromTbl("pcitytbl.4_distid").get(0).toString());
                    glbObj.city_stateid_lst.add(log.GetValuesFromTbl("pcitytbl.5_stateid").get(0).toString());
                    glbObj.city_countryid_lst.add(log.GetValuesFromTbl("pcitytbl.6_countryid").get(0).toString());
                    glbObj.city_pincode_lst.add(log.GetValuesFromTbl("pcitytbl.7_pincode").get(0).toString());
                    glbObj.city_isapproved_lst.add(log.GetValuesFromTbl("pcitytbl.8_isapproved").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    status = true;
                }

            }
        }

        return status;
    }

    /**
     * One request. Each harvest_* list and the country, state, district, taluk and village lists
     * are replaced by the reply's columns, not appended to. On a non-zero error_code the previous
     * lists are left in place.
     */
    public boolean load_inactive_harvester() throws IOException
    {
        boolean status = false;
        tlvObj.setTlv(44);////Inactive harvester request////
        if (log.check_startup_credentials(glbObj.req_type) == false)
        {
            return false;
        }
        if (dblib.get_from_db(glbObj.tlvStr) == false)
        {
            do_all_network();
        }
        if (log.error_code == 0)
        {
            glbObj.harvest_id_lst           = log.GetValuesFromTbl("harvestptbl.1_hid");
            glbObj.harvest_hname_lst        = log.GetValuesFromTbl("harvestptbl.2_hname");
            glbObj.harvest_hdate_lst        = log.GetValuesFromTbl("harvestptbl.3_hdate");
            glbObj.harvest_agentid_lst     = log.GetValuesFromTbl("harvestptbl.4_agentid");
            glbObj.harvest_agentnme_lst   = log.GetValuesFromTbl("harvestptbl.5_agentnme");
            glbObj.harvest_subagent_id_lst = log.GetValuesFromTbl("harvestptbl.6_subagentid");
            glbObj.harvest_subagent_nme_lst = log.GetValuesFromTbl("harvestptbl.7_subagentname");
            glbObj.harvest_pan_lst          = log.GetValuesFromTbl("harvestptbl.8_pan");
            glbObj.harvest_adhar_lst        = log.GetValuesFromTbl("harvestptbl.9_adhar");
            glbObj.harvest_adress_lst           = log.GetValuesFromTbl("harvestptbl.9a_address");
            glbObj.harvest_phoneno_lst          = log.GetValuesFromTbl("harvestptbl.9b_phoneno");
            glbObj.country_lst                  = log.GetValuesFromTbl("harvestptbl.9c_countryid");
            glbObj.state_lst                    = log.GetValuesFromTbl("harvestptbl.9d_stateid");
            glbObj.distrit_lst                  = log.GetValuesFromTbl("harvestptbl.9e_districtid");
            glbObj.taluk_lst                    = log.GetValuesFromTbl("harvestptbl.9f_talukid");
            glbObj.village_lst                  = log.GetValuesFromTbl("harvestptbl.9g_cityid");
            glbObj.harvest_total_payable_lst    = log.GetValuesFromTbl("harvestptbl.9h_pricepertonnage");
            glbObj.harvest_status_lst           = log.GetValuesFromTbl("harvestptbl.9i_status");
            glbObj.harvest_voterid_lst          = log.GetValuesFromTbl("harvestptbl.9j_voterid");
            glbObj.harvest_userid_lst           = log.GetValuesFromTbl("harvestptbl.9h_usrid");
            dblib.PostDBExec(log.rcv_buff);
            status = true;
        }
        else
        {
            return false;
        }

        return status;
    }

    /**
     * One request. The six trans_* lists are replaced as a whole on success and left unchanged on
     * failure.
     */
    public boolean load_tranporter() throws IOException
    {
        boolean status = false;
        tlvObj.setTlv(45);////Transporter request////
        if (log.check_startup_credentials(glbObj.req_type) == false)
        {
            return false;
        }
        if (dblib.get_from_db(glbObj.tlvStr) == false)
        {
            do_all_network();
        }
        if (log.error_code == 0)
        {
            glbObj.trans_id_lst = log.GetValuesFromTbl("ttransportertbl.1_transid");
            glbObj.trans_name_lst = log.GetValuesFromTbl("ttransportertbl.2_transname");
            glbObj.trans_agntid_lst = log.GetValuesFromTbl("ttransportertbl.3_agentid");
            glbObj.trans_agntnme_lst = log.GetValuesFromTbl("ttransportertbl.4_agentname");
            glbObj.trans_subagntid_lst = log.GetValuesFromTbl("ttransportertbl.5_subagentid");
            glbObj.trans_subagntname_lst = log.GetValuesFromTbl("ttransportertbl.6_subagentname");
            dblib.PostDBExec(log.rcv_buff);
            status = true;
        }
        else
        {
            return false;
        }

        return status;
    }


    /**
     * Same two-pass pattern as the location loads. The id pass always goes to the network, and its
     * result is not cached. The detail pass needs permit_id_lst from an earlier id pass.
     */
    public boolean load_partial_permit() throws IOException
    {
        boolean status = false;

        if (glbObj.ids_only == true)
        {
            tlvObj.setTlv(46);////Partial permit request////

            if (log.check_startup_credentials(glbObj.req_type) == false)
            {
                return false;
            }

            do_all_network();
            if (log.error_code == 0)
            {
                glbObj.permit_id_lst = log.GetValuesFromTbl("permittbl.1_permtid");
                status = true;
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {

            // The permit_* detail lists are never cleared here, so each detail pass appends to
            // what is already there. Clear them before reloading.
            for (int i = 0; i < glbObj.permit_id_lst.size(); i++)
            {
                glbObj.permit_id_curr = glbObj.permit_id_lst.get(i).toString();
                tlvObj.setTlv(46);////Partial permit request////
                if (log.check_startup_credentials(glbObj.req_type) == false)
                {
                    return false;
                }
                if (dblib.get_from_db(glbObj.tlvStr) == false)
                {
                    do_all_network();
                }
                if (log.error_code != 0)
                {
                    status = false;
                }
                else
                {
                    glbObj.permit_farmerid_lst.add(log.GetValuesFromTbl("permittbl.1_farmerid").get(0).toString());
                    glbObj.permit_cropid_lst.add(log.GetValuesFromTbl("permittbl.2_cropid").get(0).toString());
                    glbObj.permit_landid_lst.add(log.GetValuesFromTbl("permittbl.3_landid").get(0).toString());
                    glbObj.permit_status_lst.add(log.GetValuesFromTbl("permittbl.4_status").get(0).toString());
                    glbObj.permit_tonnagelimit_lst.add(log.GetValuesFromTbl("permittbl.5_tonnagelimit").get(0).toString());
                    glbObj.permit_sid_lst.add(log.GetValuesFromTbl("permittbl.7_sid").get(0).toString());
                    glbObj.permit_partpermit_lst.add(log.GetValuesFromTbl("permittbl.8_partpermit").get(0).toString());
                    glbObj.permit_countryid_lst.add(log.GetValuesFromTbl("permittbl.9_countryid").get(0).toString());
                    glbObj.permit_stateid_lst.add(log.GetValuesFromTbl("permittbl.9a_stateid").get(0).toString());
                    glbObj.permit_districtid_lst.add(log.GetValuesFromTbl("permittbl.9b_districtid").get(0).toString());
                    glbObj.permit_talukaid_lst.add(log.GetValuesFromTbl("permittbl.9c_talukaid").get(0).toString());
                    glbObj.permit_cityid_lst.add(log.GetValuesFromTbl("permittbl.9d_cityid").get(0).toString());
                    dblib.PostDBExec(log.rcv_buff);
                    status = true;
                }

            }
        }

        return status;
    }

    /**
     * An insert always goes to the network. It has no local database lookup and no PostDBExec, and
     * it only reports success through log.error_code.
     */
    public boolean insert_harvester_details() throws IOException
    {
    	boolean status = false;
    	
    	
    	 // The separator must be switched after setTlv(47) and before the request is sent, and
    	 // both dblib.pme and log are switched together. The backslashes make "^" and "." literal
    	 // characters in a regular expression.
    	 tlvObj.setTlv(47); ////Harvester insert////
         // Replace the table seperator with transaction seperator.
         dblib.pme.delim = "\\^";
         log.delim = "\\^";  // replace . with ^

         if (log.check_startup_credentials(glbObj.req_type) == false)
         {
             return false;
         }

         do_all_network();
         if (log.error_code == 0)
         {
         	status=	true;
         }
         
         // Restore the table seperator.
         dblib.pme.delim = "\\.";
         log.delim = "\\.";
		return status;
    }

    /**
     * Same shape as insert_harvester_details, with request 48. The separator is switched for the
     * request and put back afterwards.
     */
    public boolean insert_transporter_details() throws IOException
    {
    	 boolean status = false;
         tlvObj.setTlv(48); ////Transporter insert////
         // Replace the table seperator with transaction seperator.
         dblib.pme.delim = "\\^";
         log.delim = "\\^";  // replace . with ^

         if (log.check_startup_credentials(glbObj.req_type) == false)
         {
             return false;
         }

         do_all_network();
         if (log.error_code == 0)
         {
         	status=	true;
         }

         // Restore the table seperator.
         dblib.pme.delim = "\\.";
         log.delim = "\\.";
		return status;
    }

    /**
     * Reply columns here are numbered differently from load_inactive_harvester, for example
     * 3_agentnme here and 5_agentnme there. Results go to the separate hrvster_/hrvstr_ lists, so
     * the inactive harvester lists are not touched.
     */
    public boolean search_harvester() throws IOException
    {
        boolean status = false;
        tlvObj.setTlv(49); ////Harvester search////
        if (log.check_startup_credentials(glbObj.req_type) == false)
        {
            return false;
        }

        if (dblib.get_from_db(glbObj.tlvStr) == false)
        {
            do_all_network();
        }
        if (log.error_code == 0)
        {
            glbObj.hrvster_hid_lst = log.GetValuesFromTbl("harvestptbl.1_hid");
            glbObj.hrvstr_hname_lst = log.GetValuesFromTbl("harvestptbl.2_hname");
            glbObj.hrvstr_agentnam_lst = log.GetValuesFromTbl("harvestptbl.3_agentnme");
            glbObj.hrvstr_address_lst = log.GetValuesFromTbl("harvestptbl.4_address");
            glbObj.hrvstr_phno_lst = log.GetValuesFromTbl("harvestptbl.5_phoneno");
            glbObj.hrvstr_prcetnage_lst = log.GetValuesFromTbl("harvestptbl.6_pricepertonnage");
            glbObj.hrvstr_agentid_lst = log.GetValuesFromTbl("harvestptbl.6a_agentid");
            glbObj.hrvstr_subagentid_lst = log.GetValuesFromTbl("harvestptbl.6b_subagentid");
            glbObj.hrvstr_subagentname_lst = log.GetValuesFromTbl("harvestptbl.6c_subagentname");
            dblib.PostDBExec(log.rcv_buff);
            status = true;
        }
        else
        {
            return false;
        }

        return status;
    }
}
