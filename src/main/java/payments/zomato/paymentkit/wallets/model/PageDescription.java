package payments.zomato.paymentkit.wallets.model;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * The text at the top of the wallet history page that explains the wallet.
 */
public class PageDescription extends CustomRecyclerViewData {

    /** The view type of the page title row in WalletHistoryAdapter. */
    public static final int TYPE_PAGE_TITLE = 1;

    public final String title;

    public PageDescription(String title) {
        super(TYPE_PAGE_TITLE);
        this.title = title;
    }
}
