/*
 * Holds the JSON-backed data for a compound button that shows a product offer: title, price,
 * struck-through price, two tags, call-to-action text and card styling such as border, corners and
 * elevation. Each field pairs @Expose with @SerializedName, so snake_case JSON keys map onto these
 * properties. The overridden members fill the shared CompoundButtonDataType contract, and the rest
 * are specific to this offer layout.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.models.product.EtaTag
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor
 * that Gson can use, and any key missing from the JSON leaves its property null.
 */
class CompoundButtonDataTypeProductBuyMore(
    @Expose @SerializedName("id") override val id: String? = null,

    @Expose @SerializedName("button_type") override var buttonType: CompoundButtonType? = null,

    @Expose @SerializedName("is_checked") override var isChecked: Boolean? = null,

    @Expose @SerializedName("initial_action") override var initialAction: ActionItemData? = null,

    @Expose @SerializedName("title") val titleData: TextData? = null,

    @Expose @SerializedName("price") val priceData: TextData? = null,

    @Expose @SerializedName("strike_through_price") val strikeThroughPriceData: TextData? = null,

    @Expose @SerializedName("tag") val tagData: EtaTag? = null,

    @Expose @SerializedName("offer_tag") val offerTagData: EtaTag? = null,

    @Expose @SerializedName("cta_text") val ctaText: String? = null,

    @Expose @SerializedName("border_width") val borderWidth: Int? = null,

    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,

    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,

    @Expose @SerializedName("elevation") val elevation: Float? = null,

    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,

    @Expose @SerializedName("tracking") val widgetMeta: WidgetMeta? = null,

    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,

    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,

    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName(value = "identification_data")
    override var identificationData: IdentificationData? = null
) : CompoundButtonDataType() {

    // These properties are declared in the body rather than the constructor, so an instance built
    // in code always has null here, and only JSON deserialization can fill them.
    @Expose @SerializedName("button_position") override val buttonPosition: CompoundButtonPosition? = null

    // Like buttonPosition, this stays null unless deserialization sets it.
    @Expose @SerializedName("form_id") override val formId: String? = null

    // A missing "rules" key leaves this null rather than an empty list, so readers must handle
    // null.
    @Expose @SerializedName("rules") override val rules: List<RuleModel>? = null
}
