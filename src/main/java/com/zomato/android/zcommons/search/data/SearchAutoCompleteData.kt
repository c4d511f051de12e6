package com.zomato.android.zcommons.search.data

import java.io.Serializable

/**
 * The "search_auto_complete_data" object of an [AutoCompleteAPIResponse]; no code reads its fields.
 */
class SearchAutoCompleteData : Serializable
