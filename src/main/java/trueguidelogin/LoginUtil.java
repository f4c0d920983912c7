/*
 * Holds one user's login state as plain fields, which TrueGuideLogin fills from its requests and
 * reads back; only number and password have setters, and the other fields are written directly
 * from within the package.
 */
package trueguidelogin;

/**
 * The user the login is dealing with: number, password, user id and status from tusertbl ("0"
 * when unknown), and the OTP at hand ("None" when there is none).
 */
public class LoginUtil {

	public String MobileNumber = "";
	String Password = "";
	String UserID = "0";
	String Status = "0";
	String OTP = "None";

	public void SetMobileNumber(String mobileNumber) {
		this.MobileNumber = mobileNumber;
	}

	public void SetPassword(String password) {
		this.Password = password;
	}

	public String GetUserID() {
		return UserID;
	}

	public String GetStatus() {
		return Status;
	}

	public String GetOTP() {
		return OTP;
	}
}
