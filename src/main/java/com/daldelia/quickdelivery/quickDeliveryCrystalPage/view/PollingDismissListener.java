/*
 * Turns polling back on through the fragment's view model when a dialog is dismissed, passing true
 * and 0. The view model is read at dismiss time, and nothing happens if the fragment has none.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view;

import android.content.DialogInterface;

import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModelApi;

public final class PollingDismissListener implements DialogInterface.OnDismissListener {
    public final CrystalFragmentV3 fragment;

    public PollingDismissListener(CrystalFragmentV3 crystalFragmentV3) {
        this.fragment = crystalFragmentV3;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CrystalViewModelApi viewModel = this.fragment.getViewModel();
        if (viewModel != null) {
            viewModel.setShouldEnablePollingLD(true, 0L);
        }
    }
}
