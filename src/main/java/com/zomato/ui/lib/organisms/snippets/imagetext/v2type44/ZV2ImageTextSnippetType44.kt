/*
 * A horizontal row snippet that shows an image with a tag on top, a title, two subtitles and a
 * Lottie animation on the right, all bound from V2ImageTextSnippetDataType44; tapping it passes
 * the bound data to the listener. setData stores currentData before anything else, and every other
 * method reads that field, so refresh, image animations and colour switches always act on the last
 * bound data. Image animations are picked by type string from imageData.containerAnimation and may
 * start after a delay on bind. A colour switch uses the first container animation's
 * ColorSwitchData, either as a fill bar grown across the row that ends in resetState, or as a
 * left-to-right gradient sweep stepped by applyBackgroundGradient; shownViewBgAnimation records
 * whether the fill has already played.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.BounceAnimatorListener
import com.zomato.ui.lib.utils.BounceScaleAnimatorListener
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * With a null interaction, taps on the row do nothing.
 */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ZV2ImageTextSnippetType44Listener? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType44> {

    companion object {
        @JvmStatic
        fun disableClipChildren(view: View) {
            if (view.parent == null) return
            if (view is ViewGroup) {
                view.clipChildren = false
            }
            (view.parent as? View)?.let { disableClipChildren(it) }
        }

        /** Same as [ZV2ImageTextSnippetType44.refresh], for the deferred runnables that hold the view. */
        @JvmStatic
        fun refresh(snippet: ZV2ImageTextSnippetType44) = snippet.refresh()
    }

    /**
     * Binds the current data again (the renderer's RefreshPayload), so its colours, tag and, when
     * the data asks for them on bind, its image animations are applied afresh.
     */
    fun refresh() {
        // With no data bound, setData just stores null again and returns.
        setData(currentData)
    }

    interface ZV2ImageTextSnippetType44Listener {
        fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    }

    /**
     * Written by setData before its null check, so after setData(null) every method here sees null
     * and skips its data-driven work.
     */
    var currentData: V2ImageTextSnippetDataType44? = null
    private var animator: ValueAnimator? = null
    /**
     * Counts finished shake passes of startShakeLoop; the wobble case in startContainerAnimations
     * sets it back to 0 before a new loop.
     */
    @JvmField var animationRepeatCount = 0
    /**
     * Rotation keyframes in degrees, alternating ±1.6. The first and last values are 0, so the
     * image ends upright after every shake.
     */
    private val imageShakeAnimDistanceArr: FloatArray by lazy {
        floatArrayOf(0f, 1.6f, -1.6f, 1.6f, -1.6f, 1.6f, -1.6f, 0f)
    }
    private val shakeStartDelay = 100L
    private val shakeDuration = 900L
    /**
     * Used as the AccelerateInterpolator factor for the shake, not as a keyframe.
     */
    private val shakeOvershoot = 1.6f
    /**
     * The lift of the first bounce as a share of the image height; a 200 px tall image rises 35
     * px.
     */
    private val firstBounceHeightRatio = 0.175f
    /**
     * Fallback lift used when the image has no height yet, for example before layout.
     */
    private val firstBounceDistance = ViewUtils2.intDpToPxInt(10).toFloat()
    private val firstBounceStartDelay = 150L
    private val firstBounceDuration = 300L

    private val bounceDuration = 500L

    private val imageAnimationDelay = 500L

    private val defaultPadding = ViewUtils2.getScreenWidth()
    private val defaultHeight = resources.getDimensionPixelOffset(R.dimen.size_72)
    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_51)
    val sidePadding: Int? = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    init {
        // Must run before the findViewById property initialisers below, which run in declaration
        // order; if it ran after them, those lookups would find nothing and the non-null fields
        // would fail.
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_44, this)
    }

    val contentContainer: LinearLayout = findViewById(R.id.content_container)
    private val containerLayout: LinearLayout = findViewById(R.id.container)
    private val fillAnimContainer: View = findViewById(R.id.fill_anim_container)
    val rightLottieView: ZLottieAnimationView = findViewById(R.id.right_lottie_container)
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val imageContainerView: FrameLayout = findViewById(R.id.imageContainer)
    private val imageTopTag: ZTag = findViewById(R.id.image_top_tag)
    val subtitleView: ZTextView = findViewById(R.id.subtitle)
    val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    val titleView: ZTextView = findViewById(R.id.title)

    /** The fill bar that a colour switch grows across the snippet. */
    val progressView: View?
        get() = fillAnimContainer

    /** The width the fill bar spans when full: the snippet's own width. */
    val fullWidth: Int
        get() = width

    /** The bar width past which the fill reaches the texts (the content container's start). */
    val threshold: Int
        get() = contentContainer.left

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.HORIZONTAL
        // Set directly because disableClipChildren(imageView) stops at this row when the row has
        // no parent yet, so it would not reach the row itself.
        clipChildren = false
        // Need this for the image plus its visual effects to "poke" out of the root view where necessary.
        // See: getImageShakeAnimator() and getImageFirstBounceAnimator()
        disableClipChildren(imageView)
        // Forwards a tap only when data is bound.
        setOnClickListener {
            currentData?.let { interaction?.v2ImageTextSnippetType44SnippetClick(it) }
        }
    }

    /**
     * A single target value makes the animator run from the image's current translationY back to
     * 0. It starts when the first bounce ends, so the raised image drops back with a bounce.
     */
    private fun getImageBounceAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0f).apply {
            duration = bounceDuration
            interpolator = BounceInterpolator()
        }
    }

    private fun getImageFirstBounceAnimator(): ObjectAnimator {
        // Falls back to firstBounceDistance when the image height is 0, since 0 times the ratio
        // would give no lift.
        val firstBounceHeight = imageView.height.takeIf { it != 0 }?.let { it * firstBounceHeightRatio }
            ?: firstBounceDistance
        return ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, -firstBounceHeight).apply {
            interpolator = DecelerateInterpolator()
            startDelay = firstBounceStartDelay
            duration = firstBounceDuration
        }
    }

    private fun getImageShakeAnimator(): ObjectAnimator {
        // Spreads the rotation keyframes evenly over shakeDuration, after shakeStartDelay.
        return ObjectAnimator.ofFloat(imageView, View.ROTATION, *imageShakeAnimDistanceArr).apply {
            interpolator = AccelerateInterpolator(shakeOvershoot)
            startDelay = shakeStartDelay
            duration = shakeDuration
        }
    }

    private fun setSnippetBgColour(colorData: ColorData?) {
        // Unresolvable or null colour data gives a transparent background.
        ViewUtils2.resolveColor(context, colorData)?.let {
            setBackgroundColor(it)
        } ?: setBackgroundColor(resources.getColor(R.color.color_transparent))
    }

    /**
     * Applies the switch's colours at once. The title and both subtitles take the switch colours,
     * falling back to white. The tag is hidden when hideTag is true; otherwise it is shown only if
     * the bound data has tagData.
     */
    fun applyColorSwitch(data: ColorSwitchData?) {
        val defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
        fillAnimContainer.visibility = View.VISIBLE
        setSnippetBgColour(data?.bgColor)
        // The fill bar is painted in the bound data's own background colour (surface primary when
        // missing), so growing it paints that colour back over the switch colour.
        ViewUtils2.resolveColorData(context, currentData?.bgColor)?.let {
            fillAnimContainer.setBackgroundColor(it)
        } ?: fillAnimContainer.setBackgroundColor(ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        titleView.setTextColor(ViewUtils2.resolveColorData(context, data?.titleColor) ?: defaultColor)
        subtitleView.setTextColor(ViewUtils2.resolveColorData(context, data?.subtitleColor) ?: defaultColor)
        subtitle2View.setTextColor(ViewUtils2.resolveColorData(context, data?.subtitleColor) ?: defaultColor)
        // A null hideTag counts as false and leads to the show branch.
        val currentTag = data?.hideTag == true
        if(currentTag) {
            imageTopTag.visibility = View.GONE
        }  else {
            currentData?.tagData?.apply {
                imageTopTag.visibility = View.VISIBLE
            }
        }
    }

    /** The colour switch's running sweep (DeferredUiAction 27); cancelled before a new one starts. */
    var backgroundGradientAnimator: ValueAnimator? = null

    /** Where the sweep starts: the width still in the old colour, counted down to 0. */
    var fromValue: Int = 0
        /**
         * Set only by updateToValue and resetColorAnimationView.
         */
        private set

    /** The colour shown now and the one the sweep brings in from the start edge. */
    private var currentGradientColor: Int = Color.TRANSPARENT
    private var targetGradientColor: Int = Color.TRANSPARENT

    /** Takes the shown colour as the sweep's start and the switch's bg colour as its end. */
    fun prepareBackgroundGradientAnimator(data: ColorSwitchData) {
        // Reads the shown colour only when the background is a ColorDrawable. During a sweep the
        // background is a GradientDrawable, so the bound data's colour is used instead, then
        // transparent.
        currentGradientColor = (background as? ColorDrawable)?.color
            ?: ViewUtils2.resolveColorData(context, currentData?.bgColor)
            ?: Color.TRANSPARENT
        // Without a resolvable switch colour the target equals the current colour, so the sweep
        // changes nothing visible.
        targetGradientColor = ViewUtils2.resolveColorData(context, data.bgColor) ?: currentGradientColor
        // A row that is not laid out has width 0, so applyBackgroundGradient will not paint until
        // updateToValue runs again.
        updateToValue()
    }

    /** Paints the target colour up to the sweep's edge ([value] px still to go) and the old colour past it. */
    fun applyBackgroundGradient(value: Int) {
        // A non-positive span makes this return without painting, which also avoids dividing by
        // zero.
        val total = fromValue.takeIf { it > 0 } ?: return
        // Share of the width already in the new colour: with fromValue 400 and value 100, edge is
        // 0.75, so the left 75% is the target colour and the right 25% the old one. A value of 400
        // gives 0 and a value of 0 gives 1; anything outside that range is clamped.
        val edge = (1f - value.toFloat() / total).coerceIn(0f, 1f)
        // A new drawable is built on each step. The two stops at the same edge position give a
        // hard boundary rather than a blend.
        background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            setColors(
                intArrayOf(targetGradientColor, targetGradientColor, currentGradientColor, currentGradientColor),
                floatArrayOf(0f, edge, edge, 1f)
            )
        }
    }

    /** At the sweep's end the target becomes the shown colour, and the old one the next target. */
    fun swapBackgroundGradient() {
        // After the swap, the next sweep goes back to the earlier colour.
        val shown = targetGradientColor
        targetGradientColor = currentGradientColor
        currentGradientColor = shown
        // Leaves a plain colour background, which the next prepareBackgroundGradientAnimator can
        // read as its start colour.
        setBackgroundColor(shown)
    }

    /** The next sweep spans the snippet's width as it is now. */
    fun updateToValue() {
        fromValue = width
    }

    /** Stops a colour switch and shows the data's own background colour again. */
    fun resetColorAnimationView() {
        // Cancels any running sweep and drops the reference.
        backgroundGradientAnimator?.cancel()
        backgroundGradientAnimator = null
        // With fromValue at 0, applyBackgroundGradient does nothing until updateToValue is called
        // again.
        fromValue = 0
        setSnippetBgColour(currentData?.bgColor)
    }

    /**
     * Runs when the fill animation ends. It sets the background to white, collapses the fill bar
     * to zero width and hides it, restores the text colours from the bound data, marks the colour
     * switch as shown, and pops the tag in from 20% to full size over 1000 ms around its centre
     * when the data has a tag.
     */
    fun resetState() {
        val defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
        setSnippetBgColour(ColorData("white", "500"))
        fillAnimContainer.layoutParams?.apply {
            width = 0
            fillAnimContainer.layoutParams = this
        }
        fillAnimContainer.visibility = View.GONE
        titleView.setTextColor(ViewUtils2.resolveColorData(context, currentData?.titleData?.color) ?: defaultColor)
        subtitleView.setTextColor(ViewUtils2.resolveColorData(context, currentData?.subtitleData?.color) ?: defaultColor)
        subtitle2View.setTextColor(ViewUtils2.resolveColorData(context, currentData?.subtitle2Data?.color) ?: defaultColor)
        // Once this is true, setData and applyBackgroundAnimation use the plain background instead
        // of replaying the switch.
        currentData?.shownViewBgAnimation = true
        currentData?.tagData?.apply {
            imageTopTag.visibility = View.VISIBLE
            val scale = ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scale.interpolator = LinearOutSlowInInterpolator()
            scale.duration = 1000
            imageTopTag.startAnimation(scale)
        }
    }

    /**
     * Runs one shake with a bounce and reschedules itself when the shake ends. A null maximum
     * counts as 0, so nothing runs; with a maximum of 3, passes start at counts 0, 1 and 2, and
     * the call at count 3 returns.
     */
    fun startShakeLoop(containerAnimationConfig: ContainerAnimationConfig?, delay: Long) {
        val maxRepeatCount = currentData?.imageAnimationMaxRepeatCount ?: 0
        if (animationRepeatCount >= maxRepeatCount) {
            return
        }
        val shakeAnimator = getImageShakeAnimator()
        val bounceAnimator = getImageFirstBounceAnimator()
        shakeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Incremented before the recursive call so the next call checks the updated count.
                animationRepeatCount++
                val delay = currentData?.imageAnimationRepeatInterval ?: 0L
                startShakeLoop(containerAnimationConfig, delay)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        bounceAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Chains the drop back to rest after the lift.
                getImageBounceAnimator().start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Both animators start in the same runnable; each then waits its own startDelay (100 ms
        // for the shake, 150 ms for the lift).
        imageView.postDelayed({
            shakeAnimator.start()
            bounceAnimator.start()
        }, delay)
    }

    /**
     * Without data or a URL, the view is hidden and rightLottieView is cancelled if it is playing.
     * Otherwise the view is sized from dp values, or size_80 for a missing side, and plays from
     * the URL.
     */
    fun bindRightAnimation(view: ZLottieAnimationView, data: AnimationData?) {
        if (data == null || data.url.isNullOrEmpty()) {
            if (rightLottieView.isAnimating) {
                rightLottieView.cancelAnimation()
            }
            view.visibility = View.GONE
            return
        }

        // Shadows the field of the same name.
        val defaultHeight = view.resources.getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.size_80)

        view.layoutParams.apply {
            height = data.height?.toInt()
                ?.let { ViewUtils2.intDpToPxInt(it) }
                ?: defaultHeight

            width = data.width?.toInt()
                ?.let { ViewUtils2.intDpToPxInt(it) }
                ?: defaultHeight

            view.layoutParams = this
        }

        // Cleared first so that binding again does not stack listeners on the same view.
        view.removeAllAnimatorListeners()

        view.addAnimatorListener(LottieAnimationListener(data))
        view.visibility = View.VISIBLE
        view.setAnimationFromUrl(data.url)
        // A null repeat count becomes 0, so the animation plays once.
        view.repeatCount = data.repeatCount ?: 0
        view.playAnimation()
    }

    /**
     * Runs one animation for each container entry, picked by its type string; other types,
     * including "color_switch", are ignored here. The wobble case resets the repeat count and
     * starts the shake loop after imageAnimationDelay.
     */
    fun startContainerAnimations() {
        currentData?.imageData?.containerAnimation?.forEach { containerAnimData ->
            when(containerAnimData.containerAnimationType) {
                "wobble_with_y_axis_bounce" -> {
                    animationRepeatCount = 0
                    startShakeLoop(containerAnimData.containerAnimationConfig, imageAnimationDelay)
                }

                "z_axis_bounce" -> {
                    // Scales the image to 1.45 over 450 ms; the listener handles what follows.
                    AnimatorUtil.ViewAnimations.scaleXY(imageView,450L,1.45f)
                        .apply {
                            addListener(BounceScaleAnimatorListener(imageView))
                        }
                        .start()
                }

                "y_axis_bounce" -> {
                    // Lifts the image 11 dp over 350 ms with deceleration.
                    AnimatorUtil.ViewAnimations.translateY(imageView, 350L, DecelerateInterpolator(), -ViewUtils2.intDpToPxInt(11).toFloat())
                        .apply {
                            addListener(BounceAnimatorListener(imageView))
                        }
                        .start()
                }
            }
        }
    }

    /**
     * Runs the switch only when shownViewBgAnimation is exactly false (null does not count) and
     * the first container entry carries ColorSwitchData. In that case the switch colours are
     * applied at once, the fill is scheduled, and the method returns so the switch background is
     * kept.
     */
    fun applyBackgroundAnimation() {
        if (currentData?.shownViewBgAnimation == false) {
            val colorSwitchData = getListItemOrNull(0, currentData?.imageData?.containerAnimation)?.
            containerAnimationData as? ColorSwitchData
            colorSwitchData?.let {
                applyColorSwitch(it)
                currentData?.imageData?.containerAnimation?.forEach { containerAnimData ->
                    when(containerAnimData.containerAnimationType) {
                        "color_switch" -> {
                            // The flag flips only later, in resetState, so this check passes for
                            // every "color_switch" entry in the same loop, and each entry
                            // schedules its own fill.
                            if(currentData?.shownViewBgAnimation == false) {
                                // Grows the fill container across the snippet, then restores the default colours
                                fillAnimContainer.postDelayed({
                                    // The row's width is read when the runnable runs, 500 ms
                                    // later, so the fill covers the width the row has at that
                                    // time.
                                    animator = ValueAnimator.ofInt(0, width).apply {
                                        addUpdateListener { valueAnimator ->
                                            fillAnimContainer.layoutParams?.apply {
                                                // Each frame widens the fill bar to the animated
                                                // value, from 0 up to the full width.
                                                width = valueAnimator.animatedValue as Int
                                                fillAnimContainer.layoutParams = this
                                            }
                                        }
                                        addListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                // When the fill reaches full width, resetState
                                                // restores the default colours and marks the switch
                                                // as shown.
                                                resetState()
                                            }
                                        })
                                        start()
                                    }
                                }, 500)
                            }
                        }
                    }
                }
                return
            }
        }

        // Reached when there is no pending switch: shows the bound data's own background.
        setSnippetBgColour(currentData?.bgColor)
    }

    /**
     * Binds in this order: accessibility text, right animation, margins, image, texts, tag,
     * optional delayed image animations, then the background. The background is the switch colours
     * while the switch has not been shown, and the data's own colour otherwise.
     */
    override fun setData(data: V2ImageTextSnippetDataType44?) {
        currentData = data
        if (data == null) {
            return
        }
        AccessibilityUtils.setAccessibilityDescription(this, data.contentDescription?.accessibilityTextToRead)

        bindRightAnimation(rightLottieView, data.rightImageData?.animationData)

        ViewUtils2.applyLayoutMargins(contentContainer, currentData?.layoutConfig)

        // The outer container defaults to an end margin of sushi_spacing_macro when the data gives
        // no config.
        ViewUtils2.applyLayoutMargins(
            containerLayout,
            currentData?.containerLayoutConfig ?: LayoutConfigData(
                marginEnd = R.dimen.sushi_spacing_macro
            )
        )

        ViewVisibilityUtils.setRoundedImageData(imageContainerView, imageView, data.imageData, imageSize, true)
        // The image container is hidden when the image URL is null or blank.
        imageContainerView.visibility = if(data.imageData?.url.isNullOrBlank()) View.GONE else View.VISIBLE
        ViewUtils2.loadImageOrHide(imageView, data.imageData, null)

        imageView.alpha = data.imageAlpha

        // The title defaults to the default text colour attribute, with black as the colour
        // resource.
        ViewUtils2.setMarkdownTextWithDefaults(
            titleView,
            ZTextData.create(
                35,
                data.titleData,
                colorAttr = R.attr.color_text_default,
                colorRes = R.color.sushi_black
            )
        )

        ViewUtils2.setMarkdownTextWithDefaults(
            subtitleView,
            ZTextData.create(22, data.subtitleData)
        )

        ViewUtils2.setMarkdownTextWithDefaults(
            subtitle2View,
            ZTextData.create(
                22,
                data.subtitle2Data,
                colorAttr = R.attr.themeColor500
            )
        )

        // Default tag style: red background and border with white text.
        val defaultTagZTagData = ZTagData.create(data.tagData, R.color.sushi_red_500, textColorKeyRes = R.color.sushi_white, tagType = 1, borderColorKeyRes = R.color.sushi_red_500)
        imageTopTag.setZTagDataWithVisibility(defaultTagZTagData)

        // Only horizontal padding is applied; a null sidePadding counts as 0.
        imageTopTag.setPadding(sidePadding ?: 0,0, sidePadding ?: 0,0)

        // Waits imageAnimationDelay and skips the animations if the image is no longer attached to
        // a window by then.
        if (data.startImageAnimationOnBind) {
            imageView.postDelayed({
                if (imageView.isAttachedToWindow) {
                    startContainerAnimations()
                }
            }, imageAnimationDelay)
        }

        // Shows the switch colours without the fill animation. The early return keeps them from
        // being overwritten by the data's background below.
        if (data.shownViewBgAnimation == false) {
            val colorSwitchData = getListItemOrNull(0, data.imageData?.containerAnimation)?.
            containerAnimationData as? ColorSwitchData

            if (colorSwitchData != null) {
                applyColorSwitch(colorSwitchData)
                return
            }
        }

        setSnippetBgColour(data.bgColor)
    }
}
