/*
 * Reads barcodes with the camera and, once one has the expected shape, stores its permit id in
 * sfreg.glbObj.permit_id_curr and moves to Divisional. Every onResume builds a fresh
 * BarcodeDetector and CameraSource and registers a surface callback. The camera starts when the
 * surface exists and camera permission is granted; otherwise permission is requested and the
 * answer handled in onRequestPermissionsResult. onPause releases the source, so this rebuild must
 * happen on each resume, and detections arrive off the UI thread before setBarCode parses them on
 * it.
 */
package com.syravan.anthropic.tgsugar_factory_app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import jalranix.SugarFactoryLib;

public class scannerbarcodeactivity extends AppCompatActivity
{
    public static SugarFactoryLib sfreg = SplashScreen.sfreg;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    SurfaceView surfaceView;
    private CameraSource cameraSource;
    private BarcodeDetector barcodeDetector;
    TextView textViewBarCodeValue;
    /**
     * Raw display value of the last barcode read.
     */
    String intentData="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scannerbarcodeactivity);
        initComponents();
    }
    private  void initComponents()
    {
        textViewBarCodeValue=findViewById(R.id.txtBarcodeValue);
        surfaceView=findViewById(R.id.surfaceView);
    }
    private void initialiseDetectorsAndSources()
    {
        Toast.makeText(getApplicationContext(),"Barcode scanner started",Toast.LENGTH_SHORT).show();

        barcodeDetector=new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build();

        // The camera feeds its frames to barcodeDetector; 1920x1080 is only a requested preview
        // size, and autofocus is on.
        cameraSource=new CameraSource.Builder(this,barcodeDetector).setRequestedPreviewSize(1920,1080).setAutoFocusEnabled(true).build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback()
        {
            @Override
            public void surfaceCreated(SurfaceHolder holder)
            {
                // The camera can start only after the SurfaceView's surface exists, so opening
                // waits for this callback.
                openCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
            {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder)
            {
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor
                <Barcode>()
        {
            @Override
            public void release()
            {
                Toast.makeText(getApplicationContext(), "To prevent memory leaks barcode scanner has been stopped", Toast.LENGTH_SHORT).show();
            }

            // Runs on the detector's thread for each processed frame, which is why setBarCode
            // posts its work to the view; frames with no barcode are ignored.
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections)
            {
                final SparseArray<Barcode> barcodes=detections.getDetectedItems();
                if (barcodes.size()>0)
                {
                    setBarCode(barcodes);
                }
            }
        });
    }

    private void openCamera()
    {
        try
        {
            // Without permission the source is not started here, and the answer to the request
            // arrives in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            {
                cameraSource.start(surfaceView.getHolder());
            } else
            {
                ActivityCompat.requestPermissions(this, new
                        String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void setBarCode(final SparseArray<Barcode> barcodes)
    {
                textViewBarCodeValue.post(new Runnable()    //THIS RUNNABLE CLASS IS USED TO UPDATE UI OF THE BARCODE.
                {
                    @Override
                    public void run()
                    {
                        // Only the first detected barcode is used, even if several are in view.
                        intentData = barcodes.valueAt(0).displayValue;
                        textViewBarCodeValue.setText("value=" + intentData);

                       String[] fields=intentData.split("-");
                       System.out.println("split==>" + fields);

                        // Accepts only values that split into exactly four dash-separated fields
                        // with an = in the first: PID=123-a-b-c gives fields PID=123, a, b and c,
                        // and permit id 123. Anything else leaves the camera running for another
                        // read.
                        if(fields.length==4 && fields[0].split("=").length>1)
                        {
                            // Stopped before leaving so no further frames are processed while
                            // Divisional opens.
                            cameraSource.stop();
                            String[] keyValue=fields[0].split("=");
                            sfreg.glbObj.permit_id_curr=keyValue[1];

                            Intent intent = new Intent(scannerbarcodeactivity.this, Divisional.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                            System.out.println("Permit ID:" + keyValue[1]);

                        }


                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground; onResume builds a new
        // source, so a released one is never restarted.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from a dismissed request, closes the scanner.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0)
        {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                finish();
            } else
            {
                // opened once onResume, which follows the dialog, has replaced the source released in onPause
                surfaceView.post(this::openCamera);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back goes to QRCode_Main_Screen as the root of a new task.
        Intent intent = new Intent(this, QRCode_Main_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
