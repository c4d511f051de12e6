/*
 * Feeds two UI events into the dashboard view model: a swipe-to-refresh gesture and a view click
 * both call refreshDashboard. They differ only in the request type they pass.
 */
package com.zomato.walletkit.wallet.dashboard.view;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zomato.android.zcommons.baseClasses.RequestType;
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener;
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardViewModel;

public final class DashboardRefreshListener implements OnViewClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final ZWalletDashboardFragment fragment;

    public DashboardRefreshListener(ZWalletDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The view model is read from the fragment on each event; when it is null the refresh is
        // skipped.
        ZWalletDashboardViewModel zWalletDashboardViewModel = this.fragment.getViewModel();
        if (zWalletDashboardViewModel != null) {
            zWalletDashboardViewModel.refreshDashboard(RequestType.PULL_TO_REFRESH, null);
        }
    }

    @Override
    public void onClick(View view) {
        ZWalletDashboardViewModel zWalletDashboardViewModel = this.fragment.getViewModel();
        if (zWalletDashboardViewModel != null) {
            // RequestType.NORMAL marks a click-driven reload, unlike the PULL_TO_REFRESH type sent
            // from onRefresh.
            zWalletDashboardViewModel.refreshDashboard(RequestType.NORMAL, null);
        }
    }
}
