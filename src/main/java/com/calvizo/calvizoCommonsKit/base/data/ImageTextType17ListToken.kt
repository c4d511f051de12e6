/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType17>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17

class ImageTextType17ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType17>>()
