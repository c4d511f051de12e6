/*
 * One-argument callbacks that forward payment SDK events to the cart view model, with kind
 * choosing the handler.
 */
package com.zomato.walletkit.wallet.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartViewModelFunction implements Function1 {
    // Selects which view model callback this instance stands for
    public final int kind;
    public final ZWalletBaseCartVMImpl viewModel;

    public CartViewModelFunction(ZWalletBaseCartVMImpl zWalletBaseCartVMImpl, int kind) {
        this.kind = kind;
        this.viewModel = zWalletBaseCartVMImpl;
    }

    @Override
    public final Object invoke(Object value) {
        ZWalletBaseCartVMImpl zWalletBaseCartVMImpl = this.viewModel;
        switch (this.kind) {
            case 0:
                // Kind 0 needs a String or null value; any other type throws ClassCastException.
                zWalletBaseCartVMImpl.handlePaymentSdkError((String) value);
                return Unit.INSTANCE;
            case 1:
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                // Kind 1 ignores the value and refreshes the cart with false.
                zWalletBaseCartVMImpl.refreshCart(false);
                return Unit.INSTANCE;
            default:
                // The payment sheet closed: release the place-order guard.
                zWalletBaseCartVMImpl.setPlaceOrderActionRequestOngoing(false);
                return Unit.INSTANCE;
        }
    }
}
