package payments.zomato.paymentkit.promoforward.views;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 shows the multiple-eligible sheet and every other mode the none-eligible one; the
 * argument must be a Bundle.
 */
public final class PromoPaymentMethodActivityLambda implements Function1 {
    public final int mode;
    public final PromoPaymentMethodActivity activity;

    public PromoPaymentMethodActivityLambda(PromoPaymentMethodActivity promoPaymentMethodActivity, int i) {
        this.mode = i;
        this.activity = promoPaymentMethodActivity;
    }

    // Mode 0 shows the multiple-eligible sheet, any other mode the none-eligible sheet.
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        PromoPaymentMethodActivity promoPaymentMethodActivity = this.activity;
        switch (i) {
            case 0:
                PromoPaymentMethodActivity.Companion.showMultipleEligibleSheet(promoPaymentMethodActivity, (Bundle) obj);
                return Unit.INSTANCE;
            default:
                PromoPaymentMethodActivity.Companion.showNoneEligibleSheet(promoPaymentMethodActivity, (Bundle) obj);
                return Unit.INSTANCE;
        }
    }
}
