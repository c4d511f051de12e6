/*
 * Inflates the text card layout into a view holder and keeps references to its title and subtitle
 * views. It also applies an accessibility mode to the whole row as soon as the holder is created.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AccessibilityUtils

class AutoSuggestTextCardViewHolder(
    viewGroup: ViewGroup,
    interaction: AutoSuggestInteraction? = null
) : RecyclerView.ViewHolder(
    CalvizoUiHelpers.getLayoutInflater(viewGroup, "viewGroup").inflate(
        R.layout.layout_auto_suggest_text_card_v14,
        viewGroup,
        false
    )
) {

    /**
     * Both views are looked up once per holder, so each rebind reuses these references instead of
     * searching the view tree again.
     */
    val title = itemView.findViewById<ZTextView>(R.id.title)
    val subTitle = itemView.findViewById<ZTextView>(R.id.subTitle)

    /**
     * Runs once per holder, after the property initializers above, so the mode is already set on
     * itemView before any binding happens.
     */
    init {

        AccessibilityUtils.setImportantForAccessibilityMode(
            934890,
            itemView
        )
    }
}
