/*
 * Creates the alternate contact view model from the fragment's repository and interaction
 * provider, with the fragment itself as the third argument; ViewModelProvider calls it through the
 * ViewModelFactory built in AlternateContactInitializer.
 */
package com.daldelia.quickdelivery.ui.screens.cwAlternateContact;

import androidx.core.util.Supplier;

public final class AlternateContactViewModelFactory implements Supplier {
    public final AlternateContactFragment fragment;

    public AlternateContactViewModelFactory(AlternateContactFragment alternateContactFragment) {
        this.fragment = alternateContactFragment;
    }

    @Override
    public final Object get() {
        AlternateContactFragment alternateContactFragment = this.fragment;
        return new AlternateContactViewModel(alternateContactFragment.getRepository(), alternateContactFragment.getCwInteractionProvider(), alternateContactFragment);
    }
}
