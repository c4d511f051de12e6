/*
 * Holds the root ConstraintLayout of a stepper strip and 21 views inside it, among them two
 * ActionButtonBinding instances for button strips, a plain Stepper next to a Stepper3DViewStub,
 * and a set of view-stub types for texts, images and buttons. The class offers only its
 * constructor and getRoot, so whoever builds it must first find every view and pass them in the
 * declared order.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.Stepper3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonWithLoaderViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView;

public final class StepperStripBinding implements ViewBinding {
  /**
   * Returned by getRoot as a plain View; callers that need ConstraintLayout methods can read this
   * public field instead.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final HorizontalMediaTextViewStub horizontalMediaText;
  @NonNull
  public final CustomStripViewStub customStrip;
  @NonNull
  public final ZButtonWithLoaderViewStub buttonWithLoader;
  /**
   * firstButtonStrip and secondButtonStrip have the same binding type and are told apart only by
   * their position in the constructor, so swapping those two arguments swaps which subtree each
   * field names.
   */
  @NonNull
  public final ActionButtonBinding firstButtonStrip;
  @NonNull
  public final ActionButtonBinding secondButtonStrip;
  @NonNull
  public final ZTextViewStub titleTextStub;
  /**
   * A ConstraintLayout helper that refers to other views by id rather than containing them as
   * children.
   */
  @NonNull
  public final Layer layer;
  @NonNull
  public final ZTextViewStub subtitleTextStub;
  @NonNull
  public final NotifyMeViewStub notifyMeStub;
  /**
   * Like titleTextStub, subtitleTextStub and discountTextStub, this is a ZTextViewStub; with four
   * arguments of one type, only their order keeps each field on its own view.
   */
  @NonNull
  public final ZTextViewStub priceTextStub;
  @NonNull
  public final BShapeableImageViewStub imageStub;
  @NonNull
  public final BShapeableImageView shapeableImage;
  @NonNull
  public final ZTextViewStub discountTextStub;
  /**
   * A Stepper, a separate view from the Stepper3DViewStub held in stepper3DStub.
   */
  @NonNull
  public final Stepper stepperView;
  @NonNull
  public final Stepper3DViewStub stepper3DStub;
  @NonNull
  public final Space space;
  @NonNull
  public final BShapeableImageViewStub badgeImageStub;
  @NonNull
  public final CalvizoIconView iconView;
  @NonNull
  public final CalvizoTextViewStub leftTextStub;
  @NonNull
  public final CalvizoTextViewStub rightTextStub;
  @NonNull
  public final ZTruncatedTextView truncatedText;

  public StepperStripBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull HorizontalMediaTextViewStub horizontalMediaText,
      @NonNull CustomStripViewStub customStrip,
      @NonNull ZButtonWithLoaderViewStub buttonWithLoader,
      @NonNull ActionButtonBinding firstButtonStrip,
      @NonNull ActionButtonBinding secondButtonStrip,
      @NonNull ZTextViewStub titleTextStub,
      @NonNull Layer layer,
      @NonNull ZTextViewStub subtitleTextStub,
      @NonNull NotifyMeViewStub notifyMeStub,
      @NonNull ZTextViewStub priceTextStub,
      @NonNull BShapeableImageViewStub imageStub,
      @NonNull BShapeableImageView shapeableImage,
      @NonNull ZTextViewStub discountTextStub,
      @NonNull Stepper stepperView,
      @NonNull Stepper3DViewStub stepper3DStub,
      @NonNull Space space,
      @NonNull BShapeableImageViewStub badgeImageStub,
      @NonNull CalvizoIconView iconView,
      @NonNull CalvizoTextViewStub leftTextStub,
      @NonNull CalvizoTextViewStub rightTextStub,
      @NonNull ZTruncatedTextView truncatedText
  ) {
    this.rootView = rootView;
    this.horizontalMediaText = horizontalMediaText;
    this.customStrip = customStrip;
    this.buttonWithLoader = buttonWithLoader;
    this.firstButtonStrip = firstButtonStrip;
    this.secondButtonStrip = secondButtonStrip;
    this.titleTextStub = titleTextStub;
    this.layer = layer;
    this.subtitleTextStub = subtitleTextStub;
    this.notifyMeStub = notifyMeStub;
    this.priceTextStub = priceTextStub;
    this.imageStub = imageStub;
    this.shapeableImage = shapeableImage;
    this.discountTextStub = discountTextStub;
    this.stepperView = stepperView;
    this.stepper3DStub = stepper3DStub;
    this.space = space;
    this.badgeImageStub = badgeImageStub;
    this.iconView = iconView;
    this.leftTextStub = leftTextStub;
    this.rightTextStub = rightTextStub;
    this.truncatedText = truncatedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root typed as View, as the ViewBinding interface declares.
    return rootView;
  }
}
