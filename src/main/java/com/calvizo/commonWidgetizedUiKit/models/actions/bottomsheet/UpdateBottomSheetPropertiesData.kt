/*
 * Holds the fields Gson reads from JSON to update a bottom sheet: whether it can be cancelled, the
 * dismiss actions, and height given as fixed, wrapped or minimum.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class UpdateBottomSheetPropertiesData(
    @SerializedName("is_non_cancellable")
    @Expose
    val isNonCancellable: Boolean? = null,
    @SerializedName("dismiss_actions")
    @Expose
    val dismissActions: List<ActionItemData>? = null,
    @SerializedName("fixed_height")
    @Expose
    val fixedHeight: Int? = null,
    @SerializedName("should_wrap")
    @Expose
    val shouldWrap: Boolean? = null,
    @SerializedName("min_height")
    @Expose
    val minHeight: Int? = null
) {
    /**
     * The empty companion object lets other code attach extension functions to this class.
     */
    companion object
}
