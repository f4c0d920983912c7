/*
 * Declares a plain state container: a class made only of public fields, with no methods, so all
 * reading and writing happens directly from other code. Per-instance strings, flags, counters, raw
 * lists and maps are created by the implicit constructor, so a new instance starts with empty
 * strings, false flags and zero counters, except fields left null or without an initializer. The
 * static fields are shared by every instance. Nothing here checks values or links fields, so any
 * order of use, such as assigning a list before reading it or keeping related lists the same
 * length, is up to the callers.
 */
package jalranix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * With no declared constructor, Java supplies a no-argument one that runs every field initializer
 * below in declaration order, giving each instance its own fresh lists and maps; with no methods,
 * the class enforces no rules on its data.
 */
public class SugarFactoryGlb {
    /**
     * Static, so a single map is shared by every instance and outlives any one of them. Reaching
     * an inner list takes three string keys, and HashMap.get returns null for any level whose key
     * is absent, so each level must exist before the next lookup. HashMap does no synchronization,
     * so writes from more than one thread need coordinating by the callers. The innermost List is
     * raw, so its elements come back as Object.
     */
    public static Map<String, Map<String, Map<String, List>>> opt_map = new HashMap<>();
    /**
     * No initializers, so both ints start at Java's default of 0.
     */
    public int cur_farm_id, req_type;
    /**
     * tlvStr starts null while userid starts empty, so a call such as isEmpty() works on userid
     * but throws NullPointerException on tlvStr until something assigns it.
     */
    public String tlvStr = null, userid = "";
    /**
     * Static like opt_map: the empty-string start values are set once when the class is
     * initialized, not per instance, and a write through any instance is seen by all others.
     */
    public static String screen = "",uid="",tlvStr2="";
    /**
     * Values are raw ArrayList, so anything can be stored in them; a key never put returns null
     * from get rather than an empty list.
     */
    public Map<String, ArrayList> genMap = new HashMap<>();
    public int Recs = 0;
    public String interval = "", sf_season_name_cur = "", sf_from_date_cur = "", sf_to_date_cur = "", get_current_date = "";
    /**
     * Each initializer creates its own ArrayList, so these are separate objects in every instance.
     * The raw List type accepts any element and forces casts on reading, and nothing here keeps
     * the lists the same length.
     */
    public List thar_name_lst = new ArrayList(), thsg_code_lst = new ArrayList(), ttran_name_lst = new ArrayList(),
            tpt_code_lst = new ArrayList(), tgross_wt_lst = new ArrayList(), ttare_wt_lst = new ArrayList(), tbunk_loc_lst = new ArrayList(), tbunk_name_lst = new ArrayList(), tfuel_qnty_lst = new ArrayList(),
            tharv_id_lst = new ArrayList(), ttrans_id_lst = new ArrayList(), tripid_lst = new ArrayList(), trans_agent_code_lst = new ArrayList(), fuel_qnty_lst = new ArrayList(),
            date_out_lst = new ArrayList(), fuelverified_lst = new ArrayList();
    /**
     * sysDate and sysTime have no initializer, so unlike the other strings on this declaration
     * they start null. framerid_cur here and framerid_curr further down are two separate fields.
     */
    public String mobileno = "", password = "", sugar_fac_userid = "", status_cur = "", cropid = "", framerid_cur = "", gatepassnew = "", check_opt_gen = "",
            otp_status = "", status = "", cat_id_cur = "", my_lat = "", my_long = "", usrid_cur = "", today_date_cur = "",sysDate,sysTime;
    public String user_name = "", FAdharno = "", FFullname = "", FAdress = "", FPANnum = "", FVoterid = "", sid = "";
    public List fulname_lst = new ArrayList(),factoryname_lst = new ArrayList(),ip1_lst = new ArrayList(),adress_lst = new ArrayList();
    public String farm_name_curr = "", farm_adress_curr = "";
    /**
     * All five flags start false; nothing here keeps them mutually exclusive, so any number can be
     * true at once.
     */
    public boolean country = false, state = false, district = false, taluk = false, village = false;
    public String country_name = "", cur_country_id = "", state_name = "", farmer_id_curr = "", cur_state_id = "", dist_name = "", taluk_name = "",
            cur_district_id = "", cur_taluk_id = "", village_name = "";
    /**
     * Left null, unlike most lists here; calling add or size before some other code assigns a list
     * throws NullPointerException.
     */
    public List farmer_id_lst = null;
    public String cur_city_id = "", feature = "", sid_curr = "", cur_city_name = "";
    public List sid_lst = new ArrayList(), Survey_num_lst = new ArrayList(), totalArea_lst = new ArrayList(), typeofsoil_lst = new ArrayList(), landid_lst = new ArrayList();
    public String Surveynum = "", typeofsoil = "", totalArea = "", carpetarea = "", lcountry = "", lpincode = "", land_lattitude = "", land_longitude = "",
            Surveynum_curr = "", typeofsoil_curr = "", totalArea_curr = "", landid_curr = "", deplnd_surveyid_curr = "", deplnd_surveynum_curr = "";
    /**
     * Both start null, so they need assigning before use, unlike the lists declared as empty.
     */
    public List deplnd_id_lst = null, deplnd_survey_lst = null;
    public boolean dependent_land = false;
    public String dep_landid_cur = "", dep_survey_no = "", did_curr = "";
    /**
     * dlandid_lst starts null, while the strings on the line above start empty.
     */
    public List dlandid_lst = null;
    public boolean All_Farmers = false;
    public String count = "";
    /**
     * Mixed start state: the first three lists are empty ArrayLists, but Assign_landid_lst is
     * null.
     */
    public List Assign_Survey_num_lst = new ArrayList(), Assign_typeofsoil_lst = new ArrayList(), Assign_totalArea_lst = new ArrayList(), Assign_landid_lst = null;
    public String assign_Surveynum_curr = "", assign_typeofsoil_curr = "", assign_totalArea_curr = "", assign_landid_curr = "", Land_id_cur = "", pid_curr = "", typeOfPlant = "",
            MaturityDate = "", PermitStatus = "", plantationdate = "", PayStatus = "", cropStatus = "",
            cropcarparea = "";
    /**
     * All three start null. cropid_lst is a different field from the String cropid declared
     * earlier and from cropid_list further down.
     */
    public List plant_lst = null, pid_lst = null, cropid_lst = null;
    /**
     * Starts null, unlike the neighbouring strings, which start as empty strings.
     */
    public String plantation_type = null;
    public List palnttype_lst = new ArrayList(), maturitydate_lst = new ArrayList(), crop_carparea_lst = new ArrayList(), paymentstatus_lst = new ArrayList();
    /**
     * framerid_curr and cropid_curr are separate from framerid_cur and cropid declared earlier, so
     * writing one leaves the other unchanged.
     */
    public String palnttype_curr = "", status_curr = "", curr_status = "", maturitydate_curr = "", framerid_curr = "", payment_status_curr = "",
            crop_carparea_curr = "", cropid_curr = "";
    public List framerid_lst = new ArrayList();
    public boolean plants = false;
    /**
     * status_lst and Status_lst two lines below are different fields, because Java names are
     * case-sensitive.
     */
    public List status_lst = new ArrayList();
    public boolean enable = false;
    public List Status_lst = new ArrayList();
    public String user_id = "";
    /**
     * Starts null. The String userid declared near the top is a separate field.
     */
    public List userid_lst = null;
    public String mobno = "", userid_curr = "", cnfrmpass = "";
    public String update = "";
    /**
     * No initializer, so it starts false, Java's default for boolean fields.
     */
    public boolean search;
    public String ser_username = "", ser_adhar_no = "", ser_pan_no = "", ser_login_no = "", ser_contact_no = "";
    public String ser_cntry_no = "", ser_state_no = "", ser_dist_no = "", ser_taluk_no = "", ser_city_no = "";
    /**
     * Every list on this line starts null and needs assigning before use.
     */
    public List ser_username_lst = null, ser_pan_lst = null, ser_contact_lst = null, ser_adahr_lst = null, ser_mobno_lst = null, ser_usrid_lst = null;
    public boolean Exsisting = false, All_Crops = false, All_Lands = false, Farmers = false, UPDATE_FARM = false;
    public List adharno_lst = new ArrayList(), pannum_lst = new ArrayList(), voterid_lst = new ArrayList();
    public String adhrno_curr = "", pannum_curr = "", voterid_curr = "", contactno_curr = "", user_curr = "";
    /**
     * splashid_lst alone starts null; contactno_lst and user_id_lst start as empty lists.
     */
    public List contactno_lst = new ArrayList(), splashid_lst = null, user_id_lst = new ArrayList();
    public boolean UPDATE_USER = false;
    public String farmerId_cur = "";
    public boolean ids_only = false;
    public String distance = "", distance_curr = "", seasonid_curr = "", contact_no = "";
    /**
     * seasonid_lst starts null while every other list here starts empty. cityid_lst is distinct
     * from Cityid_lst declared later.
     */
    public List distance_lst = new ArrayList(), seasonid_lst = null, countryid_lst = new ArrayList(), stateid_lst = new ArrayList(),
            distid_lst = new ArrayList(), talukid_lst = new ArrayList(), cityid_lst = new ArrayList(), frmerdate_lst = new ArrayList(), photo_lst = new ArrayList();
    public boolean contact = false, Adhar = false, Login = false, pan = false, username = false;
    public List farmerid_lst = new ArrayList(), carparea_lst = new ArrayList(), country_lst = new ArrayList(), district_lst = new ArrayList(), state_lst = new ArrayList(),
            village_lst = new ArrayList(), lattitude_lst = new ArrayList(), longitude_lst = new ArrayList(), taluk_lst = new ArrayList();
    public List plantationdate_lst = new ArrayList(), permitstatus_lst = new ArrayList(), cropstatus_lst = new ArrayList();
    /**
     * Keys lead to raw lists. A key that was never put returns null from get, so a list must be
     * put under a key before anything is added through it.
     */
    public Map<String, List> cityid_to_farmerid_map = new HashMap<>();
    public Map<String, List> farmerid_to_cropid_map = new HashMap<>();
    public List agrmntdate_lst = new ArrayList(), landtype_lst = new ArrayList(), yieldagreed_lst = new ArrayList(), yieldaccpted_lst = new ArrayList();
    public List Assign_seasonid_lst = new ArrayList(), Assign_sid_lst = new ArrayList(), Assign_faramerid_lst = new ArrayList(), Assign_tcarparea_lst = new ArrayList(),
            Assign_country_lst = new ArrayList(), Assign_state_lst = new ArrayList(), Assign_district_lst = new ArrayList(), Assign_village_lst = new ArrayList(),
            Assign_tlattitude_lst = new ArrayList(), Assign_tlongitude_lst = new ArrayList(), Assign_tdistance_lst = new ArrayList(), Assign_taluk_lst = new ArrayList();
    public boolean Assigned_Land = false;
    public List price_lst = new ArrayList(), description_lst = new ArrayList(), cropcode_lst= new ArrayList();
    /**
     * all_country_ids starts null while the other lists on this declaration start empty.
     */
    public List all_country_ids = null, all_countries = new ArrayList(), all_state_ids = new ArrayList(), isapproved_lst = new ArrayList(), country_id_lst = new ArrayList(),
            all_states = new ArrayList();
    public List all_districst_ids = new ArrayList(), all_districsts = new ArrayList(), dist_stateid_lst = new ArrayList(), dist_countryid_lst = new ArrayList(),
            dist_isapproved_lst = new ArrayList();
    public List all_taluk_ids = new ArrayList(), all_taluks = new ArrayList(), taluk_distid_lst = new ArrayList(),
            taluk_stateid_lst = new ArrayList(), taluk_isapproved_lst = new ArrayList(),
            taluk_countryid_lst = new ArrayList();
    public List all_city_ids = new ArrayList(), all_cities = new ArrayList(), city_distid_lst = new ArrayList(), city_talukid_lst = new ArrayList(),
            city_stateid_lst = new ArrayList(),
            city_countryid_lst = new ArrayList(), city_pincode_lst = new ArrayList(), city_isapproved_lst = new ArrayList(), coun_isapproved_lst = new ArrayList();
    /**
     * All ten lists start null, so each needs assigning before calling any List method on it.
     */
    public List harvest_hname_lst = null, harvest_agentid_lst = null,
            harvest_hdate_lst = null, harvest_agentnme_lst = null, harvest_subagent_id_lst = null, harvest_subagent_nme_lst = null,
            harvest_pan_lst = null, harvest_adhar_lst = null, harvest_adress_lst = null, harvest_phoneno_lst = null;
    /**
     * distrit_lst starts empty; the other three lists start null.
     */
    public List distrit_lst = new ArrayList(), harvest_total_payable_lst = null, harvest_status_lst = null, harvest_voterid_lst = null;
    public List harvest_userid_lst = null;
    public String harvest_total_payable_curr = "", harvest_id_curr = "", harvest_hname_curr = "", harvest_status_curr = "", harvest_agentid_curr = "", harvest_subagent_id_curr = "";
    public List trans_agntid_lst = null, trans_name_lst = null, trans_agntnme_lst = null, trans_subagntid_lst = null, trans_subagntname_lst = null;
    public String trans_id_curr = "", trans_name_curr = "", trans_agntid_curr = "",
            trans_agntnme_curr = "", trans_subagntid_curr = "", trans_subagntname_curr = "";
    /**
     * Four independent maps, each from a string key to a raw list. Nothing here keeps them
     * consistent with one another or with the flat id lists above.
     */
    public Map<String, List> district_to_taluk_map = new HashMap<>();
    public Map<String, List> state_to_district_map = new HashMap<>();
    public Map<String, List> country_to_state_map = new HashMap<>();
    public Map<String, List> taluk_to_City_Map = new HashMap<>();
    public List permit_partpermit_lst = new ArrayList(), permit_id_lst = new ArrayList(), permit_tonnagelimit_lst = new ArrayList(), permit_status_lst = new ArrayList(), permit_landid_lst = new ArrayList(), permit_cropid_lst = new ArrayList(), permit_farmerid_lst = new ArrayList();
    /**
     * The four permit strings start null, but crop_id_cur starts empty, so null checks and empty
     * checks are not interchangeable across this line.
     */
    public String permit_status_curr = null, permit_partpermit_curr = null, permit_tonnagelimit_curr = null, permit_id_curr = null, crop_id_cur = "";
    public String hppt = "", permit_landid_curr = "", permit_cropid_curr = "", permit_farmerid_curr = "", harvest_agentid_cur = "", harvest_id_cur = "";
    public String harvest_agentnme_cur = "", harvest_subage_nme_cur = "", harvest_subagent_id_cur = "", permitid = "", catprice = "";
    public String trans_agntid_cur = "", trans_agntnme_cur = "", trans_id_cur = "", trans_subagntid_cur = "", trans_subagntname_cur = "", vehicle_id_cur = "";
    public String hvr_id_curr = "", hrvstr_subagentname_curr = "", hrvstr_agentid_curr = "", hrvstr_subagentid_curr = "";
    /**
     * All six lists start null.
     */
    public List hrvster_hid_lst = null, hrvstr_hname_lst = null, hrvstr_agentnam_lst = null, hrvstr_address_lst = null, hrvstr_phno_lst = null, hrvstr_prcetnage_lst = null;
    public String
            hrvstr_name_curr = "", hrvstr_address_curr = "", hrvstr_agentnam_curr = "", hrvstr_phno_curr = "", hrvstr_prcetnage_curr = "";
    public List hrvstr_subagentname_lst = null, hrvstr_agentid_lst = null, hrvstr_subagentid_lst = null;
    /**
     * trans_agent_name is a List, not a String, despite lacking the list suffix; every list here
     * starts null.
     */
    public List trans_agentid_lst = null, trans_agent_name = null, trans_subagentid_lst = null, trns_subagentname_lst = null, trns_address_lst = null, trns_phoneno_lst = null;
    public String trns_phoneno_curr = "", trnas_id_curr = "", trans_agentid_curr = "", trans_agentname_curr = "", trans_subagntame_curr = "", trns_address_curr = "";
    /**
     * The lists start null, while the matching strings on the next line start empty.
     */
    public List vehicleid_lst = null, vehicletype_lst = null, vehicleno_lst = null, rcbookno_lst = null, mileage_lst = null;
    public String vehicleid_lst_curr = "", vehicletype_lst_curr = "", rcbookno_lst_curr = "", vehicleno_lst_curr = "", mileage_lst_curr = "";
    public List item_name_lst = null, priceper_status_lst = null, priceper_unit_lst = null;
    /**
     * These three maps share the value type seasonpriceObj but are separate maps. Putting one
     * object in two of them stores the same reference twice, so a change through one map shows in
     * the other.
     */
    public Map<String, seasonpriceObj> seasonPriceMap = new HashMap<>();
    public Map<String, seasonpriceObj> vehicleGrpMap = new HashMap<>();
    public Map<String, seasonpriceObj> missingvalue = new HashMap<>();
    /**
     * Both lists start null.
     */
    public List thname_lst = null, transharv_price_lst = null;
    public String intent = "", city_code = "", check = "", bank_code = "", branch_code = "", village_count = "", bank_count = "",
            branch_count = "", FAccount_no = "", FNomi_name = "", FNomi_relat = "", FAdult_male = "", FAdult_female = "";
    public String price_tonage = "", permit_stateid_curr = "", permit_countryid_curr = "", permit_cityid_curr = "", permit_talukaid_curr = "", permit_districtid_curr = "";
    public boolean transporter_update = false, harvester_update = false;
    public List permit_sid_lst = new ArrayList(), permit_countryid_lst = new ArrayList(), permit_cityid_lst = new ArrayList(), permit_talukaid_lst = new ArrayList(), permit_districtid_lst = new ArrayList(), permit_stateid_lst = new ArrayList();
    /**
     * Cityid_lst starts null while City_name_lst starts empty; Cityid_lst is a different field
     * from cityid_lst declared earlier.
     */
    public List Cityid_lst = null, City_name_lst = new ArrayList();
    public String cityid_cur = "", bankid_cur = "", branchid_cur = "", village_code = "", details = "";
    public String City_name_cur = "", bank_name_cur = "", all_brnch_name_cur = "", role = "", code = "",
            raith_code = "";
    /**
     * bank_id_lst and all_brnch_id_lst start null; the other lists here start empty.
     */
    public List bank_id_lst = null, bank_name_lst = new ArrayList(), bank_code_lst = new ArrayList(), City_taluk_id_lst = new ArrayList(), all_brnch_id_lst = null, all_brnch_name_lst = new ArrayList(),
            City_country_id_lst = new ArrayList(), City_state_id_lst = new ArrayList(), City_dist_id_lst = new ArrayList();
    public String City_taluk_id_cur = "", City_country_id_cur = "", City_state_id_cur = "", City_dist_id_cur = "", link_usrid = "";
    public String vendor_userid_cur = "", vendor_username_cur = "";
    public List vendor_user_id_lst = new ArrayList(), vendor_userame_lst = new ArrayList();
    public List Citycode_lst = new ArrayList(), City_taluk_name_lst = new ArrayList(), City_taluk_code_lst = new ArrayList(), City_div_code_lst = new ArrayList();
    public List City_subdiv_code_lst = new ArrayList(), City_dist_name_lst = new ArrayList(), City_pincode_lst = new ArrayList(), City_division_lst = new ArrayList(), City_subdivision_lst = new ArrayList();
    public List City_dist_code_lst = new ArrayList(), City_Sdistance_lst = new ArrayList(), City_Tdistance_lst = new ArrayList();
    public String City_Tdistance_cur = "", Citycode_cur = "", City_taluk_name_cur = "", City_taluk_code_cur = "", City_div_code_cur = "", City_subdiv_code_cur = "", City_dist_name_cur = "", City_pincode_cur = "", City_division_cur = "",
            City_subdivision_cur = "", City_dist_code_cur = "", City_Sdistance_cur = "";
    public String all_brnch_branchcode_cur = "", bank_code_cur = "", all_ifsc_code_cur = "", code_types = "";
    public List all_ifsc_code_lst = new ArrayList(), all_brnch_branchcode_lst = new ArrayList();
    public List farm_id_lst = new ArrayList(), emp_id_lst = new ArrayList(), harvest_id_lst = new ArrayList(), trans_id_lst = new ArrayList();
    public String farmid_curr = "", empid_cur = "", harvestid_cur = "", transporter_id_cur = "";
    public List fdivcode_lst = new ArrayList(), ftaluk_lst = new ArrayList(), fvillage_lst = new ArrayList(), fcontact_lst = new ArrayList(), fuserid_lst = new ArrayList(),
            fraith_code_lst = new ArrayList(), fcitycode_lst = new ArrayList(), ffulname_lst = new ArrayList();
    public List fadress_lst = new ArrayList(), fadhar_lst = new ArrayList(), fpanno_lst = new ArrayList(), fvoter_lst = new ArrayList();
    public List fcountry_lst = new ArrayList(), fstate_lst = new ArrayList(), fdistrit_lst = new ArrayList(), fsubdivcode_lst = new ArrayList(),
            ftdist_lst = new ArrayList(), fdivi_lst = new ArrayList(), fsubdiv_lst = new ArrayList(), fdistcode_lst = new ArrayList(),
            fcityname_lst = new ArrayList(), ftalukname_lst = new ArrayList();
    public List fsdist_lst = new ArrayList(), fdistname_lst = new ArrayList(), ftalukcode_lst = new ArrayList(), fnominee_lst = new ArrayList(),
            fnomirelat_lst = new ArrayList(), fadultmale_lst = new ArrayList(), fadultfemale_lst = new ArrayList();
    public List emp_usrid_lst = new ArrayList(), emp_name_lst = new ArrayList(), emp_dept_lst = new ArrayList(),
            emp_joindate_lst = new ArrayList(), emp_dob_lst = new ArrayList(), emp_contctno_lst = new ArrayList(), emp_add_lst = new ArrayList(), emp_panno_lst = new ArrayList(),
            emp_adharno_lst = new ArrayList(), emp_voterid_lst = new ArrayList(), emp_cntryid_lst = new ArrayList();
    public List emp_stateid_lst = new ArrayList(), emp_talukid_lst = new ArrayList(), emp_distid_lst = new ArrayList(),
            emp_cityid_lst = new ArrayList(), emp_divcode_lst = new ArrayList(), emp_code_lst = new ArrayList();
    public List emp_tdist_lst = new ArrayList(), emp_subdiv_lst = new ArrayList(), emp_sdist_lst = new ArrayList(),
            emp_subdivcode_lst = new ArrayList(), emp_div_lst = new ArrayList(), emp_citycode_lst = new ArrayList(), emp_distname_lst = new ArrayList(), emp_distcode_lst = new ArrayList();
    public List emp_taulkname_lst = new ArrayList(), emp_talukcode_lst = new ArrayList(), emp_cityname_lst = new ArrayList();
    public List har_tdist_lst = new ArrayList(), har_sdist_lst = new ArrayList(), har_code_lst = new ArrayList(),
            har_usrid_lst = new ArrayList(), har_nam_lst = new ArrayList(), har_date_lst = new ArrayList(),
            har_agntid_lst = new ArrayList(), har_agntnme_lst = new ArrayList(), har_subagntid_lst = new ArrayList(),
            har_subagntname_lst = new ArrayList(), har_pan_lst = new ArrayList(), har_subdivcode_lst = new ArrayList(),
            har_distcode_lst = new ArrayList(), har_taluk_lst = new ArrayList(), har_talukcode_lst = new ArrayList(),
            har_dist_lst = new ArrayList(), har_city_lst = new ArrayList(), har_sdiv_lst = new ArrayList(),
            har_div_lst = new ArrayList(), har_divcode_lst = new ArrayList(), har_citycode_lst = new ArrayList(),
            har_status_lst = new ArrayList(), har_adhar_lst = new ArrayList(), har_add_lst = new ArrayList(),
            har_phneno_lst = new ArrayList(), har_stateid_lst = new ArrayList(), har_cntryid_lst = new ArrayList(),
            har_distid_lst = new ArrayList(), har_taulkid_lst = new ArrayList(), har_cityid_lst = new ArrayList(),
            har_voterid_lst = new ArrayList(), har_price_lst = new ArrayList();
    public List tdivcode_lst = new ArrayList(), tcity_lst = new ArrayList(),
            tsdist_lst = new ArrayList(), ttdist_lst = new ArrayList(), ttrans_code_lst = new ArrayList(),
            ttalukcode_lst = new ArrayList(), tdist_name_lst = new ArrayList(), ttaluk_lst = new ArrayList(),
            tsubdiv_lst = new ArrayList(), tdiv_lst = new ArrayList(), tdistcode_lst = new ArrayList(),
            tsubdivcode_lst = new ArrayList(), tname_lst = new ArrayList(), tphoneno_lst = new ArrayList(),
            tadd_lst = new ArrayList(), tcitycode_lst = new ArrayList(), tpanno_lst = new ArrayList(),
            tvoterid_lst = new ArrayList(), tadharno_lst = new ArrayList(), tagntid_lst = new ArrayList(),
            tsubagntid_lst = new ArrayList(), tagntname_lst = new ArrayList(), tsubagntname_lst = new ArrayList(), tusrid_lst = new ArrayList();

