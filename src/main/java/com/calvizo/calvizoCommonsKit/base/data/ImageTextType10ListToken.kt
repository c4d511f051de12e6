/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType10>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10

class ImageTextType10ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
