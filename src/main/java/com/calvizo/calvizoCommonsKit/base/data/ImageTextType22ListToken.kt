/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType22> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22

class ImageTextType22ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType22>>()
