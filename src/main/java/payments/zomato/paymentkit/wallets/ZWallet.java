package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import payments.zomato.paymentkit.common.PaymentMethodType;

/**
 * A wallet payment option as the payments API sends it: which wallet (id, type and kind), how it
 * is shown (name, image, subtitle, balance text) and the params a payment with it posts back.
 */
public class ZWallet extends PaymentMethodType {

    /** Wrapper matching a JSON object whose "wallet" key holds the wallet. */
    public static class Container implements java.io.Serializable {
        @SerializedName("wallet")
        @Expose
        private ZWallet wallet;

        public ZWallet getWallet() {
            return this.wallet;
        }
    }

    @SerializedName("wallet_id")
    @Expose
    private int wallet_id;

    /** The wallet provider, such as "paytm" or "amazon_pay". */
    @SerializedName("type")
    @Expose
    private String type;

    /** The kind of wallet: "wallet", "postpaid_wallet", "zomato_wallet", ... */
    @SerializedName("wallet_type")
    @Expose
    private String mWalletType;

    @SerializedName("display_text")
    @Expose
    private String displayText;

    @SerializedName("wallet_image")
    @Expose
    private String walletImage;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("subtitle_color")
    @Expose
    private String subtitleColor;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("description_color")
    @Expose
    private String descriptionColor;

    /** The wallet's name with its balance, as the server writes it for option lists. */
    @SerializedName("display_text_with_balance")
    @Expose
    private String displayTextWithBalance;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("balance")
    @Expose
    private double balance;

    @SerializedName("balance_display")
    @Expose
    private String balance_display;

    @SerializedName("wallet_currency")
    @Expose
    private String wallet_currency;

    @SerializedName("is_currency_suffix")
    @Expose
    private int currencySuffix;

    @SerializedName("recharge_available")
    @Expose
    private int rechargeAvailable;

    @SerializedName("is_wallet_invoke_flow_enabled")
    @Expose
    private Boolean walletInvokeFlowEnabled;

    /** The most one recharge may add; larger amounts are cut down to it. */
    @SerializedName("max_recharge_amount")
    @Expose
    private double maxRechargeAmount;

    /** The split of the amount over the wallet's levels, as the server serialises it; carried back in the cart's money config. */
    @SerializedName("wallet_level_bifurcation_serialized")
    @Expose
    private String walletLevelBifurcationSerialized;

    public String getWalletLevelBifurcationSerialized() {
        return walletLevelBifurcationSerialized;
    }

    public double getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public String getType() {
        return type;
    }

    public String getmWalletType() {
        return mWalletType;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getWalletImage() {
        return walletImage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDisplayTextWithBalance() {
        return displayTextWithBalance;
    }

    public int getStatus() {
        return status;
    }

    public double getBalance() {
        return balance;
    }

    public String getBalance_display() {
        return balance_display;
    }

    public String getWallet_currency() {
        return wallet_currency;
    }

    /** Whether the currency symbol goes after the amount. */
    public boolean isCurrencySuffix() {
        return currencySuffix == 1;
    }

    /** 1 when the wallet can be topped up from here. */
    public int getRechargeAvailable() {
        return rechargeAvailable;
    }

    public boolean isWalletInvokeFlowEnabled() {
        return Boolean.TRUE.equals(walletInvokeFlowEnabled);
    }
}
