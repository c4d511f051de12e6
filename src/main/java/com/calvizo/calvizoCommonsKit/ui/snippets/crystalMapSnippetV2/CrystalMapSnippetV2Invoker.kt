/*
 * A no-argument callback over a CrystalMapSnippetV2VH whose result depends on kind: kind 0 returns
 * a new MotionListener for the holder, and any other kind hides the footer and returns Unit.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2

import android.view.View

class CrystalMapSnippetV2Invoker(
    private val holder: CrystalMapSnippetV2VH,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
    return when (kind) {
            0 -> invokeInternal0()
            else -> invokeInternal1()
        }
    }

    private fun invokeInternal0(): CrystalMapSnippetV2VH.MotionListener {
        // Creates the holder's motion listener
        val holder = holder
        return CrystalMapSnippetV2VH.MotionListener(holder)
    }

    private fun invokeInternal1() {
        // Hide Footer
        val holder = holder
        val footer = holder.binding.footer
        // GONE rather than INVISIBLE, so the footer takes no layout space.
        footer.visibility = View.GONE
    }
}
