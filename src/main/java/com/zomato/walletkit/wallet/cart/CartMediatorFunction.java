package com.zomato.walletkit.wallet.cart;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps one of three SDK handler hooks of the cart view model; the kind chooses loading, payment
 * result or failure, and any value above 1 means failure.
 */
public final class CartMediatorFunction implements Function1 {
    // Selects which SDK handler this instance stands for
    public final int kind;
    public final MediatorLiveData liveData;
    public final ZWalletBaseCartVMImpl viewModel;

    public CartMediatorFunction(ZWalletBaseCartVMImpl zWalletBaseCartVMImpl, MediatorLiveData mediatorLiveData, int kind) {
        this.kind = kind;
        this.viewModel = zWalletBaseCartVMImpl;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        // Every kind stands for a terminal payment outcome (cancelled, failed, succeeded): each
        // releases the place-order guard and clears the in-progress text.
        this.viewModel.setPlaceOrderActionRequestOngoing(false);
        this.liveData.setValue(null);
        return Unit.INSTANCE;
    }
}
