/*
 * Function0 with four callbacks that share one PullEdgeEffectState. Case 0 builds a
 * DragAndPullHandler whose two predicate callbacks are new instances of this class with ids 1 and
 * 2, so all of them read the same state. Case 3, or any other id, resets the drag offset.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers;

import com.daldelia.quickdelivery.R;
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler;
import com.zomato.commons.helpers.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragAndPullCallbacks implements Function0 {
    // Selects which of the bundled callbacks runs.
    public final int caseId;
    public final PullEdgeEffectState state;

    public DragAndPullCallbacks(PullEdgeEffectState pullEdgeEffectState, int caseId) {
        this.caseId = caseId;
        this.state = pullEdgeEffectState;
    }

    @Override
    public final Object invoke() {
        PullEdgeEffectState pullEdgeEffectState = this.state;
        switch (this.caseId) {
            case 0:
                // The handler's distance is the plp_pull_switch_height dimension; the 1.5f and
                // 0.75f factors are passed on as they are.
                return new DragAndPullHandler(ResourceUtils.getDimension(R.dimen.plp_pull_switch_height), 1.5f, 0.75f, new DragAndPullCallbacks(pullEdgeEffectState, 1), new DragAndPullCallbacks(pullEdgeEffectState, 2));
            case 1:
                // True when the page drag interface has a next up snippet.
                return Boolean.valueOf(pullEdgeEffectState.getPageDragInterface().getNextUpSnippet() != null);
            case 2:
                // True only when a next down snippet exists and pulling is disabled on the page
                // drag interface.
                return Boolean.valueOf(pullEdgeEffectState.getPageDragInterface().getNextDownSnippet() != null && !pullEdgeEffectState.getPageDragInterface().isPullEnabled());
            default:
                // The offset is cleared only when the interface can handle the drag; otherwise the
                // decoration keeps its current offset.
                if (pullEdgeEffectState.getPageDragInterface().canHandleDrag()) {
                    pullEdgeEffectState.getDecorationLazy().getValue().setDragOffset(0.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
