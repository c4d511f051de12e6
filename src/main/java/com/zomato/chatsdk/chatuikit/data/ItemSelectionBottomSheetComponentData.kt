/*
 * Holds a chat list item that pairs an optional preview snippet with an optional bottom sheet,
 * carrying an identifier for recycler view use.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every field defaults to null; id fulfils IdentifiableData, while componentId is kept as a
 * separate value.
 */
data class ItemSelectionBottomSheetComponentData(
    val previewComponent: SnippetResponseData? = null,
    val bottomSheetComponent: BottomSheetData? = null,
    override val id: String? = null,
    val componentId: String? = null
) : UniversalRvData, IdentifiableData
