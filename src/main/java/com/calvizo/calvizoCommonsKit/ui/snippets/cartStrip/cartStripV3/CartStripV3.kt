/*
 * A cart strip that shows up to three stacked item images, a quantity, a title, a cart icon and an
 * optional checkout ETA ticker, and animates entry, exit and item add and remove. setData chooses
 * between hiding on quantity 0, a compact single-image entry when quantity is 1 and AnimationFlags
 * is off, the full strip, or a plain rebind while isAnimating is set. The hide and show paths go
 * through runAnimatorsThen, which ends the first running animator before the next step starts.
 * runningAnimators, isAnimating and isInitialized are shared state: animators drop out of the list
 * on end, bindViews sets isInitialized (which updateCheckoutEta requires), and hideAllViews clears
 * both flags. Add and remove animations put temporary image and lottie views in stripContainer and
 * rebind the images when they finish.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LottieScrollerLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.TransitionCounterListener
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.helper.AnimationFlags
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.CartStripAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.CartStripDimensions
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.eta.EtaCache
import com.calvizo.calvizoCommonsKit.utils.extensions.setRoundedBackground
import com.calvizo.calvizoCommonsKit.utils.extensions.setShapeableImagePlaceholder
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.hideTextData
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.atomiclib.utils.setViewSize

/**
 * The optional listener gets container clicks with the current cartData, which is still null if
 * setData has not yet received data.
 */
