/*
 * Builds a list snippet view that inflates a fixed layout and binds a TextSnippetType15Data to its
 * title, subtitles, images, buttons and an optional bottom tooltip. The init block looks up every
 * child view once and attaches the listeners that never change: root, tooltip container, tooltip
 * button and bottom button. setData fills the views and, on every bind, sets or clears the
 * listeners for the title button and the two right buttons. currentData holds the last bound item;
 * setData reads it, and updateLoadingState writes the loading flag back into it. Tooltip
 * impressions are dispatched once per data object, because setData marks the tooltip data as
 * tracked before it sends it.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.zomato.ui.atomiclib.utils.applyTextData
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.DashedUnderLineSpan
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ToolTipBackgroundView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable
import com.zomato.ui.lib.utils.ImageUtils

class ZTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TextSnippetType15Data> {
    val rightButton: ZButton
    val rightButton2: ZButton
    val bottomButton: ZButton
    val rightImage: ZRoundedImageView
    val rightTitle: ZTextView
    val subtitle: ZTextView
    val subtitle3: ZTextView
    val title: ZTextView
    val titleButton: ZButton
    val titleSeparator: ZTextView
    val leftImage: ZRoundedImageView
    val titleContainer: LinearLayout
    val toolTipContainer: ToolTipBackgroundView
    val toolTipTitle: ZTextView
    val toolTipImage: ZRoundedImageView
    val toolTipButton: ZButtonWithLoader
    val rootLayout: ConstraintLayout

    /**
     * Created once and reused on every bind that has a title button click action, so rebinding
     * does not allocate a new listener.
     */
    val titleButtonClickListener: TextSnippetType15ClickListener = TextSnippetType15ClickListener(this, 0)

    /**
     * Replaced at the start of every setData call, including null, so updateLoadingState always
     * works on the most recently bound item.
     */
    var currentData: TextSnippetType15Data? = null

    init {
        // attachToRoot is true, so the layout's children become children of this view; the
        // findViewById lookups below depend on this running first.
        LayoutInflater.from(context).inflate(R.layout.layout_text_snippet_type_15, this, true)

        rightButton = findViewById(R.id.right_button)
        rightButton2 = findViewById(R.id.right_button2)
        bottomButton = findViewById(R.id.bottom_button)
        rightImage = findViewById(R.id.right_image)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle)
        subtitle3 = findViewById(R.id.subtitle3)
        title = findViewById(R.id.title)
        titleButton = findViewById(R.id.title_button)
        titleSeparator = findViewById(R.id.title_separator)
        leftImage = findViewById(R.id.left_image)
        titleContainer = findViewById(R.id.title_container)
        toolTipContainer = findViewById(R.id.tool_tip_container)
        toolTipTitle = findViewById(R.id.tooltip_title)
        toolTipImage = findViewById(R.id.tooltip_image)
        toolTipButton = findViewById(R.id.tooltip_button)
        rootLayout = findViewById(R.id.root_layout)
        // The same listener class serves several targets; each instance gets this view and a
        // different integer. Because it is built before any data exists, anything it delivers must
        // be read from this view at click time.
        setOnClickListener(TextSnippetType15ClickListener(this, 2))
    if(toolTipButton != null) {
        // Pairs the tooltip button with a supplier and a listener, both created here once rather
        // than per bind.
        ViewUtils2.setClickListenerWithData(toolTipButton,
            TextSnippetType15ButtonSupplier(this, 0),
            TextSnippetType15ClickListener(this, 3))
    }

        title.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        toolTipContainer.setOnClickListener(TextSnippetType15ClickListener(this, 4))
        toolTipButton.setProgressBartColor(ColorData("theme", "500"))
        // The loader's inner ProgressBar is found by id and both sides are set to dimen_16. If the
        // id is absent, the safe call skips the resize.
        val progressBar = toolTipButton.findViewById<ProgressBar?>(R.id.progressBar)
        progressBar?.layoutParams?.apply {
            this.width = resources.getDimensionPixelOffset(R.dimen.dimen_16)
            this.height = resources.getDimensionPixelOffset(R.dimen.dimen_16)
        }
      if(bottomButton != null) {
        ViewUtils2.setClickListenerWithData(
            bottomButton,
            TextSnippetType15ButtonSupplier(this, 1),
            TextSnippetType15ClickListener(this, 5)
        )
      }
    }

    /**
     * A null argument clears currentData but returns before touching any view, so the views keep
     * showing whatever was bound before. In the body, item and currentData refer to the same
     * object.
     */
    override fun setData(data: TextSnippetType15Data?) {
        currentData = data
        if (data == null) return
        data.let { item ->
            title.applyTextData(ZTextData.create(
                resId = R.color.sushi_white,
                textData = item.titleData,
                type = 57
            ))

            // Appends the suffix button text to the title with a dashed underline and a click span
            if (!currentData?.titleData?.text.isNullOrEmpty() && !currentData?.titleData?.suffixButton?.text.isNullOrEmpty() && currentData?.titleData?.suffixButton?.clickAction != null) {
                // Example: title text "Pay **now**" parses to "Pay now" (7 chars). Appending a
                // space and the suffix "Edit" gives "Pay now Edit". lastIndexOf("Edit") is 8 and
                // endIndex is 12. Because the suffix is appended last, its last occurrence is
                // always the appended copy, even when the title also contains the same word.
                val spannableStringBuilder = SpannableStringBuilder(
                    MarkdownParser.parse(currentData?.titleData?.text!!))
                spannableStringBuilder.append(" ")
                spannableStringBuilder.append(currentData?.titleData?.suffixButton?.text)
                currentData?.titleData?.suffixButton?.let { button ->
                    val startIndex = spannableStringBuilder.lastIndexOf(button.text!!)
                    val endIndex = startIndex + button.text!!.length

                    // The underline takes the underline color when one is given and the default
                    // accent otherwise. The suffix text color (paint.color below) is resolved on
                    // its own, so the two can differ.
                    val underlineColor =
                        ViewUtils2.getColorFromData(
                            context,
                            button.underlineData?.color
                        ) ?: ViewUtils2.getDefaultAccentColor(context)
                    val underlineHeight =
                        resources?.getDimension(AtomicR.dimen.sushi_spacing_between_small) ?: 0f
                    // yOffset and strokeSize are passed to getDimension, so they must hold
                    // dimension resource ids, not raw pixel values. When they are null,
                    // sushi_spacing_between and border_stroke_width are used.
                    val underlineToTextSpacing = resources?.getDimension(
                            button.underlineData?.yOffset
                                ?: AtomicR.dimen.sushi_spacing_between
                        ) ?: 0f
                    val underlineThickness = resources?.getDimension(
                            button.underlineData?.strokeSize
                                ?: AtomicR.dimen.border_stroke_width
                        ) ?: 0f
                    // The gap between dashes, as the other dashed underlines of the text snippets.
                    val dashWidth = resources.getDimension(AtomicR.dimen.sushi_spacing_pico)

                    // The span's paint takes the font size and typeface that the title's font
                    // resolves to with the same type 57 used for the title above, so its text
                    // metrics match the title's.
                    val paint = Paint()
                    paint.textSize = ViewUtils2.getTextSizeFor(
                            currentData?.titleData?.font,
                            57
                        )
                    paint.typeface = ViewUtils2.getTypefaceFor(
                            currentData?.titleData?.font,
                            57
                        )
                    paint.style = Paint.Style.FILL
                    paint.color = ViewUtils2.getColorFromData(
                            context,
                            currentData?.titleData?.suffixButton?.color
                        )
                            ?: ViewUtils2.getDefaultAccentColor(context)

                    // The underline span and the click span cover the same [startIndex, endIndex)
                    // range. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not
                    // included.
                    spannableStringBuilder.setSpan(
                        DashedUnderLineSpan(
                            "",
                            DashedUnderlineConfig(
                                underlineColor,
                                underlineHeight,
                                underlineToTextSpacing,
                                underlineThickness,
                                dashWidth,
                                paint
                            )
                        ),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This span only receives taps because the title's movement method is set to
                    // LinkMovementMethod below.
                    spannableStringBuilder.setSpan(
                        TitleButtonClickableSpan(this),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }


                // This replaces the text that applyTextData set earlier in this bind; the
                // SPANNABLE buffer type keeps the spans attached.
                title.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
                title.movementMethod = LinkMovementMethod.getInstance()
                // The extra pico bottom padding applies only while the underlined suffix is shown.
                // The else branch resets it to zero, so a recycled view does not keep it.
                title.setPadding(
                    title.paddingStart,
                    title.paddingTop,
                    title.paddingEnd,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
                title.visibility = View.VISIBLE

            } else {
                // Restores the plain state for items without a suffix button: no link movement
                // method and zero bottom padding.
                title.movementMethod = null
                title.setPadding(title.paddingStart, title.paddingTop, title.paddingEnd, 0)
            }

            // The subtitle view shows subtitle2Data; subtitleData goes to rightTitle below.
            subtitle.applyTextData(ZTextData.create(
                resId = R.color.sushi_white,
                textData = item.subtitle2Data,
                type = 22
            ))

            subtitle3.applyTextData(ZTextData.create(
                resId = R.color.sushi_white,
                textData = item.subtitle3Data,
                type = 22
            ))

            rightTitle.applyTextData(ZTextData.create(
                resId = R.color.sushi_white,
                textData = item.subtitleData,
                type = 34
            ))

            // Caps the left image at dimen_17 in both dimensions before the image data is set with
            // an aspect ratio of 1.
            ImageUtils.setImageWithMaxSize(
                zRoundedImage = leftImage,
                imageData = item.leftImageData,
                maxHeight = R.dimen.dimen_17,
                maxWidth = R.dimen.dimen_17
            )
            ViewUtils2.setImageData(leftImage, item.leftImageData, 1f)

            titleButton.let { zButton ->
                item.titleButtonData?.takeIf { it.underlineData != null }?.let { titleButtonData ->
                    titleButtonData.type = "text"
                    ZButton.applyButtonDataDefault(zButton, titleButtonData)
                    zButton.post(ImageSetRunnable (8, this,
                        titleButtonData))
                } ?: run {
                    ZButton.applyButtonDataDefault(zButton, item.titleButtonData)
                    // Without underline data the bottom padding is forced to ZERO, so padding left
                    // by an underlined bind is cleared.
                    zButton.setPadding(zButton.paddingStart, zButton.paddingTop, zButton.paddingEnd, ZERO)
                }
            }

            ZButton.applyButtonDataDefault(rightButton, item.rightButtonData)
            ZButton.applyButtonDataDefault(rightButton2, item.rightButton2Data)

            ZButton.applyButtonDataDefault(bottomButton, item.bottomButtonData)
            // A font on the bottom button data overrides its text size with the pixel dimension
            // resolved from that font's text type.
            item.bottomButtonData?.let {
                it.font?.let { font ->
                    bottomButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionOffset(ViewUtils2.getTextType(font), resources).toFloat())
                }
            }
            // Each button listener is either set or cleared on every bind, so a recycled view
            // never keeps the previous item's handler.
            if (currentData?.rightButtonData?.clickAction != null) {
                rightButton.setOnClickListener(TextSnippetType15ClickListener(this, 6))
            } else {
                rightButton.setOnClickListener(null)
            }
            if (currentData?.rightButton2Data?.clickAction != null) {
                ViewUtils2.setClickListenerWithData(rightButton2,
                    TextSnippetType15ButtonSupplier(this, 2),
                    TextSnippetType15ClickListener(this, 1))
            } else {
                rightButton2.setOnClickListener(null)
            }
            // Visibility and Layout Adjustments
            titleSeparator.visibility = if (currentData?.titleButtonData == null || currentData?.titleData == null) View.GONE else View.VISIBLE

            titleContainer.apply {
                // The container is centered vertically only when both subtitle2 and subtitle3
                // texts are empty.
                if (currentData?.subtitle3Data?.text.isNullOrEmpty() && currentData?.subtitle2Data?.text.isNullOrEmpty()){
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                else{
                    gravity = Gravity.START or Gravity.START
                }
            }
            if (currentData?.titleButtonData?.clickAction != null) {
                titleButton.setOnClickListener(titleButtonClickListener)
            } else {
                titleButton.setOnClickListener(null)
            }
            // The horizontal padding is converted from dp and applied to start and end. Top and
            // bottom are always 0, and without a value all four sides are reset.
            if (currentData?.horizontalPadding != null){
                rootLayout.setPadding(
                    currentData?.horizontalPadding?.let { padding -> ViewUtils2.dpToPx(padding) } ?: 0,
                    0,
                    currentData?.horizontalPadding?.let { padding -> ViewUtils2.dpToPx(padding) } ?: 0,
                    0)
            }else{
                rootLayout.setPadding(0,0,0,0)
            }
            // The right image comes from subtitleData's prefix image, capped at dimen_17 and set
            // without a fixed aspect ratio.
            ImageUtils.setImageWithMaxSize(
                zRoundedImage = rightImage,
                imageData = currentData?.subtitleData?.prefixImage,
                maxHeight = R.dimen.dimen_17,
                maxWidth = R.dimen.dimen_17
            )

            ViewUtils2.setImageData(
                rightImage,
                currentData?.subtitleData?.prefixImage,
                null
            )

            // Without tooltip data the container is hidden and the femto margins are used. With a
            // tooltip, base margins are applied instead. The first margin slot is set on
            // titleContainer and the third on rightTitle.
            if(currentData?.bottomToolTipData == null){
                if (toolTipContainer != null) {
                    toolTipContainer.visibility = View.GONE
                }
                ViewUtils2.setMarginsFromDimens(titleContainer, R.dimen.sushi_spacing_femto, null, null, null)
                ViewUtils2.setMarginsFromDimens(rightTitle, null, null, R.dimen.sushi_spacing_femto, null)
            }
            else {
                ViewUtils2.setMarginsFromDimens(titleContainer, R.dimen.sushi_spacing_base, null, null, null)
                ViewUtils2.setMarginsFromDimens(rightTitle, null, null, R.dimen.sushi_spacing_base, null)
                if (toolTipContainer != null) {
                    toolTipContainer.visibility = View.VISIBLE
                }
                toolTipTitle?.applyTextData(ZTextData.create(
                    resId = R.color.sushi_yellow_700,
                    textData = currentData?.bottomToolTipData?.titleData,
                    type = 12
                ))
                toolTipImage?.let {
                    ViewUtils2.setImageData(it, currentData?.bottomToolTipData?.leftImage, 1f)
                }
                toolTipButton?.let { ZButtonWithLoader.updateButtonData(it, currentData?.bottomToolTipData?.rightButtonData) }
                // Reapplies the stored loading flag so the tooltip button's loader matches the
                // item after a rebind.
                updateLoadingState(LoadingStatePayload(shouldShowLoader = currentData?.isLoading == true))
                // When resolveColor gives null, the fill falls back to sushi_yellow_050 and the
                // border to sushi_yellow_300.
                val backgroundColor = toolTipContainer?.context?.let {
                    ViewUtils2.resolveColor(
                        context = it,
                        colorData = currentData?.bottomToolTipData?.bgColor
                    )
                } ?: ContextCompat.getColor(context, R.color.sushi_yellow_050)

                val borderColor = toolTipContainer?.context?.let {
                    ViewUtils2.resolveColor(
                        context = it,
                        colorData = currentData?.bottomToolTipData?.borderColorData
                    )
                } ?: ContextCompat.getColor(context, R.color.sushi_yellow_300)

                // A null radius becomes 0, and fractional values are truncated, e.g. 8.9 becomes
                // 8.
                val radius = (currentData?.bottomRadius?.toInt() ?: 0)

                toolTipContainer?.apply {
                    this.configure(
                        strokeColor = borderColor,
                        fillColor = backgroundColor,
                        cornerRadius = radius,
                        arrowPadding = null,
                        position = currentData?.bottomToolTipData?.anchorAlignment
                    )

                    // The tooltip impression is tracked only once
                    if (currentData?.bottomToolTipData?.isTracked == true) {
                        // return@let leaves the outer data.let lambda, which ends this setData
                        // call without dispatching. The flag lives on the data object, so a newly
                        // created data object is tracked again.
                        return@let
                    } else {
                        currentData?.bottomToolTipData?.isTracked = true
                    }

                    val trackingData = currentData?.bottomToolTipData
                    // The flag is already set before this point, so if createTrackingProvider
                    // returns null the impression is skipped and not retried.
                    AtomicLibInit
                        .createTrackingProvider()?.dispatchTrackingData(trackingData)
                }
            }
        }
    }

    /**
     * Stores the flag in currentData even when the tooltip button is hidden, so the next setData
     * reapplies it. The loader itself is updated only while the button is visible. With no current
     * data the stored flag is dropped and false is passed.
     */
    fun updateLoadingState(payload: LoadingStatePayload) {
        currentData?.isLoading = payload.shouldShowLoader

        if (toolTipButton.visibility == View.VISIBLE) {
            toolTipButton.runWhenLaidOut(null, currentData?.isLoading ?: false)
        }
    }

    interface Interaction {
        fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

        fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)

        fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)

        /**
         * Unlike the other callbacks, this one receives a tracking string alongside the action.
         */
        fun onTextSnippetType15TooltipButtonClicked(
            actionItemData: ActionItemData?,
            trackingData: String?
        )

        fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?)

        fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?)
    }

    companion object {
        /**
         * Used as the title button's bottom padding in the branch without underline data.
         */
        const val ZERO: Int = 0
    }
}
