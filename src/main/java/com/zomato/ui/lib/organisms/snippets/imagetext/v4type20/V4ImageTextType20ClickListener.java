/*
 * Dispatches clicks on a type-20 image-text snippet to the snippet's nested Interaction, handing
 * over a click action taken either from the bottom tag or from the snippet data itself. The two
 * branches guard in different orders. The tag branch needs snippet data before it looks up the
 * interaction, while the whole-snippet branch needs only an interaction and passes null when data
 * is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type20;

import android.view.View;

import com.zomato.ui.atomiclib.data.TagData;

public final class V4ImageTextType20ClickListener implements View.OnClickListener {
    // 0 reports a click on the bottom tag, any other value a click on the whole snippet
    public final int variant;
    public final ZV4ImageTextSnippetType20 snippet;

    public V4ImageTextType20ClickListener(ZV4ImageTextSnippetType20 zV4ImageTextSnippetType20, int variant) {
        this.variant = variant;
        this.snippet = zV4ImageTextSnippetType20;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ZV4ImageTextSnippetType20 zV4ImageTextSnippetType20 = this.snippet;
                V4ImageTextSnippetDataType20 v4ImageTextSnippetDataType20 = zV4ImageTextSnippetType20.getData();
                // Without snippet data the tag click is dropped entirely rather than reported with
                // a null action. A tag that has no click action still reports null.
                if (v4ImageTextSnippetDataType20 != null) {
                    ZV4ImageTextSnippetType20.Interaction interaction = zV4ImageTextSnippetType20.getInteraction();
                    if (interaction != null) {
                        TagData tagData = v4ImageTextSnippetDataType20.getBottomTag();
                        interaction.onV4ImageTextSnippetDataType20BottomTagClicked(tagData != null ? tagData.getClickAction() : null);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ZV4ImageTextSnippetType20 zV4ImageTextSnippetType20 = this.snippet;
                ZV4ImageTextSnippetType20.Interaction interaction = zV4ImageTextSnippetType20.getInteraction();
                if (interaction != null) {
                    V4ImageTextSnippetDataType20 v4ImageTextSnippetDataType20 = zV4ImageTextSnippetType20.getData();
                    // Missing data still fires the callback here. For example, a snippet whose
                    // data is unset reports a click with a null action.
                    interaction.onV4ImageTextSnippetDataType20Clicked(v4ImageTextSnippetDataType20 != null ? v4ImageTextSnippetDataType20.getClickAction() : null);
                    return;
                }
                return;
            }
        }
    }
}
