/*
 * Animator listener that, on start, stamps the current time under as_page_cta and tracks one glow
 * impression for that key. Tracking needs the shared displayCount, which GlowAnimationListener
 * raises after each play, to still be 0 and the key to be pending in shownKeys.
 */
package com.zomato.android.zcommons.utils;

import android.animation.Animator;

import com.zomato.commons.helpers.BasePreferencesManager;

import java.util.ArrayList;

public final class AsPageCtaListener implements Animator.AnimatorListener {
    public final long elapsedMs;
    public final int position;
    public final String trackingId;

    public AsPageCtaListener(String trackingId, int position, long elapsedMs) {
        this.trackingId = trackingId;
        this.position = position;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {
        // Unlike the view-cart listener, the timestamp is written on every start, before either
        // check.
        BasePreferencesManager.putLong(System.currentTimeMillis(), "as_page_cta");
        if (GlowingChoices.displayCount != 0) {
            return;
        }


        ArrayList shownKeys = GlowingChoices.shownKeys;
        if (!shownKeys.contains("as_page_cta")) {
            return;
        }

        shownKeys.remove("as_page_cta");
        GlowingChoices.trackGlowingChoiceEvent(
            "GlowImpression",
            "as_page_cta",
            trackingId,
            Integer.toString(position),
            Long.toString(elapsedMs));
    }
}
