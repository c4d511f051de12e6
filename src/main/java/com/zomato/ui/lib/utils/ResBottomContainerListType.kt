/*
 * Keeps the generic SnippetItemListResponse of ResBottomContainer as a Gson type, despite erasure.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

class ResBottomContainerListType :
    TypeToken<SnippetItemListResponse<ResBottomContainer>?>()
