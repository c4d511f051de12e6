/*
 * Supplies a new OfseViewModel on each get(), built from the fragment's repository, the fragment
 * and its interaction provider; OfseFragmentFactory wraps it in ViewModelFactory.
 */
package com.daldelia.quickdelivery.ui.screens.ofse.view;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.ui.screens.ofse.OfseViewModel;

public final class OfseViewModelSupplier implements Supplier {
    public final OfseFragment fragment;

    public OfseViewModelSupplier(OfseFragment ofseFragment) {
        this.fragment = ofseFragment;
    }

    @Override
    public final Object get() {
        OfseFragment fragment = this.fragment;
        return new OfseViewModel(fragment.getRepository(), fragment, fragment.getCwInteractionProvider());
    }
}
