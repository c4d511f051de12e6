/*
 * Dispatches clicks on a type-6 image-text snippet to its interaction callback, chosen by the
 * constructor id. Every branch passes the snippet's whole data, read at click time. Only the
 * right-button branch also gives haptic feedback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class V4ImageTextSnippetType6ClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int id;
    public final ZV4ImageTextSnippetType6 snippet;

    public V4ImageTextSnippetType6ClickListener(ZV4ImageTextSnippetType6 snippet, int id) {
        this.id = id;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 1 both report a general snippet click, id 2 reports a button click, and any
        // other id reports a right-button click.
        switch (this.id) {
            case 0: {
                ZV4ImageTextSnippetType6 snippet = this.snippet;
                ImageTextSnippetType6Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    interaction.onZV4ImageTextSnippetType6Clicked(snippet.getSnippetData());
                    return;
                }
                return;
            }
            case 1: {
                ZV4ImageTextSnippetType6 snippet = this.snippet;
                ImageTextSnippetType6Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    interaction.onZV4ImageTextSnippetType6Clicked(snippet.getSnippetData());
                    return;
                }
                return;
            }
            case 2: {
                ZV4ImageTextSnippetType6 snippet = this.snippet;
                ImageTextSnippetType6Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    interaction.onZV4ImageTextSnippetType6ButtonClicked(snippet.getSnippetData());
                    return;
                }
                return;
            }
            default: {
                ZV4ImageTextSnippetType6 snippet = this.snippet;
                ImageTextSnippetType6Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    // Unlike the other branches, this one does not return early, so the code below
                    // runs whether or not an interaction is set.
                    interaction.onZV4ImageTextSnippetType6RightButtonClicked(snippet.getSnippetData());
                }
                // CONTEXT_CLICK haptic feedback is requested on the snippet view itself. The
                // view's own haptic-feedback setting decides whether it is performed.
                snippet.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                return;
            }
        }
    }
}
