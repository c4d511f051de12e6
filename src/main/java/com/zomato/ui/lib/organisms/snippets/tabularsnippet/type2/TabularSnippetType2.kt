/*
 * Renders a two-row image grid: two images in the first row and three in the second, filled from a
 * list of rows whose items carry image data. setData is the only entry point; it stores the data,
 * applies its layout config and binds each cell by row and column index, so a missing row or
 * column leaves that cell without an image. The third cell of the second row also acts as an
 * overflow tile, with a coloured rounded overlay and a title drawn over it, and is hidden when
 * that item is absent. Each image gets a click listener built with this view and a fixed cell
 * index.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.zomato.ui.atomiclib.utils.getColorFromData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getRoundedRectDrawable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TabularSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TabularSnippetDataType2> {

    /**
     * The image cells in reading order; the click listeners in init number them 0 to 4 in this
     * same order.
     */
    private val row1Image: ZRoundedImageView
    private val row1Image2: ZRoundedImageView
    private val row2Image: ZRoundedImageView
    private val row2Image2: ZRoundedImageView
    private val row2Image3: ZRoundedImageView
    /**
     * Wraps the last cell together with its overlay, so hiding it removes the whole overflow tile.
     */
    private val lastImageContainer: FrameLayout
    private val imageForeground: FrameLayout
    private val imageCount: ZTextView

    /**
     * Callback contract for image clicks; an implementation is supplied through the constructor's
     * interaction parameter.
     */
    interface ImageInteraction {
        fun onSingleImageClicked(actionItemData: ActionItemData?)
        fun onMultiImageClicked(actionItemData: ActionItemData?)
    }

    /**
     * Holds whatever setData last received, including null.
     */
    var currentData: TabularSnippetDataType2? = null

    init {
        View.inflate(context, R.layout.tabular_snippet_type_2, this)
        imageCount = findViewById<ZTextView>(R.id.image_count)
        imageForeground = findViewById<FrameLayout>(R.id.image_foreground)
        lastImageContainer = findViewById<FrameLayout>(R.id.last_image_container)
        row1Image = findViewById<ZRoundedImageView>(R.id.row1_image)
        row1Image2 = findViewById<ZRoundedImageView>(R.id.row1_image2)
        row2Image = findViewById<ZRoundedImageView>(R.id.row2_image)
        row2Image2 = findViewById<ZRoundedImageView>(R.id.row2_image2)
        row2Image3 = findViewById<ZRoundedImageView>(R.id.row2_image3)
        // Set after inflation so this view always fills its parent's width and wraps its height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // Each listener receives this view and the index of its cell, 0 to 4, across the two rows.
        row1Image.setOnClickListener(TabularSnippetType2ClickListener(this, 0))
        row1Image2.setOnClickListener(TabularSnippetType2ClickListener(this, 1))
        row2Image.setOnClickListener(TabularSnippetType2ClickListener(this, 2))
        row2Image2.setOnClickListener(TabularSnippetType2ClickListener(this, 3))
        row2Image3.setOnClickListener(TabularSnippetType2ClickListener(this, 4))
    }

    override fun setData(data: TabularSnippetDataType2?) {
        currentData = data
        // On null only currentData is cleared; the images, overlay and visibility keep their last
        // bound state.
        if(data == null){
            return
        }
        ViewUtils2.applyLayoutConfig(this, data.layoutConfigData)

        // The inner call picks the row and the outer call picks the column, so this binds
        // items[0][0]; an out-of-range index gives null image data.
        row1Image.setImageData(getListItemOrNull(0, getListItemOrNull(0, data.items))?.imageData, null)
        row1Image2.setImageData(getListItemOrNull(1, getListItemOrNull(0, data.items))?.imageData, null)
        row2Image.setImageData(getListItemOrNull(0, getListItemOrNull(1, data.items))?.imageData, null)
        row2Image2.setImageData(getListItemOrNull(1, getListItemOrNull(1, data.items))?.imageData, null)

        // The third item of the second row doubles as the overflow tile with a count overlay
        getListItemOrNull(2, getListItemOrNull(1, data.items))?.let { lastImageData ->
            row2Image3.setImageData(lastImageData.imageData, null)
            // If no colour can be resolved from bgColor, the overlay falls back to transparent.
            val bgColor = context?.let { ctx -> ctx.getColorFromData(lastImageData.bgColor) }
                ?: ContextCompat.getColor(context, R.color.color_transparent)

            // The overlay gets the size_4 corner radius so it follows the rounded image below it.
            val radii: Float = resources.getDimension(R.dimen.size_4)
            imageForeground.background = getRoundedRectDrawable(bgColor, radii, imageForeground)
            row2Image3.visibility = View.VISIBLE
            lastImageContainer.visibility = View.VISIBLE

            // The item's title is drawn in white over the overlay as the count label.
            imageCount.setTextData(ZTextData.Companion.create(
                textType = 46,
                text = lastImageData.title,
                colorResId = R.color.sushi_white
            ))
        } ?: run {
            // Without a third item in the second row the whole overflow container is removed from
            // layout.
            lastImageContainer.visibility = View.GONE
        }
    }

}
