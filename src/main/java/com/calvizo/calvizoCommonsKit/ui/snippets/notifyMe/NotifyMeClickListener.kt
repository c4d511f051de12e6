package com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Reports a tap on a notify-me view: the click action of the state it shows goes to the view's
 * interaction as a one-item list (an empty list when that state has no action).
 */
class NotifyMeClickListener : View.OnClickListener {

    var view: NotifyMeView? = null

    override fun onClick(v: View?) {
        val notifyMeView = view ?: return
        val actions = arrayListOf<ActionItemData>()
        notifyMeView.clickAction?.let { actions.add(it) }
        notifyMeView.interaction?.onListResult(actions)
    }
}
