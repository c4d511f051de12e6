package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds a flexbox that wraps its children onto new lines, plus a separate tag container.
 */
public final class FlexboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FlexboxLayout flexbox;
  @NonNull
  public final ConstraintLayout tagContainer;

  /**
   * Stores the views unchecked; rootView and tagContainer share a type, so argument order matters.
   */
  public FlexboxBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexbox,
      @NonNull ConstraintLayout tagContainer
  ) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
