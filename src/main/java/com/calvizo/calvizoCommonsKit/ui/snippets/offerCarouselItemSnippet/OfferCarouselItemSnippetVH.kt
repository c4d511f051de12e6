/*
 * Renders one offer carousel card from OfferCarouselItemSnippetData as a LinearLayout holding an
 * inflated media layer with a left image, title, subtitle, progress bar, right button and right
 * icon. setData is the entry point. When the incoming item has the same non-null id as the bound
 * one and the old data carried an end progress, it hands off to updateWithAnimation. Otherwise it
 * rebinds everything statically. updateWithAnimation flips the left image when its URL changed and
 * animates the progress bar from the old end value to the new one. The snippetData, image and
 * currentAnimator fields carry state between calls, and any running animator is ended before new
 * data replaces snippetData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.calvizoCommonsKit.utils.extensions.bindImage
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.MediaLayerBinding
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.ui.animation.common.FlipAnimatorListener
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.progressBar.BProgressBar
import com.calvizo.calvizoCommonsKit.ui.customviews.progressBar.ProgressInteractions
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setIconAlpha
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData

class OfferCarouselItemSnippetVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: OfferCarouselItemListener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<OfferCarouselItemSnippetData> {
    /**
     * The layout is inflated with attachToParent true, so its views become children of this
     * LinearLayout itself.
     */
    val binding = MediaLayerBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * The last bound data; setData compares against it to choose animation over rebind, and
     * updateRightIcon reads it, so it must be assigned before those calls.
     */
    var snippetData: OfferCarouselItemSnippetData? = null
    /**
     * The combined animator from the last animated update, or null; it is ended before every new
     * bind so the previous transition reaches its final state first.
     */
    var currentAnimator: AnimatorSet? = null
    /**
     * The image last passed to setImageData; updateWithAnimation compares its URL with the new one
     * and binds it to the back view as the outgoing face of the flip.
     */
    var image: ImageData? = null

    /**
     * Handlers are attached once per view instance, so every later bind reuses them; each is given
     * this view and its own integer code.
     */
    init {
        binding.rightButton.doOnInflate(
            BStoriesSnippetType1ActionHandler(
                14,
                ctx,
                this,
            ),
        )

        binding.progressBar.doOnInflate(
            OfferCarouselActionHandler(
                this,
                0,
            ),
        )

        binding.root.setDebouncedClickListener(
            300L,
            OfferCarouselActionHandler(
                this,
                1,
            ),
        )

        binding.rightIv.doOnInflate(
            OfferCarouselActionHandler(
                this,
                2,
            ),
        )
    }

    /**
     * Resets the flip pose to a static state: the front image faces the viewer at 0 degrees and
     * the back view is turned edge-on at 90 degrees.
     */
    private fun setImageData(imageData: ImageData?) {
        image = imageData
        binding.leftImage.bindImage(imageData)
        setRoundedCorners(
            0,
            ResourceUtils.getDimension3(R.dimen.sushi_spacing_macro),
            binding.leftImage,
        )
        binding.leftImage.rotationY = 0f
        binding.behindLeftImage.rotationY = 90f
    }

    /**
     * A null button uses GONE rather than INVISIBLE, so it takes no layout space.
     */
    private fun setRightButtonData(it: ButtonDataWithLoader?) {
        if (it != null) {
            val buttonBinder = ActionLambdaDispatcher(it, 21)
            binding.rightButton.setData { buttonBinder(this) }
            binding.rightButton.visibility = VISIBLE
        } else {
            binding.rightButton.visibility = GONE
        }
    }

    /**
     * A null padding falls back to the default spacing string; any side the parser leaves null
     * keeps the current padding, and a null parse result leaves all padding unchanged.
     */
    private fun setSnippetPadding(padding: String?) =
        with(binding.root) {
            val foulSpacing = CommonUtils.parseFourWaySpacing(padding ?: "6,8,0,8")
            if (foulSpacing != null) {
                val left = foulSpacing.start ?: paddingStart
                val top = foulSpacing.top ?: paddingTop
                val right = foulSpacing.end ?: paddingEnd
                val bottom = foulSpacing.bottom ?: paddingBottom
                setPadding(left, top, right, bottom)
            }
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super<SnippetLifecycleHolder>.onViewRecycled(holder)
    }

    override fun releaseResources() {
    }

    /**
     * Refreshes text, background and button in place, then starts one animator combining an
     * optional image flip with the progress change; null data leaves the view untouched.
     */
    fun updateWithAnimation(
        data: OfferCarouselItemSnippetData?,
        startProgress: Double,
        endProgress: Double,
        anImage: ImageData?,
    ) {
        if (data == null) return

        snippetData = data

        setRightButtonData(data.rightButton)

        with(binding) {
            tvTitle.setTextData(ZTextData.Companion.create(55, data.title))
            tvSubtitle.setTextData(ZTextData.Companion.create(12, data.subtitle))

            ivSubtitleRight.bindIconView(data.subtitleSuffixIcon)

            val colorInt = ColorUtils.resolveAnyColor(context, data.bgColorHex, data.bgColor)
            val cornerRadius = data.cornerRadiusData?.cornerRadius?.let { dpToPx(it) } ?: 0
            this@OfferCarouselItemSnippetVH.setBackgroundWithRadii(
                colorInt,
                getCornerRadii(
                    data.cornerRadiusData,
                    cornerRadius.toFloat(),
                ),
            )

            // Ends the running animator so its listeners run and the views settle before new state
            // is set.
            currentAnimator?.end()
            snippetData = data

            // The animation URL takes precedence over the plain URL when both exist.
            val newTransitionUrl = anImage?.animationData?.url ?: anImage?.url
            val oldTransitionUrl = image?.animationData?.url ?: image?.url
            // A flip runs only when the new URL is non-null and differs, e.g. old null and new set
            // flips, while a new null URL keeps the current image with no flip; the old image is
            // bound to the back view before setImageData overwrites image.
            var flipAnimator = if (newTransitionUrl != oldTransitionUrl && newTransitionUrl != null) {
                // The old image stays behind and flips out while the new one flips in
                behindLeftImage.bindImage(image)
                setImageData(anImage)
                setRoundedCorners(
                    0,
                    ResourceUtils.getDimension3(R.dimen.sushi_spacing_macro),
                    behindLeftImage,
                )
                // Starting pose: the old image faces the viewer, and the new one is turned -90
                // degrees and hidden until the flip brings it in.
                behindLeftImage.rotationY = 0f
                leftImage.rotationY = -90f
                behindLeftImage.visibility = VISIBLE
                leftImage.visibility = INVISIBLE

                val flipOut = ObjectAnimator.ofFloat(behindLeftImage, View.ROTATION_Y, 0f, 90f)
                val flipIn = ObjectAnimator.ofFloat(leftImage, View.ROTATION_Y, -90f, 0f)
                // Both listeners get the same two views, with 0 for the flip-out half and 1 for
                // the flip-in half.
                flipOut.addListener(
                    FlipAnimatorListener(
                        behindLeftImage,
                        leftImage,
                        0,
                    ),
                )
                flipIn.addListener(
                    FlipAnimatorListener(
                        behindLeftImage,
                        leftImage,
                        1,
                    ),
                )
                // The halves run one after the other, out then in, with the interpolator and
                // duration set on the whole sequence.
                ViewAnimationHelper.playSequentially(
                    listOf(flipOut, flipIn),
                ).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 400L
                }
            } else {
                null
            }

            // listOfNotNull drops the flip when none was built, and drops the progress animation
            // when the bar isn't inflated or returns none.
            val progressAnimationList = listOfNotNull(
                flipAnimator,
                progressBar.getInflatedView<BProgressBar>()?.animateProgress(startProgress, endProgress),
            )

            // With nothing to animate, currentAnimator becomes null; otherwise the flip and the
            // progress animation run in parallel.
            currentAnimator =
                if (ListUtils.isNullOrEmpty(progressAnimationList)) {
                    null
                } else {
                    ViewAnimationHelper.playTogether(progressAnimationList)
                }
            // The listener captures this call's data, not whatever snippetData holds when the
            // animation ends.
            currentAnimator?.addListener(
                OfferCarouselAnimationListener(
                    this@OfferCarouselItemSnippetVH,
                    data,
                ),
            )
            currentAnimator?.start()
            // Padding and the right icon are applied right after start, without waiting for the
            // animation.
            setSnippetPadding(snippetData?.padding)
            updateRightIcon()
        }
    }

    /**
     * Shows the right icon from snippetData, or hides it with alpha 0 and GONE when the data has
     * none.
     */
    fun updateRightIcon() {
        val data = snippetData
        val rightIconData = data?.rightIcon
        with(binding) {
            if (rightIconData != null) {
                rightIv.setData(
                    BStoriesSnippetType1ActionHandler(
                        15,
                        rightIconData,
                        this@OfferCarouselItemSnippetVH,
                    ),
                )
            } else {
                rightIv.getInflatedView<CalvizoIconView>()?.setIconAlpha(0f, null)
                rightIv.visibility = GONE
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<SnippetLifecycleHolder>.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<SnippetLifecycleHolder>.onPause(owner)
    }

    override fun resetState() {
    }

    /**
     * Binds the snippet data. When the same item is bound again with a known previous
     * progress, the change is animated instead of rebinding everything.
     *
     * @param data The new OfferCarouselItemSnippetData to be set
     */
    override fun setData(data: OfferCarouselItemSnippetData?) {
        if (data == null) return

        // The old id and old end progress are read before snippetData is overwritten.
        val anId = snippetData?.identificationData?.id
        val startProgress: Double? = snippetData?.progress?.endProgress
        // A missing new progress is treated as an end value of 0.0.
        val endProgress: Double = data.progress?.endProgress ?: 0.0
        val newId = data.identificationData?.id

        currentAnimator?.end()
        snippetData = data

        // Example: bound id "a" ending at 0.3, new id "a" ending at 0.6, animates 0.3 to 0.6. A
        // different id, a null id, or old data with no progress falls through to a full rebind.
        if (newId != null && newId == anId && startProgress != null) {
            updateWithAnimation(snippetData, startProgress, endProgress, data.image)
            return
        }

        // apply replaces animationData on the ImageData instance held by data, so later reads of
        // data.image also see animate = false.
        setImageData(data.image?.apply {
            animationData = animationData?.copy(animate = false)
        })
        setRightButtonData(data.rightButton)

        with(binding) {
            val pressAnimator = loadStateListAnimator(
                AnimationType.ALPHA_EFFECT,
                context,
            )
            // The alpha press effect is set only when the data has a click action; otherwise the
            // state list animator is cleared.
            root.stateListAnimator =
                if (snippetData?.clickAction != null) {
                    pressAnimator
                } else {
                    null
                }

            // With no progress data, the bar is hidden and the inflated bar, if any, still gets
            // setViewVisibility(true).
            progressBar.apply {
                if (data.progress != null) {
                    visibility = VISIBLE
                    val progressBinder = ActionLambdaDispatcher(data, 22)
                    setData { progressBinder(this) }
                } else {
                    visibility = GONE
                    getInflatedView<BProgressBar>()?.setViewVisibility(true)
                }
            }

            tvTitle.setTextData(ZTextData.Companion.create(55, data.title))

            tvSubtitle.setTextData(ZTextData.Companion.create(12, data.subtitle))

            ivSubtitleRight.bindIconView(data.subtitleSuffixIcon)

            val colorInt = ColorUtils.resolveAnyColor(context, data.bgColorHex, data.bgColor)
            // The corner radius is converted from dp to px; without corner data it is 0, and the
            // radii come from getCornerRadii.
            val cornerRadius = data.cornerRadiusData?.cornerRadius?.let { dpToPx(it) } ?: 0
            this@OfferCarouselItemSnippetVH.setBackgroundWithRadii(
                colorInt,
                getCornerRadii(
                    data.cornerRadiusData,
                    cornerRadius.toFloat(),
                ),
            )

            setSnippetPadding(data.padding)
            updateRightIcon()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Moves the content block vertically, by one spacing dimension on show and another on hide,
     * through the holder's binding.
     */
    class ProgressCallback(val holder: OfferCarouselItemSnippetVH) : ProgressInteractions {
        override fun show() {
            holder.binding.content.translationY =
                ResourceUtils.getDimension3(R.dimen.sushi_spacing_nano)
        }

        override fun hide() {
            holder.binding.content.translationY =
                ResourceUtils.getDimension3(R.dimen.sushi_spacing_femto)
        }
    }
}
