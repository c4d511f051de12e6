package com.calvizo.consumerappsdk.ui.screens.address.importAddress;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**
 * Re-runs the initial data fetch through the view model's fetchInitialData, which launches in the
 * view model scope, so the work ends when the view model is cleared.
 */
public final class FetchInitialDataClickListener implements ViewClickListener, View.OnClickListener {
    public final ImportAddressViewModel viewModel;

    public FetchInitialDataClickListener(ImportAddressViewModel importAddressViewModel) {
        this.viewModel = importAddressViewModel;
    }

    @Override
    public final void onClick(View view) {
        ImportAddressViewModel importAddressViewModel = this.viewModel;
        ImportAddressViewModelFetchInitialDataKt.fetchInitialData(importAddressViewModel);
    }
}
