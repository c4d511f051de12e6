/*
 * Renders a card that binds V2ImageTextSnippetDataType72 into a title, two subtitles, a bottom
 * button with a loader, a tinted checkbox, a right icon and a background that is either a Lottie
 * animation or a rounded image. setData stores the data first, and every click listener and the
 * sizing runnable read that stored data when they run, so taps before binding do nothing. Clicks
 * go to the optional Interaction, and a null Interaction turns them into no-ops. On the Lottie
 * path a static image is shown first and is hidden only once the animation starts. The same static
 * image comes back if loading fails.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

/**
 * Implements DataBindable for binding and ViewRenderer for the attach and detach callbacks that
 * pause and resume the background animation.
 */
class ZV2ImageTextSnippetType72 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), DataBindable<V2ImageTextSnippetDataType72>, ViewRenderer {
    /**
     * Null until setData runs, and setData(null) clears it, which disables every click path below.
     */
    var data: V2ImageTextSnippetDataType72? = null
        private set

    private val titleView: ZTextView?
    private val subtitle1View: ZTextView?
    private val subtitle2View: ZTextView?
    private val button: ZButton?
    private val buttonLoader: ProgressBar?
    val checkBox: ZCheckBox?
    private val bgImage: ZRoundedImageView?
    private val bgLottie: ZLottieAnimationView?
    private val rightIcon: StaticIconView?
    
    interface Interaction {
        // Called for taps on both the button and its surrounding container, so a tap on the
        // padding around the button counts too.
        fun onV2Type72BottomButtonClicked(itemData: V2ImageTextSnippetDataType72?)
        fun onV2Type72CheckBoxOrSnippetClicked(itemData: V2ImageTextSnippetDataType72?)

        fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, eventType: String?)

        // Used only as a fallback when the right icon carries no click action of its own.
        fun getRequiredClickActionForV2Type72(itemData: V2ImageTextSnippetDataType72?): ActionItemData?

