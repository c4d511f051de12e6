/*
 * Exposes the views of the horizontal_aspiration_card layout, whose root must be a
 * HorizontalAspirationCard. The inflate overloads all end in the three-argument form, which
 * inflates the tree and calls bind. bind looks up each child id, wraps the action_button_layout
 * child in a nested BadgeLayoutBinding, and throws with the first id it cannot find. The results
 * sit in public final fields that callers update directly.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalAspirationCard;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

public final class HorizontalAspirationCardBinding implements ViewBinding {
  @NonNull
  public final HorizontalAspirationCard rootView;

  /**
   * A nested binding rather than a view, built over the child with id action_button_layout.
   */
  @NonNull
  public final BadgeLayoutBinding actionButtonLayout;

  @NonNull
  public final CalvizoTextViewStub discount;

  @NonNull
  public final OverlayBadgeView imageOverlay;

  @NonNull
  public final BMediaView imageView;

  /**
   * price is a plain CalvizoTextView, while discount and titleText are CalvizoTextViewStub.
   */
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
      @NonNull CalvizoTextViewStub discount, @NonNull BadgeLayoutBinding actionButtonLayout,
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

  @NonNull
  public static HorizontalAspirationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not produce layout params and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static HorizontalAspirationCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static HorizontalAspirationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_aspiration_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is attached before bind
      // runs, so a bind failure leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static HorizontalAspirationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // discount is checked before action_button_layout, so if both are absent the exception names
      // discount.
      id = R.id.discount;
      CalvizoTextViewStub discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.action_button_layout;
      // Looked up as a plain View since it is passed to BadgeLayoutBinding.bind instead of being
      // stored.
      View actionButtonLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayoutView == null) {
        break missingId;
      }
      // The nested bind checks its own ids and may throw for one inside that sub-layout before
      // image_view and the later ids here are checked.
      BadgeLayoutBinding actionButtonLayout = BadgeLayoutBinding.bind(actionButtonLayoutView);

      id = R.id.image_view;
      BMediaView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      OverlayBadgeView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.pricing_summary;
      PricingView pricingSummary = ViewBindings.findChildViewById(rootView, id);
      if (pricingSummary == null) {
        break missingId;
      }

      id = R.id.rating_summary;
      RatingBarSnippetType1VH ratingSummary = ViewBindings.findChildViewById(rootView, id);
      if (ratingSummary == null) {
        break missingId;
      }

      id = R.id.variant_info;
      VariantInfoViewStub variantInfo = ViewBindings.findChildViewById(rootView, id);
      if (variantInfo == null) {
        break missingId;
      }

      id = R.id.price;
      CalvizoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextViewStub titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Arguments follow the lookup order, which is also the constructor's parameter order; the
      // cast throws ClassCastException when the root is not a HorizontalAspirationCard.
      return new HorizontalAspirationCardBinding((HorizontalAspirationCard) rootView, discount, actionButtonLayout, imageView, imageOverlay, pricingSummary, ratingSummary, variantInfo, price, titleText);
    }
    // id keeps the value set before the failed lookup, so for a missing variant_info the resource
    // name ends in id/variant_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands back a partly found set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
