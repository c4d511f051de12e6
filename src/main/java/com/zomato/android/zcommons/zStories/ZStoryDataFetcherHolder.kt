/*
 * Holds one ZStoriesDataFetcher so it can be passed around as a plain object.
 */
package com.zomato.android.zcommons.zStories

class ZStoryDataFetcherHolder(val dataFetcher: ZStoriesDataFetcher)
