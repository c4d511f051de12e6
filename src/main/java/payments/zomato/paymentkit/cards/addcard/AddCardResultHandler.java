/*
 * Receives the outcome of adding a card for one presenter, card and tokenisation timestamp. Both
 * paths track an event. A failure goes to the card field or to a toast. A success marks the card
 * as not saved only locally, stamps the timestamp, hides the loader and hands the view either the
 * tokenised card or a result Bundle.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.tracking.PaymentTracker;

public final class AddCardResultHandler {
    public final ZomatoCard card;
    public final AddCardPresenter presenter;
    public final long timestamp;

    public AddCardResultHandler(AddCardPresenter addCardPresenter, ZomatoCard zomatoCard, long timestamp) {
        this.presenter = addCardPresenter;
        this.card = zomatoCard;
        this.timestamp = timestamp;
    }

    public final void onFailure(Boolean showOnCardField, @NotNull String message) {
        AddCardPresenter addCardPresenter = this.presenter;
        PaymentTracker.trackEventWithParams("SDKAddCardFailure", message, null, null, ZomatoAddCardActivity.getVarFromSource(addCardPresenter.paymentSettingsPage));
        AddCardView addCardView = addCardPresenter.viewRef.get();
        if (addCardView != null) {
            // A null showOnCardField counts as false and gives a toast.
            if (showOnCardField != null && showOnCardField.booleanValue()) {
                addCardView.setCardError(message);
            } else {
                addCardView.showFailureToast(message);
            }
        }
    }

    public final void onSuccess(int cardId, ZomatoCard zomatoCard, boolean isTokenisationFlow, ZCard zCard) {
        ZomatoCard zomatoCard2;
        AddCardPresenter addCardPresenter = this.presenter;
        PaymentTracker.trackEventWithParams("SDKAddCardSuccess", null, null, null, ZomatoAddCardActivity.getVarFromSource(addCardPresenter.paymentSettingsPage));
        // A card passed in is used as it is; without one, the held card takes cardId and has its
        // digits and CVV emptied.
        if (zomatoCard != null) {
            zomatoCard2 = zomatoCard;
        } else {
            zomatoCard2 = this.card;
            zomatoCard2.setCardId(cardId);
            zomatoCard2.setAllDigits("");
            zomatoCard2.setCvv("");
        }
        zomatoCard2.setIsCardSavedOnlyLocally(false);
        zomatoCard2.setTimeStampOfTokenization(this.timestamp);
        AddCardView addCardView = addCardPresenter.viewRef.get();
        if (addCardView != null) {
            // The loader is hidden before either view callback, and nothing reaches the view once
            // it has been collected.
            addCardView.showFullLoader(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("card", zomatoCard);
            if (zomatoCard != null) {
                bundle.putSerializable("saved_card", PaymentUtils.INSTANCE.toZCard(zomatoCard));
            }
            bundle.putSerializable("tokenisation_card_object", zCard);
            bundle.putBoolean("is_tokenisation_flow", isTokenisationFlow);
            // With isTokenisationFlow only zCard reaches the view; the Bundle is delivered only
            // through onCardSaved.
            if (isTokenisationFlow) {
                addCardView.onCardContinue(zCard);
            } else {
                addCardView.onCardSaved(bundle);
            }
        }
    }
}
