package com.daldelia.quickdelivery.ui.screens.receiverDetails;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that runs one of three lazy initializers for the fragment; caseId 0 gives the contact
 * interaction provider, 1 the view model, and any other value the callback.
 */
public final class ReceiverDetailsLazyProvider implements Function0 {
    // Selects which of the bundled lazy initializers runs.
    public final int caseId;
    public final ReceiverDetailsFragment fragment;

    public ReceiverDetailsLazyProvider(ReceiverDetailsFragment receiverDetailsFragment, int i) {
        this.caseId = i;
        this.fragment = receiverDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ReceiverDetailsFragment receiverDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                ReceiverDetailsFragment.Companion companion = ReceiverDetailsFragment.Companion;
                return receiverDetailsFragment.new ContactFragmentInteractionProvider();
            case 1:
                ReceiverDetailsFragment.Companion companion2 = ReceiverDetailsFragment.Companion;
                // The ViewModelProvider scoped to the fragment returns the same view model across
                // calls while that store lives; the supplier only runs when none exists yet.
                return (ReceiverDetailsViewModel) new ViewModelProvider(receiverDetailsFragment, new ViewModelFactory(ReceiverDetailsViewModel.class, new ReceiverDetailsViewModelSupplier(receiverDetailsFragment))).get(ReceiverDetailsViewModel.class);
            default:
                ReceiverDetailsFragment.Companion companion3 = ReceiverDetailsFragment.Companion;
                return receiverDetailsFragment.new ReceiverDetailsCallback();
        }
    }
}
