/*
 * Image view that keeps an optional aspect ratio during measuring and binds an `ImageData` model
 * to itself. `bindImageData` applies visibility, border, alpha, corner radius, size and scale
 * type, then starts a load. The load goes through `ZImageLoader` with a placeholder, or through
 * Glide with an optional thumbnail image. `imageUrl` remembers the last bound URL, so rebinding
 * the same URL skips the load and only reports the current bitmap to the callback. Changing
 * `aspectRatio` or the side fields requests a new layout, and `onMeasure` then derives one side
 * from the other.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.calvizo.base.core.extensions.hasUrl
import com.calvizo.base.core.extensions.isContextDestroyed
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType as ImageScaleType
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ImageLoadingFailedException
import com.zomato.ui.atomiclib.utils.applyCornerRadiusToView
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getRoundedCornerDrawable
import com.zomato.ui.atomiclib.utils.resolveBackgroundColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.zimageloader.ZImageLoader
import com.zomato.zimageloader.ZImageLoader.ImageLoadCallback
import timber.log.Timber

/**
 * The context is passed through `ThemeUtils.wrapWithTheme` with `defStyleRes` before the
 * superclass sees it, so the styled attributes read in `init` resolve against that wrapped
 * context's theme.
 */
class BShapeableImageView @JvmOverloads constructor(
    ctx: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0 
) : ShapeableImageView(ThemeUtils.wrapWithTheme(defStyleRes, ctx), attrs, defStyleAttr) {

    /**
     * Last URL bound by `bindImageData`; it is compared with the incoming URL to decide whether a
     * new load starts.
     */
    var imageUrl: String? = null
    /**
     * Radius read once from XML; `bindImageData` falls back to it when neither the border nor the
     * caller supplies a radius.
     */
    val styledCornerRadius: Float

    /**
     * XML layout sizes; -1 is also the value of MATCH_PARENT, so a missing attribute and
     * match_parent read the same. They are restored when the bound image gives no complete size.
     */
    private var layoutWidth: Int = -1
    private var layoutHeight: Int = -1
    /**
     * Last radius applied by `setCornerRadiusValue`, or the styled radius when it is positive;
     * only this class can write it.
     */
    var cornerRadius: Float = 0f
        private set

    /**
     * Width divided by height; -1 turns the ratio off. The setter requests a layout so `onMeasure`
     * applies the new ratio; the assignment in `init` goes through this setter as well.
     */
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * The side ([SIDE_WIDTH] or [SIDE_HEIGHT]) that the aspect ratio keeps as measured; the
     * [secondarySideValue] is then derived from it. [SIDE_UNSET] lets the width lead.
     */
    var primarySideValue: Int = SIDE_UNSET
        set(value) {
            field = value
            requestLayout()
        }

    /** The side that the aspect ratio derives from the primary one. */
    var secondarySideValue: Int = SIDE_UNSET
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Styled attributes are read through the view's context theme, with the given default style
     * attribute and resource.
     */
    init {
        val arr: TypedArray = context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.BShapeableImageView, defStyleAttr, defStyleRes)
        layoutWidth = arr.getLayoutDimension(R.styleable.BShapeableImageView_android_layout_width, -1)
        layoutHeight = arr.getLayoutDimension(R.styleable.BShapeableImageView_android_layout_height, -1)
        aspectRatio = arr.getFloat(R.styleable.BShapeableImageView_aspectRatio, -1f)
        styledCornerRadius = arr.getDimension(R.styleable.BShapeableImageView_cornerRadius, 0f)
        // Only a positive styled radius replaces the 0 default.
        if (styledCornerRadius > 0f) {
            cornerRadius = styledCornerRadius
        }
        // A -1 result means the XML sets no scaleType, so CENTER_CROP replaces the ImageView
        // default; an explicit scaleType is left as set.
        if (arr.getInt(R.styleable.BShapeableImageView_android_scaleType, -1) == -1) {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The TypedArray must be recycled after reading and is not used afterwards.
        arr.recycle()
    }

    /**
     * Builds a fresh model with all four corners equal, which discards any per-corner shape set by
     * `applyCornerRadiusData`. The radius is then passed with its unit type to
     * `applyCornerRadiusToView` and recorded in `cornerRadius`.
     */
    fun setCornerRadiusValue(cornerRadius: Float, cornerSizeValueType: Int) {
        shapeAppearanceModel = ShapeAppearanceModel().toBuilder().setAllCornerSizes(
            cornerRadius
        ).build()
        applyCornerRadiusToView(cornerSizeValueType, cornerRadius, this)
        this.cornerRadius = cornerRadius
    }

    /**
     * The superclass measures first, and then one side is replaced from the ratio. With a ratio of
     * 1.5 and a measured width of 300, the height becomes 200. If the height leads and is 200, the
     * width becomes 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio != -1f) {
            var width = measuredWidth
            var height = measuredHeight
            // With both sides zero there is nothing to derive from, so the superclass result
            // stands.
            if (width == 0 && height == 0) return
            // The height leads only when it is the primary side, is not also named as the
            // secondary side, and is positive. Otherwise the width leads when positive, and the
            // height is used only as a fallback.
            val heightLeads = primarySideValue == SIDE_HEIGHT && secondarySideValue != SIDE_HEIGHT && height > 0
            if (width > 0 && !heightLeads) {
                // The result is truncated, not rounded: a width of 301 at ratio 1.5 gives a height
                // of 200.
                height = (width / aspectRatio).toInt()
            } else {
                width = (height * aspectRatio).toInt()
            }
            setMeasuredDimension(width, height)
        }
    }

    /**
     * With no URL, the view only takes the given `visibility` (GONE by default). The image,
     * `imageUrl` and the shape are left untouched.
     */
    fun bindImageData(
        imageData: ImageData?,
        layoutWidth: Int? = null,
        layoutHeight: Int? = null,
        aspectRatio: Float? = null,
        placeholderConfig: PlaceholderConfig? = null,
        cornerRadius: Float? = null,
        cornerRadiusData: CornerRadiusData? = null,
        listener: ImageLoadCallback? = null,
        scaleType: ImageView.ScaleType? = null,
        visibility: Int = View.GONE,
        imageScaleType: ImageScaleType? = null,
        secondaryImage: ImageData? = null,
        forceTarget: Boolean = false
    ) {
        // A destroyed context ends the call before any state changes.
        if (context.isContextDestroyed()) return

        if (imageData != null && imageData.hasUrl()) {
            this.visibility = View.VISIBLE
            setImageBorder(imageData.border)
            // The image's transparency is inverted into alpha.
            setAlpha(imageData.transparency)

            val imageType = imageData.type
            val border = imageData.border
            // Circular image types need the final width (width / 2), so the radius is computed now
            // only when layout is complete and none is pending. Otherwise the same inputs go to
            // `CornerRadiusLayoutListener`, which runs after the next layout.
            if (isLaidOut && !isLayoutRequested) {
                if (cornerRadiusData != null) {
                    applyCornerRadiusData(this, cornerRadiusData)
                } else {
                    // Precedence runs as image type, then border radius in dp, then the
                    // `cornerRadius` argument, then the styled radius. For example, a border
                    // radius of 8 becomes 8 dp converted to pixels.
                    val newRadius = if (imageType != null) {
                        ImageBindingUtils.resolveCornerRadius(this, imageType, width / 2f)
                    } else if (border != null) {
                        border.radius?.toFloat()?.dpToPxFloat() ?: cornerRadius ?: styledCornerRadius
                    } else {
                        cornerRadius ?: styledCornerRadius
                    }

                    setCornerRadiusValue(newRadius, TypedValue.COMPLEX_UNIT_PX)
                }
            } else {
                addOnLayoutChangeListener(
                    CornerRadiusLayoutListener(
                        cornerRadiusData,
                        this, TypedValue.COMPLEX_UNIT_PX, imageType, border, cornerRadius
                    )
                )
            }

            // The width comes from the image width. Failing that, it comes from a positive height
            // (the image height, else the `layoutHeight` argument) times the image ratio. A height
            // of 100 with ratio 1.5 gives a width of 150. Without a ratio, the width stays the
            // `layoutWidth` argument.
            var resultLayoutWidth: Int? = layoutWidth
            var resultLayoutHeight: Int? = layoutHeight

            val imageWidth = imageData.width
            val imageHeight = imageData.height
            val imageAspectRatio = imageData.aspectRatio
            if (imageWidth != null) {
                resultLayoutWidth = CalvizoUiHelpers.convertIntegerValue(imageWidth)
            } else {
                val height = (if (imageHeight != null) {
                    CalvizoUiHelpers.convertIntegerValue(imageHeight)
                } else {
                    layoutHeight
                })?.takeIf { it > 0 }
                if (height != null) {
                    val scaledWidth = imageAspectRatio?.times(height)?.toInt()
                    if (scaledWidth != null) {
                        resultLayoutWidth = scaledWidth
                    }
                }
            }

            // Without an image height, the height is derived from the image width in dp divided by
            // the ratio. A width of 120 with ratio 2 gives 60 dp, converted to pixels.
            if (imageHeight != null) {
                resultLayoutHeight = CalvizoUiHelpers.convertIntegerValue(imageHeight)
            } else if (imageAspectRatio != null) {
                val width = if (imageWidth != null) imageWidth.dpToPxFloat() / imageAspectRatio else null
                if (width != null) {
                    resultLayoutHeight = width.toInt()
                }
            }

            // A complete size fixes the view and turns the ratio off, so `onMeasure` does not
            // override it. Otherwise the XML size returns and the ratio (image, else argument,
            // else off) drives measuring.
            if (resultLayoutWidth != null && resultLayoutHeight != null) {
                setViewSize(this, resultLayoutWidth, resultLayoutHeight)
                this.aspectRatio = -1f
            } else {
                setViewSize(this, this.layoutWidth, this.layoutHeight)
                this.aspectRatio = imageAspectRatio ?: aspectRatio ?: -1f
            }

            // A URL equal to the last bound one skips loading and scale-type changes, and goes to
            // the bitmap report below.
            if (imageUrl != imageData.url) {
                // The image's own scale type wins over the `imageScaleType` argument. Unmatched or
                // null values fall back to the `scaleType` argument, else the current scale type.
                val resolvedScaleType = imageData.scaleType ?: imageScaleType
                when (resolvedScaleType) {
                    ImageScaleType.FIT_XY -> this.scaleType = ImageView.ScaleType.FIT_XY
                    ImageScaleType.CENTER_INSIDE -> this.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    ImageScaleType.CENTER_CROP -> this.scaleType = ImageView.ScaleType.CENTER_CROP
                    else -> this.scaleType = scaleType ?: this.scaleType
                }

                // Without a secondary image or forced target, the load goes through the image
                // loaders. Otherwise Glide is used directly, so the secondary image can act as a
                // thumbnail.
                if (secondaryImage == null && !forceTarget) {
                    // A placeholder load runs when the placeholder color's transparency is not 1.0
                    // and the config is absent or enabled. Otherwise the image loads without a
                    // placeholder.
                    if (imageData.placeHolderColor?.transparency != 1.0 && (placeholderConfig == null || placeholderConfig.isEnabled)) {
                        if (imageData.placeHolderColor?.transparency != 1.0) {
                            val translate = AtomicLibInit.translate(
                                imageData.url,
                                imageData.imageDimensionInterface
                            )
                            // Only a `SimpleImageDimension` carries viewport sizes; any other type
                            // leaves this null and turns off viewport loading.
                            val dimension = imageData.imageDimensionInterface as? SimpleImageDimension

                            applyImageFilter(this, imageData.imageFilter)

                            // The configured drawable, else a rounded block in the placeholder color
                            val placeholder = placeholderConfig?.drawable ?: run {
                                val placeholderColor = imageData.placeHolderColor ?: placeholderConfig?.color
                                val isCircular = placeholderConfig?.isCircular
                                val placeholderRadius = placeholderConfig?.cornerRadius
                                // The color falls back to black_05. `placeholderRadius` is a
                                // dimension resource id, with size_500 for circular placeholders
                                // and dimen_0 otherwise.
                                getRoundedCornerDrawable(
                                    context.resolveColorData(placeholderColor)
                                        ?: ResourceUtils.getColor2(R.color.black_05),
                                    ResourceUtils.getDimensionPixelSize(
                                        placeholderRadius
                                            ?: if (isCircular == true) R.dimen.size_500 else R.dimen.dimen_0
                                    ),
                                    this
                                )
                            }

                            // Viewport sized loading only for known viewport sizes and when enabled
                            val viewportDimension = dimension?.takeIf {
                                it.viewportWidth != Int.MIN_VALUE &&
                                    it.viewportHeight != Int.MIN_VALUE &&
                                    AtomicLibInit.communicator?.isViewportImageLoadingEnabled() == true
                            }
                            if (viewportDimension != null) {
                                ZImageLoader.loadImageWithViewport(
                                    this, null, translate, listener, -2147483647, -2147483647, placeholder,
                                    imageData.cacheKey,
                                    ZImageLoader.ViewportSize(
                                        viewportDimension.viewportWidth,
                                        viewportDimension.viewportHeight
                                    ),
                                    imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                                )
                            } else {
                                ZImageLoader.loadUrlWithPlaceholder(
                                    this, null, translate, 0, listener, -2147483647, -2147483647, placeholder,
                                    imageData.cacheKey,
                                    imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig(), true
                                )
                            }

                            // On this path the description is set only after the load call
                            // returns.
                            contentDescription = imageData.contentDescription?.accessibilityTextToRead
                        }
                    } else {
                        // The ratio is already applied above; this load has no placeholder.
                        ViewUtils2.loadImage(
                            this,
                            imageData,
                            null,
                            listener // Pass the listener for callback
                        )
                    }
                } else {
                    val exception by lazy { ImageLoadingFailedException() }

                    // A blank URL reports a failure to the callback and hides the view instead of
                    // loading.
                    if (imageData.url.isNullOrBlank()) {
                        listener?.onLoadFailed(exception, null)
                        this.visibility = GONE
                    } else {
                        // The ratio is applied only when no complete fixed size was resolved
                        // above, so it cannot fight `setViewSize`.
                        val ratio = imageData.aspectRatio ?: aspectRatio
                        if (ratio != null && this.aspectRatio != ratio && (resultLayoutWidth == null || resultLayoutHeight == null)) {
                            this.aspectRatio = ratio
                        }

                        // The filter is applied before the Glide request is built.
                        applyImageFilter(this, imageData.imageFilter)

                        val translate = AtomicLibInit.translate(
                            imageData.url,
                            imageData.imageDimensionInterface
                        )

                        // The thumbnail URL comes from the secondary image when one is given.
                        val smallUrl = AtomicLibInit.translate(
                            secondaryImage?.url, secondaryImage?.imageDimensionInterface
                        )

                        // This is called before any Glide request is built on this path.
                        ZImageLoader.checkInitialised()

                        @Suppress("DEPRECATION")
                        val requestBuilder = Glide.with(context).asDrawable().load(translate)
                            .thumbnail(Glide.with(context).asDrawable().load(smallUrl)).listener(
                                object : RequestListener<Drawable> {

                                    // The failure goes to the callback, with the Glide root causes
                                    // when present. Returning false lets Glide still run its own
                                    // failure handling on the target.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable?>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        listener?.onLoadFailed(
                                            e ?: ImageLoadingFailedException(), e?.rootCauses
                                        )

                                        return false
                                    }

                                    // The drawable is converted with `toBitmap`, which draws into
                                    // a new bitmap unless it is already a BitmapDrawable.
                                    // Returning false lets the target still receive the resource.
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        val bitmap = resource.toBitmap()
                                        listener?.onResourceReady(bitmap)
                                        return false
                                    }
                                }
                            )

                        // With a forced target, drawables are simply set on the view. `into(this)`
                        // instead lets Glide's ImageView target apply its default transformation
                        // for the current scale type.
                        if (forceTarget) {
                            requestBuilder.into(object : CustomViewTarget<BShapeableImageView, Drawable>(this) {

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    setImageDrawable(errorDrawable)
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {
                                    setImageDrawable(placeholder)
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    setImageDrawable(resource)
                                }
                            })
                        } else {
                            requestBuilder.into(this)
                        }

                        contentDescription = imageData.contentDescription?.accessibilityTextToRead
                        this.visibility = VISIBLE
                    }
                }

                // The background uses the hex string first, then the color data, then transparent,
                // so a color from an earlier bind never lingers.
                val imageBgHex = imageData.backgroundColorHex
                val bgColor = imageData.bgColor

                val bgColorResolved = ColorUtils.parseHexOrNull(
                    colorString = imageBgHex
                ) ?: this.context?.resolveBackgroundColor(
                    bgColorData = bgColor
                )

                setBackgroundColor(
                    (bgColorResolved ?: ResourceUtils.getColor2(
                        R.color.color_transparent
                    ))
                )

                // The URL is recorded after the load starts, so the next bind with this URL takes
                // the bitmap-report branch.
                imageUrl = imageData.url

                if (!imageData.contentDescription?.accessibilityTextToRead.isNullOrEmpty()) {
                    contentDescription = imageData.contentDescription?.accessibilityTextToRead
                }
            } else {
                // For the same URL, the current drawable's bitmap goes to the callback when it is
                // a BitmapDrawable. Otherwise the callback gets an IllegalStateException, and any
                // exception thrown here is only logged.
                try {
                    val drawable = drawable as? BitmapDrawable
                    val bitmap = drawable?.bitmap
                    bitmap?.let { listener?.onResourceReady(it) } ?: listener?.onLoadFailed(
                        IllegalStateException("Bitmap is null"), null
                    )
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }

            // The filter is applied again on every URL path, including the same-URL branch, which
            // loads nothing.
            applyImageFilter(this, imageData.imageFilter)
        } else {
            this.visibility = visibility
        }
    }

    /**
     * The argument is a transparency: 0.25 gives alpha 0.75, and null gives full opacity.
     */
    private fun setAlpha(alpha: Float?) {
        this.alpha = 1 - (alpha ?: 0f)
    }

    /**
     * The border width is doubled before converting from dp, so a width of 1 gives 2 dp. The first
     * border color is used, else grey_300; with no border, a femto-width transparent stroke
     * replaces any earlier one.
     */
    private fun setImageBorder(border: Border?) {
        if (border != null) {
            strokeWidth =
                border.width?.times(2)?.dpToPxFloat() ?: ResourceUtils.getDimensionAsInt(R.dimen.corner_stroke_one)
                    .toFloat()

            strokeColor = ColorStateList.valueOf(
                context.resolveColorData(
                    CommonUtils.getItemSafely(0, border.colors)
                ) ?: ResourceUtils.getColor2(R.color.sushi_grey_300)
            )
        } else {
            strokeWidth = ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto).toFloat()
            strokeColor = ColorStateList.valueOf(ResourceUtils.getColor2(R.color.color_transparent))
        }
    }

    companion object {

        const val ZERO_VALUE = 0

        /** Side values of [primarySideValue] and [secondarySideValue]. */
        const val SIDE_UNSET = 0
        const val SIDE_WIDTH = 1
        const val SIDE_HEIGHT = 2

        /**
         * Only the flagged corners get the radius; the rest stay at the fresh model's defaults.
         * The radius is used as a raw float with no dp conversion. With a radius of 12 and only
         * the top flags set, the top corners get 12 and the bottom corners keep the defaults. Null
         * data leaves the shape unchanged.
         */
        fun applyCornerRadiusData(view: BShapeableImageView, cornerRadiusData: CornerRadiusData?) {
            val builder: ShapeAppearanceModel.Builder = ShapeAppearanceModel().toBuilder()

            val radius = cornerRadiusData?.cornerRadius?.toFloat() ?: 0F
            cornerRadiusData?.let {
                if (cornerRadiusData.isTopLeft == true) {
                    builder.setTopLeftCornerSize(radius)
                }
                if (cornerRadiusData.isTopRight == true) {
                    builder.setTopRightCornerSize(radius)
                }
                if (cornerRadiusData.isBottomLeft == true) {
                    builder.setBottomLeftCornerSize(radius)
                }
                if (cornerRadiusData.isBottomRight == true) {
                    builder.setBottomRightCornerSize(radius)
                }
                val model = builder.build()
                view.shapeAppearanceModel = model
            }
        }
    }
}
