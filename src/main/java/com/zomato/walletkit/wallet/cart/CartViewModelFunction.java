package com.zomato.walletkit.wallet.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a cart view model callback to a Kotlin function; kind 0 expects a String error, 1
 * refreshes, others invoke the SDK callback.
 */
public final class CartViewModelFunction implements Function1 {
    // Selects which view model callback this instance stands for
    public final int kind;
    public final ZWalletBaseCartVMImpl viewModel;

    public CartViewModelFunction(ZWalletBaseCartVMImpl zWalletBaseCartVMImpl, int i) {
        this.kind = i;
        this.viewModel = zWalletBaseCartVMImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ZWalletBaseCartVMImpl zWalletBaseCartVMImpl = this.viewModel;
        switch (i) {
            case 0:
                zWalletBaseCartVMImpl.handlePaymentSdkError((String) obj);
                return Unit.INSTANCE;
            case 1:
                ZWalletBaseCartVMImpl.Companion companion = ZWalletBaseCartVMImpl.Companion;
                // false is passed through to refreshCart unchanged for this callback.
                zWalletBaseCartVMImpl.refreshCart(false);
                return Unit.INSTANCE;
            default:
                // The payment sheet closed: release the place-order guard.
                zWalletBaseCartVMImpl.setPlaceOrderActionRequestOngoing(false);
                return Unit.INSTANCE;
        }
    }
}
