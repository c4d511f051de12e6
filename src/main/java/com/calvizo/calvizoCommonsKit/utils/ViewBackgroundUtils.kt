package com.calvizo.calvizoCommonsKit.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Property
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.Px
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.ui.popup.LottieStartTask
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadLottieAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * Utility object for creating and applying dynamic outlines, built in rounded corners,
 * and background shapes to views.
 *
 */
object ViewBackgroundUtils {

    /**
     * Formulates and returns formatted quantity grocery item string.
     *
     * @param quantityType Cart type of the items
     * @param cartItemCount Count of cart items
     * @param printQty Print quantity specified
     * @param isTruelyDynamic when true the two parts are joined with " + ",
     *  when false with " +" followed by a line break
     *
     * @return Formatted string of quantity grocery items
     */
    @JvmStatic
    @NotNull
    fun buildQuantityString(quantityType: String?, cartItemCount: Int, printQty: Int, isTruelyDynamic: Boolean): String {
         return if (quantityType == CartType.PRINT.value) {
            val printQtyText = ResourceUtils.getQuantityString(R.plurals.qd_print_item, printQty, printQty)
            // For example, 5 items with printQty 2 gives diff 3, shown as the grocery count beside
            // 2 print items.
            val diff = cartItemCount - printQty

            val cartsItemCount = ResourceUtils.getQuantityString(
                R.plurals.qd_grocery_item,
                diff,
                diff
            )
            when {
                // When every item is a print item, or printQty exceeds the count, only the print
                // text is shown.
                diff <= 0 -> {
                    printQtyText
                }
                printQty <= 0 -> {
                    cartsItemCount
                }
                else -> {
                    // The false case puts the print part on its own line.
                    val appendValue = if (isTruelyDynamic) " + " else " +\n"
                    "$cartsItemCount$appendValue$printQtyText"
                }
            }
        } else {
            // For any type other than PRINT, the whole count is treated as grocery items.
            ResourceUtils.getQuantityString(R.plurals.qd_grocery_item, cartItemCount, cartItemCount)
        }
    }

    /**
     * Converts density-independent pixels (dp) to pixels (px)
     * based on screen density
     *
     * @param dp Value in dp to be converted
     * @return Equivalent size in pixels
     */
    @JvmStatic
    @Px
    fun dpToPixels(dp: Int): Int =
        (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Sets a drawable as the background of a [View].
     *
     * @param v Target view
     * @param drawable Drawable to apply
     */
    @JvmStatic
    fun setBackgroundDrawable(
        @NotNull v: View,
        @Nullable drawable: Drawable?
    ) {
            v.background = drawable
    }

    /**
     * Rounds only the two left corners of [view]: it is clipped to an outline whose right edge
     * lies [radius] pixels outside the view, so the right-hand rounded corners are cut off.
     */
    @JvmStatic
    fun setLeftRoundedCorners(radius: Float, @NotNull view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width + radius.toInt(), view.height, radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Rounds only the two right corners of [view]: it is clipped to an outline whose left edge
     * lies [radius] pixels outside the view, so the left-hand rounded corners are cut off.
     */
    @JvmStatic
    fun setRightRoundedCorners(radius: Float, @NotNull view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(-radius.toInt(), 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Rounds only the bottom-right corner of [view] by clipping it to an outline whose left and top
     * edges lie [radius] pixels outside the view, so their rounded corners are cut off.
     */
    @JvmStatic
    fun setBottomRightRoundedCorner(radius: Float, @NotNull view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(-radius.toInt(), -radius.toInt(), view.width, view.height, radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Creates a solid background with optional rounded corners.
     *
     * @param color Base color for the background
     * @param cornerRadius Radius for rounded corners in pixels
     * @param view Target view
     */
    @JvmStatic
    fun setSolidCornerBackground(
        @ColorInt @NotNull color: Int,
        @Dimension cornerRadius: Float,
        @NotNull view: View
    ) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
             // A zero or negative radius leaves sharp corners.
             cornerRadius.takeIf { it > 0 }?.let { setCornerRadius(it) }
        }

        val pressDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius.takeIf { it > 0 }?.let { setCornerRadius(it) }
        }

        // Only pressDrawable is applied. The identical drawable built first is never used.
        setBackgroundDrawable(view,pressDrawable)
    }

    /**
     * Applies a strokes rectangular background configuration to the given view.
     *
     * This method creates a [GradientDrawable] with a solid fill color, optional rounded corners,
     * and a stroke (border) of the specified color and width. The drawable is then assigned as the
     * view's background.
     *
     * @param view           The target [View] to apply the background to.
     * @param fillColor      The color for the background fill.
     * @param cornerRadius   The radius of the corners in pixels. Use `0f` for sharp corners.
     * @param strokeColor    The color of the stroke (border).
     * @param strokeWidth    The width of the stroke in pixels.
     */
    @JvmStatic
    fun setStrokedBackground(
        @NotNull view: View,
        @ColorInt fillColor: Int,
        @Dimension cornerRadius: Float,
        @ColorInt strokeColor: Int,
        @Dimension strokeWidth: Int
    ) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fillColor)
            cornerRadius.takeIf { it > 0 }?.let { setCornerRadius(it) }
            setStroke(strokeWidth, strokeColor)
        }
        setBackgroundDrawable(view, drawable)
    }

