/*
 * Subclassing TypeToken keeps SnippetItemListResponse<ImageTextTagSnippetData> at runtime, so Gson
 * can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.google.gson.reflect.TypeToken

class ImageTextTagListToken : TypeToken<SnippetItemListResponse<ImageTextTagSnippetData>>()
