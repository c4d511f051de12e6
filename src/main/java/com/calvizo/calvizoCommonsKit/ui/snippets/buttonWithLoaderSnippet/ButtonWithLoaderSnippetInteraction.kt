/*
 * Declares the callback a host implements to receive clicks from a button-with-loader snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ButtonWithLoaderSnippetInteraction {
    fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, clickedView: ActionItemData?, secondaryActions: List<ActionItemData>?)
}
