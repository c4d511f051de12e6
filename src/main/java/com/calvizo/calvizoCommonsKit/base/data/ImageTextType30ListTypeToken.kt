/*
 * Captures the full generic type SnippetItemListResponse of ImageTextSnippetDataType30, so Gson
 * can deserialize it despite type erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

class ImageTextType30ListTypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType30>>()
