/*
 * Callback that receives a progress value and an expanded flag.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

interface StateListener {
    fun setProgress(progress: Int)
    fun setExpanded(expanded: Boolean)
}
