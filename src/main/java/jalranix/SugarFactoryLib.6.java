package jalranix;

import android.content.ContextWrapper;

import java.io.IOException;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

// Loads and updates farmer, bank, land, crop, trip and factory data through the network and the local database.
public class SugarFactoryLib extends ContextWrapper {
	
	public SugarFactoryGlb glbObj = new SugarFactoryGlb();
	public SugarFactoryTlv tlvObj = new SugarFactoryTlv(glbObj);
	public TrueGuideLibrary log = new TrueGuideLibrary(configFileName);
	public RentaNor dblib = null;

public  boolean get_bankdtls()throws IOException	{
	tlvObj.setTlv(68);
	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	if(dblib.get_from_db(glbObj.tlvStr)==false){
		do_all_network();
	}
	if (log.error_code == 0) {
    	glbObj.brnchid_lst			= log.GetValuesFromTbl("tbankdtlstbl.1_brnchid");
    	glbObj.bankid_lst           = log.GetValuesFromTbl("tbankdtlstbl.2_bankid");
    	glbObj.bank_nme_lst			= log.GetValuesFromTbl("tbankdtlstbl.3_bankname");
    	glbObj.brnch_nme_lst		= log.GetValuesFromTbl("tbankdtlstbl.4_branchname");
        glbObj.bnk_code_lst			= log.GetValuesFromTbl("tbankdtlstbl.5_bankcode");
        glbObj.brnch_code_lst		= log.GetValuesFromTbl("tbankdtlstbl.6_branchcode");
        glbObj.acc_no_lst			= log.GetValuesFromTbl("tbankdtlstbl.7_accountno");
        glbObj.brnch_citycode_lst	= log.GetValuesFromTbl("tbankdtlstbl.8_citycode");
        glbObj.brnch_cityname_lst  	= log.GetValuesFromTbl("tbankdtlstbl.9_city");
        dblib.PostDBExec(log.rcv_buff);
        return true;     
    }else{
      return false;
    }
}

public boolean update_farmer()throws IOException	{
	set_system_date_and_time();
	tlvObj.setTlv(69);
	// Setting skip_db_exec before get_from_db means its result is ignored here and the update
	// always goes over the network.
	dblib.skip_db_exec=true;		
	dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		if (log.error_code != 0) {
			return false;
		}
		dblib.PostDBExec("");
		return true;
			
}


public boolean update_bankdtls()throws IOException	{
	tlvObj.setTlv(70);
	dblib.skip_db_exec=true;		
	dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		if (log.error_code != 0) {
			return false;
		}
		// An empty key is passed because this update creates no new row id.
		dblib.PostDBExec("");
		return true;
			
}

public  boolean edit_farmer_land_details_new()throws IOException	{
	set_system_date_and_time();
	tlvObj.setTlv(71);
	// this request uses '^' as the field delimiter
	log.delim = "\\^";
	dblib.pme.delim = "\\^";
	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	dblib.skip_db_exec=true;		
	dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		if (log.error_code != 0) {
			log.delim = "\\.";
			dblib.pme.delim = "\\.";
			return false;		
		}
		// A new land record is posted with "tlandproftbl^1_landid" so the new id is taken from
		// that column; an update passes an empty key.
		if(!glbObj.update_land){
		dblib.PostDBExec("tlandproftbl^1_landid");}
		if(glbObj.update_land){
		dblib.PostDBExec("");}
		log.delim = "\\.";
		dblib.pme.delim = "\\.";
		return true;		
}

/**
 * Call once with ids_only set to fill landid_list, then again with it cleared to fetch the details
 * for each id.
 */
public boolean Get_Lands()throws IOException	{
	boolean ret = false;
	if (glbObj.ids_only) {
		tlvObj.setTlv(72);
		do_all_network();
		if (log.error_code == 0) {
			glbObj.landid_list=log.GetValuesFromTbl("tlandproftbl.1_landid");
			ret = true;
		}
	}
	
	if (!glbObj.ids_only) {
		glbObj.surveyno_list.clear();
		glbObj.total_area_list.clear();
		glbObj.land_type_list.clear();
		glbObj.citycode_list.clear();
		// A failed id adds nothing, so these lists hold one entry per successful id, not one per
		// landid_list entry.
		for (int i  = 0 ; i <  glbObj.landid_list.size(); i++) {
		
			glbObj.landid_cur=glbObj.landid_list.get(i).toString();
			tlvObj.setTlv(72);
			if(log.check_startup_credentials(glbObj.req_type)==false){
					return false;
				}
				if(dblib.get_from_db(glbObj.tlvStr)==false){
					do_all_network();
				}
				if (log.error_code != 0) {
					// The result reflects only the last id tried; an empty landid_list returns
					// false.
					ret = false;
					continue;
				}
				// Only the first row of each column is kept.
				glbObj.surveyno_list.add(log.GetValuesFromTbl("tlandproftbl.9k_surveyno").get(0).toString());
				glbObj.total_area_list.add(log.GetValuesFromTbl("tlandproftbl.9j_totalarea").get(0).toString());
				glbObj.land_type_list.add(log.GetValuesFromTbl("tlandproftbl.9l_ltype").get(0).toString());
				glbObj.citycode_list.add(log.GetValuesFromTbl("tlandproftbl.9_citycode").get(0).toString());
				dblib.PostDBExec(log.rcv_buff);
				ret = true;
			
		}
	}
	return ret;
}

public boolean get_counts_to_view_stats() throws IOException	{
	set_system_date_and_time();
	System.out.println("In plugin");
	tlvObj.setTlv(73);
	do_all_network();
	
	if(log.error_code  != 0){
		return false;
	}
	// The first three types must match exactly; the later ones only need to appear within
	// count_type.
	if(glbObj.count_type.equals("raith")){
		glbObj.raith_count  = log.GetValuesFromTbl("sffarmerstbl.1_count(*)").get(0).toString();
	}
	if(glbObj.count_type.equals("crop")){
		glbObj.crop_count  = log.GetValuesFromTbl("tcroptbl.1_count(*)").get(0).toString();
	}
	if(glbObj.count_type.equals("land")){
		glbObj.land_count  = log.GetValuesFromTbl("tlandproftbl.1_count(*)").get(0).toString();
	}
	// Permit counts are read from the tcroptbl count column, like crop counts.
	if(glbObj.count_type.contains("permit")){
		glbObj.permit_count  = log.GetValuesFromTbl("tcroptbl.1_count(*)").get(0).toString();
	}
	if(glbObj.count_type.contains("expected yield")){
		glbObj.yield_count  = log.GetValuesFromTbl("tcroptbl.1_sum(cast (expyield as double precision))").get(0).toString();
	}
	if(glbObj.count_type.contains("totalcrushing")){
		glbObj.crush_count  = log.GetValuesFromTbl("ttriptbl.1_sum(netweight)").get(0).toString();
	}
	if(glbObj.count_type.contains("tdaycrushing")){
		glbObj.tdycrush_count  = log.GetValuesFromTbl("ttriptbl.1_sum(netweight)").get(0).toString();
	}
	return true;
}

public boolean handleLogin_get_sugarfactory_name_and_ip() throws IOException	{
	log.error_code=0;
	tlvObj.setTlv(708);
	// This replaces the string built by setTlv so the query is limited to sid_for_det, with its
	// quotes doubled to keep it inside the literal.
	glbObj.tlvStr = "tsugarfactorytbl.1_sid#?&tsugarfactorytbl.2_factoryname#?&tsugarfactorytbl.3_ip1#?&tsugarfactorytbl.1_sid_?#='"+String.valueOf(glbObj.sid_for_det).replace("'", "''")+"'";

	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	do_all_network();
	if(log.error_code!=0){
		return false;
	}
	glbObj.sugarfactoryname_ref = log.GetValuesFromTbl("tsugarfactorytbl.2_factoryname").get(0).toString();
	glbObj.ip1					= log.GetValuesFromTbl("tsugarfactorytbl.3_ip1").get(0).toString();
	// "None" means the factory has no address, so iptable is left unchanged.
	if(!glbObj.ip1.equals("None")){
		if (log.ips_fetched!=true) {
			if(log.error_code == 0){
				// Clearing the table first leaves exactly one address row after the insert.
				dblib.dbhand.SendQuery("delete from iptable");
				// single quotes are doubled so the values stay inside their SQL literals
				String iptable_query ="insert into iptable (ip1,instname,instid) values('"+glbObj.ip1.replace("'", "''")+"'," +
						"'"+glbObj.sugarfactoryname_ref.replace("'", "''") +"','"+String.valueOf(glbObj.sid_for_det).replace("'", "''")+"')";
				dblib.dbhand.SendQuery(iptable_query);
				// Tells the caller to restart so the new address is picked up.
				glbObj.restart=true;	
			}
			
		}
	}
	return true;
}

public  boolean insert_crop_details_new()throws IOException	{
	set_system_date_and_time();
	log.delim = "\\^";
	dblib.pme.delim = "\\^";
	tlvObj.setTlv(74);
	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	dblib.skip_db_exec=true;		
	dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		if (log.error_code != 0) {
			log.delim = "\\.";
			dblib.pme.delim = "\\.";
			return false;		
		}
		if(!glbObj.update_crop){
		// A new crop is posted with "tcroptbl^1_cropid" to take its new id; an update passes an
		// empty key.
		dblib.PostDBExec("tcroptbl^1_cropid");}
		if(glbObj.update_crop){
			dblib.PostDBExec("");
		}
		log.delim = "\\.";
		dblib.pme.delim = "\\.";
		return true;		
}
public boolean Get_Crops()throws IOException	{
	boolean ret = false;
	if (glbObj.ids_only) {
		tlvObj.setTlv(75);
		do_all_network();
	if (log.error_code == 0) {
		glbObj.cropid_list = log.GetValuesFromTbl("tcroptbl.1_cropid");
		ret = true;
	}			    	        
}
if (!glbObj.ids_only) {
		
	glbObj.croparea_list.clear();
	glbObj.croptype_list.clear();
	glbObj.cropvar_list.clear();
	glbObj.date_of_plant_list.clear();
	glbObj.watersrc_list.clear();
	glbObj.expyield_list.clear();
	glbObj.soiltype_list.clear();
	glbObj.location_list.clear();
	glbObj.seedrcode_list.clear();
	for (int i  = 0 ; i <  glbObj.cropid_list.size(); i++) {
	
	glbObj.cropid_cur=glbObj.cropid_list.get(i).toString();
		// Set again on each pass because both the failure and success paths below reset the
		// delimiter to "\\.".
		log.delim = "\\^";
	dblib.pme.delim = "\\^";
	tlvObj.setTlv(75);
	if(log.check_startup_credentials(glbObj.req_type)==false){
			return false;
		}
		if(dblib.get_from_db(glbObj.tlvStr)==false){
			do_all_network();
		}
		if (log.error_code != 0) {
			log.delim = "\\.";
			dblib.pme.delim = "\\.";
			ret = false;
			continue;
		}
			// Column keys use '^' here because they are split with the current delimiter.
			glbObj.croparea_list.add(log.GetValuesFromTbl("tcroptbl^9d_croparea").get(0).toString());
			glbObj.croptype_list.add(log.GetValuesFromTbl("tcroptbl^8_croptype").get(0).toString());
			glbObj.cropvar_list.add(log.GetValuesFromTbl("tcroptbl^9_cropvariety").get(0).toString());
			glbObj.date_of_plant_list.add(log.GetValuesFromTbl("tcroptbl^9v_dtop").get(0).toString());
			glbObj.watersrc_list.add(log.GetValuesFromTbl("tcroptbl^9a_wsource").get(0).toString());
			glbObj.expyield_list.add(log.GetValuesFromTbl("tcroptbl^9b_expyield").get(0).toString());
			glbObj.soiltype_list.add(log.GetValuesFromTbl("tcroptbl^9c_soiltype").get(0).toString());
			glbObj.location_list.add(log.GetValuesFromTbl("tcroptbl^7_ploc").get(0).toString());
			glbObj.seedrcode_list.add(log.GetValuesFromTbl("tcroptbl^6_srcseedrcode").get(0).toString());
			dblib.PostDBExec(log.rcv_buff);
					log.delim = "\\.";
					dblib.pme.delim = "\\.";
					ret = true;
		
	}
}
// Also covers the ids_only path and an empty cropid_list.
log.delim = "\\.";
dblib.pme.delim = "\\.";
return ret;
}

public boolean get_lands_to_edit() throws IOException	{
	System.out.println("In plugin");
	tlvObj.setTlv(76);
	do_all_network();
	
	if(log.error_code  != 0){
		return false;
	}
	glbObj.surveyno_cur = log.GetValuesFromTbl("tlandproftbl.9k_surveyno").get(0).toString();
	glbObj.totalarea_cur = log.GetValuesFromTbl("tlandproftbl.9j_totalarea").get(0).toString();
	glbObj.ltype_cur = log.GetValuesFromTbl("tlandproftbl.9l_ltype").get(0).toString();
	glbObj.citycode_cur = log.GetValuesFromTbl("tlandproftbl.9_citycode").get(0).toString();
	return true;
}

public boolean get_crops_to_edit()throws IOException	{
	System.out.println("In plugin");
	log.delim = "\\^";
	dblib.pme.delim = "\\^";
	tlvObj.setTlv(77);
	do_all_network();
	
	if(log.error_code  != 0){
		log.delim = "\\.";
		dblib.pme.delim = "\\.";
		return false;
	}
	// Whole columns are kept here, unlike get_lands_to_edit, which keeps only the first row.
	glbObj.croparea_lst		 	 = log.GetValuesFromTbl("tcroptbl^9d_croparea");
	glbObj.croptype_lst 		 = log.GetValuesFromTbl("tcroptbl^8_croptype");
	glbObj.cropvariety_lst 		 = log.GetValuesFromTbl("tcroptbl^9_cropvariety");
	glbObj.date_of_plant_lst 	 = log.GetValuesFromTbl("tcroptbl^9v_dtop");
	glbObj.watersrc_lst			 = log.GetValuesFromTbl("tcroptbl^9a_wsource");
	glbObj.expyield_lst          = log.GetValuesFromTbl("tcroptbl^9b_expyield");
	glbObj.soiltype_lst          = log.GetValuesFromTbl("tcroptbl^9c_soiltype");
	glbObj.plot_loc_lst		     = log.GetValuesFromTbl("tcroptbl^7_ploc");
	glbObj.srcseedrcode_lst      = log.GetValuesFromTbl("tcroptbl^6_srcseedrcode");
	log.delim = "\\.";
	dblib.pme.delim = "\\.";
	return true;
}


public boolean getschdno_from_tschdnotbl()throws IOException	{

	// Cleared first so a failed request leaves null rather than the previous lists.
	glbObj.schdnoid_lst= null;
	glbObj.scheduleno_lst=null;
	tlvObj.setTlv(78);
	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	do_all_network();
	if (log.error_code==0) {
		
		
		glbObj.schdnoid_lst= log.GetValuesFromTbl("tschdnotbl.1_schnoid");
		glbObj.scheduleno_lst=log.GetValuesFromTbl("tschdnotbl.2_schdno");
		System.out.println("schdnoid_lst==="+glbObj.schdnoid_lst);
		System.out.println("scheduleno_lst==="+glbObj.scheduleno_lst);
		}
	// Returns false on every path; success shows only through the filled lists and log.error_code.
	return false;
	}

public boolean get_trip_details()throws IOException {
	tlvObj.setTlv(79);
	
	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	do_all_network();
	if(log.error_code == 0){
		glbObj.harvest_idd_cur = log.GetValuesFromTbl("ttriptbl.1_harvesterid").get(0).toString();
		glbObj.harvest_hname_cur = log.GetValuesFromTbl("ttriptbl.2_harvestername").get(0).toString();
		glbObj.trans_idd_cur = log.GetValuesFromTbl("ttriptbl.3_transporterid").get(0).toString();
		glbObj.trans_namee_curr = log.GetValuesFromTbl("ttriptbl.4_transportername").get(0).toString();
		glbObj.vehicle_typ_cur = log.GetValuesFromTbl("ttriptbl.5_vehicletype").get(0).toString();
		glbObj.trip_issue_date = log.GetValuesFromTbl("ttriptbl.6_issuedate").get(0).toString();
		glbObj.raithid_code = log.GetValuesFromTbl("ttriptbl.7_raithcode").get(0).toString();
		glbObj.farmer_name_cur = log.GetValuesFromTbl("ttriptbl.8_raithname").get(0).toString();
		glbObj.trip_issue_time = log.GetValuesFromTbl("ttriptbl.9_issuetime").get(0).toString();
		glbObj.status_cur = log.GetValuesFromTbl("ttriptbl.9a_status").get(0).toString();
		glbObj.gatepassid = log.GetValuesFromTbl("ttriptbl.9b_gatepassid").get(0).toString();
		glbObj.gatepassnew = log.GetValuesFromTbl("ttriptbl.9c_gatepassnew").get(0).toString();
		System.out.println("srno_lst====="+glbObj.srno_lst);
		
	}
	
	// Returns false even after a successful read; the trip fields and log.error_code carry the
	// outcome.
	return false;
	
}

public boolean insert_trip_details_ttriptbl()throws IOException	{
	set_system_date_and_time();
	log.delim = "\\^";
	dblib.pme.delim = "\\^";
	tlvObj.setTlv(80);
	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	dblib.skip_db_exec=true;		
	dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		if (log.error_code != 0) {
			log.delim = "\\.";
			dblib.pme.delim = "\\.";
			return false;
		
		}
		if(!glbObj.gatepass_update){
		// A new trip is posted with "ttriptbl^1_tripid", and dblib.autoIncr is read only after
		// this call.
		dblib.PostDBExec("ttriptbl^1_tripid");
		glbObj.tripid_autoinc = dblib.autoIncr;
		System.out.println("this.glbObj.land_autoinc=="+glbObj.tripid_autoinc);
		}
		if(glbObj.gatepass_update){
		// A gate pass update creates no row, so tripid_autoinc keeps its old value.
		dblib.PostDBExec("");
		}
		log.delim = "\\.";
		dblib.pme.delim = "\\.";
		return true;
}	
}
