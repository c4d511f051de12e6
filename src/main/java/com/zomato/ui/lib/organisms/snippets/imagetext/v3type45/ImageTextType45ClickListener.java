/*
 * Forwards taps on a type 45 image-text snippet to the snippet's interaction listener, and the
 * integer kind fixed at construction chooses which callback fires. Kind 0 reports a general click,
 * and any other kind reports that the third subtitle was expanded. Both pass the snippet data as
 * read at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45;

import android.view.View;

public final class ImageTextType45ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType45 snippet;

    public ImageTextType45ClickListener(ZV3ImageTextSnippetType45 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZV3ImageTextSnippetType45 zV3ImageTextSnippetType45 = this.snippet;
                // The listener is looked up on every click, so one attached after construction
                // still receives events, and a null listener turns the tap into a silent no-op.
                ZV3ImageTextSnippetType45.InteractionListener interactionListener = zV3ImageTextSnippetType45.getInteraction();
                if (interactionListener != null) {
                    interactionListener.onZV3ImageTextSnippetType45Clicked(zV3ImageTextSnippetType45.getSnippetData());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType45 zV3ImageTextSnippetType452 = this.snippet;
                ZV3ImageTextSnippetType45.InteractionListener interactionListener2 = zV3ImageTextSnippetType452.getInteraction();
                if (interactionListener2 != null) {
                    interactionListener2.onV3ImageTextSnippetType45Subtitle3Expanded(zV3ImageTextSnippetType452.getSnippetData());
                    return;
                }
                return;
        }
    }
}
