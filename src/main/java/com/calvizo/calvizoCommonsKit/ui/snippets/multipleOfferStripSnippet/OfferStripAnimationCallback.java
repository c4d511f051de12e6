/*
 * When invoked as a Kotlin no-argument function, tells a multiple-offer-strip renderer's listener,
 * taken from its getViewConfig(), that the strip animation has completed. It returns Unit. Index 0
 * and any other index do the same thing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferStripAnimationCallback implements Function0 {
    public final int index;
    public final MultipleOfferStripSnippetVR renderer;

    public OfferStripAnimationCallback(MultipleOfferStripSnippetVR multipleOfferStripSnippetVR, int index) {
        this.index = index;
        this.renderer = multipleOfferStripSnippetVR;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The listener is looked up on each invoke; a null value skips the notification,
                // but Unit is still returned.
                MultipleOfferStripListener multipleOfferStripListener = this.renderer.getViewConfig();
                if (multipleOfferStripListener != null) {
                    multipleOfferStripListener.onOfferStripAnimationComplete();
                }
                return Unit.INSTANCE;
            default:
                MultipleOfferStripListener multipleOfferStripListener2 = this.renderer.getViewConfig();
                if (multipleOfferStripListener2 != null) {
                    multipleOfferStripListener2.onOfferStripAnimationComplete();
                }
                return Unit.INSTANCE;
        }
    }
}
