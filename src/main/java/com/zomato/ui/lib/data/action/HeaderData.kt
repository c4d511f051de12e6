package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * A page header as the server sends it: the title, an image, the background colour, the buttons
 * on the right (the first one is shown) or, in their place, toggle actions next to a left icon.
 * It travels in intents and arguments, so it is Serializable. Every field is null when its key is
 * missing.
 */
data class HeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("buttons") val buttonList: List<ButtonData>? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("right_toggle_actions") val rightToggleActions: List<ToggleButtonData>? = null,
    @Expose @SerializedName("toolbar_bg_color") private val toolbarBgColor: ColorData? = null,
) : Serializable {

    /** The colour of the toolbar that shows this header. */
    fun getToolbarBgColor(): ColorData? = toolbarBgColor
}
