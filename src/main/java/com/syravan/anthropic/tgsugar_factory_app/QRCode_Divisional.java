/*
 * Shows the divisional QR-code layout and does nothing else; sfreg is copied from
 * SplashScreen.sfreg when the class initializes.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jalranix.SugarFactoryLib;

public class QRCode_Divisional extends AppCompatActivity{
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode__divisional);
    }
}
