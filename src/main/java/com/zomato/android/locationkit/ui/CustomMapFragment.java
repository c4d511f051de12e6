package com.zomato.android.locationkit.ui;

import com.zomato.android.locationkit.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvizo.calvizoCommonsKit.base.gms.MapReadyCallback;
import com.zomato.ui.atomiclib.utils.AccessibilityUtils;

/**
 * Hosts a CustomMapView and forwards the fragment lifecycle to it, as a plain MapView requires.
 */
public class CustomMapFragment extends Fragment {
    public CustomMapView mapView;

    public Bundle savedInstanceState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so onCreateView can hand the map the bundle given to onCreate.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.order_fragment_map, container, false);
        mapView = rootView.findViewById(R.id.mapview);
        // The map's onCreate must run before any other lifecycle call is forwarded to it.
        mapView.onCreate(this.savedInstanceState);
        return rootView;
    }

    /**
     * Asks the map view for its map; once ready, MapReadyListener wires the zoom gestures into the
     * view before the callback gets the map. Call it after onCreateView, as mapView is set there.
     */
    public final void getMapAsync(MapReadyCallback readyCallback) {
        mapView.getMapAsync(new MapReadyListener(this, readyCallback));
    }

    @Override
    public final void onDestroy() {
        // mapView is null when no view was ever created.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // Cleared only after the map is destroyed, so later null checks skip it.
        mapView = null;
    }

    @Override
    public final void onDestroyView() {
        if (mapView != null && mapView.getChildCount() > 0) {
            mapView.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // No null check here, so this assumes onCreateView has run.
        mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
        // 934890 is AccessibilityUtils' mode that reads the view as a whole and hides its children;
        // View.setImportantForAccessibility does not know it.
        AccessibilityUtils.INSTANCE.setViewImportantForAccessibilityMode(934890, mapView);
    }

    @Override
    public final void onStop() {
        super.onStop();
        mapView.onStop();
    }

}
