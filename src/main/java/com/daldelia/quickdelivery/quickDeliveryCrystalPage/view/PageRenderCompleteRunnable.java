/*
 * Tells the fragment's view model that the page has finished rendering. The view model is looked
 * up when the runnable runs, not when it is built, and nothing happens if none is set at that
 * time.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view;

import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModelApi;

public final class PageRenderCompleteRunnable implements Runnable {
    public final CrystalFragmentV3 fragment;

    public PageRenderCompleteRunnable(CrystalFragmentV3 crystalFragmentV3) {
        this.fragment = crystalFragmentV3;
    }

    @Override
    public final void run() {
        CrystalViewModelApi viewModel = this.fragment.getViewModel();
        if (viewModel != null) {
            viewModel.onPageRenderComplete();
        }
    }
}
