package payments.zomato.paymentkit.wallets.activity;

import payments.zomato.paymentkit.wallets.viewmodel.WalletHistoryLoader;

/**
 * The wallet history loader's view: it carries the WalletActivity that shows the loaded pages.
 */
public final class WalletActivityHost implements WalletHistoryLoader.WalletHistoryView {
    public final WalletActivity activity;

    public WalletActivityHost(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }
}
