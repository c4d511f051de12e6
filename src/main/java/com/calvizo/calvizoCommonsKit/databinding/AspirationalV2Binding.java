package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.FoodAspirationalPriceView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperNeoPop;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZRoundedImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1VH;
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet.FoodProductCardAspirationalV2View;

/**
 * Binds the second aspirational food card; fields are kept only for some of the constructor
 * arguments.
 */
public final class AspirationalV2Binding implements ViewBinding {
  @NonNull
  public final FoodProductCardAspirationalV2View rootView;

  @NonNull
  public final BMediaView bestSellerBadge;

  @NonNull
  public final BMediaView bestSellerBadgeLeft;

  @NonNull
  public final CalvizoTextViewStub descriptionStub;

  @NonNull
  public final CalvizoTextViewStub headerStub;

  @NonNull
  public final ZRoundedImageViewStub mallLogoStub;

  @NonNull
  public final BTextTimerSnippetType1VH timerBadgeView;

  @NonNull
  public final FoodAspirationalPriceView variantDeliveryTime;

  @NonNull
  public final BMediaView vegNonVegImage;

  /**
   * deskPriceSnippet, description, ratingSnippet and stepper are required but not stored, so they
   * are reachable only through the root view.
   */
  public AspirationalV2Binding(@NonNull FoodProductCardAspirationalV2View rootView,
      @NonNull FoodAspirationalPriceView variantDeliveryTime,
      @NonNull BMediaView bestSellerBadge, @NonNull BMediaView bestSellerBadgeLeft,
      @NonNull CalvizoTextViewStub descriptionStub, @NonNull CalvizoTextViewStub headerStub,
      @NonNull HorizontalMediaTextView deskPriceSnippet,
      @NonNull ZRoundedImageViewStub mallLogoStub, @NonNull CalvizoTextView description,
      @NonNull BProductRating3D ratingSnippet, @NonNull StepperNeoPop stepper,
      @NonNull BTextTimerSnippetType1VH timerBadgeView, @NonNull BMediaView vegNonVegImage) {
    this.rootView = rootView;
    this.bestSellerBadge = bestSellerBadge;
    this.bestSellerBadgeLeft = bestSellerBadgeLeft;
    this.descriptionStub = descriptionStub;
    this.headerStub = headerStub;
    this.mallLogoStub = mallLogoStub;
    this.timerBadgeView = timerBadgeView;
    this.variantDeliveryTime = variantDeliveryTime;
    this.vegNonVegImage = vegNonVegImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
