package com.zomato.ui.atomiclib.utils

import android.app.Activity

/** Safe reads of list items by index (null for a null list or an index out of range). */
object ListUtils {

    /** The item at [index], or null. */
    @JvmStatic
    fun <T> getListItemOrNull(index: Int, list: List<T>?): T? = com.zomato.ui.atomiclib.utils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)
}

/** Safe reads of list items by index, under the name CollectionUtils. */
object CollectionUtils {

    /** The item at [index], or null. */
    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)
}

/** Safe reads of list items by index, under the name CommonUtils. */
object CommonUtils {

    /** The item at [index], or null. */
    @JvmStatic
    fun <T> getListItemOrNull(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getSafeItem(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)
}

/**
 * The helpers of CommonUtilsKt.kt under the class name that Java callers (and Kotlin callers that
 * qualify them) use.
 */
object CommonUtilsKt {

    /** The item at [index], or null. */
    @JvmStatic
    fun <T> getListItemOrNull(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)

    /** Whether [activity] is gone (null, or finishing and destroyed). */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = activity.isActivityGone()

    /** Same as [isActivityInvalid]. */
    @JvmStatic
    fun isActivityGone(activity: Activity?): Boolean = activity.isActivityGone()

    /** Same as [getListItemOrNull]. */
    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = ListUtils.getListItemOrNull(index, list)
}
