/*
 * Routes each value from an observed source to one of eight PaymentsActivity handlers, with the
 * mode fixed at construction choosing the handler. The value is cast to the type that handler
 * expects, so an observer instance must be attached only to a source emitting that type, or the
 * cast throws ClassCastException.
 */
package payments.zomato.paymentkit.paymentszomato.view;

import android.os.Bundle;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.models.PackageIntentData;
import payments.zomato.paymentkit.models.WalletInvokeFlowData;
import payments.zomato.paymentkit.verification.data.BankVerificationIM;

public final class PaymentsActivityObserver implements ValueObserver {
    public final int mode;
    public final PaymentsActivity view;

    public PaymentsActivityObserver(PaymentsActivity paymentsActivity, int mode) {
        this.mode = mode;
        this.view = paymentsActivity;
    }

    // The mode picks which activity callback receives the observed value.
    @Override
    public final void onChanged(Object value) {
        PaymentsActivity paymentsActivity = this.view;
        // Modes 0 to 6 each have their own handler, and mode 7 or any higher value goes to the
        // wallet invoke handler.
        switch (this.mode) {
            case 0:
                PaymentsActivity.InvokePackage.onBankVerificationData(paymentsActivity, (BankVerificationIM) value);
                return;
            case 1:
                PaymentsActivity.InvokePackage.onPackageIntent(paymentsActivity, (PackageIntentData) value);
                return;
            case 2:
                PaymentsActivity.InvokePackage.onLinkWalletBundle(paymentsActivity, (Bundle) value);
                return;
            case 3:
                PaymentsActivity.InvokePackage.onNativeOtpBundle(paymentsActivity, (Bundle) value);
                return;
            case 4:
                PaymentsActivity.InvokePackage.onRedirectionBundle(paymentsActivity, (Bundle) value);
                return;
            case 5:
                PaymentsActivity.InvokePackage.onPollingBundle(paymentsActivity, (Bundle) value);
                return;
            case 6:
                // The only value this Void cast accepts is null, so the change itself is the
                // signal and carries no data.
                PaymentsActivity.InvokePackage.onTransactionError(paymentsActivity, (Void) value);
                return;
            default:
                PaymentsActivity.InvokePackage.onWalletInvokeData(paymentsActivity, (WalletInvokeFlowData) value);
                return;
        }
    }
}
