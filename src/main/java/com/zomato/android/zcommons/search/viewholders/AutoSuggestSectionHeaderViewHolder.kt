/*
 * Holds a section header row of the auto-suggest list. It inflates its layout, exposes the header
 * and section title text views, and sets the row's accessibility mode once at construction.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AccessibilityUtils

class AutoSuggestSectionHeaderViewHolder(
    viewGroup: ViewGroup,
    interaction: AutoSuggestInteraction? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_section_header_v14, viewGroup, false)
){
    /**
     * Both views are nullable, so a layout lacking either id yields null here rather than a
     * failure.
     */
    val header: ZTextView? = itemView.findViewById(R.id.header)
    val sectionTitle: ZTextView? = itemView.findViewById(R.id.sectionHeaderTitle)

    init {
        AccessibilityUtils.setImportantForAccessibilityMode(934890, itemView)
    }
}
