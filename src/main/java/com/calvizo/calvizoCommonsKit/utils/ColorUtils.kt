/*
 * Converts colour inputs (hex strings, ColorData and colour resources) into ARGB ints, hex strings
 * or ColorData, with layered fallbacks. resolveAnyColor is the hub: a hex string goes through
 * parseColorOrDefault, a ColorData through resolveColorOrDefault, and both fall back to the
 * caller's int, then a colour resource read through ResourceUtils. In the other direction,
 * hexToColorData splits a hex string into an alpha value and an RGB int and hands them to
 * findNearestSwatch, which returns the palette name and tint closest in RGB space. The object
 * holds no state, so its calls can be made in any order.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.content.Context
import android.graphics.Color
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import timber.log.Timber

object ColorUtils {

    /**
     * Returns defaultColor without calling ViewUtils2 only when colorData is null; otherwise it
     * returns whatever ViewUtils2.getColorFromData gives, so defaultColor is not applied when a
     * non-null colorData fails to resolve, unlike the nullable resolveColor below.
     */
    fun resolveColorOrDefault(context: Context, colorData: ColorData?, defaultColor: Int? = null): Int?
    {
        if (colorData == null)
        {
            return defaultColor
        }

        return ViewUtils2.getColorFromData(context, colorData)
    }

    /**
     * The colour [color] resolves to; when it is null or does not resolve, [defaultColor] (which
     * may itself be null).
     */
    fun resolveColor(context: Context?, color: ColorData?, defaultColor: Int? = null): Int? =
        ViewUtils2.getColorFromData(context, color) ?: defaultColor

    /**
     * Form of [resolveAnyColor] under this name: the hex string first, then [colorData], then
     * the colour resource [defaultColorRes].
     */
    fun resolveColor(
        context: Context,
        colorString: String?,
        colorData: ColorData?,
        defaultColorRes: Int = R.color.color_transparent,
    ): Int = resolveAnyColor(context, colorString, colorData, defaultColorRes)

    /**
     * Returns the ViewUtils2 result, or defaultColorRes itself as the Int when that result is
     * null; unlike resolveAnyColor, no ResourceUtils lookup is made on the way.
     */
    fun resolveColorOrFallback(context: Context, colorData: ColorData?, defaultColorRes: Int): Int
    {
        val color = ViewUtils2.getColorFromData(context, colorData)
        return color ?: defaultColorRes
    }

    /**
     * Supports BOTH:
     * 1) Hex color string
     * 2) ColorData
     *
     * If both null -> return fallback/default (transparent by default)
     */
    fun resolveAnyColor(
        context: Context,
        colorString: String?,
        colorData: ColorData?,
        defaultColorRes: Int = R.color.color_transparent,
        fallback: Int? = null,
    ): Int
    {

        return when
        {
            // A non-null string takes priority even when colorData is also present. An invalid
            // string gives the caller's fallback, then defaultColorRes.
            colorString != null ->
            {
                // The hex string is parsed with the caller's fallback and defaultColorRes
                parseColorOrDefault(colorString, defaultColorRes, fallback)
            }

            // Reached only when colorString is null; a ColorData that yields null falls through to
            // fallback, then to the resource colour, so this branch never returns null.
            colorData != null ->
            {
                resolveColorOrDefault(context, colorData) ?: fallback ?: ResourceUtils.getColor2(defaultColorRes)
            }

            else ->
            {
                // Both inputs are null, so the result is the caller's fallback if given, else the
                // colour read for defaultColorRes (R.color.color_transparent with the defaults).
                fallback ?: ResourceUtils.getColor2(defaultColorRes)
            }
        }
    }

    /** Hex string -> int with default color */
    fun parseColorOrDefault(
        colorString: String?,
        defaultColorRes: Int = R.color.color_transparent,
        fallback: Int? = null,
    ): Int
    {
        // Color.parseColor throws for strings it cannot parse; catching Exception turns any such
        // failure into fallback, or the defaultColorRes colour when fallback is null, so the
        // result is always an Int.
        return try
        {
            Color.parseColor(colorString)
        }
        catch (e: Exception)
        {
            fallback ?: ResourceUtils.getColor2(defaultColorRes)
        }
    }

    /** Hex string -> int or null */
    fun parseHexOrNull(colorString: String?): Int?
    {
        // Same parse as parseColorOrDefault, but any failure yields null, so callers can tell an
        // unparseable string apart from a real colour.
        return try
        {
            Color.parseColor(colorString)
        }
        catch (e: Exception)
        {
            null
        }
    }

    /** ARGB hex string of a color resource */
    fun toHexString(colorRes: Int): String?
    {
        return try
        {
            // %08x prints the Int as eight lowercase hex digits treated as unsigned, keeping alpha
            // in front and zero-padding: opaque white 0xFFFFFFFF becomes "#ffffffff".
            String.format("#%08x", ResourceUtils.getColor2(colorRes))
        }
        catch (e: Exception)
        {
            // Any failure while reading the resource is logged at debug level and becomes null
            // instead of propagating.
            Timber.d(e)
            null
        }
    }

    /**
     * ARGB hex string for the background of the default search bar carousel: the plain white
     * surface that the default search bar's black icons sit on.
     */
    fun getSearchCarouselBgColor(): String? = toHexString(R.color.sushi_white)

    // For animation from one color to another color
    fun blendColors(context: Context, startData: ColorData?, endData: ColorData?, fraction: Float): Int?
    {
        // If either ColorData is null or does not resolve, the whole blend is null; there is no
        // default to blend against.
        val startColor = resolveColorOrDefault(context, startData, null) ?: return null
        val endColor = resolveColorOrDefault(context, endData, null) ?: return null

        // Each channel is unpacked as an unsigned byte; the mask matters for alpha, because shr on
        // a negative Int such as 0xFF000000 sign-extends.
        val startA = (startColor shr 24) and 0xff
        val startR = (startColor shr 16) and 0xff
        val startG = (startColor shr 8) and 0xff
        val startB = startColor and 0xff

        val endA = (endColor shr 24) and 0xff
        val endR = (endColor shr 16) and 0xff
        val endG = (endColor shr 8) and 0xff
        val endB = endColor and 0xff

        // Each channel moves linearly from start to end by fraction and toInt truncates: blending
        // opaque black into opaque white at 0.5 gives 0 + 255 × 0.5 = 127.5, so 127 per colour
        // channel and 0xFF7F7F7F overall. No clamping is done, so fraction is expected in 0..1 to
        // keep every channel within a byte.
        val a = (startA + (endA - startA) * fraction).toInt()
        val r = (startR + (endR - startR) * fraction).toInt()
        val g = (startG + (endG - startG) * fraction).toInt()
        val b = (startB + (endB - startB) * fraction).toInt()

        // Repacks the four channels as ARGB; channels within 0..255 occupy separate bytes and do
        // not overlap.
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }

    /**
     * One palette entry: name and tint become the ColorData fields, and red, green and blue are
     * 0..255 channel values compared in findNearestSwatch.
     */
    class ColorSwatch(
        val name: String,
        val tint: String,
        val red: Int,
        val green: Int,
        val blue: Int,
    )

    /**
     * rgb is read as 0xRRGGBB; any bits above the low 24 are dropped by the masks, and alpha is
     * passed through unchanged into the returned ColorData.
     */
    fun findNearestSwatch(alpha: Double, rgb: Int): ColorData?
    {
        val r = ((rgb shr 16) and 0xFF)
        val g = ((rgb shr 8) and 0xFF)
        val b = (rgb and 0xFF)

        /**
         * The list is built again on every call. Order matters, because on equal distance the
         * earlier entry wins, so a later entry with the same RGB as an earlier one is never
         * returned.
         */
        val swatches = listOf(
            ColorSwatch("black", "900", 28, 28, 28),
            ColorSwatch("black", "800", 0, 0, 0),
            ColorSwatch("white", "900", 255, 255, 255),
            ColorSwatch("avacado", "050", 236, 255, 236),
            ColorSwatch("avacado", "100", 197, 248, 185),
            ColorSwatch("avacado", "200", 160, 227, 136),
            ColorSwatch("avacado", "300", 120, 212, 112),
            ColorSwatch("avacado", "400", 58, 192, 80),
            ColorSwatch("avacado", "500", 32, 176, 56),
            ColorSwatch("avacado", "600", 18, 158, 41),
            ColorSwatch("avacado", "700", 12, 131, 31),
            ColorSwatch("avacado", "800", 17, 109, 31),
            ColorSwatch("avacado", "900", 6, 71, 17),
            ColorSwatch("blue", "050", 247, 250, 255),
            ColorSwatch("blue", "100", 237, 244, 255),
            ColorSwatch("blue", "200", 219, 232, 255),
            ColorSwatch("blue", "300", 156, 192, 255),
            ColorSwatch("blue", "400", 83, 140, 238),
            ColorSwatch("blue", "500", 37, 111, 239),
            ColorSwatch("blue", "600", 17, 85, 203),
            ColorSwatch("blue", "700", 17, 72, 166),
            ColorSwatch("blue", "800", 14, 50, 114),
            ColorSwatch("blue", "900", 8, 36, 84),
            ColorSwatch("brown", "050", 250, 245, 243),
            ColorSwatch("brown", "100", 235, 217, 210),
            ColorSwatch("brown", "200", 196, 156, 142),
            ColorSwatch("brown", "300", 181, 121, 98),
            ColorSwatch("brown", "400", 164, 92, 65),
            ColorSwatch("brown", "500", 134, 65, 41),
            ColorSwatch("brown", "600", 100, 49, 30),
            ColorSwatch("brown", "700", 65, 37, 27),
            ColorSwatch("brown", "800", 52, 27, 18),
            ColorSwatch("brown", "900", 41, 18, 10),
            ColorSwatch("corn", "050", 255, 252, 235),
            ColorSwatch("corn", "100", 255, 246, 194),
            ColorSwatch("corn", "200", 255, 243, 171),
            ColorSwatch("corn", "300", 255, 240, 153),
            ColorSwatch("corn", "400", 255, 236, 137),
            ColorSwatch("corn", "500", 255, 234, 122),
            ColorSwatch("corn", "600", 255, 231, 103),
            ColorSwatch("corn", "700", 248, 203, 70),
            ColorSwatch("corn", "800", 221, 188, 9),
            ColorSwatch("corn", "900", 141, 120, 0),
            ColorSwatch("green", "050", 247, 255, 249),
            ColorSwatch("green", "100", 247, 255, 249),
            ColorSwatch("green", "100", 235, 255, 239),
            ColorSwatch("green", "200", 207, 255, 219),
            ColorSwatch("green", "300", 163, 240, 181),
            ColorSwatch("green", "400", 95, 212, 122),
            ColorSwatch("green", "500", 58, 183, 87),
            ColorSwatch("green", "600", 36, 150, 63),
            ColorSwatch("green", "700", 38, 126, 62),
            ColorSwatch("green", "800", 14, 80, 32),
            ColorSwatch("green", "900", 14, 64, 29),
            ColorSwatch("grey", "050", 251, 251, 251),
            ColorSwatch("grey", "100", 245, 245, 245),
            ColorSwatch("grey", "200", 235, 235, 235),
            ColorSwatch("grey", "300", 214, 214, 214),
            ColorSwatch("grey", "400", 181, 181, 181),
            ColorSwatch("grey", "500", 156, 156, 156),
            ColorSwatch("grey", "600", 130, 130, 130),
            ColorSwatch("grey", "700", 105, 105, 105),
            ColorSwatch("grey", "800", 79, 79, 79),
            ColorSwatch("grey", "900", 54, 54, 54),
            ColorSwatch("indigo", "050", 244, 246, 251),
            ColorSwatch("indigo", "100", 232, 234, 245),
            ColorSwatch("indigo", "200", 179, 186, 218),
            ColorSwatch("indigo", "300", 113, 125, 186),
            ColorSwatch("indigo", "400", 60, 72, 134),
            ColorSwatch("indigo", "500", 44, 56, 117),
            ColorSwatch("indigo", "600", 36, 47, 100),
            ColorSwatch("indigo", "700", 26, 36, 86),
            ColorSwatch("indigo", "800", 25, 32, 69),
            ColorSwatch("indigo", "900", 6, 11, 35),
            ColorSwatch("orange", "050", 254, 252, 249),
            ColorSwatch("orange", "100", 255, 241, 230),
            ColorSwatch("orange", "200", 249, 208, 169),
            ColorSwatch("orange", "300", 244, 162, 102),
            ColorSwatch("orange", "400", 237, 132, 73),
            ColorSwatch("orange", "500", 232, 108, 55),
            ColorSwatch("orange", "600", 206, 80, 26),
            ColorSwatch("orange", "700", 181, 59, 18),
            ColorSwatch("orange", "800", 128, 44, 16),
            ColorSwatch("orange", "900", 102, 26, 0),
            ColorSwatch("pink", "050", 255, 247, 250),
            ColorSwatch("pink", "100", 255, 237, 243),
            ColorSwatch("pink", "200", 255, 216, 229),
            ColorSwatch("pink", "300", 255, 173, 201),
            ColorSwatch("pink", "400", 255, 110, 158),
            ColorSwatch("pink", "500", 235, 68, 124),
            ColorSwatch("pink", "600", 217, 38, 98),
            ColorSwatch("pink", "700", 194, 19, 78),
            ColorSwatch("pink", "800", 119, 2, 41),
            ColorSwatch("pink", "900", 78, 4, 29),
            ColorSwatch("purple", "050", 251, 248, 254),
            ColorSwatch("purple", "100", 245, 236, 255),
            ColorSwatch("purple", "200", 218, 203, 249),
            ColorSwatch("purple", "300", 184, 157, 240),
            ColorSwatch("purple", "400", 141, 104, 214),
            ColorSwatch("purple", "500", 108, 66, 193),
            ColorSwatch("purple", "600", 88, 50, 163),
            ColorSwatch("purple", "700", 72, 40, 137),
            ColorSwatch("purple", "800", 54, 28, 111),
            ColorSwatch("purple", "900", 39, 19, 78),
            ColorSwatch("red", "050", 255, 246, 247),
            ColorSwatch("red", "100", 255, 237, 239),
            ColorSwatch("red", "200", 255, 219, 224),
            ColorSwatch("red", "300", 255, 177, 192),
            ColorSwatch("red", "400", 255, 126, 139),
            ColorSwatch("red", "500", 239, 79, 95),
            ColorSwatch("red", "600", 224, 53, 70),
            ColorSwatch("red", "700", 191, 41, 56),
            ColorSwatch("red", "800", 125, 27, 35),
            ColorSwatch("red", "900", 79, 25, 30),
            ColorSwatch("teal", "050", 246, 252, 252),
            ColorSwatch("teal", "100", 229, 243, 243),
            ColorSwatch("teal", "200", 182, 222, 224),
            ColorSwatch("teal", "300", 122, 205, 205),
            ColorSwatch("teal", "400", 18, 162, 171),
            ColorSwatch("teal", "500", 17, 145, 153),
            ColorSwatch("teal", "600", 10, 117, 124),
            ColorSwatch("teal", "700", 10, 97, 102),
            ColorSwatch("teal", "800", 3, 79, 80),
            ColorSwatch("teal", "900", 0, 51, 49),
            ColorSwatch("yellow", "050", 255, 253, 246),
            ColorSwatch("yellow", "100", 254, 250, 236),
            ColorSwatch("yellow", "200", 252, 238, 192),
            ColorSwatch("yellow", "300", 252, 223, 130),
            ColorSwatch("yellow", "400", 248, 209, 73),
            ColorSwatch("yellow", "500", 243, 193, 23),
            ColorSwatch("yellow", "600", 233, 181, 1),
            ColorSwatch("yellow", "700", 220, 157, 9),
            ColorSwatch("yellow", "800", 161, 110, 23),
            ColorSwatch("yellow", "900", 107, 73, 0),
            ColorSwatch("cider", "050", 255, 251, 247),
            ColorSwatch("cider", "100", 253, 245, 233),
            ColorSwatch("cider", "200", 245, 215, 167),
            ColorSwatch("cider", "300", 228, 185, 110),
            ColorSwatch("cider", "400", 209, 164, 77),
            ColorSwatch("cider", "500", 180, 133, 53),
            ColorSwatch("cider", "600", 159, 110, 26),
            ColorSwatch("cider", "700", 128, 84, 15),
            ColorSwatch("cider", "800", 104, 68, 15),
            ColorSwatch("cider", "900", 73, 46, 6),
            ColorSwatch("lime", "050", 252, 254, 239),
            ColorSwatch("lime", "100", 244, 254, 205),
            ColorSwatch("lime", "200", 228, 246, 166),
            ColorSwatch("lime", "300", 210, 239, 127),
            ColorSwatch("lime", "400", 187, 217, 89),
            ColorSwatch("lime", "500", 160, 191, 58),
            ColorSwatch("lime", "600", 133, 164, 55),
            ColorSwatch("lime", "700", 99, 132, 46),
            ColorSwatch("lime", "800", 72, 104, 39),
            ColorSwatch("lime", "900", 48, 75, 1)
        )

        /**
         * Squared Euclidean RGB distance divided by 3 with integer division, which can merge close
         * distances into ties; e.g. (30,30,30) against black 900 (28,28,28) gives (4 + 4 + 4) / 3
         * = 4.
         */
        fun dist2(swatch: ColorSwatch): Int {
            val dr = r - swatch.red
            val dg = g - swatch.green
            val db = b - swatch.blue
            return (dr * dr + dg * dg + db * db) / 3
        }

        /**
         * The list is non-empty and the largest possible distance, 3 × 255² / 3 = 65025, is below
         * Int.MAX_VALUE, so the first swatch always replaces the start value and bestSwatch ends
         * non-null; strict < then keeps the first of any tied entries.
         */
        var bestSwatch: ColorSwatch? = null
        var bestDist = Int.MAX_VALUE
        for (swatch in swatches) {
            val d = dist2(swatch)
            if (d < bestDist) {
                bestDist = d
                bestSwatch = swatch
            }
        }

        return bestSwatch?.let {
            ColorData(it.name, it.tint, alpha = alpha)
        }
    }

    fun hexToColorData(hexColorString: String): ColorData?
    {
        // Bad hex digits, or a string too short for substring such as an empty one, throw inside
        // this block; the empty catch swallows them and the method returns null.
        try
        {
            // "#FFFAD8" is not part of the palette, so it is mapped to corn 100 directly
            if (hexColorString == "#FFFAD8")
                return ColorData("corn", "100")

            // The exact match above runs before trimming and is case-sensitive, so "#fffad8" or a
            // padded copy of that string goes through the nearest-swatch search instead.
            var rgbHex = hexColorString.trim()
            // Alpha stays 0.0 for strings of seven characters or fewer.
            var alpha = 0.0
            var colorInt = 0

            if (rgbHex.length > 7) {
                // Leading alpha byte: #AARRGGBB format
                val alphaHex = rgbHex.substring(1, 3)
                // Alpha is one minus the alpha byte's share of 255: "#80FF0000" gives 1 − 128/255
                // ≈ 0.498, and an FF byte gives 0.0.
                alpha = 1 - (alphaHex.toInt(16).toDouble() / 255.0)
                val rgbAHex = rgbHex.substring(3, rgbHex.length)

                // Continuing the example, "FF0000" becomes 0xFF0000, whose nearest swatch is red
                // 600 (224,53,70) at (31² + 53² + 70²) / 3 = 2890.
                colorInt = rgbAHex.toInt(16)
            }
            else
            {
                // substring(1) drops the first character whatever it is; "#1C1C1C" becomes
                // 0x1C1C1C and matches black 900 exactly, with distance 0.
                colorInt = rgbHex.substring(1).toInt(16)
            }

           return findNearestSwatch(alpha, colorInt)

        }
        catch (e: Exception)
        {

        }

        // Reached only after an exception, since every path that completes inside the try returns
        // from there.
        return null
    }
}
