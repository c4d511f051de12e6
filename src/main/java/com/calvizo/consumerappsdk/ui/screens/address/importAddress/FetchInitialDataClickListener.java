package com.calvizo.consumerappsdk.ui.screens.address.importAddress;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

import kotlinx.coroutines.d0;

/**
 * Re-runs the initial data fetch in the view model scope with the view model's API coroutine
 * context, so the work ends when the view model is cleared.
 */
public final class FetchInitialDataClickListener implements ViewClickListener, View.OnClickListener {
    public final ImportAddressViewModel viewModel;

    public FetchInitialDataClickListener(ImportAddressViewModel importAddressViewModel) {
        this.viewModel = importAddressViewModel;
    }

    @Override // com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
    public final void onClick(View view) {
        ImportAddressViewModel importAddressViewModel = this.viewModel;
        d0.n(ViewModelKt.getViewModelScope(importAddressViewModel), importAddressViewModel.getApiCoroutineContext(), null,
                new ImportAddressVM$fetchInitialData$1(importAddressViewModel, null), 2);
    }
}
