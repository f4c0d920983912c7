package jalranix;

import mellarex.MellaRex;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import gpslocationlib.GPSLocationLib;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import sqliteDB.sqliteDB_2;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

import trueguidelogin.TrueGuideLogin;

public class SugarFactoryLib extends ContextWrapper{

	String configFileName;
 
	public static String libname = "StudentLib";
	public static String version_id = "TGA-W-10thMarch18";
	public String version;
	public TrueGuideLibrary log;
	public String[] feature;
	public SugarFactoryTlv tlvObj;
	public SugarFactoryGlb glbObj = new SugarFactoryGlb();
	public CommonVars comm = new CommonVars();
	public sqliteDB_2 db = null;
	public boolean thread_call;


	public TrueGuideLogin loginobj;

	public GPSLocationLib gps = null;
	public RentaNor dblib = null;
	public MellaRex error;

	public SugarFactoryLib(Context ctx) {
		super(ctx);
		this.configFileName = Environment.getExternalStorageDirectory() + "/TrueGuide/Databases/config.txt";
		this.version = "0";
		this.feature = new String[]{"", ""};
		this.log = new TrueGuideLibrary(this.configFileName);
		this.tlvObj = new SugarFactoryTlv(this.glbObj);
		TrueGuideLibrary.DBfile = "sugarDB.db";
		this.error = new MellaRex(this.log);


		this.thread_call = false;
		this.gps = new GPSLocationLib(ctx);



		TrueGuideLibrary.addVersionInfo(libname, version_id);
	}


	//Functions
	public boolean handleLogin_get_institute_name_and_ip() throws IOException {
		this.log.error_code = 0;
		this.tlvObj.setTlv(713);

		this.log.delim = (new StringBuilder("\\")).append("^").toString();
		this.glbObj.tlvStr = "select factoryname,ip1 from trueguide.tsugarfactorytbl where sid='" + this.glbObj.instid_for_det.replace("'", "''")
				+ "'";

		if (!this.log.check_startup_credentials(this.glbObj.req_type))
			return false;

		do_all_network();

		if(this.log.error_code != 0) {
			this.log.delim = "\\.";
			return false;
		}
		this.glbObj.instname_ref = this.log.GetValuesFromTbl("X^1_factoryname").get(0).toString();
		this.glbObj.ip1 = this.log.GetValuesFromTbl("X^2_ip1").get(0).toString();

		this.log.delim = "\\.";
		System.out.println("this.glbObj.ip1==="+this.glbObj.ip1);
		if (!this.glbObj.ip1.equals("None") && !this.glbObj.ip1.equals("NA")) {

			// When two addresses are given, the second one is stored first
			String ip1;
			String[] ip1_arr = this.glbObj.ip1.split(",");
			if (ip1_arr.length == 2)
				ip1 = ip1_arr[1]+","+ip1_arr[0];
			else
				ip1 = ip1_arr[0];

			this.dblib.dbhand.SendQuery("delete from iptable");

			String ip_tlv = "insert into iptable (ip1,instname,sid)"+" "+"values"+"(" + "'" + ip1.replace("'", "''") + "','" +
					this.glbObj.instname_ref.replace("'", "''") + "','" + this.glbObj.instid_for_det.replace("'", "''") + "'" +
					")";

			this.dblib.dbhand.SendQuery(ip_tlv);
			this.glbObj.restart = true;
		}
		else {
			this.dblib.dbhand.SendQuery("delete from iptable");
		}
		return true;
	}


	public boolean handleLogin_SugarFactory_select_user_id_leader() throws IOException {
		loginobj.handleLogin_select_user_id();

		this.glbObj.userid = this.loginobj.userid;
		this.glbObj.status = this.loginobj.status;




		return false;
	}

	public void init_login(TrueGuideLibrary l, android.content.Context ct) {
		this.loginobj = new TrueGuideLogin(this.log);
		this.loginobj.InitDbHandler(ct);
	}

