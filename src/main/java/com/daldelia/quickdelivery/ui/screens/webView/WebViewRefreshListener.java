/*
 * Routes both a swipe-to-refresh gesture and a click on a bound view to the same page reload,
 * WebViewFragment.loadPageUrl.
 */
package com.daldelia.quickdelivery.ui.screens.webView;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ViewClickListener {
    public final WebViewFragment fragment;

    public WebViewRefreshListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override
    public void onRefresh() {
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        this.fragment.loadPageUrl();
    }

    /**
     * A click reloads exactly as a pull does, and the clicked view is ignored.
     */
    @Override
    public void onClick(View view) {
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        this.fragment.loadPageUrl();
    }
}
