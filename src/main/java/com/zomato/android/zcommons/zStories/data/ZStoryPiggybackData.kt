package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * What the stories screen is opened with (the "lockdown_piggy_back_data" argument): the story to
 * fetch and the request's extras (postback params, deeplink query params, an API action), plus
 * the title and media shown while it loads. [storyId] is replaced by the fetched story's parent
 * id once the story arrives.
 */
data class ZStoryPiggybackData(
    var storyId: String? = null,
    val postBackParams: String? = null,
    val deeplinkParamsMap: HashMap<String, String>? = null,
    val apiCallActionData: ApiCallActionData? = null,
    val storyTitle: String? = null,
    val mediaData: Media? = null
) : Serializable
