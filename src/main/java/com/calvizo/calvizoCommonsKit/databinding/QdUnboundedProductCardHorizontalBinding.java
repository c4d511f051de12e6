/*
 * Gives typed access to the fourteen child views of the qd_unbounded_product_card_horizontal
 * layout: the image and its container, a stepper, the tag, name, variant and price texts, a
 * notify-me stub and two rating views. Every inflate overload leads to the three-argument one,
 * which inflates the layout, attaches it when asked and hands the root to bind. bind looks the
 * children up one by one in a fixed order and builds the binding only when all fourteen are
 * present; otherwise it throws, naming the first id it could not find. The root is kept as a plain
 * View and never cast.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_unbounded_product_card_horizontal layout, with the views that ProductCardUnboundedHorizontalVH reads.
 */
public final class QdUnboundedProductCardHorizontalBinding implements ViewBinding {
  /**
   * Plain View rather than a specific layout type, because bind never casts the root; getRoot
   * returns exactly what bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BShapeableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final ZTextView tvOutOfStockTag;

  @NonNull
  public final ZTextView tvName;

  /**
   * Required in addition to tvName: bind fails if either id is absent, and nothing here links the
   * two views.
   */
  @NonNull
  public final ZTextView tvNameFixedHeight;

  @NonNull
  public final ZTextView tvVariant;

  @NonNull
  public final ZTextView tvVariantFixedHeight;

  @NonNull
  public final ZTextView tvPrice;

  @NonNull
  public final ZTextView tvMrp;

  /**
   * Refers to the ViewStub itself; once the stub is inflated it removes itself from the hierarchy,
   * so this field does not point at the view that replaces it.
   */
  @NonNull
  public final ViewStub notifyMe;

  @NonNull
  public final RatingSnippetItemViewStub ratingStarView;

  @NonNull
  public final ZTextViewStub ratingStarViewFixedHeight;

  /**
   * Public and unchecked: it stores whatever views it is given, so only bind guarantees that the
   * fourteen references are non-null and come from one root.
   */
  public QdUnboundedProductCardHorizontalBinding(@NonNull View rootView,
      @NonNull BShapeableImageView image,
      @NonNull FrameLayout imageContainer,
      @NonNull Stepper stepper,
      @NonNull ZTextView tvOfferTag,
      @NonNull ZTextView tvOutOfStockTag,
      @NonNull ZTextView tvName,
      @NonNull ZTextView tvNameFixedHeight,
      @NonNull ZTextView tvVariant,
      @NonNull ZTextView tvVariantFixedHeight,
      @NonNull ZTextView tvPrice,
      @NonNull ZTextView tvMrp,
      @NonNull ViewStub notifyMe,
      @NonNull RatingSnippetItemViewStub ratingStarView,
      @NonNull ZTextViewStub ratingStarViewFixedHeight) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.stepper = stepper;
    this.tvOfferTag = tvOfferTag;
    this.tvOutOfStockTag = tvOutOfStockTag;
    this.tvName = tvName;
    this.tvNameFixedHeight = tvNameFixedHeight;
    this.tvVariant = tvVariant;
    this.tvVariantFixedHeight = tvVariantFixedHeight;
    this.tvPrice = tvPrice;
    this.tvMrp = tvMrp;
    this.notifyMe = notifyMe;
    this.ratingStarView = ratingStarView;
    this.ratingStarViewFixedHeight = ratingStarViewFixedHeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdUnboundedProductCardHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout's own
    // root size attributes are dropped until a container supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdUnboundedProductCardHorizontalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdUnboundedProductCardHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_unbounded_product_card_horizontal, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdUnboundedProductCardHorizontalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the failing view. For example, a
    // layout lacking tv_offer_tag leaves id at R.id.tv_offer_tag, skips the ten lookups after it,
    // and reports only that name even if later views are missing too.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches only inside the root's children, so an id that sits on the root
      // itself is not found and counts as missing.
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      ZTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_tag;
      ZTextView tvOutOfStockTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_fixed_height;
      ZTextView tvNameFixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFixedHeight == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      ZTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.tv_variant_fixed_height;
      ZTextView tvVariantFixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantFixedHeight == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ZTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      ZTextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.notify_me;
      ViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
      if (notifyMe == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      RatingSnippetItemViewStub ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.rating_star_view_fixed_height;
      ZTextViewStub ratingStarViewFixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarViewFixedHeight == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameter list; many neighbours share the
      // ZTextView type, so a swap would still compile and bind the wrong views.
      return new QdUnboundedProductCardHorizontalBinding(rootView, image, imageContainer, stepper, tvOfferTag, tvOutOfStockTag, tvName, tvNameFixedHeight, tvVariant, tvVariantFixedHeight, tvPrice, tvMrp, notifyMe, ratingStarView, ratingStarViewFixedHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, such as one ending in :id/tv_mrp
    // when that is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
