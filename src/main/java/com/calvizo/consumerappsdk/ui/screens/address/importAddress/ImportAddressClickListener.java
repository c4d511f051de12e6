package com.calvizo.consumerappsdk.ui.screens.address.importAddress;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.calvizo.calvizoCommonsKit.base.data.Address;
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.calvizo.consumerappsdk.R;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.d0;

/**
 * Submits the selected addresses on the IO dispatcher with the view model's exception handler.
 * When the selection is null or empty, it shows a toast instead.
 */
public final class ImportAddressClickListener implements View.OnClickListener {
    public final ImportAddressFragment fragment;

    public ImportAddressClickListener(ImportAddressFragment importAddressFragment) {
        this.fragment = importAddressFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImportAddressFragment importAddressFragment = this.fragment;
        Map<String, Address> selectedAddresses = importAddressFragment.getViewModel().selectedAddresses.getValue();
        if (selectedAddresses != null && !selectedAddresses.isEmpty()) {
            ImportAddressViewModel viewModel = importAddressFragment.getViewModel();
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // The final 2 is a bitmask that marks the third argument as omitted, so the coroutine
            // starts in its default mode.
            d0.n(scope, Dispatchers.getIO().plus(viewModel.exceptionHandler), null,
                    new ImportAddressVM$submitImportedAddresses$1(viewModel, null), 2);
        } else {
            CalvizoUiHelpers.showToast(R.string.choose_import_addresses, 0, "getString(...)");
        }
    }
}
