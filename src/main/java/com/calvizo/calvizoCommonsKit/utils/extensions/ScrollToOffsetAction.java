/*
 * Action callable from Kotlin that jumps a RecyclerView's layout manager to a position with a
 * pixel offset from its start edge, then returns Unit.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToOffsetAction implements Function0 {
    public final int type;
    public final RecyclerView.LayoutManager layoutManager;
    public final int offset;
    public final int position;

    public ScrollToOffsetAction(int position, RecyclerView.LayoutManager layoutManager, int offset, int type) {
        this.type = type;
        this.position = position;
        this.layoutManager = layoutManager;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        // The type code must match the manager: 0 expects a LinearLayoutManager and any other
        // value a StaggeredGridLayoutManager, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                ((LinearLayoutManager) this.layoutManager).scrollToPositionWithOffset(this.position, this.offset);
                return Unit.INSTANCE;
            default:
                // The pending anchor is dropped and the new position and offset apply on the next
                // layout pass, which the manager requests.
                ((StaggeredGridLayoutManager) this.layoutManager).scrollToPositionWithOffset(this.position, this.offset);
                return Unit.INSTANCE;
        }
    }
}
