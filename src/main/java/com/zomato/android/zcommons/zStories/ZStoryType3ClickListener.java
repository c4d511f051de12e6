/*
 * Handles two tap targets on a type-3 story: the share icon and the top container. Which
 * constructor is used fixes the click type. Fragment-first argument order gives 1 (top container)
 * and data-first order gives 0 (share), so the order of arguments matters. Share taps vibrate, log
 * the icon, and then pass its click action to the UI bridge, but only while the fragment is added
 * and its activity is alive. Top-container taps send the container's action through the fragment
 * first and log it afterwards.
 */
package com.zomato.android.zcommons.zStories;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.daldelia.quickdelivery.base.init.QuickDeliveryUiKitBridge;
import com.zomato.android.zcommons.clickAction.FLOW_TYPE;
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class ZStoryType3ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZStoryFragmentType3 fragment;
    public final ZStoryType3Data data;

    /**
     * Fragment-first argument order selects click type 1, the top-container handler.
     */
    public ZStoryType3ClickListener(ZStoryFragmentType3 zStoryFragmentType3, ZStoryType3Data zStoryType3Data) {
        this.clickType = 1;
        this.fragment = zStoryFragmentType3;
        this.data = zStoryType3Data;
    }

    @Override
    public final void onClick(View view) {
        ZStoryFragmentType3 zStoryFragmentType3 = this.fragment;
        ZStoryType3Data zStoryType3Data = this.data;
        switch (this.clickType) {
            case 0:
                ZStoryFragmentType3.Companion shareCompanion = ZStoryFragmentType3.Companion;
                // FLAG_IGNORE_GLOBAL_SETTING makes the haptic feedback happen even when touch
                // feedback is turned off system-wide.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                IconData shareIcon = zStoryType3Data.getShareIcon();
                // Logging needs both a share icon and an installed bridge delegate. The action
                // dispatch below is still attempted if either is missing.
                if (shareIcon != null) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                        new AnalyticsTrackingProvider().trackWithDataProvider(shareIcon);
                    }
                }
                if (zStoryFragmentType3 != null) {
                    // A fragment that is not added is set to null, which ends the click without
                    // dispatching anything.
                    if (!zStoryFragmentType3.isAdded()) {
                        zStoryFragmentType3 = null;
                    }
                    if (zStoryFragmentType3 != null) {
                        FragmentActivity activity = zStoryFragmentType3.getActivity();
                        // Both operands are evaluated, and the action is dispatched only if the
                        // activity is neither finishing nor destroyed.
                        if (activity != null && (!activity.isFinishing() & (!activity.isDestroyed()) ? 1 : 0) != 0) {
                            UiLibBridge.INSTANCE.getClass();
                            QuickDeliveryUiKitBridge bridge = UiLibBridge.INSTANCE.currentDelegate();
                            if (bridge != null) {
                                IconData shareIcon2 = zStoryType3Data.getShareIcon();
                                // If the icon is absent, a null click action is passed on. The
                                // third argument is always null here.
                                bridge.handleAction(activity, shareIcon2 != null ? shareIcon2.getClickAction() : null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ZStoryFragmentType3.Companion topCompanion = ZStoryFragmentType3.Companion;
                // The action is handled before analytics are logged, and it uses the item-resolver
                // flow type.
                zStoryFragmentType3.handleClickAction(zStoryType3Data.getTopContainer().getClickAction(), FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null);
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                    new AnalyticsTrackingProvider().trackWithDataProvider(zStoryType3Data.getTopContainer());
                    return;
                }
                return;
        }
    }

    /**
     * Data-first argument order selects click type 0, the share handler.
     */
    public ZStoryType3ClickListener(ZStoryType3Data zStoryType3Data, ZStoryFragmentType3 zStoryFragmentType3) {
        this.clickType = 0;
        this.data = zStoryType3Data;
        this.fragment = zStoryFragmentType3;
    }
}
