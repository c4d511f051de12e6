package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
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

    /**
     * This constructor takes 31 positional arguments in an order that does not follow the fields.
     * Types repeat: five CalvizoTextViewStubs, three ZTextViewStubs, three CalvizoTextViews and
     * three ActionButtonBindings. The compiler cannot catch a swap among matching types.
     */
    public UnboundedProductCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull UnboundedBottomButtonLayout unboundedBottomButtonLayout, @NonNull CalvizoTextViewStub calvizoTextViewStub, @NonNull ZTextViewStub zTextViewStub, @NonNull HorizontalMediaTextViewStub horizontalMediaTextViewStub, @NonNull BShapeableImageView bShapeableImageView, @NonNull ActionButtonBinding actionButtonBinding, @NonNull ActionButtonBinding actionButtonBinding2, @NonNull ActionButtonBinding actionButtonBinding3, @NonNull FrameLayout frameLayout, @NonNull CalvizoTextView calvizoTextView, @NonNull NotifyMeViewStub notifyMeViewStub, @NonNull FlipperView flipperView, @NonNull OverlayBadgeView overlayBadgeView, @NonNull PlayerViewContainerViewStub playerViewContainerViewStub, @NonNull CalvizoTextView calvizoTextView2, @NonNull ZTextViewStub zTextViewStub2, @NonNull CalvizoTextViewStub calvizoTextViewStub2, @NonNull CalvizoTextViewStub calvizoTextViewStub3, @NonNull ZTextViewStub zTextViewStub3, @NonNull RatingBarSnippetType1VH ratingBarSnippetType1VH, @NonNull VariantInfoViewStub variantInfoViewStub, @NonNull Stepper stepper, @NonNull Guideline guideline, @NonNull View view, @NonNull CalvizoIconViewStub calvizoIconViewStub, @NonNull CalvizoTextViewStub calvizoTextViewStub4, @NonNull CalvizoTextView calvizoTextView3, @NonNull CalvizoTextViewStub calvizoTextViewStub5, @NonNull BShapeableImageViewStub bShapeableImageViewStub, @NonNull ProgressInfoViewStub progressInfoViewStub) {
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
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
