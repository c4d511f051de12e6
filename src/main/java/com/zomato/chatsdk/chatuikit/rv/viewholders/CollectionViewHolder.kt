/*
 * Exposes a collection row's optional title view and carries an optional listener for the row.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.ui.atomiclib.atom.ZTextView

class CollectionViewHolder(
    itemView: View,
    val listener: CollectionListener? = null,
) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView? = itemView.findViewById(R.id.title)

    /**
     * Adds no members; it only narrows the listener type.
     */
    interface CollectionListener : ChatCollectionData.ChatCollectionListener
}
