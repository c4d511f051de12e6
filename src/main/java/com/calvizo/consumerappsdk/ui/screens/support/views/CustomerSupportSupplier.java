/*
 * Supplies one value from the customer-support activity on each invoke, with kind choosing which:
 * 0 gives the argument model, 1 the order id, and any other value the cart id.
 */
package com.calvizo.consumerappsdk.ui.screens.support.views;

import kotlin.jvm.functions.Function0;

public final class CustomerSupportSupplier implements Function0 {
    public final int kind;
    public final CustomerSupportActivity activity;

    public CustomerSupportSupplier(CustomerSupportActivity customerSupportActivity, int kind) {
        this.kind = kind;
        this.activity = customerSupportActivity;
    }

    @Override
    public final Object invoke() {
        // The value is read from the activity when invoke runs, not at construction.
        switch (this.kind) {
            case 0:
                return this.activity.getCustomerSupportArgumentModel();
            case 1:
                return this.activity.getOrderId();
            default:
                return this.activity.getCartId();
        }
    }
}
