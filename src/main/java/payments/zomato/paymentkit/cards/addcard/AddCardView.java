package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.response.AddCardButtonData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;

/**
 * Screen contract for adding a card; the presenter holds it weakly and skips calls once it is
 * gone.
 */
public interface AddCardView {
    boolean isSaveCardChecked();

    void onCardContinue(ZCard zCard);

    void onCardSaved(Bundle bundle);

    void onCardValidationResponse(CardValidationModel cardValidationModel);

    void setAddCardButtonData(AddCardButtonData addCardButtonData);

    void setCardAsValid();

    void setCardError(String str);

    void setCardIcon(String str);

    void setPageSubHeading(String str);

    void setPageTitle(String str);

    void setSaveCardVisibility(int i);

    void setSecurityMessage(String str);

    void showCardSaveWarning(String str);

    void showExpiry(boolean z);

    void showFailureToast(String str);

    void showFullLoader(boolean z);
}
