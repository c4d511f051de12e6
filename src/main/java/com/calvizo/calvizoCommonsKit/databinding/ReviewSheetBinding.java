package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds typed references to the views of the review sheet layout so callers skip repeated lookups.
 * Every field is final and set once in the constructor, and every view is required to be present.
 */
public final class ReviewSheetBinding implements ViewBinding {
    @NonNull
    public final ZLottieAnimationView animationView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ZSeparator separator;
    @NonNull
    public final ZButtonWithLoader submitButton;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final BStarRatingBar starRatingBar;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final LinearLayout reviewContainer;
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZTextView footerText;
    @NonNull
    public final ZTextView bottomText;
    /**
     * Arguments arrive in a different order than the fields are declared, so match them by name
     * when adding a view, not by position.
     */
    public ReviewSheetBinding(@NonNull final ConstraintLayout rootView_, @NonNull final ConstraintLayout contentLayout, @NonNull final RelativeLayout headerLayout, @NonNull final LinearLayout ratingContainer, @NonNull final ZLottieAnimationView animationView, @NonNull final LinearLayout reviewContainer, @NonNull final ZTextView titleText, @NonNull final BStarRatingBar starRatingBar, @NonNull final ZTextView subtitleText, @NonNull final NestedScrollView scrollView, @NonNull final ZSeparator separator, @NonNull final ZButtonWithLoader submitButton, @NonNull final ZTextView footerText, @NonNull final ZTextView bottomText) {
        this.rootView_ = rootView_;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.ratingContainer = ratingContainer;
        this.animationView = animationView;
        this.reviewContainer = reviewContainer;
        this.titleText = titleText;
        this.starRatingBar = starRatingBar;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.separator = separator;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.bottomText = bottomText;
    }
    /**
     * Returns the outer container rather than any inner layout, so attaching this view attaches
     * the whole sheet.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }
}
