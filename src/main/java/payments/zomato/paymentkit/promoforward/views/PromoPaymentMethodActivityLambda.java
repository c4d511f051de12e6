/*
 * Takes a Bundle and shows one of two eligibility bottom sheets on the PromoPaymentMethodActivity
 * it holds, with the mode fixed at construction choosing which. Both branches return
 * Unit.INSTANCE.
 */
package payments.zomato.paymentkit.promoforward.views;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromoPaymentMethodActivityLambda implements Function1 {
    public final int mode;
    public final PromoPaymentMethodActivity activity;

    public PromoPaymentMethodActivityLambda(PromoPaymentMethodActivity promoPaymentMethodActivity, int mode) {
        this.mode = mode;
        this.activity = promoPaymentMethodActivity;
    }

    // Mode 0 shows the multiple-eligible sheet, any other mode the none-eligible sheet.
    @Override
    public final Object invoke(Object value) {
        PromoPaymentMethodActivity promoPaymentMethodActivity = this.activity;
        switch (this.mode) {
            case 0:
                // A non-Bundle argument makes this cast throw ClassCastException before any sheet
                // is shown.
                PromoPaymentMethodActivity.Companion.showMultipleEligibleSheet(promoPaymentMethodActivity, (Bundle) value);
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 lands here.
                PromoPaymentMethodActivity.Companion.showNoneEligibleSheet(promoPaymentMethodActivity, (Bundle) value);
                return Unit.INSTANCE;
        }
    }
}
