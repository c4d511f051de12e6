/*
 * Keeps the generic SnippetItemListResponse of HistogramSnippetType1Data as a Gson type, which
 * erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1.HistogramSnippetType1Data

class HistogramSnippetType1ListType : TypeToken<SnippetItemListResponse<HistogramSnippetType1Data>?>()
