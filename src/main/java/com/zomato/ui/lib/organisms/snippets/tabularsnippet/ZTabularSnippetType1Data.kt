package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The list item that TabularSnippetType1 draws: the rows of a [TabularSnippetType1Data] (title
 * and subtitle each), a footer subtitle and the card's background colour.
 */
data class ZTabularSnippetType1Data(
    val items: List<TabularSnippetType1Item>? = null,
    val footerSubtitle: TextData? = null,
    var bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData
