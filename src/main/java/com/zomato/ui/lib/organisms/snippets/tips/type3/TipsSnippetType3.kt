/*
 * Renders a tips snippet: a top container with a title, a subtitle and a background image or
 * Lottie animation; a row of tip pills; and a bottom box with a save-tip checkbox, a reset button
 * and an error line. setData binds TipsSnippetDataType3 into the inflated views and routes every
 * TipOptionViewHolder callback to the InteractionListener. validateCustomTipAmount checks a typed
 * custom tip against min/max limits, reports validity through saveButtonState and may show a
 * shaking error. On first bind with bottom-container animation data, a fade and bounds transition
 * runs on the parent while a Lottie clip may stand in for the checkbox until showSaveTipCheckbox
 * restores it.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.zomato.ui.atomiclib.utils.getColorFromAttr
import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.loadImageWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackground
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2

class TipsSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interactionListener: InteractionListener? = null,
) : ConstraintLayout(context, attrs, defStyle), DataBindable<TipsSnippetDataType3> {

    /**
     * Every callback goes through a safe call, so while this is null all user events from the
     * snippet are dropped without error.
     */
    var interaction: InteractionListener? = interactionListener
    /**
     * Holds the last non-null data passed to setData. Click and selection listeners read it when
     * they fire, so they always see the latest binding. This view also writes flags back into it.
     */
    var snippetData: TipsSnippetDataType3? = null
    /**
     * Horizontal bias for the top title and subtitle when shouldSkipTextWrap is false or missing;
     * textBiasSkipWrap (1) is used when it is true.
     */
    private val textBiasDefault = 0.7f
    private val textBiasSkipWrap = 1f
    /**
     * Corner radius handed to loadImageWithRadius for the top background image.
     */
    private val imageCornerRadius = 4.4f
    /**
     * One shared instance, so bindBottomContainer can detach it, set isChecked in code and
     * reattach it without reporting that change as a user click. The action argument is always
     * null here.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        interaction?.onTipsSnippetType3CheckBoxClick(isChecked, null, snippetData)
    }

    /**
     * Opaque end of the pill-row fade. With RIGHT_LEFT orientation the surface colour sits at the
     * right edge and turns into gradientEndColor (transparent) towards the left.
     */
    private val gradientStartColor = context.getColorFromToken(
        ColorToken.COLOR_SURFACE_PRIMARY,
    )
    private val gradientEndColor = ContextCompat.getColor(context, R.color.color_transparent)

    private val titleText: ZTextView
    private val subtitleText: ZTextView
    val tipOptionsView: TipOptionViewHolder
    private val checkboxTitleText: ZTextView
    val checkBox: ZCheckBox
    val checkboxAnimation: ZLottieAnimationView
    private val saveTipBox: ConstraintLayout
    private val strokeView: View
    private val bottomSpace: Space
    private val errorText: ZTextView
    private val topImage: ZRoundedImageView
    private val backgroundImage: ZRoundedImageView
    private val backgroundAnimation: ZLottieAnimationView
    private val topContainerTitle: ZTextView
    private val topContainerSubtitle: ZTextView
    private val rightGradientView: View
    private val spacer: Space
    private val titleIcon: ZIconFontTextView
    private val resetButton: ZButton
    private val subtitle2Text: StaticTextView
    private val subtitle2Container: FrameLayout

    init {
        // Inflates the layout into this view; every findViewById below depends on it having run
        // first.
        View.inflate(context, R.layout.tip_snippet_type_3, this)
        // Width fills the parent and height wraps content; a parent that adds this view with its
        // own params replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle1)
        tipOptionsView = findViewById(R.id.cart_tip_options_view)
        checkboxTitleText = findViewById(R.id.checkbox_title)
        checkBox = findViewById(R.id.checkbox)
        checkboxAnimation = findViewById(R.id.checkbox_lottie)
        saveTipBox = findViewById(R.id.saveTipBox)
        strokeView = findViewById(R.id.strokeView)
        bottomSpace = findViewById(R.id.space3)

        // End and cancel both call showSaveTipCheckbox, so the real checkbox comes back however
        // the Lottie clip stops.
        checkboxAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                showSaveTipCheckbox()
            }

            override fun onAnimationCancel(p0: Animator) {
                showSaveTipCheckbox()
            }

            override fun onAnimationRepeat(p0: Animator) {}
        })

        errorText = findViewById(R.id.error_text)
        topImage = findViewById(R.id.top_image)
        backgroundImage = findViewById(R.id.bg_image)
        backgroundAnimation = findViewById(R.id.bg_lottie)

        topContainerTitle = findViewById(R.id.top_container_title)
        topContainerSubtitle = findViewById(R.id.top_container_subtitle1)
        rightGradientView = findViewById(R.id.right_gradient)
        spacer = findViewById(R.id.space2)
        titleIcon = findViewById(R.id.title_icon)
        resetButton = findViewById(R.id.reset_button)
        subtitle2Text = findViewById(R.id.subtitle2)
        subtitle2Container = findViewById(R.id.subtitle2_container)

        // Fallback pill colours. setData replaces them when the data carries states, and otherwise
        // keeps whatever value is currently set.
        tipOptionsView.apply {
            selectedBgColor = ColorData("theme", "050")
            selectedBgBorderColour = ColorData("theme", "400")
            defaultBgColor = ColorData(
                "white",
                "500",
                bucketData = BucketData(ColorToken.COLOR_SURFACE_PRIMARY),
            )
            defaultBorderColor = ColorData("grey", "200")
        }

        // Clicks are debounced by 300 ms. Only a TooltipActionData action opens a tooltip,
        // anchored on the icon view and its id; other action types are ignored.
        titleIcon.setOnClickListener(object : DebouncedOnClickListener(300) {
            override fun onDebouncedClick(view: View) {
                view?.let {
                    snippetData?.topContainerData?.rightIconData?.clickAction?.actionData?.let {
                            interactionData ->
                        if (interactionData is TooltipActionData) {
                            interaction?.showTooltip(interactionData, it.id, it)
                        }
                    }
                }
            }
        })
        // The reset button's data is read from snippetData at click time, so it follows later
        // setData calls.
        resetButton.setClickListenerWithData({ snippetData?.resetButton }, { interaction?.onResetTipButtonClicked(data = snippetData) })

        subtitle2Text.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    }

    /**
     * A null argument returns before assignment, so the views and snippetData keep the previous
     * binding.
     */
    override fun setData(data: TipsSnippetDataType3?) {
        snippetData = data ?: return

        // Clears state from an earlier bind. The custom-tip flag is set back to true below only if
        // a pill is a custom card with a positive amount.
        errorText.visibility = View.GONE
        snippetData?.isCustomTipCurrentlySelected = false

        topImage.setImageDimensions(data.topImageData, R.dimen.dimen_12, R.dimen.dimen_12)
        topImage.setImageData(data.topImageData, null)

        titleText.setData(
            ZTextData.create(
                24,
                data.titleData,
                defaultColorAttr = R.attr.color_text_default,
            ),
        )

        subtitleText.setData(
            ZTextData.create(
                12,
                data.subtitleData,
                defaultColorRes = R.color.sushi_grey_600,
            ),
        )

        val boolState = checkboxAnimation
        // The checkbox label prefers checkboxTitle and falls back to tipCheckBoxData.title; the
        // same choice is repeated near the end of setData.
        var title: TextData? = data.checkboxTitle
        if (title == null) {
            title = data.tipCheckBoxData?.title
        }
        // With no checkbox data the box counts as checked.
        val isChecked = data.tipCheckBoxData?.isChecked ?: true
        // With no label the whole checkbox row is hidden. Only the reset button (per its data) and
        // the save-tip box are bound.
        if (title?.text.isNullOrEmpty()) {
            checkboxTitleText.visibility = View.GONE
            checkBox.visibility = View.GONE
            boolState.visibility = View.GONE
            val buttonData: ButtonData? = data.resetButton
            resetButton.updateVisibility(buttonData, marginRes = com.zomato.ui.atomiclib.R.dimen.dimen_0)
            bindSaveTipBox()
        } else {
            // The transition runs only when animation data exists and the flag is exactly false;
            // null takes the plain path. It is posted so the view is attached and has a parent
            // when runFadeTransition asks for it.
            data.bottomContainer?.animationData?.let {
                if (data.hasShownBottomContainerAnimation == false) {
                    this.post {
                        runFadeTransition(
                            this,
                            isChecked,
                            title,
                        )
                    }
                } else {
                    // Passing false always takes playCheckboxAnimation's else branch: the real
                    // checkbox is shown and the Lottie view is gone.
                    playCheckboxAnimation(false, isChecked)
                    bindBottomContainer(isChecked, title)
                    bindSaveTipBox()
                }
            } ?: run {
                playCheckboxAnimation(false, isChecked)
                bindBottomContainer(isChecked, title)
                bindSaveTipBox()
            }
        }
        // The selected colours come from the first states entry and the unselected ones from the
        // second. Any missing value keeps the pill view's current colour, which may come from an
        // earlier bind.
        val selectedState = data.states?.let { getListItemOrNull(0, it) }?.selected
        val unSelectedState = data.states?.let { getListItemOrNull(1, it) }?.unselected
        tipOptionsView.apply {
            defaultBgColor = unSelectedState?.bgColor ?: defaultBgColor
            defaultBorderColor = unSelectedState?.borderColor ?: defaultBorderColor
            selectedBgColor = selectedState?.bgColor ?: selectedBgColor
            selectedBgBorderColour = selectedState?.borderColor ?: selectedBgBorderColour
        }

        // Inside with(rightGradientView), the bare background assignment below targets the
        // gradient view, not this layout.
        with(rightGradientView) {
            // A null pill list hides both the pills and the gradient. An empty list still shows
            // them.
            data.pillButtons?.apply {
                tipOptionsView.visibility = View.VISIBLE
                rightGradientView.visibility = View.VISIBLE

                // Each pill gets the snippet's currency and id. A custom card with amount > 0 has
                // its text set to the truncated integer, e.g. 49.9 becomes "49".
                // prepareCustomTipData then parses that back, so amount becomes 49.0.
                forEach {
                    it.currency = data.currency
                    it.snippetId = data.identificationData?.id
                    if (it.customTipCard == true && it.amount != null && it.amount!! > 0) {
                        it.customTipAmount = (it.amount?.toInt()?.toString() ?: "")
                        snippetData?.isCustomTipCurrentlySelected = true
                        prepareCustomTipData(it)
                    }
                }
                // Deselecting is disabled unless the data sets disableDeselect to false.
                val disableDeSelect = data.disableDeselect ?: true
                tipOptionsView.bindTipButtons(
                    this,
                    disableDeSelect,
                )
                background = GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(gradientStartColor, gradientEndColor),
                )
            } ?: run {
                tipOptionsView.visibility = View.GONE
                rightGradientView.visibility = View.GONE
            }
        }

        // The selection listener is installed again on every bind; its callbacks read snippetData
        // at call time.
        setTipOptionViewListener(data)

        val topContainerData = data.topContainerData?.shouldSkipTextWrap ?: false
        val topTitle = topContainerTitle
        val topSubTitle = topContainerSubtitle
        if (topContainerData) {
            (topTitle.layoutParams as? LayoutParams)?.horizontalBias = textBiasSkipWrap
            (topSubTitle.layoutParams as? LayoutParams)?.horizontalBias = textBiasSkipWrap
        } else {
            (topTitle.layoutParams as? LayoutParams)?.horizontalBias = textBiasDefault
            (topSubTitle.layoutParams as? LayoutParams)?.horizontalBias = textBiasDefault
        }

        // The title string holds one "$" marker for each entry in iconsList, in the same order:
        // the prefixIcon code (rightIconName) before the text and the suffixIcon code
        // (leftIconName) after it. For example, both icons and text "Tip" give "$  Tip  $" with
        // two icon codes.
        data.topContainerData?.titleData?.let { titleData ->
            topTitle.visibility = View.VISIBLE
            val text = titleData.text
            // The colour used for the icon spans falls back to black, while setTextColor below
            // falls back to grey 900. With no colour in the data, the two fallbacks differ.
            val textColor = context
                .resolveColor(titleData.color)
                ?: ContextCompat.getColor(context, R.color.sushi_black)

            val leftIconName = titleData.suffixIcon?.code
            val rightIconName = titleData.prefixIcon?.code

            val formattedText = StringBuilder()
            val iconsList = mutableListOf<String>()

            if (!rightIconName.isNullOrEmpty()) {
                formattedText.append("$  ")
                iconsList.add(rightIconName)
            }

            formattedText.append(text)

            if (leftIconName.isNullOrEmpty().not()) {
                formattedText.append("  $")
                iconsList.add(leftIconName!!)
            }
            topTitle.text = TextIconSupportUtils.applyIconSpansDefault(
                topTitle.context,
                formattedText,
                iconsList.toTypedArray(),
                null,
                null,
                ViewUtils2.getTextSizePx(topTitle, R.dimen.sushi_textsize_300),
                textColor,
            )

            // The click is bound to the whole snippet, not only to the title view
            setClickListenerWithData({ titleData }, {
                // The action is read from snippetData when the click happens, not from the
                // captured titleData.
                interaction?.onTipsSnippetType3SuffixIconClicked(
                    snippetData?.topContainerData?.titleData?.suffixIcon?.clickAction,
                )
            })
            topTitle.setTextViewType(
                titleData.font?.let { font -> getTextViewType(font) } ?: 45,
            )
            topTitle.setTextColor(
                context.resolveColor(titleData.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_900),
            )
            // The title is limited to three lines unless the data sets maxLines.
            topTitle.maxLines = titleData.maxLines ?: 3
        } ?: run {
            topTitle.visibility = View.GONE
        }

        titleIcon.setIconData(data.topContainerData?.rightIconData)

        topSubTitle.setData(
            ZTextData.create(
                22,
                data.topContainerData?.subtitle1Data,
                defaultColorRes = R.color.sushi_grey_600,
            ),
        )

        val topBgAnimation = backgroundAnimation
        val topBgImage = backgroundImage

        // Without imageData both background views are hidden. Otherwise the animation and the
        // image are each shown only when their own URL is non-empty, so both can be visible at
        // once.
        if (data.topContainerData?.imageData == null) {
            topBgAnimation.visibility = View.GONE
            topBgImage.visibility = View.GONE
        } else {
            when {

                data.topContainerData?.imageData?.animationData?.url.isNullOrEmpty().not() -> {
                    topBgAnimation.visibility = View.VISIBLE
                    topBgAnimation.setAnimationFromUrl(
                        data.topContainerData?.imageData?.animationData?.url,
                    )
                    topBgAnimation.playAnimation()
                }

                else -> {
                    topBgAnimation.visibility = View.GONE
                }
            }

            when {
                data.topContainerData?.imageData?.url.isNullOrEmpty().not() -> {
                    topBgImage.visibility = View.VISIBLE
                    topBgImage.loadImageWithRadius(
                        data.topContainerData?.imageData,
                        imageCornerRadius,
                    )
                }

                else -> {
                    topBgImage.visibility = View.GONE
                }
            }
            // Both background views get the top radius (0 when missing), with clipToOutline set so
            // their content is clipped to the rounded outline.
            val topRadius = data.topRadius ?: 0f
            topBgImage.clipToOutline = true
            topBgAnimation.clipToOutline = true

            ViewUtils2.setCornerRadius(0, topRadius, topBgImage)
            ViewUtils2.setCornerRadius(0, topRadius, topBgAnimation)
        }

        StaticViewBinder.bindTextData(
            textView = subtitle2Text,
            textData = ZTextData.create(
                11,
                data.subtitle2ContainerData?.titleData,
                defaultColorAttr = R.attr.color_text_default,
            ),
        )

        // The container copies the visibility the binder gave the text, so it is hidden whenever
        // the subtitle2 text is.
        subtitle2Container.visibility = subtitle2Text.visibility
        if (subtitle2Container.visibility == View.VISIBLE) {
            // A missing background or border colour falls back to transparent.
            ViewUtils2.setBorderedBackground(
                view = subtitle2Container,
                bgColor = context.resolveColor(data.subtitle2ContainerData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                radius = context.resources.getDimension(R.dimen.sushi_spacing_macro),
                borderColor = context.resolveColor(data.subtitle2ContainerData?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                borderWidth = context.resources.getDimension(R.dimen.dimen_point_five).toInt(),
            )
        }
        var checkboxText: TextData? = data.checkboxTitle
        if (checkboxText == null) {
            checkboxText = data.tipCheckBoxData?.title
        }
        // When there is neither a checkbox label nor reset-button text, the whole save-tip box is
        // hidden. This overrides the visible state set by bindSaveTipBox earlier in the same call,
        // and the listener is told the checkbox animation was not shown.
        if ((checkboxText?.text.isNullOrEmpty() && data.resetButton?.text.isNullOrEmpty()) == true) {
            // INVISIBLE, unlike GONE, keeps the checkbox's space in the layout.
            checkBox.visibility = View.INVISIBLE
            boolState.visibility = View.GONE
            saveTipBox.visibility = View.GONE
            interaction?.setShownSaveTipCheckboxAnimation(shown = false)
        }
    }

    private fun setTipOptionViewListener(data: TipsSnippetDataType3?) {
        tipOptionsView.listener = object : TipOptionViewHolder.TipSelectionListener {
            override fun onTipStateUpdated(data: ZTipPillViewData?, hasFocus: Boolean) {
                interaction?.onCustomCardTipAmountFocusChanged(
                    hasFocus,
                    data,
                    snippetData,
                )
            }

            override fun onCustomViewVisibilityChanged(view: View, isVisible: Boolean) {
                interaction?.onTipsSnippetType3ToggleKeyboard(isVisible, view, snippetData)
            }

            // Deselecting any pill clears hasShownBottomContainerAnimation, so the next setData
            // with animation data runs the fade transition again. Custom cards and regular pills
            // are reported through different listener methods.
            override fun onCustomTipSelectionChanged(data: ZTipPillViewData?, isSelected: Boolean) {
                if (!isSelected) {
                    snippetData?.hasShownBottomContainerAnimation = false
                }
                if (data?.customTipCard == true) {
                    interaction?.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
                } else {
                    interaction?.onTipsSnippetType3TipClicked(data, isSelected)
                }
            }

            override fun onCustomTipDismissedListener(data: ZTipPillViewData?) {}

            // Removing a tip and tapping one both revalidate. isTipRemoved reaches the listener as
            // isFocusChanged, so only removals report true.
            override fun onTipRemoved(data: ZTipPillViewData?) {
                validateCustomTipAmount(data, true)
            }

            override fun onCustomCardEditTextFocusChanged(data: ZTipPillViewData?, hasFocus: Boolean) {
                interaction?.onCustomCardEditTextFocusChanged(hasFocus, data, snippetData)
            }

            override fun onTipTapped(data: ZTipPillViewData?) {
                validateCustomTipAmount(data, false)
            }
        }
    }

    /**
     * Restores the real checkbox in place of the Lottie view. jumpDrawablesToCurrentState skips
     * the checkbox's own state-change drawable animation, so it appears already in its final
     * state. This is called on Lottie end, cancel or load failure, on transition cancel, and when
     * there is no parent to animate.
     */
    fun showSaveTipCheckbox() {
        checkBox.apply {
            jumpDrawablesToCurrentState()
            visibility = View.VISIBLE
        }
        checkboxAnimation.visibility = View.GONE
        interaction?.setShownSaveTipCheckboxAnimation(shown = true)
    }

    /**
     * The getter builds a new listener on each read. Transition end starts the Lottie clip unless
     * it is already running; the clip's end then restores the checkbox through the animator
     * listener set in init.
     */
    private val fadeInTransitionListener: Transition.TransitionListener
        get() = object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                if (!checkboxAnimation.isAnimating) {
                    this@TipsSnippetType3.checkboxAnimation.playAnimation()
                }
            }

            override fun onTransitionCancel(transition: Transition) {
                showSaveTipCheckbox()
            }

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        }

    /**
     * Non-empty error text shows the spacer and binds the text. Otherwise both views are hidden.
     */
    private fun setErrorText(errorData: TextData?) {
        if (errorData?.text.isNullOrEmpty().not()) {
            spacer?.visibility = View.VISIBLE
            errorText.setData(
                ZTextData.create(
                    11,
                    errorData,
                    defaultColorRes = R.color.sushi_red_500,
                ),
            )
        } else {
            errorText?.visibility = View.GONE
            spacer?.visibility = View.GONE
        }
    }

    /**
     * Binds the checkbox label and state without firing checkedChangeListener. Taps on the label
     * or the Lottie view toggle the checkbox and do fire it. Setting
     * hasShownBottomContainerAnimation to true makes later binds skip the fade transition.
     */
    private fun bindBottomContainer(isChecked: Boolean, checkboxTitle: TextData? = null) {
        checkboxTitleText.visibility = View.VISIBLE
        checkboxTitleText.setData(
            ZTextData.create(
                12,
                checkboxTitle,
                defaultColorRes = R.color.sushi_grey_600,
            ),
        )

        checkBox.apply {
            setOnCheckedChangeListener(null)
            this.isChecked = isChecked
            setOnCheckedChangeListener(checkedChangeListener)
        }

        checkboxTitleText.setOnClickListener { checkBox.toggle() }
        val onClickListener = View.OnClickListener { checkBox.toggle() }
        checkboxAnimation.setOnClickListener(onClickListener)
        val buttonData: ButtonData? = snippetData?.resetButton
        resetButton.updateVisibility(buttonData, marginRes = com.zomato.ui.atomiclib.R.dimen.dimen_0)
        snippetData?.hasShownBottomContainerAnimation = true
    }

    /**
     * The Lottie clip replaces the checkbox only when all four hold: the caller allows it, an
     * animation URL exists, the listener reports it has not been shown yet, and the box is
     * checked. With a null listener the check yields null, not false, so the plain checkbox is
     * used. For example, an unchecked box always gets the plain checkbox.
     */
    private fun playCheckboxAnimation(isAnimationAvailable: Boolean, isChecked: Boolean) {
        val checkbox = checkBox
        val boolState = checkboxAnimation
        if (isAnimationAvailable &&
            snippetData?.tipCheckBoxData?.animationData?.url != null &&
            interaction?.haveShownSaveTipCheckboxAnimation() == false && isChecked
        ) {
            // INVISIBLE keeps the checkbox's space so the Lottie view can sit over the same spot.
            checkbox.visibility = View.INVISIBLE
            ViewUtils2.setBorderedBackground(
                view = boolState,
                bgColor = getColorFromAttr(R.attr.themeColor050, context),
                radius = context.resources.getDimension(R.dimen.sushi_spacing_nano),
                borderColor = resources.getColor(R.color.sushi_grey_200),
                borderWidth = context.resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
            )
            boolState.visibility = View.VISIBLE
            // Resets the Lottie view to the first frame while the new composition loads from the
            // URL.
            boolState.setFrame(0)
            setLottieWithFailureListener(snippetData?.tipCheckBoxData?.animationData?.url)
        } else {
            boolState.visibility = View.GONE
            checkbox.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the composition from the URL asynchronously. Success only sets it on the view;
     * playback is started by the transition end listener. A load failure restores the real
     * checkbox.
     */
    private fun setLottieWithFailureListener(url: String?) {
        val animateLottie = LottieCompositionFactory.fromUrl(
            checkboxAnimation.context,
            url,
        )

        val lottieResultListener = LottieListener<LottieComposition> { composition ->
            checkboxAnimation.setComposition(composition)
        }
        animateLottie.addFailureListener { showSaveTipCheckbox() }
        animateLottie.addListener(lottieResultListener)
    }

    /**
     * Rounds the box with bottomRadius, or 0 when missing, and makes it visible.
     */
    private fun bindSaveTipBox() {
        snippetData?.bottomRadius?.let {
            saveTipBox.setCornerRadius(it.toFloat())
        } ?: saveTipBox.setCornerRadius(0f)
        saveTipBox.visibility = View.VISIBLE
        // The description reads the label text and checkBox.isChecked when this runs, so
        // bindBottomContainer must run first for them to be current.
        AccessibilityUtils.setAccessibilityDescription(
            saveTipBox,
            checkboxTitleText.text.toString() + resources.getString(
                if (checkBox.isChecked) R.string.accessibility_checked else R.string.accessibility_unchecked,
            ),
        )
        AccessibilityUtils.setImportantForAccessibilityMode(
            934890,
            saveTipBox,
        )
        // The separator line and the bottom space are shown together, only when the separator
        // colour resolves; a missing or unresolvable colour hides both.
        snippetData?.bottomSeparator?.colorData?.let {
            val colorInt: Int? = context.resolveColor(it)
            colorInt?.let {
                strokeView.visibility = View.VISIBLE
                strokeView.setBackgroundColor(it)
                bottomSpace.visibility = View.VISIBLE
            } ?: run {
                strokeView.visibility = View.GONE
                bottomSpace.visibility = View.GONE
            }
        } ?: run {
            strokeView.visibility = View.GONE
            bottomSpace.visibility = View.GONE
        }

        val backgroundColor =
            context?.resolveColor(
                snippetData?.bottomContainer?.bgColor,
            )
        // An unresolvable or missing bottom colour removes the background entirely instead of
        // keeping an old one.
        backgroundColor?.let {
            saveTipBox.setBackgroundColor(it)
        } ?: run {
            saveTipBox.background = null
        }
    }

    /**
     * Does nothing unless the pill has both a text amount and textfield data. The minimum falls
     * back from minTipLimitData.amount to minTipLimit to 1, and the maximum the same way to
     * Int.MAX_VALUE. An empty amount, or one that is non-numeric or zero, is reported invalid with
     * no error shown. For example, with limits 10..500, "5" is invalid and shows the min error,
     * "600" shows the max error, and "50" is valid with the error cleared.
     */
    private fun validateCustomTipAmount(data: ZTipPillViewData?, isTipRemoved: Boolean) {
        val zTipInputTextData = data?.textfield
        val tipAmount = data?.customTipAmount
        if (tipAmount != null && zTipInputTextData != null) {

            val minValue = zTipInputTextData.minTipLimitData?.amount
                ?: zTipInputTextData.minTipLimit
                ?: 1
            val maxValue = zTipInputTextData.maxTipLimitData?.amount
                ?: zTipInputTextData.maxTipLimit
                ?: Int.MAX_VALUE

            if (tipAmount.isEmpty()) {
                interaction?.saveButtonState(
                    isValid = false,
                    data = data,
                    isCustomCardTipAmountUpdated = snippetData?.isCustomTipCurrentlySelected ?: false,
                    isFocusChanged = isTipRemoved,
                )
                setErrorText(null)
            } else if (tipAmount.isNumeric() && tipAmount.toDouble().isNonZero) {

                var enteredTipAmount: Double = tipAmount.toDouble()
                var isAmountWithinLimits = true

                if (enteredTipAmount < minValue) {
                    isAmountWithinLimits = false
                }

                if (enteredTipAmount > maxValue) {
                    isAmountWithinLimits = false
                }

                interaction?.saveButtonState(
                    isValid = isAmountWithinLimits,
                    data = data,
                    isCustomCardTipAmountUpdated = snippetData?.isCustomTipCurrentlySelected ?: false,
                    isFocusChanged = isTipRemoved,
                )
                // Clears any earlier error before a new one may be set, so a corrected amount
                // drops the old message.
                setErrorText(null)

                if (enteredTipAmount < minValue) {
                    val minLimitErrorText =
                        zTipInputTextData.minTipLimitData?.errorText?.text

                    // The limit-specific message is preferred and the general errorText is the
                    // fallback. With neither present the amount is still reported invalid, but no
                    // error is shown.
                    if (minLimitErrorText.isNullOrEmpty().not() ||
                        zTipInputTextData.errorText?.text.isNullOrEmpty().not()
                    ) {

                        setErrorText(
                            zTipInputTextData.minTipLimitData?.errorText
                                ?: zTipInputTextData.errorText,
                        )
                        // Shakes the error line, then returns so the trailing setErrorText(null)
                        // does not clear it.
                        AnimatorUtil.shake(2, 10f, errorText).start()
                        return
                    }
                }

                if (enteredTipAmount > maxValue) {
                    val maxLimitErrorText =
                        zTipInputTextData.maxTipLimitData?.errorText?.text

                    if (maxLimitErrorText.isNullOrEmpty().not() ||
                        zTipInputTextData.errorText?.text.isNullOrEmpty().not()
                    ) {

                        setErrorText(
                            zTipInputTextData.maxTipLimitData?.errorText
                                ?: zTipInputTextData.errorText,
                        )
                        AnimatorUtil.shake(2, 10f, errorText).start()
                        return
                    }
                }

                setErrorText(null)
            } else {
                setErrorText(null)
                interaction?.saveButtonState(
                    isValid = false,
                    data = data,
                    isCustomCardTipAmountUpdated = snippetData?.isCustomTipCurrentlySelected ?: false,
                    isFocusChanged = isTipRemoved,
                )
            }
        }
    }

    /**
     * Host callbacks for this snippet. TooltipHandler supplies showTooltip, used by the title
     * icon. haveShownSaveTipCheckboxAnimation and setShownSaveTipCheckboxAnimation hold the shown
     * state outside this view.
     */
    interface InteractionListener : TooltipHandler {
        fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isTipClicked: Boolean)
        fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isTipClicked: Boolean)
        fun setShownSaveTipCheckboxAnimation(shown: Boolean)
        fun haveShownSaveTipCheckboxAnimation(): Boolean
        fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, action: ActionItemData?, data: TipsSnippetDataType3?)
        fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, action: ActionItemData?)
        fun onTipsSnippetType3ToggleKeyboard(isClicked: Boolean, view: View, data: TipsSnippetDataType3?)
        fun onTipsSnippetType3SuffixIconClicked(action: ActionItemData?)
        fun onResetTipButtonClicked(data: TipsSnippetDataType3?)
        fun saveButtonState(isValid: Boolean, data: ZTipPillViewData?, isCustomCardTipAmountUpdated: Boolean, isFocusChanged: Boolean)
        fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, tipsSnippetData: TipsSnippetDataType3?)
        fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, tipsSnippetData: TipsSnippetDataType3?)
    }

    companion object {

        /**
         * Animates the bottom container appearing. The duration defaults to 1000 ms and is
         * replaced by the container animation config when it has a duration. Fade and bounds
         * change run together with one interpolator.
         */
        private fun runFadeTransition(
            rootView: TipsSnippetType3,
            isChecked: Boolean,
            checkboxTitle: TextData? = null,
        ) {
            var duration: Long = 1000
            var animationConfig: ContainerAnimationConfig? = null
            if (rootView.snippetData?.bottomContainer?.animationData?.containerAnimationConfig?.
                duration != null
            ) {
                animationConfig = rootView.snippetData?.bottomContainer?.animationData?.
                containerAnimationConfig
                duration = animationConfig?.duration?.toLong() ?: 1000
            }
            val transitionSet = TransitionSet()
                .apply {
                    addTransition(Fade())
                    addTransition(
                        ChangeBounds(),
                    )
                    setOrdering(TransitionSet.ORDERING_TOGETHER)
                    setInterpolator(FastOutSlowInInterpolator())
                    setDuration(duration)
                }
            transitionSet.addListener(rootView.fadeInTransitionListener)
            // The views are changed after beginDelayedTransition captures the start state; the
            // change to this new state is what gets animated.
            val parentGroup = rootView.parent as? ViewGroup
            parentGroup?.let {
                TransitionManager.beginDelayedTransition(it, transitionSet)
            }
            // Order matters: playCheckboxAnimation may swap in the Lottie view and start loading
            // it, bindBottomContainer sets the checkbox and marks the animation as shown, and
            // bindSaveTipBox then reads the final checkbox state.
            rootView.playCheckboxAnimation(true, isChecked)
            rootView.bindBottomContainer(isChecked, checkboxTitle)
            rootView.bindSaveTipBox()
            // Without a parent no transition runs and its end listener never fires to play the
            // Lottie clip, so the real checkbox is restored at once.
            if (parentGroup == null) {
                rootView.showSaveTipCheckbox()
            }
        }

        /**
         * Gives a custom tip pill its grey suffix icon and syncs amount with the typed text. A
         * numeric string such as "49" gives 49.0; an empty or non-numeric string clears amount to
         * null.
         */
        fun prepareCustomTipData(data: ZTipPillViewData) {
            data.suffixIconData =
                IconData(
                    "e98f",
                    null,
                    null,
                    ColorData("grey", "900"),
                )

            if (data.customTipAmount.isNullOrEmpty()
                        .not() && data.customTipAmount!!.isNumeric()
            ) {
                data.amount = data.customTipAmount?.toDouble()
            } else {
                data.amount = null
            }
        }
    }
}
