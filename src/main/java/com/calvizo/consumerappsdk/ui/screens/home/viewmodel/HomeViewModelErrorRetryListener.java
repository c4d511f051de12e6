/*
 * Retry listener for a failed config fetch. It captures the view model, fetch state and API
 * parameters when it is built. On click it first shows the config loading overlay and then retries
 * with those same captured values, so repeated clicks always retry with the original parameters.
 */
package com.calvizo.consumerappsdk.ui.screens.home.viewmodel;

import android.view.View;

import com.calvizo.calvizoCommonsKit.models.ApiParams;
import com.daldelia.quickdelivery.config.constants.FetchConfigState;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class HomeViewModelErrorRetryListener implements ViewClickListener {
    public final ApiParams apiParams;
    public final FetchConfigState fetchConfigState;
    public final HomeViewModel viewModel;

    public HomeViewModelErrorRetryListener(HomeViewModel viewModel, FetchConfigState fetchConfigState, ApiParams apiParams) {
        this.viewModel = viewModel;
        this.fetchConfigState = fetchConfigState;
        this.apiParams = apiParams;
    }

    @Override
    public final void onClick(View view) {
        HomeViewModel viewModel = this.viewModel;
        viewModel.showConfigLoadingOverlay();
        viewModel.retry(this.fetchConfigState, this.apiParams);
    }
}
