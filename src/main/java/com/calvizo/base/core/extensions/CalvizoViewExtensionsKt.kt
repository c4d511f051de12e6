/*
 * Extension functions that bind data models onto CalvizoIconView and CalvizoTextView: icon data
 * becomes glyph text, text data becomes styled text with sizes, line limits and icons, and button
 * data becomes text over a rounded background. Button binding goes through setTextData, then
 * setZTextData, bindTextDataWithDefaults and finally bindTextData, which uses
 * setMaxLinesAndEllipsize and createIconDrawable. Both auto-size setters bind the data first and
 * assign autoSizeConfiguration afterwards. Null or empty input does not bind: it hides the view or
 * applies the visibility the caller passes.
 */
package com.calvizo.base.core.extensions

import android.animation.StateListAnimator
import android.content.res.Resources
import android.text.Layout
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.View
import com.calvizo.base.core.R
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.customviews.textview.markdown.parser.SpanBuilderDefaults
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.init.CoreInitializer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmerImpl
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.BaseViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * Kotlin creates this once, when this file's top-level members are first used, and every caller
 * shares that one instance.
 */
val glyphWarmer = GlyphWarmerImpl()

/**
 * The auto-size range runs from the type-30 text size to the size picked by the data's font size
 * attribute, both as pixel offsets; the icon is bound before the range is assigned.
 */
fun CalvizoIconView.setIconData(data: IconData?) {
    val configuration = AutoSizeConfiguration(
        ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(30)),
        ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(ViewUtils.getFontSizeAttr(data)))
    )
    bindIconView(data)
    autoSizeConfiguration = configuration
}

/**
 * Example: a font whose weight is null or empty gives minTextSizeRes equal to defaultTextSize; a
 * weighted font gives ViewUtils.getTextType(font) instead. That value sets the upper auto-size
 * bound, and the type-30 size sets the lower one.
 */
fun CalvizoTextView.setTextData(data: TextData?, defaultTextSize: Int = BaseViewUtils.DEFAULT_TEXT_TYPE){
    // The font's text type is used only when the font carries a weight
    val minTextSizeRes = data?.font?.let { ViewUtils.getTextType(it) }?.takeIf { !data?.font?.weight.isNullOrEmpty() }
        ?: defaultTextSize
    val minTextSize = ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(30))
    val maxTextSize = ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(minTextSizeRes))
    val autoSizeConfig = AutoSizeConfiguration(minTextSize, maxTextSize, 1)
    
    // The ZTextData type comes from defaultTextSize in every case, even when the font's text type
    // set the auto-size bound above.
    val zTextData = ZTextData.create(
        type = defaultTextSize,
        textData = data
    )
    setZTextData(zTextData, autoSizeConfig)
}


/**
 * Binding runs before the auto-size configuration is assigned, so the new range applies to text
 * that is already bound.
 */
fun CalvizoTextView.setZTextData(zTextData : ZTextData?, autoSizeConfig:AutoSizeConfiguration) {
    bindTextDataWithDefaults(zTextData)
    autoSizeConfiguration = autoSizeConfig
}

/**
 * A null data only sets the view to GONE and leaves its text and background as they were.
 */
fun CalvizoTextView.setButtonData(
    data: ButtonData?,
    cornerRadius: Float = ResourceUtils.getDimension(R.dimen.dimen_12),
    type: Int? = null,
    dimension: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
) {
    if (data != null) {
        // Colors that can't be resolved fall back to transparent, so a missing border color draws
        // no visible border.
        val bgColor = ViewUtils.resolveColor(context, data.bgColor) ?: ResourceUtils.getColor(R.color.color_transparent)
        val borderColor = ViewUtils.resolveColor(context, data.borderColor) ?: ResourceUtils.getColor(R.color.color_transparent)
        // An explicit type always wins; otherwise button dimension 0 gives 35, 1 gives 33, and any
        // other value gives 32. Example: type null with dimension 1 makes 33 the defaultTextSize
        // passed to setTextData.
        val textType =
            type ?: when (ViewUtils.getButtonDimension(data.size)) {
                0 -> 35
                1 -> 33
                else -> 32
            }
        setTextData(TextData(data.text, data.color, data.font, data.prefixIcon, data.suffixIcon), textType)
        // The radius comes from ViewUtils.getCornerRadius, given a CornerRadiusData flagged as a
        // percentage together with the cornerRadius argument.
        val cornerRadiusData = CornerRadiusData(roundedCornerPercentage = true)
        val cornerRadiusF = ViewUtils.getCornerRadius(cornerRadiusData, cornerRadius)
        // The fill, corner radius, border color and border width (dimension) are applied in one
        // background call.
        ViewUtils.setRoundedRectBackground(
            this,
            bgColor,
            cornerRadiusF,
            borderColor,
            dimension,
            null,
            null
        )
    } else {
        visibility = View.GONE
    }
}


