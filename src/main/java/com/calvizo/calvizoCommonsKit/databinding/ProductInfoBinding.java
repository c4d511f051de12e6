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
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.BulletPointItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.FlipperViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.LabeledProgressViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.BProductRating3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemView;

/**
 * ProductInfoBinding covers a large ConstraintLayout-rooted product card. Many fields are view
 * stubs, and actionStub is a nested ActionButtonBinding rather than a view.
 */
public final class ProductInfoBinding implements ViewBinding {

    @NonNull
    public final OverlayBadgeView badge;

    @NonNull
    public final BulletPointItemViewStub bulletStub;

    @NonNull
    public final ActionButtonBinding actionStub;

    @NonNull
    public final PlayerViewContainerViewStub playerContainer;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CalvizoTextView labelText;

    @NonNull
    public final NotifyMe3DViewStub notifyStub;

    @NonNull
    public final FlipperViewStub flipperStub;

    @NonNull
    public final BShapeableImageView image;

    @NonNull
    public final CalvizoTextViewStub titleStub;

    @NonNull
    public final ZTextViewStub subtitleStub;

    @NonNull
    public final BulletPointItemView bulletOne;

    @NonNull
    public final BulletPointItemView bulletTwo;

    @NonNull
    public final HorizontalMediaTextViewStub mediaTextStub;

    @NonNull
    public final CalvizoTextView captionText;

    @NonNull
    public final CalvizoTextViewStub captionStub;

    @NonNull
    public final ZTextViewStub infoStub;

    @NonNull
    public final BProductRating3DViewStub ratingStub;

    @NonNull
    public final HorizontalMediaTextView mediaText;

    @NonNull
    public final VariantInfoViewStub variantStub;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Stepper3D stepper;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final CalvizoTextViewStub footerStub;

    @NonNull
    public final CalvizoTextView footerText;

    @NonNull
    public final CalvizoTextViewStub priceStub;

    @NonNull
    public final LabeledProgressViewStub progressStub;

    @NonNull
    public final ProgressInfoViewStub progressInfoStub;

    /**
     * This constructor takes 32 arguments in a fixed order that does not follow the field order.
     * Types repeat: four CalvizoTextViewStubs, three CalvizoTextViews, three Guidelines, two
     * ZTextViewStubs, two BulletPointItemViews and two Views. A swap among matching types compiles
     * but binds the wrong view.
     */
    public ProductInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull CalvizoTextViewStub calvizoTextViewStub, @NonNull ZTextViewStub zTextViewStub, @NonNull BulletPointItemView bulletPointItemView, @NonNull BulletPointItemView bulletPointItemView2, @NonNull BulletPointItemViewStub bulletPointItemViewStub, @NonNull Guideline guideline, @NonNull HorizontalMediaTextView horizontalMediaTextView, @NonNull HorizontalMediaTextViewStub horizontalMediaTextViewStub, @NonNull BShapeableImageView bShapeableImageView, @NonNull ActionButtonBinding actionButtonBinding, @NonNull LabeledProgressViewStub labeledProgressViewStub, @NonNull FrameLayout frameLayout, @NonNull CalvizoTextView calvizoTextView, @NonNull NotifyMe3DViewStub notifyMe3DViewStub, @NonNull FlipperViewStub flipperViewStub, @NonNull OverlayBadgeView overlayBadgeView, @NonNull PlayerViewContainerViewStub playerViewContainerViewStub, @NonNull CalvizoTextView calvizoTextView2, @NonNull CalvizoTextViewStub calvizoTextViewStub2, @NonNull ZTextViewStub zTextViewStub2, @NonNull BProductRating3DViewStub bProductRating3DViewStub, @NonNull VariantInfoViewStub variantInfoViewStub, @NonNull Guideline guideline2, @NonNull Stepper3D stepper3D, @NonNull Guideline guideline3, @NonNull View view2, @NonNull CalvizoTextViewStub calvizoTextViewStub3, @NonNull CalvizoTextView calvizoTextView3, @NonNull CalvizoTextViewStub calvizoTextViewStub4, @NonNull ProgressInfoViewStub progressInfoViewStub) {
        this.rootView = constraintLayout;
        // The first plain View becomes divider, and the second one, near the end, becomes
        // footerDivider.
        this.divider = view;
        this.titleStub = calvizoTextViewStub;
        this.subtitleStub = zTextViewStub;
        this.bulletOne = bulletPointItemView;
        this.bulletTwo = bulletPointItemView2;
        this.bulletStub = bulletPointItemViewStub;
        // The three Guidelines go in the order startGuideline, endGuideline, then bottomGuideline.
        // They are not adjacent in the argument list.
        this.startGuideline = guideline;
        this.mediaText = horizontalMediaTextView;
        this.mediaTextStub = horizontalMediaTextViewStub;
        this.image = bShapeableImageView;
        // actionStub is declared with the stub fields, but it holds an ActionButtonBinding.
        this.actionStub = actionButtonBinding;
        this.progressStub = labeledProgressViewStub;
        this.container = frameLayout;
        this.labelText = calvizoTextView;
        this.notifyStub = notifyMe3DViewStub;
        this.flipperStub = flipperViewStub;
        this.badge = overlayBadgeView;
        this.playerContainer = playerViewContainerViewStub;
        this.captionText = calvizoTextView2;
        this.captionStub = calvizoTextViewStub2;
        this.infoStub = zTextViewStub2;
        this.ratingStub = bProductRating3DViewStub;
        this.variantStub = variantInfoViewStub;
        this.endGuideline = guideline2;
        this.stepper = stepper3D;
        this.bottomGuideline = guideline3;
        this.footerDivider = view2;
        // The third and fourth CalvizoTextViewStub arguments become footerStub and priceStub. The
        // first two become titleStub and captionStub.
        this.footerStub = calvizoTextViewStub3;
        this.footerText = calvizoTextView3;
        // priceStub is filled from the second-to-last argument, not from the argument next to
        // footerText.
        this.priceStub = calvizoTextViewStub4;
        this.progressInfoStub = progressInfoViewStub;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
