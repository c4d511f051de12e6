package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

/**
 * Binds a carousel product card: an image pager with an indicator, pricing, a rating, variant
 * stubs and a nested action button binding.
 */
public final class ProductCardCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; reach its views through its own fields or its root.
   */
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final ThreeDotIndicator bottomIndicator;

  @NonNull
  public final FrameLayout carouselContainer;

  @NonNull
  public final CalvizoTextViewStub discountText;

  @NonNull
  public final OverlayBadgeView imageOverlay;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final PricingView pricingSummary;

  @NonNull
  public final CalvizoTextView pricingText;

  @NonNull
  public final RatingBarSnippetType1VH ratingSummary;

  @NonNull
  public final ProgressInfoViewStub taskProgressBar;

  @NonNull
  public final CalvizoTextViewStub titleText;

  @NonNull
  public final ZTextViewStub variantSelector;

  @NonNull
  public final VariantInfoViewStub variantDescription;

  /**
   * The parameter order differs from the field order, so positional callers must match this
   * signature exactly; assignments below are by name, not by position.
   */
  public ProductCardCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoTextViewStub discountText, @NonNull ActionButtonBinding actionButtonLayout,
      @NonNull ThreeDotIndicator bottomIndicator, @NonNull FrameLayout carouselContainer,
      @NonNull OverlayBadgeView imageOverlay, @NonNull PricingView pricingSummary,
      @NonNull ZTextViewStub variantSelector, @NonNull RatingBarSnippetType1VH ratingSummary,
      @NonNull CalvizoTextView pricingText, @NonNull CalvizoTextViewStub titleText,
      @NonNull ViewPager2 imagePager, @NonNull ProgressInfoViewStub taskProgressBar,
      @NonNull VariantInfoViewStub variantDescription) {
    // Every parameter is stored in a final field, so the binding keeps these view references for
    // as long as it lives.
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.bottomIndicator = bottomIndicator;
    this.carouselContainer = carouselContainer;
    this.discountText = discountText;
    this.imageOverlay = imageOverlay;
    this.imagePager = imagePager;
    this.pricingSummary = pricingSummary;
    this.pricingText = pricingText;
    this.ratingSummary = ratingSummary;
    this.taskProgressBar = taskProgressBar;
    this.titleText = titleText;
    this.variantSelector = variantSelector;
    this.variantDescription = variantDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
