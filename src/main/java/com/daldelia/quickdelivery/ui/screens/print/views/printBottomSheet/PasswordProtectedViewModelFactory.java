/*
 * Supplies a new PasswordProtectedViewModel on each get() call, built from the fragment's
 * repository, the fragment itself and its interaction provider; PasswordProtectedInitializer wraps
 * it in a ViewModelFactory, so the ViewModelProvider decides when get() actually runs.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printBottomSheet;

import androidx.core.util.Supplier;

import com.daldelia.quickdelivery.ui.screens.print.viewmodels.PasswordProtectedViewModel;

public final class PasswordProtectedViewModelFactory implements Supplier {
    public final PasswordProtectedFragment fragment;

    public PasswordProtectedViewModelFactory(PasswordProtectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        PasswordProtectedFragment passwordProtectedFragment = this.fragment;
        return new PasswordProtectedViewModel(passwordProtectedFragment.getRepository(), passwordProtectedFragment, passwordProtectedFragment.getCwInteractionProvider());
    }
}
