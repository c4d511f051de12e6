package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds an image card with a cover image, a loading animation, a caption and four dividers.
 */
public final class ImageCardBinding implements ViewBinding {

    @NonNull
    public final ZTextView captionText;
    @NonNull
    public final ZRoundedImageView coverImage;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ZLottieAnimationView loadingAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;

    /**
     * The four View arguments are split around the caption. The first three become first, second
     * and third divider, and the fourth, which comes after the ZTextView, becomes the footer
     * divider.
     */
    public ImageCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZLottieAnimationView zLottieAnimationView, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull ZTextView zTextView, @NonNull View view4) {
        this.rootLayout = constraintLayout;
        this.coverImage = zRoundedImageView;
        this.loadingAnimation = zLottieAnimationView;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        this.captionText = zTextView;
        this.footerDivider = view4;
    }

    /**
     * Returns the root ConstraintLayout, which is the same object as rootLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
