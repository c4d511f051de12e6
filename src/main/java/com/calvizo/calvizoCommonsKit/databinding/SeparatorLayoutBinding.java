package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZSeparator;

/**
 * Holds the views of a separator layout rooted in a LinearLayout, with two ZSeparator instances
 * and three plain divider views.
 */
public final class SeparatorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZSeparator bottomSeparator;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ZSeparator upperBottomSeparator;

  /**
   * Arguments are stored as given; nothing checks that the views belong to the same hierarchy.
   */
  public SeparatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ZSeparator bottomSeparator, @NonNull View bottomDivider,
      @NonNull View topDivider, @NonNull LinearLayout bottomContainer,
      @NonNull View dividerView, @NonNull ZSeparator upperBottomSeparator) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.bottomContainer = bottomContainer;
    this.dividerView = dividerView;
    this.upperBottomSeparator = upperBottomSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
