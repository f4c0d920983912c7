/*
 * Shows the date-wise crushing pie chart from external storage in a WebView with JavaScript and
 * zoom turned on, and goes back to Datewise_crushing_Report when Back is pressed.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import jalranix.SugarFactoryLib;

public class webview_datewise_crushing extends AppCompatActivity {


    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    private WebView webView;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_webview_datewise_crushing);

        webView = (WebView)findViewById(R.id.web1);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // With no cache, a pie.html rewritten by a later report run is read from disk again rather
        // than served from an earlier load.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Scripts on file pages may not read other file or network URLs, while JavaScript stays on
        // for the chart.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());

        System.out.println("sfreg.glbObj.datewisepath");


        Uri uri = Uri.fromFile(new File(sfreg.glbObj.datewisepath));
        // datewisepath is overwritten with its URI-encoded form (a space becomes %20), so later
        // readers get the encoded path; the page itself comes from the fixed URL below.
        sfreg.glbObj.datewisepath=uri.getEncodedPath();
        System.out.println("sfreg.glbObj.datewisepath="+sfreg.glbObj.datewisepath);


        webView.loadUrl("file:///storage/emulated/0/reports/datewise/pie.html");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // NEW_TASK with CLEAR_TASK empties the task, so the report screen starts as its only
        // activity.
        Intent intent=new Intent(this,Datewise_crushing_Report.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


}
