/*
 * Applies one margin to all four centre media guides after the observed view's next layout.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import android.view.View
import com.zomato.ui.atomiclib.utils.setMargins

internal class CrystalVerticalTextImageSnippetLayoutChangeListener(
    val viewHolder: CrystalVerticalTextImageSnippetVH,
    private val margin: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Because the listener removes itself first, it runs once per registration rather than on
        // every later layout pass.
        view.removeOnLayoutChangeListener(this)
        viewHolder.binding.apply {
            // Each guide takes the margin only on its own side: end, bottom, start and top.
            centerMediaGuideEnd.setMargins(end = margin)
            centerMediaGuideBottom.setMargins(bottom = margin)
            centerMediaGuideStart.setMargins(start = margin)
            centerMediaGuideTop.setMargins(top = margin)
        }
    }
}
