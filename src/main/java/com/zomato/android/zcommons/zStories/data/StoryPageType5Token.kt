package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_5" page into: [ZStoryType5Data].
 */
class StoryPageType5Token : TypeToken<ZStoryType5Data>()
