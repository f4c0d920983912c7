package jalranix;

import android.content.ContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Each request method follows one pattern: setTlv picks the request, the answer is read back by
 * "table.N_column" keys, and results land in glbObj fields, with the boolean only reporting
 * success. Calls share glbObj, tlvObj and log, so two requests must not run at the same time.
 */
public class SugarFactoryLib extends ContextWrapper{
       
    public SugarFactoryGlb glbObj = new SugarFactoryGlb();        
    /**
     * Built over glbObj, so setTlv builds each request from whatever glbObj holds at that moment.
     */
    public SugarFactoryTlv tlvObj = new SugarFactoryTlv(glbObj);    
    public TrueGuideLibrary log = new TrueGuideLibrary(configFileName);
    /**
     * Starts null and is used without a check, so it must be assigned before any method that calls
     * get_from_db or PostDBExec.
     */
    public RentaNor dblib = null;
    
    public boolean search_transporter() throws IOException{
      boolean res;
         tlvObj.setTlv(50);     
        res = log.check_startup_credentials(glbObj.req_type);
        if(!res) return false;        
        // A local lookup is tried first, and the network is used only when it yields nothing.
        res = dblib.get_from_db(glbObj.tlvStr);
        if(!res)
            res = do_all_network();
        // Success is judged by log.error_code, not by the value the lookup or network call
        // returned.
        if(log.error_code == 0){            
            // The per-column lists are read from the same reply, so index i in each refers to the
            // same transporter row.
            glbObj.trans_id_lst = log.GetValuesFromTbl("ttransportertbl.1_transid");
            glbObj.trans_name_lst = log.GetValuesFromTbl("ttransportertbl.2_transname");
            glbObj.trans_agentid_lst = log.GetValuesFromTbl("ttransportertbl.3_agentid");
            glbObj.trans_agent_name = log.GetValuesFromTbl("ttransportertbl.4_agentname");
            glbObj.trans_subagentid_lst = log.GetValuesFromTbl("ttransportertbl.5_subagentid");
            glbObj.trns_subagentname_lst = log.GetValuesFromTbl("ttransportertbl.6_subagentname");
            glbObj.trns_address_lst = log.GetValuesFromTbl("ttransportertbl.6a_address");
            glbObj.trns_phoneno_lst = log.GetValuesFromTbl("ttransportertbl.6b_phoneno");
            System.out.println("addresss============="+ glbObj.trns_address_lst);
            
            // Runs only after a reply with no error.
            dblib.PostDBExec(log.rcv_buff);
            return true;                        
        }
        
        return false;
    }            
    
      public boolean get_Vehicleid() throws IOException{
      boolean res;
         tlvObj.setTlv(51);     
        res = log.check_startup_credentials(glbObj.req_type);
        if(!res) return false;        
        // This request never consults the local store and never calls PostDBExec.
        res = do_all_network();
        if(log.error_code == 0){            
            glbObj.vehicleid_lst = log.GetValuesFromTbl("transvehicletbl.1_vehicleid");
            glbObj.vehicletype_lst = log.GetValuesFromTbl("transvehicletbl.2_vehicletype");
            glbObj.vehicleno_lst = log.GetValuesFromTbl("transvehicletbl.3_vehicleno");
            glbObj.rcbookno_lst = log.GetValuesFromTbl("transvehicletbl.4_rcbookno");
            glbObj.mileage_lst = log.GetValuesFromTbl("transvehicletbl.5_mileage");
            System.out.println("addresss============="+ glbObj.trns_address_lst);
            return true;                        
        }
        
        return false;
    }     
      
