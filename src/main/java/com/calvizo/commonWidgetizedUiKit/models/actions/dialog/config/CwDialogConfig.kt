package com.calvizo.commonWidgetizedUiKit.models.actions.dialog.config

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.base.config.BaseDialogConfig
import com.calvizo.devicedetails.DeviceDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Config of a centred CW dialog: its size, vertical position, the media or icon shown above it,
 * and the enter and exit animation. The inherited fields (outer icon, colours, corner radius,
 * persistence flags, dismiss actions) come from [BaseDialogConfig]; use copyV2 to copy them all.
 */
data class CwDialogConfig(
    @Expose
    @SerializedName("width_config")
    val widthConfig: WidthConfig? = null,
    @Expose
    @SerializedName("height_config")
    val heightConfig: HeightConfig? = null,
    @Expose
    @SerializedName("vertical_bias")
    val verticalBias: Float? = null,
    @Expose
    @SerializedName("outer_ui_data")
    val outerUIData: OuterUIData? = null,
    @Expose
    @SerializedName("should_animate")
    val shouldAnimate: Boolean? = null,
    @Expose
    @SerializedName("animation_type")
    val animationType: String? = null,
    @Expose
    @SerializedName("animation_duration")
    val animationDuration: Long? = null,
    @Expose
    @SerializedName("should_show_bottom_gradient")
    val shouldShowBottomGradient: Boolean? = null,
) : BaseDialogConfig() {

    /**
     * Width of the dialog container as a fraction of the screen width.
     */
    data class WidthConfig(
        @Expose
        @SerializedName("default_width")
        val defaultWidthConfig: SizeConfig? = null,
    ) : Serializable {
        /** The resolved width; without a valid factor the dialog spans the screen width. */
        fun default(): Int = defaultWidthConfig?.getResolvedSize("width") ?: DeviceDetails.getScreenWidth(DeviceDetails)
    }

    /**
     * Maximum height of the dialog (container, top margin and outer view together) as a fraction
     * of the screen height.
     */
    data class HeightConfig(
        @Expose
        @SerializedName("max_height")
        val maxHeightConfig: SizeConfig? = null,
    ) : Serializable {
        /** The resolved max height; without a valid factor it is the screen height. */
        fun max(): Int = maxHeightConfig?.getResolvedSize("height") ?: DeviceDetails.getScreenHeight(DeviceDetails)
    }

    /**
     * Media shown above the dialog, where it is anchored (BOTTOM_LEFT, BOTTOM_CENTER,
     * BOTTOM_RIGHT) and the actions that a tap on it queues before the dialog closes.
     */
    data class OuterUIData(
        @Expose
        @SerializedName("media")
        val media: Media? = null,
        @Expose
        @SerializedName("position")
        val position: String? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("secondary_click_actions")
        val secondaryClickActions: List<ActionItemData>? = null,
    ) : Serializable

    /** Vertical position of the container between top (0) and bottom (1); centred when unset. */
    fun verticalBias(): Float = verticalBias ?: 0.5f

    /** Animation is off unless the server turns it on. */
    fun shouldAnimate(): Boolean = shouldAnimate ?: false

    fun animationType(): String? = animationType

    fun animationDuration(): Long = animationDuration ?: DEFAULT_ANIMATION_DURATION

    fun shouldShowBottomGradient(): Boolean = shouldShowBottomGradient ?: false

    /**
     * Each parameter defaults to this instance's current value, so the inherited fields carry over
     * too (the generated copy() leaves them out).
     */
    fun copyV2(
        widthConfig: WidthConfig? = this.widthConfig,
        heightConfig: HeightConfig? = this.heightConfig,
        verticalBias: Float? = this.verticalBias,
        outerUIData: OuterUIData? = this.outerUIData,
        shouldAnimate: Boolean? = this.shouldAnimate,
        animationType: String? = this.animationType,
        animationDuration: Long? = this.animationDuration,
        shouldShowBottomGradient: Boolean? = this.shouldShowBottomGradient,
        outerIcon: IconDataV2? = this.outerIcon,
        outerBgConfig: BgConfig? = this.outerBgConfig,
        bgColor: ColorData? = this.bgColor,
        cornerRadius: Float? = this.cornerRadius,
        shouldPersistOnNewDialogOpen: Boolean? = this.shouldPersistOnNewDialogOpen,
        shouldPersistPreviousDialogs: Boolean? = this.shouldPersistPreviousDialogs,
        shouldDismissOnNewPageOpen: Boolean? = this.shouldDismissOnNewPageOpen,
        disableIfOtherDialogsExist: Boolean? = this.disableIfOtherDialogsExist,
        isDismissible: Boolean? = this.isDismissible,
        dismissActions: List<ActionItemData>? = this.dismissActions,
    ): CwDialogConfig = CwDialogConfig(
        widthConfig,
        heightConfig,
        verticalBias,
        outerUIData,
        shouldAnimate,
        animationType,
        animationDuration,
        shouldShowBottomGradient,
    ).also { config ->
        config.outerIcon = outerIcon
        config.outerBgConfig = outerBgConfig
        config.bgColor = bgColor
        config.cornerRadius = cornerRadius
        config.shouldPersistOnNewDialogOpen = shouldPersistOnNewDialogOpen
        config.shouldPersistPreviousDialogs = shouldPersistPreviousDialogs
        config.shouldDismissOnNewPageOpen = shouldDismissOnNewPageOpen
        config.disableIfOtherDialogsExist = disableIfOtherDialogsExist
        config.isDismissible = isDismissible
        config.dismissActions = dismissActions
    }

    companion object {
        private const val DEFAULT_ANIMATION_DURATION = 300L

        /** The config used when an action carries none: defaults plus the standard close icon. */
        fun getDefaultConfig(): CwDialogConfig = CwDialogConfig().also { config ->
            config.outerIcon = BaseDialogConfig.createCloseIcon()
        }
    }
}
