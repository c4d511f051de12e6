/*
 * Shows one image-text snippet row: it inflates a fixed layout once and caches its child views,
 * then setData pushes each part of a V2ImageTextSnippetDataType10 into them. The bound data is
 * stored on the view, and the stepper listener and click listeners created here keep a reference
 * to the view rather than a copy. Those listeners therefore read whatever data and interaction the
 * view holds when they fire. Window attach and detach start and stop the Lottie animation.
 * updateShimmer runs both on attach and at the end of setData, so the shimmer always follows the
 * latest bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.zomato.ui.atomiclib.atom.staticviews.getFontTypeface
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.runOnLayout
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.scaleWidth
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R

/**
 * interaction is a mutable constructor property, so the host can swap it after construction, and
 * the stepper listener reads it on each increment.
 */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: SnippetInteraction? = null) : FrameLayout(context, attributeSet, defStyle), DataBindable<V2ImageTextSnippetDataType10>{

    val button: ZButton
    val container: ConstraintLayout
    val image: ZRoundedImageView
    val leftIcon: ZIconFontTextView
    val lottieAnimation: ZLottieAnimationView
    val rightAction: ZButton
    val rightButton2: ZButton
    val rightShimmerContainer: FrameLayout
    val rightIcon: ZIconFontTextView
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val title: ZTextView
    val topButton: ZButton
    val stepper: ZStepper
    /**
     * Exposed as a plain field for Java callers; setData overwrites it, and the listeners read it
     * through the view.
     */
    @JvmField
    var data : V2ImageTextSnippetDataType10? = null

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_10, this)
        button = findViewById(R.id.button)
        container = findViewById(R.id.container)
        image = findViewById(R.id.image)
        leftIcon = findViewById(R.id.leftIcon)
        lottieAnimation = findViewById(R.id.lottieImageAnimaation)
        rightAction = findViewById(R.id.rightAction)
        rightButton2 = findViewById(R.id.rightButton2)
        rightShimmerContainer = findViewById(R.id.rightShimmerContainer)
        rightIcon = findViewById(R.id.rightIcon)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        topButton = findViewById(R.id.topButton)
        stepper = findViewById(R.id.zstepper)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The listener holds this view, not the data, so it sees the data from later binds as
        // well.
        stepper.setStepperInterface(ImageTextSnippetStepperListener(this))

        // The second argument is a fixed index that tells these two listeners apart; the root and
        // bottom button listeners in setData use their own indexes.
        rightButton2.setOnClickListener(V2Type10ClickListener(this, 0))
        topButton.setOnClickListener(V2Type10ClickListener(this, 1))
    }

    /**
     * Shows or hides the right shimmer container from data.startShimmer; a null data counts as not
     * shimmering.
     */
    fun updateShimmer() {
        if (data?.startShimmer == true) {
            rightShimmerContainer.visibility = VISIBLE
            // Deferred until layout, so the invoker runs against a view that has been measured.
            runOnLayout(this) { ViewHolderInvoker(this, 25).invoke() }
        } else {
            rightShimmerContainer.visibility = GONE
            // Hiding alone would leave overlay drawables on the container, so the overlay is
            // emptied too.
            rightShimmerContainer.overlay.clear()
        }
    }

    /**
     * A recycled view may have been cancelled on detach, so the animation restarts here and the
     * shimmer is re-applied for the current data.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!lottieAnimation.isAnimating) {
            lottieAnimation.playAnimation()
        }
        updateShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (lottieAnimation.isAnimating) {
            lottieAnimation.cancelAnimation()
        }
    }

    /**
     * Data is stored before the null check, so a null bind clears the stored data but leaves the
     * views showing the previous content.
     */
    override fun setData(data: V2ImageTextSnippetDataType10?) {
        this.data = data
        data ?: return
        val accessibilityTitle = getFormattedText(context, data.titleData?.text)
        title?.run{setTextData(this, ZTextData.create(
                resId = R.attr.color_text_default, alignment = 3,
                textStyle = 12, text = data.titleData,
                accessibilityContentText = accessibilityTitle, maxLines = 2
            ))}
        // An animation with a null or empty url is treated as absent, so the static image path
        // runs instead.
        data.imageData?.animationData?.takeIf { !it.url.isNullOrEmpty() }.let { animationData ->
            animationData?.let {
                image?.visibility = GONE
                lottieAnimation?.visibility = VISIBLE
                lottieAnimation?.setAnimationFromUrl(it.url)
                lottieAnimation?.playAnimation()
            } ?: run {
                lottieAnimation?.visibility = GONE
                val constraintLayoutParam : ConstraintLayout.LayoutParams
                // With a positive width the image is sized from it; otherwise it falls back to a
                // small square centred on the title.
                val width = data.imageData?.width
                if (width != null && width > 0) {
                    val widthAsPer375 = width.scaleWidth()
                    // Height keeps the aspect ratio, and a missing ratio means a square. For
                    // example, a scaled width of 80 with aspectRatio 2 gives height 40, and toInt
                    // truncates any fraction.
                    val height = (widthAsPer375 / (data.imageData?.aspectRatio ?: 1f)).toInt()
                    image.scaleType = data.leftImageScaleType ?: ImageView.ScaleType.CENTER_CROP
                    constraintLayoutParam = ConstraintLayout.LayoutParams(widthAsPer375, height)
                    constraintLayoutParam.apply {
                        startToStart = container.id
                        topToTop =  container.id
                        marginStart = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                    image.layoutParams = constraintLayoutParam
                } else {
                    image.scaleType = data.leftImageScaleType ?: ImageView.ScaleType.CENTER_CROP
                    // The fallback is a fixed square whose top and bottom are tied to the title,
                    // which centres it vertically on the title text.
                    constraintLayoutParam = ConstraintLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.dimen_14), resources.getDimensionPixelOffset(R.dimen.dimen_14))
                    constraintLayoutParam.apply {
                        startToStart = container.id
                        topToTop =  title.id
                        bottomToBottom = title.id
                        marginStart = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    }
                    image.layoutParams = constraintLayoutParam
                }
                image?.run {setImageData(this, data.imageData, 1f)}
            }
        }
        rightAction?.run {
            setButtonData(data.rightButton, R.dimen.spacing_between_2dp)
            // A font name from the data sets the typeface through its weight; without one the
            // typeface is reset to okra_regular, so a recycled view does not keep an earlier font.
            val fontName = data.rightButton?.font
            if (data.rightButton != null && fontName != null) {
                typeface = getFontTypeface(ViewUtils2.getFontWeight(fontName), this@ZV2ImageTextSnippetType10.context)
            } else {
                typeface =
                    ResourcesCompat.getFont(this@ZV2ImageTextSnippetType10.context, com.zomato.ui.atomiclib.R.font.okra_regular)
            }
            visibility = if (data.rightButton != null) {
                VISIBLE
            } else {
                GONE
            }
            // The listener is attached even when the button is hidden, and it gets this bind's
            // data.
            setOnClickListener(V2Type10ActionClickListener(
                data,
                this@ZV2ImageTextSnippetType10
            ))
            setMarginsFromConfig(this, data.rightActionLayoutConfig?: LayoutConfigData())
        }

        // Setting a click listener makes the view clickable, so when there is no clickAction the
        // root is marked non-clickable instead.
        if (data.clickAction != null) {
            setOnClickListener(V2Type10ActionClickListener(
                this@ZV2ImageTextSnippetType10,
                data, 1
            ))
        } else {
            isClickable = false
        }

        if (leftIcon != null) {
            ViewUtils2.setIconData(leftIcon, data.leftIcon)
        }

        if (rightIcon != null) {
            ViewUtils2.setIconData(rightIcon, data.rightIcon)
        }
        // When bgColor is missing or cannot be resolved, the fallback is sushi_white.
        container.setBackgroundColor(
            data.bgColor.run { resolveColor(container.context, this) }
                ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                )
        )
        // The bottom button always gets a listener with index 2, whether or not it ends up
        // visible.
        var clickListener = V2Type10ActionClickListener(
            this@ZV2ImageTextSnippetType10,
            data, 2)
        button.setOnClickListener(clickListener)
        ZButton.applyButtonDataDefault(topButton, data.topButtonData)

        // The bottom button is hidden when data.button is null or its text is null or empty.
        data.button?.run {
            if (text.isNullOrEmpty()) {
                button.visibility = GONE
            } else {
                button.visibility = VISIBLE
                // The "underlined" type uses the standard button binding with extra bottom padding
                // (micro). Every other type builds the text and icons by hand with femto padding
                // on all sides.
                if (type == "underlined") {
                    button.setButtonData(data.button)
                    button.includeFontPadding = true
                    button.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                } else {
                    // If the colour cannot be resolved it falls back to the theme's themeColor500
                    // attribute.
                    val textColor = color.run { resolveColor(context, this) } ?: ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                    val postfixIcon = suffixIcon?.code
                    val prefixIcon = prefixIcon?.code
                    ViewUtils2.setButtonTextWithIcons(button, text,
                        textColor, postfixIcon,
                        prefixIcon,
                         dimenToPx(R.dimen.sushi_textsize_300, context).toFloat())
                    button.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                }
            }
        } ?: run {
            button.visibility = GONE
        }

        // The subtitle wraps to at most four lines; the second subtitle sets no line limit.
        val subtText = ZTextData.create(textStyle = 22,
            text = data.subtitleData,
            maxLines = 4
        )
        setTextData(subtitle, subtText)

        val subt2Text = ZTextData.create(textStyle = 14,
            text = data.subtitle2Data
        )
        subtitle2.applyTextData(subt2Text)
        ZButton.applyButtonDataDefault(rightButton2, data.rightButton2Data)
        // The stepper data is converted without the disabled type before it is bound.
        val zstepperData = ZStepperData.createWithoutDisabledType(data.stepperData)
        setStepperData(stepper, zstepperData)
        // The one layout config sets padding on this view and margins on both the container and
        // this view, and a missing config falls back to a default LayoutConfigData.
        setPaddingFromConfig(this, data.layoutConfigData?: LayoutConfigData())
        setMarginsFromConfig(container, data.layoutConfigData?: LayoutConfigData())
        // This runs after data is assigned, so the shimmer matches the new bind even while the
        // view stays attached.
        updateShimmer()
        setPaddingFromConfig(this, data.layoutConfigData?: LayoutConfigData())
        setMarginsFromConfig(this, data.layoutConfigData?: LayoutConfigData())
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
