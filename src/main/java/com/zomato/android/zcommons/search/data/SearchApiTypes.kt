package com.zomato.android.zcommons.search.data

import com.google.gson.reflect.TypeToken

/**
 * Payload type of an [APIData] of type "autosuggestion_api", read by [APIDataDeserialiser].
 */
class AutoSuggestionApiType : TypeToken<AutoCompleteAPIResponse>()

/**
 * Payload type of an [APIData] of type "blank_state_api", read by [APIDataDeserialiser].
 */
class BlankStateApiType : TypeToken<AutoSuggestionStateProviderData>()
