/*
 * Supplies the view that slides in and fades, plus the views that slide with it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.nudgeHandler

import android.view.View

interface NudgeTarget {
    val nudgeView: View
    val movingViews: List<View>
}