class CartStripV3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: CartStripV3Listener? = null,
) : FrameLayout(ctx, attrs, defStyleAttr),
    SnippetLifecycleHolder<CartStripDataV3Data> {
    /**
     * Only setData assigns this, and only with non-null data, so a null call hides the view but
     * keeps the last data.
     */
    var cartData: CartStripDataV3Data? = null
        private set
    /**
     * True only once bindViews has finished; updateCheckoutEta returns early until then, and
     * hideAllViews clears it again.
     */
    private var isInitialized = false
    /**
     * Set when the single-image entry or the full strip starts and cleared only by hideAllViews;
     * while it is true, setData just refreshes images and quantity.
     */
    private var isAnimating = false

    /**
     * Read by bindViews for the container tint and image strokes; setupLottieAnimations resets it
     * to null.
     */
    var lottieData: CartStripLottieData? = null
    /**
     * When true, the single-image entry turns AnimationFlags on, so the next update with quantity
     * 1 shows the full strip instead of replaying the compact entry.
     */
    var keepState = true
    /**
     * Built by hideStrip; setData and hideStrip detach it from containerTransition so a stale
     * collapse can't start the exit slide.
     */
    var transitionListener: TransitionCounterListener? = null
    var containerTransition: LayoutTransition? = null
        private set

    /**
     * runAnimatorsThen only ends the first entry; sets leave the list through their end callbacks
     * or when the entry or exit animation clears it.
     */
    val runningAnimators = mutableListOf<AnimatorSet>()
    private val animationHelper = CartStripAnimationHelper
    /**
     * Inflated with attachToParent true, so the layout is added as this frame's child here.
     */
    val binding =
        LottieScrollerLayoutBinding.inflate(
            LayoutInflater.from(ctx),
            this,
            true,
        )

    companion object {
        // Start value that resetState writes back to the ETA ticker's current and previous
        // numbers.
        private const val defaultPosition = 0

        /**
         * End of an added item's bounce: images are rebound only after the flying copy lands, with
         * the layout transition off so they snap into place; then the copy and its animator go.
         */
        @JvmStatic
        fun handleImageAnimation(strip: CartStripV3, data: CartStripUpdateData, view: BShapeableImageView, animator: Animator?) {
            strip.binding.container.layoutTransition = null
            strip.bindCartImages(data.cartImages)
            strip.setLottie(data.cartStripLottieData)
            strip.binding.stripContainer.removeView(view)
            // The finished bounce set leaves the list here; a null animator matches nothing, so
            // nothing is removed.
            strip.runningAnimators.remove(animator)
        }
    }

    init {
        // Lets content that extends past this frame's bounds, such as animated copies, draw
        // instead of being cut off.
        clipChildren = false
        binding.container.setOnClickListener { listener?.onCartStripV3Clicked(cartData) }
    }

    override fun setData(data: CartStripDataV3Data?) {
        // Hiding here leaves cartData, the running animators and AnimationFlags untouched.
        if (data == null) {
            visibility = View.GONE
            return
        }
        cartData = data
        visibility = View.VISIBLE

        when {
            // Empty cart: the exit runs once the first pending animator has ended, lottie playback
            // stops, and AnimationFlags is reset so that the next single item plays the compact
            // entry again.
            cartData?.quantity == 0 -> {
                runAnimatorsThen(runningAnimators) {
                    hideStrip()
                }
                hideLottieViews()
                AnimationFlags.enabled = false
                binding.container.visibility = View.GONE
            }

            !isAnimating -> {
                cartData?.let {
                    val quantity = it.quantity
                    // Drops the exit listener from any earlier hideStrip so that its pending
                    // collapse can't start the exit slide over the strip shown now.
                    containerTransition?.removeTransitionListener(transitionListener)
                    // First item with the flag off, for example quantity 1: hideAllViews clears
                    // isAnimating, which is then set again, leftImage is enlarged to size_52, and
                    // the entry slide plays after any pending animator.
                    if (quantity == 1 && !AnimationFlags.enabled) {
                        binding.container.visibility = View.VISIBLE
                        hideAllViews()
                        setClippings(true)
                        isAnimating = true
                        bindLeftImage()
                        runAnimatorsThen(runningAnimators) {
                            playEntryAnimation()
                        }
                        if (keepState) AnimationFlags.enabled = true
                        return
                    }
                    if (quantity <= 1 && !AnimationFlags.enabled) {
                        binding.container.visibility = View.GONE
                        return
                    }
                    // For example quantity 3 with the flag on: the container is shown and the full
                    // strip is bound and slid in after the first pending animator ends.
                    binding.container.visibility = View.VISIBLE
                    runAnimatorsThen(runningAnimators) {
                        showFullStrip()
                    }
                }
            }

            else -> {
                // While an animation is active, the images come from cartData and only those and
                // the quantity text are refreshed.
                bindCartImages(null)
                setQuantityText()
            }
        }
    }

    /**
     * Clipping is off so the slide-in isn't cut by the containers; bindViews runs here and again
     * when the entry animator ends.
     */
    fun showFullStrip() {
        isAnimating = true
        bindViews()
        setClippings(false)
        playEntryAnimation()
    }

    fun hideStrip() {
        // If the earlier container transition is still running, its listener is detached and the
        // container is reset to wrap_content with no transition.
        if (with(ViewAnimations) { containerTransition.isTransitioning() }) {
            containerTransition?.removeTransitionListener(transitionListener)
            resetState()
        }
        setClippings(true)
        binding.icCart.background = null
        val exitAnimatorSet =
            animationHelper.createExitAnimation(getExitAnimation()) {
                runningAnimators.clear()
            }
        // The exit slide starts once the container has finished collapsing its children
        transitionListener =
            ViewAnimationHelper.createTransitionListener(
                { setClippings(true) },
                {
                    runningAnimators.add(exitAnimatorSet)
                    exitAnimatorSet.start()
                },
            )
        // A fresh 400 ms transition is installed before hideAllViews so that its visibility
        // changes animate and reach the listener above.
        val transition = LayoutTransition()
        transition.setDuration(400L)
        transition.addTransitionListener(transitionListener)
        containerTransition = transition
        binding.container.layoutTransition = transition
        // This must come after the transition is set; otherwise the views would vanish without a
        // transition for the listener to follow.
        hideAllViews()
    }

    fun animateItemAdded(data: CartStripUpdateData) {
        setQuantityText()
        setClippings(true)
        // A null enableAnimation counts as enabled here, as in animateItemRemoved and
        // playEntryAnimation.
        if (cartData?.enableAnimation != false) {
            val view = createImageView(data.cartImage)
            val cartImages = data.cartImages
            // Besides the landing coordinates, this installs a fresh LayoutTransition and sets the
            // placeholder and image visibility for the new count.
            val pair = getImagePositions(cartImages?.size)
            // The copy is placed in stripContainer coordinates: the container's offset plus the
            // target slot, plus dimen_11, and raised by imageVerticalOffset.
            view.x = binding.container.x + pair.first + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11)
            view.y = binding.container.y + pair.second - CartStripDimensions.imageVerticalOffset
            // The first callback adds the copy to stripContainer; the end callback rebinds and
            // removes it through handleImageAnimation.
            val animatorSet =
                animationHelper.createBounceAnimation(
                    view,
                    { binding.stripContainer.addView(view) },
                ) { animator -> handleImageAnimation(this, data, view, animator) }
            runningAnimators.add(animatorSet)
            animatorSet.start()
        } else {
            // Without animation the positions are still computed for their visibility changes,
            // then the transition is dropped and the images are rebound at once.
            val cartImages = data.cartImages
            getImagePositions(cartImages?.size)
            binding.container.layoutTransition = null
            bindCartImages(cartImages)
        }
    }

    fun animateItemRemoved(data: CartStripUpdateData) {
        setQuantityText()
        var offset = 0
        setClippings(false)
        // A null position counts as 0 for the z-order and hiding checks, but the when below uses
        // the raw value, so null picks leftImage.
        val position = data.position ?: 0
        val previousItemCount = data.previousItemCount
        // Picks the slot that shows the removed item, matching bindCartImages: position 0 is
        // leftImage3 with three or more items, leftImage2 with two, and leftImage with one.
        // Position 1 is leftImage2 above two items, otherwise leftImage.
        val anchorView: View =
            when (data.position) {
                0 ->
                    when {
                        previousItemCount >= 3 -> binding.leftImage3
                        previousItemCount >= 2 -> binding.leftImage2
                        else -> binding.leftImage
                    }.apply {
                        // The slot is blanked to transparent so only the flying copy shows the
                        // removed item.
                        setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                        setShapeableImagePlaceholder(R.drawable.qd_transparent_bg)
                    }

                1 ->
                    (if (previousItemCount > 2) binding.leftImage2 else binding.leftImage).apply {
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
        if (cartData?.enableAnimation != false) {
            val imageView = createImageView(data.cartImage)
            val floatingLottieView = getFloatingLottieView()
            // Up to three items all have slots, so the copy and the lottie start from a shown
            // image.
            val isWithinVisibleLimit = data.previousItemCount <= 3
            if (isWithinVisibleLimit) {
                // Shifts the lottie right by imageHorizontalOffset minus dimen_2 while the item
                // was in a visible slot.
                offset = CartStripDimensions.imageHorizontalOffset - ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2)
            }
            imageView.x = anchorView.x - CartStripDimensions.imageHorizontalOffset
            imageView.y = anchorView.y
            // For positions 0 to 2 the copy sits just above its anchor so it covers the blanked
            // slot; for later positions it sits just below.
            imageView.z =
                if (position <= 2) {
                    anchorView.z + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                } else {
                    anchorView.z - ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                }
            // The lottie is two baseSize units square; with baseSize 40 it is 80 px square and is
            // moved 20 px left and 20 px up from the anchor, plus the container's offset.
            val halfSize = (CartStripDimensions.baseSize / 2).toFloat()
            floatingLottieView.x = binding.container.x + anchorView.x - halfSize + offset
            floatingLottieView.y = binding.container.y + anchorView.y - CartStripDimensions.imageVerticalOffset - halfSize
            val animatorSet =
                animationHelper.createSlideUpAnimation(
                    imageView,
                    isWithinVisibleLimit,
                    {
                        // Start callback: show the copy, hide the anchor if it was a visible slot,
                        // and with more than three items rebind right away so the next image fills
                        // the row.
                        binding.stripContainer.addView(imageView)
                        if (position <= 2) {
                            anchorView.visibility = View.GONE
                        }
                        if (data.previousItemCount > 3) {
                            bindCartImages(data.cartImages)
                        }
                    },
                ) { animator ->
                    binding.stripContainer.removeView(imageView)
                    binding.stripContainer.removeView(floatingLottieView)
                    binding.container.layoutTransition = null
                    bindCartImages(data.cartImages)
                    runningAnimators.remove(animator)
                }
            runningAnimators.add(animatorSet)
            animatorSet.start()
            // The lottie is added after the set starts, on top of the strip through its raised
            // translationZ.
            binding.stripContainer.addView(floatingLottieView)
        } else {
            // Without animation the same hiding and rebinding happen at once; the transition is
            // dropped only when three or fewer items remained visible.
            if (position <= 2) {
                anchorView.visibility = View.GONE
            }
            if (data.previousItemCount > 3) {
                bindCartImages(data.cartImages)
            } else {
                binding.container.layoutTransition = null
                bindCartImages(data.cartImages)
            }
        }
    }

    /**
     * Only the first set is ended; end() jumps it to its final state, which fires its end
     * listeners, including the one added here that runs function. An empty list runs function at
     * once.
     */
    fun runAnimatorsThen(
        list: List<AnimatorSet>,
        function: () -> Unit,
    ) {
        if (list.isNotEmpty()) {
            list.first().apply {
                doOnEnd {
                    function()
                }
                end()
            }
        } else {
            function()
        }
    }

    fun playEntryAnimation() {
        // The shared exit helper is reused for the slide-in; its callback clears runningAnimators
        // when the entry completes.
        if (cartData?.enableAnimation != false) {
            val entryAnimatorSet =
                animationHelper.createExitAnimation(getEntryAnimation()) {
                    runningAnimators.clear()
                }
            runningAnimators.add(entryAnimatorSet)
            entryAnimatorSet.start()
        } else {
            bindViews()
        }
    }

    /**
     * Cancels every running animator; each one's end callback drops it from runningAnimators, so
     * a copy of the list is walked.
     */
    fun cancelAnimators() {
        runningAnimators.toList().forEach { it.cancel() }
    }

    /**
     * Shows the animation overlay and its lottie above the strip; hideOverlay and the animators'
     * end callbacks hide them again.
     */
    fun showOverlay() {
        binding.animationOverlay.visibility = View.VISIBLE
        binding.animationView.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        binding.animationOverlay.visibility = View.GONE
        binding.animationView.visibility = View.GONE
    }

    /**
     * Slides the strip up from bottomCartStripHeight to its resting place over 400 ms and binds
     * the full content when it lands.
     */
    private fun getEntryAnimation(): ObjectAnimator =
        ObjectAnimator
            .ofFloat(
                this,
                TRANSLATION_Y,
                CartStripDimensions.bottomCartStripHeight,
                0f,
            ).apply {
                duration = 400
                doOnEnd { bindViews() }
            }

    /**
     * No duration is set here, so the animator's default applies unless the helper changes it.
     */
    private fun getExitAnimation(): ObjectAnimator =
        ObjectAnimator.ofFloat(
            this,
            TRANSLATION_Y,
            0f,
            ResourceUtils.getDimensionPixelSize(R.dimen.size_100).toFloat(),
        )

    /**
     * The lottie view is twice baseSize square and raised by sushi_spacing_base; a remove URL from
     * cartData is used if present, otherwise the bundled asset.
     */
    private fun getFloatingLottieView(): ZLottieAnimationView {
        val view = ZLottieAnimationView(context)
        val size = CartStripDimensions.baseSize
        view.layoutParams = ConstraintLayout.LayoutParams(size * 2, size * 2)
        view.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        val itemRemoveUrl = cartData?.itemRemoveUrl
        if (itemRemoveUrl != null) {
            view.setAnimationFromUrl(itemRemoveUrl)
            return view
        }
        view.setAnimation("lottie/cart_item_remove.json")
        return view
    }

    /**
     * Returns where a new image lands for a given image count. With 4 images leftImage is hidden
     * and the target is leftImage3.x minus dimen_11, which animateItemAdded adds back; with 3 it
     * is leftImage2; with 2 or fewer, or null, it is leftImage and leftImage3 is hidden.
     */
    fun getImagePositions(additionalCount: Int?): Pair<Float, Float> {
        val qty = additionalCount ?: 0
        // A new transition is set first so that the visibility changes below are animated.
        binding.container.layoutTransition = LayoutTransition()
        return when {
            qty > 3 -> {
                binding.leftImage.visibility = View.GONE
                binding.leftImagePlaceholder.visibility = View.VISIBLE
                Pair(
                    binding.leftImage3.x - ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11),
                    binding.leftImage3.y,
                )
            }

            qty > 2 -> {
                binding.leftImagePlaceholder.visibility = View.VISIBLE
                Pair(binding.leftImage2.x, binding.leftImage2.y)
            }

            else -> {
                binding.leftImage3.visibility = View.GONE
                binding.leftImagePlaceholder.visibility = View.VISIBLE
                Pair(binding.leftImage.x, binding.leftImage.y)
            }
        }
    }

    /**
     * A white, baseSize-square image raised by dimen_16; shadow colors exist only from API 28, so
     * older devices keep their default shadow.
     */
    fun createImageView(item: ImageData?): BShapeableImageView =
        BShapeableImageView(context).apply {
            val imageSize = CartStripDimensions.baseSize
            layoutParams = ConstraintLayout.LayoutParams(imageSize, imageSize)
            translationZ = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16).toFloat()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineAmbientShadowColor = ResourceUtils.getColor(R.color.color_transparent)
                outlineSpotShadowColor = ResourceUtils.getColor(R.color.color_transparent)
            }
            setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
            bindImageData(item, imageSize, imageSize)
        }

    /**
     * True clips both containers to their padding and bounds; false lets images and lottie views
     * draw past them during animations.
     */
    private fun setClippings(flag: Boolean) {
        binding.stripContainer.apply {
            clipToPadding = flag
            clipChildren = flag
        }

        binding.container.apply {
            clipToPadding = flag
            clipChildren = flag
        }
    }

    override fun releaseResources() = Unit

    /**
     * Returns the container to wrap_content with no transition and puts the ETA ticker back in its
     * first-update state at defaultPosition.
     */
    override fun resetState() {
        with(binding) {
            container.layoutTransition = null
            val params = container.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams = params
            checkoutEtaTickerView.currentNumber = defaultPosition
            checkoutEtaTickerView.previousNumber = defaultPosition
            checkoutEtaTickerView.isFirstUpdate = true
            checkoutEtaTickerView.pendingNumber = 0
            checkoutEtaTickerView.isAnimating = false
        }
    }

    /**
     * leftImage and the container stay as they are, so the first image can remain on screen; both
     * state flags are cleared.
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
        isAnimating = false
        isInitialized = false
    }

    /**
     * A null list falls back to cartData's images and then to an empty list, which binds nothing
     * and only hides the placeholder. With [A, B, C, D], leftImage3 gets A, leftImage2 gets B,
     * leftImage gets C, and D is not shown.
     */
    fun bindCartImages(imageList: List<ImageData>?) {
        val actualImageList = imageList ?: cartData?.cartImages ?: arrayListOf()

        with(binding) {
            leftImagePlaceholder.visibility = View.GONE
            with(actualImageList.size) {
                when {
                    this >= 3 -> {
                        leftImage3.bindImageData(CommonUtils.safeGet(0, actualImageList))
                        leftImage2.bindImageData(CommonUtils.safeGet(1, actualImageList))
                        leftImage.bindImageData(
                            CommonUtils.safeGet(2, actualImageList),
                            CartStripDimensions.baseSize,
                            CartStripDimensions.baseSize,
                        )
                    }

                    actualImageList.size >= 2 -> {
                        leftImage3.visibility = View.GONE
                        leftImage2.bindImageData(CommonUtils.safeGet(0, actualImageList))
                        leftImage.bindImageData(
                            CommonUtils.safeGet(1, actualImageList),
                            CartStripDimensions.baseSize,
                            CartStripDimensions.baseSize,
                        )
                    }

                    actualImageList.size >= 1 -> {
                        leftImage3.visibility = View.GONE
                        leftImage2.visibility = View.GONE
                        leftImage.bindImageData(
                            CommonUtils.safeGet(0, actualImageList),
                            CartStripDimensions.baseSize,
                            CartStripDimensions.baseSize,
                        )
                    }
                }
            }
        }
    }

    fun setQuantityText() {
        binding.tvQuantity.hideTextData(
            ZTextData.create(12, cartData?.quantityText),
        )
    }

    /**
     * Compact single-item state: leftImage grows to size_52 with femto padding and shows the first
     * cart image.
     */
    fun bindLeftImage() {
        binding.apply {
            val size = ResourceUtils.getDimensionPixelSize(R.dimen.size_52)
            leftImage.setViewSize(size, size)
            setContainerPadding(R.dimen.sushi_spacing_femto)
            leftImage.bindImageData(cartData?.cartImages?.firstOrNull())
        }
    }

    /**
     * One dimension sets the image padding and the end, top and bottom guidelines, so the inset
     * around the image stays even.
     */
    private fun setContainerPadding(
        @DimenRes padding: Int,
    ) {
        with(binding) {
            leftImage.setViewPadding(padding)
            guidelineEnd.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(padding))
            guidelineTop.setGuidelineBegin(ResourceUtils.getDimensionPixelSize(padding))
            guidelineBottom.setGuidelineEnd(ResourceUtils.getDimensionPixelSize(padding))
        }
    }

    private fun setImageStroke(strokeColor: Int) {
        binding.apply {
            leftImage.strokeColor = ColorStateList.valueOf(strokeColor)
            leftImage2.strokeColor = ColorStateList.valueOf(strokeColor)
            leftImage3.strokeColor = ColorStateList.valueOf(strokeColor)
        }
    }

    /**
     * Any current lottie is stopped and hidden first; with null data nothing else changes,
     * including the colors.
     */
    private fun setLottie(data: CartStripLottieData?) {
        hideLottieViews()
        if (data == null) {
            return
        }
        // The outline provider clips flLottie to the container's rounded shape.
        binding.flLottie.outlineProvider =
            CartOutlineProvider(
                ResourceUtils.getDrawable(R.drawable.qd_rounded_green),
                binding.container,
            )
        // Missing colors fall back to the theme's themeColor500 and to icon_bg_color.
        val primaryColor =
            ColorUtils.resolveColorOrFallback(
                context,
                data.primaryColor,
                ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
            )
        setBackgroundColors(
            primaryColor,
            ColorUtils.resolveColorOrFallback(context, data.secondaryColor, ResourceUtils.getColor(R.color.icon_bg_color)),
        )
        setupLottieAnimations(data)
    }

    /**
     * Binds the full strip, setting leftImage back to baseSize, and installs a 400 ms transition
     * whose end restores clipping; it is removed again at the end of this method.
     */
    fun bindViews() {
        binding.apply {
            leftImage.setViewSize(CartStripDimensions.baseSize, CartStripDimensions.baseSize)
            val primaryColor =
                ColorUtils.resolveColorOrFallback(
                    context,
                    lottieData?.primaryColor,
                    ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
                )
            val secondaryColor =
                ColorUtils.resolveColorOrFallback(
                    context,
                    lottieData?.secondaryColor,
                    ResourceUtils.getColor(R.color.icon_bg_color),
                )
            // The container is tinted only while lottieData is set; otherwise its current
            // background is kept.
            if (lottieData != null) {
                val containerBg = ContextCompat.getDrawable(context, R.drawable.qd_rounded_green)
                containerBg?.mutate()?.setTint(primaryColor)
                container.background = containerBg
            }
            val transition = LayoutTransition()
            transition.setDuration(400L)
            transition.addTransitionListener(
                ViewAnimationHelper.createTransitionListener(
                    {},
                    { setClippings(true) },
                ),
            )
            container.layoutTransition = transition
            bindCartImages(null)
            setImageStroke(secondaryColor)
            setContainerPadding(R.dimen.sushi_spacing_mini)
            viewCart.hideTextData(
                ZTextData.create(33, cartData?.title),
            )
            setQuantityText()
            checkoutEtaSeparatorIcon.setData(CartStripV3ViewUpdater(this@CartStripV3, 0))
            tickerViewSuffixText.setData(CartStripV3ViewUpdater(this@CartStripV3, 1))
            // Only a positive cached ETA is shown; null, zero or negative hides the ETA group.
            val checkoutEta = EtaCache.checkoutEta?.toInt()?.takeIf { it > 0 }

            if (checkoutEta != null) {
                setupCheckoutEtaTickerView(checkoutEta)
            } else {
                checkoutEtaGroup.visibility = View.GONE
            }

            icCart.bindIconData(cartData?.rightIcon)
            icCart.setRoundedBackground(
                secondaryColor,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat(),
                0,
                null,
            )
            container.layoutTransition = null
        }
        isInitialized = true
    }

    /**
     * Each lottie view spans the screen width with a height of width divided by heightRatio
     * (default 1), so a 1080 px screen with ratio 2 gives 540 px.
     */
    fun setupLottieAnimations(data: CartStripLottieData) {
        binding.apply {
            lottie.applyAnimationData(
                data.animationData,
                params = FrameLayout.LayoutParams(
                    DeviceDetails.getScreenWidth(DeviceDetails),
                    (DeviceDetails.getScreenWidth(DeviceDetails) / (data.animationData?.heightRatio ?: 1f)).toInt(),
                ),
            )

            // If the background lottie fails, the image strokes revert to icon_bg_color.
            bgLottie.setFailureListener {
                setImageStroke(ResourceUtils.getColor(R.color.icon_bg_color))
            }
            bgLottie.applyAnimationData(
                data.bgAnimationData,
                params = FrameLayout.LayoutParams(
                    DeviceDetails.getScreenWidth(DeviceDetails),
                    (DeviceDetails.getScreenWidth(DeviceDetails) / (data.bgAnimationData?.heightRatio ?: 1f)).toInt(),
                ),
                onAnimationEnd = {
                    setBackgroundColors(
                        ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
                        ResourceUtils.getColor(R.color.icon_bg_color),
                    )
                },
            )
        }
        // Cleared so that a later bindViews uses the theme fallback colors.
        lottieData = null
    }

    fun hideLottieViews() {
        binding.apply {
            lottie.cancelAnimation()
            bgLottie.cancelAnimation()
            lottie.visibility = View.GONE
            bgLottie.visibility = View.GONE
        }
    }

    /**
     * Shows the ETA group and sets the number with white text.
     */
    private fun setupCheckoutEtaTickerView(number: Int) {
        binding.apply {
            checkoutEtaGroup.visibility = View.VISIBLE
            checkoutEtaTickerView.setNumberData(
                number,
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
    }

    fun setBackgroundColors(
        primaryColor: Int,
        secondaryColor: Int,
    ) {
        // mutate keeps the tint from changing other users of the same drawable.
        val containerBg = ContextCompat.getDrawable(context, R.drawable.qd_rounded_green)
        containerBg?.mutate()?.setTint(primaryColor)
        with(binding) {
            icCart.setRoundedBackground(
                secondaryColor,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra).toFloat(),
                0,
                null,
            )
            container.background = containerBg
            setImageStroke(secondaryColor)
        }
    }

    /**
     * Before bindViews has run this does nothing; a visible group has its ticker moved to the new
     * number, a hidden one is set up, and a non-positive ETA hides it.
     */
    fun updateCheckoutEta() {
        if (!isInitialized) { return }
        val checkoutEta = EtaCache.checkoutEta?.toInt()?.takeIf { it > 0 }
        with(binding) {
            if (checkoutEta != null) {
                if (checkoutEtaGroup.visibility == VISIBLE) {
                    checkoutEtaTickerView.setNumber(checkoutEta)
                } else {
                    setupCheckoutEtaTickerView(checkoutEta)
                }
            } else {
                checkoutEtaGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the outline from the container's measured size rather than the clipped view's own, so
     * flLottie follows the container's rounded shape; clipping is switched on each time an outline
     * is requested.
     */
    inner class CartOutlineProvider(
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
}