        fun onV2Type72RightIconClicked(data: ActionItemData?)

    }
    
    init {
        // The layout is inflated before any lookup, and each view is nullable, so every later use
        // tolerates a layout that lacks that id.
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_72, this)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        buttonLoader = findViewById(R.id.button_loader)
        checkBox = findViewById(R.id.check_box)
        bgImage = findViewById(R.id.bg_image)
        bgLottie = findViewById(R.id.bg_lottie)
        rightIcon = findViewById(R.id.right_icon)
        val buttonContainer = findViewById<FrameLayout>(R.id.button_container)
        val backgroundColor = ContextCompat.getColor(context, R.color.color_transparent)
        ViewUtils2.setBackgroundColorAndRadius(backgroundColor, resources.getDimensionPixelOffset(R.dimen.dimen_20), this)
        button?.setOnClickListener(getButtonClickListener())
        buttonContainer?.setOnClickListener(getButtonContainerClickListener())
        // A non-clickable checkbox does not consume the touch, so the tap reaches the
        // whole-snippet listener set just below, and the Interaction decides the new checked
        // state.
        checkBox?.isClickable = false
        this.isClickable = true
        this.setOnClickListener(getViewClickListener())
        rightIcon?.let {
            // The data lambda is evaluated at click time, so tracking uses whatever right icon is
            // bound when the tap happens.
            ViewUtils2.setTrackedClickListener(it, { data?.rightIcon }, getRightIconClickListener())
        }
    }
    private fun getViewClickListener() : OnClickListener {
        return OnClickListener { data?.let { interaction?.onV2Type72CheckBoxOrSnippetClicked(it) } }
    }

    private fun getButtonContainerClickListener() : OnClickListener {
        return OnClickListener { onBottomButtonClicked() }
    }

    private fun getButtonClickListener() : OnClickListener {
        return OnClickListener { onBottomButtonClicked() }
    }
    private fun getRightIconClickListener() : OnClickListener {
        return OnClickListener {
            // The icon's own action wins over the Interaction's action. If both are null, the tap
            // is dropped.
            data?.let { data ->
                (data.rightIcon?.clickAction ?: interaction?.getRequiredClickActionForV2Type72(data))?.let { interaction?.onV2Type72RightIconClicked(it) }
            }
        }
    }


    override fun onAttachToWindow() {
        bgLottie?.resumeAnimation()
    }

    override fun onDetachFromWindow() {
        bgLottie?.let {
            // The pause is guarded by isAnimating, so a view detached before its animation loaded
            // is left alone.
            if (it.isAnimating) it.pauseAnimation()
        }
    }

    override fun setData(snippetData: V2ImageTextSnippetDataType72?) {
        data = snippetData
        if (snippetData == null) return
        // Caps the card at screen width minus two margins. For example, a 1080 px screen with a 36
        // px dimen_12 gives 1008 px.
        maxWidth = (ViewUtils2.getScreenWidth(AtomicLibInit.requireContext()) - resources.getDimension(R.dimen.dimen_12) * 2).toInt()
        // The Lottie path is taken only for a non-empty animation URL. Otherwise the animation
        // view is hidden and the static image is bound directly.
        if(!data?.bgImage?.animationData?.url.isNullOrEmpty()) {
            setLottieAnimation(data?.bgImage)
        } else {
            bgLottie?.visibility = View.GONE
            setImageData(data?.bgImage)
        }
        ViewUtils2.setTextData(titleView, ZTextData.create(37, data?.titleData, colorResId = R.color.sushi_grey_900))
        ViewUtils2.setTextData(subtitle1View, ZTextData.create(25, data?.subtitle1Data, colorResId = R.color.sushi_grey_700))
        ViewUtils2.setTextData(subtitle2View, ZTextData.create(25, data?.subtitle2Data, colorResId = R.color.sushi_grey_900))

        button?.updateVisibility(data?.bottomButton, R.dimen.sushi_spacing_micro)
        // Only an explicit true shows the loader, so a null isLoading restores the normal button.
        setLoadingState(data?.isLoading == true)

        checkBox?.isChecked = data?.checkbox?.isChecked == true

        checkBox?.let {
            val checkBoxColor = ViewUtils2.getColorFromData(context, data?.checkbox?.color)
            // A single empty state set matches every state, so the checkbox uses one tint whether
            // checked or not, with red as the default when the data colour does not resolve.
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(checkBoxColor
                ?: ContextCompat.getColor(context, R.color.sushi_red_500))
            it.buttonTintList = ColorStateList(states, colors)
        }

        rightIcon?.let { StaticViewBinder.bindIconData(it, data?.rightIcon) }
        if(data?.shouldHideCheckBox == true) checkBox?.visibility = View.GONE else checkBox?.visibility = View.VISIBLE
    }

    fun onBottomButtonClicked() {
        if (data != null) {
            // Forwards to the Interaction first, then tracks the button through analytics only
            // when a UiLibBridge communicator is set.
            interaction?.onV2Type72BottomButtonClicked(data!!)

            if (UiLibBridge.communicator != null) {
                AnalyticsTrackingProvider().trackWithDataProvider(data?.bottomButton)
            }
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            buttonLoader?.visibility = View.VISIBLE
            // The current measured width is kept as the minimum width so the button doesn't shrink
            // when its text is cleared; without a button there is nothing to size.
            val buttonWidth = button?.measuredWidth
            button?.text = ""
            buttonWidth?.let { button?.minWidth = it }
            button?.setCompoundDrawables(null, null, null, null)
        } else {
            buttonLoader?.visibility = View.GONE
            // Leaving the loading state rebinds the button from data, which restores its text and
            // drawables.
            button?.updateVisibility(data?.bottomButton, R.dimen.sushi_spacing_micro)
        }
    }

    /**
     * Takes the height ratio from bgImage.aspectRatio, else animationData.heightRatio, else 2.7. A
     * zero, negative or NaN ratio also becomes 2.7. For example, a width of 1000 px and a ratio of
     * 2.7 gives a height of 370 px after truncation.
     */
    val lottieRunnable: () -> Unit = {
        var aspectRatio: Float?
        var imageAspectRatio = data?.bgImage?.aspectRatio
        aspectRatio = if (data?.bgImage != null && imageAspectRatio != null) imageAspectRatio else if(data?.bgImage != null) data?.bgImage?.animationData?.heightRatio ?: 2.7f else 2.7f
        if (!(aspectRatio!! > 0)) aspectRatio = 2.7f
        val height = bgLottie?.measuredWidth?.div(aspectRatio)
        if (bgLottie?.layoutParams?.height != height?.toInt() && bgLottie != null) {
            val layoutParams = bgLottie.layoutParams
            layoutParams?.height = height?.toInt() ?: 0
            bgLottie.layoutParams = layoutParams
        }
    }

    private val lottieListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
                // Keeps the static image visible until the animation actually starts, so no blank
                // frame shows while it loads.
                bgImage?.visibility = View.GONE
            }

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

    }

    /**
     * Shows the fallback image, clears old listeners so rebinding does not stack them, and sets a
     * white default background. It posts the sizing runnable so measuredWidth is known, then
     * starts loading and returns. The cancel-and-hide tail runs only when there is no animation
     * data or no Lottie view.
     */
    private fun setLottieAnimation(data: ImageData?) {
        if (data?.animationData != null) {
            setFallbackImageForLottie(data)
            bgLottie?.visibility = View.VISIBLE
            bgLottie?.removeAllAnimatorListeners()
            bgLottie?.addAnimatorListener(lottieListener)
            bgLottie?.setBackgroundColor(
                ViewUtils2.resolveColor(context, data.animationData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
            bgLottie?.post { lottieRunnable() }
            bgLottie?.let { ZLottieAnimationView.loadThemedAnimation(it, data.animationData) }
            if (bgLottie != null) {
                bgLottie.setFailureListener {
                    // On a load failure the animation is hidden and the fallback image is shown
                    // again.
                    setLottieFallback(this, data)
                }
                return
            }
        }
        bgLottie?.cancelAnimation()
        bgLottie?.removeAllAnimatorListeners()
        bgLottie?.visibility = View.GONE
    }

    private fun setImageData(imageData: ImageData?) {
        bgImage?.let {
            ViewUtils2.bindImageData(it, ZImageData.fromImageData(imageData), 1.7f)
            // A data corner radius is treated as dp and converted to pixels. Otherwise the radius
            // falls back to dimen_20, which matches the card background radius.
            val c = data?.cornerRadius?.let { cornerRadius ->
                ViewUtils2.dpToPx(cornerRadius)
            } ?: ViewUtils2.getDimenInPx(R.dimen.dimen_20, context)
            it.setCornerRadius(c)
        }
    }

    private fun setFallbackImageForLottie(data: ImageData) {
        val imageData = data.animationData?.fallbackImage
        // A fallback image with a URL is loaded as is. Without one, the full background ImageData
        // is bound instead.
        if (imageData == null || imageData.url.isNullOrEmpty()) {
            setImageData(data)
        } else {
            ViewUtils2.loadImage(bgImage, imageData)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Reaches the private views of the given snippet, so the failure listener can restore that
         * snippet's static image.
         */
        fun setLottieFallback(
            type72: ZV2ImageTextSnippetType72,
            data: ImageData
        ) {
            type72.bgLottie?.visibility = View.GONE
            type72.setFallbackImageForLottie(data)
        }
    }
}
