/*
 * Lazily builds one of two values for WebViewFragment. Index 0 wraps the fragment in a new
 * WeakInteractionHolder, and any other index yields the WebViewFragmentModel stored under
 * "fragment_data" in its arguments. The model branch never returns null.
 */
package com.daldelia.quickdelivery.ui.screens.webView;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class WebViewModelProvider implements Function0 {
    public final int caseIndex;
    public final WebViewFragment fragment;

    public WebViewModelProvider(WebViewFragment webViewFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = webViewFragment;
    }

    @Override
    public final Object invoke() {
        WebViewFragment.WebViewFragmentModel extras;
        Object extras2;
        switch (this.caseIndex) {
            case 0:
                WebViewFragment webViewFragment = this.fragment;
                // Each invoke creates a new holder, so a caller wanting a single instance must
                // keep the result.
                return new WeakInteractionHolder(webViewFragment);
            default:
                WebViewFragment webViewFragment2 = this.fragment;
                Bundle arguments = webViewFragment2.getArguments();
                if (arguments != null) {
                    // API 33+ uses the typed lookup, while older releases check the type by hand,
                    // so a value of another type is dropped rather than causing a
                    // ClassCastException.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras2 = arguments.getSerializable("fragment_data", WebViewFragment.WebViewFragmentModel.class);
                    } else {
                        Serializable serializable = arguments.getSerializable("fragment_data");
                        if (!(serializable instanceof WebViewFragment.WebViewFragmentModel)) {
                            serializable = null;
                        }
                        extras2 = (WebViewFragment.WebViewFragmentModel) serializable;
                    }
                    extras = (WebViewFragment.WebViewFragmentModel) extras2;
                    if (extras != null) {
                        return extras;
                    }
                }
                // Reached when there is no arguments bundle, no "fragment_data" entry, or an entry
                // of the wrong type; a default model is built instead.
                extras = new WebViewFragment.WebViewFragmentModel();
                return extras;
        }
    }
}
