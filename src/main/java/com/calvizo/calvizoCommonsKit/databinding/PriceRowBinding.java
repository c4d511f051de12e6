package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a price row. The root and container are separate ConstraintLayouts, and
 * rightIconGroup is a constraint Group kept next to rightIcon.
 */
public final class PriceRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ZTextView leftAlignedText;

  @NonNull
  public final ZIconFontTextView leftIcon;

  @NonNull
  public final CalvizoTextView middleAlignedText;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final Group rightIconGroup;

  @NonNull
  public final ZTextView rightTextView;

  /**
   * Argument order differs from field order. rootView and container share a type, as do leftIcon
   * and rightIcon, and leftAlignedText and rightTextView, so swapping any pair compiles silently.
   */
  public PriceRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ZIconFontTextView leftIcon, @NonNull Group rightIconGroup,
      @NonNull ZIconFontTextView rightIcon, @NonNull View divider,
      @NonNull ZTextView leftAlignedText, @NonNull CalvizoTextView middleAlignedText,
      @NonNull ZTextView rightTextView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.leftAlignedText = leftAlignedText;
    this.leftIcon = leftIcon;
    this.middleAlignedText = middleAlignedText;
    this.rightIcon = rightIcon;
    this.rightIconGroup = rightIconGroup;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
