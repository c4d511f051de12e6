/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType2>, keeping the element type for Gson
 * parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2

class ImageTextType2ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType2>>()
