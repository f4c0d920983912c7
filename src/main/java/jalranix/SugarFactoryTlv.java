/*
 * Builds the request text for a table operation from a numeric request code, taking every value it
 * needs from a shared SugarFactoryGlb object. setTlv stores the code in glbObj.req_type and then
 * calls setTlvString, which passes that code to getTlvStr and stores the result in glbObj.tlvStr.
 * For some codes getTlvStr also overwrites glbObj.req_type with 608 or 609, so anything that reads
 * req_type afterwards sees that number and not the code that was passed in. Which variant a code
 * produces depends on boolean and string flags in glbObj, and those must be set before the call.
 */
package jalranix;

/**
 * Holds no state of its own apart from the glbObj reference, so the same code gives different text
 * whenever glbObj has changed. The text is a chain of entries joined by '&'. Each entry names a
 * table and a column before '#', followed by '?', a quoted value, or '=' and a quoted value.
 */
public class SugarFactoryTlv
{
    /**
     * Assigned once by the constructor. getTlvStr always dereferences it, at least in the final
     * println, so an instance built with null throws NullPointerException on the first call.
     */
    SugarFactoryGlb glbObj = null;

    /**
     * Keeps the reference itself, so the writes to glbObj.req_type and glbObj.tlvStr made by this
     * class are seen by every other holder of the same object.
     */
    public SugarFactoryTlv(SugarFactoryGlb glbObj)
    {
        this.glbObj = glbObj;
    }

