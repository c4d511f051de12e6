/*
 * Handles taps on a filter pill. The main path flips the applied flag, redraws through applyState,
 * reports to the owner's BaseFilterInteraction and tracks the click when UiLibBridge has a current
 * delegate; each step reads the owner's data at click time.
 */
package com.zomato.ui.lib.organisms.snippets.filters.pill;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterInteraction;
import com.zomato.ui.lib.init.UiLibBridge;
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData;

/**
 * kind 0 toggles the pill itself; any other value re-dispatches through the owner's performClick.
 */
public final class FilterPillClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterPillVH owner;

    public FilterPillClickListener(FilterPillVH filterPillVH, int kind) {
        this.kind = kind;
        this.owner = filterPillVH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterPillVH filterPillVH = this.owner;
                PillData pillData = filterPillVH.data;
                if (pillData != null) {
                    Boolean isApplied = pillData.isApplied();
                    // A null flag stays null rather than becoming true or false; true becomes
                    // false and false becomes true.
                    pillData.setApplied(isApplied != null ? Boolean.valueOf(!isApplied.booleanValue()) : null);
                }
                FilterPillVH filterPillVH2 = this.owner;
                // applyState is called on the owner, with the owner itself, its cross icon and its
                // data as arguments. It comes after the flip, so the new state is drawn.
                filterPillVH.applyState(filterPillVH2, filterPillVH2.getCrossIconView(), filterPillVH2.data);
                BaseFilterInteraction interaction = this.owner.getInteraction();
                if (interaction != null) {
                    // Reads owner.data again, so the listener gets the object whose flag was just
                    // flipped.
                    interaction.onFilterSnippetItemClicked(this.owner.data);
                }
                UiLibBridge.INSTANCE.getClass();
                if (UiLibBridge.INSTANCE.currentDelegate() != null) {
                    new AnalyticsTrackingProvider().trackClick(this.owner.data);
                }
                return;
            default:
                FilterPillVH filterPillVH3 = this.owner;
                int i = FilterPillVH.DEFAULT_VALUE;
                filterPillVH3.performClick();
                return;
        }
    }
}
