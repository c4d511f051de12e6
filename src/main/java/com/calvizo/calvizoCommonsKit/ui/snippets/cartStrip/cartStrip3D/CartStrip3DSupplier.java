package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D;

import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred cart update for the 3D strip; type 0 handles an item removal and every other value
 * an item added, with the same data.
 */
public final class CartStrip3DSupplier implements Function0 {
    public final int type;
    public final CartStripUpdateData data;
    public final CartStrip3D strip;

    public CartStrip3DSupplier(CartStrip3D cartStrip3D, CartStripUpdateData cartStripUpdateData, int type) {
        this.type = type;
        this.strip = cartStrip3D;
        this.data = cartStripUpdateData;
    }

    @Override
    public final Object invoke() {
        CartStrip3D cartStrip3D = this.strip;
        switch (this.type) {
            case 0:
                cartStrip3D.onItemRemoved(this.data);
                return Unit.INSTANCE;
            default:
                cartStrip3D.onItemAdded(this.data);
                return Unit.INSTANCE;
        }
    }
}
