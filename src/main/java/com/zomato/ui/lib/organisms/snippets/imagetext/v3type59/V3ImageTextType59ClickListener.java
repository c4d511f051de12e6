/*
 * Sends a click on a type 59 image-text snippet to the snippet's listener. The integer variant,
 * fixed at construction, picks which of three callbacks runs. Each callback receives the snippet's
 * current data as read at click time, so data bound after the listener was attached is what gets
 * passed. If no interaction is set, the click does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59;

import android.view.View;

public final class V3ImageTextType59ClickListener implements View.OnClickListener {
    /**
     * Chooses the callback: 0 is the bottom button, 1 is the middle container button, and any
     * other value (negatives included) is the whole-snippet click.
     */
    public final int variant;
    public final ZV3ImageTextSnippetType59 snippet;

    public V3ImageTextType59ClickListener(ZV3ImageTextSnippetType59 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads the interaction fresh from the snippet, so a listener set or cleared
        // after construction is respected.
        switch (this.variant) {
            case 0: {
                ZV3ImageTextSnippetType59 snippet = this.snippet;
                V3ImageTextType59Listener listener = snippet.getInteraction();
                if (listener != null) {
                    listener.onZV3ImageTextSnippetType59BottomButtonClicked(snippet.getCurrentData());
                }
                return;
            }
            case 1: {
                ZV3ImageTextSnippetType59 snippet = this.snippet;
                V3ImageTextType59Listener listener = snippet.getInteraction();
                if (listener != null) {
                    listener.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippet.getCurrentData());
                }
                return;
            }
            default: {
                ZV3ImageTextSnippetType59 snippet = this.snippet;
                V3ImageTextType59Listener listener = snippet.getInteraction();
                if (listener != null) {
                    listener.onZV3ImageTextSnippetType59Clicked(snippet.getCurrentData());
                }
                return;
            }

        }
    }
}
