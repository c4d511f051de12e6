package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.UnboundedBottomButtonLayout;
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH;

/**
 * UnboundedProductCardBinding holds a ConstraintLayout-rooted product card. It has three nested
 * ActionButtonBindings, a bottom button layout and many optional-content stubs.
 */
public final class UnboundedProductCardBinding implements ViewBinding {

    @NonNull
    public final ActionButtonBinding actionOne;

    @NonNull
    public final ActionButtonBinding actionThree;

    @NonNull
    public final ActionButtonBinding actionTwo;

    @NonNull
    public final OverlayBadgeView badge;

    @NonNull
    public final UnboundedBottomButtonLayout bottomButtons;

    @NonNull
    public final ZTextViewStub footerStub;

    @NonNull
    public final CalvizoTextViewStub footerTextStub;

    @NonNull
    public final BShapeableImageView image;

    @NonNull
    public final BShapeableImageViewStub imageStub;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NotifyMeViewStub notifyStub;

    @NonNull
    public final ProgressInfoViewStub progressStub;

    @NonNull
    public final ZTextViewStub subtitleStub;

    @NonNull
    public final CalvizoTextViewStub titleStub;

    @NonNull
    public final HorizontalMediaTextViewStub mediaStub;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CalvizoTextView labelText;

    @NonNull
    public final FlipperView flipper;

    @NonNull
    public final PlayerViewContainerViewStub playerContainer;

    @NonNull
    public final CalvizoTextView captionText;

    @NonNull
    public final CalvizoIconViewStub iconStub;

    @NonNull
    public final CalvizoTextViewStub buttonTextStub;

    @NonNull
    public final CalvizoTextViewStub detailStub;

    @NonNull
    public final CalvizoTextView footerText;

    @NonNull
    public final CalvizoTextViewStub priceStub;

    @NonNull
    public final VariantInfoViewStub variantStub;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View divider;

    @NonNull
    public final RatingBarSnippetType1VH ratingBar;

    @NonNull
    public final ZTextViewStub infoStub;

  @NonNull
  public final ZTextView brandName;

  @NonNull
  public final View horizontalPillVariantView;

  @NonNull
  public final View includeBadge;

  @NonNull
  public final View includeHighlightBadge1;

  @NonNull
  public final View includeHighlightBadge2;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final View offer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final PlayerViewContainerViewStub playerViewContainer;

  @NonNull
  public final View pricePerUnit;

  @NonNull
  public final View productInfo;

  @NonNull
  public final ZTextView promoOfferTv;

  @NonNull
  public final View ratingStartView;

  @NonNull
  public final View secondaryVariantView;

  @NonNull
  public final View tagBg;

  @NonNull
  public final ZIconFontTextView topRightIcon;

  @NonNull
  public final ZTextView topTagStripTv;

  @NonNull
  public final ZTextView tvName;

  @NonNull
  public final ZTextView tvVariant;

  @NonNull
  public final ZRoundedImageView unavailabilityStateImage;

  @NonNull
  public final View viewStubProgressInfo;

