/*
 * Applies one of two setups to a ZButton for a CrystalMapSnippetV2VH, picked by kind: kind 0 fills
 * the button from the holder's snippet data, and every other value sets a click listener made from
 * the holder and 3.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2

import com.zomato.ui.atomiclib.atom.ZButton

class CrystalMapSnippetV2ButtonBinder(
    private val holder: CrystalMapSnippetV2VH,
    private val kind: Int,
) : (ZButton) -> Unit {
    override fun invoke(button: ZButton) {
    when (kind) {
            0 -> invokeInternal0(button)
            else -> invokeInternal1(button)
        }
    }

    private fun invokeInternal0(button: ZButton) {
        // Binds the snippet's button data
        val holder = holder
        val snippetData = holder.snippetData
        // When snippetData is null, null is passed on.
        button.applyButtonData(snippetData?.button)
    }

    private fun invokeInternal1(button: ZButton) {
        // Attaches the button's click listener
        val holder = holder
        button.setOnClickListener(CrystalMapSnippetV2ClickListener(holder, 3))
    }
}
