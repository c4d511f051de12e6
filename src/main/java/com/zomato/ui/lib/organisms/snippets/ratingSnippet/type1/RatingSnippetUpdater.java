/*
 * Runs one of two deferred updates on a RatingSnippetType1 as a Runnable, chosen by kind: kind 0
 * sets up the shimmer animation, and any other kind binds the title text data into the snippet's
 * title view.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder;

public final class RatingSnippetUpdater implements Runnable {
    // Selects which task this instance runs
    public final int kind;
    public final RatingSnippetType1 snippet;

    public RatingSnippetUpdater(RatingSnippetType1 ratingSnippetType1, int kind) {
        this.kind = kind;
        this.snippet = ratingSnippetType1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The call happens when the task runs, not when it is built, so it sees the
                // snippet's state at that time.
                this.snippet.setupShimmerAnimation();
                return;
            default:
                RatingSnippetType1 ratingSnippetType1 = this.snippet;
                // The title view may be absent, in which case the task returns without binding
                // anything.
                StaticTextView staticTextView = ratingSnippetType1.getTitle();
                if (staticTextView != null) {
                    ZRatingSnippetType1Data zRatingSnippetType1Data = ratingSnippetType1.getData();
                    // Null title data is passed through to the binder; the other arguments keep
                    // their defaults.
                    StaticViewBinder.bindTextData(staticTextView, zRatingSnippetType1Data != null ? zRatingSnippetType1Data.getZTitle1Data() : null);
                    return;
                }
                return;
        }
    }
}
