/*
 * Forwards clicks on a type-81 image-text view to its listener, picking the payload by the id
 * given at construction. All three branches call the same onV3ImageTextSnippetType81ButtonClicked
 * method and differ only in which click action they pass. That action is read from the view's
 * snippet data at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class V3ImageTextSnippetType81ClickListener implements View.OnClickListener {
    // Selects which click handler runs
    public final int id;
    public final V3ImageTextSnippetType81View viewHolder;

    public V3ImageTextSnippetType81ClickListener(V3ImageTextSnippetType81View viewHolder, int id) {
        this.id = id;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 passes the data's own click action, id 1 passes the bottom button's action, and any
        // other id passes the right button's action.
        switch (this.id) {
            case 0: {
                V3ImageTextSnippetType81View viewHolder = this.viewHolder;
                V3ImageTextSnippetType81Listener listener = viewHolder.getInteraction();
                // With no listener set, the click is dropped.
                if (listener != null) {
                    V3ImageTextSnippetDataType81 snippetData = viewHolder.getSnippetData();
                    listener.onV3ImageTextSnippetType81ButtonClicked(snippetData != null ? snippetData.getClickAction() : null);
                    return;
                }
                return;
            }
            case 1: {
                V3ImageTextSnippetType81View viewHolder = this.viewHolder;
                V3ImageTextSnippetType81Listener listener = viewHolder.getInteraction();
                if (listener != null) {
                    V3ImageTextSnippetDataType81 snippetData = viewHolder.getSnippetData();
                    ActionItemData actionItemData = null;
                    // Null data or a missing bottom button leaves the action null, and the
                    // listener is still called with that null.
                    ButtonData bottomButtonData = snippetData != null ? snippetData.getBottomButtonData() : null;
                    if (bottomButtonData != null) {
                        actionItemData = bottomButtonData.getClickAction();
                    }
                    listener.onV3ImageTextSnippetType81ButtonClicked(actionItemData);
                    return;
                }
                return;
            }
            default: {
                V3ImageTextSnippetType81View viewHolder = this.viewHolder;
                V3ImageTextSnippetType81Listener listener = viewHolder.getInteraction();
                if (listener != null) {
                    V3ImageTextSnippetDataType81 snippetData = viewHolder.getSnippetData();
                    ActionItemData actionItemData = null;
                    // The same null chain applies here: if the data or the right button is absent,
                    // null is passed on.
                    ButtonData rightButton = snippetData != null ? snippetData.getRightButton() : null;
                    if (rightButton != null) {
                        actionItemData = rightButton.getClickAction();
                    }
                    listener.onV3ImageTextSnippetType81ButtonClicked(actionItemData);
                    return;
                }
                return;
            }
        }
    }
}
