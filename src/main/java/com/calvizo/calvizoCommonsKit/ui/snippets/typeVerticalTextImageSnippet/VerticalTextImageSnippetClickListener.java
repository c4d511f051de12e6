/*
 * Routes a click on one of the vertical text-image snippet's views to the matching callback of the
 * snippet's interaction object, and passes the snippet's current data. One listener class serves
 * several views: the integer given at construction picks the callback. The snippet is only queried
 * when the click arrives, so the interaction and data in effect at click time are the ones used. A
 * click is dropped silently when no interaction is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet;

import android.view.View;

public final class VerticalTextImageSnippetClickListener implements View.OnClickListener {

    /** Selects which snippet callback a click is forwarded to. */
    public final int type;
    public final VerticalTextImageSnippet snippet;

    /**
     * Stores the snippet and the selector without validation, so any int is accepted; values
     * outside 0 to 3 fall to the subtitle callback.
     */
    public VerticalTextImageSnippetClickListener(VerticalTextImageSnippet verticalTextImageSnippet, int type) {
        this.type = type;
        this.snippet = verticalTextImageSnippet;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        VerticalTextImageSnippet verticalTextImageSnippet = this.snippet;
        // Example: a listener built with type 2 calls onBgImageClick, while one built with type 7
        // reaches the default branch and calls onSubtitleClicked.
        switch (type) {
            case 0:
                // getInteraction is called anew on each click, so an interaction assigned or
                // cleared after the listener was attached is honoured.
                VerticalTextImageSnippet.SnippetInteraction snippetInteraction = verticalTextImageSnippet.getInteraction();
                if (snippetInteraction != null) {
                    snippetInteraction.onSnippetClick(verticalTextImageSnippet.getSnippetData());
                    break;
                }
                break;
            case 1:
                VerticalTextImageSnippet.SnippetInteraction snippetInteraction2 = verticalTextImageSnippet.getInteraction();
                if (snippetInteraction2 != null) {
                    snippetInteraction2.onBottomButtonClick(verticalTextImageSnippet.getSnippetData());
                    break;
                }
                break;
            case 2:
                VerticalTextImageSnippet.SnippetInteraction snippetInteraction3 = verticalTextImageSnippet.getInteraction();
                if (snippetInteraction3 != null) {
                    snippetInteraction3.onBgImageClick(verticalTextImageSnippet.getSnippetData());
                    break;
                }
                break;
            case 3:
                VerticalTextImageSnippet.SnippetInteraction snippetInteraction4 = verticalTextImageSnippet.getInteraction();
                if (snippetInteraction4 != null) {
                    snippetInteraction4.onTopImageClick(verticalTextImageSnippet.getSnippetData());
                    break;
                }
                break;
            default:
                VerticalTextImageSnippet.SnippetInteraction snippetInteraction5 = verticalTextImageSnippet.getInteraction();
                if (snippetInteraction5 != null) {
                    snippetInteraction5.onSubtitleClicked(verticalTextImageSnippet.getSnippetData());
                    break;
                }
                break;
        }
    }
}
