/*
 * Holds the JSON-mapped content of a ticket-shaped card: two texts, an image, a click action and a
 * nested TicketConfig of shape and border options. Gson maps only the @Expose fields, by their
 * snake_case names. spanLayoutConfig and secondaryClickActions carry no annotation and no default,
 * so code that builds one must pass them. transformToCuratedData then turns sectionCount into a
 * grid SpanLayoutConfig stored on the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class TicketCardData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("ticket_config") val ticketConfig: TicketConfig? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("visible_cards") override var visibleCards: Float? = null,
    @Expose @SerializedName("section_count") override var sectionCount: Int = 1,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override val secondaryClickActions: List<ActionItemData>?)
  : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, CuratedDataTransformer {

  /**
   * Acts only when the argument is a TicketCardData; null or any other type gives null. apply
   * changes the argument, not this, and returns that same object. For example, section_count 2
   * sets SpanLayoutConfig.create(2, "grid").
   */
  override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
    return (data as? TicketCardData)?.apply {
      val spanCount = sectionCount
      this.spanLayoutConfig = SpanLayoutConfig.create(spanCount, "grid")
    }
  }

  /**
   * Every field is nullable; TicketCardVH applies a setting only when its value is present.
   */
  data class TicketConfig(
      @Expose @SerializedName("elevation") val elevation: Float? = null,
      @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
      @Expose @SerializedName("border_config") val borderConfig: LineStrokeConfig? = null,
      @Expose
      @SerializedName("scallop_position_percent")
      val scallopPositionPercent: Float? = null,
      @Expose @SerializedName("scallop_radius") val scallopRadius: Int? = null
  )
}
