/*
 * Inflates the deeplink row layout into a RecyclerView view holder and keeps a reference to its
 * button.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The parent is passed to inflate only for layout params; attachToRoot is false because the
 * RecyclerView attaches item views itself.
 */
class AutoSuggestDeeplinkViewHolder(
    viewGroup: ViewGroup,
    interaction: AutoSuggestInteraction? = null
) : RecyclerView.ViewHolder(
    CalvizoUiHelpers.getLayoutInflater(viewGroup, "viewGroup").inflate(
        R.layout.layout_auto_suggest_deeplink_v14,
        viewGroup,
        false
    )
) {
    /**
     * Looked up once at construction, so binding code reuses it without calling findViewById
     * again.
     */
    val deeplinkButton = itemView.findViewById<ZButton>(R.id.deeplink_button)

    companion object {
        // @JvmField makes VIEW_TYPE a plain static field that Java callers can read.
        @JvmField
        val VIEW_TYPE = 0
    }
}
