/*
 * Renders one list card from an ImageTextSnippetDataType26: setData pushes the title, subtitles,
 * image, right icon, stepper, tag chips, background and border onto views that the constructor
 * inflates and looks up once. Taps on the card or on the overlay animation, and the first attach
 * of each data object, are reported through InteractionListener. When the data has an overlay
 * animation the user has not yet tapped, the content row stays invisible under the animation. A
 * tap sets hasInteracted on the data, so a later rebind shows the content. Stepper taps reach
 * tracking through the companion helpers, which read the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.interfaces.OverlayAnimationListener
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils

/**
 * A horizontal image-text snippet with a right icon, an optional stepper,
 * text tags and an optional overlay animation.
 */
class ZImageTextSnippetType26 : ConstraintLayout, DataBindable<ImageTextSnippetDataType26> {

    /**
     * The last bound data, or null. onAttachedToWindow, the stepper helpers and onCardTap all read
     * it, so it must be set before any of them run.
     */
    @JvmField
    var data: ImageTextSnippetDataType26? = null
    /**
     * Receiver of click and view events. When it is null, taps and attaches are silently ignored.
     */
    val interaction: InteractionListener?

    private val spacing: Int

    /**
     * Fallback stepper colours built once in the constructor from white and theme colours. They
     * are passed with any colorConfig from the data when the stepper is styled.
     */
    private val stepperColors: ZStepperV2.ColorConfig2

    private val image: ZRoundedImageView
    private val rightIcon: ZIconFontTextView
    val rootContainer: LinearLayout
    private val subtitle1: ZTruncatedTextView
    private val subtitle2: ZTextView
    private val textTagsContainer: FlowLayout
    private val horizontalScrollableView: HorizontalScrollView
    /**
     * Overlay animation view. It is visible only while an untapped overlay animation is bound, and
     * rootContainer is then invisible.
     */
    val fullPageLottie: ZLottieAnimationView
    /**
     * Nullable because findViewById returns null when the inflated layout has no such id. In that
     * case all stepper binding in setData is skipped.
     */
    val dishStepper: ZStepper?
    private val title: ZTextView

    @JvmOverloads
    constructor (
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interactionListener: InteractionListener? = null
    ) : super(ctx, attrs, defStyleAttr) {
        // Fields are assigned before inflate, so spacing and stepperColors are ready before any
        // view is looked up.
        interaction = interactionListener
        spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        stepperColors = ZStepperV2.ColorConfig2(
            context.resources.getColor(R.color.sushi_white),
            context.resources.getColor(R.color.sushi_white),
            context.resources.getColor(R.color.sushi_white),
            ThemeUtils.getThemeColor(R.attr.themeColor500, context),
            ThemeUtils.getThemeColor(R.attr.themeColor500, context),
            ThemeUtils.getThemeColor(R.attr.themeColor400, context)
        )
        // Inflates into this view, so every findViewById below searches the layout just added.
        inflate(getContext(), R.layout.layout_image_text_snippet_type_26, this)
        image = findViewById(R.id.image)
        rightIcon = findViewById(R.id.right_icon)
        rootContainer = findViewById(R.id.rootContainer)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        textTagsContainer = findViewById(R.id.textTagsContainer)
        horizontalScrollableView = findViewById(R.id.horizontalScrollableView)
        fullPageLottie = findViewById(R.id.full_page_lottie)
        dishStepper = findViewById(R.id.dish_stepper)
        title = findViewById(R.id.title)
        // The same spacing pads all four sides of the content row. setData uses this value again,
        // times five, when it reserves space for subtitle truncation.
        rootContainer.setPadding(spacing, spacing, spacing, spacing)
        // Gives the content row a press animation.
        rootContainer.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Sets full-width, content-height params on the view itself, so a parent that does not
        // supply its own params gets these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fires the viewed callback at most once per data object. Only an explicit false counts as
        // untracked; a null isTracked does not fire. The flag is then set true, so reattaching or
        // rebinding the same object stays silent.
        data?.let {
            if (it.isTracked == false) {
                interaction?.onImageTextType26ItemViewed(it)
            }
        }
        data?.isTracked = true
    }

