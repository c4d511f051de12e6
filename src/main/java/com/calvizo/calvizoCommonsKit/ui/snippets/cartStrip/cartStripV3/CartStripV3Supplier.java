/*
 * Deferred strip update, run as a Kotlin Function0 that returns Unit. Type 0 animates the removal
 * of the given cart update on the strip, and any other value animates an addition.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartStripV3Supplier implements Function0<Unit> {
    /**
     * Set once at construction; only 0 selects removal.
     */
    public final int type;
    public final CartStripUpdateData data;
    public final CartStripV3 strip;

    public CartStripV3Supplier(CartStripV3 cartStripV3, CartStripUpdateData cartStripUpdateData, int type) {
        this.type = type;
        this.strip = cartStripV3;
        this.data = cartStripUpdateData;
    }

    @Override
    public final Unit invoke() {
        CartStripV3 cartStripV3 = this.strip;
        switch (this.type) {
            case 0:
                cartStripV3.animateItemRemoved(this.data);
                return Unit.INSTANCE;
            default:
                cartStripV3.animateItemAdded(this.data);
                return Unit.INSTANCE;
        }
    }
}
