/*
 * Generates a random numeric token, registers it through sfreg.update_token on a background
 * thread, and shows it once that call leaves no error. A second button sends the token by SMS
 * through sfreg.send_msg to the phone number the user typed. The token is written to
 * sfreg.glbObj.gen_token by the Generate click before its task starts, and the Send task reads
 * that field. Both tasks follow the same pattern: reset log.async_on and error_code, run the
 * library call, map error_code to a toast message, then have onPostExecute clear async_on and pass
 * errors to sfreg.error.handleError.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class token extends AppCompatActivity {

    public static SugarFactoryLib sfreg  =SplashScreen.sfreg;
    Button Generatebtn,Sendbtn;
    TextView settoken;
    EditText enterphoneno;
    /**
     * Last generated token; it appears in settoken only after update_token finishes with
     * error_code 0.
     */
    int randomno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token);


        Generatebtn=(Button)findViewById(R.id.generatebtn);
        Sendbtn=(Button) findViewById(R.id.sendbtn);
        settoken=(TextView) findViewById(R.id.tokentxt);
        enterphoneno=(EditText) findViewById(R.id.enterphoneno);

        Generatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The bounds go to the library's range helper; the result is kept as an int for
                // display and as a string in gen_token.
                randomno=SugarFactoryLib.getRandomIntegerBetweenRange(100,10000000);
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                sfreg.glbObj.gen_token=""+randomno;

                new Async_get_tokenpage_details(token.this).execute();

            }
        });
        Sendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
            // Only the length is checked: fewer than 9 characters are rejected, and any 9 or more
            // characters, digits or not, are sent.
            if(enterphoneno.getText().toString().length() < 9)
            {
                    Toast.makeText(token.this,"invalid number",Toast.LENGTH_SHORT).show();
                    return;
            }
            else{
                sfreg.log.async_on = true;
                sfreg.log.error_code = 0;
                new Async_send_sms(token.this).execute();
            }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(this,Wel_Come.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Stores the new token through update_token and, on success, shows it on screen.
     */
    class Async_get_tokenpage_details extends AsyncTask<String,String,String> {
        private ProgressDialog progressDialog;

        public Async_get_tokenpage_details(token activity){
            progressDialog=new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String...args) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);

            try {
                sfreg.update_token();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Code 101 is shown as no connection and 2 as no data; any other non-zero code gives a
            // generic message with the code appended.
            if(sfreg.log.error_code==101){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code==2){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No data Found:";
                return "Error";
            }
            else if(sfreg.log.error_code !=0){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="Something went wrong:"+ sfreg.log.error_code;;
                return "Error";
            }
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {

            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(token.this);
            }
            if (result.equalsIgnoreCase("Success")) {
                System.out.println("randomno");
                settoken.setText(""+randomno);
            }
        }
        @Override
        protected void onPreExecute() {
            String text = "Please wait , fetching data...";
            // A non-empty busyMsg in sfreg.log replaces the default text.
            if (!sfreg.log.busyMsg.isEmpty()) {
                text = sfreg.log.busyMsg;
            }

            if(progressDialog!=null){
                progressDialog.setMessage(text);
                progressDialog.show();}
        }

    }

    /**
     * Sends the token SMS; on success nothing changes on screen beyond closing the dialog.
     */
    class Async_send_sms extends AsyncTask<String,String,String> {
        private ProgressDialog progressDialog;

        public Async_send_sms(token activity){
            progressDialog=new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String...args) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
            String phnno=enterphoneno.getText().toString();
            String msg= "Token No : " + sfreg.glbObj.gen_token;
            // For gen_token 4821 the payload is <phone>#TOKEN NO : 4821#MGLSPL, made of the
            // trimmed phone, the upper-cased message and the fixed last field, joined by #.
            String mesges=phnno.trim() + "#" + msg.trim().toUpperCase() + "#MGLSPL";
            sfreg.send_msg(mesges);

            if(sfreg.log.error_code==101){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No Internet Connection";
                return "Error";
            }
            else if (sfreg.log.error_code==2){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="No data Found:";
                return "Error";
            }
            else if(sfreg.log.error_code !=0){
                sfreg.log.toastBox=true;
                sfreg.log.toastMsg="Something went wrong:"+ sfreg.log.error_code;;
                return "Error";
            }
            return "Success";
        }
        @Override
        protected void onPostExecute(String result) {
            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            sfreg.log.async_on = false;
            if (result.equalsIgnoreCase("Error")) {
                sfreg.error.handleError(token.this);
            }
            if (result.equalsIgnoreCase("Success")) {
            }

        }
        @Override
        protected void onPreExecute() {

            String text = "Please wait , fetching data...";
            if (!sfreg.log.busyMsg.isEmpty()) {
                text = sfreg.log.busyMsg;
            }

            if(progressDialog!=null){
                progressDialog.setMessage(text);
                progressDialog.show();}
        }

    }


}
