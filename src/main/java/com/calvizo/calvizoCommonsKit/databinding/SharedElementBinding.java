package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * Binding for the shared element transition overlay, whose custom overlay view is the root. It
 * holds three images, a shimmer placeholder and an animation view.
 */
public final class SharedElementBinding implements ViewBinding {
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final BShapeableImageView firstImage;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final SharedElementTransitionOverlayView rootView_;
    @NonNull
    public final ShimmerView shimmerView;
    @NonNull
    public final BShapeableImageView secondImage;
    @NonNull
    public final BShapeableImageView thirdImage;
    @NonNull
    public final Barrier imageBarrier;
    /**
     * The three images are all the same type, so only argument order decides which becomes first,
     * second and third. The barrier and group follow the second image, and the third image comes
     * only near the end.
     */
    public SharedElementBinding(@NonNull final SharedElementTransitionOverlayView rootView_, @NonNull final BShapeableImageView firstImage, @NonNull final BShapeableImageView secondImage, @NonNull final Barrier imageBarrier, @NonNull final Group contentGroup, @NonNull final ShimmerView shimmerView, @NonNull final BShapeableImageView thirdImage, @NonNull final ZLottieAnimationView animationView) {
        this.rootView_ = rootView_;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.imageBarrier = imageBarrier;
        this.contentGroup = contentGroup;
        this.shimmerView = shimmerView;
        this.thirdImage = thirdImage;
        this.animationView = animationView;
    }
    /**
     * Returns the overlay view itself, so callers get the transition-specific type as the attached
     * root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}
