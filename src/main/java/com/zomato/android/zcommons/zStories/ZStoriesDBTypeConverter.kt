/*
 * Holds the chat Gson instance and exposes it as a plain Java field.
 */
package com.zomato.android.zcommons.zStories

import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider

class ZStoriesDBTypeConverter {
    @JvmField
    val gson: Gson = GsonProvider.getChatGson()
}
