/*
 * Handles taps on a type 54 image-text snippet, and both kinds reach the same interaction callback
 * with an action plus the snippet's current data. The integer kind fixed at construction decides
 * where the action comes from. Kind 0 prefers the add button's action and falls back to the
 * snippet's, while any other kind always uses the snippet's own action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ImageTextType54ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType54 snippet;

    public ImageTextType54ClickListener(ZV3ImageTextSnippetType54 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData actionItemData;
        switch (this.kind) {
            case 0:
                ZV3ImageTextSnippetType54 zV3ImageTextSnippetType54 = this.snippet;
                ZV3ImageTextSnippetType54.Interaction interaction = zV3ImageTextSnippetType54.getInteraction();
                if (interaction != null) {
                    // getAddButton is dereferenced without a null check, so the add button must
                    // exist whenever a kind 0 listener fires. Its current data may be null, which
                    // triggers the fallback.
                    ButtonData currentData = zV3ImageTextSnippetType54.getAddButton().getCurrentData();
                    if (currentData == null || (actionItemData = currentData.getClickAction()) == null) {
                        V3ImageTextSnippetDataType54 v3ImageTextSnippetDataType54 = zV3ImageTextSnippetType54.getCurrentData();
                        actionItemData = v3ImageTextSnippetDataType54 != null ? v3ImageTextSnippetDataType54.getClickAction() : null;
                    }
                    // Example: with no add-button action but a snippet action, the snippet action
                    // is sent. With neither, null is sent alongside the current data, which may
                    // also be null.
                    interaction.onV3ImageTextSnippetType54ButtonClicked(actionItemData, zV3ImageTextSnippetType54.getCurrentData());
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType54 zV3ImageTextSnippetType542 = this.snippet;
                ZV3ImageTextSnippetType54.Interaction interaction2 = zV3ImageTextSnippetType542.getInteraction();
                if (interaction2 != null) {
                    // No add-button lookup happens here, so this path works even when the add
                    // button holds no action.
                    V3ImageTextSnippetDataType54 v3ImageTextSnippetDataType542 = zV3ImageTextSnippetType542.getCurrentData();
                    interaction2.onV3ImageTextSnippetType54ButtonClicked(v3ImageTextSnippetDataType542 != null ? v3ImageTextSnippetDataType542.getClickAction() : null, zV3ImageTextSnippetType542.getCurrentData());
                    return;
                }
                return;
        }
    }
}
