/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType11>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

class ImageTextType11ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType11>>()
