/*
 * Routes clicks on a bounded horizontal product card to the card's interaction listener, choosing
 * the callback by the kind fixed at construction. Both the listener and the data are read from the
 * owning card at click time, so the card's state at the moment of the tap is what gets reported. A
 * card with no listener ignores the click.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener;

public final class BoundedHorizontalClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final ProductCardBoundedHorizontalView owner;

    public BoundedHorizontalClickListener(ProductCardBoundedHorizontalView productCardBoundedHorizontalView, int kind) {
        this.kind = kind;
        this.owner = productCardBoundedHorizontalView;
    }

    @Override
    public final void onClick(View view) {
        ProductCardInteractionListener interaction;
        switch (this.kind) {
            // Kind 0 reports the top-right icon tap and passes the current data even when it is
            // null, so the listener must accept null.
            case 0:
                ProductCardBoundedHorizontalView cardView = this.owner;
                int i = ProductCardBoundedHorizontalView.defaultValue;
                ProductCardInteractionListener interaction2 = cardView.getInteraction();
                if (interaction2 != null) {
                    interaction2.onTypeBaseProductCardTopRightIconClicked(cardView.getCurrentData());
                    return;
                }
                return;
            default:
                ProductCardBoundedHorizontalView cardView2 = this.owner;
                int i2 = ProductCardBoundedHorizontalView.defaultValue;
                ProductCardBoundedHorizontalData currentData = cardView2.getCurrentData();
                // Any other kind needs both data and listener. With null data the listener is
                // never fetched and the tap is dropped.
                if (currentData != null && (interaction = cardView2.getInteraction()) != null) {
                    interaction.onTypeBaseProductCardCustomButtonClicked(currentData);
                    return;
                }
                return;
        }
    }
}