    /**
     * Sets a rounded, stroked background wrapped in a ripple of [rippleColor].
     *
     * @param view Target view
     * @param fillColor Fill color of the background
     * @param cornerRadius Radius for rounded corners in pixels
     * @param strokeColor Stroke color
     * @param rippleColor Ripple effect color
     * @param strokeWidth Stroke width in pixels
     */
    @JvmStatic
    fun setRippleBackground(
        @NotNull view: View,
        @ColorInt fillColor: Int,
        cornerRadius: Float,
        @ColorInt strokeColor: Int,
        @ColorInt rippleColor: Int,
        strokeWidth: Int
    ) {
        // Eight values, an x and y radius for each of the four corners, so all corners get the
        // same radius.
        val radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
        }

        drawable.apply {
            setCornerRadii(radii)
            setStroke(strokeWidth, strokeColor)
        }

        // The radii are passed along so the ripple is clipped to the same rounded shape.
        val rippleDrawable = ViewVisibilityUtils.createRippleDrawable(rippleColor, drawable, radii, radii)
        view.background = rippleDrawable


    }
    /**
     * Function to build gradient data from list of color hex codes.
     *
     * A code that can't be turned into a color becomes white.
     *
     * @param colorList list of color hex codes
     * @return gradient data, or null for a null or empty list
     */
    @JvmStatic
    @Nullable
    fun buildGradientColorData(
        @Nullable colorList: List<String?>?
    ): GradientColorData? {
        return if (!colorList.isNullOrEmpty()) {
            GradientColorData(
            colorList.map {
            // This also covers null entries, which keeps the gradient the same length as the input
            // list.
            it?.let { hex -> ColorUtils.hexToColorData(hex) }
            ?:ColorData("white", "900")
        })
        } else {
            null
        }
    }



    @JvmStatic
    fun animateTranslationShake(
        @NotNull it: View,
        animationDuration: Long
    ) {
        // The view shakes right three times, each time less far: 25, 15 and then 6 pixels,
        // returning to 0 in between.
        val delta = 25f
        val objectAnimator = ObjectAnimator.ofFloat(
            it, "translationX", *floatArrayOf(
                0f,
                delta,
                0f,
                delta,
                0f,
                delta - 10,
                0f,
                delta - 19,
                0f
            )
        ).setDuration(animationDuration)
        objectAnimator.start()
    }

    @JvmStatic
    fun animateTranslationX(fromX: Float, @NotNull view: View) {
            // With a single value the animator runs from the current translationX to fromX.
            val animator = view.let { ObjectAnimator.ofFloat(it, ViewGroup.TRANSLATION_X, *floatArrayOf(fromX)) }
            if (animator != null) {
                animator.duration = 300
            }
            animator?.start()
    }

    @JvmStatic
    fun bindMedia(
        @NotNull context: Context,
        @Nullable data: ImageData?,
        @NotNull animationView: ZLottieAnimationView,
        @NotNull imageView: ZRoundedImageView,
        @NotNull containerView: FrameLayout,
        @Dimension defaultSize: Int
    ) {
        val url = data?.animationData?.url
        if (!url.isNullOrEmpty()) {
            // -------- LOTTIE ------------------------------------------------------
            val animationData = data?.animationData
            animationView.loadLottieAnimation(animationData, false)
            // A repeat that is null or true uses repeatCount, or -1 (infinite) when that is
            // missing. Only an explicit false plays it once.
            val repeatCount = if (animationData == null || animationData.repeat != false) {
                animationData?.repeatCount ?: -1
            } else {
                0
            }
            animationView.setRepeatCount(repeatCount)
            // The animation starts 200ms after binding.
            animationView.postDelayed(LottieStartTask(animationView,3), 200)

            imageView.visibility = View.GONE
            animationView.visibility = View.VISIBLE

            val cornerRadius = ImageBindingUtils.resolveCornerRadius(
                animationView,
                data?.type,
                null
            )
            // The container is clipped to the animation's corner radius.
            ViewUtils2.applyRoundedOutline(0, cornerRadius, containerView)

            val lp = animationView.layoutParams
            (lp as? FrameLayout.LayoutParams)?.let {
                // Size the animation view from the animation data, when given
                data?.animationData?.height?.let { height -> it.height = ViewUtils2.dpToPx(height.toInt()) }
                data?.animationData?.width?.let { width -> it.width = ViewUtils2.dpToPx(width.toInt()) }
            }
        } else {
            // --- IMAGE ----------------------------------
            if (!data?.url.isNullOrEmpty()) {
                ViewUtils2.loadImage(imageView, data, null)

                val borderWidthPx = data?.border?.width?.let { ViewUtils2.dpToPx(it.toInt()) }
                // The image's outer size is its data width in px, or defaultSize, minus the border
                // on both sides. For example, 48dp at density 2 with a 2px border gives 96 - 4 =
                // 92.
                val outerDim = (data?.width?.let { ViewUtils2.dpToPx(it) } ?: defaultSize) - (borderWidthPx?.let { it * 2 } ?: 0)

                // outerDim / 2 is passed as the third value. For a square image that radius makes
                // a circle.
                val cornerRadius = ImageBindingUtils.resolveCornerRadius(
                    imageView,
                    data?.type,
                    outerDim / 2f
                )

                imageView.setCornerRadius(cornerRadius)
                ViewUtils2.applyRoundedOutline(0, cornerRadius, containerView)

                data?.border?.let { border ->
                    // border colour + thickness
                     val colorInt = (ViewUtils2.resolveColor(context, border.colors?.let { getListItemOrNull(0, it) })).let { it?: ResourceUtils.getColor(R.color.sushi_white) }
                    // The background radius grows by the border width so the padded ring follows
                    // the image's rounded edge.
                    ViewUtils2.setRoundedBackground(colorInt,cornerRadius + (borderWidthPx ?: 0).toFloat(), containerView)
                    val width = border.width?.let { ViewUtils2.dpToPx(it.toInt()) } ?: ResourceUtils.getDimensionPixelSize(
                        R.dimen.sushi_spacing_femto)
                   // Padding by the border width shows the container background as a uniform
                   // border around the image.
                   containerView.setPadding(width,width,width,width)
                } ?: run {
                     // With no border data, a white femto-spacing border is still drawn.
                     ViewUtils2.setRoundedBackground( ResourceUtils.getColor(R.color.sushi_white),cornerRadius + (borderWidthPx ?: 0).toFloat(), containerView)
                    val width = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    containerView.setPadding(width,width,width,width)

                }

                data?.bgColor?.let { bgString ->
                    imageView.setBackgroundColor(ViewUtils2.resolveColorInt(context,bgString) ?: ResourceUtils.getColor(R.color.sushi_white) )
                }

                (imageView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    // The image is kept square at outerDim.
                    height = outerDim
                    width = outerDim
                }

                imageView.visibility = View.VISIBLE
                animationView.visibility = View.GONE
            } else {
                // no image / no animation – hide both
                imageView.visibility = View.GONE
                // Neither view is shown when both urls are empty. The container still keeps its
                // earlier background.
                animationView.visibility = View.GONE
            }
        }
    }

    /**
     * A Property lets an ObjectAnimator animate the corner radius. get always returns 0, so
     * animations need an explicit start value.
     */
    @JvmField
    val outlineProperty: Property<View, Int> = object : Property<View, Int>(Int::class.java, "outline") {

        @NotNull
        override fun get(view: View): Int = 0

        override fun set(view: View, value: Int) {
            ViewUtils2.applyRoundedOutline(0, value.intOrZero().toFloat(), view)
        }
    }

    /**
     * Same as outlineProperty but applies the secondary outline.
     */
    @JvmField
    val alternateOutlineProperty: Property<View, Int> = object : Property<View, Int>(Int::class.java, "outline") {
        @NotNull
        override fun get(view: View): Int = 0

        override fun set(view: View, value: Int) {
            ViewUtils2.applySecondaryRoundedOutline(0, value.intOrZero().toFloat(), view)
        }
    }

    @JvmStatic
    fun applyRoundRectOutline(radius: Float, @NotNull targetView: View) {
        targetView.apply {
            outlineProvider = InsetRoundRectOutlineProvider(radius)
            // clipToOutline makes the provider's bottom-right rounding clip the view's content,
            // not just its shadow.
            clipToOutline = true
        }
    }

    /**
     * Paints [view]'s background in the background colour of [style]; a style without a
     * background colour, or one that does not resolve, leaves the background as it is.
     */
    @JvmStatic
    fun applyBackground(@NotNull view: View, @Nullable style: TextData?) {
        ViewUtils2.getColorFromData(view.context, style?.bgColor)?.let {
            view.setBackgroundColor(it)
        }
    }
}
