/*
 * Turns a GiftingFragment and an integer id into one fragment-bound value per invoke() call. Id 0
 * builds a new GiftingInteractionProvider, 2 a new GiftingActionHandler, and 3 fetches the
 * GiftingViewModel through ViewModelProvider with a GiftingViewModelSupplier. Ids 1, 4 and any
 * other id call closeWithCartUpdate on the fragment and return Unit.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.views;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftingFragmentFactory implements Function0 {
    // Selects which fragment-bound value invoke() produces
    public final int classId;
    public final GiftingFragment fragment;

    public GiftingFragmentFactory(GiftingFragment giftingFragment, int id) {
        this.classId = id;
        this.fragment = giftingFragment;
    }

    @Override
    public final Object invoke() {
        GiftingFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                return fragment.new GiftingInteractionProvider();
            case 1:
                fragment.closeWithCartUpdate();
                return Unit.INSTANCE;
            case 2:
                return fragment.new GiftingActionHandler();
            case 3:
                // ViewModelProvider hands back the GiftingViewModel already stored for this
                // fragment, so the factory and its supplier are consulted only when none exists
                // yet.
                return new ViewModelProvider(fragment, new ViewModelFactory(GiftingViewModel.class, new GiftingViewModelSupplier(fragment))).get(GiftingViewModel.class);
            case 4:
                fragment.closeWithCartUpdate();
                return Unit.INSTANCE;
            default:
                fragment.closeWithCartUpdate();
                return Unit.INSTANCE;
        }
    }
}
