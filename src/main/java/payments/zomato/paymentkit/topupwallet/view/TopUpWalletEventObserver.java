package payments.zomato.paymentkit.topupwallet.view;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.models.PaymentInstrument;

/**
 * Routes a LiveData-style value to one TopUpWalletActivity handler chosen by eventType. Each case
 * casts obj to a fixed type, so registering it on a stream of another type throws
 * ClassCastException.
 */
public final class TopUpWalletEventObserver implements ValueObserver {
    public final int eventType;
    public final TopUpWalletActivity activity;

    public TopUpWalletEventObserver(TopUpWalletActivity activity, int i) {
        this.eventType = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.eventType) {
            case 0:
                TopUpWalletActivity.handleFinishActivity(this.activity, (Boolean) obj);
                return;
            case 1:
                TopUpWalletActivity.showToast(this.activity, (String) obj);
                return;
            case 2:
                TopUpWalletActivity.handleFetchPaymentData(this.activity, (Boolean) obj);
                return;
            case 3:
                TopUpWalletActivity.handlePaymentInstrumentSelected(this.activity, (PaymentInstrument) obj);
                return;
            default:
                // Any eventType other than 0 to 3 falls here, so the value must be a Boolean.
                TopUpWalletActivity.handleSelectPaymentMethod(this.activity, (Boolean) obj);
                return;
        }
    }
}
