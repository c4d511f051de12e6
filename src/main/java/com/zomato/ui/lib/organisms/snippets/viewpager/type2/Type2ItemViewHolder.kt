/*
 * Binds one selectable item card in a horizontal strip and restyles it when its selection changes.
 * A click on the root view passes the bound item to the listener, which owns the selection
 * decision. updateSelection then paints either the selected style or the default style. The
 * selected style has a configured or fallback stroke and background, a heavier border, a filled
 * header and elevation. The default style has a thin stroke, a transparent header and no
 * elevation. All colors depend on the listener's color configuration, so without a listener or
 * configuration only the separator is updated.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.lib.R

class Type2ItemViewHolder(itemView: View, val listener: Type2ItemActions?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Must be assigned before clicks have any effect; updateSelection also reads its header text
     * to decide separator visibility.
     */
    var itemData: ViewPagerSnippetType2ItemData? = null

    val headerView: ZTextView? = itemView.findViewById(R.id.header)
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    val subtitle3View: ZTextView? = itemView.findViewById(R.id.subtitle3)
    val separatorView: View? = itemView.findViewById(R.id.separator)
    val rootView: View? = itemView.findViewById(R.id.root)

    var tabId: String? = null

    init {
        // The click is ignored while itemData is null, so onItemSelected never receives a null
        // item.
        rootView?.setOnClickListener { listener?.onItemSelected(itemData ?: return@setOnClickListener) }
        // Clips child content to the root's outline, which follows the rounded background set in
        // updateSelection.
        rootView?.clipToOutline = true
    }

    fun updateSelection(isSelected: Boolean) {
        separatorView?.let { view ->
            val isHeaderEmpty = itemData?.header?.text.isNullOrBlank()
            // For example, header "New" and not selected gives VISIBLE. INVISIBLE rather than GONE
            // keeps the separator's space, so the layout does not shift between states.
            view.visibility = if (isHeaderEmpty || isSelected) View.INVISIBLE else View.VISIBLE
        }

        // With no configuration the method returns here, and the root keeps whatever background it
        // had before.
        val selectedConfig = listener?.getColorConfiguration() ?: return
        rootView ?: return
        val radius = itemView.context?.resources?.getDimension(R.dimen.corner_radius_base) ?: 0f
        if (isSelected) {
            // Each color tries the configured value first, then a fixed fallback; the outer
            // fallback covers a null context.
            val selectedStrokeColor = itemView.context?.run {
                getColorFromData(this, selectedConfig.selectedStrokeColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_400)
            } ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_400)
            val selectedBgColor = itemView.context?.run {
                getColorFromData(this, selectedConfig.selectedBgColor)
                    ?: ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY)
            } ?: ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY)
            // The selected border uses sushi_spacing_between_small as stroke width, while the
            // default one uses dimen_point_five, giving the selected card the heavier outline.
            ViewUtils2.setRoundedBackground(
                rootView,
                selectedBgColor,
                radius,
                selectedStrokeColor,
                itemView.context?.run {
                    getDimensionPixelOffset(R.dimen.sushi_spacing_between_small, this)
                } ?: 0
            )
            // The header takes the stroke color with white text, so it blends into the selected
            // border.
            headerView?.setBackgroundColor(selectedStrokeColor)
            headerView?.setTextColor(ContextCompat.getColor(itemView.context, R.color.sushi_white))
            rootView?.elevation = itemView.context?.resources?.getDimension(R.dimen.elevation_small) ?: 0f
        } else {
            val defaultStrokeColor = itemView.context?.run {
                getColorFromData(this, selectedConfig.defaultStrokeColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
            } ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
            val defaultBgColor = itemView.context?.run {
                getColorFromData(this, selectedConfig.defaultBgColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_050)
            } ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_050)
            ViewUtils2.setRoundedBackground(
                rootView,
                defaultBgColor,
                radius,
                defaultStrokeColor,
                itemView.context?.run {
                    getDimensionPixelOffset(R.dimen.dimen_point_five, this)
                } ?: 0
            )
            // When unselected, the header is transparent and uses the item's own header color,
            // falling back to the theme's tertiary text color.
            headerView?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_transparent))
            headerView?.setTextColor(
                getColorFromData(itemView.context, itemData?.header?.color)
                    ?: getColorFromAttr(android.R.attr.textColorTertiary, itemView.context)
            )
            // Reset explicitly so a recycled holder that was previously selected loses its shadow.
            rootView?.elevation = 0f
        }
    }

    /**
     * Implemented by Type2TabViewHolder, which forwards these calls to its own listener.
     */
    interface Type2ItemActions {
        fun onItemSelected(data: ViewPagerSnippetType2ItemData)
        fun getTabId(): String
        fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData?
    }
}
