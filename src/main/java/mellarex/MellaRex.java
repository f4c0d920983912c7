/*
 * Shows network and error messages to the user, driven by flags and codes held in a shared
 * TrueGuideLibrary object. handleError stores the caller's context, then either shows a pending
 * toast and stops, or picks an error text and opens a dialog. AlertBoxOpen picks one dialog in
 * fixed order: payment, upgrade, disallowed feature, then a generic box with the chosen text.
 * isOnline, checkConnectivity and EnableWifi use the context field, so handleError must have set
 * it first; on a fresh object it is null.
 */
package mellarex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import trueguidelibrary.TrueGuideLibrary;

public class MellaRex {

    /**
     * Both values are registered with TrueGuideLibrary when an instance is built.
     */
    public static String libname="AcademicErrDBLib";
    public static String version_id="TGA-W-10thMarch18";
    public Context context;
    /**
     * Titles and messages used by the three special dialogs in AlertBoxOpen; title heads the
     * generic box.
     */
    String  paymentTitle="Payment Required !!";
    String  paymentMsg="Payment Pending,Please Click on Pay to make payment and continue using.";
    String  upgradeTitle="Upgrade Available!!";
    String  upgradeMsg="You need to upgrade for continue using the app,Please click to upgrade";
    String  invalidFeatureTitle="Disallowed Feature!!";
    String  invalidFeatureMsg="This feature is not allowed for you,to fix please call customer care";
    String  title="Error";

    TrueGuideLibrary log;

  /**
   * Both buttons end the process: Setting opens wireless settings and then exits with status 0,
   * cancel exits with status 1.
   */
  public  void EnableWifi()
    {
        AlertDialog.Builder alertdailog=new AlertDialog.Builder(context);
        alertdailog.setTitle("Information");
        alertdailog.setMessage("Internet Not Availaible,Please click on Settings to enable");
        alertdailog.setPositiveButton("Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                 context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
               System.exit(0);
            }
        });
        alertdailog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                System.exit(1);
            }
        });
        AlertDialog alert = alertdailog.create();
        alert.show();
    }

    /**
     * Keeps the shared log object that handleError and AlertBoxOpen read and write.
     */
    public MellaRex(TrueGuideLibrary l)
    {
        log=l;
        TrueGuideLibrary.addVersionInfo(libname,version_id);

    }

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; otherwise prints a line and returns false.
     */
    public boolean isOnline() {

        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }

        System.out.println("No Internet connection!");
        return false;
    }

    /**
     * Returns true when online. Otherwise it shows the settings dialog and returns false; the
     * dialog's cancel button calls System.exit(1), which terminates the process.
     */
    public boolean checkConnectivity()
    {boolean res;
        res=isOnline();
        if(res) return true;

        EnableWifi();
        return false;
    }

    /**
     * The printed values go to standard output only and do not affect the flow.
     */
    public void handleError(Context ct)
    {    context=ct;
        System.out.println("ErrorCode="+log.error_code);
        System.out.println("boxes="+log.paymentBox);
        System.out.println("upgrade="+log.upgradeBox);
        System.out.println("invalid ="+log.invalidOpBox);

        // Error text is chosen only when lang is 1; for any other value appErrorStr keeps its
        // earlier text and goes straight into the dialog.
        if(log.lang==1) {
            if(log.toastBox){
                log.toastBox=false;// to avoid repeatation consumed in this module
                Toast.makeText(context, log.toastMsg, Toast.LENGTH_LONG).show();

                // Returning here means a toast and a dialog never appear for the same call. The
                // chain below checks connection status first, then an appErrorCode of 0, then the
                // three flags, then code 100. For example, with a reachable server, no flags set
                // and appErrorCode 100, the text becomes the server database message.
                return;
            }

            else if(TrueGuideLibrary.connect_status==0) log.appErrorStr="Not able to reach Server , please check internet connection!!";

            else if(log.appErrorCode==0) log.appErrorStr="Sucess";
                else if(log.paymentBox) log.appErrorStr="Your payment is due .. please click pay to make payment!!!";
            else if(log.upgradeBox) log.appErrorStr="You need to upgrade software please click upgrde button..";
            else if (log.invalidOpBox) log.appErrorStr="This feature is not allowed for your previlegde level.. please contact customer care!!";
            else if (log.appErrorCode==100)
                log.appErrorStr = "Server side data base error , Version and payment entries are malformed";
            else
                log.appErrorStr="unkown Error";
            // Resetting the code makes a later call that sets no new code fall into the "Sucess"
            // branch.
            log.appErrorCode=0;

        }

        System.out.println("App error-->"+log.appErrorCode+" app st-->"+log.appErrorStr);
        // The flags are not cleared here, so a flag left set leads AlertBoxOpen to show the same
        // special dialog on the next call.
        AlertBoxOpen();

    }

    /**
     * Each special branch shows its dialog and returns, so paymentBox wins over upgradeBox, which
     * wins over invalidOpBox; the generic box opens only when all three are false.
     */
    public void AlertBoxOpen()
    {
        System.out.println("Opening alertbox");
        AlertDialog.Builder alertdailog=new AlertDialog.Builder(context);


        if (log.paymentBox) {

            alertdailog.setTitle(paymentTitle);
            alertdailog.setMessage(paymentMsg).setCancelable(false)
                    .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {


                            Intent intent =new Intent();
                            // Starts the target activity by its class name string, so that class
                            // must exist in the installed app.
                            intent.setClassName(context,"materialextest.example.admin.trueguidef.PaymentActivity");
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = alertdailog.create();
            alert.show();
            return;
        }

        if (log.upgradeBox) {

            alertdailog.setTitle(upgradeTitle);
            alertdailog.setMessage(upgradeMsg).setCancelable(false)
                    .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {

                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = alertdailog.create();
            alert.show();
            return;
        }

        if (log.invalidOpBox) {

            alertdailog.setTitle(invalidFeatureTitle);
            alertdailog.setMessage(invalidFeatureMsg).setCancelable(false)
                    .setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {

                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = alertdailog.create();
            alert.show();
            return;
        }

// generic error window

            alertdailog.setTitle(title);
            // Shows whatever appErrorStr holds at this point, including text left from an earlier
            // call when lang is not 1.
            alertdailog.setMessage(log.appErrorStr).setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = alertdailog.create();
            alert.show();
    }
}
