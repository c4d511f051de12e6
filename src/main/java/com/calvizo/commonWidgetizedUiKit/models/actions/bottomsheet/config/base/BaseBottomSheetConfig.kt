package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base

import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.base.config.BaseDialogConfig
import com.calvizo.devicedetails.DeviceDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.roundToInt

open class BaseBottomSheetConfig(
    // Description: Height configuration for different height modes
    // If null, default config will be used
    @Expose
    @SerializedName("height_config")
    var heightConfig: HeightConfig? = null,

    // Description: Whether the dialog has a keyboard; such dialogs are expanded by default.
    @Expose
    @SerializedName("has_keyboard")
    var hasKeyboard: Boolean? = null,

    // Description: Allow dragging of the bottom sheet using touch
    @Expose
    @SerializedName("is_draggable")
    var isDraggable: Boolean? = null,

    // Description: Skips the bottom sheet's default collapsed state
    @Expose
    @SerializedName("skip_collapsed_state")
    var skipCollapsedState: Boolean? = null,
) : BaseDialogConfig() {
    data class HeightConfig(
        // Description: Whether dialog's height should wrap content
        @Expose
        @SerializedName("should_wrap")
        val shouldWrap: Boolean? = null,

        // Description: Whether dialog's height should wrap content (after the page is rendered)
        @Expose
        @SerializedName("should_wrap_after_page_render")
        val shouldWrapAfterPageRender: Boolean? = null,

        // Description: Whether the dialog can expand; if not, it is expanded by default.
        @Expose
        @SerializedName("can_expand")
        val canExpand: Boolean? = null,

        // Description: Sets the min height of the bottom sheet.
        // If null, we will use 0 as the min height.
        // Default is null.
        @Expose
        @SerializedName("min_height")
        val minHeightConfig: SizeConfig? = null,

        // Description: Sets the initial height of the bottom sheet.
        // If null, we will use a fraction of [ScreenHeight + CommonUtils.getDimensionValue()] by default.
        // Default is null.
        @Expose
        @SerializedName("default_height")
        val defaultHeightConfig: SizeConfig? = null,

        // Description: Sets the max height of the bottom sheet. If this is a fixed size config, the default height is used instead.
        // If null, we will set it to [ScreenHeight + CommonUtils.getDimensionValue()].
        // Default is null.
        @Expose
        @SerializedName("max_height")
        val maxHeightConfig: SizeConfig? = null,

        // Description: The expand-percentage flag of the sheet's height.
        @Expose
        @SerializedName("expand_percentage")
        val expandPercentage: Boolean? = null,

        // Description: Whether the sheet shows its drag handle when it does not span the full width.
        @Expose
        @SerializedName("should_show_handle_when_not_full_width")
        val shouldShowHandleWhenNotFullWidth: Boolean? = null,
    ) : Serializable {

        /**
         * Null counts as false for these flags.
         */
        fun shouldWrap() = shouldWrap == true

        fun shouldWrapAfterPageRender() = shouldWrapAfterPageRender == true

        fun canExpand() = canExpand == true

        fun min(): Int {
            // A missing min height resolves to 0.
            return minHeightConfig?.getResolvedSize("height") ?: 0
        }

        fun default(): Int {
            val resolvedHeight = defaultHeightConfig?.getResolvedSize("height")
            val maxHeight = if (shouldWrap()) 1f else 0.75f
            // With shouldWrap the fallback is the full usable height, otherwise 75%; e.g. a 2000
            // px total gives 2000 or 1500.
            val fallbackHeight = (maxHeight * (DeviceDetails.getScreenHeight(DeviceDetails) + CommonUtils.dimensionValue)).roundToInt()

            // Never below min(), so a resolved default smaller than the min height is raised to
            // it.
            return Math.max(min(), resolvedHeight ?: fallbackHeight)
        }

        /**
         * True when shouldWrap and canExpand are both false or null.
         */
        fun hasFixedHeight(): Boolean {
            // fixed height applies when the dialog neither wraps nor expands
            val hasFlexibleHeight = shouldWrap() || canExpand()
            return !hasFlexibleHeight
        }

        fun max(): Int {
            return when {
                // A fixed-height sheet uses the default height as its max, so maxHeightConfig is
                // ignored and the sheet cannot grow past its initial size.
                hasFixedHeight() -> default()
                else -> maxHeightConfig?.getResolvedSize("height") ?: (DeviceDetails.getScreenHeight(DeviceDetails) + CommonUtils.dimensionValue)
            }
        }
    }

    companion object {
        /**
         * Wraps content with the default height at a full valueRatio; canExpand stays null, so
         * this config counts as expanded by default.
         */
        fun createDefaultHeightConfig() = HeightConfig(
            defaultHeightConfig = SizeConfig(screenFactor = 1f),
            shouldWrap = true,
        )
    }

    fun hasKeyboard() = hasKeyboard ?: false

    /**
     * A null heightConfig falls back to a wrapping config at full ratio, matching
     * CwBottomSheetConfig.createDefault.
     */
    fun heightConfig() = heightConfig ?: createDefaultHeightConfig()

    fun isExpandedByDefault(heightConfig: HeightConfig): Boolean {
        // A keyboard forces expansion even when the height config allows expanding.
        return hasKeyboard() || !heightConfig.canExpand()
    }

    /**
     * Dragging needs dismissal to be enabled; a null isDraggable counts as allowed.
     */
    fun isDraggableEnabled() = isDismissibleEnabled && isDraggable != false

    fun shouldSkipCollapsedState(heightConfig: HeightConfig): Boolean {
        // Any one of these skips the collapsed state, so setting skipCollapsedState to false
        // cannot keep it when the sheet is draggable or expanded by default.
        return isDraggableEnabled() || isExpandedByDefault(heightConfig) || skipCollapsedState == true
    }
}
