package com.calvizo.consumerappsdk.ui.nitroerroroverlay;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

/**
 * All three classId branches forward the click to the state's refresh listener, and nothing
 * happens when that listener is null.
 */
public final class ErrorOverlayClickListener implements ViewClickListener {
    public final int classId;
    public final LoadingErrorStateData stateData;

    public ErrorOverlayClickListener(LoadingErrorStateData loadingErrorStateData, int i) {
        this.classId = i;
        this.stateData = loadingErrorStateData;
    }

    @Override // com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                LoadingErrorStateData data = this.stateData;
                // The mapper instance is read here but not used in this branch.
                LoadingErrorMapper loadingErrorMapper = LoadingErrorMapper.INSTANCE;
                ViewClickListener listener = data.refreshClickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            case 1:
                LoadingErrorStateData data2 = this.stateData;
                LoadingErrorMapper loadingErrorMapper2 = LoadingErrorMapper.INSTANCE;
                ViewClickListener listener2 = data2.refreshClickListener;
                if (listener2 != null) {
                    listener2.onClick(view);
                }
                break;
            default:
                LoadingErrorStateData data3 = this.stateData;
                LoadingErrorMapper loadingErrorMapper3 = LoadingErrorMapper.INSTANCE;
                ViewClickListener listener3 = data3.refreshClickListener;
                if (listener3 != null) {
                    listener3.onClick(view);
                }
                break;
        }
    }
}
