/*
 * Sends taps on a version-2 promo card to its interaction: kind 0 reports the left button and any
 * other kind the right button, each with the holder's data. The listener and data fields are read
 * on every click, so rebinding the holder changes what later taps send. A null listener makes the
 * tap a no-op.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet;

import android.view.View;

public final class PromoCardV2ClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final PromoCardV2VH holder;

    public PromoCardV2ClickListener(PromoCardV2VH promoCardV2VH, int kind) {
        this.kind = kind;
        this.holder = promoCardV2VH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PromoCardV2VH vh = this.holder;
                PromoCardV2VH.PromoCardV2Interaction promoCardV2Interaction = vh.listener;
                if (promoCardV2Interaction != null) {
                    promoCardV2Interaction.onPromoCardLeftButtonClick(vh.data);
                    return;
                }
                return;
            default:
                PromoCardV2VH vh2 = this.holder;
                PromoCardV2VH.PromoCardV2Interaction promoCardV2Interaction2 = vh2.listener;
                if (promoCardV2Interaction2 != null) {
                    promoCardV2Interaction2.onPromoCardRightButtonClick(vh2.data);
                    return;
                }
                return;
        }
    }
}
