package jalranix;

import android.content.ContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import rentanor.RentaNor;

import trueguidelibrary.TrueGuideLibrary;

public class SugarFactoryLib extends ContextWrapper {

	/**
	 * Load names are matched ignoring case and must use these spellings, "DIVSIONS" included. An
	 * unmatched name clears nothing. All lists of one load type are cleared together so that they
	 * start the fetch at the same length.
	 */
	private void clear_loatType_lists_b4_fetch(String loadname) {

		if (loadname.equalsIgnoreCase("DIVSIONS")) {
			glbObj.division_id_lst.clear();
			glbObj.division_lst.clear();
			glbObj.division_code_lst.clear();
			glbObj.crp_lst.clear();
			glbObj.ht_lst.clear();
			glbObj.bcane_lst.clear();
		}

		else if (loadname.equalsIgnoreCase("HSGSA")) {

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
		glbObj.from_row = 0;
		glbObj.req_count = 300;
		glbObj.from_row = 0;
		glbObj.to_row = 0;
		boolean frst = true;
		if (loadtype.isEmpty())
			glbObj.genMap.clear();
		glbObj.to_row = glbObj.from_row + glbObj.req_count;
		while (true) {
			get_generic_data_ex(frst, loadtype);
			int i = 0;
			frst = false;

			glbObj.from_row = glbObj.to_row;
			glbObj.to_row = glbObj.from_row + glbObj.req_count;

			glbObj.Recs = getRecordCount(log.rcv_buff);
			i = glbObj.Recs;
			// Unlike get_generic_ex, this loop also stops on a zero or negative count. It keeps
			// that count in Recs and clears no lists before fetching.
			if (i <= 0) {
				glbObj.tot_rec = 0;
				break;
			} else {
				glbObj.tot_rec += glbObj.req_count;
				System.out.println("ret==" + i
						+ " this.glbObj.req_count=" + glbObj.req_count);
				if (i < glbObj.req_count) {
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

	public SugarFactoryGlb glbObj = new SugarFactoryGlb();
	public SugarFactoryTlv tlvObj = new SugarFactoryTlv(glbObj);
	public TrueGuideLibrary log = new TrueGuideLibrary(configFileName);

	public RentaNor dblib = null;

	public boolean get_generic_ex(String loadtype) {
		glbObj.from_row = 0;
		glbObj.req_count = 300;
		glbObj.from_row = 0;
		glbObj.to_row = 0;
		boolean frst = true;
		if (loadtype.isEmpty())
			glbObj.genMap.clear();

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
			subdiv = (subdivision) glbObj.subdivMap.get(glbObj.divisionid_cur);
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
			glbObj.hourly_cat.clear();
			glbObj.hourly_trips.clear();
			glbObj.hourly_tonnage.clear();
		} else if (loadtype.equalsIgnoreCase("TRIPS")) {
			glbObj.trip_tid_lst.clear();
			glbObj.trip_gatepassid_lst.clear();
			glbObj.trip_tptcode_lst.clear();
			glbObj.trip_hsgcode_lst.clear();
			glbObj.trip_nw_lst.clear();
			glbObj.trip_raithcode.clear();
			glbObj.trip_cat_lst.clear();
			glbObj.trip_permit_lst.clear();

		} else if (loadtype.equalsIgnoreCase("VENDOR")) {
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
		glbObj.to_row = glbObj.from_row + glbObj.req_count;
		clear_loatType_lists_b4_fetch(loadtype);
		// Rows are fetched in pages of req_count (300). The loop stops at the first short page.
		// For example, 650 rows take three requests: 300, 300 and 50. Exactly 600 rows take a
		// fourth request that returns 0.
		while (true) {
			get_generic_data_ex(frst, loadtype);
			int i = 0;
			frst = false;

			glbObj.from_row = glbObj.to_row;
			glbObj.to_row = glbObj.from_row + glbObj.req_count;
			i = getRecordCount(log.rcv_buff);
			// tot_rec grows by the requested page size, not by the number of rows received, and it
			// is reset to 0 when the loop ends.
			glbObj.tot_rec += glbObj.req_count;
			System.out.println("ret==" + i + " sfadmin.glbObj.req_count="
					+ glbObj.req_count);
			if (i < glbObj.req_count) {
				glbObj.tot_rec = 0;
				break;
			}
			System.out.println(">>" + "sfadmin.glbObj.count===" + glbObj.req_count
					+ "sfadmin.glbObj.from_row===" + glbObj.from_row
					+ "sfadmin.glbObj.to_row===" + glbObj.to_row);
		}

		if (loadtype.equalsIgnoreCase("HSGA") || loadtype.equalsIgnoreCase("HSGSA")) {
		} else if (loadtype.equalsIgnoreCase("TPTA") || loadtype.equalsIgnoreCase("TPTSA")) {
		} else if (loadtype.equalsIgnoreCase("VEHICLES")) {
		} else if (loadtype.equalsIgnoreCase("DIVSIONS")) {
		} else if (loadtype.equalsIgnoreCase("SUBDIVSIONS")) {
			// Cache the freshly fetched subdivision lists for the current division
			subdivision subdiv = null;
			subdiv = (subdivision) glbObj.subdivMap.get(glbObj.divisionid_cur);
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
		return true;
	}

	public boolean send_msg(String req) {

		glbObj.req_type = 715;
		tlvObj.glbObj.tlvStr = req;
		tlvObj.glbObj.req_type = glbObj.req_type;
		// Both delimiters are escaped regex patterns. The caret delimiter applies only to this
		// exchange, and the dot is restored afterwards, also after an IOException, because the
		// catch only logs it.
		log.delim = dblib.pme.delim = "\\^";

		try {
			do_all_network();
			System.out.println("rcv=" + log.rcv_buff);
		} catch (IOException ex) {
			Logger.getLogger(SugarFactoryLib.class.getName()).log(Level.SEVERE,
					null, ex);
		}
		log.delim = dblib.pme.delim = "\\.";
		// The method returns true even when the network call failed.
		return true;
	}

	Map<String, List> ListMap = null;

	// Returns true when the cached list map of the current screen and user holds all its records
	public boolean isOptimised() {

		String scrn = "";
		String uid = "";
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
		if (usr_scrn_map == null) {
			usr_scrn_map = new HashMap<>();
			SugarFactoryGlb.opt_map.put(scrn, usr_scrn_map);
		} else
			Listmap_temp = (Map) usr_scrn_map.get(uid);

		System.out.println("XXX ListMap=" + Listmap_temp);
		if (Listmap_temp == null) {
			Listmap_temp = new HashMap<>();
			usr_scrn_map.put(uid, Listmap_temp);
			SugarFactoryGlb.opt_map.put(scrn, usr_scrn_map);
			ListMap = Listmap_temp;
			return false;
		} else {
			ListMap = Listmap_temp;
			int SZZZ = ListMap.size();
			if (SZZZ > 0) {
				List Cnt_lst = ListMap.get("records");
				int CNNT = 0;
				if (Cnt_lst != null)
					CNNT = Integer.parseInt((Cnt_lst.get(0)).toString());
				System.out.println("XXX SZZZ=" + SZZZ + " CNNT=" + CNNT);
				// The map is complete when it holds one list per record plus the "records" entry.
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


}
