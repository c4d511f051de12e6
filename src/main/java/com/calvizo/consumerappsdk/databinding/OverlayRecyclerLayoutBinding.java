/*
 * Binds a ConstraintLayout root holding a NitroOverlay and a RecyclerView, stored as passed to the
 * constructor; getRoot returns the root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;

public final class OverlayRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NitroOverlay overlay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments go root, overlay, recycler. Each has a distinct type, so a misordered call fails to
   * compile.
   */
  public OverlayRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NitroOverlay overlay, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
