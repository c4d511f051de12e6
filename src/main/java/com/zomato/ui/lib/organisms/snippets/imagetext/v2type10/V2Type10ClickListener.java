/*
 * Routes two kinds of tap on a v2 type-10 snippet to its SnippetInteraction. Kind 0 reports the
 * second right action, and every other kind reports the top button. The snippet's data field is
 * read when the tap happens and passed on even if it is null. Without an interaction the tap is
 * ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10;

import android.view.View;

public final class V2Type10ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV2ImageTextSnippetType10 snippet;

    public V2Type10ClickListener(ZV2ImageTextSnippetType10 zV2ImageTextSnippetType10, int kind) {
        this.kind = kind;
        this.snippet = zV2ImageTextSnippetType10;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZV2ImageTextSnippetType10 zV2ImageTextSnippetType10 = this.snippet;
                SnippetInteraction snippetInteraction = zV2ImageTextSnippetType10.getInteraction();
                if (snippetInteraction != null) {
                    // This receives the data of the current bind, unlike
                    // V2Type10ActionClickListener, which holds its own copy.
                    snippetInteraction.onV2ImageTextType10RightAction2Click(zV2ImageTextSnippetType10.data);
                    return;
                }
                return;
            default:
                ZV2ImageTextSnippetType10 zV2ImageTextSnippetType102 = this.snippet;
                SnippetInteraction snippetInteraction2 = zV2ImageTextSnippetType102.getInteraction();
                if (snippetInteraction2 != null) {
                    snippetInteraction2.onV2ImageTextSnippetType10TopButtonClicked(zV2ImageTextSnippetType102.data);
                    return;
                }
                return;
        }
    }
}
