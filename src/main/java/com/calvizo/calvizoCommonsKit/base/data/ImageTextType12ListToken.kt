/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType12>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

class ImageTextType12ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType12>>()
