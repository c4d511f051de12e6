package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payments API's plain answer: a status ("success" or "failed") and a message.
 */
public class GSONGenericResponseObject implements Serializable {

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
    public static class GsonGenericResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        private GSONGenericResponseObject responseContainer;

        public GSONGenericResponseObject getResponseContainer() {
            return responseContainer;
        }
    }
}
