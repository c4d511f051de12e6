package payments.zomato.paymentkit.models.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.AlertData;

import java.io.Serializable;

import payments.zomato.paymentkit.models.AutofillData;
import payments.zomato.paymentkit.models.PackageIntentData;

/**
 * The transaction that making a payment started, and how the app completes it: a checkout page
 * (redirection), an app to open (intent), an OTP, or polling.
 */
public class MakePaymentTransaction implements Serializable {

    @SerializedName("track_id")
    @Expose
    private String trackId;

    /** How the payment completes: "redirection", "native_otp", "direct_polling", ... */
    @SerializedName("flow_type")
    @Expose
    private String flowType;

    @SerializedName("checkout_url")
    @Expose
    private String checkoutUrl;

    @SerializedName("response_url")
    @Expose
    private String responseUrl;

    @SerializedName("message")
    @Expose
    private String message;

    /** 1 when the bank asks for an OTP that the app can enter natively. */
    @SerializedName("auth_type_otp")
    @Expose
    private int authTypeOtp;

    /** The app to open for an intent flow (such as a UPI app): its package and the uri to open. */
    @SerializedName("intent")
    @Expose
    private PackageIntentData intent;

    /** What the bank page may be filled in with, for a redirection flow. */
    @SerializedName("autofill_data")
    @Expose
    private AutofillData autofillData;

    /** The dialog shown when the user presses back on the payment page. */
    @SerializedName("back_button_dialog")
    @Expose
    private AlertData backButtonDialogData;

    public String getTrackId() {
        return trackId;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getAuthTypeOtp() {
        return authTypeOtp;
    }

    public PackageIntentData getIntent() {
        return intent;
    }

    public AutofillData getAutofillData() {
        return autofillData;
    }

    public AlertData getBackButtonDialogData() {
        return backButtonDialogData;
    }
}
