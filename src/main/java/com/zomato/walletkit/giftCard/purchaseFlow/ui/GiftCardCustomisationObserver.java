/*
 * Observes the customisation screen's LiveData and applies each value to the fragment, with mode
 * deciding the value's type and its effect. Mode 0 takes refresh events and passes
 * GenericRefreshData to the view model, and mode 1 swaps the adapter items. Mode 2 fills the
 * toolbar title and header button, and mode 3 or any other mode sets up the bottom button. Views
 * are fetched from the fragment on each change and skipped when null, so a change updates only the
 * views that exist.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui;

import android.view.View;

import com.zomato.commons.events.Event;
import com.zomato.lifecycle.ValueObserver;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.CommonUtilsKt;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;
import com.zomato.ui.lib.data.action.GenericRefreshData;
import com.zomato.ui.lib.data.action.HeaderData;
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler;
import com.zomato.walletkit.R;
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.PurchaseGiftViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class GiftCardCustomisationObserver implements ValueObserver {
    public final GiftCardCustomisationFragment fragment;
    /**
     * Selects the branch in onChanged. The value is cast to that branch's type without a check, so
     * a mismatched mode throws ClassCastException.
     */
    public final int mode;

    public GiftCardCustomisationObserver(GiftCardCustomisationFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object v) {
        switch (mode) {
            case 0: {
                // Refresh event observer
                Event eventObject = (Event) v;
                Object eventData = eventObject.getData();
                // Event payloads of any other type are ignored, which leaves both the page and the
                // pending flag untouched.
                GenericRefreshData refreshData = (eventData instanceof GenericRefreshData) ? (GenericRefreshData) eventData : null;
                if (refreshData != null) {
                    // The flag is set before the refresh is requested, and it stays set even when
                    // the view model is null.
                    fragment.setHasPendingUpdate(true);
                    PurchaseGiftViewModel vm = fragment.getViewModel();
                    if (vm != null) {
                        vm.refreshPage(refreshData);
                    }
                }
                break;
            }
            case 1: {
                // RV items observer
                ArrayList items = (ArrayList) v;
                if (items != null) {
                    HelperAdapter adapter = fragment.getAdapter();
                    // Items are replaced as a whole here; a null list skips both this step and the
                    // post-layout callback.
                    if (adapter != null) adapter.replaceItems(items);
                    ZTouchInterceptRecyclerView recyclerView = fragment.getRecyclerView();
                    if (recyclerView != null) {
                        // The mode 3 callback runs only after the recycler view has finished
                        // laying out the new items.
                        ViewUtils2.INSTANCE.runAfterLayout(recyclerView, () -> {
                            new GiftCardCustomisationCallback(fragment, 3).invoke(null);
                            return Unit.INSTANCE;
                        });
                    }
                }
                break;
            }
            case 2: {
                // Header data observer
                HeaderData headerData = (HeaderData) v;
                View arrowBack = fragment.getToolbarArrowBack();
                if (arrowBack != null) {
                    // The back arrow listener is set again on every header update, replacing the
                    // previous one.
                    arrowBack.setOnClickListener(new TicketSnippetType9ClickHandler(fragment, 22));
                }
                ZTextView headerTitle = fragment.getHeaderTitle();
                if (headerTitle != null) {
                    // The title is set even when headerData is null; a null title is then passed
                    // with text type 35.
                    ViewUtils2.INSTANCE.setZTextData(headerTitle, ZTextData.Companion.create(35, headerData != null ? headerData.getTitle() : null));
                }
                if (headerData != null) {
                    List<ButtonData> buttonList = headerData.getButtonList();
                    if (buttonList != null) {
                        // Only the first button in the list is used. An empty list yields null,
                        // and the header button is then left as it was.
                        ButtonData buttonData = CommonUtilsKt.getListItemOrNull(0, buttonList);
                        if (buttonData != null) {
                            TextSizeData font = buttonData.getFont();
                            // A button without a font gets semibold at size 400; the font is
                            // written back in both cases.
                            if (font == null) {
                                font = new TextSizeData("semibold", "400");
                            }
                            buttonData.setFont(font);
                            ZButton zButton = fragment.getButton();
                            if (zButton != null) zButton.updateVisibility(buttonData, R.dimen.sushi_spacing_micro);
                            ZButton btn = fragment.getButton();
                            // Click mode 1 ties the header button to this buttonData instance.
                            if (btn != null) btn.setOnClickListener(new GiftCardCustomisationClickListener(fragment, buttonData, 1));
                        }
                    }
                }
                break;
            }
            case 3:
            default: {
                // Bottom button observer
                ButtonData buttonData = (ButtonData) v;
                ZButton bottomBtn = fragment.getBottomButton();
                // A null ButtonData is passed to updateVisibility unchanged; the spacing here is
                // zero, unlike the header button's.
                if (bottomBtn != null) bottomBtn.updateVisibility(buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0);
                ZButton bottom = fragment.getBottomButton();
                // Click mode 0 marks this as the bottom button action.
                if (bottom != null) bottom.setOnClickListener(new GiftCardCustomisationClickListener(fragment, buttonData, 0));
                break;
            }
        }
    }
}
