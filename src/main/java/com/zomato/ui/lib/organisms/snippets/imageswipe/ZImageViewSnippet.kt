/*
 * Shows one carousel image in a rounded image view sized from the screen dimensions. setData
 * stores the data, computes a pixel width and height and writes them onto the ImageData, then
 * passes the image to ViewUtils2.setRoundedImage. A tap on the image reports the stored data to
 * the optional listener. Nothing is reported while data is null.
 */
package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.percentOf
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZImageViewSnippet(

    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0,
    val listener: ImageClickListener? = null

) : ConstraintLayout(context, attributeSet, defAttrStyle), DataBindable<ZImageViewSnippetTypeData> {

    interface ImageClickListener {
        fun onImageClicked(data: ZImageViewSnippetTypeData?)
    }

    companion object {
        /**
         * Percentage passed to percentOf to get the fallback image height from the screen height.
         */
        const val MAX_CAROUSEL_HEIGHT = 40
    }

    var data: ZImageViewSnippetTypeData? = null
        private set

    val image: ZRoundedImageView?
    private val halfPointSpacing =  resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    private val horizontalPadding = 2 * AtomicLibInit.getDimensionSize(com.zomato.ui.atomiclib.R.dimen.dimen_12)

    init {
        View.inflate(context, R.layout.menu_image_swipe_layout, this)
        image = findViewById(R.id.image)
        image?.setOnClickListener {
            data?.let {
                listener?.onImageClicked(it)
            }
        }
    }

    private fun getMaxCarouselScreenHeight(): Int = ViewUtils2.getScreenHeight().percentOf(MAX_CAROUSEL_HEIGHT)

    override fun setData(data: ZImageViewSnippetTypeData?) {
        this.data = data
        if (data == null) return

        // Width is the screen width minus twice the border width (or twice halfPointSpacing when
        // there is no border), minus horizontalPadding. Height is that width divided by
        // aspectRatio, or the fallback height when there is no aspectRatio. Example: a width of
        // 1080 with no border, halfPointSpacing 1 and padding 48 gives 1030, and an aspectRatio of
        // 2 then gives a height of 515.
        data.mediaImage?.apply {
            imageDimensionInterface = SimpleImageDimension(
                width = ViewUtils2.getScreenWidth() - 2 * (border?.width?.let {
                    CalvizoUiHelpers.convertFloatToInteger(it)
                } ?: halfPointSpacing) - horizontalPadding,
                height = aspectRatio?.let {
                    (ViewUtils2.getScreenWidth() - 2 * (border?.width?.let {
                        CalvizoUiHelpers.convertFloatToInteger(it)
                    } ?: halfPointSpacing) - horizontalPadding) / it
                }?.toInt() ?: getMaxCarouselScreenHeight()
            )
        }

        image?.let {
            ViewUtils2.setRoundedImage(
                it,
                ZImageData.fromImageData(data.mediaImage, imageDimensionInterface = data.mediaImage?.imageDimensionInterface),
                data.mediaImage?.aspectRatio
            )
        }
    }
}
