/*
 * Captures SnippetItemListResponse<VideoSnippetDataType4> fully parameterized so Gson knows which
 * element class to create.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4

class SnippetVideoType4ResponseType : TypeToken<SnippetItemListResponse<VideoSnippetDataType4>>()
