package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestTextCardViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

// The interaction is accepted and passed on to the view holder.
class AutoSuggestTextRenderer(private val interaction: AutoSuggestInteraction? = null) : BaseRenderer<AutoSuggestTextRenderer.Data, AutoSuggestTextCardViewHolder>(AutoSuggestTextRenderer.Data::class.java) {

    /**
     * The second argument is the renderer's interaction, so the holder gets the interaction
     * listener from this renderer.
     */
    override fun createViewHolder(parent: ViewGroup): AutoSuggestTextCardViewHolder = AutoSuggestTextCardViewHolder(parent, interaction)

    data class Data(val data: AutoSuggestData.TextCard) : UniversalRvData

    override fun bind(data: Data, holder: AutoSuggestTextCardViewHolder?) {
        // A null holder is tolerated: the text binding below is
        // skipped.
        val viewHolder = holder
        super.bind(data, holder)
        viewHolder?.apply {
            // Title and subtitle both use text type 14 in the default text colour; only the source
            // field differs.
            ViewUtils2.setTextData(title, ZTextData.Companion.create(14, data.data.title, colorResId = R.attr.color_text_default))
            ViewUtils2.setTextData(subTitle, ZTextData.Companion.create(14, data.data.subTitle, colorResId = R.attr.color_text_default))
        }
    }

    /**
     * The text card itself is returned as the tracking source for this row.
     */
    override fun getUiTrackingData(data: Data): TrackingSource? {
        return data.data
    }
}