fun CalvizoIconView.bindIconView(data: IconData?, fallbackColor: Int? = null, fallbackSize: Float? = null) {
    // Data whose code is null or blank counts as no icon and hides the view.
    val iconData = data?.takeIf { !it.code.isNullOrBlank() }
    if (iconData != null) {

        text = iconData.code.toString()

        // The description is set only when it is non-blank; otherwise the view keeps whatever
        // description it had before.
        iconData.contentDescription?.accessibilityTextToRead?.takeIf { it.isNotBlank() }?.let {
            contentDescription = it
        }

        // Color order: the data's own color, then fallbackColor, then the default icon color from
        // ViewUtils.
        val resolvedColor = ViewUtils.getColorFromData(context, iconData.color)
                ?: (fallbackColor ?: ViewUtils.getDefaultIconColor(context))

        textColor = resolvedColor

        // A fontSize on the data wins, resolved through the font size attribute; without one,
        // fallbackSize is used, then the static default icon dimension.
        val resolvedSize = if (iconData.fontSize != null) {
            val resourceId = ZTextView.getTextSizeRes(ViewUtils.getFontSizeAttr(iconData))
            StaticViewBinder.applyDimension(context, 0, ResourceUtils.getDimension(resourceId))
        } else {
            fallbackSize ?: ResourceUtils.getDimension(R.dimen.static_icon_default_size)
        }

        textSize = resolvedSize

        setFont(R.font.wasabicons)

        // Visibility is set explicitly because an earlier bind of null data may have left this
        // view GONE.
        visibility = View.VISIBLE

    } else {
        visibility = View.GONE
    }
}


/**
 * "left" and "right" map to START and END, so they follow the layout direction. Null or any other
 * string gives defaultGravity; for example "top" yields defaultGravity.
 */
fun CalvizoTextView.setGravityFromString(gravityString: String?, defaultGravity: Int) {
    val gravity = when (gravityString) {
        "center" -> Gravity.CENTER
        "center_vertical" -> Gravity.CENTER_VERTICAL
        "left" -> Gravity.START
        "right" -> Gravity.END
        "center_horizontal" -> Gravity.CENTER_HORIZONTAL
        else -> defaultGravity
    }
    this.gravity = gravity
}

fun CalvizoTextView.setMaxLinesAndEllipsize(maxLines: Int?, ellipsize: TextUtils.TruncateAt?) {
    // Zero, negative or null maxLines fall back to maxLinesFromAttr.
    val positiveMaxLines = maxLines?.takeIf { it > 0 }
    this.maxLines = positiveMaxLines ?: this.maxLinesFromAttr

    // An unlimited line count (Int.MAX_VALUE) clears ellipsizing. An explicit positive limit keeps
    // the given or current mode and defaults to END. Example: maxLines 2 with both modes null
    // gives END.
    val ellipsizeChar = when {
        this.maxLines == Int.MAX_VALUE -> null
        positiveMaxLines != null -> ellipsize ?: this.ellipsize ?: TextUtils.TruncateAt.END
        else -> ellipsize ?: this.ellipsize
    }

    this.ellipsize = ellipsizeChar
}


