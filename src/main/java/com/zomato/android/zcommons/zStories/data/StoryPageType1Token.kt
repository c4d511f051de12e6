package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_1" page into: [ZStoryType1Data].
 */
class StoryPageType1Token : TypeToken<ZStoryType1Data>()
