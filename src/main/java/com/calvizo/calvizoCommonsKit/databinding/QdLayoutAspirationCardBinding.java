/*
 * Gives typed access to the views of one inflated product card layout, covering media, animation,
 * rating, price, offer and sold-out parts and an included icon layout. The inflate overloads end
 * in bind, which resolves each child by id in a fixed order and throws on the first one absent.
 * The included icon layout is wrapped in its own TopRightIconBinding during bind, so its children
 * are reached through that nested binding rather than as fields here. The public constructor
 * stores views handed to it with no lookup.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_layout_aspiration_card layout, with the views that ImageTextSnippetTypeAspirationCard reads.
 */
public final class QdLayoutAspirationCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BShapeableImageView image;

  /**
   * A nested binding, not a view, built during bind from the view found at top_right_icon_layout.
   */
  @NonNull
  public final TopRightIconBinding topRightIconLayout;

  @NonNull
  public final ConstraintLayout tagChipGroup;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final PlayerViewContainerViewStub bgPlayerViewContainer;

  @NonNull
  public final View bgVideoOverlay;

  @NonNull
  public final ZLottieAnimationView lottieImageView;

  @NonNull
  public final CalvizoTextView tvOfferTag;

  @NonNull
  public final View bgBorderView;

  @NonNull
  public final CalvizoTextView tvName;

  @NonNull
  public final ZTextView tvVariant;

  @NonNull
  public final View offerTagExtension;

  @NonNull
  public final CalvizoTextView price;

  @NonNull
  public final ZTextView mrp;

  @NonNull
  public final ZTextView tvNameFixHeight;

  @NonNull
  public final RatingSnippetItemViewStub ratingStarView;

  @NonNull
  public final ZTextViewStub ratingStarViewFixedHeight;

  @NonNull
  public final ZRoundedImageView ivSoldOut;

  /**
   * Held as a plain View found by id; bind builds no nested binding from it.
   */
  @NonNull
  public final View badgeBinding;

  @NonNull
  public final BMediaView mediaView;

  /**
   * Public and check-free: each argument is stored as given, so an instance built here need not
   * match the tree that bind would search.
   */
  public QdLayoutAspirationCardBinding(@NonNull View rootView,
      @NonNull BShapeableImageView image,
      @NonNull TopRightIconBinding topRightIconLayout,
      @NonNull ConstraintLayout tagChipGroup,
      @NonNull Stepper stepper,
      @NonNull PlayerViewContainerViewStub bgPlayerViewContainer,
      @NonNull View bgVideoOverlay,
      @NonNull ZLottieAnimationView lottieImageView,
      @NonNull CalvizoTextView tvOfferTag,
      @NonNull View bgBorderView,
      @NonNull CalvizoTextView tvName,
      @NonNull ZTextView tvVariant,
      @NonNull View offerTagExtension,
      @NonNull CalvizoTextView price,
      @NonNull ZTextView mrp,
      @NonNull ZTextView tvNameFixHeight,
      @NonNull RatingSnippetItemViewStub ratingStarView,
      @NonNull ZTextViewStub ratingStarViewFixedHeight,
      @NonNull ZRoundedImageView ivSoldOut,
      @NonNull View badgeBinding,
      @NonNull BMediaView mediaView) {
    this.rootView = rootView;
    this.image = image;
    this.topRightIconLayout = topRightIconLayout;
    this.tagChipGroup = tagChipGroup;
    this.stepper = stepper;
    this.bgPlayerViewContainer = bgPlayerViewContainer;
    this.bgVideoOverlay = bgVideoOverlay;
    this.lottieImageView = lottieImageView;
    this.tvOfferTag = tvOfferTag;
    this.bgBorderView = bgBorderView;
    this.tvName = tvName;
    this.tvVariant = tvVariant;
    this.offerTagExtension = offerTagExtension;
    this.price = price;
    this.mrp = mrp;
    this.tvNameFixHeight = tvNameFixHeight;
    this.ratingStarView = ratingStarView;
    this.ratingStarViewFixedHeight = ratingStarViewFixedHeight;
    this.ivSoldOut = ivSoldOut;
    this.badgeBinding = badgeBinding;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdLayoutAspirationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no parent layout params until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdLayoutAspirationCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdLayoutAspirationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_layout_aspiration_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the two-argument overload ensures
      // this by requiring a parent.
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws with the root already
    // inside the parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdLayoutAspirationCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the child that was not found.
    int id;
    missingId: {
      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.top_right_icon_layout;
      // Looked up as a plain View because it is handed to the nested binding instead of being
      // stored here.
      View topRightIconLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (topRightIconLayoutView == null) {
        break missingId;
      }
      // The included top-right icon layout gets its own binding.
      TopRightIconBinding topRightIconLayout = TopRightIconBinding.bind(topRightIconLayoutView);

      // The nested bind call above runs before this lookup, and any exception it throws leaves
      // this method directly, bypassing the missing-id message below.
      id = R.id.tag_chip_group;
      ConstraintLayout tagChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagChipGroup == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.bg_player_view_container;
      PlayerViewContainerViewStub bgPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgPlayerViewContainer == null) {
        break missingId;
      }

      id = R.id.bg_video_overlay;
      // Held as a plain View, so any class at this id passes. The same holds for the border view,
      // the offer tag extension and the badge found below.
      View bgVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgVideoOverlay == null) {
        break missingId;
      }

      id = R.id.lottie_image_view;
      ZLottieAnimationView lottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (lottieImageView == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      CalvizoTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.bg_border_view;
      View bgBorderView = ViewBindings.findChildViewById(rootView, id);
      if (bgBorderView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // This name view is a CalvizoTextView, while the fixed-height name below is a ZTextView.
      // Each lookup casts to its own declared type, so swapping the two classes in the layout
      // would fail with ClassCastException.
      CalvizoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      ZTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.offer_tag_extension;
      View offerTagExtension = ViewBindings.findChildViewById(rootView, id);
      if (offerTagExtension == null) {
        break missingId;
      }

      id = R.id.price;
      CalvizoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.mrp;
      ZTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.tv_name_fix_height;
      ZTextView tvNameFixHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFixHeight == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      RatingSnippetItemViewStub ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.rating_star_view_fixed_height;
      // Paired with rating_star_view above; both ids must be present for bind to succeed, even
      // though their stub classes differ.
      ZTextViewStub ratingStarViewFixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarViewFixedHeight == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ZRoundedImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.badge_binding;
      View badgeBinding = ViewBindings.findChildViewById(rootView, id);
      if (badgeBinding == null) {
        break missingId;
      }

      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }
      // Reached only when each of the twenty lookups found its view; the nested binding is passed
      // in place of the included view itself.
      return new QdLayoutAspirationCardBinding(rootView, image, topRightIconLayout, tagChipGroup, stepper, bgPlayerViewContainer, bgVideoOverlay, lottieImageView, tvOfferTag, bgBorderView, tvName, tvVariant, offerTagExtension, price, mrp, tvNameFixHeight, ratingStarView, ratingStarViewFixedHeight, ivSoldOut, badgeBinding, mediaView);
    }
    // Example: if image is present but top_right_icon_layout is not, the break leaves id at
    // R.id.top_right_icon_layout, the nested bind never runs, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
