/*
 * Binds collapsible-button data to a list row that shows either a text label or a suffix icon,
 * plus an optional separator. setData stores the item in rendererData before anything else,
 * because applyBackground reads its colours from that field. shouldShowFullWidth decides whether
 * the whole row or only the visible text or icon view gets the rounded background and the click
 * handler. Each click handler forwards rendererData to actionListener, and isExpanded picks
 * expandedText or collapsedText for the content.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class CollapsibleButtonViewHolder(itemView: View, val actionListener: CollapsibleItemClickListener?) :
    RecyclerView.ViewHolder(itemView), DataBindable<ZCollapsibleButtonRendererData> {

    val textView: ZTextView = itemView.findViewById(R.id.collapsibleButton)
    val iconView: StaticIconView = itemView.findViewById(R.id.collapsibleIcon)
    val separator: View = itemView.findViewById(R.id.separator)
    /**
     * Last bound item. The click lambdas read this field when a click happens, so they report
     * whatever was bound most recently.
     */
    var rendererData: ZCollapsibleButtonRendererData? = null

    /**
     * Background colour comes from bgColor, falling back to the primary surface token colour when
     * it resolves to null; the border comes from borderColor, falling back to grey 200. The corner
     * radius is sushi_spacing_extra and the border width is sushi_spacing_pico. With rendererData
     * null, both fallbacks apply.
     */
    fun applyBackground(view: View) {
        ViewUtils2.setRoundedBackground(
            view,
            ViewUtils2.resolveColor(itemView.context, rendererData?.bgColor)
                ?: ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_SURFACE_PRIMARY),
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, itemView.context).toFloat(),
            ViewUtils2.resolveColor(itemView.context, rendererData?.borderColor)
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, itemView.context),
            null
        )
    }

    /**
     * A null item still clears rendererData but leaves every view as the previous binding left it.
     */
    override fun setData(item: ZCollapsibleButtonRendererData?) {
        rendererData = item
        rendererData?.let {
            // A null shouldHideText counts as false, so the text view is the one in use.
            val isIconViewVisible = it.shouldHideText == true
            val textOrIconView: View = if (isIconViewVisible)  iconView else textView
            if (rendererData?.shouldShowFullWidth == true) {
                applyBackground(itemView)
                itemView.setOnClickListener { actionListener?.onCollapsibleItemClicked(rendererData) }
            } else {
                applyBackground(textOrIconView)
                // Holders are reused, so the row listener from an earlier full-width binding is
                // cleared here.
                itemView.setOnClickListener(null)
                textOrIconView.setOnClickListener { actionListener?.onCollapsibleItemClicked(rendererData) }
            }
            // Layout config is applied to the text view even when the icon is the view being
            // shown.
            ViewUtils2.applyLayoutConfig(textView, rendererData?.layoutConfigData)
            if (it.shouldHideText == true) {
                textView.visibility = View.GONE
                if (it.isExpanded == true) {
                    // In icon mode the suffix icon of the current state's text is drawn in grey
                    // 600 at iconfont size.
                    StaticViewBinder.setData(iconView, ZIconData.create(it.expandedText?.suffixIcon, colorStartKeyRes = R.color.sushi_grey_600, size = itemView.context.resources.getDimensionPixelOffset(R.dimen.iconfont_size)))
                } else {
                    StaticViewBinder.setData(iconView, ZIconData.create(it.collapsedText?.suffixIcon, colorStartKeyRes = R.color.sushi_grey_600, size = itemView.context.resources.getDimensionPixelOffset(R.dimen.iconfont_size)))
                }
            } else {
                iconView.visibility = View.GONE
                if (it.isExpanded == true) {
                    ViewUtils2.setTextData(textView, ZTextData.create(22, it.expandedText))
                } else {
                    ViewUtils2.setTextData(textView, ZTextData.create(22, it.collapsedText))
                }
            }
            if (it.shouldShowSeparator == true) {
                // With a separator the text keeps only femto side margins; without one it gets
                // page-side margins.
                ViewUtils2.margins(textView, start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_femto)
                separator.visibility = View.VISIBLE
            } else {
                ViewUtils2.margins(textView, start = R.dimen.sushi_spacing_page_side, end = R.dimen.sushi_spacing_page_side)
                separator.visibility = View.GONE
            }
            // A null buttonGravity centres the text.
            ViewUtils2.setTextGravity(rendererData?.buttonGravity ?: Gravity.CENTER, textView)
        }
    }

}
