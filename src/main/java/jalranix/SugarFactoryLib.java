/*
 * Wraps numbered server requests for a sugar factory app, such as farmers, lands, crops, permits,
 * trips, locations, harvesters and transporters, behind boolean methods. Each method picks a
 * request with tlvObj.setTlv, which writes req_type and tlvStr into the shared glbObj. It checks
 * credentials through log, sends with do_all_network, treats log.error_code == 0 as success and
 * copies reply columns from log into glbObj fields and lists. Many write requests are first staged
 * through dblib.get_from_db with skip_db_exec set, and they are committed with PostDBExec only
 * after a clean reply. List loads usually take two calls: an ids_only pass that fills an id list,
 * then a detail pass that fetches one row per id. Because glbObj, log and the delimiters on log
 * and dblib.pme are shared, calls must run one at a time, and every switch of delim to '^' has to
 * be set back to '.'.
 */
package jalranix;

import mellarex.MellaRex;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import gpslocationlib.GPSLocationLib;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import sqliteDB.sqliteDB_2;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

import trueguidelogin.TrueGuideLogin;

/**
 * Extends ContextWrapper so the storage path, GPSLocationLib and the login db handler can be built
 * from the app Context. All request inputs and results live in the public fields below; callers
 * set them before a call and read them afterwards, instead of using return values.
 */
public class SugarFactoryLib extends ContextWrapper{

	/**
	 * Set in the constructor from the external storage directory and handed to TrueGuideLibrary,
	 * so log reads its settings from this file.
	 */
	String configFileName;
 
	/**
	 * Registered together with version_id through TrueGuideLibrary.addVersionInfo each time an
	 * instance is constructed.
	 */
	public static String libname = "StudentLib";
	/**
	 * Kept apart from the version field, which is set only by Set_ModuleIDAndRoleID and sent to
	 * loginobj.
	 */
	public static String version_id = "TGA-W-10thMarch18";
	public String version;
	/**
	 * Every exchange goes through this object: it holds rcv_buff, error_code and the delim that
	 * GetValuesFromTbl splits keys on. Almost every method treats error_code == 0 as success.
	 */
	public TrueGuideLibrary log;
	/**
	 * Set to two empty strings in the constructor; no method in this class reads it afterwards.
	 */
	public String[] feature;
	/**
	 * tlvObj is assigned in the constructor, after glbObj's initializer has run; if it is ever
	 * given an initializer it must be declared below glbObj.
	 */
	public SugarFactoryTlv tlvObj;
	/**
	 * Holds both the request inputs (req_type, code_types, ids_only, the *_cur ids) and every
	 * result list, so callers read results from here after a call returns.
	 */
	public SugarFactoryGlb glbObj = new SugarFactoryGlb();
	/**
	 * Only non_select writes to it, copying req_type and tlvStr next to the values it puts in
	 * glbObj.
	 */
	public CommonVars comm = new CommonVars();
	public sqliteDB_2 db = null;
	/**
	 * A one-shot switch: when true, the next do_all_network goes through log.do_all_network_thread
	 * and then clears this flag, so it must be set again before each threaded call.
	 */
	public boolean thread_call;


	/**
	 * Created by init_login. Every login, OTP and password method below dereferences it, so
	 * init_login must run before any of them.
	 */
	public TrueGuideLogin loginobj;

	/**
	 * Built from the same Context in the constructor; no request method here uses it.
	 */
	public GPSLocationLib gps = null;
	/**
	 * Starts null and must be assigned before any method that calls get_from_db or PostDBExec.
	 */
	public RentaNor dblib = null;
	/**
	 * Built in the constructor on the same log instance the requests use.
	 */
	public MellaRex error;

	/**
	 * The order matters: log must exist before error is built on it, and tlvObj is built on the
	 * glbObj that the field initializer already created.
	 */
	public SugarFactoryLib(Context ctx) {
		super(ctx);
		// Resolved once at construction, so the path follows the external storage directory as it
		// was when the object was made.
		this.configFileName = Environment.getExternalStorageDirectory() + "/TrueGuide/Databases/config.txt";
		this.version = "0";
		this.feature = new String[]{"", ""};
		// log is created from configFileName here, before anything that needs it.
		this.log = new TrueGuideLibrary(this.configFileName);
		// tlvObj is given this instance's glbObj, so setTlv writes req_type and tlvStr straight
		// into the object that do_all_network and the credential checks read.
		this.tlvObj = new SugarFactoryTlv(this.glbObj);
		// DBfile is static, so this name applies to every TrueGuideLibrary user in the process,
		// not just this instance.
		TrueGuideLibrary.DBfile = "sugarDB.db";
		this.error = new MellaRex(this.log);


		this.thread_call = false;
		this.gps = new GPSLocationLib(ctx);



		// Runs on every construction; each new instance records libname and version_id again.
		TrueGuideLibrary.addVersionInfo(libname, version_id);
	}


	//Functions
	public boolean handleLogin_get_institute_name_and_ip() throws IOException {
		// error_code is cleared first so the check after do_all_network reflects only this request
		// and not one made earlier.
		this.log.error_code = 0;
		// setTlv(713) sets req_type, which both the credential check and do_all_network use; the
		// query text it builds is replaced two lines below.
		this.tlvObj.setTlv(713);

		// The reply keys here have the form "X^1_factoryname", so log must split on '^' until
		// every exit below sets '.' back.
		this.log.delim = "\\^";
		// The single quotes in instid_for_det are doubled so the id stays inside its quoted
		// literal in this select.
		this.glbObj.tlvStr = "select factoryname,ip1 from trueguide.tsugarfactorytbl where sid='" + this.glbObj.instid_for_det.replace("'", "''")
				+ "'";

		// A failed credential check returns before any traffic and leaves iptable and the glbObj
		// fields as they were.
		if (!this.log.check_startup_credentials(this.glbObj.req_type)) {
			this.log.delim = "\\.";
			return false;
		}

		do_all_network();

		// A nonzero code ends the call with false, and the name and address fields keep their
		// previous values.
		if(this.log.error_code != 0) {
			this.log.delim = "\\.";
			return false;
		}
		// Only the first row is used, so the factory name and address come from the first matching
		// row of the reply.
		this.glbObj.instname_ref = this.log.GetValuesFromTbl("X^1_factoryname").get(0).toString();
		this.glbObj.ip1 = this.log.GetValuesFromTbl("X^2_ip1").get(0).toString();

		// Set back to '.' before the iptable work, so later lookups in "table.column" form split
		// correctly.
		this.log.delim = "\\.";
		System.out.println("this.glbObj.ip1==="+this.glbObj.ip1);
		// Both "None" and "NA" mean the factory has no usable address; in that case iptable is
		// only emptied and restart is not touched.
		if (!this.glbObj.ip1.equals("None") && !this.glbObj.ip1.equals("NA")) {

			// When two addresses are given, the second one is stored first
			String ip1;
			// The split is on commas. For example "a,b" is stored as "b,a", and a value with one
			// part, or with three or more parts, keeps only its first part.
			String[] ip1_arr = this.glbObj.ip1.split(",");
			if (ip1_arr.length == 2)
				ip1 = ip1_arr[1]+","+ip1_arr[0];
			else
				ip1 = ip1_arr[0];

			// The table is emptied first so that exactly one address row remains after the insert.
			this.dblib.dbhand.SendQuery("delete from iptable");

			// The address, factory name and id are all quote-doubled before they go into the
			// insert.
			String ip_tlv = "insert into iptable (ip1,instname,sid)"+" "+"values"+"(" + "'" + ip1.replace("'", "''") + "','" +
					this.glbObj.instname_ref.replace("'", "''") + "','" + this.glbObj.instid_for_det.replace("'", "''") + "'" +
					")";

			// The insert goes to the local handler through dbhand.SendQuery, not over the network.
			this.dblib.dbhand.SendQuery(ip_tlv);
			// restart is only ever set to true here, never cleared, so it stays true for the rest
			// of the object's life once an address is stored.
			this.glbObj.restart = true;
		}
		else {
			// With no usable address the table is left empty, and restart keeps its old value.
			this.dblib.dbhand.SendQuery("delete from iptable");
		}
		// Returns true both when an address was stored and when it was cleared; restart is the
		// only sign of which case happened.
		return true;
	}


	/**
	 * Runs loginobj's user lookup and copies its userid and status into glbObj. The false return
	 * carries no result, so callers read glbObj.userid and glbObj.status.
	 */
	public boolean handleLogin_SugarFactory_select_user_id_leader() throws IOException {
		// loginobj must already exist through init_login, or this dereference throws.
		loginobj.handleLogin_select_user_id();

		this.glbObj.userid = this.loginobj.userid;
		this.glbObj.status = this.loginobj.status;




		return false;
	}

	/**
	 * loginobj is built on this instance's log and given the Context for its database handler;
	 * call this once before any login, OTP or password method.
	 */
	public void init_login(TrueGuideLibrary library, android.content.Context ct) {
		this.loginobj = new TrueGuideLogin(this.log);
		this.loginobj.InitDbHandler(ct);
	}

	/**
	 * The number is stored on loginobj.tutil, where the registration, OTP and password calls that
	 * follow read it.
	 */
	public void Set_MobileNumber(String mobileno){
		this.loginobj.tutil.SetMobileNumber(mobileno);
	}

	/**
	 * Like Set_MobileNumber, this only stores the value on loginobj.tutil for the next login step
	 * to use.
	 */
	public void Set_passWord(String passwd){
		this.loginobj.tutil.SetPassword(passwd);
	}

	/**
	 * After loginobj.reg_get_usrid runs, the user id is read from tutil into glbObj.userid. The
	 * method returns false on every path, so callers read glbObj.userid instead.
	 */
	public boolean Reg_Get_UserID() throws IOException {
		boolean registered;
		registered = this.loginobj.reg_get_usrid();
		System.out.println("Boolean check-->"+ registered);
		this.glbObj.userid = this.loginobj.tutil.GetUserID();
		System.out.println("error code inside -->"+this.glbObj.userid);
		return false;
	}

	/**
	 * Delegates the saving to loginobj and reports true whatever that call does.
	 */
	public boolean save_login_details(){
		this.loginobj.save_login_details();
		return true;
	}

	/**
	 * Reads the stored "U" and "P" entries from the static configMap into glbObj even when they
	 * are null, and reports true only when both are present.
	 */
	public boolean isAutoLogin(){
		String mobno = TrueGuideLibrary.configMap.get("U");
		String cnfrmpass = TrueGuideLibrary.configMap.get("P");
		this.glbObj.mobno = mobno;
		this.glbObj.cnfrmpass = cnfrmpass;
		if (mobno != null && cnfrmpass != null)
			return true;
		return false;
	}

	/**
	 * Each OTP step is a thin wrapper that returns loginobj's own result.
	 */
	public boolean resend_otp() throws IOException {
		return this.loginobj.resend_otp();
	}

	public boolean Set_OtpFun() throws IOException {
		return this.loginobj.set_otpfun();
	}

