/*
 * Gson sees SnippetItemListResponse<ImageTextSnippetDataType5> with its type argument, which
 * erasure strips from a plain class literal.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetImageTextType5ResponseType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType5>>()
