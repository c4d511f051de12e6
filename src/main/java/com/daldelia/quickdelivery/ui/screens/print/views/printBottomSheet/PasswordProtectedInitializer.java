package com.daldelia.quickdelivery.ui.screens.print.views.printBottomSheet;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.PasswordProtectedViewModel;

import kotlin.jvm.functions.Function0;

// Shared lazy initializer for PasswordProtectedFragment; mode selects which value is built.
public final class PasswordProtectedInitializer implements Function0 {
    public final int mode;
    public final PasswordProtectedFragment fragment;

    public PasswordProtectedInitializer(PasswordProtectedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PasswordProtectedFragment passwordProtectedFragment = this.fragment;
        // Any mode other than 0 or 1 builds the password action manager; both handlers are inner
        // instances bound to this fragment.
        switch (this.mode) {
            case 0:
                return passwordProtectedFragment.new PrintBottomSheetFragmentInteractionProvider();
            case 1:
                // ViewModelProvider keyed to the fragment returns the existing
                // PasswordProtectedViewModel on later calls, so the factory runs only when none is
                // stored yet.
                return new ViewModelProvider(passwordProtectedFragment, new ViewModelFactory(PasswordProtectedViewModel.class, new PasswordProtectedViewModelFactory(passwordProtectedFragment))).get(PasswordProtectedViewModel.class);
            default:
                return passwordProtectedFragment.new PasswordProtectedActionManager();
        }
    }
}
