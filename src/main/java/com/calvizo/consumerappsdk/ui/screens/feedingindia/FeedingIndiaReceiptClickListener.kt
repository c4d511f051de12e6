package com.calvizo.consumerappsdk.ui.screens.feedingindia

import android.view.View
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.commons.helpers.Views

class FeedingIndiaReceiptClickListener(
    val bottomSheet: FeedingIndiaReceiptBottomSheet,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionType) {
            // Submit
            0 -> {
                Views.hideKeyboard(bottomSheet.binding.secondInputField)
                bottomSheet.binding.inputField.setEditable(false)
                bottomSheet.binding.secondInputField.setEditable(false)
                bottomSheet.binding.loadingButton.startProgress(null, true)
                bottomSheet.binding.loadingButton.setClickable(false)

                // secondInputField holds the PAN and inputField the email; swapping them sends
                // mismatched values.
                bottomSheet.receiptViewModel.submitReceiptData(
                    panCard = bottomSheet.binding.secondInputField.inputText.toString(),
                    email = bottomSheet.binding.inputField.inputText.toString()
                )

                val map = hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.FeedingIndiaReceiptBottomSheetClicked.event,
                    "click_source" to "Submit"
                )
                SafeAnalytics.logEventLegacy(map)
            }

            else -> {
                bottomSheet.dismiss()
            }
        }
    }
}
