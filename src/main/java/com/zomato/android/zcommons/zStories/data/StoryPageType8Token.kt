package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_8" page into: [ZStoryType8Data].
 */
class StoryPageType8Token : TypeToken<ZStoryType8Data>()
