package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestSectionHeaderViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

// The interaction is accepted and passed on to the view holder.
class AutoSuggestionSectionHeaderRenderer(private val interaction: AutoSuggestInteraction? = null) : BaseRenderer<AutoSuggestionSectionHeaderRenderer.Data, AutoSuggestSectionHeaderViewHolder>(AutoSuggestionSectionHeaderRenderer.Data::class.java) {

    /**
     * The second argument is the renderer's interaction, so the header holder gets the interaction
     * listener from this renderer.
     */
    override fun createViewHolder(parent: ViewGroup): AutoSuggestSectionHeaderViewHolder = AutoSuggestSectionHeaderViewHolder(parent, interaction)

    data class Data(val data: AutoSuggestData.SectionHeaderCard) : UniversalRvData

    override fun bind(data: Data, holder: AutoSuggestSectionHeaderViewHolder?) {
        // A null holder is tolerated: the text binding below is
        // skipped.
        val viewHolder = holder
        super.bind(data, holder)
        viewHolder?.apply {
            // The header uses type 23 in the secondary colour, the section title type 25 in the
            // default colour.
            ViewUtils2.setTextDataWithOptions(header, ZTextData.Companion.create(23, data.data.header, colorResId = R.attr.color_text_secondary))
            ViewUtils2.setTextDataWithOptions(sectionTitle, ZTextData.Companion.create(25, data.data.headerSectionTitle, colorResId = R.attr.color_text_default))
        }
    }
}
