/*
 * Turns a palette name and a shade into an Android color int. resolveColor first checks whether
 * the name is one of a few theme-backed names with a matching shade. If so, it resolves a theme
 * attribute through ThemeUtils against the held Context. Otherwise it falls back to
 * getColorResource, which maps the name and shade to a fixed R.color resource, and then to
 * ContextCompat.getColor. Both inputs are mutable fields that are read only when a method runs, so
 * they must be set before calling; a reused instance returns colors for its latest values.
 */
package com.zomato.sushilib.utils.color

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * The Context is kept for the whole life of the object and is used for both the theme-attribute
 * lookup and the resource lookup, so results follow that context's theme and configuration.
 */
class ColorResolver(val context: Context) {

    /**
     * Matched by exact, case-sensitive string comparison in both methods; any name not listed, for
     * example "Red", falls through to red 500.
     */
    var colorName: String = "red"
    /**
     * Only 50, 100, 200 and so on up to 900 hit a specific entry. Any other value, such as 550,
     * gives the family's 500 resource, "night" always gives 100, and "black" and "white" ignore
     * the shade.
     */
    var shade: Int = 500

    /**
     * Runs the primary constructor first, which applies the "red"/500 defaults, and then
     * overwrites both fields with the given values.
     */
    constructor(context: Context, color: String, shade: Int) : this(context) {
        this.colorName = color
        this.shade = shade
    }

    // Theme-backed names resolve through a theme attribute; everything else uses the fixed palette.
    fun resolveColor(): Int {
        // A null here means no theme attribute applies, and the fixed palette is used instead;
        // only "accent" and "brand_color" get an attribute regardless of shade.
        val attr = when (colorName) {
            "accent" -> R.attr.accentColor
            "brand_color" -> R.attr.brandColor
            "theme_green" -> {
                // Only shade 700 has a theme attribute. For any other shade, getColorResource has
                // no "theme_green" branch, so for example "theme_green" with 500 resolves to red
                // 500.
                if (shade == 700) {
                    R.attr.themeColorGreen700
                } else {
                    null
                }
            }
            "theme" -> {
                // Same ten shades as the fixed palette. An unlisted shade gives null, and since
                // getColorResource has no "theme" branch, "theme" with 550 ends up as red 500.
                when (shade) {
                    50 -> R.attr.themeColor050
                    100 -> R.attr.themeColor100
                    200 -> R.attr.themeColor200
                    300 -> R.attr.themeColor300
                    400 -> R.attr.themeColor400
                    500 -> R.attr.themeColor500
                    600 -> R.attr.themeColor600
                    700 -> R.attr.themeColor700
                    800 -> R.attr.themeColor800
                    900 -> R.attr.themeColor900
                    else -> null
                }
            }
            "theme_corn" -> {
                // Mirrors "theme_green": only 700 maps to an attribute, and any other shade falls
                // through to the fixed palette's default red 500.
                if (shade == 700) {
                    R.attr.themeColorCorn700
                } else {
                    null
                }
            }
            else -> null
        }

        // The attribute path is always preferred when one was found, so a theme-backed name never
        // reaches the fixed palette unless its shade was unmatched.
        return if (attr != null) {
            // The attribute id, not a color, is handed over together with the context, so the
            // actual value depends on whatever theme that context carries.
            ThemeUtils.resolveThemeColor(attr, context)
        } else {
            // getColorResource returns a resource id, which ContextCompat.getColor turns into the
            // packed ARGB int that resolveColor promises.
            ContextCompat.getColor(context, getColorResource())
        }
    }

