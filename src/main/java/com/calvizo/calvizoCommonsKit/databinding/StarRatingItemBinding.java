package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BRatingItem3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BStarView3D;

/**
 * Holds a single 3D rating item together with its star view.
 */
public final class StarRatingItemBinding implements ViewBinding {

    @NonNull
    public final BRatingItem3D ratingItem;
    @NonNull
    public final BStarView3D starView;

    public StarRatingItemBinding(@NonNull BRatingItem3D ratingItem3D, @NonNull BStarView3D starView3D) {
        this.ratingItem = ratingItem3D;
        this.starView = starView3D;
    }

    /**
     * The root is the rating item, so ratingItem and getRoot() are the same object.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.ratingItem;
    }
}
