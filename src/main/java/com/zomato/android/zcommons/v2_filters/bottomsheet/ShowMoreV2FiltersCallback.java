/*
 * Callbacks, as Kotlin Function1, that ShowMoreV2FiltersFragment hands out. The type code picks
 * what each one does with its argument. Type 0 replaces the adapter's items with a list. Type 1
 * lets an UpdateTabItemChildDataProvider change the adapter. Types 2 and above report a tab being
 * unselected or clicked to the view model. In every case a null argument does nothing, and the
 * callback returns Unit.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider;
import com.zomato.android.zcommons.v2_filters.viewmodel.BaseTabSectionData;
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModel;
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMoreV2FiltersCallback implements Function1 {
    public final int type;
    public final ShowMoreV2FiltersFragment fragment;

    public ShowMoreV2FiltersCallback(ShowMoreV2FiltersFragment showMoreV2FiltersFragment, int type) {
        this.type = type;
        this.fragment = showMoreV2FiltersFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                {
                    // Type 0 expects a List and swaps the adapter's whole item list for it.
                    // Nothing changes if the adapter is not created yet.
                    if (value != null) {
                        HelperAdapter adapter = this.fragment.getAdapter();
                        if (adapter != null) {
                            adapter.replaceItems((List) value);
                        }
                    } else {
                        ShowMoreV2FiltersFragment.Companion companion = ShowMoreV2FiltersFragment.Companion;
                    }
                    return Unit.INSTANCE;
                }
            // Type 1 expects an UpdateTabItemChildDataProvider and lets it apply its own change to
            // the adapter.
            case 1:
                {
                    if (value != null) {
                        UniversalAdapter adapter = this.fragment.getAdapter();
                        if (adapter != null) {
                            RecyclerView recyclerView = this.fragment.getRecyclerView();
                            // The change is skipped while the RecyclerView is computing a layout,
                            // because changing the adapter then throws.
                            if (recyclerView != null && !recyclerView.isComputingLayout()) {
                                ((UpdateTabItemChildDataProvider) value).updateAdapter(adapter);
                            }
                        }
                    } else {
                        ShowMoreV2FiltersFragment.Companion companion = ShowMoreV2FiltersFragment.Companion;
                    }
                    return Unit.INSTANCE;
                }
            // Type 2 expects a BaseTabSectionData and sends only its tab id to the view model as
            // an unselection.
            case 2:
                {
                    if (value != null) {
                        V2FiltersBottomSheetViewModel viewModel = this.fragment.getViewModel();
                        if (viewModel != null) {
                            viewModel.onShowMoreBaseTabSnippetItemUnSelected(((BaseTabSectionData) value).getTabId());
                        }
                    } else {
                        ShowMoreV2FiltersFragment.Companion companion = ShowMoreV2FiltersFragment.Companion;
                    }
                    return Unit.INSTANCE;
                }
            // Every type above 2 is treated as a click. It sends the tab id and the item's
            // position, so the view model knows which entry was chosen.
            default:
                {
                    if (value != null) {
                        V2FiltersBottomSheetViewModel viewModel = this.fragment.getViewModel();
                        if (viewModel != null) {
                            BaseTabSectionData baseTabSectionData = (BaseTabSectionData) value;
                            viewModel.onShowMoreBaseTabSnippetItemClicked(baseTabSectionData.getTabId(), baseTabSectionData.getPosition());
                        }
                    } else {
                        ShowMoreV2FiltersFragment.Companion companion = ShowMoreV2FiltersFragment.Companion;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
