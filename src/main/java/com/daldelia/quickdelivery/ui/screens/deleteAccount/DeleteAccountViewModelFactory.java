/*
 * Builds DeleteAccountViewModel from the fragment's repository, its interaction provider, the
 * fragment itself and a DeleteAccountRepository created anew on each call; ViewModelProvider runs
 * it only when no instance is stored.
 */
package com.daldelia.quickdelivery.ui.screens.deleteAccount;

import androidx.core.util.Supplier;

public final class DeleteAccountViewModelFactory implements Supplier {
    public final DeleteAccountFragment fragment;

    public DeleteAccountViewModelFactory(DeleteAccountFragment deleteAccountFragment) {
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final Object get() {
        DeleteAccountFragment deleteAccountFragment = this.fragment;
        return new DeleteAccountViewModel(deleteAccountFragment.getRepository(), deleteAccountFragment.getCwInteractionProvider(), deleteAccountFragment, new DeleteAccountRepository());
    }
}
