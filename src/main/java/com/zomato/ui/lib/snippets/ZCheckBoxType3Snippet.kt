/*
 * Renders a checkbox row with a left image or icon, a title, a subtitle with an optional tappable
 * suffix, top and bottom separators, a bottom button and a styled background, all driven by an
 * ImageTextCheckBox3Data. setData is the single entry point: it stores the data in currentData,
 * picks the checked or unchecked variant, and hands that variant to private helpers. Each helper
 * reads the variant first and falls back to currentData, so their fields overlay the base data.
 * Taps and checkbox changes go out through the Interaction set by the host. A Lottie view can
 * stand in for the checkbox; when its animation stops, the real checkbox is shown and the data is
 * marked so the animation is not replayed.
 */
package com.zomato.ui.lib.snippets

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import androidx.core.content.ContextCompat

class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DataBindable<ImageTextCheckBox3Data> {

    companion object {

        const val DEFAULT_STATE = 0

        @JvmStatic
        fun onCheckboxAnimationEnded(zCheckBoxType3Snippet: ZCheckBoxType3Snippet) {
            try {
                zCheckBoxType3Snippet.checkBox.visibility = View.VISIBLE
                zCheckBoxType3Snippet.checkboxLottie.visibility = View.GONE
                zCheckBoxType3Snippet.currentData?.checkBoxData?.isCheckboxAnimated = true
                val id = zCheckBoxType3Snippet.currentData?.id
                zCheckBoxType3Snippet.interaction?.setCheckboxAnimationComplete(id = id)
            } catch (e: Exception) {
                zCheckBoxType3Snippet.interaction?.logAndPrintException(e)
            }
        }
    }

    /**
     * Cached from the constructor context so that the helpers can resolve dimensions and strings.
     */
    private val resources: Resources = context.resources

