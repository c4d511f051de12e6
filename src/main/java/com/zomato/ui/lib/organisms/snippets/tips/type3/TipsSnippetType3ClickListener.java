/*
 * Handles clicks in a type-3 tips snippet, choosing the action by variant. Variant 0 reports the
 * click action of the title's suffix icon, 1 reports a tip reset with the whole snippet data, and
 * any other variant toggles the checkbox. Callbacks go to the snippet's interaction listener,
 * which is read on each click and skipped when null.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3;

import android.view.View;
import android.widget.CompoundButton;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;

public final class TipsSnippetType3ClickListener implements View.OnClickListener {
    public final TipsSnippetType3 snippet;

    // Selects which click action this instance performs
    public final int variant;

    public TipsSnippetType3ClickListener(TipsSnippetType3 tipsSnippetType3, int variant) {
        this.variant = variant;
        this.snippet = tipsSnippetType3;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            default -> {
                CompoundButton compoundButton = snippet.getCheckBox();
                // Setting the opposite of the current state acts as a toggle; any checked-change
                // listener on the box then fires.
                compoundButton.setChecked(!compoundButton.isChecked());
            }
            case 0 -> {
                TipsSnippetType3 tipsSnippetType3 = snippet;
                TipsSnippetType3.InteractionListener interactionListener = tipsSnippetType3.getInteraction();
                if (interactionListener != null) {
                    TipsSnippetDataType3 snippetData = tipsSnippetType3.getSnippetData();
                    TipsSnippetTopContainerData topContainerData;
                    TextData titleData;
                    // Starts as null so that a missing link anywhere along the chain still yields
                    // a null action, rather than skipping the callback.
                    ActionItemData actionItemData = null;
                    IconData suffixIcon;

                    // Walks from snippet data to top container to title to suffix icon. For
                    // example, with data and a top container present but no title, the callback
                    // receives null.
                    if (snippetData != null) {
                        topContainerData = snippetData.getTopContainerData();
                        if (topContainerData != null) {
                            titleData = topContainerData.getTitleData();
                            if (titleData != null) {
                                suffixIcon = titleData.getSuffixIcon();
                                if (suffixIcon != null) actionItemData = suffixIcon.getClickAction();
                            }
                        }
                    }

                    interactionListener.onTipsSnippetType3SuffixIconClicked(actionItemData);
                }
            }
            case 1 -> {
                TipsSnippetType3 tipsSnippetType3 = snippet;
                TipsSnippetType3.InteractionListener interactionListener = tipsSnippetType3.getInteraction();
                if (interactionListener != null) {
                    // Passes the whole snippet data, possibly null, rather than any single button.
                    interactionListener.onResetTipButtonClicked(tipsSnippetType3.getSnippetData());
                }
            }
        }
    }
}
