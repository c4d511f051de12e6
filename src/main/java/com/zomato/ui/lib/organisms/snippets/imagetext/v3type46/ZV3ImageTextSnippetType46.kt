/*
 * Shows a tappable snippet: a main image inside a red, white-stroked frame whose corners alternate
 * large and small radii, plus a smaller bottom-left image that the frame overlaps. After
 * inflation, onViewInflated finds the three views and applies one shared corner array to both the
 * frame background and the image. setData then loads both images and sizes the bottom-left image
 * and the frame's start margin from the incoming widths. Taps go to the optional listener with the
 * click action of the last bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZVariableCornersImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType46 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType46Listener? = null
) : AsyncCell(context, attrs, defStyleAttr), DataBindable<V3ImageTextDataType46> {

    var imageContainer: FrameLayout? = null
    var image: ZVariableCornersImageView? = null
    var bottomLeftImage: ZRoundedImageView? = null
    /**
     * The same pico spacing is used as the frame's stroke width, and the image gets it as its
     * corner padding.
     */
    private val cornerPadding: Int

    override val layoutId: Int = R.layout.v3_image_text_snippet_type_46

    /**
     * Eight radii taken as four corner pairs that alternate large (size_32) and small (size_8), so
     * diagonally opposite corners match.
     */
    private val cornersFloatArray: FloatArray

    init {
        val largeRadiusSize = context.resources.getDimension(R.dimen.size_32)
        val smallRadiusSize = context.resources.getDimension(R.dimen.size_8)
        cornerPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        cornersFloatArray = floatArrayOf(
            largeRadiusSize,
            largeRadiusSize,
            smallRadiusSize,
            smallRadiusSize,
            largeRadiusSize,
            largeRadiusSize,
            smallRadiusSize,
            smallRadiusSize
        )
    }

    var data: V3ImageTextDataType46? = null
        private set

    override fun onViewInflated(view: View) {
        imageContainer = view.findViewById(R.id.image_container)
        image = view.findViewById(R.id.image)
        bottomLeftImage = view.findViewById(R.id.bottom_left_image)

        ViewUtils2.setRoundedBackgroundWithStroke(
            imageContainer,
            ContextCompat.getColor(context, R.color.sushi_red_600),
            cornersFloatArray,
            ContextCompat.getColor(context, R.color.sushi_white),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        image?.cornersFloatArray = cornersFloatArray
        image?.cornerPadding = cornerPadding.toFloat()
        clipChildren = false
        clipToPadding = false

        // The lambda reads the data property at tap time, so it uses the click action from the
        // latest setData call.
        ViewUtils2.setClickListenerWithData(this, data) {
            interaction?.onZV3ImageTextSnippetType46Clicked(data?.clickAction)
        }
    }

    override fun setData(data: V3ImageTextDataType46?) {
        this.data = data
        // Null data is stored, but the views keep the images and sizes from the previous bind.
        data ?: return

        ViewUtils2.setImage(image, data.imageData)
        ViewUtils2.setImage(bottomLeftImage, data.bottomLeftImageData)

        val bottomLeftImageLayoutParams = bottomLeftImage?.layoutParams as? ConstraintLayout.LayoutParams
        // Sizes from data go through toPixels, and a missing size falls back to WRAP_CONTENT.
        bottomLeftImageLayoutParams?.width = data.bottomLeftImageData?.width?.let { ViewUtils2.toPixels(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        bottomLeftImageLayoutParams?.height = data.bottomLeftImageData?.height?.let { ViewUtils2.toPixels(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // The container starts at half of the bottom-left image's width so the two overlap
        val imageContainerLayoutParams = imageContainer?.layoutParams as? ConstraintLayout.LayoutParams
        // Example: if toPixels(width) is 81, marginStart is 81 / 2 = 40 by integer division. With
        // no width, sushi_spacing_extra is used instead.
        imageContainerLayoutParams?.marginStart =
            data.bottomLeftImageData?.width?.let { ViewUtils2.toPixels(it) / 2 }
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // Setting the params again and calling requestLayout makes the new margin take effect on
        // the next layout pass.
        imageContainer?.layoutParams = imageContainerLayoutParams
        imageContainer?.requestLayout()
        bottomLeftImage?.layoutParams = bottomLeftImageLayoutParams
    }

    interface ZV3ImageTextSnippetType46Listener {
        fun onZV3ImageTextSnippetType46Clicked(item: ActionItemData?)
    }
}
