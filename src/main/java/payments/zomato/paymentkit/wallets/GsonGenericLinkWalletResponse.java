package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payments API's answer to linking a wallet: the status and message, and the linked wallet.
 */
public class GsonGenericLinkWalletResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("wallet")
    @Expose
    private ZWallet wallet;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ZWallet getWallet() {
        return wallet;
    }

    /** The envelope the answer arrives in, under "response". */
    public static class GsonGenericLinkWalletResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        private GsonGenericLinkWalletResponse linkWalletResponse;

        public GsonGenericLinkWalletResponse getLinkWalletResponse() {
            return linkWalletResponse;
        }
    }
}
