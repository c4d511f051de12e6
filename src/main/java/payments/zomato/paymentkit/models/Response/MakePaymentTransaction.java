package payments.zomato.paymentkit.models.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.AlertData;

import java.io.Serializable;

import payments.zomato.paymentkit.models.AutofillData;
import payments.zomato.paymentkit.models.PackageIntentData;
import payments.zomato.paymentkit.models.WalletInvokeFlowData;
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails;
import payments.zomato.paymentkit.upicollect.dto.model.PollingData;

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

    /** What the direct polling screen shows while the payment is verified. */
    @SerializedName("polling_data")
    @Expose
    private PollingData pollingData;

    /** The wallet app to invoke for a wallet_app_invoke flow. */
    @SerializedName("wallet_invoke_flow_data")
    @Expose
    private WalletInvokeFlowData walletInvokeFlowData;

    /** The virtual account of a bank_transfer flow. */
    @SerializedName("bank_transfer_details")
    @Expose
    private BankTransferDetails bankTransferDetails;

    /** The bank's logo on the bank transfer screen. */
    @SerializedName("bank_image_url")
    @Expose
    private String bankImageUrl;

    /** The page a bank transfer lands on once verified. */
    @SerializedName("landing_page_url")
    @Expose
    private String landingPageUrl;

    /** The native_otp flow's screen: texts, logo, resend and autofill settings (same keys in its bundle). */
    @SerializedName("native_otp_message")
    @Expose
    private String nativeOtpMessage;
    @SerializedName("native_otp_bank_logo")
    @Expose
    private String nativeOtpBankLogo;
    @SerializedName("native_otp_footer")
    @Expose
    private String nativeOtpFooter;
    @SerializedName("native_otp_bank_name")
    @Expose
    private String nativeOtpBankName;
    @SerializedName("native_otp_screen_title")
    @Expose
    private String nativeOtpScreenTitle;
    @SerializedName("native_otp_button_title")
    @Expose
    private String nativeOtpButtonTitle;
    @SerializedName("native_otp_autofill_regex")
    @Expose
    private String nativeOtpAutofillRegex;
    @SerializedName("native_otp_show_resend_button")
    @Expose
    private boolean nativeOtpShowResendButton;
    @SerializedName("native_otp_show_redirection_message")
    @Expose
    private boolean nativeOtpShowRedirectionMessage;
    @SerializedName("native_otp_should_autofill")
    @Expose
    private boolean nativeOtpShouldAutofill;
    @SerializedName("native_otp_max_resend")
    @Expose
    private int nativeOtpMaxResend;
    @SerializedName("native_otp_resend_timer")
    @Expose
    private int nativeOtpResendTimer;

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

    public PollingData getPollingData() {
        return pollingData;
    }

    public WalletInvokeFlowData getWalletInvokeFlowData() {
        return walletInvokeFlowData;
    }

    public BankTransferDetails getBankTransferDetails() {
        return bankTransferDetails;
    }

    public String getBankImageUrl() {
        return bankImageUrl;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public String getNativeOtpMessage() {
        return nativeOtpMessage;
    }

    public String getNativeOtpBankLogo() {
        return nativeOtpBankLogo;
    }

    public String getNativeOtpFooter() {
        return nativeOtpFooter;
    }

    public String getNativeOtpBankName() {
        return nativeOtpBankName;
    }

    public String getNativeOtpScreenTitle() {
        return nativeOtpScreenTitle;
    }

    public String getNativeOtpButtonTitle() {
        return nativeOtpButtonTitle;
    }

    public String getNativeOtpAutofillRegex() {
        return nativeOtpAutofillRegex;
    }

    public boolean isNativeOtpShowResendButton() {
        return nativeOtpShowResendButton;
    }

    public boolean isNativeOtpShowRedirectionMessage() {
        return nativeOtpShowRedirectionMessage;
    }

    public boolean isNativeOtpShouldAutofill() {
        return nativeOtpShouldAutofill;
    }

    public int getNativeOtpMaxResend() {
        return nativeOtpMaxResend;
    }

    public int getNativeOtpResendTimer() {
        return nativeOtpResendTimer;
    }
}
