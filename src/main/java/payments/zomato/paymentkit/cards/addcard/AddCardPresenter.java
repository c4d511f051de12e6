/*
 * Holds the state of the add-card screen, read from the launch Bundle, and reaches the view only
 * through a weak reference. requestCardValidation posts a form built from that state to fetch the
 * card validation list. isValidCardNumber checks a typed number against cardTypeData with an
 * optional Luhn test and a length test. tokenizeWithRetry sends the card for tokenisation, and
 * TokenizeCallback.showError calls it again with one attempt fewer until none remain.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.cards.request.ZomatoCardTypeData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeRequest;
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers;
import payments.zomato.paymentkit.tracking.PaymentTracker;

public class AddCardPresenter {
    public ArrayList cardTypes;
    public ZomatoCardTypeData cardTypeData;
    public final Subtype subtype;
    /**
     * Weak, so the presenter does not keep the view alive; each use here checks for null before
     * calling it.
     */
    public final WeakReference<AddCardView> viewRef;
    public CardValidationModel validationModel = null;
    /**
     * The four strings default to empty when the Bundle lacks the key.
     */
    public String source = "";
    public String promoData = "";
    public String appId = "";
    public String paymentSettingsPage = "";

    public AddCardPresenter(AddCardView addCardView, Bundle bundle) {
        this.viewRef = new WeakReference<>(addCardView);
        if (bundle.containsKey("source")) {
            this.source = bundle.getString("source");
            // promo_data is read only when source is present, and becomes null if that key is
            // absent.
            this.promoData = bundle.getString("promo_data");
        }
        // requestCardValidation calls subtype.getAdditionalParams(), so the Bundle must carry
        // subtype before validation is requested.
        this.subtype = (Subtype) bundle.getSerializable("subtype");
        if (bundle.containsKey("app_id")) {
            this.appId = bundle.getString("app_id");
        }
        if (bundle.containsKey("payment_settings_page")) {
            this.paymentSettingsPage = bundle.getString("payment_settings_page");
        }
    }

    /**
     * Drops every non-digit: "4111 1111-1111 1111" becomes "4111111111111111".
     */
    public static String digitsOnly(@NonNull String cardNumber) {
        return cardNumber.replaceAll("[\\D]", "");
    }

    public final void requestCardValidation(int retriesLeft, String paymentMethodType) {
        CardValidationRetry cardValidationRetry = new CardValidationRetry(this, retriesLeft, paymentMethodType);
        FormBody.Builder builder = new FormBody.Builder();
        PaymentHandlers.addFormField(builder, "payment_method_type", paymentMethodType);
        PaymentHandlers.addFormField(builder, "source", this.source);
        PaymentHandlers.addFormField(builder, "payment_settings_page", this.paymentSettingsPage);
        PaymentHandlers.addFormField(builder, "additional_params", this.subtype.getAdditionalParams());
        String promoData = this.promoData;
        // isEmpty also covers a null promoData, so the field is sent only when it has content.
        if (!TextUtils.isEmpty(promoData)) {
            PaymentHandlers.addFormField(builder, "promo_data", promoData);
        }
        PaymentSdk.paymentsService.getCardValidationList(builder.build()).enqueue(new CardCallback(cardValidationRetry, 0));
    }

    /**
     * Returns false without cardTypeData. When a Luhn check is required and fails, the result is
     * false, and the failure is tracked only for numbers longer than six digits whose length is a
     * valid one. Otherwise the result is whether the digit count equals one of the valid lengths.
     */
    public final boolean isValidCardNumber(String cardNumber, String cardType) {
        String cardDigits = cardNumber.replaceAll("[\\D]", "");
        ZomatoCardTypeData zomatoCardTypeData = this.cardTypeData;
        boolean hasValidLength = false;
        if (zomatoCardTypeData == null) {
            return false;
        }
        if (zomatoCardTypeData.isLuhnCheckRequired()) {
            String digitsOnly = digitsOnly(cardDigits);
            boolean checkDigitMatches = false;
            // An empty number leaves checkDigitMatches false, so it fails the Luhn branch.
            if (digitsOnly.length() != 0) {
                char checkDigit = digitsOnly.charAt(digitsOnly.length() - 1);
                String payload = digitsOnly.substring(0, digitsOnly.length() - 1);
                String expectedCheckDigit;
                if (payload == null) {
                    expectedCheckDigit = null;
                } else {
                    // Luhn: double every second digit from the right, the check digit is (sum * 9) mod 10
                    int payloadLength = payload.length();
                    int[] values = new int[payloadLength];
                    for (int j = 0; j < payload.length(); j++) {
                        values[j] = Character.getNumericValue(payload.charAt(j));
                    }
                    // Example 79927398713: the payload is 7992739871, doubling from the right
                    // gives 7,9,9,4,7,6,9,7,7,2, the sum is 67, and 67*9 = 603 gives expected
                    // check digit 3, which matches.
                    for (int j = payloadLength - 1; j >= 0; j -= 2) {
                        int doubled = values[j] + values[j];
                        values[j] = doubled;
                        // A doubled digit of 10 or more is reduced by 9, the same as adding its
                        // two digits: 16 becomes 7.
                        if (doubled >= 10) {
                            doubled -= 9;
                            values[j] = doubled;
                        }
                    }
                    int sum = 0;
                    for (int j = 0; j < payloadLength; j++) {
                        sum += values[j];
                    }
                    String product = String.valueOf(sum * 9);
                    expectedCheckDigit = product.substring(product.length() - 1);
                }
                checkDigitMatches = checkDigit == expectedCheckDigit.charAt(0);
            }
            if (!checkDigitMatches) {
                int length = cardDigits.length();
                // substring(0, 6) below needs at least six digits; every path out of this block
                // returns false, and the loop only decides whether the event is tracked.
                if (length <= 6 || this.cardTypeData == null) {
                    return false;
                }
                List<Integer> validLengths = this.cardTypeData.getValidLengths();
                int size = validLengths.size();
                for (int j = 0; j < size; j++) {
                    if (length == validLengths.get(j).intValue()) {
                        // The event carries the first six digits, the length, the card type and
                        // the page variant.
                        PaymentTracker.trackEventWithParams("SDKPaymentMethodInvalidCardEntered", cardDigits.substring(0, 6), String.valueOf(length), cardType, ZomatoAddCardActivity.getVarFromSource(this.paymentSettingsPage));
                        return false;
                    }
                }
                return false;
            }
        }
        // Reached when no Luhn check is required or it passed: with valid lengths [16], 16 digits
        // give true and 15 give false.
        int length2 = cardDigits.length();
        List<Integer> validLengths2 = this.cardTypeData.getValidLengths();
        int size2 = validLengths2.size();
        int index = 0;
        while (true) {
            if (index >= size2) {
                break;
            } else if (length2 == validLengths2.get(index).intValue()) {
                hasValidLength = true;
                break;
            } else {
                index++;
            }
        }
        return hasValidLength;
    }

    public final void tokenizeWithRetry(final ZomatoCard zomatoCard, final int attemptsLeft) {
        // attemptsLeft is the remaining attempts; zero or less stops the retries.
        if (attemptsLeft <= 0) {
            return;
        }
        // The full-screen loader is shown on each attempt, retries included.
        AddCardView addCardView = this.viewRef.get();
        if (addCardView != null) {
            addCardView.showFullLoader(true);
        }
        // Expiry month and year go to the service as strings via String.valueOf.
        CardTokenizeRequest cardTokenizeRequest = new CardTokenizeRequest(zomatoCard.getFirstName(), zomatoCard.getAllDigits(), zomatoCard.getCardExpiryMonth(), zomatoCard.getCardExpiryYear());
        // On failure retries with one attempt less; the toast is shown on the last attempt
        TokenizeCallback callback = new TokenizeCallback(this, zomatoCard, attemptsLeft);
        PaymentSdk.winecellarServices.tokenizeCard(cardTokenizeRequest.getFirstName(), cardTokenizeRequest.getAllDigits(), String.valueOf(cardTokenizeRequest.getCardExpiryMonth()), String.valueOf(cardTokenizeRequest.getCardExpiryYear())).enqueue(new CardCallback(callback, 1));
    }

    /**
     * Target of the tokenize call: holds the card being tokenized and the attempts left; on a
     * failure it retries with one attempt less, and the toast is shown on the last attempt.
     */
    public static final class TokenizeCallback {
        public final AddCardPresenter presenter;
        public final ZomatoCard card;
        public final int attemptsLeft;

        public TokenizeCallback(AddCardPresenter presenter, ZomatoCard card, int attemptsLeft) {
            this.presenter = presenter;
            this.card = card;
            this.attemptsLeft = attemptsLeft;
        }

        public final void showError(@NotNull String message) {
            AddCardPresenter presenter = this.presenter;
            // Example with attemptsLeft 3: the first two failures retry with 2 and then 1; the
            // third failure shows the toast and calls tokenizeWithRetry with 0, which returns at
            // once.
            PaymentTracker.trackEventWithParams("SDKTokenizeFailure", message, null, null,
                    ZomatoAddCardActivity.getVarFromSource(presenter.paymentSettingsPage));
            int remaining = attemptsLeft;
            if (remaining - 1 <= 0) {
                AddCardView view = presenter.viewRef.get();
                if (view != null) {
                    view.showFailureToast(message);
                }
            }
            ZomatoCard card = this.card;
            remaining--;
            presenter.tokenizeWithRetry(card, remaining);
        }
    }
}
