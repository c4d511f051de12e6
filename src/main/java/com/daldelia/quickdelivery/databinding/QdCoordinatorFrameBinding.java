/*
 * Holds a CoordinatorLayout root and two FrameLayouts as public final references, set once in the
 * constructor. Each frame is reached through its own field.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class QdCoordinatorFrameBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  public QdCoordinatorFrameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
  }

  /**
   * Returns the coordinator itself, never one of the frames.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
