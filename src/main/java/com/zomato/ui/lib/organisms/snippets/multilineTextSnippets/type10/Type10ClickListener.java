/*
 * Sends clicks on a type-10 multi-line text snippet to its interaction callback, with a mode
 * integer fixed at construction naming the clicked part. Mode 0 reports the whole snippet with its
 * data. Mode 1 reports the click action of the first bottom tag, and any other mode that of the
 * second bottom tag. Both tags use the same bottom-tag callback, so the receiver sees only the
 * action and not which tag produced it. Every path returns without effect when no interaction is
 * set.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10;

import android.view.View;

import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class Type10ClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiLineTextSnippetType10 snippet;

    public Type10ClickListener(MultiLineTextSnippetType10 multiLineTextSnippetType10, int mode) {
        this.mode = mode;
        this.snippet = multiLineTextSnippetType10;
    }

    @Override
    public final void onClick(View view) {
        ActionItemData clickAction;
        TagData bottomTag2;
        TagData bottomTag;
        switch (this.mode) {
            case 0:
                MultiLineTextSnippetType10 multiLineTextSnippetType10 = this.snippet;
                // The interaction and snippet data are read on each click, so changes made after
                // this listener was created are seen.
                MultiLineTextSnippetType10.MultiLineTextSnippetType10Interaction multiLineTextSnippetType10Interaction = multiLineTextSnippetType10.getInteraction();
                if (multiLineTextSnippetType10Interaction != null) {
                    multiLineTextSnippetType10Interaction.onMultiLineTextSnippetType10Clicked(multiLineTextSnippetType10.getSnippetData());
                    return;
                }
                return;
            case 1:
                MultiLineTextSnippetType10 multiLineTextSnippetType102 = this.snippet;
                MultiLineTextSnippetType10.MultiLineTextSnippetType10Interaction multiLineTextSnippetType10Interaction2 = multiLineTextSnippetType102.getInteraction();
                if (multiLineTextSnippetType10Interaction2 != null) {
                    MultilineTextSnippetDataType10 multilineTextSnippetDataType10 = multiLineTextSnippetType102.getSnippetData();
                    ActionItemData actionItemData = null;
                    // Missing snippet data or a missing first bottom tag leaves the action null,
                    // and the callback still runs with that null.
                    if (!(multilineTextSnippetDataType10 == null || (bottomTag = multilineTextSnippetDataType10.getBottomTag()) == null)) {
                        actionItemData = bottomTag.getClickAction();
                    }
                    multiLineTextSnippetType10Interaction2.onMultiLineTextSnippetType10BottomTagClicked(actionItemData);
                    return;
                }
                return;
            default:
                MultiLineTextSnippetType10 multiLineTextSnippetType103 = this.snippet;
                MultiLineTextSnippetType10.MultiLineTextSnippetType10Interaction multiLineTextSnippetType10Interaction3 = multiLineTextSnippetType103.getInteraction();
                if (multiLineTextSnippetType10Interaction3 != null) {
                    MultilineTextSnippetDataType10 multilineTextSnippetDataType102 = multiLineTextSnippetType103.getSnippetData();
                    // Same null handling as mode 1, but for the second bottom tag. For example,
                    // data that has only a first tag sends null here.
                    if (!(multilineTextSnippetDataType102 == null || (bottomTag2 = multilineTextSnippetDataType102.getBottomTag2()) == null)) {
                        clickAction = bottomTag2.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    multiLineTextSnippetType10Interaction3.onMultiLineTextSnippetType10BottomTagClicked(clickAction);
                    return;
                }
                return;
        }
    }
}
