package payments.zomato.paymentkit.wallets.model;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * One row of the wallet's transaction history: when it happened (epoch seconds, as text), what it
 * was, the amount shown, its kind ("Purchase" or a credit), the amount's colour (-0x7fffffff when
 * the server gave none) and whether a line shows under the row.
 */
public class TransactionData extends CustomRecyclerViewData {

    /** The view type of transaction rows in WalletHistoryAdapter. */
    public static final int TYPE_TRANSACTION = 4;

    public final String timeStamp;
    private final String description;
    private final String amount;
    private final String transactionType;
    private final int color;
    private final boolean showBottomLine;

    public TransactionData(String timeStamp, String description, String amount, String transactionType,
                           int color, boolean showBottomLine) {
        super(TYPE_TRANSACTION);
        this.timeStamp = timeStamp;
        this.description = description;
        this.amount = amount;
        this.transactionType = transactionType;
        this.color = color;
        this.showBottomLine = showBottomLine;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return transactionType;
    }

    public int getColor() {
        return color;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }
}
