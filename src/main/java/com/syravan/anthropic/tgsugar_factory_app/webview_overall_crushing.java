/*
 * Inflates the overall crushing layout and keeps its WebView in a field; no settings are applied
 * and no page is loaded here.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import jalranix.SugarFactoryLib;

public class webview_overall_crushing extends AppCompatActivity {

    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    private WebView webView;

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_overall_crushing);

        webView=(WebView) findViewById(R.id.web1);
    }
}
