package com.zomato.commons.helpers

/**
 * Null-safe helpers for lists and collections: emptiness checks that treat null as empty, and
 * reads by index that give null instead of throwing.
 */
object ListUtils {

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = isNullOrEmpty(collection)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? =
        if (list != null && index >= 0 && index < list.size) list[index] else null

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getItemSafely(index, list)

    /** Same as [getItemSafely]. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = getItemSafely(index, list)

    /** Same as [getItemSafely]. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getItemSafely(index, list)

    /** Same as [getItemSafely]. */
    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getItemSafely(index, list)
}



