/*
 * Builds view holders for MenuSearchAutoSuggestData by inflating item_auto_suggest_text and
 * wrapping it in a ClickableViewHolder with the optional suggestion click listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ClickableViewHolder

class ZSearchAutoSuggestVR(private val listener: ClickableViewHolder.SuggestionClickListener? = null) : DataBindingRenderer(
    MenuSearchAutoSuggestData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // only supplies layout parameters.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_suggest_text,
            parent, false)
        return ClickableViewHolder(view, listener)
    }
}
