/*
 * Drives an animated bottom cart strip: a dark rounded container holding three stacked item-image
 * slots, a quantity text, a title, a cart icon, a floating button and a checkout ETA ticker.
 * setData chooses a path from the quantity and the shared flags: zero ends the first running
 * animation and then slides the strip out; a first show builds either a compact one-image state or
 * the full layout; an already shown strip just rebinds images and text. onItemAdded and
 * onItemRemoved fly a temporary image copy, with a lottie on removal, and the companion callbacks
 * rebind the images, apply item lottie colours and remove the temporary views when each animation
 * ends. The isStripShown, isSetUp and stripData state, the runningAnimations list and the global
 * AnimationFlags.enabled flag tie these paths together, so the order of setData and item callbacks
 * matters.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.CartStrip3dBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.TransitionCounterListener
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations.isTransitioning
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.helper.AnimationFlags
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.CartStripAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.CartStripDimensions
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripLottieData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.calvizoCommonsKit.utils.extensions.playLottieWithListeners
import com.calvizo.calvizoCommonsKit.utils.extensions.setShapeableImagePlaceholder
import com.calvizo.calvizoCommonsKit.utils.extensions.setRoundedBackground
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The lint suppression covers the two touch listeners below, which report clicks themselves on
 * ACTION_UP and return true without calling performClick; interactionHandler receives those clicks
 * and may be null, in which case touches only scale the views.
 */
