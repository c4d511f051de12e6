package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_4" page into: [ZStoryType4Data].
 */
class StoryPageType4Token : TypeToken<ZStoryType4Data>()