    /**
     * Boxed Boolean, not boolean. The initializers autobox false, but any of these can later be
     * set to null, and then using it in a condition or with ! throws NullPointerException on
     * unboxing.
     */
    public Boolean existuser = false, code_type = false, update_farmer = false, update_land = false;
    public String frmrs_nominee = "", nominee_relatnship = "", adults_male = "", adults_female = "", frmer_userid_cur = "";
    /**
     * Every list here starts null, while the matching strings on the next declaration start empty.
     */
    public List brnchid_lst = null, bankid_lst = null, bank_nme_lst = null, brnch_nme_lst = null,
            bnk_code_lst = null, acc_no_lst = null, brnch_code_lst = null, brnch_citycode_lst = null, brnch_cityname_lst = null;
    public String brnchid_cur = "", bnk_id_cur = "", bank_nme_cur = "", brnch_nme_cur = "", bnk_code_cur = "",
            brnch_code_cur = "", acc_no_cur = "", brnch_citycode_cur = "", brnch_cityname_cur = "";
    public String bnk_taluk_id = "", bnk_city_id = "", taluka_code_cur = "",
            city_code_cur = "", bnkcntry_id = "", bnk_state_id = "", bnk_dist_id = "";
    public String division_code_cur = "", subdivision_code_cur = "", dist_code_cur = "", division_cur = "", subdivision_cur = "";
    public String bnk_city_name = "", taluk_name_cur = "", dist_name_cur = "", city_sdist_cur = "", city_tdist_cur = "";