    /**
     * This constructor takes 31 positional arguments in an order that does not follow the fields.
     * Types repeat: five CalvizoTextViewStubs, three ZTextViewStubs, three CalvizoTextViews and
     * three ActionButtonBindings. The compiler cannot catch a swap among matching types.
     */
    public UnboundedProductCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull UnboundedBottomButtonLayout unboundedBottomButtonLayout, @NonNull CalvizoTextViewStub calvizoTextViewStub, @NonNull ZTextViewStub zTextViewStub, @NonNull HorizontalMediaTextViewStub horizontalMediaTextViewStub, @NonNull BShapeableImageView bShapeableImageView, @NonNull ActionButtonBinding actionButtonBinding, @NonNull ActionButtonBinding actionButtonBinding2, @NonNull ActionButtonBinding actionButtonBinding3, @NonNull FrameLayout frameLayout, @NonNull CalvizoTextView calvizoTextView, @NonNull NotifyMeViewStub notifyMeViewStub, @NonNull FlipperView flipperView, @NonNull OverlayBadgeView overlayBadgeView, @NonNull PlayerViewContainerViewStub playerViewContainerViewStub, @NonNull CalvizoTextView calvizoTextView2, @NonNull ZTextViewStub zTextViewStub2, @NonNull CalvizoTextViewStub calvizoTextViewStub2, @NonNull CalvizoTextViewStub calvizoTextViewStub3, @NonNull ZTextViewStub zTextViewStub3, @NonNull RatingBarSnippetType1VH ratingBarSnippetType1VH, @NonNull VariantInfoViewStub variantInfoViewStub, @NonNull Stepper stepper, @NonNull Guideline guideline, @NonNull View view, @NonNull CalvizoIconViewStub calvizoIconViewStub, @NonNull CalvizoTextViewStub calvizoTextViewStub4, @NonNull CalvizoTextView calvizoTextView3, @NonNull CalvizoTextViewStub calvizoTextViewStub5, @NonNull BShapeableImageViewStub bShapeableImageViewStub, @NonNull ProgressInfoViewStub progressInfoViewStub,
      @NonNull ZTextView brandName,
      @NonNull View horizontalPillVariantView,
      @NonNull View includeBadge,
      @NonNull View includeHighlightBadge1,
      @NonNull View includeHighlightBadge2,
      @NonNull FrameLayout mediaContainer,
      @NonNull View offer,
      @NonNull View overlayView,
      @NonNull PlayerViewContainerViewStub playerViewContainer,
      @NonNull View pricePerUnit,
      @NonNull View productInfo,
      @NonNull ZTextView promoOfferTv,
      @NonNull View ratingStartView,
      @NonNull View secondaryVariantView,
      @NonNull View tagBg,
      @NonNull ZIconFontTextView topRightIcon,
      @NonNull ZTextView topTagStripTv,
      @NonNull ZTextView tvName,
      @NonNull ZTextView tvVariant,
      @NonNull ZRoundedImageView unavailabilityStateImage,
      @NonNull View viewStubProgressInfo) {
        this.rootView = constraintLayout;
        this.bottomButtons = unboundedBottomButtonLayout;
        this.titleStub = calvizoTextViewStub;
        // The first ZTextViewStub becomes footerStub, not subtitleStub. subtitleStub comes from
        // the third ZTextViewStub argument.
        this.footerStub = zTextViewStub;
        this.mediaStub = horizontalMediaTextViewStub;
        this.image = bShapeableImageView;
        // The three ActionButtonBindings go in the order one, two, three. The field declarations
        // list them as one, three, two.
        this.actionOne = actionButtonBinding;
        this.actionTwo = actionButtonBinding2;
        this.actionThree = actionButtonBinding3;
        this.container = frameLayout;
        this.labelText = calvizoTextView;
        this.notifyStub = notifyMeViewStub;
        this.flipper = flipperView;
        this.badge = overlayBadgeView;
        this.playerContainer = playerViewContainerViewStub;
        this.captionText = calvizoTextView2;
        // The second ZTextViewStub becomes infoStub, and the second and third CalvizoTextViewStubs
        // become buttonTextStub and detailStub.
        this.infoStub = zTextViewStub2;
        this.buttonTextStub = calvizoTextViewStub2;
        this.detailStub = calvizoTextViewStub3;
        this.subtitleStub = zTextViewStub3;
        // ratingBar is typed as RatingBarSnippetType1VH and is passed in like any other child
        // view.
        this.ratingBar = ratingBarSnippetType1VH;
        this.variantStub = variantInfoViewStub;
        this.stepper = stepper;
        this.guideline = guideline;
        this.divider = view;
        this.iconStub = calvizoIconViewStub;
        // The fourth and fifth CalvizoTextViewStubs become priceStub and footerTextStub.
        // footerText sits between them in the argument list.
        this.priceStub = calvizoTextViewStub4;
        this.footerText = calvizoTextView3;
        this.footerTextStub = calvizoTextViewStub5;
        this.imageStub = bShapeableImageViewStub;
        this.progressStub = progressInfoViewStub;
    this.brandName = brandName;
    this.horizontalPillVariantView = horizontalPillVariantView;
    this.includeBadge = includeBadge;
    this.includeHighlightBadge1 = includeHighlightBadge1;
    this.includeHighlightBadge2 = includeHighlightBadge2;
    this.mediaContainer = mediaContainer;
    this.offer = offer;
    this.overlayView = overlayView;
    this.playerViewContainer = playerViewContainer;
    this.pricePerUnit = pricePerUnit;
    this.productInfo = productInfo;
    this.promoOfferTv = promoOfferTv;
    this.ratingStartView = ratingStartView;
    this.secondaryVariantView = secondaryVariantView;
    this.tagBg = tagBg;
    this.topRightIcon = topRightIcon;
    this.topTagStripTv = topTagStripTv;
    this.tvName = tvName;
    this.tvVariant = tvVariant;
    this.unavailabilityStateImage = unavailabilityStateImage;
    this.viewStubProgressInfo = viewStubProgressInfo;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static UnboundedProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static UnboundedProductCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static UnboundedProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.unbounded_product_card, parent, false);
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
  public static UnboundedProductCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_buttons;
      UnboundedBottomButtonLayout unboundedBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (unboundedBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub calvizoTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub == null) {
        break missingId;
      }

      id = R.id.footer_stub;
      ZTextViewStub zTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (zTextViewStub == null) {
        break missingId;
      }

      id = R.id.media_stub;
      HorizontalMediaTextViewStub horizontalMediaTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMediaTextViewStub == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageView bShapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (bShapeableImageView == null) {
        break missingId;
      }

      id = R.id.action_one;
      View actionButtonBindingView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonBindingView == null) {
        break missingId;
      }
      ActionButtonBinding actionButtonBinding = ActionButtonBinding.bind(actionButtonBindingView);

      id = R.id.action_two;
      View actionButtonBinding2View = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonBinding2View == null) {
        break missingId;
      }
      ActionButtonBinding actionButtonBinding2 = ActionButtonBinding.bind(actionButtonBinding2View);

      id = R.id.action_three;
      View actionButtonBinding3View = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonBinding3View == null) {
        break missingId;
      }
      ActionButtonBinding actionButtonBinding3 = ActionButtonBinding.bind(actionButtonBinding3View);

      id = R.id.container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      CalvizoTextView calvizoTextView = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextView == null) {
        break missingId;
      }

      id = R.id.notify_stub;
      NotifyMeViewStub notifyMeViewStub = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeViewStub == null) {
        break missingId;
      }

      id = R.id.flipper;
      FlipperView flipperView = ViewBindings.findChildViewById(rootView, id);
      if (flipperView == null) {
        break missingId;
      }

      id = R.id.badge;
      OverlayBadgeView overlayBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (overlayBadgeView == null) {
        break missingId;
      }

      id = R.id.player_container;
      PlayerViewContainerViewStub playerViewContainerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainerViewStub == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CalvizoTextView calvizoTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextView2 == null) {
        break missingId;
      }

      id = R.id.info_stub;
      ZTextViewStub zTextViewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (zTextViewStub2 == null) {
        break missingId;
      }

      id = R.id.button_text_stub;
      CalvizoTextViewStub calvizoTextViewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub2 == null) {
        break missingId;
      }

      id = R.id.detail_stub;
      CalvizoTextViewStub calvizoTextViewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub3 == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      ZTextViewStub zTextViewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (zTextViewStub3 == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBarSnippetType1VH ratingBarSnippetType1VH = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSnippetType1VH == null) {
        break missingId;
      }

      id = R.id.variant_stub;
      VariantInfoViewStub variantInfoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (variantInfoViewStub == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.divider;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.icon_stub;
      CalvizoIconViewStub calvizoIconViewStub = ViewBindings.findChildViewById(rootView, id);
      if (calvizoIconViewStub == null) {
        break missingId;
      }

      id = R.id.price_stub;
      CalvizoTextViewStub calvizoTextViewStub4 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub4 == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CalvizoTextView calvizoTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextView3 == null) {
        break missingId;
      }

      id = R.id.footer_text_stub;
      CalvizoTextViewStub calvizoTextViewStub5 = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextViewStub5 == null) {
        break missingId;
      }

      id = R.id.image_stub;
      BShapeableImageViewStub bShapeableImageViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bShapeableImageViewStub == null) {
        break missingId;
      }

      id = R.id.progress_stub;
      ProgressInfoViewStub progressInfoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoViewStub == null) {
        break missingId;
      }

      id = R.id.brand_name;
      ZTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.horizontal_pill_variant_view;
      View horizontalPillVariantView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPillVariantView == null) {
        break missingId;
      }

      id = R.id.include_badge;
      View includeBadge = ViewBindings.findChildViewById(rootView, id);
      if (includeBadge == null) {
        break missingId;
      }

      id = R.id.include_highlight_badge1;
      View includeHighlightBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (includeHighlightBadge1 == null) {
        break missingId;
      }

      id = R.id.include_highlight_badge2;
      View includeHighlightBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (includeHighlightBadge2 == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.offer;
      View offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.player_view_container;
      PlayerViewContainerViewStub playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.price_per_unit;
      View pricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnit == null) {
        break missingId;
      }

      id = R.id.product_info;
      View productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.promo_offer_tv;
      ZTextView promoOfferTv = ViewBindings.findChildViewById(rootView, id);
      if (promoOfferTv == null) {
        break missingId;
      }

      id = R.id.rating_start_view;
      View ratingStartView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStartView == null) {
        break missingId;
      }

      id = R.id.secondary_variant_view;
      View secondaryVariantView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryVariantView == null) {
        break missingId;
      }

      id = R.id.tag_bg;
      View tagBg = ViewBindings.findChildViewById(rootView, id);
      if (tagBg == null) {
        break missingId;
      }

      id = R.id.top_right_icon;
      ZIconFontTextView topRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRightIcon == null) {
        break missingId;
      }

      id = R.id.top_tag_strip_tv;
      ZTextView topTagStripTv = ViewBindings.findChildViewById(rootView, id);
      if (topTagStripTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      ZTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.unavailability_state_image;
      ZRoundedImageView unavailabilityStateImage = ViewBindings.findChildViewById(rootView, id);
      if (unavailabilityStateImage == null) {
        break missingId;
      }

      id = R.id.view_stub_progress_info;
      View viewStubProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInfo == null) {
        break missingId;
      }
      return new UnboundedProductCardBinding((ConstraintLayout) rootView, unboundedBottomButtonLayout, calvizoTextViewStub, zTextViewStub, horizontalMediaTextViewStub, bShapeableImageView, actionButtonBinding, actionButtonBinding2, actionButtonBinding3, frameLayout, calvizoTextView, notifyMeViewStub, flipperView, overlayBadgeView, playerViewContainerViewStub, calvizoTextView2, zTextViewStub2, calvizoTextViewStub2, calvizoTextViewStub3, zTextViewStub3, ratingBarSnippetType1VH, variantInfoViewStub, stepper, guideline, view, calvizoIconViewStub, calvizoTextViewStub4, calvizoTextView3, calvizoTextViewStub5, bShapeableImageViewStub, progressInfoViewStub, brandName, horizontalPillVariantView, includeBadge, includeHighlightBadge1, includeHighlightBadge2, mediaContainer, offer, overlayView, playerViewContainer, pricePerUnit, productInfo, promoOfferTv, ratingStartView, secondaryVariantView, tagBg, topRightIcon, topTagStripTv, tvName, tvVariant, unavailabilityStateImage, viewStubProgressInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
