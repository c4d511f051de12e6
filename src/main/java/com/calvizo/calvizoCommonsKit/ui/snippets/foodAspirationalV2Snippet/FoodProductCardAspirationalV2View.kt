/*
 * Draws the V2 aspirational food product card from FoodProductCardAspirationalV2Data. The
 * constructor inflates the layout, binds it, and points the base class's view properties at the
 * bound views. After that, setData and the overridden hooks read currentData and either bind or
 * hide each part: background, pricing, rating, highlight text, top and center media, header tag,
 * timer, stepper and out-of-service tag. Stepper events go to the base stepper interaction, and
 * timer events go to interaction2.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalV2Snippet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.AspirationalV2Binding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperNeoPop
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.AspirationalAnimationAction
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodAspirationalInteractions
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodProductCardAspirationalView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.parseOrientation
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.hideView

class FoodProductCardAspirationalV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val interaction2: BaseFoodAspirationalInteractions? = null
) : BaseFoodProductCardAspirationalView<FoodProductCardAspirationalV2Data>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
    interaction2
) {

    /**
     * Binding for the inflated layout. Every view property below is read from it, so it has to be
     * assigned before any of them in init.
     */
    val binding: AspirationalV2Binding

    override val productName: CalvizoTextView

    override val highlights: HorizontalMediaTextView

    override val ratingStarView: BProductRating3D

    override val topMediaView: BMediaView

    override val bgMedia: BMediaView

    override val stepper: StepperNeoPop

    /**
     * Refers to the same view as productName. It is assigned from productName in init.
     */
    override val productNameTv: CalvizoTextView

    /**
     * Refers to the same view as highlights. It is assigned from highlights in init.
     */
    override val highlightsView: HorizontalMediaTextView

    init {
        // Passing this as the root adds the layout's children to this view, which lets bind(this)
        // find them. The bind call must therefore come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.qd_layout_food_aspirational_snippet_v2, this)
        binding = AspirationalV2Binding.bind(this)
        productName = binding.productName
        highlights = binding.highlightsView
        ratingStarView = binding.ratingStarView
        topMediaView = binding.topMedia
        bgMedia = binding.bgMedia
        stepper = binding.stepper
        productNameTv = productName
        highlightsView = highlights
        stepper.interaction = baseStepperInteraction
        // interaction2 may be null, and the timer gets it unchanged.
        binding.timer.interaction = interaction2
    }

    override fun bindExtraFields() {
        // Does nothing until data has been set.
        val currentData = currentData ?: return
        // Binds the bgConfig media at -1 width and height with the bgMedia view's own layout
        // params, cropped to fill.
        bgMedia.bindMedia(
            currentData.bgConfig?.media,
            -1,
            -1,
            binding.bgMedia.layoutParams,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )
        val background: View = bgMedia
        // Falls back to sushi_grey_100 when bgConfig or its color is absent or can't be resolved.
        background.setBackgroundColor(
            ColorUtils.resolveColorOrFallback(
                background.context,
                currentData.bgConfig?.color,
                ResourceUtils.getColor(background.context, R.color.sushi_grey_100)
            )
        )
        // Only the two top corners are rounded. For example, a topRadius of 12 becomes dpToPx(12)
        // pixels on the top left and top right. With no bgConfig or no topRadius the radius is 0.
        val topRadius = currentData.bgConfig?.topRadius?.let { dpToPx(it) } ?: 0
        background.applyCornerRadius(CornerRadiusData(isTopLeft = true, isTopRight = true, cornerRadius = topRadius))
    }

    override fun updatePricing() {
        val aspirationalV2Binding = this.binding
        val pricingInfo = currentData?.pricingInfo
        if (pricingInfo == null) {
            aspirationalV2Binding.aspirationalPriceView.hideView()
        } else {
            aspirationalV2Binding.aspirationalPriceView.setData(pricingInfo)
        }
    }

    override fun updateRating() {
        // The inner ratingData must be non-null for the rating to show. The cast yields null when
        // that value is not a BarRatingData, yet the view is still made visible.
        if (currentData?.ratingData?.ratingData != null) {
            val ratingStarView = ratingStarView
            val ratingData = currentData?.ratingData?.ratingData
            ratingStarView.setRatingData(ratingData as? BarRatingData)
            ratingStarView.visibility = View.VISIBLE
            return
        }
        ratingStarView.hideView()
    }

    override fun setupViews() {
        // When both the highlight media and the bgConfig media are null, bgMedia is left
        // untouched.
        if (currentData?.highlightBgMedia == null && currentData?.bgConfig?.media == null) {
            return
        }
        val highlightBgMedia = currentData?.highlightBgMedia
        val bgConfigMedia = currentData?.bgConfig?.media
        val height: Int? = -1
        // highlightBgMedia may be null here if only the bgConfig media exists. The bgConfig media
        // goes to the post-set action along with this view, the same -1 width and the same height.
        bgMedia.bindMedia(
            highlightBgMedia,
            -1,
            height,
            binding.bgMedia.layoutParams,
            scaleType = ImageView.ScaleType.CENTER_CROP,
            postSetAction = AspirationalAnimationAction(bgConfigMedia, this, -1, height, 1)
        )
    }

    override fun updateHighlightText() {
        val highlightedText = currentData?.highlightedText
        if (highlightedText != null) {
            binding.highlightText.setData(ProductCardTextBinder(highlightedText, this))
            return
        }
        // Hidden with GONE directly here, while the other parts use hideView.
        binding.highlightText.visibility = View.GONE
    }

    override fun setData(data: FoodProductCardAspirationalV2Data?) {
        // The steps below read currentData rather than data. When data is null they are skipped,
        // and every subview keeps what it last showed.
        super.setData(data)
        if (data == null) {
            return
        }

        val topMedia = currentData?.topMedia
        if (topMedia == null) {
            binding.topMedia.hideView()
        } else {
            topMediaView.bindMedia(topMedia)
        }

        val centerMedia = currentData?.centerMedia
        if (centerMedia == null) {
            binding.centerMedia.hideView()
        } else {
            binding.centerMedia.bindMedia(centerMedia, 150)
        }

        val headerTag = currentData?.headerTag
        if (headerTag == null) {
            binding.headerTag.hideView()
        } else {
            binding.headerTag.setData(AspirationalTagBinder(headerTag, this))
        }

        val timerData = currentData?.timerData
        if (timerData == null) {
            binding.timer.hideView()
        } else {
            // endTimestamp is compared in seconds. The remaining time is converted to
            // milliseconds. For example, an end of 1,000,090 with a current time of 1,000,000
            // gives 90 × 1000 = 90,000 ms. An end already in the past gives a negative value.
            val currentTimeSeconds = System.currentTimeMillis() / 1000L
            val endTimestamp = timerData.endTimestamp
            // When timerData is present but has no endTimestamp, the timer is hidden.
            if (endTimestamp != null) {
                // Remaining time until the end timestamp, in milliseconds
                val updatedTimerData = timerData.copy(endTimestamp, (endTimestamp - currentTimeSeconds) * 1000L)
                val timerSnippetData = BTextTimerSnippetType1Data(timer = updatedTimerData, timerObject = null)
                // Carries the card's identificationData over to the timer snippet data.
                timerSnippetData.identificationData = currentData?.identificationData
                binding.timer.setData(timerSnippetData)
                val timerView: View = binding.timer
                // The gradient and its orientation come from the timer's bgConfig. The orientation
                // falls back to LEFT_RIGHT when none can be parsed.
                val gradient = updatedTimerData.bgConfig?.gradient
                if (gradient == null) {
                    // Clearing the background keeps a gradient from an earlier setData call from
                    // staying on a timer whose data has no gradient.
                    timerView.background = null
                } else {
                    val orientation = parseOrientation(gradient)
                    applyGradientBackground(
                        timerView,
                        gradient,
                        fallbackOrientation = orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
                    )
                }
                // Set explicitly because an earlier call may have hidden the timer.
                timerView.visibility = View.VISIBLE
            } else {
                binding.timer.hideView()
            }
        }

        // The stepper gets the stepper data from ctaData even when it is null.
        stepper.setData(currentData?.ctaData?.stepperData)

        val unavailableViewDataImage = currentData?.unavailableViewData?.image
        // The out-of-service tag is shown only when unavailableViewData has an image. In every
        // other case it is hidden, and setData ends there.
        if (unavailableViewDataImage == null) {
            binding.outOfServiceTag.hideView()
            return
        }
        binding.outOfServiceTag.setData(BStoriesSnippetType1ActionHandler(6, unavailableViewDataImage, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
