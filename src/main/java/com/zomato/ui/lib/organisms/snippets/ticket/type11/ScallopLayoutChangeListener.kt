/*
 * Once the spacer's next layout finishes, takes the spacer's vertical centre as a percentage of
 * the snippet's height and passes it to the snippet's ticket background.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import android.view.View

class ScallopLayoutChangeListener(private val snippet: ZTicketSnippetType11) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so it runs for one layout pass only.
        view.removeOnLayoutChangeListener(this)
        val centerY = view.top + (view.height / 2f)
        val heightPercent = (centerY / snippet.height) * 100f
        snippet.ticketBackground?.setScallopPositionPercent(heightPercent)
    }
}
