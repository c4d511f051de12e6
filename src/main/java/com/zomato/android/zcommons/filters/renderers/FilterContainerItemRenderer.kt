/*
 * Renders a filter container row into a FilterContainerViewHolder. Each holder is created with the
 * renderer's optional callback. bind then styles the row by the container's isSelectedByUser flag,
 * fills the title and label, and sets a click listener that hands the same container onward. The
 * Data class carries a nullable container; a null container binds as an unselected row with null
 * texts.
 */
package com.zomato.android.zcommons.filters.renderers

import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import android.view.ViewGroup

/**
 * The callback passed here is handed to each view holder that this renderer creates.
 */
class FilterContainerItemRenderer(private val callback: FilterContainerViewHolder.FilterContainerCallback? = null) : BaseRenderer<FilterContainerItemRenderer.Data, FilterContainerViewHolder>(FilterContainerItemRenderer.Data::class.java) {

    /**
     * Called by the base renderer for each new row; the same callback instance goes to every
     * holder.
     */
    override fun createViewHolder(parent: ViewGroup): FilterContainerViewHolder {
        return FilterContainerViewHolder(parent, callback)
    }

    /**
     * The base bind runs first; when the holder is null, nothing else is styled.
     */
    override fun bind(item: Data, holder: FilterContainerViewHolder?) {
        super.bind(item, holder)
        val rendererHolder = holder ?: return

        // A null container or a null flag both count as unselected, because only an exact true
        // matches.
        val isSelected = item.container?.isSelectedByUser == true
        // When selected, the line takes the theme color 500 and the row the primary background
        // token. When unselected, the line and the row are both grey 100, so the line blends in.
        rendererHolder.lineBackgroundView.setBackgroundColor(if (isSelected) ViewUtils2.getColorFromAttr(R.attr.themeColor500, rendererHolder.parentView.context) else ThemeUtils.getColor(rendererHolder.parentView.context, R.color.sushi_grey_100))
        rendererHolder.itemView.setBackgroundColor(if (isSelected) ViewUtils2.getColorFromToken(rendererHolder.itemView.context, ColorToken.COLOR_BACKGROUND_PRIMARY) else ThemeUtils.getColor(rendererHolder.itemView.context, R.color.sushi_grey_100))
        // For example, a selected container gets text type 24 on its title and an unselected one
        // gets 14.
        val textType = if (isSelected) 24 else 14
        rendererHolder.titleView.setTextViewType(textType)
        rendererHolder.titleView.setTextColor(if (isSelected) ViewUtils2.getColorFromToken(rendererHolder.itemView.context, ColorToken.COLOR_TEXT_DEFAULT) else ContextCompat.getColor(rendererHolder.itemView.context, R.color.sushi_grey_700))
        // The label keeps the theme color in both states.
        rendererHolder.labelView.setTextColor(ViewUtils2.getColorFromAttr(R.attr.themeColor500, rendererHolder.parentView.context))
        ViewUtils2.setTextData(rendererHolder.titleView, item.container?.textData?.text)
        ViewUtils2.setTextData(rendererHolder.labelView, item.container?.subTitle)
        // The lambda reads item.container when it runs, so the listener passes whatever this bound
        // item holds.
        ViewUtils2.setClickListener(rendererHolder.itemView, { item.container }, ClickDispatcher(26, item.container, rendererHolder))
    }

    data class Data(val container: FilterObject.FilterContainer?) : UniversalRvData
}
