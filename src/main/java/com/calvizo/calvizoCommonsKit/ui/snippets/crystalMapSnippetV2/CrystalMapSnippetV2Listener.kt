/*
 * Callbacks a host implements to react to the map snippet's footer button, main button, expand or
 * collapse toggle and footer hiding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2

interface CrystalMapSnippetV2Listener {
    fun onFooterButtonClicked(data: CrystalMapSnippetV2Data?)
    fun onMapExpandCollapseToggle(data: CrystalMapSnippetV2Data?, isExpanded: Boolean)
    fun onButtonClicked(data: CrystalMapSnippetV2Data?)
    fun onHideFooter(mapStateId: String?)
}
