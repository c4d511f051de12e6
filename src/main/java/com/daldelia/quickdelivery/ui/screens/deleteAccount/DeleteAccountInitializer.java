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

    public DeleteAccountInitializer(DeleteAccountFragment deleteAccountFragment, int i) {
        this.classId = i;
        this.fragment = deleteAccountFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeleteAccountFragment deleteAccountFragment = this.fragment;
        switch (this.classId) {
            case 0:
                DeleteAccountFragment.Companion companion = DeleteAccountFragment.Companion;
                return (DeleteAccountViewModel) new ViewModelProvider(deleteAccountFragment, new ViewModelFactory(DeleteAccountViewModel.class, new DeleteAccountViewModelFactory(deleteAccountFragment))).get(DeleteAccountViewModel.class);
            default:
                DeleteAccountFragment.Companion companion2 = DeleteAccountFragment.Companion;
                return deleteAccountFragment.new DeleteAccountActionManager();
        }
    }
}
