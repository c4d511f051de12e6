/*
 * Map fragment whose view is wrapped in a TouchInterceptFrameLayout, so touches on the map can be
 * observed, while getView still hands back the inner map view.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class ZMapSupportFragment extends MapFragment {
    public TouchInterceptFrameLayout touchLayout;
    public View mapView;
    public static final int DEFAULT_VALUE;
    public TouchInterceptFrameLayout.TouchListener callback;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns the map view, not the wrapper placed in the layout; it is null until onCreateView
     * runs.
     */
    @Override
    public final View getView() {
        return this.mapView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.mapView = view;
        TouchInterceptFrameLayout layout = new TouchInterceptFrameLayout(this.getActivity());
        this.touchLayout = layout;
        layout.addView(view);
        return this.touchLayout;
    }
}
