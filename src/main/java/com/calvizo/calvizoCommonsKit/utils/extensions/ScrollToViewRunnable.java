/*
 * Scrolls a BContainer so the item at a given position is either centered or aligned with the
 * container's start, along the given orientation. The constructor sets the mode: the one that
 * takes orientation before the container centers, and the other aligns. Both modes need the item's
 * view to be laid out, and they do nothing while it is not.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;
import com.zomato.ui.lib.snippets.Orientation;

import kotlin.NoWhenBranchMatchedException;

public final class ScrollToViewRunnable implements Runnable {
    public final int type;
    public final RecyclerView.LayoutManager layoutManager;
    public final int position;
    public final BContainer container;
    public final Orientation orientation;

    public ScrollToViewRunnable(RecyclerView.LayoutManager layoutManager, int position, Orientation orientation, BContainer container) {
        this.type = 0;
        this.layoutManager = layoutManager;
        this.position = position;
        this.orientation = orientation;
        this.container = container;
    }

    /**
     * Takes the same values as the first constructor in a different argument order; only that
     * order selects type 1.
     */
    public ScrollToViewRunnable(RecyclerView.LayoutManager layoutManager, int i2, BContainer container, Orientation orientation) {
        this.type = 1;
        this.layoutManager = layoutManager;
        this.position = i2;
        this.container = container;
        this.orientation = orientation;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Centers the item inside the container
                View findViewByPosition = this.layoutManager.findViewByPosition(this.position);
                // A position with no laid-out view leaves the run a no-op; it does not scroll
                // toward that position.
                if (findViewByPosition != null) {
                    BContainer bContainer = this.container;
                    int offset;
                    // Ordinal 0 takes the height branch and ordinal 1 the width branch; any other
                    // ordinal throws.
                    switch (this.orientation.ordinal()) {
                        case 0:
                            // The offset is the gap left on each side when the item is centered: a
                            // 1000 px container and a 200 px item give 400, so an item at top 700
                            // scrolls by 300 and lands at 400.
                            offset = (bContainer.getHeight() - findViewByPosition.getHeight()) / 2;
                            bContainer.scrollBy(0, findViewByPosition.getTop() - offset);
                            break;
                        case 1:
                            offset = (bContainer.getWidth() - findViewByPosition.getWidth()) / 2;
                            bContainer.scrollBy(findViewByPosition.getLeft() - offset, 0);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return;
            }
            default: {
                // Aligns the item's decorated bounds with the start of the container
                View findViewByPosition = this.layoutManager.findViewByPosition(this.position);
                if (findViewByPosition != null) {
                    Rect rect = new Rect();
                    BContainer bContainer = this.container;
                    // The bounds include decorations and margins, so the decorated edge ends at
                    // the container's start; a rect.top of 250 scrolls by 250, and a negative
                    // value scrolls back.
                    bContainer.getDecoratedBoundsWithMargins(findViewByPosition, rect);
                    switch (this.orientation) {
                        case vertical:
                            bContainer.scrollBy(0, rect.top);
                            break;
                        case horizontal:
                            bContainer.scrollBy(rect.left, 0);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return;
            }
        }
    }
}
