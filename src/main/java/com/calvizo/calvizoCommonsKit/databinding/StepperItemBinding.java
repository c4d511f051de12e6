package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of a stepper product item. Nine ZTextView fields exist, so constructor argument
 * order is the only thing keeping price, MRP, discount and the other texts apart.
 */
public final class StepperItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView badgeText;

  @NonNull
  public final CustomStripViewStub customStripStub;

  @NonNull
  public final ZTextView discountText;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final ZTextView mrpText;

  @NonNull
  public final NotifyMeViewStub notifyMeStub;

  @NonNull
  public final ZTextView nameText;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZTextView quantityText;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView unitText;

  /**
   * Arguments are taken in a different order than the fields are declared. Keep call sites matched
   * to this parameter list, not to the field list, or text views get cross-assigned without a
   * compile error.
   */
  public StepperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStripViewStub customStripStub, @NonNull ZRoundedImageView imageView,
      @NonNull View divider, @NonNull ZTextView badgeText,
      @NonNull NotifyMeViewStub notifyMeStub, @NonNull ZTextView discountText,
      @NonNull ZTextView mrpText, @NonNull ZTextView nameText, @NonNull Stepper stepper,
      @NonNull ZTextView priceText, @NonNull ZTextView quantityText,
      @NonNull ZTextView titleText, @NonNull ZTextView unitText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.customStripStub = customStripStub;
    this.discountText = discountText;
    this.divider = divider;
    this.imageView = imageView;
    this.mrpText = mrpText;
    this.notifyMeStub = notifyMeStub;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.stepper = stepper;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
