/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType19>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19

class ImageTextType19ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType19>>()
