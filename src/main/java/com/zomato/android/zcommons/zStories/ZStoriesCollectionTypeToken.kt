/*
 * Captures ZStoriesCollectionData as a Gson TypeToken so parsing yields that concrete type.
 */
package com.zomato.android.zcommons.zStories

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

class ZStoriesCollectionTypeToken : TypeToken<ZStoriesCollectionData>() {}
