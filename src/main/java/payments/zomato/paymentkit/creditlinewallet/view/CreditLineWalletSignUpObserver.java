/*
 * Forwards each value from observed lifecycle data to the sign-up activity. The type given at
 * construction decides which static handler on the activity's companion gets the value and which
 * class it is cast to.
 */
package payments.zomato.paymentkit.creditlinewallet.view;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState;
import payments.zomato.paymentkit.creditlinewallet.viewmodel.SignUpEvent;

public final class CreditLineWalletSignUpObserver implements ValueObserver {
    public final int type;
    public final CreditLineWalletSignUpActivity activity;

    public CreditLineWalletSignUpObserver(CreditLineWalletSignUpActivity creditLineWalletSignUpActivity, int type) {
        this.type = type;
        this.activity = creditLineWalletSignUpActivity;
    }

    @Override
    public final void onChanged(Object value) {
        CreditLineWalletSignUpActivity creditLineWalletSignUpActivity = this.activity;
        // Type 0 casts to SignUpEvent for renderViewState; every other type casts to
        // CreditLineWalletState for handleSignUpState, so pairing a type with the wrong data
        // throws ClassCastException on the first value.
        switch (this.type) {
            case 0:
                CreditLineWalletSignUpActivity.Companion.renderViewState(creditLineWalletSignUpActivity, (SignUpEvent) value);
                return;
            default:
                CreditLineWalletSignUpActivity.Companion.handleSignUpState(creditLineWalletSignUpActivity, (CreditLineWalletState) value);
                return;
        }
    }
}
