/*
 * Lottie listener that, by the type it was built with, reacts to a result for the
 * ZTabSnippetItemViewType8 it holds. It either plays the animation, or preloads the collapsed
 * animation and forwards the composition to the view's own composition listener. When handed a
 * Throwable, it preloads and then performs a click, and any other type marks the campaign
 * collapsed.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class ZTabSnippetItemViewType8Callback implements LottieListener {
    public final int type;
    public final ZTabSnippetItemViewType8 view;

    public ZTabSnippetItemViewType8Callback(ZTabSnippetItemViewType8 zTabSnippetItemViewType8, int type) {
        this.type = type;
        this.view = zTabSnippetItemViewType8;
    }

    @Override
    public final void onResult(Object result) {
        ZTabSnippetItemViewType8 zTabSnippetItemViewType8 = this.view;
        // Types 0, 1 and any value other than 0 to 2 cast the result to LottieComposition, while
        // type 2 casts it to Throwable. Each instance must therefore be registered where that
        // result type arrives, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) result;
                ZTabSnippetItemViewType8.playLottieAnimation(zTabSnippetItemViewType8);
                return;
            case 1:
                LottieComposition lottieComposition2 = (LottieComposition) result;
                int i2 = ZTabSnippetItemViewType8.DEFAULT_VALUE;
                zTabSnippetItemViewType8.preloadCollapsedLottie();
                zTabSnippetItemViewType8.getCompositionListener().onResult(lottieComposition2);
                return;
            case 2:
                Throwable th = (Throwable) result;
                int i3 = ZTabSnippetItemViewType8.DEFAULT_VALUE;
                zTabSnippetItemViewType8.preloadCollapsedLottie();
                zTabSnippetItemViewType8.callOnClick();
                return;
            default:
                LottieComposition lottieComposition3 = (LottieComposition) result;
                zTabSnippetItemViewType8.campaignCollapsed = Boolean.TRUE;
                return;
        }
    }
}
