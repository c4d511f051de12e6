package payments.zomato.paymentkit.cards.addcard;

/**
 * Target of the card validation call: the presenter that asked, the retries left and the payment
 * method type that the request was made for, so a failed call can be sent again.
 */
public final class CardValidationRetry {
    public final AddCardPresenter presenter;
    public final int retryCount;
    public final String paymentMethodType;

    public CardValidationRetry(AddCardPresenter presenter, int retryCount, String paymentMethodType) {
        this.presenter = presenter;
        this.retryCount = retryCount;
        this.paymentMethodType = paymentMethodType;
    }
}
