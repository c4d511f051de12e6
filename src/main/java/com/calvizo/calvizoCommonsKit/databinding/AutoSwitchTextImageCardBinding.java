package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchTextImageCardSnippetType;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/**
 * Holds an auto-switching card snippet with two Lottie animations and three dividers.
 */
public final class AutoSwitchTextImageCardBinding implements ViewBinding {

    @NonNull
    public final View firstDivider;
    @NonNull
    public final ZLottieAnimationView primaryAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZLottieAnimationView secondaryAnimation;
    @NonNull
    public final AutoSwitchTextImageCardSnippetType snippetView;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ConstraintLayout overlayLayout;

    /**
     * The three View arguments are assigned to first, second and third divider in that order. The
     * first animation is primary and the second is secondary. The second ConstraintLayout is the
     * overlay, while the first is the root.
     */
    public AutoSwitchTextImageCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull AutoSwitchTextImageCardSnippetType autoSwitchTextImageCardSnippetType, @NonNull ZLottieAnimationView zLottieAnimationView, @NonNull ZLottieAnimationView zLottieAnimationView2, @NonNull ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        this.snippetView = autoSwitchTextImageCardSnippetType;
        this.primaryAnimation = zLottieAnimationView;
        this.secondaryAnimation = zLottieAnimationView2;
        this.overlayLayout = constraintLayout2;
    }

    /**
     * Returns the first ConstraintLayout passed to the constructor, not the overlay layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
