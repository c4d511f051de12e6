package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_2" page into: [ZStoryType2Data].
 */
class StoryPageType2Token : TypeToken<ZStoryType2Data>()
