/*
 * Sends a tap on either of the snippet's views to the holder. Every clickType value, default or
 * not, ends in handleClick(v).
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet

import android.view.View

class FabSnippetViewClickListener(
    private val holder: FabSnippetVH,
    private val clickType: Int = FabSnippetVH.DEFAULT_CLICK_SOURCE
): View.OnClickListener {
    override fun onClick(v: View) {
        when(clickType) {
            FabSnippetVH.DEFAULT_CLICK_SOURCE -> {
                holder.handleClick(v)
            }
            else -> {
                holder.handleClick(v)
            }
        }
    }
}
