package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.R;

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

  /**
   * Binds a view inflated from the tab snippet layout; the root must be a constraint layout that
   * holds a tab layout with the id tab_layout.
   */
  @NonNull
  public static TabLayoutBinding2 bind(@NonNull View rootView) {
    int id = R.id.tab_layout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TabLayoutBinding2((ConstraintLayout) rootView, tabLayout);
  }
}
