/*
 * Callback that receives a single float progress value as it changes.
 */
package com.calvizo.calvizoCommonsKit.utils

interface ValueListener {
    fun onProgress(value: Float)
}
