/*
 * Shows a star rating bar with a left image, a right image, a title and a subtitle, and swaps that
 * content for each selected rating. setData keeps the data object, sizes the stars and the overlay
 * animation view, binds content for the current rating, then applies padding, border and
 * visibility. The listener installed in init handles taps: it changes snippetData.currentRating,
 * rebinds content from ratingDataMap, places the overlay animation and notifies the interaction.
 * setRating sends programmatic changes through the same listener. Because the listener reads
 * snippetData, a tap before setData still calls the interaction, with null data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageTextRatingBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBar
import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBarData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewResourceExtensions
import com.calvizo.calvizoCommonsKit.utils.extensions.setAnimationData
import com.calvizo.calvizoCommonsKit.utils.toMedia
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.calvizo.base.core.extensions.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The interaction, which receives rating changes, resets and init actions, can only be supplied
 * through the constructor.
 */
class ImageTextRatingSnippetV2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: ImageTextRatingInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr) , DataBindable<ImageTextRatingSnippetDataV2> {

    /**
     * Inflating with this as parent attaches the layout directly into this view.
     */
    val binding: ImageTextRatingBinding =
        ImageTextRatingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shared mutable state: the listener writes currentRating and setData writes
     * hasExecutedInitActions, so the caller's data object itself is modified.
     */
    var snippetData: ImageTextRatingSnippetDataV2? = null

    init {
        binding.ratingBar.apply {
            // Starting bar configuration has rating 0 and 26/4 size and spacing dimens; setData
            // later replaces starSize, and spacing when given, through copy.
            setData(
                FeedbackRatingBarData(
                    DEFAULT_VALUE, // default value
                    starSize = R.dimen.size_26,
                    spacing = R.dimen.size_4
                ).apply {
                    starsFilledDrawable =
                        ResourceUtils.context.getDrawable(R.drawable.feedback_rating_star)
                    starsBorderDrawable =
                        ResourceUtils.context.getDrawable(R.drawable.feedback_rating_star_outline)
                    starsBorderDrawableGrey =
                        ResourceUtils.context
                            .getDrawable(R.drawable.feedback_rating_star_outline)
                            .apply {
                                setTint(ResourceUtils.getColor(R.color.sushi_grey_300))
                            }
                }
            )
            onRatingChangeListener = (object : FeedbackRatingBar.OnRatingChangeListener {
                // Negative x and parentWidth mark a programmatic call from setRating (it passes
                // -1f), which skips the overlay placement below.
                override fun onRatingChanged(x: Float, rating: Int, parentWidth: Float) {
                    val previousRating = snippetData?.currentRating

                    // Check if the current rating is the same and reset the rating
                    if (previousRating == rating && snippetData?.removeRatingDisabled != true) {
                        snippetData?.currentRating = DEFAULT_VALUE

                        // Reset the content to the default state
                        snippetData?.ratingDataMap?.let {
                            // If the map has no entry for 0, the visible content is left
                            // unchanged.
                            it[DEFAULT_VALUE]?.apply {
                                bindContent(
                                    image,
                                    rightImage,
                                    title,
                                    subtitle,
                                    starImages,
                                    animateTextChange
                                )
                            }
                        }

                        // Reset the rating bar to show no stars
                        binding.ratingBar.setRating(DEFAULT_VALUE)

                        interaction?.onRatingResetV2(snippetData?.identificationData?.id, snippetData)
                        setBorder(snippetData)
                        return
                    }
                    // True only when the previous rating was exactly DEFAULT_VALUE; a null
                    // previous rating gives false.
                    val previouslyRatedByUser = previousRating == DEFAULT_VALUE

                    // Update the current rating and trigger the appropriate actions
                    snippetData?.currentRating =  rating
                    // Both callbacks run before content is rebound, and they already see the
                    // updated currentRating.
                    interaction?.onOrderRatingClickedV2(snippetData)
                    interaction?.onRatingChangedV2(snippetData, previouslyRatedByUser)
                    snippetData?.ratingDataMap?.get(snippetData?.currentRating ?: 0)?.let { data ->
                        val shouldAnimate =
                            data.animateTextChange == true && previousRating != rating

                        // Update the content with the new rating data
                        bindContent(
                            image = data.image,
                            rightImage = data.rightImage,
                            title = data.title,
                            subtitle = data.subtitle,
                            starImages = data.starImages,
                            animatedTextChange = shouldAnimate
                        )

                        // Star images are indexed from zero, so rating 3 reads starImages[2].
                        val starImageData = data.starImages?.get((snippetData?.currentRating ?: 1) - 1)

                        val imageUrl = starImageData?.overlayAnimation?.url

                        // The overlay is shown only when there is an animation URL and real tap
                        // coordinates, so setRating never shows it.
                        if (!imageUrl.isNullOrEmpty() && x >= 0 && parentWidth >= 0) {
                            binding.backgroundAnimationView.apply {
                                visibility = VISIBLE
                                // Subtracting half the view width centres the overlay horizontally
                                // on the tap x; y is set to parentWidth as passed.
                                this.x = x - (width / 2)
                                this.y = parentWidth
                                setAnimationData(data = starImageData?.overlayAnimation)
                            }
                        }
                    }
                    // The border is recomputed because its bottom corners depend on whether the
                    // rating is 0.
                    setBorder(snippetData)
                }
            })
        }
    }

