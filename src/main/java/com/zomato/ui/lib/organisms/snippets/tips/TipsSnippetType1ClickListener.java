/*
 * Handles clicks in a type-1 tips snippet view holder. Variant 0 toggles its checkbox, and any
 * other variant reports a reset click carrying the right-button data.
 */
package com.zomato.ui.lib.organisms.snippets.tips;

import android.view.View;
import android.widget.CompoundButton;

public final class TipsSnippetType1ClickListener implements View.OnClickListener {
    public final TipsSnippetType1ViewHolder snippet;

    // Selects which click action this instance performs
    public final int variant;

    public TipsSnippetType1ClickListener(TipsSnippetType1ViewHolder tipsSnippetType1ViewHolder, int variant) {
        this.variant = variant;
        this.snippet = tipsSnippetType1ViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            default -> {
                TipsSnippetType1ViewHolder tipsSnippetType1ViewHolder = snippet;
                TipsSnippetType1ViewHolder.TipsSnippetType1Interaction interaction = tipsSnippetType1ViewHolder.getInteraction();
                if (interaction != null) {
                    ZTipsSnippetDataType1 data = tipsSnippetType1ViewHolder.getData();

                    // Null data gives a null button, which is still passed to the callback.
                    interaction.onTipsSnippetType1ResetClick(data != null
                            ? data.getRightButtonData()
                            : null);
                }
            }
            case 0 -> {
                CompoundButton compoundButton = snippet.getCheckBox();
                // Flips the box to the opposite of its current state, so a checked-change listener
                // on it reacts as it would to a tap. This branch itself never calls the
                // interaction.
                compoundButton.setChecked(!compoundButton.isChecked());
            }
        }
    }
}
