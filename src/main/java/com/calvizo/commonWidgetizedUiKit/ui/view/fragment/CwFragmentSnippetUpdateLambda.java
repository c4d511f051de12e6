/*
 * Turns one snippet list change into a function of a RecyclerView. Mode 0 passes the captured
 * updater and data to the updater's static update helper, and any other mode passes them to its
 * add helper.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData;

import kotlin.jvm.functions.Function1;

public final class CwFragmentSnippetUpdateLambda implements Function1 {
    public final int mode;
    public final CwFragment.CwSnippetListUpdater fragment;
    public final SnippetListUpdaterData data;

    public CwFragmentSnippetUpdateLambda(CwFragment.CwSnippetListUpdater cwSnippetListUpdater, SnippetListUpdaterData snippetListUpdaterData, int mode) {
        this.mode = mode;
        this.fragment = cwSnippetListUpdater;
        this.data = snippetListUpdaterData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a RecyclerView, or the cast throws. The helper's result is
                // returned unchanged.
                return CwFragment.CwSnippetListUpdater.invokeUpdateSuper(this.fragment, this.data, (RecyclerView) obj);
            default:
                return CwFragment.CwSnippetListUpdater.invokeAddSuper(this.fragment, this.data, (RecyclerView) obj);
        }
    }
}
