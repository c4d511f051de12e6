/*
 * A Serializable holder for an optional list of title containers, null by default.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import java.io.Serializable

data class ZOrderHistorySnippetInfoContainer(val textContainers: List<ZOrderHistorySnippetTitleContainer>? = null) : Serializable {
    companion object
}
