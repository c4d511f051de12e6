/*
 * Supplier that builds a new ReceiverDetailsViewModel from the fragment's repository and
 * interaction provider, with the fragment itself as the third argument.
 * ReceiverDetailsLazyProvider uses it as the creation step for case 1.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails;

import androidx.core.util.Supplier;

public final class ReceiverDetailsViewModelSupplier implements Supplier {
    public final ReceiverDetailsFragment fragment;

    public ReceiverDetailsViewModelSupplier(ReceiverDetailsFragment receiverDetailsFragment) {
        this.fragment = receiverDetailsFragment;
    }

    @Override
    public final Object get() {
        ReceiverDetailsFragment receiverDetailsFragment = this.fragment;
        return new ReceiverDetailsViewModel(receiverDetailsFragment.getRepository(), receiverDetailsFragment.getCwInteractionProvider(), receiverDetailsFragment);
    }
}
