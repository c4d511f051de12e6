package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.HorizontalGroupImageGridViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonWithLoaderViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;

/**
 * Binding for a product card with many lazily inflated stub views. Stub fields are placeholders
 * for views that may not yet be inflated, while the plain text and image fields are always
 * inflated views.
 */
public final class ProductCardBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZButtonWithLoaderViewStub buttonStub;
    @NonNull
    public final HorizontalGroupImageGridViewStub imageGridStub;
    @NonNull
    public final CalvizoIconViewStub iconStub;
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final View imageBackgroundView;
    @NonNull
    public final BShapeableImageViewStub imageStub;
    @NonNull
    public final CalvizoTextViewStub titleStub;
    @NonNull
    public final OverlayBadgeViewStub badgeStub;
    @NonNull
    public final ProgressInfoViewStub progressStub;
    @NonNull
    public final RatingSnippetItemViewStub ratingStub;
    @NonNull
    public final CalvizoTextViewStub subtitleStub;
    @NonNull
    public final Stepper stepper;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final CalvizoTextViewStub descriptionStub;
    @NonNull
    public final CalvizoTextView captionText;
    @NonNull
    public final CalvizoTextView headerText;
    @NonNull
    public final CalvizoTextView bodyText;
    @NonNull
    public final CalvizoTextViewStub promoTextStub;
    @NonNull
    public final CalvizoTextViewStub footerTextStub;
    @NonNull
    public final CalvizoTextView detailText;
    @NonNull
    public final CalvizoTextView noteText;
    @NonNull
    public final CalvizoTextView footerText;

  @NonNull
  public final ZButton customButton;

  @NonNull
  public final ZRoundedImageView groupImageGrid;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZRoundedImageView imageBackground;

  @NonNull
  public final ZRoundedImageView notifyMeImage;

  @NonNull
  public final ZTextView notifyMeText;

  @NonNull
  public final OverlayBadgeViewStub overlayBadgeView;

  @NonNull
  public final View ratingStarView;

  @NonNull
  public final View ratingStarViewFixedHeight;

  @NonNull
  public final View stepperBottomFixView;

  @NonNull
  public final ConstraintLayout tagChipGroup;

  @NonNull
  public final ZTextView tvBrandName;

  @NonNull
  public final CalvizoTextView tvName;

  @NonNull
  public final CalvizoTextView tvNameFixHeight;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final ZTextView tvOutOfStockTag;

  @NonNull
  public final ZTextView tvProductOffer;

  @NonNull
  public final CalvizoTextView tvText1;

  @NonNull
  public final ZTextView tvText2;

  @NonNull
  public final ZTextView tvVariant;
    /**
     * The constructor takes twenty-four views in a fixed order. Several share a type, such as the
     * CalvizoTextViewStub and CalvizoTextView fields, so an out-of-order argument still compiles
     * but binds the wrong view. Keep the order aligned with the parameter names.
     */
    public ProductCardBinding3(@NonNull final ConstraintLayout rootView_, @NonNull final ZButtonWithLoaderViewStub buttonStub, @NonNull final HorizontalGroupImageGridViewStub imageGridStub, @NonNull final CalvizoIconViewStub iconStub, @NonNull final BShapeableImageView imageView, @NonNull final View imageBackgroundView, @NonNull final BShapeableImageViewStub imageStub, @NonNull final CalvizoTextViewStub titleStub, @NonNull final OverlayBadgeViewStub badgeStub, @NonNull final ProgressInfoViewStub progressStub, @NonNull final RatingSnippetItemViewStub ratingStub, @NonNull final CalvizoTextViewStub subtitleStub, @NonNull final Stepper stepper, @NonNull final View dividerView, @NonNull final LinearLayout textContainer, @NonNull final CalvizoTextViewStub descriptionStub, @NonNull final CalvizoTextView captionText, @NonNull final CalvizoTextView headerText, @NonNull final CalvizoTextView bodyText, @NonNull final CalvizoTextViewStub promoTextStub, @NonNull final CalvizoTextViewStub footerTextStub, @NonNull final CalvizoTextView detailText, @NonNull final CalvizoTextView noteText, @NonNull final CalvizoTextView footerText,
      @NonNull ZButton customButton,
      @NonNull ZRoundedImageView groupImageGrid,
      @NonNull ZRoundedImageView image,
      @NonNull ZRoundedImageView imageBackground,
      @NonNull ZRoundedImageView notifyMeImage,
      @NonNull ZTextView notifyMeText,
      @NonNull OverlayBadgeViewStub overlayBadgeView,
      @NonNull View ratingStarView,
      @NonNull View ratingStarViewFixedHeight,
      @NonNull View stepperBottomFixView,
      @NonNull ConstraintLayout tagChipGroup,
      @NonNull ZTextView tvBrandName,
      @NonNull CalvizoTextView tvName,
      @NonNull CalvizoTextView tvNameFixHeight,
      @NonNull ZTextView tvOfferTag,
      @NonNull ZTextView tvOutOfStockTag,
      @NonNull ZTextView tvProductOffer,
      @NonNull CalvizoTextView tvText1,
      @NonNull ZTextView tvText2,
      @NonNull ZTextView tvVariant) {
        this.rootView_ = rootView_;
        this.buttonStub = buttonStub;
        this.imageGridStub = imageGridStub;
        this.iconStub = iconStub;
        this.imageView = imageView;
        this.imageBackgroundView = imageBackgroundView;
        this.imageStub = imageStub;
        this.titleStub = titleStub;
        this.badgeStub = badgeStub;
        this.progressStub = progressStub;
        this.ratingStub = ratingStub;
        this.subtitleStub = subtitleStub;
        this.stepper = stepper;
        this.dividerView = dividerView;
        this.textContainer = textContainer;
        // The description, promo and footer stubs sit among the plain text views; keep stubs and
        // inflated views distinct when editing.
        this.descriptionStub = descriptionStub;
        this.captionText = captionText;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.promoTextStub = promoTextStub;
        this.footerTextStub = footerTextStub;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
    this.customButton = customButton;
    this.groupImageGrid = groupImageGrid;
    this.image = image;
    this.imageBackground = imageBackground;
    this.notifyMeImage = notifyMeImage;
    this.notifyMeText = notifyMeText;
    this.overlayBadgeView = overlayBadgeView;
    this.ratingStarView = ratingStarView;
    this.ratingStarViewFixedHeight = ratingStarViewFixedHeight;
    this.stepperBottomFixView = stepperBottomFixView;
    this.tagChipGroup = tagChipGroup;
    this.tvBrandName = tvBrandName;
    this.tvName = tvName;
    this.tvNameFixHeight = tvNameFixHeight;
    this.tvOfferTag = tvOfferTag;
    this.tvOutOfStockTag = tvOutOfStockTag;
    this.tvProductOffer = tvProductOffer;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvVariant = tvVariant;
    }
    /**
     * Returns the constraint root so the whole card attaches as one unit.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProductCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_3, parent, false);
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
  public static ProductCardBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_stub;
      ZButtonWithLoaderViewStub buttonStub = ViewBindings.findChildViewById(rootView, id);
      if (buttonStub == null) {
        break missingId;
      }

      id = R.id.image_grid_stub;
      HorizontalGroupImageGridViewStub imageGridStub = ViewBindings.findChildViewById(rootView, id);
      if (imageGridStub == null) {
        break missingId;
      }

      id = R.id.icon_stub;
      CalvizoIconViewStub iconStub = ViewBindings.findChildViewById(rootView, id);
      if (iconStub == null) {
        break missingId;
      }

      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_background_view;
      View imageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundView == null) {
        break missingId;
      }

      id = R.id.image_stub;
      BShapeableImageViewStub imageStub = ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.badge_stub;
      OverlayBadgeViewStub badgeStub = ViewBindings.findChildViewById(rootView, id);
      if (badgeStub == null) {
        break missingId;
      }

      id = R.id.progress_stub;
      ProgressInfoViewStub progressStub = ViewBindings.findChildViewById(rootView, id);
      if (progressStub == null) {
        break missingId;
      }

      id = R.id.rating_stub;
      RatingSnippetItemViewStub ratingStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingStub == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      CalvizoTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.description_stub;
      CalvizoTextViewStub descriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CalvizoTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.header_text;
      CalvizoTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.body_text;
      CalvizoTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.promo_text_stub;
      CalvizoTextViewStub promoTextStub = ViewBindings.findChildViewById(rootView, id);
      if (promoTextStub == null) {
        break missingId;
      }

      id = R.id.footer_text_stub;
      CalvizoTextViewStub footerTextStub = ViewBindings.findChildViewById(rootView, id);
      if (footerTextStub == null) {
        break missingId;
      }

      id = R.id.detail_text;
      CalvizoTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.note_text;
      CalvizoTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CalvizoTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.custom_button;
      ZButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.group_image_grid;
      ZRoundedImageView groupImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (groupImageGrid == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_background;
      ZRoundedImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.notify_me_image;
      ZRoundedImageView notifyMeImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeImage == null) {
        break missingId;
      }

      id = R.id.notify_me_text;
      ZTextView notifyMeText = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeText == null) {
        break missingId;
      }

      id = R.id.overlay_badge_view;
      OverlayBadgeViewStub overlayBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadgeView == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      View ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.rating_star_view_fixed_height;
      View ratingStarViewFixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarViewFixedHeight == null) {
        break missingId;
      }

      id = R.id.stepper_bottom_fix_view;
      View stepperBottomFixView = ViewBindings.findChildViewById(rootView, id);
      if (stepperBottomFixView == null) {
        break missingId;
      }

      id = R.id.tag_chip_group;
      ConstraintLayout tagChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagChipGroup == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      ZTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CalvizoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_fix_height;
      CalvizoTextView tvNameFixHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFixHeight == null) {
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

      id = R.id.tv_product_offer;
      ZTextView tvProductOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOffer == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      CalvizoTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      ZTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      ZTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }
      return new ProductCardBinding3((ConstraintLayout) rootView, buttonStub, imageGridStub, iconStub, imageView, imageBackgroundView, imageStub, titleStub, badgeStub, progressStub, ratingStub, subtitleStub, stepper, dividerView, textContainer, descriptionStub, captionText, headerText, bodyText, promoTextStub, footerTextStub, detailText, noteText, footerText, customButton, groupImageGrid, image, imageBackground, notifyMeImage, notifyMeText, overlayBadgeView, ratingStarView, ratingStarViewFixedHeight, stepperBottomFixView, tagChipGroup, tvBrandName, tvName, tvNameFixHeight, tvOfferTag, tvOutOfStockTag, tvProductOffer, tvText1, tvText2, tvVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
