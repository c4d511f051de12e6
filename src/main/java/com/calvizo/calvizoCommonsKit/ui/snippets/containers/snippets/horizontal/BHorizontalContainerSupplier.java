/*
 * Lazy work for a horizontal container, run as a Kotlin Function0 whose result depends on type. 0
 * builds a new scroll listener bound to the view, 1 refreshes child visibility, and any other
 * value raises the recycler's minimum height to its measured height.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BHorizontalContainerSupplier implements Function0 {
    public final int type;
    public final BHorizontalContainerView view;

    public BHorizontalContainerSupplier(BHorizontalContainerView bHorizontalContainerView, int type) {
        this.type = type;
        this.view = bHorizontalContainerView;
    }

    @Override
    public final Object invoke() {
        BHorizontalContainerView bHorizontalContainerView = this.view;
        switch (this.type) {
            case 0:
                // Each call builds a fresh ScrollListener, so a caller that needs a single
                // instance must keep the result.
                return new BHorizontalContainerView.ScrollListener(bHorizontalContainerView);
            case 1:
                bHorizontalContainerView.updateChildVisibility();
                return Unit.INSTANCE;
            default:
                // Grow the minimum height so the container never shrinks below its tallest measured state.
                int measuredHeight = bHorizontalContainerView.getBinding().horizontalRecyclerView.getMeasuredHeight();
                // For example, measured 420 over a minimum of 300 sets the minimum to 420; a later
                // measure of 250 leaves it at 420.
                if (measuredHeight > bHorizontalContainerView.getBinding().horizontalRecyclerView.getMinimumHeight()) {
                    bHorizontalContainerView.getBinding().horizontalRecyclerView.setMinimumHeight(measuredHeight);
                }
                return Unit.INSTANCE;
        }
    }
}
