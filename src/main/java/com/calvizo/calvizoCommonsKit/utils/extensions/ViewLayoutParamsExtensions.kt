@file:JvmName("ViewLayoutParamsExtensions")

package com.calvizo.calvizoCommonsKit.utils.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Lets [block] change [view]'s layout params and sets them back, so the view is laid out again
 * with them; a view without layout params is left as it is.
 */
fun applyLayoutParams(view: View, block: (ViewGroup.LayoutParams) -> Unit) {
    val params = view.layoutParams ?: return
    block(params)
    view.layoutParams = params
}
