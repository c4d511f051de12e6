/*
 * Captures SnippetItemListResponse<ImageTextSnippetDataType18>, keeping the element type that
 * erasure would otherwise drop.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18

class ImageTextType18ListToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>()
