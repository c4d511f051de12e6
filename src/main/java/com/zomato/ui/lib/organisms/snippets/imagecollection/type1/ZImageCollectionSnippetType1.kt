/*
 * Lays out up to five titled image tiles: one left tile, plus four tiles from rightContainerData
 * arranged in top and bottom rows, separated by a vertical and a horizontal guideline. The
 * constructor inflates the layout, looks up the tile containers and attaches each click listener
 * once. setData then stores the data, shows or hides each tile, binds the visible ones through
 * bindContainer, and places both guidelines. Click listeners read the stored data field when the
 * click happens, so they always follow whatever setData stored last. Each click passes the tapped
 * tile's action to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageCollectionSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0,
    var interaction: ZImageCollectionSnippetType1Interaction? = null
) : ConstraintLayout(ctx, attributeSet, defAttrStyle), DataBindable<ImageCollectionSnippetType1Data> {

    /**
     * Used in two places: as the vertical guideline position when widthRatio is null, and as the
     * horizontal guideline position when a bottom tile is shown.
     */
    private val defaultWidthRatio = 0.5f

    private val leftContainer: ConstraintLayout
    private val topLeftContainer: ConstraintLayout
    private val bottomLeftContainer: ConstraintLayout
    private val topRightContainer: ConstraintLayout
    private val bottomRightContainer: ConstraintLayout

    private val verticalGuideline: Guideline
    private val horizontalGuideline: Guideline

    /**
     * Spacing in pixels, applied to the top-left tile at the end of setData.
     */
    private val spacingMicro = ViewUtils2.getDimensionPixels(R.dimen.sushi_spacing_micro, context)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_collection_type_1, this)
        // Replaces any layout params with ones that fill the parent's width and wrap the content
        // height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        leftContainer = findViewById(R.id.left_container)
        topLeftContainer = findViewById(R.id.top_left_container)
        bottomLeftContainer = findViewById(R.id.bottom_left_container)
        topRightContainer = findViewById(R.id.top_right_container)
        bottomRightContainer = findViewById(R.id.bottom_right_container)
        verticalGuideline = findViewById(R.id.vertical_guideline)
        horizontalGuideline = findViewById(R.id.horizontal_guideline)
        // Each click reads the tile image's clickAction lazily from the current data, so listeners
        // set once here stay correct after later setData calls. A null action produces no callback.
        ViewUtils2.setTrackedClickListener(
            leftContainer,
            { data?.leftContainerData?.containerData?.imageData?.clickAction },
            { data?.leftContainerData?.containerData?.imageData?.clickAction?.let { interaction?.onZImageCollectionSnippetType1ContainerClicked(it) } }
        )
        // The top-left tile maps to container1 of topContainerData. The other tiles follow the
        // same pattern: container2 is the right column, and bottomContainerData is the bottom row.
        ViewUtils2.setTrackedClickListener(
            topLeftContainer,
            { data?.rightContainerData?.topContainerData?.container1Data?.imageData?.clickAction },
            { data?.rightContainerData?.topContainerData?.container1Data?.imageData?.clickAction?.let { interaction?.onZImageCollectionSnippetType1ContainerClicked(it) } }
        )
        ViewUtils2.setTrackedClickListener(
            bottomLeftContainer,
            { data?.rightContainerData?.bottomContainerData?.container1Data?.imageData?.clickAction },
            { data?.rightContainerData?.bottomContainerData?.container1Data?.imageData?.clickAction?.let { interaction?.onZImageCollectionSnippetType1ContainerClicked(it) } }
        )
        ViewUtils2.setTrackedClickListener(
            topRightContainer,
            { data?.rightContainerData?.topContainerData?.container2Data?.imageData?.clickAction },
            { data?.rightContainerData?.topContainerData?.container2Data?.imageData?.clickAction?.let { interaction?.onZImageCollectionSnippetType1ContainerClicked(it) } }
        )
        ViewUtils2.setTrackedClickListener(
            bottomRightContainer,
            { data?.rightContainerData?.bottomContainerData?.container2Data?.imageData?.clickAction },
            { data?.rightContainerData?.bottomContainerData?.container2Data?.imageData?.clickAction?.let { interaction?.onZImageCollectionSnippetType1ContainerClicked(it) } }
        )
    }

    /**
     * Binds one tile's title (white text by default), image and corner radius. It looks up the
     * views by the ids title and image inside the given layout, so every tile layout must contain
     * both. A cornerRadius in dp is converted to pixels; without one, a dimension resource is used
     * instead.
     */
    private fun bindContainer(layout: ConstraintLayout, data: ContainerData) {
        ViewUtils2.setTextData(
            layout.findViewById<ZTextView>(R.id.title),
            ZTextData.create(42, data.titleData, defaultTextColor = R.color.sushi_white)
        )
        ViewUtils2.setImage(layout.findViewById<ImageView>(R.id.image), data.imageData, null)
        ViewUtils2.applyCornerRadius(
            0,
            data.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: context.resources.getDimension(
                R.dimen.sushi_spacing_extra
            ),
            layout
        )
    }

    /**
     * The data is stored before the null check, so the click listeners see it. A null argument
     * returns immediately and leaves the tiles as they were last bound, but with data null no
     * click produces a callback.
     */
    override fun setData(data: ImageCollectionSnippetType1Data?) {
        this.data = data
        if (data == null) return
        // Example: a widthRatio of 0.6 puts the vertical guideline at 60% of the width, and null
        // puts it at 0.5.
        verticalGuideline.setGuidelinePercent(data.widthRatio ?: defaultWidthRatio)
        // Each tile is made visible and bound when its data exists. Otherwise it is set to GONE,
        // so a tile left over from earlier data is hidden.
        data.leftContainerData?.containerData?.let {
            leftContainer.visibility = View.VISIBLE
            bindContainer(leftContainer, it)
        } ?: run {
            leftContainer.visibility = View.GONE
        }
        data.rightContainerData?.topContainerData?.container1Data?.let {
            topLeftContainer.visibility = View.VISIBLE
            bindContainer(topLeftContainer, it)
        } ?: run {
            topLeftContainer.visibility = View.GONE
        }
        data.rightContainerData?.topContainerData?.container2Data?.let {
            topRightContainer.visibility = View.VISIBLE
            bindContainer(topRightContainer, it)
        } ?: run {
            topRightContainer.visibility = View.GONE
        }
        data.rightContainerData?.bottomContainerData?.container1Data?.let {
            bottomLeftContainer.visibility = View.VISIBLE
            bindContainer(bottomLeftContainer, it)
        } ?: run {
            bottomLeftContainer.visibility = View.GONE
        }
        data.rightContainerData?.bottomContainerData?.container2Data?.let {
            bottomRightContainer.visibility = View.VISIBLE
            bindContainer(bottomRightContainer, it)
        } ?: run {
            bottomRightContainer.visibility = View.GONE
        }
        // This check must come after the bottom tiles' visibility is set above. If a bottom tile
        // is shown, the horizontal guideline sits at half height. If neither is shown, it moves to
        // 1f so the top row takes the full height, and the last spacing argument for the top-left
        // tile drops to 0.
        if (bottomLeftContainer.visibility == View.VISIBLE ||
            bottomRightContainer.visibility == View.VISIBLE) {
            horizontalGuideline.setGuidelinePercent(defaultWidthRatio)
            ViewUtils2.applyContainerSpacing(topLeftContainer, spacingMicro, null, null, spacingMicro)
        } else {
            horizontalGuideline.setGuidelinePercent(1f)
            ViewUtils2.applyContainerSpacing(topLeftContainer, spacingMicro, null, null, 0)
        }
    }

    /**
     * Written by setData and read by the click lambdas from init when a click happens.
     */
    @JvmField internal var data: ImageCollectionSnippetType1Data? = null
}
