/*
 * Handles taps on a promo card's buttons. Kind 0 is the right button, and any other kind delegates
 * to the holder's bottom-button handler.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCard;

import android.view.View;

public final class PromoCardClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final PromoCardVH holder;

    public PromoCardClickListener(PromoCardVH promoCardVH, int kind) {
        this.kind = kind;
        this.holder = promoCardVH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PromoCardVH vh = this.holder;
                int i = PromoCardVH.VIEW_TYPE;
                // The right button acts only while the card is collapsed, and taps on an expanded
                // card do nothing. After notifying, the card state is reset even when no listener
                // is set.
                if (vh.isCollapsed()) {
                    PromoCardVH.PromoCardActionListener actionListener = vh.getActionListener();
                    if (actionListener != null) {
                        actionListener.onPromoCardRightButtonClick(vh.getCardData());
                    }
                    vh.resetCardState();
                    return;
                }
                return;
            default:
                this.holder.onBottomButtonClick();
                return;
        }
    }
}
