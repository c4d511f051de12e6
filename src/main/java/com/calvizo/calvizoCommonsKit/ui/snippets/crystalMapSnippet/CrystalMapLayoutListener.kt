/*
 * Once the observed view is laid out, restores the holder's saved progress on the MotionLayout,
 * removing itself on the first callback so the progress is applied only once per registration.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

class CrystalMapLayoutListener(val layout: MotionLayout, val holder: CrystalMapSnippetVH) : View.OnLayoutChangeListener {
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
        view.removeOnLayoutChangeListener(this)
        layout.progress = holder.progress
    }

}
