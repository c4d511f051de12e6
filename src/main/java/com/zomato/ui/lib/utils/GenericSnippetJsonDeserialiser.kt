/*
 * Turns one JSON snippet into a typed object by choosing a target Type from a snippet-type string
 * and handing the payload to the shared Gson instance. deserialiseSnippet lowercases the type name
 * and matches it against a long table of known names. Each known name gives a fixed Type, a class,
 * or a lookup through UiLibBridge.getTypeForLayout, and any other name falls back to that lookup.
 * Once a Type is found, the type name is recorded in registeredSnippetTypes through
 * registerSnippetType, and the payload is read from "data" or from a key named after the snippet
 * type. Nothing is recorded or parsed when no Type can be found.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.V2RestaurantCardDataType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.V2RestaurantCardDataType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.V2RestaurantCardDataType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.V2RestaurantCardDataType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2RestaurantCardDataType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.V2RestaurantCardDataType16
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.V2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type23.TextSnippetType23Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType5DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

import java.lang.reflect.Type

/**
 * Implements Gson's JsonDeserializer<T> but does not define deserialize itself, so each concrete
 * subclass must supply it and can call deserialiseSnippet for every element it has to type. Each
 * instance keeps its own registeredSnippetTypes, so type names recorded by one deserialiser are
 * not seen by another. The class returns Any? rather than T, so callers must cast the result
 * themselves.
 */
abstract class GenericSnippetJsonDeserialiser<T> : JsonDeserializer<T> {

    /**
     * Holds each distinct snippet-type string that has been resolved to a Type, in the exact case
     * received. Because it is a set, add reports whether a name is new, and registerSnippetType
     * uses that to act once per name. The strings are stored before lowercasing, so
     * "Text_Snippet_Type_1" and "text_snippet_type_1" take two entries even though both resolve
     * through the same branch. It is a public val, so outside code can read or change the same set
     * this class writes to.
     */
    val registeredSnippetTypes = mutableSetOf<String>()

