package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root with a container and two divider views.
 */
public final class DividerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View containerDivider;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameter order differs from field order. bottomDivider and containerDivider are both View, so
   * swapping them compiles and binds the wrong divider.
   */
  public DividerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayout bottomContainer,
      @NonNull View containerDivider) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.containerDivider = containerDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
