/*
 * Renders a card-style snippet from a TextSnippetType3Data: a title, a stack of subtitle rows
 * built at bind time, and an optional bordered right icon, all on a rounded background. The layout
 * is inflated and its children are found once in init. Each later setData call rebinds everything
 * from the given object and keeps it, so a click on the whole view can pass it to the listener.
 * The title, the subtitles and the icon are each hidden when their data is missing or empty, and
 * the subtitle container's top margin depends on whether the title has text. Clicks go out through
 * the interaction listener, which may be null or be replaced at any time.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.snippet.commons.R

class TextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType3Listener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType3Data> {

    /**
     * This field is public, so callers can reach the icon view directly; it is hidden when
     * data.rightIcon is null.
     */
    val rightIcon: ZIconFontTextView
    private val title: ZTextView
    private val verticalSubtitlesContainer: LinearLayout
    /**
     * The JvmName annotation renames the generated property setter, whose JVM signature would
     * otherwise clash with the overriding setData below. The property holds the last non-null data
     * passed to setData.
     */
    @set:JvmName("setDataValue")
    var data: TextSnippetType3Data? = null

    companion object {
        /**
         * This 0 is the fallback for corner radii and border width when the data gives neither.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // The layout is inflated with this view as parent, so the findViewById lookups below
        // search the inflated children and must come after this call.
        inflate(context, R.layout.text_snippet_type_3, this)
        rightIcon = findViewById(R.id.right_icon)
        title = findViewById(R.id.title)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_container)
        // Width matches the parent and height wraps the content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The listener reads the data field at click time, so it reports whatever setData bound
        // last, or null if nothing has been bound yet.
        setOnClickListener {
            interaction?.onTextSnippetType3Click(data)
        }
    }


    /**
     * A null argument returns at once and leaves the previous binding, including the stored data,
     * untouched.
     */
    override fun setData(data: TextSnippetType3Data?) {
        if (data == null) {
            return
        }
        this.data = data
        AccessibilityUtils.setAccessibilityDescription(this, data.contentDescription?.accessibilityTextToRead)
        // layoutConfigData takes precedence; spacingConfigData is applied only when
        // layoutConfigData is null.
        data.layoutConfigData?.let {
            ViewUtils2.applyLayoutConfig(this, it)
        } ?: ViewUtils2.applySpacingConfig(this,data.spacingConfigData)
        // The snippet color is used when it resolves; otherwise the primary surface token is used.
        val backgroundColor = ViewUtils2.getColorFromData(context, data.snippetBgColor)
            ?.toInt() ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        // Each corner uses its own dp value through dpToPxFloat, else the shared cornerRadius
        // through dpToPx, else 0; the same chain runs twice per corner, once for the x entry and
        // once for the y entry.
        val topLeftRadius = data.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()
        val topLeftRadius2 = data.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()
        val topRightRadius = data.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()
        val topRightRadius2 = data.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()

        val bottomLeftRadius = data.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()
        val bottomLeftRadius2 = data.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()
        val bottomRightRadius = data.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()
        val bottomRightRadius2 = data.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.dpToPxFloat(it) }
            ?: data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: DEFAULT_VALUE.toFloat()
        // Eight values in pairs, one x and one y radius per corner, order top-left, top-right,
        // bottom-right, bottom-left. Each pair repeats the same value, so corners stay
        // circular. Per corner, snippetCornerRadiusData wins over cornerRadius, and 0 is used if
        // both are null; with cornerRadius 8 and no per-corner data, every entry is dpToPx(8).
        val cornerRadii = floatArrayOf(
            topLeftRadius,
            topLeftRadius2,
            topRightRadius,
            topRightRadius2,
            bottomRightRadius,
            bottomRightRadius2,
            bottomLeftRadius,
            bottomLeftRadius2
        )
        // Only the first color of the border list is used, and an empty or missing list gives a
        // transparent border.
        val borderColor = ViewUtils2.getColorFromData(
            context,
            data.snippetBorderData?.colors?.let { getListItemOrNull(0, it) }
        )?.toInt() ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
        // The width is used as given and truncated to an int with no dp conversion here, so 1.5
        // becomes 1; it is 0 when absent.
        val borderWidth =  data.snippetBorderData?.width?.toInt() ?: DEFAULT_VALUE
        ViewUtils2.setRoundedBackground(
            this,
            backgroundColor,
            cornerRadii,
            borderColor,
            borderWidth,
            null,
            null
        )
        // A null titleData, or text that is null or empty, hides the title.
        data.titleData?.let { titleData ->
            if(titleData.text.isNullOrEmpty()){
                title.visibility = View.GONE
            } else {
                title.visibility = View.VISIBLE
                // Type 14 is the default passed to ZTextData.create, with the default text color
                // attribute as its color fallback.
                val zTextData: ZTextData = ZTextData.Companion.create(14,
                    titleData,color = R.attr.color_text_default)
                // Markdown is parsed only when isMarkdownText is 1, and links become tappable only
                // when isClickable is true, which is why the movement method is set in this
                // branch.
                val spannedTitleText: CharSequence =
                    if (zTextData.isMarkdownText == 1) {
                        title.movementMethod =
                                if (zTextData.isClickable == true) LinkMovementMethod.getInstance() else null
                        // The dashed underline's paint copies the title's color, text size and
                        // typeface, using type 14 if none is set, while spacing dimens set the
                        // stroke, dash length, gap and vertical offset.
                        ViewUtils2.parseMarkdown(
                            title.context,
                            zTextData.text.toString(),
                            zTextData.isClickable,
                            zTextData.markdownVersion,
                            DashedUnderlineConfig(
                                mTextColor = zTextData.getTextColor(context),
                                textPaint = Paint().apply {
                                    color = zTextData.getTextColor(context)
                                    textSize =
                                        resources.getDimension(ZTextView.getTextSizeDimenRes(zTextData.type ?: 14))
                                    isAntiAlias = true
                                    typeface = ViewUtils2.getTypefaceFor(titleData.font, zTextData.type ?: 14)
                                },
                                color = zTextData.getTextColor(context),
                                strokeWidth = resources.getDimension(R.dimen.sushi_spacing_micro),
                                dashLength = resources.getDimension(R.dimen.dimen_two_point_five),
                                dashGap = resources.getDimension(R.dimen.sushi_spacing_pico),
                                mOffsetY = resources.getDimension(R.dimen.sushi_spacing_nano),
                            ),
                        )
                    } else {
                        zTextData.text
                    }

                // Only an end icon is added, sized to sushi_textsize_200; the text size comes from
                // the font's text type, or from sushi_textsize_400 when there is no font.
                title.text = ViewUtils2.applyIconsToText(
                    context = context,
                    iconEnd = zTextData.iconEndIcon,
                    iconStart = null,
                    text = spannedTitleText,
                    textSize = (titleData.font?.let { ViewUtils2.getDimensionPixelSize(ZTextView.getTextSizeDimenRes(ViewUtils2.getTextTypeFromFont(it)), context) }
                        ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_textsize_400, context)).toFloat(),
                    color = zTextData.getTextColor(context),
                    iconColor = intArrayOf(zTextData.getIconEndColor(context)),
                    iconSize = floatArrayOf(ViewUtils2.getDimensionPixelSize(R.dimen.sushi_textsize_200, context).toFloat())
                )
                // This call comes after the text is set and replaces the view's text color with
                // titleData.color, or sushi_black when that color does not resolve.
                title.setTextColor(
                    ViewUtils2.getColorFromData(context, titleData.color)?.toInt()
                        ?: ContextCompat.getColor(context, R.color.sushi_black)
                )
                title.gravity = ViewUtils2.getTextGravity(titleData.alignment)
                // If zTextData has no type, the title is hidden even though its text was just
                // filled in.
                zTextData.type?.let { textViewType ->
                    title.setTextViewType(textViewType)
                    } ?:
                    run {
                        title.visibility = View.GONE
                    }
            }
        } ?: run {
            title.visibility = View.GONE
        }


        // A null or empty list hides the container.
        data.verticalSubtitles?.let { verticalSubtitles ->
            if (verticalSubtitles.isEmpty()) {
                verticalSubtitlesContainer.visibility = View.GONE
            } else {
                verticalSubtitlesContainer.visibility = View.VISIBLE
                // Rows from a previous bind are cleared here, so rebinding does not stack
                // duplicate rows.
                verticalSubtitlesContainer.removeAllViews()
                val topPadding =
                    ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
                val compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(
                    R.dimen.sushi_spacing_mini, context)
                // Each entry gets a new ZTextView, added in list order, with sushi_spacing_macro
                // top padding that spaces the rows apart.
                verticalSubtitles.forEach { titleData ->
                    val zTextView = ZTextView(context)
                    zTextView.setPadding(
                        0,
                        topPadding,
                        0,
                        0,
                    )
                    zTextView.gravity = Gravity.TOP
                    zTextView.compoundDrawablePadding = compoundDrawablePadding
                    // Rows with neither icon go through setTextData; only rows with a prefix or
                    // suffix icon take the marker path below.
                    if(titleData.prefixIcon==null && titleData.suffixIcon==null){
                        titleData.let { data ->
                            ViewUtils2.setTextData(
                                textView = zTextView,
                                textData = ZTextData.create(14, data,
                                    color = R.attr.color_text_default)
                            )
                        }
                    } else{
                        val defaultcolor = ViewUtils2.getColorFromData(zTextView.context, titleData.color)
                            ?: ContextCompat.getColor(context,R.color.sushi_black)
                        // The icon color comes from the prefix icon's color, else the suffix
                        // icon's color, else the row's text color.
                        val color = ViewUtils2.getColorFromData(zTextView.context, titleData.prefixIcon?.color?:titleData.suffixIcon?.color) ?: defaultcolor
                        val stringText = ViewUtils2.getFormattedText(
                            context = zTextView.context,
                            textData = titleData.text,
                            dataList = null,
                            onSpanClick = null
                        )
                        val rightIconCode =  titleData.suffixIcon?.code
                        val leftIconCode=titleData.prefixIcon?.code
                        val finalText = SpannableStringBuilder()
                        val spans = ArrayList<String>()
                        // Each icon code is written as a "$" marker, set off from the text by two
                        // spaces, and its code goes into spans in marker order, left before right.
                        // For text "Hi" with both codes, the builder holds "$  Hi  $" and spans
                        // lists the prefix code, then the suffix code. If both codes are empty,
                        // there are no markers and spans stays empty.
                        if(!(leftIconCode.isNullOrEmpty())){
                            finalText.append("$").append(" ").append(" ")
                            spans.add(leftIconCode)
                        }
                        finalText.append(stringText)
                        if(!(rightIconCode.isNullOrEmpty())){
                            finalText.append(" ").append(" ").append("$")
                            spans.add(rightIconCode)
                        }
                        zTextView.text =
                            TextIconSupportUtils.applyIconSpans(
                                context = zTextView.context,
                                text = finalText,
                                iconTypes = spans.toTypedArray(),
                                colors = null,
                                sizes = null,
                                defaultSize = ViewUtils2.getDimensionPixelSize(
                                    R.dimen.sushi_textsize_300, zTextView.context).toFloat(),
                                defaultColor = color)
                        // The text type comes from the font when present, otherwise 14, and the
                        // row's text color is then set to the text color rather than the icon
                        // color.
                        zTextView.setTextViewType(titleData.font?.let { ViewUtils2.getTextTypeFromFont(it) } ?: 14)
                        zTextView.setTextColor(
                            defaultcolor
                        )
                    }
                    verticalSubtitlesContainer.addView(zTextView)
                }
            }
        } ?: run {
            verticalSubtitlesContainer.visibility = View.GONE
        }
        // When rightIcon is null, the icon view is hidden.
        data.rightIcon?.let { iconData ->
            ViewUtils2.setIconData(rightIcon, data.rightIcon)
            val iconBackgroundColor = ContextCompat.getColor(getContext(),R.color.sushi_white)
            val iconCornerRadius = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_femto, context).toFloat()
            // A border width from the data is converted from dp; without one, sushi_spacing_pico
            // is used. The stroke takes the first border color, or sushi_grey_200, over a white
            // fill with a sushi_spacing_femto corner radius.
            val iconStrokeWidth = iconData.border?.width?.let {
                ViewUtils2.dpToPx(it.toInt())
            } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)
            val iconStrokeColor =
                ViewUtils2.getColorFromData(context, iconData.border?.colors?.let { getListItemOrNull(0, it) })?.toInt()  ?: ContextCompat.getColor(getContext(),R.color.sushi_grey_200)
            ViewUtils2.setRoundedStrokeBackground(
                rightIcon,
                iconBackgroundColor,
                iconCornerRadius,
                iconStrokeWidth,
                iconStrokeColor
            )
            val iconPadding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro, context)
            rightIcon.setPadding(iconPadding,iconPadding,iconPadding,iconPadding)
            // The click passes only the icon's clickAction, with null as the second argument, and
            // the listener is set again on each bind that has an icon.
            rightIcon.setOnClickListener {
                interaction?.onTextSnippetType3RightIconClick(iconData.clickAction, null)
            }
        } ?: run {
            rightIcon.visibility = View.GONE
        }

        // When the title has text, the subtitle container's top margin is the configured
        // paddingTop or the page side spacing; with no title text, the margin is 0, so the
        // subtitles sit at the top.
        val isTitleTextEmptyOrNull = data.titleData?.text.isNullOrEmpty()

        if(!isTitleTextEmptyOrNull) {
            // This is a plain let rather than ?.let, so a null config still runs the block and
            // reaches the page side spacing fallback.
            data.verticalSubtitleContainerLayoutConfigData.let {
                // The fallback is the page side spacing resolved to pixels, while paddingTop is
                // a raw value; both go into the same parameter.
                it?.paddingTop.let {
                    ViewUtils2.updateMargins(
                        view = verticalSubtitlesContainer,
                        marginTop = it ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_page_side, context)
                    )
                }
            }
        }
        else {
            ViewUtils2.updateMargins(
                view = verticalSubtitlesContainer,
                marginTop = 0
            )
        }
    }
}
