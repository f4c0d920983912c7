/*
 * Collects a person's identity, contact, nominee and bank account details on a form, then creates
 * a new farmer record or updates an existing one through the shared SugarFactoryLib instance held
 * in sfreg. The click handler copies the field values into sfreg.glbObj. A background task then
 * calls library methods in a fixed order and checks sfreg.log.error_code after each call to decide
 * whether to stop. When an existing user or an update is flagged, onCreate first runs a lookup
 * task that refills the form from lists in glbObj, and that task starts a bank-details lookup.
 * Creation and update both set dont_disconnect and return to Create_Farmer_PreScreen with a
 * cleared task stack; onPause disconnects.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jalranix.SugarFactoryLib;

public class Create_Farmers extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
	/**
	 * Set from SplashScreen when the class loads, then replaced in onCreate by New_login's
	 * instance. Every task and handler here reads and writes its glbObj and log through this one
	 * static reference.
	 */
	public static SugarFactoryLib sfreg = SplashScreen.sfreg;
	Button btn;
	ArrayAdapter<String> adapter;
	Spinner spn1;
	List ls = new ArrayList();
	EditText farmer_name,address,contact_no,aadhar_no,pan_no,voter_id,acc_no,nomi_name, nomi_rela,adult_male, adult_female;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The instance from the login screen becomes the source of all global state for this
		// screen.
		sfreg=New_login.sfreg;

		// restart1 ends the process with System.exit, so the field accesses below never run on a
		// null instance.
		if (sfreg==null  || New_login.sfreg==null ){

			restart1(0);

		}

		// Cleared on entry. Each way of leaving this screen for another activity sets it back to
		// true before starting that activity.
		sfreg.log.dont_disconnect=false;

		setContentView(R.layout.activity_create__farmers);

		farmer_name = findViewById(R.id.edt_fname);
		address = findViewById(R.id.edt_address);
		contact_no = (EditText)findViewById(R.id.edt_contct);
		aadhar_no = (EditText)findViewById(R.id.edt_adhr);
		pan_no = (EditText)findViewById(R.id.edt_pan);
		voter_id = (EditText)findViewById(R.id.edt_voter);
		acc_no = (EditText)findViewById(R.id.edt_accno);
		nomi_name = (EditText)findViewById(R.id.edt_nominame);
		nomi_rela = (EditText)findViewById(R.id.edt_nomirel);
		adult_male = (EditText)findViewById(R.id.edt_adultmale);
		adult_female = (EditText)findViewById(R.id.edt_adultsfemale);
		btn = findViewById(R.id.submitbtn);

		// Required fields are checked in form order. The first empty one shows a toast and stops
		// the click, so fields after it are not copied into glbObj on that attempt.
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Only the name, PAN and voter id are trimmed before their length check. For
				// address, contact, Aadhaar and account number, input of only spaces has a nonzero
				// length and passes.
				sfreg.glbObj.FFullname=farmer_name.getText().toString().trim().toUpperCase();

				if (sfreg.glbObj.FFullname.length()==0){

					Toast.makeText(Create_Farmers.this,"Please Enter The Name...",Toast.LENGTH_SHORT).show();
					return;

				}

				sfreg.glbObj.FAdress=address.getText().toString();
				if (sfreg.glbObj.FAdress.length()==0){

					Toast.makeText(Create_Farmers.this,"Please Enter Address...",Toast.LENGTH_SHORT).show();
					return;

				}

				sfreg.glbObj.contact_no = contact_no.getText().toString();

				if (sfreg.glbObj.contact_no.length()==0){

					Toast.makeText(Create_Farmers.this,"Please Enter Contact Number....",Toast.LENGTH_SHORT).show();
					return;

				}

				sfreg.glbObj.FAdharno=aadhar_no.getText().toString();
				if (sfreg.glbObj.FAdharno.length()==0){

					Toast.makeText(Create_Farmers.this,"Please Enter Aadhar Number...",Toast.LENGTH_SHORT).show();
					return;

				}

				sfreg.glbObj.FPANnum=pan_no.getText().toString().trim().toUpperCase();
				if (sfreg.glbObj.FPANnum.length()==0){

					Toast.makeText(Create_Farmers.this,"Please Enter PAN Number...",Toast.LENGTH_SHORT).show();
					return;

				}

				sfreg.glbObj.FVoterid=voter_id.getText().toString().trim().toUpperCase();
				if (sfreg.glbObj.FVoterid.length()==0){

					Toast.makeText(Create_Farmers.this,"Please Enter Voter ID...",Toast.LENGTH_SHORT).show();
					return;

				}

				sfreg.glbObj.FAccount_no=acc_no.getText().toString();
				if (sfreg.glbObj.FAccount_no.length()==0){

					Toast.makeText(Create_Farmers.this,"Please Enter Account Number...",Toast.LENGTH_SHORT).show();
					return;

				}

				// The four nominee and adult-count fields are optional. An empty entry is stored
				// as the literal "NA" rather than an empty string.
				sfreg.glbObj.FNomi_name=nomi_name.getText().toString();
				if (sfreg.glbObj.FNomi_name.length()==0){

					sfreg.glbObj.FNomi_name="NA";

				}

				sfreg.glbObj.FNomi_relat=nomi_rela.getText().toString();
				if (sfreg.glbObj.FNomi_relat.length()==0){

					sfreg.glbObj.FNomi_relat="NA";

				}

				sfreg.glbObj.FAdult_male=adult_male.getText().toString();
				if (sfreg.glbObj.FAdult_male.length()==0){

					sfreg.glbObj.FAdult_male="NA";

				}

				sfreg.glbObj.FAdult_female=adult_female.getText().toString();
				if (sfreg.glbObj.FAdult_female.length()==0){

					sfreg.glbObj.FAdult_female="NA";

				}

				// update_farmer decides which task runs. Neither task changes the flag before the
				// second test is read, so only one starts per click. async_on is raised and
				// error_code zeroed first, so the task's checks see only codes from its own calls.
				if(sfreg.glbObj.update_farmer==false)
				{
						sfreg.log.async_on=true;
						sfreg.log.error_code=0;
						new Async_insert_Farmer_details(Create_Farmers.this).execute();
				}

					if(sfreg.glbObj.update_farmer==true) {

					sfreg.log.async_on=true;
					sfreg.log.error_code=0;
					new Async_update_farmer(Create_Farmers.this).execute();
					
				}
			}
		});

		// Either flag triggers a lookup that fills the form. That task clears existuser once both
		// of its fetches succeed.
		if(sfreg.glbObj.existuser ||  sfreg.glbObj.update_farmer) {
			//assign old values and prefill it

			sfreg.log.async_on=true;//setAsync_on
			sfreg.log.error_code=0;
			new Async_get_details_through_code(Create_Farmers.this).execute();


		}

	}





	/**
	 * Choosing the entry at index 2 of spn1 opens Search_user in a fresh task. Other positions and
	 * other spinners are ignored.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
		Spinner spinpr=(Spinner) parent;
		if(spinpr.getId()==spn1.getId()) {
			if (spn1.getSelectedItemPosition() == 2) {
				Intent intt = new Intent(this, Search_user.class);
				intt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

				startActivity(intt);
			}
		}
	}


	/**
	 * Saves edits in two steps, update_farmer and then update_bankdtls. The bank update runs only
	 * if the first call left error_code at 0.
	 */
	class Async_update_farmer extends AsyncTask<String,String,String> {
		private ProgressDialog progressDialog;
		public Async_update_farmer(Create_Farmers activity) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... Params) {

			// THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives 9, a
			// little above plain background priority.
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

			// An IOException is only printed. Whether the step counts as failed depends solely on
			// error_code.
			try {
				sfreg.update_farmer();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Code 101 maps to a no-connection message, 2 to no data, and any other nonzero code
			// to a generic message that includes the code.
			if (sfreg.log.error_code==101){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Internet Connection";
				return "Error";
			}

			else if (sfreg.log.error_code==2){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Data Found:"+sfreg.log.error_code;
				return "Error";
			}

			else if (sfreg.log.error_code!=0){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
				return "Error";
			}

			try {
				sfreg.update_bankdtls();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (sfreg.log.error_code==101){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Internet Connection";
				return "Error";
			}

			else if (sfreg.log.error_code==2){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Data Found:"+sfreg.log.error_code;
				return "Error";
			}

			else if (sfreg.log.error_code!=0){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
				return "Error";
			}

			// Reached only when both calls left error_code at 0.
			return "Success";
		}

		@Override
		protected void onPostExecute(String res) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// async_on is cleared before the result is examined, on both outcomes.
			sfreg.log.async_on=false;//setAsync_on

			// The toastBox and toastMsg set on the background thread are left for
			// sfreg.error.handleError to act on with this activity.
			if (res.equalsIgnoreCase("Error")) {
				sfreg.error.handleError(Create_Farmers.this);
			}

			else if (res.equalsIgnoreCase("Success")) {

				sfreg.log.dont_disconnect=true;
				// Resetting the flag means the next visit to this screen creates a record instead
				// of updating one.
				sfreg.glbObj.update_farmer=false;
				Intent intt = new Intent(Create_Farmers.this, Create_Farmer_PreScreen.class);
				intt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intt);
			}
		}

		@Override
		protected void onPreExecute() {
			String message = "Please wait , Processing...";
			// A non-empty busyMsg on the shared log replaces the default wait text.
			if(!sfreg.log.busyMsg.isEmpty()) {
				message=sfreg.log.busyMsg;
			}
			if (progressDialog!=null) {
				progressDialog.setMessage(message);
				progressDialog.show();
			}
		}}

	///////////////////////////////////////////////////////////////////////////////

	class Async_insert_Farmer_details extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;

		/**
		 * The dialog cannot be cancelled by a touch or by back, so it stays up until onPostExecute
		 * dismisses it.
		 */
		public Async_insert_Farmer_details(Create_Farmers activity) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
			// Cleared here again so codes left by earlier calls cannot fail this run.
			sfreg.log.error_code = 0;

			// A code-type entry with no code yet borrows the current farmer user id and builds the
			// code by string concatenation. For example, city_code "12" and user id "345" give
			// "12345".
			if (sfreg.glbObj.code_type && sfreg.glbObj.raith_code.equals("NA")) {
				sfreg.glbObj.link_usrid = sfreg.glbObj.frmer_userid_cur;//assign farmer userid while creating
				sfreg.glbObj.raith_code = sfreg.glbObj.city_code + sfreg.glbObj.link_usrid;
			}
			// With code_type false, a new user row and its id must exist before the farmer details
			// are inserted.
			if (sfreg.glbObj.code_type == false) {
				//first insert in tuser and next in temployetbl

				try {
					sfreg.create_users_tusertbl();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Duplicate returns Error after resetting the code, but sets no toast, so
				// handleError sees whatever toastBox and toastMsg were left from earlier.
				if (sfreg.log.error_code == 9) {//duplicate

					sfreg.log.error_code = 0;

					return "Error";

				}

				if (sfreg.log.error_code == 101) {
					sfreg.log.toastBox = true;
					sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
					return "Error";
				} else if (sfreg.log.error_code != 0) {
					sfreg.log.toastBox = true;
					sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
					return "Error";
				}

				try {
					sfreg.get_userid_temployetbl();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (sfreg.log.error_code == 101) {
					sfreg.log.toastBox = true;
					sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
					return "Error";
				}

				// The message is built after the code is reset to 0, so it always ends in ":0".
				if (sfreg.log.error_code == 9) {
					sfreg.log.error_code = 0;
					sfreg.log.toastBox = true;
					sfreg.log.toastMsg = "Contact Number Already Exsist:" + sfreg.log.error_code;
					return "Error";
				} else if (sfreg.log.error_code != 0) {
					sfreg.log.toastBox = true;
					sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
					return "Error";
				}

				if (sfreg.log.error_code == 2) {
					sfreg.log.toastBox = true;
					sfreg.log.toastMsg = "No Data Found:" + sfreg.log.error_code;
					return "Error";
				}

			}

			// Runs for both code types, after any user creation above.
			try {
				sfreg.insrt_farmers_details();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (sfreg.log.error_code == 101) {
				sfreg.log.toastBox = true;
				sfreg.log.toastMsg = "No Internet Connection:" + sfreg.log.error_code;
				return "Error";

			} else if (sfreg.log.error_code == 9) {
				sfreg.log.error_code = 0;
				return "Error";

			} else if (sfreg.log.error_code != 0) {
				sfreg.log.toastBox = true;
				sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
				return "Error";
			}

			// Bank details are inserted last. Any nonzero code here, including 101, gets the
			// generic message.
			try {
				sfreg.insert_bnkdtls();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (sfreg.log.error_code != 0) {
				sfreg.log.toastBox = true;
				sfreg.log.toastMsg = "Something went wrong:" + sfreg.log.error_code;
				return "Error";
			}

				// The success message is stored on the shared log, but the success branch of
				// onPostExecute does not call handleError.
				sfreg.log.toastBox = true;
				sfreg.log.toastMsg = "Farmer Created Sucessfully....";

				return "Success";
			}

		@Override
		protected void onPostExecute(String res) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// async_on is not changed on either branch here.
			if (res.equalsIgnoreCase("Error")) {
				sfreg.error.handleError(Create_Farmers.this);
			} else if (res.equalsIgnoreCase("Success")) {

				// Marked before navigation so the pause this launch causes is told not to drop the
				// connection.
				sfreg.log.dont_disconnect=true;
				Intent intt = new Intent(Create_Farmers.this, Create_Farmer_PreScreen.class);
				intt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intt);

					}

		}

		@Override
		protected void onPreExecute() {
			String message = "Please wait , Fetching Details...";
			if (!sfreg.log.busyMsg.isEmpty()) {
				message = sfreg.log.busyMsg;
			}
			if (progressDialog != null) {
				progressDialog.setMessage(message);
				progressDialog.show();
			}
		}
	}

	///////////////////////////////////////////////////////////

	class Async_get_bankdtls extends AsyncTask<String,String,String> {
		private ProgressDialog progressDialog;
		/**
		 * Reads a stored bank account and writes it into the account field. It is started from the
		 * lookup task after a successful fetch.
		 */
		public Async_get_bankdtls(Create_Farmers activity) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... Params) {

			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

			try {
				sfreg.get_bankdtls();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (sfreg.log.error_code==101){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Internet Connection";
				return "Error";
			}else

			if (sfreg.log.error_code==2){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Voters Found:";
				return "Error";
			}else

			if (sfreg.log.error_code!=0){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
				return "Error";
			}

			return "Success";

		}

		@Override
		protected void onPostExecute(String res) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			sfreg.log.async_on=false;//setAsync_on
			if (res.equalsIgnoreCase("Error")) {
				sfreg.error.handleError(Create_Farmers.this);
			}

			else if (res.equalsIgnoreCase("Success")) {
				// The loop runs over bankid_lst but reads acc_no_lst, so the two lists must be at
				// least the same length. acc_no_cur ends as the last entry; with three accounts
				// the third is shown. On an empty list, acc_no_cur keeps its previous value.
				for(int i=0;i<sfreg.glbObj.bankid_lst.size();i++) {

					sfreg.glbObj.acc_no_cur=sfreg.glbObj.acc_no_lst.get(i).toString();

				}
				acc_no.setText(sfreg.glbObj.acc_no_cur);

			}

		}
		//////////////////////
		@Override
		protected void onPreExecute() {
			String message = "Please wait , fetching data...";
			if(!sfreg.log.busyMsg.isEmpty()) {
				message=sfreg.log.busyMsg;
			}
			if (progressDialog!=null) {
				progressDialog.setMessage(message);
				progressDialog.show();
			}
		}}

	///////////////////////

	class Async_get_details_through_code extends AsyncTask<String,String,String> {
		private ProgressDialog progressDialog;
		/**
		 * Runs the code lookup and prefills the form from its results. It is started from onCreate
		 * when existuser or update_farmer is set.
		 */
		public Async_get_details_through_code(Create_Farmers activity) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... Params) {

			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);

			// get_details_through_codes is called twice: first with ids_only true, then with it
			// false. The second call runs only if the first left error_code at 0.
			sfreg.glbObj.ids_only = true;

			try {
				sfreg.get_details_through_codes();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (sfreg.log.error_code==101){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Internet Connection";
				return "Error";
			}
			else if (sfreg.log.error_code==2){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Voters Found:";
				return "Error";
			}
			else if (sfreg.log.error_code!=0){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
				return "Error";
			}
			sfreg.glbObj.ids_only=false;

			try {
				sfreg.get_details_through_codes();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (sfreg.log.error_code==101){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Internet Connection";
				return "Error";
			}
			else if (sfreg.log.error_code==2){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="No Voters Found:";
				return "Error";
			}
			else if (sfreg.log.error_code!=0){
				sfreg.log.toastBox=true;
				sfreg.log.toastMsg="Something went wrong:"+sfreg.log.error_code;
				return "Error";
			}
			// Cleared only after both fetches succeed. On an error, existuser stays set and the
			// next onCreate repeats the lookup.
			sfreg.glbObj.existuser=false;

			return "Success";

		}

		@Override
		protected void onPostExecute(String res) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			sfreg.log.async_on=false;//setAsync_on
			if (res.equalsIgnoreCase("Error")) {
				sfreg.error.handleError(Create_Farmers.this);
			}

			else if (res.equalsIgnoreCase("Success")) {

			//	assign value
				if (sfreg.glbObj.code_types.equals("farmer")) {

					// The user id comes from the first element of the list matching code_types. An
					// empty list makes get(0) throw on the UI thread. A code_types that matches
					// none of the four strings leaves frmer_userid_cur unchanged.
					sfreg.glbObj.frmer_userid_cur=sfreg.glbObj.fuserid_lst.get(0).toString();
					}
		if (sfreg.glbObj.code_types.equals("employee")) {
			sfreg.glbObj.frmer_userid_cur=sfreg.glbObj.emp_usrid_lst.get(0).toString();
					}
		if (sfreg.glbObj.code_types.equals("harvester")) {
			sfreg.glbObj.frmer_userid_cur=sfreg.glbObj.har_usrid_lst.get(0).toString();
					}
		if (sfreg.glbObj.code_types.equals("transporter")) {
			sfreg.glbObj.frmer_userid_cur=sfreg.glbObj.tusrid_lst.get(0).toString();
					}

				// The bank task is started before the form is filled and finishes later. Its
				// onPostExecute then overwrites the account field set at the end of this method.
				sfreg.log.async_on=true;
				sfreg.log.error_code=0;
				new Async_get_bankdtls(Create_Farmers.this).execute();


				String fulname=null,adress=null, mob_no=null,aadhar=null,pan=null,voterid=null, city_name=null, city_code=null;

				String nominee=null, nomirelat=null,adultmale=null,adultfemale=null;

				// The farmer branch fills every form field, including the nominee and adult
				// counts. It also copies the location ids, codes and names into glbObj for later
				// library calls.
				if (sfreg.glbObj.code_types.equals("farmer")) {

					sfreg.glbObj.link_usrid=sfreg.glbObj.fuserid_lst.get(0).toString();

					fulname = sfreg.glbObj.ffulname_lst.get(0).toString();

					adress = sfreg.glbObj.fadress_lst.get(0).toString();

					mob_no = sfreg.glbObj.fcontact_lst.get(0).toString();

					pan = sfreg.glbObj.fpanno_lst.get(0).toString();

					aadhar = sfreg.glbObj.fadhar_lst.get(0).toString();

					voterid = sfreg.glbObj.fvoter_lst.get(0).toString();

					city_name = sfreg.glbObj.fcityname_lst.get(0).toString();

					int indexspnrcity =  sfreg.glbObj.City_name_lst.indexOf(city_name);

					city_code = sfreg.glbObj.fcitycode_lst.get(0).toString();

					nominee = sfreg.glbObj.fnominee_lst.get(0).toString();

					nomirelat = sfreg.glbObj.fnomirelat_lst.get(0).toString();

					adultmale = sfreg.glbObj.fadultmale_lst.get(0).toString();

					adultfemale = sfreg.glbObj.fadultfemale_lst.get(0).toString();

					// The bnk_ fields take the farmer's taluk, village, country, state and
					// district ids. The code and name fields hold the matching current location
					// values.
					sfreg.glbObj.bnk_taluk_id = sfreg.glbObj.ftaluk_lst.get(0).toString();

					System.out.println("sfreg.glbObj.bnk_taluk_id=="+ sfreg.glbObj.bnk_taluk_id);

					sfreg.glbObj.bnk_city_id  = sfreg.glbObj.fvillage_lst.get(0).toString();

					sfreg.glbObj.taluka_code_cur=sfreg.glbObj.ftalukcode_lst.get(0).toString();

					sfreg.glbObj.city_code_cur=sfreg.glbObj.fcitycode_lst.get(0).toString();


					sfreg.glbObj.bnkcntry_id = sfreg.glbObj.fcountry_lst.get(0).toString();
					sfreg.glbObj.bnk_state_id = sfreg.glbObj.fstate_lst.get(0).toString();
					sfreg.glbObj.bnk_dist_id = sfreg.glbObj.fdistrit_lst.get(0).toString();

					sfreg.glbObj.division_code_cur=sfreg.glbObj.fdivcode_lst.get(0).toString();
					sfreg.glbObj.subdivision_code_cur=sfreg.glbObj.fsubdivcode_lst.get(0).toString();
					sfreg.glbObj.dist_code_cur=sfreg.glbObj.fdistcode_lst.get(0).toString();
					sfreg.glbObj.division_cur=sfreg.glbObj.fdivi_lst.get(0).toString();
					sfreg.glbObj.subdivision_cur=sfreg.glbObj.fsubdiv_lst.get(0).toString();

					sfreg.glbObj.bnk_city_name = sfreg.glbObj.fcityname_lst.get(0).toString();
					sfreg.glbObj.taluk_name_cur = sfreg.glbObj.ftalukname_lst.get(0).toString();
					sfreg.glbObj.dist_name_cur=sfreg.glbObj.fdistname_lst.get(0).toString();

					sfreg.glbObj.city_sdist_cur = sfreg.glbObj.fsdist_lst.get(0).toString();
					sfreg.glbObj.city_tdist_cur = sfreg.glbObj.ftdist_lst.get(0).toString();

					// The nominee and adult values are also kept in glbObj, separate from the
					// F-prefixed fields that the click handler writes.
					sfreg.glbObj.frmrs_nominee=sfreg.glbObj.fnominee_lst.get(0).toString();
					sfreg.glbObj.nominee_relatnship=sfreg.glbObj.fnomirelat_lst.get(0).toString();
					sfreg.glbObj.adults_male=sfreg.glbObj.fadultmale_lst.get(0).toString();
					sfreg.glbObj.adults_female=sfreg.glbObj.fadultfemale_lst.get(0).toString();


					farmer_name.setText(fulname);

					address.setText(adress);

					contact_no.setText(mob_no);

					aadhar_no.setText(aadhar);

					pan_no.setText(pan);

					voter_id.setText(voterid);

					nomi_name.setText(nominee);

					nomi_rela.setText(nomirelat);

					adult_male.setText(adultmale);

					adult_female.setText(adultfemale);

				}

				// Employee, harvester and transporter records fill only the first six text fields.
				// The nominee and adult fields keep whatever they already hold, and no location
				// fields are copied.
				if (sfreg.glbObj.code_types.equals("employee")) {

					sfreg.glbObj.link_usrid=sfreg.glbObj.emp_usrid_lst.get(0).toString();

					fulname=sfreg.glbObj.emp_name_lst.get(0).toString();
					adress=sfreg.glbObj.emp_add_lst.get(0).toString();
					mob_no=sfreg.glbObj.emp_contctno_lst.get(0).toString();
					pan=sfreg.glbObj.emp_panno_lst.get(0).toString();
					aadhar=sfreg.glbObj.emp_adharno_lst.get(0).toString();
					voterid=sfreg.glbObj.emp_voterid_lst.get(0).toString();
					city_name=sfreg.glbObj.emp_cityname_lst.get(0).toString();
					int indexspnrcity =  sfreg.glbObj.City_name_lst.indexOf(city_name);
					city_code=sfreg.glbObj.emp_citycode_lst.get(0).toString();

					farmer_name.setText(fulname);
					address.setText(adress);
					contact_no.setText(mob_no);
					aadhar_no.setText(aadhar);
					pan_no.setText(pan);
					voter_id.setText(voterid);

				}



					if (sfreg.glbObj.code_types.equals("harvester")) {

						sfreg.glbObj.link_usrid= sfreg.glbObj.har_usrid_lst.get(0).toString();
						fulname=sfreg.glbObj.har_nam_lst.get(0).toString();
						adress=sfreg.glbObj.har_add_lst.get(0).toString();
						mob_no=sfreg.glbObj.har_phneno_lst.get(0).toString();
						pan=sfreg.glbObj.har_pan_lst.get(0).toString();
						aadhar=sfreg.glbObj.har_adhar_lst.get(0).toString();
						voterid=sfreg.glbObj.har_voterid_lst.get(0).toString();
						city_name=sfreg.glbObj.har_city_lst.get(0).toString();
						city_code=sfreg.glbObj.har_citycode_lst.get(0).toString();

						farmer_name.setText(fulname);
						address.setText(adress);
						contact_no.setText(mob_no);
						aadhar_no.setText(aadhar);
						pan_no.setText(pan);
						voter_id.setText(voterid);

					}
					if (sfreg.glbObj.code_types.equals("transporter")) {

						sfreg.glbObj.link_usrid= sfreg.glbObj.tusrid_lst.get(0).toString();
						fulname=sfreg.glbObj.tname_lst.get(0).toString();
						adress=sfreg.glbObj.tadd_lst.get(0).toString();
						mob_no=sfreg.glbObj.tphoneno_lst.get(0).toString();
						pan=sfreg.glbObj.tpanno_lst.get(0).toString();
						aadhar=sfreg.glbObj.tadharno_lst.get(0).toString();
						voterid=sfreg.glbObj.tvoterid_lst.get(0).toString();
						city_name=sfreg.glbObj.tcity_lst.get(0).toString();
						city_code=sfreg.glbObj.tcitycode_lst.get(0).toString();

						farmer_name.setText(fulname);
						address.setText(adress);
						contact_no.setText(mob_no);
						aadhar_no.setText(aadhar);
						pan_no.setText(pan);
						voter_id.setText(voterid);

					}

				// At this point acc_no_cur still holds its value from before the bank task ran, so
				// this text is replaced once that task completes.
				acc_no.setText(sfreg.glbObj.acc_no_cur);

				}

		}

		@Override
		protected void onPreExecute() {
			String message = "Please wait , fetching data...";
			if(!sfreg.log.busyMsg.isEmpty()) {
				message=sfreg.log.busyMsg;
			}
			if (progressDialog!=null) {
				progressDialog.setMessage(message);
				progressDialog.show();
			}
		}}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Schedules SplashScreen through AlarmManager and then kills the process, so the app starts
	 * again from the splash screen with a new library instance.
	 */
	public void restart1(int delay){

		// restart1 is called when the shared library instance is missing
		if (sfreg != null) {
			// Guarded because restart1 runs when sfreg may be null.
			sfreg.log.dont_disconnect=true;
		}

		Intent startActivity = new Intent(this, SplashScreen.class);
		startActivity.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		int picId = 0;
		// The flags argument is 0, and request code picId is 0, so each call refers to the same
		// PendingIntent slot for this intent.
		PendingIntent pendingIntent = PendingIntent.getActivity (
				getApplicationContext (), picId, startActivity,
				0);
		AlarmManager alarmManager = (AlarmManager)getSystemService (Context.ALARM_SERVICE);
		// RTC fires at wall-clock time now plus delay milliseconds. With a delay of 0 it is due at
		// once but runs after the exit below.
		alarmManager.set (AlarmManager.RTC, System.currentTimeMillis () + delay,pendingIntent);
		// Ends the process with status 2. The alarm is held by the system, so the relaunch still
		// happens.
		System.exit (2);

	}

	@Override
	public void onBackPressed() {
		// super finishes this activity first. The flag reset and the explicit launch of
		// Create_Farmer_PreScreen then replace the normal back navigation with a fresh task.
		super.onBackPressed();
		sfreg.glbObj.update_farmer=false;


		sfreg.log.dont_disconnect=true;

		Intent startpreactivity=new Intent(this, Create_Farmer_PreScreen.class);
		startpreactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(startpreactivity);

	}

	@Override
	protected void onPause() {
		System.out.println("Activity paused");
		// Runs on every pause, including the pause caused by this screen launching
		// Create_Farmer_PreScreen or Search_user.
		sfreg.log.disconnect_connection();//disconnection at background

		super.onPause();

	}

	@Override
	protected void onResume() {

		// Nothing reopens the connection here, even though onPause disconnects it.
		super.onResume();


	}


}
