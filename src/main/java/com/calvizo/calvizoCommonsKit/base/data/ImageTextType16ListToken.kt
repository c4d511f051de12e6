/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType16>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16

class ImageTextType16ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType16>>()
