/*
 * Named string values for a tag's size, as TagData.tagSize carries them from the "size" or "type"
 * key.
 */
package com.zomato.ui.atomiclib.data

class TagDataSize {
    companion object {
        const val LARGE = "large"
        const val MEDIUM = "medium"
        const val SMALL = "small"
        const val TINY = "tiny"
        const val NANO = "nano"
        const val EXTRA_LARGE = "extra_large"
    }
}
