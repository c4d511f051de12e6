/*
 * Captures the full generic type SnippetItemListResponse of ImageTextSnippetDataType33, so Gson
 * can deserialize it despite type erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

class ImageTextType33ListTypeToken: TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()
