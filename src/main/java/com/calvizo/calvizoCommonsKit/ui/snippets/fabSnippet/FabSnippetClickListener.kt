/*
 * Callback that receives the bound FAB data, or null if nothing has been bound, when either view
 * in the snippet is tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet

interface FabSnippetClickListener {
    fun onFabSnippetClicked(data: FabSnippetData?)
}
