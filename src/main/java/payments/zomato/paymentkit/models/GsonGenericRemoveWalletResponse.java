package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payments API's answer to removing a linked wallet: a status and a message.
 */
public class GsonGenericRemoveWalletResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /** The envelope the answer arrives in, under "response". */
    public static class GsonGenericRemoveWalletResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        private GsonGenericRemoveWalletResponse removeWalletResponse;

        public GsonGenericRemoveWalletResponse getRemoveWalletResponse() {
            return removeWalletResponse;
        }
    }
}
