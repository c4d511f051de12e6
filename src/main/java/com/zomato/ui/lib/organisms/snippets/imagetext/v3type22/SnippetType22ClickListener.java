/*
 * Dispatches clicks on the parts of a type 22 snippet, chosen by the id fixed at construction: the
 * button, the right icon and the whole snippet report to the snippet's interaction callback, while
 * the remaining ids expand or collapse its accordion. Interaction and data are read from the
 * snippet on each click, and every callback path does nothing when no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class SnippetType22ClickListener implements View.OnClickListener {
    public final int classId;

    public final ZV3ImageTextSnippetType22 snippet;

    public SnippetType22ClickListener(ZV3ImageTextSnippetType22 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        IconData rightIcon;
        ActionItemData actionItemData = null;
        ZV3ImageTextSnippetType22 snippet = this.snippet;
        switch (this.classId) {
            case 0:
                ZV3ImageTextSnippetType22.Interaction interaction = snippet.getInteraction();
                if (interaction != null) {
                    V3ImageTextSnippetDataType22 data = snippet.getData();
                    // A missing data object passes a null button instead of skipping the callback.
                    interaction.onV3ImageTextSnippetType22ButtonClick(data != null ? data.getButton() : null);
                    return;
                }
                return;
            case 1:
                View rightIconView = snippet.getRightIcon();
                if (rightIconView != null) {
                    // Haptic feedback fires before the interaction check, so the tap is felt even
                    // when no callback is set.
                    rightIconView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                }
                ZV3ImageTextSnippetType22.Interaction interaction3 = snippet.getInteraction();
                if (interaction3 != null) {
                    V3ImageTextSnippetDataType22 data3 = snippet.getData();
                    // The icon's click action stays null when the data or the right icon is
                    // absent, and the callback still runs with that null.
                    if (!(data3 == null || (rightIcon = data3.getRightIcon()) == null)) {
                        actionItemData = rightIcon.getClickAction();
                    }
                    interaction3.onV3ImageTextSnippetType22RightIconClick(actionItemData);
                    return;
                }
                return;
            case 2:
                ZV3ImageTextSnippetType22.Interaction interaction4 = snippet.getInteraction();
                if (interaction4 != null) {
                    interaction4.onV3ImageTextSnippetType22Click(snippet.getData());
                    return;
                }
                return;
            case 3:
                snippet.toggleAccordion();
                return;
            default:
                snippet.toggleAccordion();
                return;
        }
    }
}
