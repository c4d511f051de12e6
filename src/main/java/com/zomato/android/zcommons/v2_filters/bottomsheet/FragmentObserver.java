/*
 * A LiveData observer used by two fragment types, chosen by the type code. Type 0 refreshes the
 * ShowMoreV2FiltersFragment list, but only when the value is not null and its view model,
 * RecyclerView and adapter are all present. Any other type hands the value straight to
 * V2FiltersBottomSheetFragment.updateItems. The type must match the fragment passed in, or the
 * cast in onChanged throws ClassCastException.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModelImpl;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

public final class FragmentObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                {
                    ShowMoreV2FiltersFragment showMoreV2FiltersFragment = (ShowMoreV2FiltersFragment) this.fragment;
                    // A null value changes nothing on the show-more screen.
                    if (value == null) {
                        ShowMoreV2FiltersFragment.Companion companion = ShowMoreV2FiltersFragment.Companion;
                    } else {
                        V2FiltersBottomSheetViewModelImpl viewModel = showMoreV2FiltersFragment.getViewModel();
                        if (viewModel != null) {
                            RecyclerView recyclerView = showMoreV2FiltersFragment.getRecyclerView();
                            // RecyclerView throws IllegalStateException if its adapter is changed
                            // while it is computing a layout. In that case this update is skipped,
                            // not deferred.
                            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                                UniversalAdapter adapter = showMoreV2FiltersFragment.getAdapter();
                                if (adapter != null) {
                                    showMoreV2FiltersFragment.updateItems(value);
                                }
                            }
                        }
                    }
                    return;
                }
            // There are no null or readiness checks here: every value, null included, goes to the
            // bottom sheet's updateItems.
            default:
                {
                    ((V2FiltersBottomSheetFragment) this.fragment).updateItems(value);
                    return;
                }
        }
    }
}
