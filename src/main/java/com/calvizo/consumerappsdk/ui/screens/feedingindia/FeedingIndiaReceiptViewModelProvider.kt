/*
 * Builds the receipt view model on demand, scoped to the sheet's activity so every caller within
 * that activity gets one shared instance; requireActivity means it must run only while the sheet
 * is attached.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia

import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory

class FeedingIndiaReceiptViewModelProvider(
    val bottomSheet: FeedingIndiaReceiptBottomSheet
) : () -> FeedingIndiaReceiptViewModel {

    override fun invoke(): FeedingIndiaReceiptViewModel {
        return ViewModelProvider(
            bottomSheet.requireActivity(),
            ViewModelFactory(
                FeedingIndiaReceiptViewModel::class.java,
                { FeedingIndiaReceiptViewModel(FeedingIndiaReceiptRepository()) }
            )
        )[FeedingIndiaReceiptViewModel::class.java]
    }

}
