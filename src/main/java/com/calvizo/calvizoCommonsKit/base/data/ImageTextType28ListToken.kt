/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType28> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28

class ImageTextType28ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType28>>()
