// A stand-in for Google's Mobile Vision library (play-services-vision), which can't be had here:
// only the members the app's barcode scanner uses. A detector hands what is fed to it to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T>
{
    private Processor<T> processor;

    public void setProcessor(Processor<T> processor)
    {
        this.processor = processor;
    }

    /** Hands items to the processor on the calling thread, as a camera frame's results would be. */
    protected void deliver(SparseArray<T> items)
    {
        // Drops the items when no processor is set; Mobile Vision's Detector throws
        // IllegalStateException instead.
        if (processor != null)
            processor.receiveDetections(new Detections<T>(items));
    }

    public interface Processor<T>
    {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T>
    {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items)
        {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems()
        {
            return items;
        }
    }
}
