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
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the lottie scroller layout with its animations, images, guidelines and the vertical number
 * scroller.
 */
public final class LottieScrollerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLottieAnimationView leftAnimation;

  /**
   * A ConstraintLayout Group controls the visibility of its member views together, so changing one
   * member alone may be overridden by the group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final BVerticalNumberScrollerView scrollerView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ZIconFontTextView topIcon;

  @NonNull
  public final BShapeableImageView bgImage;

  @NonNull
  public final BShapeableImageView leftImage;

  @NonNull
  public final BShapeableImageView rightImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final BLottieAnimationView rightAnimation;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final CalvizoTextViewStub titleStub;

  @NonNull
  public final ZTextView numberText;

  @NonNull
  public final ZTextView subtextView;

  /**
   * Twenty views are passed in, and each is stored in the field of the same name.
   */
  public LottieScrollerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLottieAnimationView leftAnimation, @NonNull Group group,
      @NonNull CalvizoIconViewStub iconStub, @NonNull BVerticalNumberScrollerView scrollerView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout frameContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ZIconFontTextView topIcon,
      @NonNull BShapeableImageView bgImage, @NonNull BShapeableImageView leftImage,
      @NonNull BShapeableImageView rightImage, @NonNull View overlayView,
      @NonNull BLottieAnimationView rightAnimation, @NonNull ConstraintLayout rightContainer,
      @NonNull CalvizoTextViewStub titleStub, @NonNull ZTextView numberText,
      @NonNull ZTextView subtextView) {
    // Every argument is assigned without checks, so a wrong view passed in position goes
    // undetected until it is used.
    this.rootView = rootView;
    this.leftAnimation = leftAnimation;
    this.group = group;
    this.iconStub = iconStub;
    this.scrollerView = scrollerView;
    this.content = content;
    this.frameContainer = frameContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.topIcon = topIcon;
    this.bgImage = bgImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.overlayView = overlayView;
    this.rightAnimation = rightAnimation;
    this.rightContainer = rightContainer;
    this.titleStub = titleStub;
    this.numberText = numberText;
    this.subtextView = subtextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
