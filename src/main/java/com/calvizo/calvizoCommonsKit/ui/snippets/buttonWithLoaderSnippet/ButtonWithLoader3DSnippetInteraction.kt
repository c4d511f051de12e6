/*
 * Declares the callback a host implements to receive clicks from a 3D button-with-loader snippet,
 * with its clicked and secondary actions.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet

import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ButtonWithLoader3DSnippetInteraction {
    fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, clickedView: ActionItemData?, secondaryActions: List<ActionItemData>?)
}
