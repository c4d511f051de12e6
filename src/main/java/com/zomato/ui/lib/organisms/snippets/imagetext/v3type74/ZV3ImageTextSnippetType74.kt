/*
 * Renders a rounded card with a title, two tags, a left image, a bottom row of two titles and a
 * button, and an optional horizontally scrolling strip of images with small overlay images placed
 * between them. The constructor inflates the layout and attaches the click listeners once. setData
 * then rebinds every view from a V3ImageTextSnippetDataType74 and can run many times on the same
 * instance. Every click, and the first bind of a data object, is reported to the optional
 * Interaction with whatever data setData stored last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetType40TouchListener
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * interaction may be null, in which case clicks and view events are simply dropped.
 */
class ZV3ImageTextSnippetType74 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType74> {

    companion object

    interface Interaction {
        fun onV3ImageTextSnippetType74Clicked(snippetData: V3ImageTextSnippetDataType74?)
        fun onV3ImageTextSnippetType74Viewed(snippetData: V3ImageTextSnippetDataType74?)
    }

    /**
     * Written only by setData. The listeners read it when a click happens rather than when they
     * are attached, so they always report the latest bound data.
     */
    var currentData: V3ImageTextSnippetDataType74? = null
        private set

    /**
     * Built once and reused on every bind. Each non-empty bind detaches it from topContainer and
     * adds it back with fresh children.
     */
    val scrollView = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        isNestedScrollingEnabled = true
        isSmoothScrollingEnabled = true
    }

    /**
     * Serves as the corner radius for both the card background and the clipped outlines of the top
     * container and scroll view.
     */
    private val pageSideSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
    /**
     * Shares its name with View.elevation, so the overlay block below uses a qualified reference
     * to read this value instead of the overlay's own property.
     */
    private val elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
    private val defaultImageWidth = resources.getDimensionPixelOffset(R.dimen.size_120)
    private val overlayImageSize = resources.getDimensionPixelOffset(R.dimen.size_22)

    /**
     * The layout is inflated into this ConstraintLayout, so the findViewById lookups below search
     * its children. They are nullable in case an id is absent.
     */
    private val contentView = inflate(ctx, R.layout.layout_v3_image_text_snippet_type_74, this)
    private val titleView: StaticTextView? = findViewById(R.id.title)
    private val tagView: ZTag? = findViewById(R.id.tag)
    val topTag: ZTag? = findViewById(R.id.top_tag)
    private val topContainer: LinearLayout? = findViewById(R.id.top_container)
    private val leftImageView: ZImageTagView? = findViewById(R.id.left_image)
    val bottomContainerRightButton: ZButton? = findViewById(R.id.right_button)
    private val leftTitleView: StaticTextView? = findViewById(R.id.left_title)
    private val rightTitleView: StaticTextView? = findViewById(R.id.right_title)

    init {
        ViewUtils.clipToRoundedOutline(0, pageSideSpacing, topContainer)
        ViewUtils.clipToRoundedOutline(0, pageSideSpacing, scrollView)

        contentView?.setOnClickListener {
            currentData?.let {
                interaction?.onV3ImageTextSnippetType74Clicked(it)
            }
        }

        // Reports a click only when the bound data carries right button data, and passes the whole
        // snippet data rather than the button data.
        bottomContainerRightButton?.setOnClickListener {
            val itemData = currentData?.bottomContainerData?.rightButtonData
            if (itemData != null) {
                interaction?.onV3ImageTextSnippetType74Clicked(currentData)
            }
        }

        scrollView.setOnTouchListener(ZV3ImageTextSnippetType40TouchListener(this, 1))
    }

    /**
     * A null argument clears currentData and returns early, leaving the views showing whatever
     * they held before.
     */
    override fun setData(data: V3ImageTextSnippetDataType74?) {
        this.currentData = data
        if (data == null) return
        // The flag is set before the callback fires, so binding the same data object again does
        // not report another view event.
        if (data.isTracked != true) {
            this.currentData?.isTracked = true
            interaction?.onV3ImageTextSnippetType74Viewed(this.currentData)
        }

        val bgColor = ViewUtils.getColorFromData(context, data.bgColor)
            ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        // Passes eight radii, an x and a y radius for each of the four corners, all equal to the
        // page side spacing. Adds a grey_200 stroke that is pico spacing wide.
        ViewUtils.setRoundedBackground(
            this,
            bgColor,
            floatArrayOf(
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
                pageSideSpacing,
            ),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            null,
            null,
        )

        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(34, data.titleData, textColorRes = R.color.sushi_grey_900),
        )
        // A null titleHeight falls back to WRAP_CONTENT. A value given in data fixes the title's
        // height.
        titleView?.layoutParams?.height = data.titleHeight ?: LayoutParams.WRAP_CONTENT

        val leftTitleText = data.bottomContainerData?.leftTitleData
        StaticViewBinder.bindTextData(
            leftTitleView,
            ZTextData.create(33, leftTitleText, textColorRes = R.color.sushi_grey_900),
        )

        val rightTitleText = data.bottomContainerData?.rightTitleData
        StaticViewBinder.bindTextData(
            rightTitleView,
            ZTextData.create(33, rightTitleText, textColorRes = R.color.sushi_grey_500),
        )

        tagView?.let { ZTag.bindIfTextPresent(it, data.tagData) }
        tagView?.setBackgroundColorOrGradient(data.tagData)
        topTag?.let { ZTag.bindIfTextPresent(it, data.topTagData) }
        topTag?.setBackgroundColorOrGradient(data.topTagData)
        // Runs after bindIfTextPresent so that shouldShowTopTag has the final say on visibility. A
        // null flag hides the tag even when its text is present.
        if (data.shouldShowTopTag == true) {
            topTag?.visibility = View.VISIBLE
        } else {
            topTag?.visibility = View.GONE
        }

        bottomContainerRightButton?.updateVisibility(
            data.bottomContainerData?.rightButtonData,
            com.zomato.ui.atomiclib.R.dimen.dimen_0,
        )
        // The edit title is used only when shouldShowEditTitle is exactly true. Otherwise the
        // default title is shown, and it may be null.
        if (data.bottomContainerData?.shouldShowEditTitle == true) {
            bottomContainerRightButton?.text = data.bottomContainerData?.editButtonTitle
        } else {
            bottomContainerRightButton?.text = data.bottomContainerData?.defaultButtonTitle
        }
        // Falls back to the themeColor050 attribute when the button data has no colour or the
        // colour cannot be resolved.
        bottomContainerRightButton?.setBackgroundColor(
            ViewUtils.getColorFromData(context, data.bottomContainerData?.rightButtonData?.bgColor)
                ?: ViewUtils.getColorFromAttr(R.attr.themeColor050, context),
        )

        leftImageView?.apply {
            bindImage(
                data.leftImageData,
                defaultImageSize,
                defaultImageSize,
            )
        }

        val imageSnippetDataList = data.imageDataList
        // When the list is empty, the container is hidden but its previous children are left in
        // place.
        if (imageSnippetDataList.isNullOrEmpty()) {
            topContainer?.visibility = View.GONE
        } else {
            topContainer?.visibility = View.VISIBLE
            // Clearing topContainer detaches scrollView from its parent. Without this, the later
            // addView would fail because the view would already have a parent. Clearing scrollView
            // drops the image row from the previous bind.
            topContainer?.removeAllViews()
            scrollView.removeAllViews()

            val imagesLinearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )
            }

            data.imageDataList?.forEachIndexed { index, snippetData ->
                val imageView = ZRoundedImageView(context).apply {
                    // Width and height both default to size_120, so an image with no size in data
                    // starts out as a square.
                    layoutParams = ConstraintLayout.LayoutParams(
                        data.imageWidth ?: defaultImageWidth,
                        data.imageHeight ?: defaultImageWidth,
                    )
                    ViewUtils.setImageData(
                        this,
                        ImageData(snippetData.url).apply {
                            // Once an image loads, only its width, the second argument, is passed
                            // to overrideLayoutParamWidth. The height set above is kept.
                            imageDimensionInterface =
                                ApplyImageDimensions { _, imgWidth, _ ->
                                    overrideLayoutParamWidth(imgWidth)
                                }
                        },
                        null,
                    )
                    // A null colour or one that cannot be resolved both end up transparent.
                    if (snippetData.bgColor != null) {
                        val bgColor = ViewUtils.getColorFromData(context, snippetData.bgColor)
                            ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
                        setBackgroundColor(bgColor)
                    } else {
                        setBackgroundColor(
                            ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
                        )
                    }
                }
                imagesLinearLayout.addView(imageView)

                imageView.setOnClickListener {
                    interaction?.onV3ImageTextSnippetType74Clicked(this@ZV3ImageTextSnippetType74.currentData)
                }

                // For example, three images give overlays after indices 0 and 1. The row then
                // holds image, overlay, image, overlay, image, which is five children.
                val numberOfImages = data.imageDataList?.size ?: 0

                // The overlay is added after every image except the last one.
                if (index < numberOfImages - 1) {
                    val imageOverlay = ZRoundedImageView(context).apply {
                        layoutParams = ConstraintLayout.LayoutParams(overlayImageSize, overlayImageSize)
                        ViewUtils.applyRoundedCorners(16, this)
                        // The overlay gets a small elevation and transparent shadow colours, so it
                        // draws above the neighbouring images without a visible shadow.
                        elevation = this@ZV3ImageTextSnippetType74.elevation
                        ViewUtils.setShadowColors(
                            this,
                            ContextCompat.getColor(context, R.color.color_transparent),
                            ContextCompat.getColor(context, R.color.color_transparent),
                        )
                        ViewUtils.setZImageData(this, ZImageData.fromImageData(data.overlayImageData), 1.0f)
                    }

                    imagesLinearLayout.addView(imageOverlay)
                    imageOverlay.setOnClickListener {
                        interaction?.onV3ImageTextSnippetType74Clicked(this@ZV3ImageTextSnippetType74.currentData)
                    }
                    ViewUtils.applyRoundedCorners(16, imageOverlay)
                    // The negative_ten start and end margins pull the overlay over the edges of
                    // the images on either side, so it sits across the gap between them.
                    ViewUtils.setMarginsFromDimens(
                        imageOverlay,
                        R.dimen.negative_ten,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.negative_ten,
                        R.dimen.sushi_spacing_femto,
                    )
                }
            }

            // Builds the nesting topContainer, then scrollView, then the horizontal row. Margins
            // are applied after scrollView is added, when it has layout params from its new
            // parent.
            scrollView.addView(imagesLinearLayout)
            topContainer?.addView(scrollView)

            ViewUtils.setMarginsFromDimens(
                scrollView,
                R.dimen.sushi_spacing_nano,
                R.dimen.sushi_spacing_nano,
                R.dimen.sushi_spacing_nano,
                R.dimen.sushi_spacing_nano,
            )
        }
    }
}
