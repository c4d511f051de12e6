/*
 * Models auto-suggest search results read with Gson. Each result is a TypeData: its adapter reads
 * the "type" string and maps it to one of the card classes below. It then parses the object stored
 * under a property named by that same string into that class. When "type" is absent, the whole
 * object is parsed as a SnippetResponseData instead. Card classes map JSON keys through
 * SerializedName, and several extend BaseTrackingData.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

/**
 * Equality, hashing and the string form all depend only on id.
 */
class AutoSuggestData(val id: String? = null) {

    /**
     * The annotation makes Gson build every TypeData through TypeDataAdapter, so both the type
     * string and the payload are set by hand rather than by reflective field mapping.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String, val data: Any? = null) {

        /**
         * A marker with no members; card classes implement it to mark themselves as TypeData
         * payloads.
         */
        interface TypeItem

        companion object TypeDataCompanion

        class TypeDataAdapter : JsonDeserializer<TypeData> {
            /**
             * Never returns null: a null element, an unknown type or a missing payload all still
             * produce a TypeData.
             */
            override fun deserialize(
                element: JsonElement?,
                type: Type?,
                context: JsonDeserializationContext?
            ): TypeData {
                // A null element skips this block and reaches the empty TypeData at the end.
                element?.let {
                    // Gson's asJsonObject throws if the element is not a JSON object, so each item
                    // must be an object.
                    val jsonObject = it.asJsonObject
                    // A missing "type" key becomes "", which picks whole-object snippet parsing
                    // below.
                    val key = jsonObject.get("type")?.asString ?: ""
                    // Any unlisted type string maps to null. The key is still kept as the TypeData
                    // type, but data stays null.
                    val classType = when (key) {
                        "autosuggest_res_card" -> ResCard::class.java
                        "header" -> HeaderCard::class.java
                        "text_card" -> TextCard::class.java
                        "section_header" -> SectionHeaderCard::class.java
                        "recommended_searches" -> RecommendedSearchData::class.java
                        "autosuggest_deeplink_card" -> DeeplinkCard::class.java
                        "autosuggest_action_button_card" -> AutoSuggestActionButtonCard::class.java
                        "autosuggest_generic_card" -> GenericCard::class.java
                        "separator" -> Separator::class.java
                        else -> null
                    }

                    return TypeData(
                        key,
                        when {
                            // The payload sits under a property named after the type itself. For
                            // example, {"type":"header","header":{"title":...}} parses the inner
                            // object into HeaderCard. If that property is absent, data is null.
                            classType != null -> jsonObject.get(key)?.let {
                                // Every class mapped above implements TypeItem.
                                GsonProvider.getChatGson().fromJson(it, classType)
                            }
                            // Without a type the whole object is parsed as a snippet response
                            key == "" -> GsonProvider.getChatGson()
                                .fromJson(jsonObject, SnippetResponseData::class.java)
                            else -> null
                        }
                    )
                }

                // Reached only when the element is null.
                return TypeData("")
            }
        }
    }

    /**
     * Payload of ResCard, read from its res_data key. Its "cta" list holds MultilineActionButton
     * entries.
     */
    data class Data(
        @SerializedName("name")
        @Expose
        val name: TextData? = null,
        @SerializedName("subtext")
        @Expose
        val subtext: TextData? = null,
        @SerializedName("info_text")
        @Expose
        val infoText: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("rating")
        @Expose
        val rating: TagData? = null,
        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        @SerializedName("cta")
        @Expose
        val multilineActionButton: List<MultilineActionButton>? = null,
        @SerializedName("error_state")
        @Expose
        val errorState: Boolean = false,
        @SerializedName("is_ad")
        @Expose
        val isAd: Boolean = false,
        @SerializedName("recent_search")
        @Expose
        val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        val secondaryClickActions: List<ActionItemData>? = null
    ) : BaseTrackingData()

    /**
     * Entries of Data's "cta" list, each with its own click action and tracking fields.
     */
    data class MultilineActionButton(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subTitleData: TextData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("error_state")
        @Expose
        val errorState: Boolean = false
    ) : BaseTrackingData()

    /**
     * The JSON "title" key fills textData.
     */
    data class HeaderCard(
        @Expose
        @SerializedName("title")
        val textData: TextData? = null
    ) : TypeData.TypeItem

    /**
     * The JSON "text" key fills name, unlike GenericCard and Data, which read "name".
     */
    data class DeeplinkCard(
        @SerializedName("text")
        @Expose
        val name: TextData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("recent_search")
        @Expose
        val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        val secondaryClickActions: List<ActionItemData>? = null
    ) : BaseTrackingData(), TypeData.TypeItem

    /**
     * Parsed from a "text_card" type, with a title and a subtitle.
     */
    data class TextCard(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subTitle: TextData? = null
    ) : BaseTrackingData(), TypeData.TypeItem

    /**
     * "title" fills header and "subtitle" fills headerSectionTitle.
     */
    data class SectionHeaderCard(
        @Expose
        @SerializedName("title")
        val header: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val headerSectionTitle: TextData? = null
    ) : TypeData.TypeItem

    /**
     * Fulfils ContentDescribable and IdentifiableData by overriding contentDescription, read from
     * "accessibility_info", and id, read from "id". "tag" fills rightTag and "tag1" fills
     * bottomTag. These two are var, so they can be replaced after parsing, while every other field
     * is fixed.
     */
    data class GenericCard(
        @SerializedName("name")
        @Expose
        val name: TextData? = null,
        @SerializedName("should_ignore_highlight")
        @Expose
        val ignoreHighlight: Boolean? = null,
        @SerializedName("subtext")
        @Expose
        val subText: TextData? = null,
        @SerializedName("info_text")
        @Expose
        val infoText: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("image1")
        @Expose
        val image1: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("recent_search")
        @Expose
        val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("tag")
        @Expose
        var rightTag: TagData? = null,
        @SerializedName("tag1")
        @Expose
        var bottomTag: TagData? = null,
        @SerializedName("is_inactive")
        @Expose
        val isInActive: Boolean = false,
        @SerializedName("should_animate_subtext")
        @Expose
        val shouldAnimateSubtext: Boolean? = null,
        @SerializedName("accessibility_info")
        @Expose
        override val contentDescription: AccessibilityVoiceOverData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,
        @SerializedName("id")
        @Expose
        override val id: String? = null,
        @SerializedName("bg_gradient")
        @Expose
        val bgGradient: GradientColorData? = null
    ) : BaseTrackingData(), TypeData.TypeItem, ContentDescribable, IdentifiableData

    /**
     * The list of suggestions comes from "items". The constructor defaults give type 0 and
     * maxLines 2 when those arguments are left out.
     */
    data class RecommendedSearchData(
        @Expose
        @SerializedName("items")
        val data: List<RecommendedSearchDataItem>? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("icon_text")
        val iconText: String? = null,
        @Expose
        @SerializedName("snippet_type")
        val type: Int? = 0,
        @Expose
        @SerializedName("max_lines")
        val maxLines: Int? = 2
    ) : TypeData.TypeItem

    /**
     * Shared by Data, DeeplinkCard, GenericCard and RecommendedSearchDataItem under their
     * "recent_search" keys.
     */
    data class RecentSearchData(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("tracking_data")
        val trackingDataList: List<TrackingData>? = null,
    ) : TypeData.TypeItem

    /**
     * A single entry of RecommendedSearchData's "items" list.
     */
    data class RecommendedSearchDataItem(
        @SerializedName("recent_search")
        @Expose
        val recentSearchData: RecentSearchData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
    ) : TypeData.TypeItem

    /**
     * Not a TypeItem and not listed in the adapter's type map, so it is never produced as a
     * TypeData payload by the adapter.
     */
    data class PrimaryCta(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
    )

    /**
     * Carries no Gson annotations, unlike its siblings. It is selected by the "separator" type.
     */
    data class Separator(val id: Int = 0) : TypeData.TypeItem


    /**
     * Adds one more level of nesting: the type "autosuggest_res_card" selects this class, and its
     * res_data object then becomes Data.
     */
    data class ResCard(@Expose @SerializedName("res_data") val resCardData: Data? = null) :
        TypeData.TypeItem

    /**
     * Compares only id, so two instances with null ids are equal. The identity check returns early
     * for the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSuggestData) return false

        if (id != other.id) return false

        return true
    }

    /**
     * Stays consistent with equals by hashing only id, with a null id hashing to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Prints only id, the single field that equality uses.
     */
    override fun toString(): String {
        return "AutoSuggestData(id=$id)"
    }
}
