/*
 * Suppliers that read the payment SDK handler's input or config from the cart view model through
 * static accessors, chosen by kind.
 */
package com.zomato.walletkit.wallet.cart;

import kotlin.jvm.functions.Function0;

public final class CartViewModelSupplier implements Function0 {
    // Selects which value this instance supplies
    public final int kind;
    public final ZWalletBaseCartVMImpl viewModel;

    public CartViewModelSupplier(ZWalletBaseCartVMImpl zWalletBaseCartVMImpl, int i) {
        this.kind = i;
        this.viewModel = zWalletBaseCartVMImpl;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the input; every other kind, negative ones included, yields the config.
        switch (this.kind) {
            case 0:
                return ZWalletBaseCartVMImpl.getSdkHandlerInput(this.viewModel);
            default:
                return ZWalletBaseCartVMImpl.getSdkHandlerConfig(this.viewModel);
        }
    }
}
