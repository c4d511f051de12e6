/*
 * Dispatches clicks on a ScratchCardSnippetType1 to its ScratchCardSnippetInteraction. Kind 0
 * passes the whole snippet data to the button callback. Any other kind checks whether the data
 * carries a click action: if it does, a snippet click is reported; if not, the scratch view and
 * the nested data go to onZV2ImageTextSnippetType40Clicked.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1;

import android.view.View;

public final class ScratchCardSnippetType1ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ScratchCardSnippetType1 owner;

    public ScratchCardSnippetType1ClickHandler(ScratchCardSnippetType1 type, int kind) {
        this.kind = kind;
        this.owner = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ScratchCardSnippetInteraction listener = this.owner.getInteraction();
                if (listener != null) {
                    listener.onScratchCardSnippetType1ButtonClicked(this.owner.getSnippetData());
                    return;
                }
                return;
            }
            default: {
                ScratchCardSnippetType1 card = this.owner;
                ScratchCardSnippetDataType1 data = card.getSnippetData();
                // The listener is fetched before the branch so both paths share it; a null
                // listener ends either path silently.
                ScratchCardSnippetInteraction listener = card.getInteraction();
                if (data != null && data.getClickAction() != null) {
                    if (listener != null) {
                        // getSnippetData() is called again here instead of reusing data, so the
                        // callback receives whatever the snippet returns at this point.
                        listener.onScratchCardSnippetType1Clicked(card.getSnippetData());
                        return;
                    }
                    return;
                } else if (listener != null) {
                    ScratchCardSnippetDataType1 latestData = card.getSnippetData();
                    listener.onZV2ImageTextSnippetType40Clicked(card.getScratchView(), latestData != null ? latestData.getData() : null);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
