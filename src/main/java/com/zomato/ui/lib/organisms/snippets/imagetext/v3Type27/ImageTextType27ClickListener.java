/*
 * Handles taps on a type 27 image-text snippet's right button. For kind 0 with data present, the
 * tap first tracks the right button data when the library host is set. It then swaps the button
 * for a progress lottie if the data supplies a non-blank lottie url. The swap hides the button,
 * sets a progress lottie flag on the data, points the lottie view at the url and shows it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import kotlin.text.StringsKt;

public final class ImageTextType27ClickListener implements View.OnClickListener {
    public final int kind;
    public final ZV3ImageTextSnippetType27 snippet;

    public ImageTextType27ClickListener(
            ZV3ImageTextSnippetType27 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                V3ImageTextSnippetDataType27 v3ImageTextSnippetDataType27 =
                        this.snippet.getData();
                // Without data the tap does nothing at all: no tracking and no swap.
                if (v3ImageTextSnippetDataType27 != null) {
                    ZV3ImageTextSnippetType27 snippetView = this.snippet;
                    AtomicLibInit.INSTANCE.getClass();
                    // Tracking comes before the url check, so it runs even when no lottie is
                    // shown.
                    if (AtomicLibInit.INSTANCE.getHost() != null) {
                        AnalyticsTrackingProvider analyticsTrackingProvider =
                                new AnalyticsTrackingProvider();
                        analyticsTrackingProvider.trackWithDataProvider(
                                v3ImageTextSnippetDataType27.getRightButton());
                    }
                    ImageData rightButtonProgressLottie =
                            v3ImageTextSnippetDataType27.getRightButtonProgressLottie();
                    if (rightButtonProgressLottie != null) {
                        String url = rightButtonProgressLottie.getUrl();
                        if (url != null) {
                            // only a usable url swaps the button for the progress lottie
                            boolean invalidUrl = StringsKt.isBlank(url);
                            // A url of only spaces is blank, so the expression becomes null and
                            // the button stays visible; any url with a non-space character passes.
                            if ((invalidUrl ? null : url) != null) {
                                // The button is hidden and the lottie takes its
                                // place.
                                snippetView.getRightButton().setVisibility(View.GONE);
                                // Records on the data that the progress lottie has replaced the
                                // button.
                                v3ImageTextSnippetDataType27.setProgressLottieCheck(Boolean.TRUE);
                                ImageData progressLottie =
                                        v3ImageTextSnippetDataType27.getRightButtonProgressLottie();
                                // The lottie url is read again through the data's getter instead
                                // of reusing the url checked above.
                                String lottieUrl = progressLottie != null
                                        ? progressLottie.getUrl()
                                        : null;
                                ZLottieAnimationView zLottieAnimationView =
                                        snippetView.getRightProgressIcon();
                                zLottieAnimationView.setAnimationFromUrl(lottieUrl);
                                // The lottie is shown only after its url is
                                // set.
                                zLottieAnimationView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return;
            default:
                ZV3ImageTextSnippetType27 defaultSnippetView = this.snippet;
                int defaultValue = ZV3ImageTextSnippetType27.DEFAULT_INT;
                defaultSnippetView.getClass();
                return;
        }
    }
}
