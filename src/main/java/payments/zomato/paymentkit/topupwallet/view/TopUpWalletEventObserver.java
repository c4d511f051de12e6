package payments.zomato.paymentkit.topupwallet.view;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.models.PaymentInstrument;

/**
 * Routes a LiveData-style value to one TopUpWalletActivity handler chosen by eventType. Each case
 * casts value to a fixed type, so registering it on a stream of another type throws
 * ClassCastException.
 */
public final class TopUpWalletEventObserver implements ValueObserver {
    public final int eventType;
    public final TopUpWalletActivity activity;

    public TopUpWalletEventObserver(TopUpWalletActivity activity, int eventType) {
        this.eventType = eventType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.eventType) {
            case 0:
                TopUpWalletActivity.handleFinishActivity(this.activity, (Boolean) value);
                return;
            case 1:
                TopUpWalletActivity.showToast(this.activity, (String) value);
                return;
            case 2:
                TopUpWalletActivity.handleFetchPaymentData(this.activity, (Boolean) value);
                return;
            case 3:
                TopUpWalletActivity.handlePaymentInstrumentSelected(this.activity, (PaymentInstrument) value);
                return;
            default:
                // Any eventType other than 0 to 3 falls here, so the value must be a Boolean.
                TopUpWalletActivity.handleSelectPaymentMethod(this.activity, (Boolean) value);
                return;
        }
    }
}
