package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.models.WalletInvokeFlowData;

/**
 * Answer to an add-money request for a wallet: its status and message, the checkout and response
 * urls of a web recharge, or the data to hand the recharge to the wallet's own app.
 */
public class WalletRechargeResponse implements Serializable {

    /** The envelope the answer arrives in, under "response". */
    public static class WalletRechargeResponseContainer implements Serializable {
        @SerializedName("response")
        @Expose
        private WalletRechargeResponse rechargeResponse;

        public WalletRechargeResponse getRechargeResponse() {
            return rechargeResponse;
        }
    }

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("checkout_url")
    @Expose
    private String checkoutUrl;

    @SerializedName("response_url")
    @Expose
    private String responseUrl;

    @SerializedName("wallet_invoke_flow_data")
    @Expose
    public WalletInvokeFlowData walletInvokeFlowData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }
}
