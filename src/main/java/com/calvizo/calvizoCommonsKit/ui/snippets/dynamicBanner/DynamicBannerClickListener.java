/*
 * Routes a click on a type-53 image-text snippet to that snippet's interaction listener, with the
 * index set at construction choosing the callback. Index 0 reports a snippet click and any other
 * index reports a button click. Both branches pass the snippet's data as read at click time, and
 * both do nothing when no listener is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner;

import android.view.View;

public final class DynamicBannerClickListener implements View.OnClickListener {
    /**
     * Selects the callback: 0 for the snippet body, anything else, negative values included, for
     * the button.
     */
    public final int index;
    public final BV2ImageTextSnippetType53 snippet;

    public DynamicBannerClickListener(BV2ImageTextSnippetType53 bV2ImageTextSnippetType53, int index) {
        this.index = index;
        this.snippet = bV2ImageTextSnippetType53;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BV2ImageTextSnippetType53 snippet = this.snippet;
                // The listener is fetched on every click, so one attached after this object was
                // created is still used.
                BV2ImageTextSnippetType53.ImageTextSnippetListener interactionListener = snippet.getInteraction();
                if (interactionListener != null) {
                    interactionListener.v2ImageTextSnippetType53SnippetClick(snippet.getData());
                    return;
                }
                return;
            default:
                BV2ImageTextSnippetType53 snippet2 = this.snippet;
                BV2ImageTextSnippetType53.ImageTextSnippetListener interactionListener2 = snippet2.getInteraction();
                if (interactionListener2 != null) {
                    interactionListener2.v2ImageTextSnippetType53ButtonClick(snippet2.getData());
                    return;
                }
                return;
        }
    }
}
