/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType8> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

class ImageTextType8ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>>()
