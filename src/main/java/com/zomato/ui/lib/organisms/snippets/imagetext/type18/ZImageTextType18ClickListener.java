/*
 * A click handler for ZImageTextSnippetType18 that hands the snippet's data to its interaction
 * listener. Kind 0 reports a tap on the snippet itself and any other kind a tap on the overlay
 * image. Nothing happens when no listener is set, and snippetData is passed as it is, so it may be
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18;

import android.view.View;

public final class ZImageTextType18ClickListener implements android.view.View.OnClickListener {
    public final ZImageTextSnippetType18 snippet;
    public final int kind;

    public ZImageTextType18ClickListener(ZImageTextSnippetType18 zImageTextSnippetType18, int kind) {
        this.kind = kind;
        this.snippet = zImageTextSnippetType18;
    }

    @Override
    public final void onClick(View view) {
        ZImageTextSnippetType18 zImageTextSnippetType18 = this.snippet;
        switch (this.kind) {
            case 0:
                // Listener and data come from the snippet's fields at click time, so rebinding the
                // snippet changes what later clicks report.
                ImageTextType18Interaction imageTextType18Interaction = zImageTextSnippetType18.interaction;
                if (imageTextType18Interaction != null) {
                    imageTextType18Interaction.onImageTextType18Click(zImageTextSnippetType18.snippetData);
                    return;
                }
                return;
            default:
                ImageTextType18Interaction imageTextType18Interaction2 = zImageTextSnippetType18.interaction;
                if (imageTextType18Interaction2 != null) {
                    imageTextType18Interaction2.onImageTextType18OverlayImageClick(zImageTextSnippetType18.snippetData);
                    return;
                }
                return;
        }
    }
}
