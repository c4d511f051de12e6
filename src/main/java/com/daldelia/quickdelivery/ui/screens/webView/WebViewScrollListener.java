package com.daldelia.quickdelivery.ui.screens.webView;

import android.view.ViewTreeObserver;

import com.calvizo.calvizoCommonsKit.databinding.QdWebViewFragmentBinding;
import com.zomato.sushilib.organisms.stacks.SushiCollapsingCardStack;

/**
 * Scroll listener shared by two targets: caseIndex 0 expects a WebViewFragment, any other value a
 * SushiCollapsingCardStack; the target type must match the case.
 */
public final class WebViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int caseIndex;
    public final Object target;

    public WebViewScrollListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        switch (this.caseIndex) {
            case 0:
                WebViewFragment.Companion companion = WebViewFragment.Companion;
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                // Pull-to-refresh only when the page is scrolled to the top and refreshing is allowed
                boolean z = true;
                // Enabling refresh while scrolled down would let a downward swipe reload the page
                // instead of scrolling it back up.
                if (((QdWebViewFragmentBinding) webViewFragment.getBinding()).webView.getScrollY() != 0 || !webViewFragment.getRefreshEnabled()) {
                    z = false;
                }
                ((QdWebViewFragmentBinding) webViewFragment.getBinding()).swipeRefreshLayout.setEnabled(z);
                break;
            default:
                SushiCollapsingCardStack.handleScrollChange((SushiCollapsingCardStack) this.target);
                break;
        }
    }
}
