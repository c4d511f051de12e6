package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for an expanded snippet. Three of the constructor's views are not stored and cannot be
 * reached through this object.
 */
public final class ExpandedSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView textSix;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ZTextView textSeven;

  @NonNull
  public final ZTextView textOne;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ZTextView textFive;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final ZTextView textFour;

  @NonNull
  public final ZTextView textThree;

  @NonNull
  public final BMediaView mediaView;

  @NonNull
  public final ZTextView textTwo;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final RatingSnippetItemViewStub ratingStub;

  /**
   * Parameter order is long and mixes many ZTextView arguments; since extraText sits between
   * textFour and textFive, shifting any argument by one compiles but misassigns the text views.
   */
  @NonNull
  public final ZTextViewStub textStub;

  @NonNull
  public final ZLottieAnimationView bgLottieImageView;

  @NonNull
  public final ZButton customButtonCta;

  @NonNull
  public final CalvizoTextView highlightedText;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZLottieAnimationView lottieView;

  @NonNull
  public final View notifyMe;

  @NonNull
  public final View pricingBlock;

  @NonNull
  public final View ratingStarView;

  @NonNull
  public final View ratingStarViewFixedHeight;

  @NonNull
  public final ZTextView tvMrp;

  @NonNull
  public final ZTextView tvName;

  @NonNull
  public final ZTextView tvNameFixedHeight;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final ZTextView tvOutOfStockTag;

  @NonNull
  public final ZTextView tvPrice;

  @NonNull
  public final ZTextView tvText1FixedHeight;

  @NonNull
  public final ZTextView tvVariant;

  @NonNull
  public final ZTextView tvVariantFixedHeight;

  // extraStub, extraText and ratingsText are accepted but not stored.
  public ExpandedSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BMediaView mediaView, @NonNull ViewStub firstStub, @NonNull ZTextView titleText,
      @NonNull ZTextView subtitleText, @NonNull BShapeableImageView imageView,
      @NonNull ViewStub secondStub, @NonNull ViewStub extraStub,
      @NonNull LinearLayout ratingsLayout, @NonNull RatingSnippetItemViewStub ratingStub,
      @NonNull ZTextViewStub textStub, @NonNull Stepper stepper, @NonNull ViewStub thirdStub,
      @NonNull ZTextView textOne, @NonNull ZTextView textTwo, @NonNull ZTextView textThree,
      @NonNull ZTextView textFour, @NonNull ZTextView extraText, @NonNull ZTextView textFive,
      @NonNull ZTextView textSix, @NonNull ZTextView textSeven,
      @NonNull ZTextView ratingsText,
      @NonNull ZLottieAnimationView bgLottieImageView,
      @NonNull ZButton customButtonCta,
      @NonNull CalvizoTextView highlightedText,
      @NonNull ZRoundedImageView image,
      @NonNull ZLottieAnimationView lottieView,
      @NonNull View notifyMe,
      @NonNull View pricingBlock,
      @NonNull View ratingStarView,
      @NonNull View ratingStarViewFixedHeight,
      @NonNull ZTextView tvMrp,
      @NonNull ZTextView tvName,
      @NonNull ZTextView tvNameFixedHeight,
      @NonNull ZTextView tvOfferTag,
      @NonNull ZTextView tvOutOfStockTag,
      @NonNull ZTextView tvPrice,
      @NonNull ZTextView tvText1FixedHeight,
      @NonNull ZTextView tvVariant,
      @NonNull ZTextView tvVariantFixedHeight) {
    // Only the stored fields are assigned here, in an order unrelated to the parameter list; the
    // unstored views still have to be passed in position.
    this.rootLayout = rootView;
    this.textSix = textSix;
    this.imageView = imageView;
    this.firstStub = firstStub;
    this.subtitleText = subtitleText;
    this.secondStub = secondStub;
    this.textSeven = textSeven;
    this.textOne = textOne;
    this.titleText = titleText;
    this.thirdStub = thirdStub;
    this.textFive = textFive;
    this.ratingsLayout = ratingsLayout;
    this.textFour = textFour;
    this.textThree = textThree;
    this.mediaView = mediaView;
    this.textTwo = textTwo;
    this.stepper = stepper;
    this.ratingStub = ratingStub;
    this.textStub = textStub;
    this.bgLottieImageView = bgLottieImageView;
    this.customButtonCta = customButtonCta;
    this.highlightedText = highlightedText;
    this.image = image;
    this.lottieView = lottieView;
    this.notifyMe = notifyMe;
    this.pricingBlock = pricingBlock;
    this.ratingStarView = ratingStarView;
    this.ratingStarViewFixedHeight = ratingStarViewFixedHeight;
    this.tvMrp = tvMrp;
    this.tvName = tvName;
    this.tvNameFixedHeight = tvNameFixedHeight;
    this.tvOfferTag = tvOfferTag;
    this.tvOutOfStockTag = tvOutOfStockTag;
    this.tvPrice = tvPrice;
    this.tvText1FixedHeight = tvText1FixedHeight;
    this.tvVariant = tvVariant;
    this.tvVariantFixedHeight = tvVariantFixedHeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ExpandedSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ExpandedSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ExpandedSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expanded_snippet, parent, false);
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
  public static ExpandedSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.first_stub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.extra_stub;
      ViewStub extraStub = ViewBindings.findChildViewById(rootView, id);
      if (extraStub == null) {
        break missingId;
      }

      id = R.id.ratings_layout;
      LinearLayout ratingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout == null) {
        break missingId;
      }

      id = R.id.rating_stub;
      RatingSnippetItemViewStub ratingStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingStub == null) {
        break missingId;
      }

      id = R.id.text_stub;
      ZTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.third_stub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      id = R.id.text_one;
      ZTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      ZTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      ZTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      ZTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.extra_text;
      ZTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.text_five;
      ZTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      ZTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      ZTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.ratings_text;
      ZTextView ratingsText = ViewBindings.findChildViewById(rootView, id);
      if (ratingsText == null) {
        break missingId;
      }

      id = R.id.bg_lottie_image_view;
      ZLottieAnimationView bgLottieImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgLottieImageView == null) {
        break missingId;
      }

      id = R.id.custom_button_cta;
      ZButton customButtonCta = ViewBindings.findChildViewById(rootView, id);
      if (customButtonCta == null) {
        break missingId;
      }

      id = R.id.highlighted_text;
      CalvizoTextView highlightedText = ViewBindings.findChildViewById(rootView, id);
      if (highlightedText == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      ZLottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.notify_me;
      View notifyMe = ViewBindings.findChildViewById(rootView, id);
      if (notifyMe == null) {
        break missingId;
      }

      id = R.id.pricing_block;
      View pricingBlock = ViewBindings.findChildViewById(rootView, id);
      if (pricingBlock == null) {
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

      id = R.id.tv_mrp;
      ZTextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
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

      id = R.id.tv_price;
      ZTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_text1_fixed_height;
      ZTextView tvText1FixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvText1FixedHeight == null) {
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
      return new ExpandedSnippetBinding((ConstraintLayout) rootView, mediaView, firstStub, titleText, subtitleText, imageView, secondStub, extraStub, ratingsLayout, ratingStub, textStub, stepper, thirdStub, textOne, textTwo, textThree, textFour, extraText, textFive, textSix, textSeven, ratingsText, bgLottieImageView, customButtonCta, highlightedText, image, lottieView, notifyMe, pricingBlock, ratingStarView, ratingStarViewFixedHeight, tvMrp, tvName, tvNameFixedHeight, tvOfferTag, tvOutOfStockTag, tvPrice, tvText1FixedHeight, tvVariant, tvVariantFixedHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
