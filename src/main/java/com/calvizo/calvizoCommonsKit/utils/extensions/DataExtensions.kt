/*
 * Turns strings and JSON into values the UI uses: JSON text into nested maps and lists, spacing
 * specs into LayoutConfigData, image URLs into dark-theme variants, and URIs into a host or path
 * segment. jsonToMap and jsonToList recurse into each other. The spacing parsers pass every token
 * through resolveSpacingDimen, which turns unmapped tokens into dimen_0.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.net.Uri
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.TabTypeConstants
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.reflect.TypeToken
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AppThemeManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.LinkedHashMap
import kotlin.text.Regex
import com.calvizo.calvizoCommonsKit.R

/**
 * Only a lowercase first character changes, using default-locale titlecase, which can add
 * characters: "ßa" becomes "Ssa", while "Abc" comes back unchanged.
 */
fun String.capitalizeFirst(): String {
    if (this.isEmpty()) return this
    val firstChar = this[0]
    val local = Locale.getDefault()
    return buildString {
        append(if (firstChar.isLowerCase()) firstChar.titlecase(local) else firstChar.toString())
        append(this@capitalizeFirst.substring(1))
    }
}

/**
 * Blank affixes are dropped and the others are joined by one space, so "10".surround("Rs", "off")
 * gives "Rs 10 off"; a null receiver counts as empty.
 */
fun CharSequence?.surround(prefix: String = "", suffix: String = ""): String {
    val prefixText = prefix.takeIf { it.isNotBlank() }?.run { "$this " } ?: ""
    val suffixText = suffix.takeIf { it.isNotBlank() }?.run { " $this" } ?: ""
    return prefixText + (this ?: "") + suffixText
}


/**
 * A host that is missing or listed in allowedTabTypes falls through to the first path segment; any
 * other host is returned as is.
 */
fun String?.getHostOrFirstSegment(): String? {
    this ?: return null
    val uri = Uri.parse(this)
    return (uri.host.takeIf { it !in TabTypeConstants.allowedTabTypes }) ?: ListUtils.getItemAt(0, uri.pathSegments)
}

fun String?.getAllowedHost(): String? {
    this ?: return null
    return Uri.parse(this).host.takeIf { it in TabTypeConstants.allowedTabTypes }
}

fun String?.nullIfEmpty(): String? {
    return if (this.isNullOrEmpty()) null else this
}

/**
 * Null stays null and a light theme leaves the URL unchanged. In dark theme, a file named after
 * its folder, such as ".../icon/icon_light.png", gets its underscore-prefixed light type swapped
 * for the dark one; any other URL has a slash-prefixed light file name swapped instead.
 */
fun applyThemeToUrl(url: String?): String? {
    return when {
        url == null -> null
        AppThemeManager.isDarkTheme() && url.matches(Regex(".*/([^/]+)/\\1_light\\.\\w+$")) -> {
            url.replace("_${AppThemeType.LIGHT.types}.", "_${AppThemeType.DARK.types}.")
        }
        AppThemeManager.isDarkTheme() -> {
            url.replace("/${AppThemeType.LIGHT.types}.", "/${AppThemeType.DARK.types}.")
        }
        else -> url
    }
}

/**
 * Receiver form of [applyThemeToUrl]: this URL with its light asset swapped for the dark one in
 * dark theme.
 */
@JvmName("applyThemeToUrlOf")
fun String?.applyThemeToUrl(): String? = applyThemeToUrl(this)

/**
 * Throws JSONException for text that is not a JSON object; JSON nulls stay as JSONObject.NULL, not
 * Kotlin null.
 */
fun String.parseJsonToMap(): HashMap<String, Any?> {
    val jsonObject = JSONObject(this)
    return jsonToMap(jsonObject)
}

/**
 * Never throws: null input and any parse failure (logged at debug level) both give an empty map,
 * so bad input looks the same as an empty object.
 */
