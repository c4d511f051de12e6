/*
 * Pairs a CoordinatorLayout root with one FrameLayout held by reference. getRoot returns the
 * CoordinatorLayout, so the frame is reached only through its field.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class QdCoordinatorContainerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Assigns both references with no checks.
   */
  public QdCoordinatorContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