    /**
     * Returns an R.color id rather than a color, so callers that need a resource id, not a
     * resolved int, can call it directly. It knows nothing about the theme names, which therefore
     * all land on the final else.
     */
    fun getColorResource(): Int {
        // Every color family follows the same pattern: shades 50 to 900 map one to one, and any
        // other shade gives that family's 500. The exceptions are "night", which has only 100, and
        // "black" and "white", which have a single resource each.
        return when (colorName) {
            "red" ->
                when (shade) {
                    // Shade 50 maps to the zero-padded _050 resource, so the int 50 and the
                    // resource suffix differ in form. Red 500 is also the result for any unknown
                    // color name.
                    50 -> R.color.sushi_red_050
                    100 -> R.color.sushi_red_100
                    200 -> R.color.sushi_red_200
                    300 -> R.color.sushi_red_300
                    400 -> R.color.sushi_red_400
                    500 -> R.color.sushi_red_500
                    600 -> R.color.sushi_red_600
                    700 -> R.color.sushi_red_700
                    800 -> R.color.sushi_red_800
                    900 -> R.color.sushi_red_900
                    else -> R.color.sushi_red_500
                }

            "blue" ->
                when (shade) {
                    // Blue uses the same ten-step mapping. A shade like 0 or 1000 is not rejected;
                    // it quietly becomes blue 500.
                    50 -> R.color.sushi_blue_050
                    100 -> R.color.sushi_blue_100
                    200 -> R.color.sushi_blue_200
                    300 -> R.color.sushi_blue_300
                    400 -> R.color.sushi_blue_400
                    500 -> R.color.sushi_blue_500
                    600 -> R.color.sushi_blue_600
                    700 -> R.color.sushi_blue_700
                    800 -> R.color.sushi_blue_800
                    900 -> R.color.sushi_blue_900
                    else -> R.color.sushi_blue_500
                }

            "corn" ->
                when (shade) {
                    50 -> R.color.sushi_corn_050
                    100 -> R.color.sushi_corn_100
                    200 -> R.color.sushi_corn_200
                    300 -> R.color.sushi_corn_300
                    400 -> R.color.sushi_corn_400
                    500 -> R.color.sushi_corn_500
                    600 -> R.color.sushi_corn_600
                    700 -> R.color.sushi_corn_700
                    800 -> R.color.sushi_corn_800
                    900 -> R.color.sushi_corn_900
                    else -> R.color.sushi_corn_500
                }

            "gold" ->
                when (shade) {
                    50 -> R.color.sushi_gold_050
                    100 -> R.color.sushi_gold_100
                    200 -> R.color.sushi_gold_200
                    300 -> R.color.sushi_gold_300
                    400 -> R.color.sushi_gold_400
                    500 -> R.color.sushi_gold_500
                    600 -> R.color.sushi_gold_600
                    700 -> R.color.sushi_gold_700
                    800 -> R.color.sushi_gold_800
                    900 -> R.color.sushi_gold_900
                    else -> R.color.sushi_gold_500
                }

            "grey" ->
                when (shade) {
                    // The grey family follows the same rule, so grey with shade 450 returns grey
                    // 500, not the nearest step.
                    50 -> R.color.sushi_grey_050
                    100 -> R.color.sushi_grey_100
                    200 -> R.color.sushi_grey_200
                    300 -> R.color.sushi_grey_300
                    400 -> R.color.sushi_grey_400
                    500 -> R.color.sushi_grey_500
                    600 -> R.color.sushi_grey_600
                    700 -> R.color.sushi_grey_700
                    800 -> R.color.sushi_grey_800
                    900 -> R.color.sushi_grey_900
                    else -> R.color.sushi_grey_500
                }

            "lime" ->
                when (shade) {
                    50 -> R.color.sushi_lime_050
                    100 -> R.color.sushi_lime_100
                    200 -> R.color.sushi_lime_200
                    300 -> R.color.sushi_lime_300
                    400 -> R.color.sushi_lime_400
                    500 -> R.color.sushi_lime_500
                    600 -> R.color.sushi_lime_600
                    700 -> R.color.sushi_lime_700
                    800 -> R.color.sushi_lime_800
                    900 -> R.color.sushi_lime_900
                    else -> R.color.sushi_lime_500
                }

            "pink" ->
                when (shade) {
                    50 -> R.color.sushi_pink_050
                    100 -> R.color.sushi_pink_100
                    200 -> R.color.sushi_pink_200
                    300 -> R.color.sushi_pink_300
                    400 -> R.color.sushi_pink_400
                    500 -> R.color.sushi_pink_500
                    600 -> R.color.sushi_pink_600
                    700 -> R.color.sushi_pink_700
                    800 -> R.color.sushi_pink_800
                    900 -> R.color.sushi_pink_900
                    else -> R.color.sushi_pink_500
                }

            "teal" ->
                when (shade) {
                    50 -> R.color.sushi_teal_050
                    100 -> R.color.sushi_teal_100
                    200 -> R.color.sushi_teal_200
                    300 -> R.color.sushi_teal_300
                    400 -> R.color.sushi_teal_400
                    500 -> R.color.sushi_teal_500
                    600 -> R.color.sushi_teal_600
                    700 -> R.color.sushi_teal_700
                    800 -> R.color.sushi_teal_800
                    900 -> R.color.sushi_teal_900
                    else -> R.color.sushi_teal_500
                }

            "black" -> R.color.sushi_black

            "brown" -> when (shade) {
                // Brown is matched only by its exact lowercase name. Each family's table must list
                // all ten shades to keep the one-to-one mapping.
                50 -> R.color.sushi_brown_050
                100 -> R.color.sushi_brown_100
                200 -> R.color.sushi_brown_200
                300 -> R.color.sushi_brown_300
                400 -> R.color.sushi_brown_400
                500 -> R.color.sushi_brown_500
                600 -> R.color.sushi_brown_600
                700 -> R.color.sushi_brown_700
                800 -> R.color.sushi_brown_800
                900 -> R.color.sushi_brown_900
                else -> R.color.sushi_brown_500
            }

            "cider" -> when (shade) {
                50 -> R.color.sushi_cider_050
                100 -> R.color.sushi_cider_100
                200 -> R.color.sushi_cider_200
                300 -> R.color.sushi_cider_300
                400 -> R.color.sushi_cider_400
                500 -> R.color.sushi_cider_500
                600 -> R.color.sushi_cider_600
                700 -> R.color.sushi_cider_700
                800 -> R.color.sushi_cider_800
                900 -> R.color.sushi_cider_900
                else -> R.color.sushi_cider_500
            }

            "green" -> when (shade) {
                // The fixed green family is separate from "theme_green". Only the latter ever goes
                // through a theme attribute, and only at 700.
                50 -> R.color.sushi_green_050
                100 -> R.color.sushi_green_100
                200 -> R.color.sushi_green_200
                300 -> R.color.sushi_green_300
                400 -> R.color.sushi_green_400
                500 -> R.color.sushi_green_500
                600 -> R.color.sushi_green_600
                700 -> R.color.sushi_green_700
                800 -> R.color.sushi_green_800
                900 -> R.color.sushi_green_900
                else -> R.color.sushi_green_500
            }

            "indigo" -> when (shade) {
                50 -> R.color.sushi_indigo_050
                100 -> R.color.sushi_indigo_100
                200 -> R.color.sushi_indigo_200
                300 -> R.color.sushi_indigo_300
                400 -> R.color.sushi_indigo_400
                500 -> R.color.sushi_indigo_500
                600 -> R.color.sushi_indigo_600
                700 -> R.color.sushi_indigo_700
                800 -> R.color.sushi_indigo_800
                900 -> R.color.sushi_indigo_900
                else -> R.color.sushi_indigo_500
            }

            "night" -> when (shade) {
                // Night theme
                100 -> R.color.sushi_night_100

                //  Default Night shade
                else -> R.color.sushi_night_100
            }

            "onion" -> when (shade) {
                // Onion keeps the full ten-step table with a 500 default, unlike the single-entry
                // "night" branch just before it.
                50 -> R.color.sushi_onion_050
                100 -> R.color.sushi_onion_100
                200 -> R.color.sushi_onion_200
                300 -> R.color.sushi_onion_300
                400 -> R.color.sushi_onion_400
                500 -> R.color.sushi_onion_500
                600 -> R.color.sushi_onion_600
                700 -> R.color.sushi_onion_700
                800 -> R.color.sushi_onion_800
                900 -> R.color.sushi_onion_900
                else -> R.color.sushi_onion_500
            }

            "orange" -> when (shade) {
                50 -> R.color.sushi_orange_050
                100 -> R.color.sushi_orange_100
                200 -> R.color.sushi_orange_200
                300 -> R.color.sushi_orange_300
                400 -> R.color.sushi_orange_400
                500 -> R.color.sushi_orange_500
                600 -> R.color.sushi_orange_600
                700 -> R.color.sushi_orange_700
                800 -> R.color.sushi_orange_800
                900 -> R.color.sushi_orange_900
                else -> R.color.sushi_orange_500
            }
            "purple" ->
                when (shade) {
                    // Purple follows the shared pattern. Adding a new family means adding a branch
                    // here, because otherwise its name resolves to red 500.
                    50 -> R.color.sushi_purple_050
                    100 -> R.color.sushi_purple_100
                    200 -> R.color.sushi_purple_200
                    300 -> R.color.sushi_purple_300
                    400 -> R.color.sushi_purple_400
                    500 -> R.color.sushi_purple_500
                    600 -> R.color.sushi_purple_600
                    700 -> R.color.sushi_purple_700
                    800 -> R.color.sushi_purple_800
                    900 -> R.color.sushi_purple_900
                    else -> R.color.sushi_purple_500
                }
            "yellow" -> when (shade) {
                50 -> R.color.sushi_yellow_050
                100 -> R.color.sushi_yellow_100
                200 -> R.color.sushi_yellow_200
                300 -> R.color.sushi_yellow_300
                400 -> R.color.sushi_yellow_400
                500 -> R.color.sushi_yellow_500
                600 -> R.color.sushi_yellow_600
                700 -> R.color.sushi_yellow_700
                800 -> R.color.sushi_yellow_800
                900 -> R.color.sushi_yellow_900
                else -> R.color.sushi_yellow_500
            }
            "avacado" -> when (shade) {
                // The name must be passed with exactly this spelling, since matching is literal.
                // Any unlisted shade gives avacado 500.
                50 -> R.color.sushi_avacado_050
                100 -> R.color.sushi_avacado_100
                200 -> R.color.sushi_avacado_200
                300 -> R.color.sushi_avacado_300
                400 -> R.color.sushi_avacado_400
                500 -> R.color.sushi_avacado_500
                600 -> R.color.sushi_avacado_600
                700 -> R.color.sushi_avacado_700
                800 -> R.color.sushi_avacado_800
                900 -> R.color.sushi_avacado_900
                else -> R.color.sushi_avacado_500
            }

            "white" -> R.color.sushi_white

            else -> R.color.sushi_red_500
        }
    }

}
