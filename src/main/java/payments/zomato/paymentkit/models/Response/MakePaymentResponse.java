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
    private MakePaymentTransaction transaction;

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

    public MakePaymentTransaction getTransaction() {
        return transaction;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public PremiumCheckoutInfo getPremiumCheckoutInfo() {
        return premiumCheckoutInfo;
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
