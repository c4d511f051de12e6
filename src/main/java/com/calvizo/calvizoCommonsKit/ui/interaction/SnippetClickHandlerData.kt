package com.calvizo.calvizoCommonsKit.ui.interaction

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data class to store snippet-specific data needed for click handling
 */
data class SnippetClickHandlerData(
    val title: String? = "",
    val subtitle: String? = "",
    val imageUrl: String? = "",
    val resId: String? = "",
    val nextActionData: ActionItemData? = null,
    val snippetData: UniversalRvData? = null,
    val snippetId: String? = null
)