    /**
     * Does nothing when the rating already matches. Otherwise it sets the bar and replays the tap
     * flow with the bar's resulting rating, so callbacks, content and border all update. A null
     * rating is treated as 0 and, when the current rating is non-zero, takes the change path
     * rather than the reset path.
     */
    fun setRating(rating: Int?) {
        if(rating != snippetData?.currentRating)  binding.ratingBar.apply {
            setRating(rating ?: 0)
            onRatingChangeListener?.onRatingChanged(-1f, ratingData.rating, -1f)
        }
    }

    /**
     * Null data is ignored and the previous binding is kept.
     */
    override fun setData(data: ImageTextRatingSnippetDataV2?) {
        data ?: run {
            return
        }

        snippetData = data

        binding.ratingBar.apply {
            // A missing ratingBarSize falls back to spacing token 3; the resolved dimension
            // resource is converted to pixels further down when the overlay is sized.
            val starSize = ViewResourceExtensions.resolveSpacingDimen(data.ratingBarSize ?: 3, R.dimen.dimen_0)
            // Star layout is applied with zero vertical padding here; setRatingBarPadding
            // reapplies it later with the configured top and bottom.
            val updatedRatingData = binding.ratingBar.ratingData.copy(starSize = starSize)
            binding.ratingBar.ratingData = updatedRatingData
            binding.ratingBar.applyStarLayout(updatedRatingData, 0, 0)
            data.starSpacing?.let {
                // starSpacing is truncated to Int before being resolved as a spacing token, and it
                // is applied on top of the updated size.
                val spacing = ViewResourceExtensions.resolveSpacingDimen(it.toInt(), R.dimen.dimen_0)
                val updatedRatingData = updatedRatingData.copy(spacing = spacing)
                binding.ratingBar.ratingData = updatedRatingData
                binding.ratingBar.applyStarLayout(updatedRatingData, 0, 0)
            }

            val size = ResourceUtils.getDimensionPixelOffset(starSize)

            // The overlay view is a square twice the star size, so a 20px star gives a 40x40
            // overlay.
            binding.backgroundAnimationView.layoutParams = ConstraintLayout.LayoutParams(size * 2, size * 2)
        }

        // Content comes from the map entry for the current rating, with null treated as 0. A
        // missing entry binds all nulls and clears the content; only a null map falls back to the
        // top-level fields.
        data.ratingDataMap?.let { map ->
            val selectedData = map[snippetData?.currentRating ?: 0]
            bindContent(
                selectedData?.image,
                selectedData?.rightImage,
                selectedData?.title,
                selectedData?.subtitle,
                selectedData?.starImages,
                false
            )
        } ?: run {
            bindContent(
                data.image,
                data.rightImage,
                data.title,
                data.subtitle,
                data.starImages,
                false
            )
        }

        // Setting the bar directly does not call the listener, so binding fires no rating
        // callbacks.
        binding.ratingBar.setRating(data.currentRating ?: 0)

        val alignment: String? = snippetData?.ratingAlignment
        // Gravity is changed only when the alignment string maps to a value.
        alignment?.let { ViewUtils2.gravityFromString(it) }?.let {
            binding.ratingBar.gravity = (it)
        }
        // Copied to a local val so the lambda can smart-cast it as non-null.
        val currentSnippetData = snippetData
        if (currentSnippetData?.starEntryAnimationData != null) {
            // Plays the star entry animation once the stub is inflated
            binding.animationStub.setData { val lottieView = this
                lottieView.applyAnimationData(currentSnippetData.starEntryAnimationData)
            }
        }
        // setRatingBarPadding runs after the star size and spacing are set, because it reapplies
        // applyStarLayout with the bar's current ratingData.
        setContainerPadding(snippetData)
        setRatingBarPadding(snippetData)
        setBorder(snippetData)
        snippetData?.let {
            // Init actions run once per data object, since the flag is stored on the data, so
            // rebinding the same object does not repeat them. The call is posted to the view's
            // message queue and reads snippetData when it runs.
            if(!it.hasExecutedInitActions) {
                it.hasExecutedInitActions = true
                this@ImageTextRatingSnippetV2.post {
                    interaction?.handleInitActions(snippetData)
                }
            }
        }
        // A rated snippet hides the rating bar completely.
        binding.ratingBar.visibility = when {
            snippetData?.isRated == true -> GONE
            else -> VISIBLE
        }
    }

