/*
 * Builds a horizontal strip from a HorizontalMediaTextContainerData. The strip has an optional
 * prefix image taken from the first item, then either one static text or image (when there is
 * exactly one item) or a ViewAnimator holding one child per item that slides vertically between
 * children. setData rebuilds the whole view tree, then applies the first item's background, corner
 * radii and padding. flipToIndex moves the animator one child forward and, after a delay, rebinds
 * the prefix image and background to the item at the given index. containerData, prefixImageView
 * and flipperTrigger are the state shared between these calls.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.ViewAnimator
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setGravityFromString
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.media.Media

class FlipperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Set only when setData finds a prefix image with a non-empty URL on the first item;
     * bindPrefixData rebinds this same view on each flip.
     */
    private var prefixImageView: BShapeableImageView? = null

    /**
     * Assigned only in the animator branch of setupChildViews, which runs when the item list does
     * not hold exactly one item; flipToIndex calls showNext on it.
     */
    private lateinit var flipperTrigger: ViewAnimator
    /**
     * Holds the last non-null data passed to setData; flipToIndex looks items up here.
     */
    private var containerData: HorizontalMediaTextContainerData? = null

    init {
        orientation = HORIZONTAL
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is created
     * between the two init blocks. The single-text path reuses this one instance on every setData,
     * and removeAllViews detaches it first so it can be added again.
     */
    private val defaultTextView: CalvizoTextView = CalvizoTextView(context)

    init {
        // Stops children that slide in or out of the animator from drawing outside this view's
        // bounds.
        clipChildren = true
    }

    /**
     * The radius list follows GradientDrawable's eight-value layout (x and y for top-left,
     * top-right, bottom-right, bottom-left), so the first four values are the top corners and the
     * last four the bottom ones. It writes into the gradient object held by bgConfig itself.
     */
    private fun setBgUIConfig(bgConfig: BgConfig?) {
        val topRadius = bgConfig?.topRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        val bottomRadius = bgConfig?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        val gradientData = bgConfig?.gradient
        gradientData?.cornerRadiusArray = listOf(
            topRadius, topRadius, topRadius, topRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )
        ViewStyleUtils.applyGradientBackground(
            this,
            gradientData,
            R.color.color_transparent,
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        // Example: top 8dp with bottom 0 gives a top margin of 0; top and bottom both 8dp give a
        // top margin of 8dp in pixels; no config gives a top margin of 0.
        if (topRadius != 0f && bottomRadius == 0f) {
            ViewUtils2.setMargins(this, top = 0)
        } else {
            ViewUtils2.setMargins(this, top = topRadius.toInt())
        }
    }

    /**
     * flipperFlipTo is used only as the visibility argument in the single-text case; animator
     * children always get View.GONE.
     */
    private fun setupChildViews(flipperFlipTo: Int) {
        var media: Media?
        var textData: TextData? = null

        // A null or empty item list does not match here and falls through to the animator branch.
        if (containerData?.items?.size == 1) {
            textData = containerData?.items?.getOrNull(0)?.text
            if (textData != null) {
                val data: TextData? = textData
                val calvizoTextView: CalvizoTextView? = createTextView(data, true, flipperFlipTo)
                if (calvizoTextView != null) {
                    addView(calvizoTextView)
                }
                return
            }
            // Reached when the single item has no text; the image view is added even when the
            // media holds no ImageData.
            media = containerData?.items?.getOrNull(0)?.media
            val mediaData = media?.mediaData
            val imageData = if (mediaData is ImageData) mediaData else null
            val imageView = BShapeableImageView(context)
            imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.bindImageData(imageData)
            addView(imageView)
            return

        }
        val viewAnimator = ViewAnimator(context).apply {
            removeAllViews()
        }
        // Each item adds at most one child. That is an image if its media is an ImageData with a
        // non-empty URL, otherwise its text view, or nothing when the text is empty. Children keep
        // item order, so animator index equals item index until an item is skipped.
        containerData?.items?.forEach { data ->
            media = data.media

            val mediaData = media?.mediaData
            val imgData = mediaData as? ImageData
            val showImage = imgData != null && (imgData.url?.length ?: 0) > 0

            val textView = createTextView(data.text, false, View.GONE)
            if (showImage) {
                viewAnimator.addView(BShapeableImageView(viewAnimator.context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    bindImageData(data.media?.mediaData as? ImageData)
                })
                return@forEach
            }
            textView?.let { viewAnimator.addView(it) }
        }
        // Slide offsets are fractions of the parent's height. With 1.2, the incoming child starts
        // a fifth of a height further away than with "none", which leaves a visible gap between
        // the outgoing and incoming child.
        if (containerData?.flipperItemSpacing == "none") {
            viewAnimator.inAnimation = createSlideAnimation(1.0f, 0.0f)
            viewAnimator.outAnimation = createSlideAnimation(0.0f, -1.0f)
        } else {
            viewAnimator.inAnimation = createSlideAnimation(1.2f, 0.0f)
            viewAnimator.outAnimation = createSlideAnimation(0.0f, -1.2f)
        }
        viewAnimator.visibility = VISIBLE
        flipperTrigger = viewAnimator
        addView(viewAnimator)
    }

    /**
     * Returns null when the text is null or empty, and callers then skip the item.
     */
    fun createTextView(data: TextData?, isFirstItem: Boolean, flipperFlipTo: Int): CalvizoTextView? {
        if (data?.text.isNullOrEmpty()) return null
        val textView = if (isFirstItem) defaultTextView else CalvizoTextView(context)
        // Without an alignment the width wraps its content (-2 is WRAP_CONTENT); with one it fills
        // the parent, so the gravity has room to take effect. Height always wraps.
        textView.layoutParams = LinearLayout.LayoutParams(
            if (data?.alignment.isNullOrBlank()) {
                -2
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            },
            -2
        )
        textView.bindTextDataWithDefaults(
            zTextData = ZTextData.create(
                size = 30,
                textData = data,
                alignment = data?.alignment ?: "center"
            ),
            visibility = flipperFlipTo,
        )
        // Gravity is overridden only when an alignment is given, with START passed as the
        // fallback.
        if(data?.alignment.isNullOrBlank().not()) {
            textView.setGravityFromString(data?.alignment, Gravity.START)
        }
        return textView
    }

    /**
     * Each call with data removes all children and builds them again, so repeated calls replace
     * the previous views instead of adding to them.
     */
    fun setData(data: HorizontalMediaTextContainerData?, flipperFlipTo: Int = View.GONE) {
        if (data == null) {
            visibility = View.GONE
            return
        } else {
            containerData = data
            removeAllViews()
            visibility = VISIBLE
            // Only the first item's prefix media decides whether a prefix image view exists; later
            // items can change its picture through bindPrefixData but cannot create it.
            val tempPrefixMedia = containerData?.items?.getOrNull(0)?.prefixMedia
            val prefixMedia =
                if ((tempPrefixMedia?.mediaData as? ImageData)?.url?.isNotEmpty() == true) {
                    tempPrefixMedia
                } else null

            if (prefixMedia != null) {
                val imageView = BShapeableImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    ViewUtils2.setMargins(
                        this,
                        end = ResourceUtils.getDimensionAsInt(R.dimen.qd_margin_2)
                    )
                }
                addView(imageView)
                val imageData = prefixMedia.mediaData
                imageView.bindImageData(imageData as? ImageData)
                prefixImageView = imageView
            }
            // Runs after the prefix image is added, so the text, image or animator sits to its
            // right in the horizontal layout.
            setupChildViews(flipperFlipTo)
            setBgUIConfig(containerData?.items?.getOrNull(0)?.bgConfig)

            // offset is used for both left and right padding, and top and bottom are set
            // separately; all values are converted from dp to pixels.
            containerData?.items?.getOrNull(0)?.spacing?.let { spaceString ->
                val spacingConfigModel = CommonUtils.parseSpacing(spaceString)
                if (spacingConfigModel != null) {
                    setPadding(
                        spacingConfigModel.offset?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        spacingConfigModel.top?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        spacingConfigModel.offset?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        spacingConfigModel.bottom?.let { ViewUtils2.dpToPx(it) } ?: 0
                    )
                }
            }
        }
    }

    fun flipToIndex(position: Int?) {
        val items = containerData?.items ?: return
        // A null position means index 0, and the modulo wraps larger positions; for example,
        // position 5 with 3 items selects item 2.
        val currentPos = (position ?: DEFAULT_INDEX) % items.size
        val item = containerData?.items?.getOrNull(
            currentPos )
        // showNext always moves exactly one child forward whatever the position; position only
        // chooses which item's prefix image and background are applied. The 350 ms delay is half
        // of the 700 ms slide duration.
        flipperTrigger.showNext()
        // Update the prefix image and background midway through the flip animation
        Handler(Looper.getMainLooper()).postDelayed({ bindPrefixData(this, item) }, 350L)
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Both X values are 0, so the motion is only vertical. The Y values are fractions of the
         * parent's height: fromY 1.0 starts one full height below, and toY -1.0 ends one full
         * height above. Each slide lasts 700 ms and eases in and out.
         */
        @JvmStatic
        fun createSlideAnimation(fromY: Float, toY: Float): TranslateAnimation {
            return TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, fromY,
                Animation.RELATIVE_TO_PARENT, toY
            ).apply {
                duration = 700L
                interpolator = AccelerateDecelerateInterpolator()
            }
        }

        /**
         * Passes no flipperFlipTo, so the default View.GONE is used.
         */
        @JvmStatic
        fun applyData(
            view: FlipperView,
            data: HorizontalMediaTextContainerData?
        ) {
            view.setData(data)
        }

        /**
         * Leaves the image alone when setData created no prefix view, but still reapplies the
         * background and top margin. Null data gives radii of 0 and a top margin of 0.
         */
        @JvmStatic
        fun bindPrefixData(view: FlipperView, data: HorizontalMediaTextData?) {

            view.prefixImageView?.bindImageData(data?.prefixMedia?.mediaData as? ImageData)
            view.setBgUIConfig(data?.bgConfig)
        }
    }

}
