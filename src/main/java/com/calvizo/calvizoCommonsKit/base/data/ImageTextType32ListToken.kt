/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType32> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32

class ImageTextType32ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType32>>()
