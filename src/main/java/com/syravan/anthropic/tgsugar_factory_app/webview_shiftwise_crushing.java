/*
 * Shows the shift-wise pie chart that shiftwise_crushing writes under reports/shiftwise, in a
 * WebView with JavaScript and zoom turned on. Back returns to shiftwise_crushing as a fresh task.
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

public class webview_shiftwise_crushing extends AppCompatActivity {

    public static SugarFactoryLib sfreg=SplashScreen.sfreg;
    private WebView webView;

    @Override
    protected void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_webview_shiftwise_crushing);

        webView=(WebView)findViewById(R.id.web1);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts on file pages may not read other file or network URLs, while JavaScript stays on
        // for the chart.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        System.out.println("sfreg.glbObj.shiftpie_path");


        Uri uri = Uri.fromFile(new File(sfreg.glbObj.shiftpie_path));
        // shiftpie_path is overwritten with its URI-encoded form (a space becomes %20); the page
        // itself comes from the fixed URL below.
        sfreg.glbObj.shiftpie_path=uri.getEncodedPath();
        System.out.println("sfreg.glbObj.shiftpie_path="+sfreg.glbObj.shiftpie_path);

        webView.loadUrl("file:///storage/emulated/0/reports/shiftwise/pie.html");
    }

    @Override
    public  void onBackPressed(){
        super.onBackPressed();
        // NEW_TASK with CLEAR_TASK empties the task, so the shift screen starts again with an
        // empty picker state.
        Intent intent=new Intent(this,shiftwise_crushing.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
