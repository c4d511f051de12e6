/*
 * Renders an image-and-text snippet row: this custom ConstraintLayout inflates its own layout,
 * caches its child views, and fills them from the data passed to setData. Taps on the root, the
 * main button and the right icon go out through the optional Interaction and read the bound data
 * at the moment of the tap, while rows of the horizontal subtitle list pass the button of their
 * own item. The accordion keeps its open state in data.accordionData.isExpanded. toggleAccordion
 * flips that flag and setData reads it back, so a rebind restores the expanded or collapsed look.
 * Because the same view can be bound again, setData clears both dynamic subtitle containers before
 * adding rows. The companion's reportStepper hands the bound stepper data to a tracking provider
 * when one can be created.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType22 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType22> {

    /**
     * Inflation must run before the findViewById property initializers below, because Kotlin runs
     * initializers and init blocks in declaration order. If inflation ran later, every cached
     * child would be null.
     */
    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_v3_image_text_snippet_type_22, this)
    }

    private val title = findViewById<ZTextView>(R.id.title)
    private val image = findViewById<ZRoundedImageView>(R.id.image)
    val subtitle = findViewById<ZTextView>(R.id.subtitle)
    private val subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
    private val subtitle3 = findViewById<ZTextView>(R.id.subtitle3)
    private val subtitle4 = findViewById<ZTextView>(R.id.subtitle4)
    private val button = findViewById<ZButton>(R.id.button)
    private val leftIcon = findViewById<ZIconFontTextView>(R.id.left_icon)
    val rightIcon = findViewById<ZIconFontTextView>(R.id.right_icon)
    val rightSubtitle = findViewById<ZTextView>(R.id.right_subtitle)
    val stepper = findViewById<ZStepper>(R.id.right_stepper)
    private val verticalSubtitles = findViewById<LinearLayout>(R.id.vertical_subtitles)
    private val subtitlesList = findViewById<LinearLayout>(R.id.subtitles_list)
    private val accordionIcon = findViewById<ZIconFontTextView>(R.id.accordion_icon)
    private val topTag = findViewById<ZTag>(R.id.top_tag)
    private val bottomTag = findViewById<ZTag>(R.id.bottom_tag)
    private val subtitle2Lottie = findViewById<ZLottieAnimationView>(R.id.subtitle2_lottie)
    private val subtitle2Container = findViewById<LinearLayout>(R.id.subtitle2_container)

    /**
     * The accordion icon turns to 180 degrees over 200 ms when expanding and back to 0 when
     * collapsing.
     */
    private val animationDuration = 200L
    private val rotationAngle = 180f
    /**
     * Holds the last bound data. Listeners read it when clicked, and toggleAccordion writes the
     * expanded flag into it. It stays null until setData runs, so earlier clicks send null.
     */
    var data: V3ImageTextSnippetDataType22? = null
        private set
    /**
     * These are the default stepper colours: white for text and icons, and the theme's 500 colour
     * for border and background. They apply whenever the data lacks a complete active-state colour
     * config.
     */
    private val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val themeColor = ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context)

    /**
     * Exposes the stepper as a plain View; it is null when the layout has no right_stepper child.
     */
    val stepperView: View?
        get() = stepper

    init {
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The click helper gets lambdas rather than values, so the button data and the callback
        // argument come from whatever data is bound when the tap happens.
        button?.let {
            ViewUtils2.setClickListenerWithDataProvider(
                it,
                { data?.button },
                { interaction?.onV3ImageTextSnippetType22ButtonClick(data?.button) }
            )
        }
        rightIcon?.setOnClickListener { interaction?.onV3ImageTextSnippetType22RightIconClick(data?.rightIcon?.clickAction) }
        setOnClickListener { interaction?.onV3ImageTextSnippetType22Click(data) }
        accordionIcon?.let {
            ViewUtils2.setClickListenerWithData(it, data?.accordionData) { toggleAccordion() }
        }
        subtitle3?.let {
            ViewUtils2.setClickListenerWithData(it, data?.accordionData) { toggleAccordion() }
        }
        // Sets the gap between the accordion title text and its drawables.
        subtitle3?.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
    }

    fun rotateAccordionIcon(isExpanding: Boolean) {
        accordionIcon?.apply {
            // clearAnimation plus an absolute rotation target means repeated taps always end at 0
            // or 180 degrees instead of adding up.
            clearAnimation()
            animate().rotation(if (isExpanding) rotationAngle else 0f).setDuration(animationDuration).start()
        }
    }

    // Expands or collapses the accordion subtitles and rotates the accordion icon to match.
    fun toggleAccordion() {
        // A missing accordionData counts as collapsed, so the first toggle expands. With null data
        // the visibility and the icon still change, but nothing is stored.
        val isExpanded = data?.accordionData?.isExpanded == true
        if (!isExpanded) {
            verticalSubtitles?.visibility = View.VISIBLE
            data?.accordionData?.isExpanded = true
            rotateAccordionIcon(true)
        } else {
            verticalSubtitles?.visibility = View.GONE
            data?.accordionData?.isExpanded = false
            rotateAccordionIcon(false)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType22?) {

        // Data is stored before the null check. Binding null therefore clears what the listeners
        // see, while the views keep showing the previous content.
        this.data = data
        if (data == null) return

        ViewUtils2.setTextData(
            title,
            ZTextData.create(
                22,
                data.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )

        ViewUtils2.setTextData(
            subtitle,
            ZTextData.create(
                22,
                this.data?.subtitleData,
                colorResId = R.color.sushi_grey_500
            )
        )

        ViewUtils2.setTextData(
            subtitle2,
            ZTextData.create(
                22,
                this.data?.subtitle2Data,
                colorResId = R.color.sushi_grey_500
            )
        )
        // subtitle4 is filled from subtitle3Data; the subtitle3 view carries the accordion title
        // further down.
        ViewUtils2.setTextData(
            subtitle4,
            ZTextData.create(
                22,
                this.data?.subtitle3Data,
                colorResId = R.color.sushi_grey_500
            )
        )

        // The subtitle2 prefix animation plays from the start when progress is null or 0. Any
        // other progress, for example 0.5f, freezes it at that point instead of playing. Without
        // an animation name, the Lottie view is hidden.
        subtitle2Lottie?.let { lottieView ->
            val animationData = this.data?.subtitle2Data?.prefixImage?.animationData
            val name = animationData?.imageName
            if (animationData != null && !name.isNullOrEmpty()) {
                lottieView.setAnimation(animationData.imageName)
                val progress = animationData.progress
                if (progress == null || progress == 0.0f) {
                    lottieView.playAnimation()
                } else {
                    lottieView.setProgress(progress)
                }
                lottieView.visibility = View.VISIBLE
            } else {
                lottieView.visibility = View.GONE
            }
        }
        // The container copies whatever visibility subtitle2 ended up with after binding, so the
        // Lottie and the text appear and disappear together.
        subtitle2Container?.visibility = if (subtitle2?.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val accordionData = this.data?.accordionData
        ViewUtils2.setTextData(
            subtitle3,
            ZTextData.create(
                31,
                accordionData?.title,
                colorResId = R.color.sushi_red_500
            )
        )

        ViewUtils2.setTextData(
            rightSubtitle,
            ZTextData.create(
                32,
                this.data?.rightSubtitle,
                colorResId = R.color.sushi_grey_900
            )
        )

        // A non-empty spannable replaces the plain rightSubtitle text set just above and forces
        // the view visible. A null or empty spannable keeps the plain text binding.
        val subtitleData = this.data?.rightSubtitleSpannableString
        if (subtitleData != null && subtitleData.isNotEmpty()) {
            rightSubtitle?.text = this.data?.rightSubtitleSpannableString
            rightSubtitle?.visibility = View.VISIBLE
        }

        // Cleared first because the same view may be bound again, which would otherwise append a
        // second copy of every accordion row.
        verticalSubtitles?.removeAllViews()

        // When the accordion has a subtitle list, each entry becomes a ZTextView row with size_4
        // bottom padding. The icon is then shown, and its rotation is snapped without animation to
        // match isExpanded. With no list, both the icon and the rows are hidden.
        this.data?.accordionData?.subtitlesList?.let { subtitles ->
            subtitles.forEach { item ->
                verticalSubtitles?.let { parent ->
                    ZTextView(context).apply {
                        ViewUtils2.setTextData(
                            this,
                            ZTextData.create(
                                12,
                                item.title,
                                colorResId = R.color.sushi_grey_500
                            )
                        )
                        compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
                        setPadding(
                            0,
                            0,
                            0,
                            context.resources.getDimensionPixelOffset(R.dimen.size_4)
                        )
                        parent.addView(this)
                    }
                }
            }
            accordionIcon?.visibility = View.VISIBLE
            ViewUtils2.setIconData(accordionIcon, this.data?.accordionData?.suffixIcon)
            accordionIcon?.rotation = if (this.data?.accordionData?.isExpanded == true) rotationAngle else 0f
        } ?: run {
            verticalSubtitles?.visibility = View.GONE
            accordionIcon?.visibility = View.GONE
        }

        // Final row visibility comes from the stored isExpanded flag, which keeps an expanded
        // accordion open across rebinds.
        if (this.data?.accordionData?.isExpanded == true) {
            verticalSubtitles?.visibility = View.VISIBLE
        } else {
            verticalSubtitles?.visibility = View.GONE
        }

        stepper?.let { stepper ->
            ViewUtils2.setStepperData(stepper, ZStepperData.createWithoutDisabledType(data.stepperData))
            // Custom active colours are applied only when all four resolve. If any is missing, or
            // there is no config, the default fields are used. The resolved icon colour is passed
            // for both icon arguments.
            data.stepperData?.colorConfig?.activeStateColorConfig?.let { colorConfig ->
                val textColor = ViewUtils2.getColorFromData(stepper.context, colorConfig.textColor)
                val iconColor = ViewUtils2.getColorFromData(stepper.context, colorConfig.iconColor)
                val borderColor = ViewUtils2.getColorFromData(stepper.context, colorConfig.borderColor)
                val bgColor = ViewUtils2.getColorFromData(stepper.context, colorConfig.bgColor)
                if (textColor != null && iconColor != null && borderColor != null && bgColor != null) {
                    stepper.setEnabledColorConfig(textColor, iconColor, iconColor, borderColor, bgColor)
                } else {
                    stepper.setEnabledColorConfig(backgroundColor, backgroundColor, backgroundColor, themeColor, themeColor)
                }
            } ?: run {
                stepper.setEnabledColorConfig(backgroundColor, backgroundColor, backgroundColor, themeColor, themeColor)
            }
        }

        // A new callback holding this view is attached on every bind.
        stepper?.setStepperInterface(V3ImageTextType22StepperCallback(this))

        ViewUtils2.loadImageData(image, data.image, 1.0f, R.dimen.dimen_16)
        ViewUtils2.applyImageDataStyle(image, data.image, null)

        // The border radius from the data is converted from dp to px. With no border or no radius
        // the value is 0f, so the corners are square.
        image?.setCornerRadius(
            data.image?.border?.radius?.let { ViewUtils2.dpToPx(it) } ?: 0f
        )

        ViewUtils2.setIconData(leftIcon, data.leftIcon)
        ViewUtils2.setIconData(rightIcon, data.rightIcon)

        button?.updateVisibility(this.data?.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        // Buttons of type "text" get micro padding with one femto side. Their first margin shrinks
        // from micro to femto when the prefix icon has a colour. Every other type gets femto
        // padding all round and macro and micro for its first two margins.
        if (this.data?.button?.type == "text") {
            button?.let {
                ViewUtils2.setPaddingDimens(
                    it,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto
                )
            }
            button?.let {
                ViewUtils2.setMarginDimens(
                    it,
                    if (this.data?.button?.prefixIcon?.color != null) {
                        R.dimen.sushi_spacing_femto
                    } else {
                        R.dimen.sushi_spacing_micro
                    },
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        } else {
            button?.let {
                ViewUtils2.setPaddingDimens(
                    it,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
            button?.let {
                ViewUtils2.setMarginDimens(
                    it,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        }

        // When either icon carries a colour, the plain compound drawables are dropped, and the
        // text plus icons are redrawn by setButtonTextWithIcons.
        if (this.data?.button?.prefixIcon?.color != null || this.data?.button?.suffixIcon?.color != null) {
            button?.setCompoundDrawables(null, null, null, null)
            if (button != null) {
                // The text colour is the button's colour, or else theme colour 500. The text size
                // comes from the data's size when one is given; otherwise the button keeps its
                // current size.
                val buttonText = this.data?.button?.text.orEmpty()
                val buttonColor = ViewUtils2.getColorFromData(context, this.data?.button?.color)
                    ?: ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context)
                val textSize = if (this.data?.button?.size != null) {
                    ViewUtils2.getTextSizePx(
                        button,
                        ViewUtils2.getTextSizeDimen(this.data?.button?.size)
                    )
                } else {
                    button.textSize
                }
                // Icon tint: prefix icon colour first, then suffix icon colour, then the theme colour.
                val color = context?.let { ctx ->
                    ViewUtils2.resolveColorData(
                        ctx,
                        this.data?.button?.prefixIcon?.color ?: this.data?.button?.suffixIcon?.color
                    )
                } ?: ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context)

                ViewUtils2.setButtonTextWithIcons(
                    textView = button,
                    buttonText = buttonText,
                    buttonTextColor = buttonColor,
                    suffixIconText = this.data?.button?.suffixIcon?.code,
                    prefixText = this.data?.button?.prefixIcon?.code,
                    textSize = textSize,
                    drawableStrokeColors = intArrayOf(color),
                    topCompoundDrawableSize = floatArrayOf(
                        ViewUtils2.getDimenPx(R.dimen.sushi_textsize_200, context).toFloat()
                    )
                )
            }
        }

        // Each tag is bound through bindIfTextPresent, then given equal micro padding on all four
        // sides and the background colour or gradient from the same tag data.
        ZTag.bindIfTextPresent(topTag, this.data?.topTag)
        val topTagPadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
        topTag.setPadding(
            topTagPadding,
            topTagPadding,
            topTagPadding,
            topTagPadding
        )
        topTag.setBackgroundColorOrGradient(this.data?.topTag)

        ZTag.bindIfTextPresent(bottomTag, this.data?.bottomTag)
        val bottomTagPadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
        bottomTag.setPadding(
            bottomTagPadding,
            bottomTagPadding,
            bottomTagPadding,
            bottomTagPadding
        )
        bottomTag.setBackgroundColorOrGradient(this.data?.bottomTag)

        // Each entry inflates a horizontal row with attachToRoot false, so this view only supplies
        // layout params. The width is then forced to MATCH_PARENT before the row is added.
        subtitlesList?.removeAllViews()
        this.data?.subtitlesList?.forEach { item ->
            val mainView =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_horizontal_subtitles, this, false)
            val params = mainView.layoutParams
            params.width = LayoutParams.MATCH_PARENT
            mainView.layoutParams = params

            val title = mainView.findViewById<ZTextView>(R.id.title)
            val subtitle = mainView.findViewById<ZTextView>(R.id.subtitle)
            val button = mainView.findViewById<ZButton>(R.id.button)

            ViewUtils2.setTextData(
                title,
                ZTextData.create(
                    12,
                    item.title,
                    colorResId = R.color.sushi_grey_500
                )
            )
            title.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, title.context)

            ViewUtils2.setTextData(
                subtitle,
                ZTextData.create(
                    12,
                    item.subtitle,
                    colorResId = R.color.sushi_grey_500
                )
            )
            subtitle.compoundDrawablePadding = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, subtitle.context)
            ZButton.applyButtonDataDefault(button, item.button)
            // A row's button reports its own item's button data, captured at bind time, through
            // the same callback as the main button.
            button.setOnClickListener { interaction?.onV3ImageTextSnippetType22ButtonClick(item.button) }

            subtitlesList?.let { parent ->
                with(
                    mainView
                ) {
                    setPadding(
                        0,
                        0,
                        0,
                        mainView.context.resources.getDimensionPixelOffset(R.dimen.size_4)
                    )
                    parent.addView(mainView)
                }
            }
            // The list is made visible only while rows are being added; a null list hides it.
            subtitlesList?.visibility = View.VISIBLE
        } ?: run { subtitlesList?.visibility = View.GONE }

        // shouldRemoveTopMargins swaps the title's top margin from dimen_10 to femto spacing.
        if (this.data?.shouldRemoveTopMargins == true) {
            ViewUtils2.updateMarginDimens(title, top = R.dimen.sushi_spacing_femto)
        } else {
            ViewUtils2.updateMarginDimens(title, top = R.dimen.dimen_10)
        }
    }

    /**
     * These are callbacks the host implements. This class itself calls the click, button and
     * right-icon ones.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)
        fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?)
    }

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun reportStepper(container: ZV3ImageTextSnippetType22, stepperValue: Int) {
            mapOf(
                "var5" to (container.data?.stepperData?.count ?: 0),
                "var6" to stepperValue
            )
            // Tracking runs only when AtomicLibInit returns a provider. The provider is cast to
            // AnalyticsTrackingProvider and given the bound stepper data.
            val provider = AtomicLibInit.createTrackingProvider()
            if (provider != null) {
                (provider as AnalyticsTrackingProvider).trackWithDataProvider(container.data?.stepperData)
            }
        }
    }
}
