/*
 * Turns Retrofit results for two card requests into UI callbacks: adding a card reports to an
 * AddCardResultHandler, and renaming a card reports through a CardEditErrorHandler and its
 * presenter's RenameCardView. The chosen constructor fixes the mode, target and context for the
 * life of the callback. handleFailure and handleResponse both switch on that mode and cast target
 * and context to the types that mode's constructor stored. In rename mode every unusable response
 * goes back through handleFailure, so it ends in the same network error message.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.content.res.Resources;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.editcard.CardEditErrorHandler;
import payments.zomato.paymentkit.cards.editcard.EditCardPresenter;
import payments.zomato.paymentkit.cards.editcard.RenameCardView;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.network.APICallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CardActionCallback extends APICallback {
    // 0: add card request, otherwise: edit card request
    public final int callbackType;
    /**
     * Holds the AddCardPresenter in add mode and the Resources in edit mode; only the edit branch
     * reads it, and it casts it to Resources.
     */
    public final Object context;
    /**
     * An AddCardResultHandler in add mode and a CardEditErrorHandler in edit mode; every cast
     * below relies on this pairing with callbackType.
     */
    public final Object target;

    /**
     * Edit-mode constructor, used for rename requests; the generic error string is later read from
     * these Resources.
     */
    public CardActionCallback(CardEditErrorHandler target, Resources context) {
        int callbackType = 1;
        this.callbackType = callbackType;
        this.target = target;
        this.context = context;
    }
    
    @Override
    public final void handleFailure(Call call, Throwable th) {
        switch (callbackType) {
            case 0: {
                ((AddCardResultHandler)target).onFailure(null, "Network Error");
                return;
            }
            default: {
                ((CardEditErrorHandler)this.target).showError("Network Error");
                return;
            }
        }
    }

    @Override
    public final void handleResponse(Call call, Response response) {
        switch (callbackType) {
            case 0: {
                AddCardResultHandler addCardResultHandler = (AddCardResultHandler) this.target;
                if (response == null) {
                    addCardResultHandler.onFailure(null, "Response body empty");
                } else if (response.isSuccessful() && response.body() != null && ((GenericResponseContainer) response.body()).getResponseContainer() != null) {
                    String status = ((GenericResponseContainer) response.body()).getResponseContainer().getStatus();
                    // Success is reported only when the status is "success" in any case and the
                    // whole chain down to the default payment object is present; otherwise the
                    // server's message and card-number-error flag go to onFailure.
                    if ("success".equalsIgnoreCase(status) && ((GenericResponseContainer) response.body()).getResponseContainer().getPaymentMethodsDetails() != null && ((GenericResponseContainer) response.body()).getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment() != null && ((GenericResponseContainer) response.body()).getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment().getDefaultPaymentObject() != null) {
                        ZomatoCard zomatoCard = ((GenericResponseContainer) response.body()).getResponseContainer().getPaymentMethodsDetails().getUserPreferredPayment().getDefaultPaymentObject();
                        int ids = ((GenericResponseContainer) response.body()).getResponseContainer().getCardId();
                        // A missing tokenisation flag is treated as false with no tokenise object.
                        if (((GenericResponseContainer) response.body()).getResponseContainer().getIsTokenisationFlow() != null) {
                            addCardResultHandler.onSuccess(ids, zomatoCard, ((GenericResponseContainer) response.body()).getResponseContainer().getIsTokenisationFlow(), ((GenericResponseContainer) response.body()).getResponseContainer().getTokeniseCardObject());
                        } else {
                            addCardResultHandler.onSuccess(ids, zomatoCard, false, null);
                        }
                    } else {
                        String message = ((GenericResponseContainer) response.body()).getResponseContainer().getMessage();
                        addCardResultHandler.onFailure(((GenericResponseContainer) response.body()).getResponseContainer().getShouldShowCardNumberError(), message);
                    }
                } else {
                    // An unsuccessful HTTP status, or a missing body or container, appends the
                    // code, so a 500 becomes "Network Error Code 500".
                    addCardResultHandler.onFailure(null, "Network Error Code " + response.code());
                }
                return;
            }
            default: {
                // Null, empty, unsuccessful or container-less responses reuse handleFailure, so
                // the user sees the same "Network Error" as on a transport failure.
                if (response == null || response.body() == null || !response.isSuccessful() || ((GenericResponseContainer) response.body()).getResponseContainer() == null) {
                    this.handleFailure(call, null);
                    return;
                } else {
                    String status = ((GenericResponseContainer) response.body()).getResponseContainer().getStatus();
                    String message = ((GenericResponseContainer) response.body()).getResponseContainer().getMessage();
                    if ("success".equalsIgnoreCase(status)) {
                        EditCardPresenter presenter = ((CardEditErrorHandler) this.target).presenter;
                        RenameCardView renameCardView = presenter.getViewRef().get();
                        // If the view is gone the success is dropped silently; otherwise the
                        // server message is toasted, the loader hidden and the screen closed.
                        if (renameCardView != null) {
                            renameCardView.showToast(message);
                            renameCardView.showLoader(false);
                            renameCardView.finishActivity();
                            return;
                        }
                        return;
                    } else if ("failed".equalsIgnoreCase(status)) {
                        ((CardEditErrorHandler) this.target).showError(message);
                        return;
                    } else {
                        // Any status other than "success" or "failed" shows the generic payments
                        // error, read from the edit-mode Resources.
                        Resources resources = (Resources) this.context;
                        ((CardEditErrorHandler) this.target).showError(resources.getString(R.string.payments_generic_error_message));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Add-mode constructor; the presenter is stored as context, but no branch of this class reads
     * it.
     */
    public CardActionCallback(AddCardPresenter presenter, AddCardResultHandler resultHandler) {
        this.callbackType = 0;
        this.context = presenter;
        this.target = resultHandler;
    }
}
