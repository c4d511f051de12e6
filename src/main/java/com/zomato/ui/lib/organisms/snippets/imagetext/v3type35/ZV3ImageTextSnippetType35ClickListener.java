/*
 * Forwards clicks on a type 35 image-text snippet to its interaction callback, passing the
 * snippet's current data as read at click time. The kind 0 branch and the default branch make the
 * same call, so the kind value does not change what a click does.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35;

import android.view.View;

public final class ZV3ImageTextSnippetType35ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType35 snippet;

    public ZV3ImageTextSnippetType35ClickListener(ZV3ImageTextSnippetType35 zV3ImageTextSnippetType35, int kind) {
        this.kind = kind;
        this.snippet = zV3ImageTextSnippetType35;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType35 zV3ImageTextSnippetType35 = this.snippet;
        switch (this.kind) {
            case 0:
                // With no interaction set the click is dropped, and because the data is not
                // checked, null data is forwarded as it is.
                ZV3ImageTextSnippetType35.ImageTextSnippetInteraction imageTextSnippetInteraction = zV3ImageTextSnippetType35.getInteraction();
                if (imageTextSnippetInteraction != null) {
                    imageTextSnippetInteraction.onV3ImageTextSnippetType35Clicked(zV3ImageTextSnippetType35.getCurrentData());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType35.ImageTextSnippetInteraction imageTextSnippetInteraction2 = zV3ImageTextSnippetType35.getInteraction();
                if (imageTextSnippetInteraction2 != null) {
                    imageTextSnippetInteraction2.onV3ImageTextSnippetType35Clicked(zV3ImageTextSnippetType35.getCurrentData());
                    return;
                }
                return;
        }
    }
}
