package payments.zomato.paymentkit.wallets.model;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * The wallet balance row of the wallet history list, with the balance as display text.
 */
public class BalanceData extends CustomRecyclerViewData {

    /** The view type of balance rows in WalletHistoryAdapter. */
    public static final int TYPE_BALANCE = 3;

    public final String balanceText;

    public BalanceData(String balanceText) {
        super(TYPE_BALANCE);
        this.balanceText = balanceText;
    }
}
