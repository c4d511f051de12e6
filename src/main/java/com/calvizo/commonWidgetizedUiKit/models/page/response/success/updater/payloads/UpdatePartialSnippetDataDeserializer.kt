/*
 * Turns a partial-update JSON object into UpdatePartialSnippetData. It reads the object's type
 * code, picks a payload class for that code, and parses the payload stored under a key named after
 * the code. Gson comes from AtomicLibInit once per deserializer instance, and both the code and
 * the payload depend on it being non-null. Unknown codes still produce a wrapper that carries the
 * code.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddFabData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddVariantData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateButtonToTextData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateOverlayLottieData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateSnippetComponent
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateAutoScrollData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContainerSelectionState
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFlipperData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOfferCarouselItemPartialData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOfferStripActiveSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateProductAtcStripData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRating
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateReceiverDetailsPayload
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateReceiverStripPayload
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetPropertiesData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetTextProperties
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStepperCountData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateTitleAndMedia
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateViewVisibilityData
import com.calvizo.calvizoCommonsKit.models.TriggerHighlightedState
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.lang.reflect.Type

class UpdatePartialSnippetDataDeserializer : JsonDeserializer<Any> {

    /**
     * Read once when the deserializer is built; if it is null, updateCode stays null and the
     * result has neither type nor payload.
     */
    @JvmField
    val gson: Gson? = AtomicLibInit.getGson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        // asJsonObject throws IllegalStateException when the element is not a JSON object, such as
        // an array or primitive; a null json gives null here.
        val obj = json?.asJsonObject
        // A missing "type" key makes get return null, which Gson turns into a null code, so the
        // payload step is skipped.
        val updateCode = gson?.fromJson(
            obj?.get(UpdatePartialSnippetData.TYPE),
            String::class.java
        )

        // Same object as obj, fetched again for the payload lookup.
        val jsonObject = json?.asJsonObject

        // Maps each code to its payload class. Two codes, tab_selection_change and
        // update_selected_grid_item, share ContainerSelectionUpdaterData, and unrecognised codes
        // map to null. For {"type":"show_tooltip","show_tooltip":{…}} the inner object is parsed
        // as ShowTooltipActionData.
        val updaterDataClass = updateCode?.let {
            when (it) {
                "update_bg_media" -> UpdateBgMediaActionData::class.java
                "update_receiver_details" -> UpdateReceiverDetailsPayload::class.java
                "add_fab_data" -> AddFabData::class.java
                "animate_button_to_text" -> AnimateButtonToTextData::class.java
                "update_rating" -> UpdateRating::class.java
                "update_snippet_view_pager_position" -> UpdateOfferStripActiveSnippet::class.java
                "add_variant_data" -> AddVariantData::class.java
                "update_snippet_loading_state" -> UpdateLoadingStateData::class.java
                "animate_snippet_component" -> AnimateSnippetComponent::class.java
                "update_container_selection_state" -> UpdateContainerSelectionState::class.java
                "update_receiver_strip" -> UpdateReceiverStripPayload::class.java
                "update_stepper_count" -> UpdateStepperCountData::class.java
                "update_offer_carousel_item" -> UpdateOfferCarouselItemPartialData::class.java
                "show_tooltip" -> ShowTooltipActionData::class.java
                "update_carousel_item" -> UpdateCarouselItemData::class.java
                "tab_selection_change" -> ContainerSelectionUpdaterData::class.java
                "update_button_data" -> UpdateButtonData::class.java
                "update_title_and_media" -> UpdateTitleAndMedia::class.java
                "animate_overlay_lottie" -> AnimateOverlayLottieData::class.java
                "update_snippet_text_properties" -> UpdateSnippetTextProperties::class.java
                "update_snippet_properties" -> UpdateSnippetPropertiesData::class.java
                "trigger_highlighted_state" -> TriggerHighlightedState::class.java
                "update_auto_scroll" -> UpdateAutoScrollData::class.java
                "update_selected_grid_item" -> ContainerSelectionUpdaterData::class.java
                "update_flipper_data" -> UpdateFlipperData::class.java
                "update_product_atc_strip" -> UpdateProductAtcStripData::class.java
                "update_selectable_state" -> UpdateSnippetStateData::class.java
                "update_view_visibility" -> UpdateViewVisibilityData::class.java
                else -> null
            }
        }

        // The updater payload is stored under a key equal to its type
        val updaterData = if (updateCode != null && gson != null) {
            // Parses the element under the code's key into the chosen class. The class can be null
            // here for unrecognised codes, and the trailing lambda hands fromJsonSafely the code
            // itself.
            with(CommonUtils) { gson.fromJsonSafely(
                jsonObject?.get(updateCode),
                updaterDataClass
            ) {
                updateCode
            } }
        } else {
            // No code or no Gson means no payload parse is attempted.
            null
        }

        // A wrapper is built even when the payload is null, so callers can still check type.
        return UpdatePartialSnippetData(
            type = updateCode,
            updaterData = updaterData
        )
    }
}
