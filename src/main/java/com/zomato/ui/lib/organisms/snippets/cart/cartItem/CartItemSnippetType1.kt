/*
 * Shows one cart item row. It inflates a fixed layout, looks up its child views once, and fills
 * them from a CartItemSnippetDataType1 in setData. setData first stores the data in currentData.
 * The click lambdas, isStepperEnabled and the button helpers read that field when they run, so
 * they always see the latest bound item. Button clicks and horizontal image taps go to the
 * optional CartItemInteraction with the matching click action, and the stepper gets a
 * CartItemSnippetStepperListener built with this view. The button is bound either directly through
 * bindButton or, for full-width text buttons, through a posted setupButton that underlines each
 * laid-out line.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.DashedUnderLineSpan
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class CartItemSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: CartItemInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<CartItemSnippetDataType1> {

    /**
     * Every view field starts null and is filled by findViewById in init. A field stays null if
     * the layout lacks the id, which is why every use below goes through a safe call.
     */
    var primaryImageContainer: FrameLayout? = null
    var primaryImage: ZRoundedImageView? = null

    var leftImage: ZRoundedImageView? = null
    var leftIcon: StaticIconView? = null
    var title: StaticTextView? = null
    var subtitle: StaticTextView? = null
    /**
     * Typed as ZTruncatedTextView so setupSubtitle2 can hand it already-truncated text instead of
     * a plain text binding.
     */
    var subtitle2: ZTruncatedTextView? = null
    var subtitle3: StaticTextView? = null
    var subtitle4: StaticTextView? = null
    var subtitle5: StaticTextView? = null
    /**
     * Visible only when subtitle4's prefix image carries an animation name, and only inside
     * subtitle4Container, whose visibility follows subtitle4.
     */
    var subtitle4Lottie: ZLottieAnimationView? = null
    var subtitle4Container: LinearLayout? = null
    var button: ZButton? = null

    var rightTitle: StaticTextView? = null
    var stepperBottomLabel: StaticTextView? = null
    var stepper: ZStepper? = null

    /**
     * True unless the stepper data names a state other than enabled; with no state given the
     * stepper counts as enabled.
     */
    val isStepperEnabled: Boolean
        get() = currentData?.stepperData?.activeState?.let { it is StepperState.EnabledState } ?: true

    /**
     * Each horizontal image has an overlay view, and setupHorizontalImages shows or hides the
     * image and its overlay as a pair.
     */
    var horizontalImageView1: ZRoundedImageView? = null
    var horizontalImageView2: ZRoundedImageView? = null
    var horizontalImageOverlay1: View? = null
    var horizontalImageOverlay2: View? = null

    /**
     * Null until the first setData. setData(null) stores null and returns without touching any
     * view, so the views keep the old content while click callbacks then send null actions.
     */
    var currentData: CartItemSnippetDataType1? = null
    private val hyperTextTags = listOf("underline", "underlined")
    /**
     * Resolved once at construction from the current theme. It is used for the stepper icon and
     * accent colours when the data gives no colour config and the stepper is not disabled.
     */
    val themeColor500 = ThemeUtils.getThemeColor(R.attr.themeColor500, context)

    /**
     * Fallback colours handed to ImageUtils.updateStepperColorConfig together with a server-sent
     * colorConfig. It is built once here, so a theme change after construction does not reach it.
     */
    private val stepperStyle = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    )

    /**
     * Each callback gets the click action of the element that was used, which may be null when the
     * bound data has none or when no data is bound.
     */
    interface CartItemInteraction {
        fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?)
        fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?)
        fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?)
        fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?)
    }

    init {
        // Inflation must come first: every findViewById below searches the children this call
        // adds.
        inflate(context, R.layout.layout_cart_item_snippet_type_1, this)

        primaryImageContainer = findViewById(R.id.primary_image_container)
        primaryImage = findViewById(R.id.primary_image)

        leftImage = findViewById(R.id.left_image)
        leftIcon = findViewById(R.id.left_icon)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle4Lottie = findViewById(R.id.subtitle4_lottie)
        subtitle4Container = findViewById(R.id.subtitle4_layout)
        button = findViewById(R.id.button)
        rightTitle = findViewById(R.id.right_title)
        stepperBottomLabel = findViewById(R.id.stepper_bottom_label)
        stepper = findViewById(R.id.stepper)

        horizontalImageView1 = findViewById(R.id.horizontal_imageview_1)
        horizontalImageView2 = findViewById(R.id.horizontal_imageview_2)
        horizontalImageOverlay1 = findViewById(R.id.horizontal_image_overlay_1)
        horizontalImageOverlay2 = findViewById(R.id.horizontal_image_overlay_2)

        // Full width, height of the content. A parent that adds this view with its own params
        // replaces these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // The second lambda decides at click time whether the click is delivered, reading the
        // then-current data. For example, a DisabledState stepper gives false and the click is
        // dropped, while a null state lets it through, matching isStepperEnabled.
        button?.let {
            ViewUtils.setConditionalClickListener(it, {
                interaction?.onCartItemSnippetType1ButtonClicked(currentData?.buttonData?.clickAction)
            }, {
                // clickable unless the stepper is in a state other than enabled
                if (currentData?.stepperData?.activeState != null) {
                    currentData?.stepperData?.activeState is StepperState.EnabledState
                } else {
                    true
                }
            })
        }

        // Gap between the button text and the prefix or suffix icons that bindButton draws.
        button?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dimen_4)

        // The rounded, bordered background of the primary image container is set only once here.
        // setData only toggles the container's visibility.
        primaryImageContainer?.let {
            ViewUtils.setRoundedBackground(
                view = it,
                bgColor = ViewUtils.getColorFromToken(it.context, ColorToken.COLOR_SURFACE_PRIMARY),
                radius = resources.getDimension(R.dimen.sushi_spacing_macro),
                strokeColor = ViewUtils.getColorFromToken(it.context, ColorToken.COLOR_BORDER_MODERATE),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }

        stepper?.setStepperInterface(CartItemSnippetStepperListener(this))

        stepper?.let {
            AccessibilityUtils.changeA11YContainerType(1, it)
        }
    }

    /**
     * Binds every child view from data in one pass. Per-field nulls are left to the binders, which
     * are expected to hide views whose data is missing.
     */
    override fun setData(data: CartItemSnippetDataType1?) {
        currentData = data
        if (data == null) return

        ViewUtils.setLayoutConfig(this, data.layoutConfigData)

        // Background colour or gradient for the whole row, drawn with the 12dp corner radius.
        ViewUtils.setBackgroundColorAndGradient(
            this,
            currentData?.bgColor,
            currentData?.gradientColorData,
            resources.getDimension(R.dimen.dimen_12)
        )

        // The container is shown only for a non-empty URL, so a null image or an empty URL
        // collapses it as GONE and takes no space.
        if (!currentData?.primaryImageData?.url.isNullOrEmpty()) {
            primaryImageContainer?.visibility = View.VISIBLE
            primaryImage?.let { ViewUtils.setImageData(it, currentData?.primaryImageData, null) }
        } else {
            primaryImageContainer?.visibility = View.GONE
        }

        // After sizing, the margins are rewritten only when they differ from the wanted ones. For
        // example, a current top margin of 8 and start margin of 0 against data of 8 and 4
        // triggers an update, while 8 and 4 against 8 and 4 does not.
        ViewUtils.setImageDataWithSize(leftImage, data.leftImageData, R.dimen.dimen_12, R.dimen.dimen_12)
        val leftImageParams = leftImage?.layoutParams as? ViewGroup.MarginLayoutParams
        if (leftImage == null || (leftImageParams?.topMargin ?: 0) != data.leftImageTopMargin ||
            (leftImageParams?.marginStart ?: 0) != data.leftImageStartMargin) {
            ViewUtils.updateMargins(leftImage, data.leftImageStartMargin, data.leftImageTopMargin)
        }
        ViewUtils.setImageData(leftImage, data.leftImageData, null)

        StaticViewBinder.setIconData(leftIcon, ZIconData.create(data.leftIcon))

        StaticViewBinder.setData(
            title,
            ZTextData.create(type = 33, data = currentData?.titleData, textColor = R.color.sushi_grey_900)
        )

        StaticViewBinder.setData(
            subtitle,
            ZTextData.create(type = 32, data = currentData?.subtitleData, textColor = R.color.sushi_grey_600)
        )

        setupSubtitle2()

        StaticViewBinder.setData(
            subtitle3,
            ZTextData.create(type = 12, data = currentData?.subtitle3Data, textColor = R.color.sushi_grey_600)
        )
        StaticViewBinder.setData(
            subtitle4,
            ZTextData.create(type = 12, data = currentData?.subtitle4Data, textColor = R.color.sushi_blue_500)
        )

        // The run block lets return@run skip the rest when there is no animation name. A null or
        // zero progress plays the animation from the start. Any other value, say 0.5, jumps to
        // that frame and leaves the animation still.
        run {
            val animData = currentData?.subtitle4Data?.prefixImage?.animationData

            if (animData?.imageName.isNullOrEmpty()) {
                subtitle4Lottie?.visibility = View.GONE
                return@run
            }

            subtitle4Lottie?.setAnimation(animData?.imageName)
            if (animData?.progress == null || animData?.progress == 0f) {
                subtitle4Lottie?.playAnimation()
            } else {
                subtitle4Lottie?.progress = animData?.progress ?: 0f
            }

            subtitle4Lottie?.visibility = View.VISIBLE
        }

        // Must run after subtitle4 is bound, because it copies subtitle4's resulting visibility. A
        // hidden subtitle4 therefore also hides a loaded Lottie.
        subtitle4Container?.visibility = if (subtitle4?.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // Each image is matched to its own data entry, and a missing or empty URL hides that image
        // and its overlay.
        setupHorizontalImages(horizontalImageView1, horizontalImageOverlay1, currentData?.horizontalImageData1?.url)
        setupHorizontalImages(horizontalImageView2, horizontalImageOverlay2, currentData?.horizontalImageData2?.url)

        // full-width button rendered as a text button
        // -> first set the button width and gravity
        // -> call setData to update the data
        if (ViewUtils.shouldSetButtonWidth(currentData?.buttonData)) {

            // The type is switched to "text" only for the setButtonData call and restored right
            // after it, so the shared data object keeps its real type for later binds. A width of
            // 0 in a ConstraintLayout makes the button fill its constraints.
            val oldType = currentData?.buttonData?.type

            // change button type to text button type for rendering
            currentData?.buttonData?.type = "text"

            // let the button fill its constraints
            button?.layoutParams?.width = 0

            // align the text to the start
            button?.gravity = Gravity.START

            button?.setButtonData(currentData?.buttonData, AtomicLibR.dimen.dimen_0)

            // restoring original type
            currentData?.buttonData?.type = oldType

            // draw the underline once the text is laid out
            button?.post { setupButton(this) }

        } else {
            // The usual path: wrap-content width, centred text, icons if any.
            bindButton()
        }

        StaticViewBinder.setData(subtitle5, ZTextData.create(type = 21, data = currentData?.subtitle5Data))

        StaticViewBinder.setData(rightTitle, ZTextData.create(type = 22, data = currentData?.rightTitleData))

        stepper?.let {
            // The stepper is bound from a copy built by createWithoutDisabledType. Disabled look
            // is applied separately below through the colour config.
            ViewUtils.setStepperData(it, ZStepperData.createWithoutDisabledType(currentData?.stepperData))
        }

        // A colorConfig in the data takes precedence. Without one, a DisabledState picks the
        // disabled stepper tokens, and every other state, including none, picks the theme colours.
        if (currentData?.stepperData?.colorConfig != null) {
            stepper?.let {
                ImageUtils.updateStepperColorConfig(context,
                    it,
                    currentData?.stepperData?.colorConfig!!,
                    stepperStyle
                )
            }
        } else {
            if (currentData?.stepperData?.activeState is StepperState.DisabledState) {
                stepper?.setEnabledColorConfig(
                    ViewUtils.getColorFromToken(context, ColorToken.COLOR_STEPPER_SECONDARY_LABEL_DISABLED),
                    ViewUtils.getColorFromToken(context, ColorToken.COLOR_STEPPER_PRIMARY_ICON_DISABLED),
                    null,
                    ColorTokenResolver.getColor(context, ColorToken.COLOR_STEPPER_PRIMARY_ICON_DISABLED),
                    ViewUtils.getColorFromToken(context, ColorToken.COLOR_STEPPER_PRIMARY_BACKGROUND_DISABLED),
                )
            } else {
                stepper?.setEnabledColorConfig(
                    ViewUtils.getColorFromToken(context, ColorToken.COLOR_STEPPER_SECONDARY_LABEL_NUMBER),
                    themeColor500,
                    null,
                    themeColor500,
                    ThemeUtils.getThemeColor(R.attr.themeColor050, context)
                )
            }
        }

        StaticViewBinder.setData(stepperBottomLabel, ZTextData.create(type = 11, data = currentData?.stepperBottomLabel))

        // The whole row becomes one focusable accessibility node.
        AccessibilityUtils.setFocusableIfEnabled(this, true)

        AccessibilityUtils.changeA11YContainerType(1, this)

        // A non-blank accessibility text is read for the row, and the title gets container type 1.
        // Otherwise the row reads the title text, and the title gets type 2.
        val updatedContentDescriptionObject = currentData?.contentDescription
        val updatedContentDescription = updatedContentDescriptionObject?.accessibilityTextToRead
        if(updatedContentDescriptionObject != null && updatedContentDescription != null && !updatedContentDescription.isBlank()){
            AccessibilityUtils.setContentDescription(this, currentData?.contentDescription?.accessibilityTextToRead ?: currentData?.titleData?.text )
            title?.let { AccessibilityUtils.changeA11YContainerType(1, it) }
        } else {
            AccessibilityUtils.setContentDescription(this, currentData?.titleData?.text)
            title?.let { AccessibilityUtils.changeA11YContainerType(2, it) }
        }
        // The subtitle2 description is chosen in this order: explicit accessibility text, then the
        // pre-truncated text, then the raw subtitle2 text.
        subtitle2?.let {
            AccessibilityUtils.setContentDescription(
                it,
                currentData?.subtitle2Data?.contentDescription?.accessibilityTextToRead
                    ?: currentData?.subtitle2TruncatedText?.toString()
                    ?: currentData?.subtitle2Data?.text
            )
        }
    }

    /**
     * The click action is chosen by identity. The first or second horizontal view takes its own
     * data entry's action, and any other view takes the action of an ImageData built from the URL
     * alone. The click listener is replaced on every bind. The overlay is shown, with a micro end
     * margin, only if the image is still visible after binding.
     */
    fun setupHorizontalImages(view: ZRoundedImageView?, overlay: View?, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            view?.visibility = View.GONE
            overlay?.visibility = View.GONE
        } else {
            val imageData = ImageData(imageUrl)
            val clickAction = when {
                view != null && view === horizontalImageView1 -> currentData?.horizontalImageData1?.clickAction
                view != null && view === horizontalImageView2 -> currentData?.horizontalImageData2?.clickAction
                else -> imageData.clickAction
            }

            view?.let { ViewUtils.setImageData(it, imageData, null) }
            view?.setOnClickListener {
                interaction?.onCartItemSnippetType1HorizontalImageClicked(clickAction)
            }

            if (view?.visibility == View.VISIBLE) {
                overlay?.visibility = View.VISIBLE
                ViewUtils.updateMargins(
                    overlay,
                    marginLeft = 0,
                    marginRight = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                )
            } else {
                overlay?.visibility = View.GONE
            }
        }
    }

    // Shows the pre-truncated subtitle2 text when present, otherwise binds the subtitle2 data
    fun setupSubtitle2() {
        // Non-blank truncated text is set as is and forces subtitle2 visible. Null or blank text,
        // for example "  ", falls through to normal binding of subtitle2Data, capped at 3 lines
        // with an end ellipsis.
        val truncatedText = currentData?.subtitle2TruncatedText
        if (truncatedText != null && !truncatedText.isBlank()) {
            currentData?.subtitle2TruncatedText?.let { text ->
                subtitle2?.setTruncatedText(text)
            }
            subtitle2?.visibility = View.VISIBLE
        } else {
            ViewUtils.setTextData(
                subtitle2,
                ZTextData.create(
                    type = 21,
                    data = currentData?.subtitle2Data,
                    textColorAttr = R.attr.color_text_secondary,
                    textColor = R.color.sushi_grey_600,
                    maxLines = 3,
                    ellipsize = TextUtils.TruncateAt.END
                )
            )
        }
    }

    // Draws a dashed underline under every line of a multi-line button text,
    // a single-line button gets the default button setup
    fun setupButton(snippetType: CartItemSnippetType1 ) {
        // Runs from button.post, after layout, so lineCount and the layout's line offsets are
        // real. It returns early when the button, its context or its text is missing.
        val textView = snippetType.button
        val numOfLines = textView?.lineCount
        val context = snippetType.button?.context
        if(numOfLines ==null || context == null || snippetType.button?.text == null) return
        if (numOfLines > 1) {
            val underlineData = snippetType.currentData?.buttonData?.underlineData

            // One DashedUnderLineSpan is added per laid-out line, from that line's start to its
            // end. For example, text wrapped as 12 characters and then 12 more gets spans 0..12
            // and 12..24, so each visual line is underlined separately.
            val ss = SpannableStringBuilder(snippetType.button?.getText())
            for ( i in 0 until (snippetType.button?.lineCount ?: 0)) {
                val lineStart = snippetType.button?.layout?.getLineStart(i) ?: 0
                val lineEnd = snippetType.button?.layout?.getLineEnd(i) ?: 0

                val dashedUnderlineColor = ViewUtils.getColorFromData(context, underlineData?.color) ?: ViewUtils.getTextPrimaryColor(context)
                val dashWidth = snippetType.resources?.getDimension(AtomicLibR.dimen.sushi_spacing_between_small) ?: 0f
                // yOffset and strokeSize in the underline data are dimension resource ids, and
                // each falls back to an atomic-lib spacing or stroke dimension when absent.
                val dashPadding = snippetType.resources?.getDimension(underlineData?.yOffset ?: AtomicLibR.dimen.sushi_spacing_between) ?: 0f
                val strokeSize = snippetType.resources?.getDimension(underlineData?.strokeSize ?: AtomicLibR.dimen.border_stroke_width) ?: 0f
                val dashGap = snippetType.resources?.getDimension(AtomicLibR.dimen.sushi_spacing_pico) ?: 0f

                val dashedUnderlineConfig = DashedUnderlineConfig(
                    color = dashedUnderlineColor,
                    dashLength = dashWidth,
                    mOffsetY = dashPadding,
                    strokeWidth = strokeSize,
                    dashGap = dashGap
                )

                ss.setSpan(DashedUnderLineSpan("", dashedUnderlineConfig), lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            snippetType.button?.setText(ss)
        } else {
            // A single-line text needs no per-line underline, so the button goes back to the
            // normal wrap-content, centred binding.
            snippetType.bindButton()
        }
    }

    /**
     * Width and gravity are reset first, because the full-width path may have set them to 0 and
     * START on an earlier bind.
     */
    fun bindButton() {
        button?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        button?.gravity = Gravity.CENTER

        val buttonData = currentData?.buttonData

        // With a prefix or suffix icon, the text and icon codes are drawn together. Text and
        // button colours fall back to grey 700 when the colour data does not resolve, and the
        // suffix icon colour has its own grey fallback.
        if(buttonData?.prefixIcon != null || buttonData?.suffixIcon != null) {
            button?.let { btn ->
                ViewUtils.setButtonTextWithIcons(
                    btn,
                    buttonData?.text,
                    ViewUtils.resolveColorData(context, buttonData?.color) ?: context.resources.getColor(R.color.sushi_grey_700),
                    buttonData?.suffixIcon?.code,
                    buttonData?.prefixIcon?.code,
                    ViewUtils.getTextSizeForButton(btn, ViewUtils.getButtonSize(buttonData?.size)),
                    intArrayOf(ViewUtils.resolveColorData(context, buttonData?.suffixIcon?.color)
                        ?: context.resources.getColor(R.color.sushi_grey_700))
                )
                btn.setButtonColor(ViewUtils.resolveColorData(context, buttonData?.color) ?: context.resources.getColor(R.color.sushi_grey_700))
                // The size is set in pixels, taken from the same button-size lookup used for the
                // icon text.
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getTextSizeForButton(btn, ViewUtils.getButtonSize(buttonData?.size)))
                btn.visibility = View.VISIBLE

            }
        }
        else{
            // Without icons, the button is bound entirely by its own setButtonData.
            button?.setButtonData(buttonData, AtomicLibR.dimen.dimen_0)
        }
    }
}
