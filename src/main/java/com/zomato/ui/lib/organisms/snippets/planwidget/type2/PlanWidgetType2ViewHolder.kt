/*
 * Renders one selectable plan row in a RecyclerView and restyles it for its selection state. The
 * holder looks up its child views once, sends taps on the root view to the listener with the
 * current itemData, and updateSelectionState redraws the title, separator, background and radio
 * icon. Callers must set itemData before calling updateSelectionState, because the title and
 * separator read it. Colours and the icon glyph come from the listener's colorConfiguration, and
 * each one falls back to a fixed resource when the configured value does not resolve.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindText
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.R

/**
 * With a null listener, taps do nothing and updateSelectionState stops after the title and
 * separator.
 */
class PlanWidgetType2ViewHolder(itemView: View, val listener: ActionListener?) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Every lookup is nullable, so a layout without one of these ids still binds; each use below
     * is null-guarded.
     */
    val titleView: ZTextView? = itemView.findViewById(R.id.titleText)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val priceView: ZTextView? = itemView.findViewById(R.id.priceText)
    val radioButton: ZIconFontTextView? = itemView.findViewById(R.id.radio_button)
    val separatorView: View? = itemView.findViewById(R.id.separator)
    val rootView: View? = itemView.findViewById(R.id.root)

    /**
     * The click handler reads this when the tap happens, not when the holder is created, so a
     * recycled holder reports the item it currently shows.
     */
    var itemData: PlanWidgetSnippetType2ItemData? = null
    var planId: String? = null

    /**
     * The holder reads colorConfiguration again on every updateSelectionState call, so a changed
     * configuration takes effect on the next restyle.
     */
    interface ActionListener {
        fun getItemId(): String
        fun onItemClicked(item: PlanWidgetSnippetType2ItemData)
        val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
    }

    init {
        rootView?.setOnClickListener {
            // A tap before any itemData is set returns from the lambda without notifying the
            // listener.
            listener?.onItemClicked(itemData ?: return@setOnClickListener)
        }

        // Clips the children to the outline of the rounded background set in updateSelectionState.
        rootView?.clipToOutline = true
    }

    fun updateSelectionState(isSelected: Boolean) {
        val textSize = if (isSelected) 25 else 15

        bindText(
            titleView,
            ZTextData.create(
                textType = textSize,
                textData = itemData?.title,
                colorAttr = R.attr.color_text_default
            )
        )

        // The separator shows only for an unselected item that has a header text
        separatorView?.let {
            // INVISIBLE rather than GONE keeps the separator's space, so the row height does not
            // change between states.
            it.visibility = if (itemData?.header?.text.isNullOrBlank()) {
                View.INVISIBLE
            } else if (isSelected) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        // Without a configuration, the background and icon keep whatever styling they had from an
        // earlier bind.
        val colorConfig = listener?.colorConfiguration ?: return

        if (rootView == null) return

        // If there is no context, these fall back to square corners and a zero-width stroke.
        val cornerRadius = itemView.context?.resources?.getDimension(R.dimen.sushi_corner_radius) ?: 0f
        val strokeThickness = itemView.context?.let { dimenToPx(R.dimen.dimen_point_five, it) } ?: 0
        if (isSelected) {
            // The configured ColorData is tried first; a null from resolveColor drops to the pink
            // stroke and the default background colour.
            val strokeColor = itemView.context?.resolveColor(colorConfig.selectedStrokeColor)
                ?: ContextCompat.getColor(
                    itemView.context,
                    R.color.sushi_pink_400
                )
            val bgColor = itemView.context?.resolveColor(colorConfig.selectedBgColor)
                ?: ViewUtils2.getDefaultBgColor(itemView.context)

            rootView.setRoundedBackground(bgColor, cornerRadius, strokeColor, strokeThickness)

            // A configured icon code takes precedence; otherwise the selected row shows the filled
            // check-circle glyph.
            radioButton?.text = colorConfig.selectedIcon?.code
                ?: itemView.context?.getString(R.string.icon_font_check_circle_fill)

            itemView.context?.let {
                val iconColor = colorConfig.selectedIcon?.color
                radioButton?.setTextColor(
                    it.resolveColor(iconColor)
                        ?: it.resources.getColor(R.color.z_gold_text_color)
                )
            }
        } else {
            // This mirrors the selected branch, with a grey stroke, a light grey background and
            // the outline check-circle glyph.
            val strokeColor = itemView.context?.resolveColor(colorConfig.defaultStrokeColor)
                ?: ContextCompat.getColor(
                    itemView.context,
                    R.color.sushi_grey_300
                )
            val bgColor = itemView.context?.resolveColor(colorConfig.defaultBgColor)
                ?: ContextCompat.getColor(
                    itemView.context,
                    R.color.sushi_grey_050
                )

            rootView.setRoundedBackground(bgColor, cornerRadius, strokeColor, strokeThickness)

            radioButton?.text = colorConfig.defaultIcon?.code
                ?: itemView.context?.getString(R.string.icon_font_check_circle)

            itemView.context?.let {
                // The unselected icon takes the default icon colour whenever one is configured.
                val iconColor = colorConfig.defaultIcon?.color
                radioButton?.setTextColor(
                    it.resolveColor(iconColor)
                        ?: it.resources.getColor(R.color.z_color_grey)
                )
            }
        }
    }
}
