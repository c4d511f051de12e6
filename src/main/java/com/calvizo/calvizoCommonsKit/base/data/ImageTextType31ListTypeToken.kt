/*
 * Captures the full generic type SnippetItemListResponse of ImageTextSnippetDataType31, so Gson
 * can deserialize it despite type erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

class ImageTextType31ListTypeToken :
    TypeToken<SnippetItemListResponse<ImageTextSnippetDataType31>>()
