/*
 * Forwards clicks on a type-37 snippet to its interaction, reading the snippet's data and
 * interaction at click time. Kind 0 sends a general click with the data's own click action, and
 * any other kind sends a bottom-button click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37;

import android.view.View;

public final class Type37ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final ZImageTextSnippetType37 snippet;

    public Type37ItemClickListener(ZImageTextSnippetType37 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZImageTextSnippetType37 zImageTextSnippetType37 = this.snippet;
                ImageTextSnippetDataType37 imageTextSnippetDataType37 = zImageTextSnippetType37.data;
                // Both paths do nothing when the snippet has no data yet or no interaction is set,
                // so clicks before data is bound are ignored.
                if (imageTextSnippetDataType37 != null) {
                    ZImageTextSnippetType37.Interaction interaction = zImageTextSnippetType37.interaction;
                    if (interaction != null) {
                        // The action comes from the data itself, unlike the button listener, which
                        // passes an action captured at construction.
                        interaction.onSnippetType37Clicked(imageTextSnippetDataType37.getClickAction(), imageTextSnippetDataType37);
                        return;
                    }
                    return;
                }
                return;
            default:
                ZImageTextSnippetType37 zImageTextSnippetType372 = this.snippet;
                ImageTextSnippetDataType37 imageTextSnippetDataType372 = zImageTextSnippetType372.data;
                if (imageTextSnippetDataType372 != null) {
                    ZImageTextSnippetType37.Interaction interaction2 = zImageTextSnippetType372.interaction;
                    if (interaction2 != null) {
                        interaction2.onSnippet37BottomButtonClicked(imageTextSnippetDataType372);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
