/*
 * Adapts BaseHomeActivity's static observers into Kotlin one-argument functions, with the id fixed
 * at construction picking which handler runs. invoke casts the incoming value to the type that
 * handler expects and passes it on with the held activity, returning whatever the handler returns.
 * The handlers cover cart and location changes, page loading, the loading or error overlay,
 * address lists, removed cart items and the default page response.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType;
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class BaseHomeActivityHandler implements Function1 {
    // Selects which of the activity's handlers this instance runs.
    public final int actionId;
    public final BaseHomeActivity activity;

    public BaseHomeActivityHandler(BaseHomeActivity baseHomeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = baseHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null value of the wrong type for the chosen id throws ClassCastException at the
        // cast, before any handler runs.
        switch (this.actionId) {
            case 0:
                return BaseHomeActivity.onCartUpdated(this.activity, (Pair) obj);
            case 1:
                return BaseHomeActivity.onPageLoadingChanged(this.activity, (Boolean) obj);
            case 2:
                return BaseHomeActivity.onLocationDataChanged(this.activity, (Pair) obj);
            case 3:
                return BaseHomeActivity.onCartAndLocationDataChanged(this.activity, (Triple) obj);
            case 4:
                return BaseHomeActivity.onLoadingErrorOverlayChanged(this.activity, (LoadingErrorOverlayDataType) obj);
            case 5:
                return BaseHomeActivity.onAddressListChanged(this.activity, (List) obj);
            case 6:
                return BaseHomeActivity.onRemovedCartItems(this.activity, (List) obj);
            default:
                return BaseHomeActivity.onDefaultPageLoaded(this.activity, (CwBasePageResponse) obj);
        }
    }
}
