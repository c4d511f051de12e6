package com.daldelia.quickdelivery.ui.screens.webView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy provider for WebViewActivity: caseIndex 0 yields the page's initial query parameters (the
 * intent's "model"), any other value yields the keyboard height listener.
 */
public final class WebViewActivityProvider implements Function0 {
    public final int caseIndex;
    public final WebViewActivity activity;

    public WebViewActivityProvider(WebViewActivity webViewActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = webViewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return WebViewActivity.Companion.resolveInitialQueryParams(this.activity);
            default:
                return WebViewActivity.Companion.resolveKeyboardHeightListener(this.activity);
        }
    }
}
