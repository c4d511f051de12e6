/*
 * Holds the JSON-backed content for the text-with-right-icons snippet: title text, an optional
 * subtitle, a plain right icon, a selectable right icon, padding, a rating and styling fields.
 * Annotated fields map to the listed JSON keys through Gson, and the class fits the shared
 * snippet, list-item, background color and corner radius contracts.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItemData
import com.calvizo.calvizoCommonsKit.ui.helper.CornerRadiusProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A null rightIconData, or one with an empty code, hides the first icon; a null rating hides the
 * star view; and a null padding falls back to femto spacing on every side.
 */
class TextRightIconsSnippetData(
    @Expose
    @SerializedName("text")
    val textData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("right_icon_data")
    val rightIconData: IconData? = null,
    @Expose
    @SerializedName("right_selectable_icon")
    val rightSelectableIconData: SelectableIconData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("identification_data")
    override var identificationData: IdentificationData? = null,
    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,
    @Expose
    @SerializedName("padding")
    var padding: String? = null,
    @Expose
    @SerializedName("rating")
    var rating: BRatingSnippetItemData? = null,
    @Expose
    @SerializedName("corner_radius_data")
    override var cornerRadiusData: CornerRadiusData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColorHex, CornerRadiusProvider
