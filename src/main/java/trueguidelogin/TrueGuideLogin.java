/*
 * Sends login, registration, OTP and module requests through one shared library object and reads
 * their answers back. Each public method builds a TLV string from tutil's current number, password
 * or OTP, sends it through send, and copies the first returned value of each key into tutil, this
 * object's fields or the library's gate fields. Callers must set tutil's mobile number (and
 * password for registration) before calling, and must read log.error_code or the boolean result
 * right after each call, because the next request overwrites it. For OTPs the order is set_otpfun
 * or resend_otp, then SetUtilityOpt with the typed code, then confirm_otp.
 */
package trueguidelogin;

import android.content.Context;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Login, registration, OTP and the module's payment entry, each a request through the library:
 * 608 selects and 609 inserts/updates in the ^ TLV family on tusertbl, totptbl and tmoduletbl,
 * 715 for the SMS. log.error_code tells each request's outcome.
 */
public class TrueGuideLogin {

	TrueGuideLibrary log;
	public LoginUtil tutil = new LoginUtil();
	public String mobno = "";
	public String cnfrmpass = "";
	public String rcv_passwd = "";
	public String user_id = "0";
	public String userid = "0";
	public String status = "0";
	public String name = "";
	public List<String> all_cities;

	public TrueGuideLogin(TrueGuideLibrary log) {
		this.log = log;
	}

	public void InitDbHandler(Context ctx) {
		// the login is kept in the library's config file (save_login_details): no other store to open
	}

	/**
	 * The length passed is the string's char count, so it matches the TLV exactly as it is given
	 * here; the result is only true when the library leaves error_code at 0.
	 */
	boolean send(int reqType, String tlv) throws IOException {
		log.performFulloperation(reqType, tlv.length(), tlv);
		return log.error_code == 0;
	}

	/**
	 * Returns the first value read for the key, or null when the library gives no list or an empty
	 * one, so a successful request can still leave a null in the fields filled from it.
	 */
	String first(String key) {
		List<String> l = log.GetValuesFromTbl(key);
		return l == null || l.isEmpty() ? null : l.get(0);
	}

	// usrid, status and name of tutil's number into tutil and name; error_code 2 when it isn't registered
	boolean select_user() throws IOException {
		// The fields are reset before sending, so a failed request leaves "0" and an empty name
		// rather than the previous user's values.
		tutil.UserID = tutil.Status = "0";
		name = "";
		if (!send(608, "tusertbl^1_usrid#?&tusertbl^2_status#?&tusertbl^3_usrname#?&tusertbl^1_mobno_?#='" + tutil.MobileNumber + "'"))
			return false;
		tutil.UserID = first("tusertbl^1_usrid");
		tutil.Status = first("tusertbl^2_status");
		name = first("tusertbl^3_usrname");
		return true;
	}

	public void handleLogin_select_user_id() throws IOException {
		select_user();
		userid = tutil.UserID;
		status = tutil.Status;
	}

	public void handleLogin_select_user_id_SugarFactory_app() throws IOException {
		select_user();
		user_id = tutil.UserID;
		status = tutil.Status;
	}

	public void check_number_already_registered_or_approved() throws IOException {
		select_user();
	}

	public void get_password() throws IOException {
		rcv_passwd = "";
		if (send(608, "tusertbl^1_password#?&tusertbl^1_mobno_?#='" + tutil.MobileNumber + "'"))
			rcv_passwd = first("tusertbl^1_password");
	}

	// registers tutil's number and password (status 0 until the OTP is confirmed), or finds it already there
	public boolean reg_get_usrid() throws IOException {
		// An insert that fails with error_code 9 is let through to the select, so an already
		// stored number still yields its user id; any other failure returns false with error_code
		// kept for the caller.
		if (!send(609, "tusertbl^mobno#'" + tutil.MobileNumber + "'&tusertbl^password#'" + tutil.Password + "'&tusertbl^status#'0'")
				&& log.error_code != 9)
			return false;
		return select_user();
	}

	public void save_login_details() {
		// configMap is static, so every TrueGuideLogin instance shares these entries until
		// save_config writes them out.
		TrueGuideLibrary.configMap.put("U", tutil.MobileNumber);
		TrueGuideLibrary.configMap.put("P", tutil.Password);
		log.save_config();
	}

