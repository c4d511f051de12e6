/*
 * Describes, as parsed JSON, how a search screen's header looks and behaves: its text, search bar,
 * icons, background, reactions to scrolling and an optional top-right text, toggle or timer. Gson
 * fills each field from the snake_case key named in its SerializedName, and the class is
 * Serializable so the whole configuration can be stored or passed as one object.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timer.type8.TimerSnippetDataType8
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and Gson keeps
 * these defaults for absent keys: shouldHideHeader becomes false and the rest stay null, while an
 * explicit JSON null still gives null. The var fields can be changed after parsing, which also
 * changes equals and hashCode. Java serialization works only if the nested types are serializable
 * too.
 */
data class AutoSuggestionStateProviderData (
    @Expose
    @SerializedName("right_icons")
    var rightIcons: List<NavigationIconData>? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("should_hide_location")
    val shouldHideLocation: Boolean? = null,

    @Expose
    @SerializedName("search_bar")
    val searchBarData: SearchBarData? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("text_color")
    var textColor: ColorData? = null,

    @Expose
    @SerializedName("should_hide_header")
    val shouldHideHeader: Boolean? = false,

    @Expose
    @SerializedName("should_hide_underline")
    val shouldHideUnderline: Boolean? = null,

    @Expose
    @SerializedName("bg_gradient")
    var bgGradientColor: GradientColorData? = null,

    @Expose
    @SerializedName("should_show_title_on_scroll")
    val shouldShowHeaderOnScroll: Boolean? = null,

    @Expose
    @SerializedName("should_change_color_on_scroll")
    val shouldChangeColorOnScroll: Boolean? = null,

    @Expose
    @SerializedName("bg_image")
    var bgImageData: ImageData? = null,

    @Expose
    @SerializedName("left_icon")
    var leftIcon: IconData? = null,

    @Expose
    @SerializedName("back_button_config")
    val backButtonConfig : NavigationIconData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction : ActionItemData? = null,

    @Expose
    @SerializedName("top_right_container")
    val topRightTextContainer : TopRightTextContainer? = null,

    @Expose
    @SerializedName("right_toggle_image")
    val topRightToggleContainer: ToggleImageContainer? = null,

    @Expose
    @SerializedName("alignment")
    val alignment: String? = null,

    @Expose
    @SerializedName("top_right_timer")
    val topRightTimerData: TimerSnippetDataType8? = null
): Serializable
