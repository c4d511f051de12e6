/*
 * Applies one of three selectors, chosen by a fixed kind, to a state map using a stored String
 * key. Kind 0 selects promotion data, kind 1 payment details, and any other kind payment data.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips;

import java.util.Map;

import com.daldelia.quickdelivery.service.store.payment.selectors.PaymentSelectorsKt;
import com.daldelia.quickdelivery.service.store.promotion.selectors.PromotionDependentPaymentSelectorsKt;

import kotlin.jvm.functions.Function1;

public final class TipsSelectorFunction implements Function1 {
    public final int kind;
    public final String key;

    /**
     * The state passed to invoke must be a Map, or the cast throws ClassCastException.
     */
    public TipsSelectorFunction(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                return PromotionDependentPaymentSelectorsKt.selectPromotionData(this.key, (Map) state);
            case 1:
                return PaymentSelectorsKt.selectPaymentDetails(this.key, (Map) state);
            default:
                return PaymentSelectorsKt.selectPaymentData(this.key, (Map) state);
        }
    }
}
