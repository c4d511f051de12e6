package com.daldelia.quickdelivery.ui.screens.cart.views;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.ui.screens.cart.CartRepository;
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel;

/**
 * Supplies a CartViewModel built from the owning fragment's page id, interaction provider and
 * fragment model; called lazily by the view model factory, so the fragment's arguments must be
 * readable by then.
 */
public final class CartViewModelFactory implements Supplier {
    public final CartFragment fragment;

    public CartViewModelFactory(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public final Object get() {
        CartFragment cartFragment = this.fragment;
        // The fragment model is read through its lazy property, so the first get() here also
        // triggers its creation.
        return new CartViewModel(new CartRepository(cartFragment.getActivityPageId(), null), cartFragment, cartFragment.getCwInteractionProvider(), ((CartFragment.CartFragmentModel) cartFragment.getFragmentModel()).toCartModel());
    }
}
