/*
 * Handles a tap on one star of a BStarRatingBar, letting a rating-change listener veto the new
 * rating before it is applied.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.starRating;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.extensions.SnippetViewExtensionsKt;

public final class StarClickListener implements View.OnClickListener {
    public final BStarRatingBar ratingBar;
    public final int rating;
    public final View view;

    public StarClickListener(BStarRatingBar bStarRatingBar, int rating, View view) {
        this.ratingBar = bStarRatingBar;
        this.rating = rating;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        BStarRatingBar.OnRatingChangeListener onRatingChangeListener = this.ratingBar.getRatingChangeListener();
        int rating = this.rating;
        // With no listener the rating is set, while a listener returning false keeps the old
        // rating.
        if (onRatingChangeListener == null || onRatingChangeListener.onRatingChange(rating)) {
            this.ratingBar.setRating(rating);
        }
        // The click hook runs on the stored view even when the rating was vetoed; the view passed
        // to onClick is not used.
        SnippetViewExtensionsKt.onViewClicked(this.view);
    }
}
