/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType37>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37

class ImageTextType37ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType37>>()
