package com.calvizo.calvizoCommonsKit.utils.extensions

/**
 * Receiver form of [mergeMaps]: [other]'s values win over this map's; null only when both are
 * null.
 */
@JvmName("mergeMapsInto")
infix fun <K, V> Map<K, V>?.mergeMaps(other: Map<K, V>?): Map<K, V>? = mergeMaps(this, other)

/**
 * These query params with [data] added on top; a key in [data] replaces the same key here.
 */
fun Map<String, String>.mergeQueryParams(data: Map<String, String>?): Map<String, String> =
    this + data.orEmpty()

/**
 * Appends these items to the list kept under [key] in [map], creating that list on first use.
 */
fun <T> List<T>.addToListMap(key: String, map: MutableMap<String, ArrayList<T>>) {
    map.getOrPut(key) { ArrayList() }.addAll(this)
}
