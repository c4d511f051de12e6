/*
 * Turns pinch spans into map zoom steps. onScaleBegin and onScaleEnd reset lastSpan to -1, so each
 * pinch starts from a fresh baseline. The first onScale only records the span. Later calls at
 * least 50 ms apart zoom by the base-1.55 logarithm of the span ratio, then move the baseline.
 */
package com.zomato.android.locationkit.ui;

import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener
{
    public final CustomMapView mapView;

    public ZoomScaleListener(CustomMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector)
    {
        if (mapView.lastSpan == -1f)
            mapView.lastSpan = detector.getCurrentSpan();
        else if (detector.getEventTime() - mapView.lastZoomTime >= 50L) //check for events on 50ms intervals
            {
                mapView.lastZoomTime = detector.getEventTime();
                GoogleMap googleMap = mapView.googleMap;
                float currentSpan = detector.getCurrentSpan();
                float lastSpan = mapView.lastSpan;
                // Example: a span going from 200 to 310 (ratio 1.55) gives zoomBy 1.0, 310 to 200
                // gives -1.0, and equal spans give 0.
                googleMap.animateCamera(CameraUpdateFactory.zoomBy((float)((Math.log(currentSpan / lastSpan) / Math.log(1.55)))), 50, null);
                mapView.lastSpan = detector.getCurrentSpan();
            }
        // The zoom is worked out from lastSpan, not from the detector's scale factor, so this
        // return value doesn't change it.
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector)
    {
        mapView.lastSpan = -1f;
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector)
    {
        mapView.lastSpan = -1f; //reset values
    }
}
