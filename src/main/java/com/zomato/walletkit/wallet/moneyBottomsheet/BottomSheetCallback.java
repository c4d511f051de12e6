/*
 * Acts as a Kotlin no-argument function whose result depends on mode. Mode 0 dismisses the sheet
 * and returns Unit. Any other mode returns the button data of the bottom container currently held
 * by the sheet's view model, or null.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetCallback implements Function0 {

    // 0 dismisses the sheet, anything else returns the bottom button data
    public final int mode;
    public final ZMoneyBottomSheet sheet;

    public BottomSheetCallback(ZMoneyBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ZMoneyBottomSheet.Companion companion = ZMoneyBottomSheet.Companion;
                this.sheet.dismiss();
                // Unit is returned so the mode 0 result matches the Function0 contract.
                return kotlin.Unit.INSTANCE;
            default:
                ZMoneyBottomSheet bottomSheet = this.sheet;
                ZMoneyBottomSheetVM zMoneyBottomSheetVM = bottomSheet.getViewModel();
                if (zMoneyBottomSheetVM != null) {
                    LiveData<ZMoneyBottomSheetPageData.BottomContainer> bottomContainerLD = zMoneyBottomSheetVM.getBottomContainerLD();
                    if (bottomContainerLD != null) {
                        // getValue gives the latest value set on the live data, which is null
                        // until one has been set.
                        ZMoneyBottomSheetPageData.BottomContainer bottomContainer = bottomContainerLD.getValue();
                        if (bottomContainer != null) {
                            return bottomContainer.getButtonData();
                        }
                    }
                }
                // Reached when the view model, the live data or its value is absent.
                return null;
        }
    }
}
