/*
 * Dispatches clicks on a type 38 image-text snippet to its interaction, passing the snippet's
 * current data as read at the moment of the click. Kind 0 reports a tap on the snippet itself, and
 * any other kind reports a tap on the right icon.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38;

import android.view.View;

public final class ZV3ImageTextSnippetType38ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType38 snippet;

    public ZV3ImageTextSnippetType38ClickListener(ZV3ImageTextSnippetType38 zV3ImageTextSnippetType38, int kind) {
        this.kind = kind;
        this.snippet = zV3ImageTextSnippetType38;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType38 zV3ImageTextSnippetType38 = this.snippet;
        switch (this.kind) {
            case 0:
                // Each branch ignores the click when no interaction is set, and it forwards the
                // data even when that data is null.
                ZV3ImageTextSnippetType38.SnippetInteraction snippetInteraction = zV3ImageTextSnippetType38.getInteraction();
                if (snippetInteraction != null) {
                    snippetInteraction.onV3ImageTextSnippetType38Clicked(zV3ImageTextSnippetType38.getCurrentData());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType38.SnippetInteraction snippetInteraction2 = zV3ImageTextSnippetType38.getInteraction();
                if (snippetInteraction2 != null) {
                    snippetInteraction2.onV3ImageTextSnippetType38RightIconClicked(zV3ImageTextSnippetType38.getCurrentData());
                    return;
                }
                return;
        }
    }
}
