/*
 * A single function object that dispatches on a fixed kind. Kinds 0 to 2 apply a promotion or
 * payment selector to a state map, using the stored key as a String. Any other kind passes a
 * Boolean to CrystalActivity.handleFlagUpdate, using the key as the activity.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view;

import java.util.Map;

import com.daldelia.quickdelivery.service.store.payment.selectors.PaymentSelectorsKt;
import com.daldelia.quickdelivery.service.store.promotion.selectors.PromotionDependentPaymentSelectorsKt;

import kotlin.jvm.functions.Function1;

public final class SelectorMapFunction implements Function1 {
    public final int kind;
    public final Object key;

    /**
     * Arguments are in the order key, then kind. The key's runtime type must suit the kind, or
     * invoke throws ClassCastException.
     */
    public SelectorMapFunction(Object key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return PromotionDependentPaymentSelectorsKt.selectPromotionData((String) this.key, (Map) value);
            case 1:
                return PaymentSelectorsKt.selectPaymentDetails((String) this.key, (Map) value);
            case 2:
                return PaymentSelectorsKt.selectPaymentData((String) this.key, (Map) value);
            default:
                return CrystalActivity.handleFlagUpdate((CrystalActivity) this.key, (Boolean) value);
        }
    }
}
