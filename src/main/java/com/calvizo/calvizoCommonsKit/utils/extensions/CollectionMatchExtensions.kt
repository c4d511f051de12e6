package com.calvizo.calvizoCommonsKit.utils.extensions

/**
 * The index of the first item that [predicate] accepts, or null when none does (or the list is
 * null).
 */
fun <T> List<T>?.findMatchIndex(predicate: (T) -> Boolean): Int? =
    this?.indexOfFirst(predicate)?.takeIf { it >= 0 }

/**
 * The first item of [other] that this list lacks (the item the other list has in excess), or
 * null when there is none.
 */
infix fun <T> List<T>?.firstExtraItem(other: List<T>?): T? {
    val own = this.orEmpty()
    return other?.firstOrNull { it !in own }
}

/**
 * The first item of [first] that [second] holds too, or null when they share none.
 */
fun <T> getFirstCommonElement(first: List<T>?, second: List<T>?): T? {
    val others = second ?: return null
    return first?.firstOrNull { it in others }
}

/**
 * A copy of the list to walk over, so changes made to the original meanwhile don't disturb the
 * walk; null stays null.
 */
fun <T> List<T>?.safeList(): List<T>? = this?.toList()
