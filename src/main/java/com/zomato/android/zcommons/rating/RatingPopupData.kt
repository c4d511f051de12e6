package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Action that shows the rating popup (RatingPopupView): a negative and a positive choice, each an
 * icon with its click action. Which one the user picked is kept on the data, so a rebind shows
 * the choice; at most one is selected.
 */
data class RatingPopupData(
    @SerializedName("negative_action") @Expose val negativeAction: ButtonData? = null,
    @SerializedName("positive_action") @Expose val positiveAction: ButtonData? = null
) : ActionData {

    var isNegativeSelected: Boolean = false

    var isPositiveSelected: Boolean = false
}
