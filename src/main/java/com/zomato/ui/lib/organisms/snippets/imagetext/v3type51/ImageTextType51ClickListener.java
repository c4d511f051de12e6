/*
 * Dispatches taps on a type 51 image-text snippet to its interaction according to the integer kind
 * fixed at construction. Kind 0 handles the button, sending the bottom button's action or, failing
 * that, the snippet's own action. Any other kind handles the snippet body: it sends the snippet's
 * click action when one exists and otherwise reports a stepper tap with the whole snippet data.
 * Snippet data is re-read through getSnippetData at each step, so every decision uses the data
 * bound at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ImageTextType51ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType51 snippet;

    public ImageTextType51ClickListener(ZV3ImageTextSnippetType51 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData actionItemData;
        ActionItemData clickAction;
        ButtonData bottomButton;
        switch (this.kind) {
            case 0:
                ZV3ImageTextSnippetType51 zV3ImageTextSnippetType51 = this.snippet;
                ZV3ImageTextSnippetType51.Interaction interaction = zV3ImageTextSnippetType51.getInteraction();
                if (interaction != null) {
                    ZV3ImageTextSnippetDataType51 zV3ImageTextSnippetDataType51 = zV3ImageTextSnippetType51.getSnippetData();
                    // Prefer the bottom button's action, else the snippet's own action
                    if (zV3ImageTextSnippetDataType51 == null || (bottomButton = zV3ImageTextSnippetDataType51.getBottomButton()) == null || (clickAction = bottomButton.getClickAction()) == null) {
                        ZV3ImageTextSnippetDataType51 zV3ImageTextSnippetDataType514 = zV3ImageTextSnippetType51.getSnippetData();
                        clickAction = zV3ImageTextSnippetDataType514 != null ? zV3ImageTextSnippetDataType514.getClickAction() : null;
                    }
                    // The action is null when neither the bottom button nor the snippet carries
                    // one, and the callback still fires with it.
                    interaction.onV3Type51ButtonClicked(clickAction);
                    return;
                }
                return;
            default:
                ZV3ImageTextSnippetType51 zV3ImageTextSnippetType512 = this.snippet;
                ZV3ImageTextSnippetDataType51 zV3ImageTextSnippetDataType512 = zV3ImageTextSnippetType512.getSnippetData();
                // The action is resolved before the interaction is checked because it decides
                // which callback to use, not whether to call one.
                actionItemData = zV3ImageTextSnippetDataType512 != null ? zV3ImageTextSnippetDataType512.getClickAction() : null;
                ZV3ImageTextSnippetType51.Interaction interaction2 = zV3ImageTextSnippetType512.getInteraction();
                // Example: data with a click action goes to onV3Type51Clicked. Data without one
                // goes to onMetadataInterfaceStepperTapped, and with no data bound that callback
                // receives null.
                if (actionItemData != null) {
                    if (interaction2 != null) {
                        ZV3ImageTextSnippetDataType51 zV3ImageTextSnippetDataType513 = zV3ImageTextSnippetType512.getSnippetData();
                        interaction2.onV3Type51Clicked(zV3ImageTextSnippetDataType513 != null ? zV3ImageTextSnippetDataType513.getClickAction() : null);
                        return;
                    }
                    return;
                } else if (interaction2 != null) {
                    interaction2.onMetadataInterfaceStepperTapped(zV3ImageTextSnippetType512.getSnippetData());
                    return;
                } else {
                    return;
                }
        }
    }
}
