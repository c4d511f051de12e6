/*
 * Forwards clicks on a type-18 image-text snippet to its ImageTextInteraction, with the variant
 * chosen at construction deciding between the whole-snippet and button callbacks. Both callbacks
 * receive the snippet's full data as read at click time, not a part of it. Both are skipped when
 * no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18;

import android.view.View;

public final class V4ImageTextType18ClickListener implements View.OnClickListener {
    // 0 reports a click on the whole snippet, any other value a click on the button
    public final int variant;
    public final ZV4ImageTextSnippetType18 snippet;

    public V4ImageTextType18ClickListener(ZV4ImageTextSnippetType18 zV4ImageTextSnippetType18, int variant) {
        this.variant = variant;
        this.snippet = zV4ImageTextSnippetType18;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ZV4ImageTextSnippetType18 zV4ImageTextSnippetType18 = this.snippet;
                // The interaction is fetched on every click, so one that is set after this
                // listener is attached is still used.
                ImageTextInteraction imageTextInteraction = zV4ImageTextSnippetType18.getInteraction();
                if (imageTextInteraction != null) {
                    imageTextInteraction.onV4ImageTextSnippetType18Clicked(zV4ImageTextSnippetType18.getSnippetData());
                    break;
                }
                break;
            }
            default: {
                ZV4ImageTextSnippetType18 zV4ImageTextSnippetType18 = this.snippet;
                ImageTextInteraction imageTextInteraction = zV4ImageTextSnippetType18.getInteraction();
                if (imageTextInteraction != null) {
                    imageTextInteraction.onV4ImageTextSnippetType18ButtonClicked(zV4ImageTextSnippetType18.getSnippetData());
                    break;
                }
                break;
            }
        }
    }
}
