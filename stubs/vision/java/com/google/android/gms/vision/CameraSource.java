// A stand-in for Google's Mobile Vision library (play-services-vision), which can't be had here:
// only the members the app's barcode scanner uses. It opens no camera; barcodes reach the detector
// through BarcodeDetector.feed.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource
{
    private CameraSource()
    {
    }

    /**
     * Never throws here, unlike Mobile Vision, where start throws IOException if the camera cannot
     * be opened.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException
    {
        return this;
    }

    public void stop()
    {
    }

    public void release()
    {
    }

    public static class Builder
    {
        public Builder(Context context, Detector<?> detector)
        {
        }

        public Builder setRequestedPreviewSize(int width, int height)
        {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled)
        {
            return this;
        }

        public CameraSource build()
        {
            return new CameraSource();
        }
    }
}
