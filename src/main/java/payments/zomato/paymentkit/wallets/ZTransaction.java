/*
 * Gson model for one wallet transaction, with a Container that matches a reply wrapping it under a
 * "transaction" key. Both classes are Serializable, so they can be put into a Bundle. Display text
 * fields default to empty strings. Ids, amount and currency fields stay null or zero when the JSON
 * omits them.
 */
package payments.zomato.paymentkit.wallets;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.ui.utils.ViewUtilsKt;

public class ZTransaction implements Serializable {
    public static final String TYPE_PURCHASE = "Purchase";
    public static class Container implements Serializable {
        @SerializedName("transaction")
        @Expose
        private ZTransaction transaction;

        /**
         * Starts with an empty transaction, so getTransaction is non-null unless it is replaced
         * with null.
         */
        public Container() {
            this.transaction = new ZTransaction();
        }

        public ZTransaction getTransaction() {
            return this.transaction;
        }

        public void setTransaction(ZTransaction transaction) {
            this.transaction = transaction;
        }
    }

    @SerializedName("track_id")
    private String trackId;
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("currency")
    private String currencySymbol;
    @SerializedName("transaction_type")
    @Expose
    private String transaction_type;
    @SerializedName("display_text")
    @Expose
    private String display_text;
    @SerializedName("added_on")
    @Expose
    private String added_on;
    @SerializedName("display_amount")
    @Expose
    private String display_amount;
    @SerializedName("display_amount_color")
    private String displayAmountColor;
    @SerializedName("transaction_reference_id")
    private String transactionReferenceId;
    /**
     * Primitive long, so an absent transaction_id reads as 0.
     */
    @SerializedName("transaction_id")
    @Expose
    private long transactionId;

    /**
     * Gson uses this no-arg constructor, so these empty strings remain when the JSON leaves the
     * fields out.
     */
    public ZTransaction() {
        this.transaction_type = "";
        this.display_text = "";
        this.added_on = "";
        this.display_amount = "";
        this.displayAmountColor = "";
    }

    public long getTransactionId() {
        return transactionId;
    }

    /**
     * An empty or null color string returns the fixed value -2147483647 without calling the
     * parser; any other string is converted by ViewUtilsKt.parseColor.
     */
    public int getDisplayAmountColor() {
        return TextUtils.isEmpty(this.displayAmountColor) ? -2147483647 : ViewUtilsKt.parseColor(this.displayAmountColor);
    }

    public String getTransactionReferenceId() {
        return this.transactionReferenceId;
    }

    public String getTrackId() {
        return this.trackId;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(final String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getDisplay_text() {
        return display_text;
    }

    public void setDisplay_text(final String display_text) {
        this.display_text = display_text;
    }

    public String getAdded_on() {
        return added_on;
    }

    public void setAdded_on(final String added_on) {
        this.added_on = added_on;
    }

    public String getDisplay_amount() {
        return display_amount;
    }

    /**
     * Returns the raw "amount" string from the JSON, unlike getDisplay_amount, which returns the
     * server's display text.
     */
    public String getAmountWithoutCurrency() {
        return this.amount;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public void setDisplay_amount(final String display_amount) {
        this.display_amount = display_amount;
    }
}
