/*
 * Forwards a click on the cart location view to the view holder's listener as the primary button's
 * click action, and does nothing when no listener is set.
 */
package com.zomato.android.zcommons.location;

import android.view.View;

import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class CartLocationClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int variant;
    public final CartLocationViewHolder viewHolder;
    public final CartLocationData cartLocationData;

    public CartLocationClickListener(CartLocationViewHolder cartLocationViewHolder, CartLocationData cartLocationData, int variant) {
        this.variant = variant;
        this.viewHolder = cartLocationViewHolder;
        this.cartLocationData = cartLocationData;
    }

    @Override
    public final void onClick(View view) {
        CartLocationViewHolder.CartLocationListener cartLocationListener;
        switch (this.variant) {
            // Variant 0 reads the click action straight from the primary action, so it fits data
            // whose primary action is always present.
            case 0:
                cartLocationListener = this.viewHolder.getListener();
                if (cartLocationListener != null) {
                    cartLocationListener.onItemAction(this.cartLocationData.getPrimaryaction().getClickAction());
                }
                return;
            // Any other variant passes null to the listener when there is no primary action.
            default:
                cartLocationListener = this.viewHolder.getListener();
                if (cartLocationListener != null) {
                    ButtonData primaryaction = this.cartLocationData.getPrimaryaction();
                    cartLocationListener.onItemAction(primaryaction != null ? primaryaction.getClickAction() : null);
                }
                return;
        }
    }
}
