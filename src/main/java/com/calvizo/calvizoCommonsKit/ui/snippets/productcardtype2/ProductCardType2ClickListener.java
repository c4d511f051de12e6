/*
 * Forwards taps on a type-2 product card to the card's interaction listener, with the action
 * chosen by the kind given at construction: 0 reports an item click and any other kind a custom
 * button click. Listener and data are read from the card on each tap, and a missing listener turns
 * the tap into a no-op.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener;

public final class ProductCardType2ClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final ProductCardType2View owner;

    public ProductCardType2ClickListener(ProductCardType2View productCardType2View, int kind) {
        this.kind = kind;
        this.owner = productCardType2View;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductCardType2View cardView = this.owner;
                ProductCardInteractionListener productCardInteractionListener = cardView.getInteraction();
                if (productCardInteractionListener != null) {
                    // The item click is reported even when the card has no current data, so the
                    // listener receives null in that case.
                    productCardInteractionListener.onTypeBaseProductCardItemClicked(cardView.getCurrentData());
                    return;
                }
                return;
            default:
                ProductCardType2View cardView2 = this.owner;
                ProductCardType2Data productCardType2Data = cardView2.getCurrentData();
                // The custom button click is dropped when the data is null, and the listener is
                // not looked up at all.
                if (productCardType2Data != null) {
                    ProductCardInteractionListener productCardInteractionListener2 = cardView2.getInteraction();
                    if (productCardInteractionListener2 != null) {
                        productCardInteractionListener2.onTypeBaseProductCardCustomButtonClicked(productCardType2Data);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
