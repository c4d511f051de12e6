package payments.zomato.paymentkit.paymentszomato.view;

import kotlin.jvm.functions.Function0;

import payments.zomato.paymentkit.promoforward.viewmodels.PromoFlowViewModel;

/**
 * The key and data are passed unchanged to the chosen factory; mode decides only which activity's
 * factory runs.
 */
public final class PaymentsActivityInvoker implements Function0 {
    public final int mode;
    public final String key;
    public final Object data;

    public PaymentsActivityInvoker(int mode, String key, Object data) {
        this.mode = mode;
        this.key = key;
        this.data = data;
    }

    // Mode 0 builds the view model for PaymentsActivity, any other mode for PromoPaymentMethodActivity.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PaymentsActivity.InvokePackage.createViewModel(this.data, this.key);
            default:
                // Every mode other than 0 goes here, not only mode 1.
                return new PromoFlowViewModel(this.key, this.data);
        }
    }
}