    private fun setBorder(data: ImageTextRatingSnippetDataV2?) {
        // Radius in pixels, or 0 when the border has no radius.
        val cornerRadii = data?.border?.radius
            ?.let { ViewUtils2.toPixels(it) }
            ?: 0


        val effectiveBorder = cornerRadii
        // Only an exact 0 counts as absent; a null rating does not. Without a supplied
        // cornerRadiusData, the top corners are always rounded and the bottom ones only while
        // unrated.
        val isRatingAbsent = data?.currentRating == 0

        val cornerRadiusData = data?.cornerRadiusData ?: CornerRadiusData(
            isTopLeft = true,
            isTopRight = true,
            isBottomLeft = isRatingAbsent,
            isBottomRight = isRatingAbsent,
            cornerRadius = effectiveBorder
        )

        ViewUtils2.applyBackground(
            binding.root,
            bgColor = ColorUtils.resolveAnyColor(
                context,
                null,
                colorData = data?.bgColor
            ),
            cornerRadii = ViewUtils2.cornerRadii(
                cornerRadiusData,
                cornerRadiusAll = effectiveBorder.toFloat()
            ),
            borderColor = ViewUtils2.colorFromData(
                AtomicLibInit.requireContext(),
                CommonUtils.getItemSafely(0, data?.border?.colors)
            ) ?: AtomicLibInit.getColor(R.color.white),
            borderWidth = data?.border?.width?.let { ViewUtils2.toPixels(it) } ?: 0,
            null,
            null
        )
    }

    /**
     * Config values are dimen resource ids defaulting to dimen_0. Horizontal padding goes on the
     * view, while vertical padding is passed into applyStarLayout.
     */
    private fun setRatingBarPadding(data: ImageTextRatingSnippetDataV2?) {
        val top = data?.ratingBarLayoutConfig?.paddingTop ?: R.dimen.dimen_0
        val topPadding = ResourceUtils.getDimensionPixelOffset(top)

        val bottom = data?.ratingBarLayoutConfig?.paddingBottom ?: R.dimen.dimen_0
        val bottomPadding = ResourceUtils.getDimensionPixelOffset(bottom)

        binding.ratingBar.apply {
            val start = ResourceUtils.getDimensionPixelOffset(data?.ratingBarLayoutConfig?.paddingStart ?: R.dimen.dimen_0)
            val end = ResourceUtils.getDimensionPixelOffset(data?.ratingBarLayoutConfig?.paddingEnd ?: R.dimen.dimen_0)
            setPadding(start, 0, end, 0)
            applyStarLayout(ratingData, topPadding, bottomPadding)
        }
    }

    private fun setContainerPadding(data: ImageTextRatingSnippetDataV2?) {
        val layoutConfig = data?.containerLayoutConfig
        if (data == null || layoutConfig == null) {
            // With no container config, padding is reset to zero so padding from an earlier bind
            // does not remain.
            binding.root.setPadding(0, 0, 0, 0)
        } else {
            ViewUtils2.applyLayoutConfig(binding.root, layoutConfig)
        }
    }

    fun getInteraction(): ImageTextRatingInteraction? {
        return interaction
    }

    /**
     * Used by setData and by the rating listener. Each media view is released before the new item
     * is bound, and a null image binds null.
     */
    fun bindContent(
        image: ImageData?,
        rightImage: ImageData?,
        title: TextData?,
        subtitle: TextData?,
        starImages: List<ImageData>?,
        animatedTextChange: Boolean?
    ) {
        with(binding) {
            with(bmvSecondary) {
                releaseMedia()
                bindMedia(image?.toMedia())
            }

            with(bmvTertiary) {
                releaseMedia()
                bindMedia(rightImage?.toMedia())
            }

            // Text changes crossfade only when animation is requested
            stubTitle.setData { val view = this
                // Crossfade is applied only when the flag is exactly true; null or false sets the
                // text immediately.
                if (animatedTextChange == true) crossfadeText(view, title) else view.setTextData(title)
            }
            stubSubtitle.setData { val view = this
                if (animatedTextChange == true) crossfadeText(view, subtitle) else view.setTextData(subtitle)
            }
            ratingBar.setStarImages(starImages)
        }
    }

    companion object {
        /**
         * Rating value meaning unrated; it is also the ratingDataMap key for unrated content.
         */
        const val DEFAULT_VALUE: Int = 0

        /**
         * Fades out over 300 ms, swaps the text when the fade-out ends, then fades in over 300 ms,
         * for 600 ms in total.
         */
        fun crossfadeText(view: CalvizoTextView, data: TextData?) {
            val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                duration = 300
            }
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = 300
            }

            fadeOut.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.setTextData(data)
                    }
                }
            )

            AnimatorSet().apply {
                playSequentially(fadeOut, fadeIn)
                start()
            }
        }
    }
}
