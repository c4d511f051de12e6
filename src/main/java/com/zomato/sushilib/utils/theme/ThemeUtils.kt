package com.zomato.sushilib.utils.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ColorTokenResolver

/**
 * Reads colours and fonts from the theme of a [Context]: theme attributes (themeColor500,
 * color_border_moderate, fontFamilyBold, ...) resolve to the value the current theme gives them.
 */
object ThemeUtils {

    /**
     * Resolves a colour theme attribute. An attribute the theme leaves unset gives 0 (transparent).
     */
    @JvmStatic
    fun getThemeColor(@AttrRes attr: Int, context: Context?): Int {
        if (context == null) return 0
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attr, typedValue, true)) return 0
        return if (typedValue.resourceId != 0) {
            try {
                ContextCompat.getColor(context, typedValue.resourceId)
            } catch (exception: Resources.NotFoundException) {
                typedValue.data
            }
        } else {
            typedValue.data
        }
    }

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun getColorFromAttr(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun resolveThemeColor(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun getThemeAttrColor(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun getAttrColor(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun resolveAttrColor(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun getColorFromTheme(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun themeColor(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor]. */
    @JvmStatic
    fun resolveColorAttr(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Same as [getThemeColor], context first. */
    @JvmStatic
    fun getThemeColorFromContext(context: Context?, @AttrRes attr: Int): Int = getThemeColor(attr, context)

    /** Resolves a theme attribute, or a colour token when one is given in its place. */
    @JvmStatic
    fun resolveColor(@AttrRes attr: Int, context: Context?): Int = getThemeColor(attr, context)

    /** Resolves a colour token of the design system against the theme of [context]. */
    @JvmStatic
    fun resolveColor(context: Context?, token: ColorToken): Int = ColorTokenResolver.getColor(context, token)

    /** A colour resource, read through the theme of [context] (0 without a context). */
    @JvmStatic
    fun resolveColor(context: Context?, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    /** Resolves a colour token of the design system against the theme of [context]. */
    @JvmStatic
    fun getColorFromToken(context: Context?, token: ColorToken): Int = ColorTokenResolver.getColor(context, token)

    /** A colour resource, read through the theme of [context] (0 without a context). */
    @JvmStatic
    fun getColor(context: Context?, @ColorRes colorRes: Int): Int =
        if (context == null) 0 else ContextCompat.getColor(context, colorRes)

    /** Same as [getColor]. */
    @JvmStatic
    fun getThemedColor(context: Context?, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    /** Same as [getColor]. */
    @JvmStatic
    fun getColorFromRes(context: Context?, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    /**
     * The font that a font theme attribute (fontFamilyRegular, fontFamilyBold, ...) names, or null when the
     * theme names none or the font can't be loaded.
     */
    @JvmStatic
    fun getFontFromAttr(@AttrRes attr: Int, context: Context?): Typeface? {
        if (context == null) return null
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attr, typedValue, true) || typedValue.resourceId == 0) return null
        return try {
            ResourcesCompat.getFont(context, typedValue.resourceId)
        } catch (exception: Resources.NotFoundException) {
            null
        }
    }

    /** Same as [getFontFromAttr]. */
    @JvmStatic
    fun getThemeTypeface(@AttrRes attr: Int, context: Context?): Typeface? = getFontFromAttr(attr, context)

    /** Same as [getFontFromAttr]. */
    @JvmStatic
    fun getTypefaceForAttr(@AttrRes attr: Int, context: Context?): Typeface? = getFontFromAttr(attr, context)

    /** Same as [getFontFromAttr]. */
    @JvmStatic
    fun getThemeFontFamily(@AttrRes attr: Int, context: Context?): Typeface? = getFontFromAttr(attr, context)

    /** Same as [getFontFromAttr]. */
    @JvmStatic
    fun getFontFamily(@AttrRes attr: Int, context: Context?): Typeface? = getFontFromAttr(attr, context)

    /**
     * [context] wrapped in the style [defStyleRes] (as a view's default style), or [context] itself
     * when no style is given (0).
     */
    @JvmStatic
    fun wrapWithTheme(defStyleRes: Int, context: Context): Context =
        if (defStyleRes != 0) android.view.ContextThemeWrapper(context, defStyleRes) else context
}
