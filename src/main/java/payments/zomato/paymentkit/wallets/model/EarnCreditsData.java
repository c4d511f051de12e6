package payments.zomato.paymentkit.wallets.model;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * The card under the balance that invites the user to earn more credits: a title and a subtitle.
 * WalletHistoryAdapter has no view type of its own for it, so it keeps the default type.
 */
public class EarnCreditsData extends CustomRecyclerViewData {

    public final String title;
    public final String subtitle;

    public EarnCreditsData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
