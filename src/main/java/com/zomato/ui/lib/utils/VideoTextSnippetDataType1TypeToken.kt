/*
 * Subclassing TypeToken captures VideoTextSnippetDataType1 as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1

class VideoTextSnippetDataType1TypeToken : TypeToken<VideoTextSnippetDataType1>()
