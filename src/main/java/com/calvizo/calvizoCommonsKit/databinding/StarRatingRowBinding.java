package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a title text and a star rating bar inside a content LinearLayout.
 */
public final class StarRatingRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final BStarRatingBar ratingBar;

    @NonNull
    public final ZTextView titleText;

    /**
     * The title comes before the rating bar in the parameters, which is the reverse of the field
     * order.
     */
    public StarRatingRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ZTextView titleText, @NonNull BStarRatingBar ratingBar) {
        this.rootView = rootView;
        this.content = content;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
