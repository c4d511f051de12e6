/*
 * Function0 that produces one of three values for ReceiverDetailsFragment, chosen by caseId: a
 * contact interaction provider, the screen's view model, or a callback object. Cases 0 and the
 * default build a new inner object on every invoke. Case 1 goes through ViewModelProvider, so it
 * returns the instance already stored for the fragment if there is one.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class ReceiverDetailsLazyProvider implements Function0 {
    // Selects which of the bundled lazy initializers runs.
    public final int caseId;
    public final ReceiverDetailsFragment fragment;

    public ReceiverDetailsLazyProvider(ReceiverDetailsFragment receiverDetailsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = receiverDetailsFragment;
    }

    @Override
    public final Object invoke() {
        ReceiverDetailsFragment receiverDetailsFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                return receiverDetailsFragment.new ContactFragmentInteractionProvider();
            case 1:
                // The fragment acts as the ViewModelStoreOwner, so the view model is scoped to the
                // fragment's lifetime.
                return new ViewModelProvider(receiverDetailsFragment, new ViewModelFactory(ReceiverDetailsViewModel.class, new ReceiverDetailsViewModelSupplier(receiverDetailsFragment))).get(ReceiverDetailsViewModel.class);
            // Any caseId other than 0 and 1 lands here, including negative values.
            default:
                return receiverDetailsFragment.new ReceiverDetailsCallback();
        }
    }
}
