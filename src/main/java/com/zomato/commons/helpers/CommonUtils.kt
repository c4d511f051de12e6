package com.zomato.commons.helpers

import android.os.Bundle
import android.text.TextUtils

object CommonUtils {

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? =
        if (isValidIndex(index, list)) list?.get(index) else null

    @JvmStatic
    fun <T> isNullOrEmpty(list: List<T?>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun String.isNumeric(): Boolean = !this.isNullOrEmpty() && TextUtils.isDigitsOnly(this)

    @JvmStatic
    fun <T> isValidIndex(index: Int, list: List<T>?): Boolean =
        list != null && index in 0 until list.size

    @JvmStatic
    fun emptyIfNull(text: String?): String = if (TextUtils.isEmpty(text)) "" else text!!

    /** Same as [emptyIfNull]. */
    @JvmStatic
    fun orEmpty(text: String?): String = emptyIfNull(text)

    @JvmStatic
    fun toBundle(params: HashMap<String?, String?>?): Bundle {
        val bundle = Bundle()
        if (!params.isNullOrEmpty()) {
            // Null keys and values are passed to putString unchanged.
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
        }
        return bundle
    }

    @JvmStatic
    fun booleanToString(hide: Boolean?): String = hide?.let { if (it) "1" else "0" } ?: ""

    /*
     * The list item at an index, or null when the list is null or the index is outside it, under
     * the other names callers use for getOrNull.
     */

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getSafeItem(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = getOrNull(index, list)

    /** Whether the collection is null or has no elements. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /** The text as an Int, or null when it is null or not a number. */
    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()
}

