/*
 * Callback that receives offset progress and whether the change is horizontal.
 */
package com.calvizo.calvizoCommonsKit.utils

interface FloatFlagListener {
    fun onOffsetChanged(progress: Float, isHorizontal: Boolean)
}
