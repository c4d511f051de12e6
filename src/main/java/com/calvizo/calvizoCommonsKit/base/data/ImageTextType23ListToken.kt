/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType23> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23

class ImageTextType23ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType23>>()
