/*
 * Defines an action payload that updates an open bottom sheet, adding a hide-outer-icon flag to
 * the shared bottom sheet config fields.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet

import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class UpdateBottomSheetPropertiesActionDataV2(
    @Expose
    @SerializedName("hide_outer_icon")
    val hideOuterIcon: Boolean? = null
) : BaseBottomSheetConfig() {

    companion object {
        /**
         * Wraps a payload that sets only the height in an update_bottom_sheet_properties_v2
         * action, leaving hideOuterIcon null. The height config is assigned after construction
         * because it belongs to the base class.
         */
        fun buildAction(heightConfig: BaseBottomSheetConfig.HeightConfig?): ActionItemData {
            return ActionItemData(
                "update_bottom_sheet_properties_v2",
                UpdateBottomSheetPropertiesActionDataV2().apply {
                    this.heightConfig = heightConfig
                }
            )
        }
    }
}
