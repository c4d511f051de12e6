/*
 * A single listener serves both the overlay retry button and pull-to-refresh for
 * HomeListGenericHeaderFragment. A refresh first resets the timers of restaurant cards in the
 * adapter through change payloads and then asks the view model to reload. A retry only refetches.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8;
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerType6Action;

import java.util.ArrayList;
import java.util.Iterator;

public final class HeaderOverlayListener implements BaseNitroOverlay.OverlayClickInterface, SwipeRefreshLayout.OnRefreshListener {
    public final HomeListGenericHeaderFragment fragment;

    public HeaderOverlayListener(HomeListGenericHeaderFragment homeListGenericHeaderFragment) {
        this.fragment = homeListGenericHeaderFragment;
    }

    @Override
    public void onRefresh() {
        HomeListGenericHeaderFragment.Companion companion = HomeListGenericHeaderFragment.Companion;
        HomeListGenericHeaderFragment homeListGenericHeaderFragment = this.fragment;
        ArrayList<UniversalRvData> items = homeListGenericHeaderFragment.getDefaultAdapter().items;
        // Collects every V2RestaurantCardDataType8 entry in adapter order; other item types are
        // left untouched.
        ArrayList arrayList = new ArrayList<>();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof V2RestaurantCardDataType8) {
                arrayList.add(next);
            }
        }
        // reset the timers of restaurant cards before refreshing
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            V2RestaurantCardDataType8 v2RestaurantCardDataType8 = (V2RestaurantCardDataType8) it2.next();
            // indexOf uses equals and returns the first match, so equal cards all notify the first
            // position. A result of -1, for a card no longer in the list, is skipped.
            int indexOf = homeListGenericHeaderFragment.getDefaultAdapter().items.indexOf(v2RestaurantCardDataType8);
            if (indexOf != -1) {
                // Passing a payload lets the adapter rebind the row with ResetType6Timer in its
                // payload list instead of doing a plain full rebind.
                homeListGenericHeaderFragment.getDefaultAdapter().notifyItemChanged(indexOf, TimerType6Action.ResetType6Timer.INSTANCE);
            }
        }
        homeListGenericHeaderFragment.getViewModel().onSwipeRefresh();
    }

    @Override
    public void onRetryClicked() {
        HomeListGenericHeaderFragment.Companion companion = HomeListGenericHeaderFragment.Companion;
        // Retry refetches with a null argument and, unlike onRefresh, sends no timer resets.
        this.fragment.getViewModel().fetchData(null);
    }
}
