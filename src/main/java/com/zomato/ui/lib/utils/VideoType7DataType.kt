/*
 * Gson type token that captures VideoSnippetDataType7 as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7

class VideoType7DataType : TypeToken<VideoSnippetDataType7>()
