/*
 * Routes a click on a credit line sign-up view to one of two static handlers on the sign-up
 * activity's companion. The handler is picked by the type fixed at construction, so one listener
 * class serves both the retry action and the sign-up action.
 */
package payments.zomato.paymentkit.creditlinewallet.view;

import android.view.View;

import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineViewModel;

public final class CreditLineWalletSignUpClickListener implements View.OnClickListener {
    public final int type;
    public final CreditLineViewModel viewModel;

    public CreditLineWalletSignUpClickListener(CreditLineViewModel creditLineViewModel, int type) {
        this.type = type;
        this.viewModel = creditLineViewModel;
    }

    @Override
    public final void onClick(View view) {
        CreditLineViewModel creditLineViewModel = this.viewModel;
        // Only type 0 retries; every other value starts sign-up, passing the clicked view along
        // with the shared view model.
        switch (this.type) {
            case 0:
                CreditLineWalletSignUpActivity.Companion.onRetry(creditLineViewModel, view);
                return;
            default:
                CreditLineWalletSignUpActivity.Companion.startSignUp(creditLineViewModel, view);
                return;
        }
    }
}