fun parseGsonToMap(jsonString: String?): Map<Any, Any?> {
    return try {
        if (jsonString != null) {
            val type = object : TypeToken<HashMap<Any, Any?>>() {}.type
            val hashMap: HashMap<Any, Any?> =
                CommonsKitConfig.gson.fromJson(jsonString, type)
             hashMap
        } else {
            LinkedHashMap()
        }
    } catch (e: Exception) {
        Timber.d(e)
        LinkedHashMap()
    }
}

/**
 * Compares [lhs] with [rhs] using the comparison named by this string.
 */
fun String.isComparisonSatisfied(lhs: Double, rhs: Double): Boolean = when (this) {
    "less_than_equal" -> lhs <= rhs
    "greater_than" -> lhs > rhs
    "greater_than_equal" -> lhs >= rhs
    "equal" -> lhs == rhs
    "less_than" -> lhs < rhs
    else -> false
}

/**
 * Recurses with jsonToMap, so the result holds only lists, maps and leaf values, kept in array
 * order.
 */
@Throws(JSONException::class)
fun jsonToList(jsonArray: JSONArray): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    for (i in 0 until jsonArray.length()) {
        when (val value = jsonArray.get(i)) {
            is JSONObject -> list.add(jsonToMap(value))
            is JSONArray -> list.add(jsonToList(value))
            else -> list.add(value)
        }
    }
    return list
}

/**
 * Builds a HashMap, so the object's key order is lost.
 */
@Throws(JSONException::class)
fun jsonToMap(jsonObject: JSONObject): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    val keys = jsonObject.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        when (val value = jsonObject.get(key)) {
            is JSONObject -> map[key] = jsonToMap(value)
            is JSONArray -> map[key] = jsonToList(value)
            else -> map[key] = value
        }
    }
    return map
}

/**
 * A missing start or end copies the other side, so a spec with only start 8 pads both sides by
 * size_8; a missing top or bottom, or a null parse result, gives dimen_0.
 */
fun String.parseLayoutConfig(): LayoutConfigData {
    val paddingSpacings = CommonUtils.parseFourWaySpacing(this)

    val paddingStart =
        resolveSpacingDimen(paddingSpacings?.start ?: paddingSpacings?.end ?: 0, R.dimen.dimen_0)
    val paddingEnd =
        resolveSpacingDimen(paddingSpacings?.end ?: paddingSpacings?.start ?: 0, R.dimen.dimen_0)
    val paddingTop = resolveSpacingDimen(paddingSpacings?.top ?: 0, R.dimen.dimen_0)
    val paddingBottom = resolveSpacingDimen(paddingSpacings?.bottom ?: 0, R.dimen.dimen_0)
    return LayoutConfigData(
        paddingTop = paddingTop,
        paddingBottom = paddingBottom,
        paddingStart =  paddingStart,
        paddingEnd = paddingEnd
    )
}

/**
 * The single offset token sets both start and end padding.
 */
fun String.parsePaddingConfig(): LayoutConfigData {
    val parsedSpacings = CommonUtils.parseSpacing(this)

    val offset = resolveSpacingDimen(parsedSpacings?.offset ?: 0, R.dimen.dimen_0)
    val paddingTop = resolveSpacingDimen(parsedSpacings?.top ?: 0, R.dimen.dimen_0)
    val paddingBottom = resolveSpacingDimen(parsedSpacings?.bottom ?: 0, R.dimen.dimen_0)
    return LayoutConfigData(
        paddingTop = paddingTop,
        paddingBottom = paddingBottom,
        paddingStart =  offset,
        paddingEnd = offset
    )
}

fun String.parseMarginConfig(): LayoutConfigData {
    val parsedSpacings = CommonUtils.parseSpacing(this)

    val offset = resolveSpacingDimen(parsedSpacings?.offset ?: 0, R.dimen.dimen_0)
    val paddingTop = resolveSpacingDimen(parsedSpacings?.top ?: 0, R.dimen.dimen_0)
    val paddingBottom = resolveSpacingDimen(parsedSpacings?.bottom ?: 0, R.dimen.dimen_0)
    // Passed by position, so which side gets each value follows LayoutConfigData's parameter
    // order, not names.
    return LayoutConfigData(
        paddingTop,
        paddingBottom,
        offset,
        offset
    )
}
