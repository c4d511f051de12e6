/*
 * Shows a ChipGroupSnippetData as a wrapping flexbox of ChipImageTextView chips, with the height
 * capped to a set number of rows. setData stores the data and pads tagContainer from
 * layoutConfigData. It then calls setupChipGroup, which rebuilds the chips, sets their alignment
 * and spacing, and caps the container's max height by measuring the first chip. maxRows and
 * dividerHeight are shared between the two methods and are recomputed on every bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutChipGroupBinding
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChipGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
),
    DataBindable<ChipGroupSnippetData> {
    private var data: ChipGroupSnippetData? = null

    /**
     * The lazy delegate delays reading binding, which is declared and inflated further down, until
     * after construction.
     */
    private val chipGroup: FlexboxLayout by lazy {
        binding.chipGroup as FlexboxLayout
    }

    // The max rows which should be visible in this flexbox.
    // Items more than the product of rowHeight and maxRows will be clamped.
    private var maxRows = 1

    val binding: QdLayoutChipGroupBinding =
        QdLayoutChipGroupBinding.inflate(LayoutInflater.from(context), this, true)

    // Height of an empty divider to provide empty spaces between rows.
    private var dividerHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    /**
     * This transparent divider sets the gaps in the layout. Its intrinsic width is the horizontal
     * gap between chips, and its intrinsic height is the vertical gap between rows; setupChipGroup
     * refreshes both on each bind.
     */
    private val dividerDrawable: ShapeDrawable =
        ShapeDrawable().apply {
            shape = RectShape()
            paint.color = Color.TRANSPARENT
            paint.style = Paint.Style.FILL
            intrinsicHeight = dividerHeight
        }

    private fun setupChipGroup(data: ChipGroupSnippetData) {
        // Clearing first keeps a rebind from adding chips on top of the previous ones.
        chipGroup.removeAllViews()
        chipGroup.apply {
            // Justification property will help in aligning chips
            justifyContent =
                data.justifyContent.takeIf {
                    // Any value that is not one of these flexbox constants falls back to
                    // FLEX_START.
                    it in
                        listOf(
                            JustifyContent.FLEX_START,
                            JustifyContent.CENTER,
                            JustifyContent.FLEX_END,
                            JustifyContent.SPACE_BETWEEN,
                            JustifyContent.SPACE_AROUND,
                            JustifyContent.SPACE_EVENLY,
                        )
                } ?: JustifyContent.FLEX_START

            alignItems =
                data.alignItems.takeIf {
                    it in
                        listOf(
                            AlignItems.FLEX_START,
                            AlignItems.CENTER,
                            AlignItems.FLEX_END,
                            AlignItems.STRETCH,
                            AlignItems.BASELINE,
                        )
                } ?: AlignItems.FLEX_START
        }

        // itemSpacing is a dimension resource id, not pixels; when data.spacing is null, the
        // page-side spacing resource is used.
        val itemSpacing =
            data.spacing?.let {
                CommonUtils.parseSpacing(it)?.offset.resolveSpacingDimen(R.dimen.size_12)
            } ?: R.dimen.sushi_spacing_page_side
        val itemSpacingPx = ResourceUtils.getDimensionPixelOffset(itemSpacing)

        // A missing or non-positive value becomes 1. For example, 0 or -2 gives a single visible
        // row, and this overrides the value setData assigned.
        maxRows = data.maxRows?.takeIf { it > 0 } ?: 1

        dividerHeight =
            ResourceUtils.getDimensionPixelOffset(
                data.dividerHeight?.toInt()?.resolveSpacingDimen(R.dimen.dimen_0)
                    ?: R.dimen.sushi_spacing_page_side,
            )
        dividerDrawable.apply {
            intrinsicWidth = itemSpacingPx
            intrinsicHeight = dividerHeight
        }
        // SHOW_DIVIDER_MIDDLE draws the divider only between chips and between rows, never at the
        // outer edges.
        chipGroup.setDividerDrawable(dividerDrawable)
        chipGroup.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)

        // Null entries are skipped and add no chip.
        data.items?.forEach {
            it?.let { chipData ->
                chipData.apply {
                    // A chip with no background of its own takes the group's chipBackgroundData;
                    // this writes into the item object itself.
                    if (backgroundData == null) {
                        backgroundData = data.chipBackgroundData
                    }
                }
                chipGroup.addView(
                    ChipImageTextView(
                        context = context,
                        interactionProvider = interactionProvider,
                    ).apply {
                        setData(chipData)
                    },
                )
            }
        }

        // The cap assumes every row is as tall as the first chip, which is measured with at most
        // the screen width and an unspecified height. With a 40px chip, maxRows 2 and a 16px
        // divider: 40*2 + 16*1 = 96, plus tagContainer's vertical padding. With no chips,
        // maxHeight is left unchanged.
        chipGroup.takeIf {
            it.childCount != 0
        }?.apply {
            this[0].run {
                measure(
                    MeasureSpec.makeMeasureSpec(
                        ViewUtils.getScreenWidth(this@ChipGroupView.context),
                        MeasureSpec.AT_MOST,
                    ),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                )
                measuredHeight
            }.let {
                it * maxRows + dividerHeight * (maxRows - 1)
            }.let {
                binding.tagContainer.apply {
                    maxHeight = paddingTop + it + paddingBottom
                }
            }
        }

        // When bgColor is null, the chip group's background is not touched. White is used if the
        // resolved colour comes back null.
        this.data?.bgColor?.let { colorData ->
            chipGroup.setBackgroundColor(
                context?.let { ViewUtils.getColor(it, colorData) }
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
            )
        }
    }

    /**
     * A null bind is ignored, so the view keeps its previous chips and state.
     */
    override fun setData(data: ChipGroupSnippetData?) {
        data ?: return
        this.data = data

        maxRows = data.maxRows ?: 1

        val parent = this.data
        with(binding) {
            // Each side is resolved on its own, and a missing side gets femto spacing. Without
            // layoutConfigData, all four sides get femto spacing.
            parent?.layoutConfigData?.let { layoutConfig ->
                ViewUtils.applyLayoutPadding(
                    tagContainer,
                    LayoutConfigData(
                        paddingTop = layoutConfig.paddingTop?.resolveSpacingDimen(
                            R.dimen.dimen_0,
                        ) ?: R.dimen.sushi_spacing_femto,
                        paddingBottom = layoutConfig.paddingBottom?.resolveSpacingDimen(
                            R.dimen.dimen_0,
                        ) ?: R.dimen.sushi_spacing_femto,
                        paddingStart = layoutConfig.paddingLeft?.resolveSpacingDimen(
                            R.dimen.dimen_0,
                        ) ?: R.dimen.sushi_spacing_femto,
                        paddingEnd = layoutConfig.paddingRight?.resolveSpacingDimen(
                            R.dimen.dimen_0,
                        ) ?: R.dimen.sushi_spacing_femto,
                    ),
                )
            } ?: run {
                ViewUtils.applyLayoutPadding(
                    tagContainer,
                    LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_femto,
                        paddingBottom = R.dimen.sushi_spacing_femto,
                        paddingStart = R.dimen.sushi_spacing_femto,
                        paddingEnd = R.dimen.sushi_spacing_femto,
                    ),
                )
            }
        }
        // This runs after the padding is applied, because the max-height calculation reads
        // tagContainer's paddingTop and paddingBottom.
        setupChipGroup(data)
    }

    companion object
}
