/*
 * Builds one title/value row per TooltipItems entry inside the inflated tooltip layout and
 * forwards row taps to a TooltipPopup. The constructor inflates the layout into this LinearLayout,
 * and the init block then runs setData to add the rows. setInteraction may be called after
 * construction, because each click listener reads interaction only when the row is tapped. Row
 * padding depends on position: the list's outer top and bottom get sushi_spacing_extra, and each
 * side of a gap between rows gets sushi_spacing_macro.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdOfseTooltipBinding
import com.calvizo.calvizoCommonsKit.databinding.TooltipItemBinding
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipPopup
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.interfaces.TooltipInteractionSetter
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextAlignment
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class OffsetTooltipView @JvmOverloads constructor(
    ctx: Context,
    data: List<TooltipItems>,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), TooltipInteractionSetter {

    /**
     * Null until setInteraction runs; taps before then do nothing because of the safe call.
     */
    var interaction: TooltipPopup? = null
        private set
    /**
     * Declared above the init block so it is assigned before setData reads it. attachToRoot true
     * adds the inflated layout as a child of this view.
     */
    private val binding: QdOfseTooltipBinding = QdOfseTooltipBinding.inflate(
        LayoutInflater.from(ctx),
        this,
        true
    )

    init {
        setData(data)
    }

    private fun setData(list: List<TooltipItems>) {
        with(binding) {
            val data = list
            val infoItemContainer = binding.infoItemContainer
            data.forEachIndexed { index, item ->
                val localLayoutInflater = LayoutInflater.from(context)
                // Inflated without a parent, so the row root's XML layout params are not applied,
                // and addView gives it the container's default params.
                val itemView: TooltipItemBinding = TooltipItemBinding.inflate(localLayoutInflater)
                itemView.leftHeader.apply {
                    // Caps the title at 70% of screen width, truncated to an Int; for example, a
                    // width of 1080 gives 756.
                    val maxWidthOfHeaderInConstraints = (DeviceDetails.getScreenWidth(DeviceDetails) * 0.70).toInt()
                    this.maxWidth = maxWidthOfHeaderInConstraints
                    ViewUtils2.bindText(this, ZTextData.create(22, item.title))
                    this.setTextAlignment(item.title.alignment)

                }

                ViewUtils2.bindText(itemView.rightHeader, ZTextData.create(22, item.value))

                itemView.root.apply {
                    // The listener looks up interaction at tap time, so a popup set after the rows
                    // were built still receives the clicks.
                    setOnClickListener {
                        interaction?.onItemClicked(item)
                    }
                }
                // Left and right padding are always sushi_spacing_extra. For three items, row 0
                // gets extra on top and macro at the bottom, row 1 gets macro on both, and row 2
                // gets macro on top and extra at the bottom.
                if (index == 0) {
                    // A lone item is both first and last, so it gets extra on all four sides.
                    if (data.lastIndex == 0) {
                        itemView.root.setPadding(
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra)
                        )
                    } else
                        itemView.root.setPadding(
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_macro)
                        )
                } else if (index == data.lastIndex) {
                    itemView.root.setPadding(
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_macro),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra)
                    )
                } else {
                    itemView.root.setPadding(
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_macro),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_extra),
                        ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_macro))
                }
                // An empty list adds no rows and leaves the container empty.
                infoItemContainer.addView(itemView.root)
            }
        }
    }

    /**
     * Stores the popup that row taps are forwarded to; a later call replaces it.
     */
    override fun setInteraction(interaction: TooltipPopup)
    {
        this.interaction = interaction
    }
}
