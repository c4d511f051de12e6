/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType4> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4

class ImageTextType4ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType4>>()
