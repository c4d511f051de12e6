/*
 * Callback through which a collapsible button reports taps.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton

interface CollapsibleItemClickListener {
    /**
     * The data may be null.
     */
    fun onCollapsibleItemClicked(rendererData: BCollapsibleButtonRendererData?)
}
