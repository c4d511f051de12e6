/*
 * One scroll listener class serves five different horizontal containers. The kind given at
 * construction decides how the container is cast and what the scroll does. Kind 0 turns the scroll
 * offset of a delivery instructions view into a fractional pill count for its fill animation. Kind
 * 1 stores a tab snippet's offset in the shared StateMapHolder map under its scroll id. Kind 2
 * saves a multi-rail pill position and tracks visible pill impressions, and kind 3 passes the
 * scroll to a collapsing card stack. Any other value reports it to a type-5 tab snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvizo.calvizoCommonsKit.ui.helper.StateMapHolder;
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3;
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data;
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillMultiRailFilterData;
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData;
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView;
import com.zomato.sushilib.organisms.stacks.SushiCollapsingCardStack;
import com.zomato.ui.atomiclib.data.IdentificationData;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5;

import java.util.LinkedHashMap;
import java.util.List;

public final class DeliveryInstructionsScrollListener implements View.OnScrollChangeListener {

    // Selects which container type this listener handles.
    public final int kind;
    public final ViewGroup container;

    /**
     * The caller must pair each kind with the matching container type. A mismatch only shows up as
     * a ClassCastException on the first scroll.
     */
    public DeliveryInstructionsScrollListener(ViewGroup container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        IdentificationData scrollId;
        switch (this.kind) {
            case 0:
                DeliveryInstructionsView deliveryInstructionsView = (DeliveryInstructionsView) this.container;
                View instructionsContainer = deliveryInstructionsView.getInstructionsContainer();
                Integer containerWidth = instructionsContainer != null ? Integer.valueOf(instructionsContainer.getWidth()) : null;
                View scrollView = deliveryInstructionsView.getScrollView();
                Integer scrollViewWidth = scrollView != null ? Integer.valueOf(scrollView.getWidth()) : null;
                int range;
                // A missing scroll view or instructions container leaves its width null, and the
                // range then falls back to 0.
                if (scrollViewWidth != null) {
                    int visibleWidth = scrollViewWidth.intValue();
                    // The range is the content width minus the visible width, which is the
                    // furthest the view can scroll. A 1000-pixel container in a 400-pixel scroll
                    // view gives 600.
                    Integer num = containerWidth != null ? Integer.valueOf(containerWidth.intValue() - visibleWidth) : null;
                    range = num != null ? num.intValue() : 0;
                } else {
                    range = 0;
                }
                int itemCount = 0;
                DeliveryInstructionsV2Data deliveryInstructionsV2Data = deliveryInstructionsView.getInstructionsData();
                if (deliveryInstructionsV2Data != null) {
                    List<DeliveryInstructionsPillData> items = deliveryInstructionsV2Data.getItems();
                    if (items != null) {
                        itemCount = items.size();
                    }
                }
                // Each pill beyond the first 3.3 takes range / (itemCount - 3.3) pixels of scroll.
                // With range 600 and 9 items that is about 105.3 pixels per pill, so scrollX 210
                // gives about 5.29, 0 gives 3.3, and 600 gives 9. With range 0 the float divisor
                // is 0, so the value passed is infinity, or NaN at scrollX 0.
                deliveryInstructionsView.animateFilledPills((scrollX / (range / (itemCount - 3.3f))) + 3.3f);
                return;
            case 1:
                TabSnippetType3Data tabSnippetType3Data = ((TabSnippetType3) this.container).data;
                // Nothing is stored when the data or its scroll id is absent. A null id string
                // below also stores nothing.
                if (tabSnippetType3Data == null || (scrollId = tabSnippetType3Data.getScrollId()) == null) {
                    return;
                }
                String id = scrollId.getId();
                if (id != null) {
                    StateMapHolder.INSTANCE.getClass();
                    LinkedHashMap linkedHashMap = StateMapHolder.entries;
                    // An existing LiveData for this id is updated in place, so its observers see
                    // the new offset. Otherwise a new one seeded with the offset is added. Either
                    // way the map keeps one entry per id.
                    MutableLiveData liveData = (MutableLiveData) linkedHashMap.get(id);
                    if (liveData != null) {
                        liveData.setValue(Integer.valueOf(scrollX));
                        return;
                    } else {
                        linkedHashMap.put(id, new MutableLiveData<>(Integer.valueOf(scrollX)));
                        return;
                    }
                }
                return;
            case 2:
                int i6 = HorizontalPillView.START_INDEX;
                int abs = Math.abs(scrollX - oldScrollX);
                HorizontalPillView horizontalPillView = (HorizontalPillView) this.container;
                // The position is saved only when this single scroll step is larger than
                // DEFAULT_SPAN. Smaller steps leave the stored value unchanged.
                if (abs > horizontalPillView.DEFAULT_SPAN) {
                    HorizontalPillRvData pillData = horizontalPillView.getPillData();
                    if (pillData != null) {
                        HorizontalPillMultiRailFilterData multiRailFilterData = pillData.getMultiRailFilterData();
                        if (multiRailFilterData != null) {
                            multiRailFilterData.setScrollPositionX(scrollX);
                        }
                    }
                }
                View railLayout = horizontalPillView.multiRailLinearLayout;
                int width = railLayout != null ? railLayout.getWidth() : 0;
                View railScrollView = horizontalPillView.multiRailScrollView;
                Integer railScrollViewWidth = railScrollView != null ? Integer.valueOf(railScrollView.getWidth()) : null;
                // scrollRange is the rail's content width minus its scroll view's width, or 0 when
                // the scroll view is missing.
                int scrollRange = railScrollViewWidth != null ? width - railScrollViewWidth.intValue() : 0;
                // Pills are tracked up to the scroll fraction times content width: scroll 100 over
                // range 400 with width 800 gives 200. Range 0 divides by zero as float, and the
                // int cast gives 0 for NaN.
                horizontalPillView.trackVisibleRailPillImpressions((int) ((float) Math.abs(scrollX) / Math.abs(scrollRange) * width));
                return;
            case 3:
                // The view that scrolled is passed on, not the container itself.
                SushiCollapsingCardStack.handleScrollChange((SushiCollapsingCardStack) this.container, view);
                return;
            default:
                int i7 = ZTabSnippetType5.ZERO;
                ZTabSnippetType5 zTabSnippetType5 = (ZTabSnippetType5) this.container;
                TabSnippetListener interaction = zTabSnippetType5.getInteraction();
                if (interaction != null) {
                    // The listener hears about every scroll, and the offset is also kept on the
                    // current tab data when there is any.
                    interaction.onTabLayoutScrolled(scrollX);
                }
                BaseTabSnippet currentData = zTabSnippetType5.getCurrentData();
                if (currentData == null) {
                    return;
                }
                currentData.setScrollX(scrollX);
                return;
        }
    }
}
