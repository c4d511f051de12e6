/*
 * Shows a header (two images, a title and optional separators) above a carousel of items, and
 * drives the carousel's auto-scroll from window attach and detach. setData stores the data and
 * paints the header. When items exist, it then gives the gallery a listener, a starting page and
 * the carousel data. updateAutoScroll reads the stored data, so it only has an effect after
 * setData. onAttachToWindow turns scrolling on and onDetachFromWindow turns it off, and the
 * listener is kept in a field because the gallery gets only a weak reference to it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import java.lang.ref.WeakReference

class ImageTimerSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTimerSnippetType1Data>, ViewRenderer {

    val galleryView: CarouselGalleryView
    val titleView: ZTextView
    val leftImageView: ZRoundedImageView
    val rightImageView: ZRoundedImageView
    val leftSeparator: ZSeparator
    val rightSeparator: ZSeparator



    var data: ImageTimerSnippetType1Data? = null
        private set

    /**
     * Colour painted on this view, the gallery and its pager; it stays sushi_black until setData
     * reads bgColor.
     */
    private var backgroundColor: Int = 0

    /**
     * Strong reference to the current listener; each setData call that has items replaces it.
     */
    private var carouselListener: ImageTimerCarouselListener? = null

    init {

        // Used as the corner radius for both this view and the gallery below.
        val bottomSpacing = resources.getDimension(com.zomato.ui.atomiclib.R.dimen.size_20)
        backgroundColor = ContextCompat.getColor(context,R.color.sushi_black)
        LayoutInflater.from(context).inflate(
            R.layout.layout_image_timer_snippet_type_1,
            this
        )
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        galleryView = findViewById(R.id.galleryView)
        titleView = findViewById(R.id.title)
        leftImageView = findViewById(R.id.left_image)
        rightImageView = findViewById(R.id.right_image)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)

        galleryView.setCustomScrollDuration(1000)


        galleryView.viewPager

        applyCornerRadius(0, bottomSpacing, this)
        applyCornerRadius(0, bottomSpacing, galleryView)

    }

    /**
     * Wraps the stored page into the item range, e.g. 5 items and page 7 give 2. Null or empty
     * items use a divisor of 1 and a null page gives 0, so both cases yield 0.
     */
    private fun getNormalisedCurrentIndex(): Int =
        (data?.items?.size?.takeIf { it > 0 } ?: 1).let { totalSize ->
            (data?.currentSelectedPage?.rem(totalSize) ?: 0)
        }

    /**
     * Shows both separators and styles them from the same data, with sushi_white as the fallback
     * colour.
     */
    private fun setTopSeparators(separator: SnippetConfigSeparator) {
        leftSeparator.visibility = VISIBLE
        rightSeparator.visibility = VISIBLE

        ViewUtils2.setSeparatorData(leftSeparator, separator, R.color.sushi_white)
        ViewUtils2.setSeparatorData(rightSeparator, separator, R.color.sushi_white)
    }

    /**
     * Does nothing unless enableScrolling is true. When carouselData is null the comparison is
     * never equal, so killTimer and setUpAutoScroll still run.
     */
    fun updateAutoScroll(shouldScroll: Boolean) {
        var shouldPerformAction = false

        // The carousel timer is restarted only when the auto-scroll state changes
        if (data?.enableScrolling == true) {
            // True means the carousel is already in the requested state.
            shouldPerformAction = data?.carouselData?.shouldAutoScroll == shouldScroll

            if (!shouldPerformAction) {
                data?.carouselData?.shouldAutoScroll = shouldScroll
                val carouselView = galleryView
                // Runs only after the new shouldAutoScroll value is written just above.
                carouselView.killTimer()
                carouselView.setUpAutoScroll()
            }
        }
    }

    override fun onAttachToWindow() {
        updateAutoScroll(true)
    }

    override fun onDetachFromWindow() {
        // Runs the framework's detach handling before auto-scroll is set to false.
        onDetachedFromWindow()
        updateAutoScroll(false)
    }

    /**
     * Null data is stored and the views keep what they last showed; otherwise the whole header is
     * rebound on each call.
     */
    override fun setData(data: ImageTimerSnippetType1Data?) {
        this.data = data
        if (data == null) return
        backgroundColor = getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_black)
        setBackgroundColor(backgroundColor)
        leftImageView.loadImageData(data.topContainerData?.leftImage, null)
        rightImageView.loadImageData(data.topContainerData?.rightImage, null)
        titleView.applyTextData(ZTextData.create(33, data.topContainerData?.titleData, textColorRes = R.color.sushi_white))
        // Without separator data both separators are hidden, so a reused view shows none.
        data.topContainerData?.separator?.let { separator ->
            setTopSeparators(separator)
        } ?: let {
            leftSeparator.visibility = GONE
            rightSeparator.visibility = GONE
        }

        // The gallery is only touched when items is non-null; an empty list still goes through
        // this block.
        data.items?.let {
            // A missing enableScrolling defaults to true, so updateAutoScroll will act; an
            // explicit false is kept.
            if (data.enableScrolling == null) {
                data.enableScrolling = true
            }

            val listener = ImageTimerCarouselListener(this)
            carouselListener = listener
            // The gallery holds it weakly, so this view keeps the strong reference.
            galleryView.interaction = WeakReference(listener)
            // The index comes from the data stored at the top of this method and is set before the
            // carousel data.
            galleryView.setCurrentPageValue(getNormalisedCurrentIndex())
            galleryView.setData(data.carouselData)

            galleryView.setBackgroundColor(backgroundColor)

            galleryView.viewPager?.setBackgroundColor(backgroundColor)
        }
    }

    companion object {
    }

    /**
     * Host-side callback that receives the clicked item's action.
     */
    interface Interaction {
        fun onImageTimerSnippetType1Clicked(item: ActionItemData?)
    }
}
