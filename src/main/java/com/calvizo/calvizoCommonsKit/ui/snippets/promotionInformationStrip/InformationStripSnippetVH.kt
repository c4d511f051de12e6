/*
 * Renders an information strip as a FrameLayout that slides up into place and back down out of
 * sight, rebuilding its title, left image or Lottie animation and background from the bound data.
 * setData decides whether to hide the strip, rebind it in place, or hide it first and rebind after
 * the hide animation when the snippet id changes. bindContent fills the views, while animateIn and
 * animateOut run translation animations whose state lives in isShown and currentAnimator. The
 * left-image code keeps the previous and current animation URLs across binds so a repeated
 * animation is not restarted, which needs snippetData assigned before bindContent runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.databinding.ImageCardBinding
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.VisibilityAnimatorListener
import com.calvizo.calvizoCommonsKit.ui.customviews.LottieAnimationHandler
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setViewAlignment
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.startLottieAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildCornerRadii
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.setWidth

class InformationStripSnippetVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataBindable<InformationStripSnippetData> {

    companion object {
        /**
         * Resting translationY of the strip, the target of animateIn.
         */
        const val DEFAULT_STATE = 0

        /**
         * Sets the view's visibility and, when both dimensions are known, its size;
         * hides the view when a dimension is missing.
         */
        private fun setViewDimensions(view: View, width: Float?, height: Float?, isVisible: Boolean) {
            view.setVisible(isVisible)
            if (width != null && height != null) {
                SnippetHeightHelper.setHeight(
                    height.toInt(), view
                )

                setWidth(width.toInt(), view)

                // The top margin is half the height, so a 40px-tall view sits 20px below its
                // parent's top edge.
                ViewUtils2.setMargins(
                    view,
                    left = 0,
                    top = (height / 2).toInt()
                )
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Inflated and attached to this FrameLayout; binding.root is the view that both animations
     * translate.
     */
    val binding = ImageCardBinding.inflate(
        LayoutInflater.from(ctx),
        this,
        true
    )

    private var snippetData: InformationStripSnippetData? = null
    /**
     * True from the start of animateIn until the start of animateOut, not when the animations
     * finish, so a hide can be followed by a show at once.
     */
    private var isShown = false
    private var currentAnimator: ViewPropertyAnimator? = null
    /**
     * URL of the animation bound before the latest setData call, captured before snippetData is
     * replaced.
     */
    private var previousAnimationUrl: String? = null
    /**
     * URL of the last Lottie animation started, so a rebind with the same URL can skip restarting
     * it.
     */
    private var currentAnimationUrl: String? = null

    private fun setLeftImage(data: ImageData?) {
        val dpOneHalf = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
        val dpFour = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_4)

        val lottieAnim = data?.animationData
        val contentHeight = data?.height?.dpToPx()?.toFloat()
        val contentWidth = data?.width?.dpToPx()?.toFloat()

        // The notch adds the dpFour offset to the content size and the stroke adds dpOneHalf on
        // top of that; with a 40px image and offsets of 8px and 1px, the notch is 48px and the
        // stroke 49px.
        val dividerHeight = contentHeight?.plus(dpFour)
        val dividerWidth = contentWidth?.plus(dpFour)
        val dividerBgHeight = dividerHeight?.plus(dpOneHalf)
        val dividerBgWidth = dividerWidth?.plus(dpOneHalf)

        with(binding) {
            // The Lottie view shows only when animation data exists, the plain image only when
            // data exists without animation, and both notch layers whenever data is present; a
            // null data leaves every size null, so all four end up GONE.
            setViewDimensions(leftLottie, contentWidth, contentHeight, lottieAnim != null)
            setViewDimensions(leftImage, contentWidth, contentHeight, lottieAnim == null && data != null)
            setViewDimensions(notchBg, dividerWidth, dividerHeight, data != null)
            setViewDimensions(notchStroke, dividerBgWidth, dividerBgHeight, data != null)
        }

        if (lottieAnim != null) {
            // Returns only when the same URL was bound on the previous call and is the one already
            // started; sizes above are still updated, but the running animation is left alone.
            if (currentAnimationUrl == snippetData?.leftImage?.animationData?.url && previousAnimationUrl == snippetData?.leftImage?.animationData?.url) {
                return
            }

            with(binding.leftLottie) {
                lottieAnim.currentState = 1
                // Recorded before starting so the next bind can compare against it.
                currentAnimationUrl = lottieAnim.url

                startLottieAnimation(
                    data = lottieAnim,
                    callbacks = LottieAnimationHandler(lottieAnim, 3)
                )
            }
        } else {
            binding.leftImage.apply {
                // Re-applies the size in whole pixels from the raw dp values.
                data?.height?.let {
                    SnippetHeightHelper.setHeight(
                        it.dpToPx(), this
                    )
                }
                data?.width?.let { setWidth(it.dpToPx(), this) }
                setImageData(data, null)
            }
        }
    }

    private fun setMessage(data: TextData?) {
        binding.title.apply {
            setTextData(
                ZTextData.create(
                    47,
                    data,
                )
            )
            // Alignment follows the text data; a null data passes a null alignment.
            setViewAlignment(data?.alignment)
        }
    }

    private fun setStripLayout(config: InfoStripLayoutConfig?) {
        // With no config, the padding and background from an earlier bind stay as they were.
        if (config == null) return

        val strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.divider_view_height)

        // Inside this block, context and post resolve to the view holder, which is why the updater
        // is given this@InformationStripSnippetVH explicitly.
        with(config) {
            val bgColorValue = ColorUtils.resolveColor(context, bgColor)
            val borderColorValue = ColorUtils.resolveColor(context, borderColor, null)

            binding.title.setLayoutConfig(
                LayoutConfig(
                    paddingTop = paddingTop,
                    paddingBottom = paddingBottom,
                    paddingLeft = paddingLeft,
                    paddingRight = paddingRight,
                ).toLayoutConfigData()
            )

            // Missing colors fall back to a grey border and a white background, and a missing
            // corner radius becomes 0.
            val finalCornerRadiusData = config.cornerRadiusData ?: CornerRadiusData()
            val color = borderColorValue ?: ResourceUtils.getColor(R.color.sushi_grey_300)
            val bgColorInt = bgColorValue ?: ResourceUtils.getColor(R.color.sushi_white)

            val cornerRadii = finalCornerRadiusData.buildCornerRadii(
                defaultRadius = finalCornerRadiusData.cornerRadius?.dpToPx()
                    ?.toFloat() ?: 0f
            )

            // The background is queued with post instead of being set here; the updater gets both
            // the raw bgColor and its resolved int.
            post(
                InformationStripBackgroundUpdater(
                    this@InformationStripSnippetVH,
                    bgColor,
                    bgColorInt,
                    cornerRadii,
                    color,
                    strokeWidth,
                )
            )
        }
    }

    /**
     * Does nothing while already shown, so setData can call it on every bind.
     */
    fun animateIn() {
        if (!isShown) {
            isShown = true
            currentAnimator?.cancel()
            // Read once, before animating; if the view has not been laid out yet, its height is 0
            // and the strip appears without sliding.
            val height = binding.root.height.toFloat()
            currentAnimator = ViewAnimationHelper.animateTranslationY(
                view = binding.root,
                value = DEFAULT_STATE.toFloat(),
                duration = 700,
                listener = object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        binding.root.visibility = View.VISIBLE
                        // The start puts the strip one full height below its resting place, and it
                        // then moves back to DEFAULT_STATE over 700 ms.
                        binding.root.translationY = height
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        currentAnimator = null
                    }
                }
            )
        }
    }

    fun animateOut(function: () -> Unit) {
        // When already hidden the callback never runs, so callers relying on it, like the rebind
        // in setData, check isShown first.
        if (isShown) {
            isShown = false
            currentAnimator?.cancel()
            binding.root.apply {
                // Moves the strip down by its own height over 700 ms; the caller's function runs
                // only when this animation ends.
                currentAnimator = ViewAnimationHelper.animateTranslationY(
                    view = this,
                    value = height.toFloat(),
                    duration = 700,
                    listener = VisibilityAnimatorListener(
                        false,
                        this,
                        HideAnimationListener(
                            function = function,
                            vh = this@InformationStripSnippetVH
                        ),
                        null,
                        true
                    )
                )
            }
        }
    }

    /**
     * Binds the current snippet's title, left image and strip layout.
     */
    fun bindContent() {
        // Relies on snippetData already holding the data to show, since setLeftImage's repeat
        // check reads it.
        setMessage(
            data = snippetData?.title
        )
        setLeftImage(
            data = snippetData?.leftImage
        )
        setStripLayout(
            config = snippetData?.layoutConfig
        )
    }

    /**
     * Runs the caller's callback once the hide animation ends, then clears the view holder's
     * animator reference.
     */
    private class HideAnimationListener(
        private val function: () -> Unit,
        private val vh: InformationStripSnippetVH,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            function()
            vh.currentAnimator = null
        }
    }

    override fun setData(data: InformationStripSnippetData?) {
        // A null bind is ignored and leaves the current content and visibility unchanged.
        if (data == null) return
        var isNewSnippet = false
        // A snippet counts as new only when the old one had an id that differs from the new one;
        // on the first bind, or when the old id is null, it does not, so id "a" followed by "b" is
        // new, but null followed by "b" is not.
        if (snippetData?.identificationData?.id != null) {
            if (snippetData?.identificationData?.id != data.identificationData?.id) {
                isNewSnippet = true
            }
        }
        previousAnimationUrl = snippetData?.leftImage?.animationData?.url

        snippetData = data
        // When the strip is hidden, snippetData is still replaced, but nothing is rebound until a
        // visible bind arrives.
        if (data.isVisible != true) {
            animateOut {}
            return
        }
        if (isNewSnippet && isShown) {
            // Hide the old content first, then rebind and show the new one.
            animateOut {
                // Deferred to the next message, so the rebind runs after the end callback returns
                // and binds whatever snippetData holds at that moment.
                post {
                    bindContent()
                    animateIn()
                }
            }
        } else {
            // For the same snippet, or a new one while hidden, content is rebound in place;
            // animateIn only has an effect if the strip is not already shown.
            bindContent()
            animateIn()
        }
    }
}