    /**
     * Returns 1 if any of TPA, SCTPA or HPPT is absent from seasonPriceMap, else 0. Each absent
     * key is recorded in missingvalue with a description and a status (TPA 2, SCTPA 3, HPPT 1).
     * Entries are only added here and never removed.
     */
    public int checkEnvVaraible(){
     int status =0;
     System.out.println("this.glbObj.seasonPriceMap tpa====="+this.glbObj.seasonPriceMap);
     seasonpriceObj tpa = this.glbObj.seasonPriceMap.get("TPA");
     System.out.println("this.glbObj.seasonPriceMap="+this.glbObj.seasonPriceMap);
     if(tpa == null){
        seasonpriceObj obj1 = new seasonpriceObj();
        obj1.desc = "Tonnage Per Acr Value";
        obj1.status = 2;
        this.glbObj.missingvalue.put("TPA",obj1);
        status = 1;
     }
     System.out.println("this.glbObj.seasonPriceMap sctpa========"+this.glbObj.seasonPriceMap);
     seasonpriceObj sctpa = this.glbObj.seasonPriceMap.get("SCTPA");
      System.out.println("this.glbObj.seasonPriceMap========"+this.glbObj.seasonPriceMap);
     if(sctpa == null){
        seasonpriceObj obj1 = new seasonpriceObj();
        obj1.desc = "Cane price per Tonnage";
        obj1.status = 3;
        this.glbObj.missingvalue.put("SCTPA",obj1);
        status = 1;
     }
     System.out.println("this.glbObj.seasonPriceMap hpptt========"+this.glbObj.seasonPriceMap);
     seasonpriceObj hppt = this.glbObj.seasonPriceMap.get("HPPT");
       System.out.println("this.glbObj.seasonPriceMap========"+this.glbObj.seasonPriceMap);
     if(hppt == null){
        seasonpriceObj obj1 = new seasonpriceObj();
        obj1.desc = "Harvester price per Tonnage";
        obj1.status = 1;
        this.glbObj.missingvalue.put("HPPT",obj1);
        status = 1;
     }
     return status;
    }
    
