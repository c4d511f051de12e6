/*
 * Forwards clicks on a type 74 image-text snippet to its interaction. Every variant, unknown
 * values included, makes the identical onV3ImageTextSnippetType74Clicked call with the current
 * data read at click time, so the variant value does not change behaviour. A null interaction
 * drops the click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74;

import android.view.View;

public final class V3ImageTextType74ClickListener implements View.OnClickListener {
    public final int variant;
    public final ZV3ImageTextSnippetType74 snippet;

    public V3ImageTextType74ClickListener(ZV3ImageTextSnippetType74 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 1, 2 and default share the same body; changing one branch makes variants
        // diverge while the others keep the old behaviour.
        switch (this.variant) {
            case 0: {
                ZV3ImageTextSnippetType74 snippet = this.snippet;
                ZV3ImageTextSnippetType74.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    interaction.onV3ImageTextSnippetType74Clicked(snippet.getCurrentData());
                }
                return;
            }
            case 1: {
                ZV3ImageTextSnippetType74 snippet = this.snippet;
                ZV3ImageTextSnippetType74.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    interaction.onV3ImageTextSnippetType74Clicked(snippet.getCurrentData());
                }
                return;
            }
            case 2: {
                ZV3ImageTextSnippetType74 snippet = this.snippet;
                ZV3ImageTextSnippetType74.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    interaction.onV3ImageTextSnippetType74Clicked(snippet.getCurrentData());
                }
                return;
            }
            default: {
                ZV3ImageTextSnippetType74 snippet = this.snippet;
                ZV3ImageTextSnippetType74.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    interaction.onV3ImageTextSnippetType74Clicked(snippet.getCurrentData());
                }
                return;
            }


        }
    }
}
