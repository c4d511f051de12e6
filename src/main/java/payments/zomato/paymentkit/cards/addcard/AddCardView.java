/*
 * Screen callbacks used by the add-card presenter and result handler: page text, card field state,
 * the full loader, failure toasts and two exits, onCardSaved with a result Bundle and
 * onCardContinue with a tokenised card.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.response.AddCardButtonData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;

public interface AddCardView {
    boolean isSaveCardChecked();

    void onCardContinue(ZCard zCard);

    void onCardSaved(Bundle bundle);

    void onCardValidationResponse(CardValidationModel cardValidationModel);

    void setAddCardButtonData(AddCardButtonData addCardButtonData);

    void setCardAsValid();

    void setCardError(String error);

    void setCardIcon(String iconUrl);

    void setPageSubHeading(String subHeading);

    void setPageTitle(String title);

    void setSaveCardVisibility(int visibility);

    void setSecurityMessage(String message);

    void showCardSaveWarning(String warning);

    void showExpiry(boolean show);

    void showFailureToast(String message);

    /**
     * Shown on each tokenisation attempt and hidden on add-card success.
     */
    void showFullLoader(boolean show);
}
