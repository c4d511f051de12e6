/*
 * Runnable that reports aerobar visibility to the home activity, calling onAeroBarShown when
 * visible is true and onAeroBarHidden when it is false. Kind 0 and every other kind behave the
 * same apart from which helper singleton they reference. Both skip the callback when the activity
 * is destroyed or null. Visibility is fixed at construction, so a change needs a new instance.
 */
package com.calvizo.consumerappsdk.ui.aerobar;

import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AerobarHelper;
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity;

public final class AeroBarVisibilityNotifier implements Runnable {

    public final int kind;
    public final BaseHomeActivity activity;
    /**
     * Chooses between the shown and hidden callbacks, set once at construction.
     */
    public final boolean visible;

    public AeroBarVisibilityNotifier(BaseHomeActivity baseHomeActivity, boolean visible, int kind) {
        this.kind = kind;
        this.activity = baseHomeActivity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        boolean visible = this.visible;
        BaseHomeActivity baseHomeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                AeroBarVisibilityHelper helper = AeroBarVisibilityHelper.INSTANCE;
                CommonUtils.INSTANCE.getClass();
                // Checks that the activity is not destroyed and is not null before either
                // callback.
                if (!CommonUtils.isActivityDestroyed(baseHomeActivity) && baseHomeActivity != null) {
                    if (visible) {
                        baseHomeActivity.onAeroBarShown();
                    } else {
                        baseHomeActivity.onAeroBarHidden();
                    }
                }
                break;
            }
            // Reached for every kind other than 0, with the same checks and callbacks.
            default: {
                AerobarHelper helper = AerobarHelper.INSTANCE;
                CommonUtils.INSTANCE.getClass();
                if (!CommonUtils.isActivityDestroyed(baseHomeActivity) && baseHomeActivity != null) {
                    if (visible) {
                        baseHomeActivity.onAeroBarShown();
                    } else {
                        baseHomeActivity.onAeroBarHidden();
                    }
                }
                break;
            }
        }
    }
}
