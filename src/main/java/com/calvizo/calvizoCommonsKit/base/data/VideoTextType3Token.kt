/*
 * Gives Gson the VideoTextSnippetDataType3 Type through TypeToken's captured superclass type
 * argument.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3

class VideoTextType3Token : TypeToken<VideoTextSnippetDataType3>()
