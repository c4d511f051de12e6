package com.zomato.ui.atomiclib.utils

import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * Aligns [textView]'s text by [alignmentCase]: 1 centres it (a title standing alone), 0 puts it at
 * the start. The alignment is applied as soon as this is built; as a [Runnable] it can be posted to
 * apply it again after a layout pass.
 */
class TextAlignmentFactory(private val alignmentCase: Int, private val textView: TextView?) : Runnable {

    init {
        run()
    }

    override fun run() {
        val view = textView ?: return
        if (alignmentCase == 1) {
            view.gravity = Gravity.CENTER_HORIZONTAL or (view.gravity and Gravity.VERTICAL_GRAVITY_MASK)
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            view.gravity = Gravity.START or (view.gravity and Gravity.VERTICAL_GRAVITY_MASK)
            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
    }
}
