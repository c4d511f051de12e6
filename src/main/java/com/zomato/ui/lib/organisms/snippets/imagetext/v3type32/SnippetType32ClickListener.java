/*
 * Dispatches clicks on a type 32 snippet to its interaction callback, with the id fixed at
 * construction picking the snippet body, the stepper increase, or the bottom container's button.
 * The snippet's data is reread from the snippet inside each branch rather than held by the
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class SnippetType32ClickListener implements View.OnClickListener {
    public final int classId;

    public final ZV3ImageTextSnippetType32 snippet;

    public SnippetType32ClickListener(ZV3ImageTextSnippetType32 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType32 snippet = this.snippet;
        switch (this.classId) {
            case 0: {
                ZV3ImageTextSnippetDataType32 snippetData = snippet.getSnippetData();
                // A body click is reported only when the data carries a click action; otherwise
                // nothing happens. The action passed is read again from the snippet's current
                // data.
                if (snippetData != null && snippetData.getClickAction() != null) {
                    SnippetType32Interaction interaction = snippet.getInteraction();
                    if (interaction != null) {
                        ZV3ImageTextSnippetDataType32 currentData = snippet.getSnippetData();
                        interaction.onV3ImageTextSnippetType32Click(currentData != null ? currentData.getClickAction() : null, snippet.getSnippetData());
                    }
                }
                return;
            }
            case 1: {
                ZV3ImageTextSnippetDataType32 snippetData = snippet.getSnippetData();
                SnippetType32Interaction interaction = snippet.getInteraction();
                // With a click action present, id 1 behaves like a body click; without one it is
                // treated as a stepper increase, passing the data, which may be null.
                if (snippetData != null && snippetData.getClickAction() != null) {
                    if (interaction != null) {
                        ZV3ImageTextSnippetDataType32 currentData = snippet.getSnippetData();
                        interaction.onV3ImageTextSnippetType32Click(currentData != null ? currentData.getClickAction() : null, snippet.getSnippetData());
                    }
                } else if (interaction != null) {
                    interaction.onV3ImageTextSnippetType32StepperIncrease(snippet.getSnippetData());
                }
                return;
            }
            // Any id other than 0 or 1 is the bottom button.
            default: {
                SnippetType32Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    ZV3ImageTextSnippetDataType32 snippetData = snippet.getSnippetData();
                    ZV3Type32BottomContainerData bottomContainerData;
                    ButtonData button;
                    ActionItemData clickAction;
                    // A null data object, bottom container or button yields a null action, but the
                    // callback still runs with the snippet data.
                    if (snippetData != null && (bottomContainerData = snippetData.getBottomContainerData()) != null
                            && (button = bottomContainerData.getButton()) != null) {
                        clickAction = button.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    interaction.onV3ImageTextSnippetType32ButtonClick(clickAction, snippet.getSnippetData());
                }
                return;
            }
        }
    }
}
