package payments.zomato.paymentkit.wallets.activity;

import payments.zomato.paymentkit.wallets.viewmodel.WalletHistoryLoader;

/**
 * The wallet history loader's view: it carries the WalletActivity that shows the loaded pages.
 */
public final class WalletActivityHost implements WalletHistoryLoader.WalletHistoryView {
    public final WalletActivity this$0;

    public WalletActivityHost(WalletActivity walletActivity) {
        this.this$0 = walletActivity;
    }
}
