/*
 * Gson TypeToken that keeps VideoTextSnippetDataType2 available for deserialization.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class VideoTextType2Token : TypeToken<VideoTextSnippetDataType2>()
