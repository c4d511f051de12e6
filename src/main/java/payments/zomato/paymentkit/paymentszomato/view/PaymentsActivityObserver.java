package payments.zomato.paymentkit.paymentszomato.view;

import android.os.Bundle;

import com.zomato.lifecycle.ValueObserver;

import payments.zomato.paymentkit.models.PackageIntentData;
import payments.zomato.paymentkit.models.WalletInvokeFlowData;
import payments.zomato.paymentkit.verification.data.BankVerificationIM;

/**
 * A single observer class whose mode selects one of eight activity callbacks; the cast in each
 * branch must match the type the observed LiveData emits.
 */
public final class PaymentsActivityObserver implements ValueObserver {
    public final int mode;
    public final PaymentsActivity view;

    public PaymentsActivityObserver(PaymentsActivity paymentsActivity, int i) {
        this.mode = i;
        this.view = paymentsActivity;
    }

    // The mode picks which activity callback receives the observed value.
    @Override
    public final void onChanged(Object obj) {
        // Any mode from 7 upward falls to the wallet callback, so an unexpected mode is cast to
        // WalletInvokeFlowData and can throw ClassCastException.
        int i = this.mode;
        PaymentsActivity paymentsActivity = this.view;
        switch (i) {
            case 0:
                PaymentsActivity.onBankVerificationData$lambda$0(paymentsActivity, (BankVerificationIM) obj);
                return;
            case 1:
                PaymentsActivity.onPackageIntent$lambda$2(paymentsActivity, (PackageIntentData) obj);
                return;
            case 2:
                PaymentsActivity.onLinkWalletBundle$lambda$7(paymentsActivity, (Bundle) obj);
                return;
            case 3:
                PaymentsActivity.onNativeOtpBundle$lambda$14(paymentsActivity, (Bundle) obj);
                return;
            case 4:
                PaymentsActivity.onRedirectionBundle$lambda$15(paymentsActivity, (Bundle) obj);
                return;
            case 5:
                PaymentsActivity.onPollingBundle$lambda$16(paymentsActivity, (Bundle) obj);
                return;
            case 6:
                // The value is cast to Void, so this stream carries only the event and its value
                // is ignored.
                PaymentsActivity.onTransactionError$lambda$20(paymentsActivity, (Void) obj);
                return;
            default:
                PaymentsActivity.onWalletInvokeData$lambda$6(paymentsActivity, (WalletInvokeFlowData) obj);
                return;
        }
    }
}
