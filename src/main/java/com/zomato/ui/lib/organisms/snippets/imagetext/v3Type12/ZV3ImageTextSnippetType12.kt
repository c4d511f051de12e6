/*
 * Builds a card view that inflates its layout, looks up its child views once, and fills them from
 * a ZV3ImageTextSnippetDataType12 on each setData call. setData stores the data and then fills, in
 * this order, the images, the bottom gradient banner, the title and subtitles, the stepper through
 * StepperPresenter, the top-left tag, the rating info row and the rating snippet. The stored data
 * is later read by ZV3ImageTextClickListener and onAttachedToWindow to report taps, subtitle4
 * expansion and views to the Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.zomato.ui.lib.utils.ViewVisibilityUtils
import androidx.core.content.ContextCompat
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter
import com.zomato.ui.lib.utils.ImageUtils

/**
 * The optional Interaction receives card taps, subtitle4 expansion and view reports, and is also
 * handed to the stepper presenter; with none, the safe calls drop those callbacks.
 */
class ZV3ImageTextSnippetType12 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType12> {

    /**
     * Created once per view from resources and the current theme: three white values, then theme
     * colours 500, 500 and 400. The same instance is passed to every stepper bind.
     */
    private val stepperColors = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),

        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor400, context),
    )

    /**
     * Default corner radius in pixels, used for the bottom banner's corners and whenever the data
     * gives no cornerRadius.
     */
    private val cornerRadius: Float =
        ViewUtils2.getDimension(R.dimen.sushi_corner_radius_huge, context)

    companion object {
        // Maximum number of lines for subtitle4 when its data sets no truncationMaxLineCount.
        const val DEFAULT_LINE_COUNT_SUBTITLE4 = 1
    }

    /**
     * Exposed as a plain field so the click listener can read the last bound item; setData sets it
     * even when the new value is null.
     */
    @JvmField
    var data: ZV3ImageTextSnippetDataType12? = null

    /**
     * Must stay above the findViewById properties: Kotlin runs property initializers and init
     * blocks in declaration order, so inflating later would leave every lookup below returning
     * null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_12, this, true)
    }

    val stepperHelper = StepperPresenter(this)
    /**
     * Child views are looked up once here and reused on every setData; most are accessed with safe
     * calls.
     */
    private val title1 = findViewById<ZTextView?>(R.id.title1)
    private val subtitle1 = findViewById<ZTextView?>(R.id.subtitle1)
    private val subtitle2 = findViewById<ZTextView?>(R.id.subtitle2)
    private val additionalInfoContainer = findViewById<LinearLayout>(R.id.additional_info_container)
    private val ratingValue = findViewById<ZTextView?>(R.id.rating_value)
    private val ratingCount = findViewById<ZTextView?>(R.id.rating_count)
    private val subtitle3 = findViewById<ZTextView?>(R.id.subtitle3)
    private val subtitle4 = findViewById<ZTruncatedTextView?>(R.id.subtitle4)
    private val subtitle5 = findViewById<ZTextView?>(R.id.subtitle5)
    private val subtitle6 = findViewById<ZTextView?>(R.id.subtitle6)
    private val ratingSnippet = findViewById<RatingSnippetItem?>(R.id.ratingSnippet)
    private val topLeftTag = findViewById<ZTag>(R.id.top_left_tag)
    private val bottomContainer = findViewById<FrameLayout?>(R.id.bottom_container)
    private val bottomContainerInner = findViewById<FrameLayout?>(R.id.bottom_container_inner_child)
    private val bottomText = findViewById<ZTextView>(R.id.bottom_text)
    private val image = findViewById<ZRoundedImageView>(R.id.image)
    private val imageGradient = findViewById<View?>(R.id.imageGradient)
    private val rightImage = findViewById<ZRoundedImageView>(R.id.right_image)
    private val image2 = findViewById<ZRoundedImageView>(R.id.image2)

    /**
     * Setup that needs the inflated children: both listeners hold this view and read its data only
     * at click time.
     */
    init {
        val elevationValue = ViewUtils2.getDimension(R.dimen.elevation_large, context)
        elevation = elevationValue
        setBackgroundColor(context.resources.getColor(R.color.sushi_white))

        ratingCount?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        ratingValue?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // Action 0 makes a tap anywhere on the card report a click, gated by the stepper state
        // inside the listener.
        this.setOnClickListener(
            ZV3ImageTextClickListener(snippet = this, action = 0)
        )

        val stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        setStateListAnimator(stateListAnimator)

        // Action 1 fires when the tail of subtitle4 is clicked and reports expansion rather than a
        // card tap.
        subtitle4?.setTailClickListener(
            ZV3ImageTextClickListener(snippet = this, action = 1)
        )
    }

    /**
     * Shows the bottom banner only for non-blank bottom text, and paints two stacked left-to-right
     * gradients behind it.
     */
    private fun setBottomContainerData(data: ZV3ImageTextSnippetDataType12?) {
        val gradientLeftRight = GradientColorData(
            colors = listOf(
                ColorData(
                    colorType = "grey",
                    colorShade = "500",
                    alpha = 0.8
                ),
                ColorData(
                    colorType = "black",
                    colorShade = "500",
                    alpha = 0.0
                ),
            ),
            orientation = "LEFT_RIGHT"
        )

        val gradientLeftRight2 = GradientColorData(
            colors = listOf(
                ColorData(
                    colorType = "black",
                    colorShade = "800",
                    alpha = 0.8
                ),
                ColorData(
                    colorType = "black",
                    colorShade = "500",
                    alpha = 0.2
                ),
            ),
            orientation = "LEFT_RIGHT"
        )

        // Null, empty and whitespace-only text all hide the banner; for example, "  " gives GONE
        // and neither gradient is applied.
        if (data?.bottomTextData?.text.isNullOrBlank()) {
            bottomContainer?.visibility = GONE
        } else {
            bottomContainer?.run {
                visibility = VISIBLE
                // The eight values are four x/y radius pairs. In GradientDrawable's order
                // (top-left, top-right, bottom-right, bottom-left), only the two left corners are
                // rounded.
                ImageUtils.setGradientColorBackground(
                    view = this,
                    gradient = gradientLeftRight,
                    cornerRadius = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius
                    ),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            // The inner child gets a darker black fade, from 0.8 to 0.2 alpha, over the outer
            // grey-to-clear fade, with the same corners.
            bottomContainerInner?.run {
                ImageUtils.setGradientColorBackground(
                    view = this,
                    gradient = gradientLeftRight2,
                    cornerRadius = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius
                    ),
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            bottomText?.run {
                ViewUtils2.setTextData(this, data?.bottomTextData)
            }
        }
    }

    /**
     * Fills the title and the subtitles, sets up subtitle4 truncation and applies the card's
     * corner radius; it accepts null data.
     */
    private fun setTitleSubtitleData(data: ZV3ImageTextSnippetDataType12?) {
        title1?.run {
            ViewUtils2.setTextData(this, data?.title1Data)
        }

        subtitle1?.run {
            ViewUtils2.setTextData(this, data?.subtitle1Data)
        }

        subtitle2?.run {
            ViewUtils2.setTextData(this, data?.subtitle2Data)
        }

        subtitle3?.run {
            ViewUtils2.setTextData(this, data?.subtitle3Data)
        }

        subtitle4?.run {
            ViewUtils2.setTextData(this, data?.subtitle4Data)
            // A missing subtitle4 text is passed on as an empty string.
            val subTitleText = data?.subtitle4Data?.text?.toString() ?: ""
            // For example, a truncationMaxLineCount of 3 allows three lines, while null falls back
            // to 1.
            val lineCount = data?.subtitle4Data?.truncationMaxLineCount ?: DEFAULT_LINE_COUNT_SUBTITLE4
            // The text is set once by setTextData and again here, together with the line limit and
            // the size_136 dimension in pixels.
            setTruncatedText(
                subTitleText,
                lineCount,
                this@ZV3ImageTextSnippetType12.context.resources.getDimension(R.dimen.size_136)
            )
        }

        subtitle5?.run {
            ViewUtils2.setTextData(this, data?.subtitle5Data)
        }

        subtitle6?.run {
            ViewUtils2.setTextData(this, data?.subtitle6Data)
        }

        // data.cornerRadius is treated as dp and converted to pixels; null keeps the default huge
        // radius.
        val cornerRadius2 = data?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: cornerRadius
        ViewUtils2.applyCornerRadius(0, cornerRadius2, this)
    }

    /**
     * Loads the main image with a dark left-to-right overlay, then sizes and fills the right image
     * and image2.
     */
    private fun setUpImages(data: ZV3ImageTextSnippetDataType12) {
        ViewUtils2.loadImage(image, data.image1Data, null)
        imageGradient?.visibility = VISIBLE
        imageGradient?.run {
            // The overlay steps through four colours, from black at eighty percent alpha down to
            // transparent, left to right.
            ViewVisibilityUtils.setGradientColors(
                view = this,
                colors = intArrayOf(
                    R.color.color_black_alpha_eighty,
                    R.color.color_black_alpha_sixty,
                    R.color.color_black_alpha_twenty_five,
                    R.color.color_transparent
                ).map { ContextCompat.getColor(context, it) }.toIntArray(),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
        } ?: imageGradient?.setVisibility(GONE)

        // An aspect ratio of 1 keeps the right image square, with size_100 passed as the dimension
        // resource; sizing happens before its image data is set.
        ImageUtils.setImageDimension(
            rightImage,
            data.rightImageData,
            aspectRatio = 1f,
            R.dimen.size_100
        )

        ViewUtils2.setImageData(rightImage, data.rightImageData)
        ViewUtils2.setImageData(image2, data.image2Data)
    }

    /**
     * Reports a view to the Interaction on each attach while the bound data's isTracked flag is
     * false.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        data?.run {
            if (!isTracked) {
                interaction?.onMetdataInterfaceItemViewed(this)
            }
        }
    }

    /**
     * Stores the data before the null check, so a later tap or attach sees the new value; on null
     * it returns early and the child views keep what they last showed.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType12?) {
        this.data = data

        if (data == null) return

        setUpImages(data)
        setBottomContainerData(this.data)
        setTitleSubtitleData(this.data)

        // The stepper is always shown in medium size; the size is set on the bound data itself.
        val stepperData = data.stepperData?.apply { size = "medium" }
        // Converts the size-adjusted stepper data, which may be null, into the ZStepperData passed
        // to the presenter along with the interaction and the stepper colours.
        val zStepperData = ZStepperData.createWithoutDisabledType(stepperData)
        data.let { stepperHelper.bind(it, zStepperData, interaction, stepperColors) }

        val topLeftTagData = data.imageTopLeftTag
        topLeftTag.let {
            it?.let { ZTag.bindIfTextPresent(it, topLeftTagData, R.color.sushi_black) }
        }
        // Alpha is one minus the tag's transparency: 0.3 gives 0.7, and a missing tag or
        // transparency gives 1, fully opaque.
        topLeftTag?.alpha = 1f - (topLeftTagData?.transparency?.toFloat() ?: 0f)

        // Micro spacing is applied as left and right padding; top and bottom are set to zero on
        // every bind.
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        topLeftTag?.setPadding(horizontalPadding, 0, horizontalPadding, 0)

        // A failed cast to ZStarRatingData yields null, which hides the info row just as blank
        // text does.
        val additionalInfoData = data.ratingSnippetItem?.ratingData as? ZStarRatingData
        val infoText = additionalInfoData?.tagText?.text
        // The row shows if either the tag text or the subtitle is non-blank, and then fills the
        // rating value and rating count.
        if (infoText.isNullOrBlank() && additionalInfoData?.subtitle?.text.isNullOrBlank()) {
            additionalInfoContainer?.visibility = GONE
        } else {
            additionalInfoContainer?.visibility = VISIBLE
            ratingValue?.run {
                ViewUtils2.setTextData(this, additionalInfoData?.ratingValue)
            }

            ratingCount?.run {
                ViewUtils2.setTextData(this, additionalInfoData?.ratingCount)
            }
        }

        // Shown only for a non-empty ratingSnippetItemData list; null or empty hides it.
        ratingSnippet?.run {
            if (data.ratingSnippetItemData.isNullOrEmpty()) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                updateRatingData(null, data.ratingSnippetItemData)
            }
        }
    }

    /**
     * The subtitle4 hook has an empty default body, so implementers need only supply the click
     * callback.
     */
    interface Interaction : BaseInteraction {
        fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {}
        fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)
    }
}
