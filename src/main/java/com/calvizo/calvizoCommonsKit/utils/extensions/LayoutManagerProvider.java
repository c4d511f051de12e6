/*
 * Supplies on demand the first or last visible item of a VerticalTabRecyclerView's layout manager.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView;

import kotlin.jvm.functions.Function0;

public final class LayoutManagerProvider implements Function0 {
    public final int type;
    public final VerticalTabRecyclerView recyclerView;

    public LayoutManagerProvider(VerticalTabRecyclerView verticalTabRecyclerView, int type) {
        this.type = type;
        this.recyclerView = verticalTabRecyclerView;
    }

    @Override
    public final Object invoke() {
        // The layout manager is read at each invoke, not at construction, so the answer follows
        // later scrolling; type 0 gives the first item and any other value the last.
        switch (this.type) {
            case 0:
                return RecyclerViewExtensionsKt.findFirstVisibleItem(this.recyclerView.getLayoutManager());
            default:
                return RecyclerViewExtensionsKt.findLastVisibleItem(this.recyclerView.getLayoutManager());
        }
    }
}
