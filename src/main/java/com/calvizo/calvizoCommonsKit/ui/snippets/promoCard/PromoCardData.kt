/*
 * Gson-mapped model for a promo card shown as a recycler list item: a header, an offer detail row,
 * bullet points, layout config and an expand state. The nested classes mirror the JSON sections,
 * and only fields marked with Expose are mapped, under their SerializedName keys. Every
 * constructor parameter has a default, so Kotlin also generates a no-argument constructor, and a
 * key missing from the JSON keeps its default.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCard

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Card-level expand state is kept as a plain string: the default copy is read-only, while the
 * current copy is a var that can be changed after parsing. Both start as "partially_expanded" when
 * the key is absent, but an explicit JSON null leaves them null.
 */
data class PromoCardData(
    @SerializedName("identification")
    @Expose
    override var identificationData: IdentificationData? = null,
    @SerializedName("header")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("offer_detail")
    @Expose
    val offerDetail: OfferDetailData? = null,
    @SerializedName("bullet_points")
    @Expose
    val bulletPoints: BulletPointsData? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutConfig? = null,
    @SerializedName("default_expand_state")
    @Expose
    val defaultCardState: String? = "partially_expanded",
    @SerializedName("current_expand_state")
    @Expose
    var currentCardState: String? = "partially_expanded"
) : BaseSnippetData(), Serializable, UniversalRvData {
    /**
     * Carries two right buttons, one with loader data and a plain one for the collapsed card, plus
     * an optional separator below.
     */
    data class HeaderData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonDataWithLoader? = null,
        @SerializedName("right_button_collapsed")
        @Expose
        val rightButtonCollapsed: ButtonData? = null,
        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SeparatorV2Data? = null
    ) : Serializable

    /**
     * Extends BaseSnippetData rather than declaring Serializable itself, and has a layout config
     * separate from the card's own.
     */
    data class OfferDetailData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,
        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutConfig? = null
    ) : BaseSnippetData()

    /**
     * One bullet row: its text and an optional leading icon.
     */
    data class BulletPoint(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("prefix_icon")
        @Expose
        val prefixIcon: IconData? = null
    ) : Serializable

    /**
     * Splits bullets into always-shown and hidden lists, with a button for each state. Its
     * expand-state pair is separate from the card-level pair.
     */
    data class BulletPointsData(
        @SerializedName("shown_items")
        @Expose
        val shownItems: List<BulletPoint>? = null,
        @SerializedName("hidden_items")
        @Expose
        val hiddenItems: List<BulletPoint>? = null,
        @SerializedName("expanded_button")
        @Expose
        val expandedButton: ButtonData? = null,
        @SerializedName("collapsed_button")
        @Expose
        val collapsedButton: ButtonData? = null,
        @SerializedName("default_expand_state")
        @Expose
        val defaultCardState: String? = "partially_expanded",
        @SerializedName("current_expand_state")
        @Expose
        var currentCardState: String? = "partially_expanded"
    ) : Serializable
}
