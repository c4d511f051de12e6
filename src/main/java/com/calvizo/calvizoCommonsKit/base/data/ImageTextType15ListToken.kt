/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType15>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15

class ImageTextType15ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType15>>()
