package com.zomato.ui.atomiclib.utils

import eightbitlab.com.blurview.BlurView
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.text.InputType
import java.util.Locale
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import androidx.annotation.AttrRes
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import androidx.annotation.ColorRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.zimageloader.ZImageLoader

/**
 * The view helpers of the atomic library: unit conversion (dp to px, dimension resources), colour
 * resolution (server [ColorData], design tokens, theme attributes) and binding of text, icon and image
 * data onto views, with rounded and gradient backgrounds. [ViewUtils] and [ViewUtils2] are both this set
 * of helpers, under the two names that callers use.
 */
abstract class BaseViewUtils {

    // ---------------------------------------------------------------- units

    /** Display metrics kept by [initDisplayMetrics] for conversions made without a context. */
    private var initialisedMetrics: android.util.DisplayMetrics? = null

    /** Keeps the display metrics of [context] for the later conversions that pass no context. */
    fun initDisplayMetrics(context: Context?) {
        context?.resources?.displayMetrics?.let { initialisedMetrics = it }
    }

    /** The display metrics of [context], else those kept by [initDisplayMetrics], else the app's or the system's. */
    private fun metricsOf(context: Context?) =
        context?.resources?.displayMetrics ?: initialisedMetrics
            ?: (AtomicLibInit.getContextOrNull()?.resources ?: Resources.getSystem()).displayMetrics

    /** Converts dp to whole pixels (rounded to the nearest pixel). */
    fun dpToPx(dp: Number): Int = dpToPx(dp, null)

