package com.syravan.anthropic.tgsugar_factory_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import jalranix.SugarFactoryLib;

public class QRCode_Main_Screen extends AppCompatActivity{
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;

    Button divqrcode,checkpostqrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode__main__screen);


       divqrcode = (Button) findViewById(R.id.buttonScanBarcode);

        // The scanner opens in a new, cleared task, so going back from it does not return to this
        // screen.
        divqrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent( QRCode_Main_Screen.this, scannerbarcodeactivity.class);
                // Flags used to launch this acivity
                // Clear all Activity stored and create new acitivity
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back clears the task and opens Wel_Come, so earlier screens are not kept on the stack.
        Intent i = new Intent( this, Wel_Come.class);
        // Flags used to launch this activity
        // Clear all Activity stored and create new activity
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(i);
    }


}
