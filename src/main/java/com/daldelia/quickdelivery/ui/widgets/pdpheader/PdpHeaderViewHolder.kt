/*
 * Holds the title text view, found once by R.id.title in the inflated header layout, for
 * PdpImageHeader to fill on each bind.
 */
package com.daldelia.quickdelivery.ui.widgets.pdpheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.R
import com.zomato.ui.atomiclib.atom.ZTextView

class PdpHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
}
