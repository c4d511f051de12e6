/*
 * Routes clicks on three parts of a type 66 image-text snippet to one shared interaction method.
 * The three paths differ only in where the click action comes from. Variant 0 uses the snippet
 * data's own action, variant 1 uses the action of the data's button, and any other variant uses
 * the action of the right icon. Each path is null-tolerant at every step and passes null to the
 * callback instead of skipping it, so the receiver must handle a null action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V3ImageTextType66ClickListener implements View.OnClickListener {
    /**
     * Decides only which action is extracted, because every branch calls the same
     * onV3ImageTextSnippetType66Click method.
     */
    public final int variant;
    public final ZV3ImageTextSnippetType66 snippet;

    public V3ImageTextType66ClickListener(ZV3ImageTextSnippetType66 snippet, int variant) {
        this.variant = variant;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {

        switch (this.variant) {
            case 0: {
                ZV3ImageTextSnippetType66 snippet = this.snippet;
                V3ImageTextSnippetInteraction interaction = snippet.getInteraction();
                if (interaction != null) {
                    V3ImageTextSnippetDataType66 data = snippet.getSnippetData();
                    ActionItemData actionItemData = data != null ? data.getClickAction() : null;
                    interaction.onV3ImageTextSnippetType66Click(actionItemData);
                }
                return;
            }
            case 1: {

                ZV3ImageTextSnippetType66 snippet = this.snippet;
                V3ImageTextSnippetInteraction interaction = snippet.getInteraction();
                if (interaction != null) {
                    V3ImageTextSnippetDataType66 data = snippet.getSnippetData();
                    // A missing data or missing button both collapse to a null action, for example
                    // data present but getButtonData() null gives null.
                    ButtonData button = data != null ? data.getButtonData() : null;
                    ActionItemData actionItemData = button != null ? button.getClickAction() : null;
                    interaction.onV3ImageTextSnippetType66Click(actionItemData);
                }
                return;
            }
            default: {


                ZV3ImageTextSnippetType66 snippet = this.snippet;
                V3ImageTextSnippetInteraction interaction = snippet.getInteraction();
                if (interaction != null) {
                    V3ImageTextSnippetDataType66 data = snippet.getSnippetData();
                    // The default branch covers any variant other than 0 and 1 and reads the right
                    // icon's action.
                    IconData iconData = data != null ? data.getRightIcon() : null;
                    ActionItemData actionItemData = iconData != null ? iconData.getClickAction() : null;
                    interaction.onV3ImageTextSnippetType66Click(actionItemData);
                }
                return;
            }

        }
    }
}
