/*
 * Zero-argument action that runs one operation on a GiftCartViewModelImpl, chosen by the type
 * fixed at construction. Type 0 and any unknown type refresh with a null argument, type 1 starts
 * checkout, and type 2 clears the checkout-in-progress flag. It always returns Unit.INSTANCE, so
 * callers get no result from it.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftCardActionFunction implements Function0<Unit> {
    public final int type;
    public final GiftCartViewModelImpl viewModel;

    public GiftCardActionFunction(GiftCartViewModelImpl giftCartViewModelImpl, int type) {
        this.type = type;
        this.viewModel = giftCartViewModelImpl;
    }

    @Override
    public final Unit invoke() {
        GiftCartViewModelImpl giftCartViewModelImpl = this.viewModel;
        switch (this.type) {
            case 0: {
                giftCartViewModelImpl.handleRefresh(null);
                return Unit.INSTANCE;
            }
            case 1: {
                // The in-progress state is shown before the payment helper is told about the
                // checkout click.
                giftCartViewModelImpl.showPaymentInProgress();
                giftCartViewModelImpl.getPaymentHelper().onCheckoutClicked();
                return Unit.INSTANCE;
            }
            case 2:
                giftCartViewModelImpl.setCheckoutInProgress(false);
                return Unit.INSTANCE;
            default: {
                giftCartViewModelImpl.handleRefresh(null);
                return Unit.INSTANCE;
            }
        }
    }
}
