/*
 * Handles clicks on the filters bottom sheet, with the action chosen by type: 0 closes the sheet,
 * 1 clears filters and closes, and any other type applies the current selection and closes. The
 * clear path either starts the container's action-button flow through the commons event sender, or
 * walks the adapter items. In that walk it marks every applied filter pill as not applied and
 * posts each change to positionsLiveData so the list redraws just those pills.
 */
package com.zomato.android.zcommons.filters.bottomsheet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zomato.android.zcommons.clickAction.FLOW_TYPE;
import com.zomato.android.zcommons.filters.data.FilterObject;
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer;
import com.zomato.android.zcommons.init.CommonsCommunicator;
import com.zomato.android.zcommons.init.CommonsEventSender;
import com.zomato.chatsdk.init.ChatSdkInteractionConfig;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider;
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FiltersBottomSheetClickListener implements View.OnClickListener {
    public final int type;

    public final FiltersBottomSheet owner;

    public FiltersBottomSheetClickListener(FiltersBottomSheet sheet, int type) {
        this.type = type;
        this.owner = sheet;
    }

    @Override
    public final void onClick(View view) {
        FiltersBottomSheet sheet = this.owner;
        //noinspection SwitchIntDef
        switch (type) {
            case 0: {
                sheet.dismiss();
                break;
            }
            case 1: {
                FilterObject.FilterContainer container = sheet.getViewModel().filterContainer;
                ButtonData actionButton;
                // The local reset below runs only when the container lacks an action button or
                // that button lacks a click action; otherwise no pill is changed here.
                if (container != null && (actionButton = container.getActionButton()) != null
                        && actionButton.getClickAction() != null) {
                    FragmentActivity activity = sheet.getActivity();
                    // The flow starts only while the host activity is alive, and the cast requires
                    // the registered event sender to be a ChatSdkInteractionConfig.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        CommonsEventSender eventSender = CommonsCommunicator.getEventSender();
                        ((ChatSdkInteractionConfig) eventSender).handleFlow(FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER);
                    }
                } else {
                    HelperAdapter adapter = sheet.adapter;
                    if (adapter != null) {
                        FiltersBottomSheetViewModel viewModel = sheet.getViewModel();
                        ArrayList items = adapter.items;
                        // Applied filters are collected and handed over before the loop below
                        // resets them, so the handoff still sees them as applied.
                        ArrayList appliedFilters = FiltersBottomSheetViewModel.collectAppliedFilters(items);
                        FiltersBottomSheetViewModel.handleAppliedFilters(appliedFilters);
                        // Unapplies every applied pill and reports its position
                        if (items != null) {
                            // index counts every adapter item, pill row or not, so it matches the
                            // adapter position the observer rebinds.
                            int index = 0;
                            for (Object item : items) {
                                UniversalRvData data = (UniversalRvData) item;
                                // setValue, unlike postValue, delivers each pair to active
                                // observers at once, so several pills reset in one click are not
                                // merged into the last; it must run on the main thread, as click
                                // callbacks do.
                                MutableLiveData pillUpdates = viewModel.positionsLiveData;
                                // A row counts as a pill row only if it is both HorizontalRvData
                                // and HorizontalListProvider and its first child is a pill, so a
                                // row whose pills start later is skipped.
                                if (data instanceof HorizontalRvData && data instanceof HorizontalListProvider
                                        && CommonUtilsKt.getListItemOrNull(0,
                                                ((HorizontalListProvider) data).getHorizontalListItems()) instanceof PillRenderer.PillData) {
                                    List<UniversalRvData> horizontalListItems = ((HorizontalRvData) data)
                                            .getHorizontalListItems();
                                    if (horizontalListItems != null) {
                                        int pillIndex = 0;
                                        for (UniversalRvData child : horizontalListItems) {
                                            if (child instanceof PillRenderer.PillData) {
                                                FilterObject.FilterInterface filter = ((PillRenderer.PillData) child).getData();
                                                if (filter instanceof FilterObject.FilterItem
                                                        && ((FilterObject.FilterItem) filter).isApplied()) {
                                                    ((FilterObject.FilterItem) filter).setApplied(false);
                                                    // Pair is (row position, payload redrawing the pill at its
                                                    // position within the row), as positionsLiveData's
                                                    // observer takes it; a change is posted only for pills
                                                    // that were applied.
                                                    pillUpdates.setValue(new Pair<>(index, new HorizontalListVR.HorizontalVRPayload.ItemChanged(pillIndex, null)));
                                                }
                                            }
                                            // pillIndex advances for every child, pill or not, so
                                            // it is the child's position in the row; a row at
                                            // adapter position 2 with applied pills at 0 and 2
                                            // posts (2, ItemChanged(0, null)) and (2,
                                            // ItemChanged(2, null)).
                                            pillIndex++;
                                        }
                                    }
                                } else if (data instanceof PillRenderer.PillData) {
                                    FilterObject.FilterInterface filter = ((PillRenderer.PillData) data).getData();
                                    if (filter instanceof FilterObject.FilterItem
                                            && ((FilterObject.FilterItem) filter).isApplied()) {
                                        ((FilterObject.FilterItem) filter).setApplied(false);
                                        // A standalone pill has no inner position, so no payload:
                                        // the whole item rebinds.
                                        pillUpdates.setValue(new Pair<>(index, null));
                                    }
                                }
                                index++;
                            }
                        }
                    }
                }
                FilterObject.FilterContainer currentContainer = sheet.getViewModel().filterContainer;
                if (currentContainer != null) {
                    currentContainer.getActionButton();
                }
                // The sheet is dismissed whether the flow, the local reset or nothing ran,
                // including when the adapter is null.
                sheet.dismiss();
                break;
            }
            // Any other type collects the applied filters and passes them on without resetting
            // anything, then closes the sheet; with no adapter it only closes.
            default: {
                HelperAdapter adapter = sheet.adapter;
                if (adapter != null) {
                    ArrayList<String> filterKeys = sheet.getViewModel().filterIds;
                    ArrayList appliedFilters = FiltersBottomSheetViewModel.collectAppliedFilters(adapter.items);
                    FiltersBottomSheetViewModel.handleAppliedFilters(appliedFilters);
                    FilterObject.FilterContainer container = sheet.getViewModel().filterContainer;
                    if (container != null) {
                        container.getActionButton2();
                    }
                }
                sheet.dismiss();
                break;
            }
        }
    }
}
