package jalranix;

import android.content.ContextWrapper;

import java.io.IOException;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

/*
 * Loads schedule, permit, transporter, vehicle, fuel and user details from the
 * network and stores them in the shared state object.
 */
public class SugarFactoryLib extends ContextWrapper
{
	public SugarFactoryGlb glbObj=new SugarFactoryGlb(); // shared state object; created once and passed to tlvObj
	public SugarFactoryTlv tlvObj=new SugarFactoryTlv(glbObj);
	public TrueGuideLibrary log= new TrueGuideLibrary(configFileName);
	public RentaNor dblib;

	{
		dblib=null;
	}
	/**
	 * Fetches crop schedules through request 81 into the parallel schedule lists in glbObj.
	 */
	public boolean get_schedule_details_from_tcropscheduletbl()  throws IOException
	{
		boolean sstatus=false;
		// Two-pass method: with ids_only set it only refreshes srno_list, and with it clear it
		// fetches one schedule per id in srno_list, so the ids pass must run first.
		if (glbObj.ids_only)
		{						
			glbObj.srno_list.clear();
			tlvObj.setTlv(81);
			if(log.check_startup_credentials(glbObj.req_type)==false)
			{
				return false;
			}else{
				do_all_network();

				if (log.error_code==0)
				{
					glbObj.srno_list=log.GetValuesFromTbl("tcropscheduletbl.1_srno");
					System.out.println("srno_lst====="+glbObj.srno_lst);
				}
			}
		}

		if (!glbObj.ids_only)
		{		
			// All these lists are cleared together because index i must describe the same schedule
			// in every one of them.
			glbObj.crop_id_lst.clear();
			glbObj.city_name_lst.clear();
			glbObj.Citycode_lst.clear();
			glbObj.crop_vcode_lst.clear();
			glbObj.division_lst.clear();
			glbObj.division_code_lst.clear();
			glbObj.subdivision_lst.clear();
			glbObj.subdivision_code_lst.clear();
			glbObj.plotno_lst.clear();
			glbObj.ploc_lst.clear();
			glbObj.dop_lst.clear();
			glbObj.crop_area_lst.clear();
			glbObj.yield_expctd_lst.clear();
			glbObj.varity_lst.clear();
			glbObj.crop_type_plant_lst.clear();
			glbObj.frme_id_lst.clear();
			glbObj.fulname_lst.clear();
			glbObj.user_id_lst.clear();
			glbObj.permit_id_lst.clear();
			glbObj.raithcode_lst.clear();
			glbObj.sid_lst.clear();
			glbObj.season_lst.clear();
			glbObj.schdnoid_lst.clear();
			glbObj.schdno_lst.clear();
			glbObj.land_id_lst.clear();
			glbObj.permit_status_lst.clear();
			glbObj.suveyno_lst.clear();
			sstatus=false;
			// the result reflects the last schedule fetched
			for(int i=0;i<glbObj.srno_list.size();i++)
			{
				// tlvObj holds glbObj, so the current schedule id is set before setTlv(81) builds
				// the request for it.
				glbObj.schdid_cur = glbObj.srno_list.get(i).toString();
				System.out.println("schid_cur==="+glbObj.schdid_cur);
				tlvObj.setTlv(81);
				// A credential failure partway through the loop returns at once and leaves the
				// lists holding only the schedules fetched so far.
				if(log.check_startup_credentials(glbObj.req_type)==false)
				{
					return false;
				}else{
					do_all_network();
					// A failed fetch appends nothing, so list positions line up with srno_list
					// only when every fetch succeeds.
					if (log.error_code!=0)
					{
						sstatus=false;
					}
					else
					{
						// Each field takes only the first row of the reply, and an empty reply
						// throws IndexOutOfBoundsException from get(0).
						glbObj.crop_id_lst.add(log.GetValuesFromTbl("tcropscheduletbl.1_cropid").get(0).toString());
						glbObj.city_name_lst.add(log.GetValuesFromTbl("tcropscheduletbl.2_cityname").get(0).toString());
						glbObj.Citycode_lst.add(log.GetValuesFromTbl("tcropscheduletbl.3_citycode").get(0).toString());
						glbObj.crop_vcode_lst.add(log.GetValuesFromTbl("tcropscheduletbl.4_vcode").get(0).toString());
						glbObj.division_lst.add(log.GetValuesFromTbl("tcropscheduletbl.5_division").get(0).toString());
						glbObj.division_code_lst.add(log.GetValuesFromTbl("tcropscheduletbl.6_divcode").get(0).toString());
						glbObj.subdivision_lst.add(log.GetValuesFromTbl("tcropscheduletbl.7_subdivision").get(0).toString());
						glbObj.subdivision_code_lst.add(log.GetValuesFromTbl("tcropscheduletbl.8_subdivcode").get(0).toString());
						glbObj.plotno_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9_plotno").get(0).toString());
						glbObj.ploc_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9a_ploc").get(0).toString());
						glbObj.dop_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9b_dtop").get(0).toString());
						glbObj.crop_area_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9c_croparea").get(0).toString());
						glbObj.yield_expctd_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9d_expyield").get(0).toString());
						glbObj.varity_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9e_cropvariety").get(0).toString());
						glbObj.crop_type_plant_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9f_croptype").get(0).toString());
						glbObj.frme_id_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9g_farmerid").get(0).toString());
						glbObj.fulname_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9h_fullname").get(0).toString());
						glbObj.user_id_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9i_userid").get(0).toString());
						glbObj.raithcode_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9j_raithcode").get(0).toString());
						glbObj.sid_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9k_sid").get(0).toString());
						glbObj.season_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9l_seasonid").get(0).toString());
						glbObj.schdnoid_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9m_schnoid").get(0).toString());
						glbObj.schdno_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9n_shdno").get(0).toString());
						glbObj.land_id_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9o_landid").get(0).toString());
						glbObj.permit_status_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9p_permitstatus").get(0).toString());
						glbObj.permit_id_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9q_permitid").get(0).toString());
						glbObj.suveyno_lst.add(log.GetValuesFromTbl("tcropscheduletbl.9r_surveyno").get(0).toString());
						sstatus=true;
					}	// else					
				}//else					
			}//for 			
			System.out.println("this.glbObj.crop_id_lst====="+this.glbObj.crop_id_lst);	
			System.out.println("this.glbObj.raithcode_lst====="+this.glbObj.raithcode_lst);
			System.out.println("this.glbObj.permit_status_lst====="+this.glbObj.permit_status_lst);
		}
		return sstatus;
	}

