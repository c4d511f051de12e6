package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout whose only child is an included toolbar, exposed as a nested binding.
 */
public final class IncludedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding includedLayout;

  public IncludedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding includedLayout) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
  }

  /**
   * Returns the outer layout; the toolbar root comes from includedLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
