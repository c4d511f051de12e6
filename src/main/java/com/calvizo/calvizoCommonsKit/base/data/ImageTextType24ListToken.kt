/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType24> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24

class ImageTextType24ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType24>>()
