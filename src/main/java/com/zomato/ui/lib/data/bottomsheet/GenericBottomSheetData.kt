/*
 * Holds the server-driven description of a generic bottom sheet: an optional header, lists of
 * snippet items, bottom buttons and texts, background images and colours, and a set of optional
 * flags and nested config objects. Gson fills the fields from JSON, using the serialized names on
 * each property. Every nested type is Serializable, so a whole instance can be carried through
 * Java serialization. clone and copy both build an independent copy by writing the object to JSON
 * and reading it back with the Gson instance from AtomicLibInit. shouldShowCross settles the two
 * overlapping cross-visibility flags into one answer.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use; keys missing from the JSON keep these defaults, such as true for
 * shouldShowOverlayCross. A key sent as explicit null still overwrites the default with null. The
 * header key also accepts header_data, and the items key also accepts results.
 */
open class GenericBottomSheetData @JvmOverloads constructor(
    @SerializedName(value = "header", alternate = ["header_data"])
    @Expose
    var header: Header? = null,
    @SerializedName(value = "items", alternate = ["results"])
    @Expose
    val items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("crystal_items")
    @Expose
    var crystalItems: ArrayList<SnippetResponseData>? = null,
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2: ButtonData? = null,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData? = null,
    @SerializedName("bottom_text_1")
    @Expose
    val bottomText1: TextData? = null,
    @SerializedName("should_show_overlay_cross")
    @Expose
    val shouldShowOverlayCross: Boolean? = true,
    @SerializedName("should_hide_overlay_cross")
    @Expose
    val shouldHideOverlayCross: Boolean? = null,
    @SerializedName("should_show_header_separator")
    @Expose
    val shouldShowHeaderSeparator: Boolean? = true,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("page_load_action")
    @Expose
    val pageLoadAction: ActionItemData? = null,
    @SerializedName("snackbar")
    @Expose
    val snackBarData: SnackBarData? = null,
    @SerializedName("bottom_sheet_config")
    @Expose
    var bottomSheetConfigData: BottomSheetConfigData? = null,
    @SerializedName("page_config")
    @Expose
    val pageConfig: PageConfig? = null,
    @SerializedName("should_disable_dimming_view_tap")
    @Expose
    val shouldDisableDimmingTap: Boolean? = null,
    @SerializedName("dismiss_action")
    @Expose
    val dismissActionData: ActionItemData? = null,
    @SerializedName("header_lottie")
    @Expose
    val headerLottie: ImageData? = null,
    var useDarkBackground: Boolean = false,

    @SerializedName("top_bg_image")
    @Expose
    val topBgImage: ImageData? = null,
    @SerializedName("bottom_bg_image")
    @Expose
    val bottomBgImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val pageBgColor: ColorData? = null,
    @SerializedName("page_bg_color")
    @Expose
    val pageUnderlayBgColor: ColorData? = null,
    @SerializedName("should_skip_custom_curation")
    @Expose
    val shouldSkipCustomCuration: Boolean? = false,
    @SerializedName("header_elevation")
    @Expose
    val headerElevation: Double? = null,
    @SerializedName("horizontal_bottom_buttons")
    @Expose
    val horizontalBottomButtons: HorizontalBottomButtons? = null,
    @SerializedName("refresh_initial_data")
    @Expose
    val refreshInitialData: Boolean? = null,
    @SerializedName("should_hide_header_separator")
    @Expose
    val shouldHideHeaderSeparator: Boolean? = null,
    @SerializedName("height_ratio")
    @Expose
    val heightRatio: Double? = null,
    @SerializedName("auto_scroll_config")
    @Expose
    var autoScrollConfig: AutoScrollConfig? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("page_overlay_data")
    @Expose
    val pageOverlayData: PageOverlayData? = null,
    @SerializedName("dim_amount")
    @Expose
    val dimAmount: Float? = null,
    @SerializedName("should_force_open")
    @Expose
    val shouldForceOpen: Boolean? = false
) : BaseTrackingData(), Serializable, Cloneable {
    // Returns a new GenericBottomSheetData built from a JSON round trip, so nested lists and
    // objects are not shared with the original. When AtomicLibInit has no Gson instance, or
    // parsing throws JsonSyntaxException, the result is a plain Any rather than a
    // GenericBottomSheetData, so callers must check the type before casting. Only
    // JsonSyntaxException is caught; any other exception reaches the caller. A property that the
    // configured Gson does not write, such as one without @Expose under an Expose-only setup,
    // comes back with its constructor default.
    public override fun clone(): Any {
        return try {
            // Deep copy through a JSON round trip
            val json = AtomicLibInit.getGson()?.toJson(this)
            AtomicLibInit.getGson()?.run {
                this@run.fromJson(json, GenericBottomSheetData::class.java)
            } ?: Any()
        } catch (exception: JsonSyntaxException) {
            // The failure is logged and replaced by an empty Any, so the caller gets no exception.
            AtomicLibInit.logException(exception)
            Any()
        }
    }

    // A typed version of clone with the same round trip. It returns null, not Any, when Gson is
    // unavailable or parsing fails, so callers can use a null check instead of a cast.
    fun copy(): GenericBottomSheetData? {
        return try {
            val json = AtomicLibInit.getGson()?.toJson(this@GenericBottomSheetData)
            AtomicLibInit.getGson()?.run {
                this@run.fromJson(json, GenericBottomSheetData::class.java)
            }
        } catch (exception: JsonSyntaxException) {
            AtomicLibInit.logException(exception)
            null
        }
    }

    // The hide flag wins over the show flag whenever it is present. For example, hide=false with
    // show=false gives true, and hide=true with show=true gives false. With hide absent, the show
    // value is returned, which is true by default but null if the JSON sent null.
    fun shouldShowCross(): Boolean? {
        return if (shouldHideOverlayCross != null) {
            shouldHideOverlayCross.not()
        } else {
            shouldShowOverlayCross
        }
    }

    // The header title and subtitle, plus an optional background image and colour. Note that
    // subtitle reads the JSON key subtitle1.
    data class Header(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
    ) : Serializable

    // Text and background colour for a snackbar shown from the sheet.
    data class SnackBarData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColorData: ColorData? = null
    ) : Serializable

    // Optional padding overrides for the sheet, plus flags for the bottom margin and dimming, and
    // data for a bottom container. A null field means the value was not given.
    data class BottomSheetConfigData(
        @SerializedName("top_padding")
        @Expose
        val topPadding: Int? = null,
        @SerializedName("bottom_padding")
        @Expose
        val bottomPadding: Int? = null,
        @SerializedName("start_padding")
        @Expose
        val startPadding: Int? = null,
        @SerializedName("end_padding")
        @Expose
        val endPadding: Int? = null,
        @SerializedName("should_remove_bottom_margin")
        @Expose
        val shouldRemoveBottomMargin: Boolean? = null,
        @SerializedName("bottom_container_data")
        @Expose
        val bottomContainerData: BottomContainerData? = null,
        @SerializedName("should_dim")
        @Expose
        val shouldDim: Boolean? = null
    ) : Serializable

    // Carries only the page_type string from the page_config object.
    data class PageConfig(
        @SerializedName("page_type")
        @Expose
        val pageType: String? = null
    ) : Serializable

    // Describes a left and right button shown side by side, with a proportionateWidth value and a
    // top separator flag. The button fields are var, so they can be replaced after parsing.
    data class HorizontalBottomButtons(
        @SerializedName("proportionate_width")
        @Expose
        var proportionateWidth: Float? = null,
        @SerializedName("left_button")
        @Expose
        var leftButtonData: ButtonData? = null,
        @SerializedName("right_button")
        @Expose
        var rightButtonData: ButtonData? = null,
        @SerializedName("should_show_top_separator")
        @Expose
        val showTopSeparator: Boolean? = null
    ) : Serializable

    // snippetId and shouldExpandScrolledSnippet come from JSON. expandScrolledSnippet has no
    // serialized name, so it defaults to false and is set only in code.
    data class AutoScrollConfig(
        @Expose
        @SerializedName("snippet_id")
        var snippetId: String? = null,
        @Expose
        @SerializedName("should_expand_scrolled_snippet")
        var shouldExpandScrolledSnippet: Boolean? = false,
        var expandScrolledSnippet: Boolean? = false
    ) : Serializable

    // An optional background image and colour, read from page_overlay_data.
    data class PageOverlayData(
        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
    ) : Serializable
}
