/*
 * Click listener tied to a recommended-search view holder, whose chosen constructor fixes kind at
 * 0 or 1 for onClick to branch on. Both branches only dereference the stored holder, so a click
 * throws NullPointerException when the holder is null and otherwise has no effect.
 */
package com.zomato.android.zcommons.search.viewholders;

import android.view.View;

import com.zomato.android.zcommons.search.data.AutoSuggestData;
import com.zomato.android.zcommons.search.renderers.RecommendedSearchViewRenderer;

public final class SearchSuggestionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecommendedSearchViewHolder viewHolder;

    public SearchSuggestionClickListener(RecommendedSearchViewHolder viewHolder) {
        this.kind = 0;
        this.viewHolder = viewHolder;
    }

    /**
     * The item and data arguments are not stored; this overload differs only by setting kind to 1.
     */
    public SearchSuggestionClickListener(
            RecommendedSearchViewHolder viewHolder,
            AutoSuggestData.RecommendedSearchDataItem item,
            RecommendedSearchViewRenderer.Data data) {
        this.kind = 1;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecommendedSearchViewHolder viewHolder = this.viewHolder;
        switch (this.kind) {
            case 0:
                {
                    viewHolder.getClass();
                    return;
                }
            default:
                {
                    viewHolder.getClass();
                    return;
                }
        }
    }
}
