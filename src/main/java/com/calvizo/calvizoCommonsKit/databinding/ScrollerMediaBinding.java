package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BVerticalNumberScrollerView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The widest binding here: it holds stubs, guidelines, groups and nested layouts, and all are
 * plain references fixed at construction.
 */
public final class ScrollerMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLottieAnimationView animationOverlay;

  @NonNull
  public final BLottieAnimationView animationView;

  /**
   * The stub fields hold stub wrappers, not inflated content; code reaching the real view goes
   * through the stub.
   */
  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final CalvizoTextViewStub textStub;

  @NonNull
  public final BShapeableImageView imageOne;

  @NonNull
  public final BShapeableImageView imageThree;

  @NonNull
  public final BShapeableImageView imageTwo;

  @NonNull
  public final BMediaViewStub mediaStub;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ZTextView primaryText;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZTextView secondaryText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Guidelines only place constraints and are never drawn; they are kept so positions can be
   * changed in code.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final BVerticalNumberScrollerView scrollerView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Twenty-three arguments with many repeated types (three images, three ConstraintLayouts, three
   * Guidelines, two Lottie views); the order differs from the fields, so review each call by name,
   * not by type.
   */
  public ScrollerMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLottieAnimationView animationOverlay, @NonNull Group group,
      @NonNull CalvizoIconViewStub iconStub, @NonNull BVerticalNumberScrollerView scrollerView,
      @NonNull ConstraintLayout leftLayout, @NonNull BMediaViewStub mediaStub,
      @NonNull View overlayView, @NonNull FrameLayout frameContainer,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull ZIconFontTextView iconText,
      @NonNull BShapeableImageView imageOne, @NonNull BShapeableImageView imageThree,
      @NonNull BShapeableImageView imageTwo, @NonNull View dividerView,
      @NonNull BLottieAnimationView animationView, @NonNull ConstraintLayout rightLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull CalvizoTextViewStub textStub,
      @NonNull ZTextView primaryText, @NonNull ZTextView secondaryText) {
    // Assignment order has no effect; every field is final and the constructor has no other work.
    this.rootView = rootView;
    this.animationOverlay = animationOverlay;
    this.animationView = animationView;
    this.iconStub = iconStub;
    this.textStub = textStub;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.mediaStub = mediaStub;
    this.group = group;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.overlayView = overlayView;
    this.primaryText = primaryText;
    this.iconText = iconText;
    this.secondaryText = secondaryText;
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.scrollerView = scrollerView;
    this.bottomGuideline = bottomGuideline;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
