/*
 * Click handler for the import-address confirm action. It reads the current address map from the
 * fragment's view model LiveData and either submits the selection or shows a toast.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress;

import android.view.View;

import com.calvizo.calvizoCommonsKit.base.data.Address;
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers;
import com.calvizo.consumerappsdk.R;

import java.util.Map;

/**
 * Submits the selected addresses through the view model's submitImportedAddresses.
 * When the selection is null or empty, it shows a toast instead.
 */
public final class ImportAddressClickListener implements View.OnClickListener {
    public final ImportAddressFragment fragment;

    public ImportAddressClickListener(ImportAddressFragment importAddressFragment) {
        this.fragment = importAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        ImportAddressFragment importAddressFragment = this.fragment;
        // LiveData.getValue() returns the latest value held, or null if none was ever set, which
        // is why the null check comes before isEmpty().
        Map<String, Address> selectedAddresses = importAddressFragment.getImportViewModel().getAddressMapLiveData().getValue();
        if (selectedAddresses != null && !selectedAddresses.isEmpty()) {
            // submitImportedAddresses receives only the view model, not this map.
            ImportAddressViewModel viewModel = importAddressFragment.getImportViewModel();
            ImportAddressViewModelSubmitImportedAddressesKt.submitImportedAddresses(viewModel);
        } else {
            CalvizoUiHelpers.showToast(R.string.choose_import_addresses, 0, "getString(...)");
        }
    }
}
