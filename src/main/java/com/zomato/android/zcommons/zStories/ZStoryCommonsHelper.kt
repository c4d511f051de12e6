/*
 * Helper keyed by a commons kit tag that holds a lazily built ZStoryParams config, created once on
 * first access with INITIAL_VERSION. It also merges a parameter map with parameters parsed from a
 * JSON string using the Gson registered for that tag.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.locationkit.utils.FetcherInitializer
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.BaseGsonParser

class ZStoryCommonsHelper(val commonsKitTag: String) {
    companion object {
        const val INITIAL_VERSION = 0
    }

    val lazyConfig: Lazy<ZStoryParams> =
        lazy {
            lazyConfigInitializer(
                commonsKitTag = commonsKitTag,
                version = INITIAL_VERSION,
            )
        }

    fun mergeStoryParams(
        storyData: String?,
        storyParams: Map<String, Any?>?,
    ) {
        val storyDataParams: Map<String, Any?>? =
            BaseGsonParser.parseJson(
                LinkedHashMap<String, Any?>().javaClass,
                storyData,
                TagRegistry.getGson(commonsKitTag),
            )
        // Order matters here: storyData keys are put last, so on a duplicate key the parsed JSON
        // value replaces the storyParams value. Null or empty inputs are skipped.
        val inputMap =
            HashMap<String, Any?>().also {
                if (storyParams?.isNotEmpty() == true) {
                    it.putAll(storyParams)
                }
                if (storyDataParams?.isNotEmpty() == true) {
                    it.putAll(storyDataParams)
                }
            }

        FetcherInitializer.instance
        throw NullPointerException()
    }
}
