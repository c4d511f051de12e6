/*
 * Forwards clicks on a multi-line text snippet to its interaction callback, with the mode integer
 * naming which click is meant. Mode 0 reports a click on the whole snippet with its current data.
 * Any other mode reports a bottom-button click with that button's action and the current data.
 * Both paths do nothing when no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class Type1ClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiLineTextSnippetType1 snippet;

    public Type1ClickListener(MultiLineTextSnippetType1 multiLineTextSnippetType1, int mode) {
        this.mode = mode;
        this.snippet = multiLineTextSnippetType1;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData clickAction;
        ButtonData bottomButtonData;
        switch (this.mode) {
            case 0:
                MultiLineTextSnippetType1 multiLineTextSnippetType1 = this.snippet;
                // The interaction is fetched on each click, so a callback set or cleared after
                // this listener was created takes effect.
                MultiLineTextSnippetType1.MultiLineSnippetInteraction multiLineSnippetInteraction = multiLineTextSnippetType1.getInteraction();
                if (multiLineSnippetInteraction != null) {
                    multiLineSnippetInteraction.onMultilineTextSnippet1Clicked(multiLineTextSnippetType1.getCurrentData());
                    return;
                }
                return;
            default:
                MultiLineTextSnippetType1 multiLineTextSnippetType12 = this.snippet;
                MultiLineTextSnippetType1.MultiLineSnippetInteraction multiLineSnippetInteraction2 = multiLineTextSnippetType12.getInteraction();
                if (multiLineSnippetInteraction2 != null) {
                    MultilineTextSnippetDataType1 multilineTextSnippetDataType1 = multiLineTextSnippetType12.getCurrentData();
                    // The click action is null when there is no current data or no bottom button,
                    // and the callback is still invoked with that null action.
                    if (multilineTextSnippetDataType1 == null || (bottomButtonData = multilineTextSnippetDataType1.getBottomButtonData()) == null) {
                        clickAction = null;
                    } else {
                        clickAction = bottomButtonData.getClickAction();
                    }
                    // The current data is read again here, so the callback receives whatever the
                    // snippet holds at this moment.
                    multiLineSnippetInteraction2.onMultilineButtonClicked(clickAction, multiLineTextSnippetType12.getCurrentData());
                    return;
                }
                return;
        }
    }
}
