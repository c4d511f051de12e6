package com.zomato.android.zcommons.bookmark

// Shared bookmark helper instance
object DefaultBookmarkHelper : CommonsBookmarkHelper()
