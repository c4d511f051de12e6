/*
 * Gson-mapped payload for opening a bottom sheet with a page of content, plus dismiss actions,
 * window color and request parameters. Its nested height model turns pixel and factor values into
 * a screen-relative height config using the device screen height. Its clone gives the copy its own
 * snippet list, so the copy's list can change without touching the original's.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.deprecatedBottomSheet

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwPageResponseWrapper
import com.calvizo.devicedetails.DeviceDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field defaults to null, so code that builds it can pass only the fields it needs.
 */
data class OpenCwBottomSheetData(
    @SerializedName("data") @Expose override val data: CwBasePageResponse? = null,
    @SerializedName("response") @Expose override val response: CwPageResponseWrapper? = null,
    @SerializedName("height") @Expose override val height: BottomSheetHeight? = null,
    @SerializedName("api_params") @Expose val apiParams: ApiParams? = null,
    @SerializedName("extras") @Expose val extras: Map<String, Any?>? = null,
    @SerializedName("page_identifier") @Expose val pageIdentifier: String? = null,
    @SerializedName("window_bg_color") @Expose val windowBgColorData: ColorData? = null,
    @SerializedName("dismiss_actions") @Expose val dismissActions: List<ActionItemData>? = null,
    @SerializedName("should_dismiss_on_deeplink") @Expose val shouldDismissOnDeeplinkTrigger: Boolean? = null,
) : BaseOpenCwBottomSheetData {

    data class BottomSheetHeight(
        @SerializedName("height_factor") @Expose val heightFactor: Double? = null,
        @SerializedName("fixed_height") @Expose val fixedHeight: Int? = null,
        @SerializedName("should_wrap") @Expose val shouldWrap: Boolean? = null,
        @SerializedName("min_height") @Expose val minHeight: Int? = null,
    ) : Serializable {
        /**
         * Pixel values become fractions of the screen height: a min_height of 400 on a 2000-pixel
         * screen gives 0.2. With no fixed_height the height factor is used as is, and with neither
         * the default factor is null. The config is rebuilt on every access.
         */
        val heightConfig
            get() = BaseBottomSheetConfig.HeightConfig(
                shouldWrap = shouldWrap,
                minHeightConfig = SizeConfig(screenFactor = minHeight?.let { it / DeviceDetails.getScreenHeight(DeviceDetails).toFloat() }),
                // A fixed pixel height wins over the height factor as the sheet's starting height.
                defaultHeightConfig = SizeConfig(screenFactor = fixedHeight?.let { it / DeviceDetails.getScreenHeight(DeviceDetails).toFloat() }
                    ?: heightFactor?.toFloat()),
            )
    }

    /**
     * Constant action type; it has only a getter and no backing field, so Gson neither reads nor
     * writes it.
     */
    override val type: String
        get() = "open_bottom_sheet"

    // Copies the snippet list so the clone does not share it with the original
    public override fun clone(): OpenCwBottomSheetData {
        // toList makes a new list that holds the same snippet objects, so the snippet items are
        // still shared with the original.
        val snippets = data?.response?.snippets?.toList()
        // Every other field carries over as it is.
        return copy(
            data = data?.copy(
                response = data.response?.copy(
                    snippets = snippets
                )
            )
        )
    }
}
