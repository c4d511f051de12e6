/*
 * Forwards a ChatFormButton click to its interaction: mode 0 calls onSecondaryAction and any other
 * mode calls onPrimaryAction, each passed the button's current action.
 */
package com.zomato.chatsdk.chatuikit.atoms;

import android.view.View;

public final class ChatFormButtonClickListener implements View.OnClickListener {

    public final ChatFormButton button;
    public final int mode;

    public ChatFormButtonClickListener(ChatFormButton chatFormButton, int mode) {
        this.mode = mode;
        this.button = chatFormButton;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Both the interaction and the action are read at click time, so later changes to
                // the button are seen; with no interaction set, nothing happens.
                ChatFormButton.ChatFormButtonInteraction interaction = this.button.getInteraction();
                if (interaction != null) {
                    interaction.onSecondaryAction(this.button.getAction());
                    break;
                }
                break;
            default:
                ChatFormButton.ChatFormButtonInteraction interaction2 = this.button.getInteraction();
                if (interaction2 != null) {
                    interaction2.onPrimaryAction(this.button.getAction());
                    break;
                }
                break;
        }
    }
}
