package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data of a tab snippet: its title, tabs and right button, the tab config that styles it, and the
 * state a tab layout keeps on it (whether its child views were created, its horizontal scroll).
 */
interface BaseTabSnippet : UniversalRvData {
    val titleData: TextData?
    val items: List<BaseTabSnippetItem?>?
    val rightButton: ButtonData?
    var tabId: Int?
    var tabConfig: TabConfig?
    var areChildViewsAlreadyCreated: Boolean?
    var scrollX: Int?
}
