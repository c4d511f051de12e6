/*
 * Handles a tap on the glowing left 'view cart' button. It may first track a glow-tap event, then
 * store the tap time in preferences under the glow key. It also removes that key from
 * GlowingChoices' shown keys and cancels the shine animator kept on the view holder.
 */
package com.zomato.android.zcommons.aerobar;

import android.animation.Animator;
import android.view.View;

import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.utils.GlowingChoices;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.ui.lib.init.UiLibBridge;

import java.util.ArrayList;

public final class GlowTapClickListener implements View.OnClickListener {
    public final AeroBarViewHolder holder;
    public final AeroBarData data;

    public GlowTapClickListener(AeroBarViewHolder holder, AeroBarData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        AeroBarViewHolder holder = this.holder;
        long lastAnimationTime = holder.getLastAnimationTime();
        // A zero time means no shine is pending on this holder. After tracking, the time is reset
        // to 0, so one shine is counted at most once; the event is sent only when GlowingChoices
        // reports that the delay has elapsed.
        if (lastAnimationTime != 0) {
            if (GlowingChoices.hasInactiveDelayElapsed(lastAnimationTime)) {
                holder.setLastAnimationTime(0L);
                String glowKey = "aerobar_view_cart";
                String eventType = "GlowTap";
                GlowingChoices.trackGlowingChoiceEvent(
                        eventType,
                        glowKey,
                        data.getLeftActionText(),
                        Integer.toString(GlowingChoices.glowingChoicesRepeatCount),
                        Long.toString(GlowingChoices.glowingChoicesInactiveDelay));
            }
        }
        Animator animator = holder.getAnimator();
        String masterDataKey = "aerobar_view_cart";
        ArrayList<String> shownKeys = GlowingChoices.shownKeys;
        try {
            long now = System.currentTimeMillis();
            // If saving the time throws, the key removal and the cancel after it inside this try
            // are skipped, and the error goes to the bridge delegate.
            BasePreferencesManager.putLong2(now, masterDataKey);
            GlowingChoices.removeShownKey(masterDataKey);
            // The animator is null when no shine was built, in which case nothing is cancelled.
            if (animator != null) {
                Animator animator2 = animator;
                animator2.cancel();
            }
        } catch (Exception e) {
            UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
            uiLibBridge.getClass();
            QuickDeliveryUiKitBridge quickDeliveryUiKitBridge = UiLibBridge.INSTANCE.currentDelegate();
            if (quickDeliveryUiKitBridge != null) {
                quickDeliveryUiKitBridge.logException(e);
            }
        }
    }
}
