package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds two nested ConstraintLayouts: the root and an inner extra layout.
 */
public final class DualLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout extraLayout;

  public DualLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout extraLayout) {
    this.rootView = rootView;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
