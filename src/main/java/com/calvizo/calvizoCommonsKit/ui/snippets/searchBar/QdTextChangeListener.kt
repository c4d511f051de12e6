package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

/**
 * Listener that a screen sets on a [QdSearchBar] for its typing and its two icons.
 */
interface QdTextChangeListener {
    /** The left (search) icon was tapped. */
    fun onLeftIconViewClicked()

    /** The right (clear) icon was tapped; the text has already been cleared. */
    fun onRightIconViewClicked()

    /** The typed text changed to [text]. */
    fun onTextChange(text: String)
}
