/*
 * Reacts to view-tree scroll changes in one of two ways chosen by caseIndex. Index 0 toggles the
 * WebViewFragment's pull-to-refresh, and any other index hands the event to a collapsing card
 * stack. Each branch casts target, so its type must match the index.
 */
package com.daldelia.quickdelivery.ui.screens.webView;

import android.view.ViewTreeObserver;

import com.zomato.sushilib.organisms.stacks.SushiCollapsingCardStack;

public final class WebViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int caseIndex;
    public final Object target;

    public WebViewScrollListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        switch (this.caseIndex) {
            case 0:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                // Pull-to-refresh only when the page is scrolled to the top and refreshing is allowed
                boolean canRefresh = true;
                // Example: at scrollY 120 the swipe layout is disabled, so a downward drag scrolls
                // the page up instead of refreshing. Once back at scrollY 0 with refresh allowed,
                // the next scroll change re-enables it.
                if (webViewFragment.getBinding().webView.getScrollY() != 0 || !webViewFragment.getRefreshEnabled()) {
                    canRefresh = false;
                }
                webViewFragment.getBinding().swipeRefreshLayout.setEnabled(canRefresh);
                break;
            default:
                SushiCollapsingCardStack.handleScrollChange((SushiCollapsingCardStack) this.target);
                break;
        }
    }
}
