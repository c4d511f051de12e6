/*
 * Shows a centered row of up to three images (left, main and right), rebuilt each time setData
 * runs. setData clears the row, then calls createImageView once per slot and adds only the views
 * it returns. The side images share the fixed imageSize square, while the main image is sized from
 * its own data.
 */
package com.zomato.ui.lib.organisms.snippets.image.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Px
import com.calvizo.calvizoCommonsKit.base.data.dpToPx
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyGravityAlignment
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.lib.R

class ImageSnippetType1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DataBindable<ImageSnippetDataType1> {

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        gravity = Gravity.CENTER
        applyGravityAlignment(Gravity.CENTER, this)
        this.setPaddingFromDimens(top = R.dimen.sushi_spacing_loose,
            bottom = R.dimen.sushi_spacing_base)

    }

    /**
     * Ten dp in pixels, truncated: at density 2.75 this gives 27 px. It is lazy, so display
     * metrics are read on first use.
     */
    private val imageSizeLazy: Lazy<Int> = lazy { (10 * resources.displayMetrics.density).toInt() }

    @get:Px
    private val imageSize by imageSizeLazy

    fun createImageView(data: ImageData?, c: Int?) : ZRoundedImageView? {
        // A null image yields no view, so setData skips that slot and the row may hold fewer than
        // three images.
        data ?: return null
        return ZRoundedImageView(context).apply {
            // A non-null c sets both sides. Otherwise each side falls back to the data's dp size
            // converted to pixels, then to WRAP_CONTENT. With c null, width 40 and no height, the
            // view is 40 dp wide and wraps its content in height.
            layoutParams = LayoutParams(
                c ?: data.width?.dpToPx() ?: LayoutParams.WRAP_CONTENT,
                c ?: data.height?.dpToPx() ?: LayoutParams.WRAP_CONTENT
            )
            val zData = ZImageData.fromImageData(data, scaleType = ImageView.ScaleType.CENTER)
            this.loadImage(zData, null)
        }
    }

    override fun setData(data: ImageSnippetDataType1?) {
        // Clearing first keeps a rebind from stacking new images onto the old ones.
        removeAllViews()
        createImageView(data?.leftImage, imageSize)?.let { addView(it) }
        createImageView(data?.image, null).apply {
            setPaddingFromDimens(start = R.dimen.sushi_spacing_extra,
                end = R.dimen.sushi_spacing_extra)
        }?.let {addView(it)}
        createImageView(data?.rightImage, imageSize)?.let { addView(it) }
    }
}
