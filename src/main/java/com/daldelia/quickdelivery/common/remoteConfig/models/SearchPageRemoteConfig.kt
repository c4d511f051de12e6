/*
 * Holds the search-page settings read from remote config through Gson: the minimum query length,
 * two debounce delays in the same unit and the search types that get auto-suggestions. Every field
 * is nullable, and the two lookup methods fall back to the companion constants or to false when a
 * field is null.
 */
package com.daldelia.quickdelivery.common.remoteConfig.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchPageRemoteConfig(
    @SerializedName("min_character_to_search")
    @Expose
    val minCharacterToSearch: Int? = DEFAULT_MIN_CHAR_TO_SEARCH,
    @SerializedName("auto_suggest_debounce_time")
    @Expose
    val autoSuggestDebounceTime: Long? = DEFAULT_AUTO_SUGGEST_DEBOUNCE_TIME,
    @SerializedName("search_debounce_time")
    @Expose
    val searchDebounceTime: Long? = DEFAULT_SEARCH_DEBOUNCE_TIME,
    @SerializedName("autosuggestions_search_types")
    @Expose
    val autosuggestionsSearchTypes: List<String>? = defaultAutosuggestionsSearchTypes
) : Serializable {

    /**
     * Only the exact string "AUTO_SUGGEST" picks the auto-suggest delay. Any other value,
     * including a different case, gets the search delay, and a null field in either branch yields
     * 75.
     */
    fun getDelayThreshold(delayFor: String) : Long {
        return if (delayFor == "AUTO_SUGGEST") {
            autoSuggestDebounceTime ?: DEFAULT_AUTO_SUGGEST_DEBOUNCE_TIME
        } else searchDebounceTime ?: DEFAULT_SEARCH_DEBOUNCE_TIME
    }

    /**
     * The match is exact and case-sensitive, so with the default list "voice_to_search" is true
     * and "Voice_To_Search" is false. A null list gives false.
     */
    fun isAutoSuggestionsEnabled(type: String?): Boolean {
        return autosuggestionsSearchTypes?.contains(type) ?: false
    }

    companion object {
        const val DEFAULT_MIN_CHAR_TO_SEARCH = 3
        const val DEFAULT_AUTO_SUGGEST_DEBOUNCE_TIME = 75L
        const val DEFAULT_SEARCH_DEBOUNCE_TIME = 75L
        val defaultAutosuggestionsSearchTypes = listOf("type_to_search", "voice_to_search")
    }
}
