/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType5> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

class ImageTextType5ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType5>>()
