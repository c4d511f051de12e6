/*
 * Builds the alternate contact fragment's helpers on request, picking which one by the id given at
 * construction. The view model path goes through ViewModelProvider with
 * AlternateContactViewModelFactory, which reads the fragment's repository and interaction
 * provider, so those must be usable when that path first runs.
 */
package com.daldelia.quickdelivery.ui.screens.cwAlternateContact;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for the alternate contact fragment: 0 interaction provider, 1 view model,
 * anything else the page action manager.
 */
public final class AlternateContactInitializer implements Function0 {
    public final int classId;
    public final AlternateContactFragment fragment;

    public AlternateContactInitializer(AlternateContactFragment alternateContactFragment, int classId) {
        this.classId = classId;
        this.fragment = alternateContactFragment;
    }

    @Override
    public final Object invoke() {
        AlternateContactFragment alternateContactFragment = this.fragment;
        switch (this.classId) {
            case 0:
                return alternateContactFragment.new AlternateContactFragmentInteractionProvider();
            case 1:
                // Scoped to the fragment: the supplier runs only while no
                // AlternateContactViewModel is stored for it, and later calls get the stored one.
                return new ViewModelProvider(alternateContactFragment, new ViewModelFactory(AlternateContactViewModel.class, new AlternateContactViewModelFactory(alternateContactFragment))).get(AlternateContactViewModel.class);
            default:
                return alternateContactFragment.new AlternateContactActionManager();
        }
    }
}
