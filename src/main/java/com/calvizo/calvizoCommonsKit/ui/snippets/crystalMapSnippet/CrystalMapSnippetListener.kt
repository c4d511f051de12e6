/*
 * Declares the callbacks a crystal map snippet host implements for map expand or collapse, button
 * and footer clicks, hiding a footer by id, and transition progress actions.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CrystalMapSnippetListener {
    fun onMapExpandCollapseToggle(data: CrystalMapSnippetData?, isEnlarged: Boolean)
    fun onButtonClicked(data: CrystalMapSnippetData?)
    fun onFooterButtonClicked(data: CrystalMapSnippetData?)
    fun onHideFooter(id: String?)
    fun onTransitionProgressChange(data: List<ActionItemData?>?)
}
