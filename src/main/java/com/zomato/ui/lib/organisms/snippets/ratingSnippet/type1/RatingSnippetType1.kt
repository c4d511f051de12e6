/*
 * Inflates a rating card and binds ZRatingSnippetType1Data into its title, subtitle, corner icon,
 * star bar, bottom button, rounded background and overlay Lottie animation, and loops a shine
 * sweep across the stars. Click handlers are set up once in init but read the `data` property only
 * when tapped, so they follow whatever setData last stored. setData stores the data, rebinds every
 * view, then restarts the shimmer. Attaching restarts the shimmer, and detaching hides the shine
 * and stops both animations. Star changes are handed to a RatingBarSelectionListener built with
 * the current rating data and this view.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ShimmerAnimatorListener
import java.util.concurrent.TimeUnit

class RatingSnippetType1
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZRatingSnippetType1Data>, ViewRenderer {

    // This init runs before the view properties below because Kotlin runs initializers in textual
    // order; if it were moved after them, their findViewById calls would run before the layout
    // exists and find nothing.
    init {
        LayoutInflater.from(context).inflate(R.layout.rating_snippet_type_1, this, true)
    }

    val title = findViewById<StaticTextView>(R.id.title)
    val bottomButton = findViewById<ZButton>(R.id.bottom_button)
    val ratingView = findViewById<FeedbackRatingBar>(R.id.rating_view)
    private val subtitle = findViewById<StaticTextView>(R.id.subtitle)
    val overlayAnimation = findViewById<ZLottieAnimationView>(R.id.overlay_animation)
    val topRightIcon = findViewById<StaticIconView>(R.id.top_right_icon)
    // Typed nullable so the layout may omit it, and every use goes through a safe call.
    val shine: View? = findViewById(R.id.shine)

    // Size in pixels added past the bar's measured width so the shine sweeps fully beyond the
    // stars' right edge.
    val SHIMMER_OFFSET = resources.getDimension(R.dimen.size_29)

    // Holds the running animator so the next setup or a detach can cancel it.
    var shimmerAnimator: ObjectAnimator? = null

    // Renames the Java setter to avoid clashing with the setData(v) override that DataBindable
    // requires.
    @set:JvmName("setDataValue")
    var data: ZRatingSnippetType1Data? = null

    init {
        topRightIcon?.let { icon ->
            ViewUtils2.setupClickListeners(
                icon,
                {
                    data?.topRightIcon
                },
                {
                    // The icon's own click action is forwarded, with a null first argument.
                    interaction?.onTopRightIconClicked(null, data?.topRightIcon?.clickAction)
                }
            )
        }
        bottomButton?.let { button ->
            ViewUtils2.setupClickListeners(
                button,
                {
                    data?.bottomButton?.clickAction
                },
                {
                    // One clickAction supplies both the action type string and the full action
                    // data.
                    val actionData = data?.bottomButton?.clickAction
                    interaction?.onBottomButtonClicked(null, actionData?.actionType, actionData)
                }
            )
        }
    }

    override fun setData(v: ZRatingSnippetType1Data?) {
        // A null input is ignored, leaving the previous data and bindings in place.
        if (v == null) return
        data = v

        StaticViewBinder.bindTextData(title, data?.zTitleData)
        StaticViewBinder.bindTextData(subtitle, data?.subtitleData)

        topRightIcon?.let {
            StaticViewBinder.bindIconData(it, data?.topRightIcon)
        }

        val ratingSnippet = data?.ratingSnippet
        // Only the "stars" type shows the bar; any other type or a missing snippet hides it.
        if (ratingSnippet?.ratingType == "stars") {
            ratingView?.visibility = VISIBLE
            // A ratingData that is not RatingData becomes null, giving a rating of 0 and a yellow
            // unfilled colour.
            val ratingData = ratingSnippet.ratingData as? RatingData

            val unfilledColor = ColorResolver(context).apply {
                colorName = ratingData?.starUnfilledColor?.type ?: "yellow"
                ratingData?.starUnfilledColor?.tint?.toInt()?.let { shade = it }
            }

            ratingView?.setData(
                FeedbackRatingBarData(
                    rating = ratingData?.value?.toInt() ?: 0,
                    starSize = R.dimen.sushi_spacing_loose,
                    spacing = R.dimen.sushi_spacing_base,
                    zeroStarsSelectedColor = unfilledColor.getColorResource()
                ).apply {
                    selectedStarColor = ViewUtils2.getColorFromData(context, ratingData?.starColor)
                    unselectedStarColor = ViewUtils2.getColorFromData(context, ratingData?.starUnfilledColor)
                }
            )
            // A new listener is attached on every bind so it sees the current rating data.
            ratingView?.setOnRatingChangeListener(RatingBarSelectionListener(ratingData, this))
        } else {
            ratingView?.visibility = GONE
        }

        setupShimmerAnimation()

        bottomButton?.let {
            ZButton.applyButtonData(it, data?.bottomButton)
        }
        // When the button has no font, the constant 32 is passed to toFontWeight instead.
        bottomButton?.setTextFontWeight(
            ZTextView.toFontWeight(data?.bottomButton?.font?.let { size ->
                ViewUtils2.getFontWeight(size)
            } ?: 32)
        )

        // A border is drawn only when both background and border colours are set; either colour
        // falls back to white if it cannot be resolved.
        if (data?.snippetBgColor != null && data?.borderColor != null) {
            ViewUtils2.setRoundedBackgroundWithBorder(
                this,
                ViewUtils2.getBgColor(context, data?.snippetBgColor) ?: resources.getColor(R.color.sushi_white),
                resources.getDimension(R.dimen.sushi_spacing_extra),
                ViewUtils2.getColorFromData(context, data?.borderColor) ?: resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else {
            ViewUtils2.setRoundedBackground(
                ViewUtils2.getBgColor(context, data?.snippetBgColor) ?: resources.getColor(R.color.sushi_white),
                resources.getDimension(R.dimen.sushi_spacing_extra),
                this
            )
        }

        // If there is no animation data, the overlay is left untouched; sizes in dp are converted
        // to pixels, and a missing dimension keeps the current layout value.
        data?.overlayAnimation?.animationData?.let { animationData ->
            overlayAnimation?.setAnimationFromUrl(animationData.url)
            overlayAnimation?.layoutParams?.apply {
                height = animationData.height?.toInt()?.let { ViewUtils2.dpToPx(it) } ?: height
                width = animationData.width?.toInt()?.let { ViewUtils2.dpToPx(it) } ?: width
            }
        }
    }

    // Detaching cancels the animator, so it is rebuilt here.
    override fun onAttachToWindow() {
        setupShimmerAnimation()
    }

    // The shine is hidden so no half-finished sweep stays visible while detached.
    override fun onDetachFromWindow() {
        shine?.visibility = GONE
        shimmerAnimator?.cancel()
        overlayAnimation?.cancelAnimation()
        overlayAnimation?.removeAllAnimatorListeners()
    }

    // Repeatedly sweeps the shine view across the rating bar after a short delay
    fun setupShimmerAnimation() {
        // The 500 ms post defers reading ratingView's measured width until after layout; calling
        // this from both setData and attach schedules a fresh animator each time; the previous
        // one is cancelled before it is replaced, and none starts while detached.
        shine?.postDelayed({
            shimmerAnimator?.cancel()
            if (shine?.isAttachedToWindow != true) return@postDelayed
            shimmerAnimator = shine?.let { targetView ->
                try {
                    // Example: a bar measuring 600 px with an 80 px offset moves the shine from 0
                    // to 680 px; without a rating view, a default shimmer width is used.
                    val finalTranslation = ratingView?.let {
                        it.measuredWidth.toFloat() + SHIMMER_OFFSET
                    } ?: ViewUtils2.getDefaultShimmerWidth()

                    ObjectAnimator.ofFloat(targetView, "translationX", 0f, finalTranslation).apply {
                        // Each sweep lasts 800 ms and speeds up as it goes; the 5 s start delay
                        // applies only before the first run, so with the 500 ms post the first
                        // sweep begins about 5.5 s after the call.
                        duration = 800L
                        interpolator = AccelerateInterpolator()
                        repeatCount = ObjectAnimator.INFINITE
                        startDelay = TimeUnit.SECONDS.toMillis(5L)
                        addListener(ShimmerAnimatorListener(targetView, this))
                        start()
                    }
                } catch (e: Exception) {
                    UiLibBridge.bridge?.logException(e)
                    null
                }
            }
        }, 500L)
    }

    // Callbacks the host supplies; this view fills the first argument with null when it calls the
    // button and icon callbacks.
    interface InteractionListener {
        fun onRatingSelected(selectedRating: Int, selectedRatingType: String?, actionData: ActionItemData?)

        fun onAnimationComplete(type: String?)

        fun onBottomButtonClicked(type: Int?, action: String?, data: ActionItemData?)

        fun onTopRightIconClicked(action: String?, data: ActionItemData?)
    }

    companion object
}
