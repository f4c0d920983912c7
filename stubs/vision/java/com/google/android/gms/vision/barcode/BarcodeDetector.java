// A stand-in for Google's Mobile Vision library (play-services-vision), which can't be had here:
// only the members the app's barcode scanner uses, and feed, which stands for the camera.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode>
{
    private BarcodeDetector()
    {
    }

    /** A barcode seen with this text: the processor receives it at once, on the calling thread. */
    public void feed(String rawValue)
    {
        Barcode b = new Barcode();
        b.rawValue = rawValue;
        b.displayValue = rawValue;
        SparseArray<Barcode> items = new SparseArray<Barcode>();
        items.put(0, b);
        deliver(items);
    }

    public static class Builder
    {
        public Builder(Context context)
        {
        }

        /**
         * Ignored here; Mobile Vision limits detection to the given formats.
         */
        public Builder setBarcodeFormats(int formats)
        {
            return this;
        }

        public BarcodeDetector build()
        {
            return new BarcodeDetector();
        }
    }
}
