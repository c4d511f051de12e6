/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType3> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

class ImageTextType3ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>()
