/*
 * Hands out the delete-account fragment's view model or action manager on demand, depending on the
 * id fixed when the initializer was made; one instance serves one fragment.
 */
package com.daldelia.quickdelivery.ui.screens.deleteAccount;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for the delete-account fragment; 0 gives the fragment-scoped view model, every
 * other id the page action manager.
 */
public final class DeleteAccountInitializer implements Function0 {
    public final int classId;
    public final DeleteAccountFragment fragment;

    public DeleteAccountInitializer(DeleteAccountFragment deleteAccountFragment, int classId) {
        this.classId = classId;
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final Object invoke() {
        DeleteAccountFragment deleteAccountFragment = this.fragment;
        switch (this.classId) {
            case 0:
                // ViewModelProvider keyed to the fragment reuses a stored DeleteAccountViewModel,
                // so DeleteAccountViewModelFactory runs only when none exists yet.
                return new ViewModelProvider(deleteAccountFragment, new ViewModelFactory(DeleteAccountViewModel.class, new DeleteAccountViewModelFactory(deleteAccountFragment))).get(DeleteAccountViewModel.class);
            default:
                return deleteAccountFragment.new DeleteAccountActionManager();
        }
    }
}
