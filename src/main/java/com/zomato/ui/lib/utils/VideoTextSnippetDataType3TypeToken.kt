/*
 * Subclassing TypeToken records VideoTextSnippetDataType3 as a runtime Type that Gson can parse
 * JSON into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3

class VideoTextSnippetDataType3TypeToken : TypeToken<VideoTextSnippetDataType3>()
