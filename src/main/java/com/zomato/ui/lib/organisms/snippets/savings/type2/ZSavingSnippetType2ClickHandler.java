/*
 * Reports button taps on a ZSavingSnippetType2 to its Interaction. Kind 0 sends the right button's
 * click action to the right-button callback. Any other kind sends the bottom button's click action
 * to the bottom-button callback. ZSavingSnippetType2ButtonGetter maps kinds to the same two
 * buttons.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ZSavingSnippetType2ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ZSavingSnippetType2 owner;

    public ZSavingSnippetType2ClickHandler(ZSavingSnippetType2 type, int kind) {
        this.kind = kind;
        this.owner = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ZSavingSnippetType2.Interaction interaction = this.owner.getInteraction();
                // Without an interaction, nothing is read or sent.
                if (interaction != null) {
                    SavingSnippetDataType2 data = this.owner.getSnippetData();
                    ButtonData rightButton = data != null ? data.getRightButton() : null;
                    // Missing snippet data or a missing right button becomes a null action, and
                    // the callback is still invoked.
                    interaction.onZSavingSnippetType2RightButtonClicked(rightButton != null ? rightButton.getClickAction() : null);
                    return;
                }
                return;
            }
            default: {
                ZSavingSnippetType2.Interaction interaction = this.owner.getInteraction();
                if (interaction != null) {
                    SavingSnippetDataType2 data = this.owner.getSnippetData();
                    ButtonData bottomButton = data != null ? data.getBottomButton() : null;
                    interaction.onZSavingSnippetType2BottomButtonClicked(bottomButton != null ? bottomButton.getClickAction() : null);
                    return;
                }
                return;
            }
        }
    }
}
