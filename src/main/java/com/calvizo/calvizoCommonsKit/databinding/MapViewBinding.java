package com.calvizo.calvizoCommonsKit.databinding;

import android.view.ViewStub;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.base.gms.BMapView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Root is the map wrapper view itself.
 */
public final class MapViewBinding implements ViewBinding {
  @NonNull
  public final BMapView rootView;

  @NonNull
  public final ZIconFontTextView locateIcon;

  @NonNull
  public final View overlayView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ZButton resetButton;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * mapView is accepted but never stored, so there is no field for it here.
   */
  public MapViewBinding(@NonNull BMapView rootView, @NonNull MapView mapView,
      @NonNull ZIconFontTextView locateIcon, @NonNull View overlayView,
      @NonNull ZButton resetButton, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.locateIcon = locateIcon;
    this.overlayView = overlayView;
    this.mapView = mapView;
    this.resetButton = resetButton;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the BMapView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.map_view, parent);
    return bind(parent);
  }

  /**
   * Makes a new BMapView, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = new BMapView(inflater.getContext());
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.locate_icon;
      ZIconFontTextView locateIcon = ViewBindings.findChildViewById(rootView, id);
      if (locateIcon == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.reset_button;
      ZButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      return new MapViewBinding((BMapView) rootView, mapView, locateIcon, overlayView, resetButton, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
