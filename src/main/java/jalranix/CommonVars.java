/*
 * Mutable holder of shared session and request values, with public fields read and written
 * directly and no behaviour.
 */
package jalranix;

public class CommonVars {
    public String sysDate;
    public String sysTime;
    public int req_type = -1;
    public int vertype = -1;
    public String tlvStr = "";
    public String userid = "";
    public String status = "";
    public String role = "";
    public String username = "";
    /**
     * This field, sysDate and sysTime start null, unlike the other strings, which start empty.
     */
    public String sys_date_year_ahead;
    public boolean app_free=false;

    public CommonVars() {
    }
}
