/*
 * Routes a type-27 snippet click to the snippet's current listener, calling the item or the button
 * callback with the snippet's data depending on the kind given at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27;

import android.view.View;

public final class Type27ClickListener implements View.OnClickListener {

    /**
     * 0 selects the item callback; every other value selects the button callback.
     */
    public final int kind;
    public final ZImageTextSnippetType27 snippet;

    public Type27ClickListener(ZImageTextSnippetType27 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZImageTextSnippetType27 snippetView = this.snippet;
                // The listener is fetched on each click, so a listener set on the snippet later
                // still applies; when it is null the click does nothing.
                ZImageTextSnippetType27.ImageTextClickListener type27Listener = snippetView.getClickListener();
                if (type27Listener != null) {
                    type27Listener.onType27ItemClicked(snippetView.getSnippetData());
                    return;
                }
                return;
            default:
                ZImageTextSnippetType27 snippetView2 = this.snippet;
                ZImageTextSnippetType27.ImageTextClickListener type27Listener2 = snippetView2.getClickListener();
                if (type27Listener2 != null) {
                    type27Listener2.onType27ButtonClicked(snippetView2.getSnippetData());
                    return;
                }
                return;
        }
    }
}
