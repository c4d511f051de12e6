/*
 * Routes clicks on a GenericCartButton to its CartListener. An integer type chosen at construction
 * decides whether a click is a payment, a disabled-checkout or a checkout action.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews;

import android.view.View;

import com.calvizo.calvizoCommonsKit.utils.extensions.ViewExtensionsKt;

public final class GenericCartButtonClickListener implements View.OnClickListener {
    public final GenericCartButton button;
    // Selects which cart action the click triggers.
    public final int type;

    public GenericCartButtonClickListener(GenericCartButton genericCartButton, int type) {
        this.type = type;
        this.button = genericCartButton;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The listener is read at click time, so one set after this object is built still
                // gets the call. With no listener, the click does nothing.
                GenericCartButton.CartListener cartListener = this.button.getListener();
                if (cartListener != null) {
                    cartListener.onPaymentClicked();
                    return;
                }
                return;
            case 1:
                // The highlight runs before the listener check, so it happens even when no
                // listener is set.
                ViewExtensionsKt.highlight(this.button.getViewHolder().getCheckoutContainer());
                GenericCartButton.CartListener cartListener2 = this.button.getListener();
                if (cartListener2 != null) {
                    cartListener2.onDisabledCheckoutClicked();
                    return;
                }
                return;
            // Every type other than 0 and 1 counts as a checkout click.
            default:
                GenericCartButton.CartListener cartListener3 = this.button.getListener();
                if (cartListener3 != null) {
                    cartListener3.onCheckoutClicked();
                    return;
                }
                return;
        }
    }
}
