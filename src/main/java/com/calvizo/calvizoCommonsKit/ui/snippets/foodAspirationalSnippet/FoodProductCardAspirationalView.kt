/*
 * A food product card view that inflates its layout and looks up every required child into the
 * properties the base card declares. It also connects the stepper to the base stepper interaction
 * and paints a faded green band behind the highlight text. Binding happens in setupViews, which
 * reads currentData from the base class and sizes the highlight background media from its aspect
 * ratio once the background view has a width. The bind passes an AspirationalAnimationAction that
 * carries the config media, so the action runs after the highlight media is set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodAspirationalSnippet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space

import androidx.viewbinding.ViewBindings

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.databinding.FoodProductCardAspirationalBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperNeoPop
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.AspirationalAnimationAction
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodAspirationalInteractions
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.BaseFoodProductCardAspirationalView
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.calvizo.calvizoCommonsKit.utils.getMediaAspectRatio
import com.zomato.ui.atomiclib.data.ColorData

class FoodProductCardAspirationalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: BaseFoodAspirationalInteractions? = null
) : BaseFoodProductCardAspirationalView<FoodProductCardAspirationalData>(
    context, attrs, defStyleAttr, defStyleRes, interaction
) {

    /**
     * Each of these vals is assigned in init from the inflated layout rather than through a
     * generated binding.
     */
    override val productName: CalvizoTextView
    override val highlights: HorizontalMediaTextView
    override val ratingStarView: BProductRating3D
    override val topMediaView: BMediaView
    override val bgMedia: BMediaView
    override val bgMediaHolder: FrameLayout
    override val stepper: StepperNeoPop
    override val mrpViewStub: CalvizoTextViewStub
    override val priceViewStub: CalvizoTextViewStub
    override val highlightText: CalvizoTextView

    init {
        // Passing this as root attaches the layout's children to this view, which is where
        // findChildViewById searches below.
        LayoutInflater.from(context).inflate(R.layout.qd_layout_food_aspirational_snippet, this)

        // Fails the same way a generated view binding does when a required view is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        bgMedia = findRequiredView(R.id.bg_media)
        // The result is discarded; the call only makes init throw if the layout lacks this Space.
        findRequiredView<Space>(R.id.bg_media_bottom_reference)
        bgMediaHolder = findRequiredView(R.id.bg_media_holder)
        highlightText = findRequiredView(R.id.highlight_text)
        highlights = findRequiredView(R.id.highlights_view)
        mrpViewStub = findRequiredView(R.id.mrp)
        priceViewStub = findRequiredView(R.id.price)
        productName = findRequiredView(R.id.product_name)
        ratingStarView = findRequiredView(R.id.rating_star_view)
        stepper = findRequiredView(R.id.stepper)
        topMediaView = findRequiredView(R.id.top_media)

        val binding = FoodProductCardAspirationalBinding(
            this,
            bgMedia,
            bgMediaHolder,
            highlightText,
            highlights,
            mrpViewStub,
            priceViewStub,
            productName,
            ratingStarView,
            stepper,
            topMediaView
        )

        // Sends stepper events to the handler that the base class supplies.
        stepper.interaction = baseStepperInteraction

        // The stops run transparent, 42 percent, transparent, so the same green fades in toward
        // the middle of the highlight text and out again toward its edges.
        val color1 = ColorData("green", "700", opacity = 0.0)
        val color2 = ColorData("green", "700", opacity = 0.42)
        val color3 = ColorData("green", "700", opacity = 0.0)

        val colors = listOf(color1, color2, color3)

        applyGradientBackground(
            highlightText,
            BGradientColorData(colors = colors),
            fallbackOrientation = GradientDrawable.Orientation.LEFT_RIGHT,
        )
    }

    override fun setupViews() {
        // Nothing is shown when neither highlight media nor config media exists. With only config
        // media present, aspectRatio below is null, so the fallback branch binds a null highlight
        // media while still passing the config media to the action.
        if (currentData?.highlightBgMedia == null && currentData?.bgConfig?.media == null) {
            return
        } else {
            val aspectRatio = currentData?.highlightBgMedia?.let {
                it.getMediaAspectRatio()
            }
            // Exact sizing needs a real measured width, so before the first layout pass the else
            // branch is taken.
            if (bgMedia.isLaidOut &&
                bgMedia.width > 0 &&
                aspectRatio != null
            ) {
                // The height keeps the media's proportions and is truncated toward zero: a width
                // of 360 with a ratio of 1.5 gives 240.
                val targetHeight = (bgMedia.width / aspectRatio).toInt()
                bgMedia.bindMedia(
                    currentData?.highlightBgMedia,
                    targetHeight = targetHeight,
                    targetWidth = bgMedia.width,
                    postSetAction = AspirationalAnimationAction(
                        currentData?.bgConfig?.media,
                        this,
                        targetHeight,
                        bgMedia.width,
                        0
                    )
                )
            } else {
                // Without a width, the height wraps content and no width is forced; the animation
                // action receives the same unsized values.
                bgMedia.bindMedia(
                    currentData?.highlightBgMedia,
                    targetHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
                    targetWidth = null,
                    postSetAction = AspirationalAnimationAction(
                        currentData?.bgConfig?.media,
                        this,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        null,
                        0
                    )
                )
            }
        }
    }
}
