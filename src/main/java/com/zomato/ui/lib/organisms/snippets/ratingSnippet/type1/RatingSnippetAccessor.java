/*
 * Reads one part of a RatingSnippetType1's data as a Function0 at invoke time, not at
 * construction: kind 0 gives the top-right icon and any other kind the bottom button.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1;

import kotlin.jvm.functions.Function0;

public final class RatingSnippetAccessor implements Function0 {
    // Selects which value this instance returns
    public final int kind;
    public final RatingSnippetType1 snippet;

    public RatingSnippetAccessor(RatingSnippetType1 ratingSnippetType1, int kind) {
        this.kind = kind;
        this.snippet = ratingSnippetType1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ZRatingSnippetType1Data zRatingSnippetType1Data = this.snippet.getData();
                // With no data bound to the snippet, the result is null instead of an exception.
                if (zRatingSnippetType1Data != null) {
                    return zRatingSnippetType1Data.getTopRightIcon();
                }
                return null;
            default:
                ZRatingSnippetType1Data zRatingSnippetType1Data2 = this.snippet.getData();
                if (zRatingSnippetType1Data2 != null) {
                    return zRatingSnippetType1Data2.getBottomButton();
                }
                return null;
        }
    }
}