	/**
	 * Copies the first row of the permit reply (request 84) into the single-value "current" fields
	 * of glbObj.
	 */
	public boolean get_permit_details()  throws IOException
	{
		tlvObj.setTlv(84);
		if(log.check_startup_credentials(glbObj.req_type))
		{
			do_all_network();
			if (log.error_code==0)
			{
				// Every field reads row 0, so an empty reply throws IndexOutOfBoundsException
				// before later fields are set.
				glbObj.crop_id_cur = log.GetValuesFromTbl("tcroppermittbl.1_cropid").get(0).toString();
				glbObj.city_name_cur = log.GetValuesFromTbl("tcroppermittbl.2_cityname").get(0).toString();
				glbObj.citycode_cur = log.GetValuesFromTbl("tcroppermittbl.3_citycode").get(0).toString();
				glbObj.vcode_cur = log.GetValuesFromTbl("tcroppermittbl.4_vcode").get(0).toString();
				glbObj.division_cur = log.GetValuesFromTbl("tcroppermittbl.5_division").get(0).toString();
				glbObj.division_code_cur = log.GetValuesFromTbl("tcroppermittbl.6_divcode").get(0).toString();
				glbObj.subdivision_cur = log.GetValuesFromTbl("tcroppermittbl.7_subdivision").get(0).toString();
				glbObj.subdivision_code_cur = log.GetValuesFromTbl("tcroppermittbl.8_subdivcode").get(0).toString();
				glbObj.plot_no = log.GetValuesFromTbl("tcroppermittbl.9_plotno").get(0).toString();
				glbObj.plot_loc = log.GetValuesFromTbl("tcroppermittbl.9a_ploc").get(0).toString();
				glbObj.dop_cur = log.GetValuesFromTbl("tcroppermittbl.9b_dtop").get(0).toString();
				glbObj.cropcarparea = log.GetValuesFromTbl("tcroppermittbl.9c_croparea").get(0).toString();
				glbObj.yield_accepted = log.GetValuesFromTbl("tcroppermittbl.9d_expyield").get(0).toString();
				glbObj.varity_code_cur = log.GetValuesFromTbl("tcroppermittbl.9e_cropvariety").get(0).toString();
				glbObj.crop_type_plant_cur = log.GetValuesFromTbl("tcroppermittbl.9f_croptype").get(0).toString();
				glbObj.FarmerId = log.GetValuesFromTbl("tcroppermittbl.9g_farmerid").get(0).toString();
				glbObj.farmer_name_cur = log.GetValuesFromTbl("tcroppermittbl.9h_fullname").get(0).toString();
				glbObj.user_id_cur = log.GetValuesFromTbl("tcroppermittbl.9i_userid").get(0).toString();
				glbObj.raith_code = log.GetValuesFromTbl("tcroppermittbl.9j_raithcode").get(0).toString();
				glbObj.sid = log.GetValuesFromTbl("tcroppermittbl.9k_sid").get(0).toString();
				glbObj.seasonitem_id_cur = log.GetValuesFromTbl("tcroppermittbl.9l_seasonid").get(0).toString();
				glbObj.schdnoid_cur = log.GetValuesFromTbl("tcroppermittbl.9m_schnoid").get(0).toString();
				glbObj.schdno_cur = log.GetValuesFromTbl("tcroppermittbl.9n_shdno").get(0).toString();
				glbObj.land_id_cur = log.GetValuesFromTbl("tcroppermittbl.9o_landid").get(0).toString();
				glbObj.PermitStatus = log.GetValuesFromTbl("tcroppermittbl.9p_permitstatus").get(0).toString();
				glbObj.permitid_cur = log.GetValuesFromTbl("tcroppermittbl.9q_permitid").get(0).toString();

			}
		}
		return false;
	}
	/**
	 * Sends request 82 to issue a permit and stores the new permit id in permitid_autoinc.
	 */
	public boolean issue_permit() throws IOException
	{
		boolean pstatus;
		set_system_date_and_time();
		// Names in this request are split on "^", escaped because delim is used as a regex. The
		// "\\." default is put back afterwards so later "table.column" lookups still split.
		dblib.pme.delim = "\\^";
		// log and dblib must split on the same delimiter, so log.delim always follows
		// dblib.pme.delim.
		log.delim=dblib.pme.delim;
		tlvObj.setTlv(82);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}
		else
		{
			dblib.skip_db_exec=true;
			dblib.get_from_db(glbObj.tlvStr);
			do_all_network();
			if (log.error_code!=0)
			{
				dblib.pme.delim = "\\.";
				log.delim=dblib.pme.delim;
				pstatus = false;
			}
			else
			{
				// autoIncr is read only after PostDBExec has run for the permit id column.
				dblib.PostDBExec("tcroppermittbl^1_permitid");
				glbObj.permitid_autoinc=dblib.autoIncr;
				System.out.println("this.glbObj.land_autoinc=="+glbObj.permitid_autoinc);
				pstatus=true;
			}
			// The default delimiter is restored on both the success and the failure path.
			dblib.pme.delim = "\\.";
			log.delim=dblib.pme.delim;
			return pstatus;
		}
		
	}
	public boolean update_permit_status() throws IOException
	{
		boolean pstatus;
		set_system_date_and_time();
		dblib.pme.delim = "\\^";
		log.delim=dblib.pme.delim;
		tlvObj.setTlv(83);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			dblib.skip_db_exec=true;
			dblib.get_from_db(glbObj.tlvStr);
			do_all_network();
			if (log.error_code!=0)
			{
				dblib.pme.delim = "\\.";
				log.delim=dblib.pme.delim;
				pstatus = false;
			}
			else
			{
				pstatus=true;
			}			
		}
		// Restored after either outcome, so callers always get the "." delimiter back.
		dblib.pme.delim = "\\.";
		log.delim=dblib.pme.delim;
		return pstatus;
	}
	public boolean get_all_harvest_agnts() throws IOException
	{
		// Returns true whatever get_generic_ex does.
		get_generic_ex("HSGSA");
		return true;
	}
	public boolean load_all_tranporter() throws IOException
	{
		get_generic_ex("TPTSA");
		return true;
	}

	/**
	 * Loads the first vehicle row of request 87 into the vehicle lists in glbObj.
	 */
	public boolean get_vehicledetails_transvehicletbl()  throws IOException
	{
		boolean tvstatus;
		set_system_date_and_time();
		dblib.pme.delim = "\\^";
		log.delim=dblib.pme.delim;
		tlvObj.setTlv(87);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			dblib.skip_db_exec=true;
			dblib.get_from_db(glbObj.tlvStr);
			do_all_network();
			if (log.error_code!=0)
			{

				dblib.pme.delim = "\\.";
				log.delim=dblib.pme.delim;
				tvstatus = false;
			}
			else
			{
				// The lists are emptied first, so after a successful call each list holds the
				// first row only.
				glbObj.vehicle_id_lst.clear();
				glbObj.vehicle_typ_lst.clear();
				glbObj.vehicle_no_lst.clear();
				glbObj.vehicle_rcbook_lst.clear();
				glbObj.catid_lst.clear();
				glbObj.vehicle_mileage_lst.clear();
				{
					glbObj.vehicle_id_lst.add(log.GetValuesFromTbl("transvehicletbl^1_vehicleid").get(0).toString());
					glbObj.category_name_lst.add(log.GetValuesFromTbl("transvehicletbl^2_categoryname").get(0).toString());
					glbObj.vehicle_no_lst.add(log.GetValuesFromTbl("transvehicletbl^3_vehicleno").get(0).toString());
					glbObj.vehicle_rcbook_lst.add(log.GetValuesFromTbl("transvehicletbl^4_rcbookno").get(0).toString());
					glbObj.catid_lst.add(log.GetValuesFromTbl("transvehicletbl^5_catid").get(0).toString());
					tvstatus=true;
				}
			}			
		}
		dblib.pme.delim = "\\.";
		log.delim=dblib.pme.delim;
		return tvstatus;
	}//end of get vehicle	
	/////////////////////////get vehicle details category type///////////
	public boolean get_vehicledetails_tcategorytypetbl()  throws IOException
	{
		boolean cvstatus=false;
		set_system_date_and_time();
		// categories already loaded
		if (glbObj.catid_lst_f.size()>0)
		{
			return true;
		}
		dblib.pme.delim = "\\^";
		log.delim=dblib.pme.delim;
		tlvObj.setTlv(88);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			dblib.skip_db_exec=true;
			dblib.get_from_db(glbObj.tlvStr);
			do_all_network();
			if (log.error_code!=0)
			{

				dblib.pme.delim = "\\.";
				log.delim=dblib.pme.delim;
				cvstatus = false;
			}
			else
			{
				// These four lists are replaced together, so index i refers to the same category
				// in each.
				glbObj.catid_lst_f=log.GetValuesFromTbl("tcategorytypetbl^1_catid");
				glbObj.liter_per_km_lst=log.GetValuesFromTbl("tcategorytypetbl^2_litrekm");
				glbObj.maxallowed_lst=log.GetValuesFromTbl("tcategorytypetbl^3_maxallowed");
				glbObj.category_name_lst= log.GetValuesFromTbl("tcategorytypetbl^4_categoryname");
			}			
		}
		dblib.pme.delim = "\\.";
		log.delim=dblib.pme.delim;
		return cvstatus;
	}//end of get vehicle category	
	//////////////////////////////get fuel price /////////
	public boolean get_fuelprice()  throws IOException
	{
		boolean cvstatus=false;
		dblib.pme.delim = "\\^";
		log.delim=dblib.pme.delim;
		// Unlike the other fetches, this request is sent without a startup-credential check.
		tlvObj.setTlv(195);//getfuelprice
		do_all_network();
		if (log.error_code!=0)
		{

			cvstatus = false;
		}
		else
		{
			cvstatus=true;
			// Row 0 of this column is the fuel price and row 1 is wadj, so the reply needs at
			// least two rows. A non-numeric price throws NumberFormatException.
			glbObj.fuel_price=Float.parseFloat(log.GetValuesFromTbl("tseasonitemtbl^1_priceperunit").get(0).toString());
			glbObj.wadj=log.GetValuesFromTbl("tseasonitemtbl^1_priceperunit").get(1).toString();
			System.out.println("this.glbObj.fuel_price="+glbObj.fuel_price+"this.glbObj.wadj="+glbObj.wadj);
		}			
		dblib.pme.delim = "\\.";
		log.delim=dblib.pme.delim;
		return cvstatus;
	}
	//////////////////////////WADJ//////////////////////
	public boolean update_wadj()  throws IOException
	{
		boolean pstatus;			
			tlvObj.setTlv(196);
			do_all_network();
			if (log.error_code!=0)
			{			
				pstatus = false;
			}
			else			
				pstatus=false;
		
		return pstatus;		
	}
	/**
	 * Reads fuel quantity, verification flag and vehicle number from the first trip row.
	 */
	public boolean get_fuel_quantity_from_ttriptbl()  throws IOException
	{
		boolean cvstatus=false;
		set_system_date_and_time();
		tlvObj.setTlv(197);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			do_all_network();
			if (log.error_code!=0)
			{

				cvstatus = false;
			}
			else
			{
				cvstatus=true;
				glbObj.fuel=log.GetValuesFromTbl("ttriptbl.1_fqty").get(0).toString();
				glbObj.fuelverified=log.GetValuesFromTbl("ttriptbl.2_fuelverified").get(0).toString();
				glbObj.vehicle_no_cur=log.GetValuesFromTbl("ttriptbl.3_vehicleno").get(0).toString();
			}			
		}
		return cvstatus;
	}
	//////////////////////////////fuel_verified_status /////////
	public boolean fuel_verified_status()  throws IOException
	{
		boolean cvstatus=false;
		set_system_date_and_time();
		tlvObj.setTlv(198);  //noresult
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			do_all_network();
			if (log.error_code!=0)
			{
				cvstatus = false;
			}
			else
			{
				cvstatus=true;
			}			
		}
		return cvstatus;
	}

	/////////////////////////user management///////////
	public boolean user_management()  throws IOException
	{
		boolean cvstatus=false;
		// accessname acts as a cache: once it is non-null the method returns true and makes no
		// request.
		if (glbObj.accessname!=null)
		{
			return true;
		}
		set_system_date_and_time();

		tlvObj.setTlv(199);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			do_all_network();
			if (log.error_code!=0)
			{
				cvstatus = false;
			}
			else
			{
				cvstatus=true;
				// The whole access-name column is kept, not just the first row.
				glbObj.accessname=log.GetValuesFromTbl("taccesstbl.2_accessname");

			}			
		}

		return cvstatus;
	}
	/////////////////////////select_fctryname_thrgh_sid///////////
	public boolean select_fctryname_thrgh_sid()  throws IOException
	{
		boolean cvstatus=false;
		tlvObj.setTlv(200);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			do_all_network();
			if (log.error_code!=0)
			{
				cvstatus = false;
			}
			else
			{
				cvstatus=true;
				// Only the first factory row is used. An empty reply throws from get(0).
				glbObj.factoryname_cur=log.GetValuesFromTbl("tsugarfactorytbl.1_factoryname").get(0).toString();
				System.out.println("this.glbObj.factoryname_cur=="+glbObj.factoryname_cur);
			}			
		}
		return cvstatus;
	}	
	////////////////////get_usrname_through_usrid///////////
	public boolean get_usrname_through_usrid()  throws IOException
	{
		boolean cvstatus=false;
		tlvObj.setTlv(201);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			return false;
		}else{
			do_all_network();
			if (log.error_code!=0)
			{
				cvstatus = false;
			}
			else
			{
				cvstatus=true;
				// Only the first user row is used. An empty reply throws from get(0).
				glbObj.username_cur=log.GetValuesFromTbl("tusertbl.1_usrname").get(0).toString();
				System.out.println("this.glbObj.username_cur=="+glbObj.username_cur);
			}			
		}

		return cvstatus;
	}//get_usrname_through_usrid	
	
}
