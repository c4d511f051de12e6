/*
 * Holds thirteen typed references for a rating card, from a ConstraintLayout root down to its star
 * bar, images and texts. There is no inflate or bind, so the caller must build it through the
 * constructor with views it has already found; getRoot returns the root it was given.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RatingCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * loadingCard and titleIcon are both ZLottieAnimationView, so swapping their arguments
     * compiles.
     */
    @NonNull
    public final ZLottieAnimationView loadingCard;
    /**
     * starRatingInfoV3 has the same type as rootView, so the compiler cannot tell those two
     * arguments apart.
     */
    @NonNull
    public final ConstraintLayout starRatingInfoV3;
    @NonNull
    public final FrameLayout storiesContainer;
    /**
     * storiesBg and storiesSelectOverlay are both BShapeableImageView and take adjacent arguments.
     */
    @NonNull
    public final BShapeableImageView storiesBg;
    @NonNull
    public final BShapeableImageView storiesSelectOverlay;
    @NonNull
    public final BStarRatingBar starRatingBar;
    @NonNull
    public final ZLottieAnimationView titleIcon;
    @NonNull
    public final FrameLayout borderContainer;
    /**
     * The last four arguments, contentTv through checkedState, are all ZTextView; their order is
     * the only thing tying each view to its field.
     */
    @NonNull
    public final ZTextView contentTv;
    @NonNull
    public final ZTextView descTv;
    @NonNull
    public final ZTextView timeContainer;
    @NonNull
    public final ZTextView checkedState;

    public RatingCardBinding2(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ZLottieAnimationView loadingCard,
            @NonNull final ConstraintLayout starRatingInfoV3,
            @NonNull final FrameLayout storiesContainer,
            @NonNull final BShapeableImageView storiesBg,
            @NonNull final BShapeableImageView storiesSelectOverlay,
            @NonNull final BStarRatingBar starRatingBar,
            @NonNull final ZLottieAnimationView titleIcon,
            @NonNull final FrameLayout borderContainer,
            @NonNull final ZTextView contentTv,
            @NonNull final ZTextView descTv,
            @NonNull final ZTextView timeContainer,
            @NonNull final ZTextView checkedState) {
        this.rootView = rootView;
        this.loadingCard = loadingCard;
        this.starRatingInfoV3 = starRatingInfoV3;
        this.storiesContainer = storiesContainer;
        this.storiesBg = storiesBg;
        this.storiesSelectOverlay = storiesSelectOverlay;
        this.starRatingBar = starRatingBar;
        this.titleIcon = titleIcon;
        this.borderContainer = borderContainer;
        this.contentTv = contentTv;
        this.descTv = descTv;
        this.timeContainer = timeContainer;
        this.checkedState = checkedState;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
