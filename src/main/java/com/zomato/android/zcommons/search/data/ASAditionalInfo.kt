/*
 * Bundles an optional version, query text and footer data for auto-suggestions.
 */
package com.zomato.android.zcommons.search.data

import java.io.Serializable

data class ASAditionalInfo(
    val version: Version? = null,
    val query: String? = null,
    val footerData: AutoSuggestFooterData? = null
    ): Serializable
