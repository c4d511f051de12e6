@file:JvmName("ListExtensionsKt")

package com.calvizo.calvizoCommonsKit.utils.extensions

// Imported explicitly so that '+' on maps below uses the standard library instead of the extension in this file
import kotlin.collections.plus

fun <T> List<T>.indexOfFirstMatch(predicate: (T) -> Boolean): Int? {
    for (i in indices) {
        if (predicate(this[i])) return i
    }
    return null
}
fun <T> List<T>.nonEmptyOrNull(): List<T>? {
    return if (isNotEmpty()) this else null
}

fun <T> Collection<T>.firstNotIn(other: Collection<T>): T? {
    // Copying into a HashSet avoids a linear search for every element of other.
    val theseElements = if (this is Set) this else HashSet(this)
    for (element in other) {
        if (element !in theseElements) return element
    }
    return null
}

/**
 * Null maps count as empty, and entries from other win on duplicate keys.
 */
operator fun <K, V> Map<K, V>?.plus(other: Map<out K, V>?): Map<K, V> = orEmpty() + other.orEmpty()

fun <T> List<T>?.concatLists(with: List<T>?): List<T>? {
    // The result is null only when both are null.
    if (this == null && with == null) return null
    return this.orEmpty() + with.orEmpty()
}

fun <T> T.toListOrNull(): List<T>? {
    return if (this != null) listOf(this) else null
}

/**
 * Drops the items that report invalid data through [com.calvizo.calvizoCommonsKit.ui.InvalidDataProvider];
 * every other item is kept in its original order.
 */
fun <T> List<T>.filterItems(): List<T> = filter { item ->
    (item as? com.calvizo.calvizoCommonsKit.ui.InvalidDataProvider)?.getInvalidDataMessages().isNullOrEmpty()
}

/**
 * A list holding just this value.
 */
fun <T> T.toSingletonList(): List<T> = listOf(this)

/**
 * The non-null entries of this list, in order.
 */
fun <T : Any> List<T?>.toNonNullList(): List<T> = filterNotNull()

/**
 * A new list holding the same entries, so that changing either list leaves the other as it was.
 */
fun <T> List<T>.copyList(): ArrayList<T> = ArrayList(this)
