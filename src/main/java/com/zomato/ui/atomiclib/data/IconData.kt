/*
 * Models an icon read from JSON through Gson, with a glyph code, size, colours, click actions, a
 * border and accessibility text. The raw code is stored in _code and read back formatted through
 * code. fontWeight is declared in the class body, so it is set after construction. A companion
 * invoke gathers several alias names for the same values into one instance.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

open class IconData @JvmOverloads constructor(
    @SerializedName("code")
    @Expose
    var _code: String? = null,
    @SerializedName("size")
    @Expose
    var size: Int? = null,
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null,
    @SerializedName("color_hex")
    @Expose
    var colorHex: String? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("accessibility_text")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    @SerializedName("font_size")
    @Expose
    var fontSize: String? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override var secondaryClickActions: List<ActionItemData>? = null,
    override var id: String? = null
) : BaseTrackingData(), Serializable, ContentDescribable, SecondaryActionsProvider, IdentifiableData {

    /**
     * Formats _code again on every read and leaves the stored value unchanged.
     */
    val code: String?
        get() = ViewUtils2.formatIconCode(_code)

    /** The weight of the icon font's glyph ("300", "400", ...), when one is asked for. */
    @SerializedName("font_weight")
    @Expose
    var fontWeight: String? = null

    companion object {

        /**
         * An icon built with the names some callers use: its code ([code], [iconFont] or [text]),
         * its size in pixels ([size] or [iconSize]), its colour ([color], [colorData], [iconColor],
         * [iconColorData], or [iconData] where a caller names the colour so), the glyph's weight
         * ([fontWeight] or [weight]) and its accessibility text.
         */
        operator fun invoke(
            code: String? = null,
            iconFont: String? = null,
            text: String? = null,
            size: Int? = null,
            iconSize: Int? = null,
            color: ColorData? = null,
            colorData: ColorData? = null,
            iconColor: ColorData? = null,
            iconColorData: ColorData? = null,
            iconData: ColorData? = null,
            fontWeight: String? = null,
            weight: String? = null,
            accessibility: AccessibilityVoiceOverData? = null
        ): IconData = IconData(
            _code = code ?: iconFont ?: text,
            size = size ?: iconSize,
            color = color ?: colorData ?: iconColor ?: iconColorData ?: iconData,
            contentDescription = accessibility
        ).also { icon -> icon.fontWeight = fontWeight ?: weight }
    }
}
