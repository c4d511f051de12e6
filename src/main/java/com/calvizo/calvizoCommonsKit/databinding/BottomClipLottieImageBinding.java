package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvizo.calvizoCommonsKit.ui.customviews.bottomClipLottieImageView.BottomClipLottieImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout root holding a rounded image, a BottomClipLottieImageView, a Lottie
 * animation, a LoadingErrorOverlay and a BContainer.
 */
public final class BottomClipLottieImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final BottomClipLottieImageView clipImage;

    @NonNull
    public final ZLottieAnimationView animation;

    @NonNull
    public final LoadingErrorOverlay errorOverlay;

    @NonNull
    public final BContainer contentContainer;

    /**
     * Each parameter has a distinct type, so a misordered call fails to compile. The fields are
     * stored exactly as passed.
     */
    public BottomClipLottieImageBinding(@NonNull ConstraintLayout rootView, @NonNull ZRoundedImageView image, @NonNull BottomClipLottieImageView clipImage, @NonNull ZLottieAnimationView animation, @NonNull LoadingErrorOverlay errorOverlay, @NonNull BContainer contentContainer) {
        this.rootView = rootView;
        this.image = image;
        this.clipImage = clipImage;
        this.animation = animation;
        this.errorOverlay = errorOverlay;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given to the constructor.
        return rootView;
    }
}
