package com.calvizo.calvizoCommonsKit.base.gms

import android.view.View

/**
 * Sets the height of a view's layout params, in pixels (or MATCH_PARENT / WRAP_CONTENT), and asks
 * for a new layout. A view without layout params yet is left as it is.
 */
object SnippetHeightHelper {

    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        view ?: return
        val params = view.layoutParams ?: return
        if (params.height == height) return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun applyHeight(height: Int, view: View?) = setHeight(height, view)

    @JvmStatic
    fun setViewHeight(height: Int, view: View?) = setHeight(height, view)

    @JvmStatic
    fun updateHeight(height: Int, view: View?) = setHeight(height, view)
}
