/*
 * Binds a V3ImageTextSnippetType34Data into a fixed inflated layout: a centered or standard title,
 * subtitle, tag, left image, right icon and buttons, a bottom button, a tooltip, a scrolling
 * instruction row, a row of bottom items, a row of switch icons, a checkbox with an optional
 * Lottie animation, and an expand/collapse header. setData stores the data in currentData and then
 * calls the update methods, which read currentData instead of taking it as an argument, so they
 * only produce meaningful output after setData has run. Click listeners are attached once in init,
 * while rows built from lists are cleared and rebuilt on every bind. The optional interaction
 * records whether the checkbox animation has been shown, and updateLoadingState changes the loader
 * state later without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewResultListener
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.LottieResultHandler
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65ValueProvider
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import kotlin.jvm.internal.Ref

class ZV3ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType34Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetType34Data> {

    /**
     * Holds the last object passed to setData, which this view also mutates in place: isLoading,
     * isCollapsed and the isTracked flags are written back into it so that later binds see the
     * updated state.
     */
    var currentData: V3ImageTextSnippetType34Data? = null


    val strokeWidth = ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)
    val subtitleBorderRadius = ViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
    val radiusDefault: Int = ViewUtils.getDimenPx(R.dimen.sushi_spacing_extra, context)
    val baseMargin = ViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, context)
    val colorTransparent = ThemeUtils.getColor(context, R.color.color_transparent)
    val microPad =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val miniPad =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    /**
     * Assigned to rightButton2.loaderHeight: the small value in the stepper layout and the large
     * value otherwise.
     */
    private val smallLoaderHeight = 15
    private val largeLoaderHeight = 20
    /**
     * Fixed stepper size for rightButton2, converted from 72 by 26 dp to pixels.
     */
    private val loaderWidth = ViewUtils.dpToPx(72)
    private val loaderHeight = ViewUtils.dpToPx(26)
    /**
     * A single float used as the radius for all eight corner values of the switch container and
     * for the rounded background of each switch icon.
     */
    val looseSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose).toFloat()
    /**
     * Registered on the checkbox only after updateCheckBox has assigned isChecked, so setting the
     * bound state never dispatches through it.
     */
    private val checkBoxListener = CheckedChangeDispatcher(this, 13)

    /**
     * End and cancel both go through onCheckBoxAnimationEnd, so the real checkbox reappears even
     * when the Lottie animation is interrupted.
     */
    private val checkboxAnimationListener: Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // No-op
            }

            override fun onAnimationEnd(p0: Animator) {
                onCheckBoxAnimationEnd()
            }

            override fun onAnimationCancel(p0: Animator) {
                onCheckBoxAnimationEnd()
            }

            override fun onAnimationRepeat(p0: Animator) {
                // No-op
            }
        }

    /**
     * Swaps the finished Lottie view back for the real checkbox. jumpDrawablesToCurrentState shows
     * the checkbox's checked drawable immediately, without its own transition. Reporting true to
     * interaction makes haveShownPureVegFleetCheckboxAnimation return true on later binds, so
     * updateCheckBoxView then takes the non-animated path.
     */
    fun onCheckBoxAnimationEnd() {
        checkBox.apply {
            jumpDrawablesToCurrentState()
            visibility = View.VISIBLE
        }
        checkBoxLottie.visibility = View.GONE
        interaction?.setShownPureVegFleetCheckboxAnimation(true)
    }


    /**
     * Fallback description read for the instruction row when the data has no
     * subtitle3ContentDescription.
     */
    private val instructionsContentDescription: String = "DELIVERY INSTRUCTIONS CONTAINER"

    companion object {
        const val defaultIndex = 0
    }

    val bottomSeparator: ZSeparator
    val bottomButton: ZButton
    val rightIcon: ZIconFontTextView
    val topContainerRightIcon: ZIconFontTextView
    val subtitle2: ZTextView
    val image: ZRoundedImageView
    val topContainerLeftImage: ZRoundedImageView
    val title: StaticTextView
    val topContainer: LinearLayout
    val mainContainer: ConstraintLayout
    val topContainerTitle: ZTextView
    val subtitle1: ZTextView
    val scrollView: HorizontalScrollView
    val instructionContainer: LinearLayout
    val titleSubtitleContainer: View
    val toolTipContainer: ToolTipBackgroundView
    val toolTipTitle: ZTextView
    val toolTipImage: ZRoundedImageView
    val toolTipButton: ZButtonWithLoader
    val rightButton: ZButton
    val rightTitle: StaticTextView
    val rightGradient: View
    val startGuideLine: Guideline
    val endGuideline: Guideline
    private val centerTitle: StaticTextView
    val bottomContainer: LinearLayout
    val checkboxTitle: ZTextView
    val checkBox: ZCheckBox
    val checkBoxLottie: ZLottieAnimationView
    val switchContainer: LinearLayout
    val rightButton2: ZButtonWithLoader
    val bottomRightLabelText: StaticTextView
    val topTitle: StaticTextView

    /**
     * The layout must be inflated into this view before any findViewById below, because every view
     * field is read from it.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v3_image_text_snippet_type34, this)

        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomButton = findViewById(R.id.bottom_button)
        rightIcon = findViewById(R.id.right_icon)
        topContainerRightIcon = findViewById(R.id.right_icon_top_container)
        subtitle2 = findViewById(R.id.subtitle2)
        image = findViewById(R.id.image)
        topContainerLeftImage = findViewById(R.id.image_top_container)
        title = findViewById(R.id.title)
        topContainer = findViewById(R.id.top_container)
        mainContainer = findViewById(R.id.main_container)
        topContainerTitle = findViewById(R.id.tv_title_top_container)
        subtitle1 = findViewById(R.id.subtitle1)
        scrollView = findViewById(R.id.scroll_view)
        instructionContainer = findViewById(R.id.instructions_container)
        titleSubtitleContainer = findViewById(R.id.title_subtitle_container)
        toolTipContainer = findViewById(R.id.tool_tip_container)
        toolTipTitle = findViewById(R.id.tooltip_title)
        toolTipImage = findViewById(R.id.tooltip_image)
        toolTipButton = findViewById(R.id.tooltip_button)
        rightButton = findViewById(R.id.right_button)
        rightTitle = findViewById(R.id.right_title)
        rightGradient = findViewById(R.id.right_gradient)
        startGuideLine = findViewById(R.id.start_guideline)
        endGuideline = findViewById(R.id.end_guideline)
        centerTitle = findViewById(R.id.center_title)
        bottomContainer = findViewById(R.id.bottom_container)
        checkboxTitle = findViewById(R.id.checkbox_title)
        checkBox = findViewById(R.id.checkbox)
        checkBoxLottie = findViewById(R.id.checkbox_lottie)
        switchContainer = findViewById(R.id.switch_container)
        rightButton2 = findViewById(R.id.right_button2)
        bottomRightLabelText = findViewById(R.id.bottom_right_title)
        topTitle = findViewById(R.id.top_title)


        // Attached once at construction, so every play of checkBoxLottie reports its end or cancel
        // through the same listener.
        checkBoxLottie.addAnimatorListener(checkboxAnimationListener)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )

        // Each clickable child gets its own supplier and listener instances, each constructed with
        // this view and a distinct number; the root view on the next line uses only a listener.
        ViewUtils.setOnClickListeners(topContainer, SnippetDataSupplier(this@ZV3ImageTextSnippetType34, 6), V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 0))
        ViewUtils.setOnClickListeners(rightIcon, SnippetDataSupplier(this@ZV3ImageTextSnippetType34, 0), V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 1))
        setOnClickListener(V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 2))
        ViewUtils.setOnClickListeners(bottomButton, SnippetDataSupplier(this@ZV3ImageTextSnippetType34, 1), V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 3))
        ViewUtils.setOnClickListeners(rightButton, SnippetDataSupplier(this@ZV3ImageTextSnippetType34, 2), V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 4))
        ViewUtils.setOnClickListeners(rightButton2, SnippetDataSupplier(this@ZV3ImageTextSnippetType34, 4), V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 7))
        switchContainer.setOnClickListener(V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 8))
        ViewUtils.setOnClickListeners(toolTipButton, SnippetDataSupplier(this@ZV3ImageTextSnippetType34, 5), V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 9))
        toolTipContainer.setOnClickListener(V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 10))

        // Gives the tooltip button's loader a fixed theme colour, since setData never sets one for
        // it.
        toolTipButton.setProgressBartColor(
                ColorData(
                        "theme",
                        "500",
                )
        )

        // Resizes the tooltip button's inner progress bar to dimen_16 in both dimensions; the safe
        // calls skip this if the button has no such child.
        toolTipButton.findViewById<ProgressBar>(R.id.progressBar)?.layoutParams?.apply {
            width = resources.getDimensionPixelOffset(R.dimen.dimen_16)
            height = resources.getDimensionPixelOffset(R.dimen.dimen_16)
        }
    }

    /**
     * 180 degrees when currentData.isCollapsed is true and 0 otherwise, including when currentData
     * or the flag is null.
     */
    private fun setInitialIconRotation(rightIcon: ZIconFontTextView) {
        val rotation = if (currentData?.isCollapsed == true) 180f else 0f
        rightIcon.rotation = rotation
    }

    /**
     * Starts loading a Lottie composition from url. The success listener is placed in a Ref holder
     * before anything is attached, so the failure handler built on the next line holds the same
     * holder and task as the success listener registered after it.
     */
    private fun setLottieWithFailureListener(url: String?) {
        val lottieTask = LottieCompositionFactory.fromUrl(checkBoxLottie.context, url)
        val resultHandler = Ref.ObjectRef<LottieListener<LottieComposition>>()
        resultHandler.element =
            ViewResultListener(this@ZV3ImageTextSnippetType34, 5) as LottieListener<LottieComposition>

        lottieTask.addFailureListener(LottieResultHandler(this@ZV3ImageTextSnippetType34, resultHandler, lottieTask, 2))
        lottieTask.addListener(resultHandler.element)
    }

    /**
     * Writes the flag into currentData so a later setData keeps it. Example: shouldShowLoader =
     * true sets isLoading = true, then the tooltip button gets runWhenLaidOut(null, true) only if
     * it is visible, and rightButton2 is updated in every case.
     */
    fun updateLoadingState(payload: LoadingStatePayload) {
        currentData?.isLoading = payload.shouldShowLoader
        if (toolTipButton.visibility == View.VISIBLE) {
            toolTipButton.runWhenLaidOut(null, currentData?.isLoading == true)
        }
        updateRightButton2(payload.shouldShowLoader)
    }

    /**
     * Does nothing while an animation is already running, so repeated calls do not restart it.
     * With animationData, the Lottie view is shown from frame 0, loaded from its url and played;
     * without it, the Lottie view is hidden. The real checkbox comes back in
     * onCheckBoxAnimationEnd.
     */
    fun playCheckBoxAnimation() {
        if (!checkBoxLottie.isAnimating) {
            currentData?.checkBoxData?.animationData?.let {
                checkBoxLottie.visibility = View.VISIBLE
                checkBoxLottie.frame = 0
                setLottieWithFailureListener(it.url)
                checkBoxLottie.playAnimation()
                return
            }
            checkBoxLottie.visibility = View.GONE
        }
    }

    /**
     * The root description uses the explicit accessibility text first, then the title text, then
     * the top title text.
     */
    fun updateAccessibility() {
        AccessibilityUtils.setAccessibilityHeading(this, true)
        AccessibilityUtils.setImportantForAccessibilityMode(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                this
        )
        AccessibilityUtils.setAccessibilityDescription(this, currentData?.contentDescription?.accessibilityTextToRead
                ?: (currentData?.titleData?.text ?: currentData?.topTitleData?.text))

        // snippetTitle
        title.apply {
            // With no explicit description, the title views whose text is part of the root
            // description are removed from accessibility. Blank title and blank top title make
            // both NO; blank title with a top title makes only topTitle NO; a non-blank title
            // makes only title NO.
            if (currentData?.contentDescription?.accessibilityTextToRead.isNullOrBlank()) {
                val standardText = currentData?.titleData?.text ?: currentData?.topTitleData?.text
                AccessibilityUtils.setAccessibilityDescription(
                        this@ZV3ImageTextSnippetType34,
                        standardText
                )
                if (currentData?.titleData?.text.isNullOrBlank()) {
                    if (currentData?.topTitleData?.text.isNullOrBlank()) {
                        AccessibilityUtils.setImportantForAccessibilityMode(
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO,
                                this@apply
                        )
                        AccessibilityUtils.setImportantForAccessibilityMode(
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO,
                                topTitle
                        )
                    } else {
                        AccessibilityUtils.setImportantForAccessibilityMode(
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO,
                                topTitle
                        )
                    }
                } else {
                    AccessibilityUtils.setImportantForAccessibilityMode(
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO,
                            this@apply
                    )
                }
            } else {
                // With an explicit description, both titles stay readable and the root description
                // is set again to that text.
                AccessibilityUtils.setImportantForAccessibilityMode(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                        this@apply
                )
                AccessibilityUtils.setImportantForAccessibilityMode(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                        topTitle
                )
                AccessibilityUtils.setAccessibilityDescription(this@ZV3ImageTextSnippetType34,currentData?.contentDescription?.accessibilityTextToRead)
            }
        }

        // subtitle2
        subtitle2.apply {
            AccessibilityUtils.setImportantForAccessibilityMode(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                    this
            )
            // The subtitle and the tag below each prefer their own accessibility text and fall
            // back to their displayed text.
            val text = this@ZV3ImageTextSnippetType34.currentData?.subtitleData?.contentDescription?.accessibilityTextToRead
                    ?: this@ZV3ImageTextSnippetType34.currentData?.subtitleData?.text
            AccessibilityUtils.setAccessibilityDescription(this, text)
            AccessibilityUtils.setFocusableIfEnabled(this, null)
        }

        // tagText
        subtitle1.apply {
            AccessibilityUtils.setImportantForAccessibilityMode(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                    this
            )
            val text = this@ZV3ImageTextSnippetType34.currentData?.tagData?.tagText?.contentDescription?.accessibilityTextToRead
                    ?: this@ZV3ImageTextSnippetType34.currentData?.tagData?.tagText?.text
            AccessibilityUtils.setAccessibilityDescription(this, text)
            AccessibilityUtils.setFocusableIfEnabled(this, null)
        }

        // rightIcon
        rightIcon?.apply {
            // The right icon is readable unless accessibilityIgnoreRightIcon is true.
            AccessibilityUtils.setImportantForAccessibilityMode(
                    if (currentData?.accessibilityIgnoreRightIcon == true) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                    this
            )
        }
    }

    /**
     * Binds the bottom button, then tints its compound drawables.
     */
    fun updateBottomButton() {
        ZButton.applyButtonDataDefault(bottomButton, currentData?.button)

        // The suffix icon's colour is used whenever a suffix icon exists, even if that colour is
        // null, and the prefix icon's colour is used only without a suffix icon. Example: a suffix
        // icon with no colour gives brandColor null, so the button's own colour is used, and white
        // if that cannot be resolved either.
        val colorData = if (currentData?.button?.suffixIcon != null) {
            currentData?.button?.suffixIcon?.color
        } else {
            currentData?.button?.prefixIcon?.color
        }
        val context = context
        val brandColor: Int? = colorData?.let { ViewUtils.getColorFromData(context, it) }
        val finalColor: Int = brandColor
            ?: ViewUtils.getColorFromData(context, currentData?.button?.color)
            ?: Color.WHITE

        bottomButton.setCompoundDrawableTintList(
            ColorStateList.valueOf(finalColor)
        )

        // isTracked is set even when UiLibBridge.bridge is null and nothing was dispatched, so
        // each button object is reported at most once.
        if (currentData?.button?.isTracked != true) {
            if (UiLibBridge.bridge != null){
                AnalyticsTrackingProvider()
                    .dispatchTrackingData(currentData?.button)
            }
            currentData?.button?.isTracked = true
        }
    }

    /**
     * Only styles the Lottie view's background, with a stroke and radius, when an animation is
     * requested, a url exists and the box is checked; it does not make the Lottie view visible. In
     * every other case the Lottie view is hidden and the checkbox and its title are shown.
     */
    fun updateCheckBoxAnimation(
            shouldShowAnimation: Boolean,
            isChecked: Boolean
    ) {
        val checkboxLottie = checkBoxLottie
        val checkBoxTitle = checkboxTitle
        val checkBox = checkBox
        if (shouldShowAnimation && !(currentData?.checkBoxData?.animationData?.url.isNullOrEmpty()) && isChecked) {
            if (null == currentData || null == currentData?.checkBoxData) {
                checkBox.visibility = View.GONE
                checkBoxTitle.visibility = View.GONE
                checkboxLottie.visibility = View.GONE
                return
            }
            val rippleColor = ThemeUtils.getColorFromAttr(R.attr.themeColor050, context)
            val strokeWidth = context.resources.getDimension(R.dimen.sushi_spacing_nano)
            val backgroundColor = resources.getColor(R.color.sushi_grey_200)
            val bottomRightRadius = context.resources.getDimension(R.dimen.sushi_spacing_pico)
                    .toInt()
            ViewUtils.setBackgroundWithStroke(
                    checkboxLottie,
                    rippleColor,
                    strokeWidth,
                    backgroundColor,
                    bottomRightRadius,
                    null
            )
        } else {
            checkboxLottie.visibility = View.GONE
            checkBox.visibility = View.VISIBLE
            checkBoxTitle.visibility = View.VISIBLE
        }
    }

    /**
     * The tracking dispatch at the end runs on every call that has checkbox data, because there is
     * no isTracked guard here.
     */
    fun updateCheckBox(shouldShowAnimation: Boolean, isChecked: Boolean) {
        val checkboxLottie = checkBoxLottie
        val checkBoxTitle = checkboxTitle
        val checkBox = checkBox
        // Without checkbox data the checkbox views get hidden
        currentData?.checkBoxData?.also { checkBoxData ->
            checkBox.visibility = View.VISIBLE
            checkBoxTitle.visibility = View.VISIBLE
            ViewUtils.setTextData(
                    checkBoxTitle,
                    ZTextData.Companion.create(
                            12,
                            currentData?.checkBoxData?.text,
                            colorResId = R.color.sushi_grey_600
                    )
            )
            checkBox.setOnCheckedChangeListener(null)
            // The listener is cleared before the state is set. This keeps the listener from firing
            // for the isChecked value assigned here when a view is rebound.
            checkBox.isChecked = isChecked
            checkBox.setOnCheckedChangeListener(checkBoxListener)
            // The animation starts only for a checked box on the animated path;
            // playCheckBoxAnimation itself hides the Lottie view when there is no animationData.
            if (isChecked && shouldShowAnimation) {
                playCheckBoxAnimation()
            }
            checkBoxTitle.setOnClickListener(V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 5))
            checkboxLottie.setOnClickListener(V3ImageTextClickListener(this@ZV3ImageTextSnippetType34, 6))
            AtomicLibInit.getTrackingProvider()
                ?.dispatchTrackingData(checkBoxData)
        } ?: run {
            // Hides all three checkbox views when currentData has no checkBoxData.
            checkboxLottie.visibility = View.GONE
            checkBox.visibility = View.GONE
            checkBoxTitle.visibility = View.GONE
        }
    }

    /**
     * Two sizing modes for rightButton2, chosen by enabledRightButton2StepperDimens.
     */
    fun updateRightButton2(shouldShowLoader: Boolean) {
    val isStepperContext = currentData?.enabledRightButton2StepperDimens == true

        rightButton2.apply {
            if (isStepperContext) {
                // Stepper dimensions
                button?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.sushi_textsize_100)
                )
                // Inside this apply, a bare loaderHeight refers to the button's property, so the
                // class's own dp-based value on the next line has to be read through
                // this@ZV3ImageTextSnippetType34.
                loaderHeight = smallLoaderHeight // For giving stepper context exact dimens
                ViewUtils.setViewSize(this, loaderWidth, this@ZV3ImageTextSnippetType34.loaderHeight)
                ZButtonWithLoader.updateButtonData(this, currentData?.rightButton2)
                button?.setPadding(miniPad, microPad, miniPad, microPad)
            } else {
                // Standard Button dimensions
                val lp = layoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lp
                loaderHeight = largeLoaderHeight
                ZButtonWithLoader.updateButtonData(this, currentData?.rightButton2)
            }

            // The loader colour falls back from the button colour to its background colour, and
            // then to the primary button background token.
            val progressBarColor =
            currentData?.rightButton2?.color
                ?: currentData?.rightButton2?.bgColor
                ?: ColorData(bucketData = BucketData(ColorToken.COLOR_BUTTON_PRIMARY_BACKGROUND))
            setProgressBartColor(progressBarColor)

            runWhenLaidOut(true, shouldShowLoader)
        }
    }

    /**
     * Picks the collapsed or expanded title from expandCollapseConfig. If isCollapsed is null,
     * neither branch runs and the header title keeps its previous text.
     */
    fun updateExpandCollapseTitle() {
        if (currentData?.isCollapsed == true) {
            topContainerTitle?.apply {
                ViewUtils.setTextData(
                        this,
                        ZTextData.Companion.create(
                                13,
                                this@ZV3ImageTextSnippetType34.currentData?.expandCollapseConfig?.collapsedStateTitle,
                                colorResId = R.color.sushi_grey_800
                        )
                )
            }
        } else if (currentData?.isCollapsed == false) {
            topContainerTitle?.apply {
                ViewUtils.setTextData(
                        this,
                        ZTextData.Companion.create(
                                13,
                                this@ZV3ImageTextSnippetType34.currentData?.expandCollapseConfig?.expandStateTitle,
                                colorResId = R.color.sushi_grey_800
                        )
                )
            }
        }
    }

    /**
     * A null argument still clears currentData but returns before touching any view, so the
     * previously bound content stays on screen.
     */
    override fun setData(data: V3ImageTextSnippetType34Data?) {
        currentData = data
        if (data == null) return

        // Any non-null bgColor produces the transparent token colour; otherwise the surface colour
        // is drawn as a rounded background using cornerRadius, or 0 when none is given.
        if (data.bgColor != null) {
            val bgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
            setBackgroundColor(bgColor)
        } else {
            val bgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            ViewUtils.setRoundedBackground(bgColor, data.cornerRadius?.toFloat() ?: 0f, this)
        }
        // Exactly one of title and centerTitle is bound and the other is hidden. In both cases the
        // icons are merged when titleData has a non-empty suffix icon code.
        val shouldCenterTitle = currentData?.shouldCenterTitle == true
        if (shouldCenterTitle) {
            StaticViewBinder.applyTextType(
                    centerTitle,
                    13
            )
            val textData = ZTextData.Companion.create(
                    13,
                    currentData?.titleData,
                    colorAttr = R.attr.color_text_primary
            )
            val shouldUseLayoutElderlyMode =
                    !currentData?.titleData?.suffixIcon?.code.isNullOrEmpty()
            StaticViewBinder.bindTextData(
                    centerTitle,
                    textData,
                    mergeIcons = shouldUseLayoutElderlyMode
            )
            ViewVisibilityUtils.hideView(title)
        } else {
            StaticViewBinder.applyTextType(
                    title,
                    13
            )

            val textData = ZTextData.Companion.create(
                    13,
                    currentData?.titleData,
                    colorAttr = R.attr.color_text_primary
            )
            val shouldUseLayoutElderlyMode =
                    !currentData?.titleData?.suffixIcon?.code.isNullOrEmpty()

            StaticViewBinder.bindTextData(
                    title,
                    textData,
                    mergeIcons = shouldUseLayoutElderlyMode
            )

            ViewVisibilityUtils.hideView(centerTitle)
        }


        subtitle2.apply {
            val subtitle2TextData = ZTextData.Companion.create(
                    12,
                    this@ZV3ImageTextSnippetType34.currentData?.subtitleData,
                    colorResId = R.color.sushi_grey_600
            )
            ViewUtils.setTextData(subtitle2, subtitle2TextData)
        }

        // An empty tag text hides subtitle1. Otherwise it gets the tag colour, or blue 100 when
        // that colour does not resolve, as a rounded background.
        val isTagTextEmpty = currentData?.tagData?.tagText?.text.isNullOrEmpty()
        subtitle1.apply {
            if (!isTagTextEmpty) {
                val tagColor = ViewUtils.getColorFromData(
                        toolTipContainer.context,
                        this@ZV3ImageTextSnippetType34.currentData?.tagData?.tagColorData
                ) ?: ContextCompat.getColor(context, R.color.sushi_blue_100)

                val tagText = ZTextData.Companion.create(
                        22,
                        this@ZV3ImageTextSnippetType34.currentData?.tagData?.tagText,
                        colorResId = R.color.sushi_blue_500
                )
                ViewUtils.setTextData(
                        subtitle1,
                        tagText
                )
                ViewUtils.setRoundedBackground(tagColor, subtitleBorderRadius.toFloat(), subtitle1)
            } else {
                this.visibility = View.GONE
            }
        }

        val leftImage = image

        ViewUtils.setImageData(leftImage, currentData?.leftImage, 1F)

        // Reads the visibility that setImageData left on the image. No visible image gives the
        // femto spacing, a visible image gives the base spacing, and the same dimen is applied to
        // both the title block and the bottom button.
        val bottomMarginId =
                if (leftImage.visibility != View.VISIBLE) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base

        ViewUtils.setMarginsFromDimens(
            titleSubtitleContainer,
            bottomMarginId
        )

        ViewUtils.setMarginsFromDimens(
            bottomButton,
            bottomMarginId
        )


        ViewUtils.setIconData(rightIcon, currentData?.rightIcon)

        StaticViewBinder.bindTextData(
                rightTitle,
                ZTextData.Companion.create(
                        12,
                        currentData?.rightTitleData,
                        colorAttr = R.attr.color_text_secondary
                )
        )

        // The separator is shown and bound only when the data has one, and hidden otherwise.
        if (data.bottomSeparator != null) {
            bottomSeparator?.apply {
                visibility = View.VISIBLE
                ViewUtils.setSeparatorData(
                        this,
                        data.bottomSeparator
                )
            }
        } else
            bottomSeparator?.visibility = View.GONE

        rightButton?.updateVisibility(currentData?.rightButton, AtomicR.dimen.dimen_0)

        StaticViewBinder.bindTextData(
                bottomRightLabelText,
                ZTextData.Companion.create(
                        12,
                        currentData?.bottomRightLabel,
                        colorAttr = R.attr.color_text_secondary
                )
        )

        // Binds the bottom button first, then runs the supplier once the button has been laid out.
        updateBottomButton()
        ViewUtils.runAfterLayout(bottomButton) { SnippetDataSupplier(this@ZV3ImageTextSnippetType34, 3).invoke() }

        StaticViewBinder.bindTextData(
                topTitle,
                ZTextData.Companion.create(
                        33,
                        currentData?.topTitleData,
                        colorResId = R.color.sushi_grey_900
                )
        )

        // With no tooltip data the whole tooltip container is hidden, and none of its children are
        // bound.
        if (currentData?.bottomToolTipData == null) {
            toolTipContainer?.visibility = View.GONE
        } else {
            toolTipContainer?.visibility = View.VISIBLE
            toolTipTitle?.apply {
                ViewUtils.setTextData(
                        this,
                        ZTextData.Companion.create(
                                12,
                                this@ZV3ImageTextSnippetType34.currentData?.bottomToolTipData?.titleData,
                                colorResId = R.color.sushi_yellow_700
                        )
                )
            }

            ViewUtils.setImageData(toolTipImage, currentData?.bottomToolTipData?.leftImage, 1F)

            toolTipButton?.apply {
                ZButtonWithLoader.updateButtonData(this, currentData?.bottomToolTipData?.rightButtonData)
            }
            // Called after the tooltip button has been rebound, so its loader reflects
            // currentData.isLoading for the new data.
            updateLoadingState(
                LoadingStatePayload(currentData?.isLoading == true)
            )

            // The background falls back to yellow 050 and the border to yellow 300 when the data
            // colours do not resolve.
            val bgColor = toolTipContainer?.context?.let {
                ViewUtils.getColorOrNull(
                    it,
                    currentData?.bottomToolTipData?.bgColor,
                )
            } ?: ContextCompat.getColor(context, R.color.sushi_yellow_050)

            val borderColor = toolTipContainer?.context?.let {
                ViewUtils.getColorOrNull(
                    it,
                    currentData?.bottomToolTipData?.borderColorData,
                )
            } ?: ContextCompat.getColor(context, R.color.sushi_yellow_300)

            // Example: a bottomRadius of 12.0 gives 12, while a null bottomRadius gives
            // radiusDefault. This value is used only when no horizontal padding is set.
            val cornerRadius = currentData?.bottomRadius?.toInt() ?: radiusDefault

            // With horizontalPadding, both side paddings come from the converted value and
            // radiusDefault is passed for both radius arguments. Without it, the side padding is
            // reset to 0 and cornerRadius is used with a null second radius.
            if(currentData?.bottomToolTipData?.horizontalPadding != null){
                ViewUtils.setPaddingValues(
                    toolTipContainer,
                    start = currentData?.bottomToolTipData?.horizontalPadding?.let { CalvizoUiHelpers.convertIntegerValue(it) },
                    end = currentData?.bottomToolTipData?.horizontalPadding?.let { CalvizoUiHelpers.convertIntegerValue(it) }
                )
                toolTipContainer?.configure(borderColor, bgColor,radiusDefault, radiusDefault, currentData?.bottomToolTipData?.anchorAlignment)
            } else {
                ViewUtils.setPaddingValues(
                    toolTipContainer,
                    start = 0,
                    end = 0
                )
                toolTipContainer?.configure(borderColor, bgColor, cornerRadius, null, currentData?.bottomToolTipData?.anchorAlignment)
            }

            // The flag is set before dispatching, so each tooltip data object is tracked at most
            // once, across rebinds as well.
            if (currentData?.bottomToolTipData?.isTracked != true) {
                currentData?.bottomToolTipData?.isTracked = true
                AtomicLibInit.getTrackingProvider()
                    ?.dispatchTrackingData(currentData?.bottomToolTipData)
            }
        }

        instructionContainer?.apply {
            // Clearing first keeps the rows from an earlier bind from piling up, because items are
            // appended below.
            removeAllViews()

            // A null or empty list hides the scroll view, the gradient and the container together.
            if (currentData?.subtitleItemsData.isNullOrEmpty()) {
                scrollView?.visibility = View.GONE
                rightGradient?.visibility = View.GONE
                visibility = View.GONE
            } else {
                scrollView?.visibility = View.VISIBLE
                visibility = View.VISIBLE
                rightGradient?.visibility = View.VISIBLE

                // Each item adds an icon, hidden from accessibility, followed by a readable text
                // view with a start margin of baseMargin and an end margin of twice baseMargin.
                // Example: with 2 items the container holds 4 children in icon, text, icon, text
                // order.
                currentData?.subtitleItemsData?.forEachIndexed { _, data ->
                    val instructionIconTextView = ZIconFontTextView(context).apply {
                        ViewUtils.setIconData(this, data.iconData)
                        AccessibilityUtils.setImportantForAccessibilityMode(
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO,
                                this
                        )
                    }

                    addView(
                            instructionIconTextView
                    )

                    val textView = ZTextView(context).apply {
                        val localTextData = data.title
                        val textData = ZTextData.Companion.create(
                                12,
                                localTextData,
                                colorResId = R.color.sushi_grey_700
                        )
                        ViewUtils.setTextData(
                                this,
                                textData
                        )

                        AccessibilityUtils.setImportantForAccessibilityMode(
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                                this
                        )

                        val text = localTextData?.contentDescription?.accessibilityTextToRead
                                ?: localTextData?.text
                        AccessibilityUtils.setAccessibilityDescription(this, text)

                        AccessibilityUtils.setFocusableIfEnabled(this, null)
                    }

                    val layoutParams =
                            LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT
                            )
                    layoutParams.marginStart = baseMargin
                    layoutParams.marginEnd = baseMargin * 2
                    textView.layoutParams = layoutParams
                    addView(
                            textView
                    )
                }
                // The gradient runs from the surface colour on the right to transparent on the
                // left, fading the content at the right edge of the scroll row.
                rightGradient.background = GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        intArrayOf(
                                ViewUtils.getColorFromAttr(
                                    R.attr.color_surface_primary,
                                    context
                                ),
                                colorTransparent
                        )
                )
                AccessibilityUtils.setImportantForAccessibilityMode(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                        this
                )
                val text =
                                currentData?.subtitle3ContentDescription?.accessibilityTextToRead
                                    ?: instructionsContentDescription
                AccessibilityUtils.setAccessibilityDescription(this, text)
            }
        }

        // The guideline offsets are dimension resources from layoutConfigData; both are 0 when
        // there is no config.
        val mStart =
                currentData?.layoutConfigData?.let { context.resources.getDimensionPixelSize(it.marginStart) }
                        ?: 0
        val mEnd =
                currentData?.layoutConfigData?.let { context.resources.getDimensionPixelSize(it.marginEnd) }
                        ?: 0
        endGuideline.setGuidelineEnd(mEnd)
        startGuideLine.setGuidelineBegin(mStart)

        bottomContainer.apply {
            removeAllViews()
            // A null list and an empty list both hide the container.
            currentData?.bottomContainerItems?.let { list ->
                if (list.isEmpty()) {
                    this.visibility = View.GONE
                } else {
                    list.forEachIndexed { index, data ->
                        val newItem = V3ImageTextType34BottomContainerItemView(
                            context,
                            null,
                            0,
                            interaction
                        )
                            .apply {
                                setData(data)
                            }

                        // The condition is true only for index 0: the first item gets only a right
                        // margin, and every later item uses the single-dimen overload.
                        if(index+1 <= 1){
                            ViewUtils.setMarginsFromDimens(newItem, right = R.dimen.sushi_spacing_mini)
                        }else{
                            ViewUtils.setMarginsFromDimens(newItem, R.dimen.sushi_spacing_mini)
                        }

                        this.addView(newItem)
                        // Applied after addView, when the child has this LinearLayout's params;
                        // the equal weights of 1 give the items equal shares of the row.
                        ViewUtils.setLayoutWeight(newItem,1F)
                    }
                    this.visibility = View.VISIBLE
                }
            } ?: run {
                this.visibility = View.GONE
            }
        }

        switchContainer.apply {
            removeAllViews()
            // The container is hidden when switchData is null, when its items are null or when the
            // list is empty. Otherwise one icon is built for each item.
            currentData?.switchData?.let { switchData ->
                visibility = View.VISIBLE
                ViewVisibilityUtils.resetViewState(this)
                switchData.items?.let { list ->
                    if (list.isEmpty()) {
                        this.visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        val switchBgColor: Int =
                            switchContainer.context?.let { context ->
                                ViewUtils.getColorOrNull(context, switchData.bgColor)
                            } ?: resources.getColor(R.color.color_transparent)

                        val switchBorderColor: Int =
                            switchContainer.context?.let { context ->
                                ViewUtils.getColorOrNull(context, switchData.borderColor)
                            } ?: resources.getColor(R.color.sushi_grey_200)
                        val switchBorderWidth =
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        // The eight values are the x and y radii of the four corners, so all
                        // corners get the same looseSpacing radius.
                        val bottomRightRadius = floatArrayOf(
                            looseSpacing,
                            looseSpacing,
                            looseSpacing,
                            looseSpacing,
                            looseSpacing,
                            looseSpacing,
                            looseSpacing,
                            looseSpacing,
                        )
                        ViewUtils.setBackgroundWithCornerRadii(
                            switchContainer,
                            switchBgColor,
                            bottomRightRadius,
                            switchBorderColor,
                            switchBorderWidth,
                            null,
                            null
                        )

                        ViewVisibilityUtils.setRippleBackground(
                            this,
                            R.color.sushi_grey_050,
                            looseSpacing,
                            null
                        )
                        list.forEachIndexed { index, item ->
                            val prefixIcon = ZIconFontTextView(
                                    this.context!!
                            ).apply {
                                layoutParams = LayoutParams(
                                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                                )
                                gravity = Gravity.CENTER
                                ViewUtils.setPaddingFromDimens(
                                    this,
                                    R.dimen.sushi_spacing_mini,
                                    R.dimen.sushi_spacing_mini,
                                    R.dimen.sushi_spacing_mini,
                                    R.dimen.sushi_spacing_mini
                                )
                                // An applied item uses its selected colour, or grey 900 if that
                                // does not resolve; any other item uses its default colour, or
                                // transparent. The prefix icon follows the same choice.
                                val selectedColor =
                                    if (item.isApplied == true) {
                                        val bgColor: Int? =
                                            this.context?.let { context ->
                                                ViewUtils.getColorOrNull(
                                                    context,
                                                        item.colorConfig?.selectedBgColor
                                                )
                                            }
                                        bgColor ?: resources.getColor(R.color.sushi_grey_900)
                                    } else {
                                        val bgColor: Int? =
                                            this.context?.let { context ->
                                                ViewUtils.getColorOrNull(
                                                    context,
                                                        item.colorConfig?.defaultBgColor
                                                )
                                            }
                                        bgColor ?: resources.getColor(R.color.color_transparent)
                                    }
                                val iconData: IconData? =
                                    if (item.isApplied == true)
                                        item.prefixIconConfig?.selectedPrefixIcon
                                    else
                                        item.prefixIconConfig?.defaultPrefixIcon

                                ViewUtils.setIconData(this, iconData)
                                ViewUtils.setRoundedBackground(
                                    selectedColor,
                                    looseSpacing,
                                    this
                                )
                            }
                            // Every icon except the first gets a dimen_5 margin, which spaces the
                            // icons apart.
                            if (index != 0) {
                                ViewUtils.setMarginsFromDimens(prefixIcon, R.dimen.dimen_5)
                            }
                            // Each item is dispatched on every bind, because there is no tracked
                            // flag here.
                            AtomicLibInit.getTrackingProvider()
                                ?.dispatchTrackingData(item)
                            addView(prefixIcon)
                            ViewUtils.setOnClickListeners(
                                prefixIcon,
                                ZV2ImageTextSnippetType65ValueProvider(item, 5),
                                ImageTextClickListener(11, this@ZV3ImageTextSnippetType34, item)
                            )
                        }
                    }
                } ?: run {
                    this.visibility = View.GONE
                }
            } ?: run {
                this.visibility = View.GONE
            }
        }

        // These run last, in this order. updateAccessibility comes after all binding, so its
        // importance and description settings are the ones that remain on the views.
        updateCheckBoxView()
        updateExpandCollapseView()
        updateRightButton2(currentData?.isLoading == true)
        updateAccessibility()
    }

    /**
     * Blank checkbox text hides the title, the checkbox and the Lottie view, even when
     * checkBoxData exists. Otherwise the animated path is used only when interaction reports that
     * the animation has not been shown yet.
     */
    private fun updateCheckBoxView() {
        val isChecked: Boolean = currentData?.checkBoxData?.isChecked ?: false
        if (currentData?.checkBoxData?.text?.text.isNullOrEmpty()) {
            checkboxTitle.visibility = View.GONE
            checkBox.visibility = View.GONE
            checkBoxLottie.visibility = View.GONE
        } else {
            if (interaction?.haveShownPureVegFleetCheckboxAnimation() == false) {
                updateCheckBoxAnimation(true,isChecked)
                // updateCheckBox runs after updateCheckBoxAnimation, so the checkbox and title
                // visibility it sets are the final state.
                updateCheckBox(true, isChecked)
            } else {
                    updateCheckBoxAnimation(false,isChecked)
                updateCheckBox(false, isChecked)
            }
        }
    }

    private fun updateExpandCollapseView() {
        topContainer?.apply {
            // Without expandCollapseConfig the main content is always shown and the header is
            // hidden.
            if (currentData?.expandCollapseConfig != null) {
                if (currentData?.expandCollapseConfig == null) {
                    this.visibility = View.GONE
                } else {
                    currentData?.let {
                        // The collapsed state is sticky: it is true if it was already true or the
                        // config says so. Example: isCollapsed false with config.isCollapsed true
                        // becomes true, and it never returns to false through this method.
                        it.isCollapsed =
                                it.isCollapsed == true || currentData?.expandCollapseConfig?.isCollapsed == true
                    }

                    this.visibility =
                        if (currentData?.expandCollapseConfig == null) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    topContainerTitle.textViewType = 13
                    updateExpandCollapseTitle()

                    // The header's left image is sized to sushi_spacing_extra in both dimensions
                    // before its data is bound.
                    val dimen = R.dimen.sushi_spacing_extra
                    val leftImage = currentData?.expandCollapseConfig?.leftImage
                    ViewUtils.setImageSize(
                            topContainerLeftImage,
                            leftImage,
                            dimen,
                            dimen
                    )
                    topContainerLeftImage?.let {
                        ViewUtils.setImageData(
                                it,
                                currentData?.expandCollapseConfig?.leftImage,
                                1f
                        )
                    }

                    // The header's right icon is a fixed glyph in grey 500; it is rotated by
                    // setInitialIconRotation rather than being swapped.
                    val icon = ZIconData.Companion.create(
                            IconData(
                                    "e824",
                                    color =
                                            ColorData(
                                                    "grey",
                                                    "500",
                                            )
                            )
                    )
                    ViewUtils.setZIconData(
                            topContainerRightIcon,
                            icon
                    )
                }

                // The arrow rotation and the main content visibility both follow the merged
                // isCollapsed value: collapsed rotates the arrow 180 degrees and hides
                // mainContainer.
                setInitialIconRotation(topContainerRightIcon)
                mainContainer?.apply {
                    visibility = if (currentData?.isCollapsed == true) View.GONE else View.VISIBLE
                }

            } else {
                mainContainer?.visibility = View.VISIBLE
                this.visibility = View.GONE
            }
        }
    }
}
