/*
 * Shows a horizontal row of image tiles, each a FrameLayout holding a ZRoundedImageView on a
 * rounded, bordered background. The constructor reads size, spacing, stroke and count from XML
 * attributes and prebuilds that many tiles into viewPairs. setData then detaches everything,
 * reuses pooled tiles by position, creates extra ones for images beyond the pool, and sizes,
 * rounds and loads each tile. The setters only change values that a later setData or tile creation
 * reads, so they should be called before setData.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.base.data.integerParsedValue
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getDefaultBackgroundColor
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.interfaces.ImagesProvider
import androidx.core.content.ContextCompat

class ZMultipleStackedImageView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {
    /**
     * Pool of prebuilt tiles, where entry i-1 serves image i. Extra tiles made in setData are
     * never added here, so they are built afresh on every call.
     */
    val viewPairs = ArrayList<Pair<FrameLayout, ZRoundedImageView>>()

    private var itemSpacing =
        resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
    /**
     * Replaced by the XML attribute with a default of 1. It only sizes the pool and does not limit
     * how many images setData shows.
     */
    private var maxImages = 1
    private var imageWidth = resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_52)
    private var imageHeight = resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size_52)
    private var strokeWidth =
        resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
    private var strokeColor = ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_white)
    private var imageMaxWidth = AtomicLibInit.getDimensionOffset(com.zomato.ui.lib.R.dimen.size_96)

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ZMultipleStackedImageView, defStyleAttr, 0)
        setupAttributes(typedArray)
        typedArray.recycle()

        viewPairs.clear()
        val range = 1..maxImages
        for (i in range) {
            viewPairs.add(createStackedItem(i))
        }
    }

    companion object {}

    private fun setupAttributes(typedArray: TypedArray) {
        imageWidth =
            typedArray.getDimensionPixelOffset(
                R.styleable.ZMultipleStackedImageView_zstackedimages_image_width,
                imageWidth
            )
        imageHeight = typedArray.getDimensionPixelOffset(
            R.styleable.ZMultipleStackedImageView_zstackedimages_image_height,
            imageHeight
        )
        itemSpacing =
            typedArray.getDimensionPixelOffset(
                R.styleable.ZMultipleStackedImageView_zstackedimages_item_spacing,
                itemSpacing
            )
        maxImages =
            typedArray.getInteger(
                R.styleable.ZMultipleStackedImageView_zstackimages_max_images,
                1
            )
        strokeWidth =
            typedArray.getDimensionPixelOffset(
                R.styleable.ZMultipleStackedImageView_zstackimages_image_stroke_width,
                strokeWidth
            )
        strokeColor =
            typedArray.getColor(
                R.styleable.ZMultipleStackedImageView_zstackimages_stroke_color,
                strokeColor
            )
        imageMaxWidth =
            typedArray.getDimensionPixelOffset(
                R.styleable.ZMultipleStackedImageView_zstackedimages_image_max_width,
                imageMaxWidth
            )
    }

    private fun createStackedItem(index: Int): Pair<FrameLayout, ZRoundedImageView> {
        val imageView = ZRoundedImageView(ctx)
        val layout = FrameLayout(ctx)
        val layoutParams = LayoutParams(
            imageWidth, imageHeight
        )
        layoutParams.gravity = Gravity.CENTER
        layout.layoutParams = layoutParams

        val frameLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        frameLayoutParams.gravity = Gravity.CENTER
        imageView.layoutParams = frameLayoutParams

        // Only tiles after the first get a start margin, so the spacing falls between tiles and
        // not before the row.
        if (index > 1) {
            ViewUtils2.setMargins(
                layout,
                start = itemSpacing
            )
        }

        layout.addView(imageView)
        // Earlier tiles get a higher z (1, 0.5, 0.33 for indices 1 to 3), so where tiles overlap,
        // the first one draws on top.
        layout.z = 1.toFloat() / index

        return Pair(layout, imageView)
    }

    fun setData(model: ImagesProvider?) {
        // Detaching first is needed because pooled tiles stay attached from the previous call, and
        // addView throws for a view that already has a parent. A null model or null images leaves
        // the row empty.
        removeAllViews()
        if (model?.images != null) {
            val serviceImages = model.images!!.size
            val range = 1..serviceImages
            for (i in range) {
                // Pooled tiles serve the first viewPairs.size images: with a pool of 2 and 4
                // images, images 3 and 4 get tiles made on the spot.
                val viewPair = if (i <= viewPairs.size) {
                    viewPairs.getListItemOrNull(i - 1)
                } else {
                    createStackedItem(i)
                }
                addView(viewPair?.first)
                viewPair?.first?.visibility = View.GONE

                val imageData = model.images?.getListItemOrNull(i - 1)
                val image = viewPair?.second
                val rci = viewPair?.first

                var imgHeight = imageHeight

                val width = imageData?.width?.integerParsedValue
                if (width != null) {
                    // The height follows the given width and the aspect ratio, taken as 1 when
                    // absent: a width of 120 with a ratio of 1.5 gives a height of 80.
                    imgHeight = (width / (imageData?.aspectRatio ?: 1F)).toInt()
                    rci?.layoutParams = LayoutParams(width, imgHeight)
                    // The new LayoutParams drop the margin set in createStackedItem, so every tile
                    // after the first gets it again.
                    if (i - 1 >= 1) {
                        ViewUtils2.setMargins(rci, start = itemSpacing)
                    }
                } else {
                    // Without a width the item takes imageMaxWidth and the default height; the
                    // margin is set again for every item but the first.
                    rci?.layoutParams = LayoutParams(imageMaxWidth, imageHeight)
                    if (i - 1 >= 1) {
                        ViewUtils2.setMargins(rci, start = itemSpacing)
                    }
                }

                // CIRCLE uses half the computed height, so a tile 80 tall gets radius 40; tiles
                // without a width use imageHeight here.
                val cornerRadius = when (imageData?.type) {
                    ImageType.CIRCLE -> imgHeight/2F
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_macro)
                    else -> resources.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_femto)
                }

                // Falls back to the default background color when bgColor resolves to null.
                val backgroundColor = ViewUtils2.resolveColorInt(context, imageData?.bgColor) ?: getDefaultBackgroundColor(context)

                if (imageData != null) {
                    image?.adjustViewBounds = true
                    image.loadImage(
                        data = ZImageData.fromImageData(model.images?.getListItemOrNull(i - 1))
                    )
                    image?.applyScaleType(
                        imageData.scaleType,
                        ImageView.ScaleType.FIT_CENTER
                    )
                    image?.cornerRadius = cornerRadius

                    // Padding equal to the stroke width keeps the image inside the border drawn by
                    // the frame's background.
                    image?.setViewPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

                    // The eight radii are the x and y radius of each of the four corners, all
                    // equal here.
                    rci.setRoundedBackgroundWithBorder(
                        backgroundColor,
                        floatArrayOf(
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius
                        ),
                        strokeColor,
                        strokeWidth,
                        null,
                        null
                    )

                    rci?.visibility = View.VISIBLE
                } else {
                    // A null entry in the images list leaves its tile attached but hidden.
                    rci?.visibility = View.GONE
                }

                if (i == serviceImages) {
                    break
                }
            }
        }
    }

    /**
     * Takes effect on the next setData, which reapplies margins with the current spacing; until
     * then tiles keep their old margin.
     */
    fun setImageBetweenSpacing(spacing: Int) {
        itemSpacing = spacing
    }

    fun setImageStrokeColor(newColor: Int) {
        strokeColor = newColor
    }

    fun setImageStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
    }

    /**
     * Rebuilds the pool with count tiles, while the tiles already in the row stay until the next
     * setData. A count below 1 gives an empty pool, so setData then creates every tile on demand.
     */
    fun setMaxImageCount(count: Int) {
        maxImages = count
        viewPairs.clear()
        val range = 1..maxImages
        for (i in range) {
            viewPairs.add(createStackedItem(i))
        }
    }
}
