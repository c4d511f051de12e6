/*
 * Describes how a dialog looks and behaves as Gson reads it from JSON, and adds getters that fill
 * in defaults for the values left missing. The nullable fields keep exactly what the server sent,
 * and the methods are what dialog code should read. The boolean getters default to false, except
 * dismissibility, which defaults to true. Corner radius comes out in pixels and the window
 * background as a color int.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.base.config

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.io.Serializable

open class BaseDialogConfig(
    @SerializedName("outer_icon")
    @Expose
    var outerIcon: IconDataV2? = null,
    @SerializedName("outer_bg_config")
    @Expose
    var outerBgConfig: BgConfig? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("should_persist_on_new_dialog_open")
    @Expose
    var shouldPersistOnNewDialogOpen: Boolean? = null,
    @SerializedName("should_persist_previous_dialogs")
    @Expose
    var shouldPersistPreviousDialogs: Boolean? = null,
    @SerializedName("should_dismiss_on_new_page_open")
    @Expose
    var shouldDismissOnNewPageOpen: Boolean? = null,
    @SerializedName("disable_if_other_dialogs_exist")
    @Expose
    var disableIfOtherDialogsExist: Boolean? = null,
    @SerializedName("is_dismissible")
    @Expose
    var isDismissible: Boolean? = null,
    @SerializedName("dismiss_actions")
    @Expose
    var dismissActions: List<ActionItemData>? = null,
) : Serializable {
    /**
     * The JSON value is treated as dp and converted to pixels. When it is absent, the dimen_16
     * resource is used instead.
     */
    fun cornerRadius(): Float =
        cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() }
            ?: ResourceUtils.getDimension(R.dimen.dimen_16)
    fun disableIfOtherDialogsExist(): Boolean =
        disableIfOtherDialogsExist ?: false
    fun shouldDismissOnNewPageOpen(): Boolean =
        shouldDismissOnNewPageOpen ?: false
    fun shouldPersistOnNewDialogOpen(): Boolean =
        shouldPersistOnNewDialogOpen ?: false
    fun shouldPersistPreviousDialogs(): Boolean =
        shouldPersistPreviousDialogs ?: false
    /**
     * Unlike the other flags, a missing is_dismissible means the dialog can be dismissed.
     */
    val isDismissibleEnabled : Boolean
        get () = isDismissible ?: true

    /** The same flag in the call form that the dialog fragments use. */
    @JvmName("isDismissibleOrDefault")
    fun isDismissible(): Boolean = isDismissibleEnabled

    /**
     * Returns a black transparent color, with the given alpha passed on, in two cases: when no
     * bg_color is set, and when ResourceUtils has no context, since the color cannot be resolved
     * without one.
     */
    fun windowBgColor(defaultBlackAlpha: Int? = null): Int =
        bgColor?.let { color -> ResourceUtils.context?.let { ViewUtils.getColor(it, color) } }
            ?: CommonUtils.getBlackTransparencyColor(defaultBlackAlpha)

    companion object {
        // Builds a new icon on every call: a cross glyph in white on a black background, at font
        // size 800.
        fun createCloseIcon() = IconDataV2().apply {
            _code = ResourceUtils.getString(R.string.qd_icon_cross)
            color = ColorData("white", "900")
            bgColor = ColorData("black", "900")
            fontSize = "800"
        }
    }
}
