/*
 * Captures the full generic type SnippetItemListResponse of ImageTextSnippetDataType9, so Gson can
 * deserialize it despite type erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9

class ImageTextType9ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType9>>()
