/*
 * Returns a snippet view when invoked: kind 0 gives the play button, and any other kind gives the
 * whole video layout, looked up on each call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

internal class VideoViewSupplier(
    private val kind: Int,
    private val snippet: BVideoAllControlsSnippet
) : () -> View? {
    override fun invoke(): View? = when (kind) {
        0 -> snippet.videoLayout.findViewById<ZIconFontTextView>(R.id.exo_play) as View
        else -> snippet.videoLayout as View
    }
}