@SuppressLint("ClickableViewAccessibility")
class CartStrip3D @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionHandler: CartStrip3DListener? = null,
) : FrameLayout(ctx, attrs, defStyleAttr),
    SnippetLifecycleHolder<CartStrip3DData> {
    /**
     * Last non-null data given to setData, read by nearly every bind method; it stays null until
     * the first non-null setData, and a later null setData hides the view but keeps the old value.
     */
    var stripData: CartStrip3DData? = null
    /**
     * While non-null, showCartStrip tints the container and cart icon from its colours; the only
     * write in this class is setLottieAnimations clearing it after use.
     */
    var lottieData: CartStripLottieData? = null
    /**
     * Set by startExitAnimation; on the next exit, a transition that is still running has its
     * listener removed and the layout reset.
     */
    var stripLayoutTransition: LayoutTransition? = null
    /**
     * Kept so the listener can be detached from stripLayoutTransition if a second exit starts
     * before the first one's transition is done.
     */
    var transitionListener: TransitionCounterListener? = null
    /**
     * Decides in setData between the first-show paths and a plain refresh; showStrip and the
     * multi-item path set it, hideAllViews clears it.
     */
    private var isStripShown = false
    /**
     * Becomes true only at the end of showCartStrip and false in hideAllViews; updateEtaTicker
     * does nothing while it is false.
     */
    private var isSetUp = false

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * at construction.
     */
    val binding: CartStrip3dBinding =
        CartStrip3dBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Consulted only in setData's first-item path, where false leaves AnimationFlags.enabled off
     * so later first items also take the compact path.
     */
    var canAnimate: Boolean = true

    /**
     * Each animator set started here is added, and most remove themselves on end; setData passes
     * this list to runAnimationsThen, which ends only its first entry.
     */
    val runningAnimations = ArrayList<AnimatorSet>()

    private val animationHelper = CartStripAnimationHelper

    /**
     * Scales outerContainer rather than the touched container to 0.95 on press and back to 1 on
     * release or cancel; the click fires on ACTION_UP, and returning true consumes every event for
     * the container.
     */
    private val onCartStrip3DTouchListener: View.OnTouchListener by lazy {
        View.OnTouchListener { _, motionEvent ->
            val view = binding.outerContainer
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.scaleX = 0.95f
                    view.scaleY = 0.95f
                }

                MotionEvent.ACTION_UP -> {
                    view.scaleX = 1f
                    view.scaleY = 1f
                    // stripData is passed as it stands, so it is null if a touch arrives before
                    // setData.
                    interactionHandler?.onCartStrip3DClicked(stripData)
                }

                MotionEvent.ACTION_CANCEL -> {
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
            }
            true
        }
    }

    /**
     * Same press-scale behaviour as the strip listener, but it scales the touched view itself and
     * reports a fab click instead.
     */
    internal val onFab3DTouchListener: View.OnTouchListener by lazy {
        View.OnTouchListener { v, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.scaleX = 0.95f
                    v.scaleY = 0.95f
                }

                MotionEvent.ACTION_UP -> {
                    v.scaleX = 1f
                    v.scaleY = 1f
                    interactionHandler?.onCartStrip3DFabClicked(stripData)
                }

                MotionEvent.ACTION_CANCEL -> {
                    v.scaleX = 1f
                    v.scaleY = 1f
                }
            }
            true
        }
    }

    init {
        // Lets children draw past this view's bounds, which the scaled container and the flying
        // images rely on.
        clipChildren = false
        ViewBackgroundUtils.setSolidCornerBackground(
            ResourceUtils.getColorFromContext(context, R.color.sushi_black),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_alone),
            binding.outerContainer,
        )

        // The listener goes on the view handed to doOnInflate, not on fab itself.
        binding.fab.doOnInflate { mediaView ->
            mediaView.setOnTouchListener(onFab3DTouchListener)
        }

        binding.container.setOnTouchListener(onCartStrip3DTouchListener)
    }

    /**
     * Slides outerContainer up from bottomCartStripHeight below its rest position to 0 over 400 ms
     * and binds the full strip when it ends.
     */
    private fun getEntryAnimation(): ObjectAnimator =
        ObjectAnimator
            .ofFloat(
                binding.outerContainer,
                FrameLayout.TRANSLATION_Y,
                CartStripDimensions.bottomCartStripHeight,
                0f,
            ).apply {
                duration = 400L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        showCartStrip()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

    /**
     * Slides outerContainer down by size_100 pixels; no duration is set here.
     */
    private fun getExitAnimation(): ObjectAnimator =
        ObjectAnimator
            .ofFloat(
                binding.outerContainer,
                FrameLayout.TRANSLATION_Y,
                0f,
                ResourceUtils.getDimensionPixelSize(R.dimen.size_100).toFloat(),
            )

    /**
     * A lottie twice baseSize square, raised by sushi_spacing_base in Z; it plays
     * stripData.itemRemoveUrl when given, otherwise the bundled removal asset.
     */
    private fun getFloatingLottieView(): ZLottieAnimationView =
        ZLottieAnimationView(context).apply {
            layoutParams =
                ConstraintLayout
                    .LayoutParams(
                        CartStripDimensions.baseSize * 2,
                        CartStripDimensions.baseSize * 2,
                    )
            translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            val url = stripData?.itemRemoveUrl
            if (url != null) {
                setAnimationFromUrl(url)
            } else {
                setAnimation("lottie/cart_item_remove.json")
            }
        }

    /**
     * Falls back to 3 when there is no data or the field is null; the layout has three image slots
     * to fill.
     */
    internal fun getMaxItemImages(): Int = stripData?.maxItemImages ?: 3

    /**
     * stripContainer is always left unclipped; only container's clipping follows the argument, on
     * for adds, exits and background lotties, off when flying views must show outside it.
     */
    private fun setClippings(clipEnabled: Boolean) {
        with(binding.stripContainer) {
            clipToPadding = false
            clipChildren = false
        }
        with(binding.container) {
            clipToPadding = clipEnabled
            clipChildren = clipEnabled
        }
    }

    /**
     * Takes a dimension resource id, not pixels; it pads leftImage and sets the end, top and
     * bottom guidelines to the same size in pixels.
     */
    private fun setContainerPadding(padding: Int) {
        binding.leftImage.setPaddingRes(padding)
        binding.guidelineEnd.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(padding))
        binding.guidelineTop.setGuidelineBegin(ResourceUtils.getDimensionPixelSize(padding))
        binding.guidelineBottom.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(padding))
    }

    private fun setImageStroke(color: Int) {
        binding.leftImage.strokeColor = ColorStateList.valueOf(color)
        binding.leftImage2.strokeColor = ColorStateList.valueOf(color)
        binding.leftImage3.strokeColor = ColorStateList.valueOf(color)
    }

    /**
     * Existing lottie views are cleared before the null check, so a null argument still stops and
     * hides any running lottie.
     */
    private fun setLottie(cartStripLottieData: CartStripLottieData?) {
        clearLottieViews()
        cartStripLottieData ?: return
        // Clips flLottie to the rounded drawable's outline sized to container's measured size, so
        // the lottie takes the strip's shape.
        binding.flLottie.outlineProvider =
            DrawableOutlineProvider(
                ResourceUtils.getDrawable(R.drawable.qd_rounded_green_with_border),
                binding.container,
            )
        // Missing or unparsable data colours fall back to the theme colour for the primary and
        // icon_bg_color for the secondary, the same defaults applyThemeColors uses.
        val primaryColor =
            ViewUtils2.getColorFromData(context, cartStripLottieData.primaryColor)
                ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        val secondaryColor =
            ViewUtils2.getColorFromData(context, cartStripLottieData.secondaryColor)
                ?: ResourceUtils.getColor(R.color.icon_bg_color)
        applyColors(primaryColor, secondaryColor)
        setLottieAnimations(cartStripLottieData)
    }

    /**
     * Makes the ETA group visible and shows timeMins in white regular text; callers pass only
     * positive values.
     */
    private fun setupCheckoutEtaTickerView(timeMins: Int) {
        binding.checkoutEtaGroup.visibility = View.VISIBLE
        binding.checkoutEtaTickerView.setNumberData(
            timeMins,
            ZTextData.create(
                12,
                TextData(
                    null,
                    ColorData("white", "900"),
                    TextSizeData("regular", "200"),
                ),
            ),
        )
    }

    override fun releaseResources() {}

    /**
     * Both lottie views are cancelled and hidden together; setLottie and the zero-quantity path in
     * setData rely on this.
     */
    fun clearLottieViews() {
        binding.lottie.cancelAnimation()
        binding.bgLottie.cancelAnimation()
        binding.lottie.visibility = View.GONE
        binding.bgLottie.visibility = View.GONE
    }

    /**
     * Only the first animator gets the listener and is ended at once; the others in the list keep
     * running. With an empty list onComplete runs immediately. For example, a zero-quantity
     * setData during an add bounce ends the bounce, which runs handleImageAnimation and then the
     * exit after the next layout.
     */
    fun runAnimationsThen(
        animators: List<AnimatorSet>,
        onComplete: () -> Unit,
    ) {
        if (animators.isEmpty()) {
            onComplete()
            return
        }
        animators
            .first()
            .apply {
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            /* no op */
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            val outerContainer = binding.outerContainer
                            // ViewGroup's setter cancels the transition it replaces, so assigning
                            // the running transition to itself stops its change animations before
                            // onComplete waits for layout.
                            if (outerContainer.layoutTransition.isTransitioning()) {
                                outerContainer.layoutTransition = outerContainer.layoutTransition
                            }
                            // onComplete is deferred until outerContainer has laid out, so it
                            // reads settled positions and visibilities.
                            SushiViewUtils.runAfterLayout(outerContainer) { onComplete() }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            /* no op */
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            /* no op */
                        }
                    },
                )
            }.end()
    }

    /**
     * Animation is on unless the data turns it off; both branches end up in showCartStrip, and in
     * the animated one the set removes itself from runningAnimations when done.
     */
    fun showEntryAnimation() {
        val enableAnimation = stripData?.enableAnimation ?: true
        if (enableAnimation) {
            // The helper's createExitAnimation wraps the entry slide here, and its callback binds
            // the full strip.
            val animatorSet =
                animationHelper.createExitAnimation(getEntryAnimation()) {
                    showCartStrip()
                }
            animatorSet.doOnEnd { runningAnimations.remove(animatorSet) }
            runningAnimations.add(animatorSet)
            animatorSet.start()
        } else {
            showCartStrip()
        }
    }

    /**
     * Installs a fresh LayoutTransition on outerContainer so the visibility changes made here
     * animate, shows the placeholder, and returns where a new image should land, relative to
     * outerContainer. A null count counts as 0. For example, 4 items with a maximum of 3 hide
     * leftImage and target leftImage3's x minus dimen_11 minus 6 and its y minus 9.
     */
    fun computeImagePositions(count: Int?): Pair<Float, Float> {
        val targetX: Float
        val targetY: Float
        val itemCount = count ?: 0
        binding.outerContainer.layoutTransition = LayoutTransition()
        if (itemCount > 3 && getMaxItemImages() >= 3) {
            binding.leftImage.visibility = View.GONE
            binding.leftImagePlaceholder.visibility = View.VISIBLE
            // The -6 and -9 match the translation setData gives container, so targets line up with
            // the shifted images.
            targetX =
                binding.leftImage3.x -
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11) +
                -6f
            targetY = binding.leftImage3.y + -9f
        } else if (itemCount > 2 && getMaxItemImages() >= 2) {
            val extraOffset =
                if (getMaxItemImages() == 2) {
                    binding.leftImage.visibility = View.GONE
                    -ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11)
                } else {
                    0
                }
            binding.leftImagePlaceholder.visibility = View.VISIBLE
            targetX = binding.leftImage2.x + extraOffset
            targetY = binding.leftImage2.y + -9f
        } else {
            if (getMaxItemImages() == 3) {
                binding.leftImage3.visibility = View.GONE
            } else {
                binding.leftImage2.visibility = View.GONE
            }
            binding.leftImagePlaceholder.visibility = View.VISIBLE
            targetX = binding.leftImage.x + -6f
            targetY = binding.leftImage.y + -9f
        }
        return Pair(targetX, targetY)
    }

    /**
     * Builds the temporary copy that flies during add and remove animations: baseSize square,
     * white, raised by dimen_16 in Z, with both outline shadow colours made transparent where the
     * platform supports them (API 28 and up).
     */
    fun createCartImageView(imageData: ImageData?): BShapeableImageView =
        BShapeableImageView(context).apply {
            layoutParams =
                ConstraintLayout.LayoutParams(
                    CartStripDimensions.baseSize,
                    CartStripDimensions.baseSize,
                )
            translationZ = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16).toFloat()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineAmbientShadowColor = ResourceUtils.getColor(R.color.color_transparent)
                outlineSpotShadowColor = ResourceUtils.getColor(R.color.color_transparent)
            }
            setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
            bindImageData(
                imageData,
                CartStripDimensions.baseSize,
                CartStripDimensions.baseSize,
            )
        }

    override fun resetState() {}

    /**
     * A null argument hides the whole view and returns, leaving stripData and the child state
     * unchanged.
     */
    override fun setData(data: CartStrip3DData?) {
        data ?: run {
            visibility = View.GONE
            return
        }
        stripData = data
        visibility = View.VISIBLE
        // Removes container's transition so the rebinds below are not animated.
        binding.container.layoutTransition = null
        val quantity = stripData?.quantity
        // An empty cart finishes the first running animation, then slides out, and resets the
        // global flag so the next first item uses the compact path.
        if (quantity == 0) {
            runAnimationsThen(runningAnimations, ::startExitAnimation)
            clearLottieViews()
            AnimationFlags.enabled = false
        } else if (!isStripShown) {
            with(binding.container) {
                // The same -6 and -9 offsets that computeImagePositions builds into its targets.
                translationX = -6f
                translationY = -9f
            }

            if (quantity != null) {
                // First item while the global flag is off: show a compact single large image, then
                // once the first running animation ends, run showStrip with its entry slide.
                if (quantity == 1 && !AnimationFlags.enabled) {
                    binding.outerContainer.visibility = View.VISIBLE
                    hideAllViews()
                    setClippings(true)
                    isStripShown = true
                    setupInitialImage()
                    runAnimationsThen(runningAnimations, ::showStrip)
                    if (canAnimate) {
                        AnimationFlags.enabled = true
                    }
                } else if (quantity > 1 || AnimationFlags.enabled) {
                    binding.outerContainer.visibility = View.VISIBLE
                    runAnimationsThen(runningAnimations) {
                        isStripShown = true
                        showCartStrip()
                        setClippings(false)
                    }
                } else {
                    binding.outerContainer.visibility = View.GONE
                }
            }
        } else {
            updateCartImages(null)
            updateQuantityText()
        }
    }

    /**
     * Binds the full strip before the entry slide starts; the slide's end binds it again.
     */
    fun showStrip() {
        isStripShown = true
        showCartStrip()
        setClippings(false)
        showEntryAnimation()
    }

    /**
     * Detaching the old listener keeps an earlier exit's transition from starting its own
     * slide-out when it ends; widths and the ticker are then reset.
     */
    fun startExitAnimation() {
        if (stripLayoutTransition.isTransitioning()) {
            stripLayoutTransition?.removeTransitionListener(transitionListener)
            resetLayoutParams()
        }
        setClippings(true)
        // The cart icon's rounded background is dropped for the exit; showCartStrip sets it again
        // on the next show.
        binding.icCart.background = null
        val exitAnimatorSet =
            animationHelper.createExitAnimation(getExitAnimation()) {
                binding.outerContainer.visibility = View.GONE
                visibility = View.GONE
            }
        exitAnimatorSet.doOnEnd { runningAnimations.remove(exitAnimatorSet) }
        // The slide-out starts only from this listener, so it relies on the 400 ms container
        // transition that hideAllViews triggers below; ViewAnimationHelper decides when each
        // lambda runs.
        transitionListener =
            ViewAnimationHelper.createTransitionListener(
                { hideAllViews() },
                {
                    runningAnimations.add(exitAnimatorSet)
                    exitAnimatorSet.start()
                },
            )

        val transition =
            LayoutTransition().apply {
                setDuration(400L)
                addTransitionListener(transitionListener)
            }
        stripLayoutTransition = transition

        // The transition must be installed before hideAllViews so the hides run through it and
        // reach the listener.
        binding.container.layoutTransition = transition
        hideAllViews()
    }

    /**
     * Rebinds the cart images and the quantity text from the current stripData, as a bind does
     * once the strip is already shown.
     */
    fun refreshStrip() {
        updateCartImages(null)
        updateQuantityText()
    }

    /**
     * Drops both containers' transitions, gives outerContainer back a WRAP_CONTENT width and
     * resets the ticker.
     */
    fun resetLayoutParams() {
        binding.outerContainer.layoutTransition = null
        binding.container.layoutTransition = null
        binding.outerContainer.updateLayoutParams {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        with(binding.checkoutEtaTickerView) {
            resetView()
        }
    }

    /**
     * Uses the argument, else stripData's images, else an empty list. Slots fill from leftImage3
     * for the first image toward leftImage for the last shown. For example, 5 images with a
     * maximum of 3 put indexes 0, 1, 2 in leftImage3, leftImage2, leftImage. An empty list matches
     * no branch and leaves the current images as they are.
     */
    fun updateCartImages(cartImages: List<ImageData>?) {
        val images = cartImages ?: stripData?.cartImages ?: emptyList()
        // The placeholder shown by computeImagePositions is hidden as soon as real images are
        // bound.
        binding.leftImagePlaceholder.visibility = View.GONE

        with(binding) {
            when {
                images.size >= 3 && getMaxItemImages() >= 3 -> {
                    leftImage3.bindImageData(CommonUtils.getSafely(0, images))
                    leftImage2.bindImageData(CommonUtils.getSafely(1, images))
                    leftImage.bindImageData(
                        CommonUtils.getSafely(2, images),
                        CartStripDimensions.baseSize,
                        CartStripDimensions.baseSize,
                    )
                }

                images.size >= 2 && getMaxItemImages() >= 2 -> {
                    leftImage3.visibility = View.GONE
                    leftImage2.bindImageData(CommonUtils.getSafely(0, images))
                    leftImage.bindImageData(
                        CommonUtils.getSafely(1, images),
                        CartStripDimensions.baseSize,
                        CartStripDimensions.baseSize,
                    )
                }

                images.size >= 1 -> {
                    leftImage3.visibility = View.GONE
                    leftImage2.visibility = View.GONE
                    leftImage.bindImageData(
                        CommonUtils.getSafely(0, images),
                        CartStripDimensions.baseSize,
                        CartStripDimensions.baseSize,
                    )
                }
            }
        }
    }

    fun applyColors(
        primaryColor: Int,
        secondaryColor: Int,
    ) {
        // mutate gives this drawable its own state, so tinting it does not change other users of
        // the same resource.
        val drawable = ContextCompat.getDrawable(context, R.drawable.qd_rounded_green_with_border)
        drawable?.mutate()?.setTint(primaryColor)

        binding.icCart.setRoundedBackground(
            secondaryColor,
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat(),
            0,
            null,
        )

        binding.container.background = drawable

        setImageStroke(secondaryColor)
    }

    /**
     * Applies the default theme pair; used when a background lottie ends, so the strip returns to
     * theme colours.
     */
    internal fun applyThemeColors() {
        applyColors(
            ThemeUtils.getThemeColor(R.attr.themeColor500, context),
            ResourceUtils.getColor(R.color.icon_bg_color),
        )
    }

    fun updateQuantityText() {
        binding.tvQuantity.bindTextData(
            ZTextData.create(12, stripData?.quantityText),
        )
    }

    /**
     * Compact first-item state: a larger size_52 leftImage with the smallest padding, bound to the
     * first cart image.
     */
    fun setupInitialImage() {
        with(binding) {
            val size = ResourceUtils.getDimensionPixelSize(R.dimen.size_52)
            leftImage.setViewSize(size, size)
            setContainerPadding(R.dimen.sushi_spacing_femto)
            leftImage.bindImageData(stripData?.cartImages?.firstOrNull())
        }
    }

    /**
     * Builds the full strip: baseSize images, mini padding, title, quantity, icon, suffix text and
     * ETA, with container tinted only when lottieData is set. isSetUp becomes true at the end.
     */
    fun showCartStrip() {
        with(binding) {
            leftImage.setViewSize(CartStripDimensions.baseSize, CartStripDimensions.baseSize)

            val colorPrimary =
                ViewUtils2.getColorFromData(context, lottieData?.primaryColor)
                    ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
            val colorSecondary =
                ViewUtils2.getColorFromData(context, lottieData?.secondaryColor)
                    ?: ResourceUtils.getColor(R.color.icon_bg_color)

            if (lottieData != null) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.qd_rounded_green_with_border)
                drawable?.mutate()?.setTint(colorPrimary)
                container.background = drawable
            }

            // Its listener re-opens container clipping; the transition is removed again at the end
            // of this method.
            container.layoutTransition =
                LayoutTransition().apply {
                    setDuration(400L)
                    addTransitionListener(
                        ViewAnimationHelper.createTransitionListener(
                            {},
                            { setClippings(false) },
                        ),
                    )
                }

            updateCartImages(null)
            setContainerPadding(R.dimen.sushi_spacing_mini)
            viewCart.bindTextData(
                ZTextData.create(33, stripData?.title),
            )
            updateQuantityText()
            checkoutEtaSeparatorIcon.bindIconData(stripData?.rightIcon)

            tickerViewSuffixText.bindTextData(ZTextData.create(12, stripData?.checkoutEtaSuffixText))

            // A cached ETA shows only when positive; null or non-positive hides the group.
            EtaCache.checkoutEta
                ?.takeIf { it > 0 }
                ?.also { timeMins ->
                    setupCheckoutEtaTickerView(timeMins)
                } ?: run {
                checkoutEtaGroup.visibility = View.GONE
            }

            with(icCart) {
                bindIconData(stripData?.rightIcon)
                setRoundedBackground(
                    colorSecondary,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat(),
                    0,
                    null,
                )
            }
            container.layoutTransition = null
            isSetUp = true
        }
    }

    /**
     * Each lottie is screen-wide and its height is width divided by heightRatio, defaulting to 1;
     * for example, 1080 px with a ratio of 2 gives 540 px.
     */
    fun setLottieAnimations(cartStripLottieData: CartStripLottieData) {
        with(binding) {
            lottie.applyAnimationData(
                cartStripLottieData.animationData,
                params = FrameLayout.LayoutParams(
                    DeviceDetails.getScreenWidth(DeviceDetails),
                    (
                        DeviceDetails.getScreenWidth(DeviceDetails) /
                            (cartStripLottieData.animationData?.heightRatio ?: 1f)
                    ).toInt(),
                ),
            )
            // The background lottie clips container while it plays and returns to theme colours
            // when it ends.
            bgLottie.applyAnimationData(
                cartStripLottieData.bgAnimationData,
                params = FrameLayout.LayoutParams(
                    DeviceDetails.getScreenWidth(DeviceDetails),
                    (
                        DeviceDetails.getScreenWidth(DeviceDetails) /
                            (cartStripLottieData.bgAnimationData?.heightRatio ?: 1f)
                    ).toInt(),
                ),
                onAnimationStart = {
                    setClippings(true)
                },
                onAnimationEnd = {
                    applyThemeColors()
                },
            )
            // Cleared so a later showCartStrip falls back to theme colours rather than reapplying
            // this item's colours.
            lottieData = null
        }
    }

    /**
     * Does nothing before the strip is fully set up; a visible ticker just changes its number,
     * otherwise the group is set up fresh, and a missing or non-positive ETA hides it.
     */
    fun updateEtaTicker() {
        if (!isSetUp) return
        val eta = EtaCache.checkoutEta?.takeIf { it > 0 }
        if (eta != null) {
            if (binding.checkoutEtaGroup.visibility == View.VISIBLE) {
                binding.checkoutEtaTickerView.setNumber(eta)
            } else {
                setupCheckoutEtaTickerView(eta)
            }
        } else {
            binding.checkoutEtaGroup.visibility = View.GONE
        }
    }

    /**
     * leftImage is deliberately left visible, so the compact state and the exit still show one
     * image; both state flags are reset.
     */
    fun hideAllViews() {
        with(binding) {
            viewCart.visibility = View.GONE
            icCart.visibility = View.GONE
            tvQuantity.visibility = View.GONE
            leftImage2.visibility = View.GONE
            leftImage3.visibility = View.GONE
            leftImagePlaceholder.visibility = View.GONE
            checkoutEtaGroup.visibility = View.GONE
        }
        isStripShown = false
        isSetUp = false
    }

    /**
     * Finds the slot showing the removed item and turns it into a transparent placeholder so the
     * flying copy seems to leave it.
     */
    fun onItemRemoved(data: CartStripUpdateData) {
        // Update text quantity
        updateQuantityText()

        // Reset clipping for animation
        setClippings(false)

        val imagePositionIndex = data.position ?: 0
        val previousItemCount = data.previousItemCount
        // The image that currently shows the removed item
        val view: BShapeableImageView =
            when (data.position) {
                0 ->
                    when {
                        previousItemCount >= 3 && getMaxItemImages() >= 3 -> binding.leftImage3
                        previousItemCount >= 2 && getMaxItemImages() >= 2 -> binding.leftImage2
                        else -> binding.leftImage
                    }.apply {
                        setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                        setShapeableImagePlaceholder(R.drawable.qd_transparent_bg)
                    }

                1 ->
                    (
                        if (previousItemCount > getMaxItemImages() - 1 && getMaxItemImages() >= 2) {
                            binding.leftImage2
                        } else {
                            binding.leftImage
                        }
                    ).apply {
                        setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                        setShapeableImagePlaceholder(R.drawable.qd_transparent_bg)
                    }

                2 ->
                    binding.leftImage.apply {
                        setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                        setShapeableImagePlaceholder(R.drawable.qd_transparent_bg)
                    }

                else -> binding.leftImage
            }

        if (stripData?.enableAnimation ?: true) {
            // Create image view for animation
            val imageView = createCartImageView(data.cartImage)
            val floatingLottieView = getFloatingLottieView()

            // Stacked means every previous item had its own slot; only then is the lottie nudged
            // by miniSpacing minus dimen_2.
            val stackedImage = data.previousItemCount <= getMaxItemImages()
            val offset =
                if (stackedImage) {
                    CartStripDimensions.miniSpacing - ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2)
                } else {
                    0
                }

            imageView.apply {
                // The copy sits over the slot in container coordinates, shifted left by
                // miniSpacing, and goes above the slot's Z for visible positions or below it for
                // overflow ones.
                x = view.x - CartStripDimensions.miniSpacing
                y = view.y
                z =
                    if (imagePositionIndex <= getMaxItemImages() - 1) {
                        view.z + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    } else {
                        view.z - ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    }
            }

            floatingLottieView.apply {
                // The lottie lives in stripContainer, so outerContainer's offset is added; it is
                // shifted left by half baseSize plus offset and raised by travelOffset plus half
                // baseSize.
                x =
                    view.x +
                    binding.outerContainer.x -
                    CartStripDimensions.baseSize / 2 + offset
                y =
                    view.y +
                    binding.outerContainer.y -
                    CartStripDimensions.travelOffset - CartStripDimensions.baseSize / 2
            }

            // The first callback adds the copy, hides a visible slot and, for carts that
            // overflowed the slots, rebinds images at once; the second hands over to
            // onItemRemovedAnimationEnd.
            val animatorSet =
                animationHelper.createSlideUpAnimation(
                    imageView,
                    stackedImage,
                    {
                        binding.container.addView(imageView)
                        if (imagePositionIndex <= getMaxItemImages() - 1) {
                            view.visibility = View.GONE
                        }
                        if (data.previousItemCount > getMaxItemImages()) {
                            updateCartImages(data.cartImages)
                        }
                    },
                    { onItemRemovedAnimationEnd(this, data, imageView, floatingLottieView, it) },
                )
            runningAnimations.add(animatorSet)
            animatorSet.start()

            // The lottie is added after the set starts and is removed by the end callback once it
            // has played.
            binding.stripContainer.addView(floatingLottieView)
        } else {
            // Simple update without animation
            if (imagePositionIndex <= getMaxItemImages() - 1) {
                view.visibility = View.GONE
            }

            if (data.previousItemCount > getMaxItemImages()) {
                updateCartImages(data.cartImages)
            } else {
                binding.outerContainer.layoutTransition = null
                updateCartImages(data.cartImages)
            }
        }
    }

    /**
     * Turns container clipping on and lays out the slots for the new count with
     * computeImagePositions in both branches.
     */
    fun onItemAdded(data: CartStripUpdateData) {
        // Update text quantity
        updateQuantityText()

        setClippings(true)

        if (stripData?.enableAnimation == false) {
            // Simple update without animation
            val cartImages = data.cartImages
            computeImagePositions(cartImages?.size)
            // The transition installed by computeImagePositions is dropped at once so the rebind
            // is not animated.
            binding.outerContainer.layoutTransition = null
            updateCartImages(cartImages)
        } else {
            val imageView = createCartImageView(data.cartImage)
            val cartImages = data.cartImages
            val (targetX, targetY) = computeImagePositions(cartImages?.size)

            imageView.apply {
                // The copy goes into stripContainer, so it starts at the slot target plus
                // outerContainer's offset, moved by dimen_11 minus 9 horizontally and raised by
                // travelOffset.
                x =
                    binding.outerContainer.x +
                    targetX +
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11) +
                    -9f
                y =
                    binding.outerContainer.y +
                    targetY -
                    CartStripDimensions.travelOffset
            }

            // The copy joins stripContainer through the first callback, and handleImageAnimation
            // finishes the add when the bounce ends.
            val animatorSet =
                animationHelper.createBounceAnimation(
                    imageView,
                    { binding.stripContainer.addView(imageView) },
                    { handleImageAnimation(this, data, imageView, it) },
                )
            runningAnimations.add(animatorSet)
            animatorSet.start()
        }
    }

    /**
     * Sizes the drawable to container's measured size, not the target view's, and uses its
     * outline; an unmeasured container yields zero bounds. It also turns on clipToOutline for the
     * view it outlines.
     */
    class DrawableOutlineProvider(
        private val drawable: Drawable,
        private val container: ConstraintLayout,
    ) : ViewOutlineProvider() {
        override fun getOutline(
            view: View,
            outline: Outline,
        ) {
            val width = container.measuredWidth
            val height = container.measuredHeight
            drawable.setBounds(0, 0, width, height)
            drawable.getOutline(outline)
            view.clipToOutline = true
        }
    }

    companion object {
        /**
         * End of an added item's bounce: the images are updated, then the lottie is applied only
         * after the image lands, so the colour change does not hide the bounce; the flying copy
         * and its animator go last.
         */
        @JvmStatic
        fun handleImageAnimation(strip: CartStrip3D, data: CartStripUpdateData, imageView: BShapeableImageView, animator: Animator?) {
            // Removing the transition first keeps the rebind from animating a second time after
            // the bounce.
            strip.binding.outerContainer.layoutTransition = null
            strip.updateCartImages(data.cartImages)
            strip.setLottie(data.cartStripLottieData)
            strip.binding.stripContainer.removeView(imageView)
            strip.runningAnimations.remove(animator)
        }

        /**
         * End of a removed item's slide: a stacked cart rebinds its images now, the flying copy
         * goes, and the lottie plays once at 1.5x before it is removed too.
         */
        @JvmStatic
        fun onItemRemovedAnimationEnd(
            strip: CartStrip3D,
            data: CartStripUpdateData,
            imageView: BShapeableImageView,
            floatingLottieView: ZLottieAnimationView,
            animator: Animator?,
        ) {
            strip.runningAnimations.remove(animator)
            strip.binding.outerContainer.layoutTransition = null
            // Only stacked carts rebind here; carts that overflowed the slots were rebound when
            // the slide started.
            if (data.previousItemCount <= strip.getMaxItemImages()) {
                strip.updateCartImages(data.cartImages)
            }
            strip.binding.container.removeView(imageView)
            // Both the end and the cancel listener remove the lottie, so it never outlives one
            // play.
            floatingLottieView.speed = 1.5f
            floatingLottieView.playLottieWithListeners(
                {},
                { strip.binding.stripContainer.removeView(floatingLottieView) },
                { strip.binding.stripContainer.removeView(floatingLottieView) },
            )
        }
    }
}
