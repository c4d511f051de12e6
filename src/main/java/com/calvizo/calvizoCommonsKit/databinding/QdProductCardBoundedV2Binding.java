/*
 * Ties the views of the qd_layout_product_card_bounded_v2 layout to typed final fields, so callers
 * reach each child without their own id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind fetches seventeen children in a fixed order and builds the
 * instance through the private constructor only when every one is present. The binding holds no
 * state beyond these references, which it never reassigns. A caller can also pass an already
 * inflated root straight to bind; either way, each returned binding has all fields set.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

/**
 * Binds the bounded product card: a media pager with its dot indicator, overlay badges, the name, variant, pricing, rating and offer rows, and lazily inflated stubs for the optional parts.
 */
public final class QdProductCardBoundedV2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class; getRoot hands
   * back this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mediaPager;

  @NonNull
  public final ThreeDotIndicator threeDotIndicator;

  @NonNull
  public final OverlayBadgeView overlayBadges;

  @NonNull
  public final CalvizoIconViewStub topRightSelectableIcon;

  @NonNull
  public final BShapeableImageViewStub unavailabilityStateImage;

  @NonNull
  public final CalvizoTextViewStub brandName;

  @NonNull
  public final CalvizoTextView tvName;

  @NonNull
  public final CalvizoTextViewStub primaryVariant;

  @NonNull
  public final VariantInfoViewStub secondaryVariant;

  @NonNull
  public final HorizontalMediaTextViewStub horizontalPillVariant;

  @NonNull
  public final RatingBarSnippetType1VH ratingView;

  @NonNull
  public final CalvizoTextViewStub productInfo;

  @NonNull
  public final CalvizoTextViewStub pricePerUnit;

  @NonNull
  public final FlipperView offer;

  @NonNull
  public final PricingView pricingView;

  @NonNull
  public final ZTextViewStub promoOffer;

  @NonNull
  public final ProgressInfoViewStub progressInfo;

  /**
   * Private, so bind is the only way to get an instance, and every reference it passes has already
   * been checked non-null. The argument order must match the call in bind, because several
   * parameters share a type (four are CalvizoTextViewStub) and swapping two of them would still
   * compile.
   */
  private QdProductCardBoundedV2Binding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 mediaPager, @NonNull ThreeDotIndicator threeDotIndicator, @NonNull OverlayBadgeView overlayBadges, @NonNull CalvizoIconViewStub topRightSelectableIcon, @NonNull BShapeableImageViewStub unavailabilityStateImage, @NonNull CalvizoTextViewStub brandName, @NonNull CalvizoTextView tvName, @NonNull CalvizoTextViewStub primaryVariant, @NonNull VariantInfoViewStub secondaryVariant, @NonNull HorizontalMediaTextViewStub horizontalPillVariant, @NonNull RatingBarSnippetType1VH ratingView, @NonNull CalvizoTextViewStub productInfo, @NonNull CalvizoTextViewStub pricePerUnit, @NonNull FlipperView offer, @NonNull PricingView pricingView, @NonNull ZTextViewStub promoOffer, @NonNull ProgressInfoViewStub progressInfo) {
    this.rootView = rootView;
    this.mediaPager = mediaPager;
    this.threeDotIndicator = threeDotIndicator;
    this.overlayBadges = overlayBadges;
    this.topRightSelectableIcon = topRightSelectableIcon;
    this.unavailabilityStateImage = unavailabilityStateImage;
    this.brandName = brandName;
    this.tvName = tvName;
    this.primaryVariant = primaryVariant;
    this.secondaryVariant = secondaryVariant;
    this.horizontalPillVariant = horizontalPillVariant;
    this.ratingView = ratingView;
    this.productInfo = productInfo;
    this.pricePerUnit = pricePerUnit;
    this.offer = offer;
    this.pricingView = pricingView;
    this.promoOffer = promoOffer;
    this.progressInfo = progressInfo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from; the
   * root stays detached for the caller to add.
   */
  @NonNull
  public static QdProductCardBoundedV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdProductCardBoundedV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while not attaching lets the inflater build the root's layout params from that
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.qd_layout_product_card_bounded_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdProductCardBoundedV2Binding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found; it
    // is read only on that path.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing child is reported. Example: if
      // brand_name and tv_name are both absent, the first five lookups succeed, id is left at
      // R.id.brand_name, and tv_name is never checked.
      id = R.id.media_pager;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      ViewPager2 mediaPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaPager == null) {
        break missingId;
      }

      id = R.id.three_dot_indicator;
      ThreeDotIndicator threeDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (threeDotIndicator == null) {
        break missingId;
      }

      id = R.id.overlay_badges;
      OverlayBadgeView overlayBadges = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadges == null) {
        break missingId;
      }

      id = R.id.top_right_selectable_icon;
      CalvizoIconViewStub topRightSelectableIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRightSelectableIcon == null) {
        break missingId;
      }

      id = R.id.unavailability_state_image;
      BShapeableImageViewStub unavailabilityStateImage = ViewBindings.findChildViewById(rootView, id);
      if (unavailabilityStateImage == null) {
        break missingId;
      }

      id = R.id.brand_name;
      CalvizoTextViewStub brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CalvizoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.primary_variant;
      CalvizoTextViewStub primaryVariant = ViewBindings.findChildViewById(rootView, id);
      if (primaryVariant == null) {
        break missingId;
      }

      id = R.id.secondary_variant;
      VariantInfoViewStub secondaryVariant = ViewBindings.findChildViewById(rootView, id);
      if (secondaryVariant == null) {
        break missingId;
      }

      id = R.id.horizontal_pill_variant;
      HorizontalMediaTextViewStub horizontalPillVariant = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPillVariant == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingBarSnippetType1VH ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.product_info;
      CalvizoTextViewStub productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.price_per_unit;
      CalvizoTextViewStub pricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnit == null) {
        break missingId;
      }

      id = R.id.offer;
      FlipperView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.pricing_view;
      PricingView pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      id = R.id.promo_offer;
      ZTextViewStub promoOffer = ViewBindings.findChildViewById(rootView, id);
      if (promoOffer == null) {
        break missingId;
      }

      id = R.id.progress_info;
      ProgressInfoViewStub progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all seventeen lookups, so a root of another class
      // passes every check and then fails here with ClassCastException.
      return new QdProductCardBoundedV2Binding((ConstraintLayout) rootView, mediaPager, threeDotIndicator, overlayBadges, topRightSelectableIcon, unavailabilityStateImage, brandName, tvName, primaryVariant, secondaryVariant, horizontalPillVariant, ratingView, productInfo, pricePerUnit, offer, pricingView, promoOffer, progressInfo);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/tv_name after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
