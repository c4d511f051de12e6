package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Wraps a Material TabLayout inside a ConstraintLayout root.
 */
public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutId;

  public TabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayoutId) {
    this.rootView = rootView;
    this.tabLayoutId = tabLayoutId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
