/*
 * Runs one of three click behaviours for a PromoCardType3, chosen by the kind fixed at
 * construction: a plain card click, a card click tracked against the top container's display code,
 * or an accordion toggle that also notifies the card's interaction. Each path reads the card's
 * data at click time. Each path ends by sending a tracking event through the provider that
 * AtomicLibInit creates, and only when that provider is non-null.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

public final class PromoCardClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs
    public final int kind;
    public final PromoCardType3 card;

    public PromoCardClickListener(PromoCardType3 type, int kind) {
        this.kind = kind;
        this.card = type;
    }

    @Override
    public final void onClick(View view) {
        PromoCardType3 card = this.card;
        // Kind 0 and any unlisted kind run the same steps: handle the click, then track the whole
        // card data.
        switch (this.kind) {
            case 0:
                int i = PromoCardType3.DEFAULT_INDEX;
                card.handleClick();
                AtomicLibInit atomicLibInit = AtomicLibInit.instance;
                // getClass() on AtomicLibInit.instance throws NullPointerException if the instance
                // is unset, so it must be initialised before any promo card click.
                atomicLibInit.getClass();
                TrackingProvider uiTracking = AtomicLibInit.createTrackingProvider();
                if (uiTracking != null) {
                    // The cast assumes the created provider is an AnalyticsTrackingProvider; any
                    // other TrackingProvider throws ClassCastException here.
                    AnalyticsTrackingProvider analyticsTrackingProvider = (AnalyticsTrackingProvider) uiTracking;
                    PromoCardType3 promoCardType3 = card;
                    analyticsTrackingProvider.trackWithDataProvider(promoCardType3.getData());
                    return;
                }
                return;
            case 1:
                int i2 = PromoCardType3.DEFAULT_INDEX;
                PromoCardType3 promoCardType32 = card;
                promoCardType32.handleClick();
                AtomicLibInit atomicLibInit2 = AtomicLibInit.instance;
                atomicLibInit2.getClass();
                TrackingProvider uiTracking2 = AtomicLibInit.createTrackingProvider();
                if (uiTracking2 != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider2 = (AnalyticsTrackingProvider) uiTracking2;
                    PromoSnippetDataType3 promoSnippetDataType3 = promoCardType32.getData();
                    // Missing card data or a missing top container yields null, which is then
                    // passed to the tracker as the tracking data.
                    PromoType3TopContainer topContainer = promoSnippetDataType3 != null ? promoSnippetDataType3.getTopContainer() : null;
                    analyticsTrackingProvider2.trackWithDataProvider((BaseTrackingData) (topContainer != null ? topContainer.getDisplayCode() : null));
                    return;
                }
                return;
            // Kind 2 does not call handleClick; it toggles the accordion, informs the interaction,
            // clears the rebind flag and tracks the accordion data, in that order.
            case 2:
                PromoCardType3 promoCardType33 = card;
                PromoSnippetDataType3 promoSnippetDataType32 = promoCardType33.getData();
                PromoType3TopContainer topContainer2 = promoSnippetDataType32 != null ? promoSnippetDataType32.getTopContainer() : null;
                AccordianData accordianData = topContainer2 != null ? topContainer2.getAccordianData() : null;
                if (accordianData != null) {
                    PromoSnippetDataType3 promoSnippetDataType33 = promoCardType33.getData();
                    PromoType3TopContainer topContainer3 = promoSnippetDataType33 != null ? promoSnippetDataType33.getTopContainer() : null;
                    AccordianData accordianData2 = topContainer3 != null ? topContainer3.getAccordianData() : null;
                    Boolean isExpanded = accordianData2 != null ? accordianData2.isExpanded() : null;
                    // Flips the expanded flag and treats unknown as collapsed: true becomes false,
                    // false becomes true, and null becomes true, so the first tap expands.
                    accordianData.setExpanded(isExpanded != null ? Boolean.valueOf(!isExpanded.booleanValue()) : Boolean.TRUE);
                }
                PromoSnippetType3VH.Interaction interaction = promoCardType33.getInteraction();
                if (interaction != null) {
                    PromoSnippetDataType3 promoSnippetDataType34 = promoCardType33.getData();
                    // Runs after the toggle, so the listener receives card data whose accordion
                    // already holds the new state; the same data object is passed as both
                    // arguments.
                    interaction.onKnowMoreClicked(promoSnippetDataType34, promoSnippetDataType34);
                }
                PromoSnippetDataType3 promoSnippetDataType35 = promoCardType33.getData();
                if (promoSnippetDataType35 != null) {
                    // The rebind flag is cleared after the callback, and only when the card has
                    // data.
                    promoSnippetDataType35.setRebinded(false);
                }
                AtomicLibInit atomicLibInit3 = AtomicLibInit.instance;
                atomicLibInit3.getClass();
                TrackingProvider uiTracking3 = AtomicLibInit.createTrackingProvider();
                if (uiTracking3 != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider3 = (AnalyticsTrackingProvider) uiTracking3;
                    PromoSnippetDataType3 promoSnippetDataType36 = promoCardType33.getData();
                    PromoType3TopContainer topContainer4 = promoSnippetDataType36 != null ? promoSnippetDataType36.getTopContainer() : null;
                    // Tracks the accordion data as it stands after the toggle, or null when the
                    // card data or top container is missing.
                    analyticsTrackingProvider3.trackWithDataProvider((BaseTrackingData) (topContainer4 != null ? topContainer4.getAccordianData() : null));
                    return;
                }
                return;
            default:
                int i3 = PromoCardType3.DEFAULT_INDEX;
                PromoCardType3 promoCardType34 = card;
                promoCardType34.handleClick();
                AtomicLibInit atomicLibInit4 = AtomicLibInit.instance;
                atomicLibInit4.getClass();
                TrackingProvider uiTracking4 = AtomicLibInit.createTrackingProvider();
                if (uiTracking4 != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider4 = (AnalyticsTrackingProvider) uiTracking4;
                    PromoCardType3 promoCardType35 = card;
                    analyticsTrackingProvider4.trackWithDataProvider(promoCardType35.getData());
                    return;
                }
                return;
        }
    }
}
