/*
 * Renders a coupon snippet with three parts: a top section holding an optional tag and title, an
 * optional horizontal strip of coupon images showing unlock progress, and an optional bottom strip
 * with an image, a title and a separator. Everything is bound through setData. It binds the text
 * and images, rebuilds the coupon strip on every bind that carries strip config, and then paints
 * the bottom strip and the whole view with colours, borders and corner radii. The strip is built
 * in two phases: addCollectedPoints fills the collectedPoints map with a size, alpha and lock
 * state for each index, growing outward from the last unlocked coupon, and then each map entry
 * becomes an image view with spacers between them. collectedPoints and couponSpacing are fields
 * kept across binds, so setData resets them before use.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.camera.core.processing.CenteredScrollRunnable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * A vertical LinearLayout whose children come from the inflated layout; the interaction, which may
 * be null, is handed to the ClickDispatcher that handles taps on the whole view.
 */
class ZCouponSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: CouponSnippetInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<CouponSnippetType1Data> {

    companion object {
        const val NO_VALUE = 0
    }
    /**
     * Holds the last bound data; setData reads maxLines through it, which is the same object it
     * has just assigned.
     */
    var snippetData: CouponSnippetType1Data? = null

    private val defaultBackgroundColor: Int = context.resources.getColor(R.color.sushi_red_050)

    private val separatorColor: Int = context.resources.getColor(R.color.sushi_grey_400)
    private val tagBackgroundColor: Int = context.resources.getColor(R.color.sushi_red_050)
    private val tagBorderColor: Int = context.resources.getColor(R.color.sushi_red_300)

    // Reuse collection - clear and reuse instead of recreating
    private val collectedPoints = HashMap<Int, CollectedCouponPointsData>()

