package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet;

import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.nudgeHandler.NudgeAnimationController;
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.offerStripViewPager.OfferStripPageListener;

import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies one object per index, each built around the given multiple-offer-strip view holder.
 * Index 0 gives a page listener, 1 an infinite adapter over the holder's renderer list, 2 an
 * action relay or null, and 3 a nudge animation controller. Any other index instead scrolls the
 * holder to its pending offer and returns Unit.
 */
public final class OfferStripProvider implements Function0 {
    public final int index;
    public final MultipleOfferStripSnippetVH holder;

    public OfferStripProvider(MultipleOfferStripSnippetVH multipleOfferStripSnippetVH, int index) {
        this.index = index;
        this.holder = multipleOfferStripSnippetVH;
    }

    @Override
    public final Object invoke() {
        MultipleOfferStripSnippetVH multipleOfferStripSnippetVH = this.holder;
        switch (this.index) {
            case 0:
                int i = MultipleOfferStripSnippetVH.NO_POSITION;
                // Each invoke builds a new instance, so a caller that needs one shared instance
                // has to keep the result.
                return new OfferStripPageListener(multipleOfferStripSnippetVH);
            case 1:
                // The adapter is handed the renderer list the holder returns at invoke time.
                return new InfiniteUniversalAdapter(multipleOfferStripSnippetVH.getRendererList());
            case 2:
                // The relay is created only when the holder has a strip listener at invoke time;
                // otherwise the caller gets null.
                if (multipleOfferStripSnippetVH.getStripListener() == null) {
                    return null;
                }
                return new MultipleOfferStripSnippetVH.OfferActionRelay(multipleOfferStripSnippetVH);
            case 3:
                int i4 = MultipleOfferStripSnippetVH.NO_POSITION;
                return new NudgeAnimationController(multipleOfferStripSnippetVH);
            default:
                // A side effect rather than a factory: the result is Unit, not an object to keep.
                multipleOfferStripSnippetVH.scrollToPendingOffer();
                return Unit.INSTANCE;
        }
    }
}
