/*
 * Gson type token that lets VideoTextSnippetDataType2 be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class VideoTextDataType2Token : TypeToken<VideoTextSnippetDataType2>()
