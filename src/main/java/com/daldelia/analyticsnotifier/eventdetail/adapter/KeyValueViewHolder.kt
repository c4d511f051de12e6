/*
 * Keeps the name and value text views of one key/value row, taken from its view binding, so
 * EventDetailAdapter can fill them.
 */
package com.daldelia.analyticsnotifier.eventdetail.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.databinding.RowEventDetailKeyValueBinding

class KeyValueViewHolder(view: RowEventDetailKeyValueBinding) :
    RecyclerView.ViewHolder(view.root) {
    val nameView: TextView = view.txtHeaderName
    val valueView: TextView = view.txtHeaderValue
}
