/*
 * Callback pair that BProgressBar calls when it reveals or hides the bar.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.progressBar

interface ProgressInteractions {
    fun show()
    fun hide()
}
