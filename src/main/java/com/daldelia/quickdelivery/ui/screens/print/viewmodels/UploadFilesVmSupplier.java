/*
 * Builds one of two polling helpers for a given UploadFilesVM when invoked, letting a single class
 * back several lazy delegates of that view model.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels;

import kotlin.jvm.functions.Function0;

// Shared lazy initializer for UploadFilesVM; mode selects which value is built.
public final class UploadFilesVmSupplier implements Function0 {
    public final int mode;
    public final UploadFilesVM viewModel;

    public UploadFilesVmSupplier(UploadFilesVM vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new UploadFilesVM.ValidationPollingHandler(this.viewModel);
            // Every mode other than 0, including negative values, falls through to the companion's
            // polling manager.
            default:
                return UploadFilesVM.Companion.createPollingManager(this.viewModel);
        }
    }
}
