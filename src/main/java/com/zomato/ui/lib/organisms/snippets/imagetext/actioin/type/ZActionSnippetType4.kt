/*
 * Shows a row with a title, a subtitle, a left image inside a rounded bordered container, and a
 * toggle switch. Switch clicks are reported to a SwitchClickListener together with the last bound
 * data. setData stores that data before binding the views, so the click handler registered in init
 * passes the most recent item. getImageRadius picks a corner radius from the image type, and that
 * radius is used for both the container background and the image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

class ZActionSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: SwitchClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ActionSnippetType4Data> {


    private var titleView: ZTextView
    private var subtitleView: ZTextView
    private var leftImageView: ZRoundedImageView
    private var leftContainer: FrameLayout
    var toggleSwitch: ZSwitch
    val imageSize = resources.getDimensionPixelSize(R.dimen.size_50)
    /**
     * The last item passed to setData. It stays null until the first non-null bind, so a click
     * before that reports null.
     */
    var currentData:ActionSnippetType4Data ?= null

    init {
        inflate(context, R.layout.layout_action_snippet_type_4, this)
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftImageView = findViewById(R.id.left_image)
        leftContainer = findViewById(R.id.left_container)
        toggleSwitch = findViewById(R.id.switchView)

        // interaction is read on each click, and nothing is reported while it is null.
        toggleSwitch.setOnClickListener {
            interaction?.onSwitchClicked(it, currentData)
        }
    }

    override fun setData(itemData: ActionSnippetType4Data?) {
        // Null data returns early and keeps the previous views and currentData.
        itemData ?: return
        currentData = itemData
        ViewUtils.setTextData(titleView, ZTextData.create(33, itemData.titleData))
        ViewUtils.setTextData(subtitleView, ZTextData.create(11, itemData.subtitleData))
        ViewUtils.setImageData(leftImageView, itemData.leftImageData, null)

        val cornerRadius = getImageRadius(itemData.leftImageData)
        val backgroundColor = resources.getColor(R.color.sushi_white)
        // The border uses the first border colour, or white when there is none. Its width is
        // converted from dp, or falls back to the femto spacing.
        val stroke = itemData.leftImageData?.border?.colors?.let { getListItemOrNull(0, it) }
        val strokeColor = ViewUtils.getColorFromData(context, stroke)
            ?: resources.getColor(R.color.sushi_white)
        val strokeWidth = itemData.leftImageData?.border?.width?.let { ViewUtils.dpToPx(it) }
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        ViewUtils.setRoundedBackgroundWithStroke(leftContainer, backgroundColor, cornerRadius, strokeColor, strokeWidth)
        // The image takes the same type-based radius as its container (see getImageRadius).
        itemData.leftImageData?.let {
            leftImageView.cornerRadius = cornerRadius
        }

        ImageUtils.setToggleData(toggleSwitch, itemData.toggleData)
    }

    /**
     * A circle's radius is half the image width, so a 40 dp width gives 20 dp in pixels, or
     * size_25 when no width is set. Rectangle and rounded images use the mini spacing, and any
     * other or missing type uses femto.
     */
    private fun getImageRadius(imageData: ImageData?) = when (imageData?.type) {
        ImageType.CIRCLE -> imageData?.width?.let {
            ViewUtils.dpToPxFloat(it) / 2f
        } ?: resources.getDimension(R.dimen.size_25)

        ImageType.RECTANGLE -> resources.getDimension(R.dimen.sushi_spacing_mini)
        ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
        else -> resources.getDimension(R.dimen.sushi_spacing_femto)
    }

    /**
     * Receives the clicked view and the bound data, which may be null.
     */
    interface SwitchClickListener {
        fun onSwitchClicked(viewData: View, data:ActionSnippetType4Data?)
    }
}
