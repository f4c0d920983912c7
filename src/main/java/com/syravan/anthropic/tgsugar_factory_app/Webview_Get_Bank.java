/*
 * Shows a single WebView screen. The back button opens View_Generated_Bill_List in a new task with
 * the old task cleared.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import jalranix.SugarFactoryLib;

public class Webview_Get_Bank extends AppCompatActivity {
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview__get__bank);
        webView = (WebView)findViewById(R.id.web1);
        webView.loadUrl("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The two flags make the bill list the root of a fresh task, so back from there does not
        // return here.
        Intent in=new Intent(Webview_Get_Bank.this,View_Generated_Bill_List.class);
        in.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);

    }


}
