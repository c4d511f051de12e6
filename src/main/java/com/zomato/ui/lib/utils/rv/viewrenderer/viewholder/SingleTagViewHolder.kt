/*
 * Holds the views of a single tag row: a plain tag, an image-text tag and their container, plus an
 * optional listener. Nothing here binds data or attaches clicks, so calling onSingleTagItemClicked
 * is left to whoever binds this holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag

class SingleTagViewHolder(itemView: View, val listener: SingleTagClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    val singleTag: ZTag = itemView.findViewById(R.id.singleTagSnippetTag)
    val imageTag: ImageTextTag = itemView.findViewById(R.id.imageTag)
    val container: FrameLayout = itemView.findViewById(R.id.container)

    interface SingleTagClickListener {
        fun onSingleTagItemClicked(data: ActionItemData)
    }
}
