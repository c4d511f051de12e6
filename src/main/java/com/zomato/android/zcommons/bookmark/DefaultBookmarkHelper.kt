package com.zomato.android.zcommons.bookmark

// Shared bookmark helper instance
object DefaultBookmarkHelper : CommonsBookmarkHelper() {

    /**
     * This shared helper, under the name its callers use.
     */
    @JvmStatic
    val instance: DefaultBookmarkHelper
        get() = this
}