    /**
     * Binds every view from the data, or stops after storing null and leaves the views as they
     * were. The order matters: subtitle line limits are set before its text, and the overlay
     * branch at the end decides which of the two layers is shown.
     */
    override fun setData(data: ImageTextSnippetDataType26?) {
        this.data = data
        if (data == null) return

        ViewUtils.setTextData(title, ZTextData.create(34, data.titleData, textColorResource = R.color.sushi_grey_900))

        // With an overlay, the subtitle is held to exactly two lines. Without one, earlier limits
        // are cleared so a reused view is not left capped.
        if (data.overlayAnimation != null) {
            subtitle1.setLines(2)
        } else {
            subtitle1.minLines = 0
            subtitle1.maxLines = Integer.MAX_VALUE
        }

        ViewUtils.setTruncatedTextData(subtitle1, ZTextData.create(22, data.subtitleData, textColorResource = R.color.sushi_grey_700))

        // Works out how much width to reserve for the image when truncating the subtitle. It tries
        // the image width first, then the pixel height times the aspect ratio, then size_32.
        // Example: with no width, a height of 100px and an aspect ratio of 1.5 give 150. If
        // spacing is 16px, the reserved width is then 80 + 150 = 230.
        if (data.overlayAnimation != null) {
            val textWidth = data.imageData?.width?.let { 
                CalvizoUiHelpers.convertIntegerValue(it)?.toFloat()
            } ?: data.imageData?.height?.let {
                ViewUtils.toPixels(it).toFloat() * (data.imageData?.aspectRatio ?: 1f)
            } ?: context.resources.getDimensionPixelOffset(R.dimen.size_32).toFloat()
            
            // Replaces the text just bound with a truncated copy. The line limit comes from
            // maxTruncationLineLimit, or 2 if that is absent.
            subtitle1.setTruncatedText(
                data.subtitleData?.text?.toString() ?: "",
                data.subtitleData?.maxTruncationLineLimit ?: 2,
                (spacing * 5) + textWidth
            )
        }

        ViewUtils.setTruncatedTextData(subtitle2, ZTextData.create(22, data.subtitle2Data, textColorResource = R.color.sushi_grey_700))

        ViewUtils.setImageData(image, data.imageData, 1f, R.dimen.size_32)
        ViewUtils.setImageSize(image, data.imageData, 1f)
        ViewUtils.setIconData(rightIcon, data.iconData)

        // The tap listener is attached only when the data has a click action; otherwise the row is
        // marked not clickable.
        data.clickAction?.let {
            rootContainer.setOnClickListener {
                onCardTap()
            }
        } ?: run {
            rootContainer.isClickable = false
        }

        dishStepper?.apply {

            // A new stepper listener is installed on every bind and wraps this snippet.
            setStepperInterface(ImageTextType26StepperListener(this@ZImageTextSnippetType26))

            // Mutates the caller's stepper data: count is overwritten with quantity and size is
            // forced to "medium" before the data is handed to the stepper.
            data.stepperData?.apply {
                count = data.quantity
                size = "medium"
            }

            ViewUtils.setStepperData(this, ZStepperData.createWithoutDisabledType(data.stepperData))

            data.stepperData?.colorConfig?.let {
                ImageUtils.applyStepperColorConfig(this@ZImageTextSnippetType26.context, this, it, stepperColors)
            }
        }

        // Clears any earlier background. It is restored below only from bgColor when tags exist,
        // or from the border branch.
        rootContainer.background = null

        // With no tags, the chip row and its scroll container are hidden and emptied, so chips
        // from an earlier bind do not linger.
        if (data.tags.isNullOrEmpty()) {
            textTagsContainer.removeAllViews()
            textTagsContainer.visibility = View.GONE
            horizontalScrollableView.visibility = View.GONE
        } else {
            horizontalScrollableView.visibility = View.VISIBLE
            textTagsContainer.visibility = View.VISIBLE

            ViewUtils.resolveColor(context, data.bgColor)?.let {
                rootContainer.setBackgroundColor(it)
            }

            // Chips are rebuilt from scratch on every bind, one ZImageTagView per tag, in list
            // order.
            textTagsContainer.removeAllViews()
            data.tags?.let {
                it.forEach { tag ->
                    val tagView = ZImageTagView(context)
                    tagView.bindTagData(tag)
                    ViewUtils.setMargins(tagView, null, null, R.dimen.sushi_spacing_extra)
                    tagView.setBackgroundColor(context.resources.getColor(R.color.sushi_white))
                    tagView.setPadding(
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), 
                        context.resources.getDimensionPixelOffset(R.dimen.size_12), 
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), 
                        context.resources.getDimensionPixelOffset(R.dimen.size_12)
                    )

                    // The stroke uses the card's bgColor around a white fill with size_6 corners
                    // and width. If the colour does not resolve, the chip keeps the plain white
                    // background set above.
                    tagView.context?.let { tagContext ->
                        ViewUtils.getColorFromColorData(tagContext, data.bgColor)?.let { strokeColor ->
                            ViewUtils.setRoundedBackgroundWithStroke(
                                tagView,
                                tagView.resources.getColor(R.color.sushi_white),
                                tagView.resources.getDimensionPixelOffset(R.dimen.size_6),
                                strokeColor,
                                tagView.resources.getDimensionPixelOffset(R.dimen.size_6),
                                null
                            )
                        }
                    }
                    tagView.clipToOutline = true
                    tagView.image.setPadding(0, 0, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), 0)

                    val imageHeightAndWidth = context.resources.getDimensionPixelOffset(R.dimen.size22)
                    val textMargin = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                    // The icon is resized to size22 wide and sushi_spacing_extra tall unless its
                    // current width and height already equal those values.
                    val layoutParamsWidth = tagView.image.width == imageHeightAndWidth
                    val layoutParamsHeight = tagView.image.height == textMargin

                    if (!layoutParamsHeight || !layoutParamsWidth) {
                        tagView.image.layoutParams = LinearLayout.LayoutParams(imageHeightAndWidth, textMargin)
                    }

                    tagView.text.setTextViewType(22)
                    tagView.text.setBackgroundColor(context.resources.getColor(R.color.sushi_white))
                    textTagsContainer.addView(tagView)
                }
            }
        }
        val safeData = data

        // Only an explicit false opts into the custom border; null or true falls to the else
        // branch. Both border and bgColor are needed, and otherwise the snippet's own background
        // is cleared.
        if (safeData.shouldUseDecoration == false) {
            safeData.border?.let { border ->
                safeData.bgColor?.let { bgColor ->
                    val bgColorValue = ViewUtils.resolveColor(context, bgColor) 
                        ?: context.resources.getColor(R.color.color_transparent)

                    // The corner radius comes from the border radius first, then cornerRadiusData,
                    // then 0. Only the first border colour is used, defaulting to transparent, and
                    // the stroke width defaults to 0.
                    val cr = border.radius?.let { radius -> ViewUtils.toPixelsFromFloat(radius).toFloat() } 
                        ?: safeData.cornerRadiusData?.cornerRadius?.let { rad -> ViewUtils.toPixels(rad).toFloat() } 
                        ?: 0F

                    val bz = ViewUtils.resolveColor(context, border.colors?.getOrNull(0)) 
                        ?: context.resources.getColor(R.color.color_transparent)

                    ViewUtils.setRoundedBorderBackground(
                        rootContainer,
                        bgColorValue,
                        cr,
                        bz,
                        border.width?.let { width -> ViewUtils.toPixelsFromFloat(width) } ?: 0
                    )
                } ?: run {
                    background = null
                }
            } ?: run {
                background = null
            }
        } else {
            background = null
        }

        // After the user has tapped the overlay once, hasInteracted suppresses it on every later
        // bind of the same data.
        val overlayAnimation = safeData.overlayAnimation.takeIf { !safeData.hasInteracted }
        if (overlayAnimation != null) {
            // INVISIBLE rather than GONE, so the content row still takes up its space and the
            // overlay can cover it.
            rootContainer.visibility = View.INVISIBLE
            fullPageLottie.visibility = View.VISIBLE
            ViewUtils.setCornerRadius(0, safeData.border?.radius?.let { rad -> 
                ViewUtils.toPixelsFromFloat(rad).toFloat() 
            } ?: 0F, fullPageLottie)
            fullPageLottie.setAnimationFromUrl(overlayAnimation.url)
            // A tap counts only if the overlay URL is still present. It marks the data as
            // interacted and reports a card click, but the views stay as they are until the next
            // setData.
            fullPageLottie.setOnClickListener {
                safeData.overlayAnimation?.url?.let { 
                    safeData.hasInteracted = true
                    onCardTap()
                }
            }
        } else {
            // Without an overlay, both views are reset, so a recycled view does not stay covered.
            fullPageLottie.visibility = View.GONE
            rootContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The stepper counts as enabled when it has no active state or an enabled one.
     */
    private fun isStepperEnabled(): Boolean {
        val activeState = data?.stepperData?.activeState
        return activeState == null || activeState is StepperState.EnabledState
    }

    private fun handleStepperClick(quantityChange: Int) {
        // Uses 0 when no stepper data is bound. The current count is read before any change is
        // applied.
        val count = data?.stepperData?.count ?: 0
        // Built but not passed on.
        mapOf("var5" to count, "var6" to quantityChange)
        // Nothing is tracked when no tracking provider is registered.
        AtomicLibInit.getTrackingProvider()?.let {
            (it as AnalyticsTrackingProvider).trackClick(data?.stepperData)
        }
    }

    private fun onCardTap() {
        interaction?.onImageTextType26ItemClicked(data)
    }

    companion object {
        /** Whether the stepper of [snippet] takes taps: no active state, or an enabled one. */
        @JvmStatic
        fun isStepperEnabled(snippet: ZImageTextSnippetType26): Boolean = snippet.isStepperEnabled()

        /** Tracks a stepper tap of [snippet]; [changeType] 2 is a decrement (-1), any other an add (+1). */
        @JvmStatic
        fun trackStepperChange(snippet: ZImageTextSnippetType26, changeType: Int) {
            snippet.handleStepperClick(if (changeType == 2) -1 else 1)
        }
    }

    /**
     * Callbacks for this snippet. A click comes from either the content row or the overlay tap,
     * and a view event comes from the first attach of a data object.
     */
    interface InteractionListener : BaseInteraction, OverlayAnimationListener {
        fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
        fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?)
    }
}