	// a new OTP for tutil's number, kept in totptbl (one row a number, status 0 until confirmed) and sent by SMS
	public boolean set_otpfun() throws IOException {
		String m = tutil.MobileNumber;
		// nextInt(9000) gives 0 to 8999, so the code is always four digits: 0 gives "1000" and
		// 8999 gives "9999".
		tutil.OTP = String.valueOf(1000 + new SecureRandom().nextInt(9000));
		// An update of the number's existing row is tried first; only when it fails with
		// error_code 7 is a new row inserted, and any other failure leaves error_code nonzero, so
		// the return below is false and no SMS is sent.
		if (!send(609, "totptbl^otp#='" + tutil.OTP + "'&totptbl^status#='0'&totptbl^1_mobno_?#='" + m + "'") && log.error_code == 7)
			send(609, "totptbl^mobno#'" + m + "'&totptbl^otp#'" + tutil.OTP + "'&totptbl^status#'0'");
		return log.error_code == 0 && send_otp();
	}

	boolean send_otp() throws IOException {
		return send(715, tutil.MobileNumber + "#YOUR OTP IS " + tutil.OTP + "#MGLSPL");
	}

	public boolean resend_otp() throws IOException {
		// When the number has an unconfirmed OTP stored, the same code is sent again; otherwise a
		// new one is made and stored first.
		check_otp_generated();
		if (tutil.OTP.equals("None"))
			return set_otpfun();
		return send_otp();
	}

	// the number's unconfirmed OTP into tutil, or "None"
	public void check_otp_generated() throws IOException {
		tutil.OTP = "None";
		if (send(608, "totptbl^1_otp#?&totptbl^1_mobno_?#='" + tutil.MobileNumber + "'&totptbl^2_status_?$#='0'"))
			tutil.OTP = first("totptbl^1_otp");
	}

	// the OTP the user typed
	public void SetUtilityOpt(String otp) {
		tutil.OTP = otp;
	}

	// the typed OTP against totptbl; on a match the OTP and the user are confirmed (status 1)
	public boolean confirm_otp() throws IOException {
		String m = tutil.MobileNumber;
		// The && chain stops at the first failure: the totptbl row must match number, typed OTP
		// and status 0 before either update runs, and the user is only marked confirmed after the
		// OTP row is.
		return send(608, "totptbl^1_otpid#?&totptbl^1_mobno_?#='" + m + "'&totptbl^2_otp_?$#='" + tutil.OTP + "'&totptbl^3_status_?$#='0'")
				&& send(609, "totptbl^status#='1'&totptbl^1_mobno_?#='" + m + "'")
				&& send(609, "tusertbl^status#='1'&tusertbl^1_mobno_?#='" + m + "'");
	}

	// the module's version and payment entry (tmoduletbl) into the library's gate fields; appErrorCode 100 when missing or malformed
	public void SetttingModuleAndRole(String module, String role, String version) throws IOException {
		// Clearing every gate field first means a failed select leaves them null, which the check
		// below turns into appErrorCode 100.
		log.action = log.link = log.asyncids = log.paystat = log.paydate = log.diss_allowd_tlv_types = null;
		if (send(608, "tmoduletbl^1_action#?&tmoduletbl^2_link#?&tmoduletbl^3_asyncids#?&tmoduletbl^4_paystat#?&tmoduletbl^5_paydate#?"
				+ "&tmoduletbl^6_dissallowedtypes#?&tmoduletbl^1_module_?#='" + module + "'&tmoduletbl^2_role_?$#='" + role
				+ "'&tmoduletbl^3_version_?$#='" + version + "'")) {
			log.action = first("tmoduletbl^1_action");
			log.link = first("tmoduletbl^2_link");
			log.asyncids = first("tmoduletbl^3_asyncids");
			log.paystat = first("tmoduletbl^4_paystat");
			log.paydate = first("tmoduletbl^5_paydate");
			log.diss_allowd_tlv_types = first("tmoduletbl^6_dissallowedtypes");
		}
		// paystat must be exactly "0" or "1", action must be present, and the disallowed types
		// must be empty or a comma list of integers once spaces are removed, for example "3, 12"
		// becomes "3,12" and passes while "3,,4" gives 100; link, asyncids and paydate are not
		// checked.
		log.appErrorCode = log.paystat == null || !log.paystat.matches("[01]") || log.action == null
				|| log.diss_allowd_tlv_types == null || !log.diss_allowd_tlv_types.replace(" ", "").matches("(\\d+(,\\d+)*)?") ? 100 : 0;
	}
}
