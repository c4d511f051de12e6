package com.zomato.android.zcommons.zStories.data

import com.google.gson.reflect.TypeToken

/**
 * The type ZStoriesDeserialiser parses a "story_page_type_7" page into: [ZStoryType7Data].
 */
class StoryPageType7Token : TypeToken<ZStoryType7Data>()
