/*
 * Describes one cart location row as Gson builds it from JSON, with each @SerializedName field
 * mapping a JSON key onto a text, icon, image, button, checkbox or container model. The override
 * fields implement the background colour, corner radius and highlight holder interfaces the class
 * declares, so code that works through those interfaces can read and change them without knowing
 * this type. Several keys are renamed on the Kotlin side: "subtitle1" becomes subtitle,
 * "right_button" becomes primaryaction and "top_separator" becomes subtitle5TopSeparator. Search
 * by JSON key when matching a response to a field.
 */
package com.zomato.android.zcommons.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class CartLocationData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("left_icon") val titleIconfont: IconData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("right_button") val primaryaction: ButtonData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("is_pickup") val isPickup: Boolean = false,
    @Expose @SerializedName("show_address_on_top") val showAddressOnTop: Boolean = true,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("is_sticky") val isSticky: Boolean? = false,
    var hideSeparator: Boolean = false,
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData?,
    @Expose @SerializedName("top_separator") val subtitle5TopSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("checkbox_container") val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("left_icon2") val subtitle3IconFont: IconData? = null,
    @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") override var bottomRadius: Float? = null,
    @Expose @SerializedName("highlight") override var highlightData: SnippetHighlightData? = null,
    @Expose @SerializedName("filter_info") var filterData: SearchData.FilterInfo? = null,
    @Expose @SerializedName("info_container") val infoContainer: BottomStickySnippetData.InfoContainer? = null,
    @Expose @SerializedName("info_container_v2")
    val infoContainerV2: BottomStickySnippetData.InfoContainerV2? = null,
    @Expose @SerializedName("info_selection_container")
    val infoSelectionContainer: BottomStickySnippetData.InfoSelectionContainer? = null,
    @Expose @SerializedName("info_container_v3")
    val infoContainerV3: BottomStickySnippetData.InfoContainerV3? = null,
    val accessibilityText: String? = null
) : BaseTrackingData(), UniversalRvData, CornerRadiusHolder, BgColorHolder, HighlightDataHolder
