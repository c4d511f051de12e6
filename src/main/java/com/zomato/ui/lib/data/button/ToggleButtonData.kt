/*
 * Describes a toggle button that is read from JSON through Gson's @SerializedName keys and can be
 * passed around as a Serializable ButtonData. It holds the selected and enabled flags, the type
 * string and the per-state colours, states, icon, animation and border. Gson skips the
 * @Expose-marked fields only when it is built with excludeFieldsWithoutExposeAnnotation. Neither
 * uniqueId nor layoutConfigData carries @Expose or @SerializedName, so both are set in code rather
 * than read from JSON.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable
import java.util.UUID

/**
 * Every parameter has a default, so each instance built without a uniqueId gets a fresh random
 * UUID. Because uniqueId is a constructor property, equals and hashCode include it, and two
 * separately built instances with identical JSON values are not equal. Several fields such as
 * isSelected and id are var, and changing one also changes hashCode while the object sits in a
 * hash-based collection.
 */
data class ToggleButtonData(
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @Expose
    @SerializedName("is_enabled")
    var isEnabled: Boolean = true,
    @Expose
    @SerializedName(KEY_TOGGLE_TYPE)
    var toggleType: String? = null,
    @Expose
    @SerializedName(KEY_SOURCE)
    val source: String? = null,
    @Expose
    @SerializedName(KEY_ID)
    var id: String? = null,
    @Expose
    @SerializedName(KEY_SELECTED_THUMB_COLOR)
    val selectedThumbColor: ColorData? = null,
    @Expose
    @SerializedName(KEY_UNSELECTED_THUMB_COLOR)
    val unselectedThumbColor: ColorData? = null,
    @Expose
    @SerializedName(KEY_SELECTED_BG_COLOR)
    val selectedBgColor: ColorData? = null,
    @Expose
    @SerializedName(KEY_UNSELECTED_BG_COLOR)
    val unselectedBgColor: ColorData? = null,
    @Expose
    @SerializedName(KEY_BOOKMARK_CONFIG)
    val bookmarkConfig: BookmarkConfig? = null,
    @Expose
    @SerializedName("selected_state")
    val selectedState: State? = null,
    @Expose
    @SerializedName("unselected_state")
    val unselectedState: State? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    @Expose
    @SerializedName("animation")
    var animationData: AnimationData? = null,
    @Expose
    @SerializedName("icon_data")
    var iconData: IconData? = null,
    @Expose
    @SerializedName("lottie_type")
    var lottieType: String? = null,
    @Expose
    @SerializedName("border")
    val borders: Border? = null,
    var layoutConfigData: LayoutConfigData? = null
) : ButtonData(), Serializable {
    // Holds the JSON key names shared with the annotations above, plus the known values for
    // toggleType.
    companion object {
        /**
         * These strings must match the backend keys exactly. KEY_IS_SELECTED and KEY_IS_ENABLED
         * hold the same text as the literals written directly on isSelected and isEnabled.
         */
        const val KEY_TOGGLE_TYPE = "toggle_button_type"
        const val KEY_SOURCE = "tracking_source"
        const val KEY_IS_SELECTED = "is_selected"
        const val KEY_IS_ENABLED = "is_enabled"
        const val KEY_ID = "id"
        const val KEY_SELECTED_THUMB_COLOR = "selected_thumb_color"
        const val KEY_UNSELECTED_THUMB_COLOR = "unselected_thumb_color"
        const val KEY_SELECTED_BG_COLOR = "selected_bg_color"
        const val KEY_UNSELECTED_BG_COLOR = "unselected_bg_color"
        const val KEY_BOOKMARK_CONFIG = "bookmark_config"

        /**
         * toggleType is a plain String, so a value outside this set still parses and is simply
         * kept as it is.
         */
        const val TYPE_NOTIFY_ME = "notify_me"
        const val TYPE_LIKE = "like"
        const val TYPE_RED_OUTLINE = "red_outline"
        const val TYPE_WHITE_OUTLINE = "white_outline"
        const val TYPE_GREY_OUTLINE = "grey_outline"
        const val TYPE_BLACK_OUTLINE = "black_outline"
        const val TYPE_DARK = "dark"
        const val TYPE_BOOKMARK = "bookmark"
        const val TYPE_ORDER_BOOKMARK = "order_bookmark"
        const val TYPE_VOTE = "vote"
        const val TYPE_FOLLOW = "follow"
        const val TYPE_DISH_BOOKMARK = "dish_bookmark"
        const val TYPE_SHARE = "share"
        const val TYPE_COLLECTION = "collection"
    }
}
