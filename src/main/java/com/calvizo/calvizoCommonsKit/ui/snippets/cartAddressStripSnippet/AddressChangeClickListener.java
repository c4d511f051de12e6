/*
 * Forwards a click on the cart address strip to the holder's address-change listener, passing the
 * holder's current data. The listener and the data are read when the click happens, not when this
 * object is built, so a later rebind of the holder is picked up.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet;

import android.view.View;

public final class AddressChangeClickListener implements View.OnClickListener {
    public final int type;
    public final CartAddressStripSnippetVH holder;

    public AddressChangeClickListener(CartAddressStripSnippetVH cartAddressStripSnippetVH, int type) {
        this.type = type;
        this.holder = cartAddressStripSnippetVH;
    }

    @Override
    public final void onClick(View view) {
        CartAddressStripSnippetVH cartAddressStripSnippetVH = this.holder;
        // Whatever the type value, the click ends in onAddressChangeSelected. When no listener is
        // set, the click is dropped without effect.
        switch (this.type) {
            case 0:
                AddressChangeListener addressChangeListener = cartAddressStripSnippetVH.getAddressChangeListener();
                if (addressChangeListener != null) {
                    addressChangeListener.onAddressChangeSelected(cartAddressStripSnippetVH.getData());
                    return;
                }
                return;
            default:
                AddressChangeListener addressChangeListener2 = cartAddressStripSnippetVH.getAddressChangeListener();
                if (addressChangeListener2 != null) {
                    addressChangeListener2.onAddressChangeSelected(cartAddressStripSnippetVH.getData());
                    return;
                }
                return;
        }
    }
}
