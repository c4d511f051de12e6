/*
 * Binds tag data models onto a SushiTag-based view, setting its text, fill, border and text
 * colours, icons, size, visibility and background. Two instance setters read ZTagData, while
 * setTagData and the companion's bind helpers read TagData. The bind helpers set size, text and
 * icons first and then pass colouring to applyStyle, whose text gradient is built from the text
 * already set. Colours come from fallback chains: explicit data first, then caller defaults, and
 * for borders finally the fill colour itself. Only setZTagDataWithVisibility, bind and
 * bindIfTextPresent change visibility, hiding the tag when its text is missing, empty or blank.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.molecules.tags.SushiTag
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.WidgetUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZTag @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tagStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_Sushi_Tag
) : SushiTag(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * A null argument leaves the view unchanged, and visibility is never touched here.
     */
    fun setZTagData(zTagData: ZTagData?) {
        zTagData ?: return

        tagType = zTagData.tagType

        text = zTagData.zTextData.text

        val tagColor = zTagData.tagColor
        this.apply {
            this.tagColor = tagColor
                .getColor(context, context.getCorrectAccentColor())
        }

        // The border must be resolved after the fill, because both its fallback and its default
        // read the tagColor just assigned.
        val borderColor = zTagData.borderColor
        this.apply {
            this.borderColor = borderColor?.getColor(context, this.tagColor) ?: this.tagColor
        }

        this.setTextColor(
            zTagData
                .zTextData
                .getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white))
        )
        // Runs last, so a gradient in the data can override the fill colour set above.
        ViewUtils2.setGradientBackground(this, zTagData.gradientColorData)
    }

    /**
     * Takes pixels, not dp, and does nothing unless the current background is a GradientDrawable.
     */
    fun setCornerRadius(cornerRadius: Int) {
        val background = background
        if (background is GradientDrawable) {
            background.cornerRadius = cornerRadius.toFloat()
        }
    }

    /**
     * Binds the same fields as setZTagData, plus start and end icons and their tint, but applies
     * no gradient background. Only an empty string hides the tag, so text made only of spaces
     * still shows.
     */
    fun setZTagDataWithVisibility(zTagData: ZTagData?) {
        if (zTagData == null || zTagData.zTextData.text.isEmpty()) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        tagType = zTagData.tagType

        text = zTagData.zTextData.text

        val tagColor = zTagData.tagColor
        this.apply {
            this.tagColor = tagColor
                .getColor(context, context.getCorrectAccentColor())
        }

        val borderColor = zTagData.borderColor
        this.apply {
            this.borderColor = borderColor?.getColor(context, this.tagColor) ?: this.tagColor
        }

        this.setTextColor(
            zTagData
                .zTextData
                .getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white))
        )
        // Empty icon strings reach the icon helper as null.
        setTextDrawableStart(zTagData.zTextData.iconStartIcon)
        setTextDrawableEnd(zTagData.zTextData.iconEndIcon)
        compoundDrawableColor = zTagData.zTextData.getIconColor(context)
    }

    /** [defaultColor] (a colour resource) fills a tag whose data names no colour. */
    @JvmOverloads
    fun setTagData(tagData: TagData?, @ColorRes defaultColor: Int = R.color.sushi_grey_500) {
        // A tag with no data or no text shows "-".
        text = tagData?.tagText?.text ?: "-"

        this.apply {
            // Fill priority: resolved tagColorData, then the tagColor string parsed by ViewUtils2,
            // then defaultColor.
            this.tagColor = tagData?.tagColorData?.let { ViewUtils2.resolveColor(context, it) }
                ?: tagData?.tagColor?.let { ViewUtils2.parseColor(0, it) }
                        ?: ContextCompat.getColor(
                    context, defaultColor
                )
        }

        this.apply {
            // Inside apply, tagColor is the fill just assigned, so a tag with no border data gets
            // a border matching its fill.
            this.borderColor = tagData?.borderColor?.let { ViewUtils2.getColorRes(context, it) } ?: tagColor
        }

        this.setTextColor(
            ViewUtils2.getColorRes(context, tagData?.tagText?.color)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
    }

    fun setTextDrawableStart(text: String?) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one reaches the helper as
        // null.
        val drawable = if (TextUtils.isEmpty(text)) null else text
        WidgetUtils.ButtonIconUtils.setStartIcon(this, this, drawable)
    }

    fun setTextDrawableEnd(text: String?) {
        val drawable = if (TextUtils.isEmpty(text)) null else text
        WidgetUtils.ButtonIconUtils.setEndIcon(this, this, drawable)
    }

    /**
     * Treats the Int as a library text-size token, not a pixel value. The token is mapped to a
     * dimension and applied in pixels, so the system font scale is not applied again; the same
     * token also chooses the font weight. A null argument leaves the size and weight unchanged.
     */
    fun setTextSize(textSize: Int?) {
        textSize ?: return
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AtomicLibInit.getDimensionOffset(
                ZTextView.getSushiTextSize(
                    textSize
                )
            ).toFloat()
        )
        setTextFontWeight(ZTextView.getSushiFontWeight(textSize))
    }

    companion object {

        @JvmStatic
        fun bind(
            tag: ZTag,
            tagData: TagData?
        ) {
            val defaultTagColorRes = R.color.sushi_grey_500
            val defaultTextColorRes = R.color.sushi_white
            var tagBorderColorRes: Int? = null

            // A null tagData, null text or whitespace-only text all hide the tag before any other
            // field is touched.
            if (tagData?.tagText?.text.isNullOrBlank()) {
                tag.visibility = View.GONE
                return
            }

            tag.visibility = View.VISIBLE

            // Size 2 is used when the data gives none; bindWithStyle defaults to 3 instead.
            val tagSize = if (tagData?.tagSize != null) {
                ViewUtils2.getTagSize(tagData.tagSize)
            } else {
                2
            }

            // Set before the text so that tag.textSize, read below to size the inline icons, is
            // taken after setTagSize has run.
            tag.setTagSize(tagSize)

            // Only isMarkdown == 1 enables markdown; a missing markdownVersion counts as 1.
            if (
                tagData?.tagText?.isMarkdown == 1
            ) {
                // Icons are built into the text itself here, while bindWithStyle attaches them as
                // compound drawables.
                tag.text = ViewUtils2.getTextWithIcons(
                    tag.context,
                    ViewUtils2.getSpannable(
                        tag.context,
                        tagData.tagText?.text,
                        tag.isClickable,
                        tagData.tagText?.markDownVersion ?: 1,
                        null
                    ),
                    ViewUtils2.getColorRes(tag.context, tagData.tagText?.color) ?: defaultTextColorRes,
                    tagData.tagText?.suffixIcon?.code,
                    tagData.tagText?.prefixIcon?.code,
                    tag.textSize
                )
            } else {
                // Falls back to "-" if the helper returns null.
                tag.text = ViewUtils2.getStringWithIcons(
                    tag.context,
                    tagData?.tagText?.text,
                    ViewUtils2.getColorRes(tag.context, tagData?.tagText?.color) ?: defaultTextColorRes,
                    tagData?.tagText?.suffixIcon?.code,
                    tagData?.tagText?.prefixIcon?.code,
                    tag.textSize
                ) ?: "-"
            }

            //setting tagbackgroundcolor
            tag.applyStyle(
                tagData = tagData,
                defaultFillColorRes = defaultTagColorRes,
                defaultBorderColorRes = tagBorderColorRes,
                defaultTextColorRes = defaultTextColorRes,
                prefixIconColorRes = tagBorderColorRes
            )
        }

        /**
         * Leaves visibility as it is, so a tag with no text still shows, with "-" in the
         * plain-text branch. The caller's defaults only apply where tagData has no value of its
         * own.
         */
        @JvmStatic
        fun bindWithStyle(
            tag: ZTag,
            tagData: TagData?,
            defaultTagColorRes: Int = R.color.sushi_grey_500,
            defaultTagBorderColorRes: Int? = null,
            defaultTextColorRes: Int = R.color.sushi_white,
            prefixIconColorRes: Int? = null,
            defaultTagSize: Int = 3
        ) {
            val size = if (tagData?.tagSize != null) {
                ViewUtils2.getTagSize(tagData.tagSize)
            } else {
                defaultTagSize
            }

            tag.setTagSize(size)

            if (
                tagData?.tagText?.isMarkdown == 1
            ) {
                tag.text = ViewUtils2.getSpannable(
                    tag.context,
                    tagData.tagText?.text,
                    tag.isClickable,
                    tagData.tagText?.markDownVersion
                        ?: 1,
                    null
                )
            } else {
                // The "-" fallback covers only the plain-text branch; the markdown branch assigns
                // whatever getSpannable returns.
                tag.text = tagData?.tagText?.text ?: "-"
            }

            // Icon codes go to the helper unchecked, including null when the data names no icon.
            WidgetUtils.ButtonIconUtils.setEndIcon(
                tag,
                tag,
                tagData?.tagText?.suffixIcon?.code
            )

            WidgetUtils.ButtonIconUtils.setStartIcon(
                tag,
                tag,
                tagData?.tagText?.prefixIcon?.code
            )

            //setting tagbackgroundcolor
            tag.applyStyle(
                tagData = tagData,
                defaultFillColorRes = defaultTagColorRes,
                defaultBorderColorRes = defaultTagBorderColorRes,
                defaultTextColorRes = defaultTextColorRes,
                prefixIconColorRes = prefixIconColorRes
            )
        }

        /**
         * Shows the tag and binds it only when its text is non-blank, otherwise hides it.
         * defaultTagSize is not forwarded, so bindWithStyle's default of 3 applies.
         */
        @JvmStatic
        fun bindIfTextPresent(
            tag: ZTag,
            tagData: TagData?,
            defaultTagColorRes: Int = R.color.sushi_grey_500,
            defaultTagBorderColorRes: Int? = null,
            defaultTextColorRes: Int = R.color.sushi_white,
            prefixIconColorRes: Int? = null
        ) {
            if (!tagData?.tagText?.text.isNullOrBlank()) {
                tag.visibility = VISIBLE

                bindWithStyle(
                    tag,
                    tagData,
                    defaultTagColorRes,
                    defaultTagBorderColorRes,
                    defaultTextColorRes,
                    prefixIconColorRes
                )
            } else {
                tag.visibility = GONE
            }
        }
    }

    /**
     * A gradient takes priority over a solid rounded background. Without a gradient, nothing
     * changes unless tagData.cornerRadius is set.
     */
    fun setBackgroundColorOrGradient(tagData: TagData?) {
        tagData?.gradientColorData?.let { colorData ->
            if (colorData.cornerRadius == 0f) {
                // Writes the converted radius into the gradient data object itself, so the change
                // persists in that object. A radius already set on the gradient is kept.
                colorData.cornerRadius = tagData?.cornerRadius?.let { ViewUtils2.dpToPx(it) }?.toFloat() ?: 0f
            }

            ViewUtils2.setGradientBackground(this, colorData)
            return
        }

        tagData?.run {
            if (cornerRadius == null) {
                return
            }

            // A missing fill or border colour falls back to the transparent colour resource.
            val color = ViewUtils2.resolveColor(context, tagColorData)
                ?: context.resources.getColor(R.color.color_transparent)
            val radius = cornerRadius?.let { ViewUtils2.dpToPx(it) }?.toFloat() ?: 0f
            val strokeColor = ViewUtils2.resolveColor(context, borderColor)
                ?: context.resources.getColor(R.color.color_transparent)
            // The stroke is pico wide when a border colour is given and femto wide otherwise.
            val width = context.resources.getDimensionPixelOffset(
                if (borderColor != null) R.dimen.sushi_spacing_pico else R.dimen.sushi_spacing_femto
            )

            ViewUtils2.setRoundedRectBackground(this@ZTag, color, radius, strokeColor, width)
        }
    }

    /**
     * Both bind helpers call this after the text is set, because the shader below reads the
     * current text and text size.
     */
    fun applyStyle(
        tagData: TagData?,
        @ColorRes defaultFillColorRes: Int,
        @ColorRes defaultBorderColorRes: Int?,
        @ColorRes defaultTextColorRes: Int,
        @ColorRes prefixIconColorRes: Int?
    ) {
        /**
         * Tag Fill Color
         */
        this.apply {
            // Fill priority: tagColorData, the tagColor string, defaultBorderColorRes read as a
            // theme attribute, then defaultFillColorRes. So defaultFillColorRes is used only when
            // no border default is passed.
            this.tagColor = tagData?.tagColorData?.let { ViewUtils2.resolveColor(context, it) }
                ?: tagData?.tagColor?.let { ViewUtils2.parseColor(0, it) }
                ?: defaultBorderColorRes?.let { ThemeUtils.getThemeColor(it, context) }
                ?: defaultFillColorRes.getColor()
        }

        /**
         * Alpha
         * 0.0 is filled and 1.0 is empty
         */
        alpha =
            (1 - (tagData?.transparency ?: run { 0.0 })).toFloat()

        /**
         * Border Color
         */
        borderColor =
            tagData?.borderColor?.let { ViewUtils2.resolveColor(context, it) }
                // Some callers pass a theme attribute here, as the fill above reads it.
                ?: defaultBorderColorRes?.let {
                    // A resource is resolved against the theme only when its type name is "attr";
                    // any other resource is read as a colour resource. Example: with no border
                    // data, a null default border and a given prefixIconColorRes, the border takes
                    // the prefix icon colour.
                    if (resources.getResourceTypeName(it) == "attr") ThemeUtils.getThemeColor(it, context) else it.getColor()
                }
                ?: prefixIconColorRes?.getColor()
                        ?: this.tagColor

        /**
         * Title Color
         * Also sets Prefix Icon and Suffix Icon colors
         */

        setTextColor(
            ViewUtils2.getColorRes(context, tagData?.tagText?.color)
                ?: defaultTextColorRes.getColor()
        )

        // The icon tint takes the prefix icon's colour if there is a prefix icon, otherwise the
        // suffix icon's. If the chosen icon names no colour, it uses the text colour, not the
        // other icon's. Example: a prefix icon with no colour and a red suffix icon gives icons in
        // the text colour.
        compoundDrawableColor = ViewUtils2.getColorRes(
            context,
            tagData?.run {
                (tagText?.prefixIcon ?: tagText?.suffixIcon)?.color ?: tagText?.color
            }
        ) ?: defaultTextColorRes.getColor()

        // Assigns null when the text has no gradient, which removes any shader a previous bind
        // left on the paint.
        paint.shader =
            tagData?.tagText?.gradientColorData?.getGradientForText(
                context,
                text.toString(),
                textSize,
                ZTextData.create(11, tagData?.tagText)
            )

        // Padding between text and compound drawables
        this.compoundDrawablePadding =
            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
    }

    /**
     * Resolves a colour resource against this view's context.
     */
    private fun @receiver:ColorRes Int.getColor(): Int = ContextCompat.getColor(context, this)

    /**
     * Reads colorAccent from the theme; setZTagData and setZTagDataWithVisibility use it as the
     * default fill.
     */
    @ColorInt
    private fun Context.getCorrectAccentColor(): Int =
        ViewUtils2.getAttrColor(R.attr.colorAccent, this)
}
