/*
 * Retry callback for the gift card error overlays: mode 0 reloads the balance page through
 * loadInitialData, and any other mode calls refresh(null) on the same view model; both paths
 * return Unit.
 */
package com.zomato.walletkit.giftCard.balancePage.viewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftCardRetryAction implements Function0 {
    public final int mode;
    public final GiftCardBalanceViewModelImpl viewModel;

    /**
     * GiftCardResourceObserver passes 0 from its balance error path and 1 from its claim error
     * path.
     */
    public GiftCardRetryAction(GiftCardBalanceViewModelImpl giftCardBalanceViewModelImpl, int mode) {
        this.mode = mode;
        this.viewModel = giftCardBalanceViewModelImpl;
    }

    @Override
    public final Object invoke() {
        GiftCardBalanceViewModelImpl giftCardBalanceViewModelImpl = this.viewModel;
        switch (this.mode) {
            case 0:
                giftCardBalanceViewModelImpl.loadInitialData();
                return Unit.INSTANCE;
            default:
                giftCardBalanceViewModelImpl.refresh(null);
                return Unit.INSTANCE;
        }
    }
}
