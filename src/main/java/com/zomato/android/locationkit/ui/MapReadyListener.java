/*
 * Hands the map to the caller only after CustomMapFragment's view has its custom gestures in
 * place. onMapReady reads the fragment's current mapView, gives it a scale detector and a
 * double-tap detector bound to that view, and stores the GoogleMap on it. It then initializes
 * MapsInitializer with the fragment's activity and last calls the caller's MapReadyCallback.
 */
package com.zomato.android.locationkit.ui;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import com.calvizo.calvizoCommonsKit.base.gms.MapReadyCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyListener implements OnMapReadyCallback
{
    public final CustomMapFragment fragment;
    public final MapReadyCallback readyCallback;

    public MapReadyListener(CustomMapFragment fragment, MapReadyCallback readyCallback)
    {
        this.fragment = fragment;
        this.readyCallback = readyCallback;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap)
    {
        CustomMapView mapView = fragment.mapView;
        mapView.scaleDetector = new ScaleGestureDetector(mapView.getContext(), new ZoomScaleListener(mapView));
        mapView.gestureDetector = new GestureDetector(mapView.getContext(), new DoubleTapZoomListener(mapView));
        mapView.googleMap = googleMap;
        MapsInitializer.initialize(fragment.getActivity());
        readyCallback.onMapReady(googleMap);
    }
}
