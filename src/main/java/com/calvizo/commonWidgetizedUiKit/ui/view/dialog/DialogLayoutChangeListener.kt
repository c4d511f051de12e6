/*
 * Caps the height of a dialog child after its first layout. The listener detaches itself, then
 * rewrites the view's maximum height in a copy of the root's constraints and applies that copy
 * back to the root.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

class DialogLayoutChangeListener(
    private val fragment: CwDialogFragment<*>,
    private val index: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Runs once, on the first layout pass
        v.removeOnLayoutChangeListener(this)
        val cs = ConstraintSet()
        with(fragment) {
            // Cloning first keeps every other constraint of the root as it is when applyTo writes
            // the set back.
            cs.clone(binding.root)
            // With index 1600, contentHeight 1000 and top margin 40, heightMax becomes 560; layout
            // params without margins count as margin 0.
            cs.getConstraint(v.id).layout.heightMax =
                index - contentHeight - ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            cs.applyTo(binding.root)
        }
    }
}