	public void Set_MobileNumber(String mobileno){
		this.loginobj.tutil.SetMobileNumber(mobileno);
	}

	public void Set_passWord(String passwd){
		this.loginobj.tutil.SetPassword(passwd);
	}

	public boolean Reg_Get_UserID() throws IOException {
		boolean error_code1;
		error_code1 = this.loginobj.reg_get_usrid();
		System.out.println("Boolean check-->"+ error_code1);
		this.glbObj.userid = this.loginobj.tutil.GetUserID();
		System.out.println("error code inside -->"+this.glbObj.userid);
		return false;
	}

	public boolean save_login_details(){
		this.loginobj.save_login_details();
		return true;
	}

	public boolean isAutoLogin(){
		String mobno = TrueGuideLibrary.configMap.get("U");
		String cnfrmpass = TrueGuideLibrary.configMap.get("P");
		this.glbObj.mobno = mobno;
		this.glbObj.cnfrmpass = cnfrmpass;
		System.out.println("log.configMap="+TrueGuideLibrary.configMap);
		if (mobno != null && cnfrmpass != null)
			return true;
		return false;
	}

	public boolean resend_otp() throws IOException {
		return this.loginobj.resend_otp();
	}

	public boolean Set_OtpFun() throws IOException {
		return this.loginobj.set_otpfun();
	}

	public void setotp(String otp) throws IOException {
		this.loginobj.SetUtilityOpt(otp);
	}

	public boolean ConfirmOtp() throws IOException {
		return this.loginobj.confirm_otp();
	}

	public void Set_ModuleIDAndRoleID() throws IOException {
		this.log.Module_ID = "sugarfactory";
		this.log.Role_id = "data";
		this.version  = "1.0.0.0";

		this.log.version = "1.0.0.0";
		this.loginobj.SetttingModuleAndRole(this.log.Module_ID, this.log.Role_id, this.version);
	}

    //Network Function
	public boolean do_all_network() throws IOException {

		System.out.println("thread call-=--------"+thread_call);
		if (this.thread_call)
		{
			this.log.rcv_buff = this.log.do_all_network_thread(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr);
			this.thread_call = false;
		}
		else{
			this.log.performFulloperation(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr.length(), tlvObj.glbObj.tlvStr);
		}
		System.out.println("The received buffer is =:"+ this.log.rcv_buff);
		return true;
	}


	public boolean check_otp_generated() throws IOException {
		this.loginobj.tutil.SetMobileNumber(this.glbObj.mobileno);
		this.loginobj.check_otp_generated();
		this.glbObj.check_opt_gen = this.loginobj.tutil.GetOTP();
		if (!this.glbObj.check_opt_gen.equals("None")) {
			return true;
		}
			return false;
	}




	public void get_password_sugarfactory() throws IOException {
		this.loginobj.get_password();
		this.glbObj.password = this.loginobj.rcv_passwd;
		this.log.error_code = 0;
		return;
	}

	public boolean check_number_already_registered_or_approved() throws IOException {
		//check number exists

		this.loginobj.check_number_already_registered_or_approved();
		this.glbObj.userid = this.loginobj.tutil.GetUserID();

		this.glbObj.status = this.loginobj.tutil.GetStatus();
		return false;
	}

	public String non_select(String tlvStr) {
		this.comm.req_type  = this.glbObj.req_type  = 714;
		this.comm.tlvStr = tlvObj.glbObj.tlvStr = tlvStr;
		tlvObj.glbObj.req_type = this.glbObj.req_type;

		this.log.delim = (new StringBuilder("\\")).append("^").toString();
		try {
			do_all_network();
			System.out.println(" this.glbObj.inc_value="+ this.log.rcv_buff);
		} catch (IOException ex) {
			Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE, null, ex);
		}

		if (this.log.error_code == 2)
		{
			this.log.delim = "\\.";
			return "-1";
		}

		List l1 = this.log.GetValuesFromTbl("X^1_1");


