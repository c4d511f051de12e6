/*
 * Click listener for a loading or error overlay that runs the refresh callback held by its
 * LoadingErrorStateData. The callback is fetched from the data object on each click rather than at
 * construction, so the call uses whatever getRefreshClickListener returns at that moment.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorOverlayClickListener implements ViewClickListener {
    public final int classId;
    public final LoadingErrorStateData stateData;

    public ErrorOverlayClickListener(LoadingErrorStateData loadingErrorStateData, int classId) {
        this.classId = classId;
        this.stateData = loadingErrorStateData;
    }

    /**
     * The clicked view is not used; the click only triggers the refresh callback.
     */
    @Override
    public final void onClick(View view) {
        // All three branches are identical: each fetches the refresh listener from the same data
        // object and invokes it, so classId does not affect the outcome.
        switch (this.classId) {
            case 0:
                LoadingErrorStateData data = this.stateData;
                LoadingErrorMapper loadingErrorMapper = LoadingErrorMapper.INSTANCE;
                Function0<Unit> listener = data.getRefreshClickListener();
                // With a null refresh listener the click is ignored instead of throwing.
                if (listener != null) {
                    listener.invoke();
                }
                break;
            case 1:
                LoadingErrorStateData data2 = this.stateData;
                LoadingErrorMapper loadingErrorMapper2 = LoadingErrorMapper.INSTANCE;
                Function0<Unit> listener2 = data2.getRefreshClickListener();
                if (listener2 != null) {
                    listener2.invoke();
                }
                break;
            default:
                LoadingErrorStateData data3 = this.stateData;
                LoadingErrorMapper loadingErrorMapper3 = LoadingErrorMapper.INSTANCE;
                Function0<Unit> listener3 = data3.getRefreshClickListener();
                if (listener3 != null) {
                    listener3.invoke();
                }
                break;
        }
    }
}