   /**
    * Each load has its own try, so an IOException in the first still lets the second run. Both
    * write into seasonPriceMap, so an item name returned by both ends up with the second load's
    * price and status. Parse errors are not IOExceptions and pass straight out of this method.
    */
   public void LoadSeasonMaps(){
        
     try {
         get_seasonwise_price();
     } catch (IOException ex) {
         Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE, null, ex);
     }
     try {
         get_seasonwise_transharvst_price();
     } catch (IOException ex) {
         Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE, null, ex);
     }
    
   } 
    
      public boolean get_seasonwise_price() throws IOException{
         boolean res;
         tlvObj.setTlv(52);
         res = log.check_startup_credentials(glbObj.req_type);
         if(!res) return false;
         res = dblib.get_from_db(glbObj.tlvStr);
         if(!res)
           res = do_all_network();
            if(log.error_code == 0){
               glbObj.item_name_lst = log.GetValuesFromTbl("tseasonitemtbl.1_itemname");      
               glbObj.priceper_unit_lst = log.GetValuesFromTbl("tseasonitemtbl.2_priceperunit");
               glbObj.priceper_status_lst = log.GetValuesFromTbl("tseasonitemtbl.3_status");
               // Assumes the name, price and status lists have the same length, because rec
               // indexes all three.
               for(int rec = 0; rec < glbObj.item_name_lst.size() ;rec++){
                   seasonpriceObj obj = new seasonpriceObj();
                   // Throws NumberFormatException if a price or status value is not numeric.
                   obj.price = Double.parseDouble(glbObj.priceper_unit_lst.get(rec).toString());
                   obj.status = Integer.parseInt(glbObj.priceper_status_lst.get(rec).toString());
                   System.out.println("this.glbObj.seasonPriceMap============="+glbObj.seasonPriceMap);
                   // put replaces any earlier entry with the same item name, so a repeated name
                   // keeps its last row.
                   this.glbObj.seasonPriceMap.put(glbObj.item_name_lst.get(rec).toString(), obj);
               }
               dblib.PostDBExec(log.rcv_buff);
               return true;                        
         }
         return false; 
      }
      
      
    public boolean get_seasonwise_transharvst_price() throws IOException{
         boolean res;
         tlvObj.setTlv(53);
         res = log.check_startup_credentials(glbObj.req_type);
         if(!res) return false;
         res = dblib.get_from_db(glbObj.tlvStr);   
         if(!res)
            res = do_all_network();
         if(log.error_code == 0){
               glbObj.thname_lst = log.GetValuesFromTbl("ttransharvtbl.1_name");
               glbObj.transharv_price_lst = log.GetValuesFromTbl("ttransharvtbl.2_price");  
               // Overwrites the status list filled by get_seasonwise_price, because both loads use
               // the same glbObj field.
               glbObj.priceper_status_lst = log.GetValuesFromTbl("ttransharvtbl.3_status");
               for(int rec = 0; rec < glbObj.thname_lst.size() ;rec++){
                   seasonpriceObj obj = new seasonpriceObj();
                   obj.price = Double.parseDouble(glbObj.transharv_price_lst.get(rec).toString());
                   obj.status = Integer.parseInt(glbObj.priceper_status_lst.get(rec).toString());
                   System.out.println(" this.glbObj.seasonPriceMap=============="+glbObj.seasonPriceMap);
                   this.glbObj.seasonPriceMap.put(glbObj.thname_lst.get(rec).toString(), obj);
                   System.out.println(" this.glbObj.seasonPriceMap=============="+glbObj.seasonPriceMap);
               }
               dblib.PostDBExec(log.rcv_buff);
               return true;                        
         }
         return false; 
      }
      
      public boolean update_partpermit() throws IOException{     
         tlvObj.setTlv(54);
         // Set before get_from_db. The result of get_from_db is ignored, and the request always
         // goes over the network.
         dblib.skip_db_exec = true;
         dblib.get_from_db(glbObj.tlvStr);   
         do_all_network();
         if(log.error_code != 0) return false;
         // Reached only when the server reports no error.
         dblib.PostDBExec("");
         return true;
         
      }
      
      public boolean update_harvester_partpermit() throws IOException{     
         tlvObj.setTlv(55);
         dblib.skip_db_exec = true;
         dblib.get_from_db(glbObj.tlvStr);   
         do_all_network();
         if(log.error_code != 0) return false;
         dblib.PostDBExec("");
         return true;
         
      }
      
      public boolean update_full_partpermit() throws IOException{     
         tlvObj.setTlv(56);
         dblib.skip_db_exec = true;
         dblib.get_from_db(glbObj.tlvStr);   
         do_all_network();
         if(log.error_code != 0) return false;
         dblib.PostDBExec("");
         return true;
      }
       /**
        * No credential check and no local lookup. The count query always goes over the network.
        */
       public boolean get_count_transporter_ttransportertbl() throws IOException{
         tlvObj.setTlv(57);
         System.out.println("set tlv===="+glbObj.tlvStr);          
         do_all_network();
         if(log.error_code == 0){
             // get(0) assumes the reply has at least one row, and it throws otherwise.
             glbObj.count = log.GetValuesFromTbl("ttranstasktbl.1_count(*)").get(0).toString();
             return true;
         }
         return false;
      }  
             
       public boolean get_count_harvestr_harvesttasktbl() throws IOException{
         tlvObj.setTlv(58);
         System.out.println("set tlv===="+glbObj.tlvStr);          
         do_all_network();
         if(log.error_code == 0){
             glbObj.count = log.GetValuesFromTbl("harvesttasktbl.1_count(*)").get(0).toString();
             return true;
         }
         return false;
      }    
         
    /**
     * glbObj.check must be non-null and selects which single count is read. A value other than
     * village, bank or branch still returns true and leaves every count unchanged.
     */
    public boolean get_counts_villagecode_bank_and_branch_code() throws IOException{
         System.out.println("In plugin");
         tlvObj.setTlv(59);        
         do_all_network();
         if(log.error_code == 0){
            if(glbObj.check.equals("village")){
                glbObj.village_count = log.GetValuesFromTbl("pcitytbl.1_count(*)").get(0).toString(); 
            }
            if(glbObj.check.equals("bank")){
                glbObj.bank_count = log.GetValuesFromTbl("tbanktbl.1_count(*)").get(0).toString(); 
            }
            if(glbObj.check.equals("branch")){
               glbObj.branch_count = log.GetValuesFromTbl("pbranchtbl.1_count(*)").get(0).toString();
            } 
            return true;
         }
         return false;
       }
    
   /**
    * Works in two passes. With ids_only set, it fetches only the city ids. With ids_only clear, it
    * fetches details for each id in Cityid_lst, which must already be filled by an earlier ids
    * pass.
    */
   public boolean get_city_details() throws IOException{
       boolean res;
       boolean result = true;
        if (glbObj.ids_only) {
            tlvObj.setTlv(60);

            do_all_network();
            if (log.error_code == 0) {
                glbObj.Cityid_lst = log.GetValuesFromTbl("pcitytbl.1_cityid");  
            }
            else{
                result = false;
            }
        }
        else result = false;
        
        // The detail lists are recreated on every detail pass, so results from an earlier run are
        // discarded.
        if (!glbObj.ids_only) {
            glbObj.City_name_lst     = new ArrayList();
            glbObj.Citycode_lst      = new ArrayList();
            glbObj.City_taluk_id_lst = new ArrayList();
            glbObj.City_taluk_name_lst = new ArrayList();
            glbObj.City_taluk_code_lst = new ArrayList();
            glbObj.City_div_code_lst   = new ArrayList();
            glbObj.City_subdiv_code_lst= new ArrayList();
            glbObj.City_dist_id_lst    = new ArrayList();
            glbObj.City_dist_name_lst  = new ArrayList();
            glbObj.City_state_id_lst   = new ArrayList();
            glbObj.City_country_id_lst = new ArrayList();
            glbObj.City_pincode_lst    = new ArrayList();
            glbObj.City_division_lst   = new ArrayList();
            glbObj.City_subdivision_lst= new ArrayList();
            glbObj.City_dist_code_lst  = new ArrayList();
            glbObj.City_Sdistance_lst  = new ArrayList();
            glbObj.City_Tdistance_lst  = new ArrayList();
            
            for(int cnt = 0; cnt<glbObj.Cityid_lst.size(); cnt++){                                
                // Must be set before setTlv(60) so the request is built for this city id.
                glbObj.cityid_cur = glbObj.Cityid_lst.get(cnt).toString();
                tlvObj.setTlv(60);

                res = log.check_startup_credentials(glbObj.req_type);
                if (!res) {
                    return false;
                }

                res = dblib.get_from_db(glbObj.tlvStr);
                if (!res) {
                    res = do_all_network();
                }
                // A failed id adds nothing to the lists, so they can end up shorter than
                // Cityid_lst and stop lining up with it by index.
                if (log.error_code == 0) {
                    // Every get(0) assumes exactly one row per city id.
                    glbObj.City_name_lst.add(log.GetValuesFromTbl("pcitytbl.2_cityname").get(0).toString());
                    glbObj.Citycode_lst.add(log.GetValuesFromTbl("pcitytbl.8_code").get(0).toString());
                    glbObj.City_taluk_id_lst.add(log.GetValuesFromTbl("pcitytbl.3_talukid").get(0).toString());
                    glbObj.City_taluk_name_lst.add(log.GetValuesFromTbl("pcitytbl.9g_taluk").get(0).toString());
                    glbObj.City_taluk_code_lst.add(log.GetValuesFromTbl("pcitytbl.9d_talukcode").get(0).toString());
                    glbObj.City_div_code_lst.add(log.GetValuesFromTbl("pcitytbl.9_divcode").get(0).toString());
                    glbObj.City_subdiv_code_lst.add(log.GetValuesFromTbl("pcitytbl.9a_subdivcode").get(0).toString());
                    glbObj.City_dist_id_lst.add(log.GetValuesFromTbl("pcitytbl.4_distid").get(0).toString());
                    glbObj.City_dist_name_lst.add(log.GetValuesFromTbl("pcitytbl.9f_dist").get(0).toString());
                    glbObj.City_state_id_lst.add(log.GetValuesFromTbl("pcitytbl.5_stateid").get(0).toString());
                    glbObj.City_country_id_lst.add(log.GetValuesFromTbl("pcitytbl.6_countryid").get(0).toString());
                    glbObj.City_pincode_lst.add(log.GetValuesFromTbl("pcitytbl.7_pincode").get(0).toString());
                    glbObj.City_division_lst.add(log.GetValuesFromTbl("pcitytbl.9b_division").get(0).toString());
                    glbObj.City_subdivision_lst.add(log.GetValuesFromTbl("pcitytbl.9c_subdivision").get(0).toString());
                    glbObj.City_dist_code_lst.add(log.GetValuesFromTbl("pcitytbl.9e_distcode").get(0).toString());
                    glbObj.City_Sdistance_lst.add(log.GetValuesFromTbl("pcitytbl.9i_sdist").get(0).toString());
                    glbObj.City_Tdistance_lst.add(log.GetValuesFromTbl("pcitytbl.9j_tdist").get(0).toString());

                    dblib.PostDBExec(log.rcv_buff);  
                } else {
                    result = false;
                }
            }
        }
        return result;
    }   
   
     public boolean get_bank_name() throws IOException{
       boolean res;
       boolean result = false;
        if (glbObj.ids_only) {
            tlvObj.setTlv(61);

            do_all_network();
            if (log.error_code == 0) {
                glbObj.bank_id_lst = log.GetValuesFromTbl("tbanktbl.1_bankid");  
            }
        }
        if (!glbObj.ids_only) {
            glbObj.bank_name_lst     = new ArrayList();
            glbObj.bank_code_lst     = new ArrayList();
            
            // bank_id_lst must come from an earlier ids_only pass.
            for(int cnt = 0; cnt<glbObj.bank_id_lst.size(); cnt++){                                
                // Set before setTlv(61) so the request targets this bank id.
                glbObj.bankid_cur = glbObj.bank_id_lst.get(cnt).toString();
                tlvObj.setTlv(61);

                res = log.check_startup_credentials(glbObj.req_type);
                if (!res) {
                    return false;
                }

                res = dblib.get_from_db(glbObj.tlvStr);
                if (!res) {
                    res = do_all_network();
                }
                if (log.error_code == 0) {
                    glbObj.bank_name_lst.add(log.GetValuesFromTbl("tbanktbl.2_bankname").get(0).toString());
                    glbObj.bank_code_lst.add(log.GetValuesFromTbl("tbanktbl.3_code").get(0).toString());

                    dblib.PostDBExec(log.rcv_buff);  
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }  
     
     
    public boolean get_branch_name() throws IOException{
       boolean res;                           
        if (glbObj.ids_only) {
            tlvObj.setTlv(62);

            do_all_network();
            if (log.error_code == 0) {
                glbObj.all_brnch_id_lst = log.GetValuesFromTbl("pbranchtbl.1_brnchid");  
            }
        }
        if (!glbObj.ids_only) {
            glbObj.all_brnch_name_lst   = new ArrayList();
            glbObj.all_ifsc_code_lst     = new ArrayList();
            glbObj.all_brnch_branchcode_lst       = new ArrayList();
            
            // all_brnch_id_lst must come from an earlier ids_only pass.
            for(int cnt = 0; cnt<glbObj.all_brnch_id_lst.size(); cnt++){                                
                // Set before setTlv(62) so the request targets this branch id.
                glbObj.branchid_cur = glbObj.all_brnch_id_lst.get(cnt).toString();
                tlvObj.setTlv(62);

                res = log.check_startup_credentials(glbObj.req_type);
                if (!res) {
                    return false;
                }

                res = dblib.get_from_db(glbObj.tlvStr);
                if (!res) {
                    res = do_all_network();
                }
                // A failed id adds nothing, so the three lists can be shorter than
                // all_brnch_id_lst.
                if (log.error_code == 0) {
                    glbObj.all_brnch_name_lst.add(log.GetValuesFromTbl("pbranchtbl.2_branchname").get(0).toString());
                    glbObj.all_ifsc_code_lst.add(log.GetValuesFromTbl("pbranchtbl.9a_ifsccode").get(0).toString());
                    glbObj.all_brnch_branchcode_lst.add(log.GetValuesFromTbl("pbranchtbl.9c_branchcode").get(0).toString());

                    dblib.PostDBExec(log.rcv_buff);  
                }
            }
        }
        else
        {
            return false;
        }
        return true;
    }  
    public boolean create_users_tusertbl() throws IOException{
        tlvObj.setTlv(63);
        boolean res = log.check_startup_credentials(glbObj.req_type);
        if (!res) return false;

        res = do_all_network();
        if (log.error_code == 0) {
            return true;
        }
        return false;       
    }   
    
       public boolean get_userid_temployetbl() throws IOException{
        tlvObj.setTlv(64);
        boolean res = log.check_startup_credentials(this.glbObj.req_type);
        if (!res) return false;

        res = do_all_network();
        if (log.error_code == 0) {
            this.glbObj.user_id_lst = log.GetValuesFromTbl("tusertbl.1_usrid");  
            // Only the first returned row is used, and get(0) throws when no user row comes back.
            this.glbObj.link_usrid = this.glbObj.user_id_lst.get(0).toString();
            // Reads the same usrid column as user_id_lst, so link_usrid and vendor_userid_cur hold
            // the same value.
            this.glbObj.vendor_user_id_lst = log.GetValuesFromTbl("tusertbl.1_usrid");
            this.glbObj.vendor_userid_cur = this.glbObj.vendor_user_id_lst.get(0).toString();
            this.glbObj.vendor_userame_lst = log.GetValuesFromTbl("tusertbl.2_usrname");
            this.glbObj.vendor_username_cur = this.glbObj.vendor_userame_lst.get(0).toString();
            System.out.println(" this.glbObj.vendor_userid_cur====="+this.glbObj.vendor_userid_cur);
            System.out.println(" this.glbObj.vendor_username_cur====="+this.glbObj.vendor_username_cur);
            return true;
        }
        return false;       
    }   
    

    public boolean insrt_farmers_details() throws IOException{
        // Called before setTlv(65) so the request is built after the date and time are refreshed.
        set_system_date_and_time();
        tlvObj.setTlv(65);
        boolean res;
        res = log.check_startup_credentials(glbObj.req_type);
        if (!res) return false;

        this.dblib.skip_db_exec = true;
        this.dblib.get_from_db(glbObj.tlvStr);
        res = do_all_network();

        if (log.error_code == 0) {
              // Receives the farmer-id column key instead of the receive buffer.
              dblib.PostDBExec("sffarmerstbl.1_farmerid");
            return true;
        }
        return false;

    }         

    public boolean insert_bnkdtls() throws IOException{
        // Called before setTlv(66) so the request is built after the date and time are refreshed.
        set_system_date_and_time();
        tlvObj.setTlv(66);
        boolean res;
        res = log.check_startup_credentials(glbObj.req_type);
        if (!res) return false;

        this.dblib.skip_db_exec = true;
        this.dblib.get_from_db(glbObj.tlvStr);
        res = do_all_network();

        if (log.error_code == 0) {
              // Receives the bank-detail-id column key instead of the receive buffer.
              dblib.PostDBExec("tbankdtlstbl.1_bnkdtlid");
            return true;
        }
        return false;

    }
}
