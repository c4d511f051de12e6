package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.cards.ZCard;

/**
 * Envelope of the answers to the add card and edit card calls; the answer itself sits under
 * "response".
 */
public class GenericResponseContainer implements Serializable {

    @SerializedName("response")
    @Expose
    private CardActionResponse responseContainer;

    public CardActionResponse getResponseContainer() {
        return responseContainer;
    }

    /**
     * Status and message of the card call. A saved card comes back as the user's new preferred
     * payment with its id; a tokenised card also carries the card object made from the token. On
     * failure the server may ask for the card number field to be marked as the error.
     */
    public static class CardActionResponse implements Serializable {

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("card_id")
        @Expose
        private int cardId;

        @SerializedName("is_tokenisation_flow")
        @Expose
        private Boolean isTokenisationFlow;

        @SerializedName("tokenise_card_object")
        @Expose
        private ZCard tokeniseCardObject;

        @SerializedName("should_show_card_number_error")
        @Expose
        private Boolean shouldShowCardNumberError;

        @SerializedName("payment_methods_details")
        @Expose
        private PaymentMethodsDetails paymentMethodsDetails;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public int getCardId() {
            return cardId;
        }

        public Boolean getIsTokenisationFlow() {
            return isTokenisationFlow;
        }

        public ZCard getTokeniseCardObject() {
            return tokeniseCardObject;
        }

        public Boolean getShouldShowCardNumberError() {
            return shouldShowCardNumberError;
        }

        public PaymentMethodsDetails getPaymentMethodsDetails() {
            return paymentMethodsDetails;
        }
    }

    /** The user's payment methods after the call; only the preferred one is read. */
    public static class PaymentMethodsDetails implements Serializable {

        @SerializedName("user_preferred_payment")
        @Expose
        private UserPreferredCard userPreferredPayment;

        public UserPreferredCard getUserPreferredPayment() {
            return userPreferredPayment;
        }
    }

    /** The preferred payment method, here the card that was just saved. */
    public static class UserPreferredCard implements Serializable {

        @SerializedName("default_payment_object")
        @Expose
        private ZomatoCard defaultPaymentObject;

        public ZomatoCard getDefaultPaymentObject() {
            return defaultPaymentObject;
        }
    }
}
