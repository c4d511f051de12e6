/*
 * Subclassing TypeToken keeps SnippetItemListResponse<V2ImageTextSnippetDataType37> at runtime, so
 * Gson can deserialize it despite erasure.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37

class V2ImageTextType37ListToken : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType37>>()
