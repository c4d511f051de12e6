/*
 * Forwards button taps on a scratch card offer snippet to the holder's click listener, together
 * with its snippet data. Kind 0 reports button 2 and any other kind reports button 1, so swapping
 * the kinds at the call sites swaps the buttons. The listener and data are read at click time, and
 * a null listener drops the tap.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1;

import android.view.View;

public final class ScratchCardButtonClickListener implements View.OnClickListener {
    // Selects which button click this listener forwards.
    public final int kind;
    public final ScratchCardOfferType1SnippetVH holder;

    public ScratchCardButtonClickListener(ScratchCardOfferType1SnippetVH scratchCardOfferType1SnippetVH, int kind) {
        this.kind = kind;
        this.holder = scratchCardOfferType1SnippetVH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ScratchCardOfferType1SnippetVH vh = this.holder;
                ScratchCardOfferType1SnippetVH.ScratchCardClickListener scratchCardClickListener = vh.listener;
                if (scratchCardClickListener != null) {
                    scratchCardClickListener.onButton2Clicked(vh.snippetData);
                    return;
                }
                return;
            default:
                ScratchCardOfferType1SnippetVH vh2 = this.holder;
                ScratchCardOfferType1SnippetVH.ScratchCardClickListener scratchCardClickListener2 = vh2.listener;
                if (scratchCardClickListener2 != null) {
                    scratchCardClickListener2.onButton1Clicked(vh2.snippetData);
                    return;
                }
                return;
        }
    }
}
