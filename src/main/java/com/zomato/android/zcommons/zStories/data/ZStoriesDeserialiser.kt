/*
 * A custom Gson deserializer that turns a story page JSON object into ZStoriesNetworkData. It
 * reads the "story_page_type" string and matches it without regard to case against eight known
 * page types to pick a type token. It then parses the payload stored under the key equal to that
 * type string into the matching page class.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.android.zcommons.utils.GsonProvider
import java.lang.reflect.Type
import java.util.Locale

class ZStoriesDeserialiser : JsonDeserializer<Any?> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        // asJsonObject throws if the element is not a JSON object; a null element gives null here
        // instead.
        val elementAsJsonObject = element?.asJsonObject
        val storyTypeJsonElement = elementAsJsonObject?.get("story_page_type")
        // A null Gson provider or a missing key leaves storyType null, which falls to the else
        // branch.
        val storyType = GsonProvider.getChatGson()?.fromJson(storyTypeJsonElement, String::class.java)

        // Example: "Story_Page_Type_3" lowercases to "story_page_type_3" and picks
        // StoryPageType3Token, yet the payload is still read from the key "Story_Page_Type_3".
        val convertTo = when (storyType?.lowercase(Locale.getDefault())) {
            "story_page_type_1" -> StoryPageType1Token().type
            "story_page_type_2" -> StoryPageType2Token().type
            "story_page_type_3" -> StoryPageType3Token().type
            "story_page_type_4" -> StoryPageType4Token().type
            "story_page_type_5" -> StoryPageType5Token().type
            "story_page_type_6" -> StoryPageType6Token().type
            "story_page_type_7" -> StoryPageType7Token().type
            "story_page_type_8" -> StoryPageType8Token().type
            else -> null
        }
        // The page payload sits under a key named after the story type as received
        val storyData = convertTo?.let {
            GsonProvider.getChatGson()?.fromJson<Any?>(
                elementAsJsonObject?.get(storyType),
                it
            )
        }
        // Unknown or missing types still produce a result, keeping the raw type string with null
        // data.
        return ZStoriesNetworkData(storyType, storyData)
    }
}
