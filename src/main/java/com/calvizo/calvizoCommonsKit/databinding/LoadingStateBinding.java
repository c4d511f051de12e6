package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of the loading, error and retry states in one layout. The error ViewStub is kept
 * as a stub, so the view it inflates is not reachable through this binding.
 */
public final class LoadingStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout animationContainer;
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final ZTextView actionText;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ZTextView footerSubtitle;
    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A ViewStub can be inflated only once and is then replaced in the hierarchy, so this
     * reference is only useful before inflation.
     */
    @NonNull
    public final ViewStub errorStub;
    @NonNull
    public final ZRoundedImageView errorImage;
    @NonNull
    public final ZIconFontTextView footerIcon;
    @NonNull
    public final ZTextView headerText;
    @NonNull
    public final ZIconFontTextView headerIcon;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ZIconFontTextView iconText;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ZTextView messageText;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView secondaryText;
    @NonNull
    public final ZButton retryButton;
    @NonNull
    public final ZProgressBar progressBar;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View footerView;

    /**
     * There are 23 parameters, and several neighbours share a type, such as the many ZTextView
     * arguments. The compiler cannot catch swapped arguments of the same type, so callers must
     * keep this exact order.
     */
    public LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull ZIconFontTextView iconText, @NonNull ZTextView titleText, @NonNull ZTextView subtitleText, @NonNull View overlayView, @NonNull ZButton retryButton, @NonNull ViewStub errorStub, @NonNull View loadingView, @NonNull View backgroundView, @NonNull ZRoundedImageView imageView, @NonNull ZTextView messageText, @NonNull ZTextView actionText, @NonNull ZTextView secondaryText, @NonNull ZProgressBar progressBar, @NonNull ZRoundedImageView errorImage, @NonNull ZLottieAnimationView animationView, @NonNull FrameLayout animationContainer, @NonNull ZTextView headerText, @NonNull ZIconFontTextView headerIcon, @NonNull ZTextView footerText, @NonNull View footerView, @NonNull ZTextView footerSubtitle, @NonNull ZIconFontTextView footerIcon) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayView = overlayView;
        this.retryButton = retryButton;
        this.errorStub = errorStub;
        this.loadingView = loadingView;
        this.backgroundView = backgroundView;
        this.imageView = imageView;
        this.messageText = messageText;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.errorImage = errorImage;
        this.animationView = animationView;
        this.animationContainer = animationContainer;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.footerText = footerText;
        this.footerView = footerView;
        this.footerSubtitle = footerSubtitle;
        this.footerIcon = footerIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root; the overlay, loading and background views are
        // children of it.
        return this.rootView;
    }
}
