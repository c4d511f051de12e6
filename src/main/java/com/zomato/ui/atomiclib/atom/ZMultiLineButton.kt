/*
 * Renders a ButtonData as a two-line button: a title that can carry prefix and suffix icons, with
 * a subtitle beneath it, inflated from layout_multiline_button. Construction inflates the children
 * and reads the corner radius and the theme's outline fill and border colours once.
 * setMultiLineButtonData then uses those cached values to paint the background, apply text and
 * colours, and size the button. setMultiLineButtonDataWithVisibility shows the view only when
 * there is text or an icon to draw, and hides it otherwise.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * defStyleAttr is used only to read the SushiButton attributes; the ConstraintLayout superclass
 * always receives 0 for it.
 */
class ZMultiLineButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = com.zomato.sushilib.R.attr.buttonStyle,
    val defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, 0, defStyleRes) {

    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var progressBar: ProgressBar? = null
    /**
     * Border colour for outline buttons. It stays null if the styled attributes could not be
     * obtained, and outline buttons then use the resolved background colour as their border.
     */
    var buttonBorderColor: Int? = null
    /**
     * Pixel radius shared by solid and outline backgrounds; the init block may replace this
     * default with the buttonCornerRadius attribute.
     */
    var defaultButtonCornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
    /**
     * Fill colour for outline buttons; it stays 0 until init reads it from the theme.
     */
    var defaultOutlineButtonBgColor = 0
    var disabledTextColor = ColorTokenResolver.getColor(context, ColorToken.COLOR_BUTTON_LABEL_PRIMARY_DISABLED)
    /**
     * Assigned only when non-null data is applied, so passing null keeps the previous value and
     * leaves the view untouched.
     */
    var currentButtonData: ButtonData? = null

    init {
        inflate(context, R.layout.layout_multiline_button, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        progressBar = findViewById(R.id.progress_bar)
        // Passing defStyleAttr lets a theme-level buttonStyle supply SushiButton values that attrs
        // does not set.
        val styledAttrs = context?.theme?.obtainStyledAttributes(
            attrs,
            com.zomato.sushilib.R.styleable.SushiButton,
            defStyleAttr,
            0
        )
        styledAttrs?.let { typedArray ->
            defaultOutlineButtonBgColor = ThemeUtils.getThemeColor(
                com.zomato.sushilib.R.attr.color_button_secondary_background,
                context
            )
            defaultButtonCornerRadius = typedArray.getDimensionPixelOffset(
                R.styleable.SushiButton_buttonCornerRadius,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
            )
            buttonBorderColor = ThemeUtils.getThemeColor(
                com.zomato.sushilib.R.attr.color_button_secondary_border,
                context
            )
            // A TypedArray must be recycled once read and must not be read afterwards, so every
            // value is taken before this call.
            typedArray.recycle()
        }
    }


    /**
     * Applies background, title, subtitle, colours and size in a fixed order, where later steps
     * override earlier ones; null input is ignored.
     */
    fun setMultiLineButtonData(buttonData: ButtonData?) {
        if (buttonData != null) {
            currentButtonData = buttonData
            val bgColor = buttonData?.bgColor
            // A disabled action (isActionDisabled == 1) uses grey; otherwise MIN_VALUE appears
            // to mark "no disabled color" for ZColorData.
            val tempDisabledColor = if (buttonData.isActionDisabled == 1) {
                R.color.sushi_grey_500
            } else {
                Integer.MIN_VALUE
            }
            // For isActionDisabled values other than 0 and 1, including null, both this and the
            // disabled colour are MIN_VALUE, so bgColor is the only real input to create.
            val tempBackgroundColor = if (buttonData.isActionDisabled == 0) {

                R.attr.themeColor500
            } else {
                Integer.MIN_VALUE
            }
            val colorData = ZColorData.create(tempBackgroundColor, tempDisabledColor, bgColor)
            val enabledBgColor: Int = colorData.getColor(context)
            // Types other than "solid" and "outline" leave the current background in place.
            when (buttonData.type) {
                "solid" -> {
                    ViewUtils2.setSolidBackground(
                        enabledBgColor,
                        defaultButtonCornerRadius,
                        this
                    )
                }
                "outline" -> {
                    // The fill comes from the theme rather than from the data; the data colour is
                    // used here only as a fallback border.
                    ViewUtils2.setRoundedBackground(
                        this,
                        defaultOutlineButtonBgColor,
                        defaultButtonCornerRadius.toFloat(),
                        buttonBorderColor ?: enabledBgColor,
                        AtomicLibInit.getDimensionOffset(
                            R.dimen.corner_stroke_one
                        )
                    )
                }
            }
            val titleTextData = TextData(
                text = buttonData?.text, color = buttonData?.color,
                isMarkdownEnabled = buttonData?.isMarkdown?.let { it == 1 }
            )
            val subtitleTextData = TextData(
                text = buttonData?.subtext, color = buttonData?.color,
                isMarkdownEnabled = buttonData?.isMarkdown?.let { it == 1 }
            )
            // This applies the title's styling first; the text it sets is replaced just below, and
            // its colour and size can be overridden further down.
            ViewUtils2.applyTextData(
                title,
                ZTextData.create(
                    33,
                    titleTextData
                )
            )
            // Rebuilds the title with the icon codes embedded, drawn in the data colour or
            // themeColor500 when that does not resolve, at sushi_textsize_500.
            title?.text = ViewUtils2.getTextWithIcons(
                context,
                buttonData?.text,
                ViewUtils2.getColorOrNull(context, buttonData?.color) ?: ThemeUtils.getThemeColor(
                    R.attr.themeColor500,
                    context
                ),
                buttonData?.suffixIcon?.code,
                buttonData?.prefixIcon?.code,
                resources.getDimension(R.dimen.sushi_textsize_500),
            )
            // Runs after applyTextData, so this colour wins. A disabled action shows
            // disabledTextColor whatever buttonData.color holds.
            if (buttonData?.isActionDisabled == 1) {
                title?.setTextColor(disabledTextColor)
            } else {
                title?.setTextColor(
                    ViewUtils2.getColorOrNull(
                        context,
                        buttonData?.color
                    ) ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                )
            }
            ViewUtils2.applyTextData(
                subtitle,
                ZTextData.create(
                    13,
                    subtitleTextData
                )
            )

            // Index 0 is large (title 500, subtitle 300), 1 is medium (300/100) and 2 is small
            // (200/100). Any other index keeps the previous minHeight, text sizes and padding.
            when (ViewUtils2.getSizeIndex(buttonData?.size)) {
                0 -> {
                    minHeight =
                        resources.getDimensionPixelSize(R.dimen.sushi_button_large_minheight)
                    title?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sushi_textsize_500)
                    )
                    subtitle?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sushi_textsize_300)
                    )
                    title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }
                1 -> {
                    minHeight =
                        resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
                    title?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sushi_textsize_300)
                    )
                    subtitle?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sushi_textsize_100)
                    )
                    title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                }
                2 -> {
                    minHeight =
                        resources.getDimensionPixelSize(R.dimen.sushi_button_small_minheight)
                    title?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sushi_textsize_200)
                    )
                    subtitle?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.sushi_textsize_100)
                    )
                    title?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                }
            }
            // Every data update hides the progress bar, clearing any loading state left from
            // earlier.
            progressBar?.visibility = View.GONE
        }
    }

    fun setMultiLineButtonDataWithVisibility(data:ButtonData?) {
        // Visible if any of text, prefix icon code or suffix icon code is non-blank. For example,
        // empty text with a prefix icon still shows the button, while null data hides it. Data is
        // applied only in the visible case.
        this.visibility = if (!data?.text.isNullOrBlank() || !data?.prefixIcon?.code.isNullOrBlank() || !data?.suffixIcon?.code.isNullOrBlank()){
            setMultiLineButtonData(data)
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
