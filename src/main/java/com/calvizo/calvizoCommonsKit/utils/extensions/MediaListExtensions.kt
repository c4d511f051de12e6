package com.calvizo.calvizoCommonsKit.utils.extensions

import android.net.Uri

/**
 * The picked media as a list of Uris: a single Uri becomes a one-item list, a collection keeps
 * its Uris; nothing picked gives null.
 */
fun <T> getMediaList(item: T?): List<Uri>? = when (item) {
    is Uri -> listOf(item)
    is Collection<*> -> item.filterIsInstance<Uri>()
    else -> null
}
