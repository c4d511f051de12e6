package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_3" page into: [ZStoryType3Data].
 */
class StoryPageType3Token : TypeToken<ZStoryType3Data>()
