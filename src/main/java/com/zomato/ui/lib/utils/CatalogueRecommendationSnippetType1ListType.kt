/*
 * Keeps the full generic type SnippetItemListResponse of
 * CatalogueRecommendationSnippetType1Wrapper for Gson, which type erasure would otherwise lose.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.CatalogueRecommendationSnippetType1Wrapper
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class CatalogueRecommendationSnippetType1ListType :
    TypeToken<SnippetItemListResponse<CatalogueRecommendationSnippetType1Wrapper>?>()
