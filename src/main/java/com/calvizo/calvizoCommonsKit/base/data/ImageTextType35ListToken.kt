/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType35>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35

class ImageTextType35ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType35>>()
