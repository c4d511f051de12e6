/*
 * Renders a recommended-search section whose holder is built with the optional listener. On bind,
 * a null or empty item list hides the container and returns early. Otherwise the flow layout is
 * emptied, the clear button is shown or hidden by snippet type, the title and line cap are
 * applied, and one outlined ZButton chip is added per item. All chips share one history icon, and
 * each chip gets its own click listener carrying the item and the bound data.
 */
package com.zomato.android.zcommons.search.renderers

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.android.zcommons.search.viewholders.SearchSuggestionClickListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

// The interaction is accepted and passed on to the view holder.
class RecommendedSearchViewRenderer(private val interaction: RecommendedSearchViewHolder.RecommendedSearchListener? = null) : BaseRenderer<RecommendedSearchViewRenderer.Data, RecyclerView.ViewHolder>(RecommendedSearchViewRenderer.Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RecommendedSearchViewHolder(parent, interaction)

    data class Data(val data: AutoSuggestData.RecommendedSearchData) : UniversalRvData

    override fun bind(data: Data, holder: RecyclerView.ViewHolder?) {

        // The holder must be a RecommendedSearchViewHolder or null, otherwise this cast throws
        // ClassCastException.
        val viewHolder = holder as RecommendedSearchViewHolder?
        viewHolder?.apply {
            val recommendedSearchList = data.data.data
            val container = container
            // This return leaves bind entirely because apply is inline. It happens before the flow
            // layout is cleared, so the chips from an earlier bind stay in the hidden container.
            if (recommendedSearchList == null || recommendedSearchList.isEmpty()) {
                container.visibility = View.GONE
                return
            }
            val flowLayout = flowLayout
            // Holders are recycled, so without this clear each bind would append its chips after
            // those left by the previous one.
            flowLayout.removeAllViews()
            container.visibility = View.VISIBLE
            val snippetType = data.data.type
            val clearBtn = clearButton
            // The clear button is only offered for snippet type 0
            if (snippetType == null || snippetType != 0) {
                clearBtn.visibility = View.GONE
            } else {
                clearBtn.visibility = View.VISIBLE
                // Unlike the chip listeners below, this listener is built from the holder alone,
                // with no item or data.
                clearBtn.setOnClickListener(SearchSuggestionClickListener(this))
            }

            val recentSearchesText = data.data.titleData
            // When the title is null or has empty text, searchText is left as it was.
            if (recentSearchesText != null && !TextUtils.isEmpty(recentSearchesText.text)) {
                ViewUtils2.setTextData(searchText, ZTextData.Companion.create(22, recentSearchesText))
            }
            val maxlines = data.data.maxLines
            // A null maxLines keeps whatever limit the flow layout already has.
            maxlines?.let { flowLayout.maxLines = it }

            val color = ResourceUtils.getColorFromContext(itemView.context, R.color.color_darkest_grey)
            // One icon drawable is built per bind and then shared by every chip in the loop below.
            val iconBuilder = IconFontDrawable.Builder(itemView.context)
            iconBuilder.setIcon(ResourceUtils.getString4(R.string.icon_font_unlock_history))
            iconBuilder.drawable.setIconColor(color)
            iconBuilder.setIconSize(ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_textsize_100))
            val icon = iconBuilder.drawable
            val paddingUniform: Int = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_macro)
            // The null and empty check above guarantees a list here. The cast also requires it to
            // actually be an ArrayList.
            for (item in data.data.data as ArrayList<AutoSuggestData.RecommendedSearchDataItem>) {
                val zbuttom = ZButton(itemView.context)
                zbuttom.buttonType = 1
                val title = item.recentSearchData?.title
                // An item with no recent-search title still gets a chip, with empty text.
                zbuttom.text = title?.text ?: ""
                zbuttom.setButtonDimension(2)
                zbuttom.buttonColor = color
                zbuttom.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_macro)
                zbuttom.setTextFontWeight(400)
                zbuttom.setStrokeWidthResource(R.dimen.half_dp)
                zbuttom.setStrokeColorResource(R.color.sushi_grey_300)
                zbuttom.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                zbuttom.setPadding(paddingUniform, paddingUniform, paddingUniform, paddingUniform)
                // Each listener receives the holder, its own item and the whole renderer data.
                zbuttom.setOnClickListener(SearchSuggestionClickListener(this, item, data))
                flowLayout.addView(zbuttom)
            }
            // A layout pass is requested once, after all chips have been added.
            flowLayout.requestLayout()
        }
    }
}
