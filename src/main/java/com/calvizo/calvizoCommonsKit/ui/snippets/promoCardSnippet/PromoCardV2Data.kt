/*
 * Holds the JSON-mapped content of a promo card: an optional header, footer, list of vertical
 * subtitles and card styling, each bound to a snake_case key by SerializedName. Every property is
 * nullable with a null default, so a key missing from the payload leaves that part null, and
 * renderers must check it before use. Extending BaseSnippetData and UniversalRvData lets the card
 * sit in a recycler list, while Serializable lets it be written through Java serialization.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet

import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.LineStrokeConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class PromoCardV2Data(
    @SerializedName("header")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("footer")
    @Expose
    val footerData: FooterData? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<TextData>? = null,
    @SerializedName("card_config")
    @Expose
    val cardConfig: CardConfig? = null

) : BaseSnippetData(), Serializable, UniversalRvData {
    /**
     * Nested types implement Serializable as well, since serializing the parent card writes these
     * fields too.
     */
    data class HeaderData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null
    ) : Serializable

    /**
     * Footer text with up to two buttons, read from left_button and right_button.
     */
    data class FooterData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("left_button")
        @Expose
        val leftButtonData: ButtonData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButtonData: ButtonData? = null

    ) : Serializable {
        override fun toString(): String {
            return "FooterData(title=$title, subtitle=$subtitle, leftButtonData=$leftButtonData, rightButtonData=$rightButtonData)"
        }
    }

    /**
     * The divider reuses the promo ticket snippet's LineStrokeConfig.
     */
    data class CardConfig(
        @SerializedName("elevation")
        @Expose
        val elevation: Float? = null,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Int? = null,
        @SerializedName("divider_config")
        @Expose
        val dividerConfig: LineStrokeConfig? = null

    ) : Serializable

}
