/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType21> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21

class ImageTextType21ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType21>>()
