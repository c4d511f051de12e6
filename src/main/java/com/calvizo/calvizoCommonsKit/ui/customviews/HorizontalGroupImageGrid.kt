/*
 * Shows up to two rows of image tags and an optional text line inside a rounded, coloured
 * ConstraintLayout. The init block inflates the layout and binding, and imageGrid arranges the
 * image views into two rows of three cells, the third cell of each row being a stub. bindContent
 * hides the cells beyond the chosen column count, pairs items with cells row by row, and then
 * binds the text, background and layout config.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageGridBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagData
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ImageTagViewStub
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.calvizo.base.core.extensions.setTextData
import com.zomato.ui.atomiclib.utils.setTopMargin
import com.zomato.ui.atomiclib.utils.updateLayoutConfig
import com.zomato.ui.atomiclib.utils.updateMargins

class HorizontalGroupImageGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ImageGridBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.qd_group_image_grid, this)
        binding = ImageGridBinding.bind(this)
        clipToPadding = false

        setTopMargin(
            0,
            ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro),
            binding.textStub,
        )
    }

    /**
     * Declared after init, so binding is already assigned when this initializer runs; Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private val imageGrid: Array<Array<View>> = arrayOf(
        arrayOf(binding.firstImageTag, binding.secondImageTag, binding.firstImageTagStub),
        arrayOf(binding.thirdImageTag, binding.fourthImageTag, binding.secondImageTagStub)
    )

    fun bindContent(
        imageData: List<ImageTagData>?,
        textData: TextData?,
        spacing: Int = 4,
        imageCornerRadius: Int = 8,
        numCols: Int? = null,
        backgroundColorHex: String? = null,
        bgCornerRadiusData: CornerRadiusData? = null,
        layoutConfig: String = "4,0,4,4",
    ) {
        binding.root.visibility = VISIBLE

        // Only up to three columns fit a row; a null count, or any count outside 1 to 3, falls
        // back to two.
        val columns = numCols?.takeIf { it in 1..3 } ?: 2
        val updatedImageCornerRadius = imageCornerRadius.dpToPx()
        // Background radius in pixels, or 0 when bgCornerRadiusData or its radius is null;
        // getCornerRadii builds the per-corner radii from it.
        val updatedRoundedBoxCornerRadius = bgCornerRadiusData?.cornerRadius
            ?.let { it.dpToPx() }
            ?: 0

        val updatedCornerRadius = getCornerRadii(
            bgCornerRadiusData, updatedRoundedBoxCornerRadius.toFloat()
        )
        val itemSpacing = spacing.dpToPx()
        // Up to columns times three items are kept, but only two rows of cells exist, so at most
        // twice the column count are paired below.
        val itemList = imageData?.take(columns * 3)

        itemList?.let {
            // For 3 items in 2 columns the last row index is (3+1)/2-1 = 1; for 0 items it is -1,
            // so every cell is hidden and none is paired.
            val totalItems = itemList.size
            // Index of the last grid row that gets filled, capped at the second row.
            val numItemsRendered = ((totalItems + columns - 1) / columns - 1).coerceAtMost(1)
            var position = 0

            imageGrid.forEach { imageRow ->
                imageRow.forEachIndexed { colIndex, imageView ->

                    val shouldUseDefaultVisibility = position <= numItemsRendered
                    // Cells in rows past the last filled row are GONE, and so are columns past the
                    // count: one column hides cells 1 and 2, and two columns hide cell 2. The rest
                    // are set INVISIBLE and keep their space.
                    val shouldHideItem = !shouldUseDefaultVisibility || when (columns) {
                        1 -> colIndex in listOf(1, 2, 4, 5)
                        2 -> colIndex in listOf(2, 5)
                        else -> false
                    }
                    imageView.visibility = if (shouldHideItem) GONE else INVISIBLE
                    // Runs after the visibility change, so GONE cells get no margins.
                    imageView.setItemSpacing(colIndex, itemSpacing)
                }
                position += 1
            }

            val imageViewPairs = mutableListOf<Pair<ImageTagData, View>>()
            for (rowIndex in 0..numItemsRendered) {
                for (colIndex in 0..<columns) {
                    // Cells fill row-major; with 3 items in 2 columns, row 1 column 1 is skipped
                    // and stays INVISIBLE.
                    if (imageViewPairs.size >= itemList.size) break
                    val imageData = itemList[imageViewPairs.size]
                    val imageView = imageGrid[rowIndex][colIndex]
                    imageViewPairs.add(imageData to imageView)
                    imageView.setItemSpacing(colIndex, itemSpacing)
                }
            }
            // Each item is rebuilt with the pixel corner radius in place of any radius it carried.
            imageViewPairs.forEach { (data, itemView) ->
                if (itemView is ImageTagView) {
                    itemView.setData(
                        ImageTagData(
                            overlayBadgeData = data.overlayBadgeData,
                            image = data.image,
                            tag = data.tag,
                            cornerRadiusInPixel = updatedImageCornerRadius
                        )
                    )
                }
                // The stub is given a block whose receiver is its view, which may be null, hence
                // the safe call.
                if (itemView is ImageTagViewStub) {
                    itemView.setData {
                        val view = this
                        view?.setData(
                            ImageTagData(
                                overlayBadgeData = data.overlayBadgeData,
                                image = data.image,
                                tag = data.tag,
                                cornerRadiusInPixel = updatedImageCornerRadius
                            )
                        )
                    }
                }

            }
        }

        val updatedTextSpacing = spacing.dpToPx()
        with(binding.textStub) {
            textData?.let {
                // Assigned before setData so the spacing callback is already in place if setData
                // inflates the stub.
                onInflated = { view ->
                    view.setItemSpacing(DEFAULT_INDEX, updatedTextSpacing)
                }
                setData {
                    setTextData(it)
                }
            } ?: run {
                // With no text the stub is GONE and takes no space.
                visibility = GONE
            }
        }

        // The hex colour is resolved with a fixed ColorData fallback and drawn with the corner
        // radii derived from bgCornerRadiusData.
        ViewUtils2.setRoundedBackground(
            this,
            ColorUtils.resolveAnyColor(
                context,
                backgroundColorHex,
                ColorData("white", "900", null, null, 1.0)
            ),
            updatedCornerRadius,
        )
        updateLayoutConfig(CommonUtils.createCombinedLayoutConfig(layoutConfig, null))
    }

    /**
     * Skips GONE views; column DEFAULT_INDEX passes 0 as the first margin value, and every other
     * column passes px for both.
     */
    internal fun View.setItemSpacing(index: Int, @Px px: Int) {
        // We don't wanna apply any spacing on the gone views
        if (this.visibility == GONE) return
        if (index == DEFAULT_INDEX) {
            updateMargins(0, px)
        } else {
            updateMargins(px, px)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
