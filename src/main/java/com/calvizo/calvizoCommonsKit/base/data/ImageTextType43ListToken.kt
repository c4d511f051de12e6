/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType43>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

class ImageTextType43ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>()
