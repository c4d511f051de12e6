package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * Binding for a media button layout with many same-typed members: four ZTextViewStubs, three
 * ZIconFontTextViewStubs, three BMediaViews, four guidelines and seven plain divider/separator
 * Views.
 */
public final class MediaButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZTextViewStub badgeStub;

  @NonNull
  public final ZTextViewStub priceStub;

  @NonNull
  public final ZTextViewStub subtitleStub;

  @NonNull
  public final ZTextViewStub titleStub;

  @NonNull
  public final ZIconFontTextViewStub secondIconStub;

  @NonNull
  public final ZIconFontTextViewStub trailingIconStub;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ZIconFontTextViewStub leadingIconStub;

  @NonNull
  public final BMediaView mediaView;
  @NonNull
  public final BMediaView overlayMediaView;

  @NonNull
  public final BMediaView secondaryMediaView;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Constructor has 23 parameters in an order unrelated to field declaration. Same-typed
   * neighbours like separatorOne through separatorFour, dividerTop/dividerBottom, and the four
   * guidelines compile under any swap, so positions must be checked by hand when editing callers.
   */
  public MediaButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull BMediaView mediaView, @NonNull ZButton button,
      @NonNull BMediaView secondaryMediaView,
                            @NonNull View separatorOne, @NonNull View separatorTwo,
                            @NonNull View separatorThree, @NonNull View separatorFour,
                            @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull ZIconFontTextViewStub leadingIconStub,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ZIconFontTextViewStub secondIconStub,
      @NonNull ZIconFontTextViewStub trailingIconStub,
      @NonNull ZTextViewStub badgeStub, @NonNull ZTextViewStub priceStub,
      @NonNull ZTextViewStub subtitleStub, @NonNull ZTextViewStub titleStub,
      @NonNull BMediaView overlayMediaView) {
    this.rootView = rootView;
    this.button = button;
    this.badgeStub = badgeStub;
    this.priceStub = priceStub;
    this.subtitleStub = subtitleStub;
    this.titleStub = titleStub;
    this.secondIconStub = secondIconStub;
    this.trailingIconStub = trailingIconStub;
    this.overlayMediaView = overlayMediaView;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.leadingIconStub = leadingIconStub;
    this.mediaView = mediaView;
    this.secondaryMediaView = secondaryMediaView;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
