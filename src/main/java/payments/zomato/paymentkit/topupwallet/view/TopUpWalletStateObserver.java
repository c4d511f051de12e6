/*
 * Routes an observed value to a TopUpWalletActivity helper that takes both the activity and the
 * binding. The event type comes from the constructor argument order rather than a number:
 * (binding, activity) gives 0, which updates swipe state from a Boolean, and (activity, binding)
 * gives 1, which updates action text from a String.
 */
package payments.zomato.paymentkit.topupwallet.view;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.databinding.TopUpWalletBinding;

public final class TopUpWalletStateObserver implements ValueObserver {
    public final int eventType;
    public final TopUpWalletActivity activity;
    public final TopUpWalletBinding binding;

    // Observes the swipe-enabled state.
    public TopUpWalletStateObserver(TopUpWalletBinding topUpWalletBinding, TopUpWalletActivity topUpWalletActivity) {
        this.eventType = 0;
        this.binding = topUpWalletBinding;
        this.activity = topUpWalletActivity;
    }

    // Observes the action text.
    public TopUpWalletStateObserver(TopUpWalletActivity topUpWalletActivity, TopUpWalletBinding topUpWalletBinding) {
        this.eventType = 1;
        this.activity = topUpWalletActivity;
        this.binding = topUpWalletBinding;
    }

    @Override
    public final void onChanged(Object value) {
        // Only the two constructors set eventType, so the default branch handles exactly type 1; a
        // value of the wrong type throws ClassCastException at the cast.
        switch (this.eventType) {
            case 0:
                TopUpWalletActivity.updateSwipeState(this.binding, this.activity, (Boolean) value);
                break;
            default:
                TopUpWalletActivity.updateActionText(this.activity, this.binding, (String) value);
        }
    }
}
