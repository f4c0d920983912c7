// A stand-in for Google's Mobile Vision library (play-services-vision), which can't be had here:
// only the members the app's barcode scanner uses.
package com.google.android.gms.vision.barcode;

public class Barcode
{
    public static final int ALL_FORMATS = 0;
    public String rawValue;
    public String displayValue;
}
