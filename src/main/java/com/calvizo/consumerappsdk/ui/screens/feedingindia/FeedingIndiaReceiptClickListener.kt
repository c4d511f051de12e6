/*
 * Handles taps in the receipt bottom sheet, with actionType fixed at construction: 0 locks the PAN
 * and email fields, sends them for submission through the view model and logs a click event, while
 * any other value just dismisses the sheet.
 */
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
                Views.hideKeyboard(bottomSheet.binding.etPanNo)
                bottomSheet.binding.etEmail.setEditable(false)
                bottomSheet.binding.etPanNo.setEditable(false)
                bottomSheet.binding.submitButton.runWhenLaidOut(null, true)
                // Blocking the fields and button before the request starts stops a repeat tap from
                // sending a second submission.
                bottomSheet.binding.submitButton.setClickable(false)

                // etPanNo holds the PAN and etEmail the email; swapping them sends mismatched
                // values.
                bottomSheet.getReceiptViewModel().submitReceiptData(
                    panCard = bottomSheet.binding.etPanNo.getInputText().toString(),
                    email = bottomSheet.binding.etEmail.getInputText().toString()
                )

                // submitReceiptData only launches the request, so this event records the tap, not
                // a successful submit.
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
