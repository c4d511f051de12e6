/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextSnippetDataType25> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25

class ImageTextType25ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType25>>()