    /** Converts dp to whole pixels with the display metrics of [context]. */
    fun dpToPx(dp: Number, context: Context?): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metricsOf(context)))

    /** Converts dp to whole pixels with the display metrics of [context]. */
    fun dpToPx(context: Context?, dp: Number): Int = dpToPx(dp, context)

    /** Converts dp to pixels, keeping the fraction. */
    fun dpToPxFloat(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metricsOf(null))

    /** Same as [dpToPxFloat]. */
    fun floatDpToPx(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPx]. */
    fun dpToPxInt(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun intDpToPxInt(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun intDpToPx(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun dpToPixels(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun toPixels(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx], with the display metrics of [context]. */
    fun toPixels(dp: Number, context: Context?): Int = dpToPx(dp, context)

    /** Same as [dpToPx]. */
    fun toPixelSize(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPxFloat]. */
    fun toPixelFloat(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPx]. */
    fun getPixelSize(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx], with the display metrics of [context]. */
    fun getPixelSize(dp: Number, context: Context?): Int = dpToPx(dp, context)

    /** The value of a float as a float (so that a nullable number can be read as one). */
    fun Number?.toFloatValue(): Float = this?.toFloat() ?: 0f

    /** The value as a float, 0 for none. */
    @JvmName("toFloatValueOf")
    fun toFloatValue(value: Number?): Float = value?.toFloat() ?: 0f

    /** The width of the screen in pixels. */
    fun getScreenWidth(): Int = metricsOf(null).widthPixels

    /** The width of the screen in pixels, from [context]. */
    fun getScreenWidth(context: Context?): Int = metricsOf(context).widthPixels

    /** The height of the screen in pixels. */
    fun getScreenHeight(): Int = metricsOf(null).heightPixels

    /** The height of the screen in pixels, from [context]. */
    fun getScreenHeight(context: Context?): Int = metricsOf(context).heightPixels

    // ----------------------------------------------------------- dimensions

    /** The resources to read dimensions from: those of [context], else the library's. */
    private fun resourcesOf(context: Context?): Resources =
        context?.resources ?: AtomicLibInit.getContextOrNull()?.resources ?: Resources.getSystem()

    /** A dimension resource as a pixel offset (truncated); 0 (no resource, as layout configs default) is 0. */
    fun getDimensionPixelOffset(@DimenRes dimenRes: Int, context: Context?): Int =
        if (dimenRes == 0) 0 else resourcesOf(context).getDimensionPixelOffset(dimenRes)

    /** A dimension resource as a pixel size (rounded, at least 1 pixel when not zero). */
    fun getDimensionPixelSize(@DimenRes dimenRes: Int, context: Context?): Int =
        resourcesOf(context).getDimensionPixelSize(dimenRes)

    /** A dimension resource in pixels, with its fraction. */
    fun getDimension(@DimenRes dimenRes: Int, context: Context?): Float =
        resourcesOf(context).getDimension(dimenRes)

    /** Same as [getDimension]. */
    fun getDimenFloat(@DimenRes dimenRes: Int, context: Context?): Float = getDimension(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimenPx(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun dimenToPx(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelSize]. */
    fun getDimenPixelSize(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelSize(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun resolveDimenPixelOffset(@DimenRes dimenRes: Int, context: Context?): Int =
        getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimen(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun dimenPx(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimenPixel(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimenInPx(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimenPixels(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimenPixelOffset(@DimenRes dimenRes: Int, context: Context?): Int =
        getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun resolveDimen(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimensionPx(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimensionPixels(@DimenRes dimenRes: Int, context: Context?): Int =
        getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimensionPixel(@DimenRes dimenRes: Int, context: Context?): Int =
        getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun dimenToPixels(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** A float dimension resource (a `<item type="dimen" format="float">`) as its plain value. */
    fun getFloatFromDimen(@DimenRes dimenRes: Int, context: Context?): Float {
        val typedValue = TypedValue()
        resourcesOf(context).getValue(dimenRes, typedValue, true)
        return if (typedValue.type == TypedValue.TYPE_FLOAT) typedValue.float else typedValue.getDimension(metricsOf(context))
    }

    /** A dimension resource in pixels, or 0 for a null or 0 resource. */
    private fun dimenOrZero(@DimenRes dimenRes: Int?, context: Context): Int =
        if (dimenRes == null || dimenRes == 0) 0 else context.resources.getDimensionPixelOffset(dimenRes)

    // --------------------------------------------------------------- colours

    /** A colour theme attribute of [context]'s theme. */
    fun getColorFromAttr(@AttrRes attr: Int, context: Context?): Int = ThemeUtils.getThemeColor(attr, context)

    /** Same as [getColorFromAttr]. */
    fun getThemeColor(@AttrRes attr: Int, context: Context?): Int = ThemeUtils.getThemeColor(attr, context)

    /** The accent colour (themeColor500) of [context]'s theme. */
    fun getAccentColor(context: Context?): Int = ThemeUtils.getThemeColor(R.attr.themeColor500, context)

    /** The primary text colour (color_text_primary token). */
    fun getTextPrimaryColor(context: Context?): Int =
        ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_PRIMARY)

    /** Same as [getColorFromData]. */
    fun getColorForData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The default text colour (color_text_default token). */
    fun getDefaultTextColor(context: Context?): Int =
        ColorTokenResolver.getColor(context, ColorToken.COLOR_TEXT_DEFAULT)

    /** A design token resolved against [context]'s theme. */
    fun getColorFromToken(context: Context?, colorToken: ColorBucket): Int = ColorTokenResolver.getColor(context, colorToken)

    /** Same as [getColorFromToken]. */
    fun getColorForToken(context: Context?, colorToken: ColorBucket): Int = ColorTokenResolver.getColor(context, colorToken)

    /** Same as [getColorFromToken]. */
    fun getColor(context: Context?, colorToken: ColorBucket): Int = ColorTokenResolver.getColor(context, colorToken)

    /** Same as [getColorFromData]. */
    fun getColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /**
     * Resolves server colour data: a design token (bucket) first, then a hex value, then the palette
     * name and shade (type and tint); alpha and transparency are applied on top. Null when the data is
     * null or names no colour.
     */
    fun getColorFromData(context: Context?, colorData: ColorData?): Int? {
        if (context == null || colorData == null) return null
        val data = colorData.getThemedColorData() ?: colorData
        val token = data.bucketData?.tokenData
        val baseColor: Int = when {
            token != null -> ColorTokenResolver.getColor(context, token)
            !data.hex.isNullOrBlank() -> parseColorOrNull(data.hex) ?: return null
            !data.type.isNullOrBlank() -> {
                val shade = data.tint?.toIntOrNull() ?: 500
                ColorResolver(context, data.type.orEmpty(), shade).resolveColor()
            }
            else -> return null
        }
        val alpha = data.alpha ?: 1.0
        val transparency = data.transparency ?: 0.0
        val opacity = (alpha * (1.0 - transparency)).coerceIn(0.0, 1.0)
        return if (opacity >= 1.0) {
            baseColor
        } else {
            val combinedAlpha = (Color.alpha(baseColor) * opacity).toInt()
            Color.argb(combinedAlpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
        }
    }

    /** Same as [getColorFromData]. */
    fun resolveColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorOrNull(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getColorOrNull(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getColorFromColorData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorInt(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getColorInt(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun parseColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The colour of [colorData], or [defaultColor] when it names none. */
    fun parseColor(defaultColor: Int, colorData: ColorData?): Int =
        getColorFromData(AtomicLibInit.getContextOrNull(), colorData) ?: defaultColor

    /** A hex colour ("#RRGGBB" or "#AARRGGBB"), or [defaultColor] when it can't be read. */
    fun parseColor(defaultColor: Int, hex: String?): Int = parseColorOrNull(hex) ?: defaultColor

    /** A hex colour ("#RRGGBB" or "#AARRGGBB", "#" optional); 0 when it can't be read. */
    fun parseColor(hex: String?): Int = parseColorOrNull(hex) ?: 0

    /** A hex colour, or null when it can't be read. */
    fun parseColorOrNull(hex: String?): Int? {
        if (hex.isNullOrBlank()) return null
        val value = hex.trim().let { if (it.startsWith("#")) it else "#$it" }
        return try {
            Color.parseColor(value)
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    // ---------------------------------------------------------------- text

    /**
     * The ZTextView type for a server font: the tens digit is the weight (0 light, 1 regular, 2 medium,
     * 3 semibold, 4 bold, 5 extrabold), the last digit the size (050 to 900).
     */
    fun getTextType(font: TextSizeData?): Int {
        val weight = when (font?.weight?.lowercase()) {
            "light" -> 0
            "regular" -> 1
            "medium" -> 2
            "semibold" -> 3
            "bold" -> 4
            "extrabold" -> 5
            else -> 1
        }
        val size = when (font?.size) {
            "050" -> 0
            "100" -> 1
            "200" -> 2
            "300" -> 3
            "400" -> 4
            "500" -> 5
            "600" -> 6
            "700" -> 7
            "800" -> 8
            "900" -> 9
            else -> 3
        }
        return weight * 10 + size
    }

    /**
     * Binds [textData] onto [textView]: its text, type, colour, lines and alignment. Empty text hides
     * the view (with [visibilityWhenEmpty]) unless [hideIfEmpty] is false.
     */
    fun setTextData(
        textView: TextView?,
        textData: ZTextData?,
        visibilityWhenEmpty: Int = View.GONE,
        hideIfEmpty: Boolean = true,
        isClickable: Boolean = false,
        maxLines: Int? = null
    ) {
        if (textView == null) return
        val text = textData?.let { buildText(it) }
        if (textData == null || text.isNullOrEmpty()) {
            textView.text = text ?: ""
            if (hideIfEmpty) textView.visibility = visibilityWhenEmpty
            if (textView is ZTextView) textView.currentData = textData
            return
        }
        if (textView is ZTextView) {
            textView.currentData = textData
            textData.type?.let { textView.setTextViewType(it) }
        }
        textView.text = text
        textView.setTextColor(textData.getTextColor(textView.context))
        val lines = maxLines ?: textData.maxLines
        if (lines != Int.MIN_VALUE && lines > 0) {
            textView.maxLines = lines
            textView.ellipsize = textData.ellipsize ?: TextUtils.TruncateAt.END
        }
        textData.letterSpacing?.let { textView.letterSpacing = it }
        textData.bgColorAttr?.let { textView.setBackgroundColor(getAttrColor(it, textView.context)) }
        textData.bgColorRes?.let { textView.setBackgroundColor(ContextCompat.getColor(textView.context, it)) }
        if (textData.needAutoFittedText) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        textData.leftIconDrawable?.let { drawableRes ->
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(textView.context, drawableRes), null, null, null)
            textData.compoundDrawablePaddingRes?.let { textView.compoundDrawablePadding = textView.resources.getDimensionPixelSize(it) }
            textData.compoundDrawableTintColor?.let {
                val tint = ZColorData.create(it, Int.MIN_VALUE, null).getColor(textView.context)
                TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(tint))
            }
        }
        textView.gravity = getTextGravity(textData.textAlignment, textView.gravity)
        if (isClickable || textData.isClickable == true) textView.isClickable = true
        textView.visibility = View.VISIBLE
    }

    /**
     * Fills [container] with one text view per item of [items], of text type [textType] and colour
     * [colorRes], each padded by [padding] px (none when null) and [spacing] px after the one before
     * it. With no items the container is emptied and gone.
     */
    fun addHighlightItems(
        context: Context,
        items: List<TextData>?,
        container: ViewGroup,
        textType: Int,
        @ColorRes colorRes: Int,
        spacing: Int,
        padding: Int?
    ) {
        container.removeAllViews()
        if (items.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        items.forEachIndexed { index, item ->
            val textView = ZTextView(context)
            setTextData(textView, ZTextData.create(type = textType, textData = item, colorRes = colorRes))
            padding?.let { textView.setPadding(it, it, it, it) }
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (index > 0) params.marginStart = spacing
            container.addView(textView, params)
        }
    }

    /** Binds server [textData] with the default text type. */
    fun setTextData(textView: TextView?, textData: TextData?) =
        setTextData(textView, textData?.let { ZTextData.create(DEFAULT_TEXT_TYPE, it) })

    /**
     * Binds [textData] like [setTextData] and appends the text of its suffix button, which takes
     * [span] (a tap on it runs the span's click); the view then passes link taps to the span.
     */
    fun setTextDataWithSpan(textView: TextView?, textData: TextData?, span: android.text.style.ClickableSpan) {
        setTextData(textView, textData)
        if (textView == null) return
        val suffix = textData?.suffixButton?.text
        if (suffix.isNullOrEmpty()) return
        val builder = android.text.SpannableStringBuilder(textView.text)
        if (builder.isNotEmpty()) builder.append(" ")
        val start = builder.length
        builder.append(suffix)
        builder.setSpan(span, start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
        textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        textView.visibility = View.VISIBLE
    }

    /** Binds plain [text]; null or empty text hides the view with [visibilityWhenEmpty]. */
    fun setTextData(textView: TextView?, text: CharSequence?, visibilityWhenEmpty: Int = View.GONE, unused: Any? = null) {
        if (textView == null) return
        textView.text = text ?: ""
        textView.visibility = if (text.isNullOrEmpty()) visibilityWhenEmpty else View.VISIBLE
    }

    /** The text of [data] with its prefix and suffix. */
    private fun buildText(data: ZTextData): CharSequence {
        if (data.prefixText.isEmpty() && data.suffixText.isEmpty()) return data.text
        return TextUtils.concat(data.prefixText, data.text, data.suffixText)
    }

    /** Same as [setTextData]. */
    fun setZTextData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun bindTextData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun bindTextView(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun bindText(textView: TextView?, data: ZTextData?) = setTextData(textView, data)

    /** Same as [setTextData] for server text data. */
    fun bindText(textView: TextView?, data: TextData?) = setTextData(textView, data)

    /** Same as [setTextData] with the view kept in place (INVISIBLE) when the text is empty. */
    fun hideTextData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData, View.GONE)

    /** Same as [setTextData]; the view hides when the data has no text. */
    fun setTextDataOrHide(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Binds [zTextData] the same way as [setTextData], text that holds markup included. */
    fun setMarkdownTextWithDefaults(
        textView: TextView?,
        zTextData: ZTextData?,
        isClickable: Boolean = false,
        dashedConfig: DashedUnderlineConfig? = null
    ) = setTextData(textView, zTextData, isClickable = isClickable)

    /** The gravity for a server alignment ("left", "center", "right", ...), else [defaultGravity]. */
    fun getTextGravity(alignment: String?, defaultGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL): Int =
        when (alignment?.lowercase()) {
            "left", "start" -> Gravity.START or Gravity.CENTER_VERTICAL
            "center", "centre" -> Gravity.CENTER
            "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
            "justify" -> Gravity.START or Gravity.CENTER_VERTICAL
            else -> defaultGravity
        }

    /** Same as [getTextGravity]. */
    fun alignmentToGravity(alignment: String?): Int = getTextGravity(alignment)

    // ---------------------------------------------------------------- icons

    /**
     * Binds icon data onto an icon-font view: the code as text and its colour; no data or no code
     * gives [visibilityWhenEmpty].
     */
    fun setIconData(
        iconView: TextView?,
        iconData: ZIconData?,
        visibilityWhenEmpty: Int = View.GONE,
        innerColor: Int? = null,
        defaultSize: Int? = null
    ) {
        if (iconView == null) return
        val code = iconData?.icon
        if (iconData == null || code.isNullOrEmpty()) {
            iconView.visibility = visibilityWhenEmpty
            return
        }
        iconView.text = code
        iconView.setTextColor(innerColor ?: iconData.getColor(iconView.context))
        (iconData.size ?: defaultSize)?.let { iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        iconView.visibility = View.VISIBLE
    }

    /** Binds server icon data. */
    fun setIconData(iconView: TextView?, iconData: com.zomato.ui.atomiclib.data.IconData?) =
        setIconData(iconView, ZIconData.create(iconData, "", Int.MIN_VALUE, Int.MIN_VALUE, null))

    /** Same as [setIconData]. */
    fun bindIconData(iconView: ZIconFontTextView?, iconData: ZIconData?) = setIconData(iconView, iconData)

    /** [setIconData] for server icon data, with the same fall-backs. */
    fun setIconData(
        iconView: TextView?,
        iconData: com.zomato.ui.atomiclib.data.IconData?,
        visibilityWhenEmpty: Int,
        innerColor: Int?,
        defaultSize: Int?
    ) = setIconData(
        iconView,
        ZIconData.create(iconData, "", Int.MIN_VALUE, Int.MIN_VALUE, null),
        visibilityWhenEmpty,
        innerColor,
        defaultSize
    )

    /**
     * Binds a title: server [textData] with the default text type, coloured [defaultColorRes]
     * unless the data gives a colour, in at most [maxLines] lines.
     */
    fun setTitleData(textView: TextView?, textData: TextData?, @ColorRes defaultColorRes: Int, maxLines: Int) =
        setTextData(
            textView,
            textData?.let { ZTextData.create(DEFAULT_TEXT_TYPE, it, defaultColorRes = defaultColorRes) },
            maxLines = maxLines
        )

    // --------------------------------------------------------------- images

    /**
     * Loads [imageData] into [imageView]; no data or no url hides it. [aspectRatio] (height over
     * width), when given, sizes the view's height from its width.
     */
    fun setImageData(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float? = null) {
        if (imageView == null) return
        val url = imageData?.url
        if (imageData == null || url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageData.scaleType?.let { imageView.scaleType = it }
        val ratio = aspectRatio ?: imageData.aspectRatio
        if (ratio != null && ratio > 0f && imageView.layoutParams != null && imageView.layoutParams.width > 0) {
            imageView.layoutParams.height = (imageView.layoutParams.width / ratio).toInt()
        }
        val crossFadeConfig = imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
        // A dimension slot that wants the loaded size (ApplyImageDimensions) is told as a load callback.
        val callback = imageLoadCallbacks[imageView]
            ?: imageData.imageDimensionInterface as? ZImageLoader.ImageLoadCallback
        if (callback != null) {
            ZImageLoader.loadUrlWithPlaceholder(imageView, null, url, 0, callback, 0, 0, null, null, crossFadeConfig, true)
        } else {
            ZImageLoader.loadImageAuto(imageView, url, crossFadeConfig)
        }
    }

    /** Loads server [imageData] into [imageView]; no data or no url hides it. */
    fun setImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData?.let { ZImageData.fromImageData(it) }, aspectRatio)

    /**
     * Loads [imageData] into [imageView] sized [widthDimen] wide (a dimension resource) at the data's
     * aspect ratio, else [defaultAspectRatio].
     */
    fun setImageData(imageView: ImageView?, imageData: ImageData?, defaultAspectRatio: Float, @DimenRes widthDimen: Int) {
        setImageDimensions(imageView, imageData, defaultAspectRatio, widthDimen)
        setImageData(imageView, imageData)
    }

    /** Sizes [imageView] [widthDimen] wide (a dimension resource) and high by the aspect ratio. */
    fun setImageDimensions(imageView: View?, imageData: ImageData?, aspectRatio: Float, @DimenRes radius: Int) {
        if (imageView == null) return
        val width = imageView.resources.getDimensionPixelOffset(radius)
        val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: aspectRatio
        val params = imageView.layoutParams ?: ViewGroup.LayoutParams(width, width)
        params.width = width
        params.height = if (ratio > 0f) (width / ratio).toInt() else width
        imageView.layoutParams = params
    }

    /** Sizes [imageView] by two dimension resources, ignoring the data's ratio. */
    fun setImageDimensions(imageView: View?, imageData: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) {
        if (imageView == null) return
        val params = imageView.layoutParams ?: ViewGroup.LayoutParams(0, 0)
        params.width = imageView.resources.getDimensionPixelOffset(widthDimen)
        params.height = imageView.resources.getDimensionPixelOffset(heightDimen)
        imageView.layoutParams = params
    }

    /**
     * Loads server [imageData] into [imageView] over a background of [gradientResourceData]'s
     * colour (the placeholder while it loads, and what shows if it fails), telling
     * [imageLoadListener] how the load goes; no data or no url hides the view.
     */
    fun loadImage(
        imageView: ImageView?,
        imageData: ImageData?,
        gradientResourceData: ColorData?,
        imageLoadListener: ZImageLoader.ImageLoadCallback?
    ) {
        if (imageView == null) return
        val url = imageData?.url
        if (url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        val placeholder = getColorFromData(imageView.context, gradientResourceData)?.let { ColorDrawable(it) }
        imageView.background = placeholder
        ZImageLoader.loadUrlWithPlaceholder(imageView, null, url, 0, imageLoadListener, 0, 0, placeholder, null, null, true)
    }

    /** Same as [setImageData]. */
    fun loadImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun loadImage(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setImage(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setZImageData(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]: no data hides the view. */
    fun loadImageOrHide(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    // ----------------------------------------------------------- backgrounds

    /** The radii array (8 values) for one corner radius on all corners. */
    private fun allCorners(radius: Float) = FloatArray(8) { radius }

    /**
     * The radii array (8 values) for [cornerData]: every corner listed there (or all, for "all") gets
     * the data's radius in dp, else [defaultRadius] pixels.
     */
    fun getCornerRadii(cornerData: CornerRadiusData?, defaultRadius: Float): FloatArray {
        // A pill shape: GradientDrawable caps each radius at half the shorter side.
        if (cornerData?.isExtremelyRounded == true) return allCorners(EXTREME_CORNER_RADIUS)
        val radius = cornerData?.cornerRadius?.let { dpToPxFloat(it) } ?: defaultRadius
        if (cornerData == null || cornerData.isRounded == true) return allCorners(radius)
        val topLeft = if (cornerData.isTopLeft == true) radius else 0f
        val topRight = if (cornerData.isTopRight == true) radius else 0f
        val bottomRight = if (cornerData.isBottomRight == true) radius else 0f
        val bottomLeft = if (cornerData.isBottomLeft == true) radius else 0f
        return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    /** A rounded rectangle of [bgColor] (transparent for null) with an optional, optionally dashed, stroke. */
    private fun roundedDrawable(
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor ?: Color.TRANSPARENT)
        cornerRadii = radii
        val width = strokeWidth?.toInt() ?: 0
        if (strokeColor != null && width > 0) {
            setStroke(width, strokeColor, dashWidth?.toFloat() ?: 0f, dashGap?.toFloat() ?: 0f)
        }
    }

    /** Gives [view] a rounded background of [backgroundColor] with corner radius [cornerRadius] (px). */
    fun setRoundedBackground(backgroundColor: Int?, cornerRadius: Number, view: View?) {
        view?.background = roundedDrawable(backgroundColor, allCorners(cornerRadius.toFloat()), null, null)
    }

    /**
     * Gives [view] a rounded background: [bgColor], radius [radius] pixels, and a stroke of
     * [strokeColor] [strokeWidth] pixels wide when given (dashed when [dashWidth] and [dashGap] are).
     */
    fun setRoundedBackground(
        view: View?,
        bgColor: Int?,
        radius: Number,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) {
        view?.background = roundedDrawable(bgColor, allCorners(radius.toFloat()), strokeColor, strokeWidth, dashWidth, dashGap)
    }

    /**
     * Fills [view] with [gradient] when two or more of its colours resolve, else with its one
     * colour or [bgColor], rounded by [radius] pixels; with no colour that resolves the background
     * is left as it is.
     */
    fun setBackgroundColorAndGradient(view: View?, bgColor: ColorData?, gradient: GradientColorData?, radius: Number) {
        view ?: return
        val radii = allCorners(radius.toFloat())
        val gradientColors = gradient?.colors?.mapNotNull { getColorFromData(view.context, it) }.orEmpty()
        if (gradientColors.size > 1) {
            view.background = GradientDrawable(getGradientOrientation(gradient), gradientColors.toIntArray()).apply {
                cornerRadii = radii
            }
        } else {
            val color = gradientColors.firstOrNull() ?: getColorFromData(view.context, bgColor) ?: return
            view.background = roundedDrawable(color, radii, null, null)
        }
    }

    /**
     * Gives [view] a rounded background of [radius] pixels: [gradient] when two or more of its
     * colours resolve, else its one colour, else [bgColor], else [fallbackColor]; with a stroke of
     * [strokeColor] [strokeWidth] pixels wide when a width is given.
     */
    fun setRoundedBackground(
        view: View?,
        bgColor: ColorData?,
        gradient: GradientColorData?,
        radius: Number,
        fallbackColor: Int,
        strokeWidth: Int?,
        strokeColor: Int
    ) {
        view ?: return
        val radii = allCorners(radius.toFloat())
        val gradientColors = gradient?.colors?.mapNotNull { getColorFromData(view.context, it) }.orEmpty()
        view.background = if (gradientColors.size > 1) {
            GradientDrawable(getGradientOrientation(gradient), gradientColors.toIntArray()).apply {
                cornerRadii = radii
                if (strokeWidth != null && strokeWidth > 0) setStroke(strokeWidth, strokeColor)
            }
        } else {
            val color = gradientColors.firstOrNull() ?: getColorFromData(view.context, bgColor) ?: fallbackColor
            roundedDrawable(color, radii, strokeColor, strokeWidth)
        }
    }

    /**
     * Same as the [radius] form above, with a radius for each corner ([cornerRadii], 8 values;
     * [radius] stands for any that are missing) and no fill when nothing resolves and
     * [fallbackColor] is null.
     */
    fun setRoundedBackground(
        view: View?,
        bgColor: ColorData?,
        gradient: GradientColorData?,
        radius: Number,
        fallbackColor: Int?,
        strokeWidth: Int?,
        strokeColor: Int,
        cornerRadii: FloatArray
    ) {
        view ?: return
        val radii = FloatArray(8) { cornerRadii.getOrNull(it) ?: radius.toFloat() }
        val gradientColors = gradient?.colors?.mapNotNull { getColorFromData(view.context, it) }.orEmpty()
        view.background = if (gradientColors.size > 1) {
            GradientDrawable(getGradientOrientation(gradient), gradientColors.toIntArray()).apply {
                this.cornerRadii = radii
                if (strokeWidth != null && strokeWidth > 0) setStroke(strokeWidth, strokeColor)
            }
        } else {
            val color = gradientColors.firstOrNull() ?: getColorFromData(view.context, bgColor) ?: fallbackColor
            roundedDrawable(color, radii, strokeColor, strokeWidth)
        }
    }

    /**
     * Gives [view] the background [gradientColorData] draws (its colours in [orientation] unless
     * the data names one, with its corners and stroke); data without colours gives a fill of
     * [defaultColor] with the data's corners and stroke.
     */
    fun applyGradientStroke(
        view: View?,
        gradientColorData: GradientColorData?,
        defaultColor: Int,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ) {
        view ?: return
        view.background = gradientColorData?.getLinearGradientColorDrawable(view.context, orientation = orientation)
            ?: GradientDrawable().apply {
                setColor(defaultColor)
                gradientColorData ?: return@apply
                if (gradientColorData.cornerRadius > 0f) {
                    cornerRadius = gradientColorData.cornerRadius
                } else {
                    gradientColorData.cornerRadiusArray?.takeIf { it.size == 8 }?.let { cornerRadii = it.toFloatArray() }
                }
                val stroke = gradientColorData.strokeColor
                val width = gradientColorData.strokeWidth
                if (stroke != null && width != null) setStroke(width, stroke.getColor(view.context))
            }
    }

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setRoundedBackground(
        view: View?,
        bgColor: Int?,
        radius: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) {
        view?.background = roundedDrawable(bgColor, radius, strokeColor, strokeWidth, dashWidth, dashGap)
    }

    /** Same as [setRoundedBackground]. */
    fun setRoundedRectBackground(
        view: View?,
        bgColor: Int?,
        cornerRadius: Number,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setRoundedRectBackground(
        view: View?,
        bgColor: Int?,
        cornerRadius: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground]. */
    fun setRoundedBackgroundWithStroke(
        view: View?,
        backgroundColor: Int?,
        radius: Number,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, backgroundColor, radius, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setRoundedBackgroundWithStroke(
        view: View?,
        backgroundColor: Int?,
        radius: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, backgroundColor, radius, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground]. */
    fun setRoundedBackgroundWithBorder(
        view: View?,
        fillColor: Int?,
        radii: Number,
        strokeColor: Int?,
        borderWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, fillColor, radii, strokeColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setRoundedBackgroundWithBorder(
        view: View?,
        fillColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        borderWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, fillColor, radii, strokeColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setBackgroundWithStroke(
        view: View?,
        bgColor: Int?,
        cornerRadius: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground]. */
    fun setBackgroundWithStroke(
        view: View?,
        bgColor: Int?,
        cornerRadius: Number,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setBackgroundWithBorder(
        view: View?,
        bgColor: Int?,
        bgRadius: FloatArray,
        borderColor: Int?,
        borderWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, bgRadius, borderColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun applyBackground(
        view: View?,
        bgColor: Int?,
        cornerRadii: FloatArray,
        borderColor: Int? = null,
        borderWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground]. */
    fun applyRoundedBackgroundDefault(
        view: View?,
        bgColor: Int?,
        cornerRadius: Number,
        borderColor: Int?,
        borderWidth: Number?
    ) = setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setCornerRadiiBackground(
        view: View?,
        bgColor: Int?,
        cornerRadii: FloatArray,
        borderColor: Int? = null,
        borderWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setBackgroundWithCornerRadii(
        view: View?,
        bgColor: Int?,
        cornerRadii: FloatArray,
        borderColor: Int? = null,
        borderWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun applyStrokedCornerBackground(
        view: View?,
        bgColor: Int?,
        cornerRadii: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Gives [view] a rounded background of [color] with corner radius [radius] (px). */
    fun setRoundedBackgroundColor(color: Int?, radius: Number, view: View?) = setRoundedBackground(color, radius, view)

    /**
     * Gives [view] a gradient background of [gradientColorData]'s colours along [orientation], with
     * corner radius [radius] pixels; data with fewer than two colours leaves the background as it is.
     */
    fun setGradientBackground(
        view: View?,
        gradientColorData: GradientColorData?,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        radius: Float = 0f
    ) {
        if (view == null || gradientColorData == null) return
        val colors = gradientColorData.colors?.mapNotNull { getColorFromData(view.context, it) }.orEmpty()
        if (colors.size < 2) {
            colors.firstOrNull()?.let { view.background = roundedDrawable(it, allCorners(radius), null, null) }
            return
        }
        view.background = GradientDrawable(orientation, colors.toIntArray()).apply { cornerRadius = radius }
    }

    /** Clips [view] to a rounded outline of [radius] pixels, inset by [inset] pixels on every side. */
    fun setCornerRadius(inset: Number, radius: Number, view: View?) {
        if (view == null) return
        view.outlineProvider = RoundRectOutlineProvider(inset.toInt(), radius.toFloat())
        view.clipToOutline = true
    }

    /** Same as [setCornerRadius]. */
    fun applyCornerRadius(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /**
     * Shapes [view]'s outline (the shadow it casts) with the corners that [cornerData] names rounded
     * by [radius] pixels (see getCornerRadii); clipping stays as the view has it.
     */
    fun setCornerRadius(cornerData: CornerRadiusData?, radius: Number, view: View?) {
        if (view == null) return
        val radii = getCornerRadii(cornerData, radius.toFloat())
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                val path = android.graphics.Path().apply {
                    addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), radii, android.graphics.Path.Direction.CW)
                }
                outline.setPath(path)
            }
        }
    }

    /**
     * Clips [view] to an outline inset by [inset] pixels whose corners on [sideConfig]'s side (the
     * two left corners, the two right ones, or all four) are rounded by [radius] pixels; the
     * corners of the other side stay square.
     */
    fun setSideRoundedCorner(view: View?, radius: Float, sideConfig: SideConfig, inset: Int = 0) {
        if (view == null) return
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                // The square side's corners are pushed past the view's edge, where the clip
                // cuts them off.
                val overflow = kotlin.math.ceil(radius).toInt()
                when (sideConfig) {
                    SideConfig.LEFT -> outline.setRoundRect(inset, inset, v.width - inset + overflow, v.height - inset, radius)
                    SideConfig.RIGHT -> outline.setRoundRect(inset - overflow, inset, v.width - inset, v.height - inset, radius)
                    SideConfig.BOTH -> outline.setRoundRect(inset, inset, v.width - inset, v.height - inset, radius)
                }
            }
        }
        view.clipToOutline = true
    }

    /** Rounds [view]'s corners on its start side (left, or right in a right-to-left layout) by [radius] pixels. */
    fun clipStart(radius: Float, view: View?) {
        if (view == null) return
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        setSideRoundedCorner(view, radius, if (isRtl) SideConfig.RIGHT else SideConfig.LEFT)
    }

    /** Rounds [view]'s corners on its end side (right, or left in a right-to-left layout) by [radius] pixels. */
    fun clipEnd(radius: Float, view: View?) {
        if (view == null) return
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        setSideRoundedCorner(view, radius, if (isRtl) SideConfig.LEFT else SideConfig.RIGHT)
    }

    /** Same as [setCornerRadius]. */
    fun setRoundedCorners(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun applyRoundedCorners(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Clips [view] to a rounded outline of [radius] pixels. */
    fun applyRoundedCorners(radius: Number, view: View?) = setCornerRadius(0, radius, view)

    // ---------------------------------------------------------------- spacing

    /** Sets [view]'s margins in pixels (start and end follow the layout direction); a null side keeps its margin. */
    fun setMargins(
        view: View?,
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
        start: Int? = null,
        end: Int? = null
    ) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(
            left ?: params.leftMargin,
            top ?: params.topMargin,
            right ?: params.rightMargin,
            bottom ?: params.bottomMargin
        )
        (start ?: left)?.let { params.marginStart = it }
        (end ?: right)?.let { params.marginEnd = it }
        view.layoutParams = params
    }

    /** Sets [view]'s margins from dimension resources; a null or 0 side keeps its margin. */
    fun setMarginsFromDimens(
        view: View?,
        @DimenRes left: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes right: Int? = null,
        @DimenRes bottom: Int? = null
    ) {
        if (view == null) return
        val context = view.context
        setMargins(
            view,
            left?.takeIf { it != 0 }?.let { dimenOrZero(it, context) },
            top?.takeIf { it != 0 }?.let { dimenOrZero(it, context) },
            right?.takeIf { it != 0 }?.let { dimenOrZero(it, context) },
            bottom?.takeIf { it != 0 }?.let { dimenOrZero(it, context) }
        )
    }

    /** Same as [setMarginsFromDimens]. */
    fun setMarginDimens(
        view: View?,
        @DimenRes left: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes right: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, left, top, right, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun setMarginsRes(
        view: View?,
        @DimenRes left: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes right: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, left, top, right, bottom)

    /** Sets [view]'s padding from dimension resources; a null side keeps its padding. */
    fun setPaddingDimens(
        view: View?,
        @DimenRes startPadding: Int? = null,
        @DimenRes topPadding: Int? = null,
        @DimenRes endPadding: Int? = null,
        @DimenRes bottomPadding: Int? = null,
        @DimenRes paddingStart: Int? = null,
        @DimenRes paddingTop: Int? = null,
        @DimenRes paddingEnd: Int? = null,
        @DimenRes paddingBottom: Int? = null,
        @DimenRes leftPaddingDimen: Int? = null,
        @DimenRes rightPaddingDimen: Int? = null
    ) {
        if (view == null) return
        val context = view.context
        // Callers name the sides either way (startPadding or paddingStart or leftPaddingDimen).
        view.setPaddingRelative(
            (startPadding ?: paddingStart ?: leftPaddingDimen)?.let { dimenOrZero(it, context) } ?: view.paddingStart,
            (topPadding ?: paddingTop)?.let { dimenOrZero(it, context) } ?: view.paddingTop,
            (endPadding ?: paddingEnd ?: rightPaddingDimen)?.let { dimenOrZero(it, context) } ?: view.paddingEnd,
            (bottomPadding ?: paddingBottom)?.let { dimenOrZero(it, context) } ?: view.paddingBottom
        )
    }

    /** Applies the margins and padding of [layoutConfigData] (dimension resources) to [view]. */
    fun applyLayoutConfig(view: View?, layoutConfigData: LayoutConfigData?) {
        if (view == null || layoutConfigData == null) return
        setMarginsFromDimens(
            view,
            layoutConfigData.marginStart,
            layoutConfigData.marginTop,
            layoutConfigData.marginEnd,
            layoutConfigData.marginBottom
        )
        applyLayoutPadding(view, layoutConfigData)
    }

    /** Same as [applyLayoutConfig]. */
    fun setLayoutConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfig(view, layoutConfigData)

    /** Applies the padding of [layoutConfigData] (dimension resources) to [view]. */
    fun applyLayoutPadding(view: View?, layoutConfigData: LayoutConfigData?) {
        if (view == null || layoutConfigData == null) return
        setPaddingDimens(
            view,
            layoutConfigData.paddingStart,
            layoutConfigData.paddingTop,
            layoutConfigData.paddingEnd,
            layoutConfigData.paddingBottom
        )
    }

    /** Same as [applyLayoutPadding]. */
    fun applyPaddingConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutPadding(view, layoutConfigData)

    // ------------------------------------------------------------------ misc

    /**
     * Sets [interaction] as the click listener of [viewToChange]; clicks go through only while
     * [dataProvider] (read at click time) gives the data that the click acts on.
     */
    fun setClickListenerWithData(
        viewToChange: View?,
        dataProvider: (() -> Any?)?,
        interaction: View.OnClickListener?
    ) {
        if (viewToChange == null) return
        if (interaction == null) {
            viewToChange.setOnClickListener(null)
            return
        }
        viewToChange.setOnClickListener { view ->
            if (dataProvider == null || dataProvider() != null) interaction.onClick(view)
        }
    }

    /**
     * Sets [interaction] as the click listener of [viewToChange] for a click on [data]; the
     * listener reads the data it acts on itself when clicked, so a [data] that is still null
     * (e.g. before the first bind) does not block the click.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setClickListenerWithData(viewToChange: View?, data: Any?, interaction: View.OnClickListener?) {
        viewToChange?.setOnClickListener(interaction)
    }

    /** Applies the margins of [layoutConfigData] to [view]; see [applyLayoutConfigMargins]. */
    fun setMargins(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Applies the padding of [layoutConfigData] to [view]; see [applyLayoutPadding]. */
    fun setPaddings(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutPadding(view, layoutConfigData)

    /**
     * Binds [data] onto [stepper]: its count type and count, its title, and whether it takes
     * taps (active only in the enabled state); no data hides the stepper.
     */
    fun setStepperData(stepper: ZStepper?, data: ZStepperData?) {
        stepper ?: return
        if (data == null) {
            stepper.visibility = View.GONE
            return
        }
        stepper.visibility = View.VISIBLE
        stepper.setCountType(data.countType)
        stepper.setCount(data.count)
        stepper.setStepperTitle(data.title?.text)
        stepper.setActiveState(if (data.activeState is StepperState.EnabledState) STEPPER_ACTIVE else STEPPER_INACTIVE)
    }

    /** The activity that [context] wraps, or null. */
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** Runs [action] once [view] has been laid out (at once when it already is). */
    fun runAfterLayout(view: View?, action: () -> Unit) {
        if (view == null) return
        if (view.isLaidOut) {
            action()
        } else {
            view.post { action() }
        }
    }

    /** A colour resource of [context] (0 without one). */
    fun getColorFromRes(context: Context?, @ColorRes colorRes: Int): Int =
        if (context == null) 0 else ContextCompat.getColor(context, colorRes)

    // --------------------------------------------------------------- markdown

    /**
     * [value] with its markdown applied (bold, colours, sizes, links when [isClickable]); "" for null.
     * [version] and [dashedUnderlineConfig] are taken for the callers that pass them; the parser reads
     * one syntax and draws dashed underlines its own way.
     */
    fun parseMarkdown(
        context: Context?,
        value: String?,
        isClickable: Boolean? = false,
        version: Int? = 1,
        dashedUnderlineConfig: DashedUnderlineConfig? = null
    ): CharSequence {
        if (value.isNullOrEmpty()) return ""
        val appContext = context ?: AtomicLibInit.getContextOrNull() ?: return value
        return MarkdownParser.parseMarkdown(appContext, value, isClickable == true)
    }

    /** The text type (regular weight) whose size matches the server icon's font size ("100" to "900"). */
    fun getFontSizeAttr(iconData: IconData?): Int =
        getTextType(TextSizeData("regular", iconData?.fontSize))

    /** Same as [parseMarkdown]. */
    fun getSpannable(
        context: Context?,
        value: String?,
        isClickable: Boolean? = false,
        version: Int? = 1,
        dashedUnderlineConfig: DashedUnderlineConfig? = null
    ): CharSequence = parseMarkdown(context, value, isClickable, version, dashedUnderlineConfig)

    /**
     * [text] with the icon-font glyph [iconStart] before it and [iconEnd] after it (each left out when
     * null or empty), in [color] at [textSize] pixels unless [iconColor] / [iconSize] give the icons
     * their own (start icon first). [isInline] centres the icons on the text line; [isTightIcons]
     * leaves out the space between icon and text.
     */
    fun applyIconsToText(
        context: Context,
        text: CharSequence?,
        color: Int,
        iconEnd: String?,
        iconStart: String?,
        textSize: Float,
        isInline: Boolean = true,
        iconColor: IntArray? = null,
        iconSize: FloatArray? = null,
        isTightIcons: Boolean = false
    ): CharSequence {
        val start = iconStart?.takeIf { it.isNotEmpty() }
        val end = iconEnd?.takeIf { it.isNotEmpty() }
        val icons = listOfNotNull(start, end)
        if (icons.isEmpty()) return text ?: ""
        val gap = if (isTightIcons) "" else " "
        val builder = android.text.SpannableStringBuilder()
        if (start != null) builder.append(ICON_PLACEHOLDER).append(gap)
        builder.append(text ?: "")
        if (end != null) builder.append(gap).append(ICON_PLACEHOLDER)
        return TextIconSupportUtils.applyIconSpans(
            context, builder, icons.toTypedArray(), iconColor, iconSize, textSize, color, isInline
        )
    }

    /** Same as [applyIconsToText] with the icons in the text's colour and size. */
    fun getTextWithIcons(
        context: Context,
        text: CharSequence?,
        color: Int,
        iconEnd: String?,
        iconStart: String?,
        textSize: Float
    ): CharSequence = applyIconsToText(context, text, color, iconEnd, iconStart, textSize)

    /** Same as [getTextWithIcons]; null when there is no text. */
    fun getStringWithIcons(
        context: Context,
        text: String?,
        color: Int,
        iconEnd: String?,
        iconStart: String?,
        textSize: Float
    ): CharSequence? = text?.let { applyIconsToText(context, it, color, iconEnd, iconStart, textSize) }

    /** Same as [getColorFromData]. */
    fun getColorRes(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromAttr]. */
    fun getAttrColor(@AttrRes attr: Int, context: Context?): Int = ThemeUtils.getThemeColor(attr, context)

    /** The tag size index for a server size name: 0 tiny, 1 small, 2 medium (also the default), 3 large. */
    fun getTagSize(size: String?): Int = when (size?.lowercase()) {
        "tiny" -> 0
        "small" -> 1
        "large" -> 3
        else -> 2
    }

    /**
     * The tag size code for a server size name ([com.zomato.ui.atomiclib.data.TagDataSize]): the
     * codes of [getTagSize] (0 tiny, 1 small, 2 medium and the default, 3 large), and 4 for a nano
     * tag, which is drawn without padding.
     */
    fun getTagSizeType(size: String?): Int = when (size?.lowercase()) {
        com.zomato.ui.atomiclib.data.TagDataSize.NANO -> 4
        else -> getTagSize(size)
    }

    /** The button size index for a server size name: 0 large, 1 medium (also the default), 2 small. */
    fun getSizeIndex(size: String?): Int = when (size?.lowercase()) {
        "large" -> 0
        "small" -> 2
        else -> 1
    }

    /** The default text colour (same as [getDefaultTextColor]). */
    fun getDefaultColor(context: Context?): Int = getDefaultTextColor(context)

    /** The circular icon type for a server type name: 0 filled (the default), 1 outlined. */
    fun getCircularIconType(type: String?): Int = when (type?.lowercase()) {
        "outline", "outlined", "bordered" -> 1
        else -> 0
    }

    /** The circular icon size for a server size name: 0 large (the default), 1 medium, 2 small. */
    fun getCircularIconSize(size: String?): Int = when (size?.lowercase()) {
        "medium" -> 1
        "small" -> 2
        else -> 0
    }

    // ------------------------------------------------------- more aliases

    /** Same as [getTextType]. */
    fun getTextSizeType(font: TextSizeData?): Int = getTextType(font)

    /** Same as [getTextType]. */
    fun getTextViewType(font: TextSizeData?): Int = getTextType(font)

    /** Same as [getTextGravity]. */
    fun getGravityFromAlignment(alignment: String?): Int = getTextGravity(alignment)

    /** Same as [getTextGravity]. */
    fun getGravityForAlignment(alignment: String?): Int = getTextGravity(alignment)

    /** Same as [getTextGravity]. */
    fun getGravity(alignment: String?): Int = getTextGravity(alignment)

    /** Same as [getColorFromToken]. */
    fun resolveColorToken(context: Context?, colorToken: ColorBucket): Int = ColorTokenResolver.getColor(context, colorToken)

    /** Same as [getColorFromAttr]. */
    fun resolveThemeColor(@AttrRes attr: Int, context: Context?): Int = ThemeUtils.getThemeColor(attr, context)

    /** Same as [getColorFromData]. */
    fun parseColorData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getColorIntFromData(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorValue(context: Context?, data: ColorData?): Int? = getColorFromData(context, data)

    /** Same as [dpToPxFloat]. */
    fun toFloatPx(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPxFloat]. */
    fun floatToPx(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPx]. */
    fun toPixelInt(dp: Number): Int = dpToPx(dp)

    /** Same as [getDimensionPixelOffset]. */
    fun dimen(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimension]. */
    fun getDimensionFloat(@DimenRes dimenRes: Int, context: Context?): Float = getDimension(dimenRes, context)

    /** The width of the display of [context], in pixels. */
    fun getDisplayWidth(context: Context?): Int = getScreenWidth(context)

    /** The width of the display, in pixels. */
    fun getDisplayWidth(): Int = getScreenWidth()

    /**
     * Splits text into the lines it takes at the given width with the given paint, breaking at the
     * last space that fits (or mid-word when one word is wider than the line).
     */
    fun wrapTextToWidth(text: String, width: Float, paint: android.graphics.Paint): List<String> {
        val lines = mutableListOf<String>()
        text.split("\n").forEach { paragraph ->
            var rest = paragraph
            while (rest.isNotEmpty()) {
                var count = paint.breakText(rest, true, width, null).coerceAtLeast(1)
                if (count < rest.length) {
                    val space = rest.lastIndexOf(' ', count)
                    if (space > 0) count = space + 1
                }
                lines.add(rest.substring(0, count))
                rest = rest.substring(count)
            }
            if (paragraph.isEmpty()) lines.add("")
        }
        return lines
    }

    /** Same as [getActivity]. */
    fun getActivityFromContext(context: Context?): Activity? = getActivity(context)

    /** Same as [runAfterLayout]. */
    fun runOnLayout(view: View?, action: () -> Unit) = runAfterLayout(view, action)

    /** Sets [view]'s width and height in pixels; a null dimension keeps its value. */
    fun setViewSize(view: View?, width: Int?, height: Int?) = com.zomato.ui.atomiclib.utils.setViewSize(view, width, height)

    /** Sets [view]'s height in pixels. */
    fun setViewHeight(height: Int, view: View?) = com.zomato.ui.atomiclib.utils.setViewSize(view, null, height)

    /** Same as [setImageDimensions]. */
    fun setImageSize(imageView: View?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
        setImageDimensions(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageDimensions] with two dimension resources. */
    fun setImageSize(imageView: View?, imageData: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) =
        setImageDimensions(imageView, imageData, widthDimen, heightDimen)

    /** Gives [imageView] the height that the data's aspect ratio, else [aspectRatio], makes of its width. */
    fun setImageSize(imageView: View?, imageData: ImageData?, aspectRatio: Float) {
        if (imageView == null) return
        val params = imageView.layoutParams ?: return
        val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: aspectRatio
        if (params.width > 0 && ratio > 0f) {
            params.height = (params.width / ratio).toInt()
            imageView.layoutParams = params
        }
    }

    /** Same as [setImageData]. */
    fun loadImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData] with a width dimension. */
    fun loadImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
        setImageData(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageData]. */
    fun bindImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun bindImageData(imageView: ImageView?, item: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, item, aspectRatio)

    /** Same as [setImageData]. */
    fun bindImageData(imageView: ImageView?, item: ZImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, item, aspectRatio)

    /** The ImageView scale type for a server scale mode; [defaultScaleType] when none is given. */
    fun getImageViewScaleType(
        scaleMode: com.zomato.ui.atomiclib.data.image.ScaleType?,
        defaultScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    ): ImageView.ScaleType = when (scaleMode) {
        com.zomato.ui.atomiclib.data.image.ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        com.zomato.ui.atomiclib.data.image.ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
        com.zomato.ui.atomiclib.data.image.ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
        com.zomato.ui.atomiclib.data.image.ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        com.zomato.ui.atomiclib.data.image.ScaleType.CENTER -> ImageView.ScaleType.CENTER
        null -> defaultScaleType
    }

    /** The given ImageView scale type, or [defaultScaleType] when none is given. */
    fun getImageViewScaleType(
        scaleType: ImageView.ScaleType?,
        defaultScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    ): ImageView.ScaleType = scaleType ?: defaultScaleType

    /** Sets [imageView]'s scale type to [scaleType], else [defaultScaleType]. */
    fun setScaleType(
        imageView: ImageView?,
        scaleType: ImageView.ScaleType?,
        defaultScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    ) {
        imageView?.scaleType = scaleType ?: defaultScaleType
    }

    /** Same as [setCornerRadius]. */
    fun setRoundedOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setOutlineRadiusWithInset(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setPaddingDimens]. */
    fun setPaddingRes(
        view: View?,
        @DimenRes paddingStartRes: Int? = null,
        @DimenRes paddingTopRes: Int? = null,
        @DimenRes paddingEndRes: Int? = null,
        @DimenRes paddingBottomRes: Int? = null
    ) = setPaddingDimens(view, paddingStartRes, paddingTopRes, paddingEndRes, paddingBottomRes)

    /** Same as [setPaddingDimens]. */
    fun setPaddingFromDimens(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setPaddingDimens(view, start, top, end, bottom)

    /** Sets [view]'s padding in pixels; a null side keeps its padding. */
    fun setViewPadding(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        if (view == null) return
        view.setPaddingRelative(
            start ?: view.paddingStart,
            top ?: view.paddingTop,
            end ?: view.paddingEnd,
            bottom ?: view.paddingBottom
        )
    }

    /** Same as [setViewPadding]. */
    fun setPaddingValues(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setViewPadding(view, start, top, end, bottom)

    /** Sets [view]'s top and bottom padding to [padding] pixels (its start and end to [horizontal]). */
    fun setVerticalPadding(horizontal: Number, padding: Number, view: View?) {
        view?.setPaddingRelative(horizontal.toInt(), padding.toInt(), horizontal.toInt(), padding.toInt())
    }

    /** Sets [view]'s layout weight in a LinearLayout. */
    fun setLayoutWeight(view: View?, weight: Float) {
        val params = view?.layoutParams as? android.widget.LinearLayout.LayoutParams ?: return
        params.weight = weight
        view.layoutParams = params
    }

    /** Same as [setLayoutWeight]. */
    fun setWeight(view: View?, weight: Float) = setLayoutWeight(view, weight)

    /** Sets [view]'s gravity within its FrameLayout or LinearLayout parent. */
    fun setLayoutGravity(gravity: Int, view: View?) {
        when (val params = view?.layoutParams) {
            is android.widget.FrameLayout.LayoutParams -> params.gravity = gravity
            is android.widget.LinearLayout.LayoutParams -> params.gravity = gravity
            else -> return
        }
        view.requestLayout()
    }

    /** Same as [setTextData]: the view hides when the data has no text. */
    fun setTextOrHide(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Sets the click listener of [view], which is clickable only while [data] gives something to act on. */
    fun <T> setTrackedClickListener(view: View?, data: () -> T?, listener: View.OnClickListener?) {
        if (view == null) return
        view.setOnClickListener(listener?.let { clickListener -> View.OnClickListener { if (data() != null) clickListener.onClick(it) } })
    }

    /** Same as [setTrackedClickListener]. */
    fun <T> setClickListeners(view: View?, data: () -> T?, listener: View.OnClickListener?) =
        setTrackedClickListener(view, data, listener)

    /** The radii array (8 values) for [cornerRadiusData], [cornerRadius] pixels where it gives none. */
    fun buildCornerRadii(cornerRadiusData: CornerRadiusData?, cornerRadius: Float): FloatArray =
        getCornerRadii(cornerRadiusData, cornerRadius)

    // ----------------------------------------------------------- more forms

    /** Binds server text [data] with the default text type. */
    fun setText(textView: TextView?, data: TextData?) = setTextData(textView, data)

    /** Same as [setTextData] for server text data. */
    fun setTextFromTextData(textView: TextView?, data: TextData?) = setTextData(textView, data)

    /** Same as [setTextData]. */
    fun setTextDataWithOptions(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun applyTextData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Sets [view]'s padding in pixels. */
    fun setPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }

    /** Sets [view]'s padding to [padding] pixels on every side. */
    fun setPadding(view: View?, padding: Int) {
        view?.setPadding(padding, padding, padding, padding)
    }

    /** Same as [setPaddingDimens]. */
    fun setPaddings(
        view: View?,
        @DimenRes left: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes right: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setPaddingDimens(view, left, top, right, bottom)

    /** Same as [setMarginsFromDimens]; a null side keeps its margin. */
    fun setOptionalMargins(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun applyMargins(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Same as [setRoundedBackground] without a stroke. */
    fun setBackgroundWithRadii(view: View?, bgColor: Int?, radii: FloatArray) =
        setRoundedBackground(view, bgColor, radii)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setBackgroundWithRadii(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground] without a stroke. */
    fun setBackgroundWithCorners(view: View?, bgColor: Int?, radii: FloatArray) =
        setRoundedBackground(view, bgColor, radii)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setBackgroundWithCorners(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Rounds the bottom corners of [view]'s background to [bottomRadius] pixels (the top stays square). */
    fun setBottomCornerRadius(view: View?, bottomRadius: Float, bgColor: Int? = null) {
        if (view == null) return
        val radii = floatArrayOf(0f, 0f, 0f, 0f, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
        val current = view.background
        if (bgColor == null && current is GradientDrawable) {
            // A shape or gradient background keeps its colours and only gets the rounded corners.
            (current.mutate() as GradientDrawable).cornerRadii = radii
            return
        }
        val color = bgColor ?: (current as? android.graphics.drawable.ColorDrawable)?.color
        setRoundedBackground(view, color, radii)
    }

    /** Same as [setImageData]. */
    fun applyImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun loadZImageOrHide(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Loads [imageData] into [imageView] sized by two dimension resources. */
    fun setImageWithSize(imageView: ImageView?, imageData: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) {
        setImageDimensions(imageView, imageData, widthDimen, heightDimen)
        setImageData(imageView, imageData)
    }

    /** Same as [setViewSize]. */
    fun setDimensions(view: View?, width: Int?, height: Int?) = setViewSize(view, width, height)

    /** Same as [dpToPxFloat]. */
    fun floatToPixels(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPx]. */
    fun toPixelsInt(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun toPixelValue(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun toPx(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun intToDp(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPxFloat]. */
    fun convertDpToPx(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPxFloat], with the display metrics of [context]. */
    fun convertDpToPx(dp: Number, context: Context?): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metricsOf(context))

    /** The button type index (ZButton's) for a server type name: 0 solid, 1 outline, 2 text. */
    fun getButtonType(type: String?): Int = when (type?.lowercase()) {
        "outline", "outlined", "secondary", "bordered" -> 1
        "text", "tertiary", "link" -> 2
        else -> 0
    }

    /**
     * The font weight a button of size index [dimension] (0 large, 1 medium, 2 small) gets when its
     * data names none: semibold, medium for a small one; a [button] whose font is bold stays bold.
     */
    fun getDefaultFontWeight(button: TextView, dimension: Int): Int = when {
        button.typeface?.isBold == true -> 700
        dimension == 2 -> 500
        else -> 600
    }

    /** The button size index (ZButton's) for a server size name: 0 large, 1 medium (default), 2 small. */
    fun getButtonDimension(size: String?): Int = when (size?.lowercase()) {
        "large" -> 0
        "small" -> 2
        else -> 1
    }

    /** Same as [getButtonDimension]. */
    fun getButtonSizeType(size: String?): Int = getButtonDimension(size)

    /** The direction of [gradientColorData]'s gradient (left to right unless it names another). */
    fun getGradientOrientation(gradientColorData: GradientColorData?): GradientDrawable.Orientation =
        when (gradientColorData?.orientation?.lowercase()) {
            "top_bottom", "vertical" -> GradientDrawable.Orientation.TOP_BOTTOM
            "bottom_top" -> GradientDrawable.Orientation.BOTTOM_TOP
            "right_left" -> GradientDrawable.Orientation.RIGHT_LEFT
            "tl_br" -> GradientDrawable.Orientation.TL_BR
            "bl_tr" -> GradientDrawable.Orientation.BL_TR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }

    /** Shows [message] in a short toast. */
    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Same as [setClickListenerWithData]. */
    fun setClickListenerWithTracking(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setupClickListener(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setOnClickListeners(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setListeners(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setClickListener(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    // ---------------------------------------------------------- even more forms

    /** Sets [view]'s bottom margin from the dimension resource [bottomSize] (other sides kept). */
    fun setSpacing(view: View?, @DimenRes bottomSize: Int) = setMarginsFromDimens(view, bottom = bottomSize)

    /** Same as [setMarginsFromDimens]. */
    fun setSpacing(
        view: View?,
        @DimenRes left: Int?,
        @DimenRes top: Int?,
        @DimenRes right: Int?,
        @DimenRes bottom: Int?
    ) = setMarginsFromDimens(view, left, top, right, bottom)

    /** Same as [setPaddingDimens]. */
    fun applyPadding(
        view: View?,
        @DimenRes start: Int?,
        @DimenRes top: Int?,
        @DimenRes end: Int?,
        @DimenRes bottom: Int?
    ) = setPaddingDimens(view, start, top, end, bottom)

    /** Same as [setPaddingDimens]. */
    fun setPaddingFromResources(
        view: View?,
        @DimenRes start: Int?,
        @DimenRes top: Int?,
        @DimenRes end: Int?,
        @DimenRes bottom: Int?
    ) = setPaddingDimens(view, start, top, end, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun updateMarginDimens(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Same as [applyLayoutConfig]. */
    fun applyLayoutParams(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfig(view, layoutConfigData)

    /** Same as [setCornerRadius]. */
    fun clipToRoundedCorners(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimenValue(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [dpToPx]. */
    fun getWidthPx(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun floatToPxInt(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun floatToInt(dp: Number): Int = dpToPx(dp)

    /** The text size in pixels of the text type of [font]. */
    fun resolveTextSize(font: TextSizeData?): Int = getFontSize(font)

    /** The text size in pixels of the text type of [font]. */
    fun getFontSize(font: TextSizeData?): Int {
        val context = AtomicLibInit.getContextOrNull() ?: return 0
        return context.resources.getDimensionPixelSize(ZTextView.textSizeDimenFor(getTextType(font)))
    }

    /**
     * The text size in sp of the text type of [font] (the sushi text size dimen over the scaled
     * density); null while no context is known.
     */
    fun toTextSize(font: TextSizeData?): Int? {
        val context = AtomicLibInit.getContextOrNull() ?: return null
        val pixels = context.resources.getDimension(ZTextView.textSizeDimenFor(getTextType(font)))
        return Math.round(pixels / context.resources.displayMetrics.scaledDensity)
    }

    /** Sets [view]'s alpha; a null view is left alone. */
    fun applyAlpha(view: View?, alpha: Float) {
        view?.alpha = alpha
    }

    /** Runs [action] on [view]'s message queue. */
    fun postOnView(view: View?, action: Runnable) {
        view?.post(action)
    }

    /** Same as [setTextData]. */
    fun setZText(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** A rounded rectangle drawable of [color] with corner radius [radius] (px), for [view]'s use. */
    fun getRoundedRectDrawable(color: Int, radius: Number, @Suppress("UNUSED_PARAMETER") view: View?): GradientDrawable =
        roundedDrawable(color, allCorners(radius.toFloat()), null, null)

    /** The height of [view] with its top and bottom margins, in pixels. */
    fun getTotalHeight(view: View?): Int {
        if (view == null) return 0
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    /** Same as [getScreenWidth]. */
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    /** Same as [getScreenWidth]. */
    fun getDeviceWidth(context: Context?): Int = getScreenWidth(context)

    /** Binds [data] onto [button] (hidden when there is nothing to show) and sets [listener] as its click listener. */
    fun setButtonData(button: com.zomato.ui.atomiclib.atom.ZButton?, data: ButtonData?, listener: View.OnClickListener?) {
        if (button == null) return
        button.setButtonData(data)
        button.setOnClickListener(listener)
    }

    /** Gives [view] a rounded background of [color] with corner radius [radius] (px). */
    fun setBackgroundWithRadius(color: Int?, radius: Number, view: View?) = setRoundedBackground(color, radius, view)

    /** Same as [setTextData]. */
    fun bindZTextData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /**
     * The glyph for an icon code of the server: a hexadecimal code point ("EA5F") becomes its
     * character; any other code is already the glyph and is returned as it is.
     */
    fun resolveIconCode(code: String?): String {
        if (code.isNullOrEmpty()) return ""
        val codePoint = if (code.length in 4..6) code.toIntOrNull(16) else null
        return if (codePoint != null && Character.isValidCodePoint(codePoint)) String(Character.toChars(codePoint)) else code
    }

    /** Gives [containerView] a rounded background of [color] with corner radius [radius] (px). */
    fun setBorder(color: Int?, radius: Number, containerView: View?) = setRoundedBackground(color, radius, containerView)

    /** Gives [view] a background of [bgColor] with a [borderWidth]-pixel border of [borderColor]. */
    fun setBorder(bgColor: Int?, view: View?, borderColor: Int?, borderWidth: Number?) =
        setRoundedBackground(view, bgColor, 0, borderColor, borderWidth)

    /** A dimension resource in pixels, with its fraction. */
    fun getDimensionFromRes(@DimenRes dimenRes: Int, context: Context?): Float = getDimension(dimenRes, context)

    /** The bounds of [text] drawn at [textSize] pixels in [typeface]. */
    fun getTextBounds(text: String, textSize: Float, typeface: android.graphics.Typeface?): android.graphics.Rect {
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        paint.typeface = typeface
        val bounds = android.graphics.Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    // ------------------------------------------------------------ separators

    /**
     * Shows [separator] for [data] in the data's colour (its type's colour, else its own, else
     * [defaultColorRes]); no data hides it.
     */
    fun setSeparatorData(
        separator: ZSeparator?,
        data: SnippetConfigSeparator?,
        @ColorRes defaultColorRes: Int = R.color.sushi_grey_200
    ) {
        if (separator == null) return
        if (data == null) {
            separator.visibility = View.GONE
            return
        }
        separator.visibility = View.VISIBLE
        val color = getColorFromData(separator.context, data.snippetConfigSeparatorType?.colorData)
            ?: getColorFromData(separator.context, data.colorData)
            ?: ContextCompat.getColor(separator.context, defaultColorRes)
        separator.setSeparatorColor(color)
    }

    /** Same as [setSeparatorData]. */
    fun setupSeparator(
        separator: ZSeparator?,
        data: SnippetConfigSeparator?,
        @ColorRes defaultColorRes: Int = R.color.sushi_grey_200
    ) = setSeparatorData(separator, data, defaultColorRes)

    /** Same as [setSeparatorData], with [colorToken] as the default colour. */
    fun setupSeparator(separator: ZSeparator?, data: SnippetConfigSeparator?, colorToken: ColorBucket) {
        if (separator == null) return
        setSeparatorData(separator, data)
        if (data != null && data.colorData == null && data.snippetConfigSeparatorType?.colorData == null) {
            separator.setSeparatorColor(ColorTokenResolver.getColor(separator.context, colorToken))
        }
    }

    // --------------------------------------------------------------- leftovers

    /** Same as [setClickListenerWithData]. */
    fun setLazyTrackedClickListener(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setupContainerListeners(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Sets [view]'s margins in pixels; a null side keeps its margin. */
    fun updateMargins(
        view: View?,
        marginLeft: Int? = null,
        marginTop: Int? = null,
        marginRight: Int? = null,
        marginBottom: Int? = null
    ) = setMargins(view, marginLeft, marginTop, marginRight, marginBottom)

    /** Same as [updateMargins]. */
    fun setViewMargins(
        view: View?,
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
        @DimenRes marginStart: Int? = null,
        @DimenRes marginTop: Int? = null,
        @DimenRes marginEnd: Int? = null,
        @DimenRes marginBottom: Int? = null
    ) {
        setMargins(view, left, top, right, bottom)
        // The margin* sides are dimension resources; a null side keeps its margin.
        if (marginStart != null || marginTop != null || marginEnd != null || marginBottom != null) {
            setMarginsFromDimens(view, marginStart, marginTop, marginEnd, marginBottom)
        }
    }

    /** Same as [setPaddingDimens]. */
    fun setDimenPadding(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setPaddingDimens(view, start, top, end, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun applyDimenSpacing(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun applySpacing(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Same as [applyLayoutPadding]. */
    fun applyLayoutConfigPadding(view: View?, layoutConfigData: LayoutConfigData?) =
        applyLayoutPadding(view, layoutConfigData)

    /** Applies only the margins of [layoutConfigData] (dimension resources) to [view]. */
    fun applyLayoutConfigMargins(view: View?, layoutConfigData: LayoutConfigData?) {
        if (view == null || layoutConfigData == null) return
        setMarginsFromDimens(
            view,
            layoutConfigData.marginStart,
            layoutConfigData.marginTop,
            layoutConfigData.marginEnd,
            layoutConfigData.marginBottom
        )
    }

    /** Sets [view]'s gravity when it is a TextView, a LinearLayout or a FrameLayout's child. */
    fun setViewGravity(view: View?, gravity: Int) {
        when (view) {
            is TextView -> view.gravity = gravity
            is android.widget.LinearLayout -> view.gravity = gravity
            else -> setLayoutGravity(gravity, view)
        }
    }

    /** Same as [dpToPx]. */
    fun integerToPixels(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun getPixelValue(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPxFloat]. */
    fun cornerRadiusToPx(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [runAfterLayout]. */
    fun runOnView(view: View?, action: () -> Unit) = runAfterLayout(view, action)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setCornerRadii(view: View?, bgColor: Int?, radii: FloatArray) = setRoundedBackground(view, bgColor, radii)


    // ------------------------------------------ further call forms: backgrounds and outlines

    /** Same as [setRoundedBackground]. */
    fun setBackgroundColorWithRadius(color: Int?, radius: Number, view: View?) = setRoundedBackground(color, radius, view)

    /** Same as [setRoundedBackground]; a null radius gives square corners. */
    fun setBackgroundColorAndRadius(color: Int?, radius: Number?, view: View?) = setRoundedBackground(color, radius ?: 0, view)

    /** Same as [setRoundedBackground], the view first; a null radius (dp) gives square corners. */
    fun setBackgroundColorAndRadius(view: View?, color: Int?, radiusDp: Number?) =
        setRoundedBackground(color, radiusDp?.let { dpToPxFloat(it) } ?: 0f, view)

    /** Same as [setRoundedBackground]. */
    fun setBackgroundAndRadius(bgColor: Int?, cornerRadius: Number, viewGroup: View?) =
        setRoundedBackground(bgColor, cornerRadius, viewGroup)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun setCornerRadiiBackgroundWithStroke(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun applyBackgroundFillAndStroke(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun setRoundedRectangleBackground(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun applyCornerBackground(view: View?, bgColor: Int?, corners: FloatArray) = setRoundedBackground(view, bgColor, corners)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun setBorderedBackground(
        view: View?,
        backgroundColor: Int?,
        cornerRadii: FloatArray,
        borderColor: Int?,
        borderWidth: Number?,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, backgroundColor, cornerRadii, borderColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], one radius for all corners, with a border. */
    fun setBorderedBackground(
        view: View?,
        bgColor: Int?,
        borderWidth: Number?,
        borderColor: Int?,
        cornerRadius: Number
    ) = setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth)

    /** Same as [setRoundedBackground], one radius for all corners, with a border. */
    @JvmName("setBorderedBackgroundWithRadius")
    fun setBorderedBackground(view: View?, borderColor: Int?, radius: Number, bgColor: Int?, borderWidth: Number?) =
        setRoundedBackground(view, bgColor, radius, borderColor, borderWidth)

    /** A card background: [colorInt] with [radius] pixel corners and a [borderWidth] pixel border of [borderColor]. */
    fun setCardBackground(container: View?, colorInt: Int?, radius: Number, borderColor: Int?, borderWidth: Number?) =
        setRoundedBackground(container, colorInt, radius, borderColor, borderWidth)

    /** A card background: [bgColor] with [radius] pixel corners and a one-dp ([R.dimen.corner_stroke_one]) border of [borderColor]. */
    fun setCardBackground(container: View?, radius: Number, bgColor: Int, borderColor: Int) {
        if (container == null) return
        setRoundedBackground(
            container, bgColor, radius, borderColor,
            container.resources.getDimensionPixelSize(R.dimen.corner_stroke_one)
        )
    }

    /** Same as [setRoundedBackground]: [bgColor], [cornerRadius] pixels, a [strokeWidth] pixel border of [borderColor]. */
    fun applyCardStyle(view: View?, bgColor: Int?, cornerRadius: Number, borderColor: Int?, strokeWidth: Number?) =
        setRoundedBackground(view, bgColor, cornerRadius, borderColor, strokeWidth)

    /** Same as [setRoundedBackground]. */
    fun setRoundedStrokeBackground(view: View?, bgColor: Int?, radius: Number, strokeColor: Int?, strokeWidth: Number?) =
        setRoundedBackground(view, bgColor, radius, strokeColor, strokeWidth)

    /** A rounded, bordered background: [bgColor], [cornerRadius] pixels, a [borderWidth] pixel [borderColor] stroke, dashed when given. */
    fun setContainerStyle(
        view: View?,
        bgColor: Int?,
        cornerRadius: Number,
        borderColor: Int?,
        borderWidth: Number?,
        dashWidth: Number?
    ) = setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth, dashWidth, dashWidth)

    /** A transparent background with square corners and a [borderColor] border of [borderWidth] pixels. */
    fun setContainerBorder(borderColor: Int?, borderWidth: Number?, view: View?) =
        setRoundedBackground(view, Color.TRANSPARENT, 0, borderColor, borderWidth)

    /** A rounded background of [bgColor] with a border of [borderColor] [borderWidth] pixels wide; the corners are a full pill. */
    fun setBackgroundColorWithBorder(bgColor: Int?, view: View?, borderColor: Int?, borderWidth: Number?) {
        if (view == null) return
        setRoundedBackground(view, bgColor, maxOf(view.width, view.height) / 2f, borderColor, borderWidth)
    }

    /** [view]'s background: [bgColor] with top corners of [topRadius] and bottom corners of [bottomRadius] pixels. */
    fun setTopBottomRoundedBackground(view: View?, topRadius: Float, bottomRadius: Float, colorInt: Int?) =
        setRoundedBackground(view, colorInt, floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius))

    /** Same as [setTopBottomRoundedBackground]. */
    fun setBackgroundWithCornerRadiusAndBgColor(view: View?, topRadius: Float, bottomRadius: Float, bgColor: Int?) =
        setTopBottomRoundedBackground(view, topRadius, bottomRadius, bgColor)

    /**
     * [view]'s background of [bgColor] with the start corners rounded by [startRadius] and the end
     * corners by [endRadius] pixels (end and start swap in right-to-left layouts).
     */
    fun setRadiusBackground(view: View?, startRadius: Number, endRadius: Number, bgColor: Int?) {
        if (view == null) return
        val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = (if (rtl) endRadius else startRadius).toFloat()
        val right = (if (rtl) startRadius else endRadius).toFloat()
        setRoundedBackground(view, bgColor, floatArrayOf(left, left, right, right, right, right, left, left))
    }

    /** A rounded rectangle drawable of [color] with [radius] pixel corners and a [strokeWidth] pixel [strokeColor] stroke. */
    fun createRoundedDrawable(color: Int?, radius: Number, strokeColor: Int?, strokeWidth: Number?): GradientDrawable =
        roundedDrawable(color, allCorners(radius.toFloat()), strokeColor, strokeWidth)

    /** Same as [createRoundedDrawable], set as [view]'s background. */
    fun createRoundedDrawable(color: Int?, radius: Number, view: View?) {
        view?.background = roundedDrawable(color, allCorners(radius.toFloat()), null, null)
    }

    /** Same as [createRoundedDrawable]. */
    fun createRoundedBackground(color: Int?, radius: Number, strokeColor: Int?, strokeWidth: Number?): GradientDrawable =
        createRoundedDrawable(color, radius, strokeColor, strokeWidth)

    /** A rounded background of [bgColor] and [radius] pixels that ripples in [rippleColor] when touched. */
    fun setRoundedRippleBackground(bgColor: Int?, radius: Number, view: View?) =
        setRippleBackground(view, bgColor, allCorners(radius.toFloat()), null, rippleColorOf(view), null)

    /** A rounded, stroked background that ripples in [rippleColor] when touched. */
    fun setRoundedRippleBackground(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        rippleColor: Int?,
        strokeWidth: Number?
    ) = setRippleBackground(view, bgColor, radii, strokeColor, rippleColor, strokeWidth)

    /** Same as [setRoundedRippleBackground]. */
    fun setRippleBackground(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int?,
        rippleColor: Int?,
        strokeWidth: Number?
    ) {
        if (view == null) return
        val content = roundedDrawable(bgColor, radii, strokeColor, strokeWidth)
        val mask = roundedDrawable(Color.WHITE, radii, null, null)
        view.background = android.graphics.drawable.RippleDrawable(
            android.content.res.ColorStateList.valueOf(rippleColor ?: rippleColorOf(view)),
            content,
            mask
        )
    }

    /** A square background of [bgColor] that ripples in [rippleColor] when touched. */
    fun setRippleBackground(view: View?, bgColor: Int?, rippleColor: Int?) =
        setRippleBackground(view, bgColor, allCorners(0f), null, rippleColor, null)

    /** Same as [setRippleBackground] with square corners: [view] keeps [bgColor] and ripples in [rippleColor]. */
    fun applyTouchColors(view: View?, bgColor: Int?, rippleColor: Int?) = setRippleBackground(view, bgColor, rippleColor)

    /**
     * Gives [view] the touch feedback of an action item: a ripple in the theme's highlight colour,
     * drawn over it (its foreground, so its background stays) within corners of [radius] pixels.
     */
    fun setActionItemDrawable(view: View?, radius: Float) {
        if (view == null) return
        view.foreground = android.graphics.drawable.RippleDrawable(
            android.content.res.ColorStateList.valueOf(rippleColorOf(view)),
            null,
            roundedDrawable(Color.WHITE, allCorners(radius), null, null)
        )
    }

    /** The theme's highlight colour, used for ripples that are not given one. */
    private fun rippleColorOf(view: View?): Int =
        view?.context?.let { ThemeUtils.getThemeColor(android.R.attr.colorControlHighlight, it) } ?: Color.LTGRAY

    /** Sets [blurView] up to blur what [rootView] draws behind it; the controller holds its radius and overlay. */
    fun setupBlurView(blurView: BlurView, rootView: ViewGroup): BlurController = BlurController(blurView, rootView)

    /** Colours the shadow that [view] casts: [ambientColor] around it and [spotColor] below it (Android 9 and later). */
    fun setShadowColors(view: View?, ambientColor: Int, spotColor: Int) {
        if (view == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) return
        view.outlineAmbientShadowColor = ambientColor
        view.outlineSpotShadowColor = spotColor
    }

    /** Raises [view] by [elevation] pixels and colours its shadow with [ambientColor] and [spotColor]. */
    fun setElevationWithShadowColors(view: View?, elevation: Float, ambientColor: Int, spotColor: Int) {
        view?.elevation = elevation
        setShadowColors(view, ambientColor, spotColor)
    }

    /** Raises [view] by [elevation] pixels, colouring its shadow when colours are given. */
    fun setViewElevation(view: View?, elevation: Float, ambientColor: Int?, spotColor: Int?) {
        view?.elevation = elevation
        if (ambientColor != null && spotColor != null) setShadowColors(view, ambientColor, spotColor)
    }

    /**
     * Gives every shimmer layout in [view] (itself or a descendant) a shimmer of [highlightColor]
     * sweeping over [baseColor].
     */
    fun setShimmerColors(view: View?, baseColor: Int, highlightColor: Int) {
        when (view) {
            null -> return
            is com.facebook.shimmer.ShimmerFrameLayout -> view.setShimmer(
                com.facebook.shimmer.Shimmer.ColorHighlightBuilder()
                    .setBaseColor(baseColor)
                    .setHighlightColor(highlightColor)
                    .build()
            )
            is ViewGroup -> for (index in 0 until view.childCount) setShimmerColors(view.getChildAt(index), baseColor, highlightColor)
        }
    }

    /** Same as [setCornerRadius]. */
    fun applyRoundedOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun applySecondaryRoundedOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun clipToRoundedOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setRoundedClip(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Clips [view] to an outline whose top corners are rounded by [radius] pixels ([inset] pixels in). */
    fun setTopRoundedCorners(inset: Number, radius: Number, view: View?) {
        if (view == null) return
        val r = radius.toFloat()
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                val i = inset.toInt()
                // The outline runs past the bottom edge by the radius, so only the top corners show round.
                outline.setRoundRect(i, i, v.width - i, v.height - i + r.toInt(), r)
            }
        }
        view.clipToOutline = true
    }

    /** Same as [setTopRoundedCorners]. */
    fun applyTopCornerRadius(inset: Number, radius: Number, view: View?) = setTopRoundedCorners(inset, radius, view)

    /**
     * Clips [view] to an outline whose left corners are rounded by [radius] pixels and whose right
     * corners stay square (the outline runs past the right edge by the radius).
     */
    fun setLeftCornerRadius(radius: Number, view: View?) {
        if (view == null) return
        val r = radius.toFloat()
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, v.width + r.toInt(), v.height, r)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Clips [view] to an outline whose right corners are rounded by [radius] pixels and whose left
     * corners stay square (the outline starts before the left edge by the radius).
     */
    fun setRightCornerRadius(radius: Number, view: View?) {
        if (view == null) return
        val r = radius.toFloat()
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                outline.setRoundRect(-r.toInt(), 0, v.width, v.height, r)
            }
        }
        view.clipToOutline = true
    }

    /** Gives [view] a background of [bgColor] (transparent for null) whose bottom corners are rounded by [radius] pixels. */
    fun setBottomRoundedCorners(view: View?, radius: Number, bgColor: Int? = null) =
        setBottomCornerRadius(view, radius.toFloat(), bgColor)

    // --------------------------------------------------- further call forms: units and values

    /** Same as [getDimensionPixelOffset]. */
    fun V(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimensionAsInt(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimensionInPx(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun getDimensionValue(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun toDimen(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** A dimension resource as a float: a plain number (a float or an integer resource) or a dimension in pixels. */
    fun getDimensionAsFloat(@DimenRes dimenRes: Int, context: Context?): Float = getFloatFromDimen(dimenRes, context)

    /** Same as [dpToPxFloat]. */
    fun toPxFloat(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPx]. */
    fun toPixelsValue(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun intToPixelsValue(dp: Number): Int = dpToPx(dp)

    /** Same as [dpToPxFloat]. */
    fun radiusToPx(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [dpToPxFloat]; null for no value. */
    fun getRadiusPx(dp: Number?): Float? = dp?.let { dpToPxFloat(it) }

    /** Same as [dpToPxFloat]; null for no value. */
    fun getCornerRadiusPx(dp: Number?): Float? = dp?.let { dpToPxFloat(it) }

    /** Same as [dpToPx]; null for no value. */
    fun toPaddingPx(dp: Number?): Int? = dp?.let { dpToPx(it) }

    /** A server dp value in pixels, 0 for no value. */
    fun resolveFloat(dp: Number?): Float = dp?.let { dpToPxFloat(it) } ?: 0f

    /** A server dp value in pixels, 0 for no value. */
    fun getScaledValue(dp: Number?): Float = dp?.let { dpToPxFloat(it) } ?: 0f

    /** A server size (dp) in pixels, 0 for no value. */
    fun resolveSize(dp: Number?): Int = dp?.let { dpToPx(it) } ?: 0


    /** The value rounded to an int, 0 for none. */
    fun floatToInteger(value: Number?): Int = value?.toFloat()?.let { Math.round(it) } ?: 0

    /** The value as an int, 0 for none. */
    fun mapInteger(value: Number?): Int = value?.toInt() ?: 0

    /** The string, or an empty one for null. */
    fun toNonNullString(value: String?): String = value ?: ""

    // --------------------------------------------------- further call forms: colours

    /** The colour of a hex string ("#rrggbb" or "#aarrggbb"), or [defaultColor] when it is missing or can't be read. */
    fun getColorFromHex(defaultColor: Int, hex: String?): Int = parseColor(defaultColor, hex)

    /** Same as [getColorFromHex]. */
    fun parseHexColor(defaultColor: Int, hex: String?): Int = parseColor(defaultColor, hex)

    /** Same as [getColorFromData]. */
    fun resolveOptionalColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveBgColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getColorFromDataOrNull(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData], 0 (transparent) when there is no colour. */
    fun toInt(context: Context?, colorData: ColorData?): Int = getColorFromData(context, colorData) ?: 0

    /** Same as [getColorFromToken]. */
    fun themeColor(context: Context?, colorToken: ColorBucket): Int = getColorFromToken(context, colorToken)

    /** The colour of [colorData] read in [view]'s context, or null. */
    fun getColorValue(view: View?, colorData: ColorData?): Int? = getColorFromData(view?.context, colorData)

    // --------------------------------------------------- further call forms: spacing and size

    /** Sets [view]'s padding from dimension resources (start, top, end, bottom). */
    fun setPaddingResources(
        view: View?,
        @DimenRes start: Int,
        @DimenRes top: Int,
        @DimenRes end: Int,
        @DimenRes bottom: Int
    ) = setPaddingDimens(view, start, top, end, bottom)

    /** Sets [view]'s padding from dimension resources; an unnamed side keeps its padding. */
    fun setPaddingFromResDefault(
        view: View?,
        @DimenRes startRes: Int? = null,
        @DimenRes topRes: Int? = null,
        @DimenRes endRes: Int? = null,
        @DimenRes bottomRes: Int? = null
    ) = setPaddingDimens(view, startRes, topRes, endRes, bottomRes)

    /** Sets [view]'s padding from dimension resources; an unnamed side keeps its padding. */
    fun setPaddingDimen(
        view: View?,
        @DimenRes left: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes right: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setPaddingDimens(view, left, top, right, bottom)

    /** Sets [view]'s margins from dimension resources (left, top, right, bottom). */
    fun setViewMarginRes(view: View?, @DimenRes left: Int, @DimenRes top: Int, @DimenRes right: Int, @DimenRes bottom: Int) =
        setMarginsFromDimens(view, left, top, right, bottom)

    /** Sets all four margins of [view] to one dimension resource. */
    fun setMarginRes(view: View?, @DimenRes margin: Int) = setMarginsFromDimens(view, margin, margin, margin, margin)

    /** Sets the start margin of [view] to a dimension resource. */
    fun setMarginsDimen(view: View?, @DimenRes start: Int) = setMarginsFromDimens(view, left = start)

    /** Sets [view]'s margins from dimension resources; a 0 side keeps its margin. */
    fun setSpacingFromRes(
        view: View?,
        @DimenRes leftRes: Int? = null,
        @DimenRes topRes: Int? = null,
        @DimenRes rightRes: Int? = null,
        @DimenRes bottomRes: Int? = null
    ) = setMarginsFromDimens(view, leftRes, topRes, rightRes, bottomRes)

    /** Sets the start and end margins of [view] from dimension resources. */
    fun applyLayoutSpacing(view: View?, @DimenRes start: Int? = null, @DimenRes end: Int? = null) =
        setMarginsFromDimens(view, left = start, right = end)

    /** Sets the top margin of [view] to [top] pixels plus [inset]. */
    fun setTopMargin(inset: Int, top: Int, view: View?) = setMargins(view, top = top + inset)

    /** The top plus bottom margin of [view] in pixels, 0 without margin layout params. */
    fun getVerticalMargins(view: View?): Int {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return 0
        return params.topMargin + params.bottomMargin
    }

    /** Sets the width of [view] to [width] pixels. */
    fun setViewWidth(width: Int, view: View?) = setViewSize(view, width, null)

    /** Sets the width of [view] to [width] pixels. */
    fun setWidth(width: Int, view: View?) = setViewSize(view, width, null)

    /** Sets [view]'s width and height (pixels); a null side keeps its size. */
    fun setWidthHeight(view: View?, width: Int?, height: Int?) = setViewSize(view, width, height)

    /** Applies the server spacing (padding in dp, from [spacingConfigData]) to [view]; null keeps the padding. */
    fun setSpacingConfig(view: View?, spacingConfigData: com.zomato.ui.atomiclib.data.config.SpacingConfigData?) {
        if (view == null || spacingConfigData == null) return
        view.setPaddingRelative(
            spacingConfigData.startPadding?.let { dpToPx(it) } ?: view.paddingStart,
            spacingConfigData.topPadding?.let { dpToPx(it) } ?: view.paddingTop,
            spacingConfigData.endPadding?.let { dpToPx(it) } ?: view.paddingEnd,
            spacingConfigData.bottomPadding?.let { dpToPx(it) } ?: view.paddingBottom
        )
    }

    /** Same as [setSpacingConfig]. */
    fun applySpacingConfig(view: View?, spacingConfigData: com.zomato.ui.atomiclib.data.config.SpacingConfigData?) =
        setSpacingConfig(view, spacingConfigData)

    /** Applies the spacing of snippet data that carries one ([com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder]) to [view]. */
    fun applySnippetConfig(view: View?, data: Any?) =
        setSpacingConfig(view, (data as? com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder)?.spacingConfigData)

    /** Sets [view]'s alpha, and [secondView]'s too when given. */
    fun setViewAlpha(view: View?, alpha: Float, secondView: View? = null) {
        view?.alpha = alpha
        secondView?.alpha = alpha
    }

    /** Same as [setViewAlpha]. */
    fun updateAlpha(view: View?, alpha: Float, secondView: View? = null) = setViewAlpha(view, alpha, secondView)

    // --------------------------------------------------- further call forms: text, icons, images

    /** Same as [resolveIconCode]. */
    fun formatIconCode(code: String?): String = resolveIconCode(code)

    /** Same as [setTextData]. */
    fun bind(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun bindTitle(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun setSubtitleData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun setZTextDataWithOptions(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun setTextWithData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun setTextWithOptions(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun applyZTextData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setIconData]. */
    fun setIconDataOrHide(iconView: ZIconFontTextView?, iconData: ZIconData?) = setIconData(iconView, iconData)

    /** Same as [setIconData]. */
    fun setZIconData(iconView: ZIconFontTextView?, iconData: ZIconData?) = setIconData(iconView, iconData)

    /** Same as [setImageData]. */
    fun loadImageOptional(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun loadImageWithoutPlaceholder(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setRatioAndImageData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setImageOrHide(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setRoundedImage(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData] with a width dimension: the image [widthDimen] wide at [aspectRatio]. */
    fun setRoundedImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
        setImageData(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageData] with a width dimension. */
    fun setImageWithDimen(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
        setImageData(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageData] with a width dimension. */
    fun setImageWithAspect(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
        setImageData(imageView, imageData, aspectRatio, widthDimen)

    /**
     * Loads [imageData] into [imageView] at the data's dp height, else the dimension resource
     * [defaultHeightResource], as wide as the data's aspect ratio makes it (its own width when the
     * data has none), with corners rounded by the height divided by [radiusFactor].
     */
    fun loadImageWithRadius(
        imageView: ImageView?,
        imageData: ImageData?,
        radiusFactor: Float,
        @DimenRes defaultHeightResource: Int
    ) {
        if (imageView == null) return
        val height = imageData?.height?.let { dpToPx(it) }
            ?: imageView.resources.getDimensionPixelOffset(defaultHeightResource)
        val params = imageView.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        params.height = height
        imageData?.aspectRatio?.takeIf { it > 0f }?.let { params.width = (height * it).toInt() }
        imageView.layoutParams = params
        if (radiusFactor > 0f) setCornerRadius(0, height / radiusFactor, imageView)
        setImageData(imageView, imageData)
    }

    /** Loads [imageData] into [imageView] sized [widthDimen] wide at the data's aspect ratio, else [aspectRatio]. */
    fun setImageWithAspect(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) {
        if (imageView != null) {
            val width = imageView.resources.getDimensionPixelOffset(widthDimen)
            val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: aspectRatio
            val params = imageView.layoutParams ?: ViewGroup.LayoutParams(width, width)
            params.width = width
            params.height = if (ratio > 0f) (width / ratio).toInt() else width
            imageView.layoutParams = params
        }
        setImageData(imageView, imageData)
    }

    /**
     * Loads [imageData] into [imageView] over a background of [placeholderColorData]'s colour (what
     * shows while it loads, and if it fails); no data or no url hides the view.
     */
    fun setImage(imageView: ImageView?, imageData: ZImageData?, placeholderColorData: ColorData) {
        if (imageView == null) return
        val url = imageData?.url
        if (imageData == null || url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageData.scaleType?.let { imageView.scaleType = it }
        val placeholder = getColorFromData(imageView.context, placeholderColorData)?.let { ColorDrawable(it) }
        imageView.background = placeholder
        ZImageLoader.loadUrlWithPlaceholder(
            imageView, null, url, 0, imageLoadCallbacks[imageView], 0, 0, placeholder, null,
            imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig(), true
        )
    }

    /**
     * Runs [onClick] on a tap of [view] only while [isClickable] answers true; other taps do
     * nothing.
     */
    fun setConditionalClickListener(view: View?, onClick: () -> Unit, isClickable: () -> Boolean) {
        view?.setOnClickListener {
            if (isClickable()) onClick()
        }
    }

    /**
     * Whether [buttonData]'s button is drawn as a full-width, start-aligned text button with a
     * dashed underline: the case when the data carries underline data.
     */
    fun shouldSetButtonWidth(buttonData: ButtonData?): Boolean = buttonData?.underlineData != null

    /**
     * Whether list layout managers measure their children to size a wrap-content list (the host's
     * renderer flag); false while no host is set or the host leaves the flag unset.
     */
    fun shouldUseAutoMeasure(): Boolean = AtomicLibInit.host?.delegate?.getRendererFlag() ?: false

    /**
     * Gives [view] a [borderWidth] pixel [borderColor] stroke on its current background shape (a
     * plain one when it has none) and casts its elevation shadow in [elevationColor].
     */
    fun setBorder(view: View?, borderWidth: Float, borderColor: Int, elevationColor: Int) {
        if (view == null) return
        val background = (view.background?.mutate() as? GradientDrawable) ?: GradientDrawable()
        background.setStroke(borderWidth.toInt(), borderColor)
        view.background = background
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = elevationColor
            view.outlineSpotShadowColor = elevationColor
        }
    }

    /**
     * Sets [button]'s tap and long-press handlers; each gets the button and the button data it
     * shows (null for a view that is not a ZButton).
     */
    fun setButtonClickListeners(
        button: View?,
        defaultClickListener: (View, Any?) -> Unit,
        longClickListener: (View, Any?) -> Boolean
    ) {
        if (button == null) return
        button.setOnClickListener { defaultClickListener(it, (it as? com.zomato.ui.atomiclib.atom.ZButton)?.currentData) }
        button.setOnLongClickListener { longClickListener(it, (it as? com.zomato.ui.atomiclib.atom.ZButton)?.currentData) }
    }

    /**
     * A ZTag bound to [tagData], with [layoutConfig]'s margins and paddings (dimension
     * resources), sized to its content.
     */
    fun createTagView(context: Context, tagData: com.zomato.ui.atomiclib.data.TagData, layoutConfig: LayoutConfigData): View {
        val tag = com.zomato.ui.atomiclib.atom.ZTag(context)
        tag.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tag.setTagData(tagData)
        applyLayoutConfig(tag, layoutConfig)
        return tag
    }

    /** Same as [setImageData] with a width dimension. */
    fun setImageSizeWithAspectRatio(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
        setImageData(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageData] with a width in pixels: the image [widthPx] wide at [aspectRatio]. */
    fun setImageWithAspectRatio(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, widthPx: Int) {
        setViewSize(imageView, widthPx, (widthPx / aspectRatio.takeIf { it > 0f }.let { it ?: 1f }).toInt())
        setImageData(imageView, imageData, aspectRatio)
    }

    /** A circular image of [imageData], [widthDimen] by [heightDimen]. */
    fun setCircularImage(imageView: ImageView?, imageData: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) {
        setImageWithSize(imageView, imageData, widthDimen, heightDimen)
        imageView?.let { setCornerRadius(0, it.context.resources.getDimensionPixelSize(widthDimen) / 2f, it) }
    }

    /**
     * Applies [imageFilter] to [imageView]: "grayscale" removes colour (its data, when a number from
     * 0 to 1, is how much); no filter clears any filter set before.
     */
    fun applyImageFilter(imageView: ImageView?, imageFilter: com.zomato.ui.atomiclib.data.image.ImageFilter?) {
        if (imageView == null) return
        if (imageFilter?.type != com.zomato.ui.atomiclib.data.image.ImageFilter.IMAGE_FILTER_TYPE_GRAYSCALE) {
            imageView.colorFilter = null
            return
        }
        val amount = (imageFilter.data as? Number)?.toFloat()?.coerceIn(0f, 1f) ?: 1f
        val matrix = android.graphics.ColorMatrix().apply { setSaturation(1f - amount) }
        imageView.colorFilter = android.graphics.ColorMatrixColorFilter(matrix)
    }

    /** Same as [applyImageFilter]. */
    fun setImageFilter(imageView: ImageView?, imageFilter: com.zomato.ui.atomiclib.data.image.ImageFilter?) =
        applyImageFilter(imageView, imageFilter)

    // --------------------------------------------------- further call forms: clicks

    /** Same as [setClickListenerWithData]. */
    fun setSnippetClickListener(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setOnClickWithData(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setOnClickListenerWithData(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun bindClick(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setClickListenerWithData]. */
    fun setupClickListeners(actionView: View?, provider: (() -> Any?)?, clickHandler: View.OnClickListener?) =
        setClickListenerWithData(actionView, provider, clickHandler)

    /** Same as [setClickListenerWithData]. */
    fun setClickCallbacks(view: View?, provider: (() -> Any?)?, clickHandler: View.OnClickListener?) =
        setClickListenerWithData(view, provider, clickHandler)

    /** Same as [setClickListenerWithData]. */
    fun setClickListenerWithProvider(view: View?, provider: (() -> Any?)?, clickHandler: View.OnClickListener?) =
        setClickListenerWithData(view, provider, clickHandler)

    /** Same as [setClickListenerWithData]. */
    fun setOnClickListenerWithValueProvider(view: View?, provider: (() -> Any?)?, clickHandler: View.OnClickListener?) =
        setClickListenerWithData(view, provider, clickHandler)


    /** Same as [setRoundedBackground]. */
    fun setBackground(bgColor: Int?, cornerRadius: Number, view: View?) = setRoundedBackground(bgColor, cornerRadius, view)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun setBackground(view: View?, colorInt: Int?, bgRadii: FloatArray) = setRoundedBackground(view, colorInt, bgRadii)

    /** Same as [getGradientOrientation]. */
    fun getOrientation(gradientColorData: GradientColorData?): GradientDrawable.Orientation = getGradientOrientation(gradientColorData)

    /** Same as [getTextType]. */
    fun getFontSizeType(font: TextSizeData?): Int = getTextType(font)

    /** Sets a pager's start and end padding from dimension resources; an unnamed side keeps its padding. */
    fun setPagerPadding(viewPager: View?, @DimenRes paddingStart: Int? = null, @DimenRes paddingEnd: Int? = null) =
        setPaddingDimens(viewPager, paddingStart, null, paddingEnd, null)

    /** Sets [target]'s start and end padding from dimension resources; an unnamed side keeps its padding. */
    fun applyPaddingAndMargin(target: View?, @DimenRes paddingStart: Int? = null, @DimenRes paddingEnd: Int? = null) =
        setPaddingDimens(target, paddingStart, null, paddingEnd, null)


    /** [text] read as HTML (legacy mode), or an empty text for null. */
    @Suppress("UNUSED_PARAMETER")
    fun fromHtml(context: Context?, text: String?): android.text.Spanned =
        androidx.core.text.HtmlCompat.fromHtml(text ?: "", androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)


    /** Same as [getColorFromToken]. */
    fun toColor(context: Context?, colorToken: ColorBucket): Int = getColorFromToken(context, colorToken)

    /** Same as [getThemeColor]. */
    fun getColorAttr(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [setRoundedBackground]. */
    fun setSolidBackground(color: Int?, radius: Number, view: View?) = setRoundedBackground(color, radius, view)

    /** Same as [setRoundedBackground]. */
    fun setViewBackground(color: Int?, radius: Number, view: View?) = setRoundedBackground(color, radius, view)

    /** Same as [setRoundedBackground]. */
    fun applyRoundedBackground(bgColor: Int?, radius: Number, view: View?) = setRoundedBackground(bgColor, radius, view)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun applyRoundedBackground(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun applyCustomBackground(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground]: [solidColor], [cornerRadius] pixels and a stroke, dashed when [dashWidth] is given. */
    fun setStrokeBackground(
        view: View?,
        solidColor: Int?,
        cornerRadius: Number,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number? = null
    ) = setRoundedBackground(view, solidColor, cornerRadius, strokeColor, strokeWidth, dashWidth, dashWidth)

    /** A square background of [bgColor] that ripples in [rippleColor], with corners of [radius] pixels. */
    fun applyRippleBackground(view: View?, radius: Number, bgColor: Int?, rippleColor: Int?) =
        setRippleBackground(view, bgColor, allCorners(radius.toFloat()), null, rippleColor, null)

    /** Gives [view] a touch ripple in the colour resource [color] over corners of [cornerRadius] pixels, with no fill. */
    fun applyRipple(@ColorRes color: Int, cornerRadius: Float, view: View?) {
        if (view == null) return
        applyRippleBackground(view, cornerRadius, null, ContextCompat.getColor(view.context, color))
    }

    /** Sets [view]'s top and bottom margins to [top] and [bottom] pixels, keeping the others. */
    fun updateVerticalMargins(top: Int, bottom: Int, view: View?) = setMargins(view, top = top, bottom = bottom)

    /** Same as [setCornerRadius]. */
    fun setOutlineRadiusWithOffset(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setFullOutlineRadius(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setImageCornerRadius(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [applyLayoutConfigMargins]. */
    fun setMarginsFromLayoutConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutConfigMargins]. */
    fun setLayoutMargins(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutPadding]. */
    fun setPaddingFromLayoutConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutPadding(view, layoutConfigData)

    /** Same as [applyLayoutPadding]. */
    fun setLayoutPadding(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutPadding(view, layoutConfigData)

    /** Sets [view]'s margins from dimension resources; an unnamed side keeps its margin. */
    fun applyMarginDimen(
        view: View?,
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Sets [view]'s margins from dimension resources; an unnamed side keeps its margin. */
    fun setMarginFromResDefault(
        view: View?,
        @DimenRes startRes: Int? = null,
        @DimenRes topRes: Int? = null,
        @DimenRes endRes: Int? = null,
        @DimenRes bottomRes: Int? = null
    ) = setMarginsFromDimens(view, startRes, topRes, endRes, bottomRes)

    /** Sets [view]'s width (pixels) and its start and end margins (pixels; null keeps a margin). */
    fun setWidthAndMargins(view: View?, width: Int, marginStart: Int? = null, marginEnd: Int? = null) {
        setViewSize(view, width, null)
        setMargins(view, start = marginStart, end = marginEnd)
    }

    /** Same as [setImageData]. */
    fun setImageDataWithAspectRatio(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun loadData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun applyImageDataStyle(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setBackgroundImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) =
        setImageData(imageView, imageData, aspectRatio)

    /** Same as [setClickListenerWithData]. */
    fun setClickListenerWithDataProvider(view: View?, dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
        setClickListenerWithData(view, dataProvider, interaction)

    /** Same as [setSeparatorData]. */
    fun setSeparator(separator: ZSeparator?, data: SnippetConfigSeparator?) = setSeparatorData(separator, data)

    /** Same as [setSeparatorData]. */
    fun applySeparator(separator: ZSeparator?, data: SnippetConfigSeparator?) = setSeparatorData(separator, data)


    /** How much of [view]'s area is on screen, in whole percent (0 when it isn't shown). */
    fun getVisiblePercentage(view: View?): Int {
        if (view == null || !view.isShown) return 0
        val visible = android.graphics.Rect()
        if (!view.getGlobalVisibleRect(visible)) return 0
        val total = view.width.toLong() * view.height
        if (total <= 0L) return 0
        return (visible.width().toLong() * visible.height() * 100 / total).toInt()
    }


    /** Same as [setSeparatorData]. */
    fun applySeparatorData(separator: ZSeparator?, data: SnippetConfigSeparator?) = setSeparatorData(separator, data)


    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun applyBorder(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun setRoundedBackgroundWithRadii(
        view: View?,
        bgColor: Int?,
        cornerRadii: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, cornerRadii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun setBackgroundStyle(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun setGradientBackgroundWithBorderAndRadii(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        strokeColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun X1(
        viewContainer: View?,
        bgColor: Int?,
        cornerRadius: FloatArray,
        borderColor: Int? = null,
        strokeWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(viewContainer, bgColor, cornerRadius, borderColor, strokeWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values) and a stroke. */
    fun setRoundedBorderBackground(
        view: View?,
        bgColor: Int?,
        radii: FloatArray,
        borderColor: Int? = null,
        borderWidth: Number? = null,
        dashWidth: Number? = null,
        dashGap: Number? = null
    ) = setRoundedBackground(view, bgColor, radii, borderColor, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground], one radius (pixels) for all corners, with a border. */
    fun setRoundedBorderBackground(view: View?, bgColor: Int?, radius: Number, borderColor: Int?, borderWidth: Number?) =
        setRoundedBackground(view, bgColor, radius, borderColor, borderWidth)

    /** Same as [setRoundedBackground], with a radius for each corner (8 values). */
    fun applyCornerRadii(view: View?, bgColor: Int?, radii: FloatArray) = setRoundedBackground(view, bgColor, radii)

    /** Same as [setCornerRadius]. */
    fun applyBorder(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setCornerRadiusOf(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setOutlineCornerRadius(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setCornerRadiusOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setTopRoundedCorners]. */
    fun setTopCornerRadius(inset: Number, radius: Number, view: View?) = setTopRoundedCorners(inset, radius, view)

    /** Same as [setRoundedBackground]. */
    fun setBackgroundWithCornerRadius(bgColor: Int?, radius: Number, view: View?) = setRoundedBackground(bgColor, radius, view)

    /** Same as [setRoundedBackground]. */
    fun setRoundedCornerBackground(bgColor: Int?, radius: Number, view: View?) = setRoundedBackground(bgColor, radius, view)

    /** [view]'s background of [bgColor] with the corners that [cornerData] names rounded by the [radiusRes] dimension. */
    fun setRoundedCornerBackground(view: View?, bgColor: Int?, cornerData: CornerRadiusData?, @DimenRes radiusRes: Int) {
        if (view == null) return
        setRoundedBackground(view, bgColor, getCornerRadii(cornerData, view.context.resources.getDimension(radiusRes)))
    }

    /** Same as [setRoundedBackground]: a transparent or coloured container with rounded corners. */
    fun applyBorderDefault(bgColor: Int?, radius: Number, view: View?) = setRoundedBackground(bgColor, radius, view)

    /** A rounded background drawable of [bgColor] set on [view]. */
    fun createBackgroundDrawable(bgColor: Int?, radius: Number, view: View?) = setRoundedBackground(bgColor, radius, view)

    /** A rounded rectangle drawable of [bgColor] and [radius] pixels with a stroke, dashed when given. */
    fun createBackgroundDrawable(
        bgColor: Int?,
        radius: Number,
        strokeColor: Int?,
        strokeWidth: Number?,
        dashWidth: Number?,
        dashGap: Number?
    ): GradientDrawable = roundedDrawable(bgColor, allCorners(radius.toFloat()), strokeColor, strokeWidth, dashWidth, dashGap)

    /** Same as [getCornerRadii]. */
    fun createCornerRadius(cornerData: CornerRadiusData?, radius: Number): FloatArray = getCornerRadii(cornerData, radius.toFloat())

    /** Same as [getCornerRadii]. */
    fun cornerRadiiArray(cornerData: CornerRadiusData?, radius: Number): FloatArray = getCornerRadii(cornerData, radius.toFloat())

    /** Same as [getCornerRadii]. */
    fun resolveCornerRadii(cornerData: CornerRadiusData?, radius: Number): FloatArray = getCornerRadii(cornerData, radius.toFloat())

    /** Same as [setShadowColors]. */
    fun applyShadow(view: View?, ambientColor: Int, spotColor: Int) = setShadowColors(view, ambientColor, spotColor)

    /** Same as [applyLayoutConfigMargins]. */
    fun applyLayoutMargins(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutConfigMargins]. */
    fun applyMarginConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutConfigMargins]. */
    fun setLayoutConfigMargin(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutPadding]. */
    fun setLayoutConfigPadding(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutPadding(view, layoutConfigData)

    /** Same as [applyLayoutConfig]. */
    fun applyLayoutConfigData(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfig(view, layoutConfigData)

    /** Same as [applyLayoutConfig]. */
    fun setLayoutData(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfig(view, layoutConfigData)

    /** Sets [view]'s padding in pixels (top, bottom, left, right); a null side keeps its padding. */
    fun setImagePadding(view: View?, top: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null) {
        if (view == null) return
        view.setPadding(left ?: view.paddingLeft, top ?: view.paddingTop, right ?: view.paddingRight, bottom ?: view.paddingBottom)
    }

    /** Same as [getTextGravity]. */
    fun getTextLayoutGravity(alignment: String?): Int = getTextGravity(alignment)

    /** Same as [getTextType]. */
    fun getTextTypeFromFont(font: TextSizeData?): Int = getTextType(font)

    /** Same as [getGradientOrientation]. */
    fun parseOrientation(gradientColorData: GradientColorData?): GradientDrawable.Orientation = getGradientOrientation(gradientColorData)

    /** Same as [getAccentColor]. */
    fun getDefaultAccentColor(context: Context?): Int = getAccentColor(context)

    /** Same as [getColorFromData]. */
    fun resolveColorWithTheme(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorBucket(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveTextColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The colour of [colorData], or [defaultColor] when it has none. */
    fun resolveTextColor(defaultColor: Int, colorData: ColorData?): Int = parseColor(defaultColor, colorData)

    /** Same as [setSeparatorData]. */
    fun bindSeparator(
        separator: ZSeparator?,
        data: SnippetConfigSeparator?,
        @ColorRes defaultColorRes: Int = R.color.sushi_grey_200
    ) = setSeparatorData(separator, data, defaultColorRes)

    /** Same as [setSeparatorData]. */
    fun setupSnippetSeparator(separator: ZSeparator?, data: SnippetConfigSeparator?) = setSeparatorData(separator, data)

    /** Same as [setSeparatorData]. */
    fun setData(separator: ZSeparator?, data: SnippetConfigSeparator?) = setSeparatorData(separator, data)

    /** Same as [setImageData]. */
    fun setData(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setImageOptions(imageView: ImageView?, imageData: ImageData?) = setImageData(imageView, imageData)

    /** Same as [setImageData]. */
    fun loadImageWithDefaults(imageView: ImageView?, imageType: ImageData?) = setImageData(imageView, imageType)

    /** Same as [setImageWithSize]. */
    fun setImageSource(imageView: ImageView?, imageData: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) =
        setImageWithSize(imageView, imageData, widthDimen, heightDimen)

    /** Same as [setIconData]. */
    fun bindZIconDataGone(iconView: ZIconFontTextView?, iconData: ZIconData?) = setIconData(iconView, iconData)

    /** Same as [setClickListenerWithData]. */
    fun setDataClickListener(view: View?, data: (() -> Any?)?, clickDispatcher: View.OnClickListener?) =
        setClickListenerWithData(view, data, clickDispatcher)

    /**
     * Sets [view]'s [visibility], fading it: shown views fade in from transparent, hidden ones fade
     * out and then take the visibility.
     */
    fun setVisibilityWithFade(visibility: Int, view: View?) {
        if (view == null) return
        if (view.visibility == visibility) {
            // A view still fading out is brought back to full opacity instead of being hidden.
            if (visibility == View.VISIBLE && view.alpha < 1f) {
                view.animate().cancel()
                view.animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
            }
            return
        }
        view.animate().cancel()
        if (visibility == View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
        } else {
            view.animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction {
                view.visibility = visibility
                view.alpha = 1f
            }.start()
        }
    }


    /** Same as [setTopRoundedCorners]. */
    fun setTopRoundedOutline(inset: Number, radius: Number, view: View?) = setTopRoundedCorners(inset, radius, view)

    /** Same as [setTopRoundedCorners]. */
    fun applyTopCornerRadii(inset: Number, radius: Number, view: View?) = setTopRoundedCorners(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun clipOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun applyRoundedClip(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun applyCornerRadiusOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun setRoundedCornerOutline(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun applyAllCornerRadii(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius]. */
    fun roundCornersWithInset(inset: Number, radius: Number, view: View?) = setCornerRadius(inset, radius, view)

    /** Same as [setCornerRadius], with no inset. */
    fun roundAllCorners(radius: Number, view: View?) = setCornerRadius(0, radius, view)

    /** Same as [setBottomCornerRadius]. */
    fun applyBottomCornerRadii(view: View?, radius: Float) = setBottomCornerRadius(view, radius)

    /** Sets [view]'s margins from dimension resources; an unnamed side keeps its margin. */
    fun updateMarginsRes(view: View?, @DimenRes startRes: Int? = null, @DimenRes topRes: Int? = null, @DimenRes endRes: Int? = null, @DimenRes bottomRes: Int? = null) = setMarginsFromDimens(view, startRes, topRes, endRes, bottomRes)

    /** Sets [view]'s margins from dimension resources; an unnamed side keeps its margin. */
    fun setMarginsAlt(view: View?, @DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null, @DimenRes bottom: Int? = null) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Sets [view]'s margins from dimension resources; an unnamed side keeps its margin. */
    fun setDimenMargins(view: View?, @DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null, @DimenRes bottom: Int? = null) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun setMarginsWithDimens(view: View?, @DimenRes left: Int?, @DimenRes top: Int?, @DimenRes right: Int?, @DimenRes bottom: Int?) = setMarginsFromDimens(view, left, top, right, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun updateMarginsFromDimens(view: View?, @DimenRes left: Int?, @DimenRes top: Int?, @DimenRes right: Int?, @DimenRes bottom: Int?) = setMarginsFromDimens(view, left, top, right, bottom)

    /** Same as [setMarginsFromDimens]. */
    fun margins(view: View?, @DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null, @DimenRes bottom: Int? = null) = setMarginsFromDimens(view, start, top, end, bottom)

    /** Same as [setPaddingDimens]. */
    fun setPaddingDimenRes(view: View?, @DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) = setPaddingDimens(view, start, top, end, bottom)

    /** Sets [view]'s start padding from a dimension resource. */
    fun setPaddingResDefault(view: View?, @DimenRes start: Int?) = setPaddingDimens(view, start)

    /** Same as [setRoundedBackground]. */
    fun setStrokedBackground(view: View?, bgColor: Int?, radius: Number, strokeColor: Int?, strokeWidth: Number?) = setRoundedBackground(view, bgColor, radius, strokeColor, strokeWidth)

    /** Same as [setRoundedBackground]. */
    fun setStrokeBorder(view: View?, bgColor: Int?, radius: Number, strokeColor: Int?, strokeWidth: Number?, dashWidth: Number? = null) = setRoundedBackground(view, bgColor, radius, strokeColor, strokeWidth, dashWidth, dashWidth)

    /** Same as [setRoundedBackground]. */
    fun setRoundedBorderedBackground(view: View?, bgColor: Int?, cornerRadius: Number, borderColor: Int?, borderWidth: Number?) = setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth)

    /** Same as [setRoundedBackground]. */
    fun setGradientBackgroundWithStroke(view: View?, bgColorInt: Int?, cornerRadius: Number, borderColorInt: Int?, borderWidth: Number?, dashWidth: Number? = null, dashGap: Number? = null) = setRoundedBackground(view, bgColorInt, cornerRadius, borderColorInt, borderWidth, dashWidth, dashGap)

    /** Same as [setRoundedBackground]. */
    fun setBackgroundColor(color: Int?, radius: Number, view: View?) = setRoundedBackground(color, radius, view)

    /** Same as [setRoundedBackground]. */
    fun setTextBackground(color: Int?, radius: Number, view: View?) = setRoundedBackground(color, radius, view)

    /** [view]'s background of [color] with the corners (and radius, dp) that [cornerData] gives. */
    fun setBackgroundWithCornerData(view: View?, color: Int?, cornerData: CornerRadiusData?) = setRoundedBackground(view, color, getCornerRadii(cornerData, 0f))

    /** Same as [setViewElevation]. */
    fun setCardElevation(view: View?, elevation: Number, ambientColor: Int?, spotColor: Int?) = setViewElevation(view, elevation.toFloat(), ambientColor, spotColor)

    /** Same as [setTextData]. */
    fun applyData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun setTextOnly(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /** Same as [setTextData]. */
    fun setTextView(textView: TextView?, textData: TextData?) = setTextData(textView, textData)

    /** Same as [getColorFromData]. */
    fun getBgColor(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorNumber(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun colorFromData(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorOrDefault(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getBackgroundTintColor(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getTagBackgroundColor(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorFromData(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getBgColorFromData(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun convertToColor(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun getPillColorFromData(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun colorIntFromColorData(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveHintColor(context: Context?, colorData: ColorData?) = getColorFromData(context, colorData)

    /** Same as [getColorFromData]. */
    fun resolveColorString(context: Context?, color: ColorData?) = getColorFromData(context, color)

    /** Same as [getFloatFromDimen]. */
    fun resolveFloatResource(@DimenRes dimenRes: Int, context: Context?) = getFloatFromDimen(dimenRes, context)

    /** Same as [getFloatFromDimen]. */
    fun getItemsPerScreen(@DimenRes dimenRes: Int, context: Context?) = getFloatFromDimen(dimenRes, context)

    /** Same as [dpToPx]. */
    fun dpToPixel(dp: Number) = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun toDimenPx(dp: Number) = dpToPx(dp)

    /** Same as [dpToPx]. */
    fun dpToPxWithContext(dp: Number, context: Context?) = dpToPx(dp, context)

    /** Same as [getDefaultTextColor]. */
    fun getTextColor(context: Context?) = getDefaultTextColor(context)

    /** Same as [getTextGravity]. */
    fun gravityFromString(alignment: String?) = getTextGravity(alignment)

    /** Same as [getCornerRadii]. */
    fun cornerRadii(cornerRadiusData: CornerRadiusData?, cornerRadiusAll: Float) = getCornerRadii(cornerRadiusData, cornerRadiusAll)

    /** Same as [getCornerRadii]. */
    fun cornerRadiiFor(cornerRadiusData: CornerRadiusData?, radius: Number) = getCornerRadii(cornerRadiusData, radius.toFloat())

    /** Same as [applyLayoutConfig]. */
    fun updateLayoutConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfig(view, layoutConfigData)

    /** Same as [applyLayoutConfig]. */
    fun setLayoutConfigData(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfig(view, layoutConfigData)

    /** Same as [applyLayoutConfigMargins]. */
    fun applyLayoutConfigMargin(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutConfigMargins]. */
    fun setMarginFromLayoutConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutConfigMargins]. */
    fun setMarginConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [setTopMargin]. */
    fun setMarginTop(inset: Int, top: Int, view: View?) = setTopMargin(inset, top, view)

    /** Same as [setViewSize]. */
    fun setWidthAndHeight(view: View?, width: Int?, height: Int?) = setViewSize(view, width, height)

    /** Same as [setViewSize]. */
    fun setViewDimensions(view: View?, width: Int?, height: Int?) = setViewSize(view, width, height)

    /** Same as [setImageData] with a width dimension. */
    fun setTagImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) = setImageData(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageData] with a width dimension. */
    fun setTagImageSize(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) = setImageData(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageData] with a width dimension. */
    fun setPrefixImageSize(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) = setImageData(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [setImageData]. */
    fun setImageDataWithRatio(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun loadImageWithRatio(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setCornerImage(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float?) = setImageData(imageView, imageData, aspectRatio)

    /** Same as [setImageData]. */
    fun setImageStyle(imageView: ImageView?, imageData: ImageData?) = setImageData(imageView, imageData)

    /** Same as [setImageWithSize]. */
    fun setImageDataWithSize(image: ImageView?, data: ImageData?, @DimenRes wRes: Int, @DimenRes hRes: Int) = setImageWithSize(image, data, wRes, hRes)

    /** Same as [setSeparatorData]. */
    fun setNewData(separator: ZSeparator?, data: SnippetConfigSeparator?) = setSeparatorData(separator, data)

    /** Same as [setViewPadding]. */
    fun setPaddingCompat(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) = setViewPadding(view, start, top, end, bottom)

    /** Same as [setViewGravity]. */
    fun applyGravityAlignment(gravity: Int, view: View?) = setViewGravity(view, gravity)

    /** Same as [getActivity]. */
    fun findActivity(context: Context?) = getActivity(context)

    /** Same as [getScreenHeight]. */
    fun getDisplayHeight() = getScreenHeight()

    /** Sets the start, top, end and bottom margins of [view] in pixels; a null side keeps its margin. */
    fun setMarginValues(view: View?, start: Int?, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMargins(view, top = top, bottom = bottom, start = start, end = end)

    /** Sets the end margin of [view] in pixels. */
    fun updateLayoutParams(view: View?, marginEnd: Int) = setMargins(view, end = marginEnd)

    /** A value in scaled pixels (sp) in pixels, at the system's font scale. */
    fun spToPx(sp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metricsOf(null)).toInt()

    /** Draws [imageView]'s image at [saturation] (0 grey, 1 full colour). */
    fun setImageSaturation(imageView: ImageView?, saturation: Float) {
        val matrix = android.graphics.ColorMatrix().apply { setSaturation(saturation) }
        imageView?.colorFilter = android.graphics.ColorMatrixColorFilter(matrix)
    }

    /** Sets [textView]'s gravity. */
    fun setTextGravity(gravity: Int, textView: TextView?) {
        textView?.gravity = gravity
    }

    /** Sets [view]'s over-scroll mode. */
    fun setOverScroll(mode: Int, view: View?) {
        view?.overScrollMode = mode
    }

    /** Enables or disables [view]. */
    fun setViewEnabled(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
    }


    /**
     * A fade from the theme's background colour to transparent along [orientation], the default look
     * of the edge gradients over horizontal lists.
     */
    fun linearGradientDrawable(orientation: GradientDrawable.Orientation, context: Context?): GradientDrawable {
        val start = context?.let { ThemeUtils.getThemeColor(android.R.attr.colorBackground, it) } ?: Color.WHITE
        return GradientDrawable(orientation, intArrayOf(start, Color.TRANSPARENT))
    }

    /** Same as [linearGradientDrawable]. */
    fun getGradientDrawable(orientation: GradientDrawable.Orientation, context: Context?): GradientDrawable =
        linearGradientDrawable(orientation, context)

    /** Sets the width of [view] (an edge strip such as a gradient) to [width] pixels. */
    fun setBorderWidth(view: View?, width: Int) = setViewSize(view, width, null)

    /** Sets [view]'s margins from server margin data (dp); a null side keeps its margin. */
    fun applyMargins(view: View?, marginConfigData: com.zomato.ui.atomiclib.data.MarginConfigData?) {
        if (marginConfigData == null) return
        setMargins(
            view,
            top = marginConfigData.marginTop?.let { dpToPx(it) },
            bottom = marginConfigData.marginBottom?.let { dpToPx(it) },
            start = marginConfigData.marginStart?.let { dpToPx(it) },
            end = marginConfigData.marginEnd?.let { dpToPx(it) }
        )
    }


    /** Same as [getColorFromToken]. */
    fun resolveThemeColor(context: Context?, colorToken: ColorBucket): Int = getColorFromToken(context, colorToken)

    /** Same as [getColorFromHex]. */
    fun colorFromHex(defaultColor: Int, hex: String?): Int = parseColor(defaultColor, hex)


    /** Same as [setImageData]; [container] (a view that holds the image) is not needed to bind it. */
    @Suppress("UNUSED_PARAMETER")
    fun bindImage(roundedImageView: ImageView?, imageData: ImageData?, container: View?) = setImageData(roundedImageView, imageData)

    /**
     * The glyph of an icon-font icon from its hex code point (e.g. "e967"), to put in the text of
     * an icon-font view.
     */
    fun getIconText(code: String): String = String(Character.toChars(code.toInt(16)))

    /**
     * Colours an icon-font view: [color] normally, [pressedColor] while pressed and
     * [disabledColor] while disabled; a null pressed or disabled colour falls back to [color].
     */
    fun setIconColor(@ColorInt color: Int, view: TextView?, @ColorInt pressedColor: Int?, @ColorInt disabledColor: Int?) {
        view ?: return
        if (pressedColor == null && disabledColor == null) {
            view.setTextColor(color)
            return
        }
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(disabledColor ?: color, pressedColor ?: color, color)
        view.setTextColor(android.content.res.ColorStateList(states, colors))
    }

    /**
     * Sets the keyboard of [field] from the server's input type: "number" or "numeric", "phone",
     * "email", "password" and "multiline"; anything else, null included, is plain text.
     */
    fun setInputType(field: TextInputLayout?, inputType: String?) {
        val editText = field?.editText ?: return
        editText.inputType = when (inputType?.lowercase(Locale.ROOT)) {
            "number", "numeric" -> InputType.TYPE_CLASS_NUMBER
            "phone" -> InputType.TYPE_CLASS_PHONE
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            "multiline", "multi_line" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /** Sets the keyboard's action key (done, next, search, ...) of [field]'s edit text to [imeInputType]. */
    fun setImeAction(field: TextInputLayout?, imeInputType: ZImeInputTypeData) {
        field?.editText?.imeOptions = imeInputType.imeOption
    }

    /**
     * Puts the text of [textData] into the edit text of [field]; with no text the field takes
     * [visibilityWhenEmpty] (as in [setTextData]), else it is shown.
     */
    fun setInputText(field: TextInputLayout?, textData: ZTextData?, visibilityWhenEmpty: Int = View.GONE) {
        field ?: return
        val text = textData?.text
        field.editText?.setText(text)
        field.visibility = if (text.isNullOrEmpty()) visibilityWhenEmpty else View.VISIBLE
    }

    // ------------------------------------------------------------- further call forms: other names

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun intToPixels(dp: Number): Int = dpToPx(dp)

    /**
     * The keyboard input type: [inputTypeInt] when given, else the one named by the server's
     * [inputType] as in [setInputType]; null when neither is given.
     */
    fun getInputType(inputTypeInt: Int?, inputType: String?): Int? {
        if (inputTypeInt != null) return inputTypeInt
        return when (inputType?.lowercase(Locale.ROOT) ?: return null) {
            "number", "numeric" -> InputType.TYPE_CLASS_NUMBER
            "phone" -> InputType.TYPE_CLASS_PHONE
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            "multiline", "multi_line" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /** Places [button] at the start, centre or end of its parent, as [alignment] says. */
    fun setButtonAlignment(button: View?, alignment: com.zomato.ui.atomiclib.data.button.ButtonAlignment) {
        val gravity = when (alignment) {
            com.zomato.ui.atomiclib.data.button.ButtonAlignment.LEFT -> Gravity.START
            com.zomato.ui.atomiclib.data.button.ButtonAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            com.zomato.ui.atomiclib.data.button.ButtonAlignment.RIGHT -> Gravity.END
        }
        when (val params = button?.layoutParams) {
            is androidx.constraintlayout.widget.ConstraintLayout.LayoutParams -> {
                params.horizontalBias = when (alignment) {
                    com.zomato.ui.atomiclib.data.button.ButtonAlignment.LEFT -> 0f
                    com.zomato.ui.atomiclib.data.button.ButtonAlignment.CENTER -> 0.5f
                    com.zomato.ui.atomiclib.data.button.ButtonAlignment.RIGHT -> 1f
                }
                button.requestLayout()
            }
            else -> setLayoutGravity(gravity, button)
        }
    }

    /** [text] underlined (whole text); an empty text gives "". */
    fun getUnderlinedText(
        context: Context?,
        text: String?,
        underlineData: com.zomato.ui.atomiclib.data.button.UnderlineButtonData?
    ): CharSequence {
        if (text.isNullOrEmpty()) return ""
        val spannable = android.text.SpannableString(text)
        spannable.setSpan(android.text.style.UnderlineSpan(), 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = getColorFromData(context, underlineData?.color)
        if (color != null && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            // Before Android 10 the underline takes the text colour, so the text takes the underline's.
            spannable.setSpan(android.text.style.ForegroundColorSpan(color), 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Pads [view] from server padding [config] (dp); a side the config leaves out takes
     * [defaultPadding] pixels, or keeps its current padding when that is null too.
     */
    fun applySpacingPaddingConfig(view: View?, config: SnippetPaddingConfigData?, defaultPadding: Int?) {
        if (view == null) return
        view.setPaddingRelative(
            config?.leftPadding?.let { dpToPx(it) } ?: defaultPadding ?: view.paddingStart,
            config?.topPadding?.let { dpToPx(it) } ?: defaultPadding ?: view.paddingTop,
            config?.rightPadding?.let { dpToPx(it) } ?: defaultPadding ?: view.paddingEnd,
            config?.bottomPadding?.let { dpToPx(it) } ?: defaultPadding ?: view.paddingBottom
        )
    }

    /** Same as [applySpacingPaddingConfig]. */
    fun applySnippetPadding(view: View?, config: SnippetPaddingConfigData?, defaultPadding: Int) =
        applySpacingPaddingConfig(view, config, defaultPadding)

    /** Runs [action] once [view] is laid out (at once when it already is). */
    fun postOnLayout(view: View?, action: () -> Unit) = runAfterLayout(view, action)

    /** Moves [view] (a triangle pointer) [offset] pixels from its parent's start; null keeps its place. */
    fun setTriangleOffset(view: View?, offset: Int?) {
        if (view == null || offset == null) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = offset
        view.layoutParams = params
    }

    /**
     * The drawable shown while an image loads: [placeholderColor] (light grey when it does not
     * resolve) as a circle when [isCircular], else as a rectangle.
     */
    fun createPlaceholderDrawable(placeholderColor: ColorData?, view: View?, isCircular: Boolean): GradientDrawable =
        GradientDrawable().apply {
            shape = if (isCircular) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            setColor(
                getColorFromData(view?.context, placeholderColor)
                    ?: getColorFromRes(view?.context, R.color.sushi_grey_200)
            )
        }

    /**
     * Styles an icon view: a [round] pixel rounded background with a [strokeWidth] pixel
     * [strokeColor] border, and the icon in [tintColor].
     */
    fun applyIconStyle(view: View?, strokeColor: Int, strokeWidth: Number, tintColor: Int, round: Number) {
        if (view == null) return
        view.background = roundedDrawable(null, allCorners(round.toFloat()), strokeColor, strokeWidth)
        when (view) {
            is TextView -> view.setTextColor(tintColor)
            is ImageView -> view.setColorFilter(tintColor)
        }
    }

    /**
     * [text] cut to fit [maxLines] lines of [width] pixels at [textSize] pixels (in [typefaceStyle],
     * a Typeface style), ending in an ellipsis when it was cut.
     */
    fun getEllipsizedText(
        context: Context?,
        text: String?,
        width: Float,
        maxLines: Int,
        textSize: Int,
        typefaceStyle: Int
    ): CharSequence {
        if (text.isNullOrEmpty() || width <= 0f || maxLines <= 0) return text ?: ""
        val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize.toFloat()
            typeface = android.graphics.Typeface.defaultFromStyle(typefaceStyle)
        }
        val layout = android.text.StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt())
            .setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
        if (layout.lineCount <= maxLines && layout.getEllipsisCount(layout.lineCount - 1) == 0) return text
        val lastLine = minOf(layout.lineCount, maxLines) - 1
        val lastStart = layout.getLineStart(lastLine)
        val tail = TextUtils.ellipsize(text.substring(lastStart), paint, width, TextUtils.TruncateAt.END)
        return text.substring(0, lastStart) + tail
    }

    /** [body] cut to [limit] characters (ending in an ellipsis when cut), between [prefix] and [suffix]. */
    fun getFormattedText(limit: Int, body: String?, prefix: String?, suffix: String?): String {
        val text = body.orEmpty()
        val shown = if (limit in 1 until text.length) text.substring(0, limit).trimEnd() + "\u2026" else text
        return prefix.orEmpty() + shown + suffix.orEmpty()
    }

    /**
     * The server text [textData] with its markdown applied (links clickable when [onSpanClick] is
     * given); "" for null. [dataList] is taken for the callers that pass one.
     */
    fun getFormattedText(
        context: Context?,
        textData: String?,
        dataList: List<Any?>? = null,
        onSpanClick: ((Any?) -> Unit)? = null
    ): CharSequence = parseMarkdown(context, textData, onSpanClick != null)

    /** Same as [parseMarkdown]. */
    fun parseMarkdownText(
        context: Context?,
        value: String?,
        isClickable: Boolean? = false,
        version: Int? = 1,
        dashedUnderlineConfig: DashedUnderlineConfig? = null
    ): CharSequence = parseMarkdown(context, value, isClickable, version, dashedUnderlineConfig)

    /** A rounded rectangle of server [bgColor] (resolved with [view]'s context) with a [strokeWidth] pixel [strokeColor] border. */
    fun getRoundedDrawableWithStroke(view: View?, bgColor: ColorData?, radius: Number, strokeWidth: Number?, strokeColor: Int?): GradientDrawable =
        roundedDrawable(getColorFromData(view?.context, bgColor), allCorners(radius.toFloat()), strokeColor, strokeWidth)

    /** The text size dimension resource for a server button size ("small", "medium", "large"). */
    @DimenRes
    fun getTextSizeDimen(size: String?): Int = when (size?.lowercase(Locale.ROOT)) {
        "small" -> R.dimen.sushi_textsize_300
        "large" -> R.dimen.sushi_textsize_500
        else -> R.dimen.sushi_textsize_400
    }

    /** The pixel size of text size resource [dimenRes], read with [view]'s resources. */
    fun getTextSizePx(view: View?, @DimenRes dimenRes: Int): Float =
        getDimension(dimenRes, view?.context)

    /**
     * Sets [textView]'s text to [buttonText] in [buttonTextColor] at [textSize] pixels, with the icon
     * glyphs [prefixText] before it and [suffixIconText] after it, in [drawableStrokeColors] at
     * [topCompoundDrawableSize] pixels.
     */
    fun setButtonTextWithIcons(
        textView: TextView?,
        buttonText: CharSequence?,
        buttonTextColor: Int,
        suffixIconText: String?,
        prefixText: String?,
        textSize: Float,
        drawableStrokeColors: IntArray? = null,
        topCompoundDrawableSize: FloatArray? = null
    ) {
        if (textView == null) return
        textView.setTextColor(buttonTextColor)
        textView.text = applyIconsToText(
            textView.context, buttonText, buttonTextColor, suffixIconText, prefixText, textSize,
            iconColor = drawableStrokeColors, iconSize = topCompoundDrawableSize
        )
    }

    /** Makes [view] a dot of [color] with [margin] pixels on each side. */
    fun setDotStyle(color: Int, margin: Int, view: View?) {
        if (view == null) return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin
        params.marginEnd = margin
        view.layoutParams = params
    }

    /** Same as [setRoundedBackground]: a [solidColor] fill, [cornerRadius] pixel corners and a [strokeWidth] pixel [strokeColor] border. */
    fun setBackgroundSolidColor(view: View?, solidColor: Int?, cornerRadius: Number, strokeColor: Int? = null, strokeWidth: Number? = null) =
        setRoundedBackground(view, solidColor, cornerRadius, strokeColor, strokeWidth)

    /** Calls [callback] when [view] is clicked. */
    fun setClickCallback(view: View?, callback: () -> Any?) {
        view?.setOnClickListener { callback() }
    }

    /**
     * Sizes [imageView] [width] pixels wide and [width] / [aspectRatio] high, then loads [imageData]
     * into it (no data or url hides it).
     */
    fun setupImageViewSize(imageView: ImageView?, imageData: ZImageData?, aspectRatio: Float, width: Int) {
        if (imageView == null) return
        imageView.layoutParams?.let { params ->
            params.width = width
            params.height = if (aspectRatio > 0f) (width / aspectRatio).toInt() else width
            imageView.layoutParams = params
        }
        setImageData(imageView, imageData, aspectRatio)
    }

    /** Sets [view]'s start margin from a dimension resource. */
    fun setMarginDimen(view: View?, @DimenRes start: Int) = setMarginsFromDimens(view, start)

    /** Same as [setRoundedBackground]: [backgroundColor] fill, [radius] pixel corners, a [borderWidth] pixel [borderColor] border. */
    fun setShapedBackground(view: View?, backgroundColor: Int?, radius: Number, borderWidth: Number? = null, borderColor: Int? = null) =
        setRoundedBackground(view, backgroundColor, radius, borderColor, borderWidth)

    /** This many dp in whole pixels (as Number.toDimensPixelSize). */
    fun toDimensPixelSize(dp: Number): Int = dpToPx(dp)

    /** Same as [getColorFromData]. */
    fun convertDataToColorInt(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** Same as [setPaddingDimens]: padding on each side from a dimension resource. */
    fun applyPaddingDimens(view: View?, @DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) =
        setPaddingDimens(view, start, top, end, bottom)

    /** Same as [setMarginsFromDimens]: an unnamed side keeps its margin. */
    fun applyMarginDimens(view: View?, @DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null, @DimenRes bottom: Int? = null) =
        setMarginsFromDimens(view, start, top, end, bottom)

    /** The numeric font weight (300 light to 800 extra bold; 400 by default) of a server font. */
    fun getFontWeight(font: TextSizeData?): Int = when (font?.weight?.lowercase(Locale.ROOT)) {
        "light" -> 300
        "medium" -> 500
        "semibold" -> 600
        "bold" -> 700
        "extrabold" -> 800
        else -> 400
    }

    /** The text appearance style for a numeric font weight (as toTextAppearanceRes). */
    fun getTextAppearanceForWeight(fontWeight: Int): Int = toTextAppearanceRes(fontWeight)

    /** This many dp in pixels, as a float (e.g. a corner radius). */
    fun convertIntegerToFloat(dp: Number): Float = dpToPxFloat(dp)

    /** Same as [convertIntegerToFloat]. */
    fun cornerRadiusToFloat(dp: Number): Float = dpToPxFloat(dp)

    /** Sets [view]'s top and bottom margins from dimension resources; a null side keeps its margin. */
    fun updateSpacingRes(view: View?, @DimenRes topRes: Int?, @DimenRes bottomRes: Int?) =
        setMarginsFromDimens(view, null, topRes, null, bottomRes)

    /** Makes [view] [height] times [heightRatio] pixels high (the ratio 1 for none). */
    fun applyHeightRatio(view: View?, heightRatio: Float?, height: Float) {
        val params = view?.layoutParams ?: return
        params.height = (height * (heightRatio ?: 1f)).toInt()
        view.layoutParams = params
    }

    /** Same as [setIconData] for server icon data. */
    fun setIcon(view: TextView?, iconData: com.zomato.ui.atomiclib.data.IconData?) = setIconData(view, iconData)

    /** Same as [setGradientBackground]. */
    fun applyGradientBackground(
        view: View?,
        gradientColorData: GradientColorData?,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        radius: Float = 0f
    ) = setGradientBackground(view, gradientColorData, orientation, radius)

    /** Same as [setBackgroundWithCorners]: a [bgColor] background with a radius for each corner (8 values). */
    fun setBackgroundCorners(view: View?, bgColor: Int?, radii: FloatArray) = setBackgroundWithCorners(view, bgColor, radii)

    /** Same as [applyBottomCornerRadii]. */
    fun applyBottomCornerRadius(view: View?, radius: Float) = applyBottomCornerRadii(view, radius)

    /** Sets [view]'s margins from dimension resources; a null side keeps its margin. */
    @Suppress("FunctionParameterNaming")
    fun margin(
        view: View?,
        @DimenRes left_resId: Int? = null,
        @DimenRes top_resId: Int? = null,
        @DimenRes right_resId: Int? = null,
        @DimenRes bottom_resId: Int? = null
    ) = setMarginsFromDimens(view, left_resId, top_resId, right_resId, bottom_resId)

    /** Sets [view]'s padding from dimension resources; a null side keeps its padding. */
    @Suppress("FunctionParameterNaming")
    fun setPadding(
        view: View?,
        @DimenRes left_resId: Int?,
        @DimenRes top_resId: Int?,
        @DimenRes right_resId: Int?,
        @DimenRes bottom_resId: Int?
    ) {
        if (view == null) return
        val resources = view.resources
        view.setPaddingRelative(
            left_resId?.let { resources.getDimensionPixelOffset(it) } ?: view.paddingStart,
            top_resId?.let { resources.getDimensionPixelOffset(it) } ?: view.paddingTop,
            right_resId?.let { resources.getDimensionPixelOffset(it) } ?: view.paddingEnd,
            bottom_resId?.let { resources.getDimensionPixelOffset(it) } ?: view.paddingBottom
        )
    }

    /**
     * Gives [view] a [bgColorInt] background with a radius for each corner ([radii], 8 values) and a
     * [borderWidth] pixel border of [borderColorInt] ([strokeShade] when that is null).
     */
    fun generateDynamicBackgroundDrawable(
        view: View?,
        bgColorInt: Int?,
        radii: FloatArray,
        borderColorInt: Int?,
        strokeShade: Int? = null,
        borderWidth: Number? = null
    ) = setRoundedBackground(view, bgColorInt, radii, borderColorInt ?: strokeShade, borderWidth)

    /** Same as [setIconData]: no icon hides the view. */
    fun setIconOrHide(iconView: TextView?, iconData: com.zomato.ui.atomiclib.data.IconData?) = setIconData(iconView, iconData)

    /**
     * Makes [view]'s background a circle (oval) of [color], with a [borderWidth] pixel border of
     * [borderColor] when both are given.
     */
    fun applyCircularBorder(color: Int, view: View?, borderColor: Int?, borderWidth: Number?) {
        view?.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            val width = borderWidth?.toInt() ?: 0
            if (borderColor != null && width > 0) setStroke(width, borderColor)
        }
    }

    /** Same as [applyLayoutConfigMargins]. */
    fun setMarginsFromConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutConfigMargins(view, layoutConfigData)

    /** Same as [applyLayoutPadding]. */
    fun setPaddingFromConfig(view: View?, layoutConfigData: LayoutConfigData?) = applyLayoutPadding(view, layoutConfigData)

    /** The size of dimension resource [dimenRes] in pixels, as a float (0 without a context). */
    fun dimenToFloat(@DimenRes dimenRes: Int, context: Context?): Float = getDimension(dimenRes, context)

    /** Same as [getColorFromData]. */
    fun resolveBackgroundColor(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)


    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun roundedDpToPx(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun floatDpToIntPx(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun floatDpToPxInt(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun roundToPixels(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun roundPixels(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun toPixelsFromFloat(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun intToPx(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun toIntValue(dp: Number): Int = dpToPx(dp)

    /** Converts dp to pixels, keeping the fraction (e.g. a corner radius). */
    fun toDimension(dp: Number): Float = dpToPxFloat(dp)

    /** Converts dp to pixels, keeping the fraction (e.g. a corner radius). */
    fun integerToFloat(dp: Number): Float = dpToPxFloat(dp)

    /** The pixel size of dimension resource [dimenRes] (0 for none or without a context). */
    fun convertDimension(@DimenRes dimenRes: Int?, context: Context?): Int =
        dimenRes?.let { getDimensionPixelOffset(it, context) } ?: 0

    /** Same as [getDimensionPixelOffset]. */
    fun resolveDimenRes(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Same as [getDimensionPixelOffset]. */
    fun resolveDimenPixels(@DimenRes dimenRes: Int, context: Context?): Int = getDimensionPixelOffset(dimenRes, context)

    /** Sets the colour saturation of [imageView]'s image (0 grey, 1 as it is). */
    fun setSaturation(imageView: ImageView?, saturation: Float) {
        imageView ?: return
        setImageSaturation(imageView, saturation)
    }

    /** Sets [view]'s margins from dimension resources; an unnamed side keeps its margin. */
    fun updateMarginsFromDimen(
        view: View?,
        @DimenRes marginStart: Int? = null,
        @DimenRes marginTop: Int? = null,
        @DimenRes marginEnd: Int? = null,
        @DimenRes marginBottom: Int? = null
    ) = setMarginsFromDimens(view, marginStart, marginTop, marginEnd, marginBottom)

    /** Sets [view]'s margins from dimension resources; an unnamed side keeps its margin. */
    fun updateMarginsByDimen(
        view: View?,
        @DimenRes marginStartId: Int? = null,
        @DimenRes marginTopId: Int? = null,
        @DimenRes marginEndId: Int? = null,
        @DimenRes marginBottomId: Int? = null
    ) = setMarginsFromDimens(view, marginStartId, marginTopId, marginEndId, marginBottomId)

    /** The ZButton type index for a server button type; same as [getButtonType]. */
    fun getButtonTypeIndex(type: String?): Int = getButtonType(type)

    /** Same as [getButtonType]. */
    fun getButtonTypeValue(type: String?): Int = getButtonType(type)

    /** The ZButton size index for a server size name; same as [getButtonDimension]. */
    fun getButtonSize(size: String?): Int = getButtonDimension(size)

    /** Same as [getButtonDimension]. */
    fun getButtonSizeValue(size: String?): Int = getButtonDimension(size)

    /** The text size in pixels for a ZButton size index (0 large, 1 medium, 2 small). */
    fun getTextSizeForButton(view: View?, sizeIndex: Int): Float = getDimension(
        when (sizeIndex) {
            0 -> R.dimen.sushi_textsize_500
            2 -> R.dimen.sushi_textsize_300
            else -> R.dimen.sushi_textsize_400
        },
        view?.context
    )

    /** The text type (for ZTextView's size scale) that matches a server icon's font size. */
    fun getIconFontSizeType(iconData: IconData?): Int = getFontSizeAttr(iconData)

    /** Same as [getIconFontSizeType]. */
    fun getIconFontSize(iconData: IconData?): Int = getFontSizeAttr(iconData)

    /** Same as [getIconFontSizeType]. */
    fun getIconSizeType(iconData: IconData?): Int = getFontSizeAttr(iconData)

    /** Same as [setIconData] for server icon data: no icon hides the view. */
    fun setupIconData(iconView: TextView?, iconData: IconData?) = setIconData(iconView, iconData)

    /** Same as [setImageData]: no data or url hides the view. */
    fun setImageDataOrHide(imageView: ImageView?, imageData: ImageData?, aspectRatio: Float? = null) =
        setImageData(imageView, imageData, aspectRatio)

    /** Lets [view] (a view group) draw its children outside its bounds and padding. */
    fun applyNoClipping(view: View?) {
        (view as? ViewGroup)?.apply {
            clipChildren = false
            clipToPadding = false
        }
    }

    /** Insets [view]'s content by padding it [left], [top], [right] and [bottom] pixels. */
    fun setDummyInsets(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }

    /** Sets [alpha] on every child of [parent] except the [excluded] ones. */
    fun setChildrenAlpha(parent: ViewGroup?, alpha: Float, vararg excluded: View?) {
        parent ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (excluded.none { it === child }) child.alpha = alpha
        }
    }

    /** How many lines [text] takes when laid out [width] pixels wide with [paint]. */
    fun getLineCount(text: String?, width: Number, paint: android.text.TextPaint): Int {
        if (text.isNullOrEmpty() || width.toInt() <= 0) return 0
        return android.text.StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt()).build().lineCount
    }

    /** A key that stays the same for the same [context] object (its identity hash). */
    fun getContextKey(context: Context?): Int = System.identityHashCode(context)


    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun toPxFromFloat(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun dpToPxRounded(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun convertDpToPixel(dp: Number): Int = dpToPx(dp)

    /** Converts dp to whole pixels; same as [dpToPx]. */
    fun toIntPx(dp: Number): Int = dpToPx(dp)

    /** Converts dp to pixels, keeping the fraction (e.g. a corner radius). */
    fun convertToPixels(dp: Number): Float = dpToPxFloat(dp)

    /** The value as an int, 0 for none. */
    fun toIntOrZero(value: Number?): Int = value?.toInt() ?: 0

    /** Same as [setViewHeight]: makes [view] [height] pixels high. */
    fun setHeight(height: Int, view: View?) = setViewHeight(height, view)

    /** Runs [action] with [view] once it is laid out (at once when it already is). */
    fun <T : View> runWithView(view: T?, action: (T) -> Unit) {
        view ?: return
        runAfterLayout(view) { action(view) }
    }

    /** Runs [action] after [view]'s next layout pass. */
    fun runOnNextLayout(view: View?, action: () -> Unit) {
        view ?: return
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                action()
            }
        })
    }

    /** Runs [action] once [view] is laid out (at once when it already is). */
    fun runWhenLaidOut(view: View?, action: () -> Unit) = runAfterLayout(view, action)

    /** [view]'s laid-out height in pixels (its measured height before layout; 0 for none). */
    fun getViewHeight(view: View?): Int {
        view ?: return 0
        return if (view.height > 0) view.height else view.measuredHeight
    }

    /** Sets [imageView]'s opacity (0 transparent to 1 opaque). */
    fun setImageAlpha(imageView: View?, alpha: Float) {
        imageView?.alpha = alpha
    }

    /** The colour of server [colorData] in [context]; null when it gives none. */
    fun getThemeColorOrNull(context: Context?, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    /** The theme's accent colour (themeColor500); same as [getAccentColor]. */
    fun getDefaultThemeColor(context: Context?): Int = getAccentColor(context)


    /** The colour of design token [colorToken]; same as [getColorFromToken]. */
    fun getColorToken(context: Context?, colorToken: ColorBucket): Int = getColorFromToken(context, colorToken)

    /** Same as [setTextData]: the text of [textData] on [textView], hidden when there is none. */
    fun setTruncatedTextData(textView: TextView?, textData: ZTextData?) = setTextData(textView, textData)

    /**
     * Same as [applyCircularBorder]: a circle of [color] behind [view], with a [borderWidth] pixel
     * [borderColor] border when both are given.
     */
    fun applyBackgroundColor(color: Int, view: View?, borderColor: Int?, borderWidth: Number?) =
        applyCircularBorder(color, view, borderColor, borderWidth)

    /** Draws [separator] in the style its server [type] names: "dashed", "thick", or a plain line. */
    fun applySeparatorType(separator: ZSeparator?, type: com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType?) {
        separator?.setZSeparatorType(
            when (type?.type) {
                "dashed" -> 4
                "thick" -> 5
                else -> 0
            }
        )
    }

    /** Same as [applySeparatorType] for the type of server separator [data]. */
    fun applySeparatorType(separator: ZSeparator?, data: SnippetConfigSeparator?) =
        applySeparatorType(separator, data?.snippetConfigSeparatorType)

    /** Calls [action] with [data] (as it is now) when [view] is clicked. */
    fun <T> setClickAction(view: View?, data: T?, action: (T?) -> Unit) {
        view?.setOnClickListener { action(data) }
    }


    /** The toolbar's background colour: the surface-primary token of [context]'s theme. */
    fun getToolbarBackgroundColor(context: Context?): Int = getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    /** Same as [getToolbarBackgroundColor]. */
    fun getDefaultToolbarBgColor(context: Context?): Int = getToolbarBackgroundColor(context)

    /** The colour of the toolbar's icons: the primary icon token of [context]'s theme. */
    fun getToolbarIconColor(context: Context?): Int = getColorFromToken(context, ColorToken.COLOR_ICON_PRIMARY)

    /** The colour of the toolbar's text and icons: the primary text token of [context]'s theme. */
    fun getToolbarContentColor(context: Context?): Int = getColorFromToken(context, ColorToken.COLOR_TEXT_PRIMARY)

    /**
     * Gives [view] a [bgColor] background with [radius] pixel corners (0 for none) and a
     * [strokeColor] border of [strokeWidth] pixels when given.
     */
    fun applyBgColor(bgColor: Int?, view: View?, strokeColor: Int?, strokeWidth: Number?, radius: Number = 0) =
        setRoundedBackground(view, bgColor, radius, strokeColor, strokeWidth)


    /** Same as [setTopMargin]: [view]'s top margin becomes [top] plus [inset] pixels. */
    fun applyOffset(inset: Int, top: Int, view: View?) = setTopMargin(inset, top, view)

    /** Every shimmer layout in [view]'s tree ([view] itself included), outermost first. */
    fun getShimmerFrameLayouts(view: View?): List<com.facebook.shimmer.ShimmerFrameLayout> {
        val found = ArrayList<com.facebook.shimmer.ShimmerFrameLayout>()
        fun collect(current: View?) {
            if (current is com.facebook.shimmer.ShimmerFrameLayout) found.add(current)
            if (current is ViewGroup) {
                for (index in 0 until current.childCount) collect(current.getChildAt(index))
            }
        }
        collect(view)
        return found
    }

    /** The text size in pixels for server [font], or for text type [defaultType] when there is no font. */
    fun getTextSizeFor(font: TextSizeData?, defaultType: Int): Float {
        val type = font?.let { getTextType(it) } ?: defaultType
        return getDimension(ZTextView.textSizeDimenFor(type), AtomicLibInit.getContextOrNull())
    }

    /**
     * The width in whole pixels of [textData]'s text drawn in its own font, or in text type
     * [defaultType]'s size and weight when it has none; 0 without text.
     */
    fun calculateTextWidth(textData: TextData, defaultType: Int): Int {
        val text = textData.text
        if (text.isNullOrEmpty()) return 0
        val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.textSize = getTextSizeFor(textData.font, defaultType)
        paint.typeface = getTypefaceFor(textData.font, defaultType)
        return kotlin.math.ceil(paint.measureText(text)).toInt()
    }

    /** The typeface for server [font]'s weight, or for text type [defaultType]'s when there is no font. */
    fun getTypefaceFor(font: TextSizeData?, defaultType: Int): android.graphics.Typeface {
        val type = font?.let { getTextType(it) } ?: defaultType
        val fonts = when (type / 10) {
            2, 3 -> FontWrapper.Fonts.Semibold
            4, 5 -> FontWrapper.Fonts.Bold
            else -> FontWrapper.Fonts.Regular
        }
        return FontWrapper.getTypeface(fonts)
    }

    /** Same as [setClickListenerWithProvider]. */
    fun setOnClickListenerWithProvider(view: View?, provider: (() -> Any?)?, clickHandler: View.OnClickListener?) =
        setClickListenerWithProvider(view, provider, clickHandler)

    /** Same as [setClickListenerWithProvider]. */
    fun setClickHandlers(view: View?, provider: (() -> Any?)?, clickHandler: View.OnClickListener?) =
        setClickListenerWithProvider(view, provider, clickHandler)


    /** A rounded rectangle of [bgColor] (resolved with [view]'s context) with a [strokeWidth] pixel [strokeColor] border. */
    fun getRoundedDrawableWithStroke(
        view: View?,
        bgColor: com.zomato.ui.atomiclib.data.text.ZColorData?,
        radius: Number,
        strokeWidth: Number?,
        strokeColor: Int?
    ): GradientDrawable {
        val color = view?.context?.let { context -> bgColor?.getColor(context) }
        return roundedDrawable(color, allCorners(radius.toFloat()), strokeColor, strokeWidth)
    }

    /**
     * Draws a [borderWidth] pixel border of [borderData]'s colours (a gradient from the top left to
     * the bottom right) round [view] on [canvas], inset by [marginConfig]'s pixel margins, with
     * [cornerRadii] corners; [borderPaint], [clipPath] and [clipRect] are reused between draws.
     * [gradient] is the shader a previous draw returned: it is reused when given, else built.
     * Returns the shader used, or [gradient] when the border has no colours. With [animateToEndY]
     * the border is drawn only down to that y (pixels from the view's top), so it can be revealed.
     */
    fun drawBorderGradient(
        view: View,
        canvas: android.graphics.Canvas,
        borderData: com.zomato.ui.atomiclib.data.image.Border?,
        borderPaint: android.graphics.Paint,
        clipPath: android.graphics.Path,
        clipRect: android.graphics.Rect,
        gradient: android.graphics.LinearGradient?,
        borderWidth: Int,
        cornerRadii: FloatArray,
        marginConfig: com.zomato.ui.atomiclib.data.MarginConfigData? = null,
        animateToEndY: Int? = null
    ): android.graphics.LinearGradient? {
        val colors = borderData?.colors?.mapNotNull { getColorFromData(view.context, it) }.orEmpty()
        if (colors.isEmpty()) return gradient
        val rect = android.graphics.RectF(
            (marginConfig?.marginStart ?: 0).toFloat(),
            (marginConfig?.marginTop ?: 0).toFloat(),
            (view.width - (marginConfig?.marginEnd ?: 0)).toFloat(),
            (view.height - (marginConfig?.marginBottom ?: 0)).toFloat()
        )
        // A single colour is drawn as a gradient of that colour to itself.
        val shaderColors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
        val shader = gradient ?: android.graphics.LinearGradient(
            rect.left, rect.top, rect.right, rect.bottom, shaderColors, null, android.graphics.Shader.TileMode.CLAMP
        )
        borderPaint.isAntiAlias = true
        borderPaint.style = android.graphics.Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth.toFloat()
        borderPaint.shader = shader
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadii, android.graphics.Path.Direction.CW)
        view.getDrawingRect(clipRect)
        animateToEndY?.let { clipRect.bottom = minOf(clipRect.bottom, clipRect.top + it) }
        canvas.save()
        canvas.clipRect(clipRect)
        canvas.drawPath(clipPath, borderPaint)
        canvas.restore()
        return shader
    }


    /**
     * Same as [applyCircularBorder]: a circle of [color] behind [view], with a [borderWidth] pixel
     * [borderColor] border when both are given.
     */
    fun setViewBackgroundColor(color: Int, view: View?, borderColor: Int?, borderWidth: Number?) =
        applyCircularBorder(color, view, borderColor, borderWidth)

    /** Sets [view]'s margins in pixels; a null side keeps its margin. */
    fun setMarginsPx(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setMargins(view, top = top, bottom = bottom, start = start, end = end)

    /** Sets [view]'s margins in pixels; a null side keeps its margin. */
    fun setMarginsInPx(view: View?, startMargin: Int? = null, topMargin: Int? = null, endMargin: Int? = null, bottomMargin: Int? = null) =
        setMargins(view, top = topMargin, bottom = bottomMargin, start = startMargin, end = endMargin)

    /** A rounded rectangle of [color] with [radius] pixel corners (for [view]'s background). */
    fun getRoundedDrawable(color: Int?, radius: Number, @Suppress("UNUSED_PARAMETER") view: View?): GradientDrawable =
        roundedDrawable(color, allCorners(radius.toFloat()), null, null)

    /** Clips [view] to a rounded outline of [radiusInPx] pixels; same as [setCornerRadius] with no inset. */
    fun setOutlineRadius(radiusInPx: Number, view: View?) = setCornerRadius(0, radiusInPx, view)


    /** Same as [setClickListenerWithTracking]: a tap on [view] tracks [dataProvider]'s data, then runs [listener]. */
    fun setTagListeners(view: View?, dataProvider: (() -> Any?)?, listener: View.OnClickListener?) =
        setClickListenerWithTracking(view, dataProvider, listener)


    /** Same as [setImageSize]: sizes [imageView] [widthDimen] wide and high by the data's or [aspectRatio]. */
    fun setImageSizeByRatio(imageView: View?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
        setImageSize(imageView, imageData, aspectRatio, widthDimen)

    /** Same as [applySeparatorType]: draws [separator] in the style its server [type] names. */
    fun setSeparatorType(separator: ZSeparator?, type: com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType?) =
        applySeparatorType(separator, type)

    /** Spaces [view] from its neighbours by [start], [top], [end] and [bottom] pixel margins; a null side keeps its margin. */
    fun applyContainerSpacing(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?) =
        setMargins(view, top = top, bottom = bottom, start = start, end = end)

    /** The text type (ZTextView's scale: weight and size) of a server font; same as [getTextType]. */
    fun textSizeIndex(font: TextSizeData?): Int = getTextType(font)


    /** Readies [view] to draw its children outside its bounds; same as [applyNoClipping]. */
    fun prepareView(view: View?) = applyNoClipping(view)

    /** Readies a view pager to show its neighbouring pages past its bounds; same as [applyNoClipping]. */
    fun prepareViewPager(viewPager: View?) = applyNoClipping(viewPager)

    /** Shows [index] on [badge], which is hidden while the index is zero or less. */
    fun setBadgeText(badge: TextView?, index: Int) {
        badge ?: return
        badge.text = index.toString()
        badge.visibility = if (index > 0) View.VISIBLE else View.GONE
    }

    /** A server radius (dp) in pixels; null stays null. */
    fun normalizeFloat(value: Float?): Float? = value?.let { dpToPxFloat(it) }

    /** Sets [view]'s text alignment (one of View's TEXT_ALIGNMENT_ values). */
    fun setViewAlignment(alignment: Int, view: View?) {
        view?.textAlignment = alignment
    }

    /**
     * The corner radius in pixels for [cornerRadiusData]: with roundedCornerPercentage its radius is a
     * percentage of [radius], else its radius in dp; [radius] itself where the data gives none.
     */
    fun getCornerRadius(cornerRadiusData: CornerRadiusData?, radius: Float): Float {
        val dataRadius = cornerRadiusData?.cornerRadius ?: return radius
        return if (cornerRadiusData.roundedCornerPercentage == true) {
            radius * dataRadius / 100f
        } else {
            dpToPxFloat(dataRadius)
        }
    }

    /** The default icon colour (color_icon_primary token). */
    fun getDefaultIconColor(context: Context?): Int = getColorFromToken(context, ColorToken.COLOR_ICON_PRIMARY)

    /**
     * [applyIconsToText] with the icons' own [iconColors]; their own [iconSizes] only when
     * [allowIconSizeOverride], else the text size. Null when there is no text.
     */
    fun getTextWithIconSpans(
        context: Context,
        text: CharSequence?,
        color: Int,
        iconEnd: String?,
        iconStart: String?,
        textSize: Float,
        allowIconSizeOverride: Boolean,
        iconColors: IntArray?,
        iconSizes: FloatArray?,
        isInline: Boolean
    ): CharSequence? = text?.let {
        applyIconsToText(
            context, it, color, iconEnd, iconStart, textSize, isInline, iconColors,
            if (allowIconSizeOverride) iconSizes else null
        )
    }

    /** The text type (for ZTextView's size scale) of [font]; same as [getTextType]. */
    fun getFontSizeValue(font: TextSizeData?): Int = getTextType(font)


    /** Whether [buttonData] has text to show. */
    fun hasButtonText(buttonData: ButtonData?): Boolean = !buttonData?.text.isNullOrEmpty()

    /** The text type (ZTextView's size scale) of server [font]; see [getTextType]. */
    fun getTextSizeToken(font: TextSizeData?): Int = getTextType(font)

    /**
     * Gives [view] a background that runs from [startColor] to [endColor] (left to right), keeping
     * the corner radius of a gradient background it already has.
     */
    fun setBackgroundColors(view: View?, startColor: Int, endColor: Int) {
        if (view == null) return
        val radius = (view.background as? GradientDrawable)?.cornerRadius ?: 0f
        view.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
            cornerRadius = radius
        }
    }

    /**
     * Gives [view] the gradient of [gradientColorData] along [layoutDirecton], with the data's
     * corner radii and stroke; data without colours gives a flat [defaultColor] with the same
     * corners instead.
     */
    fun setGradientBackgroundWithDefault(
        view: View?,
        gradientColorData: GradientColorData?,
        layoutDirecton: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        defaultColor: Int
    ) {
        if (view == null) return
        view.background = gradientColorData?.getLinearGradientColorDrawable(view.context, orientation = layoutDirecton)
            ?: GradientDrawable().apply {
                setColor(defaultColor)
                gradientColorData?.cornerRadiusArray?.takeIf { it.size == 8 }?.let { cornerRadii = it.toFloatArray() }
            }
    }

    /**
     * The width in pixels of [text] on a button of size index [buttonDimension] (0 large, 1 medium,
     * 2 small, as [getButtonDimension] gives it), whose text size follows that index as SushiButton
     * sizes it. [buttonType] (solid, outline, text) doesn't change the text's width.
     */
    fun measureTextWidth(context: Context?, buttonDimension: Int, buttonType: Int, text: String): Float {
        if (text.isEmpty() || context == null) return 0f
        val textSizeRes = when (buttonDimension) {
            com.zomato.sushilib.atoms.buttons.SushiButton.SIZE_LARGE -> R.dimen.sushi_textsize_500
            com.zomato.sushilib.atoms.buttons.SushiButton.SIZE_SMALL -> R.dimen.sushi_textsize_200
            else -> R.dimen.sushi_textsize_300
        }
        val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.textSize = context.resources.getDimension(textSizeRes)
        return paint.measureText(text)
    }

    /**
     * Sets [text] on [textView] in [color], with the icon-font glyphs [iconStart] before it and
     * [iconEnd] after it at [textSize] pixels; [arrowFrame], when given, holds each icon's own size
     * (start first) in pixels.
     */
    fun setIconAndText(
        textView: TextView?,
        text: CharSequence?,
        color: Int,
        iconEnd: String?,
        iconStart: String?,
        textSize: Float,
        arrowFrame: FloatArray? = null
    ) {
        if (textView == null) return
        textView.setTextColor(color)
        textView.text = applyIconsToText(textView.context, text, color, iconEnd, iconStart, textSize, iconSize = arrowFrame)
    }

    /**
     * Puts [textData]'s text in [field] and sizes it by the data's text type (when it gives one);
     * no data empties the field.
     */
    fun setInputTextData(field: com.zomato.ui.atomiclib.molecules.ZTextInputField?, textData: ZTextData?) {
        if (field == null) return
        textData?.type?.takeIf { it != Int.MIN_VALUE }?.let { field.setZTextViewType(it) }
        field.setText(textData?.text)
    }

    /**
     * A copy of [actionData] whose post body also carries every entry of [requestBody] (see
     * [appendPostBodyParams]); null stays null.
     */
    fun withRequestBody(actionData: com.zomato.ui.atomiclib.data.action.ApiCallActionData?, requestBody: Map<String, Any?>) =
        appendPostBodyParams(actionData, requestBody.toList())

    /**
     * The height in pixels of one line of [textData]'s text at ZTextView text type [textType], with
     * [padding] pixels above and below it.
     */
    fun getTextHeight(textData: TextData?, padding: Int, textType: Int): Int {
        val context = AtomicLibInit.getContextOrNull() ?: return 2 * padding
        val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.textSize = ZTextView.getTextSizeInPx(textType, context.resources).toFloat()
        val bounds = android.graphics.Rect()
        val text = textData?.text.orEmpty().ifEmpty { " " }
        paint.getTextBounds(text, 0, text.length, bounds)
        val lineHeight = maxOf(bounds.height(), (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent))
        return lineHeight + 2 * padding
    }

    /** Whether [dimension] gives a usable size to load an image at: a positive width and height. */
    fun isValidImageDimension(dimension: com.zomato.ui.atomiclib.data.interfaces.ImageDimensionProvider?): Boolean =
        dimension != null && dimension.viewportWidth > 0 && dimension.viewportHeight > 0

    /**
     * [color] with each of its red, green and blue parts scaled by [factor] (below 1 darker, above 1
     * lighter, capped at full) and its opacity set to [alpha] (0 to 1).
     */
    fun adjustColor(factor: Float, color: Int, alpha: Float): Int {
        fun scale(part: Int) = (part * factor).toInt().coerceIn(0, 255)
        return Color.argb(
            (alpha * 255).toInt().coerceIn(0, 255),
            scale(Color.red(color)),
            scale(Color.green(color)),
            scale(Color.blue(color))
        )
    }

    /** How far a shine sweeps when there is no view to measure it against: the screen's width. */
    fun getDefaultShimmerWidth(): Float = getScreenWidth().toFloat()

    /** Gives [view] a filled oval background of [color], [width] by [height] pixels. */
    fun setColoredCircularBackground(view: View?, width: Int, height: Int, color: Int) {
        view?.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize(width, height)
            setColor(color)
        }
    }

    // --------------------------------------------------------------- defaults of snippet containers

    /**
     * The background of a container whose data gives no colour: the surface-primary token of
     * [context]'s theme.
     */
    fun getDefaultBackgroundColor(context: Context?): Int = getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    /** Same as [getDefaultBackgroundColor]. */
    fun getDefaultBgColor(context: Context?): Int = getDefaultBackgroundColor(context)

    /** The colour of a tab or page indicator whose data gives none: the theme's accent colour. */
    fun getDefaultIndicatorColor(context: Context?): Int = getAccentColor(context)

    /**
     * Blurs what [view] draws by [radius] pixels (a render effect, Android 12 and later); a radius of
     * zero or less takes the blur off. Older versions draw the view unblurred.
     */
    fun applyBlur(view: View?, radius: Float) {
        if (view == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) return
        view.setRenderEffect(
            if (radius > 0f) {
                android.graphics.RenderEffect.createBlurEffect(radius, radius, android.graphics.Shader.TileMode.CLAMP)
            } else {
                null
            }
        )
    }

    /**
     * The member form of [com.zomato.ui.atomiclib.utils.drawGradientBorder]: draws [border] as a
     * gradient stroke of [borderWidth] around [view], with the eight corner radii [radiiArray], and
     * returns the gradient to pass back as [storedLinearGradient] on the next draw.
     */
    fun drawGradientBorder(
        view: View,
        canvas: android.graphics.Canvas,
        border: com.zomato.ui.atomiclib.data.image.Border,
        strokePaint: android.graphics.Paint,
        path: android.graphics.Path,
        rect: android.graphics.Rect,
        storedLinearGradient: android.graphics.LinearGradient?,
        borderWidth: Int,
        radiiArray: FloatArray?,
        angle: Float? = null
    ): android.graphics.LinearGradient? = com.zomato.ui.atomiclib.utils.drawGradientBorder(
        view, canvas, border, strokePaint, path, rect, storedLinearGradient, borderWidth, radiiArray, angle
    )

    /**
     * The gradient colour code a ZUKButton takes when its layout names none: 2 (the theme colour,
     * themeColor500) when [context]'s theme defines that attribute, else -1, which ZUKButton draws
     * in the theme's accent colour.
     */
    fun getDefaultGradientColor(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(R.attr.themeColor500, value, true)) 2 else -1
    }

    /**
     * The height in pixels of a button of size index [buttonSize] (0 large, 1 medium, 2 small, as
     * [getButtonSizeValue] gives): its minimum height for that size. The [buttonType] (filled,
     * outline or text) draws the same height.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getButtonHeight(context: Context, buttonSize: Int, buttonType: Int): Int =
        context.resources.getDimensionPixelSize(
            when (buttonSize) {
                0 -> R.dimen.sushi_button_large_minheight
                2 -> R.dimen.sushi_button_small_minheight
                else -> R.dimen.sushi_button_medium_minheight
            }
        )

    /**
     * [text] with its icon-font glyphs (characters of the Unicode private use area, where the icon
     * font keeps its icons) drawn in the theme's icon font; the other characters keep the view's
     * font. Null for null text.
     */
    fun renderIconFontFromText(context: Context, text: String?): CharSequence? {
        if (text == null) return null
        val typeface = ThemeUtils.getTypefaceForAttr(R.attr.fontFamilyIcon, context) ?: return text
        val spannable = android.text.SpannableString(text)
        text.forEachIndexed { index, char ->
            if (char in '\uE000'..'\uF8FF') {
                spannable.setSpan(
                    android.text.style.TypefaceSpan(typeface),
                    index,
                    index + 1,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    /**
     * Sets [view]'s aspect ratio (width / height) from [imageData]; without one it takes
     * [defaultAspectRatio], and without that the view keeps its measured size.
     */
    fun setAspectRatioDimen(view: ZRoundedImageView?, imageData: ImageData?, defaultAspectRatio: Float? = null) {
        if (view == null) return
        view.aspectRatio = imageData?.aspectRatio ?: defaultAspectRatio ?: -1f
    }

    /**
     * Sets [alpha] on each of [views] (a dimmed, inactive look at 0.7, full opacity at 1); when none
     * is listed it goes on every child of [root]. [fadeDurationMs], when given, fades to it over that
     * many milliseconds instead of setting it at once.
     */
    fun setAlphaOnViews(root: ViewGroup?, alpha: Float, fadeDurationMs: Long?, vararg views: View?) {
        val targets: List<View?> = if (views.isNotEmpty()) views.toList()
        else root?.let { parent -> (0 until parent.childCount).map { parent.getChildAt(it) } }.orEmpty()
        targets.forEach { view ->
            if (view == null) return@forEach
            if (fadeDurationMs != null) {
                view.animate().alpha(alpha).setDuration(fadeDurationMs).start()
            } else {
                view.alpha = alpha
            }
        }
    }

    /**
     * Makes the later loads of [setImageData] into [imageView] report back: [onSuccess] once an
     * image is set, [onFailure] when a load fails.
     */
    fun setImageLoadCallbacks(imageView: ImageView?, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (imageView == null) return
        imageLoadCallbacks[imageView] = object : ZImageLoader.ImageLoadCallback {
            override fun onLoadStarted() = Unit

            override fun onLoadFailed(e: Exception?, stackTrace: List<Throwable>?) = onFailure()

            override fun onResourceReady(resource: android.graphics.Bitmap) = onSuccess()
        }
    }

    /**
     * The outline style of [view]: a MaterialButton (which draws its own outline) gets [radius] as
     * its outline width, in pixels (0 for no outline), outlined in [fgColor] and filled with
     * [bgColor] where given; any other view gets a background with corners of [radius] pixels,
     * filled with [bgColor] (none when null) and outlined one pixel wide in [fgColor] (none when
     * null).
     */
    fun setStrokeStyle(view: View?, radius: Float, bgColor: Int?, fgColor: Int?) {
        if (view == null) return
        if (view is com.google.android.material.button.MaterialButton) {
            view.strokeWidth = radius.toInt()
            fgColor?.let { view.strokeColor = android.content.res.ColorStateList.valueOf(it) }
            bgColor?.let { view.backgroundTintList = android.content.res.ColorStateList.valueOf(it) }
            return
        }
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(bgColor ?: Color.TRANSPARENT)
            fgColor?.let { setStroke(1, it) }
        }
    }

    /**
     * [color] with its red, green and blue scaled by [factor] (0.7 gives the darker shade of a
     * pressed state, 1 keeps it) and its alpha scaled by [ratio].
     */
    @ColorInt
    fun blendColor(ratio: Float, @ColorInt color: Int, factor: Float): Int {
        fun scale(channel: Int, by: Float) = (channel * by).toInt().coerceIn(0, 255)
        return Color.argb(
            scale(Color.alpha(color), ratio),
            scale(Color.red(color), factor),
            scale(Color.green(color), factor),
            scale(Color.blue(color), factor)
        )
    }

    /**
     * Pads [view] from the server spacing [spacingConfigData] (dp); each side that the config leaves
     * out takes the dimension [defaultPadding].
     */
    fun applyCommonSpacingConfigurations(
        view: View?,
        spacingConfigData: com.zomato.ui.atomiclib.data.config.SpacingConfigData?,
        @DimenRes defaultPadding: Int
    ) {
        if (view == null) return
        val fallback = view.context.resources.getDimensionPixelSize(defaultPadding)
        view.setPaddingRelative(
            spacingConfigData?.startPadding?.let { dpToPx(it) } ?: fallback,
            spacingConfigData?.topPadding?.let { dpToPx(it) } ?: fallback,
            spacingConfigData?.endPadding?.let { dpToPx(it) } ?: fallback,
            spacingConfigData?.bottomPadding?.let { dpToPx(it) } ?: fallback
        )
    }

    companion object {
        /** Text type used when only server text data is given: regular weight, size 300. */
        const val DEFAULT_TEXT_TYPE = 13

        /** A corner radius larger than any view, for pill shapes. */
        private const val EXTREME_CORNER_RADIUS = 10_000f

        /** How long [setVisibilityWithFade] takes, in milliseconds. */
        private const val FADE_DURATION_MS = 200L

        /** The active states that [ZStepper.setActiveState] takes. */
        private const val STEPPER_ACTIVE = 0
        private const val STEPPER_INACTIVE = 1

        /** Marks where TextIconSupportUtils puts each icon glyph. */
        private const val ICON_PLACEHOLDER = "$"

        /** The load callbacks set by [setImageLoadCallbacks], by image view (weakly held). */
        private val imageLoadCallbacks = java.util.WeakHashMap<ImageView, ZImageLoader.ImageLoadCallback>()
    }
}
