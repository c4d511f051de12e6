/*
 * Builds a CrystalSnippetItemsData from one item's JSON object by reading its type, layout_config,
 * id and snippet_config members, choosing a snippet type, and parsing that item's payload into the
 * matching model. deserialize reads the common members with the Gson instance that BaseGsonParser
 * returns for the APP adapter factory and "QuickDelivery". It then passes the raw object and the
 * chosen type to parseSnippetData. parseSnippetData maps the lowercased type string to a model
 * class or to a token's Type, then parses the member whose key is that type string. Unknown types,
 * missing members or a null Gson instance leave the matching result fields null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.crystal.monetCarousel.CrystalCarouselData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet.LottieTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.BImageTextSnippetHeaderType
import com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet.BVideoAllControlsData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import java.lang.reflect.Type

/**
 * Gson JsonDeserializer for CrystalSnippetItemsData; it holds no fields, so one instance can be
 * reused for any number of items.
 */
class CrystalJsonDeserializer: JsonDeserializer<CrystalSnippetItemsData> {
    /**
     * Always returns a CrystalSnippetItemsData, never null: a null json yields an object with
     * every field null, because each read below goes through a safe call and parseSnippetData
     * returns null for a null type.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CrystalSnippetItemsData {
        // Only a Kotlin null json is tolerated; a JsonNull, array or primitive element makes
        // asJsonObject throw before any field is read.
        val jsonObject = json?.asJsonObject
        
        // get returns null for a missing key, and the Gson call below turns that into a null type.
        val typeElement = jsonObject?.get("type")
        // Gson is used here instead of asString so that an absent or JsonNull "type" becomes null
        // instead of throwing.
        val type = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery")?.fromJson(typeElement, String::class.java)
        
        val layoutConfigElement = jsonObject?.get("layout_config")
        // layout_config matters beyond being copied into the result, because its snippetType, when
        // non-empty, replaces type as the key used to find the payload.
        val layoutConfig = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery")?.fromJson(layoutConfigElement, LayoutData::class.java)
        
        val idElement = jsonObject?.get("id")
        // Read through the same String adapter as type, so a JSON number id such as 42 comes back
        // as the string "42".
        val id = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery")?.fromJson(idElement, String::class.java)

        val snippetConfigElement = jsonObject?.get("snippet_config")
        // snippet_config is only parsed and passed through; it plays no part in choosing the
        // snippet type.
        val snippetConfig = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery")?.fromJson(snippetConfigElement, SnippetConfig::class.java)

        // A non-empty snippet type in the layout config takes precedence over the item type
        val subType = layoutConfig?.snippetType?.takeIf { it.isNotEmpty() }

        // Both branches build the same object and differ only in the type given to
        // parseSnippetData. Example: with type "image_text_snippet_type_1" and a layout
        // snippetType of "action_snippet_type_1", the payload is read from key
        // "action_snippet_type_1" as ActionSnippetType1Data. The result's type field stays
        // "image_text_snippet_type_1". An empty snippetType "" lands in the else branch.
        return if (subType != null) {
            CrystalSnippetItemsData(
                type = type,
                layoutConfig = layoutConfig,
                snippetConfig = snippetConfig,
                id = id,
                snippetData = parseSnippetData(json?.asJsonObject, subType)
            )
        } else {
            // Falls back to the item's own type; when that is null too, snippetData ends up null.
            CrystalSnippetItemsData(
                type = type,
                layoutConfig = layoutConfig,
                snippetConfig = snippetConfig,
                id = id,
                snippetData = parseSnippetData(json?.asJsonObject, type)
            )
        }
    }
    
    /**
     * Placing parseSnippetData on the companion lets other code call it without creating a
     * deserializer.
     */
    companion object {
        /**
         * A null type, or any type not listed, hits the early return in else, so Gson is never
         * called for it. Lowercasing only picks the target type. The payload is looked up in
         * dataJson under snippetType exactly as passed, so "Text_Snippet_Type_1" selects
         * TextSnippetType1Data but reads the key "Text_Snippet_Type_1". Each entry gives either a
         * model class or the type property of a token object. Several keys share one model:
         * rest_card_type_1, rest_card_type_2 and restaurant_card. The result is Any?, so callers
         * must cast according to the type they passed.
         */
        fun parseSnippetData(dataJson: JsonObject?, snippetType: String?): Any? =
            when (snippetType?.lowercase()) {
                "error_card_type_1" -> ErrorType1Data::class.java
                "text_snippet_type_1" -> TextSnippetType1Data::class.java
                "text_snippet_type_2" -> TextSnippetType2Data::class.java
                "timeline_type_1" -> TimelineType1Token().type
                "z_v3_image_text_snippet_type_30" ->
                    ZV3ImageTextSnippetType30Data::class.java
                "image_text_vr_type_header" ->
                    BImageTextSnippetHeaderType::class.java

                "action_snippet_type_1" -> ActionSnippetType1Data::class.java
                "action_snippet_type_2" -> ActionSnippetType2Data::class.java
                "action_snippet_type_3" -> ActionSnippetType3Data::class.java
                "action_snippet_type_4" -> ActionSnippetType4Data::class.java
                "section_header_type_1" -> SectionHeaderData::class.java
                "form_field_snippet_type_1" -> FormFieldListToken().type
                "image_text_snippet_type_1" -> ImageTextType1Token().type

                "image_text_snippet_type_2" -> ImageTextType2ListToken().type
                "image_text_snippet_type_3" -> ImageTextType3ListToken().type
                "image_text_snippet_type_4" -> ImageTextType4ListToken().type
                "image_text_snippet_type_5" -> ImageTextType5ListToken().type
                "image_text_snippet_type_6" -> ImageTextType6ListToken().type
                "image_text_snippet_type_7" -> ImageTextType7ListToken().type
                "image_text_snippet_type_8" -> ImageTextType8ListToken().type
                "image_text_snippet_type_9" -> ImageTextType9ListTypeToken().type
                "image_text_snippet_type_10" -> ImageTextType10ListToken().type
                "image_text_snippet_type_11" -> ImageTextType11ListToken().type
                "image_text_snippet_type_12" -> ImageTextType12ListToken().type
                "image_text_snippet_type_13" -> ImageTextType13Token().type
                "image_text_snippet_type_15" -> ImageTextType15ListToken().type
                "image_text_snippet_type_16" -> ImageTextType16ListToken().type
                "image_text_snippet_type_17" -> ImageTextType17ListToken().type
                "image_text_snippet_type_18" -> ImageTextType18ListToken().type
                "image_text_snippet_type_19" -> ImageTextType19ListToken().type
                "image_text_snippet_type_20" -> ImageTextType20Token().type
                "image_text_snippet_type_21" -> ImageTextType21ListToken().type
                "image_text_snippet_type_22" -> ImageTextType22ListToken().type
                "image_text_snippet_type_23" -> ImageTextType23ListToken().type
                "image_text_snippet_type_24" -> ImageTextType24ListToken().type
                "image_text_snippet_type_25" -> ImageTextType25ListToken().type
                "image_text_snippet_type_28" -> ImageTextType28ListToken().type
                "image_text_snippet_type_29" -> ImageTextType29ListToken().type
                "image_text_snippet_type_30" -> ImageTextType30ListTypeToken().type
                "image_text_snippet_type_31" -> ImageTextType31ListTypeToken().type
                "image_text_snippet_type_32" -> ImageTextType32ListToken().type
                "image_text_snippet_type_33" -> ImageTextType33ListTypeToken().type
                "image_text_snippet_type_35" -> ImageTextType35ListToken().type
                "image_text_snippet_type_37" -> ImageTextType37ListToken().type
                "image_text_snippet_type_43" -> ImageTextType43ListToken().type
                "image_text_snippet_type_48" -> ImageTextType48ListToken().type

                "b_image_text_snippet_type_5" -> BImageTextSnippetType5ListToken().type
                "v2_image_text_snippet_type_37" -> V2ImageTextType37ListToken().type

                "v2_image_text_snippet_type_38" -> V2ImageTextType38ListToken().type
                "v2_image_text_snippet_type_44" -> V2ImageTextType44ListToken().type
                "v2_image_text_snippet_type_53" -> BV2ImageTextSnippetDataType53::class.java
                "instruction_snippet_type_2" -> DeliveryInstructionsV2Token().type
                "cancel_order_timer_snippet" -> CancelOrderTimerData::class.java
                "instruction_snippet_type_1" -> CartDeliveryInstructionToken().type
                "image_text_tag_snippet" -> ImageTextTagListToken().type

                "purchase_widget_snippet_2" ->  PurchaseWidgetSnippet2ListToken().type
                "timer_snippet_type_2" -> TimerType2Token().type
                "cancel_order_policy_snippet" -> CancelOrderPolicyData::class.java
                "rider_tip_snippet" -> RiderTipSnippetData::class.java
                "rating_snippet" -> OrderRatingData::class.java
                "ticker_snippet_type_1" -> ResBottomTickerToken().type

                "video_text_snippet_type_2" -> VideoTextType2Token().type
                "video_text_snippet_type_3" -> VideoTextType3Token().type
                "lottie_text_snippet" -> LottieTextSnippetData::class.java
                "video_all_controls_snippet" -> BVideoAllControlsData::class.java
                "instruction_list_snippet" -> InstructionListSnippetData::class.java
                "crystal_snippet_type_1" -> CrystalType1Token().type
                "crystal_snippet_type_2" -> CrystalType2Token().type
                "crystal_carousel_data" -> CrystalCarouselData::class.java
                "crystal_map_snippet" -> CrystalMapSnippetData::class.java
                "crystal_map_snippet_v2" -> CrystalMapSnippetV2Data::class.java
                "crystal_snippet_type_6" -> CrystalType6Token().type
                "rest_card_type_1" -> SimpleRestaurantCardType1::class.java
                "rest_card_type_2" -> SimpleRestaurantCardType1::class.java
                "restaurant_card" -> SimpleRestaurantCardType1::class.java

                "image_text_rating_snippet" -> ImageTextRatingSnippetDataV2::class.java
                "vertical_text_image_snippet" -> VerticalTextImageSnippetData::class.java

                else -> return null
            }?.let { snippetDataClass ->
                BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery")?.fromJson<Any>(dataJson?.get(snippetType), snippetDataClass)
            }
    }
}
