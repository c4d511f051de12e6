/*
 * Describes a bottom sheet as a Gson-mapped config, adding a page type, sheet id and overlay
 * colour to the height, keyboard and drag settings of its base class. The companion factories
 * build a config with a given height setup and a close icon as the outer icon. copyV2 makes a
 * changed copy that keeps the body and inherited fields a plain copy would drop.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.base.config.BaseDialogConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Only pageType is in the primary constructor, so the generated equals, hashCode and copy look at
 * it alone; two sheets differing only in sheetId compare equal.
 */
data class CwBottomSheetConfig(
    @Expose
    @SerializedName("page_type")
    val pageType: String? = null,
) : BaseBottomSheetConfig() {

    // Description: Identifies the bottom sheet (e.g. "address_option")
    @Expose
    @SerializedName("sheet_id")
    var sheetId: String? = null

    // Description: Colour laid over the screen behind the bottom sheet
    @Expose
    @SerializedName("screen_overlay_color")
    var screenOverlayColor: ColorData? = null

    companion object {

        /**
         * Creates a config with the given [heightConfig] and the default outer icon.
         */
        fun createWithHeight(heightConfig: HeightConfig): CwBottomSheetConfig {
            // pageType stays null; other fields keep their declared defaults until set below.
            val config = CwBottomSheetConfig()
            config.heightConfig = heightConfig
            config.outerIcon = BaseDialogConfig.createCloseIcon()
            return config
        }

        fun createDefault(): CwBottomSheetConfig {
            // The base default has shouldWrap true and a default height with a screen factor of 1.
            return createWithHeight(heightConfig = BaseBottomSheetConfig.createDefaultHeightConfig())
        }
    }

    /**
     * The generated copy() carries only pageType, so this rebuilds the object and reassigns each
     * listed field; every parameter defaults to the current value, so copyV2(sheetId = "x")
     * changes just the sheet id. Lists and nested objects are shared by reference, not
     * deep-copied.
     */
    fun copyV2(
        pageType: String? = this.pageType,
        heightConfig: HeightConfig? = this.heightConfig,
        hasKeyboard: Boolean? = this.hasKeyboard,
        isDraggable: Boolean? = this.isDraggable,
        skipCollapsedState: Boolean? = this.skipCollapsedState,
        outerIcon: IconDataV2? = this.outerIcon,
        bgColor: ColorData? = this.bgColor,
        cornerRadius: Float? = this.cornerRadius,
        shouldPersistOnNewDialogOpen: Boolean? = this.shouldPersistOnNewDialogOpen,
        shouldPersistPreviousDialogs: Boolean? = this.shouldPersistPreviousDialogs,
        shouldDismissOnNewPageOpen: Boolean? = this.shouldDismissOnNewPageOpen,
        isDismissible: Boolean? = this.isDismissible,
        dismissActions: List<ActionItemData>? = this.dismissActions,
        outerBgConfig: BgConfig? = this.outerBgConfig,
        disableIfOtherDialogsExist: Boolean? = this.disableIfOtherDialogsExist,
        sheetId: String? = this.sheetId,
        screenOverlayColor: ColorData? = this.screenOverlayColor,
    ): CwBottomSheetConfig = CwBottomSheetConfig(pageType).also { config ->
        config.heightConfig = heightConfig
        config.hasKeyboard = hasKeyboard
        config.isDraggable = isDraggable
        config.skipCollapsedState = skipCollapsedState
        config.shouldPersistPreviousDialogs = shouldPersistPreviousDialogs
        config.outerIcon = outerIcon
        config.bgColor = bgColor
        config.cornerRadius = cornerRadius
        config.shouldPersistOnNewDialogOpen = shouldPersistOnNewDialogOpen
        config.shouldDismissOnNewPageOpen = shouldDismissOnNewPageOpen
        config.isDismissible = isDismissible
        config.dismissActions = dismissActions
        config.outerBgConfig = outerBgConfig
        config.disableIfOtherDialogsExist = disableIfOtherDialogsExist
        // sheetId and screenOverlayColor live in the class body, outside the constructor, so
        // without these assignments the copy would reset them to null.
        config.sheetId = sheetId
        config.screenOverlayColor = screenOverlayColor
    }
}
