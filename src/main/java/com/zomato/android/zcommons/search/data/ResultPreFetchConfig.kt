package com.zomato.android.zcommons.search.data

import java.io.Serializable

/**
 * Prefetch settings that a search tab's response carries under "prefetch_config". The app reads
 * none of its keys yet, so the parsed object only records that the server sent a config.
 */
class ResultPreFetchConfig : Serializable
