/*
 * Binds the product_card_carousel layout, whose root is a ConstraintLayout. The inflate overloads
 * all funnel into the three-argument form, which inflates the tree, optionally attaches it and
 * calls bind. bind looks up thirteen children by id, wraps action_button_layout in a nested
 * ActionButtonBinding, and throws naming the first id it cannot find. The constructor stores
 * everything in public final fields, which callers update directly.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

public final class ProductCardCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding over the child with id action_button_layout, not a view itself.
   */
  @NonNull
  public final ActionButtonBinding actionButtonLayout;

  @NonNull
  public final ThreeDotIndicator bottomIndicator;

  @NonNull
  public final FrameLayout carouselContainer;

  /**
   * discountText and titleText share the CalvizoTextViewStub class and differ only by id and
   * constructor position.
   */
  @NonNull
  public final CalvizoTextViewStub discountText;

  @NonNull
  public final OverlayBadgeView imageOverlay;

  /**
   * The ViewPager2 under image_pager; bottomIndicator and carouselContainer are separate lookups,
   * and this binding does not connect them.
   */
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
   * Parameters follow bind's lookup order, beginning with discountText, rather than field order;
   * swapping the two CalvizoTextViewStub arguments compiles without complaint.
   */
  public ProductCardCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalvizoTextViewStub discountText, @NonNull ActionButtonBinding actionButtonLayout,
      @NonNull ThreeDotIndicator bottomIndicator, @NonNull FrameLayout carouselContainer,
      @NonNull OverlayBadgeView imageOverlay, @NonNull PricingView pricingSummary,
      @NonNull ZTextViewStub variantSelector, @NonNull RatingBarSnippetType1VH ratingSummary,
      @NonNull CalvizoTextView pricingText, @NonNull CalvizoTextViewStub titleText,
      @NonNull ViewPager2 imagePager, @NonNull ProgressInfoViewStub taskProgressBar,
      @NonNull VariantInfoViewStub variantDescription) {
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

  @NonNull
  public static ProductCardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductCardCarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProductCardCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params here, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.product_card_carousel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; because this precedes bind, a bind
      // failure leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ProductCardCarouselBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when one fails, it still identifies that lookup for the
    // message.
    int id;
    missingId: {
      // First in the sequence: if discount_text and image_pager are both absent, discount_text is
      // the id reported.
      id = R.id.discount_text;
      CalvizoTextViewStub discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.action_button_layout;
      // Fetched as a plain View since it feeds ActionButtonBinding.bind rather than a field.
      View actionButtonLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayoutView == null) {
        break missingId;
      }
      // The nested bind checks its own children and may throw for an id inside that sub-layout,
      // before bottom_indicator or later ids here are tried.
      ActionButtonBinding actionButtonLayout = ActionButtonBinding.bind(actionButtonLayoutView);

      id = R.id.bottom_indicator;
      ThreeDotIndicator bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.carousel_container;
      FrameLayout carouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselContainer == null) {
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

      id = R.id.variant_selector;
      ZTextViewStub variantSelector = ViewBindings.findChildViewById(rootView, id);
      if (variantSelector == null) {
        break missingId;
      }

      id = R.id.rating_summary;
      RatingBarSnippetType1VH ratingSummary = ViewBindings.findChildViewById(rootView, id);
      if (ratingSummary == null) {
        break missingId;
      }

      id = R.id.pricing_text;
      CalvizoTextView pricingText = ViewBindings.findChildViewById(rootView, id);
      if (pricingText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextViewStub titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_pager;
      // Cast to ViewPager2 on assignment; a view with this id but another class throws
      // ClassCastException rather than reaching the null check.
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      ProgressInfoViewStub taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.variant_description;
      VariantInfoViewStub variantDescription = ViewBindings.findChildViewById(rootView, id);
      if (variantDescription == null) {
        break missingId;
      }
      // The ConstraintLayout cast comes after every lookup; any ConstraintLayout subclass passes,
      // and any other root throws ClassCastException.
      return new ProductCardCarouselBinding((ConstraintLayout) rootView, discountText, actionButtonLayout, bottomIndicator, carouselContainer, imageOverlay, pricingSummary, variantSelector, ratingSummary, pricingText, titleText, imagePager, taskProgressBar, variantDescription);
    }
    // getResourceName renders the failing id as package:type/entry, for instance ending in
    // id/variant_description when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown, not returned, so bind never hands back a partly found set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