    /**
     * Selects the request by comparing req_type through several chains. Codes 11 to 79 form one
     * if/else-if chain whose final else sets the text to empty. Codes 80 and above sit in separate
     * if statements further down; they test the parameter again and overwrite that empty text. A
     * code matched nowhere, such as 10 or 100, returns "". The tests use the parameter and not
     * glbObj.req_type, so a branch that overwrites glbObj.req_type does not redirect the tests
     * that follow it.
     */
    public String getTlvStr(int req_type)
    {
        // Starting from "" means the method never returns null, even for a code or flag
        // combination that no branch assigns.
        String tlvStr = "";
        // Entries ending in '#?' name columns to fetch, each with an ordering prefix. Entries with
        // '_?#=' are filters: the first filter is numbered 1, and each further one takes the next
        // number and a '$' before '#'. Example: with ids_only true, All_Farmers false and sid_curr
        // 7, the text begins sffarmerstbl.1_farmerid#?&sffarmerstbl.1_sid_?#='7'& and then adds
        // the country, state, taluk, district and city filters numbered 2 to 6.
        if(req_type == 11)
        {
            // ids_only chooses between two forms. The short form fetches only the farmerid column
            // under filters. The long form fetches every listed column of the single farmer held
            // in farmer_id_curr.
            if(glbObj.ids_only)
            {
                if(!glbObj.All_Farmers) {
                    tlvStr = "sffarmerstbl.1_farmerid#?&sffarmerstbl.1_sid_?#='" + glbObj.sid_curr + "'&" +
                            "sffarmerstbl.2_countryid_?$#='" + glbObj.cur_country_id + "'&sffarmerstbl.3_stateid_?$#='" + glbObj.cur_state_id
                            + "'&sffarmerstbl.4_talukid_?$#='" + glbObj.cur_taluk_id + "'&sffarmerstbl.5_distid_?$#='" + glbObj.cur_district_id + "'" +
                            "&sffarmerstbl.6_cityid_?$#='" + glbObj.cur_city_id + "'";
                }

                // With All_Farmers set, the location filters are dropped and only sid_curr
                // restricts the ids. The two tests check the same flag with no else between them,
                // so exactly one of the two assignments runs.
                if(glbObj.All_Farmers) {
                    tlvStr = "sffarmerstbl.1_farmerid#?&sffarmerstbl.1_sid_?#='" + glbObj.sid_curr + "'";
                }
            }
            if(!glbObj.ids_only)
            {
                if(!glbObj.All_Farmers) {
                    // The prefixes run 1 to 9 and then 9a to 9h, which keeps the column order past
                    // nine entries. The last entry restricts the result to farmer_id_curr.
                    tlvStr = "sffarmerstbl.1_fullname#?&sffarmerstbl.2_address#?&sffarmerstbl.3_adharno#?&sffarmerstbl.4_pannum#?&" +
                            "sffarmerstbl.5_voterid#?&sffarmerstbl.6_farmerid#?&sffarmerstbl.7_sid#?"+
                            "&sffarmerstbl.8_contactno#?&sffarmerstbl.9_userid#?"+
                            "&sffarmerstbl.9a_countryid#?&sffarmerstbl.9b_stateid#?&"+
                            "sffarmerstbl.9c_distid#?&sffarmerstbl.9d_talukid#?&sffarmerstbl.9e_cityid#?&" +
                            "sffarmerstbl.9f_seasonid#?&sffarmerstbl.9g_frmerdate#?&sffarmerstbl.9h_photo#?&"+
                            "sffarmerstbl.1_farmerid_?#='" + glbObj.farmer_id_curr + "'";
                }

                if(glbObj.All_Farmers) {
                    tlvStr = "sffarmerstbl.1_fullname#?&sffarmerstbl.2_address#?&sffarmerstbl.3_adharno#?&sffarmerstbl.4_pannum#?&" +
                            "sffarmerstbl.5_voterid#?&sffarmerstbl.6_farmerid#?&sffarmerstbl.7_sid#?"+
                            "&sffarmerstbl.8_contactno#?&sffarmerstbl.9_userid#?"+
                            "&sffarmerstbl.9a_countryid#?&sffarmerstbl.9b_stateid#?&"+
                            "sffarmerstbl.9c_distid#?&sffarmerstbl.9d_talukid#?&sffarmerstbl.9e_cityid#?&" +
                            "sffarmerstbl.9f_seasonid#?&sffarmerstbl.9g_frmerdate#?&sffarmerstbl.9h_photo#?&"+
                            "sffarmerstbl.1_farmerid_?#='" + glbObj.farmer_id_curr + "'";
                }
            }
        }
        else if(req_type == 12)
        {
            // Without UPDATE_FARM, each entry has the form column#'value' and there is no filter,
            // so a full set of values is built from glbObj. With UPDATE_FARM, entries use
            // column#='value', fewer columns are listed, and a farmerid filter on farmer_id_curr
            // is added. The else reset never survives when UPDATE_FARM is true, because the second
            // if runs after it.
            if(!glbObj.UPDATE_FARM) {
                // photo is written as the literal 'NA' and frmerdate takes glbObj.sysDate, so
                // sysDate must be filled before this code is built.
                tlvStr = "sffarmerstbl.fullname#'" + glbObj.FFullname + "'&sffarmerstbl.address#'" + glbObj.FAdress
                        + "'&sffarmerstbl.adharno#'" + glbObj.FAdharno + "'&sffarmerstbl.pannum#'" +
                        glbObj.FPANnum + "'&sffarmerstbl.voterid#'" + glbObj.FVoterid + "'&sffarmerstbl.countryid#'" + glbObj.cur_country_id
                        + "'&sffarmerstbl.stateid#'" + glbObj.cur_state_id + "'&sffarmerstbl. distid #'" + glbObj.cur_district_id +
                        "'&sffarmerstbl.talukid#'" + glbObj.cur_taluk_id + "'&sffarmerstbl.cityid#'" + glbObj.cur_city_id +
                        "'&sffarmerstbl.sid#'" + glbObj.sid_curr + "'&sffarmerstbl.userid#'" + glbObj.user_id + "'&sffarmerstbl.photo#'NA" +
                        "'&sffarmerstbl.contactno#'" + glbObj.contact_no + "'&sffarmerstbl.seasonid#'" + glbObj.seasonid_curr +
                        "'&sffarmerstbl.frmerdate#'" + glbObj.sysDate + "'";
            }
            else
                tlvStr = "";
            if(glbObj.UPDATE_FARM){
                // Only the name, address, identity numbers, userid and contactno are rewritten.
                // Location, season, date and photo columns stay out of this form.
                tlvStr = "sffarmerstbl.fullname#='" + glbObj.FFullname + "'&sffarmerstbl.address#='" + glbObj.FAdress
                        + "'&sffarmerstbl.adharno#='" + glbObj.FAdharno + "'&sffarmerstbl.voterid#='" +
                        glbObj.FVoterid + "'&sffarmerstbl.pannum#='" + glbObj.FPANnum +"'&sffarmerstbl.userid#='" + glbObj.user_id +
                        "'&sffarmerstbl.contactno#='" + glbObj.contact_no + "'&sffarmerstbl.1_farmerid_?#='" + glbObj.farmer_id_curr + "'";
            }

        }
        else if(req_type==13)
        {
            // The short form fetches land ids whose faramerid equals the literal '-1', which is
            // the same literal that request 14 writes, narrowed by the five cur_*_id location
            // filters. The long form reads every column of the land in landid_curr.
            if(glbObj.ids_only)
            {
                tlvStr = "tlandproftbl.1_landid#?&tlandproftbl.1_faramerid_?#='-1'&tlandproftbl.2_country_?$#='" + glbObj.cur_country_id
                        + "'&tlandproftbl.3_state_?$#='" + glbObj.cur_state_id + "'&tlandproftbl.4_taluk_?$#='" + glbObj.cur_taluk_id +
                        "'&tlandproftbl.5_district_?$#='" + glbObj.cur_district_id + "'&tlandproftbl.6_village_?$#='" + glbObj.cur_city_id + "'";
            }
            else
                tlvStr = "";
            if(!glbObj.ids_only){
                tlvStr = "tlandproftbl.1_tsurveynum#?&tlandproftbl.2_ttypeofsoil#?&tlandproftbl.3_ttotalArea#?&tlandproftbl.4_landid#?&" +
                        "tlandproftbl.5_status#?&tlandproftbl.6_faramerid#?&tlandproftbl.7_sid#?&tlandproftbl.8_tcarparea#?&" +
                        "tlandproftbl.9_country#?&tlandproftbl.9a_district#?&tlandproftbl.9b_state#?&tlandproftbl.9c_village#?" +
                        "&tlandproftbl.9d_tlattitude#?&tlandproftbl.9e_tlongitude#?&tlandproftbl.9f_taluk#?&tlandproftbl.9g_tdistance#?&" +
                        "tlandproftbl.9h_seasonid#?&tlandproftbl.1_landid_?#='" + glbObj.landid_curr + "'";
            }
        }
        else if(req_type == 14)
        {
            // Writes a land row from glbObj values, with status fixed at '0' and faramerid fixed
            // at '-1'. Request 18 later overwrites faramerid for the land in landid_curr. Until
            // then, the row matches the '-1' filter in the short form of request 13.
            tlvStr = "tlandproftbl.tsurveynum#'" + glbObj.Surveynum + "'&tlandproftbl.ttypeofsoil#'" + glbObj.typeofsoil +
                    "'&tlandproftbl.ttotalArea#'" + glbObj.totalArea + "'&tlandproftbl.tcarparea#'" + glbObj.carpetarea
                    + "'&tlandproftbl.sid#'" + glbObj.sid_curr + "'&tlandproftbl.country#'" + glbObj.cur_country_id + "'&tlandproftbl.state#'" +
                    glbObj.cur_state_id + "'&tlandproftbl.district#'" + glbObj.cur_district_id + "'&tlandproftbl.village#'" +
                    glbObj.cur_city_id + "'&tlandproftbl.tlattitude#'" + glbObj.land_lattitude + "'&tlandproftbl.tlongitude#'" +
                    glbObj.land_longitude + "'&tlandproftbl.taluk#'" + glbObj.cur_taluk_id + "'&tlandproftbl.tdistance#'" + glbObj.distance_curr +
                    "'&tlandproftbl.seasonid#'" + glbObj.seasonid_curr + "'&tlandproftbl.status#'0'&tlandproftbl.faramerid#'-1'";
        }
        else if(req_type == 15)
        {
            // Reads the dependent-land rows of landid_curr, returning their own id, survey number
            // and dlandid.
            tlvStr = "tlanddeptbl.1_dependentlandid#?&tlanddeptbl.2_dsurveyno#?&tlanddeptbl.3_dlandid#?&tlanddeptbl.1_landid_?#='"+glbObj.landid_curr+"'";
        }
        else if(req_type == 16)
        {
            // Links dep_survey_no and dep_landid_cur to the parent land landid_curr and
            // Surveynum_curr, with shipmentstatus fixed at '0' and location ids taken from the
            // cur_*_id fields.
            tlvStr = "tlanddeptbl.dsurveyno#'" + glbObj.dep_survey_no + "'&tlanddeptbl.shipmentstatus#'0'&tlanddeptbl.surveynum#'" +
                    glbObj.Surveynum_curr + "'&tlanddeptbl.country#'" + glbObj.cur_country_id + "'&tlanddeptbl.landid#'" + glbObj.landid_curr
                    + "'&tlanddeptbl.sid#'" +glbObj.sid_curr + "'&tlanddeptbl.state#'" + glbObj.cur_state_id + "'&tlanddeptbl.district#'"
                    + glbObj.cur_district_id + "'&tlanddeptbl.village#'" + glbObj.cur_city_id + "'&tlanddeptbl.dlandid#'" + glbObj.dep_landid_cur +
                    "'&tlanddeptbl.taluk#'" + glbObj.cur_taluk_id + "'";
        }
        else if(req_type == 17)
        {
            // count(*) in the column slot turns the result into one number: the count of land rows
            // that match both farmer_id_curr and landid_curr. Zero means that pairing is not
            // recorded.
            tlvStr = "tlandproftbl.1_count(*)#?&tlandproftbl.1_faramerid_?#='"+glbObj.farmer_id_curr+"'" +
                    "&tlandproftbl.2_landid_?$#='"+glbObj.landid_curr+"'";
        }
        else if(req_type == 18)
        {
            // The '#=' form sets faramerid to farmer_id_curr. The landid filter limits the change
            // to the land in landid_curr.
            tlvStr = "tlandproftbl.faramerid#='"+ glbObj.farmer_id_curr + "'&tlandproftbl.1_landid_?#='"+glbObj.landid_curr+"'";
        }
        else if(req_type == 19)
        {
            // The short form lists the land ids of farmer_id_curr. The long form reads the land in
            // assign_landid_curr, which is a different field from the landid_curr used by request
            // 13.
            if(glbObj.ids_only)
            {
                tlvStr = "tlandproftbl.1_landid#?&tlandproftbl.1_faramerid_?#='"+glbObj.farmer_id_curr+"'";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                // The prefixes differ from those in request 13 (state and district are 9a and 9b
                // here but 9b and 9a there, and seasonid and tdistance are also swapped). Code
                // that reads results by position must follow the order for the code it sent.
                tlvStr = "tlandproftbl.1_tsurveynum#?&tlandproftbl.2_ttypeofsoil#?&tlandproftbl.3_ttotalArea#?&tlandproftbl.4_landid#?&" +
                        "tlandproftbl.5_status#?&tlandproftbl.6_faramerid#?&tlandproftbl.7_sid#?&tlandproftbl.8_tcarparea#?&" +
                        "tlandproftbl.9_country#?&tlandproftbl.9a_state#?&tlandproftbl.9b_district#?"+
                        "&tlandproftbl.9c_village#?&tlandproftbl.9d_tlattitude#?&tlandproftbl.9e_tlongitude#?&tlandproftbl.9f_taluk#?"+
                        "&tlandproftbl.9g_seasonid#?&tlandproftbl.9h_tdistance#?&tlandproftbl.1_landid_?#='" + glbObj.assign_landid_curr + "'";
            }
        }
        else if(req_type == 20)
        {
            // Filters on glbObj.userid. The fields userid, user_id and usr_id are separate in
            // glbObj and different codes read different ones, so the one this code uses has to be
            // filled.
            tlvStr = "tsfadmintbl.1_sfadminid#?&tsfadmintbl.2_sid#?&tsfadmintbl.3_status#?&tsfadmintbl.4_usrid#?&tsfadmintbl.5_level#?&" +
                    "tsfadmintbl.6_advid#?&tsfadmintbl.1_usrid_?#='"+glbObj.userid+"'";
        }
        else if(req_type == 21)
        {
            // Each location flag that is true replaces whatever text was built before it, so when
            // several flags are true the last one tested wins. For example, with state and village
            // both true, only the pcitytbl entry remains. Every entry carries the ids of its
            // parent levels from the cur_*_id fields.
            if(glbObj.country)
            {
                tlvStr = "pcountrytbl.countryname#'"+glbObj.country_name+"'";
            }
            else
                tlvStr = "";

            if(glbObj.state)
            {
                tlvStr = "pstatetbl.statename#'"+glbObj.state_name+"'"+"&pstatetbl.countryid#'"+glbObj.cur_country_id+"'";
            }

            if(glbObj.district)
            {
                tlvStr = "pdisttbl.distname#'"+glbObj.dist_name+"'"+"&pdisttbl.stateid#'"+glbObj.cur_state_id+"'&pdisttbl.countryid#'"+glbObj.cur_country_id+"'";
            }

            if(glbObj.taluk)
            {
                tlvStr = "ptaluktbl.talukname#'"+glbObj.taluk_name+"'"+"&ptaluktbl.stateid#'"+glbObj.cur_state_id+"'&ptaluktbl.countryid#'"+glbObj.cur_country_id+"'&ptaluktbl.distid#'"+glbObj.cur_district_id+"'";
            }

            if(glbObj.village)
            {
                tlvStr = "pcitytbl.cityname#'"+glbObj.village_name+"'"+"&pcitytbl.stateid#'"+glbObj.cur_state_id+"'&pcitytbl.countryid#'"+glbObj.cur_country_id+"'&pcitytbl.distid#'"+glbObj.cur_district_id+"'&pcitytbl.talukid#'"+glbObj.cur_taluk_id+"'";
            }
        }
        else if(req_type == 22)
        {

            System.out.println("in 22");
            // Returns the sid column of datacollectortbl rows whose did equals sugar_fac_userid.
            tlvStr = "datacollectortbl.1_sid#?&datacollectortbl.1_did_?#='"+glbObj.sugar_fac_userid+"'";

            System.out.println("tlv Str======="+tlvStr);
        }

        else if(req_type == 23)
        {
            // Plantation, maturity, permit, payment and crop status values come from glbObj, and
            // agrmntdate takes sysDate. yieldagreed, yieldexpctd, landtype, price, description and
            // cropcode are written as the literal '0'.
            tlvStr = "tcroptbl.plantationdate#'" + glbObj.plantationdate + "'&tcroptbl.palnttype#'" + glbObj.typeOfPlant + "'&tcroptbl.maturitydate#'" +
                    glbObj.MaturityDate + "'&tcroptbl.permitStatus#'" + glbObj.PermitStatus + "'&tcroptbl.paymentstatus#'" + glbObj.PayStatus + "'&tcroptbl.cropstatus#'"
                    + glbObj.cropStatus +"'&tcroptbl.cropcarparea#'" + glbObj.cropcarparea + "'&tcroptbl.framerid#'" + glbObj.farmer_id_curr + "'&tcroptbl.landid#'" +
                    glbObj.assign_landid_curr + "'&tcroptbl.sid#'" + glbObj.sid_curr + "'&tcroptbl. seasonid#'" + glbObj.seasonid_curr + "'&tcroptbl. agrmntdate#'" +
                    glbObj.sysDate + "'&tcroptbl. yieldagreed#'0'&tcroptbl.yieldexpctd#'0'&tcroptbl.landtype#'0'&tcroptbl.price#'0'&tcroptbl.description#'0'&tcroptbl.cropcode#'0'";
        }
        else if(req_type == 24)
        {
            // Lists the plantation types and their plid values for sid_curr. Request 25 writes a
            // new palnttype for the same sid_curr from plantation_type.
            tlvStr = "plantationtbl.1_palnttype#?&plantationtbl.2_plid#?&plantationtbl.1_sid_?#='"+glbObj.sid_curr+"'";
        }
        else if(req_type == 25)
        {
            tlvStr = "plantationtbl.palnttype#'"+glbObj.plantation_type+"'&plantationtbl.sid#'"+glbObj.sid_curr+"'";
        }
        else if(req_type == 26)
        {
            // The short form lists the crop ids for farmer_id_curr on assign_landid_curr. The long
            // form reads every column of the crop in cropid_curr.
            if(glbObj.ids_only)
            {
                tlvStr = "tcroptbl.1_cropid#?&tcroptbl.1_framerid_?#='"+glbObj.farmer_id_curr+"'&tcroptbl.2_landid_?$#='"+glbObj.assign_landid_curr+"'";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                // The prefixes extend past 9 as 9a to 9j. The final filter selects one crop.
                tlvStr = "tcroptbl.1_cropid#?&tcroptbl.2_framerid#?&tcroptbl.3_landid#?&tcroptbl.4_plantationdate#?&" +
                        "tcroptbl.5_palnttype#?&tcroptbl.6_maturitydate#?&tcroptbl.7_permitstatus#?&tcroptbl.8_paymentstatus#?&" +
                        "tcroptbl.9_cropstatus#?&tcroptbl.9a_sid#?&tcroptbl.9b_cropcarparea#?&tcroptbl.9c_seasonid#?"+
                        "&tcroptbl.9d_agrmntdate#?&tcroptbl.9e_yieldexpctd#?&tcroptbl.9f_yieldagreed#?&tcroptbl.9g_landtype#?&" +
                        "tcroptbl.9h_price#?&tcroptbl.9i_description#?&tcroptbl.9j_cropcode#?&" +
                        "tcroptbl.1_cropid_?#='" + glbObj.cropid_curr + "'";
            }
        }
        else if(req_type == 27)
        {
            // Both arms write status on the land identified by assign_landid_curr and
            // farmer_id_curr: enable true writes '0' and enable false writes '1'. Example: with
            // enable false, assign_landid_curr 5 and farmer_id_curr 9, the text is
            // tlandproftbl.status#='1'&tlandproftbl.1_landid_?#='5'&tlandproftbl.2_faramerid_?$#='9'.
            if(glbObj.enable)
            {
                tlvStr = "tlandproftbl.status#='0'"+"&tlandproftbl.1_landid_?#='"+glbObj.assign_landid_curr+"'&tlandproftbl.2_faramerid_?$#='"+glbObj.farmer_id_curr+"'";
            }
            else
                tlvStr = "";
            if(!glbObj.enable)
            {
                tlvStr = "tlandproftbl.status#='1'"+"&tlandproftbl.1_landid_?#='"+glbObj.assign_landid_curr+"'&tlandproftbl.2_faramerid_?$#='"+glbObj.farmer_id_curr+"'";
            }
        }
        else if(req_type == 28)
        {
            // Same status toggle as request 27 with the same 0/1 mapping, but the land is chosen
            // by landid_curr alone and no farmer filter is added.
            if(glbObj.enable)
            {
                tlvStr = "tlandproftbl.status#='0'"+"&tlandproftbl.1_landid_?#='"+glbObj.landid_curr+"'";
            }
            else
                tlvStr = "";
            if(!glbObj.enable)
            {
                tlvStr = "tlandproftbl.status#='1'"+"&tlandproftbl.1_landid_?#='"+glbObj.landid_curr+"'";
            }

        }
        else if(req_type == 29)
        {
            // Looks up the usrid whose mobno, password and usrname equal mobno, cnfrmpass and
            // FFullname. These are the same three values that request 30 writes without
            // UPDATE_USER, so running 29 after 30 finds that row's id.
            tlvStr = "tusertbl.1_usrid#?&tusertbl.1_mobno_?#='"+glbObj.mobno+"'"+"&tusertbl.2_password_?$#='"+glbObj.cnfrmpass+"'"+"&tusertbl.3_usrname_?$#='"+glbObj.FFullname+"'";
        }
        else if(req_type == 30)
        {
            // Without UPDATE_USER, the value form sets status to '1' and phint to an empty quoted
            // value. With UPDATE_USER, the '#=' form writes the same columns to the row whose
            // usrid is user_id.
            if(!glbObj.UPDATE_USER){
                tlvStr = "tusertbl.password#'"+glbObj.cnfrmpass+"'"+"&tusertbl.usrname#'"+glbObj.FFullname+"'&tusertbl. mobno#'"+glbObj.mobno
                        + "'&tusertbl. status#'1'&tusertbl. phint#''&tusertbl. pan#'"+glbObj.FPANnum+
                        "'&tusertbl. adhar#'"+glbObj.FAdharno+"'&tusertbl. voterid#'"+glbObj.FVoterid+"'&tusertbl. contactno#'"+ glbObj.contact_no+"'";
            }
            else
                tlvStr = "";
            if(glbObj.UPDATE_USER)
            {
                tlvStr = "tusertbl.password#='" + glbObj.cnfrmpass + "'" + "&tusertbl.usrname#='" + glbObj.FFullname + "'&tusertbl.mobno#='" + glbObj.mobno
                        + "'&tusertbl.status#='1'&tusertbl.phint#=''&tusertbl. pan#='" + glbObj.FPANnum +
                        "'&tusertbl. adhar#='" + glbObj.FAdharno + "'&tusertbl. voterid#='" + glbObj.FVoterid + "'&tusertbl. contactno#='"
                        + glbObj.contact_no + "'&tusertbl.1_usrid_?#='" + glbObj.user_id +"'";
            }
        }
        else if(req_type == 31)
        {
            // The search flags are tested in the order username, Adhar, pan, Login, contact, and
            // the last true flag decides the filter. For example, with username and pan both true,
            // the search uses ser_pan_no. Login filters on the mobno column using ser_login_no. If
            // no flag is set, the result is "".
            if(glbObj.username)
            {
                tlvStr = "tusertbl.1_usrname#?&tusertbl.2_pan#?&tusertbl.3_contactno#?&tusertbl.4_adhar#?" +
                        "&tusertbl.5_mobno#?&tusertbl.6_usrid#?&" +
                        "tusertbl.1_usrname_?#='"+glbObj.ser_username+"'";
            }
            else
                tlvStr = "";
            if(glbObj.Adhar)
            {
                tlvStr = "tusertbl.1_usrname#?&tusertbl.2_pan#?&tusertbl.3_contactno#?&tusertbl.4_adhar#?"
                        + "&tusertbl.5_mobno#?&tusertbl.6_usrid#?&" +
                        "tusertbl.1_adhar_?#='"+glbObj.ser_adhar_no+"'";
            }
            if(glbObj.pan)
            {
                tlvStr = "tusertbl.1_usrname#?&tusertbl.2_pan#?&tusertbl.3_contactno#?&tusertbl.4_adhar#?"+
                        "&tusertbl.5_mobno#?&tusertbl.6_usrid#?&" +
                        "tusertbl.1_pan_?#='"+glbObj.ser_pan_no+"'";
            }
            if(glbObj.Login)
            {
                tlvStr = "tusertbl.1_usrname#?&tusertbl.2_pan#?&tusertbl.3_contactno#?"+
                        "&tusertbl.4_adhar#?&tusertbl.5_mobno#?&tusertbl.6_usrid#?&" +
                        "tusertbl.1_mobno_?#='"+glbObj.ser_login_no+"'";
            }
            if(glbObj.contact)
            {
                tlvStr = "tusertbl.1_usrname#?&tusertbl.2_pan#?&tusertbl.3_contactno#?"+
                        "&tusertbl.4_adhar#?&tusertbl.5_mobno#?&tusertbl.6_usrid#?&" +
                        "tusertbl.1_contactno_?#='"+glbObj.ser_contact_no+"'";
            }

        }
        else if(req_type == 32)
        {
            // Writes a farmer row from the search values ser_username, ser_adhar_no and
            // ser_pan_no. address and voterid are set to the literal 'NA', location ids come from
            // cur_*_id, and the row is linked to user_id.
            tlvStr = "sffarmerstbl.fullname#'"+glbObj.ser_username+"'"+"&sffarmerstbl.address#'NA'&sffarmerstbl.adharno#'"+glbObj.ser_adhar_no+"'"+"&sffarmerstbl.pannum#'"+glbObj.ser_pan_no+"'"+"" +
                    "&sffarmerstbl.voterid#'NA'&sffarmerstbl.countryid#'"+glbObj.cur_country_id+"'"+"&sffarmerstbl.stateid#'"+glbObj.cur_state_id + "'&sffarmerstbl. distid #'"+glbObj.cur_district_id+"'" +
                    "&sffarmerstbl.talukid#'"+glbObj.cur_taluk_id+"'"+"&sffarmerstbl.cityid#'"+glbObj.cur_city_id+"'"+"&sffarmerstbl.sid#'"+glbObj.sid_curr+"'&sffarmerstbl.userid#'"+glbObj.user_id+"'";
        }
        else if(req_type==33)
        {
            // Codes 33, 34, 35 and 36 contain only conditions, with no column list and no values,
            // and each picks rows by id.
            tlvStr = "tlandproftbl.1_landid_?#='"+glbObj.assign_landid_curr+"'";
        }
        else if(req_type == 34)
        {
            // With Assigned_Land set, the crop filter is by land only. Without it, cropid_curr is
            // added and the match narrows to one crop on that land.
            if(glbObj.Assigned_Land)
            {
                tlvStr = "tcroptbl.1_landid_?#='"+glbObj.assign_landid_curr+"'";
            }
            else
                tlvStr = "";

            if(!glbObj.Assigned_Land)
            {
                tlvStr = "tcroptbl.1_landid_?#='"+glbObj.assign_landid_curr+"'&tcroptbl.2_cropid_?$#='"+glbObj.cropid_curr+"'";
            }
        }
        else if(req_type == 35)
        {
            // feature must be non-null, since equals is called on it. Only the exact text "Add
            // Farmer" gives a result. Inside, All_Crops overrides All_Lands, which overrides
            // Farmers. Each one filters its own table on farmer_id_curr, which that table names
            // framerid, faramerid or farmerid.
            if(glbObj.feature.equals("Add Farmer"))
            {
                if(glbObj.Farmers)
                {
                    tlvStr = "sffarmerstbl.1_farmerid_?#='"+glbObj.farmer_id_curr+"'";
                }
                else
                    tlvStr = "";
                if(glbObj.All_Lands)
                    tlvStr = "tlandproftbl.1_faramerid_?#='"+glbObj.farmer_id_curr+"'";

                if(glbObj.All_Crops)
                    tlvStr = "tcroptbl.1_framerid_?#='"+glbObj.farmer_id_curr+"'";
            }
            else
                tlvStr = "";
        }
        else if(req_type == 36)
        {
            tlvStr = "tlandproftbl.1_landid_?#='"+glbObj.landid_curr+"'";
        }
        else if(req_type == 37)
        {
            // This text is constant: the status and sid filters are the literal '1' and not glbObj
            // fields, so the result depends on no glbObj state.
            tlvStr = "tseasontbl.1_seasonid#?&tseasontbl.1_status_?#='1'" +
                    "&tseasontbl.2_sid_?$#='1'";
        }
        else if(req_type==38) {
            // The column slot holds count(*), so the result is one number: the count of farmer
            // rows linked to user_id.
            tlvStr = "sffarmerstbl.1_count(*)#?&sffarmerstbl.1_userid_?#='"+glbObj.user_id+"'";
        }
        else if(req_type == 39)
        {
            if(glbObj.ids_only)
            {
                // The short form lists every country id with no filter at all. The long form reads
                // the name and isapproved of cur_country_id.
                tlvStr = "pcountrytbl.1_countryid#?";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                tlvStr = "pcountrytbl.1_countryid#?&pcountrytbl.2_countryname#?&pcountrytbl.3_isapproved#?&" +
                        "pcountrytbl.1_countryid_?#='"+glbObj.cur_country_id+"'";
            }

        }
        else if(req_type == 40)
        {
            if(glbObj.ids_only)
            {
                tlvStr = "pstatetbl.1_stateid#?"+
                        "&pstatetbl.1_countryid_?#='"+glbObj.cur_country_id+"'";
            }
            else
                tlvStr = "";
            if(!glbObj.ids_only)
            {
                // The long forms of codes 40, 41 and 42 end with a '__o__' token holding the name
                // column. This entry has no table, number or '#'.
                tlvStr = "pstatetbl.1_stateid#?&pstatetbl.2_statename#?&pstatetbl.3_countryid#?&" +
                        "pstatetbl.4_isapproved#?&pstatetbl.1_stateid_?#='"+glbObj.cur_state_id+"'" +
                        "&__o__statename";
            }
        }
        else if(req_type == 41)
        {
            if(glbObj.ids_only)
            {
                // Each level's short form filters on all of its parent ids, in order from country
                // downward, each as the next '$' filter.
                tlvStr = "pdisttbl.1_distid#?&pdisttbl.1_countryid_?#='"+glbObj.cur_country_id+"'&pdisttbl.2_stateid_?$#='"+glbObj.cur_state_id+"'";
            }

            else

                tlvStr = "";

            if(!glbObj.ids_only)
            {
                tlvStr = "pdisttbl.1_distid#?&pdisttbl.2_distname#?&pdisttbl.3_stateid#?&" +
                        "pdisttbl.4_countryid#?&pdisttbl.5_isapproved#?&pdisttbl.1_distid_?#='" + glbObj.cur_district_id + "'&__o__distname";
            }
        }

        else if(req_type == 42)
        {
            if(glbObj.ids_only)
            {
                tlvStr = "ptaluktbl.1_talukid#?&ptaluktbl.1_countryid_?#='"+glbObj.cur_country_id+"'&ptaluktbl.2_stateid_?$#='"+glbObj.cur_state_id+"'&ptaluktbl.3_distid_?$#='"+glbObj.cur_district_id+"'";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                tlvStr = "ptaluktbl.1_talukid#?&ptaluktbl.2_talukname#?&ptaluktbl.3_distid#?&" +
                        "ptaluktbl.4_stateid#?&ptaluktbl.5_countryid#?&ptaluktbl.6_isapproved#?&ptaluktbl.1_talukid_?#='" + glbObj.cur_taluk_id + "'&__o__talukname";
            }
        }
        else if(req_type == 43)
        {
            if(glbObj.ids_only)
            {
                // Debug output that shows which form of request 43 was chosen.
                System.out.println("in tlv true");

                // Lists the city ids under the full chain of current country, state, district and
                // taluk ids.
                tlvStr = "pcitytbl.1_cityid#?"+
                        "&pcitytbl.1_countryid_?#='"+glbObj.cur_country_id+"'"+"&pcitytbl.2_stateid_?$#='"+glbObj.cur_state_id+"'"+"&pcitytbl.3_distid_?$#='"+
                        glbObj.cur_district_id+"'&pcitytbl.4_talukid_?$#='"+glbObj.cur_taluk_id+"'";
            }
            else

                tlvStr = "";

            if(!glbObj.ids_only)
            {
                System.out.println("in tlv false");
                tlvStr = "pcitytbl.1_cityid#?&pcitytbl.2_cityname#?"+
                        "&pcitytbl.3_talukid#?&pcitytbl.4_distid#?&pcitytbl.5_stateid#?&pcitytbl.6_countryid#?&pcitytbl.7_pincode#?&pcitytbl.8_isapproved#?&" +
                        "pcitytbl.1_cityid_?#='"+glbObj.cur_city_id+"'";
            }
        }
        else if(req_type==44)
        {
            // Lists harvesters of sid_curr whose status is '1'.
            tlvStr = "harvestptbl.1_hid#?&harvestptbl.2_hname#?&harvestptbl.3_hdate#?&harvestptbl.4_agentid#?&harvestptbl.5_agentnme#?" +
                    "&harvestptbl.6_subagentid#?&harvestptbl.7_subagentname#?&harvestptbl.8_pan#?&harvestptbl.9_adhar#?&harvestptbl.9a_address#?&harvestptbl.9b_phoneno#?&" +
                    "harvestptbl.9c_countryid#?&harvestptbl.9d_stateid#?&harvestptbl.9e_districtid#?&harvestptbl.9f_talukid#?&harvestptbl.9g_cityid#?&harvestptbl.9h_pricepertonnage#?&" +
                    "harvestptbl.9i_status#?&harvestptbl.9j_voterid#?&harvestptbl.9h_usrid#?&harvestptbl.1_sid_?#='"+glbObj.sid_curr+"'&" +
                    "harvestptbl.2_status_?$#='1'";

        }
        else if(req_type==45)
        {
            // Lists transporters of sid_curr, with agent and subagent ids and names. Unlike
            // request 44, there is no status filter.
            tlvStr = "ttransportertbl.1_transid#?&ttransportertbl.2_transname#?&ttransportertbl.3_agentid#?"+
                    "&ttransportertbl.4_agentname#?&ttransportertbl.5_subagentid#?" +
                    "&ttransportertbl.6_subagentname#?&ttransportertbl.1_sid_?#='"+ glbObj.sid_curr +"'";
        }
        else if(req_type == 46)
        {
            if(glbObj.ids_only)
            {
                // The short form lists permit ids for sid_curr. The long form reads every column
                // of the permit in permit_id_curr.
                tlvStr = "permittbl.1_permtid#?" +
                        "&permittbl.1_sid_?#='" + glbObj.sid_curr + "'";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                tlvStr = "permittbl.1_farmerid#?&permittbl.2_cropid#?&permittbl.3_landid#?" +
                        "&permittbl.4_status#?&permittbl.5_tonnagelimit#?&permittbl.6_permtid#?&permittbl.7_sid#?" +
                        "&permittbl.8_partpermit#?&permittbl.9_countryid#?&permittbl.9a_stateid#?&permittbl.9b_districtid#?" +
                        "&permittbl.9c_talukaid#?&permittbl.9d_cityid#?&permittbl.1_permtid_?#='" + glbObj.permit_id_curr + "'";
            }
        }

        else if(req_type == 47)
        {
            // glbObj.req_type is overwritten with 609. setTlvString has already read the code, so
            // this change only affects later readers of glbObj.req_type. Every branch that uses
            // '^' between table and column sets 609 when it supplies values and 608 when it
            // fetches columns. Example: setTlv(47) leaves glbObj.req_type at 609, and tlvStr holds
            // harvesttasktbl entries with status '1'.
            glbObj.req_type = 609;
            tlvStr = "harvesttasktbl^hid#'"+glbObj.hvr_id_curr + "'&harvesttasktbl^cropid#'"+ glbObj.permit_cropid_curr + "'&harvesttasktbl^sid#'" + glbObj.sid_curr +
                    "'&harvesttasktbl^permitid#'"+glbObj.permit_id_curr  +
                    "'&harvesttasktbl^hagntid#'"+glbObj.hrvstr_agentid_curr+
                    "'&harvesttasktbl^hsubagntid#'"+glbObj.hrvstr_subagentid_curr+
                    "'&harvesttasktbl^hagntname#'"+glbObj.hrvstr_agentnam_curr+
                    "'&harvesttasktbl^hsubagntname#'"+glbObj.hrvstr_subagentname_curr+
                    "'&harvesttasktbl^pricepertonnage#'"+glbObj.hrvstr_prcetnage_curr+"'&harvesttasktbl^status#'1'";
        }
        else if(req_type == 48)
        {
            // Same '^' value form and 609 as request 47. It writes a transport task for
            // permit_id_curr with transporter, agent, subagent, vehicleid_lst_curr and
            // price_tonage.
            glbObj.req_type = 609;
            tlvStr = "ttranstasktbl^permitid#'" + glbObj.permit_id_curr + "'&ttranstasktbl^sid#'" + glbObj.sid_curr +
                    "'&ttranstasktbl^transid#'" + glbObj.trans_id_cur + "'&ttranstasktbl^tagntid#'" + glbObj.trans_agentid_curr +
                    "'&ttranstasktbl^tsubagntid#'" + glbObj.trans_subagntid_curr+
                    "'&ttranstasktbl^tagntname#'" + glbObj.trans_agentname_curr+
                    "'&ttranstasktbl^tsubagntname#'" + glbObj.trans_subagntame_curr+
                    "'&ttranstasktbl^vehicleid#'" + glbObj.vehicleid_lst_curr + "'&ttranstasktbl^tonageprice#'"
                    + glbObj.price_tonage + "'";
        }
        else if(req_type == 49)
        {
            // Reads one harvester by hvr_id_curr. Request 50 reads one transporter by
            // trans_id_cur, and request 51 lists that transporter's vehicles.
            tlvStr = "harvestptbl.1_hid#?&harvestptbl.2_hname#?&harvestptbl.3_agentnme#?" +
                    "&harvestptbl.4_address#?&harvestptbl.5_phoneno#?&harvestptbl.6_pricepertonnage#?&" +
                    "harvestptbl.6a_agentid#?&harvestptbl.6b_subagentid#?&harvestptbl.6c_subagentname#?&" +
                    "harvestptbl.1_hid_?#='" + glbObj.hvr_id_curr + "'";
        }
        else if(req_type == 50)
        {
            tlvStr = "ttransportertbl.1_transid#?&ttransportertbl.2_transname#?&ttransportertbl.3_agentid#?" +
                    "&ttransportertbl.4_agentname#?&ttransportertbl.5_subagentid#?" +
                    "&ttransportertbl.6_subagentname#?&ttransportertbl.6a_address#?&ttransportertbl.6b_phoneno#?&" +
                    "ttransportertbl.1_transid_?#='" + glbObj.trans_id_cur + "'";
        }
        else if(req_type == 51)
        {
            tlvStr = "transvehicletbl.1_vehicleid#?&transvehicletbl.2_vehicletype#?&transvehicletbl.3_vehicleno#?" +
                    "&transvehicletbl.4_rcbookno#?&transvehicletbl.5_mileage#?&transvehicletbl.1_transporter_?#='" + glbObj.trans_id_cur + "'";
        }
        else if(req_type == 52)
        {
            // Request 52 lists season items and request 53 lists ttransharvtbl names and prices,
            // each for sid_curr in seasonid_curr.
            tlvStr = "tseasonitemtbl.1_itemname#?&tseasonitemtbl.2_priceperunit#?&tseasonitemtbl.3_status#?&tseasonitemtbl.1_sid_?#='" + glbObj.sid_curr + "'&" +
                    "tseasonitemtbl.2_seasonid_?$#='" + glbObj.seasonid_curr + "'";
        }
        else if(req_type == 53)
        {
            tlvStr = "ttransharvtbl.1_name#?&ttransharvtbl.2_price#?&ttransharvtbl.3_status#?" +
                    "&ttransharvtbl.1_sid_?#='" +glbObj.sid_curr + "'&ttransharvtbl.2_seasonid_?$#='" + glbObj.seasonid_curr + "'";
        }
        else if(req_type == 54)
        {
            // Requests 54, 55 and 56 write partpermit on the permit in permit_id_curr. Request 54
            // writes '3' when transporter_update is set, 55 writes '4' when harvester_update is
            // set, and 56 writes '2' only when both are set. Otherwise each returns "". Example:
            // with harvester_update true and transporter_update false, 55 gives '4' while 54 and
            // 56 give "".
            if (glbObj.transporter_update){
                tlvStr = "permittbl.partpermit#='3'&permittbl.1_permtid_?#='" + glbObj.permit_id_curr +
                        "'";
            }
            else
                tlvStr = "";
        }
        else if(req_type == 55)
        {
            if (glbObj.harvester_update)
            {
                tlvStr = "permittbl.partpermit#='4'&permittbl.1_permtid_?#='"+glbObj.permit_id_curr+"'";
            }
            else
                tlvStr = "";
        }
        else if(req_type == 56)
        {
            if(glbObj.harvester_update && glbObj.transporter_update)
            {
                tlvStr = "permittbl.partpermit#='2'&permittbl.1_permtid_?#='"+glbObj.permit_id_curr+"'";
            }
            else
                tlvStr = "";
        }
        else if(req_type == 57)
        {
            // Requests 57 and 58 count the task rows already held by trans_id_cur or hvr_id_curr,
            // as one count(*) number.
            tlvStr = "ttranstasktbl.1_count(*)#?&ttranstasktbl.1_transid_?#='" + glbObj.trans_id_cur+"'";
        }
        else if(req_type == 58)
        {
            tlvStr = "harvesttasktbl.1_count(*)#?&harvesttasktbl.1_hid_?#='" + glbObj.hvr_id_curr+"'";
        }
        else if(req_type == 59)
        {
            // check must be non-null. Only "village", "bank" or "branch" produce text, and any
            // other value returns "". The branch count also filters on bank_code, so a branch code
            // is checked within its bank.
            if(glbObj.check.equals("village"))
            {
                tlvStr = "pcitytbl.1_count(*)#?&pcitytbl.1_code_?#='" + glbObj.city_code + "'";
            }
            else
                tlvStr = "";
            if(glbObj.check.equals("bank"))
            {
                tlvStr = "tbanktbl.1_count(*)#?&tbanktbl.1_code_?#='" + glbObj.bank_code + "'";
            }

            if(glbObj.check.equals("branch"))
            {
                tlvStr = "pbranchtbl.1_count(*)#?&pbranchtbl.1_branchcode_?#='" + glbObj.branch_code + "'&pbranchtbl.2_bankcode_?$#='" + glbObj.bank_code + "'";
            }
        }

        else if(req_type == 60)
        {
            if(glbObj.ids_only)
            {
                // The short form finds a city id from city_code. The long form reads the full row
                // of cityid_cur, which is a different field, so the id found has to be copied
                // there before the long form is built.
                tlvStr = "pcitytbl.1_cityid#?&pcitytbl.1_code_?#='" + glbObj.city_code + "'";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                tlvStr = "pcitytbl.1_cityid#?&pcitytbl.2_cityname#?&pcitytbl.3_talukid#?"+
                        "&pcitytbl.4_distid#?&pcitytbl.5_stateid#?&pcitytbl.6_countryid#?&pcitytbl.7_pincode#?&" +
                        "pcitytbl.8_code#?&pcitytbl.9_divcode#?&pcitytbl.9a_subdivcode#?&pcitytbl.9b_division#?&pcitytbl.9c_subdivision#?&" +
                        "pcitytbl.9d_talukcode#?&pcitytbl.9e_distcode#?&pcitytbl.9f_dist#?&pcitytbl.9g_taluk#?&" +
                        "pcitytbl.9h_sid#?&pcitytbl.9i_sdist#?&pcitytbl.9j_tdist#?&pcitytbl.9k_isapproved#?&" +
                        "pcitytbl.1_cityid_?#='"+glbObj.cityid_cur+"'";
            }
        }

        else if(req_type == 61)
        {
            if(glbObj.ids_only)
            {
                // The short form finds a bank id from bank_code. The long form reads the name and
                // code of bankid_cur.
                tlvStr = "tbanktbl.1_bankid#?&tbanktbl.1_code_?#='"+glbObj.bank_code+"'";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                tlvStr = "tbanktbl.1_bankid#?&tbanktbl.2_bankname#?&tbanktbl.3_code#?" +
                        "&tbanktbl.1_bankid_?#='"+glbObj.bankid_cur+"'";
            }
        }

        else if(req_type ==62)
        {
            if(glbObj.ids_only)
            {
                // The short form finds a branch id from bank_code and branch_code together. The
                // long form reads every column of branchid_cur.
                tlvStr = "pbranchtbl.1_brnchid#?&pbranchtbl.1_bankcode_?#='" + glbObj.bank_code + "'&" +
                        "pbranchtbl.2_branchcode_?$#='"+ glbObj.branch_code + "'";
            }
            else
                tlvStr = "";

            if(!glbObj.ids_only)
            {
                tlvStr = "pbranchtbl.1_brnchid#?&pbranchtbl.2_branchname#?&pbranchtbl.3_bankid#?&" +
                        "pbranchtbl.4_bankname#?&pbranchtbl.5_cntryid#?&pbranchtbl.6_stateid#?&pbranchtbl.7_distrctid#?&" +
                        "pbranchtbl.8_taulkaid#?&pbranchtbl.9_cityid#?&pbranchtbl.9a_ifsccode#?&pbranchtbl.9b_bankcode#?&" +
                        "pbranchtbl.9c_branchcode#?&pbranchtbl.9d_citycode#?&pbranchtbl.9e_talukcode#?&pbranchtbl.9f_division#?&" +
                        "pbranchtbl.9g_divcode#?&pbranchtbl.9h_distcode#?&pbranchtbl.9i_subdivision#?&pbranchtbl.9j_subdivcode#?&" +
                        "pbranchtbl.9k_taluk#?&pbranchtbl.9l_distname#?&pbranchtbl.9m_city#?&" +
                        "pbranchtbl.1_brnchid_?#='"+glbObj.branchid_cur+"'";
            }
        }
        else if(req_type == 63)
        {
            // Writes a user row in which mobno and contactno both take contact_no, password is an
            // empty quoted value, status is '1' and advid is '0'. The location ids come from the
            // City_* fields.
            tlvStr = "tusertbl.usrname#'"+glbObj.FFullname+"'&tusertbl.pan#'"+glbObj.FPANnum+"'&tusertbl.adhar#'"+glbObj.FAdharno+"'&tusertbl.cityid#'"+ glbObj.cityid_cur+"'"+
                     "&tusertbl.talukid#'"+ glbObj.City_taluk_id_cur + "'&tusertbl.contactno#'"+glbObj.contact_no+"'&tusertbl.mobno#'"+glbObj.contact_no+"'" +
                     "&tusertbl.password#''&tusertbl.countryid#'"+glbObj.City_country_id_cur+"'&tusertbl.stateid#'"+glbObj.City_state_id_cur+"'" +
                     "&tusertbl.distid#'"+glbObj.City_dist_id_cur + "'&tusertbl.status#'1'&tusertbl.advid#'0'";
        }
        else if(req_type == 64)
        {
            // The filters mirror the values that request 63 writes. mobno and contactno are
            // matched against contact_no and password against empty, together with name, pan,
            // adhar, city and taluk. This finds the row 63 wrote and returns its usrid and
            // usrname.
            tlvStr = "tusertbl.1_usrid#?&tusertbl.2_usrname#?&tusertbl.1_mobno_?#='"+glbObj.contact_no+"'&tusertbl.2_usrname_?$#='"+glbObj.FFullname+"'&" +
                    "tusertbl.3_pan_?$#='"+glbObj.FPANnum+"'&tusertbl.4_adhar_?$#='"+glbObj.FAdharno+"'&tusertbl.5_cityid_?$#='"+ glbObj.cityid_cur+"'"+
                    "&tusertbl.6_talukid_?$#='"+ glbObj.City_taluk_id_cur + "'&tusertbl.7_contactno_?$#='"+glbObj.contact_no+"'" +
                    "&tusertbl.8_password_?$#=''";
        }
        else if(req_type == 65)
        {
            // Writes a farmer row linked to link_usrid, with location ids, names, codes and
            // distances copied from the City_* fields. adminrole is the literal 'Data Entry' and
            // adminusrid is sugar_fac_userid. sysDate feeds both frmerdate and admindate, so
            // sysDate and sysTime must be set first.
            tlvStr = "sffarmerstbl.fullname#'" + glbObj.FFullname + "'&sffarmerstbl.contactno#'" + glbObj.contact_no + "'&sffarmerstbl.address#'" +
                    glbObj.FAdress + "'&sffarmerstbl.adharno#'" + glbObj.FAdharno + "'&sffarmerstbl.pannum#'" + glbObj.FPANnum +
                    "'&sffarmerstbl.voterid#'" + glbObj.FVoterid + "'&sffarmerstbl.talukid#'" + glbObj.City_taluk_id_cur +
                    "'&sffarmerstbl.cityid#'" + glbObj.cityid_cur + "'&sffarmerstbl.userid#'" + glbObj.link_usrid +
                    "'&sffarmerstbl.frmerdate#'" + glbObj.sysDate + "'&sffarmerstbl.raithcode#'" + glbObj.raith_code +
                    "'&sffarmerstbl.talukacode#'" + glbObj.City_taluk_code_cur+ "'&sffarmerstbl.citycode#'" + glbObj.Citycode_cur +
                    "'&sffarmerstbl.sid#'" + glbObj.sid_curr + "'&sffarmerstbl.countryid#'" + glbObj.City_country_id_cur +
                    "'&sffarmerstbl.stateid#'" + glbObj.City_state_id_cur + "'&sffarmerstbl.distid#'" + glbObj.City_dist_id_cur +
                    "'&sffarmerstbl.divcode#'" + glbObj.City_div_code_cur + "'&sffarmerstbl.subdivcode#'" + glbObj.City_subdiv_code_cur +
                    "'&sffarmerstbl.distcode#'" + glbObj.City_dist_code_cur + "'&sffarmerstbl.division#'" + glbObj.City_division_cur +
                    "'&sffarmerstbl.subdivision#'" + glbObj.City_subdivision_cur + "'&sffarmerstbl.city#'" + glbObj.City_name_cur +
                    "'&sffarmerstbl.taluk#'" + glbObj.City_taluk_name_cur + "'&sffarmerstbl.distname#'" + glbObj.City_dist_name_cur +
                    "'&sffarmerstbl.sdist#'" + glbObj.City_Sdistance_cur + "'&sffarmerstbl.tdist#'" + glbObj.City_Tdistance_cur +
                    "'&sffarmerstbl.frmrnominee#'" + glbObj.FNomi_name + "'" +
                    "&sffarmerstbl.frmrsrelationship#'" + glbObj.FNomi_relat + "'&sffarmerstbl.adultmale#'" + glbObj.FAdult_male +
                    "'&sffarmerstbl.adultfemale#'" + glbObj.FAdult_female + "'&sffarmerstbl.adminrole#'Data Entry'" +
                    "&sffarmerstbl.adminusrid#'" + glbObj.sugar_fac_userid + "'&sffarmerstbl.adminusrname#'" + glbObj.user_name +
                    "'&sffarmerstbl.admindate#'" + glbObj.sysDate + "'&sffarmerstbl.admintime#'" + glbObj.sysTime + "'";
        }
        else if(req_type == 66)
        {
            // Writes the bank account of link_usrid by combining branch fields (branchid_cur and
            // all_brnch_*), bank fields (bank_code_cur, bank_name_cur and bankid_cur) and City_*
            // location fields. adminrole comes from glbObj.role here, not from a literal as in
            // request 65.
            tlvStr = "tbankdtlstbl.brnchid#'" + glbObj.branchid_cur + "'&tbankdtlstbl.userid#'" + glbObj.link_usrid+
                    "'&tbankdtlstbl.accountno#'" + glbObj.FAccount_no + "'&tbankdtlstbl.divcode#'" + glbObj.City_div_code_cur +
                    "'&tbankdtlstbl.division#'" + glbObj.City_division_cur + "'&tbankdtlstbl.citycode#'" + glbObj.city_code +
                    "'&tbankdtlstbl.talukcode#'" + glbObj.City_taluk_code_cur+ "'&tbankdtlstbl.bankcode#'" + glbObj.bank_code_cur +
                    "'&tbankdtlstbl.branchcode#'" +glbObj.all_brnch_branchcode_cur+ "'&tbankdtlstbl.bankname#'" + glbObj.bank_name_cur+
                    "'&tbankdtlstbl.branchname#'" + glbObj.all_brnch_name_cur + "'&tbankdtlstbl.cityid#'" + glbObj.cityid_cur+
                    "'&tbankdtlstbl.subdivision#'" + glbObj.City_subdivision_cur + "'&tbankdtlstbl.subdivcode#'" + glbObj.City_subdiv_code_cur +
                    "'&tbankdtlstbl.talukid#'" + glbObj.City_taluk_id_cur + "'&tbankdtlstbl.distid#'" + glbObj.City_dist_id_cur+
                    "'&tbankdtlstbl.distcode#'" +glbObj.City_dist_code_cur+ "'&tbankdtlstbl.bankid#'" + glbObj.bankid_cur +
                    "'&tbankdtlstbl.taluk#'" +glbObj.City_taluk_name_cur+ "'&tbankdtlstbl.dist#'" + glbObj.City_dist_name_cur+
                    "'&tbankdtlstbl.ifsccode#'" +glbObj.all_ifsc_code_cur+ "'&tbankdtlstbl.city#'" + glbObj.City_name_cur+
                    "'&tbankdtlstbl.adminrole#'" + glbObj.role + "'&tbankdtlstbl.adminusrid#'" + glbObj.sugar_fac_userid+
                    "'&tbankdtlstbl.adminusrname#'" + glbObj.user_name + "'&tbankdtlstbl.admindate#'" + glbObj.sysDate+"" +
                    "'&tbankdtlstbl.admintime#'" + glbObj.sysTime +"'";
        }
        else if(req_type == 67)
        {
            // code_types must be non-null and picks the table: "farmer", "employee", "harvester"
            // or "transporter". The short form finds the id from sid_curr and code, with the code
            // column named raithcode, code, harvestcode or transcode depending on the table. Any
            // other code_types value leaves "".
            if(glbObj.ids_only)
            {
                if(glbObj.code_types.equals("farmer"))
                {
                    tlvStr = "sffarmerstbl.1_farmerid#?&sffarmerstbl.1_sid_?#='"+glbObj.sid_curr+"'" +"&sffarmerstbl.2_raithcode_?$#='"+glbObj.code+"'";
                }
                else
                    tlvStr = "";
                if(glbObj.code_types.equals("employee"))
                {
                    tlvStr = "temployeetbl.1_empid#?&temployeetbl.1_sid_?#='"+glbObj.sid_curr+"'" +"&temployeetbl.2_code_?$#='"+glbObj.code+"'";
                }
                if(glbObj.code_types.equals("harvester"))
                {
                    tlvStr = "harvestptbl.1_hid#?&harvestptbl.1_sid_?#='"+glbObj.sid_curr+"'" +"&harvestptbl.2_harvestcode_?$#='"+glbObj.code+"'";
                }
                if(glbObj.code_types.equals("transporter"))
                {
                    tlvStr = "ttransportertbl.1_transid#?&ttransportertbl.1_sid_?#='"+glbObj.sid_curr+"'" +"&ttransportertbl.2_transcode_?$#='"+glbObj.code+"'";
                }
            }
            else
                tlvStr = "";

            // The long form reads the full record by farmid_curr, empid_cur, harvestid_cur or
            // transporter_id_cur, depending on the table.
            if(!glbObj.ids_only)
            {
                if(glbObj.code_types.equals("farmer"))
                {
                    // The prefixes for farmer columns continue past 9z as 9aa and 9ab.
                    tlvStr = "sffarmerstbl.1_fullname#?&sffarmerstbl.2_address#?&sffarmerstbl.3_adharno#?&sffarmerstbl.4_pannum#?"+
                        "&sffarmerstbl.5_voterid#?&sffarmerstbl.6_farmerid#?&sffarmerstbl.7_countryid#?"+
                        "&sffarmerstbl.8_stateid#?&sffarmerstbl.9_distid#?&sffarmerstbl.9a_talukid#?"+
                        "&sffarmerstbl.9b_cityid#?&sffarmerstbl.9c_contactno#?&sffarmerstbl.9d_frmerdate#?"+
                        "&sffarmerstbl.9e_userid#?&sffarmerstbl.9f_raithcode#?&sffarmerstbl.9g_citycode#?&" +
                        "sffarmerstbl.9h_divcode#?&sffarmerstbl.9i_subdivcode#?&sffarmerstbl.9j_distcode#?&" +
                        "sffarmerstbl.9k_division#?&sffarmerstbl.9l_subdivision#?&sffarmerstbl.9m_city#?&" +
                        "sffarmerstbl.9n_taluk#?&sffarmerstbl.9o_distname#?&sffarmerstbl.9p_talukacode#?&" +
                        "sffarmerstbl.9q_sid#?&sffarmerstbl.9r_sdist#?&sffarmerstbl.9s_tdist#?&" +
                        "sffarmerstbl.9t_frmrnominee#?&sffarmerstbl.9u_frmrsrelationship#?&sffarmerstbl.9v_adultmale#?&" +
                        "sffarmerstbl.9w_adultfemale#?&sffarmerstbl.9x_adminrole#?&sffarmerstbl.9y_adminusrid#?&" +
                        "sffarmerstbl.9z_adminusrname#?&sffarmerstbl.9aa_admindate#?&sffarmerstbl.9ab_admintime#?&" +
                        "sffarmerstbl.1_farmerid_?#='"+glbObj.farmid_curr+"'";
                }
                if(glbObj.code_types.equals("employee"))
                {
                    tlvStr = "temployeetbl.1_empid#?&temployeetbl.2_userid#?&" +
                            "temployeetbl.3_empname#?&temployeetbl.4_dept#?&temployeetbl.5_joiningdate#?&" +
                            "temployeetbl.6_dob#?&temployeetbl.7_contactno#?&temployeetbl.8_address#?&" +
                            "temployeetbl.9_pannum#?&temployeetbl.9a_adharno#?&temployeetbl.9b_voterid#?&" +
                            "temployeetbl.9c_countryid#?&temployeetbl.9d_stateid#?&temployeetbl.9e_talukid#?&" +
                            "temployeetbl.9f_distid#?&temployeetbl.9g_cityid#?&temployeetbl.9h_distname#?&" +
                            "temployeetbl.9i_distcode#?&temployeetbl.9j_taulkname#?&temployeetbl.9k_talukcode#?&" +
                            "temployeetbl.9l_cityname#?&temployeetbl.9m_citycode#?&temployeetbl.9n_divcode#?&" +
                            "temployeetbl.9o_division#?&temployeetbl.9p_subdivcode#?&temployeetbl.9q_subdivision#?&" +
                            "temployeetbl.9r_sdist#?&temployeetbl.9s_tdist#?&" +
                            "temployeetbl.9t_code#?&temployeetbl.1_empid_?#='" + glbObj.empid_cur + "'";
                }
                if(glbObj.code_types.equals("harvester"))
                {
                    tlvStr = "harvestptbl.1_hid#?&harvestptbl.2_usrid#?&harvestptbl.3_sid#?&harvestptbl.4_hname#?&" +
                            "harvestptbl.5_hdate#?&harvestptbl.6_agentid#?&harvestptbl.7_agentnme#?" +
                            "&harvestptbl.8_subagentid#?&harvestptbl.9_subagentname#?&harvestptbl.9a_pan#?&" +
                            "harvestptbl.9b_adhar#?&harvestptbl.9c_address#?"+
                            "&harvestptbl.9d_phoneno#?&harvestptbl.9e_stateid#?&harvestptbl.9f_countryid#?"+
                            "&harvestptbl.9g_districtid#?&harvestptbl.9h_talukid#?&"
                            +"harvestptbl.9i_cityid#?&"+
                            "harvestptbl.9j_voterid#?&harvestptbl.9k_pricepertonnage#?&" +
                            "harvestptbl.9l_status#?&harvestptbl.9m_citycode#?&harvestptbl.9n_divcode#?&"
                            +
                            "harvestptbl.9o_subdivcode#?&harvestptbl.9p_distcode#?&"
                            +
                            "harvestptbl.9q_division#?&harvestptbl.9r_subdivision#?&harvestptbl.9s_city#?&" +
                            "harvestptbl.9t_taluk#?&harvestptbl.9u_distname#?&"
                            +
                            "harvestptbl.9v_talukacode#?&"
                            +
                            "harvestptbl.9w_sdist#?&harvestptbl.9x_tdist#?&" +
                            "harvestptbl.9y_harvestcode#?&harvestptbl.1_hid_?#='" + glbObj.harvestid_cur + "'";

                }
                if(glbObj.code_types.equals("transporter"))
                {
                    tlvStr = "ttransportertbl.1_transid#?&ttransportertbl.2_transname#?&"+
                            "ttransportertbl.3_transdate#?&ttransportertbl.4_phoneno#?&ttransportertbl.5_address#?"
                            +
                            "&ttransportertbl.6_panno#?&ttransportertbl.7_voterid#?&ttransportertbl.8_adharno#?&" +
                            "ttransportertbl.9_sid#?&ttransportertbl.9a_agentid#?&ttransportertbl.9b_subagentid#?&" +
                            "ttransportertbl.9c_agentname#?&ttransportertbl.9d_subagentname#?&"+
                            "ttransportertbl.9e_countryid#?&ttransportertbl.9f_stateid#?&ttransportertbl.9g_distid#?&" +
                            "ttransportertbl.9h_taulkid#?&ttransportertbl.9i_cityid#?&ttransportertbl.9j_usrid#?&"
                            +
                            "ttransportertbl.9k_citycode#?&ttransportertbl.9l_divcode#?&ttransportertbl.9m_subdivcode#?&" +
                            "ttransportertbl.9n_distcode#?&ttransportertbl.9o_division#?&"
                            +
                            "ttransportertbl.9p_subdivision#?&ttransportertbl.9q_city#?&"
                            +
                            "ttransportertbl.9r_taluk#?&ttransportertbl.9s_distname#?&"
                            +
                            "ttransportertbl.9t_talukacode#?&"
                            +
                            "ttransportertbl.9u_sdist#?&ttransportertbl.9v_tdist#?&" +
                            "ttransportertbl.9w_transcode#?&ttransportertbl.1_transid_?#='"
                            +
                            glbObj.transporter_id_cur+"'";
                }
            }
        }
        else if(req_type==68)
        {
            // Reads the branch, bank, account and city columns of the bank details for
            // frmer_userid_cur.
            tlvStr = "tbankdtlstbl.1_brnchid#?&tbankdtlstbl.2_bankid#?&tbankdtlstbl.3_bankname#?"+
                    "&tbankdtlstbl.4_branchname#?&tbankdtlstbl.5_bankcode#?&tbankdtlstbl.6_branchcode#?"
                    +
                    "&tbankdtlstbl.7_accountno#?&tbankdtlstbl.8_citycode#?&tbankdtlstbl.9_city#?&"
                    +
                    "tbankdtlstbl.1_userid_?#='"+glbObj.frmer_userid_cur+"'";
        }
        else if(req_type==69)
        {
            // The '#=' form rewrites the farmer identified by farmid_curr and sid_curr. Its
            // location values come from the bnk_* and *_code_cur fields, not the City_* fields
            // that request 65 uses, so those fields must be filled for this code. The adminusrid
            // and adminusrname columns are not rewritten.
            tlvStr = "sffarmerstbl.fullname#='" + glbObj.FFullname + "'&sffarmerstbl.contactno#='" + glbObj.contact_no + "'&" +
                    "sffarmerstbl.address#='" +
                    glbObj.FAdress + "'&sffarmerstbl.adharno#='" + glbObj.FAdharno + "'&sffarmerstbl.pannum#='" + glbObj.FPANnum +
                    "'&sffarmerstbl.voterid#='" + glbObj.FVoterid + "'&sffarmerstbl.talukid#='" + glbObj.bnk_taluk_id + "'&" +
                    "sffarmerstbl.cityid#='" + glbObj.bnk_city_id + "'&" +
                    "sffarmerstbl.talukacode#='" + glbObj.taluka_code_cur+ "'&sffarmerstbl.citycode#='" + glbObj.city_code_cur +
                    "'&sffarmerstbl.countryid#='" + glbObj.bnkcntry_id + "'&sffarmerstbl.stateid#='" +
                    glbObj.bnk_state_id + "'&sffarmerstbl.distid#='" + glbObj.bnk_dist_id + "'&sffarmerstbl.divcode#='" +
                    glbObj.division_code_cur + "'&sffarmerstbl.subdivcode#='" + glbObj.subdivision_code_cur + "'&" +
                    "sffarmerstbl.distcode#='" + glbObj.dist_code_cur + "'&sffarmerstbl.division#='" + glbObj.division_cur +
                    "'&sffarmerstbl.subdivision#='" + glbObj.subdivision_cur + "'&sffarmerstbl.city#='" + glbObj.bnk_city_name +
                    "'&sffarmerstbl.taluk#='" + glbObj.taluk_name_cur + "'&sffarmerstbl.distname#='" + glbObj.dist_name_cur +
                    "'&sffarmerstbl.sdist#='" + glbObj.city_sdist_cur + "'&sffarmerstbl.tdist#='" + glbObj.city_tdist_cur +
                    "'&sffarmerstbl.frmrnominee#='" + glbObj.FNomi_name + "'" +
                    "&sffarmerstbl.frmrsrelationship#='" + glbObj.FNomi_relat + "'&sffarmerstbl.adultmale#='" + glbObj.FAdult_male +
                    "'&sffarmerstbl.adultfemale#='" + glbObj.FAdult_female + "'&sffarmerstbl.adminrole#='Data Entry"+
                    "'&sffarmerstbl.admindate#='" + glbObj.sysDate + "'&sffarmerstbl.admintime#='" + glbObj.sysTime + "'" +
                    "&sffarmerstbl.1_farmerid_?#='"+ glbObj.farmid_curr + "'&sffarmerstbl.2_sid_?$#='" + glbObj.sid_curr +"'";
        }
        else if(req_type==70)
        {
            // Sets accountno to FAccount_no. The only filter is userid, so the request is not
            // narrowed to one branch.
            tlvStr = "tbankdtlstbl.accountno#='"+glbObj.FAccount_no + "'&tbankdtlstbl.1_userid_?#='"+glbObj.link_usrid+"'";
        }
        else if(req_type==71)
        {
            // Both arms set 609. Without update_land, the value form includes the admin columns
            // (literal 'Super Admin', sugar_fac_userid, user_name, sysDate and sysTime). With
            // update_land, the '#=' form targets edt_land_id and leaves the admin columns out. In
            // both forms, faramerid comes from farmid_curr.
            if(!glbObj.update_land)
            {
                glbObj.req_type = 609;
                tlvStr = "tlandproftbl^surveyno#'" + glbObj.Surveynum + "'&tlandproftbl^totalarea#'"+glbObj.totalArea +
                        "'&tlandproftbl^countryid#'" + glbObj.bnkcntry_id + "'&tlandproftbl^stateid#'" + glbObj.bnk_state_id +
                        "'&tlandproftbl^districtid#'" + glbObj.bnk_dist_id + "'&tlandproftbl^talukid#'" + glbObj.bnk_taluk_id +
                        "'&tlandproftbl^cityid#'" + glbObj.bnk_city_id + "'&tlandproftbl^faramerid#'" + glbObj.farmid_curr +
                        "'&tlandproftbl^distcode#'" + glbObj.dist_code_cur + "'&tlandproftbl^sid#'" + glbObj.sid_curr +
                        "'&tlandproftbl^distname#'" + glbObj.dist_name_cur + "'&tlandproftbl^talukcode#'" + glbObj.taluka_code_cur+
                        "'&tlandproftbl^talukname#'" + glbObj.taluk_name_cur + "'&tlandproftbl^citycode#'" + glbObj.city_code_cur +
                        "'&tlandproftbl^cityname#'" + glbObj.bnk_city_name + "'" +
                        "&tlandproftbl^divcode#'" + glbObj.division_code_cur + "'&tlandproftbl^division#'" + glbObj.division_cur +
                        "'&tlandproftbl^subdivision#'" + glbObj.subdivision_cur+ "'&tlandproftbl^subdivcode#'" +
                        glbObj.subdivision_code_cur + "'&tlandproftbl^sid#'" + glbObj.sid_curr+ "'&tlandproftbl^ltype#'"+
                        glbObj.land_type + "'&tlandproftbl^tdist#'" + glbObj.city_tdist_cur + "'&tlandproftbl^sdist#'" +
                        glbObj.city_sdist_cur + "'&tlandproftbl^adminrole#'Super Admin'&tlandproftbl^adminusrid#'" + glbObj.sugar_fac_userid +
                        "'&tlandproftbl^adminusrname#'" + glbObj.user_name + "'&tlandproftbl^admindate#'" + glbObj.sysDate+
                        "'&tlandproftbl^admintime#'" + glbObj.sysTime +"'";
            }
            else
                tlvStr = "";

            if(glbObj.update_land)
            {
                glbObj.req_type = 609;
                tlvStr = "tlandproftbl^surveyno#='" + glbObj.Surveynum + "'&tlandproftbl^totalarea#='"+glbObj.totalArea +
                        "'&tlandproftbl^countryid#='" + glbObj.bnkcntry_id + "'&tlandproftbl^stateid#='" + glbObj.bnk_state_id +
                        "'&tlandproftbl^districtid#='" + glbObj.bnk_dist_id + "'&tlandproftbl^talukid#='" + glbObj.bnk_taluk_id +
                        "'&tlandproftbl^cityid#='" + glbObj.bnk_city_id + "'&tlandproftbl^faramerid#='" + glbObj.farmid_curr +
                        "'&tlandproftbl^distcode#='" + glbObj.dist_code_cur + "'&tlandproftbl^sid#='" + glbObj.sid_curr +
                        "'&tlandproftbl^distname#='" + glbObj.dist_name_cur + "'&tlandproftbl^talukcode#='" + glbObj.taluka_code_cur+
                        "'&tlandproftbl^talukname#='" + glbObj.taluk_name_cur + "'&tlandproftbl^citycode#='" + glbObj.city_code_cur +
                        "'&tlandproftbl^cityname#='" + glbObj.bnk_city_name + "'" +
                        "&tlandproftbl^divcode#='" + glbObj.division_code_cur + "'&tlandproftbl^division#='" + glbObj.division_cur +
                        "'&tlandproftbl^subdivision#='" + glbObj.subdivision_cur+ "'&tlandproftbl^subdivcode#='" +
                        glbObj.subdivision_code_cur + "'&tlandproftbl^sid#='" + glbObj.sid_curr+ "'&tlandproftbl^ltype#='"+
                        glbObj.land_type + "'&tlandproftbl^tdist#='" + glbObj.city_tdist_cur + "'&tlandproftbl^sdist#='" +
                        glbObj.city_sdist_cur + "'&tlandproftbl^1_landid_?#='" + glbObj.edt_land_id +"'";

            }
        }
        else if(req_type == 72)
        {
            if(glbObj.ids_only)
            {
                // The short form lists the land ids for farmid_curr within sid_curr. The long form
                // reads every column of landid_cur.
                tlvStr = "tlandproftbl.1_landid#?&tlandproftbl.1_faramerid_?#='"+glbObj.farmid_curr+"'"+"&tlandproftbl.2_sid_?$#='"+glbObj.sid_curr+"'";
            }
            else
                tlvStr = "";
            if(!glbObj.ids_only)
            {
                tlvStr = "tlandproftbl.1_landid#?&tlandproftbl.2_faramerid#?&tlandproftbl.3_sid#?&tlandproftbl.4_countryid#?"+
                        "&tlandproftbl.5_stateid#?&tlandproftbl.6_districtid#?&tlandproftbl.7_cityid#?&tlandproftbl.8_talukid#?&"+
                        "tlandproftbl.9_citycode#?&tlandproftbl.9a_cityname#?&tlandproftbl.9b_talukcode#?&"+
                        "tlandproftbl.9c_talukname#?"+
                        "&tlandproftbl.9d_distcode#?&tlandproftbl.9e_distname#?&tlandproftbl.9f_divcode#?&tlandproftbl.9g_division#?&" +
                        "tlandproftbl.9h_subdivision#?&tlandproftbl.9i_subdivcode#?&tlandproftbl.9j_totalarea#?&" +
                        "tlandproftbl.9k_surveyno#?&tlandproftbl.9l_ltype#?&tlandproftbl.9m_tdist#?&tlandproftbl.9n_sdist#?&" +
                        "tlandproftbl.9o_adminrole#?&tlandproftbl.9p_adminusrid#?&tlandproftbl.9q_adminusrname#?&tlandproftbl.9r_admindate#?&" +
                        "tlandproftbl.9s_admintime#?&tlandproftbl.1_landid_?#='" + glbObj.landid_cur + "'";
            }
        }
        else if(req_type == 73)
        {
            // count_type must be non-null. The contains tests run in order and the last match
            // wins. For example, "crop permit" gives the permit count and not the crop count. Each
            // form yields one number from count(*) or sum.
            if (glbObj.count_type.contains("raith"))
            {
                tlvStr = "sffarmerstbl.1_count(*)#?&sffarmerstbl.1_sid_?#='"+glbObj.sid_curr+"'";
            }
            else
                tlvStr = "";

            if (glbObj.count_type.contains("crop"))
            {
                tlvStr = "tcroptbl.1_count(*)#?&tcroptbl.1_sid_?#='"+glbObj.sid_curr+"'"+"&tcroptbl.2_seasonid_?$#='"+glbObj.seasonid_curr+"'";
            }

            if (glbObj.count_type.contains("land")){
                tlvStr = "tlandproftbl.1_count(*)#?&tlandproftbl.1_sid_?#='"+glbObj.sid_curr+"'";
            }
            // The permit count uses crops with permitissue '1', which is the column request 83
            // sets when upadte_permit_status is false.
            if (glbObj.count_type.contains("permit")){
                tlvStr = "tcroptbl.1_count(*)#?&tcroptbl.1_permitissue_?#='1'" +
                        "&tcroptbl.2_seasonid_?$#='"+ glbObj.seasonid_curr +"'";
            }
            if (glbObj.count_type.contains("totalcrushing")){
                // sum(netweight) adds up trip weights for the season. The tdaycrushing form adds a
                // shiftdate filter on shift_date.
                tlvStr = "ttriptbl.1_sum(netweight)#?&ttriptbl.1_sid_?#='"+glbObj.sid_curr +
                        "'&ttriptbl.2_seasonid_?$#='" + glbObj.seasonid_curr +"'";
            }
            if (glbObj.count_type.contains("tdaycrushing")){
                tlvStr = "ttriptbl.1_sum(netweight)#?&ttriptbl.1_sid_?#='"+glbObj.sid_curr +
                        "'&ttriptbl.2_seasonid_?$#='" + glbObj.seasonid_curr +
                        "'&ttriptbl.3_shiftdate_?$#='"+ glbObj.shift_date+"'";
            }
            if (glbObj.count_type.contains("expected yield")){
                // expyield is cast to double precision inside the aggregate before it is summed.
                tlvStr = "tcroptbl.1_sum(cast (expyield as double precision))#?&tcroptbl.1_sid_?#='"+ glbObj.sid_curr+
                        "'&tcroptbl.2_seasonid_?$#='" + glbObj.seasonid_curr+"'";
            }
        }

        else if(req_type == 74)
        {
            // Both arms set 609. Without update_crop, the value form includes the admin columns,
            // with adminrole as the literal 'Data Entry'. With update_crop, the '#=' form targets
            // cropid_cur_new and omits them. The crop is tied to farmid_curr and edt_land_id.
            if (!glbObj.update_crop)
            {
                glbObj.req_type = 609;
                tlvStr = "tcroptbl^framerid#'" + glbObj.farmid_curr + "'&tcroptbl^landid#'" + glbObj.edt_land_id +
                        "'&tcroptbl^sid#'" + glbObj.sid_curr + "'&tcroptbl^seasonid#'" + glbObj.seasonid_curr +
                        "'&tcroptbl^srcseedrcode#'" + glbObj.src_seed_rcode + "'&tcroptbl^ploc#'" + glbObj.plot_loc +
                        "'&tcroptbl^croptype#'" + glbObj.crop_type_plant_cur + "'&tcroptbl^cropvariety#'" + glbObj.plant_varity +
                        "'&tcroptbl^dtop#'" + glbObj.plntation_dt + "'&tcroptbl^wsource#'" + glbObj.wtr_plnt +
                        "'&tcroptbl^expyield#'" + glbObj.plnt_yield + "'&tcroptbl^soiltype#'" + glbObj.soil_type +
                        "'&tcroptbl^croparea#'" + glbObj.plant_acrs + "'&tcroptbl^vcode#'" + glbObj.varity_code_cur+
                        "'&tcroptbl^adminrole#'Data Entry'&tcroptbl^adminusrid#'" + glbObj.sugar_fac_userid + "'&tcroptbl^adminusrname#'" +
                        glbObj.user_name + "'&tcroptbl^admindate#'" + glbObj.sysDate+"'&tcroptbl^admintime#'" +glbObj.sysTime + "'&tcroptbl^cropterm#'" +
                        glbObj.crop_term +"'&tcroptbl^citycode#'" + glbObj.city_code_cur + "'&tcroptbl^cityname#'" + glbObj.bnk_city_name +
                        "'&tcroptbl^divcode#'" + glbObj.division_code_cur + "'&tcroptbl^division#'" + glbObj.division_cur+
                        "'&tcroptbl^subdivision#'" + glbObj.subdivision_cur + "'&tcroptbl^subdivcode#'" + glbObj.subdivision_code_cur+
                        "'&tcroptbl^tdist#'" + glbObj.city_tdist_cur + "'&tcroptbl^sdist#'" + glbObj.city_sdist_cur+"'";
            }
            else
                tlvStr = "";
            if(glbObj.update_crop)
            {
                glbObj.req_type = 609;
                tlvStr = "tcroptbl^framerid#='" + glbObj.farmid_curr + "'&tcroptbl^landid#='" + glbObj.edt_land_id +
                        "'&tcroptbl^sid#='" + glbObj.sid_curr + "'&tcroptbl^seasonid#='" + glbObj.seasonid_curr +
                        "'&tcroptbl^srcseedrcode#='" + glbObj.src_seed_rcode + "'&tcroptbl^ploc#='" + glbObj.plot_loc +
                        "'&tcroptbl^croptype#='" + glbObj.crop_type_plant_cur + "'&tcroptbl^cropvariety#='" + glbObj.plant_varity +
                        "'&tcroptbl^dtop#='" + glbObj.plntation_dt + "'&tcroptbl^wsource#='" + glbObj.wtr_plnt +
                        "'&tcroptbl^expyield#='" + glbObj.plnt_yield + "'&tcroptbl^soiltype#='" + glbObj.soil_type +
                        "'&tcroptbl^croparea#='" + glbObj.plant_acrs + "'&tcroptbl^vcode#='" + glbObj.varity_code_cur+
                        "'&tcroptbl^cropterm#='" + glbObj.crop_term +"'&tcroptbl^citycode#='" + glbObj.city_code_cur +
                        "'&tcroptbl^cityname#='" + glbObj.bnk_city_name +
                        "'&tcroptbl^divcode#='" + glbObj.division_code_cur + "'&tcroptbl^division#='" + glbObj.division_cur+
                        "'&tcroptbl^subdivision#='" + glbObj.subdivision_cur + "'&tcroptbl^subdivcode#='" + glbObj.subdivision_code_cur+
                        "'&tcroptbl^tdist#='" + glbObj.city_tdist_cur + "'&tcroptbl^sdist#='" + glbObj.city_sdist_cur+
                        "'&tcroptbl^1_cropid_?#='"+glbObj.cropid_cur_new+"'";
            }
        }


        else if(req_type == 75)
        {
            // The short form keeps the '.' syntax and leaves glbObj.req_type unchanged. The long
            // form switches to '^' and sets 608. After setTlv(75), glbObj.req_type is therefore 75
            // or 608 depending on ids_only.
            if(glbObj.ids_only)
            {
                tlvStr = "tcroptbl.1_cropid#?&tcroptbl.1_framerid_?#='" + glbObj.farmid_curr + "'"
                        + "&tcroptbl.2_landid_?$#='" + glbObj.edt_land_id + "'" + "&tcroptbl.3_seasonid_?$#='"
                        + glbObj.seasonid_curr + "'" + "&tcroptbl.4_sid_?$#='"
                        + glbObj.sid_curr+"'";
            }
            else
                tlvStr = "";
            if(!glbObj.ids_only)
            {
                glbObj.req_type = 608;
                tlvStr = "tcroptbl^1_cropid#?&tcroptbl^2_framerid#?&tcroptbl^3_landid#?" +
                        "&tcroptbl^4_sid#?&tcroptbl^5_seasonid#?&tcroptbl^6_srcseedrcode#?&" +
                        "tcroptbl^7_ploc#?&tcroptbl^8_croptype#?&tcroptbl^9_cropvariety#?&" +
                        "tcroptbl^9a_wsource#?&tcroptbl^9b_expyield#?&tcroptbl^9c_soiltype#?&" +
                        "tcroptbl^9d_croparea#?&tcroptbl^9e_vcode#?&tcroptbl^9f_admindate#?&" +
                        "tcroptbl^9g_admintime#?&tcroptbl^9h_adminrole#?&tcroptbl^9i_adminusrid#?&" +
                        "tcroptbl^9j_adminusrname#?&tcroptbl^9k_plotno#?&tcroptbl^9l_cropterm#?&" +
                        "tcroptbl^9m_permitissue#?&tcroptbl^9n_citycode#?&"
                        +
                        "tcroptbl^9o_cityname#?&"
                        +
                        "tcroptbl^9p_divcode#?&tcroptbl^9q_division#?&"
                        +
                        "tcroptbl^9r_subdivision#?&"
                        +
                        "tcroptbl^9s_subdivcode#?&tcroptbl^9t_sdist#?&"
                        +
                        "tcroptbl^9u_tdist#?&tcroptbl^9v_dtop#?&" +
                        "tcroptbl^1_cropid_?#='"+glbObj.cropid_cur+"'";
            }
        }
        else if(req_type == 76)
        {
            // Reads the land in edt_land_id, using the same column list as the long form of
            // request 72.
            tlvStr = "tlandproftbl.1_landid#?&tlandproftbl.2_faramerid#?&tlandproftbl.3_sid#?&tlandproftbl.4_countryid#?"+
                    "&tlandproftbl.5_stateid#?&tlandproftbl.6_districtid#?&tlandproftbl.7_cityid#?&tlandproftbl.8_talukid#?&"+
                    "tlandproftbl.9_citycode#?&tlandproftbl.9a_cityname#?&tlandproftbl.9b_talukcode#?&"+
                    "tlandproftbl.9c_talukname#?"+
                    "&tlandproftbl.9d_distcode#?&tlandproftbl.9e_distname#?&tlandproftbl.9f_divcode#?&tlandproftbl.9g_division#?&" +
                    "tlandproftbl.9h_subdivision#?&tlandproftbl.9i_subdivcode#?&tlandproftbl.9j_totalarea#?&" +
                    "tlandproftbl.9k_surveyno#?&tlandproftbl.9l_ltype#?&tlandproftbl.9m_tdist#?&tlandproftbl.9n_sdist#?&" +
                    "tlandproftbl.9o_adminrole#?&tlandproftbl.9p_adminusrid#?&tlandproftbl.9q_adminusrname#?&tlandproftbl.9r_admindate#?&" +
                    "tlandproftbl.9s_admintime#?&tlandproftbl.1_landid_?#='" + glbObj.edt_land_id + "'";
        }
        else if(req_type == 77)
        {
            // Same columns and 608 as the long form of request 75, but selects the crop by
            // cropid_cur_new.
            glbObj.req_type = 608;
            tlvStr = "tcroptbl^1_cropid#?&tcroptbl^2_framerid#?&tcroptbl^3_landid#?" +
                    "&tcroptbl^4_sid#?&tcroptbl^5_seasonid#?&tcroptbl^6_srcseedrcode#?&" +
                    "tcroptbl^7_ploc#?&tcroptbl^8_croptype#?&tcroptbl^9_cropvariety#?&" +
                    "tcroptbl^9a_wsource#?&tcroptbl^9b_expyield#?&tcroptbl^9c_soiltype#?&" +
                    "tcroptbl^9d_croparea#?&tcroptbl^9e_vcode#?&tcroptbl^9f_admindate#?&" +
                    "tcroptbl^9g_admintime#?&tcroptbl^9h_adminrole#?&tcroptbl^9i_adminusrid#?&" +
                    "tcroptbl^9j_adminusrname#?&tcroptbl^9k_plotno#?&tcroptbl^9l_cropterm#?&" +
                    "tcroptbl^9m_permitissue#?&tcroptbl^9n_citycode#?&"
                    +
                    "tcroptbl^9o_cityname#?&"
                    +
                    "tcroptbl^9p_divcode#?&tcroptbl^9q_division#?&"
                    +
                    "tcroptbl^9r_subdivision#?&"
                    +
                    "tcroptbl^9s_subdivcode#?&tcroptbl^9t_sdist#?&"
                    +
                    "tcroptbl^9u_tdist#?&tcroptbl^9v_dtop#?&" +
                    "tcroptbl^1_cropid_?#='"+glbObj.cropid_cur_new+"'";
        }
        else if(req_type==78)
        {
            // The sid filter is the literal '1'. Only the season comes from glbObj.
            tlvStr = "tschdnotbl.1_schnoid#?&tschdnotbl.2_schdno#?&tschdnotbl.1_sid_?#='1'&tschdnotbl.2_seasonid_?$#='"+glbObj.seasonid_curr+"'";
        }
        else if (req_type == 79)
        {
            // The column entry ttriptbl.9c_gatepassnew is split across two literals that are
            // joined by '+'. The trip is selected by both tripid_cur and permitid_cur.
            tlvStr = "ttriptbl.1_harvesterid#?&ttriptbl.2_harvestername#?&ttriptbl.3_transporterid#?&" +
                    "ttriptbl.4_transportername#?&ttriptbl.5_vehicletype#?&" +
                    "ttriptbl.6_issuedate#?&" +
                    "ttriptbl.7_raithcode#?&ttriptbl.8_raithname#?&ttriptbl.9_issuetime#?&ttriptbl.9a_status#?&ttriptbl.9b_gatepassid#?&ttriptbl" +
                    ".9c_gatepassnew#?"+
                    "&ttriptbl.1_tripid_?#='"+glbObj.tripid_cur+"'&ttriptbl.2_permitid_?$#='"+glbObj.permitid_cur+"'";
        }
        else
        {
            // Every code outside 11 to 79 reaches this reset, including codes 80 and above. The
            // separate if statements below then assign the text for those codes.
            tlvStr ="";
        }

        // This starts a new chain and is evaluated on every call, whatever the first chain
        // matched.
        if(req_type == 80) {
            // Both arms set 609. Without gatepass_update, the value form writes a trip from the
            // harvester, transporter, vehicle and farmer fields. With gatepass_update, the '#='
            // form writes gatepassid, gatepassnew, the change date and time, and status '1' to the
            // trip in tripid_cur.
            if (!glbObj.gatepass_update) {
                glbObj.req_type = 609;
                tlvStr = "ttriptbl^permitid#'" + glbObj.permitid_cur + "'&ttriptbl^harvesterid#'" + glbObj.harvest_id_cur +
                        "'&ttriptbl^hagentid#'" + glbObj.harvest_agentid_cur + "'&ttriptbl^harvestername#'" + glbObj.harvest_hname_cur +
                        "'&ttriptbl^hsgcode#'" + glbObj.harvester_code +"'&ttriptbl^transporterid#'" + glbObj.transporter_id_cur +
                        "'&ttriptbl^tagentid#'" + glbObj.trans_agntid_cur + "'&ttriptbl^transportername#'" + glbObj.trans_name_cur +
                        "'&ttriptbl^tptcode#'" + glbObj.trans_agnt_code + "'&ttriptbl^vehicletype#'" + glbObj.vehicle_typ_cur +
                        "'&ttriptbl^vehicleno#'" + glbObj.vehicle_no_cur + "'&ttriptbl^vehicleid#'" + glbObj.vehicle_id_cur+ "'&ttriptbl^sid#'"
                        + glbObj.sid + "'&ttriptbl^seasonid#'" + glbObj.seasonid_curr + "'&ttriptbl^raithcode#'" + glbObj.raith_code+
                        "'&ttriptbl^raithname#'" + glbObj.farmer_name_cur + "'&ttriptbl^issuedate#'" + glbObj.trip_issue_date+
                        "'&ttriptbl^issuetime#'"+ glbObj.trip_issue_time + "'&ttriptbl^divcode#'"+ glbObj.division_code_cur+
                        "'&ttriptbl^subdivname#'"+ glbObj.subdivision_cur + "'&ttriptbl^subdivcode#'"+glbObj.subdivision_code_cur
                        + "'&ttriptbl^citycode#'" + glbObj.citycode_cur + "'&ttriptbl^userid#'"+ glbObj.user_id_cur +
                        "'&ttriptbl^vcatid#'" + glbObj.catid_cur + "'&ttriptbl^farmerid#'" + glbObj.FarmerId + "'&ttriptbl^dsp#'" + glbObj.description_cur +
                        "'";
            }
            if (glbObj.gatepass_update) {
                glbObj.req_type = 609;
                tlvStr = "ttriptbl^gatepassid#='" + glbObj.gatepassid+"'&ttriptbl^gatepassnew#='"+glbObj.gatepassid2 +
                        "'&ttriptbl^chdate#='"+glbObj.sysDate + "'&ttriptbl^chtime#='"+glbObj.sysTime +"'&ttriptbl^status#='1'&ttriptbl^1_tripid_?#='" +
                        glbObj.tripid_cur +"'";
            }
        }

        else if(req_type==81)
        {
            if(glbObj.ids_only)
            {
                // condition_tuple is appended right after the closing quote with nothing in
                // between. Any '&' separating it from the season filter must therefore be part of
                // condition_tuple, and an empty value leaves only the two filters.
                tlvStr = "tcropscheduletbl.1_srno#?&tcropscheduletbl.1_sid_?#='1'&tcropscheduletbl.2_seasonid_?$#='"+ glbObj.seasonid_curr +"'" + glbObj.condition_tuple;
            }
            if(!glbObj.ids_only)
            {
                // The long form reads the schedule row whose srno equals schdid_cur.
                tlvStr="tcropscheduletbl.1_cropid#?&tcropscheduletbl.2_cityname#?&tcropscheduletbl.3_citycode#?&tcropscheduletbl.4_vcode#?&tcropscheduletbl.5_division#?&tcropscheduletbl.6_divcode#?&tcropscheduletbl.7_subdivision#?&tcropscheduletbl.8_subdivcode#?&tcropscheduletbl.9_plotno#?&tcropscheduletbl.9a_ploc#?&tcropscheduletbl.9b_dtop#?&tcropscheduletbl.9c_croparea#?&tcropscheduletbl.9d_expyield#?&tcropscheduletbl.9e_cropvariety#?&tcropscheduletbl.9f_croptype#?&tcropscheduletbl.9g_farmerid#?&tcropscheduletbl.9h_fullname#?&tcropscheduletbl.9i_userid#?&tcropscheduletbl.9j_raithcode#?&tcropscheduletbl.9k_sid#?&tcropscheduletbl.9l_seasonid#?&tcropscheduletbl.9m_schnoid#?&tcropscheduletbl.9n_shdno#?&tcropscheduletbl.9o_landid#?&tcropscheduletbl.9p_permitstatus#?&tcropscheduletbl.9q_permitid#?&tcropscheduletbl.9r_surveyno#?&tcropscheduletbl.1_srno_?#='"+ glbObj.schdid_cur +"'";

            }
        }
        else if(req_type == 82)
        {
            glbObj.req_type = 609;
            // Writes a crop permit row. expyield comes from yield_accepted, cropvariety from
            // varity_code_cur and seasonid from permit_seasonid_cur, and issue date and time come
            // from the permit_issue_* fields.
            tlvStr="tcroppermittbl^cropid#'"+glbObj.crop_id_cur+"'&tcroppermittbl^cityname#'"+ glbObj.cityname+"'&tcroppermittbl^citycode#'"+
                    glbObj.city_code_cur+"'&tcroppermittbl^vcode#'"+glbObj.vcode_cur+"'&tcroppermittbl^division#'"+glbObj.division_cur+"'&tcroppermittbl^divcode#'"+
                    glbObj.division_code_cur+"'&tcroppermittbl^subdivision#'"+glbObj.subdivision_cur+"'&tcroppermittbl^subdivcode#'"+
                    glbObj.subdivision_code_cur+"'&tcroppermittbl^plotno#'"+glbObj.plot_no+"'&tcroppermittbl^ploc#'"+glbObj.plot_loc
                    +"'&tcroppermittbl^dtop#'"+glbObj.dop_cur+"'&tcroppermittbl^croparea#'"+
                    glbObj.cropcarparea+"'&tcroppermittbl^expyield#'"+glbObj.yield_accepted+"'&tcroppermittbl^cropvariety#'"+
                    glbObj.varity_code_cur+"'&tcroppermittbl^croptype#'"+glbObj.crop_type_plant_cur+"'&tcroppermittbl^landid#'"+
                    glbObj.land_id_cur+"'&tcroppermittbl^farmerid#'"+glbObj.FarmerId+"'&tcroppermittbl^userid#'"+glbObj.user_id_cur+
                    "'&tcroppermittbl^fullname#'"+glbObj.farmer_name_cur+"'&tcroppermittbl^raithcode#'"+glbObj.raith_code+
                    "'&tcroppermittbl^sid#'"+ glbObj.sid+"'&tcroppermittbl^seasonid#'"+
                    glbObj.permit_seasonid_cur+"'&tcroppermittbl^schnoid#'"+glbObj.schdnoid_cur
                    +"'&tcroppermittbl^shdno#'"+glbObj.schdno_cur
                    +"'&tcroppermittbl^issuedate#'" + glbObj.permit_issue_date
                    +"'&tcroppermittbl^issuetime#'" +glbObj.permit_issue_time
                    +"'&tcroppermittbl^surveyno#'" +glbObj.Surveynum +
                    "'";
        }

        // This starts a separate chain that is evaluated again on every call.
        if(req_type == 83)
        {
            // With upadte_permit_status set, the schedule row for crop_id_cur and raith_code gets
            // permitstatus '1', the generating user, permitid_autoinc and the issue date and time.
            // Without it, only permitissue '1' is written to the crop.
            if(glbObj.upadte_permit_status){
                glbObj.req_type = 609;
                tlvStr = "tcropscheduletbl^permitstatus#='1'&tcropscheduletbl^pgenuserid#='" +
                        glbObj.userid+ "'&tcropscheduletbl^pgenusername#='" + glbObj.username_cur
                        + "'&tcropscheduletbl^permitid#='" + glbObj.permitid_autoinc + "'&tcropscheduletbl^issuedate#='"
                        + glbObj.permit_issue_date + "'&tcropscheduletbl^issuetime#='"+ glbObj.permit_issue_time +
                        "'&tcropscheduletbl^1_cropid_?#='"+ glbObj.crop_id_cur+"'&tcropscheduletbl^2_raithcode_?$#='"+
                        glbObj.raith_code+"'";
            }
            if(!glbObj.upadte_permit_status)
            {
                glbObj.req_type = 609;
                tlvStr = "tcroptbl^permitissue#='1'&tcroptbl^1_cropid_?#='"+ glbObj.crop_id_cur+"'";
            }
        }
        // Reads the permit in permitid_cur with the same columns as the long form of request 81
        // but without surveyno.
        if(req_type == 84)
        {
            tlvStr="tcroppermittbl.1_cropid#?&tcroppermittbl.2_cityname#?&tcroppermittbl.3_citycode#?&tcroppermittbl.4_vcode#?&tcroppermittbl.5_division#?&tcroppermittbl.6_divcode#?&tcroppermittbl.7_subdivision#?&tcroppermittbl.8_subdivcode#?&tcroppermittbl.9_plotno#?&tcroppermittbl.9a_ploc#?&tcroppermittbl.9b_dtop#?&tcroppermittbl.9c_croparea#?&tcroppermittbl.9d_expyield#?&tcroppermittbl.9e_cropvariety#?&tcroppermittbl.9f_croptype#?&tcroppermittbl.9g_farmerid#?&tcroppermittbl.9h_fullname#?&tcroppermittbl.9i_userid#?&tcroppermittbl.9j_raithcode#?&tcroppermittbl.9k_sid#?&tcroppermittbl.9l_seasonid#?&tcroppermittbl.9m_schnoid#?&tcroppermittbl.9n_shdno#?&tcroppermittbl.9o_landid#?&tcroppermittbl.9p_permitstatus#?&tcroppermittbl.9q_permitid#?&tcroppermittbl.1_permitid_?#='"+ glbObj.permitid_cur+"'";

        }
        else if(req_type == 85)
        {
            // The short form lists harvester ids for sid_curr. The long form reads harvestid_cur
            // with a shorter list than the harvester form of request 67, so the column positions
            // differ between the two codes.
            if(glbObj.ids_only)
            {
                tlvStr = "harvestptbl.1_hid#?&harvestptbl.1_sid_?#='"+glbObj.sid_curr+"'";
            }
            else if(!glbObj.ids_only)
            {
                tlvStr = "harvestptbl.1_hid#?&harvestptbl.2_usrid#?&harvestptbl.3_sid#?&harvestptbl.4_hname#?&"+
                        "harvestptbl.5_hdate#?&harvestptbl.6_agentid#?&harvestptbl.7_agentnme#?"
                        +
                        "&harvestptbl.8_pan#?&harvestptbl.9_adhar#?&harvestptbl.9a_address#?"+
                        "&harvestptbl.9b_phoneno#?&harvestptbl.9c_stateid#?&harvestptbl.9d_countryid#?"+
                        "&harvestptbl.9e_districtid#?&harvestptbl.9f_talukid#?&"
                        +"harvestptbl.9g_cityid#?&"+
                        "harvestptbl.9h_voterid#?&harvestptbl.9i_pricepertonnage#?&" +
                        "harvestptbl.9j_status#?&harvestptbl.9k_citycode#?&harvestptbl.9l_divcode#?&"
                        +
                        "harvestptbl.9m_subdivcode#?&harvestptbl.9n_distcode#?&"
                        +
                        "harvestptbl.9o_division#?&harvestptbl.9p_subdivision#?&harvestptbl.9q_city#?&" +
                        "harvestptbl.9r_taluk#?&harvestptbl.9s_distname#?&"
                        +
                        "harvestptbl.9t_talukacode#?&"
                        +
                        "harvestptbl.9u_sdist#?&harvestptbl.9v_tdist#?&"
                        +
                        "harvestptbl.9w_harvestcode#?&harvestptbl.1_hid_?#='" + glbObj.harvestid_cur + "'";
            }

        }

        else if(req_type == 86)
        {
            // The short form lists transporter ids for sid_curr. The long form reads
            // trans_id_curr, which is a field separate from the trans_id_cur that requests 48, 50,
            // 51 and 57 use.
            if(glbObj.ids_only)
            {
                tlvStr = "ttransportertbl.1_transid#?&ttransportertbl.1_sid_?#='"+glbObj.sid_curr+"'";
            }
            else if(!glbObj.ids_only)
            {
                tlvStr = "ttransportertbl.1_transid#?&ttransportertbl.2_transname#?&" +
                        "ttransportertbl.3_transdate#?" +
                        "&ttransportertbl.4_phoneno#?&ttransportertbl.5_address#?"
                        +
                        "&ttransportertbl.6_panno#?&ttransportertbl.7_voterid#?&"
                        +
                        "ttransportertbl.8_adharno#?&ttransportertbl.9_transcode#?&" +
                        "ttransportertbl.1_transid_?#='"+glbObj.trans_id_curr+"'";
            }
        }

        // Both arms set 608. With self set, the vehicles of sid_curr are listed. Without it, the
        // vehicles of transporter_id_tgt_vehivcle are listed.
        if(req_type == 87){
            if(glbObj.self){
                glbObj.req_type = 608;
                tlvStr = "transvehicletbl^1_vehicleid#?&transvehicletbl^2_categoryname#?&transvehicletbl^3_vehicleno#?&transvehicletbl^4_rcbookno#?" +
                        "&transvehicletbl^5_catid#?&transvehicletbl^1_sid_?#='"+ glbObj.sid_curr +"'";
            }
            if(!glbObj.self) {
                glbObj.req_type = 608;
                tlvStr = "transvehicletbl^1_vehicleid#?&transvehicletbl^2_categoryname#?&transvehicletbl^3_vehicleno#?&transvehicletbl^4_rcbookno#?" +
                        "&transvehicletbl^5_catid#?&transvehicletbl^1_transporter_?#='"+ glbObj.transporter_id_tgt_vehivcle +"'";
            }
        }

        // The sid filter is the literal '1', so the category list does not depend on sid_curr.
        if(req_type == 88){
            glbObj.req_type = 608;
            tlvStr = "tcategorytypetbl^1_catid#?&tcategorytypetbl^2_litrekm#?&tcategorytypetbl^3_maxallowed#?&tcategorytypetbl^4_categoryname#?" +
                    "&tcategorytypetbl^1_sid_?#='1'";
        }
        else if(req_type == 195){
            glbObj.req_type = 608;
            // The two itemname conditions are wrapped in parentheses, the first numbered 1 and the
            // second marked '?+' instead of '?$'. The sid and season filters follow as 2 and 3
            // with '$'.
            tlvStr = "tseasonitemtbl^1_priceperunit#?&tseasonitemtbl^2_itemname#?" +
                    "&tseasonitemtbl^1_(itemname_?#='FUEL'&tseasonitemtbl^2_itemname_?+#='WADJ')" +
                    "&tseasonitemtbl^2_sid_?$#='"+glbObj.sid_curr+"'&tseasonitemtbl^3_seasonid_?$#='"+ glbObj.seasonid_curr +"'";

        }
        else if(req_type==196){
            glbObj.req_type = 609;
            // Writes upwdj into priceperunit of the 'WADJ' item for sid_curr and seasonid_curr,
            // which is one of the two items that request 195 reads.
            tlvStr = "tseasonitemtbl^priceperunit#='"+glbObj.upwdj+"'&tseasonitemtbl^1_itemname_?#='WADJ'" +
                    "&tseasonitemtbl^2_sid_?$#='"+glbObj.sid_curr+"'&tseasonitemtbl^3_seasonid_?$#='"+ glbObj.seasonid_curr +"'";
        }
        else if(req_type == 197){
            // Reads the fuel quantity, fuelverified and vehicle number of tripid_cur. Request 198
            // sets fuelverified to '1' on the same trip.
            tlvStr = "ttriptbl.1_fqty#?&ttriptbl.2_fuelverified#?&ttriptbl.3_vehicleno#?&ttriptbl.1_tripid_?#='"+glbObj.tripid_cur+"'";
        }
        else if(req_type == 198){
            tlvStr = "ttriptbl.fuelverified#='1'&ttriptbl.1_tripid_?#='"+glbObj.tripid_cur+"'";

        }
        else if(req_type==199){
            // Lists the access rows, names, status and unikey for usr_id.
            tlvStr = "taccesstbl.1_accessid#?&taccesstbl.2_accessname#?&taccesstbl.3_status#?&" +
                    "taccesstbl.4_unikey#?&taccesstbl.1_userid_?#='"+glbObj.usr_id+"'";
        }
        else if(req_type==200){
            // Request 200 reads the factory name for glbObj.sid, and request 201 reads the user
            // name for usr_id.
            tlvStr="tsugarfactorytbl.1_factoryname#?&tsugarfactorytbl.1_sid_?#='"+glbObj.sid+"'";
        }
        else if(req_type == 201){
            tlvStr="tusertbl.1_usrname#?&tusertbl.1_usrid_?#='"+glbObj.usr_id+"'";
        }
        // This starts a separate chain that is evaluated on every call.
        if(req_type == 202){
            // crop_bool selects the filter, crop_id_cur or permitid_cur. The column list is the
            // same in both cases and extends request 84's with surveyno, burnt, totaltrips and
            // tonnage.
            if(glbObj.crop_bool){
                tlvStr = "tcroppermittbl.1_cropid#?&tcroppermittbl.2_cityname#?&tcroppermittbl.3_citycode#?&tcroppermittbl.4_vcode#?" +
                        "&tcroppermittbl.5_division#?&tcroppermittbl.6_divcode#?&tcroppermittbl.7_subdivision#?&tcroppermittbl.8_subdivcode#?" +
                        "&tcroppermittbl.9_plotno#?&tcroppermittbl.9a_ploc#?&tcroppermittbl.9b_dtop#?&tcroppermittbl.9c_croparea#?" +
                        "&tcroppermittbl.9d_expyield#?&tcroppermittbl.9e_cropvariety#?&tcroppermittbl.9f_croptype#?&tcroppermittbl.9g_farmerid#?" +
                        "&tcroppermittbl.9h_fullname#?&tcroppermittbl.9i_userid#?&tcroppermittbl.9j_raithcode#?&tcroppermittbl.9k_sid#?" +
                        "&tcroppermittbl.9l_seasonid#?&tcroppermittbl.9m_schnoid#?&tcroppermittbl.9n_shdno#?&tcroppermittbl.9o_landid#?" +
                        "&tcroppermittbl.9p_permitstatus#?&tcroppermittbl.9q_permitid#?&tcroppermittbl.9r_surveyno#?" +
                        "&tcroppermittbl.9s_burnt#?&tcroppermittbl.9t_totaltrips#?&tcroppermittbl.9u_tonnage#?" + "&tcroppermittbl.1_cropid_?#='"+glbObj.crop_id_cur+"'";
            }
            else {
                tlvStr = "tcroppermittbl.1_cropid#?&tcroppermittbl.2_cityname#?&tcroppermittbl.3_citycode#?&tcroppermittbl.4_vcode#?" +
                        "&tcroppermittbl.5_division#?&tcroppermittbl.6_divcode#?&tcroppermittbl.7_subdivision#?&tcroppermittbl.8_subdivcode#?" +
                        "&tcroppermittbl.9_plotno#?&tcroppermittbl.9a_ploc#?&tcroppermittbl.9b_dtop#?&tcroppermittbl.9c_croparea#?" +
                        "&tcroppermittbl.9d_expyield#?&tcroppermittbl.9e_cropvariety#?&tcroppermittbl.9f_croptype#?&tcroppermittbl.9g_farmerid#?" +
                        "&tcroppermittbl.9h_fullname#?&tcroppermittbl.9i_userid#?&tcroppermittbl.9j_raithcode#?&tcroppermittbl.9k_sid#?" +
                        "&tcroppermittbl.9l_seasonid#?&tcroppermittbl.9m_schnoid#?&tcroppermittbl.9n_shdno#?&tcroppermittbl.9o_landid#?" +
                        "&tcroppermittbl.9p_permitstatus#?&tcroppermittbl.9q_permitid#?&tcroppermittbl.9r_surveyno#?" +
                        "&tcroppermittbl.9s_burnt#?&tcroppermittbl.9t_totaltrips#?&tcroppermittbl.9u_tonnage#?" + "&tcroppermittbl.1_permitid_?#='"+glbObj.permitid_cur+"'";
            }
        }

        else if(req_type == 203)
        {
            // Request 203 reads the admin rows, including token, for usr_id. Request 204 writes
            // gen_token into token on every row whose level is the literal '-1'.
            tlvStr="tsfadmintbl.1_sfadminid#?&tsfadmintbl.2_sid#?&tsfadmintbl.3_status#?&tsfadmintbl.4_usrid#?&tsfadmintbl.5_token#?&tsfadmintbl.1_usrid_?#='"+glbObj.usr_id+"'";
        }
        else if(req_type==204)
        {
            tlvStr="tsfadmintbl.token#='"+glbObj.gen_token+"'&tsfadmintbl.1_level_?#='-1'";
        }
        // Sets 608 and reads the crop in glbObj.cropid. The prefixes here differ from those in
        // requests 75 and 77; for example, plotno is at 7 here and not at 9k.
        if(req_type == 205){
            glbObj.req_type = 608;
            tlvStr = "tcroptbl^1_cropid#?&tcroptbl^2_framerid#?&tcroptbl^3_landid#?" +
                    "&tcroptbl^4_sid#?&tcroptbl^5_seasonid#?&tcroptbl^6_srcseedrcode#?&" +
                    "tcroptbl^7_plotno#?&tcroptbl^8_ploc#?&tcroptbl^9_croptype#?" +
                    "&tcroptbl^9a_cropvariety#?&tcroptbl^9b_dtop#?&" +
                    "tcroptbl^9c_wsource#?&tcroptbl^9d_expyield#?&tcroptbl^9e_soiltype#?&tcroptbl^9f_croparea#?&" +
                    "tcroptbl^9g_vcode#?&tcroptbl^9h_admindate#?&tcroptbl^9i_admintime#?&tcroptbl^9j_adminrole#?&" +
                    "tcroptbl^9k_adminusrid#?&tcroptbl^9l_adminusrname#?&tcroptbl^9m_citycode#?&tcroptbl^9n_cityname#?&" +
                    "tcroptbl^9o_divcode#?&tcroptbl^9p_division#?&tcroptbl^9q_subdivision#?&tcroptbl^9r_subdivcode#?&" +
                    "tcroptbl^9s_sdist#?&tcroptbl^9t_tdist#?&tcroptbl^9u_permitissue#?&tcroptbl^9v_dtop#?&" +
                    "tcroptbl^1_cropid_?#='"+glbObj.cropid+"'";
        }
        if(req_type == 206){
            // Reads raithcode, fullname and userid of the farmer in framerid_cur.
            tlvStr="sffarmerstbl.1_raithcode#?&sffarmerstbl.2_fullname#?&sffarmerstbl.3_userid#?&sffarmerstbl.1_farmerid_?#='"+glbObj.framerid_cur+"'";
        }
        if(req_type ==207)
        {
            // Reads only the survey number of landid_cur.
            tlvStr="tlandproftbl.1_surveyno#?&tlandproftbl.1_landid_?#='"+glbObj.landid_cur+"'";
        }
        if(req_type ==208)
        {
            // Sets 608 and reads the tdist of the city whose code is city_code_cur.
            glbObj.req_type = 608;
            tlvStr="pcitytbl^1_tdist#?&pcitytbl^1_code_?#='"+glbObj.city_code_cur+"'";
        }
        if(req_type==209){
            // filter_str is appended after '&' without any check, so it must supply the filter
            // entries. An empty filter_str leaves a trailing '&'.
            tlvStr="tbillstbl.1_bid#?&tbillstbl.2_billno#?&tbillstbl.3_billtag#?&tbillstbl.4_bfrmdate#?&tbillstbl.5_btodate#?&tbillstbl.6_billfor#?&"+glbObj.filter_str;
        }

        // Printed after every branch has run, so it shows 608 or 609 whenever a branch overwrote
        // req_type.
        System.out.println("this.glbObj.req_type===========" + glbObj.req_type);
        System.out.println("tlvStr==="+tlvStr);
        // setTlvString stores this return value in glbObj.tlvStr.
        return tlvStr;
    }

    /**
     * Builds from glbObj.req_type, which is the last code stored there. After a code that switches
     * req_type to 608 or 609, a second call builds for that number, matches no branch and stores
     * "".
     */
    public void setTlvString()
    {
        // Populate glbObj.tlvStr
        glbObj.tlvStr = getTlvStr(glbObj.req_type);
        // Debug output of the stored text.
        System.out.println("Ret tlvstr=="+glbObj.tlvStr);
    }
    /**
     * Entry point: store the code first, then build, because setTlvString reads glbObj.req_type.
     * Example: setTlv(28) with enable true and landid_curr 4 leaves req_type at 28 and tlvStr as
     * tlandproftbl.status#='0'&tlandproftbl.1_landid_?#='4'.
     */
    public void setTlv(int req_type)
    {

        // Storing the code before building is required. Reversing the two steps would build for
        // the previous code instead.
        glbObj.req_type = req_type;
        setTlvString();

    }
}
