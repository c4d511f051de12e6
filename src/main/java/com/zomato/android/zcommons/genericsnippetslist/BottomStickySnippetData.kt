/*
 * Models a sticky bottom snippet as a Gson-mapped payload. Each property takes the JSON key named
 * in its SerializedName, and every property is nullable with a null default, so a missing key
 * leaves it null. The outer data class holds optional texts, icons, buttons, separators and
 * several nested containers. The nested types describe those containers and share no state with
 * the outer instance, because Kotlin nested classes keep no outer reference. The info containers
 * form an inheritance chain, so a V2, V3 or selection container carries every field of the base
 * container plus its own.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxActionIds
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AccessibilityVoiceOverDataProvider
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.checkbox.RadioSnippetDataHolder
import java.io.Serializable

/**
 * Several property names differ from their keys: subtitle3_checkbox maps to checkBoxData,
 * left_icon2 to subtitle3LeftIcon, top_separator to subtitle5TopSeparator and filter_data to
 * radioSnippetData, so match JSON by key rather than by property name. clickAction, snippetConfig
 * and actionData are var and sit in the primary constructor, so changing them after parsing
 * changes equals and hashCode; don't do that while an instance is held as a hash key.
 * contentDescription meets the AccessibilityVoiceOverDataProvider contract and is read from
 * accessibility_info.
 */
data class BottomStickySnippetData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("subtitle3_checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,
    @SerializedName("left_icon2")
    @Expose
    val subtitle3LeftIcon: IconData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("top_separator")
    @Expose
    val subtitle5TopSeparator: SnippetConfigSeparator? = null,
    @SerializedName("separator_2")
    @Expose
    val separator2: SnippetConfigSeparator? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2: ButtonData? = null,
    @SerializedName("hide_location_subtitle")
    @Expose
    val hideLocationSubtitle: Boolean? = null,
    @SerializedName("checkbox_container")
    @Expose
    val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    @SerializedName("info_container")
    @Expose
    val infoContainer: InfoContainer? = null,
    @SerializedName("filter_data")
    @Expose
    val radioSnippetData: FilterRadioSnippetData? = null,
    @SerializedName("snippet_config")
    @Expose
    var snippetConfig: SnippetConfig? = null,
    @SerializedName("action_data")
    @Expose
    var actionData: BottomStickySnippetActionData? = null,
    @SerializedName("info_container_v2")
    @Expose
    val infoContainerV2: InfoContainerV2? = null,
    @SerializedName("info_selection_container")
    @Expose
    val infoSelectionContainer: InfoSelectionContainer? = null,
    @SerializedName("info_container_v3")
    @Expose
    val infoContainerV3: InfoContainerV3? = null) : BaseTrackingData(), Serializable, AccessibilityVoiceOverDataProvider {

    // A plain open class rather than a data class, so equality is by reference. Subclasses call
    // this constructor with no arguments. Their inherited fields still get values because Gson
    // also sets fields declared in superclasses while parsing.
    open class InfoContainer(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData? = null,
        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SnippetConfigSeparator? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("checkbox")
        @Expose
        val checkBoxData: CheckBoxData? = null,
        @SerializedName("should_show_shadow")
        @Expose
        val shouldShowShadow: Boolean? = null) : BaseTrackingData()

    // Adds a right icon and a gradient to the base fields. A title inside info_container_v2 still
    // lands in the inherited title field.
    open class InfoContainerV2(
        @SerializedName("right_icon")
        @Expose
        val rightIcon: IconData? = null,
        @SerializedName("gradient")
        @Expose
        val gradientColorData: GradientColorData? = null) : InfoContainer()

    // Deepest level of the chain: it holds the base fields, the V2 icon and gradient, and a native
    // action.
    class InfoSelectionContainer(
        @SerializedName("native_action")
        @Expose
        val nativeActionData: NativeActionData? = null) : InfoContainerV2()

    // Declares no fields of its own, so it parses the same keys as InfoContainerV2 and differs
    // only in its type and in being read from info_container_v3.
    open class InfoContainerV3 : InfoContainerV2()

    // isChecked is mutable, so a checked state can be written back onto the parsed instance.
    // Because it is a constructor property of a data class, that write also changes equals and
    // hashCode.
    data class BottomStickySnippetActionData(
        @SerializedName("action_ids")
        @Expose
        val actionIds: CheckBoxActionIds? = null,
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("is_checked")
        @Expose
        var isChecked: Boolean? = null) : BaseTrackingData(), Serializable

    // id and items implement RadioSnippetDataHolder, so code that accepts that interface can read
    // this object. items is nullable, so callers must handle null as well as an empty list.
    data class FilterRadioSnippetData(
        @SerializedName("id")
        @Expose
        override val id: String? = null,
        @SerializedName("items")
        @Expose
        override val items: List<FilterObject.FilterItem>? = null,
        @SerializedName("should_hide_cross")
        @Expose
        val shouldHideCross: Boolean? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null) : Serializable, RadioSnippetDataHolder

    // Every field is optional, and an absent bottom_container leaves bottomContainer null on the
    // outer object.
    data class BottomContainer(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("start_image")
        @Expose
        val startImage: ImageData? = null) : Serializable
}
