package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.io.Serializable;

/**
 * The payments API's plain answer: a status ("success" or "failed"), a message, and the action
 * that the app takes next when the answer asks for one (such as the page that finishes linking a
 * wallet).
 */
public class GSONGenericResponseObject implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("action_item_data")
    @Expose
    private ActionItemData actionItemData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ActionItemData getActionItemData() {
        return actionItemData;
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
