package com.calvizo.calvizoCommonsKit.databinding;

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
    /**
     * The constructor takes twenty-four views in a fixed order. Several share a type, such as the
     * CalvizoTextViewStub and CalvizoTextView fields, so an out-of-order argument still compiles
     * but binds the wrong view. Keep the order aligned with the parameter names.
     */
    public ProductCardBinding3(@NonNull final ConstraintLayout rootView_, @NonNull final ZButtonWithLoaderViewStub buttonStub, @NonNull final HorizontalGroupImageGridViewStub imageGridStub, @NonNull final CalvizoIconViewStub iconStub, @NonNull final BShapeableImageView imageView, @NonNull final View imageBackgroundView, @NonNull final BShapeableImageViewStub imageStub, @NonNull final CalvizoTextViewStub titleStub, @NonNull final OverlayBadgeViewStub badgeStub, @NonNull final ProgressInfoViewStub progressStub, @NonNull final RatingSnippetItemViewStub ratingStub, @NonNull final CalvizoTextViewStub subtitleStub, @NonNull final Stepper stepper, @NonNull final View dividerView, @NonNull final LinearLayout textContainer, @NonNull final CalvizoTextViewStub descriptionStub, @NonNull final CalvizoTextView captionText, @NonNull final CalvizoTextView headerText, @NonNull final CalvizoTextView bodyText, @NonNull final CalvizoTextViewStub promoTextStub, @NonNull final CalvizoTextViewStub footerTextStub, @NonNull final CalvizoTextView detailText, @NonNull final CalvizoTextView noteText, @NonNull final CalvizoTextView footerText) {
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
    }
    /**
     * Returns the constraint root so the whole card attaches as one unit.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}
