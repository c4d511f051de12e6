/*
 * Animator listener that shows the view-cart view while its animation runs and hides it on end or
 * cancel. At start it also records a glow impression for the aerobar_view_cart key, once per time
 * that key is present in the shared GlowingChoices.shownKeys list.
 */
package com.zomato.android.zcommons.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.zomato.commons.helpers.BasePreferencesManager;

import java.util.ArrayList;

public final class AerobarViewCartListener implements Animator.AnimatorListener {
    public final long elapsedMs;
    public final int position;
    public final ObjectAnimator animator;
    public final String trackingId;
    public final View view;

    public AerobarViewCartListener(
        View view, ObjectAnimator animator, String trackingId, int position, long elapsedMs) {
        this.view = view;
        this.animator = animator;
        this.trackingId = trackingId;
        this.position = position;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = animator;
        // Zeroing the start delay means later starts of this animator begin at once.
        objectAnimator.setStartDelay(0L);


        ArrayList shownKeys = GlowingChoices.shownKeys;
        // Removing the key before tracking makes the impression fire once until the key is added
        // again; the timestamp is written only on that path.
        if (!shownKeys.contains("aerobar_view_cart")) {
            return;
        }
        shownKeys.remove("aerobar_view_cart");
        BasePreferencesManager.putLong(System.currentTimeMillis(), "aerobar_view_cart");
        GlowingChoices.trackGlowingChoiceEvent(
            "GlowImpression",
            "aerobar_view_cart",
            trackingId,
            Integer.toString(position),
            Long.toString(elapsedMs));
    }
}