    /**
     * Host callbacks. Of these, this class's own methods call only logAndPrintException,
     * onZCheckBoxType3SnippetClicked, setCheckboxAnimationComplete and
     * shouldAnimateCheckboxAnimation.
     */
    interface Interaction {
        fun logAndPrintException(e: Exception)
        fun onCheckBox3Tapped(checked: Boolean, data: ImageTextCheckBox3Data?)
        fun onSubtitleIconClicked(actionItemData: ActionItemData?)
        fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?)
        fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?)
        fun setCheckboxAnimationComplete(id: String?)
        fun shouldAnimateCheckboxAnimation(id: String?): Boolean
    }

    sealed class SealedBase {
        object Instance : SealedBase()
    }

    /**
     * Last non-null value passed to setData; a null bind leaves it unchanged. The helpers fall
     * back to it when the checked or unchecked variant lacks a field.
     */
    var currentData: ImageTextCheckBox3Data? = null
        private set
    var interaction: Interaction? = null

    private val bottomSeparator: ZSeparator
    private val bottomButton: ZButton
    /**
     * Public, unlike the other views, because the companion's animation-end handler toggles its
     * visibility.
     */
    val checkBox: ZCheckBox
    private val checkboxLottie: ZLottieAnimationView
    private val leftIcon: ZIconFontTextView
    private val leftImage: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val topSeparator: ZSeparator
    private val guidelineTop: Guideline
    private val guidelineBottom: Guideline

    init {
        // Built before inflation but attached only after every view lookup below, because it
        // reaches checkboxLottie and checkBox through the finish handler.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                try {
                    // A replay of an animation that already finished once is stopped at once. The
                    // cancel then routes through onAnimationCancel to the finish handler, which
                    // shows the static checkbox.
                    if (currentData?.checkBoxData?.isCheckboxAnimated == true) {
                        animator.cancel()
                    }
                } catch (e: Exception) {
                    interaction?.logAndPrintException(e)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                onCheckboxAnimationEnded(this@ZCheckBoxType3Snippet)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCheckboxAnimationEnded(this@ZCheckBoxType3Snippet)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        }
        // Inflation must come first; every findViewById below reads the children it attaches to
        // this layout.
        LayoutInflater.from(context).inflate(R.layout.checkbox_type3, this, true)
        bottomSeparator = findViewById(R.id.bottomSeparator)
        bottomButton = findViewById(R.id.bottom_button)
        checkBox = findViewById(R.id.checkbox)
        checkboxLottie = findViewById(R.id.checkbox_lottie)
        leftIcon = findViewById(R.id.leftIcon)
        leftImage = findViewById(R.id.leftImage)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        topSeparator = findViewById(R.id.topSeparator)
        guidelineTop = findViewById(R.id.guidelineTop)
        guidelineBottom = findViewById(R.id.guidelineBottom)
        checkboxLottie.addAnimatorListener(animatorListener)
    }

    /**
     * Styles the row's background from bgColor. When bgColor is absent, the row instead gets a
     * ripple or no background.
     */
    private fun setBackground(data: ImageTextCheckBox3Data?) {
        // Cleared first so that a background from an earlier bind does not survive either branch.
        background = null
        val bgColor = data?.bgColor ?: currentData?.bgColor
        val borderColor = data?.borderColor ?: currentData?.borderColor
        if (bgColor != null) {
            // The layout config is applied as padding, with a default that is zero except for the
            // last two macro-spacing values.
            val lcd = data?.layoutConfigData
                ?: currentData?.layoutConfigData
                ?: LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro)
            ViewUtils2.applyLayoutConfigPadding(this, lcd)
            // Unlike bgColor, the corner radius and border width below are read only from
            // currentData and not from the variant. A radius of 8 converts from dp, and when it is
            // absent the femto dimension is used.
            val cornerRadius =
                currentData?.cornerRadius?.let { radius -> ViewUtils2.dpToPx(radius) }
                    ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            var stroke = 0
            var strokeColor = 0

            // Despite its name, stroke holds the fill colour that is passed as backgroundColor. It
            // falls back to the primary surface token when bgColor does not resolve.
            ViewUtils2.getColorFromData(context, bgColor)?.let { color ->
                stroke = color
            } ?: run {
                stroke = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            }

            ViewUtils2.getColorFromData(context, borderColor)?.let { color ->
                strokeColor = color
            } ?: run {
                strokeColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            }

            val strokeWidth = currentData?.borderWidth?.let { width ->
                ViewUtils2.dpToPx(width)
            } ?: resources.getDimension(R.dimen.dimen_point_five).toInt()

            ViewUtils2.setRoundedBackgroundWithStroke(view = this, backgroundColor = stroke, radius = cornerRadius.toFloat(), strokeColor = strokeColor, strokeWidth = strokeWidth)
        }else{
            // Without bgColor, a row that has no checkbox gets no background. A row with a
            // checkbox gets the theme's selectable ripple unless shouldForceHideRipple is true.
            if (currentData?.checkBoxData == null) {
                background = null
            } else {
                if (currentData?.shouldForceHideRipple != true) {
                    // Default ripple background
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        R.attr.selectableItemBackground,
                        outValue,
                        true
                    )
                    setBackgroundResource(outValue.resourceId)
                }
            }
            // Zeroed so that padding from an earlier bgColor bind does not remain on a plain row.
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Configures the bottom button from the variant or base data and hides it when neither has
     * button data.
     */
    private fun setBottomButton(data: ImageTextCheckBox3Data?) {
        val buttonData = data?.bottomButtonData ?: currentData?.bottomButtonData
        bottomButton.also {
            if (buttonData != null) {
                ZButton.applyButtonDataDefault(it, buttonData)
                // The "underlined" type turns on font padding and uses nano bottom padding. Every
                // other type uses femto padding on all four sides.
                val isUnderlineButton = buttonData.type == "underlined"
                if (isUnderlineButton) {
                    it.includeFontPadding = true
                    it.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                } else {
                    it.includeFontPadding = false
                    it.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
                // The click is routed through the dispatcher with code 13 and the button data.
                it.setOnClickListener(ClickDispatcher(13, this, buttonData))
            } else {
                it.visibility = GONE
            }
        }
    }

    /**
     * Applies margins, colour and a type to the bottom separator. The separator is visible only
     * when the data carries a separator type.
     */
    private fun setBottomSeparator(data: ImageTextCheckBox3Data?) {
        val bottomSeparatorData = data?.bottomSeparator ?: currentData?.bottomSeparator
        // Margins come only from currentData, with a default whose first value is base spacing and
        // whose other values are femto.
        val lcd = currentData?.separatorConfigData
            ?: LayoutConfigData(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        ViewUtils2.applyLayoutConfigMargins(bottomSeparator, lcd)
        // Falls back to grey 100 when the colour data is absent or does not resolve.
        val color = ViewUtils2.resolveColorData(context, bottomSeparatorData?.colorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        bottomSeparator.setSeparatorColor(color)
        bottomSeparatorData?.snippetConfigSeparatorType?.let {
            // Maps the type string to the separator's integer type. For example, "dashed" gives 4,
            // "thick" gives 5, and an unknown string such as "dotted" gives 0.
            val type = when (it.type) {
                "dashed" -> 4
                "thick" -> 5
                else -> 0
            }
            bottomSeparator.setZSeparatorType(type)
            bottomSeparator.visibility = VISIBLE
        } ?: kotlin.run {
            bottomSeparator.visibility = GONE
        }
    }

    private fun setRootItemClickListener(data: ActionItemData?) {
        // Installs the root row's click listener, which carries the action data and the code 0.
        setOnClickListener(ClickActionListener(this, data, 0))
    }

    /**
     * Makes only the suffix text inside the subtitle tappable, when that text is present. This
     * must run after the subtitle text is set, because it searches the view's current text.
     */
    private fun setSuffixClick(data: ImageTextCheckBox3Data?) {
        val subtitleData = data?.subtitleData ?: currentData?.subtitleData
        val suffixText = subtitleData?.suffixButton?.text
        val tv = subtitle
        // An action is kept only if the suffix text is non-empty and occurs in the subtitle.
        // Otherwise actionData is null, even when a click action exists.
        val actionData = subtitleData?.suffixButton?.clickAction.takeUnless {
            suffixText.isNullOrEmpty() || !tv.text.contains(
                suffixText
            )
        }

        // Fallback path: the subtitle stops handling link taps, and the whole row takes the suffix
        // action, or the checkbox action if there is none.
        if (actionData == null) {
            tv.movementMethod = null
            tv.isClickable = false
            setRootItemClickListener(subtitleData?.suffixButton?.clickAction ?: currentData?.checkBoxData?.clickActionData)
            return
        }

        // The non-null assertion holds because actionData is null whenever suffixText is null or
        // empty. indexOf finds the first occurrence. For example, in "Save 20 more" with suffix
        // "more", start is 8 and the span covers 8 to 12.
        val start = tv.text.indexOf(suffixText!!)
        val spanSpanable = SpannableStringBuilder(tv.text)
        spanSpanable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.sushi_grey_800)),
            start,
            start + suffixText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The root listener is removed so that taps on the suffix reach the span rather than the
        // row.
        setOnClickListener(null)
        spanSpanable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    interaction?.onZCheckBoxType3SnippetClicked(subtitleData?.suffixButton?.clickAction)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The suffix gets the grey 800 colour from the earlier span but no link
                    // underline.
                    ds.isUnderlineText = false
                }
            },
            start,
            start + suffixText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.setText(spanSpanable, TextView.BufferType.SPANNABLE)
        // A ClickableSpan receives taps only with LinkMovementMethod. The transparent highlight
        // suppresses the tint that is shown while the span is pressed.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }

    /**
     * Sets the title and subtitle text, their width mode and the subtitle's suffix and icon click
     * handling.
     */
    private fun setTextData(data: ImageTextCheckBox3Data?) {
        val shouldTSWrapContent = data?.shouldTitleSubtitleLayoutWrapContent == true
        // A width of 0 is the ConstraintLayout match-constraints size. The views switch to
        // wrap-content with macro drawable padding if either the variant or currentData requests
        // it.
        if(!shouldTSWrapContent && currentData?.shouldTitleSubtitleLayoutWrapContent != true) {
            title.layoutParams?.width = 0
            subtitle.layoutParams?.width = 0
            title.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            subtitle.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

        } else {
            title.layoutParams?.width = LayoutParams.WRAP_CONTENT
            subtitle.layoutParams?.width = LayoutParams.WRAP_CONTENT
            title.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            subtitle.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        }

        // The title falls back through the variant, the base data, and then the checkbox text of
        // the variant and of the base, in that order.
        val titleData = data?.titleData
            ?: currentData?.titleData
            ?: data?.checkBoxData?.text
            ?: currentData?.checkBoxData?.text
        val title = ZTextData.create(
            type = 23,
            textData = titleData,
            color = com.zomato.ui.lib.R.color.sushi_grey_900
        )

        ViewUtils2.setZTextData(this@ZCheckBoxType3Snippet.title, title)

        val subtitleData = data?.subtitleData ?: currentData?.subtitleData
        val subtitle = ZTextData.create(
            type = 22,
            textData = subtitleData,
            color = com.zomato.ui.lib.R.color.sushi_grey_900
        )
        ViewUtils2.setZTextData(this@ZCheckBoxType3Snippet.subtitle, subtitle)
        // Must follow the subtitle setText above; setSuffixClick locates the suffix inside the
        // text just set.
        setSuffixClick(data)

        // A suffix-icon action makes the whole subtitle view clickable with code 1. Without one,
        // any earlier subtitle listener is cleared.
        currentData?.subtitleData?.suffixIcon?.clickAction?.let {
            this@ZCheckBoxType3Snippet.subtitle.setOnClickListener(ClickActionListener(this, it, 1))
        } ?: kotlin.run {
            this@ZCheckBoxType3Snippet.subtitle.setOnClickListener(null)
        }
    }

    /**
     * Mirror of setBottomSeparator for the top separator. Its default margins put base spacing in
     * the second position instead of the first.
     */
    private fun setTopSeparator(data: ImageTextCheckBox3Data?) {
        val topSeparatorData = data?.topSeparator ?: currentData?.topSeparator

        val lcd = currentData?.separatorConfigData
            ?: LayoutConfigData(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto)
        ViewUtils2.applyLayoutConfigMargins(topSeparator, lcd)

        val color = ViewUtils2.resolveColorData(context, topSeparatorData?.colorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        topSeparator.setSeparatorColor(color)
        topSeparatorData?.snippetConfigSeparatorType?.let {
            val type = when (it.type) {
                "dashed" -> 4
                "thick" -> 5
                else -> 0
            }
            topSeparator.setZSeparatorType(type)
            topSeparator.visibility = VISIBLE
        } ?: kotlin.run {
            topSeparator.visibility = GONE
        }
    }

    fun setSnippetInteraction(snippetInteraction: Interaction?) {
        this.interaction = snippetInteraction
    }

    /**
     * Binds a new item. A null argument does nothing and keeps the previous currentData and views.
     */
    override fun setData(data: ImageTextCheckBox3Data?) {

        data?.let { _data ->
            currentData = _data

            // The explicit accessibility text wins. Otherwise the title view's text is joined with
            // the localised checked or unchecked string.
            val accessibilityTextToRead = _data.contentDescription?.accessibilityTextToRead
                ?: "${title.text}${
                    if(currentData?.checkBoxData?.isChecked == true)
                        resources.getString(R.string.accessibility_checked)
                    else
                        resources.getString(R.string.accessibility_unchecked)
                    }"
            AccessibilityUtils.setAccessibilityDescription(
                this@ZCheckBoxType3Snippet,
                accessibilityTextToRead
            )

            // The elvis operator binds only to the else branch. When checked, the result is
            // checkedData even if that is null. When unchecked, a missing uncheckedData falls back
            // to currentData itself.
            val checkedData =
                if (currentData?.checkBoxData?.isChecked == true) currentData?.checkedData else currentData?.uncheckedData
                    ?: currentData

            // Tracking fires at most once per data object. The flag is set even when the delegate
            // is null and nothing is dispatched.
            if (currentData?.isTracked == false) {
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().dispatchTrackingData(currentData)
                }
                currentData?.isTracked = true
            }

            var leftImage = checkedData?.leftImage ?: currentData?.leftImage
            val leftIcon = checkedData?.leftIcon ?: currentData?.leftIcon

            // The image wins over the icon, so the icon is hidden whenever an image is present.
            if (leftImage != null) {
                this@ZCheckBoxType3Snippet.leftIcon.visibility = GONE
                ViewUtils2.setImageData(
                    imageView = this@ZCheckBoxType3Snippet.leftImage,
                    imageData = leftImage,
                    aspectRatio = 1F
                )
                // A missing or zero width or height discards the explicit size. For example, width
                // 24 and height 0 gives the size_32 default on both axes.
                leftImage = if (leftImage.width == null || leftImage.width == 0 || leftImage.height == null || leftImage.height == 0) null else leftImage

                leftImage?.let {
                    val width =
                        ViewUtils2.dpToPx(leftImage.width!!)
                    val height =
                        ViewUtils2.dpToPx(leftImage.height!!)
                    this@ZCheckBoxType3Snippet.leftImage.layoutParams.width = width
                    this@ZCheckBoxType3Snippet.leftImage.layoutParams.height = height
                } ?: kotlin.run {
                    this@ZCheckBoxType3Snippet.leftImage.layoutParams.width =
                        ViewUtils2.getDimenPx(R.dimen.size_32, context)
                    this@ZCheckBoxType3Snippet.leftImage.layoutParams.height =
                        ViewUtils2.getDimenPx(R.dimen.size_32, context)
                }
                this@ZCheckBoxType3Snippet.leftImage.requestLayout()
            } else {
                this@ZCheckBoxType3Snippet.leftImage.visibility = GONE
                ViewUtils2.setIconData(
                    this@ZCheckBoxType3Snippet.leftIcon,
                    leftIcon,
                    GONE,
                    null,
                    null
                )
            }

            val shouldCenterAlignImages =
                checkedData?.shouldCenterAlignImages ?: currentData?.shouldCenterAlignImages
            // Vertically centres the image, icon, checkbox and Lottie view between the top of the
            // title and the bottom of the subtitle.
            if (shouldCenterAlignImages == true) {
                val leftImageLayoutParams =
                    this@ZCheckBoxType3Snippet.leftImage.layoutParams as LayoutParams
                leftImageLayoutParams.topMargin =
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
                leftImageLayoutParams.verticalBias = 0.5f
                leftImageLayoutParams.bottomToBottom = subtitle.id
                leftImageLayoutParams.topToTop = title.id
                leftImageLayoutParams.topToBottom = LayoutParams.UNSET
                leftImageLayoutParams.bottomToTop = LayoutParams.UNSET
                this@ZCheckBoxType3Snippet.leftImage.layoutParams = leftImageLayoutParams
                // The icon shares the image's layout params
                this@ZCheckBoxType3Snippet.leftIcon.layoutParams = leftImageLayoutParams

                val layoutParams = checkBox.layoutParams as LayoutParams
                layoutParams.topMargin =
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
                layoutParams.bottomToBottom = subtitle.id
                checkBox.layoutParams = layoutParams

                val checkboxLottieParams = checkboxLottie.layoutParams as LayoutParams
                checkboxLottieParams.bottomToTop = LayoutParams.UNSET
                checkboxLottieParams.topMargin =
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context)
                checkboxLottieParams.bottomToBottom = subtitle.id
                checkboxLottie.layoutParams = checkboxLottieParams
            }

            // setTextData may install a root click listener through setSuffixClick. The next line
            // clears it, and the listener is reinstated below only when checkBoxData is present.
            setTextData(checkedData)
            // The checked listener is detached before any state change so that binding does not
            // report a tap to the host.
            checkBox.setOnCheckedChangeListener(null)
            setOnClickListener(null)

            if (currentData?.checkBoxData != null) {

                // Animation needs three things: the data flag, the host's consent for this id, and
                // a non-empty animation URL. A missing interaction counts as no consent.
                val shouldPlayAnimation = if (currentData?.checkBoxData?.shouldAnimateCheckbox == true) {
                    interaction?.shouldAnimateCheckboxAnimation(currentData?.id) == true
                            && currentData?.checkBoxData?.animationData?.url.isNullOrEmpty().not()
                } else {
                    false
                }

                if (shouldPlayAnimation) {
                    checkBox.visibility = GONE
                    checkboxLottie.visibility = VISIBLE
                    val animationData = currentData?.checkBoxData?.animationData
                    // A missing repeat count gives 0, so the animation plays once.
                    checkboxLottie.setRepeatCount(currentData?.checkBoxData?.animationData?.repeatCount ?: 0)

                    checkboxLottie.setAnimationFromUrl(animationData?.url)

                    checkboxLottie.playAnimation()

                } else {
                    checkboxLottie.visibility = GONE
                    checkBox.visibility = VISIBLE
                }


                val checkboxColor =
                    currentData?.checkBoxData?.color?.let { ViewUtils2.getColorFromData(context, it) }
                        ?: run {
                            ContextCompat.getColor(context, R.color.sushi_grey_600)
                        }

                // One empty state set matches every state, so the tint is the same colour whether
                // the checkbox is checked, unchecked or disabled.
                val states = arrayOf(
                    intArrayOf()
                )

                val colors = intArrayOf(
                    checkboxColor
                )
                checkBox.buttonTintList = ColorStateList(states, colors)

                checkBox.setOnCheckedChangeListener(null)
                // The row's click uses the checkbox action, or the item's own click action when
                // the checkbox has none.
                setRootItemClickListener(
                    currentData?.checkBoxData?.clickActionData
                        ?: currentData?.clickAction
                )

                // isDisabled set to true makes the checkbox non-interactive. A null or false value
                // leaves it enabled.
                val isCheckBoxEnabled = currentData?.checkBoxData?.isDisabled != true
                checkBox.isEnabled = isCheckBoxEnabled
                checkBox.isFocusable = isCheckBoxEnabled
                checkBox.isClickable = isCheckBoxEnabled
                // Set while no listener is attached, so restoring the stored state does not call
                // back into the host.
                checkBox.isChecked = currentData?.checkBoxData?.isChecked == true
                if (checkBox.isEnabled) {
                    // The change dispatcher with code 20 is attached only to an enabled checkbox.
                    checkBox.setOnCheckedChangeListener(CheckedChangeDispatcher(this,20))
                }
            } else {
                // Without checkbox data, neither the checkbox nor its animation is shown.
                checkBox.visibility = GONE
                checkboxLottie.visibility = GONE
            }
            // The helpers run after the checkbox block and receive the chosen variant, so the
            // variant's separators, button and background override the base item's.
            setBottomSeparator(checkedData)
            setTopSeparator(checkedData)
            setBottomButton(checkedData)
            setBackground(checkedData)
            ViewUtils2.applySnippetConfig(this@ZCheckBoxType3Snippet, _data)

            // Without any left visual, the text gets a base-spacing first margin so that it does
            // not sit flush. Otherwise every margin is femto.
            if (currentData?.leftImage == null && currentData?.leftIcon == null) {
                ViewUtils2.setMarginsRes(title, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
                ViewUtils2.setMarginsRes(subtitle, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
            } else {
                ViewUtils2.setMarginsRes(title, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
                ViewUtils2.setMarginsRes(subtitle, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
            }

            // Reduced spacing puts both guidelines at guidelineSpacing, a float dp value converted
            // to pixels, or at micro spacing when it is absent. The normal layout uses extra
            // spacing at both ends.
            if (currentData?.shouldReduceVerticalSpacing == true) {
                guidelineTop.apply {
                    val currentGuidelineSpacing =
                        currentData?.guidelineSpacing?.let { ViewUtils2.floatDpToPxInt(it) }
                            ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
                    setGuidelineBegin(currentGuidelineSpacing)
                }

                guidelineBottom.apply {
                    val currentGuidelineSpacing =
                        currentData?.guidelineSpacing?.let { ViewUtils2.floatDpToPxInt(it) }
                            ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, context)
                    setGuidelineEnd(currentGuidelineSpacing)
                }
            } else {
                guidelineTop.apply {
                    val spacingExtra = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, context)
                    setGuidelineBegin(spacingExtra)
                }

                guidelineBottom.apply {
                    val spacingExtra = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, context)
                    setGuidelineEnd(spacingExtra)
                }
            }
        }
    }
}
