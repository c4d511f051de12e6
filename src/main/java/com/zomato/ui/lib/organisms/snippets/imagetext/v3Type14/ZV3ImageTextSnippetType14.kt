/*
 * Renders V3ImageTextSnippetDataType14 as a constraint layout holding a main image, a top image, a
 * title and a subtitle. The init block inflates the layout and looks up the four child views, so
 * those ids must exist in that layout. setData binds the parts in a fixed order: images first,
 * then texts, hiding any view whose field is null. It then sets margins computed from those
 * visibilities. Finally a ConstraintSet sets the main image's vertical bias and how the title and
 * subtitle bottoms are constrained.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes),
    DataBindable<V3ImageTextSnippetDataType14> {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val imageView: ZRoundedImageView
    val topImageView: ZRoundedImageView
    /**
     * Scale passed to both ImageUtils.loadImage calls in setData.
     */
    val imageScale = 1.0f
    /**
     * Corner radius in dp; setData converts it with ViewUtils2.toPixels and applies it to the main
     * image only.
     */
    val cornerRadius = 6f
    init {
        inflate(context,
            R.layout.layout_v3_image_text_snippet_type_14, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
        topImageView = findViewById(R.id.top_image)
    }

    /**
     * Last bound data, stored even when null; setData reads shouldTopAlignImage from here rather
     * than from its parameter, which is the same object at that point.
     */
    var currentData : V3ImageTextSnippetDataType14? = null

    /**
     * A null argument only clears currentData and leaves every view as it was.
     */
    override fun setData(data: V3ImageTextSnippetDataType14?) {
        currentData = data
            data?.let { data ->
                data.imageData?.let {
                    ImageUtils.loadImage(imageView, data.imageData, scale = imageScale , R.dimen.size_44)
                    ViewUtils2.setImage(
                        imageView,
                        ZImageData.fromImageData(data.imageData)
                    )
                    imageView.cornerRadius = ViewUtils2.toPixels(cornerRadius).toFloat()
                } ?: run {
                    imageView.visibility = View.GONE
                }

                data.topImageData?.let {
                    ImageUtils.loadImage(topImageView, data.topImageData, scale = imageScale, R.dimen.dimen_12)
                    ViewUtils2.setImage(
                        topImageView,
                        ZImageData.fromImageData(data.topImageData)
                    )
                } ?: run {
                    topImageView.visibility = View.GONE
                }

                // The title is given a fixed grey color resource, while the subtitle below takes
                // its color from a theme attribute.
                data.titleData?.let { titleData ->
                    val titleZTextData = ZTextData.create(
                        type = 23,
                        textData = data.titleData,
                        colorRes = R.color.sushi_grey_900
                    )
                    titleView.setTextData(titleZTextData)
                } ?: run {
                    titleView.visibility = View.GONE
                }

                data.subtitleData?.let { subtitleData ->
                    subtitleView.setTextData(
                        ZTextData.create(
                            type = 21,
                            textData = data.subtitleData,
                            colorAttr = R.attr.color_text_default
                        )
                    )
                } ?: run {
                    subtitleView.visibility = View.GONE
                }

                // Reads the visibilities set by the steps above, so the margin code must stay
                // after the image and text binding. Example: with both images present, the top
                // image gets size28; if either image is gone, it gets sushi_spacing_femto.
                val topMargin = if (topImageView.visibility == View.VISIBLE && imageView.visibility == View.VISIBLE) {
                    R.dimen.size28
                } else {
                    R.dimen.sushi_spacing_femto
                }
                topImageView.setMarginsRes(top = topMargin)

                // The first matching case wins. A visible main image gives macro even when the top
                // image is also visible. Only the top image gives base, and neither gives femto.
                val titleTopMargin = if (imageView.visibility == View.VISIBLE) {
                    R.dimen.sushi_spacing_macro
                } else if (topImageView.visibility == View.VISIBLE) {
                    R.dimen.sushi_spacing_base
                } else {
                    R.dimen.sushi_spacing_femto
                }
                titleView.setMarginsRes(top = titleTopMargin)

                val constraintSet = ConstraintSet()
                // Cloning copies this layout's current constraints, so the edits below change only
                // the named constraints before applyTo writes them back.
                constraintSet.clone(this)

                // Vertical bias of the image: 0 pins it to the top, 0.5 centers it
                val alignmentValue = if (currentData?.shouldTopAlignImage == true) 0f else 0.5f
                constraintSet.getConstraint(R.id.image).layout.verticalBias = alignmentValue
                // Null counts as false. When true, the title's bottom is tied to the subtitle's
                // top and the subtitle's bottom to the parent's bottom, so the text is bounded
                // from below. Otherwise both bottom constraints are removed and the text keeps
                // only its other constraints.
                if(data.shouldCenterContent == true){
                    constraintSet.connect(titleView.id, ConstraintSet.BOTTOM, subtitleView.id, ConstraintSet.TOP, 0)
                    constraintSet.connect(subtitleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                }
                else{
                    constraintSet.clear(titleView.id, ConstraintSet.BOTTOM)
                    constraintSet.clear(subtitleView.id, ConstraintSet.BOTTOM)
                }

                // None of the bias or connection edits above reach the layout until this call.
                constraintSet.applyTo(this)
            }
    }
}