    private val tagBorderWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val tagBorderPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val tagPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    /**
     * These values are in dp and only feed the spacing choice in setData; for fewer than 10
     * coupons the gap is compactSize + (couponLimit - count) * spacingStep, e.g. 6 coupons give 18
     * + 4 * 4 = 34 dp.
     */
    private val couponLimit = 10
    private val compactSize = 18
    private val spacingStep = 4
    /**
     * Fixed gaps in dp for strips of exactly two or three coupons, which bypass the formula.
     */
    private val twoCouponSize = 54
    private val threeCouponSize = 50
    /**
     * Holds the gap in pixels after setData picks it; the initial 18 is overwritten before any
     * spacer reads it, and the value carries over between binds.
     */
    private var couponSpacing = 18
    /**
     * Coupon width used when the config gives none; it is already in pixels, unlike the dp width
     * read from config.
     */
    private val defaultWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.size28)
    private val separatorHeight: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val defaultBorderColor: Int = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
    private val defaultSurfaceColor: Int = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    private val separatorFallbackColor: Int = context.resources.getColor(R.color.sushi_red_200)

    /**
     * Used both as the stroke width of the backgrounds and as the bottom strip's elevation.
     */
    private val borderWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val defaultRadius: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    // View references
    private val bottomContainer: LinearLayout? =
        inflate(context, R.layout.coupon_snippet_type_1, this)
            .findViewById<LinearLayout>(R.id.bottom_container)
    private val bottomImage: ZRoundedImageView?
    private val bottomTitle: StaticTextView?
    private val topLeftTag: ZTag?
    private val topTitle: StaticTextView?
    private val bottomSeparator: ZSeparator?

    // Coupon collection views
    private val collectedCouponContainer: LinearLayout?
    private val collectedCouponScroll: HorizontalScrollView?

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        clipChildren = true
        // Property initializers and init run in declaration order, so the inflate in
        // bottomContainer's initializer has already attached the layout before these lookups.
        bottomImage = findViewById(R.id.bottom_image)
        bottomTitle = findViewById(R.id.bottom_title)
        topLeftTag = findViewById(R.id.top_left_tag)
        topTitle = findViewById(R.id.top_title)
        bottomSeparator = findViewById(R.id.bottom_separator)

        // Initialize coupon views
        collectedCouponContainer = findViewById(R.id.collected_coupon_ui)
        collectedCouponScroll = findViewById(R.id.collected_coupon_ui_scroll_ui)

        setOnClickListener(ClickDispatcher(13, interaction, this))
    }

    /**
     * Records one coupon slot by index; a second call for the same index overwrites the entry, so
     * the map size counts distinct indices and drives the fill loop in setData.
     */
    private fun addCollectedPoints(isUnlocked: Boolean, index: Int, width: Int,height: Int, alpha: Float) {
        collectedPoints[index] = CollectedCouponPointsData(
            width = width,
            height = height,
            alpha = alpha,
            isUnlocked = isUnlocked
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    /**
     * Binds every section from data; a null data hides the tag, the coupon strip, the bottom
     * container and the separator, and falls back to the default colours and radii.
     */
    override fun setData(data: CouponSnippetType1Data?) {
        snippetData = data

        // Bind text data
        bottomTitle?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.Companion.create(
                    22,
                    data?.bottomContainerData?.titleData,
                    colorId = R.color.sushi_grey_900,
                    maxLines = snippetData?.bottomContainerData?.titleData?.maxLines?:1
                )
            )
        }

        topTitle?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.Companion.create(
                    12,
                    data?.topContainerData?.topRightTitleData,
                    colorId = R.color.sushi_grey_600,
                    maxLines = snippetData?.topContainerData?.topRightTitleData?.maxLines?:1
                )
            )
        }

        bottomImage?.let {
            ViewUtils2.setImageDimensions(it, data?.bottomContainerData?.leftImageData, 1f, R.dimen.dimen_16)
        }
        bottomImage?.let {
            ViewUtils2.loadImage(
                it,
                data?.bottomContainerData?.leftImageData,
                1f
            )
        }

        // Top Left Tag with tag type and shape
        data?.topContainerData?.topLeftTagData.let { tagData ->
            if (tagData != null) {
                // Reached only with tag data: the outer call uses plain let rather than ?.let, so
                // a null also enters the block and takes the hiding branch.
                topLeftTag?.let { tag ->
                    tag.visibility = View.VISIBLE
                    tag.setTagData(tagData)
                    // Without a text colour in the data the tag text is black.
                    tag.setTextColor(
                        ViewUtils2.getColorRes(tag.context, tagData.tagText?.color)
                            ?: ContextCompat.getColor(tag.context, R.color.sushi_black)
                    )
                    // Use cached padding value
                    tag.setPadding(tagPadding, tagPadding, tagPadding, tagPadding)

                    // Colours from the data win; otherwise the tag uses the cached light red
                    // background and mid red border.
                    val resolvedBackgroundColor = ViewUtils2.resolveColor(tag.context,tagData.tagColorData)?:tagBackgroundColor
                    // The corner radius comes from tagBorderPadding, the pico spacing, while the
                    // stroke uses tagBorderWidth.
                    ViewUtils2.setBorderedBackground(
                        tag,
                        bgColor = resolvedBackgroundColor,
                        borderWidth = tagBorderWidth.toFloat(),
                        borderColor = ViewUtils2.resolveColor(tag.context,tagData.borderColor)?: tagBorderColor,
                        cornerRadius = tagBorderPadding
                    )
                }
            } else {
                // The tag is hidden here and made visible again by a later bind with tag data.
                topLeftTag?.visibility = View.GONE
            }
        }

        // Coupon collection UI
        data?.topContainerData?.imageSizeHandlingConfigData.let { couponConfig ->
            if (couponConfig == null) {
                // Without strip config, both the inner container and its scroll wrapper are
                // hidden; old coupon views stay in the container until a later bind with config
                // clears them.
                collectedCouponContainer?.visibility = View.GONE
                collectedCouponScroll?.visibility = View.GONE
            } else {
                collectedCouponContainer?.visibility = View.VISIBLE
                collectedCouponScroll?.visibility = View.VISIBLE
                // Both are cleared because setData runs again on rebinding; without this, old
                // images would pile up and stale map entries would end the fill loop early.
                collectedCouponContainer?.removeAllViews()
                collectedPoints.clear()

                val config = couponConfig.imageConfigData

                // The config width is in dp and is converted; the height follows from the aspect
                // ratio, e.g. 89 px wide at the default 0.89 gives 100 px tall.
                var primaryWidth = config?.width?.let { ViewUtils2.floatDpToPxInt(it) } ?: defaultWidth
                val primaryAspectRatio = config?.aspectRatio?: 0.89f
                // With the default alpha factor of 1, every slot outside the centre gets alpha 1 -
                // 1 * step, which is 0 or less.
                val baseAlphaFactor = config?.alphaFactor?: 1f
                val primaryHeight = (primaryWidth / primaryAspectRatio).toInt()

                val totalCoupons = couponConfig.couponCount ?: 0
                val unlockedCoupons = couponConfig.currentUnlockedValue ?: 0

                // The centre is the index of the last unlocked coupon, e.g. 4 unlocked gives index
                // 3; with none unlocked it is index 0.
                var centerLeftIndex = if (unlockedCoupons == 0) 0 else unlockedCoupons - 1
                var centerRightIndex: Int

                // Two or three coupons get fixed wide gaps and 10 or more get the compact 18 dp;
                // any other count, 0 and 1 included, goes through the formula, e.g. 4 gives 18 + 6
                // * 4 = 42 dp.
                if(totalCoupons == 2) {
                    couponSpacing = ViewUtils2.dpToPx(twoCouponSize)
                } else if(totalCoupons == 3) {
                    couponSpacing = ViewUtils2.dpToPx(threeCouponSize)
                } else if (totalCoupons >= 10) {
                    // For coupons >= 10, use compactSize spacing
                    couponSpacing = ViewUtils2.dpToPx(compactSize)
                } else {
                    // For totalCoupons < 10, calculate spacing as compactSize + (couponLimit - totalCoupons) * spacingStep
                    val calculatedSpacing = compactSize + (couponLimit - totalCoupons) * spacingStep
                    couponSpacing = ViewUtils2.dpToPx(calculatedSpacing)
                }

                // Even count: only the centre slot is full size, marked unlocked unless the count
                // is 0, and the right edge starts at the same index. With zero coupons in total
                // this still adds one locked slot at index 0.
                if(unlockedCoupons %2 == 0) {
                    centerRightIndex =  centerLeftIndex
                    addCollectedPoints(
                        isUnlocked = unlockedCoupons != 0,
                        centerLeftIndex,
                        primaryWidth,
                        primaryHeight,
                        1f
                    )
                } else{
                    // Odd count: the last unlocked coupon and the next locked one are both full
                    // size, e.g. 3 unlocked of 6 gives full-size slots at 2 and 3; the locked one
                    // is skipped when the centre is already the last index.
                    centerRightIndex =  centerLeftIndex
                    addCollectedPoints(
                        isUnlocked = true,
                        centerLeftIndex,
                        primaryWidth,
                        primaryHeight,
                        1f
                    )
                    if((centerRightIndex+1) != totalCoupons) {
                        addCollectedPoints(
                            isUnlocked = false,
                            centerRightIndex+1,
                            primaryWidth,
                            primaryHeight,
                            1f
                        )
                        centerRightIndex += 1
                    }

                }


                // Starting shrink amount in px; the default of 0 keeps every slot at full size,
                // since the factor only ever goes down and is then reset to 0.
                var sizeReductionFactor = couponConfig.sizeReductionConfigData?.initialDeductionValue
                    ?.let { ViewUtils2.dpToPx(it) } ?: 0
                // The fallbacks of 1 for the step and the floor are raw pixels, not dp, because
                // dpToPx runs only on values from config.
                val deductionValueToReduce = couponConfig.sizeReductionConfigData?.valueToReduce
                    ?.let { ViewUtils2.dpToPx(it) } ?: 1
                val deductionValueSaturate = couponConfig.sizeReductionConfigData?.finalDeductionValue
                    ?.toInt()?.let { ViewUtils2.dpToPx(it) } ?: 1

                // Populate collected points directly from left and right without sorting
                var step = 1

                // Each pass adds at most one slot on each side, both with the same size and alpha,
                // so the strip shrinks and fades evenly outward; the loop stops once the map holds
                // totalCoupons slots.
                while(collectedPoints.size < totalCoupons) {
                    // Calculate new dimensions based on current size and reduction factor
                    val newWidth = primaryWidth - sizeReductionFactor
                    val newHeight = (newWidth / primaryAspectRatio).toInt()

                    // Updated after the width is taken, so each pass uses the factor left by the
                    // previous pass.
                    sizeReductionFactor = sizeReductionFactor - deductionValueToReduce

                    if (sizeReductionFactor < deductionValueSaturate) {
                        sizeReductionFactor = 0
                    }

                    // Add left point at current index if it's valid
                    if (centerLeftIndex - 1 >= 0) {
                        // Alpha fades with each step
                        val alpha = 1 - (baseAlphaFactor * step)
                        // Slots left of the centre are unlocked coupons and slots to the right are
                        // locked; with an alpha factor of 0.2, step 1 gives 0.8 and step 3 gives
                        // 0.4.
                        addCollectedPoints(true, centerLeftIndex - 1, newWidth, newHeight, alpha)
                        centerLeftIndex -= 1
                    }

                    // Add right point at current index if it's valid
                    if (centerRightIndex + 1 < totalCoupons) {
                        // Alpha fades with each step
                        val alpha = 1 - (baseAlphaFactor * step)
                        addCollectedPoints(false, centerRightIndex + 1, newWidth, newHeight, alpha)
                        centerRightIndex += 1
                    }

                    // The next pass shrinks from this width, so the reductions add up.
                    primaryWidth = newWidth

                    step++
                }

                // Add coupon images from collectedPoints with separators between them
                val totalItems = collectedPoints.size

                // Views are appended in the order the map yields its values; each image takes its
                // slot's size and alpha and loads the unlocked or locked image from the config.
                collectedPoints.values.forEachIndexed { index, pointData ->
                    val imageView = ZRoundedImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            pointData.width,
                            pointData.height
                        )
                        alpha = pointData.alpha
                        if (pointData.isUnlocked)
                            ViewUtils2.loadImage(
                                this,
                                couponConfig.unlockedCouponImageData,
                                null
                            )
                        else
                            ViewUtils2.loadImage(
                                this,
                                couponConfig.couponImageData,
                                null
                            )

                    }

                  // Added with fresh params of the same slot size, which replace the ones set
                  // inside apply.
                  collectedCouponContainer?.addView(imageView,
                      LinearLayout.LayoutParams(pointData.width, pointData.height))

                    // Add couponSpacing after every item except the last one
                    if (index < totalItems - 1) {
                        // Each spacer is couponSpacing wide and separatorHeight tall, with
                        // separatorType 4 and the cached grey colour set on every one.
                        val spacer = ZSeparator(context)
                        spacer.layoutParams =
                            LinearLayout.LayoutParams(this.couponSpacing, separatorHeight)
                        spacer.separatorType = 4
                        spacer.setSeparatorColor(separatorColor)
                        collectedCouponContainer?.addView(spacer,
                            LinearLayout.LayoutParams(this.couponSpacing, separatorHeight))
                    }
                }
                // Runs after the items are laid out when there are unlocked coupons
                if (unlockedCoupons != 0 && totalCoupons != 0) {
                    // Posting puts the runnable on the view's message queue, so it runs after the
                    // views just added; it receives the unlocked count, the total and this view.
                    collectedCouponContainer?.post(
                        CenteredScrollRunnable(
                            unlockedCoupons,
                            totalCoupons,
                            this
                        )
                    )
                }
            }


        }

        // Bottom Container
        val bottomContainerData = data?.bottomContainerData
        // The bottom strip is shown only when bottom container data exists; its image and title
        // were bound above either way.
        bottomContainer?.let {
            if (bottomContainerData == null) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }

        // Bottom Separator with separator type and color handling
        val separatorData = data?.bottomContainerData?.separator
        bottomSeparator?.let { separator ->
            if (separatorData == null) {
                separator.visibility = View.GONE
            } else {
                separator.visibility = View.VISIBLE

                // The colour from the data wins, else the light red fallback; the separator type
                // is applied on every bind, along with the colour.
                val resolvedSeparatorColor = ViewUtils2.resolveColor(context,separatorData.colorData) ?: separatorFallbackColor
                ViewUtils2.applySeparatorType(separator,separatorData.snippetConfigSeparatorType)
                separator.setSeparatorColor(resolvedSeparatorColor)
            }
        }

        // Bottom Container Background
        val bottomBgColor = bottomContainer?.context?.let {
            // Falls back to the cached light red default when the data colour does not resolve.
            ViewUtils2.resolveColorData(
                it,
                data?.bottomContainerData?.bgColor
            )
        } ?: defaultBackgroundColor
        // The whole-view background below reuses bottomRadius, so both round their bottom corners
        // by the same amount.
        val bottomRadius = (data?.bottomRadius ?: defaultRadius).toFloat()
        // The bottom strip and the whole view both take their stroke from the top-level
        // borderColor.
        val bottomBorderColor = context?.let { ViewUtils2.resolveColorData(it, data?.borderColor) } ?: defaultBorderColor

        bottomContainer?.let {
            // The array follows Android's eight-value corner layout, so the four zeros keep the
            // top corners square and only the bottom corners are rounded.
            ViewUtils2.setCornerRadiiBackground(it, bgColor = bottomBgColor,
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
                borderColor = bottomBorderColor,
                borderWidth = borderWidth,
                null,
                null
            )
        }

        // Elevation from the border width
        bottomContainer?.let {
            ViewUtils2.setViewElevation(it, borderWidth.toFloat(), null, null)
        }

        // Whole Snippet Background with border
        val topRadius = (data?.topRadius ?: defaultRadius).toFloat()

        // The whole view defaults to the primary surface token colour when the data gives none.
        val wholeSnippetBgColor = context?.let { ViewUtils2.resolveColorData(it, data?.bgColor) } ?: defaultSurfaceColor
        val borderColor = context?.let { ViewUtils2.resolveColorData(it, data?.borderColor) } ?: defaultBorderColor

        // The top corners use topRadius and the bottom corners use the same bottomRadius as the
        // bottom strip, so the strip's rounded bottom lines up with the outer outline.
        ViewUtils2.setCornerRadiiBackground(this, bgColor = wholeSnippetBgColor,
            cornerRadii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
            borderColor = borderColor,
            borderWidth = borderWidth,
            null,
            null)
    }

}
