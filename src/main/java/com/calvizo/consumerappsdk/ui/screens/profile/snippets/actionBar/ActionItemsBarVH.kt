/*
 * Renders an action bar row in a recycler list. Each setData call clears the inner container,
 * applies the optional spacing config and a rounded background, then inflates one equally weighted
 * child per item. A child shows the item's title, an optional icon glyph with color and tag, and a
 * styled notification dot. Taps on a child pass that child's item to the optional listener.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.LayoutProfileActionItemBinding
import com.calvizo.consumerappsdk.databinding.LayoutProfileActionsBinding
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R as LibR

class ActionItemsBarVH @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val listener: OnActionClickListener? = null
) : LinearLayout(ctx, set, i), DataBindable<ActionItemsBarData?> {

    /**
     * Only ever holds the latest non-null data passed to setData.
     */
    private var data: ActionItemsBarData? = null
    private val binding = LayoutProfileActionsBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        // Clears any children the inflated layout declares, so the bar starts empty before the
        // first bind.
        binding.innerLinearLayout.removeAllViews()
    }

    override fun setData(data: ActionItemsBarData?) {
        // Null data returns early, leaving the previously built children on screen.
        data ?: return
        this.data = data
        // The container is reused across binds, so clearing it stops items from piling up on
        // rebind.
        binding.innerLinearLayout.removeAllViews()
        val linearLayout: LinearLayout = binding.innerLinearLayout

        // With no config, padding and margins from an earlier bind stay on the reused container.
        this.data?.layoutConfigData?.let {
            linearLayout.setPadding(it.paddingStart, it.paddingTop, it.paddingEnd, it.paddingBottom)
            ViewUtils2.setMargins(linearLayout, it.marginStart, it.marginTop, it.marginEnd, it.marginBottom)
        }

        val transparentColor = ContextCompat.getColor(context, LibR.color.color_transparent)
        // The transparent color is passed along with the item's color string.
        val backgroundColor = ViewUtils2.parseColor(transparentColor, this.data?.bgColor)
        val cornerRadius = ViewUtils2.getDimen(LibR.dimen.dimen_10, linearLayout.context)
        ViewUtils2.setRoundedBackground(backgroundColor, cornerRadius, linearLayout)

        val itemsData: List<ActionBarItemData>? = this.data?.actionItemsData
        // A null or empty list leaves the container empty.
        itemsData?.forEach { item ->
            val layout = LayoutInflater.from(context)
                .inflate(
                    R.layout.layout_profile_action_item,
                    this,
                    false
                )
            val layoutBinding = LayoutProfileActionItemBinding.bind(layout)
            ViewUtils2.setTextData(
                layoutBinding.actionText,
                ZTextData.create(22, item.title, colorRes = LibR.color.sushi_grey_900)
            )

            // Constructing the styler styles this child's notification dot.
            val actionIconStyler = ActionIconStyler(context, layoutBinding.actionIcon)

            val iconData = item.icon
            // A missing icon hides only the glyph view; the dot and tag are left as inflated.
            if (iconData != null) {
                actionIconStyler.actionIcon.iconFont.visibility = View.VISIBLE
                actionIconStyler.actionIcon.iconFont.text = iconData.code
                iconData.color
                    ?.let { colorData ->
                        val color = ViewUtils2.getColorFromData(actionIconStyler.context, colorData)
                        // The text color changes only when the color data resolves to a non-null
                        // value.
                        color?.let {
                            actionIconStyler.actionIcon.iconFont.setTextColor(it)
                        }
                    }
                actionIconStyler.actionIcon.iconTag.setZTagDataWithVisibility(ZTagData.create(iconData.tagData))
            } else {
                actionIconStyler.actionIcon.iconFont.visibility = View.GONE
            }

            // With a null listener, taps do nothing.
            layoutBinding.root.setOnClickListener { listener?.onActionClick(item) }
            // These are LinearLayout params, so weight applies: with three items each child takes
            // a third of the space.
            linearLayout.addView(
                layoutBinding.root,
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { weight = 1f }
            )
        }
    }

    interface OnActionClickListener {
        fun onActionClick(data: ActionBarItemData)
    }

    companion object
}
