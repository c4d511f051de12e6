/*
 * Lazily supplies one of the home activity's objects, such as its view model, config helpers,
 * bottom navigation wrapper, location result callbacks or deep-link data. It does this by calling
 * the BaseHomeActivity static factory picked by the id fixed at construction. invoke keeps no
 * result, so each call runs that factory again.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view;

import kotlin.jvm.functions.Function0;

public final class BaseHomeActivityFunction implements Function0 {
    // Selects which of the activity's suppliers this instance runs.
    public final int actionId;
    public final BaseHomeActivity activity;

    public BaseHomeActivityFunction(BaseHomeActivity baseHomeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = baseHomeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return BaseHomeActivity.createViewModel(this.activity);
            case 1:
                return BaseHomeActivity.provideFeedConfigHelper(this.activity);
            case 2:
                return BaseHomeActivity.provideConfigCallHelper(this.activity);
            case 3:
                return BaseHomeActivity.createBottomNavWrapper(this.activity);
            case 4:
                return BaseHomeActivity.provideAppLaunchLocationResultCallback(this.activity);
            case 5:
                return BaseHomeActivity.createInSessionLocationResultCallback(this.activity);
            case 6:
                return BaseHomeActivity.resolveNativeDeeplink(this.activity);
            // Every id outside 0 to 6 returns the tag read from the intent rather than failing.
            default:
                return BaseHomeActivity.getTagFromIntent(this.activity);
        }
    }
}
