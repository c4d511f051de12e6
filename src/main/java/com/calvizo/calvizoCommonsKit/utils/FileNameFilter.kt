/*
 * Decides which file names a listing keeps, using a mode fixed at construction; each mode tests
 * name prefixes, and the image modes also need a ".png" suffix in any letter case. The directory
 * argument is never read.
 */
package com.calvizo.calvizoCommonsKit.utils

import java.io.File
import java.io.FilenameFilter
import java.util.Locale

class FileNameFilter(private val filterType: Int) : FilenameFilter {

    override fun accept(
        dir: File?,
        name: String,
    ): Boolean {
        // Codes outside 0..4 fall back to the image rule, lowercasing with the default locale.
        return when (filterType) {
            FILTER_ALL_IMAGES -> name.startsWith("images") && name.lowercase(Locale.ROOT).endsWith(".png")
            FILTER_ALL_AQSFILES -> name.startsWith("aqs.")
            FILTER_ALL_ANFILES -> name.startsWith(".ae")
            FILTER_ALL_LOGFILES -> name.startsWith("event")
            FILTER_ALL_SYNCLOGFILES -> name.startsWith("event") && !name.endsWith("_")
            else -> name.startsWith("images") && name.lowercase(Locale.getDefault()).endsWith(".png")
        }
    }

    companion object {
        const val FILTER_ALL_IMAGES: Int = 0
        const val FILTER_ALL_AQSFILES: Int = 1
        const val FILTER_ALL_ANFILES: Int = 2
        const val FILTER_ALL_LOGFILES: Int = 3
        const val FILTER_ALL_SYNCLOGFILES: Int = 4
    }
}
