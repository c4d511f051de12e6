/*
 * Turns a JSON onboarding snippet into OnboardingSnippetType1Data through a custom Gson
 * deserializer rather than the field annotations. The deserializer reads the "type" string and
 * maps it to one of three fields classes. It then parses the object stored under the key equal to
 * that type string into configData. Title, subtitle, click action and background colour are parsed
 * separately with the shared Gson from AtomicLibInit, and the companion constants name every key
 * read.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.lang.reflect.Type

/**
 * Gson routes this class through the nested deserializer, so the keys in the companion constants
 * drive parsing rather than these SerializedName values, and the deserializer never fills in id.
 */
@JsonAdapter(OnboardingSnippetType1Data.OnboardingSnippetType1JsonDeserializer::class)
data class OnboardingSnippetType1Data(
    @SerializedName("id") @Expose var id: String ? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData ? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("type")
    val type: String? = null,

    val configData: Any? = null,

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
): UniversalRvData, RvItemHelper {

    class OnboardingSnippetType1JsonDeserializer: JsonDeserializer<Any> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any? {

            // A null element leaves every field null, while a non-object element makes
            // asJsonObject throw.
            val jsonObject = json?.asJsonObject
            val typeElement = jsonObject?.get(TYPE_KEY)
            val typeString = AtomicLibInit.getGson()?.fromJson(typeElement, String::class.java)
            // Matching is case-insensitive, so "OTP" selects OTPSnippetTypeFieldsData; any other
            // or missing type leaves deserializedType null and therefore configData null.
            val deserializedType: Type? = when (typeString?.lowercase()) {
                TYPE_INFO -> object : TypeToken<TextSnippetTypeFieldsData>() {}.getType()
                TYPE_INPUT -> object : TypeToken<InputSnippetTypeFieldsData>() {}.getType()
                TYPE_OTP -> object : TypeToken<OTPSnippetTypeFieldsData>() {}.getType()
                else -> null
            }

            // The config payload is stored under the key named by the snippet type
            val config = deserializedType?.let {
                // The lookup key is the type as sent, not the lowercased one: for type "OTP" the
                // payload is read from key "OTP", not "otp".
                AtomicLibInit.getGson()?.fromJson<Any>(
                    jsonObject?.get(typeString),
                    it
                )
            }

            val titleElement = jsonObject?.get(TYPE_TITLE)
            val subtitleElement = jsonObject?.get(TYPE_SUBTITLE)
            val clickActionElement = jsonObject?.get(TYPE_CLICK_ACTION)
            val bgColorElement = jsonObject?.get(TYPE_BGCOLOR)

            // If the shared Gson is null, every parsed field comes back null while type still
            // holds the raw string.
            return OnboardingSnippetType1Data(
                title = AtomicLibInit.getGson()?.fromJson(
                    titleElement,
                    TextData::class.java
                ),
                subtitle = AtomicLibInit.getGson()?.fromJson(
                    subtitleElement,
                    TextData::class.java
                ),
                clickAction = AtomicLibInit.getGson()?.fromJson(
                    clickActionElement,
                    ActionItemData::class.java
                ),
                bgColor = AtomicLibInit.getGson()?.fromJson(
                    bgColorElement,
                    ColorData::class.java
                ),
                type = typeString,
                configData = config
            )
        }
    }

    companion object {
        const val TYPE_KEY = "type"
        const val TYPE_TITLE = "title"
        const val TYPE_SUBTITLE = "subtitle"
        const val TYPE_CLICK_ACTION = "click_action"
        const val TYPE_BGCOLOR = "bg_color"
        /****** Types of Snippets ******/
        const val TYPE_INFO = "text_info"
        /**
         * These values must stay lowercase because they are compared against the lowercased type
         * string.
         */
        const val TYPE_OTP = "otp"
        const val TYPE_INPUT = "input"
    }
}
