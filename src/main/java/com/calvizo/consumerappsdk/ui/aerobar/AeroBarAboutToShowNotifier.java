/*
 * Runnable that tells the home activity the aerobar is about to appear for kinds 0 and 1, and
 * forwards to BaseHomeActivity.onScrolled2 for any other kind. Kinds 0 and 1 differ only in which
 * helper singleton they reference, and both skip the callback when the activity is destroyed or
 * null.
 */
package com.calvizo.consumerappsdk.ui.aerobar;

import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AerobarHelper;
import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity;

public final class AeroBarAboutToShowNotifier implements Runnable {

    public final BaseHomeActivity activity;
    /**
     * 0 and 1 notify the activity; any other value runs the scroll handler.
     */
    public final int kind;

    public AeroBarAboutToShowNotifier(BaseHomeActivity baseHomeActivity, int kind) {
        this.kind = kind;
        this.activity = baseHomeActivity;
    }

    @Override
    public final void run() {
        BaseHomeActivity baseHomeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                AeroBarVisibilityHelper helper = AeroBarVisibilityHelper.INSTANCE;
                CommonUtils.INSTANCE.getClass();
                // The destroyed check runs first and the null check second; both must pass before
                // the callback.
                if (!CommonUtils.isActivityDestroyed(baseHomeActivity) && baseHomeActivity != null) {
                    baseHomeActivity.onAeroBarAboutToBeShown();
                }
                break;
            }
            case 1: {
                AerobarHelper helper = AerobarHelper.INSTANCE;
                CommonUtils.INSTANCE.getClass();
                if (!CommonUtils.isActivityDestroyed(baseHomeActivity) && baseHomeActivity != null) {
                    baseHomeActivity.onAeroBarAboutToBeShown();
                }
                break;
            }
            default:
                // Called without the destroyed or null checks used by the other kinds.
                BaseHomeActivity.onScrolled2(baseHomeActivity);
                break;
        }
    }
}
