package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Wraps a constraint layout that hosts a single material tab layout.
 */
public final class TabLayoutBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TabLayout tabLayout;

  public TabLayoutBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout
  ) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  /**
   * Always returns the constraint layout, never the tab layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
