package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.LineAnimationView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding for the line-animation layout. The Group controls the visibility of the views it
 * references, while the three ZTextViews are set individually.
 */
public final class LineAnimationLayoutBinding implements ViewBinding {
    @NonNull
    public final ZTextView captionText;
    @NonNull
    public final Group group;
    @NonNull
    public final LineAnimationView lineAnimation;
    @NonNull
    public final ZLottieAnimationView lottieAnimation;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;
    
    /**
     * titleText, subtitleText and captionText all share a type, so argument order alone decides
     * which view each field holds.
     */
    public LineAnimationLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final Group group, @NonNull final LineAnimationView lineAnimation, @NonNull final ZLottieAnimationView lottieAnimation, @NonNull final ZTextView titleText, @NonNull final ZTextView subtitleText, @NonNull final ZTextView captionText) {
        this.rootView = rootView;
        this.group = group;
        this.lineAnimation = lineAnimation;
        this.lottieAnimation = lottieAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
