/*
 * Dispatches clicks on a type 24 snippet to its interaction callback, with the id fixed at
 * construction picking the snippet body, the left button, the right button or the bottom
 * container. Snippet data and interaction are read from the snippet at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class SnippetType24ClickListener implements View.OnClickListener {
    public final int classId;

    public final ZV3ImageTextSnippetType24 snippet;

    public SnippetType24ClickListener(ZV3ImageTextSnippetType24 snippet, int classId) {
        this.classId = classId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        ZV3ImageTextSnippetType24 snippet = this.snippet;
        switch (this.classId) {
            case 0: {
                V3ImageTextSnippetDataType24 data = snippet.getSnippetData();
                // Ids 0 to 2 need snippet data: with no data, no callback runs, and each passes
                // the whole data object rather than one button's action.
                if (data != null) {
                    V3ImageTextSnippetInteraction interaction = snippet.getInteraction();
                    if (interaction != null) {
                        interaction.onV3ImageTextSnippetType24Click(data);
                    }
                }
                return;
            }
            case 1: {
                V3ImageTextSnippetDataType24 data = snippet.getSnippetData();
                if (data != null) {
                    V3ImageTextSnippetInteraction interaction = snippet.getInteraction();
                    if (interaction != null) {
                        interaction.onV3ImageTextSnippetType24LeftButtonClick(data);
                    }
                }
                return;
            }
            case 2: {
                V3ImageTextSnippetDataType24 data = snippet.getSnippetData();
                if (data != null) {
                    V3ImageTextSnippetInteraction interaction = snippet.getInteraction();
                    if (interaction != null) {
                        interaction.onV3ImageTextSnippetType24RightButtonClick(data);
                    }
                }
                return;
            }
            // Any id above 2 is treated as the bottom container.
            default: {
                // Feedback is given on the clicked view itself before the interaction check, so it
                // happens even when no callback is set.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                V3ImageTextSnippetInteraction interaction = snippet.getInteraction();
                if (interaction != null) {
                    V3ImageTextSnippetDataType24 data = snippet.getSnippetData();
                    BottomContainer bottomContainerData;
                    ActionItemData clickAction;
                    // Either a null data object or a missing bottom container yields a null click
                    // action; unlike ids 0 to 2, the callback still runs then.
                    if (data != null && (bottomContainerData = data.getBottomContainerData()) != null) {
                        clickAction = bottomContainerData.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    interaction.onV3ImageTextSnippetType24BottomButtonClick(clickAction);
                }
                return;
            }
        }
    }
}
