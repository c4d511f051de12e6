/*
 * Click handler for one cell of a TabularSnippetType2 grid, where type picks the cell: 0 is row 0
 * column 0, 1 is row 0 column 1, 2 is row 1 column 0, 3 is row 1 column 1, and any other value is
 * row 1 column 2. A click first passes the cell's action data to the snippet's ImageInteraction,
 * if one is set. Then, when UiLibBridge has a delegate, it hands the cell item to a fresh
 * AnalyticsTrackingProvider. The cell is looked up from the snippet's current data separately for
 * each of these two steps.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.lib.init.UiLibBridge;

import java.util.List;

public final class TabularSnippetType2ClickListener implements View.OnClickListener {
    /**
     * Selects the grid cell as described above; the snippet supplies the current data and the
     * interaction at click time, so the lookup sees whatever data the snippet holds when the click
     * happens.
     */
    public final int type;
    public final TabularSnippetType2 snippet;

    public TabularSnippetType2ClickListener(TabularSnippetType2 tabularSnippetType2, int type) {
        this.type = type;
        this.snippet = tabularSnippetType2;
    }

    @Override
    public final void onClick(View view) {
        TabularSnippetDataType2.TabularSnippetItem tabularSnippetItem;
        ActionItemData actionItemData;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items2;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull2;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items3;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull3;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items4;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull4;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items5;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull5;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items6;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull6;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items7;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull7;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items8;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull8;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items9;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull9;
        List<List<TabularSnippetDataType2.TabularSnippetItem>> items10;
        List<TabularSnippetDataType2.TabularSnippetItem> listItemOrNull10;
        // Both start as null and stay null unless the chosen case finds a cell, so a missing cell
        // reaches the callbacks as null instead of skipping them.
        ActionItemData actionItemData2 = null;
        TabularSnippetDataType2.TabularSnippetItem tabularSnippetItem2 = null;
        switch (this.type) {
            case 0:
                TabularSnippetType2 tabularSnippetType2 = this.snippet;
                // The interaction step and the tracking step are independent: tracking still runs
                // when no interaction is set, and the interaction still fires when there is no
                // delegate.
                if (tabularSnippetType2.getInteraction() != null) {
                    // Walks currentData, its items, row 0 and column 0, using null checks and
                    // getListItemOrNull; any null link gives a null cell. For items [[A, B], [C]]
                    // this yields A.
                    TabularSnippetDataType2.TabularSnippetItem tabularSnippetItem3 = (tabularSnippetType2.getCurrentData() == null || (items9 = tabularSnippetType2.getCurrentData().getItems()) == null || (listItemOrNull9 = CommonUtilsKt.getListItemOrNull(0, items9)) == null) ? null : CommonUtilsKt.getListItemOrNull(0, listItemOrNull9);
                    TabularSnippetType2.ImageInteraction imageInteraction = tabularSnippetType2.getInteraction();
                    if (tabularSnippetItem3 != null) {
                        actionItemData2 = tabularSnippetItem3.getActionItemData();
                    }
                    // Called even when the cell or its action is null, with null as the argument.
                    imageInteraction.onSingleImageClicked(actionItemData2);
                }
                // Tracking happens only when UiLibBridge has a delegate set; the delegate itself
                // is not used here, only tested for null.
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    // A new AnalyticsTrackingProvider is made on every tracked click; nothing is
                    // kept between clicks.
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    TabularSnippetDataType2 tabularSnippetDataType2 = tabularSnippetType2.getCurrentData();
                    // The same row 0 column 0 lookup is repeated against whatever getCurrentData
                    // returns now, not reused from the interaction step.
                    if (!(tabularSnippetDataType2 == null || (items10 = tabularSnippetDataType2.getItems()) == null || (listItemOrNull10 = CommonUtilsKt.getListItemOrNull(0, items10)) == null)) {
                        tabularSnippetItem2 = CommonUtilsKt.getListItemOrNull(0, listItemOrNull10);
                    }
                    // The item itself, possibly null, is tracked rather than its action data.
                    analyticsTrackingProvider.trackWithDataProvider(tabularSnippetItem2);
                    return;
                }
                return;
            case 1:
                TabularSnippetType2 tabularSnippetType22 = this.snippet;
                // Nothing is looked up for the interaction when getInteraction returns null.
                if (tabularSnippetType22.getInteraction() != null) {
                    // Same walk as type 0 but column 1: for items [[A, B], [C]] this yields B, and
                    // for [[A]] it yields null.
                    if (tabularSnippetType22.getCurrentData() == null || (items7 = tabularSnippetType22.getCurrentData().getItems()) == null || (listItemOrNull7 = CommonUtilsKt.getListItemOrNull(0, items7)) == null) {
                        tabularSnippetItem = null;
                    } else {
                        tabularSnippetItem = CommonUtilsKt.getListItemOrNull(1, listItemOrNull7);
                    }
                    TabularSnippetType2.ImageInteraction imageInteraction2 = tabularSnippetType22.getInteraction();
                    if (tabularSnippetItem != null) {
                        actionItemData = tabularSnippetItem.getActionItemData();
                    } else {
                        actionItemData = null;
                    }
                    imageInteraction2.onSingleImageClicked(actionItemData);
                }
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider2 = new AnalyticsTrackingProvider();
                    TabularSnippetDataType2 tabularSnippetDataType22 = tabularSnippetType22.getCurrentData();
                    if (!(tabularSnippetDataType22 == null || (items8 = tabularSnippetDataType22.getItems()) == null || (listItemOrNull8 = CommonUtilsKt.getListItemOrNull(0, items8)) == null)) {
                        // Tracking reads row 0 column 1 again from the current data.
                        tabularSnippetItem2 = CommonUtilsKt.getListItemOrNull(1, listItemOrNull8);
                    }
                    analyticsTrackingProvider2.trackWithDataProvider(tabularSnippetItem2);
                    return;
                }
                return;
            case 2:
                TabularSnippetType2 tabularSnippetType23 = this.snippet;
                if (tabularSnippetType23.getInteraction() != null) {
                    // Row 1 column 0: for items [[A, B], [C, D, E]] this yields C; with a single
                    // row the row lookup gives null, and so does the cell.
                    TabularSnippetDataType2.TabularSnippetItem tabularSnippetItem4 = (tabularSnippetType23.getCurrentData() == null || (items3 = tabularSnippetType23.getCurrentData().getItems()) == null || (listItemOrNull3 = CommonUtilsKt.getListItemOrNull(1, items3)) == null) ? null : CommonUtilsKt.getListItemOrNull(0, listItemOrNull3);
                    TabularSnippetType2.ImageInteraction imageInteraction5 = tabularSnippetType23.getInteraction();
                    if (tabularSnippetItem4 != null) {
                        actionItemData2 = tabularSnippetItem4.getActionItemData();
                    }
                    imageInteraction5.onSingleImageClicked(actionItemData2);
                }
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider3 = new AnalyticsTrackingProvider();
                    TabularSnippetDataType2 tabularSnippetDataType23 = tabularSnippetType23.getCurrentData();
                    // Tracking uses the same row 1 column 0 cell, read again.
                    if (!(tabularSnippetDataType23 == null || (items4 = tabularSnippetDataType23.getItems()) == null || (listItemOrNull4 = CommonUtilsKt.getListItemOrNull(1, items4)) == null)) {
                        tabularSnippetItem2 = CommonUtilsKt.getListItemOrNull(0, listItemOrNull4);
                    }
                    analyticsTrackingProvider3.trackWithDataProvider(tabularSnippetItem2);
                    return;
                }
                return;
            case 3:
                TabularSnippetType2 tabularSnippetType24 = this.snippet;
                if (tabularSnippetType24.getInteraction() != null) {
                    // Row 1 column 1: with items [[A, B], [C, D, E]] this gives D.
                    TabularSnippetDataType2.TabularSnippetItem tabularSnippetItem5 = (tabularSnippetType24.getCurrentData() == null || (items5 = tabularSnippetType24.getCurrentData().getItems()) == null || (listItemOrNull5 = CommonUtilsKt.getListItemOrNull(1, items5)) == null) ? null : CommonUtilsKt.getListItemOrNull(1, listItemOrNull5);
                    TabularSnippetType2.ImageInteraction imageInteraction3 = tabularSnippetType24.getInteraction();
                    if (tabularSnippetItem5 != null) {
                        actionItemData2 = tabularSnippetItem5.getActionItemData();
                    }
                    imageInteraction3.onSingleImageClicked(actionItemData2);
                }
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider4 = new AnalyticsTrackingProvider();
                    TabularSnippetDataType2 tabularSnippetDataType24 = tabularSnippetType24.getCurrentData();
                    // Same row 1 column 1 cell as above, looked up again for tracking.
                    if (!(tabularSnippetDataType24 == null || (items6 = tabularSnippetDataType24.getItems()) == null || (listItemOrNull6 = CommonUtilsKt.getListItemOrNull(1, items6)) == null)) {
                        tabularSnippetItem2 = CommonUtilsKt.getListItemOrNull(1, listItemOrNull6);
                    }
                    analyticsTrackingProvider4.trackWithDataProvider(tabularSnippetItem2);
                    return;
                }
                return;
            default:
                TabularSnippetType2 tabularSnippetType25 = this.snippet;
                if (tabularSnippetType25.getInteraction() != null) {
                    // Any type other than 0 to 3 reads row 1 column 2: with items [[A, B], [C, D,
                    // E]] this gives E, and with [[A, B], [C, D]] it gives null.
                    TabularSnippetDataType2.TabularSnippetItem tabularSnippetItem6 = (tabularSnippetType25.getCurrentData() == null || (items = tabularSnippetType25.getCurrentData().getItems()) == null || (listItemOrNull = CommonUtilsKt.getListItemOrNull(1, items)) == null) ? null : CommonUtilsKt.getListItemOrNull(2, listItemOrNull);
                    TabularSnippetType2.ImageInteraction imageInteraction4 = tabularSnippetType25.getInteraction();
                    if (tabularSnippetItem6 != null) {
                        actionItemData2 = tabularSnippetItem6.getActionItemData();
                    }
                    // This cell alone goes to onMultiImageClicked; the other four cells go to
                    // onSingleImageClicked.
                    imageInteraction4.onMultiImageClicked(actionItemData2);
                }
                if (UiLibBridge.INSTANCE.getDelegate() != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider5 = new AnalyticsTrackingProvider();
                    TabularSnippetDataType2 tabularSnippetDataType25 = tabularSnippetType25.getCurrentData();
                    // Tracking reads row 1 column 2 again, so a cell missing here is tracked as
                    // null.
                    if (!(tabularSnippetDataType25 == null || (items2 = tabularSnippetDataType25.getItems()) == null || (listItemOrNull2 = CommonUtilsKt.getListItemOrNull(1, items2)) == null)) {
                        tabularSnippetItem2 = CommonUtilsKt.getListItemOrNull(2, listItemOrNull2);
                    }
                    analyticsTrackingProvider5.trackWithDataProvider(tabularSnippetItem2);
                    return;
                }
                return;
        }
    }
}
