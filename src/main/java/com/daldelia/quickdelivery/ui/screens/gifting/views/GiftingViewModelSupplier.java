/*
 * Creates a fresh GiftingViewModel on each get() from the fragment's repository, the fragment
 * itself and its interaction provider, all read at call time; GiftingFragmentFactory hands it to
 * ViewModelFactory.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.views;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.ui.screens.gifting.GiftingViewModel;

public final class GiftingViewModelSupplier implements Supplier {
    public final GiftingFragment fragment;

    public GiftingViewModelSupplier(GiftingFragment giftingFragment) {
        this.fragment = giftingFragment;
    }

    @Override
    public final Object get() {
        GiftingFragment fragment = this.fragment;
        return new GiftingViewModel(fragment.getRepository(), fragment, fragment.getCwInteractionProvider());
    }
}
