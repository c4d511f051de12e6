/*
 * When invoked as a Kotlin no-argument function, applies an offer-strip update action to a view
 * holder. It passes the action's offer cards and the id of the snippet to switch to into
 * updateStripItems. Index 0 expects an UpdateWithExitAndEntryAnimation payload and any other index
 * a ShowMultipleOfferStrip payload. Both branches return Unit.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferStripUpdater implements Function0 {
    public final int index;
    public final MultipleOfferStripSnippetVH holder;
    /**
     * Stored as Object and cast per index at invoke time, so index and payload type must match
     * when this is built, or the cast throws ClassCastException.
     */
    public final Object payload;

    public OfferStripUpdater(MultipleOfferStripSnippetVH multipleOfferStripSnippetVH, Object payload, int index) {
        this.index = index;
        this.holder = multipleOfferStripSnippetVH;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        MultipleOfferStripSnippetVH multipleOfferStripSnippetVH = this.holder;
        Object payload = this.payload;
        switch (this.index) {
            case 0:
                // A null payload passes the cast and then throws NullPointerException on
                // getOfferCardList().
                MultipleOfferStripAction.UpdateWithExitAndEntryAnimation updateWithExitAndEntryAnimation = (MultipleOfferStripAction.UpdateWithExitAndEntryAnimation) payload;
                List<UniversalRvData> offerCardList = updateWithExitAndEntryAnimation.getOfferCardList();
                String switchToSnippetId = updateWithExitAndEntryAnimation.getSwitchToSnippetId();
                // The snippet id goes first and the card list second, the reverse of the order
                // they are read in.
                multipleOfferStripSnippetVH.updateStripItems(switchToSnippetId, offerCardList);
                return Unit.INSTANCE;
            default:
                MultipleOfferStripAction.ShowMultipleOfferStrip showMultipleOfferStrip = (MultipleOfferStripAction.ShowMultipleOfferStrip) payload;
                List<UniversalRvData> offerCardList2 = showMultipleOfferStrip.getOfferCardList();
                String switchToSnippetId2 = showMultipleOfferStrip.getSwitchToSnippetId();
                multipleOfferStripSnippetVH.updateStripItems(switchToSnippetId2, offerCardList2);
                return Unit.INSTANCE;
        }
    }
}
