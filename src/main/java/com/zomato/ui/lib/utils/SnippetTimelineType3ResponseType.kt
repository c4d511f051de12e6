/*
 * Captures SnippetItemListResponse<TimelineDataType3> fully parameterized so Gson knows which
 * element class to create.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3

class SnippetTimelineType3ResponseType : TypeToken<SnippetItemListResponse<TimelineDataType3>>()
