/*
 * Shows a title, an optional bottom button and a ticker image that either stays fixed or fades
 * through several images in turn. setData stores the data and then either sizes the single image
 * or posts the refresh runnable on the main looper. cycleImage shows the image at
 * currentImageIndex, advances the index and posts the same runnable again after 3000 ms. Resume
 * and attach post it again when there is more than one image, and pause and detach remove it. The
 * index, the data and the runnable are shared by all these paths on the main thread.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.LifecycleCallbackRegistry
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.Refreshable
import com.zomato.ui.atomiclib.utils.ViewLifecycleHandlerAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewRefreshRunnable
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import java.lang.ref.WeakReference

class ZTickerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    uiInteraction: LifecycleCallbackRegistry? = null,
    val interaction: TickerInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<ZTickerSnippetType2Data>,
    ViewRenderer,
    Refreshable,
    LifecycleCallbacks {

    companion object {
        const val SNIPPET_VERSION: Int = 0
    }

    var title: ZTextView? = null
    var image: ZRoundedImageView? = null
    var button: ZButton? = null

    init {
        inflate(context, R.layout.layout_image_ticker_type_2, this)
        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        button = findViewById(R.id.button)

        // Registering for lifecycle callbacks lets onResume and onPause start and stop the
        // cycling.
        uiInteraction?.addListener(this)

        // snippetData is read when the click happens, so the button reports the data from the
        // latest setData call.
        button?.setOnClickListener {
            interaction?.onButtonClicked(snippetData?.bottomButton)
        }
    }

    var snippetData: ZTickerSnippetType2Data? = null

    private val lifecycleHandler: ViewLifecycleHandlerAdapter = ViewLifecycleHandlerAdapter()

    override fun setData(data: ZTickerSnippetType2Data?) {

        snippetData = data
        // Resetting the index and removing pending callbacks before rebinding stops a recycled
        // view from continuing the old data's cycle at a stale position.
        currentImageIndex = 0

        imageHandler.removeCallbacks(imageHandlerRunnable)
        ViewUtils.setTextData(title, data?.zTitleData)
        button?.updateVisibility(data?.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // Only the start and end padding change to 16 dp; the existing top and bottom padding is
        // kept.
        title?.let { it.setPaddingRelative(ViewUtils.dpToPx(16), it.paddingTop, ViewUtils.dpToPx(16), it.paddingBottom) }
        // This must run after snippetData is assigned, because the multi-image branch reads
        // snippetData rather than its argument.
        setImageAndImageContainerHeight(data?.tickerImages)
    }

    private val imageHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var currentImageIndex = 0

    val viewWeakRef = WeakReference(this)

    /**
     * It is built from a weak reference rather than the view itself. The same instance is used for
     * every post and remove, so removeCallbacks can cancel it.
     */
    val imageHandlerRunnable: ViewRefreshRunnable<ZTickerSnippetType2> by lazy {
        ViewRefreshRunnable(viewWeakRef)
    }

    override fun cycleImage() {

        image?.let { imageView ->
            var animatorSet = AnimatorSet()

            val fadeInAnimator = AnimatorUtil.fadeIn(imageView, 1000)
            val fadeOutAnimator = AnimatorUtil.fadeOut(imageView, 1000)

            val currentImage = getListItemOrNull(
                currentImageIndex,
                snippetData?.tickerImages
            )
            updateImageSize(currentImage, R.dimen.size_48)
            // The fade-out waits 1000 ms after the fade-in finishes, so each image stays visible
            // before it disappears.
            fadeOutAnimator.startDelay = 1000
            animatorSet.playSequentially(fadeInAnimator, fadeOutAnimator)

            animatorSet.start()

            // Moves to the next image, wrapping around at the end of the list
            val imagesSize = 1
            // With three images the index goes 0, 1, 2, 0. With no list it stays 0, through modulo
            // 1.
            currentImageIndex = (currentImageIndex + imagesSize) % (
                snippetData?.tickerImages
                    ?.size ?: imagesSize
                )
            imageHandler.postDelayed(imageHandlerRunnable, 3000)
        }
    }

    fun updateImageSize(
        currentImage: ZImageData?,
        sizePx: Int
    ) {
        // The argument is a dimension resource id, resolved here to pixels. If it resolves to 144
        // px and the aspect ratio is 2, the view becomes 288 by 144 px; a null image or ratio
        // gives a square.
        val squareArea = ViewUtils.getDimensionPixelSize(sizePx, context)
        val ratio = currentImage?.aspectRatio ?: 1f

        val imageWidth = ratio * squareArea

        image?.layoutParams?.width = imageWidth.toInt()
        image?.layoutParams?.height = squareArea
        image?.requestLayout()
        ViewUtils.setImageData(image, currentImage, null)
    }

    override fun onResume() {
        // Removing before posting keeps only one pending runnable, even when resume or attach is
        // called repeatedly.
        if ((snippetData?.tickerImages?.size ?: 0) > 1) {
            imageHandler.removeCallbacks(imageHandlerRunnable)
            imageHandler.postDelayed(imageHandlerRunnable, 0)
        }
    }

    override fun onStart() {
        lifecycleHandler.onStart()
    }

    override fun onStop() {
        lifecycleHandler.onStop()
    }

    override fun onAttachToWindow() {
        onResume()
    }

    override fun onPause() {
        imageHandler.removeCallbacks(imageHandlerRunnable)
    }

    override fun onDestroy() {
        lifecycleHandler.onDestroy()
    }

    override fun onDetachFromWindow() {
        onPause()
    }

    // A single image is shown statically; several images are cycled through
    private fun setImageAndImageContainerHeight(images: List<ZImageData>?) {

        // An empty list takes neither branch and leaves the image view as it was; a null list
        // hides it.
        if (images != null) {
            if (images.size == 1) {
                updateImageSize(getListItemOrNull(0, images), R.dimen.size_24)
            } else if ((snippetData?.tickerImages?.size ?: 0) > 1) {
                imageHandler.removeCallbacks(imageHandlerRunnable)
                imageHandler.postDelayed(imageHandlerRunnable, 0)
            }
        } else image?.visibility = View.GONE
    }
}
