/*
 * Click listener for a ZV2ImageTextSnippetType82. Mode 0 reports a button click and any other mode
 * reports a whole-snippet click, each passing the snippet's current data. When no ActionListener
 * is set, the click is silently ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82;

import android.view.View;

public final class SnippetType82ClickListener implements View.OnClickListener {
    public final int mode;
    public final ZV2ImageTextSnippetType82 snippet;

    public SnippetType82ClickListener(ZV2ImageTextSnippetType82 snippet, int mode) {
        this.mode = mode;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ZV2ImageTextSnippetType82 zV2ImageTextSnippetType82 = this.snippet;
                ZV2ImageTextSnippetType82.ActionListener actionListener = zV2ImageTextSnippetType82.getListener();
                if (actionListener != null) {
                    // The data is fetched at click time, so the listener receives whatever the
                    // snippet holds now, possibly null.
                    actionListener.onV2ImageTextSnippetType82ButtonClick(zV2ImageTextSnippetType82.getData());
                    return;
                }
                return;
            default:
                ZV2ImageTextSnippetType82 clickedSnippet = this.snippet;
                ZV2ImageTextSnippetType82.ActionListener clickListener = clickedSnippet.getListener();
                if (clickListener != null) {
                    clickListener.onV2ImageTextSnippetType82Click(clickedSnippet.getData());
                    return;
                }
                return;
        }
    }
}
