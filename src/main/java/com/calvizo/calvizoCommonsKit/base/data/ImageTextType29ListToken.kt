/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType29> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29

class ImageTextType29ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType29>>()
