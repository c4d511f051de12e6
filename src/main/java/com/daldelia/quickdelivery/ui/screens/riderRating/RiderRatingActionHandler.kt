/*
 * Serves as one callback for the rider rating bottom sheet, and the branch number passed to the
 * constructor picks what it does. Branch 0 takes the Boolean result of a rating submission, and
 * any other value takes a newly picked star rating. Both branches work inside the sheet, reading
 * and changing its binding, rating, selectedChips and view model. On failure, branch 0 undoes the
 * lock that RiderRatingClickListener's submit path puts on the submit button and rating bar.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdRefreshCrystalData
import com.calvizo.calvizoCommonsKit.utils.extensions.*
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class RiderRatingActionHandler(private val sheet: RiderRatingBottomSheet, private val branch: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        // Branch 0 gives back Unit and the rating branch gives back true, so only the rating
        // branch yields a Boolean to the caller.
        val invokeBranch = when (branch) {
            0 -> {
                with(sheet) {
                    // false means the rating submission failed
                    val data = p1 as Boolean
                    if (data) {
                        // Success turns the sheet from input mode into a thank-you state: the
                        // inputs, chips, separator and close button are hidden, and the rating bar
                        // stops taking taps.
                        binding.ratingBar.setStarCount(1, true)
                        binding.ratingBar.isClickable = false
                        binding.etFeedback.setVisible(false)
                        binding.ratingHeader.setVisible(false)
                        binding.submitButton.setVisible(false)
                        binding.crossButtonContainer.setVisible(false)
                        binding.thankYouHeader.setVisible(true)
                        binding.thankYouSubHeader.setVisible(true)
                        ViewUtils2.setTextData(binding.thankYouHeader, composition.buildSubText())
                        binding.pillContainer.setVisible(false)
                        binding.pillContainerHeading.setVisible(false)
                        binding.separator.setVisible(false)
                        ViewUtils2.setTextData(
                            binding.thankYouSubHeader,
                            composition.buildSubTextLight(
                                arguments?.getString("rider_name").orEmpty()
                            )
                        )
                        // The refresh action runs before callDismiss, while requireContext can
                        // still return the sheet's context; requireContext throws if the sheet is
                        // already detached.
                        ActionManager.executeAction(requireContext(), ActionItemData(
                            "refresh_crystal",
                            QdRefreshCrystalData()))
                        callDismiss()
                    } else {
                        // Failure reverses the submit lock: the button's flag goes back to false,
                        // the button and rating bar take taps again, and the text field is rebuilt
                        // with false in place of the true used on submit.
                        showToast(1, viewModel.errorMessage)
                        binding.submitButton.runWhenLaidOut(null, false)
                        binding.submitButton.isClickable = true
                        etView.setData(composition.buildRatingTextField(feedbackText, rating, false))
                        binding.ratingBar.isClickable = true
                    }
                    Unit
                }
            }
            else -> {
                with(sheet) {
                    // The cast throws unless the argument is an Int; clearing the chips keeps
                    // chips picked under the previous rating out of the next submission.
                    rating = p1 as Int
                    selectedChips.clear()
                    // The rating is sent as a string, for example 4 becomes "4".
                    val eventData: HashMap<String, Any?> = hashMapOf(
                        "event_name" to AnalyticsEvent.EVENT_NAME_RIDER_RATING_CLICKED.event,
                        "rating" to rating.toString()
                    )
                    SafeAnalytics.trackContextualEventsOnRightVendor(
                        eventData
                    )
                    // This runs after rating is stored, so the refreshed content is built from the
                    // new value.
                    updateRatingContent()
                    true
                }
            }

        }
        return invokeBranch
    }
}
