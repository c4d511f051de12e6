/*
 * Turns the second tap of a double tap into a single zoom-in step animated over 400 ms. Only that
 * tap's ACTION_DOWN zooms, and every event is consumed; googleMap is set in the same callback that
 * creates this listener's detector.
 */
package com.zomato.android.locationkit.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.maps.CameraUpdateFactory;

public final class DoubleTapZoomListener extends GestureDetector.SimpleOnGestureListener
{
    public final CustomMapView mapView;

    public DoubleTapZoomListener(CustomMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        int idleState = CustomMapView.IDLE_STATE;
        mapView.resetGestures();
        mapView.googleMap.animateCamera(CameraUpdateFactory.zoomIn(), 400, null);
        return true;
    }
}