	/**
	 * Stores the code through loginobj so that ConfirmOtp can check it; call this before
	 * ConfirmOtp.
	 */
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
		// Both paths send tlvObj.glbObj, which is the same object as glbObj, so whatever setTlv or
		// the caller last wrote there is what goes out.
		if (this.thread_call)
		{
			// The threaded path stores its reply in rcv_buff here. The flag is then cleared, so
			// only this one call is threaded.
			this.log.rcv_buff = this.log.do_all_network_thread(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr);
			this.thread_call = false;
		}
		else{
			// The length argument is taken from tlvStr, so tlvStr must be non-null before any
			// call.
			this.log.performFulloperation(tlvObj.glbObj.req_type, tlvObj.glbObj.tlvStr.length(), tlvObj.glbObj.tlvStr);
		}
		System.out.println("The received buffer is =:"+ this.log.rcv_buff);
		// Returns true on every path, so callers judge the result by log.error_code rather than by
		// this value.
		return true;
	}


	public boolean check_otp_generated() throws IOException {
		// The OTP lookup runs for glbObj.mobileno, which is copied onto tutil first because
		// loginobj reads it there.
		this.loginobj.tutil.SetMobileNumber(this.glbObj.mobileno);
		this.loginobj.check_otp_generated();
		// Any value other than "None" counts as an OTP already generated; the value itself is kept
		// in check_opt_gen.
		this.glbObj.check_opt_gen = this.loginobj.tutil.GetOTP();
		if (!this.glbObj.check_opt_gen.equals("None")) {
			return true;
		}
			return false;
	}




	/**
	 * loginobj.get_password must fill rcv_passwd before it is copied; glbObj.password then holds
	 * it.
	 */
	public void get_password_sugarfactory() throws IOException {
		this.loginobj.get_password();
		this.glbObj.password = this.loginobj.rcv_passwd;
		return;
	}

	/**
	 * Delegates the check to loginobj, then copies user id and status from tutil. The false return
	 * carries no result, so callers read glbObj.userid and glbObj.status.
	 */
	public boolean check_number_already_registered_or_approved() throws IOException {
		//check number exists

		this.loginobj.check_number_already_registered_or_approved();
		this.glbObj.userid = this.loginobj.tutil.GetUserID();

		this.glbObj.status = this.loginobj.tutil.GetStatus();
		return false;
	}

	/**
	 * Sends a raw statement as request 714 and returns the first value of column X^1_1. It returns
	 * "-1" when error_code is 2 or when the reply has no rows.
	 */
	public String non_select(String tlvStr) {
		// Both comm and glbObj get 714 in one chained assignment, and tlvObj's glbObj receives the
		// text, so do_all_network sends exactly this statement.
		this.comm.req_type  = this.glbObj.req_type  = 714;
		this.comm.tlvStr = tlvObj.glbObj.tlvStr = tlvStr;
		tlvObj.glbObj.req_type = this.glbObj.req_type;

		// The reply key X^1_1 needs '^' splitting; both returns below set '.' back first.
		this.log.delim = "\\^";
		// An IOException is only logged; the method then continues, and error_code decides what it
		// returns.
		try {
			do_all_network();
			System.out.println(" this.glbObj.inc_value="+ this.log.rcv_buff);
		} catch (IOException ex) {
			Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE, null, ex);
		}

		// Only code 2 is treated as failure here. Any other nonzero code still goes on to read the
		// column.
		if (this.log.error_code == 2)
		{
			this.log.delim = "\\.";
			return "-1";
		}

		// The value comes from the first column of the first row of the reply.
		List values = this.log.GetValuesFromTbl("X^1_1");


		System.out.println("l1=>"+values);

		this.log.delim = "\\.";
		// A null or empty column also gives "-1", the same value as the error case, so the caller
		// sees one result for both.
		if (values != null) {
			if (values.size() > 0)
				return values.get(0).toString();
		}

		return "-1";
	}

	/**
	 * Set by isOptimised to the cached map of the current screen and uid. get_generic_data_ex then
	 * fills it with one list per column plus a "records" count.
	 */
	Map<String, List> ListMap = null;




	/**
	 * Looks up the column list named table. It checks the cached map of the current static screen
	 * and uid first, then falls back to glbObj.genMap.
	 */
	public List get_list(String table)
	{
		Map<String,List> map = null;
		Map<String, Map<String, List>> ScreenMap = null;
		// screen and uid are static on SugarFactoryGlb, so every instance shares the same cache
		// key.
		String screen = SugarFactoryGlb.screen;
		String uid =  SugarFactoryGlb.uid;
		System.out.println("screen==>"+screen+" uid==>"+uid);
		// Both statics must be non-null, since isEmpty is called on them. When either is empty,
		// the cache is skipped and genMap is used directly.
		if (screen.isEmpty() == false && uid.isEmpty() == false)
		{
			// opt_map is keyed by screen and then by uid, the same layout isOptimised reads and
			// writes.
			ScreenMap = SugarFactoryGlb.opt_map.get(screen);

			if (ScreenMap != null)
			{
				map = ScreenMap.get(uid);
			}
			else
			{
				// A missing screen entry is created empty, so later calls and isOptimised find the
				// same map.
				ScreenMap = new HashMap<>();
				SugarFactoryGlb.opt_map.put(screen, ScreenMap);
			}

			// A missing uid entry is also created, so the check below always sees a non-null map.
			if (map == null)
			{
				map = new HashMap<>();
				ScreenMap.put(uid, map);
			}

			// An empty cached map returns null rather than falling back to genMap. For example, a
			// uid entry created just above always yields null.
			if (map.size() <= 0)
				return null;
		}

		// map is null here only when the screen or uid was empty, so genMap is the only source.
		if (map == null)
			return this.glbObj.genMap.get(table);

		List list = map.get(table);
		// A cached map without this table falls back to genMap's list for the same name.
		if (list == null)
			return this.glbObj.genMap.get(table);

		return list;
	}

	/**
	 * Copies user id, status and name from loginobj after its lookup. The false return carries no
	 * result, so callers read the glbObj fields.
	 */
	public boolean handleLogin_select_user_id_sugar_factory() throws IOException {
		this.loginobj.handleLogin_select_user_id_SugarFactory_app();
		this.glbObj.sugar_fac_userid = this.loginobj.user_id;
		this.glbObj.otp_status = this.loginobj.status;
		this.glbObj.user_name = this.loginobj.name;


		return false;
	}
    //Farmer Function

	public boolean insert_farmers_details() throws IOException {
		// Request 12: credential check, staging through dblib, send, then PostDBExec with the key
		// chosen below.
		this.tlvObj.setTlv(12);
		boolean status = false;
		// A failed credential check returns before anything is staged or sent.
		if (!this.log.check_startup_credentials(this.glbObj.req_type))
			return false;

		// skip_db_exec is set before get_from_db, and PostDBExec runs only after a reply with
		// error_code 0.
		this.dblib.skip_db_exec = true;
		this.dblib.get_from_db(this.glbObj.tlvStr);

		do_all_network();
		if (this.log.error_code == 0) {
			String key = "";
			// UPDATE_FARM picks the PostDBExec key: a new farmer names the sffarmerstbl.1_farmerid
			// column, while an update passes "" because no new id is created.
			if (!this.glbObj.UPDATE_FARM)
				key = "sffarmerstbl.1_farmerid";
			else if (this.glbObj.UPDATE_FARM)
				key = "";
			this.dblib.PostDBExec(key);
			status = true;
		}
		return status;
	}
	/**
	 * Two passes chosen by ids_only. The id pass caches farmer id lists in cityid_to_farmerid_map,
	 * and the detail pass fetches one row for each id in farmer_id_lst.
	 */
	public boolean load_all_farmers() throws IOException {

		boolean status = false;
		if (this.glbObj.ids_only)
		{
			// The cache key is the boolean All_Farmers joined with cur_city_id. For city 12 with
			// All_Farmers true the key is "true12", and with it false it is cur_city_id alone, so
			// the two modes never share an entry.
			if (this.glbObj.All_Farmers)
				this.glbObj.farmer_id_lst = this.glbObj.cityid_to_farmerid_map.get((this.glbObj.All_Farmers + this.glbObj.cur_city_id));

			if (!this.glbObj.All_Farmers)
				this.glbObj.farmer_id_lst = this.glbObj.cityid_to_farmerid_map.get(this.glbObj.cur_city_id);

			// A cache hit returns true without any request; only a list that was actually fetched
			// is stored.
			if (this.glbObj.farmer_id_lst != null)
				return true;
			// This id request sends without the credential check that every detail request makes.
			this.tlvObj.setTlv(11);
			System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
			do_all_network();
			if (this.log.error_code == 0) {

				this.glbObj.farmer_id_lst = this.log.GetValuesFromTbl("sffarmerstbl.1_farmerid");
				// Stored under the same key the lookup above built, so the next id pass for this
				// city and mode returns from the cache.
				if (this.glbObj.All_Farmers)
					this.glbObj.cityid_to_farmerid_map.put((this.glbObj.All_Farmers + this.glbObj.cur_city_id), this.glbObj.farmer_id_lst);
				if (!this.glbObj.All_Farmers)
					this.glbObj.cityid_to_farmerid_map.put(this.glbObj.cur_city_id, this.glbObj.farmer_id_lst);

				status = true;
			}
		}

		if (!this.glbObj.ids_only)
		{
			// The sixteen detail lists are cleared together and then get one entry per successful
			// farmer, so index i refers to the same farmer in each of them.
			this.glbObj.fulname_lst.clear();
			this.glbObj.adress_lst.clear();
			this.glbObj.sid_lst.clear();
			this.glbObj.adharno_lst.clear();
			this.glbObj.pannum_lst.clear();
			this.glbObj.voterid_lst.clear();
			this.glbObj.contactno_lst.clear();
			this.glbObj.user_id_lst.clear();
			this.glbObj.countryid_lst.clear();
			this.glbObj.stateid_lst.clear();
			this.glbObj.distid_lst.clear();
			this.glbObj.talukid_lst.clear();
			this.glbObj.cityid_lst.clear();
			this.glbObj.seasonid_lst.clear();
			this.glbObj.frmerdate_lst.clear();
			this.glbObj.photo_lst.clear();


			// farmer_id_lst must already hold ids from an earlier id pass, or size() throws on
			// null.
			for (int i = 0; i < this.glbObj.farmer_id_lst.size(); ++i)
			{
				// farmer_id_curr is set before setTlv(11) so the request is built for this farmer.
				this.glbObj.farmer_id_curr = this.glbObj.farmer_id_lst.get(i).toString();
				this.tlvObj.setTlv(11);
				System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
				// A credential failure partway through returns false, leaving the lists with only
				// the farmers fetched before it.
				if (!this.log.check_startup_credentials(this.glbObj.req_type))
					return false;

				// get_from_db is tried first, and do_all_network runs only when it returns false.
				if(!this.dblib.get_from_db(this.glbObj.tlvStr))
					do_all_network();


				// A failed farmer adds nothing and sets status false, which a later successful
				// farmer turns back to true.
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

				// The raw reply buffer goes to PostDBExec only after every column for this farmer
				// has been read.
				this.dblib.PostDBExec(this.log.rcv_buff);

				status = true;
			}
		}

		return status;
	}



	/**
	 * Request 20 reads the first admin row into sfadminid, sid, usr_id and privilage_level_type.
	 */
	public boolean select_sfadminid_sid_from_usrid() throws IOException {
		boolean ret = false;
		// The request is built from whatever user id glbObj holds when setTlv runs.
		this.tlvObj.setTlv(20);
		if (!this.log.check_startup_credentials(this.glbObj.req_type))
			return ret;



		do_all_network();
		if (this.log.error_code == 0) {

			this.glbObj.sfadminid = this.log.GetValuesFromTbl("tsfadmintbl.1_sfadminid").get(0).toString();
			// sid and sid_curr both get the same value in one chained assignment.
			this.glbObj.sid_curr = this.glbObj.sid = this.log.GetValuesFromTbl("tsfadmintbl.2_sid").get(0).toString();
			this.glbObj.usr_id = this.log.GetValuesFromTbl("tsfadmintbl.4_usrid").get(0).toString();
			this.glbObj.privilage_level_type = this.log.GetValuesFromTbl("tsfadmintbl.5_level").get(0).toString();
			ret = true;
		}
		return ret;
	}

	/**
	 * Request 21 runs with no credential check. After a clean reply, one PostDBExec runs for each
	 * flag set among country, state, district, taluk and village, each naming its own id column.
	 */
	public boolean insert_place_details() throws IOException {
		this.tlvObj.setTlv(21);
		// Staged first, like the other write requests, so PostDBExec can commit it after the
		// reply.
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
			// The flags are independent, so with several set, several PostDBExec calls run in the
			// order country, state, district, taluk, village.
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

	/**
	 * Request 22 runs with no credential check; the first sid from datacollectortbl becomes
	 * sid_curr.
	 */
	public boolean get_sugarfactoryid() throws IOException {

		// Only sid_curr changes on success; a failure leaves it as it was.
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
		// Request 14 names the land id column for PostDBExec. Unlike most writes, nothing is
		// staged with get_from_db first.
		this.tlvObj.setTlv(14);
		if (!this.log.check_startup_credentials(this.glbObj.req_type))
			return false;

		do_all_network();
		boolean status = false;
		if (this.log.error_code == 0) {
			// Runs only after a reply with error_code 0.
			this.dblib.PostDBExec("tlandproftbl.1_landid");
			status = true;
		}
		return status;
	}


	/**
	 * Two passes like load_all_farmers, but the land ids are never cached, and no credential check
	 * is made on either pass.
	 */
	public boolean load_all_Lands() throws IOException {
		boolean status = false;

		// ids_only is read once into a local, so both branches see the same value even though each
		// pass calls setTlv.
		boolean ids_only = this.glbObj.ids_only;
		if (ids_only == true)
		{
			this.tlvObj.setTlv(13);
			System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
			do_all_network();
			if (this.log.error_code == 0)
			{
				// landid_lst is replaced by the reply column only on success; a failure leaves the
				// previous ids.
				this.glbObj.landid_lst = this.log.GetValuesFromTbl("tlandproftbl.1_landid");
				status = true;
			}
		}

		if(ids_only == false ){
			// sid_lst and seasonid_lst are also cleared and refilled by other loaders here, so
			// this pass discards whatever they held.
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
			// landid_lst must come from an earlier id pass. load_crops also clears and refills it,
			// so running that in between changes which lands this loop visits.
			for (int i = 0; i < this.glbObj.landid_lst.size(); i++)
			{
				// landid_curr is set before setTlv(13) so the request targets this land.
				this.glbObj.landid_curr = this.glbObj.landid_lst.get(i).toString();
				this.tlvObj.setTlv(13);
				System.out.println(" this.glbObj.tlvStr==============" +this.glbObj.tlvStr);
				do_all_network();
				// A failed land is skipped, and status ends up reflecting only the last land
				// tried.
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

/**
 * Each request method follows one pattern: choose a numbered TLV with setTlv, send it with
 * do_all_network, and treat log.error_code == 0 as success. Results are read back from log into
 * glbObj, so callers read glbObj fields after a true return.
 */


    //15
    public boolean load_all_dependent_land() throws IOException {
        boolean rcode = false;
        // Request 15 is built from whatever the glbObj ids hold when setTlv runs.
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
        // Request 16 only reports success: nothing is staged in dblib, and nothing is read back
        // from the reply.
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
        // A failure leaves glbObj.count unchanged, and the other count requests write the same
        // field.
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

        // The initial true is always replaced by one of the two branches below.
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
            // Request 19 serves both passes; assign_landid_curr decides which land a detail
            // request asks for.
            tlvObj.setTlv(19);
            System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0) {

                glbObj.Assign_landid_lst = log.GetValuesFromTbl("tlandproftbl.1_landid");
                rcode = true;
            } else {
                // On a failed id pass the method returns at once, so Assign_landid_lst keeps its
                // earlier ids.
                return rcode;
            }
        }

        if (!glbObj.ids_only) {
            // The Assign lists and status_lst are cleared together so they start equal in length
            // and line up by index.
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
        // Request 23 is checked for credentials before anything is staged.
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
        // The request is printed before the credential check, and both lists are replaced only
        // when error_code is 0.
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
        // Request 25 checks credentials before staging, the same as insert_crop_details.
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
            glbObj.cropid_lst = glbObj.farmerid_to_cropid_map.get(glbObj.farmer_id_curr + "_" + glbObj.assign_landid_curr);
            if (glbObj.cropid_lst != null) {

                rcode = true;
                return rcode;
            }

            // The key is farmer_id_curr and assign_landid_curr joined by "_", so farmer 7 on land
            // 3 is cached under "7_3". This request runs only on a cache miss and skips the
            // credential check.
            tlvObj.setTlv(26);
            System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);
            do_all_network();
            if (log.error_code == 0) {

                glbObj.cropid_lst = log.GetValuesFromTbl("tcroptbl.1_cropid");
                // Only a successful fetch is cached, so a failed lookup is retried on the next
                // call.
                glbObj.farmerid_to_cropid_map.put(glbObj.farmer_id_curr + "_" + glbObj.assign_landid_curr, glbObj.cropid_lst);
                rcode = true;
            } else {
                return rcode;
            }

        }

        // This pass needs cropid_lst filled by an earlier ids_only call, either from the cache or
        // the network. If it is still null, size() throws.
        if (!glbObj.ids_only) {
            // framerid_lst, landid_lst and sid_lst are shared with other loaders in this class, so
            // their earlier contents are lost here.
            glbObj.framerid_lst.clear();
            glbObj.landid_lst.clear();
            glbObj.maturitydate_lst.clear();
            glbObj.paymentstatus_lst.clear();
            glbObj.crop_carparea_lst.clear();
            glbObj.plantationdate_lst.clear();
            glbObj.permitstatus_lst.clear();
            glbObj.palnttype_lst.clear();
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
                // cropid_curr is set before setTlv(26) so the detail request is built for this
                // crop.
                glbObj.cropid_curr = glbObj.cropid_lst.get(i).toString();

                tlvObj.setTlv(26);
                System.out.println(" this.glbObj.tlvStr==============" + this.glbObj.tlvStr);

                // A credential failure partway through returns false, with the lists holding only
                // the crops fetched before it.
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
                    // The reply buffer goes to PostDBExec only after every column for this crop
                    // has been read.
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
        // Request 27 is staged and committed like update_farmerid, with no credential check.
        tlvObj.setTlv(27);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        // The initial true is always replaced by the branch below.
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
        // Request 29 keeps every returned row in userid_lst, while user_id gets only the first.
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
        // Request 30 checks credentials before staging, unlike the update requests 18 and 27.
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
        // Callers such as update_farmer and insrt_farmers_details run this just before setTlv, so
        // the sysDate and sysTime in glbObj are current.
        glbObj.sysDate = str[0];
        glbObj.sysTime = str[1];
    }
    //31
    public boolean search_userid() throws IOException {
        boolean rcode = false;
        // Request 31 checks credentials, then replaces all six result lists together on success.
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
        // Request 32 has no local staging and no PostDBExec; only error_code decides the result.
        tlvObj.setTlv(32);

        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;
        }

        boolean rcode = true;

        // The reply is not read; success is all the caller learns.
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
        // Request 33 runs with no credential check.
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
        // Request 34 is staged with skip_db_exec and committed with an empty PostDBExec key, the
        // same as the updates.
        tlvObj.setTlv(34);
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);

        boolean rcode = true;

        do_all_network();
        if (log.error_code == 0) {
            // Runs only after error_code 0; the empty key means no new id is taken.
            dblib.PostDBExec("");
            rcode = true;
        } else {

            rcode = false;
        }
        return rcode;
    }
    //35
    public boolean Delete_farmers() throws IOException {
        // Request 35 follows the same staging pattern; nothing is removed from the farmer lists
        // already held in glbObj.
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
        // Request 36 goes straight to the network, like Delete_Assign_land, with no credential
        // check.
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
        // Request 37 replaces seasonid_lst, which load_crops and load_all_Lands also refill.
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
        // Request 38 writes glbObj.count, which the other count requests also use, so each call
        // overwrites the last count.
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

// Loads the country, state, district, taluk and city lists, the harvester, transporter
// and permit lists, and runs the harvester and transporter insert and search steps.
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
          // status is set before error_code is checked, but a failure returns false directly, so
          // true survives only a successful id fetch.
          status=  true;

            if (log.error_code == 0)
            {
                // Because only success stores the list, and the null check above skips later id
                // passes, the first successful fetch is kept for the life of glbObj.
                glbObj.all_country_ids = log.GetValuesFromTbl("pcountrytbl.1_countryid");
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            // Both lists are cleared so they hold only rows from this pass.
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

            // Request 40 for state ids runs without a credential check, like the other id passes
            // of the location loaders.
            tlvObj.setTlv(40);////state////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;
            if (log.error_code == 0)
            {
                glbObj.all_state_ids = log.GetValuesFromTbl("pstatetbl.1_stateid");
                // Stored under cur_country_id, so the next id pass for that country returns from
                // the cache without a request.
                glbObj.country_to_state_map.put(glbObj.cur_country_id, glbObj.all_state_ids);
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            // The three state lists are cleared together so index i refers to the same state in
            // each.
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

                    // Each successful state's reply buffer goes to PostDBExec after its three
                    // columns are read.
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

            // Request 41 for district ids runs without a credential check.
            tlvObj.setTlv(41);////District////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;

            if (log.error_code == 0)
            {
                glbObj.all_districst_ids = log.GetValuesFromTbl("pdisttbl.1_distid");
                // Only a successful fetch is cached, so a failed state is asked for again on the
                // next call.
                glbObj.state_to_district_map.put(glbObj.cur_state_id, glbObj.all_districst_ids);
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            // The four district lists are cleared together so they line up by index.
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

            // Request 42 for taluk ids runs without a credential check.
            tlvObj.setTlv(42);////Taluk////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;

            if (log.error_code == 0)
            {
                glbObj.all_taluk_ids = log.GetValuesFromTbl("ptaluktbl.1_talukid");
                // Stored under cur_district_id, so a repeat id pass for the same district uses the
                // cache.
                glbObj.district_to_taluk_map.put(glbObj.cur_district_id, glbObj.all_taluk_ids);
            }
            else
            {
                return false;
            }
        }

        if (glbObj.ids_only == false)
        {
            // The five taluk lists are cleared together so they line up by index.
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

            // Request 43 for city ids runs without a credential check.
            tlvObj.setTlv(43);////City////
            System.out.println(" this.glbObj.tlvStr==============" + glbObj.tlvStr);
            do_all_network();
            status = true;

            if (log.error_code == 0)
            {
                glbObj.all_city_ids = log.GetValuesFromTbl("pcitytbl.1_cityid");
                // Stored under cur_taluk_id, so a repeat id pass for the same taluk uses the
                // cache.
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
            // load_all_farmers reads cur_city_id, which this loop leaves at the last city id.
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
        // Request 44 tries get_from_db first, and the network only when that returns false.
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
            // country_lst, state_lst, distrit_lst, taluk_lst and village_lst are also written by
            // the land and employee loaders, so this call replaces their lists.
            glbObj.country_lst                  = log.GetValuesFromTbl("harvestptbl.9c_countryid");
            glbObj.state_lst                    = log.GetValuesFromTbl("harvestptbl.9d_stateid");
            glbObj.distrit_lst                  = log.GetValuesFromTbl("harvestptbl.9e_districtid");
            glbObj.taluk_lst                    = log.GetValuesFromTbl("harvestptbl.9f_talukid");
            glbObj.village_lst                  = log.GetValuesFromTbl("harvestptbl.9g_cityid");
            glbObj.harvest_total_payable_lst    = log.GetValuesFromTbl("harvestptbl.9h_pricepertonnage");
            glbObj.harvest_status_lst           = log.GetValuesFromTbl("harvestptbl.9i_status");
            glbObj.harvest_voterid_lst          = log.GetValuesFromTbl("harvestptbl.9j_voterid");
            glbObj.harvest_userid_lst           = log.GetValuesFromTbl("harvestptbl.9h_usrid");
            // Runs only after a reply with error_code 0.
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
        // Request 45 tries get_from_db first, then the network.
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
            // Runs only after every transporter list has been replaced.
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
            // The id pass of request 46 checks credentials, unlike the id passes of the location
            // loaders.
            tlvObj.setTlv(46);////Partial permit request////

            if (log.check_startup_credentials(glbObj.req_type) == false)
            {
                return false;
            }

            do_all_network();
            if (log.error_code == 0)
            {
                // permit_id_lst is replaced here, and get_schedule_details_from_tcropscheduletbl
                // also clears and refills it, so running that method changes which permits the
                // detail pass visits.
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

         // On a failed credential check, both delimiters are set back in one chained assignment
         // before returning.
         if (log.check_startup_credentials(glbObj.req_type) == false)
         {
             log.delim = dblib.pme.delim = "\\.";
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
             log.delim = dblib.pme.delim = "\\.";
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
        // Request 49 tries the local db before the network.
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
            // The reply buffer reaches PostDBExec only after all nine lists are replaced.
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
 * Each request method follows one pattern: setTlv picks the request, the answer is read back by
 * "table.N_column" keys, and results land in glbObj fields, with the boolean only reporting
 * success. Calls share glbObj, tlvObj and log, so two requests must not run at the same time.
 */
    public boolean search_transporter() throws IOException{
      boolean res;
         // Request 50 checks credentials first; a failure returns without touching the transporter
         // lists.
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
            // trans_agent_name holds the whole agent name column, one entry per row, not a single
            // name.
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
         // Request 51 replaces the five vehicle lists as a whole on success and leaves them
         // unchanged on failure.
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
     // TPA, SCTPA and HPPT are checked independently, so one call can record all three as missing.
     seasonpriceObj tpa = this.glbObj.seasonPriceMap.get("TPA");
     System.out.println("this.glbObj.seasonPriceMap="+this.glbObj.seasonPriceMap);
     if(tpa == null){
        seasonpriceObj missing = new seasonpriceObj();
        missing.desc = "Tonnage Per Acr Value";
        missing.status = 2;
        this.glbObj.missingvalue.put("TPA",missing);
        // status only moves from 0 to 1. The return value does not say which key was missing;
        // missingvalue does.
        status = 1;
     }
     System.out.println("this.glbObj.seasonPriceMap sctpa========"+this.glbObj.seasonPriceMap);
     seasonpriceObj sctpa = this.glbObj.seasonPriceMap.get("SCTPA");
      System.out.println("this.glbObj.seasonPriceMap========"+this.glbObj.seasonPriceMap);
     if(sctpa == null){
        seasonpriceObj missing = new seasonpriceObj();
        missing.desc = "Cane price per Tonnage";
        missing.status = 3;
        this.glbObj.missingvalue.put("SCTPA",missing);
        status = 1;
     }
     System.out.println("this.glbObj.seasonPriceMap hpptt========"+this.glbObj.seasonPriceMap);
     seasonpriceObj hppt = this.glbObj.seasonPriceMap.get("HPPT");
       System.out.println("this.glbObj.seasonPriceMap========"+this.glbObj.seasonPriceMap);
     if(hppt == null){
        seasonpriceObj missing = new seasonpriceObj();
        missing.desc = "Harvester price per Tonnage";
        missing.status = 1;
        this.glbObj.missingvalue.put("HPPT",missing);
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
         // Request 52. seasonPriceMap is only added to, never cleared here, so items from earlier
         // loads stay until they are overwritten.
         tlvObj.setTlv(52);
         res = log.check_startup_credentials(glbObj.req_type);
         if(!res) return false;
         res = dblib.get_from_db(glbObj.tlvStr);
         if(!res)
           res = do_all_network();
            // Success is judged by error_code, whether the reply came from get_from_db or from the
            // network.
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
               // The reply is handed to PostDBExec only after every row has been parsed into the
               // map.
               dblib.PostDBExec(log.rcv_buff);
               return true;                        
         }
         return false; 
      }
      
      
    public boolean get_seasonwise_transharvst_price() throws IOException{
         boolean res;
         // Request 53 follows the same flow as get_seasonwise_price and writes into the same
         // seasonPriceMap, so a name returned by both takes the values of whichever ran last.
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
                   // Throws NumberFormatException if a price or status value is not numeric,
                   // leaving the rows before it already in the map.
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
         // Request 55 follows the same stage, send and commit pattern as update_partpermit.
         tlvObj.setTlv(55);
         dblib.skip_db_exec = true;
         dblib.get_from_db(glbObj.tlvStr);   
         do_all_network();
         if(log.error_code != 0) return false;
         dblib.PostDBExec("");
         return true;
         
      }
      
      public boolean update_full_partpermit() throws IOException{     
         // Request 56 follows the same pattern, with no credential check.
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
         // Request 57 writes glbObj.count, the same field as the other count requests.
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
         // Request 58 also writes glbObj.count, so the last count request that succeeds decides
         // its value.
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
         // Request 59 runs without a credential check; which count it asks for follows from glbObj
         // when setTlv builds it.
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
            // The id pass of request 60 skips the credential check. result starts true, so only a
            // failure here or in the detail loop makes it false.
            tlvObj.setTlv(60);

            do_all_network();
            if (log.error_code == 0) {
                // Cityid_lst is replaced only on success; a failure leaves the earlier ids.
                glbObj.Cityid_lst = log.GetValuesFromTbl("pcitytbl.1_cityid");  
            }
            else{
                result = false;
            }
        }
        
        // The detail lists are recreated on every detail pass, so results from an earlier run are
        // discarded.
        if (!glbObj.ids_only) {
            // New list objects are assigned, so anyone holding the previous lists keeps their old
            // contents.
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
            // The id pass of request 61 skips the credential check, and a failure leaves
            // bank_id_lst unchanged with result false.
            tlvObj.setTlv(61);

            do_all_network();
            if (log.error_code == 0) {
                glbObj.bank_id_lst = log.GetValuesFromTbl("tbanktbl.1_bankid");  
            }
        }
        if (!glbObj.ids_only) {
            // Both lists are new objects, so references kept from an earlier pass still show the
            // old contents.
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
                    // result reflects only the last bank tried, and an empty id list returns
                    // false.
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
        // The id pass returns false whatever happens, and the detail pass returns true even if
        // every id fails, so callers check error_code and the lists.
        if (glbObj.ids_only) {
            tlvObj.setTlv(62);

            do_all_network();
            if (log.error_code == 0) {
                glbObj.all_brnch_id_lst = log.GetValuesFromTbl("pbranchtbl.1_brnchid");  
            }
        }
        if (!glbObj.ids_only) {
            // Three new list objects are assigned; earlier references keep their old contents.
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
        // Request 63 checks credentials and sends, with no staging and no PostDBExec.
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
        // Request 64 checks credentials, then reads the first user row into link_usrid,
        // vendor_userid_cur and vendor_username_cur.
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
        // Request 65 is built after the date refresh, and credentials are checked before anything
        // is staged.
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
        // Request 66 is staged the same way as insrt_farmers_details.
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

/**
 * Front end for sugar factory lookups. Requests are built into glbObj through tlvObj, which shares
 * that same glbObj, sent through log, and their results are written back into glbObj's lists.
 */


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
                // Each pass appends its rows to the farmer lists, so they hold the rows of every id
                // that succeeded.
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
                        glbObj.ffulname_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.1_fullname"));
                        glbObj.fadress_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.2_address"));
                        glbObj.fadhar_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.3_adharno"));
                        glbObj.fpanno_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.4_pannum"));
                        glbObj.fvoter_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.5_voterid"));
                        glbObj.fcountry_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.7_countryid"));
                        glbObj.fstate_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.8_stateid"));
                        glbObj.fdistrit_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9_distid"));
                        glbObj.ftaluk_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9a_talukid"));
                        glbObj.fvillage_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9b_cityid"));
                        glbObj.fcontact_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9c_contactno"));
                        glbObj.fuserid_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9e_userid"));
                        glbObj.fraith_code_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9f_raithcode"));
                        glbObj.fcitycode_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9g_citycode"));
                        glbObj.fdivcode_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9h_divcode"));
                        glbObj.fsubdivcode_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9i_subdivcode"));
                        glbObj.fdistcode_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9j_distcode"));
                        glbObj.fdivi_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9k_division"));
                        glbObj.fsubdiv_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9l_subdivision"));
                        glbObj.fcityname_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9m_city"));
                        glbObj.ftalukname_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9n_taluk"));
                        glbObj.fdistname_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9o_distname"));
                        glbObj.ftalukcode_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9p_talukacode"));
                        glbObj.fsdist_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9r_sdist"));
                        glbObj.ftdist_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9s_tdist"));
                        glbObj.fnominee_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9t_frmrnominee"));
                        glbObj.fnomirelat_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9u_frmrsrelationship"));
                        glbObj.fadultmale_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9v_adultmale"));
                        glbObj.fadultfemale_lst.addAll(log.GetValuesFromTbl("sffarmerstbl.9w_adultfemale"));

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

// Loads and updates farmer, bank, land, crop, trip and factory data through the network and the local database.

public  boolean get_bankdtls()throws IOException	{
	// Request 68 replaces nine parallel bank detail lists on success and then passes the reply to
	// PostDBExec.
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
        // Runs only after all nine lists are replaced.
        dblib.PostDBExec(log.rcv_buff);
        return true;     
    }else{
      return false;
    }
}

public boolean update_farmer()throws IOException	{
	// The date and time are refreshed before setTlv(69) builds the request.
	set_system_date_and_time();
	tlvObj.setTlv(69);
	// Setting skip_db_exec before get_from_db means its result is ignored here and the update
	// always goes over the network.
	dblib.skip_db_exec=true;		
	dblib.get_from_db(glbObj.tlvStr);
		do_all_network();
		// A nonzero code returns before PostDBExec, so nothing staged is committed.
		if (log.error_code != 0) {
			return false;
		}
		dblib.PostDBExec("");
		return true;
			
}


public boolean update_bankdtls()throws IOException	{
	// Request 70 skips the credential check, like update_farmer.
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
	// The date and time are refreshed before setTlv(71) builds the request.
	tlvObj.setTlv(71);
	// this request uses '^' as the field delimiter
	log.delim = "\\^";
	dblib.pme.delim = "\\^";
	// A failed check sets both delimiters back before returning, so later '.' lookups still split
	// correctly.
	if(log.check_startup_credentials(glbObj.req_type)==false){
		log.delim = dblib.pme.delim = "\\.";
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
		// Both delimiters go back to '.' on success as well.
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
		// The id pass of request 72 skips the credential check and replaces landid_list only on
		// success.
		tlvObj.setTlv(72);
		do_all_network();
		if (log.error_code == 0) {
			glbObj.landid_list=log.GetValuesFromTbl("tlandproftbl.1_landid");
			ret = true;
		}
	}
	
	if (!glbObj.ids_only) {
		// The four detail lists are cleared together so they line up by index.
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
	// Request 73 sends without a credential check, and count_type must be non-null for the tests
	// below.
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
	// Several contains tests can match one count_type. For example "permit expected yield" fills
	// both permit_count and yield_count from one reply.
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
	// Cleared so an error left by an earlier request cannot fail the checks below.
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
	// Only the first row of each column is used.
	glbObj.sugarfactoryname_ref = log.GetValuesFromTbl("tsugarfactorytbl.2_factoryname").get(0).toString();
	glbObj.ip1					= log.GetValuesFromTbl("tsugarfactorytbl.3_ip1").get(0).toString();
	// "None" means the factory has no address, so iptable is left unchanged.
	if(!glbObj.ip1.equals("None")){
		// The iptable rewrite is skipped when log.ips_fetched is true; the method then returns
		// true with iptable unchanged.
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
	// The delimiters switch to '^' before setTlv(74), and every exit below sets them back to '.'.
	log.delim = "\\^";
	dblib.pme.delim = "\\^";
	// Request 74 checks credentials before staging.
	tlvObj.setTlv(74);
	if(log.check_startup_credentials(glbObj.req_type)==false){
		log.delim = dblib.pme.delim = "\\.";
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
		// The id pass of request 75 skips the credential check and replaces cropid_list only on
		// success.
		tlvObj.setTlv(75);
		do_all_network();
	if (log.error_code == 0) {
		glbObj.cropid_list = log.GetValuesFromTbl("tcroptbl.1_cropid");
		ret = true;
	}			    	        
}
if (!glbObj.ids_only) {
		
	// The nine lists are cleared together and then get one entry per successful crop.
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
			log.delim = dblib.pme.delim = "\\.";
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
	// Request 76 runs with no credential check and copies the first row of four land columns into
	// the _cur fields.
	tlvObj.setTlv(76);
	do_all_network();
	
	if(log.error_code  != 0){
		return false;
	}
	// Each field takes row 0 of its column.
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
	// The delimiters are switched before setTlv(77) and set back to '.' on both exits.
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
	// Restored only after every column has been read with the '^' keys.
	log.delim = "\\.";
	dblib.pme.delim = "\\.";
	return true;
}


public boolean getschdno_from_tschdnotbl()throws IOException	{

	// Cleared first so a failed request leaves null rather than the previous lists.
	glbObj.schdnoid_lst= null;
	glbObj.scheduleno_lst=null;
	// Request 78 checks credentials after the two lists are set to null.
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
	// Request 79 checks credentials, then copies the first trip row into the single-value trip
	// fields.
	tlvObj.setTlv(79);
	
	if(log.check_startup_credentials(glbObj.req_type)==false){
		return false;
	}
	do_all_network();
	if(log.error_code == 0){
		// Each field reads row 0 of its column.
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
	// Request 80 is built after the date refresh and the delimiter switch.
	tlvObj.setTlv(80);
	if(log.check_startup_credentials(glbObj.req_type)==false){
		log.delim = dblib.pme.delim = "\\.";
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
		// autoIncr is read right after PostDBExec so tripid_autoinc takes the id that call
		// produced.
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

/*
 * Loads schedule, permit, transporter, vehicle, fuel and user details from the
 * network and stores them in the shared state object.
 */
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
			// srno_list is cleared before the credential check, so a failed check leaves it empty.
			glbObj.srno_list.clear();
			tlvObj.setTlv(81);
			if(log.check_startup_credentials(glbObj.req_type)==false)
			{
				return false;
			}else{
				do_all_network();

				if (log.error_code==0)
				{
					// srno_list is replaced only on success; a failure leaves it empty from the
					// clear above.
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
			// city_name_lst, Citycode_lst, the division and subdivision lists, fulname_lst,
			// user_id_lst, permit_id_lst and sid_lst are also written by other methods, so this
			// pass discards their earlier contents.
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
			// true only when every schedule is fetched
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
					// A failed fetch ends the call, so the lists hold the schedules before it at
					// their srno_list positions.
					if (log.error_code!=0)
					{
						return false;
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
		// Both a failed credential check and a nonzero error_code fall through to return false.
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
				glbObj.permit_seasonid_cur = log.GetValuesFromTbl("tcroppermittbl.9l_seasonid").get(0).toString();
				glbObj.schdnoid_cur = log.GetValuesFromTbl("tcroppermittbl.9m_schnoid").get(0).toString();
				glbObj.schdno_cur = log.GetValuesFromTbl("tcroppermittbl.9n_shdno").get(0).toString();
				glbObj.land_id_cur = log.GetValuesFromTbl("tcroppermittbl.9o_landid").get(0).toString();
				glbObj.PermitStatus = log.GetValuesFromTbl("tcroppermittbl.9p_permitstatus").get(0).toString();
				glbObj.permitid_cur = log.GetValuesFromTbl("tcroppermittbl.9q_permitid").get(0).toString();
				return true;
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
		// The date and time are refreshed before setTlv(82) builds the permit request.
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
			log.delim = dblib.pme.delim = "\\.";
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
		// The date and time are refreshed before setTlv(83) builds the request.
		set_system_date_and_time();
		dblib.pme.delim = "\\^";
		log.delim=dblib.pme.delim;
		// Request 83 is staged like issue_permit, but nothing is committed with PostDBExec after
		// success.
		tlvObj.setTlv(83);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			log.delim = dblib.pme.delim = "\\.";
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
				// Success reads nothing back from the reply.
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
		// Loads transporters through the paged TPTSA query. get_generic_ex returns at once when
		// trans_id_lst already holds rows, and this method returns true either way.
		get_generic_ex("TPTSA");
		return true;
	}

	/**
	 * Loads the first vehicle row of request 87 into the vehicle lists in glbObj.
	 */
	public boolean get_vehicledetails_transvehicletbl()  throws IOException
	{
		boolean tvstatus;
		// The date and time are refreshed before setTlv(87) builds the request.
		set_system_date_and_time();
		dblib.pme.delim = "\\^";
		log.delim=dblib.pme.delim;
		// Request 87 is staged through get_from_db with skip_db_exec, like the writes.
		tlvObj.setTlv(87);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			log.delim = dblib.pme.delim = "\\.";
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
					glbObj.vehicle_typ_lst.add(log.GetValuesFromTbl("transvehicletbl^2_categoryname").get(0).toString());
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
		// Request 88 runs only when catid_lst_f is empty, because the check above returns early
		// otherwise.
		tlvObj.setTlv(88);
		if(log.check_startup_credentials(glbObj.req_type)==false)
		{
			log.delim = dblib.pme.delim = "\\.";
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
				cvstatus=true;
			}			
		}
		dblib.pme.delim = "\\.";
		log.delim=dblib.pme.delim;
		return cvstatus;
	}//end of get vehicle category	
	//////////////////////////////get fuel price /////////
	public boolean get_fuelprice()  throws IOException
	{
		// cvstatus stays false unless the reply is clean.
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
			// Request 196 has no credential check and no local staging, and the reply is not read.
			tlvObj.setTlv(196);
			do_all_network();
			if (log.error_code!=0)
			{			
				pstatus = false;
			}
			else			
				pstatus=true;
		
		return pstatus;		
	}
	/**
	 * Reads fuel quantity, verification flag and vehicle number from the first trip row.
	 */
	public boolean get_fuel_quantity_from_ttriptbl()  throws IOException
	{
		boolean cvstatus=false;
		set_system_date_and_time();
		// Request 197 is built after the date refresh and checks credentials before sending.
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
				// Each of the three fields takes row 0 of its column.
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
		// Request 198 reads nothing from the reply; only error_code decides the result.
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

		// Request 199 is sent only on the first call, because accessname is still null then.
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
		// Request 200 checks credentials, then copies the first factory name into factoryname_cur.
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
				// factoryname_cur changes only on success.
				System.out.println("this.glbObj.factoryname_cur=="+glbObj.factoryname_cur);
			}			
		}
		return cvstatus;
	}	
	////////////////////get_usrname_through_usrid///////////
	public boolean get_usrname_through_usrid()  throws IOException
	{
		boolean cvstatus=false;
		// Request 201 checks credentials, then copies the first user name into username_cur.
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
	


	/**
	 * Load names are matched ignoring case and must use these spellings, "DIVSIONS" included. An
	 * unmatched name clears nothing. All lists of one load type are cleared together so that they
	 * start the fetch at the same length.
	 */
	private void clear_loatType_lists_b4_fetch(String loadname) {

		// DIVSIONS clears six parallel lists, matching the six columns its generic query returns.
		if (loadname.equalsIgnoreCase("DIVSIONS")) {
			glbObj.division_id_lst.clear();
			glbObj.division_lst.clear();
			glbObj.division_code_lst.clear();
			glbObj.crp_lst.clear();
			glbObj.ht_lst.clear();
			glbObj.bcane_lst.clear();
		}

		else if (loadname.equalsIgnoreCase("HSGSA")) {

			// harvest_id_lst is cleared too, which empties the list get_generic_ex checks before
			// an HSGSA fetch.
			glbObj.harvest_id_lst.clear();
			glbObj.har_usrid_lst.clear();
			glbObj.har_nam_lst.clear();
			glbObj.har_date_lst.clear();
			glbObj.har_agntid_lst.clear();
			glbObj.har_agntnme_lst.clear();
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
		}

		else if (loadname.equalsIgnoreCase("TPTSA")) {

			// trans_id_lst is cleared with the rest, so a TPTSA load rebuilds it from the first
			// page.
			glbObj.trans_id_lst.clear();
			glbObj.tname_lst.clear();
			glbObj.tdate.clear();
			glbObj.tphoneno_lst.clear();
			glbObj.tadd_lst.clear();
			glbObj.tpanno_lst.clear();
			glbObj.tvoterid_lst.clear();
			glbObj.tadharno_lst.clear();
			glbObj.trans_code_lst.clear();
			glbObj.trans_agent_id_lst.clear();

		}

		else if (loadname.equalsIgnoreCase("SUBDIVSIONS")) {

			// These are the lists that get_generic_ex replaces with fresh objects before a
			// SUBDIVSIONS fetch, so clearing them cannot empty a cached division's entry.
			glbObj.subdivision_id_lst.clear();
			glbObj.subdivision_lst.clear();
			glbObj.subdivision_code_lst.clear();
			glbObj.subdiv_division_id_lst.clear();
			glbObj.trips_lst.clear();
		}

		else if (loadname.equalsIgnoreCase("DIST")) {
			glbObj.dist_id_lst.clear();
			glbObj.dist_name_lst.clear();
			glbObj.dist_code_lst.clear();
			glbObj.dist_stateid_lst.clear();
		}

		else if (loadname.equalsIgnoreCase("TALUK")) {
			glbObj.taluk_id_lst.clear();
			glbObj.taluk_name_lst.clear();
			glbObj.taluka_code_lst.clear();
		}

		else if (loadname.equalsIgnoreCase("CITIES")) {
			// The city lists are cleared together so the paged CITIES rows line up by index.
			glbObj.Cityid_lst.clear();
			;
			glbObj.City_name_lst.clear();
			glbObj.Citycode_lst.clear();
			glbObj.City_taluk_id_lst.clear();
			glbObj.City_taluk_name_lst.clear();
			glbObj.City_taluk_code_lst.clear();
			glbObj.City_div_code_lst.clear();
			glbObj.City_subdiv_code_lst.clear();
			glbObj.City_dist_id_lst.clear();
			glbObj.City_dist_name_lst.clear();
			glbObj.City_state_id_lst.clear();
			glbObj.City_country_id_lst.clear();
			glbObj.City_pincode_lst.clear();

			glbObj.City_division_lst.clear();
			glbObj.City_subdivision_lst.clear();
			glbObj.City_dist_code_lst.clear();

			glbObj.City_Sdistance_lst.clear();
			glbObj.City_Tdistance_lst.clear();

		}

	}

	public boolean get_generic_exs(String loadtype) {
		// Pages through rows 300 at a time, like get_generic_ex, but with no cache checks and no
		// clearing of any list.
		glbObj.from_row = 0;
		glbObj.req_count = 300;
		glbObj.from_row = 0;
		glbObj.to_row = 0;
		boolean frst = true;
		// An empty loadtype clears genMap, so the generic query rebuilds it from the first page.
		if (loadtype.isEmpty())
			glbObj.genMap.clear();
		// to_row starts at 300, so the first page covers rows 0 to 300.
		glbObj.to_row = glbObj.from_row + glbObj.req_count;
		while (true) {
			get_generic_data_ex(frst, loadtype);
			int received = 0;
			frst = false;

			glbObj.from_row = glbObj.to_row;
			glbObj.to_row = glbObj.from_row + glbObj.req_count;

			// Recs holds the record count read from the latest reply.
			glbObj.Recs = getRecordCount(log.rcv_buff);
			received = glbObj.Recs;
			// Unlike get_generic_ex, this loop also stops on a zero or negative count. It keeps
			// that count in Recs and clears no lists before fetching.
			if (received <= 0) {
				glbObj.tot_rec = 0;
				break;
			} else {
				// tot_rec grows by the page size, not by the count received, and is reset to 0
				// when the loop ends.
				glbObj.tot_rec += glbObj.req_count;
				System.out.println("ret==" + received
						+ " this.glbObj.req_count=" + glbObj.req_count);
				// A page shorter than 300 is the last one, so the loop stops without another
				// request.
				if (received < glbObj.req_count) {
					glbObj.tot_rec = 0;
					break;
				}
				System.out.println(">>" + "this.glbObj.count===" + glbObj.req_count
						+ "this.glbObj.from_row===" + glbObj.from_row
						+ "this.glbObj.to_row===" + glbObj.to_row);
			}

		}

		System.out.println("this.glbObj.Recs=" + glbObj.Recs);

		return true;
	}


	public boolean get_generic_ex(String loadtype) {
		// from_row and to_row are reset so every call starts paging from row 0.
		glbObj.from_row = 0;
		glbObj.req_count = 300;
		glbObj.from_row = 0;
		glbObj.to_row = 0;
		boolean frst = true;
		// An empty loadtype clears genMap before the generic query refills it.
		if (loadtype.isEmpty())
			glbObj.genMap.clear();

		// HSGA and HSGSA share this branch, but only HSGSA returns early when rows are already
		// loaded.
		if (loadtype.equalsIgnoreCase("HSGA") || loadtype.equalsIgnoreCase("HSGSA")) {
			if (loadtype.equalsIgnoreCase("HSGSA")) {
				// HSGSA, TPTSA, DIVSIONS and STATES skip the fetch once their list has data. To
				// force a reload, that list must be cleared first. HSGA and TPTA always refetch.
				if (glbObj.harvest_id_lst.size() != 0)
					return true;
			}
		} else if (loadtype.equalsIgnoreCase("TPTA") || loadtype.equalsIgnoreCase("TPTSA")) {
			if (loadtype.equalsIgnoreCase("TPTSA")) {
				if (glbObj.trans_id_lst.size() != 0)
					return true;
			}
		} else if (loadtype.equalsIgnoreCase("TRIP-DETAILS")) {
		} else if (loadtype.equalsIgnoreCase("DIVSIONS")) {
			if (glbObj.division_id_lst.size() != 0)
				return true;
		} else if (loadtype.equalsIgnoreCase("SUBDIVSIONS")) {
			// Reuse the cached subdivision lists of the current division when present
			subdivision subdiv = null;
			// Subdivisions are cached per divisionid_cur, so a cache hit returns without any
			// network request.
			subdiv = glbObj.subdivMap.get(glbObj.divisionid_cur);
			if (subdiv != null) {
				glbObj.subdivision_id_lst = subdiv.subdivision_id_lst;
				glbObj.subdivision_lst = subdiv.subdivision_lst;
				glbObj.subdivision_code_lst = subdiv.subdivision_code_lst;
				glbObj.subdiv_division_id_lst = subdiv.subdiv_division_id_lst;
				glbObj.trips_lst = subdiv.trips_lst;
				return true;
			}

			else {
				// The glbObj subdivision lists may be the same objects held by another division's
				// entry in subdivMap. Fresh lists are assigned here so that the clear() in
				// clear_loatType_lists_b4_fetch does not empty that cached entry.
				glbObj.subdivision_id_lst = new ArrayList();
				glbObj.subdivision_lst = new ArrayList();
				glbObj.subdivision_code_lst = new ArrayList();
				glbObj.subdiv_division_id_lst = new ArrayList();
				glbObj.trips_lst = new ArrayList<>();
			}
		} else if (loadtype.equalsIgnoreCase("CITIES")) {
		} else if (loadtype.equalsIgnoreCase("STATES")) {
			if (glbObj.state_name_lst.size() != 0)
				return true;
		} else if (loadtype.equalsIgnoreCase("DIST")) {
			;
		} else if (loadtype.equalsIgnoreCase("HOURLY CRUSHING")
				|| loadtype.equalsIgnoreCase("YARD BALANCE") || loadtype.equalsIgnoreCase("SHIFT WISE")) {
			// The three report types share the hourly lists, so each load starts them empty.
			glbObj.hourly_cat.clear();
			glbObj.hourly_trips.clear();
			glbObj.hourly_tonnage.clear();
		} else if (loadtype.equalsIgnoreCase("TRIPS")) {
			// Only the trip_ lists are cleared here; the other TRIPS lists filled by
			// get_generic_data_ex are not.
			glbObj.trip_tid_lst.clear();
			glbObj.trip_gatepassid_lst.clear();
			glbObj.trip_tptcode_lst.clear();
			glbObj.trip_hsgcode_lst.clear();
			glbObj.trip_nw_lst.clear();
			glbObj.trip_raithcode.clear();
			glbObj.trip_cat_lst.clear();
			glbObj.trip_permit_lst.clear();

		} else if (loadtype.equalsIgnoreCase("VENDOR")) {
			// The vendor and item lists are cleared so each load starts from the first page.
			glbObj.ven_id_lst.clear();
			glbObj.vendor_name_lst.clear();
		} else if (loadtype.equalsIgnoreCase("GM_ITEMS")) {
			glbObj.item_id_lst.clear();
			glbObj.item_name_lst.clear();
		} else if (loadtype.equalsIgnoreCase("DATE WISE CRUSHING")) {
			glbObj.dtwise_dt_lst.clear();
			glbObj.dtwise_dt_tonnage_lst.clear();
		} else if (loadtype.equalsIgnoreCase("TPTSPL")) {
		} else if (loadtype.equalsIgnoreCase("HGLSPL")) {

		}
		// The first page covers rows 0 to 300.
		glbObj.to_row = glbObj.from_row + glbObj.req_count;
		clear_loatType_lists_b4_fetch(loadtype);
		// Rows are fetched in pages of req_count (300). The loop stops at the first short page.
		// For example, 650 rows take three requests: 300, 300 and 50. Exactly 600 rows take a
		// third request that returns 0.
		while (true) {
			// frst is true only on the first pass through the loop.
			get_generic_data_ex(frst, loadtype);
			int received = 0;
			frst = false;

			// The window moves by 300 each pass: the next page starts where this one ended.
			glbObj.from_row = glbObj.to_row;
			glbObj.to_row = glbObj.from_row + glbObj.req_count;
			// received is the record number in the last "record" key of rcv_buff; a reply
			// containing "ErrorCode" counts as 0 and ends the loop.
			received = getRecordCount(log.rcv_buff);
			// tot_rec grows by the requested page size, not by the number of rows received, and it
			// is reset to 0 when the loop ends.
			glbObj.tot_rec += glbObj.req_count;
			System.out.println("ret==" + received + " sfadmin.glbObj.req_count="
					+ glbObj.req_count);
			// A short page ends the loop, so with 300 rows a second request returns 0 and stops
			// it.
			if (received < glbObj.req_count) {
				glbObj.tot_rec = 0;
				break;
			}
			System.out.println(">>" + "sfadmin.glbObj.count===" + glbObj.req_count
					+ "sfadmin.glbObj.from_row===" + glbObj.from_row
					+ "sfadmin.glbObj.to_row===" + glbObj.to_row);
		}

		// Only SUBDIVSIONS has work after the fetch; the other branches are empty.
		if (loadtype.equalsIgnoreCase("HSGA") || loadtype.equalsIgnoreCase("HSGSA")) {
		} else if (loadtype.equalsIgnoreCase("TPTA") || loadtype.equalsIgnoreCase("TPTSA")) {
		} else if (loadtype.equalsIgnoreCase("VEHICLES")) {
		} else if (loadtype.equalsIgnoreCase("DIVSIONS")) {
		} else if (loadtype.equalsIgnoreCase("SUBDIVSIONS")) {
			// Cache the freshly fetched subdivision lists for the current division
			subdivision subdiv = null;
			subdiv = glbObj.subdivMap.get(glbObj.divisionid_cur);
			if (subdiv == null) {
				// The cache entry stores references to the lists just filled, not copies. Changing
				// glbObj's subdivision lists in place later also changes the cached entry.
				subdiv = new subdivision();
				subdiv.subdivision_id_lst = glbObj.subdivision_id_lst;
				subdiv.subdivision_lst = glbObj.subdivision_lst;
				subdiv.subdivision_code_lst = glbObj.subdivision_code_lst;
				subdiv.subdiv_division_id_lst = glbObj.subdiv_division_id_lst;
				subdiv.trips_lst = glbObj.trips_lst;
				glbObj.subdivMap.put(glbObj.divisionid_cur, subdiv);
			}

		} else if (loadtype.equalsIgnoreCase("CITIES")) {
		} else if (loadtype.equalsIgnoreCase("STATES")) {
		} else if (loadtype.equalsIgnoreCase("DIST")) {
		} else if (loadtype.equalsIgnoreCase("TALUK")) {
		}
		// Returns true even if every page failed; callers check the glbObj lists.
		return true;
	}

	public boolean send_msg(String req) {

		// Request 715 sends req as it is, with no credential check.
		glbObj.req_type = 715;
		// tlvObj.glbObj is the same object as glbObj, so these writes set what do_all_network
		// sends.
		tlvObj.glbObj.tlvStr = req;
		tlvObj.glbObj.req_type = glbObj.req_type;
		// Both delimiters are escaped regex patterns. The caret delimiter applies only to this
		// exchange, and the dot is restored afterwards, also after an IOException, because the
		// catch only logs it.
		log.delim = dblib.pme.delim = "\\^";

		try {
			// An IOException is only logged, and the delimiters are still restored below.
			do_all_network();
			System.out.println("rcv=" + log.rcv_buff);
		} catch (IOException ex) {
			Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE,
					null, ex);
		}
		log.delim = dblib.pme.delim = "\\.";
		// The result is read after the delimiters are restored, so it reflects only error_code.
		return log.error_code == 0;
	}


	// Returns true when the cached list map of the current screen and user holds all its records
	public boolean isOptimised() {

		// Both stay empty unless screen and uid are both set, and empty values end the check
		// below.
		String scrn = "";
		String uid = "";
		// SugarFactoryGlb.screen and uid are static and must be non-null, since isEmpty is called
		// on them.
		if (!SugarFactoryGlb.screen.isEmpty()
				&& !SugarFactoryGlb.uid.isEmpty()) {
			scrn = SugarFactoryGlb.screen;
			uid = SugarFactoryGlb.uid;
		}

		System.out.println("XXX optimised screen=" + scrn + " uid==" + uid
				+ " >>" + SugarFactoryGlb.screen);

		// Without both a screen and a uid there is no cache key, so the result is always false.
		if (scrn.isEmpty() || uid.isEmpty())
			return false;

		Map<String, List> Listmap_temp = null;
		// opt_map is keyed by screen and then by uid. Each uid maps to a ListMap of lists plus a
		// "records" entry.
		Map usr_scrn_map = SugarFactoryGlb.opt_map.get(scrn);
		// A missing screen map is created and stored, so the next call finds it.
		if (usr_scrn_map == null) {
			usr_scrn_map = new HashMap<>();
			SugarFactoryGlb.opt_map.put(scrn, usr_scrn_map);
		} else
			Listmap_temp = (Map) usr_scrn_map.get(uid);

		System.out.println("XXX ListMap=" + Listmap_temp);
		// A newly created uid map is empty, so the first call for a screen and uid always reports
		// false and a fetch follows.
		if (Listmap_temp == null) {
			Listmap_temp = new HashMap<>();
			usr_scrn_map.put(uid, Listmap_temp);
			SugarFactoryGlb.opt_map.put(scrn, usr_scrn_map);
			ListMap = Listmap_temp;
			return false;
		} else {
			ListMap = Listmap_temp;
			// A size of 0 means the map has nothing cached yet and false is returned without
			// clearing anything.
			int SZZZ = ListMap.size();
			if (SZZZ > 0) {
				List Cnt_lst = ListMap.get("records");
				int CNNT = 0;
				if (Cnt_lst != null)
					CNNT = Integer.parseInt((Cnt_lst.get(0)).toString());
				System.out.println("XXX SZZZ=" + SZZZ + " CNNT=" + CNNT);
				// The map is complete when it holds one list per column plus the "records" entry.
				// For example, "records" = 3 with 4 entries in total returns true.
				if ((SZZZ - 1) == CNNT)
					return true;
				ListMap.clear();
				usr_scrn_map.put(uid, null);
				// Setting the screen entry to null drops the cached maps of every user on that
				// screen. The next call then builds a new user map.
				SugarFactoryGlb.opt_map.put(scrn, null);
			}
			return false;
		}
	}




    /**
     * Builds a paged query for genReqName, sends it as request 709 with '^' splitting, and appends
     * the columns to that type's glbObj lists. An empty name stores every column in genMap and
     * ListMap by position instead.
     */
    private void get_generic_data_ex(boolean load_all,String genReqName) {
        String tlvStr="";
        // isOptimised also points ListMap at the current screen and uid map, which the empty-name
        // path fills below.
        boolean optm=isOptimised();
        System.out.println("XXX optimised==>"+optm);
        if(!optm) {
            // Request 709 sends the SQL text built below as the request.
            glbObj.req_type=709;
            if(genReqName.isEmpty()) {
                // For an empty name the shared tlvStr2 gets "limit req_count offset from_row"; the
                // named types below add to_row as the limit instead.
                tlvStr = SugarFactoryGlb.tlvStr2 + "  limit  " + glbObj.req_count + " offset " + glbObj.from_row;
                System.out.println("Generic tlvStr=" + tlvStr);
            }
            // Each named type has a fixed select; the column order matters because the reply is
            // read by position, not by name.
            if(genReqName.equalsIgnoreCase("HSGA")){
                tlvStr="select hid,usrid,sid,hname,hdate,agentid,agentnme,pan,adhar,address,phoneno,stateid,countryid,districtid,talukid,cityid,voterid,pricepertonnage,status,citycode,divcode," +
                        "subdivcode,distcode,division,subdivision,city,taluk,distname,talukacode,sdist,tdist,hrvagntcode from trueguide.harvestptbl order by hrvagntcode limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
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
                // SUBDIVSIONS filters on divisionid_cur, the same key get_generic_ex uses for its
                // subdivMap cache.
                tlvStr="select subdivid,subdivision,code,divid,trips from trueguide.tsubdivisiontbl where divid='"+glbObj.divisionid_cur+"' order by code limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
            }
            else if(genReqName.equalsIgnoreCase("CITIES")){
                tlvStr="select cityid,cityname,code,talukid,taluk,talukcode,divcode,subdivcode,distid,dist,stateid,countryid,pincode,division,subdivision,distcode,sdist,tdist from trueguide.pcitytbl " +
                        "where stateid='"+glbObj.state_id+"' and distid='"+glbObj.dist_id_cur+"' and talukid='"+glbObj.taluk_id_cur+"' order by cityname limit  "  + glbObj.to_row + " offset " + glbObj.from_row;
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
                    || genReqName.equalsIgnoreCase("SHIFT WISE") || genReqName.equalsIgnoreCase("DATE WISE CRUSHING")){
                // These report types append the paging clause to whatever query the caller left in
                // glbObj.tlvStr.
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
            // The built query replaces tlvStr in the shared glbObj, so the previous request's text
            // is gone after this.
            tlvObj.glbObj.tlvStr=tlvStr;
            tlvObj.glbObj.req_type=glbObj.req_type;
            // Only log's delimiter changes here; dblib.pme.delim is left as it is.
            log.delim="\\^";
            try {
                // An IOException is swallowed, and error_code then decides what happens next.
                do_all_network();
                System.out.println("rcv="+log.rcv_buff);
            } catch (IOException e) {
            }
            // A failed request sets the delimiter back and appends nothing.
            if(log.error_code!=0) {
                log.delim="\\.";
                return;
            }
            if(log.error_code!=0) {
                glbObj.screen="";
                glbObj.uid="";
                log.delim="\\.";
                return;
            }
            // Every type's reply is read by position as X^n_n, columns 1 to 32; the aliases below
            // give the same lists type-specific names.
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
            List<String> har_talukcode=log.GetValuesFromTbl("X^29_29") ;
            List<String> har_sdist=log.GetValuesFromTbl("X^30_30") ;
            List<String> har_tdist=log.GetValuesFromTbl("X^31_31") ;
            List<String> har_code=log.GetValuesFromTbl("X^32_32") ;

            // The columns above are shared by every request type; the names below are per-request views of them
            List<String> trans_id_=harv_Id;
            // These aliases are the same list objects, not copies; each type reads the positions
            // its own select returns.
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


            // The loop runs only for a named type with a non-null first column, and each type
            // appends row i of its columns.
            for(int i=0;!genReqName.isEmpty() && harv_Id!=null  && i<harv_Id.size();i++) {
                if(genReqName.equalsIgnoreCase("HSGA")){}
                else if (genReqName.equalsIgnoreCase("HSGSA")) {
                    // HSGSA appends all 32 columns, matching the 32 in its select, to the har_
                    // lists in the same order.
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
                    glbObj.har_talukcode_lst.add(har_talukcode.get(i).toString());
                    glbObj.har_sdist_lst.add(har_sdist.get(i).toString());
                    glbObj.har_tdist_lst.add(har_tdist.get(i).toString());
                    glbObj.har_code_lst.add(har_code.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("TPTSPL")  || genReqName.equalsIgnoreCase("HGLSPL") || genReqName.equalsIgnoreCase("TPTA")) {  /** Spl case */
                }
                else if (genReqName.equalsIgnoreCase("TPTSA")) {  /** Get all Transporters */
                    // TPTSA appends ten columns, matching the ten in its select.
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
                    // These lists are not cleared by get_generic_ex, so repeated TRIP-DETAILS
                    // loads append to them.
                    glbObj.tripid_lst.add(trip_id.get(i).toString());
                    glbObj.trans_agent_code_lst.add(trip_tpt_cd.get(i).toString());
                    glbObj.vehicle_no_lst.add(trip_ve_no.get(i).toString());
                    glbObj.fuel_qnty_lst.add(trip_fuel_qty.get(i).toString());
                    glbObj.date_out_lst.add(trip_date_out.get(i).toString());
                    glbObj.fuelverified_lst.add(trip_verified.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("DIVSIONS")) {
                    // Six columns, in the order of the DIVSIONS select.
                    glbObj.division_id_lst.add(divm_id.get(i).toString());
                    glbObj.division_lst.add(divm.get(i).toString());
                    glbObj.division_code_lst.add(divm_cd.get(i).toString());
                    glbObj.crp_lst.add(divm_crp.get(i).toString());
                    glbObj.ht_lst.add(divm_ht.get(i).toString());
                    glbObj.bcane_lst.add(divm_bc.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("SUBDIVSIONS")) {
                    // Appends into the lists that get_generic_ex then stores in subdivMap for the
                    // current division.
                    glbObj.subdivision_id_lst.add(subdiv_id.get(i).toString());
                    glbObj.subdivision_lst.add(subdiv.get(i).toString());
                    glbObj.subdivision_code_lst.add(subdiv_cd.get(i).toString());
                    glbObj.subdiv_division_id_lst.add(subdiv_divid.get(i).toString());
                    glbObj.trips_lst.add(subdiv_trips.get(i).toString());
                }
                else if (genReqName.equalsIgnoreCase("CITIES")) {
                    // Eighteen columns, in the order of the CITIES select.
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
                    // Three columns, in the order of the STATES select.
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
                    // The report rows use columns 2 to 4; column 1 is not stored.
                    glbObj.hourly_cat.add(accum.get(i).toString());
                    glbObj.hourly_trips.add(hrls_recieved.get(i).toString());
                    // hourly_tonnage is filled only when a third column came back, so it can stay
                    // shorter than the other two lists.
                    if(tonnage_crushed!=null && tonnage_crushed.size()>0){
                        glbObj.hourly_tonnage.add(tonnage_crushed.get(i).toString());
                    }
                    System.out.println(" In Accum sz1="+this.glbObj.hourly_cat.size()+" sz2="+this.glbObj.hourly_trips + "  this.glbObj.hourly_tonnage="+this.glbObj.hourly_tonnage.size());
                }
                else if (genReqName.equalsIgnoreCase("TRIPS")) {
                    // Seventeen columns are appended per row from the caller's TRIPS query.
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
                    // Two columns for VENDOR and, below, two for GM_ITEMS.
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
            // The empty-name path decodes a record of varying width instead of a fixed column
            // layout.
            if(genReqName.isEmpty()) {
                if(harv_Id!=null && harv_Id.size()>0 && genReqName.isEmpty()) {  /** Decode Varying Length Record Here, above code is typical query based */
                    // REC_LEN is the column count of a record, and it is stored as the "records"
                    // entry that isOptimised compares with the map size.
                    int REC_LEN=getRecLen(log.rcv_buff);
                    // ListMap is null when isOptimised found no screen and uid.
                    if(ListMap!=null){
                        List<String> recs=new ArrayList<>();
                        recs.add(REC_LEN+"");
                        ListMap.put("records",recs);
                    }
                    if(genReqName.isEmpty()) {
                        System.out.println("RecLen=" + REC_LEN + " GEN_LOAD");
                        // Columns 1 to REC_LEN are appended to genMap under the keys "1" to
                        // REC_LEN, so each paged call extends the same lists.
                        for (int i = 1; i <= REC_LEN; i++) {
                            String cmd="X^"+i+"_"+i;
                            List<String> lsts=log.GetValuesFromTbl(cmd);
                            // A missing column stops the decode at once, leaving the earlier
                            // columns appended.
                            if(lsts==null) {
                                log.delim="\\.";
                                return;
                            }
                            // The get after the put returns the same new list, so result_Lst2 is
                            // the stored object.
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
                            // ListMap gets the same list objects as genMap, not copies, so both
                            // views grow together.
                            if(ListMap != null){
                                ListMap.put(i+"",result_Lst2);
                            }
                        }
                        // Returns straight after the decode; the lines below handle the cases
                        // where it did not run.
                        log.delim="\\.";
                        return;
                    }
                }
                log.delim="\\.";
            }
            log.delim="\\.";
        }
        else {  /** optm */
            // A complete cache counts as success, so callers reading error_code see 0 with no
            // request sent.
            log.error_code=0;
        }
    }

    /** Column count of a generic record, read from the last field of the first record */
    private int getRecLen(String rcvb) {
        // Only the part before "&record#2" is used, which is the first record.
        String[] recs=rcvb.split("&record#2");
        String[] fields=recs[0].split("&");
        // For a first record whose last field is "X^5_5#v", the key before "#" is "X^5_5".
        String[] last_field=fields[fields.length-1].split("#");
        String[] key_parts=last_field[0].split("_");
        // The number after "_" in that key, 5 in the example, is the column count; a non-numeric
        // part throws NumberFormatException.
        return Integer.parseInt(key_parts[1]);
    }

    /** Get Record Count from Tlv String */
    public static int getRecordCount(String tlvStr){
        // Returns the number after the last "record" key; for "...&record#37&..." the result is
        // 37.
        String recTlvStr="";
        int REC_NO=0;
        // A null or empty buffer counts as 0 records.
        if(tlvStr==null || tlvStr.isEmpty())
            return 0;
        // Any reply containing "ErrorCode" counts as 0, which ends the paging loops.
        if(tlvStr.contains("ErrorCode"))
            return 0;
        // lastIndexOf picks the final record key, whose number is the count.
        int r=tlvStr.lastIndexOf("record");
        if(r<0)
            return 0;
        // recTlvStr starts at that key, so the first "&" part is "record#N".
        recTlvStr=tlvStr.substring(r);
        System.out.println("r="+r+" y="+recTlvStr);
        // The part before the first "&" holds the "record#N" pair.
        String[] splitamp=recTlvStr.split("&");
        if(splitamp==null || splitamp.length==0)
            return 0;
        String[] splithash=splitamp[0].split("#");
        if(splithash==null || splithash.length==0)
            return 0;
        // splithash[1] needs a '#' after "record", and a non-numeric count throws
        // NumberFormatException.
        String recStr=splithash[1];
        REC_NO=Integer.parseInt(recStr);
        System.out.println("REC_NO="+REC_NO);
        return REC_NO;
    }

/**
 * Each request follows the same order: select the request with tlvObj.setTlv or a built query,
 * check credentials, run do_all_network, then copy result columns from log into the shared glbObj
 * fields. Callers read their results from glbObj, not from return values.
 */

    public boolean get_permit_details_cropid() throws IOException {
        // crop_bool is set to true before setTlv(202) and is never reset in this method.
        glbObj.crop_bool = true;
        // Request 202 checks credentials, then copies the first permit row into the single-value
        // fields.
        tlvObj.setTlv(202);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        do_all_network();
        if (log.error_code == 0) {
            // Every field reads the first row with get(0), so an empty result throws
            // IndexOutOfBoundsException part way through and leaves glbObj partly updated.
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
            glbObj.permit_seasonid_cur = log.GetValuesFromTbl("tcroppermittbl.9l_seasonid").get(0).toString();
            glbObj.schdnoid_cur = log.GetValuesFromTbl("tcroppermittbl.9m_schnoid").get(0).toString();
            glbObj.schdno_cur = log.GetValuesFromTbl("tcroppermittbl.9n_shdno").get(0).toString();
            glbObj.land_id_cur = log.GetValuesFromTbl("tcroppermittbl.9o_landid").get(0).toString();
            glbObj.PermitStatus = log.GetValuesFromTbl("tcroppermittbl.9p_permitstatus").get(0).toString();
            glbObj.permitid_cur = log.GetValuesFromTbl("tcroppermittbl.9q_permitid").get(0).toString();
            glbObj.Surveynum = log.GetValuesFromTbl("tcroppermittbl.9r_surveyno").get(0).toString();
            glbObj.burntcane_cur = log.GetValuesFromTbl("tcroppermittbl.9s_burnt").get(0).toString();
            // Trip count and tonnage must be numeric text, or parseInt and parseFloat throw
            // NumberFormatException.
            glbObj.total_trips = Integer.parseInt(log.GetValuesFromTbl("tcroppermittbl.9t_totaltrips").get(0).toString());
            glbObj.permit_stonnage = Float.parseFloat(log.GetValuesFromTbl("tcroppermittbl.9u_tonnage").get(0).toString());
        }
        // Returns false even after a full read; the fields and log.error_code carry the outcome.
        return false;
    }

    public void set_shift_id() {

        // The hour is read once, so every later field of this call uses the same moment.
        Date d = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        int hrs = d.getHours();
        System.out.println("current hour is===" + hrs);
        // A fresh Calendar starts at the current date, which the branches below move by 0 or -1
        // days.
        Calendar c = Calendar.getInstance();
        // Shift 1 covers hours 4 to 11, shift 2 covers 12 to 19, and shift 3 covers 20 to 3 of the
        // next morning. getHours uses the device's default time zone.
        if ((hrs >= 4) && (hrs < 12)) {
            // shift_id is text, "1", "2" or "3".
            glbObj.shift_id = "1";
            c.add(Calendar.DATE, 0);
            this.glbObj.shift_date = getDate(c);
            // Parts are not zero-padded: 9:05:07 is stored as "9:5:7".
            glbObj.shift_time = d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds();
            System.out.println("shift_id" + "==" + "shift_date" + "==" + glbObj.shift_date);
        } else if ((hrs >= 12) && (hrs < 20)) {
            glbObj.shift_id = "2";
            c.add(Calendar.DATE, 0);
            glbObj.shift_date = getDate(c);
            glbObj.shift_time = d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds();
            System.out.println("shift_id" + "==" + "shift_date" + "==" + glbObj.shift_date);
        } else if (((hrs >= 20) && (hrs <= 23)) || ((hrs >= 00) && (hrs < 04))) {

            // Night shift: before 4 o'clock it belongs to the previous day
            if ((hrs > 00) && (hrs > 1) && (hrs > 2) && ((hrs > 3) || hrs >= 4)) {

                // Reached for hours 20 to 23, since the test above holds only when hrs is at least
                // 4; these keep today's date.
                glbObj.shift_id = "3";
                c.add(Calendar.DATE, 0);
                glbObj.shift_date = getDate(c);
                glbObj.shift_time = d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds();
                System.out.println("shift_id" + "==" + "shift_date" + "==");
            } else {
                glbObj.shift_id = "3";
                // Hours 0 to 3 belong to the shift that began the evening before. Calendar.add
                // rolls across month and year, so 01:30 on 1 January is dated 31 December of the
                // previous year.
                c.add(Calendar.DATE, -1);
                glbObj.shift_date = getDate(c);
                glbObj.shift_time = d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds();
                System.out.println("shift_id" + "==" + "shift_date" + "==" + glbObj.shift_date);

            }
        }
    }


     /**
      * Calendar.MONTH is zero-based, hence the increment. Parts are not padded, so 5 March gives
      * "year-3-5", unlike the "yyyy-MM-dd" form from get_current_date.
      */
     public static String getDate (Calendar c) {
        // The date comes only from c, so the caller controls which day is formatted.
        Date dt = new Date();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        month++;
        int day = c.get(Calendar.DATE);
        // For 5 March of year Y this gives "Y-3-5", with no zero padding.
        String newDate = year + "-" + month + "-" + day;
        return newDate;
    }

    /**
     * Both ends are inclusive. For min 1 and max 6, Math.random() * 6 lies in [0, 6), truncates to
     * 0..5, and adding 1 gives 1..6. This expects max >= min, with max - min + 1 within int range.
     */
    public static int getRandomIntegerBetweenRange(int min, int max) {
        // For min 3 and max 3 the range size is 1, so the result is always 3.
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }

    public boolean load_token() throws IOException {
        // Request 203 checks credentials before sending.
        tlvObj.setTlv(203);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        this.do_all_network();
        // The error code is logged through log before it is tested.
        log.println("Resource" + log.error_code);
        if (log.error_code != 0) {
            return false;   //Lib error
        }
        // The token falls back to "0" unless the reply holds exactly one row; no rows and several
        // rows both leave "0".
        glbObj.token_curr = "0";
        List<String> tokens = this.log.GetValuesFromTbl("tsfadmintbl.5_token");
        // trim removes surrounding spaces from the single token.
        if ((tokens != null) && (tokens.size() == 1)) {
            glbObj.token_curr = tokens.get(0).toString().trim();
        }
        return true;
    }

    public boolean update_token() throws IOException {
        // Request 204 checks credentials, then stages and sends like the other writes.
        tlvObj.setTlv(204);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        // Staged before the send; PostDBExec below commits it.
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        this.do_all_network();
        if (log.error_code != 0) {
            // On failure both delimiters are set to '.', even though this method never switched
            // them.
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            ;
            return false;   //Lib error
        }
        // PostDBExec is reached only when the network call returns error code 0.
        this.dblib.PostDBExec("");
        return true;
    }

    public boolean get_crops_for_back_door() throws IOException {
        // Column keys below use "^" as the table separator, so both delimiters switch to "^" and
        // must be set back to "." on every return path; later requests look up keys in
        // "table.column" form.
        dblib.pme.delim = "\\^";
        log.delim = "\\^";
        // Request 205 runs with no credential check.
        tlvObj.setTlv(205);
        this.do_all_network();
        if (log.error_code != 0) {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            return false;   //Lib error
        }
        glbObj.cropid_cur = this.log.GetValuesFromTbl("tcroptbl^1_cropid").get(0).toString();
        // Each field takes row 0 of its column; dop_cur is read twice from the same key below.
        glbObj.framerid_cur = this.log.GetValuesFromTbl("tcroptbl^2_framerid").get(0).toString();
        glbObj.landid_cur = this.log.GetValuesFromTbl("tcroptbl^3_landid").get(0).toString();
        glbObj.sid_cur = this.log.GetValuesFromTbl("tcroptbl^4_sid").get(0).toString();
        glbObj.seasonid_cur = this.log.GetValuesFromTbl("tcroptbl^5_seasonid").get(0).toString();
        glbObj.srcseedrcode_cur = this.log.GetValuesFromTbl("tcroptbl^6_srcseedrcode").get(0).toString();
        glbObj.plotno_cur = this.log.GetValuesFromTbl("tcroptbl^7_plotno").get(0).toString();
        glbObj.ploc_cur = this.log.GetValuesFromTbl("tcroptbl^8_ploc").get(0).toString();
        glbObj.croptype_cur = this.log.GetValuesFromTbl("tcroptbl^9_croptype").get(0).toString();
        glbObj.cropvariety_cur = this.log.GetValuesFromTbl("tcroptbl^9a_cropvariety").get(0).toString();
        glbObj.dtop_cur = this.log.GetValuesFromTbl("tcroptbl^9b_dtop").get(0).toString();
        glbObj.wsource_cur = this.log.GetValuesFromTbl("tcroptbl^9c_wsource").get(0).toString();
        glbObj.expyield_cur = this.log.GetValuesFromTbl("tcroptbl^9d_expyield").get(0).toString();
        glbObj.soiltype_cur = this.log.GetValuesFromTbl("tcroptbl^9e_soiltype").get(0).toString();
        glbObj.croparea_cur = this.log.GetValuesFromTbl("tcroptbl^9f_croparea").get(0).toString();
        glbObj.vcode_cur = this.log.GetValuesFromTbl("tcroptbl^9g_vcode").get(0).toString();
        glbObj.admindate_cur = this.log.GetValuesFromTbl("tcroptbl^9h_admindate").get(0).toString();
        glbObj.admintime_cur = this.log.GetValuesFromTbl("tcroptbl^9i_admintime").get(0).toString();
        glbObj.adminrole_cur = this.log.GetValuesFromTbl("tcroptbl^9j_adminrole").get(0).toString();
        glbObj.adminusrid_cur = this.log.GetValuesFromTbl("tcroptbl^9k_adminusrid").get(0).toString();
        glbObj.adminusrname_cur = this.log.GetValuesFromTbl("tcroptbl^9l_adminusrname").get(0).toString();
        glbObj.citycode_cur = this.log.GetValuesFromTbl("tcroptbl^9m_citycode").get(0).toString();
        glbObj.cityname_cur = this.log.GetValuesFromTbl("tcroptbl^9n_cityname").get(0).toString();
        glbObj.divcode_cur = this.log.GetValuesFromTbl("tcroptbl^9o_divcode").get(0).toString();
        glbObj.division_cur = this.log.GetValuesFromTbl("tcroptbl^9p_division").get(0).toString();
        glbObj.subdivision_cur = this.log.GetValuesFromTbl("tcroptbl^9q_subdivision").get(0).toString();
        glbObj.subdivcode_cur = this.log.GetValuesFromTbl("tcroptbl^9r_subdivcode").get(0).toString();
        glbObj.sdist_cur = this.log.GetValuesFromTbl("tcroptbl^9s_sdist").get(0).toString();
        glbObj.tdist_cur = this.log.GetValuesFromTbl("tcroptbl^9t_tdist").get(0).toString();
        glbObj.permitissue_cur = this.log.GetValuesFromTbl("tcroptbl^9u_permitissue").get(0).toString();
        glbObj.dop_cur = this.log.GetValuesFromTbl("tcroptbl^9v_dtop").get(0).toString();
        glbObj.dop_cur = this.log.GetValuesFromTbl("tcroptbl^9v_dtop").get(0).toString();
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        ;
        return true;
    }

    public boolean get_raithcode() throws IOException {

        // Request 206 checks credentials before sending.
        tlvObj.setTlv(206);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        do_all_network();
        // Only error code 2 counts as failure here; any other code goes on to read the tables.
        if (log.error_code != 2) {

            // crop_id_lst keeps the whole column, while the farmer fields take only row 0.
            glbObj.crop_id_lst = log.GetValuesFromTbl("tcroptbl.1_cropid");
            glbObj.raith_code = log.GetValuesFromTbl("sffarmerstbl.1_raithcode").get(0).toString();
            glbObj.farmer_name_cur = log.GetValuesFromTbl("sffarmerstbl.2_fullname").get(0).toString();
            glbObj.user_id_cur = log.GetValuesFromTbl("sffarmerstbl.3_userid").get(0).toString();
            return true;
        }
        return false;
    }

    public boolean get_survey_number() throws IOException {

        // Request 207 checks credentials; as in get_raithcode, only error code 2 counts as
        // failure.
        tlvObj.setTlv(207);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        this.do_all_network();
        // Any code other than 2 goes on to read the survey number from row 0.
        if (log.error_code != 2) {
            glbObj.Surveynum = log.GetValuesFromTbl("tlandproftbl.1_surveyno").get(0).toString();
            return true;
        }
        return false;
    }

    public boolean get_dist_through_citycode_pcitytbl() throws IOException {
        set_system_date_and_time();
        String val = "";
        // Distances are cached per city code for the life of this object; only a successful lookup
        // adds an entry, so a failed city is asked for again next time.
        if ((val = glbObj.distmap.get(glbObj.city_code_cur)) != null) {
            // A cached value is copied into tdistance before the early return.
            glbObj.tdistance = val;
            return true;    //Cached distance found
        }
        // The delimiter changes only after the cache check, so a cache hit returns with the
        // delimiters untouched and has nothing to restore.
        dblib.pme.delim = "\\^";
        log.delim = "\\^";

        // Request 208 is staged through get_from_db with skip_db_exec before it is sent.
        tlvObj.setTlv(208);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            log.delim = dblib.pme.delim = "\\.";
            return false;   //No valid credentials available
        }
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        this.do_all_network();
        if (log.error_code != 0) {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            ;
        } else {
            // The distance is the first row of the tdist column, read with the '^' key.
            glbObj.tdistance = this.log.GetValuesFromTbl("pcitytbl^1_tdist").get(0).toString();
            glbObj.distmap.put(glbObj.city_code_cur, glbObj.tdistance);
        }
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        System.out.println("this.glbObj.catprices====" + glbObj.catprices);
        // A cache hit returns true, but a fetched distance still returns false; tdistance and
        // error_code carry the result.
        return false;
    }

    public boolean freeze_schedule() throws IOException {
        // setTlv(710) sets req_type; its text is replaced on the next line by the key#value
        // string.
        tlvObj.setTlv(710);
        // Pairs are written as key#value joined by "&". For schedule 12, season 3, sid 5, crop 7
        // and via 1, this gives "schadd#12&seasonid#3&sid#5&cropid#7&via#1".
        glbObj.tlvStr = "schadd" + "#" + glbObj.schdid_cur + "&seasonid" + '#' + glbObj.sesasonid + "&" + "sid#" + glbObj.sid + "&" + "cropid#" + glbObj.crop_id_cur + "&" + "via#" + glbObj.via;
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        // The reply is not read; error_code alone decides the result.
        this.do_all_network();
        if (log.error_code != 0) {
            return false;   //Lib error
        }
        return true;
    }
    //create graph to render charts

    public String get_pie_html(String data, String title) {
        // data is pasted directly after "arrayToDataTable([", so it must supply the rows and close
        // the call with "]);". title is placed inside single quotes as is, so it must not contain
        // a single quote or a backslash. The page loads the Google Charts loader, so the viewer
        // needs network access, and both charts draw the same data and options.
        String reportString = "";
        // The page script calls drawChart once the chart packages load, and that function builds
        // the table from data.
        reportString = reportString + "<html>\n"
                + "  <head>\n"
                + "    <script type=\"text/javascript\" "
                + "src=\"https://www.gstatic.com/charts/loader.js\"></script>\n"
                + "    <script type=\"text/javascript\">\n"
                + "google.charts.load('current', {'packages':['corechart']});\n"
                + "\n"
                + "\t  google.charts.load('current', { 'packages': ['bar'] });\n"
                + "\n"
                + "\t\n"
                + "      google.charts.setOnLoadCallback(drawChart);"
                + "      function drawChart() {\n"
                + "\n"
                + "        var data = google.visualization.arrayToDataTable([\n"
                + data;
        // title goes into options, which both the bar chart in div "graph" and the pie chart in
        // div "piechart" draw.
        reportString = reportString + "\n"
                + "        var options = {\n"
                + "width: 900,"
                + "          title: '" + title + "'"
                + "        };\n"
                + "\n"
                + "        \n"
                + "\t\t\n"
                + "\t\t\n"
                + "\t\tvar chart = new google.charts.Bar(document.getElementById('graph'));\n"
                + "\t    var chart1 = new google.visualization.PieChart(document.getElementById('piechart'));\n"
                + "        \n"
                + "\t\tchart.draw(data, options);\n"
                + "\n"
                + "        chart1.draw(data, options);\n"
                + "\n"
                + "\t\t\n"
                + "      };\n"
                + "</script>\n"
                + "  </head>\n"
                + "  \n"
                + "  <body>\n"
                + "\n"
                + "<table style=\"width:100%\" border =\"0\" >\n"
                + "  <tr>\n"
                + "    <td>\n"
                + "\t\n"
                + "\t<div id=\"graph\" style=\"width: 500px; height: 500px;\" style=\"width:50%\"></div>\n"
                + "\t</td>\n"
                + "\t\n"
                + "    <td>\n"
                + "\t<div id=\"piechart\" style=\"width: 500px; height: 500px;\" style=\"width:50%\"></div>\n"
                + "\t</td>\n"
                + "    \n"
                + "  </tr>\n"
                + "  \n"
                + "</table>\n"
                + "\n"
                + "\n"
                + "  </body>\n"
                + "</html>";
        // The caller gets the whole page as one string.
        return reportString;
    }

    public String get_current_date(java.util.Date dt) {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat dt_form = new SimpleDateFormat("yyyy-MM-dd");
        return dt_form.format(dt);
    }

    public void getcontact_from_div_and_subdiv() {
        // 709 is written to glbObj and then copied to tlvObj's glbObj, which is the same object.
        glbObj.req_type = 709;
        // Values are placed into the query through quoteLiteral. Request type 709 sends this SQL
        // text as the request.
        String tlvStr = "select tdivisiontbl.mobno as dcont,tsubdivisiontbl.mobno as sdcont,tdivisiontbl.division,subdivision from trueguide.tdivisiontbl"
                + "," + "trueguide.tsubdivisiontbl where tdivisiontbl.divid=tsubdivisiontbl.divid and "
                + "tdivisiontbl.code='" + quoteLiteral(glbObj.division_code_cur) + "' and tsubdivisiontbl.code='" + quoteLiteral(this.glbObj.subdivcode_cur) + "';";
        System.out.println(">>>>tlvStr=" + tlvStr);
        tlvObj.glbObj.tlvStr = tlvStr;
        tlvObj.glbObj.req_type = this.glbObj.req_type;
        dblib.pme.delim = "\\^";
        log.delim = "\\^";
        try {
            this.do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Results are read with the "^" delimiter set above; a failed request reads nothing.
        if (log.error_code != 0) {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            return;
        }
        // Row 0 of the first two columns gives the division and subdivision mobile numbers.
        glbObj.divmobno = log.GetValuesFromTbl("X^1_1").get(0).toString();
        glbObj.subdivmobno = log.GetValuesFromTbl("X^2_2").get(0).toString();
        System.out.println("this.glbObj.divmobno===" + glbObj.divmobno);
        System.out.println("this.glbObj.subdivmobno===" + glbObj.subdivmobno);
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
    }

    //view bills for generated tag from tbillstbl
    public boolean view_bills_for_generated_tag_tbiilstbl() throws IOException {
        // Clearing first means a failed request leaves empty lists. On success the fields are
        // replaced with new lists from log, so anyone holding the old list objects sees them
        // empty.
        glbObj.bill_id_lst.clear();
        glbObj.bill_no_lst.clear();
        glbObj.bill_tag_lst.clear();
        glbObj.bill_from_date_lst.clear();
        glbObj.bill_to_date_lst.clear();
        log.delim = "\\.";
        // Request 209 is sent with the '.' delimiter set explicitly just above.
        tlvObj.setTlv(209);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        this.do_all_network();
        if (log.error_code == 0) {
            glbObj.bill_id_lst = log.GetValuesFromTbl("tbillstbl.1_bid");
            glbObj.bill_no_lst = log.GetValuesFromTbl("tbillstbl.2_billno");
            glbObj.bill_tag_lst = log.GetValuesFromTbl("tbillstbl.3_billtag");
            glbObj.bill_from_date_lst = log.GetValuesFromTbl("tbillstbl.4_bfrmdate");
            glbObj.bill_to_date_lst = log.GetValuesFromTbl("tbillstbl.5_btodate");
            System.out.println("seasonidlst========" + glbObj.seasonid_lst);
        }
        System.out.println("billtag List====" + glbObj.bill_tag_lst);
        // Returns false on every path; the bill lists and error_code carry the outcome.
        return false;
    }

    public boolean get_dsp_for_catid_tcategorytypetbl() {
        // The catid is quote-doubled, and the single column dsp comes back as X^1_1 into
        // description_cur.
        String tlvStr = "select dsp from trueguide.tcategorytypetbl where catid='" + quoteLiteral(glbObj.catid_cur) + "';";
        glbObj.req_type = 709;
        System.out.println(">>>>tlvStr=" + tlvStr);
        tlvObj.glbObj.tlvStr = tlvStr;
        tlvObj.glbObj.req_type = this.glbObj.req_type;
        dblib.pme.delim = "\\^";
        log.delim = "\\^";
        try {
            this.do_all_network();
            System.out.println("rcv=" + log.rcv_buff);
        } catch (IOException ex) {
            Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (log.error_code != 0) {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            return false;
        }
        // Only the first row is used; description_cur changes only after a clean reply.
        glbObj.description_cur = log.GetValuesFromTbl("X^1_1").get(0).toString();
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        return true;
    }

    /**
     * Doubles each single quote, as SQL string literals require, so a'b becomes a''b. A null value
     * becomes the text "null".
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }


}
