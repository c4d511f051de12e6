/*
 * Sends taps on a ZShareSnippetType1 to its Interaction, passing the snippet's current data. Kind
 * 0 reports a share-button tap and any other kind reports a copy tap. With no interaction set, a
 * tap has no effect.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1;

import android.view.View;

public final class ZShareSnippetType1ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ZShareSnippetType1 owner;

    public ZShareSnippetType1ClickHandler(ZShareSnippetType1 type, int kind) {
        this.kind = kind;
        this.owner = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ZShareSnippetType1.Interaction interaction = this.owner.getInteraction();
                if (interaction != null) {
                    // The current data is passed exactly as returned, including null, with no
                    // check here.
                    interaction.onShareButtonTapped(this.owner.getCurrentData());
                    return;
                }
                return;
            }
            default: {
                ZShareSnippetType1.Interaction interaction = this.owner.getInteraction();
                if (interaction != null) {
                    interaction.onCopyTapped(this.owner.getCurrentData());
                    return;
                }
                return;
            }
        }
    }
}
