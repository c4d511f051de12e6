package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.base.gms.BMapView;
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

  /**
   * mapView is accepted but never stored, so there is no field for it here.
   */
  public MapViewBinding(@NonNull BMapView rootView, @NonNull MapView mapView,
      @NonNull ZIconFontTextView locateIcon, @NonNull View overlayView) {
    this.rootView = rootView;
    this.locateIcon = locateIcon;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
