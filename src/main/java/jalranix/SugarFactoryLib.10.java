package jalranix;
import android.content.ContextWrapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

/**
 * Each request follows the same order: select the request with tlvObj.setTlv or a built query,
 * check credentials, run do_all_network, then copy result columns from log into the shared glbObj
 * fields. Callers read their results from glbObj, not from return values.
 */
public class SugarFactoryLib extends ContextWrapper {

    public boolean get_permit_details_cropid() throws IOException {
        glbObj.crop_bool = true;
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
            glbObj.seasonitem_id_cur = log.GetValuesFromTbl("tcroppermittbl.9l_seasonid").get(0).toString();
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
        return false;
    }

    public void set_shift_id() {

        Date d = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        int hrs = d.getHours();
        System.out.println("current hour is===" + hrs);
        Calendar c = Calendar.getInstance();
        // Shift 1 covers hours 4 to 11, shift 2 covers 12 to 19, and shift 3 covers 20 to 3 of the
        // next morning. getHours uses the device's default time zone.
        if ((hrs >= 4) && (hrs < 12)) {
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

    ;

     /**
      * Calendar.MONTH is zero-based, hence the increment. Parts are not padded, so 5 March gives
      * "year-3-5", unlike the "yyyy-MM-dd" form from get_current_date.
      */
     public static String getDate (Calendar c) {
        Date dt = new Date();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        month++;
        int day = c.get(Calendar.DATE);
        String newDate = year + "-" + month + "-" + day;
        return newDate;
    }

    /**
     * Both ends are inclusive. For min 1 and max 6, Math.random() * 6 lies in [0, 6), truncates to
     * 0..5, and adding 1 gives 1..6. This expects max >= min, with max - min + 1 within int range.
     */
    public static int getRandomIntegerBetweenRange(int min, int max) {
        int x = (int) (Math.random() * ((max - min) + 1)) + min;
        return x;
    }

    public boolean load_token() throws IOException {
        tlvObj.setTlv(203);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        this.do_all_network();
        log.println("Resource" + log.error_code);
        if (log.error_code != 0) {
            return false;   //Lib error
        }
        // The token falls back to "0" unless the reply holds exactly one row; no rows and several
        // rows both leave "0".
        glbObj.token_curr = "0";
        List<String> tokens = this.log.GetValuesFromTbl("tsfadmintbl.5_token");
        if ((tokens != null) && (tokens.size() == 1)) {
            glbObj.token_curr = tokens.get(0).toString().trim();
        }
        return true;
    }

    public boolean update_token() throws IOException {
        tlvObj.setTlv(204);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        dblib.skip_db_exec = true;
        dblib.get_from_db(glbObj.tlvStr);
        this.do_all_network();
        if (log.error_code != 0) {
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
        tlvObj.setTlv(205);
        this.do_all_network();
        if (log.error_code != 0) {
            dblib.pme.delim = "\\.";
            log.delim = "\\.";
            return false;   //Lib error
        }
        glbObj.cropid_cur = this.log.GetValuesFromTbl("tcroptbl^1_cropid").get(0).toString();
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

        tlvObj.setTlv(206);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        do_all_network();
        // Only error code 2 counts as failure here; any other code goes on to read the tables.
        if (log.error_code != 2) {

            glbObj.crop_id_lst = log.GetValuesFromTbl("tcroptbl.1_cropid");
            glbObj.raith_code = log.GetValuesFromTbl("sffarmerstbl.1_raithcode").get(0).toString();
            glbObj.farmer_name_cur = log.GetValuesFromTbl("sffarmerstbl.2_fullname").get(0).toString();
            glbObj.user_id_cur = log.GetValuesFromTbl("sffarmerstbl.3_userid").get(0).toString();
            return true;
        }
        return false;
    }

    public boolean get_survey_number() throws IOException {

        tlvObj.setTlv(207);
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
        this.do_all_network();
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
            glbObj.tdistance = val;
            return true;    //Cached distance found
        }
        // The delimiter changes only after the cache check, so a cache hit returns with the
        // delimiters untouched and has nothing to restore.
        dblib.pme.delim = "\\^";
        log.delim = "\\^";

        tlvObj.setTlv(208);
        if (!log.check_startup_credentials(glbObj.req_type)) {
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
            glbObj.tdistance = this.log.GetValuesFromTbl("pcitytbl^1_tdist").get(0).toString();
            glbObj.distmap.put(glbObj.city_code_cur, glbObj.tdistance);
        }
        dblib.pme.delim = "\\.";
        log.delim = "\\.";
        System.out.println("this.glbObj.catprices====" + glbObj.catprices);
        return false;
    }

    public boolean freeze_schedule() throws IOException {
        tlvObj.setTlv(710);
        // Pairs are written as key#value joined by "&". For schedule 12, season 3, sid 5, crop 7
        // and via 1, this gives "schadd#12&seasonid#3&sid#5&cropid#7&via#1".
        glbObj.tlvStr = "schadd" + "#" + glbObj.schdid_cur + "&seasonid" + '#' + glbObj.sesasonid + "&" + "sid#" + glbObj.sid + "&" + "cropid#" + glbObj.crop_id_cur + "&" + "via#" + glbObj.via;
        if (!log.check_startup_credentials(glbObj.req_type)) {
            return false;   //No valid credentials available
        }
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
        return reportString;
    }

    public String get_current_date(java.util.Date dt) {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat dt_form = new SimpleDateFormat("yyyy-MM-dd");
        return dt_form.format(dt);
    }

    public void getcontact_from_div_and_subdiv() {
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
        // Results are read with the "^" delimiter set above. An IOException is only logged, so
        // these reads still run against whatever log holds.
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
        return false;
    }

    public boolean get_dsp_for_catid_tcategorytypetbl() {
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
        glbObj.description_cur = log.GetValuesFromTbl("X^1_1").get(0).toString();
        return true;
    }

    /**
     * Doubles each single quote, as SQL string literals require, so a'b becomes a''b. A null value
     * becomes the text "null".
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Field initializers run in textual order, so glbObj must stay above tlvObj; moving it below
     * would pass null into the SugarFactoryTlv constructor.
     */
    public SugarFactoryGlb glbObj = new SugarFactoryGlb();

    public SugarFactoryTlv tlvObj = new SugarFactoryTlv(glbObj);

    public TrueGuideLibrary log = new TrueGuideLibrary(configFileName);
    /**
     * Must be assigned before any method that touches dblib or dblib.pme is called, or those calls
     * throw NullPointerException.
     */
    public RentaNor dblib = null;

}
