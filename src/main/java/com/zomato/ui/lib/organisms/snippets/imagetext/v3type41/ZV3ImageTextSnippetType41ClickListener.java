/*
 * Forwards taps on a type 41 image-text snippet to its interaction, but only when the snippet has
 * data with a non-null click action. The kind 0 and default branches run the same checks and the
 * same callback, so either kind behaves identically.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41;

import android.view.View;

public final class ZV3ImageTextSnippetType41ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType41 snippet;

    public ZV3ImageTextSnippetType41ClickListener(ZV3ImageTextSnippetType41 zV3ImageTextSnippetType41, int kind) {
        this.kind = kind;
        this.snippet = zV3ImageTextSnippetType41;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType41 zV3ImageTextSnippetType41 = this.snippet;
        switch (this.kind) {
            case 0:
                // Missing data, a null click action or a missing interaction each turn the tap
                // into a no-op.
                V3ImageTextSnippetDataType41 v3ImageTextSnippetDataType41 = zV3ImageTextSnippetType41.getSnippetData();
                if (v3ImageTextSnippetDataType41 != null && v3ImageTextSnippetDataType41.getClickAction() != null) {
                    ImageTextInteraction imageTextInteraction = zV3ImageTextSnippetType41.getInteraction();
                    if (imageTextInteraction != null) {
                        // The data passed on is read again from the snippet rather than taken from
                        // the local that was just checked.
                        imageTextInteraction.onV3ImageTextSnippetType41Click(zV3ImageTextSnippetType41.getSnippetData());
                        return;
                    }
                    return;
                }
                return;
            default:
                V3ImageTextSnippetDataType41 v3ImageTextSnippetDataType412 = zV3ImageTextSnippetType41.getSnippetData();
                if (v3ImageTextSnippetDataType412 != null && v3ImageTextSnippetDataType412.getClickAction() != null) {
                    ImageTextInteraction imageTextInteraction2 = zV3ImageTextSnippetType41.getInteraction();
                    if (imageTextInteraction2 != null) {
                        imageTextInteraction2.onV3ImageTextSnippetType41Click(zV3ImageTextSnippetType41.getSnippetData());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
