package jalranix;
import android.content.ContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import trueguidelibrary.TrueGuideLibrary;

public class SugarFactoryLib extends ContextWrapper{
    public  SugarFactoryGlb  glbObj=new SugarFactoryGlb();
    public  SugarFactoryTlv tlvObj=new SugarFactoryTlv(glbObj);
    public TrueGuideLibrary log=new TrueGuideLibrary(configFileName);
    Map<String, List> ListMap = null;

    private void get_generic_data_ex(boolean load_all,String genReqName) {
        String tlvStr="";
        boolean optm=isOptimised();
        System.out.println("XXX optimised==>"+optm);
        if(!optm) {
            int intresp=709;
            glbObj.req_type=intresp;
            if(genReqName.isEmpty()) {
                tlvStr = SugarFactoryGlb.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;
                System.out.println("Generic tlvStr=" + tlvStr);
            }
            if(genReqName.equalsIgnoreCase("HSGA")){
                tlvStr="select hid,usrid,sid,hname,hdate,agentid,agentnme,pan,adhar,address,phoneno,stateid,countryid,districtid,talukid,cityid,voterid,pricepertonnage,status,citycode,divcode," +
                        "subdivcode,distcode,division,subdivision,city,taluk,distname,talukacode,sdist,tdist,hrvagntcode order by hrvagntcode limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("HSGSA")){
                tlvStr="select hid,usrid,sid,hname,hdate,agentid,agentnme,pan,adhar,address,phoneno,stateid,countryid,districtid,talukid,cityid,voterid,pricepertonnage," +
                        "status,citycode,divcode,subdivcode,distcode,division,subdivision,city,taluk,distname,talukacode,sdist,tdist,harvestcode from trueguide.harvestptbl order by harvestcode limit  "  +
                        glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("TPTA")){
                tlvStr="select brnchid,branchname,bankid,bankname,cntryid,stateid,distrctid,taulkaid,cityid,ifsccode,bankcode,branchcode,citycode,talukcode,division,divcode,distcode,subdivision,subdivcode,taluk,distname,city " +
                        "from trueguide.pbranchtbl where bankcode='"+glbObj.bank_code_cur+"' order by branchname limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("TPTSA")){
                tlvStr="select transid,transname,transdate,phoneno,address,panno,voterid,adharno,transcode,agentid from trueguide.ttransportertbl order by transcode limit  " +
                        glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("TRIP-DETAILS")){
                tlvStr="select tripid,tptcode,vehicleno,fqty,wbtarissuedate,fuelverified from trueguide.ttriptbl where "+glbObj.filter_str +
                        " and grossweight>0 and tareweight>0 order by tptcode limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("DIVSIONS")){
                tlvStr="select divid,division,code,crp,ht,bcane from trueguide.tdivisiontbl order by code limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("SUBDIVSIONS")){
                tlvStr="select subdivid,subdivision,code,divid,trips from trueguide.tsubdivisiontbl where divid='"+glbObj.divisionid_cur+"' order by code limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("CITIES")){
                tlvStr="select cityid,cityname,code,talukid,taluk,talukcode,divcode,subdivcode,distid,dist,stateid,countryid,pincode,division,subdivision,distcode,sdist,tdist from trueguide.pcitytbl " +
                        "stateid='"+glbObj.state_id+"' and distid='"+glbObj.dist_id_cur+"' and talukid='"+glbObj.taluk_id_cur+"' order by branchname limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("STATES")){
                tlvStr="select stateid,statename,code from trueguide.pstatetbl where countryid='1' order by statename limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("DIST") ){
                tlvStr="select distid,distname,code,stateid from trueguide.pdisttbl where stateid='"+glbObj.state_id+"' order by distname limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("TALUK") ){
                tlvStr="select talukid,talukname,code from trueguide.ptaluktbl where stateid='"+glbObj.state_id+"' and distid='"+glbObj.dist_id_cur+"' order by talukname limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("HOURLY CRUSHING") || genReqName.equalsIgnoreCase("YARD BALANCE")
                    || genReqName.equalsIgnoreCase("SHIFT WISE")){
                tlvStr= glbObj.tlvStr+ "  limit  " + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("TRIPS")){
                tlvStr= glbObj.tlvStr+ "  limit  " + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("GM_ITEMS")){
                tlvStr= "select itemid,itemname from trueguide.titemtbl"+ " order by itemname limit  " + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("VENDOR")){
                tlvStr= "select vendid,vendorname from trueguide.tventbl"+ " order by vendorname limit  " + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("TPTSPL") || genReqName.equalsIgnoreCase("HGLSPL")){
                tlvStr= glbObj.tlvStr+ "  limit  " + glbObj.to_row + " offset " + glbObj.from_row;
            }
            System.out.println(">>>>tlvStr="+tlvStr);
            tlvObj.glbObj.tlvStr=tlvStr;
            tlvObj.glbObj.req_type=glbObj.req_type;
            log.delim="\\^";
            try {
                do_all_network();
                System.out.println("rcv="+log.rcv_buff);
            } catch (IOException e) {
            }
            if(log.error_code!=0)
                return;
            if(log.error_code!=0) {
                glbObj.screen="";
                glbObj.uid="";
                log.delim="\\.";
                return;
            }
            List<String> harv_Id=log.GetValuesFromTbl("X^1_1");
            List<String> har_usr_id=log.GetValuesFromTbl("X^2_2");
            List<String> har_sid=log.GetValuesFromTbl("X^3_3");
            List<String> har_name=log.GetValuesFromTbl("X^4_4");
            List<String> har_date=log.GetValuesFromTbl("X^5_5");
            List<String> har_adntID=log.GetValuesFromTbl("X^6_6");
            List<String> har_adgnt_name=log.GetValuesFromTbl("X^7_7");
            List<String> har_PAN=log.GetValuesFromTbl("X^8_8");
            List<String> har_adhar=log.GetValuesFromTbl("X^9_9");
            List<String> har_add=log.GetValuesFromTbl("X^10_10");
            List<String> har_phneno=log.GetValuesFromTbl("X^11_11");
            List<String> har_stid=log.GetValuesFromTbl("X^12_12") ;
            List<String> har_cid=log.GetValuesFromTbl("X^13_13") ;
            List<String> har_distid=log.GetValuesFromTbl("X^14_14");
            List<String> har_tuid=log.GetValuesFromTbl("X^15_15") ;
            List<String> har_cityid=log.GetValuesFromTbl("X^16_16") ;
            List<String> har_voterid=log.GetValuesFromTbl("X^17_17") ;
            List<String> har_price=log.GetValuesFromTbl("X^18_18") ;
            List<String> har_sts=log.GetValuesFromTbl("X^19_19") ;
            List<String> har_citycode=log.GetValuesFromTbl("X^20_20") ;
            List<String> har_divcode=log.GetValuesFromTbl("X^21_21") ;
            List<String> har_subdivcode=log.GetValuesFromTbl("X^22_22") ;
            List<String> har_distcode=log.GetValuesFromTbl("X^23_23") ;
            List<String> har_division=log.GetValuesFromTbl("X^24_24") ;
            List<String> har_subdivision=log.GetValuesFromTbl("X^25_25") ;
            List<String> har_city=log.GetValuesFromTbl("X^26_26") ;
            List<String> har_taluk=log.GetValuesFromTbl("X^27_27") ;
            List<String> dist_name=log.GetValuesFromTbl("X^28_28") ;
            List<String> tframacode=log.GetValuesFromTbl("X^29_29") ;
            List<String> row_sqr=log.GetValuesFromTbl("X^30_30") ;
            List<String> row_dist=log.GetValuesFromTbl("X^31_31") ;
            List<String> row_tramer_cd=log.GetValuesFromTbl("X^32_32") ;

            // The columns above are shared by every request type; the names below are per-request views of them
            List<String> trans_id_=harv_Id;
            List<String> transn_name=har_usr_id;
            List<String> trans_date=har_sid;
            List<String> trans_phno=har_name;
            List<String> trans_add=har_date;
            List<String> trans_PAN=har_adntID;
            List<String> trans_vtr=har_adgnt_name;
            List<String> trans_adhar=har_PAN;
            List<String> trans_code=har_adhar;
            List<String> trans_aid=har_add;

            List<String> trip_id=harv_Id;
            List<String> trip_tpt_cd=har_usr_id;
            List<String> trip_ve_no=har_sid;
            List<String> trip_fuel_qty=har_name;
            List<String> trip_date_out=har_date;
            List<String> trip_verified =har_adntID;

            List<String> divm_id=harv_Id;
            List<String> divm=har_usr_id;
            List<String> divm_cd=har_sid;
            List<String> divm_crp=har_name;
            List<String> divm_ht=har_date;
            List<String> divm_bc=har_adntID;

            List<String> subdiv_id=harv_Id;
            List<String> subdiv=har_usr_id;
            List<String> subdiv_cd=har_sid;
            List<String> subdiv_divid=har_name;
            List<String> subdiv_trips=har_date;

            List<String> city_id=harv_Id;
            List<String> city_nme=har_usr_id;
            List<String> city_cd=har_sid;
            List<String> city_talukid=har_name;
            List<String> city_taluka=har_date;
            List<String> city_talukcode=har_adntID;
            List<String> city_divcode=har_adgnt_name;
            List<String> city_subdivcode=har_PAN;
            List<String> city_distid=har_adhar;
            List<String> city_distname=har_add;
            List<String> city_stateid=har_phneno;
            List<String> city_countryid=har_stid;
            List<String> city_pincode=har_cid;
            List<String> city_division=har_distid;
            List<String> city_subdivision=har_tuid;
            List<String> city_distcode=har_cityid;
            List<String> city_Sdist=har_voterid;
            List<String> city_Tdist=har_price;

            List<String> states_id=harv_Id;
            List<String> state_name=har_usr_id;
            List<String> states_code=har_sid;

            List<String> dist_id=harv_Id;
            List<String> dists_name=har_usr_id;
            List<String> distcode=har_sid;
            List<String> dist_stateid=har_name;


            List<String> taluk_id=harv_Id;
            List<String> taluk_name=har_usr_id;
            List<String> taluk_code=har_sid;

            List<String> accum=har_usr_id;
            List<String> hrls_recieved=har_sid;
            List<String> tonnage_crushed=har_name;

            List<String> trips_tid=harv_Id;
            List<String> trips_gtpss_cd=har_usr_id;
            List<String> trips_tpt_cd=har_sid;
            List<String> trips_hsg_cd=har_name;
            List<String> trips_raith_id=har_date;
            List<String> trips_category=har_adgnt_name;
            List<String> trips_tot_tonage=har_PAN;
            List<String> trips_pmt_no=har_adhar;
            List<String> trips_harv=har_add;
            List<String> trips_trans_name=har_phneno;
            List<String> trips_grsswt=har_stid;
            List<String> trips_tarewt=har_cid;
            List<String> trips_bunk_id=har_distid;
            List<String> trips_bcode=har_tuid;
            List<String> trips_fuelqty=har_cityid;
            List<String> trips_harvid=har_voterid;
            List<String> trips_transid=har_price;

            List<String> item_id=harv_Id;
            List<String> item_nam=har_usr_id;

            List<String> vend_id=harv_Id;
            List<String> vendor_name=har_usr_id;

            List<String> dt_wise=harv_Id;
            List<String> tot_crushed=har_usr_id;


            for(int i=0;!genReqName.isEmpty() && harv_Id!=null  && i<harv_Id.size();i++) {
                if(genReqName.equalsIgnoreCase("HSGA")){}
                else if (genReqName.equalsIgnoreCase("HSGSA")) {
                    glbObj.harvest_id_lst.add(harv_Id.get(i).toString());
                    glbObj.har_usrid_lst.add(har_usr_id.get(i).toString());
                    glbObj.har_nam_lst.add(har_name.get(i).toString());
                    glbObj.har_date_lst.add(har_date.get(i).toString());
                    glbObj.har_agntid_lst.add(har_adntID.get(i).toString());
                    glbObj.har_agntnme_lst.add(har_adgnt_name.get(i).toString());
                    glbObj.har_pan_lst.add(har_PAN.get(i).toString());
                    glbObj.har_adhar_lst.add(har_adhar.get(i).toString());
                    glbObj.har_add_lst.add(har_add.get(i).toString());
                    glbObj.har_phneno_lst.add(har_phneno.get(i).toString());
                    glbObj.har_stateid_lst.add(har_stid.get(i).toString());
                    glbObj.har_cntryid_lst.add(har_cid.get(i).toString());
                    glbObj.har_distid_lst.add(har_distid.get(i).toString());
                    glbObj.har_taulkid_lst.add(har_tuid.get(i).toString());
                    glbObj.har_cityid_lst.add(har_cityid.get(i).toString());
                    glbObj.har_voterid_lst.add(har_voterid.get(i).toString());
                    glbObj.har_price_lst.add(har_price.get(i).toString());
                    glbObj.har_status_lst.add(har_sts.get(i).toString());
                    glbObj.har_citycode_lst.add(har_citycode.get(i).toString());
                    glbObj.har_divcode_lst.add(har_divcode.get(i).toString());
                    glbObj.har_subdivcode_lst.add(har_subdivcode.get(i).toString());
                    glbObj.har_distcode_lst.add(har_distcode.get(i).toString());
                    glbObj.har_div_lst.add(har_division.get(i).toString());
                    glbObj.har_sdiv_lst.add(har_subdivision.get(i).toString());
                    glbObj.har_city_lst.add(har_city.get(i).toString());
                    glbObj.har_taluk_lst.add(har_taluk.get(i).toString());
                    glbObj.har_dist_lst.add(dist_name.get(i).toString());
                    glbObj.har_talukcode_lst.add(tframacode.get(i).toString());
                    glbObj.har_sdist_lst.add(row_sqr.get(i).toString());
                    glbObj.har_tdist_lst.add(row_dist.get(i).toString());
                    glbObj.har_code_lst.add(row_tramer_cd.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("TPTSPL")  || genReqName.equalsIgnoreCase("HGLSPL") || genReqName.equalsIgnoreCase("TPTA")) {  /** Spl case */
                }
                else if (genReqName.equalsIgnoreCase("TPTSA")) {  /** Get all Transporters */
                    glbObj.trans_id_lst.add(trans_id_.get(i).toString());
                    glbObj.tname_lst.add(transn_name.get(i).toString());
                    glbObj.tdate.add(trans_date.get(i).toString());
                    glbObj.tphoneno_lst.add(trans_phno.get(i).toString());
                    glbObj.tadd_lst.add(trans_add.get(i).toString());
                    glbObj.tpanno_lst.add(trans_PAN.get(i).toString());
                    glbObj.tvoterid_lst.add(trans_vtr.get(i).toString());
                    glbObj.tadharno_lst.add(trans_adhar.get(i).toString());
                    glbObj.trans_code_lst.add(trans_code.get(i).toString());
                    glbObj.trans_agent_id_lst.add(trans_aid.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("TRIP-DETAILS")) {
                    glbObj.tripid_lst.add(trip_id.get(i).toString());
                    glbObj.trans_agent_code_lst.add(trip_tpt_cd.get(i).toString());
                    glbObj.vehicle_no_lst.add(trip_ve_no.get(i).toString());
                    glbObj.fuel_qnty_lst.add(trip_fuel_qty.get(i).toString());
                    glbObj.date_out_lst.add(trip_date_out.get(i).toString());
                    glbObj.fuelverified_lst.add(trip_verified.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("DIVSIONS")) {
                    glbObj.division_id_lst.add(divm_id.get(i).toString());
                    glbObj.division_lst.add(divm.get(i).toString());
                    glbObj.division_code_lst.add(divm_cd.get(i).toString());
                    glbObj.crp_lst.add(divm_crp.get(i).toString());
                    glbObj.ht_lst.add(divm_ht.get(i).toString());
                    glbObj.bcane_lst.add(divm_bc.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("SUBDIVSIONS")) {
                    glbObj.subdivision_id_lst.add(subdiv_id.get(i).toString());
                    glbObj.subdivision_lst.add(subdiv.get(i).toString());
                    glbObj.subdivision_code_lst.add(subdiv_cd.get(i).toString());
                    glbObj.subdiv_division_id_lst.add(subdiv_divid.get(i).toString());
                    glbObj.trips_lst.add(subdiv_trips.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("CITIES")) {
                    glbObj.Cityid_lst.add(city_id.get(i).toString());
                    glbObj.City_name_lst.add(city_nme.get(i).toString());
                    glbObj.Citycode_lst.add(city_cd.get(i).toString());
                    glbObj.City_taluk_id_lst.add(city_talukid.get(i).toString());
                    glbObj.City_taluk_name_lst.add(city_taluka.get(i).toString());
                    glbObj.City_taluk_code_lst.add(city_talukcode.get(i).toString());
                    glbObj.City_div_code_lst.add(city_divcode.get(i).toString());
                    glbObj.City_subdiv_code_lst.add(city_subdivcode.get(i).toString());
                    glbObj.City_dist_id_lst.add(city_distid.get(i).toString());
                    glbObj.City_dist_name_lst.add(city_distname.get(i).toString());
                    glbObj.City_state_id_lst.add(city_stateid.get(i).toString());
                    glbObj.City_country_id_lst.add(city_countryid.get(i).toString());
                    glbObj.City_pincode_lst.add(city_pincode.get(i).toString());
                    glbObj.City_division_lst.add(city_division.get(i).toString());
                    glbObj.City_subdivision_lst.add(city_subdivision.get(i).toString());
                    glbObj.City_dist_code_lst.add(city_distcode.get(i).toString());
                    glbObj.City_Sdistance_lst.add(city_Sdist.get(i).toString());
                    glbObj.City_Tdistance_lst.add(city_Tdist.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("STATES")) {
                    glbObj.state_id_lst.add(states_id.get(i).toString());
                    glbObj.state_name_lst.add(state_name.get(i).toString());
                    glbObj.state_code_lst.add(states_code.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("DIST")) {
                    glbObj.dist_id_lst.add(dist_id.get(i).toString());
                    glbObj.dist_name_lst.add(dists_name.get(i).toString());
                    glbObj.dist_code_lst.add(distcode.get(i).toString());
                    glbObj.dist_stateid_lst.add(dist_stateid.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("TALUK")) {
                    glbObj.taluk_id_lst.add(taluk_id.get(i).toString());
                    glbObj.taluk_name_lst.add(taluk_name.get(i).toString());
                    glbObj.taluka_code_lst.add(taluk_code.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("HOURLY CRUSHING") || genReqName.equalsIgnoreCase("YARD BALANCE") || genReqName.equalsIgnoreCase("SHIFT WISE")) {
                    glbObj.hourly_cat.add(accum.get(i).toString());
                    glbObj.hourly_trips.add(hrls_recieved.get(i).toString());
                    if(tonnage_crushed!=null && tonnage_crushed.size()>0){
                        glbObj.hourly_tonnage.add(tonnage_crushed.get(i).toString());
                    }
                    System.out.println(" In Accum sz1="+this.glbObj.hourly_cat.size()+" sz2="+this.glbObj.hourly_trips + "  this.glbObj.hourly_tonnage="+this.glbObj.hourly_tonnage.size());
                }
                else if (genReqName.equalsIgnoreCase("TRIPS")) {
                    glbObj.trip_tid_lst.add(trips_tid.get(i).toString());
                    glbObj.trip_gatepassid_lst.add(trips_gtpss_cd.get(i).toString());
                    glbObj.trip_tptcode_lst.add(trips_tpt_cd.get(i).toString());
                    glbObj.trip_hsgcode_lst.add(trips_hsg_cd.get(i).toString());
                    glbObj.trip_raithcode.add(trips_raith_id.get(i).toString());
                    glbObj.trip_cat_lst.add(trips_category.get(i).toString());
                    glbObj.trip_nw_lst.add(trips_tot_tonage.get(i).toString());
                    glbObj.trip_permit_lst.add(trips_pmt_no.get(i).toString());
                    glbObj.thar_name_lst.add(trips_harv.get(i).toString());
                    glbObj.ttran_name_lst.add(trips_trans_name.get(i).toString());
                    glbObj.tgross_wt_lst.add(trips_grsswt.get(i).toString());
                    glbObj.ttare_wt_lst.add(trips_tarewt.get(i).toString());
                    glbObj.tbunk_loc_lst.add(trips_bunk_id.get(i).toString());
                    glbObj.tbunk_name_lst.add(trips_bcode.get(i).toString());
                    glbObj.tfuel_qnty_lst.add(trips_fuelqty.get(i).toString());
                    glbObj.tharv_id_lst.add(trips_harvid.get(i).toString());
                    glbObj.ttrans_id_lst.add(trips_transid.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("VENDOR")) {
                    glbObj.ven_id_lst.add(vend_id.get(i).toString());
                    glbObj.vendor_name_lst.add(vendor_name.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("GM_ITEMS")) {
                    glbObj.item_id_lst.add(item_id.get(i).toString());
                    glbObj.item_name_lst.add(item_nam.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("DATE WISE CRUSHING")) {
                    glbObj.dtwise_dt_lst.add(dt_wise.get(i).toString());
                    glbObj.dtwise_dt_tonnage_lst.add(tot_crushed.get(i).toString());
                }
            }
            if(genReqName.isEmpty()) {
                if(harv_Id!=null && harv_Id.size()>0 && genReqName.isEmpty()) {  /** Decode Varying Length Record Here, above code is typical query based */
                    int REC_LEN=getRecLen(log.rcv_buff);
                    if(ListMap!=null){
                        List<String> recs=new ArrayList<>();
                        recs.add(REC_LEN+"");
                        ListMap.put("records",recs);
                    }
                    if(genReqName.isEmpty()) {
                        System.out.println("RecLen=" + REC_LEN + " GEN_LOAD");
                        for (int i = 1; i <= REC_LEN; i++) {
                            String cmd="X^"+i+"_"+i;
                            List<String> lsts=log.GetValuesFromTbl(cmd);
                            if(lsts==null) {
                                log.delim="\\.";
                                return;
                            }
                            ArrayList<String> result_Lst2 = this.glbObj.genMap.get(""+i);
                            if(result_Lst2==null) {
                                result_Lst2=new ArrayList<>();
                                this.glbObj.genMap.put(""+i,result_Lst2);
                                result_Lst2 = this.glbObj.genMap.get(""+i);
                            }
                            for(int j=0;lsts!=null && j<lsts.size();j++){
                                result_Lst2.add(lsts.get(j).toString());
                            }
                            this.glbObj.genMap.put(""+i,result_Lst2);
                            if(ListMap != null){
                                ListMap.put(i+"",result_Lst2);
                            }
                        }
                        log.delim="\\.";
                        return;
                    }
                }
                log.delim="\\.";
            }
            log.delim="\\.";
        }
        else {  /** optm */
            log.error_code=0;
        }
    }

    /** Column count of a generic record, read from the last field of the first record */
    private int getRecLen(String rcvb) {
        String[] recs=rcvb.split("&record#2");
        String[] recs1=recs[0].split("&");
        String[] recs2=recs1[recs1.length-1].split("#");
        String[] recs3=recs2[0].split("_");
        int ret=Integer.parseInt(recs3[1]);
        return ret;
    }

    /** Get Record Count from Tlv String */
    public static int getRecordCount(String tlvStr){
        String recTlvStr="";
        int REC_NO=0;
        if(tlvStr==null || tlvStr.isEmpty())
            return 0;
        if(tlvStr.contains("ErrorCode"))
            return 0;
        int r=tlvStr.lastIndexOf("record");
        if(r<0)
            return 0;
        recTlvStr=tlvStr.substring(r);
        System.out.println("r="+r+" y="+recTlvStr);
        String[] splitamp=recTlvStr.split("&");
        if(splitamp==null || splitamp.length==0)
            return 0;
        String[] splithash=splitamp[0].split("#");
        if(splithash==null || splithash.length==0)
            return 0;
        String recStr=splithash[1];
        REC_NO=Integer.parseInt(recStr);
        System.out.println("REC_NO="+REC_NO);
        return REC_NO;
    }
}
