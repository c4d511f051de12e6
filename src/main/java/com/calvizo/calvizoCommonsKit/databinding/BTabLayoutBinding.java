package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BTabLayout;

/**
 * Wraps a constraint layout hosting the custom tab layout.
 */
public final class BTabLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final BTabLayout tabLayout;

  public BTabLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BTabLayout tabLayout
  ) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  /**
   * Always returns the constraint layout, not the tab layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
