/*
 * Handles the Retrofit responses for the two network steps of adding a card: fetching the
 * validation configuration and tokenizing the entered card. Validation results are written onto
 * the AddCardPresenter (validationModel, cardTypes) and pushed to its AddCardView through a weak
 * reference. Failed validations are retried by asking the presenter to validate again with a lower
 * count. Tokenization reads the stored validation model to decide whether the card is saved on the
 * server, through an addCard call handled by CardActionCallback in add mode, or kept only locally
 * and handed straight back to the view. Validation must therefore complete before tokenization for
 * the save decision to run.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.cards.request.CardAddRequest;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.cards.response.CardValidationModel;
import payments.zomato.paymentkit.cards.response.CardValidationResponse;
import payments.zomato.paymentkit.cards.response.ZomatoValidCardTypesData;
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.tracking.PaymentTracker;

import retrofit2.Call;
import retrofit2.Response;

public final class CardCallback extends APICallback {
    // 0: card validation request, otherwise: card tokenization request
    public final int callbackType;
    /**
     * A CardValidationRetry when callbackType is 0, otherwise an
     * AddCardPresenter.TokenizeCallback; the casts in both handlers rely on the caller passing the
     * matching pair.
     */
    public final Object target;

    public CardCallback(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }
    
    @Override
    public final void handleFailure(Call call, Throwable t) {
        switch (callbackType) {
            case 0: {
                CardValidationRetry retry = (CardValidationRetry)target;
                AddCardPresenter presenter = retry.presenter;
                int retryCount = retry.retryCount;
                // Retries while the count is positive, passing one less each time, so a retry
                // holding 2 asks for validation with 1; at 0 the view receives a null model
                // instead.
                if (retryCount > 0) {
                    presenter.requestCardValidation(retryCount - 1, retry.paymentMethodType);
                    return;
                }
                if (presenter.viewRef != null && presenter.viewRef.get() != null) {
                    presenter.viewRef.get().onCardValidationResponse(null);
                    return;
                }
                return;
            }
            default: {
                AddCardPresenter.TokenizeCallback tokenizeCallback = (AddCardPresenter.TokenizeCallback)this.target;
                // Transport failures and unsuccessful or bodyless tokenize responses all end here
                // with the same fixed message.
                String errorMessage = "Network Error";
                tokenizeCallback.showError(errorMessage);
                return;
            }
        }
    }
    
    @Override
    public final void handleResponse(Call call, Response response) {
        switch (callbackType) {
            case 0: {
                CardValidationRetry cardValidationRetry = (CardValidationRetry)target;
                CardValidationResponse cardValidationResponse = (CardValidationResponse)response.body();
                // An empty or unsuccessful validation response is handled like a network failure,
                // so it retries or notifies the view.
                if (cardValidationResponse == null || !response.isSuccessful()) {
                    this.handleFailure(call, null);
                    return;
                }
                CardValidationModel cardValidationModel = cardValidationResponse.getCardValidationModel();
                AddCardPresenter addCardPresenter = cardValidationRetry.presenter;
                addCardPresenter.validationModel = cardValidationModel;
                // The card types are copied in server order into a new list that replaces the
                // presenter's cardTypes.
                List<ZomatoValidCardTypesData> list = cardValidationModel.getValidCardTypes();
                int size = list.size();
                ArrayList arrayList = new ArrayList<>(size);
                Iterator<ZomatoValidCardTypesData> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object cardType = iterator.next().getCardType();
                    arrayList.add(cardType);
                }
                addCardPresenter.cardTypes = arrayList;
                // The view is held weakly, so each use re-reads it and skips UI work when the
                // screen has been released.
                Reference<AddCardView> weakReference = addCardPresenter.viewRef;
                AddCardView addCardView = weakReference.get();
                if (addCardView != null) {
                    // The full-screen loader is hidden before the page is filled in from the
                    // model; the button data is applied only when the server sent it.
                    addCardView.showFullLoader(false);
                    String subHeading = cardValidationModel.getCardInfoPaymentsPage();
                    addCardView.setPageSubHeading(subHeading);
                    addCardView.onCardValidationResponse(cardValidationModel);
                    String securityMessage = cardValidationModel.getCardStorageSecurityMessage();
                    addCardView.setSecurityMessage(securityMessage);
                    String pageTitle = cardValidationModel.getPageTitle();
                    addCardView.setPageTitle(pageTitle);
                    if (cardValidationModel.getAddCardButtonData() != null) {
                        addCardView.setAddCardButtonData(cardValidationModel.getAddCardButtonData());
                    }
                }
                AddCardView retainCardView = weakReference.get();
                if (retainCardView == null) return;
                CardValidationModel validationModel = addCardPresenter.validationModel;
                if (validationModel == null) return;
                // The toggle shows only when
                // showRetainCard equals 1.
                retainCardView.setSaveCardVisibility(validationModel.getShowRetainCard().longValue() == 1L ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                if (response != null && response.isSuccessful()) {
                    CardTokenizeResponse tokenizeResponse = (CardTokenizeResponse)response.body();
                    // A null body yields a null status and token and an empty description, so it
                    // takes the error branch below and shows an empty message.
                    String status = tokenizeResponse != null ? tokenizeResponse.getStatus() : null;
                    String cardToken = tokenizeResponse != null ? tokenizeResponse.getCardToken() : null;
                    String description = tokenizeResponse != null ? tokenizeResponse.getMessage() : "";
                    boolean isSuccess = "success".equalsIgnoreCase(status);
                    AddCardPresenter.TokenizeCallback tokenizeCallback = (AddCardPresenter.TokenizeCallback)this.target;
                    if (isSuccess) {
                        AddCardPresenter presenter = tokenizeCallback.presenter;
                        // Success is tracked with a parameter derived from the presenter's
                        // paymentSettingsPage before anything else happens.
                        PaymentTracker.trackEventWithParams("SDKTokenizeSuccess", null, null, null,
                                ZomatoAddCardActivity.getVarFromSource(presenter.paymentSettingsPage));
                        long currentTimeMillis = System.currentTimeMillis();
                        ZomatoCard card = tokenizeCallback.card;
                        // The tokenization time is stamped on the original card, and both the
                        // server save and the local copy carry it forward.
                        card.setTimeStampOfTokenization(currentTimeMillis);
                        CardValidationModel cardValidationModel = presenter.validationModel;
                        // With no stored validation model, neither the server save nor the local
                        // hand-off runs, so validation has to have succeeded earlier.
                        if (cardValidationModel != null) {
                            boolean showRetainCard = cardValidationModel.getShowRetainCard() == 1L;
                            // The server's default decides when the toggle is hidden; for example,
                            // showRetainCard 0 with defaultRetainCardValue 1 saves without asking.
                            boolean saveCard = presenter.validationModel.getDefaultRetainCardValue().intValue() == 1;
                            // when the save option is shown, the user's choice decides
                            if (showRetainCard) {
                                AddCardView addCardView = presenter.viewRef.get();
                                // A released view counts as unchecked, so the card falls to the
                                // local-only path.
                                saveCard = addCardView != null ? addCardView.isSaveCardChecked() : false;
                            }
                            if (saveCard) {
                                long timeStampOfTokenization = card.getTimeStampOfTokenization();
                                String cardName = card.getCardName();
                                String additionalParams = presenter.validationModel.getAdditionalParams();
                                String appId = presenter.appId;
                                CardAddRequest cardAddRequest = new CardAddRequest(cardToken, cardName, appId, additionalParams);
                                // The result handler receives the same tokenization timestamp
                                // stamped above.
                                AddCardResultHandler resultHandler = new AddCardResultHandler(presenter, card, timeStampOfTokenization);
                                FormBody.Builder builder = new FormBody.Builder();
                                builder.add("card_token", cardAddRequest.getCardToken());
                                builder.add("card_name", cardAddRequest.getCardName());
                                builder.add("app_id", cardAddRequest.getAppId());
                                builder.add("payment_settings_page", presenter.paymentSettingsPage);
                                // additional_params is sent only when the presenter has a subtype
                                // and the model supplies params; the other four fields are always
                                // added.
                                if (presenter.subtype != null && cardAddRequest.getAdditionalParams() != null) {
                                    builder.add("additional_params", cardAddRequest.getAdditionalParams());
                                }
                                FormBody body = builder.build();
                                // The add-mode CardActionCallback reports the outcome to the
                                // result handler rather than to the view directly.
                                PaymentSdk.paymentsService.addCard(body).enqueue(new CardActionCallback(presenter, resultHandler));
                            } else {
                                // When the card is not saved, a fresh ZomatoCard copies the card's
                                // display and metadata fields but takes the new server token, and
                                // it reaches the view under both "card" and "saved_card".
                                ZomatoCard localCard = new ZomatoCard();
                                localCard.setCardName(card.getCardName());
                                localCard.setImageUrl(card.getImageUrl());
                                localCard.setSubtitle(card.getSubtitle());
                                localCard.setDescription(card.getDescription());
                                localCard.setmSubtitleColor(card.getSubtitleColor());
                                localCard.setmDescriptionColor(card.getDescriptionColor());
                                localCard.setRetainCard(card.isRetainCard());
                                localCard.setIsCardSavedOnlyLocally(card.isCardSavedOnlyLocally());
                                localCard.setTimeStampOfTokenization(card.getTimeStampOfTokenization());
                                localCard.setCardToken(cardToken);
                                localCard.setRecache(card.isRecache());
                                localCard.setCvvLength(card.getCvvLength());
                                localCard.setCardId(card.getCardId());
                                localCard.setLastFourDigits(card.getLastFourDigits());
                                AddCardView addCardView = presenter.viewRef.get();
                                if (addCardView != null) {
                                    addCardView.showFullLoader(false);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("card", localCard);
                                    // "saved_card" holds the same card converted by
                                    // PaymentUtils.toZCard, so receivers can read either form.
                                    bundle.putSerializable("saved_card", PaymentUtils.INSTANCE.toZCard(localCard));
                                    addCardView.onCardSaved(bundle);
                                }
                            }
                        }
                    } else {
                        // A non-success status shows the message taken from the body.
                        tokenizeCallback.showError(description);
                    }
                } else {
                    this.handleFailure(call, null);
                }
                return;
            }
        }
    }
}
