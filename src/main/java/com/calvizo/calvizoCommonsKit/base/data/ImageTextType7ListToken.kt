/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType7> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7

class ImageTextType7ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType7>>()