    public String land_type = "",  landid_cur = "", count_type = "";
    public String raith_count = "", crop_count = "", land_count = "", edt_land_id = "", sid_for_det = "";
    /**
     * landid_list starts null and is a different field from landid_lst declared earlier; the other
     * lists here start empty.
     */
    public List landid_list = null, surveyno_list = new ArrayList(), total_area_list = new ArrayList(), land_type_list = new ArrayList(), citycode_list = new ArrayList();
    /**
     * cropid_cur is distinct from cropid, cropid_curr, cropid_cur_new, crop_id_cur and
     * crop_id_curr, so a value written to one is not seen through the others.
     */
    public String ip1 = "", sugarfactoryname_ref = "", cropid_cur="";
    public boolean restart = false, update_crop = false;
    public String total_area_cur = "";
    public List crop_term_lst = new ArrayList();
    public String src_seed_rcode = "", plot_loc = "", crop_type_plant_cur = "", plant_varity = "", plntation_dt = "",
            wtr_plnt = "", plnt_yield = "", soil_type = "", plant_acrs = "", varity_code_cur = "", crop_term = "";
    /**
     * cropid_list starts null; it is not the cropid_lst declared earlier.
     */
    public List cropid_list = null, croparea_list = new ArrayList(), croptype_list = new ArrayList(),
            cropvar_list = new ArrayList(), date_of_plant_list = new ArrayList(), watersrc_list = new ArrayList(),
            expyield_list = new ArrayList(), soiltype_list = new ArrayList(), location_list = new ArrayList(), seedrcode_list = new ArrayList();
    public String crop_id_curr = "", cropid_cur_new = "", permit_count = "";
    /**
     * A float starting at 0, which holds about seven significant decimal digits; nothing here adds
     * to it, so any running total is kept by callers.
     */
    public float sum_plant_acres = 0;
    public String surveyno_cur = "", totalarea_cur = "", ltype_cur = "", citycode_cur = "";
    public String surveyno_curr = "", land_type_curr = "", citycode_curr = "";
    /**
     * All nine lists start null and are separate from the similarly named lists ending in _list
     * above.
     */
    public List croparea_lst = null, croptype_lst = null, cropvariety_lst = null, date_of_plant_lst = null, watersrc_lst = null,
            expyield_lst = null, soiltype_lst = null, plot_loc_lst = null, srcseedrcode_lst = null;
    public String croparea_cur = "", croptype_cur = "", cropvar_cur = "", watersrc_cur = "", expyield_cur = "",
            soiltype_cur = "", location_cur = "", seedrcode_cur = "";
    public String yield_count = "", expyield_curr = "", crush_count = "", tdycrush_count = "";
    /**
     * Starts at -1 rather than Java's default of 0.
     */
    public int sesasonid = -1;
    /**
     * schdnoid_lst starts empty, but scheduleno_lst starts null.
     */
    public List schdnoid_lst = new ArrayList(), scheduleno_lst = null;
    public String harvest_idd_cur = "", harvest_hname_cur = "", trans_idd_cur = "", trans_namee_curr = "", vehicle_typ_cur = "", trip_issue_date = "",
            raithid_code = "", farmer_name_cur = "", trip_issue_time = "";
    /**
     * srno_lst is a String starting null, not a list; the List is srno_list on the next line.
     */
    public String srno_lst = null;
    public List srno_list = new ArrayList();
    public String tripid_cur = "", permitid_cur = "", permitid_autoinc = "";
    public boolean gatepass_update = false, self = false;
    public String tripid_autoinc = "", trans_name_cur = "", vehicle_mileage_cur = "", gatepassid = "",
            vehicle_no_cur = "";
    public String user_id_cur = "", catid_cur = "", transporter_id_curr = "", harvest_id_currr = "", gatepassid2 = "";
    public List crop_id_lst = new ArrayList(), suveyno_lst = new ArrayList(), city_name_lst = new ArrayList(),
            catid_lst_f = new ArrayList(), liter_per_km_lst = new ArrayList(), maxallowed_lst = new ArrayList(),
            crop_vcode_lst = new ArrayList(), tdate = new ArrayList();
    public List division_lst = new ArrayList(), division_code_lst = new ArrayList(), subdivision_lst = new ArrayList(),
            subdivision_code_lst = new ArrayList();
    public List plotno_lst = new ArrayList(), ploc_lst = new ArrayList(), dop_lst = new ArrayList(),
            crop_area_lst = new ArrayList(), yield_expctd_lst = new ArrayList();
    public List varity_lst = new ArrayList(), crop_type_plant_lst = new ArrayList();
    public List frme_id_lst = new ArrayList(), raithcode_lst = new ArrayList(), season_lst = new ArrayList(), schdno_lst = new ArrayList(),
            land_id_lst = new ArrayList();
    public String schdid_cur = "", condition_tuple = "", filter_str = "", cropidd_cur = "",
            schdnoid_cur = "";
    public String permit_issue_time = "", permit_issue_date = "";
    public List issued_permit_lst = new ArrayList(), pending_issue_permit_lst = new ArrayList();
    public List subdiv_division_id_lst = new ArrayList();
    public String cityname = "", wdj = "", vcode_cur = "", plot_no = "", dop_cur = "", yield_accepted = "";
    public String FarmerId = "", permit_seasonid_cur = "", schdno_cur = "", land_id_cur = "",
            city_name_cur = "", fetch_through = "", transporter_id_tgt_vehivcle = "";
    public List vehicle_id_lst = new ArrayList(), category_name_lst = new ArrayList(), vehicle_no_lst = new ArrayList(),
            vehicle_rcbook_lst = new ArrayList(), catid_lst = new ArrayList();
    public List vehicle_typ_lst = new ArrayList(), vehicle_mileage_lst = new ArrayList();
    /**
     * fuel_price starts at -1, the other two at 0. FuelExpense is not computed from fuel_price and
     * FuelQty here; any product of them must be worked out and stored by callers.
     */
    public float fuel_price = -1, FuelQty = 0, FuelExpense = 0;
    public String wadj = "", upwdj = "", fuel = "", fuelverified = "", click = "", sugar_fac_userid_curr = "",
            accessid = "", user_idd = "", user__name = "", sta_tus = "", uni_key = "";
    /**
     * Starts null.
     */
    public List accessname = null;
    public String sfadminid = "", usr_id = "", state_id = "", dist_id_cur = "", taluk_id_cur = "", privilage_level_type = "", factoryname_cur = "", divisionid_cur = "",
            username_cur = "";
    /**
     * Only req_count starts non-zero, at 100. Nothing here ties to_row, from_row or tot_rec to it
     * or keeps from_row at or below to_row.
     */
    public int hsg_tpt_type = 0, to_row = 0, from_row = 0, req_count = 100, tot_rec = 0, hsg_tpt_typee = 0;
    /**
     * Values are of type subdivision; get returns null for a key that was never put.
     */
    public Map<String, subdivision> subdivMap = new HashMap<>();
    public List trips_lst = null, state_name_lst = new ArrayList(), bcane_lst = new ArrayList(),
            division_id_lst = new ArrayList(), trans_code_lst = new ArrayList(),
            trans_agent_id_lst = new ArrayList();
    public List dist_code_lst = new ArrayList(), taluka_code_lst = new ArrayList(), crp_lst = new ArrayList(),
            ht_lst = new ArrayList(),
            tare_wght_lst = new ArrayList(), net_wght_lst = new ArrayList(), vehicle_num_lst = new ArrayList(),
            tridd_lst = new ArrayList(),
            state_id_lst = new ArrayList(), dist_name_lst = new ArrayList(), dist_id_lst = new ArrayList(), taluk_name_lst = new ArrayList(),
            taluk_id_lst = new ArrayList(), brnch_name_lst = new ArrayList(), brnch_id_lst = new ArrayList();
    /**
     * subdivision_id_lst starts empty, while ifsc_code_lst and branchid_lst start null.
     */
    public List subdivision_id_lst = new ArrayList(), ifsc_code_lst = null, branchid_lst = null;
    /**
     * Declared with an element type, unlike the raw lists around it. The raw ArrayList on the
     * right compiles with an unchecked warning, and the String typing is checked only at compile
     * time.
     */
    public List<String> state_code_lst = new ArrayList();
    public String chart_path = "", shiftpie_path = "", selected_schdnoid_id = "", yard_path = "", datewisepath = "";
    public List hr_tonnage = new ArrayList(), hr_categoryname = new ArrayList(), hourly_cat = new ArrayList(),
            hourly_tonnage = new ArrayList(), hourly_trips = new ArrayList();
    public List trip_permit_lst = new ArrayList(), trip_cat_lst = new ArrayList(), trip_raithcode = new ArrayList(),
            trip_tid_lst = new ArrayList(), trip_nw_lst = new ArrayList(), trip_gatepassid_lst = new ArrayList(),
            trip_tptcode_lst = new ArrayList(), trip_hsgcode_lst = new ArrayList();
    public List dtwise_dt_lst = new ArrayList(), dtwise_dt_tonnage_lst = new ArrayList();
    public List ven_id_lst = new ArrayList(), vendor_name_lst = new ArrayList(), item_id_lst = new ArrayList();
    public boolean crop_bool = false;
    public String burntcane_cur = "", cane_weight = "";
    /**
     * Starts at 0; nothing here ties it to the size of trips_lst, which starts null.
     */
    public int total_trips = 0;
    public float permit_stonnage = 0;
    public String divmobno = "", subdivmobno = "", shift_date = "", shift_time = "", shift_id = "", type = "",
            selected_scheduleno_id = "";
    public String token_curr = "", gen_token = "", sid_cur = "", permitissue_cur = "", via = "", tdist_cur = "",
            tdistance = "",
            sdist_cur = "", subdivcode_cur = "", adminrole_cur = "", cityname_cur = "", adminusrid_cur = "",
            adminusrname_cur = "",
            divcode_cur = "", seasonid_cur = "", srcseedrcode_cur = "", plotno_cur = "", ploc_cur = "", cropvariety_cur = "",
            dtop_cur = "",
            wsource_cur = "", admindate_cur = "", admintime_cur = "";
    /**
     * Maps strings to strings, and get returns null for a missing key. catprices holds catpobj
     * values under string keys in the same way.
     */
    public Map<String, String> distmap = new HashMap<>();
    public Map<String, catpobj> catprices = new HashMap<>();
    public boolean upadte_permit_status = false;
    /**
     * Four bill lists start empty and, with the three on the next line, are independent; keeping
     * their entries aligned is left to callers.
     */
    public List bill_id_lst = new ArrayList(), bill_no_lst = new ArrayList(), bill_tag_lst = new ArrayList(),
            bill_date_lst = new ArrayList();
    public List bill_time_lst = new ArrayList(), bill_from_date_lst = new ArrayList(), bill_to_date_lst = new ArrayList();
    public String tag_cur = "", billTag = "", instname_ref = "", instid_for_det = "", description_cur = "";
    /**
     * Each of these four strings starts empty and is free for any code to overwrite, since every
     * field in the class is public.
     */
    public String chdate = "", chtime = "", harvester_code = "", trans_agnt_code = "";
}
