package payments.zomato.paymentkit.models.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo;

/**
 * The payments API's answer to making a payment: its status and message, the transaction it
 * started (and how to complete it: a checkout page, an OTP, polling), the data a card payment
 * shows, and premium checkout details.
 */
public class MakePaymentResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("transaction")
    @Expose
    private Transaction transaction;

    @SerializedName("payment_data")
    @Expose
    private PaymentData paymentData;

    @SerializedName("premium_checkout_info")
    @Expose
    private PremiumCheckoutInfo premiumCheckoutInfo;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public PremiumCheckoutInfo getPremiumCheckoutInfo() {
        return premiumCheckoutInfo;
    }

    /** The started transaction and how the app completes it. */
    public static class Transaction implements Serializable {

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
    }

    /** What the card payment screen shows while the payment is made. */
    public static class PaymentData implements Serializable {

        @SerializedName("header")
        @Expose
        private String header;

        public String getHeader() {
            return header;
        }
    }
}
