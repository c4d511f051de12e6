package com.zomato.ui.lib.data.checkbox

/**
 * The data of a radio snippet (a row of selectable filter or switch items): its id and its items,
 * each item a [BaseRadioItemData] of the snippet's own kind.
 */
interface RadioSnippetDataProvider {
    val id: String?
    val items: List<BaseRadioItemData>?
}

/** A [RadioSnippetDataProvider] under the name the filter snippets give it. */
typealias RadioSnippetDataHolder = RadioSnippetDataProvider