    /**
     * Returns null when snippetType is null, when no Type is found for it, when Gson is
     * unavailable, or when the payload element is missing. Otherwise it returns whatever Gson
     * builds for the chosen Type. The order is fixed: resolve the Type, then register the name,
     * then read the payload and parse it. For example, a call with snippetType
     * "TEXT_SNIPPET_TYPE_1" matches the "text_snippet_type_1" branch and gives
     * TextSnippetType1Data. The name is recorded as "TEXT_SNIPPET_TYPE_1", and the payload is
     * looked up under "data" first.
     */
    fun deserialiseSnippet(jsonObject: JsonObject?, snippetType: String?): Any? {
        // The subject is lowercased with Kotlin's locale-independent lowercase(), so mixed-case
        // input matches these lowercase keys. A null snippetType makes the subject null, so no
        // string branch matches and control falls to else. Branches produce a Type in three ways:
        // the .type of a helper instance, a Class literal (a Class is itself a Type), or
        // UiLibBridge.getTypeForLayout. Several names share one result. "restaurant_card" and both
        // rest_card types map to SimpleRestaurantCardType1, and section_header_type_1 and _2 both
        // map to SectionHeaderData. Kotlin takes the first matching branch, so adding a key that
        // already appears above it would have no effect.
        val type: Type = when (snippetType?.lowercase()) {
            // ADD_RATING_SNIPPET_TYPE_1
            "add_rating_snippet_type_1" -> AddRatingSnippetType1DataTypeToken().type
            // ADD_RATING_SNIPPET_TYPE_2
            "add_rating_snippet_type_2" -> AddRatingSnippetType2Type().type
            // ADD_RATING_SNIPPET_TYPE_3
            "add_rating_snippet_type_3" -> AddRatingSnippetType3Type().type
            "v4_image_text_snippet_type_11" -> V4ImageTextSnippetDataType11DataListTypeToken().type
            "v4_image_text_snippet_type_12" -> V4ImageTextType12ListTypeToken().type
            "v4_image_text_snippet_type_13" -> V4ImageTextType13ListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_14
            "v4_image_text_snippet_type_14" -> V4ImageTextSnippetType14DataListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_15
            "v4_image_text_snippet_type_15" -> V4ImageTextSnippetType15ListType().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_16
            "v4_image_text_snippet_type_16" -> V4ImageTextType16ListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_17
            "v4_image_text_snippet_type_17" -> V4ImageTextType17ListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_18
            "v4_image_text_snippet_type_18" -> V4ImageTextType18ListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_19
            "v4_image_text_snippet_type_19" -> V4ImageTextType19ListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_23
            "v4_image_text_snippet_type_23" -> V4ImageTextSnippetDataType23ListTypeToken().type
            // COUNTER_SNIPPET_TYPE_1
            "counter_snippet_type_1" -> CounterSnippetType1DataType().type
            "text_field_snippet_type_3" -> TextFieldSnippetType3DataTypeToken().type
            "transaction_details_view" -> ZTransactionDetailTableViewType().type
            "calculation_snippet_type_1" -> CalculationsType1ListTypeToken().type
            "crystal_offer_snippet" -> CrystalOfferSnippetToken().type
            "media_snippet_type_1" -> MediaSnippetType1ListType().type
            "order_cart_recommendation_snippet_type_1" -> CSAOItemListToken().type
            "v3_image_text_snippet_type_10" -> SnippetV3ImageTextType10ResponseType().type
            "v3_image_text_snippet_type_11" -> SnippetV3ImageTextType11ResponseType().type
            "v3_image_text_snippet_type_12" -> V3ImageTextSnippetDataType12ListTypeToken().type
            "v3_image_text_snippet_type_13" -> V3ImageTextSnippetDataType13ListTypeToken().type
            "v3_image_text_snippet_type_14" -> V3ImageTextSnippetDataType14ListTypeToken().type
            "v3_image_text_snippet_type_15" -> V3ImageTextSnippetType15ListType().type
            "v3_image_text_snippet_type_16" -> V3ImageTextSnippetType16ListType().type
            "v3_image_text_snippet_type_17" -> V3ImageTextSnippetType17ListType().type
            "v3_image_text_snippet_type_18" -> V3ImageTextType18ListTypeToken().type
            "v3_image_text_snippet_type_19" -> V3ImageTextType19ListTypeToken().type
            "v3_image_text_snippet_type_60" -> V3ImageTextType60ListTypeToken().type
            "v3_image_text_snippet_type_63" -> SnippetV3ImageTextType63ResponseType().type
            "v3_image_text_snippet_type_77" -> V3ImageTextSnippetDataType77ListTypeToken().type
            // EMPTY_SNIPPET_TYPE_2
            "empty_snippet_type_2" -> EmptySnippetType2DataTypeToken().type
            "form_snippet_type_1" -> FormSnippetType1TypeToken().type

            "radio_button_snippet_type_1" -> RadioButtonDataListTypeToken().type

            "feed_post_type_1" -> UiLibBridge.getTypeForLayout("feed_post_type_1")

            "crystal_video_snippet_type_1" -> CrystalVideoSnippetDataType1ListTypeToken().type

            "v2_image_text_snippet_type_20" -> SnippetV2ImageTextType20ResponseType().type

            "v2_image_text_snippet_type_22" -> SnippetV2ImageTextType22ResponseType().type

            "v2_image_text_snippet_type_23" -> SnippetV2ImageTextType23ResponseType().type

            "v2_image_text_snippet_type_24" -> V2ImageTextSnippetType24ListToken().type

            "v2_image_text_snippet_type_26" -> V2ImageTextSnippetType26ListType().type

            "v2_image_text_snippet_type_27" -> SnippetV2ImageTextType27ResponseType().type
            "v2_image_text_snippet_type_28" -> V2ImageTextSnippetDataType28ListTypeToken().type
            "v2_image_text_snippet_type_29" -> V2ImageTextSnippetDataType29ListTypeToken().type
            "v2_image_text_snippet_type_30" -> V2ImageTextSnippetType30ListType().type

            "v2_image_text_snippet_type_32" -> V2ImageTextSnippetDataType32ListTypeToken().type
            "v2_image_text_snippet_type_33" -> V2ImageTextSnippetDataType33ListTypeToken().type
            "v2_image_text_snippet_type_34" -> SnippetItemListV2ImageTextType34TypeToken().type

            "v2_image_text_snippet_type_37" -> V2ImageTextSnippetDataType37ListTypeToken().type
            "v2_image_text_snippet_type_38" -> V2ImageTextSnippetType38ListType().type
            "v2_image_text_snippet_type_39" -> V2ImageTextSnippetType39ListType().type
            "v2_image_text_snippet_type_40" -> V2ImageTextType40ListTypeToken().type
            "v2_image_text_snippet_type_41" -> V2ImageTextSnippetType41ListType().type
            "v2_image_text_snippet_type_43" -> V2ImageTextSnippetType43ListTypeToken().type
            "v2_image_text_snippet_type_44" -> V2ImageTextDataType44ListToken().type
            "v2_image_text_snippet_type_45" -> V2ImageTextDataType45ListToken().type
            "v2_image_text_snippet_type_46" -> V2ImageTextSnippetType46ListType().type
            "v2_image_text_snippet_type_47" -> V2ImageTextType47ListTypeToken().type
            "v2_image_text_snippet_type_48" -> V2ImageTextType48ListTypeToken().type
            "v2_image_text_snippet_type_51" -> V2ImageTextType51ListTypeToken().type
            "v2_image_text_snippet_type_52" -> V2ImageTextType52ListTypeToken().type
            "v2_image_text_snippet_type_53" -> V2ImageTextSnippetType53ListToken().type
            "v2_image_text_snippet_type_54" -> CrystalType1ListTypeToken().type
            "v2_image_text_snippet_type_55" -> V2ImageTextType55ListTypeToken().type
            "v2_image_text_snippet_type_56" -> V2ImageTextSnippetType56ListToken().type
            "v2_image_text_snippet_type_57" -> V2ImageTextSnippetDataType57ListTypeToken().type
            "v2_image_text_snippet_type_58" -> V2ImageTextType58ListTypeToken().type
            "v2_image_text_snippet_type_59" -> SnippetV2ImageTextType59ResponseType().type
            "v2_image_text_snippet_type_60" -> V2ImageTextSnippetType60DataListTypeToken().type
            "v2_image_text_snippet_type_62" -> V2ImageTextType62ListTypeToken().type
            "v2_image_text_snippet_type_63" -> V2ImageTextSnippetType63ListType().type
            "v2_image_text_snippet_type_64" -> V2ImageTextType64ListTypeToken().type
            "v2_image_text_snippet_type_65" -> V2ImageTextSnippetType65DataListTypeToken().type
            "v2_image_text_snippet_type_66" -> V2ImageTextType66ListTypeToken().type
            "v2_image_text_snippet_type_67" -> V2ImageTextType67ListTypeToken().type
            "v2_image_text_snippet_type_68" -> V2ImageTextSnippetType68DataListTypeToken().type
            "v2_image_text_snippet_type_69" -> V2ImageTextSnippetDataType69ListTypeToken().type

            // Types 70 and 75 share the same payload shape
            "v2_image_text_snippet_type_70" -> SnippetItemListV2ImageTextType70TypeToken().type

            "v2_image_text_snippet_type_71" -> V2ImageTextType71ListTypeToken().type

            "v2_image_text_snippet_type_72" -> V2ImageTextType72ListTypeToken().type

            "v2_image_text_snippet_type_74" -> V2ImageTextSnippetDataType74ListTypeToken().type

            "v2_image_text_snippet_type_75" -> SnippetItemListV2ImageTextType70TypeToken().type

            "v2_image_text_snippet_type_76" -> V2ImageTextSnippetType76ListToken().type

            "v2_image_text_snippet_type_77" -> SnippetItemListV2ImageTextType77TypeToken().type

            "v2_image_text_snippet_type_78" -> V2ImageTextSnippetType78ListToken().type

            "v2_image_text_snippet_type_79" -> V2ImageTextType79ListToken().type

            "v2_image_text_snippet_type_80" -> V2ImageTextType80ListToken().type

            "v2_image_text_snippet_type_81" -> V2ImageTextType81ListToken().type

            "v2_image_text_snippet_type_82" -> V2ImageTextSnippetType82ListToken().type

            "order_cart_pill_snippet_type_1" -> PillSnippetType1DataListTypeToken().type

            // PLAN_WIDGET_SNIPPET_TYPE_1
            "plan_widget_snippet_type_1" -> ViewPagerSnippetType2Token().type
            // PLAN_WIDGET_SNIPPET_TYPE_2
            "plan_widget_snippet_type_2" -> PlanWidgetSnippetType2Token().type
            // PLAN_WIDGET_SNIPPET_TYPE_3
            "plan_widget_snippet_type_3" -> PlanWidgetType3ListTypeToken().type
            // PLAN_WIDGET_SNIPPET_TYPE_4
            "plan_widget_snippet_type_4" -> PlanWidgetType4TypeToken().type

            // ANIMATED_IMAGE_TEXT_TYPE_1
            "animated_image_text_type_1" -> AnimatedImageTextSnippetDataType1::class.java

            "coupon_snippet_type_1" -> CouponSnippetType1DataType().type
            // CART_ITEM_HEADER_SNIPPET_TYPE_1
            "cart_item_header_snippet_type_1" -> CartHeaderDataToken().type

            "masthead_video_snippet_1" -> MastHeadVideoSnippetDataType1TypeToken().type

            // CRYSTAL_SNIPPET_TYPE_10
            "crystal_snippet_type_10" -> CrystalSnippetType10DataTypeToken().type
            "crystal_snippet_type_11" -> CrystalSnippetType11Type().type

            // CHOOSE_ONE_SNIPPET_TYPE_1
            "choose_one_snippet_type_1" -> ChooseOneSnippetType1Token().type

            "catalogue_recommendation_snippet_type_1" -> CatalogueRecommendationSnippetType1ListType().type

            // INTERACTIVE_SNIPPET_TYPE_1
            "interactive_snippet_type_1" -> InteractiveSnippetDataType1ListTypeToken().type
            // INTERACTIVE_SNIPPET_TYPE_2
            "interactive_snippet_type_2" -> InteractiveSnippetDataType2ListTypeToken().type
            // INTERACTIVE_SNIPPET_TYPE_3
            "interactive_snippet_type_3" -> InteractiveSnippetType3ListType().type
            // INTERACTIVE_SNIPPET_TYPE_4
            "interactive_snippet_type_4" -> InteractiveSnippetType4ListType().type
            // INTERACTIVE_SNIPPET_TYPE_6
            "interactive_snippet_type_6" -> InteractiveSnippetType6Type().type
            // INTERACTIVE_SNIPPET_TYPE_7
            "interactive_snippet_type_7" -> InteractiveType7TypeToken().type

            "restaurant_card", "rest_card_type_1", "rest_card_type_2" -> SimpleRestaurantCardType1::class.java

            // FORM_FIELD_SNIPPET_TYPE_1
            "form_field_snippet_type_1" -> FormFieldListToken().type
            // FORM_FIELD_SNIPPET_TYPE_2
            "form_field_snippet_type_2" -> FormFieldDataType2Token().type
            // FORM_FIELD_SNIPPET_TYPE_3
            "form_field_snippet_type_3" -> FormFieldDataType3Token().type

            "separator_snippet" -> SnippetConfigSeparatorTypeToken().type

            // HISTOGRAM_SNIPPET_TYPE_1
            "histogram_snippet_type_1" -> HistogramSnippetType1ListType().type

            "audio_instruction" -> LocationAudioDataToken().type

            // TIMER_SNIPPET_TYPE_1
            "timer_snippet_type_1" -> TimerSnippetType1Token().type

            // TIMER_SNIPPET_TYPE_2
            "timer_snippet_type_2" -> TimerSnippetType2Token().type

            // TIMER_SNIPPET_TYPE_3
            "timer_snippet_type_3" -> TimerSnippetType3Token2().type

            // TIMER_SNIPPET_TYPE_4
            "timer_snippet_type_4" -> TimerSnippetType4DataType().type

            // TIMER_SNIPPET_TYPE_5
            "timer_snippet_type_5" -> TimerSnippetType5DataType().type
            // TIMER_SNIPPET_TYPE_6
            "timer_snippet_type_6" -> TimerSnippetType6DataType().type

            // TIMER_SNIPPET_TYPE_7
            "timer_snippet_type_7" -> TimerSnippetDataType7TypeToken().type

            // TIMER_SNIPPET_TYPE_8
            "timer_snippet_type_8" -> TimerSnippetDataType8TypeToken().type

            "tool_tip_snippet_type_1" -> TooltipSnippetType1Data::class.java
            "tool_tip_snippet_type_2" -> TooltipSnippetType2Data::class.java
            "tool_tip_snippet_type_3" -> TooltipSnippetType3Data::class.java
            "tool_tip_snippet_type_4" -> TooltipSnippetType4Data::class.java

            "crystal_snippet_type_1" -> CrystalSnippetType1Token().type
            // CRYSTAL_SNIPPET_TYPE_2
            "crystal_snippet_type_2" -> CrystalSnippetType2DataType().type
            // CRYSTAL_SNIPPET_TYPE_3
            "crystal_snippet_type_3" -> CrystalSnippetType3DataType().type
            "crystal_snippet_type_4" -> CrystalSnippetType4DataType().type
            // CRYSTAL_SNIPPET_TYPE_5
            "crystal_snippet_type_5" -> CrystalSnippetDataType5TypeToken().type
            // CRYSTAL_SNIPPET_TYPE_6
            "crystal_snippet_type_6" -> CrystalSnippetDataType6TypeToken().type
            // CRYSTAL_SNIPPET_TYPE_7
            "crystal_snippet_type_7" -> CrystalSnippetDataType2TypeToken().type
            // CRYSTAL_SNIPPET_TYPE_8
            "crystal_snippet_type_8" -> ImageTextSnippetType32ListType().type
            // CRYSTAL_SNIPPET_TYPE_9
            "crystal_snippet_type_9" -> CrystalType9ListTypeToken().type

            "promo_snippet_type_1" -> PromoRailType1DataListTypeToken().type
            "promo_snippet_type_2" -> UiLibBridge.getTypeForLayout("promo_snippet_type_2")
            // PROMO_SNIPPET_TYPE_3
            "promo_snippet_type_3" -> PromoRailType3DataListTypeToken().type
            // PROMO_SNIPPET_TYPE_4
            "promo_snippet_type_4" -> PromoRailType4Type().type
            // PROMO_SNIPPET_TYPE_5
            "promo_snippet_type_5" -> UiLibBridge.getTypeForLayout("promo_snippet_type_5")
            // PROMO_SNIPPET_TYPE_6
            "promo_snippet_type_6" -> PromoRailType6Type().type
            "promo_snippet_type_7" -> PromoType7Type().type

            "masthead_story_snippet_1" -> MastHeadSnippetDataType1TypeToken().type

            // STICKY_SNIPPET_TYPE_1
            "sticky_snippet_type_1" -> StickySnippetType1DataTypeToken().type

            "v2_image_text_snippet_type_1" -> V2ImageTextSnippetType1ListToken().type
            "v2_image_text_snippet_type_2" -> SnippetV2ImageTextType2ResponseType().type
            "v2_image_text_snippet_type_3" -> SnippetV2ImageTextType3ResponseType().type
            // V2_IMAGE_TEXT_SNIPPET_TYPE_4
            "v2_image_text_snippet_type_4" -> ViewPagerSnippetType3DataTypeToken().type

            // V2_IMAGE_TEXT_SNIPPET_TYPE_6
            "v2_image_text_snippet_type_6" -> V2ImageTextSnippetType6ListType().type

            // V2_IMAGE_TEXT_SNIPPET_TYPE_7
            "v2_image_text_snippet_type_7" -> V2ImageTextSnippetType7ListType().type

            // V2_IMAGE_TEXT_SNIPPET_TYPE_8
            "v2_image_text_snippet_type_8" -> ViewPagerSnippetType4TypeToken().type

            "v2_image_text_snippet_type_9" -> SnippetV2ImageTextType9ResponseType().type

            // TABULAR_SNIPPET_TYPE_1
            "tabular_snippet_type_1" -> TabularSnippetType1DataToken().type
            // TABULAR_SNIPPET_TYPE_2
            "tabular_snippet_type_2" -> TabularSnippetType2Type().type

            // INSTRUCTION_SNIPPET_TYPE_1
            "instruction_snippet_type_1" -> UiLibBridge.getTypeForLayout("instruction_snippet_type_1")
            // INSTRUCTION_SNIPPET_TYPE_2
            "instruction_snippet_type_2" -> UiLibBridge.getTypeForLayout("instruction_snippet_type_2")
            // INSTRUCTION_SNIPPET_TYPE_4
            "instruction_snippet_type_4" -> InstructionsV4TypeToken().type

            "search_bar_snippet_type_1" -> SearchBarSnippetType1Token().type
            "order_history_snippet_type_1" -> OrderHistorySnippetType1DataTypeToken().type
            "order_history_snippet_type_2" -> OrderHistorySnippetType2TypeToken().type

            // Feed snippet types 8 and 10 both resolve to the type-10 layout
            "feed_snippet_type_10", "feed_snippet_type_8" -> {
                // The lookup key here is always "feed_snippet_type_10". An input of
                // "feed_snippet_type_8" therefore receives exactly the Type registered for type
                // 10, not a type-8 layout. By contrast, the other feed branches pass their own
                // name. The else branch below passes the caller's string unchanged, not the
                // lowercased form, so a layout registered in lowercase is not found for mixed-case
                // input that falls through. This block form returns the same value as the one-line
                // branches.
                UiLibBridge.getTypeForLayout("feed_snippet_type_10")
            }
            // FEED_SNIPPET_TYPE_11
            "feed_snippet_type_11" -> UiLibBridge.getTypeForLayout("feed_snippet_type_11")
            // FEED_SNIPPET_TYPE_12
            "feed_snippet_type_12" -> UiLibBridge.getTypeForLayout("feed_snippet_type_12")
            // FEED_SNIPPET_TYPE_13
            "feed_snippet_type_13" -> UiLibBridge.getTypeForLayout("feed_snippet_type_13")
            // FEED_SNIPPET_TYPE_14
            "feed_snippet_type_14" -> UiLibBridge.getTypeForLayout("feed_snippet_type_14")
            "image_collection_snippet_type_1" -> ImageCollectionSnippetType1Data::class.java
            "image_timer_snippet_type_1" -> ImageTimerSnippetType1Data::class.java

            "multi_line_text_snippet_type_10" -> MultilineTextSnippetDataType10TypeToken().type
            "multi_line_text_snippet_type_11" -> MultilineTextSnippetDataType11ListTypeToken().type
            "multi_line_text_snippet_type_12" -> MultilineTextSnippetType12TypeToken().type

            "cart_item_offer_snippet_type_1" -> CartItemDataType1ListToken().type

            // FILTER_TYPE_1
            "filter_type_1" -> FilterType1TypeToken().type
            // FILTER_TYPE_2
            "filter_type_2" -> FilterType2ListTypeToken().type
            // FILTER_TYPE_3
            "filter_type_3" -> FilterType3ListTypeToken().type
            // FILTER_TYPE_4
            "filter_type_4" -> FilterType4ListTypeToken().type
            // FILTER_TYPE_5
            "filter_type_5" -> FilterType5ListTypeToken().type
            // FILTER_TYPE_6
            "filter_type_6" -> FilterDataType6TypeToken().type
            "filter_type_7" -> SnippetItemListFilterType7TypeToken().type
            // FILTER_TYPE_8
            "filter_type_8" -> FilterDataType1Token().type
            // FILTER_TYPE_9
            "filter_type_9" -> FilterDataType9ListToken().type

            // COOKING_INSTRUCTIONS_SNIPPET_TYPE_1
            "cooking_instructions_snippet_type_1" -> CartItemSnippetType1TypeToken().type

            // CART_ITEM_SNIPPET_TYPE_1
            "cart_item_snippet_type_1" -> BaseCartItemListToken().type

            "feed_snippet_type_1" -> UiLibBridge.getTypeForLayout("feed_snippet_type_1")
            "feed_snippet_type_3" -> UiLibBridge.getTypeForLayout("feed_snippet_type_3")
            "feed_snippet_type_4" -> UiLibBridge.getTypeForLayout("feed_snippet_type_4")
            "feed_snippet_type_5" -> UiLibBridge.getTypeForLayout("feed_snippet_type_5")
            "feed_snippet_type_6" ->
                UiLibBridge.getTypeForLayout("feed_snippet_type_6")
            "feed_snippet_type_7" -> UiLibBridge.getTypeForLayout("feed_snippet_type_7")
            "feed_snippet_type_9" -> UiLibBridge.getTypeForLayout("feed_snippet_type_9")
            // TIPS_SNIPPET_TYPE_1
            "tips_snippet_type_1" -> TipsType1TypeToken().type
            // TIPS_SNIPPET_TYPE_2
            "tips_snippet_type_2" -> TipsType2TypeToken().type
            "tips_snippet_type_3" -> TipsSnippetDataType3TypeToken().type

            "ticket_snippet_type_1" -> SnippetTicketType1ResponseType().type
            "ticket_snippet_type_2" -> SnippetTicketType2ResponseType().type
            "ticket_snippet_type_3" -> TicketType3TypeToken().type
            "ticket_snippet_type_4" -> TicketType4ListTypeToken().type
            "ticket_snippet_type_5" -> SnippetTicketType5ResponseType().type
            "ticket_snippet_type_6" -> TicketSnippetType6DataListTypeToken().type
            "ticket_snippet_type_7" -> TicketSnippetType7ListToken().type
            "ticket_snippet_type_8" -> TicketSnippetType8DataListTypeToken().type
            "ticket_snippet_type_9" -> SnippetTicketType9ResponseType().type

            "view_pager_type_1" -> ViewPagerType1Token().type
            "view_pager_type_2" -> ViewPagerSnippetType2Token().type

            "image_text_snippet_type_1" -> ImageTextType1ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_2
            "image_text_snippet_type_2" -> ImageTextSnippetDataType2ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_3
            "image_text_snippet_type_3" -> ImageTextSnippetType3ListToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_4
            "image_text_snippet_type_4" -> ImageTextType4ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_5
            "image_text_snippet_type_5" -> SnippetImageTextType5ResponseType().type
            "image_text_snippet_type_6" -> ImageTextType6ListTypeToken().type
            "image_text_snippet_type_7" -> ImageTextSnippetType7ListToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_8
            "image_text_snippet_type_8" -> ImageTextSnippetType8ListType().type
            "image_text_snippet_type_9" -> ImageTextSnippetDataType9ListTypeToken().type

            "section_header_type_1" -> SectionHeaderData::class.java
            "section_header_type_2" -> SectionHeaderData::class.java
            "section_header_type_3" -> SectionHeaderType3::class.java
            "section_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "section_header_type_5" -> SectionHeaderType5Data::class.java

            "header_snippet_type_1" -> HeaderSnippetType1DataType().type
            "header_snippet_type_5" -> HeaderType5TypeToken().type
            "header_snippet_type_6" -> HeaderSnippetDataType6::class.java
            "header_snippet_type_7" -> HeaderSnippetDataType7::class.java
            "header_snippet_type_8" -> HeaderSnippetDataType8::class.java
            "header_snippet_type_9" -> HeaderSnippetDataType9::class.java

            "order_item_card_type_1" -> OrderItemsCardTypeToken().type

            "transaction_top_view" -> ZTransactionTopImageViewType().type

            "image_snippet_type_1" -> ImageSnippetDataType1ListTypeToken().type

            "text_button_snippet_type_2" -> TextButtonSnippetDataType2TypeToken().type

            "text_button_snippet_type_3" -> TextButtonSnippetDataType3::class.java

            "text_button_snippet_type_4" -> TextButtonSnippetDataType4::class.java

            // TEXT_BUTTON_SNIPPET_TYPE_5
            "text_button_snippet_type_5" -> TextButtonSnippetType5Data::class.java

            // TEXT_BUTTON_SNIPPET_TYPE_6

            "text_button_snippet_type_6" -> TextButtonSnippetType6Type().type

            "calendar_snippet_type_1" -> CalendarDataType1Token().type

            "video_text_snippet_type_1" -> VideoTextSnippetDataType1TypeToken().type

            // VIDEO_TEXT_SNIPPET_TYPE_2
            "video_text_snippet_type_2" -> VideoTextDataType2Token().type

            // VIDEO_TEXT_SNIPPET_TYPE_3
            "video_text_snippet_type_3" -> VideoTextSnippetDataType3TypeToken().type

            // VIDEO_TEXT_SNIPPET_TYPE_4
            "video_text_snippet_type_4" -> SnippetVideoType4ResponseType().type

            "video_text_snippet_type_7" -> VideoType7DataType().type

            // SUPER_POWER_SHARE
            "super_power_share" -> GoldSnippetType1TypeToken().type

            "horizontal_slider_snippet" -> HorizontalSliderSnippetType().type

            "v3_image_text_snippet_type_1" -> V3ImageTextSnippetType1ListToken().type
            // V3_IMAGE_TEXT_SNIPPET_TYPE_2
            "v3_image_text_snippet_type_2" -> V3ImageTextDataType2ListToken().type
            // V3_IMAGE_TEXT_SNIPPET_TYPE_3
            "v3_image_text_snippet_type_3" -> SnippetV3ImageTextType3ResponseType().type
            // V3_IMAGE_TEXT_SNIPPET_TYPE_4
            "v3_image_text_snippet_type_4" -> SnippetV3ImageTextType4ResponseType().type
            // V3_IMAGE_TEXT_SNIPPET_TYPE_6
            "v3_image_text_snippet_type_6" -> SnippetV3ImageTextType6ResponseType().type
            "v3_image_text_snippet_type_8" -> V3ImageTextType8DataType().type

            "multiselect_dropdown_checkbox_snippet" -> ZMultiSelectDropdownCheckboxTypeToken().type

            "game_snippet_type_1" -> GameSnippetType1DataTypeToken().type

            // TEXTFIELD_SNIPPET_TYPE_1
            "textfield_snippet_type_1" -> TextFieldDataType().type
            // TEXTFIELD_SNIPPET_TYPE_2
            "textfield_snippet_type_2" -> TextFieldType2DataType().type
            // TEXTFIELD_SNIPPET_TYPE_4
            "textfield_snippet_type_4" -> TextFieldSnippetType4DataTypeToken().type

            // TEXTFIELD_SNIPPET_TYPE_5
            "textfield_snippet_type_5" -> SnippetTextFieldType5ResponseType().type

            // TEXTFIELD_SNIPPET_TYPE_6
            "textfield_snippet_type_6" -> TextFieldSnippetType6DataTypeToken().type

            "savings_snippet_type_1" -> SavingSnippetType1ListType().type
            "savings_snippet_type_2" -> SavingDataType2Token().type

            "scratch_card_snippet_type_1" -> ScratchCardDataType1Token().type

            "crystal_header_banner_type_1" -> CrystalHeaderBannerListToken().type

            "notch_snippet_type_1" -> NotchSnippetType1DataTypeToken().type
            "rating_snippet_type_1" -> RatingSnippetType1ListToken().type

            "timeline_type_1" -> TimelineDataType1Token().type
            // TIMELINE_TYPE_2
            "timeline_type_2" -> UiLibBridge.getTypeForLayout("timeline_type_2")
            // TIMELINE_TYPE_3
            "timeline_type_3" -> SnippetTimelineType3ResponseType().type

            // TAG_LAYOUT_TYPE_1
            "tag_layout_type_1" -> TagLayoutItemDataType1ListTypeToken().type

            "tag_layout_type_2" -> TagLayoutItemType2ListTypeToken().type

            "tag_layout_type_3" -> TagLayoutItemDataType3::class.java

            "tag_layout_type_5" -> TagDataListTypeToken().type
            "masthead_image_snippet_1" -> MastHeadType1TypeToken().type

            "onboarding_snippet_type_1" -> OnboardingSnippetType1DataTypeToken().type
            "rider_rating_snippet" -> RiderRatingSnippetTypeToken().type

            // ticket_snippet_type_10
            "ticket_snippet_type_10" -> SnippetTicketType10ResponseType().type

            // ticket_snippet_type_11
            "ticket_snippet_type_11" -> SnippetTicketType11ResponseType().type

            // ticket_snippet_type_12
            "ticket_snippet_type_12" -> TicketSnippetType12DataListTypeToken().type

            "accordion_snippet_type_1" -> AccordionType1TypeToken().type
            // ACCORDION_SNIPPET_TYPE_2
            "accordion_snippet_type_2" -> AccordionSnippetType2DataTypeToken().type
            // ACCORDION_SNIPPET_TYPE_3
            "accordion_snippet_type_3" -> AccordionType3TypeToken().type
            // ACCORDION_SNIPPET_TYPE_5
            "accordion_snippet_type_5" -> AccordionSnippetDataType5Token().type
            // ACCORDION_SNIPPET_TYPE_6
            "accordion_snippet_type_6" -> AccordionSnippetType6Type().type
            // ACCORDION_SNIPPET_TYPE_7
            "accordion_snippet_type_7" -> AccordionType7TypeToken().type
            // ACCORDION_SNIPPET_TYPE_8
            "accordion_snippet_type_8" -> AccordionType8TypeToken().type
            "accordion_snippet_type_9" -> AccordionSnippetDataType9TypeToken().type

            // SEPARATOR_SNIPPET_TYPE_2
            "separator_snippet_type_2" -> SeparatorDataType2Token().type

            "feed_snippet_type_separator" -> SnippetConfigSeparatorTypeToken2().type

            "ticker_snippet_type_1" -> ResBottomContainerListType().type
            // TICKER_SNIPPET_TYPE_2
            "ticker_snippet_type_2" -> TickerSnippetType2DataType().type

            // TEXT_SNIPPET_TYPE_10
            "text_snippet_type_10" -> SnippetItemListTextSnippetType10TypeToken().type
            // TEXT_SNIPPET_TYPE_11
            "text_snippet_type_11" -> TextSnippetType11Data::class.java
            // TEXT_SNIPPET_TYPE_13
            "text_snippet_type_13" -> TextSnippetType13Data::class.java
            "text_snippet_type_14" -> TextSnippetType14Token().type
            // TEXT_SNIPPET_TYPE_15
            "text_snippet_type_15" -> TextSnippetType15DataTypeToken().type
            // TEXT_SNIPPET_TYPE_16
            "text_snippet_type_16" -> TextSnippetType16DataTypeToken().type

            // TEXT_SNIPPET_TYPE_17
            "text_snippet_type_17" -> TextSnippetType17TypeToken().type

            // TEXT_SNIPPET_TYPE_18
            "text_snippet_type_18" -> TextSnippetType18DataToken().type
            // TEXT_SNIPPET_TYPE_19
            "text_snippet_type_19" -> TextDataType19Token().type
            "text_snippet_type_20" -> TextSnippetType20Data::class.java
            "text_snippet_type_21" -> TextSnippetType21Data::class.java
            // TEXT_SNIPPET_TYPE_22
            "text_snippet_type_22" -> TextSnippetType22Data::class.java
            // TEXT_SNIPPET_TYPE_23
            "text_snippet_type_23" -> TextSnippetType23Data::class.java

            "snackbar_snippet_type_1" -> SnackbarDataType1Token().type

            // SNACKBAR_SNIPPET_TYPE_2
            "snackbar_snippet_type_2" -> SnackbarDataType2Token().type

            // SNACKBAR_SNIPPET_TYPE_3
            "snackbar_snippet_type_3" -> SnackbarSnippetType3Token().type

            // SNACKBAR_SNIPPET_TYPE_4
            "snackbar_snippet_type_4" -> SnackbarSnippetType4Token().type

            "v2_res_snippet_type_10" -> V2RestaurantCardType10Data::class.java

            "v2_res_snippet_type_11" -> V2RestaurantCardDataType11::class.java

            "v2_res_snippet_type_12" -> V2RestaurantCardDataType12::class.java

            "v2_res_snippet_type_13" -> V2RestaurantCardDataType13::class.java

            "v2_res_snippet_type_14" -> V2RestaurantCardDataType14::class.java

            "v2_res_snippet_type_15" -> V2RestaurantCardDataType15::class.java

            "v2_res_snippet_type_16" -> V2RestaurantCardDataType16::class.java
            "v2_res_snippet_type_17" -> V2RestaurantCardType17Data::class.java
            "v2_res_snippet_type_18" -> V2ResCardDataType18::class.java

            "pull_refresh_snippet_type_1" -> PullToRefreshSnippetType1DataTypeToken().type

            // PROGRESS_SNIPPET_TYPE_1
            "progress_snippet_type_1" -> ProgressType1TypeToken().type

            // INFO_RAIL_TYPE_10
            "info_rail_type_10" -> InfoRailType10ListTypeToken().type

            // INFO_RAIL_TYPE_13
            "info_rail_type_13" -> ZInfoRailType13DataTypeToken().type
            // INFO_RAIL_TYPE_14
            "info_rail_type_14" -> InfoRailType14DataTypeToken().type

            // INFO_RAIL_TYPE_16
            "info_rail_type_16" -> InfoRailType16Type().type

            // INFO_RAIL_TYPE_17
            "info_rail_type_17" -> InfoRailType17Type().type

            // INFO_RAIL_TYPE_18
            "info_rail_type_18" -> ZInfoRailType18Type().type
            // INFO_RAIL_TYPE_19
            "info_rail_type_19" -> ZInfoRailType19TypeToken().type

            "date_picker_type_1" -> DatePickerType1Data::class.java

            "masthead_scratch_card_snippet_1" -> MastHeadScratchCardType1TypeToken().type

            // CUSTOM_FORM_SNIPPET_TYPE_1
            "custom_form_snippet_type_1" -> UiLibBridge.getTypeForLayout("custom_form_snippet_type_1")

            "otp_field_snippet_type_1" -> OtpFieldSnippetType1Type().type

            "text_snippet_type_1" -> TextSnippetType1Data::class.java
            "text_snippet_type_2" -> TextSnippetType2Data::class.java
            "text_snippet_type_3" -> TextSnippetType3Data::class.java
            "text_snippet_type_4" -> TextSnippetType4Data::class.java
            "text_snippet_type_5" -> TextSnippetType5Data::class.java
            "text_snippet_type_6" -> TextSnippetType6Data::class.java
            "text_snippet_type_7" -> TextSnippetType7Data::class.java
            "text_snippet_type_9" -> TextSnippetType9Data::class.java

            "res_rating_snippet" -> RestaurantRatingDataTypeToken().type

            "v4_image_text_snippet_type_1" -> SnippetV4ImageTextType1ResponseType().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_2
            "v4_image_text_snippet_type_2" -> V4ImageTextSnippetType2ListToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_3
            "v4_image_text_snippet_type_3" -> V4ImageTextSnippetDataType3DataListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_4
            "v4_image_text_snippet_type_4" -> SnippetV4ImageTextType4ResponseType().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_5
            "v4_image_text_snippet_type_5" -> V4ImageTextSnippetDataType5ListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_6
            "v4_image_text_snippet_type_6" -> ZV4ImageTextSnippetDataType6ListTypeToken().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_7
            "v4_image_text_snippet_type_7" -> SnippetV4ImageTextType7ResponseType().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_8
            "v4_image_text_snippet_type_8" -> V4ImageTextSnippetType8ListType().type
            // V4_IMAGE_TEXT_SNIPPET_TYPE_9
            "v4_image_text_snippet_type_9" -> V4ImageTextSnippetType9ListType().type

            "upload_photos_snippet_type_1" -> UploadPhotosSnippetType1Type().type

            // MULTI_LINE_TEXT_SNIPPET_TYPE_1
            "multi_line_text_snippet_type_1" -> MultilineTextType1ListTypeToken().type
            // MULTI_LINE_TEXT_SNIPPET_TYPE_2
            "multi_line_text_snippet_type_2" -> MultilineTextType2TypeToken().type
            // MULTI_LINE_TEXT_SNIPPET_TYPE_3
            "multi_line_text_snippet_type_3" -> MultilineTextType3ListTypeToken().type
            // MULTI_LINE_TEXT_SNIPPET_TYPE_4
            "multi_line_text_snippet_type_4" -> MultilineTextSnippetType4DataTypeToken().type
            // MULTI_LINE_TEXT_SNIPPET_TYPE_5
            "multi_line_text_snippet_type_5" -> MultilineTextType5TypeToken().type

            "multi_line_text_snippet_type_6" -> MultiLineTextSnippetDataType6TypeToken().type
            "multi_line_text_snippet_type_7" -> MultilineTextSnippetDataType7::class.java
            "multi_line_text_snippet_type_8" -> MultilineTextSnippetDataType8TypeToken().type
            // MULTI_LINE_TEXT_SNIPPET_TYPE_9
            "multi_line_text_snippet_type_9" -> MultilineTextSnippetDataType9TypeToken().type

            // PILL_SNIPPET_TYPE_1
            "pill_snippet_type_1" -> PillSnippetType1ListTypeToken().type

            "pill_snippet_type_2" -> PillSnippetType2Token().type

            "accordion_snippet_type_10" -> AccordionSnippetDataType10::class.java
            "accordion_snippet_type_11" -> AccordionSnippetDataType11::class.java
            "accordion_snippet_type_12" -> AccordionSnippetDataType12::class.java

            "accordion_snippet_type_13" -> AccordionType13TypeToken().type
            "accordion_snippet_type_14" -> AccordionSnippetType14TypeToken().type
            "accordion_snippet_type_15" -> AccordionDataType15Token().type
            "accordion_snippet_type_16" -> AccordionSnippetDataType16ListTypeToken().type
            "accordion_snippet_type_17" -> AccordionSnippetDataType17TypeToken().type

            "checkbox_snippet_type_1" -> CheckBoxModel::class.java
            // CHECKBOX_SNIPPET_TYPE_3
            "checkbox_snippet_type_3" -> ImageTextCheckBox3ListToken().type
            // CHECKBOX_SNIPPET_TYPE_4
            "checkbox_snippet_type_4" -> CheckBoxSnippetType4ListToken().type

            "checkbox_snippet_type_5" -> CheckBoxType5TypeToken().type

            // CHECKBOX_SNIPPET_TYPE_6
            "checkbox_snippet_type_6" -> CheckBoxType6ListTypeToken().type

            // CHECKBOX_SNIPPET_TYPE_7
            "checkbox_snippet_type_7" -> CheckBoxSnippetType7DataType().type
            // CHECKBOX_SNIPPET_TYPE_8
            "checkbox_snippet_type_8" -> CheckboxSnippetType8DataTypeToken().type

            // IMAGE_TEXT_SNIPPET_TYPE_10
            "image_text_snippet_type_10" -> ImageTextType10ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_11
            "image_text_snippet_type_11" -> ImageTextSnippetType11ListToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_12
            "image_text_snippet_type_12" -> ImageTextDataType12ListToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_13
            "image_text_snippet_type_13" -> ImageTextType13ListTypeToken().type
            "image_text_snippet_type_14" -> SnippetItemListImageTextType14TypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_15
            "image_text_snippet_type_15" -> ImageTextSnippetDataType15ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_16
            "image_text_snippet_type_16" -> ImageTextSnippetDataType16ListTypeToken().type
            "image_text_snippet_type_17" -> SnippetImageTextType17ResponseType().type
            "image_text_snippet_type_18" -> ImageTextType18ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_19
            "image_text_snippet_type_19" -> ImageTextSnippetType19ListToken().type

            "image_text_snippet_type_20" -> ImageTextSnippetType20Type().type
            "image_text_snippet_type_21" -> ImageTextType21ListTypeToken().type
            "image_text_snippet_type_22" -> ImageTextSnippetType22ListToken().type
            "image_text_snippet_type_23" -> ImageTextSnippetType23ListType().type
            "image_text_snippet_type_24" -> ImageTextSnippetDataType24ListToken().type
            "image_text_snippet_type_25" -> ImageTextSnippetDataType25ListTypeToken().type
            "image_text_snippet_type_26" -> ImageTextSnippetDataType26ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_27
            "image_text_snippet_type_27" -> ImageTextSnippetDataType27ListTypeToken().type

            "image_text_snippet_type_28" -> SnippetItemListImageTextType28TypeToken().type

            "image_text_snippet_type_29" -> SnippetImageTextType29ResponseType().type

            "image_text_snippet_type_30" -> ImageTextSnippetDataType30ListTypeToken().type
            "image_text_snippet_type_31" -> ImageTextSnippetDataType31ListTypeToken().type

            "image_text_snippet_type_32" -> ImageTextType32ListTypeToken().type

            "image_text_snippet_type_33" -> ImageTextSnippetType33ListToken().type

            "image_text_snippet_type_35" -> SnippetItemListImageTextType35TypeToken().type

            "image_text_snippet_type_36" -> ImageTextSnippetDataType36ListTypeToken().type

            "image_text_snippet_type_37" -> ImageTextDataType37ListToken().type
            "image_text_snippet_type_38" -> ImageTextSnippetType38ListType().type
            "image_text_snippet_type_39" -> ImageTextSnippetType39ListType().type
            // IMAGE_TEXT_SNIPPET_TYPE_40
            "image_text_snippet_type_40" -> ImageTextSnippetDataType40ListTypeToken().type
            "image_text_snippet_type_41" -> ImageTextType41ListTypeToken().type
            "image_text_snippet_type_42" -> ImageTextSnippetDataType42ListTypeToken().type
            "image_text_snippet_type_43" -> ImageTextSnippetDataType43ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_45
            "image_text_snippet_type_45" -> ImageTextSnippetType45ListType().type
            // IMAGE_TEXT_SNIPPET_TYPE_47
            "image_text_snippet_type_47" -> ImageTextType47ListTypeToken().type
            // IMAGE_TEXT_SNIPPET_TYPE_48
            "image_text_snippet_type_48" -> ImageTextType48ListTypeToken().type
            "expandable_form_snippet_type_1" -> ExpandableFormType1TypeToken().type
            "v2_text_snippet_type_83" -> V2TextSnippetType83ListToken().type
            // CONNECTING_SNIPPET_TYPE_1
            "connecting_snippet_type_1" -> ConnectingLinkSnippetType1Data::class.java
            "recommendation_header_snippet_type_1" -> V2ImageTextSnippetType79ListToken().type

            "rider_tip_snippet" -> RiderTipSnippetTypeToken().type

            "snippet_header_type_2" -> SnippetHeaderType2Data::class.java
            "snippet_header_type_3" -> SnippetHeaderType3Data::class.java
            "snippet_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "snippet_header_type_5" -> SnippetHeaderType5DataV2::class.java

            "input_text_type_3" -> InputTextDataType3TypeToken().type
            "input_text_type_4" -> InputTextDataType4TypeToken().type
            "input_text_type_5" -> InputTextSnippetType5Type().type

            "info_rail_type_1" -> InfoRailSnippetDataType1::class.java
            "info_rail_type_2" -> InfoRailType2ListType().type
            "info_rail_type_3" -> SnippetInfoRailType3ResponseType().type
            "info_rail_type_4" -> InfoRailType4DataListTypeToken().type
            "info_rail_type_5" -> InfoRailType5DataType().type
            "info_rail_type_6" -> InfoRailSnippetDataType6::class.java
            "info_rail_type_7" -> InfoRailType7DataType().type
            "info_rail_type_8" -> InfoRailType8ListTypeToken().type
            "info_rail_type_9" -> InfoRailType9Type().type

            "checkout_button_snippet_type_1" -> CheckoutButtonSnippetType1DataType().type

            "v2_title_subtitle_snippet_type_84" -> V2TitleSubtitleSnippetType84ListToken().type
            "empty_snippet" -> EmptySnippetDataTypeToken().type
            "radio_button_snippet_type_10" -> RadioButtonType7ListTypeToken().type
            "location_instruction_snippet_type_1" -> InstructionsV4TypeToken2().type

            "dish_rating_snippet" -> DishRatingDataTypeToken().type

            "res_unrated_orders_snippet" -> UiLibBridge.getTypeForLayout("v2_image_text_snippet_type_4")

            "map_snippet_type_1" -> MapSnippetType1Token().type

            "map_snippet_type_3" -> MapSnippetType3Token().type

            "cart_timed_offer_snippet_type_1" -> TimerSnippetType3Token().type

            // FOOTER_SNIPPET_TYPE_1
            "footer_snippet_type_1" -> FooterSnippetType1DataType().type

            "footer_snippet_type_2" -> FooterSnippetType2DataTypeToken().type

            "tab_snippet_type_1" -> TabsResponseData::class.java
            "tab_snippet_type_3" -> TabType3TypeToken().type
            "tab_snippet_type_4" -> TabSnippetDataType4::class.java
            "tab_snippet_type_5" -> TabType5TypeToken().type
            "tab_snippet_type_6" -> TabType6TypeToken().type
            "tab_snippet_type_7" -> TabSnippetType7Data::class.java
            "tab_snippet_type_8" -> TabSnippetType8DataTypeToken().type
            "error_card_type_1" -> ErrorType1Data::class.java
            "share_snippet_type_1" -> ShareType1TypeToken().type
            "toggle_snippet_type_1" -> ToggleDataType1Token().type

            "v3_image_text_snippet_type_50" -> CarouselV3ImageTextSnippetType50ListToken().type
            "v3_image_text_snippet_type_51" -> V3ImageTextSnippetType51ListToken().type
            "v3_image_text_snippet_type_52" -> V2RestaurantCardType14ListTypeToken().type
            "v3_image_text_snippet_type_53" -> ZV3ImageTextSnippetType53ListToken().type
            "v3_image_text_snippet_type_54" -> SnippetV3ImageTextType54ResponseType().type
            "v3_image_text_snippet_type_57" -> V3ImageTextType57ListTypeToken().type
            "v3_image_text_snippet_type_58" -> V3ImageTextSnippetType58ListToken().type
            "v3_image_text_snippet_type_59" -> SnippetV3ImageTextType59ResponseType().type
            "v3_image_text_snippet_type_66" -> V3ImageTextType66ListTypeToken().type
            "v3_image_text_snippet_type_67" -> V3ImageTextType67ListTypeToken().type
            "v3_image_text_snippet_type_68" -> V3ImageTextSnippetDataType68ListTypeToken().type
            "v3_image_text_snippet_type_71" -> V3ImageTextSnippetType71ListToken().type
            "v3_image_text_snippet_type_72" -> V3ImageTextSnippetDataType72ListTypeToken().type
            "v3_image_text_snippet_type_73" -> V3ImageTextSnippetDataType73ListTypeToken().type
            "v3_image_text_snippet_type_74" -> SnippetV3ImageTextType74ResponseType().type
            "v3_image_text_snippet_type_75" -> SnippetItemListV3ImageTextType75TypeToken().type
            "v3_image_text_snippet_type_80" -> ZV3ImageTextSnippetType80ListToken().type
            "v3_image_text_snippet_type_81" -> V3ImageTextSnippetDataType81ListTypeToken().type
            "v3_image_text_snippet_type_82" -> SnippetV3ImageTextType82ResponseType().type
            "purchase_widget_snippet_1" -> GoldSnippetType1TypeToken().type
            "purchase_widget_snippet_2" -> ViewPagerSnippetType6Token().type
            "radio_button_snippet_type_3" -> RadioButton3ListType().type
            "radio_button_snippet_type_4" -> RadioButton4ListType().type
            "radio_button_snippet_type_5" -> BaseRadioButton5ListTypeToken().type
            "radio_button_snippet_type_6" -> RadioButton6ListTypeToken().type
            "radio_button_snippet_type_7" -> RadioButton7ListTypeToken().type
            "radio_button_snippet_type_8" -> RadioButtonType8ListTypeToken().type
            "radio_button_snippet_type_9" -> SnippetRadioType9ResponseType().type
            "v2_image_text_snippet_type_10" -> V2ImageTextSnippetDataType10ListTypeToken().type
            "v2_image_text_snippet_type_11" -> V2ImageTextSnippetDataType11ListTypeToken().type
            "v2_image_text_snippet_type_13" -> SnippetItemListV2Type13Token().type
            "v2_image_text_snippet_type_14" -> V2ImageTextDataType14ListToken().type
            "v2_image_text_snippet_type_15" -> V2ImageTextSnippetType15Type().type
            "v2_image_text_snippet_type_16" -> V2ImageTextSnippetType16ListType().type
            "v2_image_text_snippet_type_17" -> V2ImageTextSnippetType17ListToken().type
            "v2_image_text_snippet_type_18" -> V2ImageTextSnippetType18ListToken().type
            "v2_image_text_snippet_type_19" -> V2ImageTextSnippetType19ListToken().type
            "v2_res_snippet_type_1" -> V2RestaurantCardDataType1::class.java
            "v2_res_snippet_type_2" -> V2RestaurantCardDataType2::class.java
            "v2_res_snippet_type_3" -> V2RestaurantCardDataType3::class.java
            "v2_res_snippet_type_4" -> V2RestaurantCardDataType4::class.java
            "v2_res_snippet_type_7" -> V2RestaurantCardDataType7::class.java
            "v2_res_snippet_type_8" -> V2RestaurantCardDataType8::class.java
            "v2_res_snippet_type_9" -> V2RestaurantCardDataType9::class.java

            "action_snippet_type_1" -> ActionSnippetType1Data::class.java
            "action_snippet_type_2" -> ActionSnippetType2Data::class.java
            "action_snippet_type_3" -> ActionSnippetType3Data::class.java
            "action_snippet_type_4" -> ActionSnippetType4Data::class.java
            "header_snippet_type_11" -> HeaderSnippetDataType11::class.java
            "header_snippet_type_12" -> HeaderSnippetDataType12::class.java
            "header_snippet_type_13" -> HeaderSnippetType13Data::class.java
            "v3_image_text_snippet_type_21" -> SnippetV3ImageTextType21ResponseType().type
            "v3_image_text_snippet_type_22" -> V3ImageTextType22ListTypeToken().type
            "v3_image_text_snippet_type_23" -> V3ImageTextType23ListTypeToken().type
            "v3_image_text_snippet_type_24" -> V3ImageTextType24ListTypeToken().type
            "v3_image_text_snippet_type_25" -> ZV3ImageTextDataType25ListToken().type
            "v3_image_text_snippet_type_26" -> V3ImageTextSnippetDataType26ListTypeToken().type
            "v3_image_text_snippet_type_27" -> V3ImageTextSnippetDataType27ListTypeToken().type
            "v3_image_text_snippet_type_28" -> V3ImageTextType28ListTypeToken().type
            "v3_image_text_snippet_type_29" -> V3ImageTextType29ListTypeToken().type
            "v3_image_text_snippet_type_30" -> V3ImageTextSnippetDataType30ListTypeToken().type
            "v3_image_text_snippet_type_31" -> V3ImageTextType31ListTypeToken().type
            "v3_image_text_snippet_type_32" -> V3ImageTextType32ListTypeToken().type
            "v3_image_text_snippet_type_33" -> V3ImageTextType33ListTypeToken().type
            "v3_image_text_snippet_type_34" -> V3ImageTextType34ListTypeToken().type
            "v3_image_text_snippet_type_35" -> SnippetItemListV3ImageTextType35TypeToken().type
            "v3_image_text_snippet_type_36" -> V3ImageTextDataType36ListTypeToken().type
            "v3_image_text_snippet_type_37" -> V3ImageTextDataType37ListTypeToken().type
            "v3_image_text_snippet_type_38" -> V3ImageTextDataType38ListTypeToken().type
            "v3_image_text_snippet_type_40" -> V3ImageTextSnippetDataType40ListTypeToken().type
            "v3_image_text_snippet_type_41" -> V3ImageTextSnippetDataType41ListTypeToken().type
            "v3_image_text_snippet_type_42" -> ZV3ImageTextDataType42ListToken().type
            "v3_image_text_snippet_type_43" -> V3ImageTextSnippetDataType43ListTypeToken().type
            "v3_image_text_snippet_type_44" -> V3ImageTextSnippetDataType44ListTypeToken().type
            "v3_image_text_snippet_type_45" -> SnippetItemListV3ImageTextType45TypeToken().type
            "v3_image_text_snippet_type_46" -> V3ImageTextType46ListTypeToken().type
            "v3_image_text_snippet_type_47" -> V3ImageTextSnippetType47ListToken().type
            "v3_image_text_snippet_type_48" -> V3ImageTextDataType48ListToken().type
            "v3_image_text_snippet_type_49" -> V3ImageTextDataType49ListToken().type

            // Any other type is resolved through the layout lookup, using the type as received
            else -> snippetType?.let { UiLibBridge.getTypeForLayout(snippetType) }
        } ?: return null

        // This is reached only after a non-null Type, because the elvis above returns first on
        // null. As a result, unknown names that resolve to nothing are never recorded.
        // Registration happens before the payload is read, so a name is still recorded when
        // jsonObject is null, when neither payload key exists, or when Gson later throws. The
        // string passed is the original snippetType, so the recorded case is the caller's case,
        // not the lowercased key used for matching.
        registerSnippetType(snippetType)
        // The payload sits under "data", or else under a key named after the snippet type
        val data = jsonObject?.get("data") ?: jsonObject?.get(snippetType)
        // The payload element comes from the line above. "data" is preferred, and the key equal to
        // snippetType is used only when "data" is absent. For example, {"text_snippet_type_1":
        // {...}} with no "data" key parses the inner object. If "data" is present but holds JSON
        // null, Gson keeps it as a JsonNull element, so the fallback key is not tried. If
        // getGson() yields null, the call is skipped and null is returned. Gson returns null for a
        // null element. If the JSON does not fit the Type, Gson throws an exception, and this
        // method does not catch it, so it reaches the caller.
        return AtomicLibInit.getGson()?.fromJson(data, type)
    }

