/*
 * Passes each observed value, together with the stored binding, to a static TopUpWalletActivity
 * helper chosen by eventType. 0 updates submit progress, 1 handles submit loading, and any other
 * value sets the submit button text.
 */
package payments.zomato.paymentkit.topupwallet.view;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.databinding.TopUpWalletBinding;

public final class TopUpWalletBindingObserver implements ValueObserver {
    public final int eventType;
    public final TopUpWalletBinding binding;

    public TopUpWalletBindingObserver(TopUpWalletBinding binding, int eventType) {
        this.eventType = eventType;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast to Boolean for 0 and 1 and to String otherwise, so registering on a
        // stream of another type throws ClassCastException.
        switch (this.eventType) {
            case 0:
                TopUpWalletActivity.updateSubmitProgress(this.binding, (Boolean) value);
                break;
            case 1:
                TopUpWalletActivity.handleSubmitLoading(this.binding, (Boolean) value);
                break;
            default:
                TopUpWalletActivity.updateSubmitButtonText(this.binding, (String) value);
                break;
        }
    }
}