		System.out.println("l1=>"+l1);

		this.log.delim = "\\.";
		if (l1 != null) {
			if (l1.size() > 0)
				return l1.get(0).toString();
		}

		return "-1";
	}

	Map<String, List> ListMap = null;




	public List get_list(String table)
	{
		Map<String,List> map = null;
		Map<String, Map<String, List>> ScreenMap = null;
		String screen = SugarFactoryGlb.screen;
		String uid =  SugarFactoryGlb.uid;
		System.out.println("screen==>"+screen+" uid==>"+uid);
		if (screen.isEmpty() == false && uid.isEmpty() == false)
		{
			ScreenMap = SugarFactoryGlb.opt_map.get(screen);

			if (ScreenMap != null)
			{
				map = ScreenMap.get(uid);
			}
			else
			{
				ScreenMap = new HashMap<>();
				SugarFactoryGlb.opt_map.put(screen, ScreenMap);
			}

			if (map == null)
			{
				map = new HashMap<>();
				ScreenMap.put(uid, map);
			}

			if (map.size() <= 0)
				return null;
		}

		if (map == null)
			return this.glbObj.genMap.get(table);

		List l = map.get(table);
		if (l == null)
			return this.glbObj.genMap.get(table);

		return l;
	}

	public boolean handleLogin_select_user_id_sugar_factory() throws IOException {
		this.loginobj.handleLogin_select_user_id_SugarFactory_app();
		this.glbObj.sugar_fac_userid = this.loginobj.user_id;
		this.glbObj.otp_status = this.loginobj.status;
		this.glbObj.user_name = this.loginobj.name;


		return false;
	}
    //Farmer Function

	public boolean insert_farmers_details() throws IOException {
		this.tlvObj.setTlv(12);
		boolean status = false;
		if (!this.log.check_startup_credentials(this.glbObj.req_type))
			return false;

		this.dblib.skip_db_exec = true;
		this.dblib.get_from_db(this.glbObj.tlvStr);

		do_all_network();
		if (this.log.error_code == 0) {
			String key = "";
			if (!this.glbObj.UPDATE_FARM)
				key = "sffarmerstbl.1_farmerid";
			else if (this.glbObj.UPDATE_FARM)
				key = "";
			this.dblib.PostDBExec(key);
			status = true;
		}
		return status;
	}
	public boolean load_all_farmers() throws IOException {

		boolean status = false;
		if (this.glbObj.ids_only)
		{
			if (this.glbObj.All_Farmers)
				this.glbObj.farmer_id_lst = this.glbObj.farmerid_to_cityid_map.get((this.glbObj.All_Farmers + this.glbObj.cur_city_id));

			if (!this.glbObj.All_Farmers)
				this.glbObj.farmer_id_lst = this.glbObj.farmerid_to_cityid_map.get(this.glbObj.cur_city_id);

			if (this.glbObj.farmer_id_lst != null)
				return true;
			this.tlvObj.setTlv(11);
			System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
			do_all_network();
			if (this.log.error_code == 0) {

				this.glbObj.farmer_id_lst = this.log.GetValuesFromTbl("sffarmerstbl.1_farmerid");
				if (this.glbObj.All_Farmers)
					this.glbObj.farmerid_to_cityid_map.put((this.glbObj.All_Farmers + this.glbObj.cur_city_id), this.glbObj.farmer_id_lst);
				if (!this.glbObj.All_Farmers)
					this.glbObj.farmerid_to_cityid_map.put(this.glbObj.cur_city_id, this.glbObj.farmer_id_lst);

				status = true;
			}
		}

		if (!this.glbObj.ids_only)
		{
			this.glbObj.fulname_lst.clear();
			this.glbObj.adress_lst.clear();
			this.glbObj.sid_lst.clear();
			this.glbObj.adharno_lst.clear();
			this.glbObj.pannum_lst.clear();
			this.glbObj.voterid_lst.clear();
			this.glbObj.contactno_lst.clear();
			this.glbObj.user_id_lst.clear();


			for (int i = 0; i < this.glbObj.farmer_id_lst.size(); ++i)
			{
				this.glbObj.farmer_id_curr = this.glbObj.farmer_id_lst.get(i).toString();
				this.tlvObj.setTlv(11);
				System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
				if (!this.log.check_startup_credentials(this.glbObj.req_type))
					return false;

				if(!this.dblib.get_from_db(this.glbObj.tlvStr))
					do_all_network();


				if (this.log.error_code != 0) {
					status = false;
					continue;
				}
				this.glbObj.fulname_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.1_fullname").get(0).toString());
				this.glbObj.adress_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.2_address").get(0).toString());
				this.glbObj.sid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.7_sid").get(0).toString());
				this.glbObj.adharno_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.3_adharno").get(0).toString());
				this.glbObj.pannum_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.4_pannum").get(0).toString());
				this.glbObj.voterid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.5_voterid").get(0).toString());
				this.glbObj.contactno_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.8_contactno").get(0).toString());
				this.glbObj.user_id_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9_userid").get(0).toString());
				this.glbObj.countryid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9a_countryid").get(0).toString());
				this.glbObj.stateid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9b_stateid").get(0).toString());
				this.glbObj.distid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9c_distid").get(0).toString());
				this.glbObj.talukid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9d_talukid").get(0).toString());
				this.glbObj.cityid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9e_cityid").get(0).toString());
				this.glbObj.seasonid_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9f_seasonid").get(0).toString());
				this.glbObj.frmerdate_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9g_frmerdate").get(0).toString());
				this.glbObj.photo_lst.add(this.log.GetValuesFromTbl("sffarmerstbl.9h_photo").get(0).toString());

				this.dblib.PostDBExec(this.log.rcv_buff);

				status = true;
			}
		}

		return status;
	}



	public boolean select_sfadminid_sid_from_usrid() throws IOException {
		boolean ret = false;
		this.tlvObj.setTlv(20);
		if (!this.log.check_startup_credentials(this.glbObj.req_type))
			return ret;



		do_all_network();
		if (this.log.error_code == 0) {

			this.glbObj.sfadminid = this.log.GetValuesFromTbl("tsfadmintbl.1_sfadminid").get(0).toString();
			this.glbObj.sid_curr = this.glbObj.sid = this.log.GetValuesFromTbl("tsfadmintbl.2_sid").get(0).toString();
			this.glbObj.usr_id = this.log.GetValuesFromTbl("tsfadmintbl.4_usrid").get(0).toString();
			this.glbObj.privilage_level_type = this.log.GetValuesFromTbl("tsfadmintbl.5_level").get(0).toString();
			ret = true;
		}
		return ret;
	}

	public boolean insert_place_details() throws IOException {
		this.tlvObj.setTlv(21);
		this.dblib.skip_db_exec = true;
		this.dblib.get_from_db(this.glbObj.tlvStr);

		do_all_network();
		boolean ret;
		if (this.log.error_code != 0)
		{
			ret = false;
		}
		else
		{
			if (this.glbObj.country)
				this.dblib.PostDBExec("pcountrytbl.1_countryid");
			if (this.glbObj.state)
				this.dblib.PostDBExec("pstatetbl.1_stateid");
			if (this.glbObj.district)
				this.dblib.PostDBExec("pdisttbl.1_distid");
			if (this.glbObj.taluk)
				this.dblib.PostDBExec("ptaluktbl.1_talukid");
			if (this.glbObj.village)
				this.dblib.PostDBExec("pcitytbl.1_cityid");

			ret = true;
		}
		return ret;
	}

	public boolean get_sugarfactoryid() throws IOException {

		this.tlvObj.setTlv(22);
		do_all_network();
		if (this.log.error_code == 0) {
			this.glbObj.sid_curr = this.log.GetValuesFromTbl("datacollectortbl.1_sid").get(0).toString();
			return true;
		}
		return false;
	}


	//LAND FUNCTIONS

	public boolean edit_farmer_land_details() throws IOException {
		this.tlvObj.setTlv(14);
		if (!this.log.check_startup_credentials(this.glbObj.req_type))
			return false;

		do_all_network();
		boolean status = false;
		if (this.log.error_code == 0) {
			this.dblib.PostDBExec("tlandproftbl.1_landid");
			status = true;
		}
		return status;
	}


	public boolean load_all_Lands() throws IOException {
		boolean status = false;

		boolean bid = this.glbObj.ids_only;
		if (bid == true)
		{
			this.tlvObj.setTlv(13);
			System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
			do_all_network();
			if (this.log.error_code == 0)
			{
				this.glbObj.landid_lst = this.log.GetValuesFromTbl("tlandproftbl.1_landid");
				status = true;
			}
		}

		if(bid == false ){
			this.glbObj.Survey_num_lst.clear();
			this.glbObj.typeofsoil_lst.clear();
			this.glbObj.totalArea_lst.clear();
			this.glbObj.Status_lst.clear();
			this.glbObj.distance_lst.clear();
			this.glbObj.farmerid_lst.clear();
			this.glbObj.sid_lst.clear();
			this.glbObj.carparea_lst.clear();
			this.glbObj.country_lst.clear();
			this.glbObj.district_lst.clear();
			this.glbObj.state_lst.clear();
			this.glbObj.village_lst.clear();
			this.glbObj.lattitude_lst.clear();
			this.glbObj.longitude_lst.clear();
			this.glbObj.taluk_lst.clear();
			this.glbObj.seasonid_lst.clear();

			System.out.println("land id==========="+this.glbObj.landid_lst);
			for (int i = 0; i < this.glbObj.landid_lst.size(); i++)
			{
				this.glbObj.landid_curr = this.glbObj.landid_lst.get(i).toString();
				this.tlvObj.setTlv(13);
				System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
				do_all_network();
				if (this.log.error_code != 0) {
					status = false;
					continue;
				}
				System.out.println("survey number==============="+this.glbObj.Survey_num_lst);
                this.glbObj.Survey_num_lst.add(this.log.GetValuesFromTbl("tlandproftbl.1_tsurveynum").get(0).toString());
				this.glbObj.typeofsoil_lst.add(this.log.GetValuesFromTbl("tlandproftbl.2_ttypeofsoil").get(0).toString());
				this.glbObj.totalArea_lst.add(this.log.GetValuesFromTbl("tlandproftbl.3_ttotalArea").get(0).toString());
				this.glbObj.Status_lst.add(this.log.GetValuesFromTbl("tlandproftbl.5_status").get(0).toString());
				this.glbObj.distance_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9g_tdistance").get(0).toString());
				this.glbObj.farmerid_lst.add(this.log.GetValuesFromTbl("tlandproftbl.6_faramerid").get(0).toString());
				this.glbObj.sid_lst.add(this.log.GetValuesFromTbl("tlandproftbl.7_sid").get(0).toString());
				this.glbObj.carparea_lst.add(this.log.GetValuesFromTbl("tlandproftbl.8_tcarparea").get(0).toString());
				this.glbObj.country_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9_country").get(0).toString());
				this.glbObj.district_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9a_district").get(0).toString());
				this.glbObj.state_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9b_state").get(0).toString());
				this.glbObj.village_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9c_village").get(0).toString());
				this.glbObj.lattitude_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9d_tlattitude").get(0).toString());
				this.glbObj.longitude_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9e_tlongitude").get(0).toString());
				this.glbObj.taluk_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9f_taluk").get(0).toString());
				this.glbObj.seasonid_lst.add(this.log.GetValuesFromTbl("tlandproftbl.9h_seasonid").get(0).toString());

				status = true;
			}
		}

		return status;
	}
}
