package com.zomato.commons.helpers

/**
 * The text, or "" when it is null.
 */
fun String?.emptyIfNull(): String = this ?: ""

/**
 * The item at index, or null when the list is null or the index is outside it.
 */
fun <T> getOrNull(index: Int, list: List<T>?): T? = CommonUtils.getOrNull(index, list)

/**
 * Same as [getOrNull].
 */
fun <T> getItemOrNull(index: Int, list: List<T>?): T? = CommonUtils.getOrNull(index, list)

/**
 * Same as [getOrNull].
 */
fun <T> getItemSafely(index: Int, list: List<T>?): T? = CommonUtils.getOrNull(index, list)
