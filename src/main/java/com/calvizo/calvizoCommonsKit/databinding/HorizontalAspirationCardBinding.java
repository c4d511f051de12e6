package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalAspirationCard;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

/**
 * Binds a horizontal aspiration card: an image with an overlay, pricing, a rating, variant info
 * and a nested action button binding.
 */
public final class HorizontalAspirationCardBinding implements ViewBinding {
  @NonNull
  public final HorizontalAspirationCard rootView;

  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final CalvizoTextViewStub discount;

  @NonNull
  public final OverlayBadgeView imageOverlay;

  @NonNull
  public final BMediaView imageView;

  @NonNull
  public final CalvizoTextView price;

  @NonNull
  public final PricingView pricingSummary;

  @NonNull
  public final RatingBarSnippetType1VH ratingSummary;

  @NonNull
  public final CalvizoTextViewStub titleText;

  @NonNull
  public final VariantInfoViewStub variantInfo;

  /**
   * The parameter order differs from the field order; the two CalvizoTextViewStub arguments,
   * discount and titleText, share a type, so swapping them compiles.
   */
  public HorizontalAspirationCardBinding(@NonNull HorizontalAspirationCard rootView,
      @NonNull CalvizoTextViewStub discount, @NonNull ActionButtonBinding actionButtonLayout,
      @NonNull BMediaView imageView, @NonNull OverlayBadgeView imageOverlay,
      @NonNull PricingView pricingSummary, @NonNull RatingBarSnippetType1VH ratingSummary,
      @NonNull VariantInfoViewStub variantInfo, @NonNull CalvizoTextView price,
      @NonNull CalvizoTextViewStub titleText) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.discount = discount;
    this.imageOverlay = imageOverlay;
    this.imageView = imageView;
    this.price = price;
    this.pricingSummary = pricingSummary;
    this.ratingSummary = ratingSummary;
    this.titleText = titleText;
    this.variantInfo = variantInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
