package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_6" page into: [ZStoryType6Data].
 */
class StoryPageType6Token : TypeToken<ZStoryType6Data>()
