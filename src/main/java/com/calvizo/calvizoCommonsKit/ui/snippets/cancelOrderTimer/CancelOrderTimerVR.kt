/*
 * Creates CancelOrderTimerSnippet views for CancelOrderTimerData rows, handing each one the
 * interaction given to this renderer so that timer events reach the host.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class CancelOrderTimerVR(val interaction: CancelOrderTimerInteraction) : BaseSnippetRenderer<CancelOrderTimerData, View>(CancelOrderTimerData::class.java) {

    /**
     * The width matches the parent and the height wraps the snippet's content.
     */
    override fun createView(parent: ViewGroup): View = CancelOrderTimerSnippet(parent.context, interaction = interaction)
        .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
}
