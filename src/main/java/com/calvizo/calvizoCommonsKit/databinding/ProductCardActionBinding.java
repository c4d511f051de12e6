package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the product card action row, including four guidelines used only for constraint
 * positioning.
 */
public final class ProductCardActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final Guideline rightEnd;

  @NonNull
  public final Guideline veryLeft;

  @NonNull
  public final Guideline veryRight;

  /**
   * The field keeps its layout name as is, and references to it must use that exact spelling.
   */
  @NonNull
  public final Guideline verylef2;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final ZTextView leftText;

  @NonNull
  public final ZTextView subText;

  @NonNull
  public final ZTextView rightText;

  /**
   * Twelve views are passed in and each is stored in the matching field.
   */
  public ProductCardActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ZButton actionButton, @NonNull Guideline rightEnd,
      @NonNull Guideline veryLeft, @NonNull Guideline veryRight, @NonNull Guideline verylef2,
      @NonNull ZRoundedImageView leftImage, @NonNull View dividerOne,
      @NonNull ZTextView leftText, @NonNull ZTextView subText, @NonNull ZTextView rightText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.actionButton = actionButton;
    this.rightEnd = rightEnd;
    this.veryLeft = veryLeft;
    this.veryRight = veryRight;
    this.verylef2 = verylef2;
    this.leftImage = leftImage;
    this.dividerOne = dividerOne;
    this.leftText = leftText;
    this.subText = subText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
