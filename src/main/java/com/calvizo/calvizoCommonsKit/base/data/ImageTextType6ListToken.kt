/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType6> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6

class ImageTextType6ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>()
