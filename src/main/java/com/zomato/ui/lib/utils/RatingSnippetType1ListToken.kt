/*
 * Gson type token for SnippetItemListResponse<RatingSnippetType1Data>; the subclass keeps the item
 * type readable at runtime despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data

class RatingSnippetType1ListToken : TypeToken<SnippetItemListResponse<RatingSnippetType1Data>>()
