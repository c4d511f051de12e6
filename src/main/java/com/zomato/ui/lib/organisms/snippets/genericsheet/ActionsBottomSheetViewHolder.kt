/*
 * Holds the views of one action sheet button row, found once by id in the constructor. It also
 * carries an optional listener that is given ActionItemData on a click.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R

class ActionsBottomSheetViewHolder(
    val rootView: View,
    val listener: ActionClickListener? = null
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Each lookup may return null if the layout lacks that id, so callers must allow for a missing
     * view.
     */
    val titleView: ZTextView? = rootView.findViewById<ZTextView?>(R.id.title)
    val subtitleView: ZTextView? = rootView.findViewById<ZTextView?>(R.id.subtitle)
    val actionButton: ZIconFontTextView? = rootView.findViewById<ZIconFontTextView?>(R.id.action_button)

    companion object {
        const val VIEW_TYPE: Int = 0
    }

    interface ActionClickListener{
        fun onActionClick(actionData: ActionItemData)
    }
}
