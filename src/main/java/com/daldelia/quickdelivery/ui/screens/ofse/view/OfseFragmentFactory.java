/*
 * Yields, per invoke(), a value tied to an OfseFragment: id 0 a new
 * OfseFragmentInteractionProvider, id 1 a new OfseActionManager, and any other id the
 * OfseViewModel.
 */
package com.daldelia.quickdelivery.ui.screens.ofse.view;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.daldelia.quickdelivery.ui.screens.ofse.OfseViewModel;

import kotlin.jvm.functions.Function0;

public final class OfseFragmentFactory implements Function0 {
    // Selects which fragment-bound value invoke() produces
    public final int classId;
    public final OfseFragment fragment;

    public OfseFragmentFactory(OfseFragment ofseFragment, int id) {
        this.classId = id;
        this.fragment = ofseFragment;
    }

    @Override
    public final Object invoke() {
        OfseFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                return fragment.new OfseFragmentInteractionProvider();
            case 1:
                return fragment.new OfseActionManager();
            default:
                // ViewModelProvider returns the OfseViewModel already stored for this fragment and
                // consults the factory, with its OfseViewModelSupplier, only when none exists yet.
                return new ViewModelProvider(fragment, new ViewModelFactory(OfseViewModel.class, new OfseViewModelSupplier(fragment))).get(OfseViewModel.class);
        }
    }
}
