/*
 * Sends an observed value to BankTransferVerificationActivity's companion. Type 0 passes an
 * Integer status, and any other type passes a Boolean that sets instruction visibility.
 */
package payments.zomato.paymentkit.verification.view;

import com.zomato.lifecycle.ValueObserver;

public final class BankTransferVerificationObserver implements ValueObserver {
    /**
     * Fixed at construction; it selects both the handler and the cast for every value.
     */
    public final int type;
    public final BankTransferVerificationActivity activity;

    public BankTransferVerificationObserver(BankTransferVerificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                BankTransferVerificationActivity.Companion.onStatusChanged(this.activity, (Integer) value);
                return;
            // Every type other than 0 lands here, so its value must be a Boolean.
            default:
                BankTransferVerificationActivity.Companion.onInstructionVisibilityChanged(this.activity, (Boolean) value);
                return;
        }
    }
}
