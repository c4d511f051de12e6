/*
 * Reacts to changes in the money bottom sheet's live data, one observer per mode. Mode 0 takes an
 * event and asks the view model to fetch page data. Mode 1 binds the top container's title and
 * subtitle. Mode 2 shows the bottom container with its button data, or hides it. Any other mode
 * replaces the adapter's items with the new list. Each branch casts the incoming value to the type
 * its mode expects, so an observer must be attached to live data of that type or the cast throws
 * ClassCastException.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet;

import com.zomato.walletkit.R;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.commons.events.Event;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData;

import java.util.List;

import kotlin.Unit;

public final class BottomSheetObserver implements ValueObserver {

    // Selects which live data of the sheet this observer handles
    public final int mode;
    public final ZMoneyBottomSheet sheet;

    public BottomSheetObserver(ZMoneyBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(Object value) {
        // Stays null unless the bottom button was updated; the hide check further down relies on
        // this.
        Unit unit = null;
        Unit data;
        switch (this.mode) {
            case 0:
                Event event = (Event) value;
                ZMoneyBottomSheet.Companion companion = ZMoneyBottomSheet.Companion;
                MoneySelectionBottomSheetData unfilteredSheetData = null;
                Object eventData = event.getData();
                // Payloads that are not MoneySelectionBottomSheetData, null included, result in
                // fetchPageData being called with null.
                if (eventData instanceof MoneySelectionBottomSheetData) {
                    unfilteredSheetData = (MoneySelectionBottomSheetData) eventData;
                }
                ZMoneyBottomSheetVM zMoneyBottomSheetVM = this.sheet.getViewModel();
                if (zMoneyBottomSheetVM != null) {
                    zMoneyBottomSheetVM.fetchPageData(true, unfilteredSheetData);
                }
                return;
            case 1:
                ZMoneyBottomSheetPageData.TopContainer topContainer = (ZMoneyBottomSheetPageData.TopContainer) value;
                ZTextView zTextView = this.sheet.getTitle();
                // A null top container passes null title and subtitle data to both text views
                // instead of skipping them.
                ViewUtils2.INSTANCE.setTextData(zTextView, ZTextData.from(35, topContainer == null ? null : topContainer.getTitleData(), R.color.sushi_grey_900), View.GONE, true, false, null);
                ZTextView zTextView2 = this.sheet.getSubtitle();
                ViewUtils2.INSTANCE.setTextData(zTextView2, ZTextData.from(14, topContainer == null ? null : topContainer.getSubtitleData(), R.color.sushi_grey_700), View.GONE, true, false, null);
                return;
            case 2:
                ZMoneyBottomSheet bottomSheet = this.sheet;
                ZMoneyBottomSheetPageData.BottomContainer bottomContainer = (ZMoneyBottomSheetPageData.BottomContainer) value;
                if (bottomContainer != null) {
                    View view = bottomSheet.getBottomViewContainer();
                    if (view != null) {
                        // The container is shown before the button is checked; if the button view
                        // is missing, data stays null and the container is hidden again below.
                        view.setVisibility(View.VISIBLE);
                    }
                    FrameLayout frameLayout = bottomSheet.getBottomViewContainer();
                    // getDimension returns a float, so the int cast truncates any fractional
                    // pixels of the margin.
                    ViewUtils2.INSTANCE.setTopMargin(0, (int) ResourceUtils.getDimension(R.dimen.sushi_spacing_base), frameLayout);
                    ZButtonWithLoader zButtonWithLoader = bottomSheet.getBottomButton();
                    if (zButtonWithLoader == null) {
                        data = null;
                    } else {
                        ZButtonWithLoader.updateButtonData(zButtonWithLoader, bottomContainer.getButtonData());
                        data = kotlin.Unit.INSTANCE;
                    }
                    if (data != null) {
                        unit = data;
                    }
                }
                // Hide the bottom container when there is nothing to show in it
                if (unit == null) {
                    View bottomViewContainer = bottomSheet.getBottomViewContainer();
                    if (bottomViewContainer == null) {
                        return;
                    }
                    bottomViewContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                ZMoneyBottomSheet bottomSheet2 = this.sheet;
                List list = (List) value;
                HelperAdapter helperAdapter;
                // A null list or a missing adapter leaves the current items untouched.
                if (list != null && (helperAdapter = bottomSheet2.getAdapter()) != null) {
                    helperAdapter.replaceItems(list);
                    return;
                }
                return;
        }
    }
}
