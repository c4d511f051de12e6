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
}
