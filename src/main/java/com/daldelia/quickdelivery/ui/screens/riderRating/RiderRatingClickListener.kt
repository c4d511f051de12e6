/*
 * Handles taps on the rider rating sheet, and the action number set at construction picks the
 * response: 0 submits, 1 dismisses the sheet and any other value only clears focus. The submit
 * path locks the submit button and rating bar, hands the rating, chip ids and feedback to the view
 * model, and logs an analytics event.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating

import android.view.View
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent

class RiderRatingClickListener(private val sheet: RiderRatingBottomSheet, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(sheet) {
            when (action) {
                0 -> {
                    // The rating sent to the server is read from the bar itself, while the
                    // analytics event below reports sheet.rating.
                    val rating = binding.ratingBar.rating
                    updateFocusState(false)
                    binding.submitButton.runWhenLaidOut(null, true)
                    binding.submitButton.isClickable = false
                    binding.ratingBar.isClickable = false
                    etView.setData(composition.buildRatingTextField(feedbackText, sheet.rating, true))
                    // Only chips whose isSelected is exactly true count, so a null flag means not
                    // selected.
                    val selectedChipsInString = selectedChips.filter { it.isSelected == true }
                    val createTag = selectedChipsInString.mapNotNull { it.titleTextData?.text }
                    val ids = selectedChipsInString.mapNotNull { it.id?.toInt() }
                    // The default separator is ", ", so titles "Late" and "Polite" become "Late,
                    // Polite", and no chips gives an empty string.
                    val tags = createTag.joinToString(transform = { it })
                    viewModel.submitRating(
                        tagList = ids,
                        orderId = orderId,
                        rating = rating,
                        feedbackText = feedbackText
                    )
                    // submitRating only launches a coroutine and returns at once, so this event is
                    // logged whether or not the submission later succeeds.
                    val eventData: HashMap<String, Any?> = hashMapOf(
                        "event_name" to AnalyticsEvent.EVENT_NAME_RIDER_RATING_SUBMITTED.event,
                        "click_source" to "Submit",
                        "order_id" to orderId,
                        "rating" to sheet.rating.toString(),
                        "selected_tags" to tags
                    )
                    SafeAnalytics.trackContextualEventsOnRightVendor(
                        eventData
                    )
                }
                1 -> {
                    dismiss()
                }
                else -> {
                    updateFocusState(false)
                }
            }
        }
    }

}
