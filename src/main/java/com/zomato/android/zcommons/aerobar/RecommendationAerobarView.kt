/*
 * Shows a two-choice recommendation prompt in an aerobar and then, once a choice's Lottie
 * animation ends, replaces it with a rating bar whose progress fills over time. bindData passes
 * the data to the parent and then to setRecomendationAerobar, which fills in the buttons and
 * titles only when the data has no currentProgress. When either button's animation ends,
 * animateRatingProgress runs: it restarts the shared animator, hides the buttons, shows the rating
 * container and fades the rating bar in. Clicks on the two containers go through ViewUtils2, each
 * with a provider and a listener tagged with that choice's index.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R.dimen

class RecommendationAerobarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : V2AeroBarItemView(context, attrs, defStyleAttr) {


    /**
     * These lookups run once, during construction. Kotlin runs the V2AeroBarItemView constructor
     * before these initializers, so each id must already be in the hierarchy by then or the
     * non-null assignment fails.
     */
    val recommendButtonsContainer: LinearLayout = findViewById<LinearLayout>(R.id.recommend_buttons_container)
    val topTitleView: StaticTextView = findViewById<StaticTextView>(R.id.tv_top_title)
    val positiveActionContainer: LinearLayout = findViewById<LinearLayout>(R.id.positive_action)
    val positiveActionImage: LottieImageView = findViewById<LottieImageView>(R.id.positive_action_image)
    val positiveActionTitle: StaticTextView = findViewById<StaticTextView>(R.id.positive_action_title)
    val negativeActionContainer: LinearLayout = findViewById<LinearLayout>(R.id.negative_action)
    val negativeActionImage: LottieImageView = findViewById<LottieImageView>(R.id.negative_action_image)
    val negativeActionTitle: StaticTextView = findViewById<StaticTextView>(R.id.negative_action_title)

    /**
     * The negative choice gets DEFAULT_INDEX (0) and the positive choice gets 1. Each container
     * passes the same index to its action provider and its toggle listener, so both refer to the
     * same choice.
     */
    init {
        ViewUtils2.setClickListenerWithData(negativeActionContainer,
            AerobarActionProvider(this, DEFAULT_INDEX),
            RecommendationToggleClickListener(this, DEFAULT_INDEX)
        )
        ViewUtils2.setClickListenerWithData(positiveActionContainer,
            AerobarActionProvider(this, DEFAULT_INDEX + 1),
            RecommendationToggleClickListener(this, DEFAULT_INDEX + 1)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Draws the rounded background for a choice. Both states use the macro spacing as the
         * corner radius and the pico spacing as the stroke width; only the colors differ.
         */
        @JvmStatic
        fun setSelectionStyle(view: View, isSelected: Boolean) {
            if (isSelected) {
                ViewUtils2.setRoundedBackground(
                    view = view,
                    bgColor = ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_SURFACE_SELECTION),
                    radius = ViewUtils2.getDimenFloat(dimen.sushi_spacing_macro, view.context),
                    strokeColor = ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_BORDER_SELECTION),
                    strokeWidth = ViewUtils2.getDimenFloat(dimen.sushi_spacing_pico, view.context)
                )
            } else {
                // In the unselected state, the fill is white at 0.85 alpha and the stroke is grey
                // 500 at 0.6 alpha. If resolveColorData returns null for either one, the
                // background-primary or border-intense token is used in its place.
                ViewUtils2.setRoundedBackground(
                    view = view,
                    bgColor = ViewUtils2.resolveColorData(
                        context = view.context,
                        colorData = ColorData(alpha = 0.85, bucketData = BucketData(tokenData = ColorToken.COLOR_BASE_WHITE))
                    ) ?: ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_BACKGROUND_PRIMARY),
                    radius = ViewUtils2.getDimenFloat(dimen.sushi_spacing_macro, view.context),
                    strokeColor = ViewUtils2.resolveColorData(
                        context = view.context,
                        colorData = ColorData(alpha = 0.6, bucketData = BucketData(tokenData = ColorToken.COLOR_BASE_GREY_500))
                    ) ?: ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_BORDER_INTENSE),
                    strokeWidth = ViewUtils2.getDimenFloat(dimen.sushi_spacing_pico, view.context)
                )
            }
        }
    }

    private fun setRecomendationAerobar(data: AeroBarData?) {
        // Null data leaves the view exactly as it was.
        val aeroBarData = data ?: return
        // If the data already carries currentProgress, the whole recommendation setup is skipped,
        // so the buttons are neither bound nor made visible here.
        if (aeroBarData.currentProgress != null) return
        containerTvAeroBar.visibility = View.VISIBLE
        ratingBarContainer.visibility = View.GONE
        recommendButtonsContainer.visibility = View.VISIBLE
        ViewUtils2.setImageDimensions(
            imageView = positiveActionImage,
            imageData = aeroBarData.positiveActionData?.imageData,
            widthDimen = dimen.dimen_12,
            heightDimen = dimen.dimen_12
        )
        // When this image's animation finishes, the view moves to the rating state through
        // animateRatingProgress. The negative image below does the same, so whichever one finishes
        // triggers the switch.
        LottieImageView.bindData(positiveActionImage, aeroBarData.positiveActionData?.imageData, object : LottieAnimationListener(aeroBarData.positiveActionData?.imageData?.animationData) {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animateRatingProgress(aeroBarData)
                }
            },
            ZLottieAnimationView.LottieConfig(false)
        )
        ViewUtils2.setImageDimensions(
            imageView = negativeActionImage,
            imageData = aeroBarData.negativeActionData?.imageData,
            widthDimen = dimen.dimen_12,
            heightDimen = dimen.dimen_12
        )

        LottieImageView.bindData(negativeActionImage, aeroBarData.negativeActionData?.imageData, object : LottieAnimationListener(aeroBarData.negativeActionData?.imageData?.animationData) {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animateRatingProgress(aeroBarData)
            }
        },
            ZLottieAnimationView.LottieConfig(false)
        )
        // Both choice titles use text type 21 with the default text color attribute. The top title
        // further down uses the same type with the secondary color.
        ZTextData.create(
            type = 21,
        textData = aeroBarData.positiveActionData?.titleData,
        textColorAttr = R.attr.color_text_default).let {
            StaticViewBinder.bindTextData(
                textView = positiveActionTitle,
                textData = it
            )
        }
        ZTextData.create(
            type = 21,
            textData = aeroBarData.negativeActionData?.titleData,
            textColorAttr = R.attr.color_text_default).let {
            StaticViewBinder.bindTextData(
                textView = negativeActionTitle,
                textData = it
            )
        }
        // Both choices are reset to unselected on every bind, so a selection style from earlier
        // data does not carry over.
        setSelectionStyle(
            view = negativeActionContainer,
            isSelected = false
        )
        setSelectionStyle(
            view = positiveActionContainer,
            isSelected = false
        )
        StaticViewBinder.bindTextData(
            textView = topTitleView,
            textData = ZTextData.create(
                type = 21,
                textData = aeroBarData.topTitleData,
                textColorAttr = R.attr.color_text_secondary
            ))
     }

    override fun bindData(data: AeroBarData) {
        super.bindData(data)
        setRecomendationAerobar(data)
        data.aeroBarClickListener
    }

    /**
     * Reached from the Lottie end callbacks as well as from outside. With null data it only zeroes
     * the progress bar and starts no animator, but it still switches the layout and rebinds the
     * title.
     */
    fun animateRatingProgress(data: AeroBarData?) {
        if (data == null)
            progressBar.progress = 0
        else {
            // Cancelling first stops a second trigger from running two progress animators at once.
            // As an example, a duration of 3000 fills the bar from 0 to 100 in 3 seconds; a
            // missing duration gives 10 seconds.
            animator?.cancel()
            animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
            animator?.duration = data.rightButtonAnimationConfig?.duration
                ?.toLong() ?: 10000L
            animator?.addListener(
                animatorListener
            )
            animator?.addUpdateListener(
                androidx.camera.view.MergedAnimatorUpdateListener(data, 15)
            )
            animator?.start()
        }

        ratingBarContainer.visibility = View.VISIBLE
        recommendButtonsContainer.visibility = View.GONE

        // The rating config's top title takes precedence over topTitleData. When both are missing,
        // the text data is null.
        StaticViewBinder.bindTextData(
            textView = topTitleView,
            textData = ZTextData.create(
                type = 21,
                textData = data?.ratingConfig?.topTitle ?: data?.topTitleData,
                textColorAttr = R.attr.color_text_secondary
            ))

        // Fade and scale the rating bar in
        ratingBar.alpha = 0f
        // The rating bar starts transparent at 70% scale and grows to full size and opacity over
        // 300 ms, easing in and out.
        ratingBar.scaleX = 0.7f
        ratingBar.scaleY = 0.7f
        ratingBar.visibility = View.VISIBLE
        ratingBar.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * Supplies the recommendations layout. Every id looked up in the fields above has to exist in
     * it.
     */
    override fun getLayoutId(): Int = R.layout.layout_recommendations_aerobar
}
