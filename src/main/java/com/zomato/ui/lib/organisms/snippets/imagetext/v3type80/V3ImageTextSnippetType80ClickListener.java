/*
 * Routes a click on a type-80 image-text snippet to the snippet's interaction listener, picking
 * the callback by the id fixed at construction. Each branch reads the listener and the current
 * data from the snippet at click time, so it works with whatever data was bound most recently.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80;

import android.view.View;

public final class V3ImageTextSnippetType80ClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int id;
    public final ZV3ImageTextSnippetType80 snippet;

    public V3ImageTextSnippetType80ClickListener(ZV3ImageTextSnippetType80 snippet, int id) {
        this.id = id;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 reports the button data, id 1 reports the whole snippet data for the right button,
        // and any other id reports the whole data for a plain click. When no listener is set,
        // nothing is sent.
        switch (this.id) {
            case 0: {
                ZV3ImageTextSnippetType80 snippet = this.snippet;
                V3ImageTextSnippetType80Listener listener = snippet.getInteraction();
                if (listener != null) {
                    ZV3ImageTextSnippetDataType80 snippetData = snippet.getCurData();
                    // If the current data is null, the callback still fires and receives null as
                    // the button data.
                    listener.onV3ImageTextSnippetType80ButtonClick(snippetData != null ? snippetData.getButtonData() : null);
                    return;
                }
                return;
            }
            case 1: {
                ZV3ImageTextSnippetType80 snippet = this.snippet;
                V3ImageTextSnippetType80Listener listener = snippet.getInteraction();
                if (listener != null) {
                    ZV3ImageTextSnippetDataType80 snippetData = snippet.getCurData();
                    listener.onV3ImageTextSnippetType80RightButtonClicked(snippetData);
                    return;
                }
                return;
            }
            default: {
                ZV3ImageTextSnippetType80 snippet = this.snippet;
                V3ImageTextSnippetType80Listener listener = snippet.getInteraction();
                if (listener != null) {
                    listener.onV3ImageTextSnippetType80Click(snippet.getCurData());
                    return;
                }
                return;
            }
        }
    }
}
