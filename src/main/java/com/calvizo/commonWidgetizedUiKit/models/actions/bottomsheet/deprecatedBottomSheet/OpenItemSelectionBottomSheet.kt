/*
 * Gson-mapped payload for opening an item-selection bottom sheet. It carries the same content,
 * height and deeplink-dismiss fields as the general sheet payload, but it does not implement that
 * payload's shared interface.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.commonWidgetizedUiKit.models.page.response.interfaces.ICwPageResponseHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenItemSelectionBottomSheet(
    @SerializedName("data") @Expose val data: CwBasePageResponse? = null,
    @SerializedName("response") @Expose override val response: CwPageResponseWrapper? = null,
    @SerializedName("height") @Expose val height: OpenCwBottomSheetData.BottomSheetHeight? = null,
    @SerializedName("should_dismiss_on_deeplink") @Expose val shouldDismissOnDeeplinkTrigger: Boolean? = null,
) : Serializable, ICwPageResponseHolder, Cloneable {
    val type: String
        get() = "open_item_selection_bottom_sheet"

    /**
     * Object.clone makes a shallow field-by-field copy, so the clone shares the data, response and
     * height objects, and callers must cast the result.
     */
    public override fun clone(): Any = super.clone()
}
