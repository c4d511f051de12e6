/*
 * Groups an optional SearchRefreshData with an optional phrases string, both defaulting to null.
 */
package com.zomato.ui.lib.data.action

data class SearchRefreshContainerData(
    val refreshData: SearchRefreshData? = null,
    val refreshPhrases: String? = null
)
