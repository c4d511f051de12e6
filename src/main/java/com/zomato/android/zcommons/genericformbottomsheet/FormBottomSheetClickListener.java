/*
 * A click listener for the parts of a generic form bottom sheet, with the classId chosen at
 * construction deciding which control it serves. Depending on the id it loads the parent form into
 * the view model, closes the sheet, runs the header's right-button action, runs the main
 * bottom-button handler, or runs the second bottom button's action. The button data is always read
 * fresh from the sheet's view model at click time. Analytics are sent only while the UI library
 * bridge has a communicator set.
 */
package com.zomato.android.zcommons.genericformbottomsheet;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.init.UiLibBridge;

public final class FormBottomSheetClickListener implements View.OnClickListener {
    public final int classId;
    public final GenericFormBottomSheet sheet;

    public FormBottomSheetClickListener(GenericFormBottomSheet genericFormBottomSheet, int classId) {
        this.classId = classId;
        this.sheet = genericFormBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Stays null whenever the lookup below fails, so the analytics call can receive null.
        ButtonData buttonData = null;
        GenericFormBottomSheet sheet = this.sheet;
        switch (this.classId) {
            // Goes back one level: when the current sheet data has parent data, that parent is
            // loaded into the view model with a null second argument. Any missing view model,
            // sheet data or parent makes the click do nothing.
            case 0:
                GenericFormBottomSheetVM genericFormBottomSheetVM2 = sheet.getViewModel();
                if (genericFormBottomSheetVM2 != null) {
                    GenericFormBottomSheetData getBottomSheetData = genericFormBottomSheetVM2.getGetBottomSheetData();
                    GenericFormBottomSheetData parentData = getBottomSheetData != null ? getBottomSheetData.getParentData() : null;
                    if (parentData != null) {
                        GenericFormBottomSheetVM genericFormBottomSheetVM3 = sheet.getViewModel();
                        if (genericFormBottomSheetVM3 != null) {
                            genericFormBottomSheetVM3.loadBottomSheetContent(parentData, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Hands closing to the sheet's own close-request path.
            case 1:
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                sheet.onCloseRequested();
                return;
            // The right header button's action is handled even when it is null, and handling comes
            // before tracking. The false flag here differs from the true used for the second
            // bottom button.
            case 2:
                GenericFormBottomSheetVM genericFormBottomSheetVM4 = sheet.getViewModel();
                GenericFormBottomSheetData getBottomSheetData2 = genericFormBottomSheetVM4 != null ? genericFormBottomSheetVM4.getGetBottomSheetData() : null;
                GenericFormBottomSheetData.Header header = getBottomSheetData2 != null ? getBottomSheetData2.getHeader() : null;
                ButtonData rightButton = header != null ? header.getRightButton() : null;
                sheet.handleAction(rightButton != null ? rightButton.getClickAction() : null, false);
                UiLibBridge uiLibBridge = UiLibBridge.INSTANCE;
                uiLibBridge.getClass();
                // Tracking is skipped when no communicator is registered. The button is looked up
                // again from the view model, so a sheet whose data changed during handleAction is
                // tracked with its current right button.
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider analyticsTrackingProvider = new AnalyticsTrackingProvider();
                    GenericFormBottomSheetVM genericFormBottomSheetVM5 = sheet.getViewModel();
                    if (genericFormBottomSheetVM5 != null) {
                        GenericFormBottomSheetData getBottomSheetData3 = genericFormBottomSheetVM5.getGetBottomSheetData();
                        GenericFormBottomSheetData.Header header2 = getBottomSheetData3 != null ? getBottomSheetData3.getHeader() : null;
                        if (header2 != null) {
                            buttonData = header2.getRightButton();
                        }
                    }
                    analyticsTrackingProvider.trackWithDataProvider(buttonData);
                    return;
                }
                return;
            // Ids 3 and the default both go to the main bottom-button handler.
            case 3:
                GenericFormBottomSheet.Companion companion2 = GenericFormBottomSheet.Companion;
                sheet.onBottomButtonClick();
                return;
            // The second bottom button acts only when it carries a click action; otherwise the
            // click falls back to closing the sheet.
            case 4:
                GenericFormBottomSheetVM genericFormBottomSheetVM6 = sheet.getViewModel();
                GenericFormBottomSheetData getBottomSheetData4 = genericFormBottomSheetVM6 != null ? genericFormBottomSheetVM6.getGetBottomSheetData() : null;
                ButtonData bottomButton2 = getBottomSheetData4 != null ? getBottomSheetData4.getBottomButton2() : null;
                ActionItemData clickAction = bottomButton2 != null ? bottomButton2.getClickAction() : null;
                if (clickAction != null) {
                    UiLibBridge uiLibBridge2 = UiLibBridge.INSTANCE;
                    uiLibBridge2.getClass();
                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider analyticsTrackingProvider2 = new AnalyticsTrackingProvider();
                        GenericFormBottomSheetVM genericFormBottomSheetVM7 = sheet.getViewModel();
                        if (genericFormBottomSheetVM7 != null) {
                            GenericFormBottomSheetData getBottomSheetData5 = genericFormBottomSheetVM7.getGetBottomSheetData();
                            if (getBottomSheetData5 != null) {
                                buttonData = getBottomSheetData5.getBottomButton2();
                            }
                        }
                        analyticsTrackingProvider2.trackWithDataProvider(buttonData);
                    }
                    // Both flags change before handleAction is called, so anything that reads them
                    // during that call already sees the secondary-button state.
                    sheet.setUseSecondaryButton(true);
                    sheet.setButtonClicked(false);
                    sheet.handleAction(clickAction, true);
                    return;
                }
                sheet.onCloseRequested();
                return;
            default:
                GenericFormBottomSheet.Companion companion3 = GenericFormBottomSheet.Companion;
                sheet.onBottomButtonClick();
                return;
        }
    }
}
