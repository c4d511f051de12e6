/*
 * Routes clicks on a grid container's backgrounds to its interaction listener, passing the
 * container's current data as read at click time. Types 0 and 1 report a bottom-background click,
 * and any other type reports a top-background click. With no listener set, the click does nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid;

import android.view.View;

public final class GridContainerClickListener implements View.OnClickListener {
    /**
     * Chosen per view when the listener is attached. 0 and 1 lead to onGridBottomBgClicked; every
     * other value leads to onGridTopBgClicked.
     */
    public final int type;
    public final GridContainerView view;

    public GridContainerClickListener(GridContainerView gridContainerView, int type) {
        this.type = type;
        this.view = gridContainerView;
    }

    @Override
    public final void onClick(View v) {
        GridContainerView gridContainerView = this.view;
        switch (this.type) {
            case 0:
                GridContainerView.GridInteractionListener gridInteractionListener = gridContainerView.getInteraction();
                if (gridInteractionListener != null) {
                    gridInteractionListener.onGridBottomBgClicked(gridContainerView.getCurrentData());
                    return;
                }
                return;
            case 1:
                GridContainerView.GridInteractionListener gridInteractionListener2 = gridContainerView.getInteraction();
                if (gridInteractionListener2 != null) {
                    gridInteractionListener2.onGridBottomBgClicked(gridContainerView.getCurrentData());
                    return;
                }
                return;
            // Values such as 2 or -1 land here and count as a top-background click.
            default:
                GridContainerView.GridInteractionListener gridInteractionListener3 = gridContainerView.getInteraction();
                if (gridInteractionListener3 != null) {
                    gridInteractionListener3.onGridTopBgClicked(gridContainerView.getCurrentData());
                    return;
                }
                return;
        }
    }
}