    /**
     * Records a snippet-type name once and, the first time a given name is seen while
     * UiLibBridge.delegate is set, constructs an AnalyticsTrackingProvider. Any Throwable raised
     * inside is caught, so deserialiseSnippet always continues to parsing after this call returns.
     * It is public, so callers can also record names that never went through type resolution.
     */
    fun registerSnippetType(snippetType: String?) {
        // A null name is dropped before the set is touched, so the set never holds null.
        if (snippetType == null) return
        // Catching Throwable rather than Exception also catches Errors thrown by the set or by the
        // provider's constructor. The method then returns normally instead of stopping the
        // deserialisation in progress.
        try {
            // This line copies only the reference, so snippetSet and registeredSnippetTypes are
            // the same set, and add below changes the field.
            val snippetSet = registeredSnippetTypes
            // add returns true only for a string not already present, so the inner block runs at
            // most once per distinct name per instance. On a repeat, such as
            // "timer_snippet_type_1" seen a second time, the set is unchanged and nothing else
            // happens.
            if (snippetSet.add(snippetType)) {
                // The name is added to the set before the delegate is checked. If the delegate is
                // null on the first sighting, the name is stored without constructing the
                // provider. A later call with the same name will not construct it either, because
                // add then returns false.
                if (UiLibBridge.delegate != null) {
                    // A new instance is built and not stored, so any effect comes from its
                    // constructor.
                    AnalyticsTrackingProvider()
                }
            }
        } catch (e: Throwable) {
            // The caught throwable goes to the delegate's logException when a delegate is set.
            // With no delegate, the throwable is dropped and nothing is reported. In both cases
            // the name may already be in the set if the failure happened after add.
            UiLibBridge.delegate?.logException(e)
        }
    }
}
