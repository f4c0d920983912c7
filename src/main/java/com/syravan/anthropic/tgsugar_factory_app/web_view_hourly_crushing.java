/*
 * Shows the hourly crushing pie chart from external storage in a WebView with JavaScript and zoom
 * turned on, and goes back to hourly_crushing_report when Back is pressed.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import jalranix.SugarFactoryLib;

public class web_view_hourly_crushing extends AppCompatActivity {

    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_hourly_crushing);


        webView = (WebView)findViewById(R.id.web1);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts on file pages may not read other file or network URLs, while JavaScript itself
        // stays on so the chart can render.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Overview mode together with a wide viewport zooms the page out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        System.out.println("sfreg.glbObj.chart_path");
        Uri uri = Uri.fromFile(new File(sfreg.glbObj.chart_path));
        // chart_path is overwritten with its URI-encoded form (a space becomes %20), so later
        // readers get the encoded path; the page itself comes from the fixed URL below.
        sfreg.glbObj.chart_path=uri.getEncodedPath();
        System.out.println("sfreg.glbObj.chart_path="+sfreg.glbObj.chart_path);

        webView.loadUrl("file:///storage/emulated/0/reports/hourly/pie.html");

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // NEW_TASK with CLEAR_TASK empties the task, so the report screen starts as its only
        // activity.
        Intent intent=new Intent(this,hourly_crushing_report.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
