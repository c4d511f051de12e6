/*
 * Routes clicks from several views of one FilterType1View, using the kind fixed at construction.
 * The filter-body path and the right-button path both call toggleExpanded first. They then notify
 * the owner's FilterType1Listener if one is set, and track the click with a new
 * AnalyticsTrackingProvider when UiLibBridge has a delegate. Kind 1 does none of this and only
 * replays a click on the owner's right button.
 */
package com.zomato.ui.lib.organisms.snippets.filters;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1;
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1VH;

/**
 * Click listener shared by several views of one FilterType1View; kind picks the handler: 0 for the
 * filter body, 1 to forward to the right button, any other value for the right button's own click.
 */
public final class FilterType1ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 and 1 have their own branches, and every other value falls to the
     * default branch.
     */
    public final int kind;
    public final FilterType1View owner;

    public FilterType1ClickListener(FilterType1View filterType1View, int kind) {
        this.kind = kind;
        this.owner = filterType1View;
    }

    @Override
    public final void onClick(View view) {
        FilterType1View filterType1View = this.owner;
        switch (this.kind) {
            case 0: {
                int i = FilterType1View.DEFAULT_VALUE;
                // Runs before the callback and the tracking, so both read getCurrentData after it.
                // A null listener skips only the callback, not the tracking.
                filterType1View.toggleExpanded();
                FilterType1VH.FilterType1Listener interaction = filterType1View.getInteraction();
                if (interaction != null) {
                    interaction.onFilterType1Clicked(filterType1View.getCurrentData());
                }
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    new AnalyticsTrackingProvider().trackClick(filterType1View.getCurrentData());
                }
                return;
            }
            case 1: {
                MaterialButton rightButton = filterType1View.getRightButton();
                if (rightButton != null) {
                    // performClick runs whatever listener the button has; with a null button the
                    // tap is dropped.
                    rightButton.performClick();
                }
                return;
            }
            default: {
                int i = FilterType1View.DEFAULT_VALUE;
                filterType1View.toggleExpanded();
                FilterType1VH.FilterType1Listener interaction = filterType1View.getInteraction();
                if (interaction != null) {
                    FilterDataType1 currentData = filterType1View.getCurrentData();
                    ButtonData rightButton;
                    ActionItemData clickAction;
                    // Null data or data without a right button gives a null click action, and the
                    // listener is still called; for example, data with no right button leads to
                    // onFilterType1RightButtonClicked(null).
                    if (currentData != null && (rightButton = currentData.getRightButton()) != null) {
                        clickAction = rightButton.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    interaction.onFilterType1RightButtonClicked(clickAction);
                }
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    FilterDataType1 currentData = filterType1View.getCurrentData();
                    // Tracks the right button's data, not the whole filter data as the body branch
                    // does; null data tracks null.
                    new AnalyticsTrackingProvider().trackClick(currentData != null ? currentData.getRightButton() : null);
                }
                return;
            }
        }
    }
}
