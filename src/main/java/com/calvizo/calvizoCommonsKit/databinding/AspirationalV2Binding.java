/*
 * Wraps an already inflated food aspirational V2 card. bind searches the card's descendants for a
 * fixed list of view ids and stops at the first id with no match, throwing with that id's resource
 * name; when all ids are found, it hands the views to the constructor, which keeps them in public
 * final fields that callers update directly. There is no inflate method here, so the card must be
 * created elsewhere and passed to bind, and that root must be a FoodProductCardAspirationalV2View.
 * getRoot returns that same root, so the binding's fields are views inside the tree the caller
 * already holds.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTagViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.ZTextView;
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

public final class AspirationalV2Binding implements ViewBinding {
  @NonNull
  public final FoodProductCardAspirationalV2View rootView;

  /**
   * One of six BMediaView fields, with bestSellerBadgeLeft, vegNonVegImage, bgMedia, centerMedia
   * and topMedia; only their ids and constructor positions tell them apart.
   */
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

  /**
   * Same class as aspirationalPriceView, so the two are told apart only by position in the
   * constructor call; swapping the variant_delivery_time and aspirational_price_view arguments
   * still compiles but puts each view in the other's field.
   */
  @NonNull
  public final FoodAspirationalPriceView variantDeliveryTime;

  @NonNull
  public final BMediaView vegNonVegImage;

  @NonNull
  public final FoodAspirationalPriceView aspirationalPriceView;

  @NonNull
  public final BMediaView bgMedia;

  @NonNull
  public final BMediaView centerMedia;

  @NonNull
  public final ZTagViewStub headerTag;

  @NonNull
  public final CalvizoTextViewStub highlightText;

  @NonNull
  public final HorizontalMediaTextView highlightsView;

  @NonNull
  public final ZRoundedImageViewStub outOfServiceTag;

  @NonNull
  public final CalvizoTextView productName;

  @NonNull
  public final BProductRating3D ratingStarView;

  @NonNull
  public final StepperNeoPop stepper;

  /**
   * Shares its class with timerBadgeView; this one comes from the timer id and that one from
   * timer_badge_view, so keep their constructor positions distinct.
   */
  @NonNull
  public final BTextTimerSnippetType1VH timer;

  @NonNull
  public final BMediaView topMedia;

  /**
   * Parameters follow the lookup order in bind, not the field order, so each argument must be
   * matched to its field by name. Six are BMediaView, three are CalvizoTextViewStub and several
   * other classes appear twice, so a mix-up among same-typed arguments compiles without warning.
   */
  public AspirationalV2Binding(@NonNull FoodProductCardAspirationalV2View rootView,
      @NonNull FoodAspirationalPriceView variantDeliveryTime,
      @NonNull BMediaView bestSellerBadge, @NonNull BMediaView bestSellerBadgeLeft,
      @NonNull CalvizoTextViewStub descriptionStub, @NonNull CalvizoTextViewStub headerStub,
      @NonNull HorizontalMediaTextView deskPriceSnippet,
      @NonNull ZRoundedImageViewStub mallLogoStub, @NonNull CalvizoTextView description,
      @NonNull BProductRating3D ratingSnippet, @NonNull StepperNeoPop stepper,
      @NonNull BTextTimerSnippetType1VH timerBadgeView, @NonNull BMediaView vegNonVegImage,
      @NonNull FoodAspirationalPriceView aspirationalPriceView,
      @NonNull BMediaView bgMedia,
      @NonNull BMediaView centerMedia,
      @NonNull ZTagViewStub headerTag,
      @NonNull CalvizoTextViewStub highlightText,
      @NonNull HorizontalMediaTextView highlightsView,
      @NonNull ZRoundedImageViewStub outOfServiceTag,
      @NonNull CalvizoTextView productName,
      @NonNull BProductRating3D ratingStarView,
      @NonNull BTextTimerSnippetType1VH timer,
      @NonNull BMediaView topMedia) {
    this.rootView = rootView;
    this.bestSellerBadge = bestSellerBadge;
    this.bestSellerBadgeLeft = bestSellerBadgeLeft;
    this.descriptionStub = descriptionStub;
    this.headerStub = headerStub;
    this.mallLogoStub = mallLogoStub;
    this.timerBadgeView = timerBadgeView;
    this.variantDeliveryTime = variantDeliveryTime;
    this.vegNonVegImage = vegNonVegImage;
    this.aspirationalPriceView = aspirationalPriceView;
    this.bgMedia = bgMedia;
    this.centerMedia = centerMedia;
    this.headerTag = headerTag;
    this.highlightText = highlightText;
    this.highlightsView = highlightsView;
    this.outOfServiceTag = outOfServiceTag;
    this.productName = productName;
    this.ratingStarView = ratingStarView;
    this.stepper = stepper;
    this.timer = timer;
    this.topMedia = topMedia;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the view passed to bind, so the fields are live children of it and changes made
    // through them show on that card.
    return rootView;
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static AspirationalV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set just before each lookup, so after a break it
    // still holds the id that failed and the message can name it.
    int id;
    // Each break jumps past the return to the throw below; reaching the end of the block means
    // every lookup found a view.
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both
      // best_seller_badge and top_media missing, best_seller_badge is checked first and is the one
      // named.
      id = R.id.variant_delivery_time;
      // The result is cast to the declared class on assignment, so a view with this id but another
      // class fails with ClassCastException instead of reaching the null check.
      FoodAspirationalPriceView variantDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (variantDeliveryTime == null) {
        break missingId;
      }

      id = R.id.best_seller_badge;
      BMediaView bestSellerBadge = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerBadge == null) {
        break missingId;
      }

      id = R.id.best_seller_badge_left;
      BMediaView bestSellerBadgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerBadgeLeft == null) {
        break missingId;
      }

      id = R.id.description_stub;
      CalvizoTextViewStub descriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.header_stub;
      CalvizoTextViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.desk_price_snippet;
      HorizontalMediaTextView deskPriceSnippet = ViewBindings.findChildViewById(rootView, id);
      if (deskPriceSnippet == null) {
        break missingId;
      }

      id = R.id.mall_logo_stub;
      ZRoundedImageViewStub mallLogoStub = ViewBindings.findChildViewById(rootView, id);
      if (mallLogoStub == null) {
        break missingId;
      }

      id = R.id.description;
      CalvizoTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rating_snippet;
      BProductRating3D ratingSnippet = ViewBindings.findChildViewById(rootView, id);
      if (ratingSnippet == null) {
        break missingId;
      }

      id = R.id.stepper;
      StepperNeoPop stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.timer_badge_view;
      BTextTimerSnippetType1VH timerBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (timerBadgeView == null) {
        break missingId;
      }

      id = R.id.veg_non_veg_image;
      BMediaView vegNonVegImage = ViewBindings.findChildViewById(rootView, id);
      if (vegNonVegImage == null) {
        break missingId;
      }

      id = R.id.aspirational_price_view;
      FoodAspirationalPriceView aspirationalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (aspirationalPriceView == null) {
        break missingId;
      }

      id = R.id.bg_media;
      BMediaView bgMedia = ViewBindings.findChildViewById(rootView, id);
      if (bgMedia == null) {
        break missingId;
      }

      id = R.id.center_media;
      BMediaView centerMedia = ViewBindings.findChildViewById(rootView, id);
      if (centerMedia == null) {
        break missingId;
      }

      id = R.id.header_tag;
      ZTagViewStub headerTag = ViewBindings.findChildViewById(rootView, id);
      if (headerTag == null) {
        break missingId;
      }

      id = R.id.highlight_text;
      CalvizoTextViewStub highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.highlights_view;
      HorizontalMediaTextView highlightsView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsView == null) {
        break missingId;
      }

      id = R.id.out_of_service_tag;
      ZRoundedImageViewStub outOfServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (outOfServiceTag == null) {
        break missingId;
      }

      id = R.id.product_name;
      CalvizoTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      BProductRating3D ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.timer;
      BTextTimerSnippetType1VH timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.top_media;
      BMediaView topMedia = ViewBindings.findChildViewById(rootView, id);
      if (topMedia == null) {
        break missingId;
      }
      // The root is cast only after all lookups pass, and a root that is not a
      // FoodProductCardAspirationalV2View throws ClassCastException here. Arguments are in
      // constructor order, which matches the lookup order above.
      return new AspirationalV2Binding((FoodProductCardAspirationalV2View) rootView, variantDeliveryTime, bestSellerBadge, bestSellerBadgeLeft, descriptionStub, headerStub, deskPriceSnippet, mallLogoStub, description, ratingSnippet, stepper, timerBadgeView, vegNonVegImage, aspirationalPriceView, bgMedia, centerMedia, headerTag, highlightText, highlightsView, outOfServiceTag, productName, ratingStarView, timer, topMedia);
    }
    // getResourceName gives the package:type/entry form, so a missing mall_logo_stub yields a name
    // ending in id/mall_logo_stub.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, which is what lets bind be marked @NonNull;
    // callers get either a binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
