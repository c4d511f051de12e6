package com.zomato.ui.lib.snippets

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Click handler of a [ZCheckBoxType3Snippet]: type [TYPE_SNIPPET] (the whole row) reports
 * [actionData] as a click on the snippet, type [TYPE_SUBTITLE_ICON] as a click on the icon of its
 * subtitle. Without an interaction the click is dropped.
 */
class ClickActionListener(
    private val snippet: ZCheckBoxType3Snippet,
    private val actionData: ActionItemData?,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_SNIPPET = 0
        const val TYPE_SUBTITLE_ICON = 1
    }

    override fun onClick(v: View?) {
        when (type) {
            TYPE_SUBTITLE_ICON -> snippet.interaction?.onSubtitleIconClicked(actionData)
            else -> snippet.interaction?.onZCheckBoxType3SnippetClicked(actionData)
        }
    }
}
