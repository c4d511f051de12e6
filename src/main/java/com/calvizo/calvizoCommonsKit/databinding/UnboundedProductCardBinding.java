/*
 * Holds typed references to 30 children of its layout and to a root that can only be reached
 * through getRoot, because the root field is private. There is a one-argument inflate and a
 * three-argument inflate, with no two-argument form. The three-argument form inflates the layout
 * detached, adds the root to the parent if asked, and calls bind. bind looks up every id in
 * alphabetical field order, builds a BadgeLayoutBinding for each of the three included views, and
 * passes all the results to the constructor. The first id not found stops binding with a
 * NullPointerException that names it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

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
 * UnboundedProductCardBinding holds the ConstraintLayout-rooted unbounded product card
 * (qd_layout_product_card_unbounded_v2): three included badge layouts, the bottom button layout
 * and many optional-content stubs.
 */
public final class UnboundedProductCardBinding implements ViewBinding {

    /**
     * Private, unlike the other fields. getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A custom layout class found as a single child. Its own children are not bound here.
     */
    @NonNull
    public final UnboundedBottomButtonLayout bottomView;
    /**
     * One of five CalvizoTextViewStub fields: brandName, pricePerUnit, productInfo, topTagStripTv
     * and tvVariant. They are told apart only by id.
     */
    @NonNull
    public final CalvizoTextViewStub brandName;
    /**
     * One of three ZTextViewStub fields: customButtonCta, priceOffer and promoOfferTv. The field
     * with the same name in ProductInfoBinding is a ZButtonViewStub, so code shared between the
     * two bindings cannot treat them alike.
     */
    @NonNull
    public final ZTextViewStub customButtonCta;
    @NonNull
    public final HorizontalMediaTextViewStub horizontalPillVariantView;
    @NonNull
    public final BShapeableImageView imageView;
    /**
     * One of three nested BadgeLayoutBinding fields: includeBadge, includeHighlightBadge1 and
     * includeHighlightBadge2. Each is built from its own included view.
     */
    @NonNull
    public final BadgeLayoutBinding includeBadge;
    @NonNull
    public final BadgeLayoutBinding includeHighlightBadge1;
    @NonNull
    public final BadgeLayoutBinding includeHighlightBadge2;
    @NonNull
    public final FrameLayout mediaContainer;
    /**
     * One of three CalvizoTextView fields: mrp, price and tvName.
     */
    @NonNull
    public final CalvizoTextView mrp;
    /**
     * A NotifyMeViewStub, whereas ProductInfoBinding uses NotifyMe3DViewStub under the same id
     * name.
     */
    @NonNull
    public final NotifyMeViewStub notifyMe;
    /**
     * A FlipperView instance, not a stub, so it is present in the tree as soon as the layout is
     * inflated.
     */
    @NonNull
    public final FlipperView offer;
    @NonNull
    public final OverlayBadgeView overlayView;
    @NonNull
    public final PlayerViewContainerViewStub playerViewContainer;
    @NonNull
    public final CalvizoTextView price;
    @NonNull
    public final ZTextViewStub priceOffer;
    @NonNull
    public final CalvizoTextViewStub pricePerUnit;
    @NonNull
    public final CalvizoTextViewStub productInfo;
    @NonNull
    public final ZTextViewStub promoOfferTv;
    /**
     * The view under R.id.rating_start_view is cast to RatingBarSnippetType1VH, so the layout must
     * declare that class there.
     */
    @NonNull
    public final RatingBarSnippetType1VH ratingStartView;
    @NonNull
    public final VariantInfoViewStub secondaryVariantView;
    /**
     * A Stepper, whereas ProductInfoBinding holds a Stepper3D under the same id name.
     */
    @NonNull
    public final Stepper stepper;
    @NonNull
    public final Guideline stepperGuideline;
    /**
     * The only plain View field, so any view class under R.id.tag_bg is accepted.
     */
    @NonNull
    public final View tagBg;
    @NonNull
    public final CalvizoIconViewStub topRightIcon;
    @NonNull
    public final CalvizoTextViewStub topTagStripTv;
    @NonNull
    public final CalvizoTextView tvName;
    @NonNull
    public final CalvizoTextViewStub tvVariant;
    /**
     * One of two image fields; it is a stub, while imageView is a BShapeableImageView found
     * directly.
     */
    @NonNull
    public final BShapeableImageViewStub unavailabilityStateImage;
    @NonNull
    public final ProgressInfoViewStub viewStubProgressInfo;
    /**
     * Takes the root and then every child in the alphabetical order of the field names.
     */
    public UnboundedProductCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull UnboundedBottomButtonLayout bottomView,
            @NonNull CalvizoTextViewStub brandName,
            @NonNull ZTextViewStub customButtonCta,
            @NonNull HorizontalMediaTextViewStub horizontalPillVariantView,
            @NonNull BShapeableImageView imageView,
            @NonNull BadgeLayoutBinding includeBadge,
            @NonNull BadgeLayoutBinding includeHighlightBadge1,
            @NonNull BadgeLayoutBinding includeHighlightBadge2,
            @NonNull FrameLayout mediaContainer,
            @NonNull CalvizoTextView mrp,
            @NonNull NotifyMeViewStub notifyMe,
            @NonNull FlipperView offer,
            @NonNull OverlayBadgeView overlayView,
            @NonNull PlayerViewContainerViewStub playerViewContainer,
            @NonNull CalvizoTextView price,
            @NonNull ZTextViewStub priceOffer,
            @NonNull CalvizoTextViewStub pricePerUnit,
            @NonNull CalvizoTextViewStub productInfo,
            @NonNull ZTextViewStub promoOfferTv,
            @NonNull RatingBarSnippetType1VH ratingStartView,
            @NonNull VariantInfoViewStub secondaryVariantView,
            @NonNull Stepper stepper,
            @NonNull Guideline stepperGuideline,
            @NonNull View tagBg,
            @NonNull CalvizoIconViewStub topRightIcon,
            @NonNull CalvizoTextViewStub topTagStripTv,
            @NonNull CalvizoTextView tvName,
            @NonNull CalvizoTextViewStub tvVariant,
            @NonNull BShapeableImageViewStub unavailabilityStateImage,
            @NonNull ProgressInfoViewStub viewStubProgressInfo) {
        // Each argument is stored as given, with no checks. @NonNull is not enforced at run time.
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.brandName = brandName;
        this.customButtonCta = customButtonCta;
        this.horizontalPillVariantView = horizontalPillVariantView;
        this.imageView = imageView;
        this.includeBadge = includeBadge;
        this.includeHighlightBadge1 = includeHighlightBadge1;
        this.includeHighlightBadge2 = includeHighlightBadge2;
        this.mediaContainer = mediaContainer;
        this.mrp = mrp;
        this.notifyMe = notifyMe;
        this.offer = offer;
        this.overlayView = overlayView;
        this.playerViewContainer = playerViewContainer;
        this.price = price;
        this.priceOffer = priceOffer;
        this.pricePerUnit = pricePerUnit;
        this.productInfo = productInfo;
        this.promoOfferTv = promoOfferTv;
        this.ratingStartView = ratingStartView;
        this.secondaryVariantView = secondaryVariantView;
        this.stepper = stepper;
        this.stepperGuideline = stepperGuideline;
        this.tagBg = tagBg;
        this.topRightIcon = topRightIcon;
        this.topTagStripTv = topTagStripTv;
        this.tvName = tvName;
        this.tvVariant = tvVariant;
        this.unavailabilityStateImage = unavailabilityStateImage;
        this.viewStubProgressInfo = viewStubProgressInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The declared return type is ConstraintLayout, which the interface allows, so callers
        // need no cast.
        return this.rootView;
    }

    @NonNull
    public static UnboundedProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach means the root gets no layout params from a parent and is
        // left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching first, then adds the root to the parent when asked, so the
     * parent's layout params are still applied.
     */
    @NonNull
    public static UnboundedProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.qd_layout_product_card_unbounded_v2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached. If a child is missing, the root is already in the
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first one missing ends the lookup and its resource name is
     * reported.
     */
    @NonNull
    public static UnboundedProductCardBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the missing view.
        int id;
        // Each failed lookup leaves this labeled block with break. Reaching the return at the end
        // of the block means all 30 lookups succeeded.
        missingId: {
            id = R.id.bottom_view;
            UnboundedBottomButtonLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.brand_name;
            CalvizoTextViewStub brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.custom_button_cta;
            ZTextViewStub customButtonCta = ViewBindings.findChildViewById(rootView, id);
            if (customButtonCta == null) {
                break missingId;
            }

            id = R.id.horizontal_pill_variant_view;
            HorizontalMediaTextViewStub horizontalPillVariantView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalPillVariantView == null) {
                break missingId;
            }

            id = R.id.image_view;
            BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.include_badge;
            // The included layout's root is checked as a plain View first, so a missing include is
            // reported by its own id.
            View includeBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (includeBadgeView == null) {
                break missingId;
            }
            // Each nested binding is built as soon as its view is found, before the later ids are
            // checked.
            BadgeLayoutBinding includeBadge = BadgeLayoutBinding.bind(includeBadgeView);

            id = R.id.include_highlight_badge1;
            View includeHighlightBadge1View = ViewBindings.findChildViewById(rootView, id);
            if (includeHighlightBadge1View == null) {
                break missingId;
            }
            BadgeLayoutBinding includeHighlightBadge1 = BadgeLayoutBinding.bind(includeHighlightBadge1View);

            id = R.id.include_highlight_badge2;
            View includeHighlightBadge2View = ViewBindings.findChildViewById(rootView, id);
            if (includeHighlightBadge2View == null) {
                break missingId;
            }
            BadgeLayoutBinding includeHighlightBadge2 = BadgeLayoutBinding.bind(includeHighlightBadge2View);

            id = R.id.media_container;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.mrp;
            CalvizoTextView mrp = ViewBindings.findChildViewById(rootView, id);
            if (mrp == null) {
                break missingId;
            }

            id = R.id.notify_me;
            NotifyMeViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
            if (notifyMe == null) {
                break missingId;
            }

            id = R.id.offer;
            FlipperView offer = ViewBindings.findChildViewById(rootView, id);
            if (offer == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            OverlayBadgeView overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.player_view_container;
            PlayerViewContainerViewStub playerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerViewContainer == null) {
                break missingId;
            }

            id = R.id.price;
            CalvizoTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_offer;
            ZTextViewStub priceOffer = ViewBindings.findChildViewById(rootView, id);
            if (priceOffer == null) {
                break missingId;
            }

            id = R.id.price_per_unit;
            CalvizoTextViewStub pricePerUnit = ViewBindings.findChildViewById(rootView, id);
            if (pricePerUnit == null) {
                break missingId;
            }

            id = R.id.product_info;
            CalvizoTextViewStub productInfo = ViewBindings.findChildViewById(rootView, id);
            if (productInfo == null) {
                break missingId;
            }

            id = R.id.promo_offer_tv;
            ZTextViewStub promoOfferTv = ViewBindings.findChildViewById(rootView, id);
            if (promoOfferTv == null) {
                break missingId;
            }

            id = R.id.rating_start_view;
            RatingBarSnippetType1VH ratingStartView = ViewBindings.findChildViewById(rootView, id);
            if (ratingStartView == null) {
                break missingId;
            }

            id = R.id.secondary_variant_view;
            VariantInfoViewStub secondaryVariantView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryVariantView == null) {
                break missingId;
            }

            id = R.id.stepper;
            Stepper stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = R.id.stepper_guideline;
            Guideline stepperGuideline = ViewBindings.findChildViewById(rootView, id);
            if (stepperGuideline == null) {
                break missingId;
            }

            id = R.id.tag_bg;
            View tagBg = ViewBindings.findChildViewById(rootView, id);
            if (tagBg == null) {
                break missingId;
            }

            id = R.id.top_right_icon;
            CalvizoIconViewStub topRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (topRightIcon == null) {
                break missingId;
            }

            id = R.id.top_tag_strip_tv;
            CalvizoTextViewStub topTagStripTv = ViewBindings.findChildViewById(rootView, id);
            if (topTagStripTv == null) {
                break missingId;
            }

            id = R.id.tv_name;
            CalvizoTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_variant;
            CalvizoTextViewStub tvVariant = ViewBindings.findChildViewById(rootView, id);
            if (tvVariant == null) {
                break missingId;
            }

            id = R.id.unavailability_state_image;
            BShapeableImageViewStub unavailabilityStateImage = ViewBindings.findChildViewById(rootView, id);
            if (unavailabilityStateImage == null) {
                break missingId;
            }

            id = R.id.view_stub_progress_info;
            ProgressInfoViewStub viewStubProgressInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewStubProgressInfo == null) {
                break missingId;
            }

            // The cast runs only after every lookup passes. A root that is not a ConstraintLayout
            // fails with a ClassCastException. The argument order must match the constructor's
            // alphabetical order, because several arguments share a type.
            return new UnboundedProductCardBinding((ConstraintLayout) rootView, bottomView, brandName, customButtonCta, horizontalPillVariantView, imageView, includeBadge, includeHighlightBadge1, includeHighlightBadge2, mediaContainer, mrp, notifyMe, offer, overlayView, playerViewContainer, price, priceOffer, pricePerUnit, productInfo, promoOfferTv, ratingStartView, secondaryVariantView, stepper, stepperGuideline, tagBg, topRightIcon, topTagStripTv, tvName, tvVariant, unavailabilityStateImage, viewStubProgressInfo);
        }
        // Example: if price and tv_name are both missing, price comes first in the lookup order
        // and is the one named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
