/*
 * Handles pull-to-refresh. If the adapter's first item is a PageRefreshPolicy that disables
 * refresh, the spinner is stopped at once. Otherwise the page is refreshed with the
 * pull_to_refresh source.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageRefreshPolicy;

public final class CwFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CwFragment fragment;

    public CwFragmentRefreshListener(CwFragment cwFragment) {
        this.fragment = cwFragment;
    }

    @Override
    public final void onRefresh() {
        CwFragment cwFragment = this.fragment;
        Object item = cwFragment.getRvListener().getAdapter().getItem(0);
        PageRefreshPolicy pageRefreshPolicy = null;
        // Only the first item is checked. A first item of any other type leaves refresh enabled.
        if (item instanceof PageRefreshPolicy) {
            pageRefreshPolicy = (PageRefreshPolicy) item;
        }
        if (pageRefreshPolicy != null && pageRefreshPolicy.getShouldDisablePageRefresh()) {
            // Without this call, the spinner started by the swipe would keep showing, since no
            // refresh runs to end it.
            cwFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        } else {
            cwFragment.refreshPage("pull_to_refresh");
        }
    }
}
