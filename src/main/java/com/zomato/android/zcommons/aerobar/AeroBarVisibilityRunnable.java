/*
 * Posted to report a change in aerobar visibility to an activity that implements
 * AeroBarVisibilityListener. It does nothing if the activity is gone or does not implement that
 * interface. Before reporting the bar as hidden, it collapses any expanded saved-cart aerobar in
 * the manager's stack.
 */
package com.zomato.android.zcommons.aerobar;

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;
import com.zomato.android.zcommons.utils.JsonAndActionUtils;

import java.util.Iterator;

public final class AeroBarVisibilityRunnable implements Runnable {
    public final BaseAppCompactActivity activity;
    public final boolean shown;

    public AeroBarVisibilityRunnable(BaseAppCompactActivity activity, boolean shown, Float f) {
        this.activity = activity;
        // This picks onAeroBarShown when true and onAeroBarHidden when false.
        this.shown = shown;
    }

    @Override
    public final void run() {
        JsonAndActionUtils.INSTANCE.getClass();
        BaseAppCompactActivity currentActivity = this.activity;
        // Checked when the runnable runs, because the activity can finish between posting and
        // running.
        if (JsonAndActionUtils.INSTANCE.isActivityGone(currentActivity)) {
            return;
        }
        if (this.activity instanceof AeroBarVisibilityListener) {
            AeroBarVisibilityListener listener = (AeroBarVisibilityListener) this.activity;
            if (shown) {
                listener.onAeroBarShown();
            } else {
                // Collapse an expanded saved-cart aerobar before reporting it hidden
                AeroBarManager aeroBarManager = AeroBarManager.instance;
                if (aeroBarManager != null) {
                    Iterator<AeroBarData> it = aeroBarManager.aeroBarStack.iterator();
                    // The scan skips entries that are not 'SAVED_CART' or whose expanded flag is
                    // null, and stops at the first saved cart with a non-null flag. If that flag
                    // is true, every 'SAVED_CART' entry in the stack is set to collapsed.
                    while (true) {
                        if (it.hasNext()) {
                            AeroBarData next = it.next();
                            if (!"SAVED_CART".equals(next.getId())
                                    || next.getMultiCardAeroBarExpanded() == null) {
                                continue;
                            }
                            if (next.getMultiCardAeroBarExpanded().booleanValue()) {
                                for (AeroBarData aeroBarModel :
                                        aeroBarManager.aeroBarStack) {
                                    if ("SAVED_CART".equals(aeroBarModel.getId())) {
                                        aeroBarModel.setMultiCardAeroBarExpanded(false);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                // Reported after the collapse, so the listener sees the stack already collapsed.
                listener.onAeroBarHidden();
            }
        }
    }
}
