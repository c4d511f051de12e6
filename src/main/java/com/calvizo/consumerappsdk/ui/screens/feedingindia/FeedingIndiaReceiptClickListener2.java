/*
 * Click listener that reloads the held receipt bottom sheet's data on every click. It ignores the
 * clicked view and has no id choosing between actions.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class FeedingIndiaReceiptClickListener2 implements ViewClickListener {
    public final FeedingIndiaReceiptBottomSheet sheet;

    public FeedingIndiaReceiptClickListener2(FeedingIndiaReceiptBottomSheet feedingIndiaReceiptBottomSheet) {
        this.sheet = feedingIndiaReceiptBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        FeedingIndiaReceiptBottomSheet.Companion companion = FeedingIndiaReceiptBottomSheet.Companion;
        this.sheet.loadReceiptData();
    }
}
