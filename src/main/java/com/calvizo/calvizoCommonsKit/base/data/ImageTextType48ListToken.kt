/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType48> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48

class ImageTextType48ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType48>>()
