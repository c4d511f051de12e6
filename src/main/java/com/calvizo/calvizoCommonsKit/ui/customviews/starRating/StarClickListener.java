package com.calvizo.calvizoCommonsKit.ui.customviews.starRating;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.extensions.SnippetViewExtensionsKt;

/**
 * Handles a tap on one star for the given rating.
 */
public final class StarClickListener implements View.OnClickListener {
    public final BStarRatingBar ratingBar;
    public final int rating;
    public final View view;

    public StarClickListener(BStarRatingBar bStarRatingBar, int i, View view) {
        this.ratingBar = bStarRatingBar;
        this.rating = i;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BStarRatingBar.OnRatingChangeListener onRatingChangeListener = this.ratingBar.getRatingChangeListener();
        int i = this.rating;
        // With no listener the rating always applies; a listener can block it by returning false.
        if (onRatingChangeListener == null || onRatingChangeListener.onRatingChange(i)) {
            this.ratingBar.setRating(i);
        }
        // The click is reported for the star view after any rating change.
        SnippetViewExtensionsKt.onViewClicked(this.view);
    }
}
