/*
 * Handles the dismissal of a dialog in one of two ways, chosen by the integer given to the
 * constructor. Variant 0 announces the dismissal for accessibility. If the UI library bridge has a
 * current delegate, variant 0 also records a page_dismiss analytics event for the popup data held
 * as the target. Every other variant hands the dismissed dialog to the target as an
 * AlertDismissAction.
 */
package com.zomato.android.zcommons.popups;

import android.content.DialogInterface;

import java.util.Collections;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData;
import com.zomato.android.zcommons.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.atomiclib.utils.AccessibilityUtils;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.walletkit.wallet.utils.AlertDismissAction;

public final class PopupDismissListener implements DialogInterface.OnDismissListener {
    // Selects which dismiss handling this shared listener performs.
    public final int variant;
    /**
     * Held as Object and cast in onDismiss to the type the variant expects, so the constructor
     * caller must pair each variant with a matching target or the cast throws ClassCastException.
     */
    public final Object target;

    public PopupDismissListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object target = this.target;
        switch (this.variant) {
            case 0:
                ProUnlockPopup proUnlockPopup = ProUnlockPopup.INSTANCE;
                AccessibilityUtils.INSTANCE.announceForAccessibility(ResourceUtils.context, ResourceUtils.getString(R.string.accessibility_popup_dismissed));
                UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
                // With no delegate, only the accessibility announcement happens, and the target is
                // never cast or read in variant 0.
                if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                    new AnalyticsTrackingProvider().trackEvent((CustomAlertPopupData) target, "page_dismiss", Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
                    return;
                }
                return;
            default:
                ((AlertDismissAction) target).invoke(dialogInterface);
                return;
        }
    }
}
