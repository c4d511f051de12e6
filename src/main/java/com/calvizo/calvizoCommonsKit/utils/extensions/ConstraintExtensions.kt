package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

/**
 * Changes the constraints of a view inside a ConstraintLayout: [block] runs on its layout params,
 * which are then set back so the parent lays it out again. Constraints not touched stay as they were.
 */
fun View.setConstraints(block: ConstraintLayout.LayoutParams.() -> Unit) =
    updateLayoutParams<ConstraintLayout.LayoutParams>(block)
