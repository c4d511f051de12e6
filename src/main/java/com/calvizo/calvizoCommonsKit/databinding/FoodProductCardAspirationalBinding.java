/*
 * Wraps a FoodProductCardAspirationalView as a ViewBinding whose getRoot returns it. Because there
 * is no inflate or bind method, the card must be built elsewhere and handed to the constructor
 * together with its child views.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperNeoPop;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalSnippet.FoodProductCardAspirationalView;

public final class FoodProductCardAspirationalBinding implements ViewBinding {
  @NonNull
  public final FoodProductCardAspirationalView rootView;

  /**
   * Only rootView is kept in a field, so after construction the card itself is the one view
   * reachable through this binding.
   */
  public FoodProductCardAspirationalBinding(@NonNull FoodProductCardAspirationalView rootView,
      @NonNull BMediaView bestSellerBadge, @NonNull FrameLayout boxView,
      @NonNull CalvizoTextView description, @NonNull HorizontalMediaTextView deskPriceSnippet,
      @NonNull CalvizoTextViewStub descriptionStub, @NonNull CalvizoTextViewStub headerStub,
      @NonNull CalvizoTextView priceSnippet, @NonNull BProductRating3D ratingSnippet,
      @NonNull StepperNeoPop stepper, @NonNull BMediaView vegNonVegImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the card passed in, typed as View; callers needing the card's own methods read the
    // rootView field instead.
    return rootView;
  }
}
