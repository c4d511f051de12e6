/*
 * Builds OrderRatingViewModelV2 from the fragment's repository and interaction provider plus the
 * fragment itself; ViewModelProvider invokes it only when the fragment has no stored instance.
 */
package com.daldelia.quickdelivery.ui.screens.cwOrderRating;

import androidx.core.util.Supplier;

public final class OrderRatingViewModelFactory implements Supplier {
    public final OrderRatingFragmentV2 fragment;

    public OrderRatingViewModelFactory(OrderRatingFragmentV2 orderRatingFragmentV2) {
        this.fragment = orderRatingFragmentV2;
    }

    @Override
    public final Object get() {
        OrderRatingFragmentV2 orderRatingFragmentV2 = this.fragment;
        return new OrderRatingViewModelV2(orderRatingFragmentV2.getRepository(), orderRatingFragmentV2.getCwInteractionProvider(), orderRatingFragmentV2);
    }
}
