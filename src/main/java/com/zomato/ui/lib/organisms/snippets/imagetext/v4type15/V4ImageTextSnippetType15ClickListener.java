/*
 * Maps clicks on the parts of a type-15 image-text snippet to separate listener callbacks, chosen
 * by the constructor id. Each branch reads the snippet's current data at click time and walks from
 * it to the relevant tag or button. It passes that element's click action, or null when any link
 * in the chain is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15;

import android.view.View;

import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V4ImageTextSnippetType15ClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int id;
    public final ZV4ImageTextSnippetType15 snippet;

    public V4ImageTextSnippetType15ClickListener(ZV4ImageTextSnippetType15 snippet, int id) {
        this.id = id;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 is the snippet body, id 1 the bottom tag in the middle container, id 2 the right
        // tag in the right container, and any other id the bottom button in the middle container.
        switch (this.id) {
            case 0: {
                ZV4ImageTextSnippetType15 snippet = this.snippet;
                V4ImageTextSnippetType15Listener listener = snippet.getInteraction();
                // Without a listener the click is dropped and no data is read.
                if (listener != null) {
                    V4ImageTextSnippetDataType15 snippetData = snippet.getCurrentData();
                    // Null snippet data gives a null click action, but the callback still runs.
                    listener.onV4ImageTextSnippetType15Click(snippetData != null ? snippetData.getClickAction() : null);
                    return;
                }
                return;
            }
            case 1: {
                ZV4ImageTextSnippetType15 snippet = this.snippet;
                V4ImageTextSnippetType15Listener listener = snippet.getInteraction();
                if (listener != null) {
                    V4ImageTextSnippetDataType15 snippetData = snippet.getCurrentData();
                    ActionItemData actionItemData = null;
                    // Both the data and the middle container must exist before the tag's action
                    // can be taken. For example, data with no middle container passes null to the
                    // bottom-tag callback.
                    V4ImageTextSnippetDataType15.Type15MiddleContainer middleContainer = snippetData != null ? snippetData.getMiddleContainer() : null;
                    TagData bottomTag = middleContainer != null ? middleContainer.getBottomTag() : null;
                    if (bottomTag != null) {
                        actionItemData = bottomTag.getClickAction();
                    }
                    listener.onV4ImageTextSnippetType15BottomTagClick(actionItemData);
                    return;
                }
                return;
            }
            case 2: {
                ZV4ImageTextSnippetType15 snippet = this.snippet;
                V4ImageTextSnippetType15Listener listener = snippet.getInteraction();
                if (listener != null) {
                    V4ImageTextSnippetDataType15 snippetData = snippet.getCurrentData();
                    ActionItemData actionItemData = null;
                    // The right tag lives in a different container from the bottom tag, so this
                    // branch walks its own path.
                    V4ImageTextSnippetDataType15.Type15RightContainer rightContainer = snippetData != null ? snippetData.getRightContainer() : null;
                    TagData rightTag = rightContainer != null ? rightContainer.getRightTag() : null;
                    if (rightTag != null) {
                        actionItemData = rightTag.getClickAction();
                    }
                    listener.onV4ImageTextSnippetType15RightTagClick(actionItemData);
                    return;
                }
                return;
            }
            default: {
                ZV4ImageTextSnippetType15 snippet = this.snippet;
                V4ImageTextSnippetType15Listener listener = snippet.getInteraction();
                if (listener != null) {
                    V4ImageTextSnippetDataType15 snippetData = snippet.getCurrentData();
                    ActionItemData actionItemData = null;
                    V4ImageTextSnippetDataType15.Type15MiddleContainer middleContainer = snippetData != null ? snippetData.getMiddleContainer() : null;
                    // The bottom button shares the middle container with the bottom tag but
                    // reports to its own callback.
                    ButtonData bottomButton = middleContainer != null ? middleContainer.getBottomButton() : null;
                    if (bottomButton != null) {
                        actionItemData = bottomButton.getClickAction();
                    }
                    listener.onV4ImageTextSnippetType15BottomButtonClick(actionItemData);
                    return;
                }
                return;
            }
        }
    }
}
