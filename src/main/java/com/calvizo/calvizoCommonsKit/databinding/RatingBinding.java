/*
 * Holds the ConstraintLayout root of a rating block and the text view that shows the ratings
 * count, both supplied through the constructor. getRoot returns that root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BRatingItem3D;

public final class RatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CalvizoTextView ratingsCount;

    /**
     * ratingsCount sits fourth among same-level arguments, between the BRatingItem3D views, so
     * callers must keep it in that position.
     */
    public RatingBinding(@NonNull ConstraintLayout rootView, @NonNull BRatingItem3D ratingFive, @NonNull BRatingItem3D ratingFour, @NonNull BRatingItem3D ratingOne, @NonNull CalvizoTextView ratingsCount, @NonNull BRatingItem3D ratingThree, @NonNull BRatingItem3D ratingTwo) {
        this.rootView = rootView;
        this.ratingsCount = ratingsCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
