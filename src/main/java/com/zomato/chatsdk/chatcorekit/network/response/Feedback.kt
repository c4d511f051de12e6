/*
 * Gson-parsed feedback form: a list of rating options with titles, popups for a successful
 * submission and for an invalid state, and an optional bottom button.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class Feedback(
    @Expose @SerializedName("questionnaireV2") val questionnaire: ArrayList<FeedbackRating>?,
    @Expose @SerializedName("ratingTitle") val ratingTitle: String?,
    @Expose @SerializedName("questionnaireTitle") val questionnaireTitle: String?,
    @Expose @SerializedName("formTitle") val formTitle: String?,
    @Expose @SerializedName("submitSuccessPopup") val submitSuccessPopup: AlertData?,
    @Expose @SerializedName("invalidStatePopup") val invalidStatePopup: AlertData?,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and starts
     * null on each new instance.
     */
    var selectedFeedbackRating: FeedbackRating? = null
}
