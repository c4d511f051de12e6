/*
 * Renders a tag as an image, an optional Lottie animation and a text inside a horizontal layout
 * with a rounded, bordered or gradient-filled background. Three bind paths share updateTagContent
 * to size and load the image, bind the text and toggle the animation: bindTagView (also used by
 * applyTagWithDefaults), configure and the companion applyLayoutConfig. They differ in how they
 * set the background, the padding or the margins. bindTagData takes a separate path through
 * bindImage and styles the text view itself. The Lottie view comes from a stub that showAnimation
 * inflates on first use and caches in lottieAnimationView, so later binds reuse that view.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.snippet.commons.R

/**
 * Extends LinearLayout, so the unqualified LayoutParams used below are LinearLayout.LayoutParams.
 */
open class ZImageTagView @JvmOverloads constructor(
    context: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = 0,
    open val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val image: ZRoundedImageView
    val text: ZTextView
    /**
     * Fallback width and height that updateTagContent hands to TagViewHelper.getSizeFromImage when
     * the image carries no size of its own.
     */
    private val imageSize: Int = ViewUtils.getDimenPixelOffset(R.dimen.dimen_10, context)
    /**
     * Default image width and height for bindTagData when the caller passes none.
     */
    val defaultImageSize: Int = ViewUtils.getDimenPixelOffset(R.dimen.dimen_15, context)
    /**
     * A negative spacing dimen, applied as the text view's elevation in bindTagData only.
     */
    private val elevation: Float
    private val horizontalPadding: Int
    /**
     * Negative start margin given to the text view in bindTagData.
     */
    private val marginStart: Int
    /**
     * Despite the name, this is used only as the text view's outline radius in bindTagData.
     */
    private val iconPadding: Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    private val defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_500)
    val lottieAnimationStub: ViewStub
    /**
     * Stays null until showAnimation first inflates lottieAnimationStub; the bind methods hide the
     * animation through this reference when there is none to show.
     */
    var lottieAnimationView: ZLottieAnimationView? = null

    init {
        elevation = ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_micro_negative, context).toFloat()
        horizontalPadding = ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_mini, context)
        marginStart = ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_nano_negative, context)

        // Attaching with this as root puts the layout's children inside this view, and the
        // findViewById calls below depend on that; the non-null image, text and stub fields are
        // first set here.
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this)
        text = findViewById(R.id.ztag_text)
        image = findViewById(R.id.ztag_image)
        lottieAnimationStub = findViewById(R.id.ztag_anim_view_stub)
    }

    fun updateTagContent(data: TagData, scaleType: ImageView.ScaleType?) {
        // Process Image
        val themedImageData = data.image?.themedImageData
        // Both fallbacks are imageSize, so an image without its own size gets a square of that
        // side.
        val (imgWidth, imgHeight) = TagViewHelper.getSizeFromImage(themedImageData, imageSize, imageSize)

        // Apply dimensions only when they differ
        if (image.width != imgWidth || image.height != imgHeight) {
            val lp = image.layoutParams
            lp.width = imgWidth
            lp.height = imgHeight
            image.layoutParams = lp
        }
        // A null scale type, as passed by configure and applyLayoutConfig, falls back to
        // CENTER_INSIDE.
        image.scaleType = scaleType ?: ImageView.ScaleType.CENTER_INSIDE

        ViewUtils.setImageData(image, themedImageData, null)

        // Process Text
        text.let {
            // The tag text is bound with text type 21; the text view's visibility after this step
            // decides the image end padding below.
            ViewUtils.bindZTextData(
                it,
                ZTextData.create(
                    type = 21,
                    textData = data.tagText
                )
            )
        }

        // Lottie
        val lottieUrl = data.image?.animationData?.url
        // Whether to show the animation is decided from the unthemed image's animation URL, while
        // the themed image's animation data is what gets loaded, at the image's own size.
        if (!lottieUrl.isNullOrEmpty()) {
            showAnimation(
                animationData = themedImageData?.animationData,
                animationWidth = imgWidth,
                animationHeight = imgHeight,
                applyLargeSpacing = true
            )
        } else {
            // Hides a view left over from an earlier bind; does nothing if the stub was never
            // inflated.
            lottieAnimationView?.visibility = View.GONE
        }

        // Drawable padding depends on prefix/suffix icons
        if (data.tagText?.prefixIcon != null || data.tagText?.suffixIcon != null) {
            // Icons on either side of the text get the sushi_spacing_between gap instead of femto.
            text.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
        } else {
            text.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }

        // The image gets a size_3 end gap only when visible text follows it.
        val paddingDimen: Int = if (text.isVisible) R.dimen.size_3 else R.dimen.sushi_spacing_femto
        ViewUtils.setPaddingDimens(image, paddingEnd = paddingDimen)
    }

    /**
     * Loads animation data into the Lottie view, inflating it on the first call, and sizes it;
     * applyLargeSpacing is true from updateTagContent and false from bindTagData.
     */
    fun showAnimation(
        animationData: AnimationData?,
        animationWidth: Int,
        animationHeight: Int,
        applyLargeSpacing: Boolean
    ) {
        // Shadows the parameter with its themed variant, which may be null.
        val animationData = animationData?.getThemedAnimationData()

        // A ViewStub can be inflated only once, because inflating replaces it in its parent, so
        // the cached reference prevents a second inflate on later binds.
        if (lottieAnimationView == null) {
            // Inflate only when needed
            val inflatedView = lottieAnimationStub.inflate()
            // An inflated view of any other type leaves the field null, and the rest of the method
            // is skipped.
            lottieAnimationView = inflatedView as? ZLottieAnimationView
        }

        lottieAnimationView?.let { lottieView ->
            // Only update layout params if dimensions actually changed
            if (lottieView.height != animationHeight || lottieView.width != animationWidth) {
                var lp = lottieView.layoutParams
                if (lp != null) {
                    lp.width = animationWidth
                    lp.height = animationHeight
                } else {
                    // A freshly inflated view may have no params yet, so new ones are built with
                    // the requested size.
                    lp = LayoutParams(animationWidth, animationHeight)
                }
                lottieView.layoutParams = lp
            }

            lottieView.loadThemedAnimation(animationData)

            // size_3 applies only when large spacing is requested and text is showing; otherwise
            // femto padding is used.
            val paddingDimen: Int =
                if (applyLargeSpacing && text.isVisible) R.dimen.size_3 else R.dimen.sushi_spacing_femto
            ViewUtils.setPaddingDimens(lottieView, paddingEnd = paddingDimen)
        }
    }

    /**
     * Used by bindTagData: an image with a URL is fit-centred at the requested size with its
     * padding cleared, and an image without one is hidden.
     */
    fun bindImage(data: ImageData?, imageWidth: Int, imageHeight: Int) {
        // Process Image
        val resolvedImgData = data?.themedImageData
        val hasUrl = !resolvedImgData?.url.isNullOrEmpty()

        image.let { imgView ->
            if (hasUrl) {
                imgView.scaleType = ImageView.ScaleType.FIT_CENTER

                if (imgView.height != imageHeight || imgView.width != imageWidth) {
                    // Replaces the params outright rather than editing them, so a gravity set by
                    // setImageGravity is lost whenever the size changes.
                    imgView.layoutParams = LayoutParams(imageWidth, imageHeight)
                }

                ViewUtils.setImageData(
                    imgView,
                    resolvedImgData,
                    null
                )
                ViewUtils.setPaddingValues(
                    image,
                    0,
                    0,
                    0
                )
            } else {
                imgView.visibility = View.GONE
            }
        }
    }

    /**
     * Binds with padding on by default and the image scaled CENTER_INSIDE.
     */
    fun applyTagWithDefaults(data: TagData?, withPadding: Boolean = true) {
        bindTagView(data, withPadding, ImageView.ScaleType.CENTER_INSIDE)
    }

    /**
     * Hides the tag for null data or for data with neither image nor text; otherwise it binds the
     * content, then draws the background and sets padding only when the tag text is non-empty.
     */
    fun bindTagView(data: TagData?, withPadding: Boolean, scaleType: ImageView.ScaleType) {
        data?.let { tagData ->
            val safeTagData = tagData

            if (safeTagData.image == null && safeTagData.tagText == null) {
                this.visibility = View.GONE
                return
            }
            this.visibility = View.VISIBLE

            updateTagContent(safeTagData, scaleType)

            val text = safeTagData.tagText?.text
            // Returning here leaves the background and padding from any earlier bind in place.
            if (text.isNullOrEmpty()) {
                return
            }

            // Radius priority is cornerRadius in dp, then the border's radius in dp rounded, then
            // micro spacing; for example, data with cornerRadius 4 ignores any border radius.
            val cornerRadius = safeTagData.cornerRadius?.let { ViewUtils.dpToPx(it) }
                ?: safeTagData.border?.radius?.let { ViewUtils.dpToPxRounded(it) }
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            // GradientDrawable takes eight radii, an x and y pair per corner in the order
            // top-left, top-right, bottom-right, bottom-left, so each corner value appears twice;
            // a missing corner becomes 0, so topLeftRadius 8 alone rounds only the top-left
            // corner.
            val cornerRadii = safeTagData.cornerConfig?.let { cornerConfig ->
                listOf(
                    cornerConfig.topLeftRadius,
                    cornerConfig.topLeftRadius,
                    cornerConfig.topRightRadius,
                    cornerConfig.topRightRadius,
                    cornerConfig.bottomRightRadius,
                    cornerConfig.bottomRightRadius,
                    cornerConfig.bottomLeftRadius,
                    cornerConfig.bottomLeftRadius
                ).map { radius -> radius?.let { ViewUtils.dpToPxFloat(it) } ?: 0f }.toFloatArray()
            }

            // Despite the name, this holds the uniform corner radius in pixels, used for all eight
            // radii when cornerConfig is absent.
            val defaultColorFloat = cornerRadius.toFloat()
            val backgroundColor = ViewUtils.getColorFromData(context, safeTagData.tagColorData) ?: defaultColor

            // Border colour priority is borderColor, then the first of border.colors, then the
            // transparent token, so the border always has some colour, even if it is invisible.
            val borderColor = ViewUtils.getColorFromData(context, safeTagData.borderColor)
                ?: ViewUtils.getColorFromData(context, safeTagData.border?.colors?.let { CommonUtils.getListItemOrNull(0, it) })
                ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)

            // border.width is truncated to an Int and used as given, with no dp conversion;
            // without it the width is dimen_point_five.
            val borderWidth = safeTagData.border?.width?.toInt() ?: resources.getDimensionPixelSize(R.dimen.dimen_point_five)

            val gradientColorData = safeTagData.gradientColorData

            // A gradient replaces the solid backgroundColor; both branches share the same radii,
            // border colour and border width.
            if (gradientColorData != null) {
                ViewVisibilityUtils.applyGradientBackground(
                    this,
                    gradientColorData,
                    cornerRadii
                        ?: floatArrayOf(
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat
                        ),
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    borderColor,
                    borderWidth
                )
            } else {
                ViewUtils.setRoundedRectBackground(
                    this,
                    backgroundColor,
                    cornerRadii
                        ?: floatArrayOf(
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat,
                            defaultColorFloat
                        ),
                    borderColor,
                    borderWidth,
                    null,
                    null
                )
            }

            if (withPadding) {
                setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.corner_radius_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
                )
            } else {
                setPadding(0, 0, 0, 0)
            }
        } ?: run {
            this.visibility = View.GONE
        }
    }

    /**
     * Binds content with the default scale type, sets a size_4 image end gap in place of size_3,
     * and applies layoutConfig's values as padding; unlike bindTagView, it shows the tag even when
     * image and text are both missing.
     */
    fun configure(data: TagData?, layoutConfig: LayoutConfigData) {
        data?.let { safeData ->
            this.visibility = View.VISIBLE
            updateTagContent(safeData, null)

            val margin: Int = if (text.isVisible) R.dimen.size_4 else R.dimen.sushi_spacing_femto
            // Overrides the end padding just set by updateTagContent.
            ViewUtils.setPaddingDimens(image, paddingEnd = margin)

            setBackgroundColorOrGradient(safeData)

            setPadding(layoutConfig.paddingStart, layoutConfig.paddingTop, layoutConfig.paddingEnd, layoutConfig.paddingBottom)
        } ?: run {
            this.visibility = View.GONE
        }
    }

    /**
     * A gradient wins over a solid colour; without a gradient, a solid background is drawn only
     * when cornerRadius is set, and otherwise the background is left as it was.
     */
    fun setBackgroundColorOrGradient(data: TagData?) {
        // Priority 1: Handle Gradient if available
        val gradientData = data?.gradientColorData
        if (gradientData != null) {
            // Ensure corner radius is set
            if (gradientData.cornerRadius == 0f) {
                gradientData.cornerRadius = data?.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: 0f
            }

            ViewUtils.setGradientBackground(
                this,
                gradientData
            )
            return
        }

        // Priority 2: Handle Solid Color and Border
        if (data?.cornerRadius != null) {
            // A missing or unresolvable colour falls back to transparent, for both the fill and
            // the border.
            val backgroundColor = ViewUtils.getColorFromData(context, data?.tagColorData)
                ?: resources.getColor(R.color.color_transparent)

            val cornerRadius = data.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: 0f

            val borderColor = ViewUtils.getColorFromData(context, data.borderColor)
                ?: resources.getColor(R.color.color_transparent)

            // A border colour gets a pico-width stroke; without one, the stroke is femto wide and
            // transparent.
            val borderWidthRes = if (data.borderColor != null) R.dimen.sushi_spacing_pico else R.dimen.sushi_spacing_femto
            val borderWidth = resources.getDimensionPixelOffset(borderWidthRes)

            ViewUtils.setRoundedBackgroundWithBorder(
                this,
                backgroundColor,
                cornerRadius,
                borderColor,
                borderWidth,
                null
            )
        }
    }

    fun setImageGravity(gravity: Int) {
        // Only LinearLayout params carry gravity, so other params make the call a no-op;
        // reassigning the params makes the change take effect.
        val params = image.layoutParams as? LayoutParams
        if (params != null) {
            params.gravity = gravity
            image.layoutParams = params
        }
    }

    fun setTextViewType(type: Int) {
        text.setTextViewType(type)
    }

    /**
     * Binds through bindImage and its own text styling instead of updateTagContent: image and
     * animation at the given size with small spacing, and text shown only when non-empty,
     * ellipsized at the end and drawn on a solid background.
     */
    fun bindTagData(data: TagData?, imageWidth: Int = defaultImageSize, imageHeight: Int = defaultImageSize) {
        val imgData = data?.image?.themedImageData

        data?.let {
            this.visibility = View.VISIBLE

            // Process Image
            bindImage(imgData, imageWidth, imageHeight)

            // Lottie
            val lottieUrl = it.image?.animationData?.url
            if (!lottieUrl.isNullOrEmpty()) {
                showAnimation(
                    animationData = imgData?.animationData,
                    animationWidth = imageWidth,
                    animationHeight = imageHeight,
                    applyLargeSpacing = false
                )
            } else {
                lottieAnimationView?.visibility = View.GONE
            }

            val tagText = it.tagText
            val tagColorData = it.tagColorData
            // This local shadows the text property, so the view is reached as this.text below;
            // inside that let, this is still the tag view and it is the text view.
            val text = tagText?.text

            this.text.let {
                if (!text.isNullOrEmpty()) {
                    it.visibility = View.VISIBLE
                    it.elevation = this.elevation

                    // Only the start margin is set, and it comes from the negative marginStart.
                    ViewUtils.setMargins(
                        it,
                        this.marginStart,
                        0,
                        0,
                        0
                    )

                    it.setPadding(
                        this.horizontalPadding,
                        0,
                        this.horizontalPadding,
                        0
                    )

                    ViewUtils.setTextData(
                        it,
                        ZTextData.create(
                            type = 21,
                            textData = tagText,
                            ellipsize = TextUtils.TruncateAt.END
                        )
                    )

                    val bgColor = ViewUtils.resolveColor(context, tagColorData) ?: this.defaultColor

                    // The background is drawn with no radius, and the rounding comes from the
                    // outline radius set next.
                    ViewUtils.setBackgroundWithRadius(bgColor, 0f, it)
                    ViewUtils.setOutlineRadius(this.iconPadding, it)
                } else {
                    it.visibility = View.GONE
                }
            }

        } ?: run {
            this.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Binds [data] onto [view] as [ZImageTagView.configure] does, but applies [config] as the
         * tag's margins (in pixels) rather than its padding; no data hides the tag.
         */
        @JvmStatic
        fun applyLayoutConfig(view: ZImageTagView, data: TagData?, config: LayoutConfigData) {
            // Unlike configure, this leaves the image end padding as updateTagContent set it.
            data?.let { safeData ->
                view.visibility = View.VISIBLE
                view.updateTagContent(safeData, null)
                view.setBackgroundColorOrGradient(safeData)
                ViewUtils.setMarginsPx(view, config.marginStart, config.marginTop, config.marginEnd, config.marginBottom)
            } ?: run {
                view.visibility = View.GONE
            }
        }
    }
}