fun CalvizoTextView.bindTextData(
    zTextData: ZTextData?,
    defaultMinLines: Int?,
    shouldOverrideTextWithImageSpan: Boolean = false,
    shouldAllowTextSizeOverride: Boolean = true,
    visibility: Int = View.VISIBLE,
    shouldUseAtomTypography: Boolean = false,
    lineConfig: DashedUnderlineConfig? = null,
    stateAnimator: StateListAnimator? = null
) {
    // Binding proceeds for non-empty text, or for empty text when defaultMinLines is above 0;
    // everything else goes to the run branch below.
    zTextData?.takeIf { it.text.isNotEmpty() || (defaultMinLines ?: 0) > 0 }?.also {
        val rawText = if (it.isMarkdownText == 1) {
            // A missing markdownVersion parses as version 1.
            val markdownText = SpanBuilderDefaults.parseMarkdown(
                context,
                it.text.toString(),
                it.isClickable,
                it.markdownVersion ?: 1,
                lineConfig
            )
            val spannedText = SpannedString.valueOf(markdownText)
            // Text holding replacement spans is shown without its spans
            if (spannedText.getSpans(0, spannedText.length, ReplacementSpan::class.java).isNotEmpty()) {
                markdownText.toString()
            } else {
                markdownText
            }
        } else {
            it.text
        }

        val text = rawText
        this.text = text
        textColor = it.getTextColor(context)
        fontFamily = it.fontFamily

        // A missing type falls back to 12. A font-specific size from the CoreInitializer callback
        // wins over the ZTextView size for that type.
        val textType = it.type ?: 12
        val fontTextSizeRes = CoreInitializer.callback.getFontTextSizeRes(this.fontFamily, textType)
        var textSize = ResourceUtils.getDimension(fontTextSizeRes ?: ZTextView.getTextSizeRes(textType))

        if (shouldUseAtomTypography) {
            // Takes the system font scale back out of the size
            val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
            // The size is divided by scaledDensity and converted back with dpToPx; the zero check
            // avoids dividing by zero.
            if (scaledDensity != 0f) {
                textSize = ViewUtils.dpToPx(textSize.div(scaledDensity)).toFloat()
            }
        }

        this.textSize = textSize
        fontWeight = ZTextView.getFontWeight(textType)
        // Null defaultMinLines writes Int.MIN_VALUE.
        minLines = defaultMinLines ?: Int.MIN_VALUE

        setMaxLinesAndEllipsize(it.maxLines,it.ellipsize)

        // The stored value is divided by 10, so 2 becomes 0.2 and null becomes 0.
        letterSpacing = it.letterSpacing?.div(10) ?: 0f
        // Without a multiplier the view keeps its previous one.
        it.lineSpacingMultiplier?.let { lineSpacingMultiplier = it }
        includeFontPadding = false
        alignment = when(it.textAlignment){
            "center" -> Layout.Alignment.ALIGN_CENTER
            "opposite" -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // Null gradient data yields a null shader, which clears any shader from an earlier bind.
        val glowTextShader = it.gradientColorData?.getGradientForText(
            context,
            it.text.toString(),
            this.textSize,
            it
        )

        shader = glowTextShader

        // Colors and sizes are gathered only for non-blank icons, start before end. An icon size
        // goes through applyDimension; without one, the icon takes the current text size.
        if (shouldOverrideTextWithImageSpan &&
            (it.iconStart.icon.isNotEmpty() || it.iconEnd.icon.isNotEmpty())) {
            val iconColors = ArrayList<Int>()
            val iconSizes = ArrayList<Float>()
            if (it.iconStart.icon.isNotBlank()) {
                iconColors.add(it.iconStart.getColor(context, textColor))
                iconSizes.add(
                    it.iconStart.size?.let { size ->
                        StaticViewBinder.applyDimension(context, 0, size.toFloat())
                    } ?: this.textSize
                )
            }
            if (it.iconEnd.icon.isNotBlank()) {
                iconColors.add(it.iconEnd.getColor(context, textColor))
                iconSizes.add(
                    it.iconEnd.size?.let { size ->
                        StaticViewBinder.applyDimension(context, 0, size.toFloat())
                    } ?: this.textSize
                )
            }
            // A null result leaves the already-set text in place.
            ViewUtils.getTextWithIconSpans(
                context,
                this.text,
                textColor,
                it.iconEnd.icon,
                it.iconStart.icon,
                this.textSize,
                shouldAllowTextSizeOverride,
                iconColors.toIntArray(),
                iconSizes.toFloatArray(),
                true
            )?.let { spannedIconText -> this.text = spannedIconText }
        }
        if (!shouldOverrideTextWithImageSpan) {

            // Blank or null icon text yields a null drawable from createIconDrawable, which
            // removes the drawable on that side.
            startDrawable =
                createIconDrawable(
                    it.iconStartIcon,
                    it.iconStart.size,
                    it.iconStart.getColor(context, textColor)
                )

            endDrawable = createIconDrawable(
                it.iconEndIcon,
                it.iconEnd.size,
                it.iconEnd.getColor(context, textColor)
            )
        } else {
            // With span icons the compound drawables are cleared, so icons are not shown both
            // inline and beside the text.
            startDrawable = null
            endDrawable = null
        }

        // The method form is needed because the visibility parameter shadows the view property
        // inside this function.
        setVisibility(View.VISIBLE)
        stateListAnimator = stateAnimator
    }
        ?: run {
            // Only INVISIBLE, which still takes up layout space, gets the size and line settings,
            // so that space matches zTextData's type and limits.
            if (visibility == View.INVISIBLE) {
                textSize = (
                    ResourceUtils.getDimension(
                        ZTextView.getTextSizeRes(zTextData?.type ?: 12)
                    )
                )
                minLines = defaultMinLines ?: Int.MIN_VALUE
                setMaxLinesAndEllipsize(zTextData?.maxLines,zTextData?.ellipsize)
            }
            setVisibility(visibility)
        }

    stateListAnimator = stateAnimator
}

/**
 * Binds [zTextData] with the defaults; without [handleVisibility] the view keeps its visibility
 * when there is no text, instead of taking [visibility]. With [isJustifiedForWhitespaceTrim] the
 * bound text loses its leading and trailing whitespace (its spans stay), so a prefix or suffix
 * icon sits right beside the words.
 */
fun CalvizoTextView.bindTextDataWithDefaults(
    zTextData: ZTextData?,
    shouldOverrideTextWithImageSpan: Boolean = false,
    visibility: Int = View.GONE,
    shouldUseAtomTypography: Boolean = false,
    lineDashedPath: DashedUnderlineConfig? = null,
    stateAnimator: StateListAnimator? = null,
    handleVisibility: Boolean = true,
    isJustifiedForWhitespaceTrim: Boolean = false
) {
    // With null defaultMinLines only non-empty text binds; otherwise the passed (or current)
    // visibility is applied.
    bindTextData(
        zTextData = zTextData,
        defaultMinLines = null,
        shouldOverrideTextWithImageSpan = shouldOverrideTextWithImageSpan,
        shouldAllowTextSizeOverride = true,
        visibility = if (handleVisibility) visibility else this.visibility,
        shouldUseAtomTypography = shouldUseAtomTypography,
        lineConfig = lineDashedPath,
        stateAnimator = stateAnimator
    )
    if (isJustifiedForWhitespaceTrim) {
        // The trim runs after binding, so it also covers text rebuilt with icon spans.
        text?.let { boundText -> text = boundText.trim() }
    }
}


/**
 * The ZTextView form: binds [zTextData]; with [handleVisibility] an empty text hides the view
 * ([visibility]), else the view keeps its visibility.
 */
fun ZTextView.bindTextDataWithDefaults(
    zTextData: ZTextData?,
    visibility: Int = View.GONE,
    handleVisibility: Boolean = true
) = com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData(
    this, zTextData, visibilityWhenEmpty = visibility, hideIfEmpty = handleVisibility
)

fun CalvizoTextView.createIconDrawable(
    text: String?,
    iconSize: Int?,
    iconColor: Int
): IconFontDrawable? {
    // Null or blank icon text returns null instead of a drawable.
    return text?.takeIf { it.isNotBlank() }?.let { iconText ->
        val re = IconFontDrawable.Builder(context).apply {
            setIcon(iconText)
            // Without an explicit size, the icon takes 0.9 of the text size, truncated; for
            // example, 40px text gives 36.
            setSize(iconSize ?: (this@createIconDrawable.textSize * 0.9).toInt())
            drawable.setColor(iconColor)
        }
        re.drawable
    }

}
