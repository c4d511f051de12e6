package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.OverlayBadgeViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19;

/**
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. Every field is final and set once in the constructor.
 */
public final class ImageTextSnippetType19Binding implements ViewBinding {
    @NonNull
    public final CalvizoTextViewStub subtitleText;

    @NonNull
    public final ZV3ImageTextSnippetType19 rootLayout;

    @NonNull
    public final BShapeableImageView productImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ZLottieAnimationViewStub lottieAnimation;

    @NonNull
    public final CalvizoTextViewStub priceText;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final CalvizoTextViewStub titleText;

    @NonNull
    public final OverlayBadgeViewStub badgeOverlay;

    /**
     * Parameter order differs from field order, so callers must match arguments by position in
     * this signature, not by how the fields are listed.
     */
    public ImageTextSnippetType19Binding(@NonNull ZV3ImageTextSnippetType19 rootView, @NonNull View placeholderView, @NonNull CalvizoTextViewStub titleText, @NonNull BShapeableImageView productImage, @NonNull FrameLayout container, @NonNull ZLottieAnimationViewStub lottieAnimation, @NonNull OverlayBadgeViewStub badgeOverlay, @NonNull CalvizoTextViewStub subtitleText, @NonNull CalvizoTextViewStub priceText) {
        this.rootLayout = rootView;
        this.placeholderView = placeholderView;
        this.titleText = titleText;
        this.productImage = productImage;
        this.container = container;
        this.lottieAnimation = lottieAnimation;
        this.badgeOverlay = badgeOverlay;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * The root is the snippet view itself, so whatever adds this binding to a parent attaches the
     * ZV3ImageTextSnippetType19 directly.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
